/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Runs its modifiers one after the other; time left over when one finishes goes to the next.
 * onModifierStarted(item) is called once when it starts (its first update) and
 * onModifierFinished(item) once when it finishes.
 */
public class SequenceEntityModifier extends BaseEntityModifier {

	private final IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;
	private boolean mStarted;

	public SequenceEntityModifier(final IEntityModifier... entityModifiers) {
		mEntityModifiers = entityModifiers.clone();
	}

	@Override
	public float onUpdate(final float secondsElapsed, final IEntity item) {
		if (isFinished()) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(item);
		}
		float secondsLeft = secondsElapsed;
		while (mCurrentIndex < mEntityModifiers.length) {
			final IEntityModifier current = mEntityModifiers[mCurrentIndex];
			secondsLeft -= current.onUpdate(secondsLeft, item);
			if (!current.isFinished()) {
				break;
			}
			mCurrentIndex++;
		}
		if (mCurrentIndex >= mEntityModifiers.length) {
			setFinished(true);
			onModifierFinished(item);
		}
		return secondsElapsed - secondsLeft;
	}

	@Override
	public void reset() {
		super.reset();
		mCurrentIndex = 0;
		mStarted = false;
		for (final IEntityModifier entityModifier : mEntityModifiers) {
			entityModifier.reset();
		}
	}

	/** Called once when the sequence finishes; does nothing here. */
	protected void onModifierFinished(final IEntity item) {
	}

	/** Called once when the sequence starts, on its first update; does nothing here. */
	protected void onModifierStarted(final IEntity item) {
	}
}
