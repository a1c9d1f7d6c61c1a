/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.input.touch;

import android.view.MotionEvent;

/** A touch in scene coordinates (y grows upwards), as the scene and its touch areas get it. */
public class TouchEvent {

	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
	public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;

	private final float mX;
	private final float mY;
	private final int mAction;

	/**
	 * AndEngine hands these out from a pool by obtain().
	 */
	public TouchEvent(final float x, final float y, final int action) {
		mX = x;
		mY = y;
		mAction = action;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public int getAction() {
		return mAction;
	}

	public boolean isActionDown() {
		return mAction == ACTION_DOWN;
	}

	public boolean isActionUp() {
		return mAction == ACTION_UP;
	}

	public boolean isActionMove() {
		return mAction == ACTION_MOVE;
	}

	public boolean isActionCancel() {
		return mAction == ACTION_CANCEL;
	}

	@Override
	public String toString() {
		return "TouchEvent[x=" + mX + ", y=" + mY + ", action=" + mAction + "]";
	}
}
