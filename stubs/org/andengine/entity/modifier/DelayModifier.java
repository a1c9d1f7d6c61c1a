/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Does nothing for its duration. */
public class DelayModifier extends DurationEntityModifier {

	public DelayModifier(final float duration) {
		super(duration);
	}

	@Override
	protected void onApply(final IEntity item, final float fraction) {
	}
}
