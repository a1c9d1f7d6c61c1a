/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Scales the entity linearly from one value to another over its duration. */
public class ScaleModifier extends DurationEntityModifier {

	private final float mFromScale;
	private final float mToScale;

	public ScaleModifier(final float duration, final float fromScale, final float toScale) {
		super(duration);
		mFromScale = fromScale;
		mToScale = toScale;
	}

	@Override
	protected void onApply(final IEntity item, final float fraction) {
		item.setScale(mFromScale + (mToScale - mFromScale) * fraction);
	}
}
