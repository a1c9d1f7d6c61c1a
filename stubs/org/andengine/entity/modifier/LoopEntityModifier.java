/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifier again and again, resetting it whenever it finishes; never finishes itself. */
public class LoopEntityModifier extends BaseEntityModifier {

	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(final IEntityModifier entityModifier) {
		mEntityModifier = entityModifier;
	}

	@Override
	public float onUpdate(final float secondsElapsed, final IEntity item) {
		float secondsLeft = secondsElapsed;
		while (true) {
			final float used = mEntityModifier.onUpdate(secondsLeft, item);
			secondsLeft -= used;
			if (!mEntityModifier.isFinished()) {
				break;
			}
			mEntityModifier.reset();
			// A modifier that takes no time would loop here forever.
			if (used <= 0 || secondsLeft <= 0) {
				break;
			}
		}
		return secondsElapsed;
	}

	@Override
	public void reset() {
		super.reset();
		mEntityModifier.reset();
	}
}
