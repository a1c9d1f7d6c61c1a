/*
 * Builds and runs the screen shown before a match, where the player picks a side, a
 * cross-and-nought art set, a background, who moves first and the difficulty, then taps Play to
 * load the game scene. The Settings singleton is the shared state: every tap writes the new choice
 * to Settings at once, and the redraw methods read it back to swap tile indices, attached sprites
 * and label text. createScene builds the entities in a fixed order because later steps attach to
 * or recolour entities made by earlier ones. disposeScene detaches and disposes everything on the
 * engine's update thread.
 */
package com.lanlevio.tictac.scene;

import com.lanlevio.tictac.R;
import com.lanlevio.tictac.manager.SceneManager;
import com.lanlevio.tictac.manager.SoundManager;
import com.lanlevio.tictac.start.GameActivity;
import com.lanlevio.tictac.style.GameDesign;
import com.lanlevio.tictac.style.GameDesignFactory;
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
import org.andengine.util.debug.Debug;

public class PreGameScene extends BaseScene {

	private Text txtPlay, txtOptionsDiff, txtOptionsBackground, txtOptionsDiffTitle,
			txtChooseSideTitle, txtOptionsStepTitle, txtOptionsStep;
	private Rectangle rectPlay, rectOptionsDiff, rectOptionsStep, rectOptionsSet, rectOptionsBackground;
	/**
	 * sprArrow holds left/right arrow pairs, even index on the left and odd index flipped on the
	 * right. sprOptionsStepXO is indexed in step with sprOptionsSet, and disposal relies on both
	 * having the same length.
	 */
	private Sprite logoSpr, sprArrow[], sprOptionsStepXO[], sprOptionsSet[];
	private TiledSprite sprSelectedCrossSide, sprSelectedNoughtSide;
	/**
	 * Both arrays hold two entries per art set, with tile 0 at even indices and tile 1 at odd
	 * ones; disposal walks them in one loop, so their lengths must stay equal.
	 */
	private TiledSprite[] sprXOSide, sprOptionsStepXorO;
	/**
	 * Replaced, not reused, each time the background changes, so it always refers to the
	 * background currently set on the scene.
	 */
	private SpriteBackground menuBackgroundSprite;

	@Override
	public void createScene() {
		initGame();
		createBackground();
		initGUI();
		initSpritesForSide();
		initSpritesForOptions();

		// From here on, the visuals are synced to the values already stored in Settings, so the
		// screen opens showing the last saved choices.
		initRectArrows();
		selectTxtDiff();
		selectSide(Settings.GetInstance().getSide());
		selectSet();
		setOptionsStepSprite();

	}

