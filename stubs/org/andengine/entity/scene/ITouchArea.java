/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

/** Something a scene offers its touches to. */
public interface ITouchArea {

	/** Whether the point, in scene coordinates, lies inside the area. */
	boolean contains(float sceneX, float sceneY);

	/** A point in scene coordinates to the area's own coordinates (from its bottom-left corner). */
	float[] convertSceneCoordinatesToLocalCoordinates(float sceneX, float sceneY);

	/** Returns true if the touch was used, so that no other area gets it. */
	boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY);
}
