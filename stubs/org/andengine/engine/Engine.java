/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the scene and runs the game. While running it ticks on the main looper, every 16 ms here,
 * advancing by the uptime that really passed. Each update, in this order: runs the runnables
 * queued by runOnUpdateThread, delivers the queued touches to the scene, runs the update
 * handlers, then updates the scene.
 */
public class Engine implements View.OnTouchListener {

	private static final long TICK_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private Scene mScene;

	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();

	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final List<Runnable> mRunnables = new ArrayList<Runnable>();
	private final List<QueuedTouch> mTouches = new ArrayList<QueuedTouch>();

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			tick();
		}
	};
	private boolean mRunning;
	private long mLastTickMillis;

	public Engine(final EngineOptions engineOptions) {
		mEngineOptions = engineOptions;
		mCamera = engineOptions.getCamera();
	}

	// ===========================================================
	// Getters & setters
	// ===========================================================

	public EngineOptions getEngineOptions() {
		return mEngineOptions;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene scene) {
		mScene = scene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public void registerUpdateHandler(final IUpdateHandler updateHandler) {
		mUpdateHandlers.add(updateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler updateHandler) {
		mUpdateHandlers.remove(updateHandler);
	}

	/** Queues the runnable; it runs at the start of the engine's next update. */
	public void runOnUpdateThread(final Runnable runnable) {
		// Runs on the main looper's tick here; AndEngine runs it on its update thread.
		synchronized (mRunnables) {
			mRunnables.add(runnable);
		}
	}

	// ===========================================================
	// Running
	// ===========================================================

	public synchronized boolean isRunning() {
		return mRunning;
	}

	/** Starts ticking on the main looper; does nothing if already running. */
	public synchronized void start() {
		if (mRunning) {
			return;
		}
		mRunning = true;
		mLastTickMillis = SystemClock.uptimeMillis();
		mHandler.removeCallbacks(mTick);
		mHandler.postDelayed(mTick, getNextTickDelayMillis());
	}

	/** Stops ticking; what is queued stays queued until the next start. */
	public synchronized void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	private void tick() {
		if (!isRunning()) {
			return;
		}
		final long now = SystemClock.uptimeMillis();
		final long elapsedMillis = now - mLastTickMillis;
		mLastTickMillis = now;
		onTick(elapsedMillis);
		if (isRunning()) {
			mHandler.removeCallbacks(mTick);
			mHandler.postDelayed(mTick, getNextTickDelayMillis());
		}
	}

	/** Called on every tick with the uptime since the last one; here one update covers it all. */
	protected void onTick(final long elapsedMillis) {
		onUpdate(elapsedMillis / 1000f);
	}

	/** How long until the next tick. */
	protected long getNextTickDelayMillis() {
		return TICK_MILLIS;
	}

	/** One update of the game, covering the given seconds. */
	public void onUpdate(final float secondsElapsed) {
		runQueuedRunnables();
		deliverQueuedTouches();
		for (final IUpdateHandler updateHandler : mUpdateHandlers) {
			updateHandler.onUpdate(secondsElapsed);
		}
		final Scene scene = mScene;
		if (scene != null) {
			scene.onUpdate(secondsElapsed);
		}
	}

	private void runQueuedRunnables() {
		final List<Runnable> runnables;
		synchronized (mRunnables) {
			runnables = new ArrayList<Runnable>(mRunnables);
			mRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
	}

	// ===========================================================
	// Touch
	// ===========================================================

	/** Queues a copy of the event; it reaches the scene at the engine's next update. */
	@Override
	public boolean onTouch(final View view, final MotionEvent event) {
		// Queued and consumed even while stopped; AndEngine returns false when not running.
		synchronized (mTouches) {
			mTouches.add(new QueuedTouch(view, MotionEvent.obtain(event)));
		}
		return true;
	}

	private void deliverQueuedTouches() {
		final List<QueuedTouch> touches;
		synchronized (mTouches) {
			touches = new ArrayList<QueuedTouch>(mTouches);
			mTouches.clear();
		}
		for (final QueuedTouch touch : touches) {
			final TouchEvent touchEvent = convertToSceneTouchEvent(touch.mView, touch.mMotionEvent);
			touch.mMotionEvent.recycle();
			final Scene scene = mScene;
			if (touchEvent != null && scene != null) {
				scene.onSceneTouchEvent(touchEvent);
			}
		}
	}

	/**
	 * View pixels to scene coordinates through the camera; y grows upwards in the scene. A view
	 * that has no size yet is taken to be as big as the camera. Returns null for an action that
	 * is not a down, move, up or cancel.
	 */
	private TouchEvent convertToSceneTouchEvent(final View view, final MotionEvent event) {
		final int action;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			action = TouchEvent.ACTION_DOWN;
			break;
		case MotionEvent.ACTION_MOVE:
			action = TouchEvent.ACTION_MOVE;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			action = TouchEvent.ACTION_UP;
			break;
		case MotionEvent.ACTION_CANCEL:
			action = TouchEvent.ACTION_CANCEL;
			break;
		default:
			return null;
		}
		final int pointerIndex = event.getActionIndex();
		final float x = event.getX(pointerIndex);
		final float y = event.getY(pointerIndex);
		final float viewWidth = (view != null && view.getWidth() > 0) ? view.getWidth() : mCamera.getWidth();
		final float viewHeight = (view != null && view.getHeight() > 0) ? view.getHeight() : mCamera.getHeight();
		final float sceneX = mCamera.getXMin() + x / viewWidth * mCamera.getWidth();
		final float sceneY = mCamera.getYMin() + (1 - y / viewHeight) * mCamera.getHeight();
		return new TouchEvent(sceneX, sceneY, action);
	}

	private static class QueuedTouch {
		final View mView;
		final MotionEvent mMotionEvent;

		QueuedTouch(final View view, final MotionEvent motionEvent) {
			mView = view;
			mMotionEvent = motionEvent;
		}
	}
}
