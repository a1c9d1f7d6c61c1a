/*
 * Builds the main menu. It draws a background and logo, a bottom bar with exit and sound icons,
 * and three touchable text buttons: one player, local multiplayer, and more games. Each touch
 * handler acts only on finger-up, plays a short scale pulse and a click sound, then either changes
 * settings and loads the pre-game scene, opens a store page, toggles sound, or exits. Colors come
 * from the GameDesign chosen in Settings, and updateGUI() reapplies them later. disposeScene()
 * tears everything down on the engine's update thread.
 */
package com.lanlevio.tictac.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.lanlevio.tictac.R;
import com.lanlevio.tictac.manager.SceneManager;
import com.lanlevio.tictac.manager.SoundManager;
import com.lanlevio.tictac.start.GameActivity;
import com.lanlevio.tictac.style.GameDesign;
import com.lanlevio.tictac.style.GameDesignFactory;
import com.lanlevio.tictac.utils.Analytics;
import com.lanlevio.tictac.utils.Ratio;
import com.lanlevio.tictac.utils.Settings;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.IDisposable;
import org.andengine.util.adt.color.Color;
import org.andengine.util.debug.Debug;

public class MainMenuScene extends BaseScene
{
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	public SpriteBackground menuBackgroundSprite;

	private Text txtOnePlayer;
	private Text txtMultiPlayer;
	private Text txtMoreGames;
	private Sprite menuExitSprite;
	private Sprite menuLogoSprite;
	private Sprite menuRateMeSprite;

	private Rectangle rectBottom;
	private TiledSprite sprSound;

	// ---------------------------------------------
	// CLASS LOGIC
	// ---------------------------------------------

	@Override
	public void createScene()
	{
		// The sound icon is created inside initMenu(), so its tile can only be set after that
		// call.
		createBackground();
		initMenu();
		sprSound.setCurrentTileIndex(Settings.GetInstance()
				.getSoundTileIndex());
	}

	private void createBackground()
	{
		// When the texture is exactly camera-wide, it is stretched as one sprite over the whole
		// camera. Otherwise it is tiled at scale 1.
		if (this.resourcesManager.backgroundTexture.getWidth() == Ratio.CAMERA_WIDTH)
			menuBackgroundSprite = new SpriteBackground(
					new Sprite(240f,
							400f,
							Ratio.CAMERA_WIDTH,
							Ratio.CAMERA_HEIGHT,
							this.resourcesManager.backgroundTexture,
							this.vertexBufferObjectManager));
		else
			menuBackgroundSprite = new RepeatingSpriteBackground(
					Ratio.CAMERA_WIDTH, Ratio.CAMERA_HEIGHT,
					this.resourcesManager.backgroundTexture, 1.0f,
					this.vertexBufferObjectManager);
		this.setBackground(menuBackgroundSprite);
		this.setBackgroundEnabled(true);

		// The y value is the camera height minus half the texture height, which places the centre
		// of the logo near the top. The sprite's drawn height is MENU_LOGO_HEIGHT, not the texture
		// height.
		menuLogoSprite = new Sprite(240f,
				Ratio.CAMERA_HEIGHT
						- (resourcesManager.menuLogoTexture.getHeight() / 2f),
				Ratio.CAMERA_WIDTH,
				Ratio.GetInstance().MENU_LOGO_HEIGHT,
				resourcesManager.menuLogoTexture, vertexBufferObjectManager);
		this.attachChild(menuLogoSprite);
		// With updates ignored, any modifiers registered on the logo would not advance.
		this.menuLogoSprite.setIgnoreUpdate(true);
		this.menuLogoSprite.setPosition(240f,
				Ratio.CAMERA_HEIGHT
						- (resourcesManager.menuLogoTexture.getHeight() / 2f));
	}