	@Override
	public void onBackKeyPressed() {
		SoundManager.GetInstance().playBtnClicked();
		SceneManager.GetInstance().loadMenuScene(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_PRE_GAME;
	}

	/**
	 * Teardown is posted to the update thread so entities are not detached while the engine is
	 * updating or drawing them.
	 */
	@Override
	public void disposeScene() {
		((GameActivity) activity).runOnUpdateThread(new Runnable() {

			@Override
			public void run() {

				Debug.i("dispose PreGameScene");
				// A null field, such as one left unset if disposal runs before createScene
				// finished, or a second dispose call, lands in the catch below. That logs the
				// error and skips every remaining step after the one that failed.
				try {
					for (int i = 0; i < sprArrow.length; i++) {
						sprArrow[i].detachSelf();
						sprArrow[i].dispose();
					}
					// One index serves both arrays, which is correct only while both have six
					// entries; the next loop relies on sprOptionsSet and sprOptionsStepXO both
					// having three.
					for (int i = 0; i < sprXOSide.length; i++) {
						sprXOSide[i].detachSelf();
						sprXOSide[i].dispose();
						sprOptionsStepXorO[i].detachSelf();
						sprOptionsStepXorO[i].dispose();
					}
					for (int i = 0; i < sprOptionsSet.length; i++) {
						sprOptionsSet[i].detachSelf();
						sprOptionsSet[i].dispose();
						sprOptionsStepXO[i].detachSelf();
						sprOptionsStepXO[i].dispose();
					}
					sprSelectedCrossSide.detachSelf();
					sprSelectedCrossSide.dispose();
					sprSelectedNoughtSide.detachSelf();
					sprSelectedNoughtSide.dispose();

					txtChooseSideTitle.detachSelf();
					txtChooseSideTitle.dispose();

					txtOptionsDiff.detachSelf();
					txtOptionsDiff.dispose();
					txtOptionsDiffTitle.detachSelf();
					txtOptionsDiffTitle.dispose();

					txtOptionsStep.detachSelf();
					txtOptionsStep.dispose();
					txtOptionsStepTitle.detachSelf();
					txtOptionsStepTitle.dispose();

					txtPlay.detachSelf();
					txtPlay.dispose();

					txtOptionsBackground.detachSelf();
					txtOptionsBackground.dispose();
					rectOptionsBackground.detachSelf();
					rectOptionsBackground.dispose();
					// Only the sprite inside the background wrapper is disposed here;
					// selectBackground does the same for each background it replaces.
					menuBackgroundSprite.getSprite().dispose();

					// The scene itself goes last, after its children have been detached and
					// disposed.
					detachSelf();
					dispose();
				} catch (NullPointerException | IDisposable.AlreadyDisposedException e) {
					Debug.e(e);
				}
			}
		});
	}

	private void createBackground() {
		// A texture exactly as wide as the camera is drawn once as a full-screen sprite centred at
		// (240, 400). Any other width is tiled across the camera area at scale 1 by
		// RepeatingSpriteBackground.
		if (resourcesManager.backgroundTexture.getWidth() == Ratio.CAMERA_WIDTH) {
			// simple background
			menuBackgroundSprite = new SpriteBackground(new Sprite(240, 400, Ratio.CAMERA_WIDTH,
					Ratio.CAMERA_HEIGHT, resourcesManager.backgroundTexture, vertexBufferObjectManager));
		} else {
			// repeating background
			menuBackgroundSprite = new RepeatingSpriteBackground(Ratio.CAMERA_WIDTH, Ratio.CAMERA_HEIGHT,
					resourcesManager.backgroundTexture, 1, vertexBufferObjectManager);
		}
		setBackground(menuBackgroundSprite);
		setBackgroundEnabled(true);
	}

	private void initGUI() {
		// The colour palette comes from the game-style setting; loadPreGameColors must run before
		// the COLOR_PREGAME arrays are read below.
		GameDesign gs = new GameDesignFactory().getGameStyle(Settings.GetInstance().getGameStyle());
		gs.loadPreGameColors();

		// Shifts only the Play label up by 2 units when the Russian language is set.
		int yOffset = Settings.GetInstance().isLanguageRussian() ? 2 : 0;
		// txt choose side
		txtChooseSideTitle = new Text(240, 640, gs.getPreGameMainFont(),
				activity.getString(R.string.pregame_choose_side), vertexBufferObjectManager);
		txtChooseSideTitle.setColor(gs.COLOR_PREGAME_TXT[0], gs.COLOR_PREGAME_TXT[1], gs.COLOR_PREGAME_TXT[2]);
		txtChooseSideTitle.setScale(Ratio.GetInstance().PREGAME_TITLE_SCALE);
		attachChild(txtChooseSideTitle);

		// rect side select
		sprSelectedCrossSide = new TiledSprite(132, 574, Ratio.GetInstance().PREGAME_SELECT_BORDER_SIZE, Ratio.GetInstance().PREGAME_SELECT_BORDER_SIZE, resourcesManager.preGameSelectSideTexture,
				vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only the finger-up event acts and returns true; down and move events return
				// false, so they are not consumed.
				if (pSceneTouchEvent.isActionUp()) {
					// A 0.05 s grow to 1.15 followed by a 0.05 s shrink back gives a short pulse
					// on tap.
					IEntityModifier modifier = new SequenceEntityModifier(new ScaleModifier(.05f, 1f, 1.15f),
							new ScaleModifier(.05f, 1.15f, 1f));
					// Auto-unregistering drops the finished modifier, so repeated taps do not pile
					// up modifiers on the entity.
					modifier.setAutoUnregisterWhenFinished(true);
					sprSelectedCrossSide.registerEntityModifier(modifier);
					SoundManager.GetInstance().playBtnClicked();
					selectSide(Settings.Side.CROSS);

					return true;
				}
				return false;
			}
		};
		attachChild(sprSelectedCrossSide);
		registerTouchArea(sprSelectedCrossSide);
		sprSelectedCrossSide.setPosition(132, 574);

		sprSelectedNoughtSide = new TiledSprite(348, 574, Ratio.GetInstance().PREGAME_SELECT_BORDER_SIZE, Ratio.GetInstance().PREGAME_SELECT_BORDER_SIZE, resourcesManager.preGameSelectSideTexture,
				vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					IEntityModifier modifier = new SequenceEntityModifier(new ScaleModifier(.05f, 1f, 1.15f),
							new ScaleModifier(.05f, 1.15f, 1f));
					modifier.setAutoUnregisterWhenFinished(true);
					sprSelectedNoughtSide.registerEntityModifier(modifier);
					SoundManager.GetInstance().playBtnClicked();
					selectSide(Settings.Side.NOUGHT);

					return true;
				}
				return false;
			}
		};
		attachChild(sprSelectedNoughtSide);
		registerTouchArea(sprSelectedNoughtSide);
		sprSelectedNoughtSide.setPosition(348, 574);

		// set options rect
		int yOpt = (int) (sprSelectedNoughtSide.getY() - (sprSelectedNoughtSide.getHeight() / 2 + 60));
		rectOptionsSet = new Rectangle(240, yOpt, Ratio.GetInstance().PREGAME_RECT_OPTIONS_W, Ratio.GetInstance().PREGAME_RECT_OPTIONS_H, vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// Option rows pulse inward to 0.85 and back, unlike the side frames, which
					// pulse outward.
					IEntityModifier modifier = new SequenceEntityModifier(new ScaleModifier(.05f, 1f, .85f),
							new ScaleModifier(.05f, .85f, 1f));
					modifier.setAutoUnregisterWhenFinished(true);
					rectOptionsSet.registerEntityModifier(modifier);
					SoundManager.GetInstance().playBtnClicked();
					// The touch x in scene coordinates is compared with the rectangle's own x.
					// Taps left of that point step the art set backward, and all others step it
					// forward.
					if (pSceneTouchEvent.getX() < rectOptionsSet.getX()) {
						setChoose(false);
					} else {
						setChoose(true);
					}
					return true;
				}
				return false;
			}
		};
		rectOptionsSet.setColor(gs.COLOR_PREGAME_RECT_OPTIONS[0], gs.COLOR_PREGAME_RECT_OPTIONS[1],
				gs.COLOR_PREGAME_RECT_OPTIONS[2]);
		attachChild(rectOptionsSet);
		registerTouchArea(rectOptionsSet);

		// background options rect
		yOpt -= Ratio.GetInstance().PREGAME_FROM_TITLE_TO_BTN_DIFF + 20;
		rectOptionsBackground = new Rectangle(240, yOpt, Ratio.GetInstance().PREGAME_RECT_OPTIONS_W, Ratio.GetInstance().PREGAME_RECT_OPTIONS_H, vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					IEntityModifier modifier = new SequenceEntityModifier(new ScaleModifier(.05f, 1f, .85f),
							new ScaleModifier(.05f, .85f, 1f));
					modifier.setAutoUnregisterWhenFinished(true);
					rectOptionsBackground.registerEntityModifier(modifier);
					SoundManager.GetInstance().playBtnClicked();
					if (pSceneTouchEvent.getX() < rectOptionsBackground.getX()) {
						backgroundChoose(false);
					} else {
						backgroundChoose(true);
					}
					return true;
				}
				return false;
			}
		};
		rectOptionsBackground.setColor(gs.COLOR_PREGAME_RECT_OPTIONS[0], gs.COLOR_PREGAME_RECT_OPTIONS[1],
				gs.COLOR_PREGAME_RECT_OPTIONS[2]);
		attachChild(rectOptionsBackground);
		registerTouchArea(rectOptionsBackground);

		// txt background
		txtOptionsBackground = new Text(rectOptionsBackground.getWidth() / 2, rectOptionsBackground
				.getHeight() / 2 + 4, gs.getPreGameMainFont(), activity.getString(R.string.pregame_background),
				vertexBufferObjectManager);
		txtOptionsBackground.setColor(gs.COLOR_PREGAME_TXT_OPTIONS[0], gs.COLOR_PREGAME_TXT_OPTIONS[1],
				gs.COLOR_PREGAME_TXT_OPTIONS[2]);
		txtOptionsBackground.setScale(Ratio.GetInstance().PREGAME_TXT_OPTIONS_SCALE);
		// Attached as a child, the label is placed in the rectangle's local coordinates and moves
		// and scales with the rectangle's pulse.
		rectOptionsBackground.attachChild(txtOptionsBackground);

		yOpt -= Ratio.GetInstance().PREGAME_FROM_TITLE_TO_BTN_DIFF;
		// The 7-unit nudge pulls the first-step title back up toward the background row after the
		// standard spacing is subtracted.
		yOpt += 7;
		// txt step title
		txtOptionsStepTitle = new Text(240, yOpt, gs.getPreGameMainFont(),
				activity.getString(R.string.pregame_first_step), vertexBufferObjectManager);
		txtOptionsStepTitle.setColor(gs.COLOR_PREGAME_TXT[0], gs.COLOR_PREGAME_TXT[1], gs.COLOR_PREGAME_TXT[2]);
		txtOptionsStepTitle.setScale(Ratio.GetInstance().PREGAME_TITLE_SCALE);
		attachChild(txtOptionsStepTitle);

		yOpt -= Ratio.GetInstance().PREGAME_FROM_TITLE_TO_BTN_DIFF;
		// first step options rect
		rectOptionsStep = new Rectangle(240, yOpt, Ratio.GetInstance().PREGAME_RECT_OPTIONS_W, Ratio.GetInstance().PREGAME_RECT_OPTIONS_H, vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					IEntityModifier modifier = new SequenceEntityModifier(new ScaleModifier(.05f, 1f, .85f),
							new ScaleModifier(.05f, .85f, 1f));
					modifier.setAutoUnregisterWhenFinished(true);
					rectOptionsStep.registerEntityModifier(modifier);
					SoundManager.GetInstance().playBtnClicked();
					if (pSceneTouchEvent.getX() < rectOptionsStep.getX()) {
						firstStepChoose(false);
					} else {
						firstStepChoose(true);
					}
					return true;
				}
				return false;
			}
		};
		rectOptionsStep.setColor(gs.COLOR_PREGAME_RECT_OPTIONS[0], gs.COLOR_PREGAME_RECT_OPTIONS[1],
				gs.COLOR_PREGAME_RECT_OPTIONS[2]);
		attachChild(rectOptionsStep);
		registerTouchArea(rectOptionsStep);

		// txt step
		txtOptionsStep = new Text(rectOptionsStep.getWidth() / 2, rectOptionsStep.getHeight() / 2,
				resourcesManager.fontQarmicSans, "",
				2,
				vertexBufferObjectManager);
		txtOptionsStep.setColor(gs.COLOR_PREGAME_TXT_OPTIONS[0], gs.COLOR_PREGAME_TXT_OPTIONS[1],
				gs.COLOR_PREGAME_TXT_OPTIONS[2]);
		txtOptionsStep.setScale(Ratio.GetInstance().PREGAME_TXT_OPTIONS_SCALE);
		// Created empty with room for 2 characters, so any text set on it later must fit in 2.
		rectOptionsStep.attachChild(txtOptionsStep);

		yOpt -= Ratio.GetInstance().PREGAME_FROM_TITLE_TO_BTN_DIFF;
		// txt difficulty title
		txtOptionsDiffTitle = new Text(240, yOpt, gs.getPreGameMainFont(),
				activity.getString(R.string.pregame_difficulty), vertexBufferObjectManager);
		txtOptionsDiffTitle.setColor(gs.COLOR_PREGAME_TXT[0], gs.COLOR_PREGAME_TXT[1], gs.COLOR_PREGAME_TXT[2]);
		txtOptionsDiffTitle.setScale(Ratio.GetInstance().PREGAME_TITLE_SCALE);
		attachChild(txtOptionsDiffTitle);

		yOpt -= Ratio.GetInstance().PREGAME_FROM_TITLE_TO_BTN_DIFF;
		// difficulty options rect
		rectOptionsDiff = new Rectangle(240, yOpt, Ratio.GetInstance().PREGAME_RECT_OPTIONS_W, Ratio.GetInstance().PREGAME_RECT_OPTIONS_H, vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					IEntityModifier modifier = new SequenceEntityModifier(new ScaleModifier(.05f, 1f, .85f),
							new ScaleModifier(.05f, .85f, 1f));
					modifier.setAutoUnregisterWhenFinished(true);
					rectOptionsDiff.registerEntityModifier(modifier);
					SoundManager.GetInstance().playBtnClicked();
					if (pSceneTouchEvent.getX() < rectOptionsDiff.getX()) {
						diffChoose(false);
					} else {
						diffChoose(true);
					}
					return true;
				}
				return false;
			}
		};
		rectOptionsDiff.setColor(gs.COLOR_PREGAME_RECT_OPTIONS[0], gs.COLOR_PREGAME_RECT_OPTIONS[1],
				gs.COLOR_PREGAME_RECT_OPTIONS[2]);
		attachChild(rectOptionsDiff);
		registerTouchArea(rectOptionsDiff);

		// txt difficulty
		txtOptionsDiff = new Text(rectOptionsStep.getWidth() / 2, rectOptionsStep.getHeight() / 2 + 4,
				gs.getPreGameMainFont(), "",
				12,
				vertexBufferObjectManager);
		// Room for 12 characters, so every localised difficulty label passed to setText must fit
		// in 12. Its position uses rectOptionsStep's size, which equals rectOptionsDiff's because
		// both use the same Ratio width and height.
		txtOptionsDiff.setColor(gs.COLOR_PREGAME_TXT_OPTIONS[0], gs.COLOR_PREGAME_TXT_OPTIONS[1],
				gs.COLOR_PREGAME_TXT_OPTIONS[2]);
		txtOptionsDiff.setScale(Ratio.GetInstance().PREGAME_TXT_OPTIONS_SCALE);
		rectOptionsDiff.attachChild(txtOptionsDiff);

		// play rect button
		rectPlay = new Rectangle(240, 37, Ratio.GetInstance().PREGAME_RECT_PLAY_W, Ratio.GetInstance().PREGAME_RECT_PLAY_H, vertexBufferObjectManager) {
			// The Play button has no pulse; it plays the click sound and hands control to
			// SceneManager to load the game scene.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					SoundManager.GetInstance().playBtnClicked();
					SceneManager.GetInstance().loadGameScene(engine);
					return true;
				}
				return false;
			}
		};
		rectPlay.setColor(gs.COLOR_PREGAME_RECT_PLAY[0], gs.COLOR_PREGAME_RECT_PLAY[1], gs.COLOR_PREGAME_RECT_PLAY[2]);
		attachChild(rectPlay);
		registerTouchArea(rectPlay);

		// button txt
		txtPlay = new Text(rectPlay.getWidth() / 2, rectPlay.getHeight() / 2 + yOffset,
				gs.getPreGameMainFont(), activity.getString(R.string.game_start),
				vertexBufferObjectManager);
		txtPlay.setColor(gs.COLOR_PREGAME_TXT_PLAY[0], gs.COLOR_PREGAME_TXT_PLAY[1], gs.COLOR_PREGAME_TXT_PLAY[2]);
		txtPlay.setScale(Ratio.GetInstance().PREGAME_TXT_PLAY_SCALE);
		rectPlay.attachChild(txtPlay);

	}

	private void initGame() {

	}

	private void initSpritesForSide() {
		// Two sprites per art set, cross tile 0 then nought tile 1. selectSet attaches one pair
		// inside the side frames, chosen by the current set.
		sprXOSide = new TiledSprite[6];

		sprXOSide[0] = new TiledSprite(42, 42, Ratio.GetInstance().PREGAME_XO_SIZE, Ratio.GetInstance().PREGAME_XO_SIZE, resourcesManager.crossNoughtTextureSet1, vertexBufferObjectManager);
		sprXOSide[0].setCurrentTileIndex(0);
		sprXOSide[1] = new TiledSprite(42, 42, Ratio.GetInstance().PREGAME_XO_SIZE, Ratio.GetInstance().PREGAME_XO_SIZE, resourcesManager.crossNoughtTextureSet1, vertexBufferObjectManager);
		sprXOSide[1].setCurrentTileIndex(1);

		sprXOSide[2] = new TiledSprite(42, 42, Ratio.GetInstance().PREGAME_XO_SIZE, Ratio.GetInstance().PREGAME_XO_SIZE, resourcesManager.crossNoughtTextureSet2, vertexBufferObjectManager);
		sprXOSide[2].setCurrentTileIndex(0);
		sprXOSide[3] = new TiledSprite(42, 42, Ratio.GetInstance().PREGAME_XO_SIZE, Ratio.GetInstance().PREGAME_XO_SIZE, resourcesManager.crossNoughtTextureSet2, vertexBufferObjectManager);
		sprXOSide[3].setCurrentTileIndex(1);

		sprXOSide[4] = new TiledSprite(42, 42, Ratio.GetInstance().PREGAME_XO_SIZE, Ratio.GetInstance().PREGAME_XO_SIZE, resourcesManager.crossNoughtTextureSet3, vertexBufferObjectManager);
		sprXOSide[4].setCurrentTileIndex(0);
		sprXOSide[5] = new TiledSprite(42, 42, Ratio.GetInstance().PREGAME_XO_SIZE, Ratio.GetInstance().PREGAME_XO_SIZE, resourcesManager.crossNoughtTextureSet3, vertexBufferObjectManager);
		sprXOSide[5].setCurrentTileIndex(1);

	}

	private void initSpritesForOptions() {
		// One preview sprite per art set, all at the same spot inside the set row; selectSet keeps
		// exactly one attached.
		sprOptionsSet = new Sprite[3];
		sprOptionsSet[0] = new Sprite(150, 25, 100, 50, resourcesManager.preGameSet1Texture, vertexBufferObjectManager);
		sprOptionsSet[1] = new Sprite(150, 25, 100, 50, resourcesManager.preGameSet2Texture, vertexBufferObjectManager);
		sprOptionsSet[2] = new Sprite(150, 25, 100, 50, resourcesManager.preGameSet3Texture, vertexBufferObjectManager);

		// A second, separate set of preview sprites is needed because one entity can only have one
		// parent, and these go into the first-step row.
		sprOptionsStepXO = new Sprite[3];
		sprOptionsStepXO[0] = new Sprite(150, 25, 100, 50, resourcesManager.preGameSet1Texture, vertexBufferObjectManager);
		sprOptionsStepXO[1] = new Sprite(150, 25, 100, 50, resourcesManager.preGameSet2Texture, vertexBufferObjectManager);
		sprOptionsStepXO[2] = new Sprite(150, 25, 100, 50, resourcesManager.preGameSet3Texture, vertexBufferObjectManager);

		// Smaller cross and nought tiles for the first-step row, ordered as in sprXOSide: index
		// set*2 is the cross and set*2+1 is the nought.
		sprOptionsStepXorO = new TiledSprite[6];
		sprOptionsStepXorO[0] = new TiledSprite(150, 25, Ratio.GetInstance().PREGAME_XO_IN_OPTIONS_SIZE, Ratio.GetInstance().PREGAME_XO_IN_OPTIONS_SIZE, resourcesManager.crossNoughtTextureSet1, vertexBufferObjectManager);
		sprOptionsStepXorO[0].setCurrentTileIndex(0);
		sprOptionsStepXorO[1] = new TiledSprite(150, 25, Ratio.GetInstance().PREGAME_XO_IN_OPTIONS_SIZE, Ratio.GetInstance().PREGAME_XO_IN_OPTIONS_SIZE, resourcesManager.crossNoughtTextureSet1, vertexBufferObjectManager);
		sprOptionsStepXorO[1].setCurrentTileIndex(1);
		sprOptionsStepXorO[2] = new TiledSprite(150, 25, Ratio.GetInstance().PREGAME_XO_IN_OPTIONS_SIZE, Ratio.GetInstance().PREGAME_XO_IN_OPTIONS_SIZE, resourcesManager.crossNoughtTextureSet2, vertexBufferObjectManager);
		sprOptionsStepXorO[2].setCurrentTileIndex(0);
		sprOptionsStepXorO[3] = new TiledSprite(150, 25, Ratio.GetInstance().PREGAME_XO_IN_OPTIONS_SIZE, Ratio.GetInstance().PREGAME_XO_IN_OPTIONS_SIZE, resourcesManager.crossNoughtTextureSet2, vertexBufferObjectManager);
		sprOptionsStepXorO[3].setCurrentTileIndex(1);
		sprOptionsStepXorO[4] = new TiledSprite(150, 25, Ratio.GetInstance().PREGAME_XO_IN_OPTIONS_SIZE, Ratio.GetInstance().PREGAME_XO_IN_OPTIONS_SIZE, resourcesManager.crossNoughtTextureSet3, vertexBufferObjectManager);
		sprOptionsStepXorO[4].setCurrentTileIndex(0);
		sprOptionsStepXorO[5] = new TiledSprite(150, 25, Ratio.GetInstance().PREGAME_XO_IN_OPTIONS_SIZE, Ratio.GetInstance().PREGAME_XO_IN_OPTIONS_SIZE, resourcesManager.crossNoughtTextureSet3, vertexBufferObjectManager);
		sprOptionsStepXorO[5].setCurrentTileIndex(1);
	}

	private void initRectArrows() {
		// Five left/right pairs. Each is first placed using rectOptionsSet's size, 16 units in
		// from either edge at half height.
		sprArrow = new Sprite[10];
		int dx = 16;
		int dx2 = 16;

		// Stepping by 2 fills one pair per pass, and flipping the odd sprite turns the same arrow
		// texture to face right.
		for (int i = 0; i < sprArrow.length; i += 2) {
			sprArrow[i] = new Sprite(dx, rectOptionsSet.getHeight() / 2, Ratio.GetInstance().PREGAME_ARROW_W, Ratio.GetInstance().PREGAME_ARROW_H, resourcesManager.preGameArrowTexture,
					vertexBufferObjectManager);
			sprArrow[i + 1] = new Sprite(rectOptionsSet.getWidth() - dx2, rectOptionsSet.getHeight() / 2, Ratio.GetInstance().PREGAME_ARROW_W, Ratio.GetInstance().PREGAME_ARROW_H,
					resourcesManager.preGameArrowTexture, vertexBufferObjectManager);
			sprArrow[i + 1].setFlippedHorizontal(true);
		}

		// Pairs 6/7 and 8/9 keep the positions computed from rectOptionsSet, which match because
		// all option rows share one size. Pair 4/5 is placed again from rectOptionsBackground's
		// size.
		rectOptionsSet.attachChild(sprArrow[2]);
		rectOptionsSet.attachChild(sprArrow[3]);
		sprArrow[4].setPosition(dx, rectOptionsBackground.getHeight() / 2);
		sprArrow[5].setPosition(rectOptionsBackground.getWidth() - dx2, rectOptionsBackground.getHeight() / 2);
		rectOptionsBackground.attachChild(sprArrow[4]);
		rectOptionsBackground.attachChild(sprArrow[5]);
		rectOptionsStep.attachChild(sprArrow[6]);
		rectOptionsStep.attachChild(sprArrow[7]);
		rectOptionsDiff.attachChild(sprArrow[8]);
		rectOptionsDiff.attachChild(sprArrow[9]);

	}

	private void selectBackground() {
		// The texture is reloaded first so that the width check below sees the newly chosen
		// background. The sprite of the background being replaced is disposed.
		menuBackgroundSprite.getSprite().dispose();
		resourcesManager.loadBackground();
		if (resourcesManager.backgroundTexture.getWidth() == Ratio.CAMERA_WIDTH) {
			// simple background
			menuBackgroundSprite = new SpriteBackground(new Sprite(240, 400, Ratio.CAMERA_WIDTH,
					Ratio.CAMERA_HEIGHT, resourcesManager.backgroundTexture, vertexBufferObjectManager));
		} else {
			// repeating background
			menuBackgroundSprite = new RepeatingSpriteBackground(Ratio.CAMERA_WIDTH, Ratio.CAMERA_HEIGHT,
					resourcesManager.backgroundTexture, 1, vertexBufferObjectManager);
		}
		// Replacing the scene background makes the new texture visible; enabling it again keeps
		// the background drawn.
		setBackground(menuBackgroundSprite);
		setBackgroundEnabled(true);
	}

	/**
	 * Tile 1 of the frame texture marks the chosen side and tile 0 the other. The choice is also
	 * written to Settings, so the initial call in createScene re-saves the stored side.
	 */
	private void selectSide(Settings.Side side) {
		if (side == Settings.Side.CROSS) {
			sprSelectedCrossSide.setCurrentTileIndex(1);
			sprSelectedNoughtSide.setCurrentTileIndex(0);
			Settings.GetInstance().setSide(Settings.Side.CROSS);
		} else {
			sprSelectedCrossSide.setCurrentTileIndex(0);
			sprSelectedNoughtSide.setCurrentTileIndex(1);
			Settings.GetInstance().setSide(Settings.Side.NOUGHT);
		}
	}

	private void selectTxtDiff() {
		// Stays as the literal "easy" only if the stored difficulty matches none of the three
		// cases below.
		String txt = "easy";
		switch (Settings.GetInstance().getDifficulty()) {
		case EASY:
			txt = activity.getString(R.string.pregame_easy);
			break;
		case MEDIUM:
			txt = activity.getString(R.string.pregame_medium);
			break;
		case EXPERT:
			txt = activity.getString(R.string.pregame_expert);
			break;
		default:
			break;
		}
		// Replaces the label inside rectOptionsDiff; this runs at startup and after every
		// difficulty change.
		txtOptionsDiff.setText(txt);
	}

	private void selectTxtFirstStep() {
		txtOptionsStep.setText(Settings.GetInstance().getFirstStep().toString());
	}

	/**
	 * Cycles difficulty. Right goes EASY → MEDIUM → EXPERT → EASY, and left goes the reverse way,
	 * so a left tap on EASY gives EXPERT.
	 */
	private void diffChoose(boolean isRight) {
		switch (Settings.GetInstance().getDifficulty()) {
		case EASY:
			if (isRight) {
				Settings.GetInstance().setDifficulty(Settings.Difficulty.MEDIUM);
			} else {
				Settings.GetInstance().setDifficulty(Settings.Difficulty.EXPERT);
			}
			break;
		case MEDIUM:
			if (isRight) {
				Settings.GetInstance().setDifficulty(Settings.Difficulty.EXPERT);
			} else {
				Settings.GetInstance().setDifficulty(Settings.Difficulty.EASY);
			}
			break;
		case EXPERT:
			if (isRight) {
				Settings.GetInstance().setDifficulty(Settings.Difficulty.EASY);
			} else {
				Settings.GetInstance().setDifficulty(Settings.Difficulty.MEDIUM);
			}
			break;
		default:
			break;
		}
		// The label is refreshed from Settings rather than from a local value, so it always shows
		// what was stored.
		selectTxtDiff();
	}

	/**
	 * Cycles the art set. Right goes SET_1 → SET_2 → SET_3 → SET_1, and left goes the reverse way.
	 */
	private void setChoose(boolean isRight) {
		switch (Settings.GetInstance().getXoSet()) {
		case SET_1:
			if (isRight) {
				Settings.GetInstance().setXoSet(Settings.XO_Set.SET_2);
			} else {
				Settings.GetInstance().setXoSet(Settings.XO_Set.SET_3);
			}
			break;
		case SET_2:
			if (isRight) {
				Settings.GetInstance().setXoSet(Settings.XO_Set.SET_3);
			} else {
				Settings.GetInstance().setXoSet(Settings.XO_Set.SET_1);
			}
			break;
		case SET_3:
			if (isRight) {
				Settings.GetInstance().setXoSet(Settings.XO_Set.SET_1);
			} else {
				Settings.GetInstance().setXoSet(Settings.XO_Set.SET_2);
			}
		default:
			break;
		}
		// Both the set preview with the side frames and the first-step preview show the art of the
		// current set, so both are redrawn.
		selectSet();
		setOptionsStepSprite();
	}

	/**
	 * All previews are detached first, so exactly one is attached afterwards and the attach below
	 * never meets a sprite that already has a parent.
	 */
	private void setOptionsStepSprite() {
		for (int i = 0; i < sprOptionsStepXorO.length; i++) {
			sprOptionsStepXorO[i].detachSelf();
		}
		for (int i = 0; i < sprOptionsStepXO.length; i++) {
			sprOptionsStepXO[i].detachSelf();
		}
		switch (Settings.GetInstance().getFirstStep()) {
		case X:
			// The index comes from the set's ordinal. For example, if SET_2 has ordinal 1, X shows
			// sprOptionsStepXorO[2] and O shows sprOptionsStepXorO[3]; XO shows the whole-set
			// preview sprOptionsStepXO[1].
			rectOptionsStep.attachChild(sprOptionsStepXorO[Settings.GetInstance().getXoSet().ordinal() * 2]);
			break;
		case XO:
			rectOptionsStep.attachChild(sprOptionsStepXO[Settings.GetInstance().getXoSet().ordinal()]);
			break;
		case O:
			rectOptionsStep.attachChild(sprOptionsStepXorO[Settings.GetInstance().getXoSet().ordinal() * 2 + 1]);
			break;
		default:
			break;
		}
	}

	private void selectSet() {
		// The fixed bound 3 matches the length of sprOptionsSet.
		for (int i = 0; i < 3; i++) {
			sprOptionsSet[i].detachSelf();
		}

		switch (Settings.GetInstance().getXoSet()) {
		case SET_1:
			rectOptionsSet.attachChild(sprOptionsSet[0]);
			// Clearing the frames first lets a different cross or nought sprite be attached
			// without one already having a parent. Each frame ends up holding only the sprite for
			// the current set.
			sprSelectedCrossSide.detachChildren();
			sprSelectedNoughtSide.detachChildren();
			sprSelectedCrossSide.attachChild(sprXOSide[0]);
			sprSelectedNoughtSide.attachChild(sprXOSide[1]);
			break;
		case SET_2:
			rectOptionsSet.attachChild(sprOptionsSet[1]);
			sprSelectedCrossSide.detachChildren();
			sprSelectedNoughtSide.detachChildren();
			sprSelectedCrossSide.attachChild(sprXOSide[2]);
			sprSelectedNoughtSide.attachChild(sprXOSide[3]);
			break;
		case SET_3:
			rectOptionsSet.attachChild(sprOptionsSet[2]);
			sprSelectedCrossSide.detachChildren();
			sprSelectedNoughtSide.detachChildren();
			sprSelectedCrossSide.attachChild(sprXOSide[4]);
			sprSelectedNoughtSide.attachChild(sprXOSide[5]);
			break;
		default:
			break;
		}

	}

	/**
	 * Only the background index in Settings is moved here; selectBackground then reloads the
	 * texture from that index, so the order of these calls matters.
	 */
	private void backgroundChoose(boolean isRight) {
		if (isRight) {
			Settings.GetInstance().upBackgroundIndex();
		} else {
			Settings.GetInstance().downBackgroundIndex();
		}
		selectBackground();
		// Title colours follow the game style, which is read again after the background change.
		updateColors();
	}

	/**
	 * Cycles who moves first. Right goes X → XO → O → X, and left goes the reverse way.
	 */
	private void firstStepChoose(boolean isRight) {
		switch (Settings.GetInstance().getFirstStep()) {
		case X:
			if (isRight) {
				Settings.GetInstance().setFirstStep(Settings.FirstStep.XO);
			} else {
				Settings.GetInstance().setFirstStep(Settings.FirstStep.O);
			}
			break;
		case XO:
			if (isRight) {
				Settings.GetInstance().setFirstStep(Settings.FirstStep.O);
			} else {
				Settings.GetInstance().setFirstStep(Settings.FirstStep.X);
			}
			break;
		case O:
			if (isRight) {
				Settings.GetInstance().setFirstStep(Settings.FirstStep.X);
			} else {
				Settings.GetInstance().setFirstStep(Settings.FirstStep.XO);
			}
			break;
		default:
			break;
		}
		// Only the sprite preview is refreshed; txtOptionsStep is left as it is.
		setOptionsStepSprite();
	}

	/**
	 * Rebuilds the style palette and recolours only the three section titles. Option labels,
	 * rectangles and the Play button keep the colours set in initGUI.
	 */
	private void updateColors() {
		GameDesign gs = new GameDesignFactory().getGameStyle(Settings.GetInstance().getGameStyle());
		gs.loadPreGameColors();
		txtChooseSideTitle.setColor(gs.COLOR_PREGAME_TXT[0], gs.COLOR_PREGAME_TXT[1], gs.COLOR_PREGAME_TXT[2]);
		txtOptionsDiffTitle.setColor(gs.COLOR_PREGAME_TXT[0], gs.COLOR_PREGAME_TXT[1], gs.COLOR_PREGAME_TXT[2]);
		txtOptionsStepTitle.setColor(gs.COLOR_PREGAME_TXT[0], gs.COLOR_PREGAME_TXT[1], gs.COLOR_PREGAME_TXT[2]);
	}

}
