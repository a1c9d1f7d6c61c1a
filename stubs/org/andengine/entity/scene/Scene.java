/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The root of what the engine shows. It sits at 0,0 with no size, so its children's coordinates
 * are scene coordinates. It has a background and the touch areas its touches are offered to.
 */
public class Scene extends Entity {

	private IBackground mBackground;
	private boolean mBackgroundEnabled = true;
	private final List<ITouchArea> mTouchAreas = new CopyOnWriteArrayList<ITouchArea>();

	public Scene() {
		super(0, 0, 0, 0);
	}

	public IBackground getBackground() {
		return mBackground;
	}

	public void setBackground(final IBackground background) {
		mBackground = background;
	}

	public boolean isBackgroundEnabled() {
		return mBackgroundEnabled;
	}

	public void setBackgroundEnabled(final boolean backgroundEnabled) {
		mBackgroundEnabled = backgroundEnabled;
	}

	/** Entities are touch areas too, so any entity can be registered. */
	public void registerTouchArea(final ITouchArea touchArea) {
		mTouchAreas.add(touchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea touchArea) {
		return mTouchAreas.remove(touchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	/** The registered touch areas in registration order, for looking at; not to be changed. */
	public List<ITouchArea> getTouchAreas() {
		return mTouchAreas;
	}

	/**
	 * Offers a touch (in scene coordinates) to the touch areas that contain it, the last
	 * registered first and on towards the first, until one returns true. Invisible areas take
	 * touches too. Returns whether one took it.
	 */
	public boolean onSceneTouchEvent(final TouchEvent sceneTouchEvent) {
		// Unlike AndEngine, there is no child scene and no scene touch listener; only the touch
		// areas are asked.
		final List<ITouchArea> touchAreas = new ArrayList<ITouchArea>(mTouchAreas);
		final float x = sceneTouchEvent.getX();
		final float y = sceneTouchEvent.getY();
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			final ITouchArea touchArea = touchAreas.get(i);
			if (touchArea.contains(x, y)) {
				final float[] local = touchArea.convertSceneCoordinatesToLocalCoordinates(x, y);
				if (touchArea.onAreaTouched(sceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		return false;
	}
}
