/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Takes the entity's alpha linearly from 1 to 0 over its duration. */
public class FadeOutModifier extends DurationEntityModifier {

	public FadeOutModifier(final float duration) {
		super(duration);
	}

	@Override
	protected void onApply(final IEntity item, final float fraction) {
		item.setAlpha(1 - fraction);
	}
}
