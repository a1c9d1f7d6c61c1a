/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

/**
 * An engine whose every update covers exactly 1/stepsPerSecond s: each tick runs as many whole
 * steps as the uptime since the last tick holds, keeps the rest for later, and the next tick is
 * posted for when the next step is due. So one second of uptime plays stepsPerSecond steps.
 */
public class FixedStepEngine extends Engine {

	private static final long NANOS_PER_SECOND = 1000000000L;
	private static final long NANOS_PER_MILLI = 1000000L;

	private final int mStepsPerSecond;
	private final float mStepSeconds;
	private final long mStepNanos;
	private long mAccumulatedNanos;

	public FixedStepEngine(final EngineOptions engineOptions, final int stepsPerSecond) {
		super(engineOptions);
		mStepsPerSecond = stepsPerSecond;
		mStepSeconds = 1f / stepsPerSecond;
		mStepNanos = NANOS_PER_SECOND / stepsPerSecond;
	}

	public int getStepsPerSecond() {
		return mStepsPerSecond;
	}

	@Override
	protected void onTick(final long elapsedMillis) {
		mAccumulatedNanos += elapsedMillis * NANOS_PER_MILLI;
		while (mAccumulatedNanos >= mStepNanos && isRunning()) {
			mAccumulatedNanos -= mStepNanos;
			onUpdate(mStepSeconds);
		}
	}

	@Override
	protected long getNextTickDelayMillis() {
		final long nanosLeft = mStepNanos - mAccumulatedNanos;
		return Math.max(1, (nanosLeft + NANOS_PER_MILLI - 1) / NANOS_PER_MILLI);
	}
}
