/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

/** The view the game would be drawn in. It draws nothing; it hands every touch to the engine. */
public class RenderSurfaceView extends View {

	private Engine mEngine;

	/**
	 * AndEngine's view is a GLSurfaceView, given its engine through setRenderer.
	 */
	public RenderSurfaceView(final Context context) {
		super(context);
	}

	public RenderSurfaceView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public Engine getEngine() {
		return mEngine;
	}

	/** The engine that gets this view's touches. */
	public void setEngine(final Engine engine) {
		mEngine = engine;
	}

	/** Hands the event to the engine, which queues it for its next update; always true. */
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		final Engine engine = mEngine;
		if (engine != null) {
			engine.onTouch(this, event);
		}
		return true;
	}
}
