/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.engine.camera;

import org.andengine.entity.IEntity;

/** The rectangle of scene coordinates that fills the view; y grows upwards. */
public class Camera {

	private float mXMin;
	private float mYMin;
	private final float mWidth;
	private final float mHeight;
	private IEntity mChaseEntity;

	public Camera(final float x, final float y, final float width, final float height) {
		mXMin = x;
		mYMin = y;
		mWidth = width;
		mHeight = height;
	}

	public float getXMin() {
		return mXMin;
	}

	public float getYMin() {
		return mYMin;
	}

	public float getXMax() {
		return mXMin + mWidth;
	}

	public float getYMax() {
		return mYMin + mHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getCenterX() {
		return mXMin + mWidth / 2;
	}

	public float getCenterY() {
		return mYMin + mHeight / 2;
	}

	/** Moves the camera, keeping its size, so that its centre is at (centerX, centerY). */
	public void setCenter(final float centerX, final float centerY) {
		mXMin = centerX - mWidth / 2;
		mYMin = centerY - mHeight / 2;
	}

	/** Only held: this stand-in camera never follows the entity. */
	public void setChaseEntity(final IEntity chaseEntity) {
		mChaseEntity = chaseEntity;
	}

	public IEntity getChaseEntity() {
		return mChaseEntity;
	}
}
