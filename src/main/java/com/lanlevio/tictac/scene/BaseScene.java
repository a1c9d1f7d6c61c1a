/*
 * Defines the shared base for the game's scenes. Construction copies the engine, activity, vertex
 * buffer manager and camera from the ResourcesManager singleton into protected fields, then calls
 * the subclass's createScene(). Subclasses also supply back-key handling, a SceneType tag and
 * their own teardown in disposeScene().
 */
package com.lanlevio.tictac.scene;

import android.app.Activity;

import com.lanlevio.tictac.manager.ResourcesManager;
import com.lanlevio.tictac.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{	
	// ---------------------------------------------
	// PUBLIC METHODS
	// ---------------------------------------------
	
	public BaseScene()
	{	
		// This runs after BaseScene's field initializers but before any subclass field
		// initializers, so a subclass field given an explicit initializer would overwrite whatever
		// createScene() stored in it.
		createScene();
	}

	public abstract void createScene();
	
	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();
	
	public abstract void disposeScene();
	
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	
	protected ResourcesManager resourcesManager = ResourcesManager.GetInstance();
	/**
	 * These are copied once at construction, so later reassignments inside ResourcesManager do not
	 * reach scenes that already exist.
	 */
	protected Engine engine = resourcesManager.engine;
	protected Activity activity = resourcesManager.activity;
	protected VertexBufferObjectManager vertexBufferObjectManager = resourcesManager.vbom;
	protected Camera camera = resourcesManager.camera;
}
