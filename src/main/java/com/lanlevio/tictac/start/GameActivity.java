/*
 * Hosts the AndEngine game inside an Android layout and drives its lifecycle. AndEngine calls
 * onCreateEngineOptions, onCreateResources, onCreateScene and onPopulateScene in turn, and these
 * set up the camera, prepare the resource and sound managers, load settings and show the menu
 * scene. A bottom banner ad is built once in onSetContentView, attached and loaded by showAdmob
 * and detached by hideAd; it is paused, resumed and destroyed alongside the engine. Back-key and
 * pause/resume events go to the current scene held by the SceneManager singleton. Exit paths run
 * dispose, which saves settings and unloads shared resources, and then end the process with
 * System.exit.
 */
package com.lanlevio.tictac.start;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.lanlevio.tictac.R;
import com.lanlevio.tictac.manager.ResourcesManager;
import com.lanlevio.tictac.manager.SceneManager;
import com.lanlevio.tictac.manager.SoundManager;
import com.lanlevio.tictac.scene.GameScene;
import com.lanlevio.tictac.utils.Analytics;
import com.lanlevio.tictac.utils.FullScreenAd;
import com.lanlevio.tictac.utils.Ratio;
import com.lanlevio.tictac.utils.Settings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.andengine.engine.Engine;
import org.andengine.engine.FixedStepEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.debug.Debug;

public class GameActivity extends LayoutGameActivity {
	/**
	 * When true the engine logs at DEBUG level; otherwise onCreateEngineOptions turns AndEngine
	 * logging off entirely.
	 */
	public static final boolean DEBUG = false;

	/**
	 * Built in onCreateEngineOptions and handed to ResourcesManager in onCreateResources, which
	 * the engine calls afterwards.
	 */
	private Camera camera;
	/**
	 * Null until onSetContentView creates it, and not part of the layout until showAdmob adds it;
	 * the null checks elsewhere cover the time before creation.
	 */
	private AdView adView;
	
	// ===========================================================
	// METHODS :: Own
	// ===========================================================
	private void init() {
		// Called from onCreateEngineOptions, so analytics is set up before any resources or scenes
		// exist.
		Analytics.GetInstance().init(this);
	}

	// ===========================================================
	// METHODS :: Overriden
	// ===========================================================
	@Override
	protected int getLayoutID() {
		return R.layout.activity_main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		// LayoutGameActivity finds the engine's render view by this id inside the layout above;
		// showAdmob also looks it up to resize it.
		return R.id.game_rendersurfaceview;
	}
	
