/*
 * Switches the engine between the menu, pre-game and game scenes. It creates each scene and its
 * resources on entry and disposes the previous scene and its resources on exit. One instance of
 * each scene is kept, along with the current scene and its type, which loadMenuScene uses to
 * decide what to tear down. The engine field is copied from ResourcesManager when this class
 * initializes, so ResourcesManager.prepareManager must run before this class is first used.
 */
package com.lanlevio.tictac.manager;

import com.lanlevio.tictac.scene.BaseScene;
import com.lanlevio.tictac.scene.GameScene;
import com.lanlevio.tictac.scene.MainMenuScene;
import com.lanlevio.tictac.scene.PreGameScene;

import org.andengine.engine.Engine;
import org.andengine.util.IDisposable;
import org.andengine.util.debug.Debug;

public class SceneManager {
	
	public enum SceneType {
		SCENE_MENU, SCENE_GAME, SCENE_STATS, SCENE_PRE_GAME
	}

	private static final SceneManager INSTANCE = new SceneManager();
	

	private Engine engine = ResourcesManager.GetInstance().engine;

	private BaseScene gameScene;
	private BaseScene menuScene;
	private BaseScene preGameScene;
	private BaseScene statsScene;

	private BaseScene currentScene;
	/**
	 * Starts as SCENE_MENU, so the first loadMenuScene call tears nothing down.
	 */
	private SceneType currentSceneType = SceneType.SCENE_MENU;

	public static SceneManager GetInstance() {
		return INSTANCE;
	}

	private void disposeMenuScene() {
		Debug.i( "SceneManager disposeMenuScene" );
		// A null or already disposed menuScene is logged instead of thrown, and the field is
		// cleared only when disposal succeeds.
		try {
			this.menuScene.disposeScene();
			this.menuScene = null;
		} catch (NullPointerException | IDisposable.AlreadyDisposedException e) {
			Debug.e( e );
		}
	}

	/**
	 * Initialize menu scene.
	 */
	public void createMenuScene() {

		Debug.i( "SceneManager createMenuScene" );
		// Menu resources must exist before MainMenuScene is constructed. The scene is only stored
		// here and is not shown until setScene or loadMenuScene is called.
		ResourcesManager.GetInstance().createMenuResources();
		menuScene = new MainMenuScene();

	}
	
	/**
	 * @return current scene
	 */
	public BaseScene getCurrentScene() {
		return currentScene;
	}

	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}
	
	/**
	 * The pre-game scene is disposed and its textures are freed before the game textures are
	 * created. An ad failure is logged and does not stop the scene from loading.
	 */
	public void loadGameScene(final Engine mEngine) {

		// preGameScene is disposed without a null check, so loadPreGameScene must have run first.
		preGameScene.disposeScene();
		ResourcesManager.GetInstance().unloadPreGameResources();
		try {
			ResourcesManager.GetInstance().activity.showAd();
		} catch (Exception e) {
			Debug.e( "MainActivity, ad exception: " + e.getMessage() );
		}
		
		ResourcesManager.GetInstance().createGameResources();
		gameScene = new GameScene();
		setScene( gameScene );
	}

	/**
	 * Disposes the current scene and shows the menu scene.
	 */
	public void loadMenuScene(final Engine mEngine) {

		Debug.i( "SceneManager loadMenuScene" );
		// Tears down the scene being left, chosen by currentSceneType. Null or already disposed
		// scenes are only logged, so the menu still opens.
		switch (getCurrentSceneType()) {
		case SCENE_GAME:
			try {
				gameScene.disposeScene();
				ResourcesManager.GetInstance().unloadGameResources();                        
				ResourcesManager.GetInstance().activity.hideAd();
			} catch (NullPointerException | IDisposable.AlreadyDisposedException | ClassCastException e) {
				Debug.e( e );
			}
			break;
		case SCENE_STATS:
			try {
				statsScene.dispose();
				ResourcesManager.GetInstance().unloadStatsResources();
			} catch (NullPointerException | IDisposable.AlreadyDisposedException e) {
				Debug.e( e );
			}
			break;
		case SCENE_PRE_GAME:
			try {
				preGameScene.disposeScene();
				ResourcesManager.GetInstance().unloadPreGameResources();
			} catch (NullPointerException | IDisposable.AlreadyDisposedException e) {
				Debug.e( e );
			}
			break;
		default:
			break;
		}
		
		ResourcesManager.GetInstance().loadMenuResources();
		// menuScene must have been built by createMenuScene, because the next line casts the
		// current scene to MainMenuScene to refresh its GUI.
		setScene( menuScene );
		((MainMenuScene)this.currentScene).updateGUI();
	}

	public void loadPreGameScene(final Engine mEngine) {
		// Only the sound toggle atlas is freed here, and the pre-game graphics are created before
		// PreGameScene is built.
		ResourcesManager.GetInstance().unloadMenuResources();
		ResourcesManager.GetInstance().createPreGameResources();
		preGameScene = new PreGameScene();
		setScene( preGameScene );
	}

	public void setScene(SceneType sceneType) {
		// SCENE_STATS has no case here, so it does nothing.
		switch (sceneType) {
		case SCENE_MENU:
			setScene( menuScene );
			break;
		case SCENE_GAME:
			setScene( gameScene );
			break;
		case SCENE_PRE_GAME:
			setScene( preGameScene );
		default:
			break;
		}
	}

	public void setScene(final BaseScene scene) {
		Debug.i( "SceneManager setScene" );
		engine.setScene( scene );
		currentScene = scene;
		// The type is read from the scene itself, so currentSceneType always matches the scene the
		// engine was just given.
		currentSceneType = scene.getSceneType();
	}

	public void showMenuScene() {
		setScene( menuScene );
	}
}
