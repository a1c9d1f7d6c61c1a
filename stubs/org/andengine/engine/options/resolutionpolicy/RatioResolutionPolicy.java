/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.engine.options.resolutionpolicy;

/** Keeps the width to height ratio it was given. */
public class RatioResolutionPolicy implements IResolutionPolicy {

	private final float mRatio;

	public RatioResolutionPolicy(final float width, final float height) {
		mRatio = width / height;
	}

	public float getRatio() {
		return mRatio;
	}
}