	@Override
	protected void onSetContentView() {
		super.onSetContentView();
		Debug.i("onSetContentView");
		
	/* Create a bottom banner ad */
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
		
		// The banner is only built here and given an id; it is not attached to any layout, so
		// nothing shows until showAdmob runs.
		adView = new AdView(this);
		adView.setId(R.id.ad_bottom_banner);
		adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
		
		adView.setAdSize(AdSize.SMART_BANNER);
		// Load failures are only logged and no retry is made here; showAdmob issues a fresh
		// request on each call.
		adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int arg0) {
                super.onAdFailedToLoad(arg0);
                Debug.i("adMob failed to load");
            }
        });
	}

	public void dispose() {
		Debug.i("GameActivity dispose");
		// All steps share one try, so an exception is logged and skips the remaining steps instead
		// of reaching the caller; every caller in this class then goes on to exit.
		try {
			/* Save settings. */
			Settings.GetInstance().save();
			
			
			/* Unload resources. */
			if(SceneManager.GetInstance().getCurrentSceneType() == SceneManager.SceneType.SCENE_MENU) {
				SceneManager.GetInstance().getCurrentScene().disposeScene();
			}
			ResourcesManager.GetInstance().unloadCommon();
			
		} catch (Exception e) {
			Debug.e(e);
		}
	}
	
	// ===========================================================
	// METHODS :: Public
	// ===========================================================
	public void hideAd() {
		// This does nothing if the banner was never attached. The parent check runs with the
		// removal on the UI thread, after any attach that showAdmob posted before it.
		if(adView!=null) {
			runOnUiThread(new Runnable(){
				@Override
				public void run() {
					if(adView.getParent()!=null){
						RelativeLayout mRlLayout = findViewById(R.id.container);
						mRlLayout.removeView(adView);
					}
				}
			});
		}
	}
	
	// ===========================================================
	// METHODS :: Overriden
	// ===========================================================
	@Override
	public Engine onCreateEngine(EngineOptions engineOptions) {
		// FixedStepEngine advances the game at a fixed Settings.FPS steps per second rather than
		// once per rendered frame.
		return new FixedStepEngine(engineOptions, Settings.FPS);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		/* set up of APP camera */
		this.camera = new Camera(
				0, 
				0, 
				Ratio.CAMERA_WIDTH, 
				Ratio.CAMERA_HEIGHT);
		
		// The first argument requests full screen; RatioResolutionPolicy keeps the camera's
		// width-to-height ratio when scaling to the screen.
		EngineOptions engineOptions = new EngineOptions(
				true, 
				ScreenOrientation.PORTRAIT_FIXED, 
				new RatioResolutionPolicy(
						Ratio.CAMERA_WIDTH, 
						Ratio.CAMERA_HEIGHT), 
				this.camera);
		
		/* set up properties(flags) of the engine */
		engineOptions.getRenderOptions().setDithering(true);
		
		// AndEngine only builds its sound and music managers when these flags are set; without
		// them, loading sounds or music through the engine fails.
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		
		// Places the camera center at x 240, y 400 and clears any chased entity, so the view stays
		// fixed.
		this.camera.setCenter(240, 400);
		this.camera.setChaseEntity(null);
		
		if(GameActivity.DEBUG) {
			Debug.setDebugLevel(Debug.DebugLevel.DEBUG);
		} else {
			Debug.setDebugLevel(Debug.DebugLevel.NONE);
		}
		
		init();
		
		return engineOptions;
	}

	/**
	 * Receives the camera created in onCreateEngineOptions; ResourcesManager is prepared before
	 * the sound loading and full-screen ad setup that follow.
	 */
	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			 {
		/* create and set up the resource manager */
		ResourcesManager.prepareManager(
				mEngine, 
				this, 
				camera, 
				getVertexBufferObjectManager());
		
		/* Load sound. */
		SoundManager.GetInstance().load();
		

		FullScreenAd.getInstance().initAd(this);
		
		// The engine waits for this callback before moving on to onCreateScene, so it must come
		// after all loading above.
		pOnCreateResourcesCallback.onCreateResourcesFinished();

	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		Debug.i("GameActivity onCreateScene");
		// Settings are loaded before the menu scene is built, so it is created with the stored
		// values.
		Settings.GetInstance().load();
		/* Create menu. */
		SceneManager.GetInstance().createMenuScene();
		// The scene handed to the engine is whatever SceneManager holds as current after
		// createMenuScene.
		pOnCreateSceneCallback.onCreateSceneFinished(SceneManager
				.GetInstance()
				.getCurrentScene());
	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) {
		Debug.i("GameActivity onPopulateScene");
		// The engine already has its scene at this point; showMenuScene is what actually displays
		// the menu.
		SceneManager.GetInstance().showMenuScene();
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onDestroy() {
		Debug.i("GameActivity onDestroy");
		// Saving and unloading run before the banner and the activity are torn down; System.exit
		// then ends the whole process.
		dispose();
		if (adView != null) {
			adView.destroy();
		}
		
		super.onDestroy();

		System.exit(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		/* Intercept Back key hit and prevent the application to be closed. */
		if(keyCode == KeyEvent.KEYCODE_BACK
			&& SceneManager.GetInstance().getCurrentScene() != null) {
			// Back goes only to the current scene, and only when one exists; super is never
			// called, so the activity's default key handling is skipped and false is returned for
			// every key.
			SceneManager.GetInstance().getCurrentScene().onBackKeyPressed();
		}
		return false;
	}

	@Override
	public synchronized void onPauseGame() {
		Debug.i("GameActivity onPauseGame");
		// AdView must be used on the UI thread, so the pause is posted there rather than run
		// directly.
		if(adView !=null) {
			runOnUiThread(new Runnable(){
				@Override
				public void run() {
					adView.pause();
				}
			});
		}

		// The type check guards the cast; only a game scene is told to pause, and other scene
		// types are left alone.
		if(SceneManager.GetInstance().getCurrentSceneType() == SceneManager.SceneType.SCENE_GAME) {
			GameScene msc = (GameScene)SceneManager.GetInstance().getCurrentScene();
			msc.onGamePause();
		}
		
		super.onPauseGame();
	}
	@Override
	protected void onStart()
	{
		Debug.i("GameActivity onStart");
		super.onStart();

	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	public synchronized void onResumeGame() {
		Debug.i("GameActivity onResumeGame");
		if(adView !=null) {
			runOnUiThread(new Runnable(){
				@Override
				public void run() {
					adView.resume();
				}
			});
		}
		
		// Mirrors onPauseGame: the banner resumes on the UI thread, and only a game scene is
		// resumed before the engine itself.
		if(SceneManager.GetInstance().getCurrentSceneType() == SceneManager.SceneType.SCENE_GAME) {
			GameScene msc = (GameScene)SceneManager.GetInstance().getCurrentScene();
			msc.onGameResume();
		}
		
		super.onResumeGame();
	}
	
	public void showAd() {
		// Public entry point that only delegates to showAdmob.
		showAdmob();
	}
	
	public void showAdmob() {
		// All work runs on the UI thread because it changes the view hierarchy; if the banner was
		// never created, the call does nothing.
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				if(adView != null) {
					RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
	                        RelativeLayout.LayoutParams.MATCH_PARENT,
	                        RelativeLayout.LayoutParams.WRAP_CONTENT);
					
					adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				    adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				    
				    RelativeLayout mRlLayout = findViewById(R.id.container);
				    
				    RenderSurfaceView mRenderSurfaceView = findViewById(R.id.game_rendersurfaceview);
				    RelativeLayout.LayoutParams mRsvLayout= new RelativeLayout.LayoutParams(
						    RelativeLayout.LayoutParams.MATCH_PARENT,
						    RelativeLayout.LayoutParams.MATCH_PARENT);
				    mRsvLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
				    
				    
				    // A new ad request is made on every call, even when the banner is already
				    // attached.
				    adView.loadAd(new AdRequest.Builder().build());
				    
				    // Adding a view that already has a parent throws, so repeated calls attach the
				    // banner only once.
				    if(adView.getParent() == null) {
				    	mRlLayout.addView(adView, adParams);
				    }
				    
				    // The render surface is set to fill its parent, centered, each time the banner
				    // is shown.
				    mRenderSurfaceView.setLayoutParams(mRsvLayout);
				}
			}
		});
    }
	
	public void showWantToRateMeDialog() {
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
				builder.setIcon(android.R.drawable.ic_dialog_info)
					.setTitle(R.string.dialog_rate_on_exit_title)
					.setMessage(R.string.dialog_rate_on_exit_content)
					.setPositiveButton(R.string.dialog_rate_on_exit_yes,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface d,
										int which) {
									
									// The click is logged before any store page is opened, whether
									// or not opening it succeeds.
									Analytics.GetInstance().logClickEvent(Analytics.Event.RATE_APP);
										Intent rateIntent;
										rateIntent = new Intent(Intent.ACTION_VIEW);
										rateIntent.setData(Uri.parse("market://details?id=com.lanlevio.tictac"));
										try {
											startActivity(rateIntent);

										} catch (ActivityNotFoundException e) {
											Debug.e(e);

											/* No market app, fall back to the web store page. */
											rateIntent = new Intent(Intent.ACTION_VIEW);
											rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.lanlevio.tictac"));
											
											try {
												startActivity(rateIntent);
											} catch (ActivityNotFoundException ex){
												Debug.e(ex);
												// Both intents failed, so the user only gets the
												// error dialog and the game keeps running.
												showMsgDialog(getString(R.string.error_when_openning_try_again));
											}
										}
								}
							})
					.setNegativeButton(R.string.dialog_rate_on_exit_no,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface d,
										int which) {
									// Declining ends the app: dispose saves settings and unloads
									// resources, and then the process exits.
									dispose();
									System.exit(0);
								}
							});
				builder.create().show();
			}
		});
	}
	
	public void showMsgDialog(final String text) {
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
				// The neutral button has no listener, so OK only dismisses the dialog.
				builder.setIcon(android.R.drawable.ic_dialog_info)
					   .setTitle("ERROR")
					   .setMessage(text)
					   .setNeutralButton("OK", null);
				builder.create().show();
			}
		});
	}
	
	public void showErrorDialog() {
		
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
				builder.setIcon(android.R.drawable.ic_dialog_alert)
					   .setTitle("ERROR")
					   .setMessage(getString(R.string.dialog_error_main))
					   .setPositiveButton("OK", 
							   new DialogInterface.OnClickListener() {
								   public void onClick(DialogInterface d, int which) {
										// Acknowledging the error saves and unloads through
										// dispose and then ends the process; this dialog offers no
										// way back into the game.
										dispose();
										System.exit(0);
								   	}
							   });
				builder.create().show();
			}
		});

	}
}
