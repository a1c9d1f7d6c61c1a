/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.engine.options;

/** Kept only as flags: nothing is drawn. */
public class RenderOptions {

	private boolean mDithering;

	public boolean isDithering() {
		return mDithering;
	}

	public void setDithering(final boolean dithering) {
		mDithering = dithering;
	}
}
