/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** A modifier that lasts a number of seconds and applies, on each update, how far along it is. */
public abstract class DurationEntityModifier extends BaseEntityModifier {

	private final float mDuration;
	private float mSecondsElapsed;

	public DurationEntityModifier(final float duration) {
		mDuration = duration;
	}

	public float getDuration() {
		return mDuration;
	}

	public float getSecondsElapsed() {
		return mSecondsElapsed;
	}

	@Override
	public float onUpdate(final float secondsElapsed, final IEntity item) {
		if (isFinished()) {
			return 0;
		}
		final float used = Math.max(0, Math.min(secondsElapsed, mDuration - mSecondsElapsed));
		mSecondsElapsed += used;
		if (mSecondsElapsed >= mDuration) {
			mSecondsElapsed = mDuration;
			setFinished(true);
		}
		onApply(item, mDuration == 0 ? 1 : mSecondsElapsed / mDuration);
		return used;
	}

	/** Applies the state at the given fraction of the duration, 0..1. */
	protected abstract void onApply(IEntity item, float fraction);

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}
}
