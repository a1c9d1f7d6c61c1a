/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

/**
 * An activity whose game shows in a RenderSurfaceView inside its own layout. onCreate makes the
 * engine, sets the content view, then runs the creation chain at once: onCreateResources, then
 * (when its callback is called) onCreateScene, the engine takes the scene, then onPopulateScene.
 * The engine runs from onResume (onResumeGame) to onPause (onPauseGame).
 */
public abstract class LayoutGameActivity extends Activity {

	public static interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	public static interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene scene);
	}

	public static interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}

	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;

	// ===========================================================
	// To be written by the game
	// ===========================================================

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void onCreateResources(OnCreateResourcesCallback onCreateResourcesCallback);

	public abstract void onCreateScene(OnCreateSceneCallback onCreateSceneCallback);

	public abstract void onPopulateScene(Scene scene, OnPopulateSceneCallback onPopulateSceneCallback);

	// ===========================================================
	// Lifecycle
	// ===========================================================

	/** FLAG_FULLSCREEN is deprecated but still what a full screen window asks for. */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mEngine = onCreateEngine(onCreateEngineOptions());
		if (mEngine.getEngineOptions().isFullscreen()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		onSetContentView();
		// AndEngine starts this chain on the render thread once the GL surface exists; here it
		// runs at once inside onCreate.
		onCreateResources(new OnCreateResourcesCallback() {
			@Override
			public void onCreateResourcesFinished() {
				createScene();
			}
		});
	}

	private void createScene() {
		onCreateScene(new OnCreateSceneCallback() {
			@Override
			public void onCreateSceneFinished(final Scene scene) {
				mEngine.setScene(scene);
				populateScene(scene);
			}
		});
	}

	private void populateScene(final Scene scene) {
		onPopulateScene(scene, new OnPopulateSceneCallback() {
			// AndEngine's callback marks the game created and calls onGameCreated; here it does
			// nothing.
			@Override
			public void onPopulateSceneFinished() {
			}
		});
	}

	public Engine onCreateEngine(final EngineOptions engineOptions) {
		return new Engine(engineOptions);
	}

	/** Sets the layout and hands the engine to its RenderSurfaceView, so touches reach the engine. */
	protected void onSetContentView() {
		setContentView(getLayoutID());
		mRenderSurfaceView = (RenderSurfaceView) findViewById(getRenderSurfaceViewID());
		mRenderSurfaceView.setEngine(mEngine);
	}

	@Override
	protected void onResume() {
		super.onResume();
		onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		onPauseGame();
	}

	/** Starts the engine. */
	public synchronized void onResumeGame() {
		mEngine.start();
	}

	/** Stops the engine. */
	public synchronized void onPauseGame() {
		mEngine.stop();
	}

	// ===========================================================
	// Engine access
	// ===========================================================

	public Engine getEngine() {
		return mEngine;
	}

	/** Queues the runnable on the engine; it runs at the engine's next update. */
	public void runOnUpdateThread(final Runnable runnable) {
		mEngine.runOnUpdateThread(runnable);
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}
}