	private void initMenu()
	{
		// Colors are loaded before the COLOR_MENU_PLAY and COLOR_MENU_BTN arrays are read below.
		GameDesign gameStyle = new GameDesignFactory()
				.getGameStyle(Settings.GetInstance().getGameStyle());
		gameStyle.loadMenuColors();

		// The bar is positioned by its centre at y 42 with height 84, so it covers the bottom 84
		// units, and the icons at y 42 sit centred on it.
		this.rectBottom = new Rectangle(240,
				42, Ratio.CAMERA_WIDTH,
				84,
				this.vertexBufferObjectManager);
		this.rectBottom.setColor(Color.BLACK);
		this.rectBottom.setAlpha(Ratio.GetInstance().MENU_RECT_ALPHA);
		this.attachChild(rectBottom);
		// A light style replaces the translucent black bar with opaque white.
		if (gameStyle.isLightStyle())
		{
			this.rectBottom.setColor(Color.WHITE);
			this.rectBottom.setAlpha(1f);
		}

		menuExitSprite = new Sprite(438, 42, Ratio.GetInstance().MENU_BOTTOM_ICON_SIZE, Ratio.GetInstance().MENU_BOTTOM_ICON_SIZE, resourcesManager.menuExitIconTexture,
				this.vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{
				// Only finger-up triggers the action and consumes the event. Down and move events
				// return false and fall through.
				if (pSceneTouchEvent.isActionUp())
				{
					// The pulse scales 1 → 1.15 → 1 over 0.1 s in total. Auto-unregistering stops
					// finished modifiers from piling up on repeated taps.
					final IEntityModifier modifier = new SequenceEntityModifier(
							new ScaleModifier(0.05f, 1f, 1.15f),
							new ScaleModifier(0.05f, 1.15f, 1f));
					modifier.setAutoUnregisterWhenFinished(true);
					menuExitSprite.registerEntityModifier(modifier);

					SoundManager.GetInstance().playBtnClicked();
					// Exiting may end the process, so the pulse above may never be seen.
					onExitMenu();
					return true;
				}
				return false;
			}
		};
		this.attachChild(menuExitSprite);
		this.registerTouchArea(menuExitSprite);

		sprSound = new TiledSprite(42, 42, Ratio.GetInstance().MENU_BOTTOM_ICON_SIZE, Ratio.GetInstance().MENU_BOTTOM_ICON_SIZE, resourcesManager.menuSoundTexture,
				this.vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionUp())
				{
					SoundManager.GetInstance().playBtnClicked();

					final IEntityModifier modifier = new SequenceEntityModifier(
							new ScaleModifier(0.05f, 1f, 1.15f),
							new ScaleModifier(0.05f, 1.15f, 1f));
					modifier.setAutoUnregisterWhenFinished(true);
					sprSound.registerEntityModifier(modifier);

					SoundManager.GetInstance().playBtnClicked();
					// This updates the setting and then refreshes this icon's tile from it.
					onSoundClicked();
					return true;
				}
				return false;
			}
		};
		this.attachChild(sprSound);
		this.sprSound.setPosition(42, 42);
		this.registerTouchArea(sprSound);

		String txt = activity.getString(R.string.menu_one_player);
		this.txtOnePlayer = new Text(240,
				420, gameStyle.getMenuFont(), txt,
				this.vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionUp())
				{
					// The pulse is relative to the button's resting scale. With a base of 1.0 it
					// goes 1.0 → 1.15 → 1.0, so the text returns to the size set at setScale
					// below.
					float txtTouchPlaySX = Ratio.GetInstance().getMenuPlayScale();
					float txtTouchPlayEX = txtTouchPlaySX + 0.15f;
					final IEntityModifier modifier = new SequenceEntityModifier(
							new ScaleModifier(0.05f, txtTouchPlaySX,
									txtTouchPlayEX), new ScaleModifier(0.05f,
									txtTouchPlayEX, txtTouchPlaySX));
					modifier.setAutoUnregisterWhenFinished(true);
					txtOnePlayer.registerEntityModifier(modifier);

					SoundManager.GetInstance().playBtnClicked();
					// The play mode is stored before the pre-game scene is loaded.
					Settings.GetInstance().setPlayMode(Settings.PlayMode.ONE_PLAYER);
					playTouch();
					return true;
				}
				return false;
			}
		};

		this.txtOnePlayer.setColor(gameStyle.COLOR_MENU_PLAY[0],
				gameStyle.COLOR_MENU_PLAY[1], gameStyle.COLOR_MENU_PLAY[2]);
		this.txtOnePlayer.setScale(Ratio.GetInstance().getMenuPlayScale());
		this.attachChild(txtOnePlayer);
		this.registerTouchArea(txtOnePlayer);

		txt = activity.getString(R.string.menu_multiplayer);
		this.txtMultiPlayer = new Text(240,
				332, gameStyle.getMenuFont(), txt,
				this.vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionUp())
				{
					// This base must match the 0.25-smaller scale set on this text below. For
					// example, a menu scale of 1.0 gives 0.75 → 0.9 → 0.75, so the text ends at
					// its resting size.
					float txtTouchPlaySX = Ratio.GetInstance().getMenuPlayScale() - 0.25f;
					float txtTouchPlayEX = txtTouchPlaySX + 0.15f;
					final IEntityModifier modifier = new SequenceEntityModifier(
							new ScaleModifier(0.05f, txtTouchPlaySX,
									txtTouchPlayEX), new ScaleModifier(0.05f,
									txtTouchPlayEX, txtTouchPlaySX));
					modifier.setAutoUnregisterWhenFinished(true);
					txtMultiPlayer.registerEntityModifier(modifier);

					SoundManager.GetInstance().playBtnClicked();
					Settings.GetInstance().setPlayMode(Settings.PlayMode.MULTI_PLAYER);
					Analytics.GetInstance().logClickEvent(Analytics.Event.MULTIPLAYER_LOCAL);

					playTouch();
					return true;
				}
				return false;
			}
		};

		this.txtMultiPlayer.setColor(gameStyle.COLOR_MENU_PLAY[0],
				gameStyle.COLOR_MENU_PLAY[1], gameStyle.COLOR_MENU_PLAY[2]);
		this.txtMultiPlayer.setScale(Ratio.GetInstance().getMenuPlayScale() - 0.25f);
		this.attachChild(txtMultiPlayer);
		this.registerTouchArea(txtMultiPlayer);

		txt = activity.getString(R.string.more_games);
		this.txtMoreGames = new Text(240,
				244, gameStyle.getMenuFont(), txt,
				this.vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionUp())
				{
					// The pulse uses the more-games scale, so it returns to the scale set below.
					float txtTouchSX = Ratio.GetInstance().getMenuMoreGamesScale();
					float txtTouchEX = txtTouchSX + 0.15f;
					IEntityModifier modifier = new SequenceEntityModifier(
							new ScaleModifier(0.05f, txtTouchSX,
									txtTouchEX), new ScaleModifier(0.05f,
									txtTouchEX, txtTouchSX));
					modifier.setAutoUnregisterWhenFinished(true);
					txtMoreGames.registerEntityModifier(modifier);

					SoundManager.GetInstance().playBtnClicked();

					// The store app's URI is tried first, then a web URL if no activity handles
					// it. If both fail, an error dialog is shown. Either way the touch is
					// consumed.
					try
					{
						// This is logged inside the try, before any activity is started, so it is
						// recorded even when both launches fail.
						Analytics.GetInstance().logClickEvent(Analytics.Event.MORE_GAMES);

						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("market://search?q=pub:examplestudio"));
						activity.startActivity(intent);
					} catch (ActivityNotFoundException anfe)
					{
						Debug.e(anfe);

						try
						{
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
							activity.startActivity(intent);
						} catch (ActivityNotFoundException anfe1)
						{
							Debug.e(anfe1);
							if (activity != null)
							{
								((GameActivity) activity)
										.showMsgDialog(activity
												.getString(R.string.error_when_openning_try_again));
							}
						}

					}
					
					return true;
				}
				return false;
			}
		};
		
		this.txtMoreGames.setColor(gameStyle.COLOR_MENU_BTN[0],
				gameStyle.COLOR_MENU_BTN[1], gameStyle.COLOR_MENU_BTN[2]);
		this.txtMoreGames.setScale(Ratio.GetInstance().getMenuMoreGamesScale());
		this.attachChild(txtMoreGames);
		this.registerTouchArea(txtMoreGames);
	}
 
	/**
	 * This re-creates the background from the current texture and recolors the existing texts and
	 * bar for the current style. It relies on initMenu() having created those objects. Unlike
	 * initMenu(), it sets the bar explicitly in both branches, so switching back to a dark style
	 * restores black at MENU_RECT_ALPHA.
	 */
	public void updateGUI()
	{
		if (this.resourcesManager.backgroundTexture.getWidth() == Ratio.CAMERA_WIDTH)
			menuBackgroundSprite = new SpriteBackground(
					new Sprite(240f,
							400f,
							Ratio.CAMERA_WIDTH,
							Ratio.CAMERA_HEIGHT,
							this.resourcesManager.backgroundTexture,
							this.vertexBufferObjectManager));
		else
			menuBackgroundSprite = new RepeatingSpriteBackground(
					Ratio.CAMERA_WIDTH, Ratio.CAMERA_HEIGHT,
					this.resourcesManager.backgroundTexture, 1.0f,
					this.vertexBufferObjectManager);
		this.setBackground(menuBackgroundSprite);
		this.setBackgroundEnabled(true);

		GameDesign gameStyle = new GameDesignFactory()
				.getGameStyle(Settings.GetInstance().getGameStyle());
		gameStyle.loadMenuColors();
		this.txtOnePlayer.setColor(gameStyle.COLOR_MENU_PLAY[0],
				gameStyle.COLOR_MENU_PLAY[1], gameStyle.COLOR_MENU_PLAY[2]);
		this.txtMultiPlayer.setColor(gameStyle.COLOR_MENU_PLAY[0],
				gameStyle.COLOR_MENU_PLAY[1], gameStyle.COLOR_MENU_PLAY[2]);
		this.txtMoreGames.setColor(gameStyle.COLOR_MENU_BTN[0],
				gameStyle.COLOR_MENU_BTN[1], gameStyle.COLOR_MENU_BTN[2]);

		if (gameStyle.isLightStyle())
		{
			this.rectBottom.setColor(Color.WHITE);
			this.rectBottom.setAlpha(1f);
		} else
		{
			this.rectBottom.setColor(Color.BLACK);
			this.rectBottom.setAlpha(Ratio.GetInstance().MENU_RECT_ALPHA);
		}
	}

	/**
	 * The back key behaves like the exit icon, but without the scale pulse.
	 */
	@Override
	public void onBackKeyPressed()
	{
		SoundManager.GetInstance().playBtnClicked();
		onExitMenu();
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene()
	{
		((GameActivity) activity).runOnUpdateThread(new Runnable() {

			@Override
			public void run()
			{
				Debug.i("dispose MainMenuScene");
				try
				{
					menuExitSprite.detachSelf();
					menuExitSprite.dispose();
					menuLogoSprite.detachSelf();
					menuLogoSprite.dispose();
					// This sprite is null-checked, unlike the others.
					if (menuRateMeSprite != null)
					{
						menuRateMeSprite.detachSelf();
						menuRateMeSprite.dispose();
					}
					txtMoreGames.detachSelf();
					txtMoreGames.dispose();
					txtOnePlayer.detachSelf();
					txtOnePlayer.dispose();
					txtMultiPlayer.detachSelf();
					txtMultiPlayer.dispose();
					sprSound.detachSelf();
					sprSound.dispose();
					rectBottom.detachSelf();
					rectBottom.dispose();
					MainMenuScene.this.detachSelf();
					MainMenuScene.this.dispose();
				} catch (NullPointerException | IDisposable.AlreadyDisposedException e)
				{
					Debug.e(e);
				}
			}
		});
	}

	private void onExitMenu()
	{
		// When the setting asks for it, the rate-me dialog replaces exiting. Otherwise the
		// activity is disposed and System.exit(0) ends the whole process.
		if (Settings.GetInstance().isShowRateMeDialogOnExit())
		{
			Debug.i("show rate me dialog");
			((GameActivity) activity).showWantToRateMeDialog();
		} else
		{
			Debug.i("exit MainMenuScene to desktop");
			((GameActivity) activity).dispose();
			System.exit(0);
		}
	}

	private void onSoundClicked()
	{
		// The icon tile is re-read after the setting changes, so the icon always shows the stored
		// state.
		Settings.GetInstance().onSoundSelect();
		sprSound.setCurrentTileIndex(Settings.GetInstance().getSoundTileIndex());
	}

	/**
	 * This is synchronized on the scene, so calls from the one-player and multiplayer handlers
	 * cannot enter loadPreGameScene at the same time.
	 */
	private synchronized void playTouch()
	{
		SceneManager.GetInstance().loadPreGameScene(engine);
	}
}
