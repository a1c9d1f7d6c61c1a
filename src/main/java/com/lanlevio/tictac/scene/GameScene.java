/*
 * Runs one noughts-and-crosses session on screen: createScene picks a one-player or two-player
 * game logic from Settings, builds the whole GUI, and then starts the first round. The GUI is
 * built in layers: background, a board of the configured size, the score bar, the bottom button
 * panel, a hidden message overlay and a hidden computer-turn notice. The logic objects receive
 * this scene, and the tiles, score texts, win line and computer-turn text are public next to
 * setTouchGameBoard and showMsg. The back key and the Back button both lead to onMenuSelected,
 * while New goes to onNewSelected. disposeScene tears every entity down on the engine's update
 * thread.
 */
package com.lanlevio.tictac.scene;

import com.lanlevio.tictac.R;
import com.lanlevio.tictac.game.GameLogic;
import com.lanlevio.tictac.game.MultiPlayerGameLogic;
import com.lanlevio.tictac.game.OnePlayerGameLogic;
import com.lanlevio.tictac.game.Tile;
import com.lanlevio.tictac.game.WinLine;
import com.lanlevio.tictac.manager.SceneManager;
import com.lanlevio.tictac.manager.SoundManager;
import com.lanlevio.tictac.start.GameActivity;
import com.lanlevio.tictac.style.GameDesign;
import com.lanlevio.tictac.style.GameDesignFactory;
import com.lanlevio.tictac.utils.FullScreenAd;
import com.lanlevio.tictac.utils.Ratio;
import com.lanlevio.tictac.utils.Settings;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.FadeOutModifier;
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

public class GameScene extends BaseScene {

	/**
	 * Created in createScene before initGUI runs, because every Tile is constructed with a
	 * reference to it.
	 */
	private GameLogic gameLogic;
	public Text txtScoreCross;
	public Text txtScoreNought;
	public Text txtScoreTie;
	private Rectangle rectScore;
	public Text txtCompDoingTurn;
	private Text txtVs;
	private Text txtBack;
	private Text txtNew;
	private Rectangle rectBottomPanel;
	/**
	 * Holds 3x3, 6x6 or 8x8 tiles depending on the board setting; setTouchGameBoard and
	 * disposeScene walk it by GameLogic.ROWS and GameLogic.COLS, so the array must be at least
	 * that large.
	 */
	public Tile[][] tiles;
	/**
	 * Set only by the 3x3 builder, so it stays null on the larger boards.
	 */
	private Sprite sprGameBoardGrid;
	private TiledSprite sprCrossIcon;
	private TiledSprite sprNoughtIcon;
	/**
	 * Created only for the 3x3 board and null otherwise, which is why disposeScene and
	 * onNewSelected check it before use.
	 */
	public WinLine winLine;
	/**
	 * This and rectBoardDividers exist only on the 6x6 and 8x8 boards; there the tiles and
	 * dividers are its children, positioned in its local coordinates.
	 */
	private Rectangle rectBoardBkg;
	private Rectangle[] rectBoardDividers;
	/**
	 * Overlay that stays hidden except while showMsg's animation is running.
	 */
	private Rectangle rectMsg;
	private Text txtMsg;
	private SpriteBackground menuBackgroundSprite;

	@Override
	public void createScene() {
		Debug.i("GameScene createScene");
		// Recentres the camera on the layout centre also used for the background sprite, and stops
		// it chasing any entity set by an earlier scene.
		camera.setCenter(240.0f, 400.0f);
		camera.setChaseEntity(null);
		SoundManager.GetInstance().playBgrMusic(true);
		// The logic has to exist before initGUI, since the tile constructors take gameLogic.
		if (Settings.GetInstance().isOnePlayerMode()) {
			gameLogic = new OnePlayerGameLogic(this);
		} else {
			gameLogic = new MultiPlayerGameLogic(this);
		}
		initGUI();
		// Runs only after initGUI, because a new round works on tiles and score texts that must
		// already be built.
		gameLogic.newRound(true);
		((GameActivity)activity).showAd();
		FullScreenAd.getInstance().loadAd();
	}

	@Override
	public void onBackKeyPressed() {
		SoundManager.GetInstance().playBtnClicked();
		onMenuSelected();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene() {
        Debug.i("dispose GameScene");
	    ((GameActivity)activity).runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // winLine and sprGameBoardGrid are non-null only on the 3x3 board.
                    if (winLine != null) {
                        winLine.detachSelf();
                        winLine.dispose();
                    }
                    txtBack.detachSelf();
                    txtBack.dispose();
                    txtNew.detachSelf();
                    txtNew.dispose();
                    rectBottomPanel.detachSelf();
                    rectBottomPanel.dispose();
                    if (sprGameBoardGrid != null) {
                        sprGameBoardGrid.detachSelf();
                        sprGameBoardGrid.dispose();
                    }
                    txtVs.detachSelf();
                    txtVs.dispose();
                    txtMsg.detachSelf();
                    txtMsg.dispose();
                    rectMsg.detachSelf();
                    rectMsg.dispose();
                    sprCrossIcon.detachSelf();
                    sprCrossIcon.dispose();
                    sprNoughtIcon.detachSelf();
                    sprNoughtIcon.dispose();
                    txtScoreNought.detachSelf();
                    txtScoreNought.dispose();
                    txtScoreCross.detachSelf();
                    txtScoreCross.dispose();
                    txtScoreTie.detachSelf();
                    txtScoreTie.dispose();
                    rectScore.detachSelf();
                    rectScore.dispose();
                    if (txtCompDoingTurn != null) {
                        txtCompDoingTurn.detachSelf();
                        txtCompDoingTurn.dispose();
                    }
                    // Dividers and the board background exist only on the 6x6 and 8x8 boards.
                    if (rectBoardDividers != null) {
                        for (int i = 0; i < rectBoardDividers.length; i++) {
                            rectBoardDividers[i].detachSelf();
                            rectBoardDividers[i].dispose();
                        }
                    }
                    if (rectBoardBkg != null) {
                        rectBoardBkg.detachSelf();
                        rectBoardBkg.dispose();
                    }
                    // Tiles on the larger boards are children of rectBoardBkg, which was already
                    // detached above, but each tile is still disposed on its own.
                    for (int r = 0; r < GameLogic.ROWS; r++) {
                        for (int c = 0; c < GameLogic.COLS; c++) {
                            tiles[r][c].detachSelf();
                            tiles[r][c].dispose();
                        }
                    }
                    // The scene itself is released last, after all of its children.
                    GameScene.this.detachSelf();
                    GameScene.this.dispose();
                } catch (NullPointerException e) {
                    Debug.e(e);
                } catch (IDisposable.AlreadyDisposedException e) {
                    Debug.e(e);
                }
            }
        });
	}

	public void onGameResume() {
		Debug.i("GameScene, GameScene onGameResume");
		SoundManager.GetInstance().resumeMusic();
	}
	
	/**
	 * Pauses the music before the menu scene loads; the full-screen ad is shown only when the
	 * exit-ad setting is on.
	 */
	public void onMenuSelected() {
		Debug.i("GameScene, onMenuSelected");
		SoundManager.GetInstance().pauseMusic();
		SceneManager.GetInstance().loadMenuScene(engine);
		if (Settings.GetInstance().isShowFullScreenAdOnExit()) {
			FullScreenAd.getInstance().showAd();
		}
	}
	
	public void onGamePause() {
		Debug.i("GameScene, onGamePause");
		SoundManager.GetInstance().pauseMusic();
	}
	
	/**
	 * Children are attached in this order, so later ones draw on top: board, then score, then
	 * buttons, then the message overlay and the computer-turn text above all of them.
	 * loadGameColors runs first because every colour below is read from gd's colour arrays.
	 */
	private void initGUI() {

		Settings.GameStyle styleSetting = Settings.GetInstance().getGameStyle();
		GameDesignFactory gdFactory = new GameDesignFactory();
		GameDesign gd = gdFactory.getGameStyle(styleSetting);
		gd.loadGameColors();
		
		// Background image
		if (resourcesManager.backgroundTexture.getWidth() == Ratio.CAMERA_WIDTH) {
			menuBackgroundSprite = new SpriteBackground(
					new Sprite(240.0f, 400.0f, 
							Ratio.CAMERA_WIDTH, Ratio.CAMERA_HEIGHT,
							resourcesManager.backgroundTexture, vertexBufferObjectManager));
		} else {	// repeat background
			menuBackgroundSprite = new RepeatingSpriteBackground(Ratio.CAMERA_WIDTH, Ratio.CAMERA_HEIGHT,
					resourcesManager.backgroundTexture, 1.0f, vertexBufferObjectManager);
		}
		setBackground(menuBackgroundSprite);
		setBackgroundEnabled(true);
		
		// Any unrecognised board value falls back to the 3x3 layout.
		switch (Settings.GetInstance().getGameBoard()) {
		case BOARD_3x3:
			initGameBoard3x3GUI(gd);
			break;
		case BOARD_6x6:
			initGameBoard6x6GUI(gd);
			break;
		case BOARD_8x8:
			initGameBoard8x8GUI(gd);
			break;
		default:
			initGameBoard3x3GUI(gd);
			break;
		} // switch
		
		// Score initialization
		initScoreGUI(gd);
		
		// Buttons on bottom panel
		initBtns(gd);
		
		// Message
		rectMsg = new Rectangle(240, 520,
				Ratio.GetInstance().GAME_RECT_MSG_W, Ratio.GetInstance().GAME_RECT_MSG_H, vertexBufferObjectManager);
		rectMsg.setAlpha(Ratio.GetInstance().GAME_RECT_MSG_ALPHA);
		rectMsg.setColor(Color.BLACK);
		attachChild(rectMsg);

		// The capacity of 54 characters caps how long a message showMsg can later show.
		txtMsg = new Text(0, 0, gd.getGameMsgFont(), activity.getString(R.string.game_tie), 54, vertexBufferObjectManager);
		txtMsg.setColor(gd.COLOR_GAME_MSG_COLOR[0], gd.COLOR_GAME_MSG_COLOR[1], gd.COLOR_GAME_MSG_COLOR[2]);
		txtMsg.setScale(Ratio.GetInstance().getGameMsgTxtScale());
		rectMsg.attachChild(txtMsg);
		// Coordinates are local to rectMsg, so half its width and height place the text at its
		// centre.
		txtMsg.setPosition(rectMsg.getWidth() / 2, rectMsg.getHeight() / 2);
		rectMsg.setVisible(false);

		// Comp turn message
		txtCompDoingTurn = new Text(240, 780, 
				gd.getGameMsgFont(), activity.getString(R.string.game_comp_doing_turn), vertexBufferObjectManager);
		txtCompDoingTurn.setColor(gd.COLOR_GAME_MSG_COMP_TURN[0], gd.COLOR_GAME_MSG_COMP_TURN[1], 
				gd.COLOR_GAME_MSG_COMP_TURN[2]);
		txtCompDoingTurn.setScale(Ratio.GetInstance().GAME_TXT_MSG_COMP_DOING_TURN);
		txtCompDoingTurn.setVisible(false);
		attachChild(txtCompDoingTurn);
		
	}
	
	/**
	 * The panel is 151 high and centred at y 75, so it covers the bottom strip of the view. Both
	 * buttons are its children, and their coordinates are local to it.
	 */
	private void initBtns(GameDesign gd) {
		
		rectBottomPanel = new Rectangle(240, 
				75, 
				Ratio.CAMERA_WIDTH,
				151, 
				vertexBufferObjectManager);
		rectBottomPanel.setColor(Color.BLACK);
		rectBottomPanel.setAlpha(Ratio.GetInstance().GAME_RECT_BOTTOM_ALPHA);
		attachChild(rectBottomPanel);

		// left btn
		final int leftBtnX = Ratio.GetInstance().getGameBtnPadding();
		// 151 / 2 + 12 = 87.5, which the int cast truncates to 87.
		final int btnsY = (int)(rectBottomPanel.getHeight() / 2 + 12);

		txtBack = new Text(leftBtnX, btnsY, gd.getGameBtnFont(), activity.getString(R.string.game_back), vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Only the finger-up event counts as a click; down and move events return false,
				// so they are not consumed.
				boolean b = false;
				if (pSceneTouchEvent.isActionUp()) {
					b = true;
					// The button grows by 0.1 over 0.05 s and shrinks back over 0.05 s; the
					// modifier unregisters itself once it finishes.
					final float btnScale = Ratio.GetInstance().getGameBtnScale();
					final float scaleValue = btnScale + 0.1f;
					final SequenceEntityModifier m = new SequenceEntityModifier(
							new ScaleModifier(0.05f, btnScale, scaleValue),
							new ScaleModifier(0.05f, scaleValue, btnScale));
					m.setAutoUnregisterWhenFinished(true);
					txtBack.registerEntityModifier(m);
					SoundManager.GetInstance().playBtnClicked();
					onMenuSelected();
				}
				return b;
			}
		};
		txtBack.setScale(Ratio.GetInstance().getGameBtnScale());
		txtBack.setColor(gd.COLOR_GAME_BACK[0], gd.COLOR_GAME_BACK[1], gd.COLOR_GAME_BACK[2]);
		rectBottomPanel.attachChild(txtBack);
		registerTouchArea(txtBack);
		// Entities are positioned by their centre, so adding half the width puts the left edge at
		// the padding. The y value is likewise raised by half the height.
		txtBack.setPosition(leftBtnX + txtBack.getWidth()/2, btnsY+txtBack.getHeight()/2);
		
		// right btn
		final int rightBtnX = 472;

		txtNew = new Text(rightBtnX, btnsY, gd.getGameBtnFont(), activity.getString(R.string.game_new), vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Same pulse-and-sound handling as Back, but it starts a new round instead of
				// leaving the scene.
				boolean b = false;
				if (pSceneTouchEvent.isActionUp()) {
					b = true;
					final float btnScale = Ratio.GetInstance().getGameBtnScale();
					final float scaleValue = btnScale + 0.1f;
					final SequenceEntityModifier m = new SequenceEntityModifier(
							new ScaleModifier(0.05f, btnScale, scaleValue),
							new ScaleModifier(0.05f, scaleValue, btnScale));
					m.setAutoUnregisterWhenFinished(true);
					txtNew.registerEntityModifier(m);
					SoundManager.GetInstance().playBtnClicked();
					onNewSelected();
				}
				return b;
			}
		};
		txtNew.setScale(Ratio.GetInstance().getGameBtnScale());
		txtNew.setColor(gd.COLOR_GAME_NEW[0], gd.COLOR_GAME_NEW[1], gd.COLOR_GAME_NEW[2]);
		rectBottomPanel.attachChild(txtNew);
		registerTouchArea(txtNew);
		// Subtracting half the width puts the text's right edge at x 472.
		txtNew.setPosition(rightBtnX - txtNew.getWidth()/2, btnsY+txtNew.getHeight()/2);
		// The light style replaces the translucent black set earlier with opaque white.
		if (gd.isLightStyle()) {
			rectBottomPanel.setColor(Color.WHITE);
			rectBottomPanel.setAlpha(1f);
		}
	}

	/**
	 * rectScore has alpha 0, so it serves only as an invisible frame. The cross icon and its score
	 * sit 19 px from its left edge, the tie count sits in the middle under "VS", and the nought
	 * icon and its score sit 19 px from the right edge.
	 */
	private void initScoreGUI(GameDesign gd) {

		rectScore = new Rectangle(240, 231,
				Ratio.GetInstance().GAME_RECT_SCORE_W, Ratio.GetInstance().GAME_RECT_SCORE_H, vertexBufferObjectManager);
		rectScore.setColor(Color.BLACK);
		rectScore.setAlpha(0.0f);
		attachChild(rectScore);
		
		int numsDeltaY = (int)(rectScore.getHeight() / 2);
		sprCrossIcon = new TiledSprite(19, numsDeltaY,
				Ratio.GetInstance().GAME_XO_SCORE_ICON_SIZE, Ratio.GetInstance().GAME_XO_SCORE_ICON_SIZE,
				resourcesManager.getCrossNoughtTexture(), vertexBufferObjectManager);
		// Tile 0 of the shared cross/nought texture is used for the cross and tile 1 for the
		// nought.
		sprCrossIcon.setCurrentTileIndex(0);
		rectScore.attachChild(sprCrossIcon);
		// The icons never change, so the engine skips updating them.
		sprCrossIcon.setIgnoreUpdate(true);

		// The capacity of 4 characters limits each score display to four digits.
		txtScoreCross = new Text(19, 0, gd.getGameNumFont(),
				"0", 4, vertexBufferObjectManager);
		txtScoreCross.setColor(gd.COLOR_GAME_CROSS_SCORE[0], gd.COLOR_GAME_CROSS_SCORE[1], gd.COLOR_GAME_CROSS_SCORE[2]);
		txtScoreCross.setScale(Ratio.GetInstance().GAME_TXT_SCORE_SCALE);
		rectScore.attachChild(txtScoreCross);
		// A y of half its own height puts the text's bottom edge on the rectangle's bottom edge at
		// local y 0.
		txtScoreCross.setPosition(19, txtScoreCross.getHeight()/2);

		int vsXDelta = (int)(rectScore.getWidth() / 2);
		int vsYDelta = (int)(rectScore.getHeight() / 2);
		
		txtVs = new Text(vsXDelta, vsYDelta, resourcesManager.fontQarmicSans, "VS", vertexBufferObjectManager);
		txtVs.setColor(gd.COLOR_GAME_VS[0], gd.COLOR_GAME_VS[1], gd.COLOR_GAME_VS[2]);
		txtVs.setScale(Ratio.GetInstance().GAME_TXT_VS_SCALE);
		rectScore.attachChild(txtVs);

		txtScoreTie = new Text(vsXDelta, 0, gd.getGameNumFont(), "0", 4, vertexBufferObjectManager);
		txtScoreTie.setColor(gd.COLOR_GAME_TIE_SCORE[0], gd.COLOR_GAME_TIE_SCORE[1], gd.COLOR_GAME_TIE_SCORE[2]);
		txtScoreTie.setScale(Ratio.GetInstance().GAME_TXT_SCORE_SCALE);
		rectScore.attachChild(txtScoreTie);
		txtScoreTie.setPosition(vsXDelta, txtScoreTie.getHeight()/2);

		sprNoughtIcon = new TiledSprite((int)(rectScore.getWidth() - 19), numsDeltaY,
				Ratio.GetInstance().GAME_XO_SCORE_ICON_SIZE, Ratio.GetInstance().GAME_XO_SCORE_ICON_SIZE,
				resourcesManager.getCrossNoughtTexture(), vertexBufferObjectManager);
		sprNoughtIcon.setCurrentTileIndex(1);
		rectScore.attachChild(sprNoughtIcon);
		sprNoughtIcon.setIgnoreUpdate(true);

		txtScoreNought = new Text((int)(rectScore.getWidth() - 19), 0,
				gd.getGameNumFont(), "0", 4, vertexBufferObjectManager);
		txtScoreNought.setColor(gd.COLOR_GAME_NOUGHT_SCORE[0], gd.COLOR_GAME_NOUGHT_SCORE[1], gd.COLOR_GAME_NOUGHT_SCORE[2]);
		txtScoreNought.setScale(Ratio.GetInstance().GAME_TXT_SCORE_SCALE);
		rectScore.attachChild(txtScoreNought);
		txtScoreNought.setPosition((int)(rectScore.getWidth() - 19), 
				txtScoreNought.getHeight()/2);

	}
	
	/**
	 * Turns touch handling on or off for every tile at once.
	 */
	public void setTouchGameBoard(boolean isTouched) {
		for (int r=0; r<GameLogic.ROWS; r++) {
		 for (int c=0; c<GameLogic.COLS; c++) {
			tiles[r][c].setTouch(isTouched);
		 }
		}
	}

	/**
	 * The tile centres step 160 apart: x takes 80, 240 and 400, and y takes 680, 520 and 360. Row
	 * 0 is therefore the top row, and the centre tile lies at 240,520, the same point as the grid
	 * sprite and the win line.
	 */
	private void initGameBoard3x3GUI(GameDesign gd) {
		sprGameBoardGrid = new Sprite(
				240, 520,
				Ratio.CAMERA_WIDTH, Ratio.GetInstance().GAME_BOARD_H, 
				resourcesManager.gameBoardTexture, vertexBufferObjectManager);
		attachChild(sprGameBoardGrid);

		tiles = new Tile[3][3];
		int x = 80;
		int y = 680;
		for (int r=0; r<3; r++) {
			x = 80;
			for (int c=0; c<3; c++) {
				tiles[r][c] = new Tile(gameLogic, r, c, x, y, 
						Ratio.GetInstance().GAME_TILE_SIZE, Ratio.GetInstance().GAME_TILE_SIZE,
						resourcesManager.getCrossNoughtTexture(), vertexBufferObjectManager);
				attachChild(tiles[r][c]);
				registerTouchArea(tiles[r][c]);
				x += 160;
			}
			y -= 160;
		}
		
		winLine = new WinLine(
				240, 520,
				Ratio.GetInstance().GAME_WIN_W, Ratio.GetInstance().GAME_WIN_H,
				resourcesManager.gameWinLineTexture, vertexBufferObjectManager);
		attachChild(winLine);
		winLine.setVisible(false);
	}
	
	/**
	 * Tiles start at local 39,429 and move right and down by GAME_XO_6x6_SIZE, so row 0 is the top
	 * row.
	 */
	private void initGameBoard6x6GUI(GameDesign gd) {
		
		rectBoardBkg = new Rectangle(
				240.0f, 520,
				Ratio.GetInstance().GAME_BIG_BOARD_SIZE, Ratio.GetInstance().GAME_BIG_BOARD_SIZE, 
				vertexBufferObjectManager);
		rectBoardBkg.setColor(gd.COLOR_GAME_BIG_BOARD_BKG[0], gd.COLOR_GAME_BIG_BOARD_BKG[1], gd.COLOR_GAME_BIG_BOARD_BKG[2]);
		rectBoardBkg.setAlpha(Ratio.GetInstance().GAME_BIG_BOARD_ALPHA);
		attachChild(rectBoardBkg);
		
		tiles = new Tile[6][6];
		int x = 39;
		int y = 429;

		for (int r=0; r<6; r++) {
			x = 39;
			for (int c=0; c<6; c++) {
				tiles[r][c] = new Tile(gameLogic, r, c, x, y, 
						Ratio.GetInstance().GAME_XO_6x6_SIZE, Ratio.GetInstance().GAME_XO_6x6_SIZE,
						resourcesManager.getCrossNoughtTexture(), vertexBufferObjectManager);
				rectBoardBkg.attachChild(tiles[r][c]);
				registerTouchArea(tiles[r][c]);
				x += Ratio.GetInstance().GAME_XO_6x6_SIZE;
			}
			y -= Ratio.GetInstance().GAME_XO_6x6_SIZE;
		}
		
		// Dividers
		x = 0;
		y = (int)(rectBoardBkg.getHeight() / 2);
		// Indices 0 to 4 hold the vertical lines and 5 to 9 the horizontal ones.
		rectBoardDividers = new Rectangle[10];
		for (int i=0; i<5; i++) {
			x += Ratio.GetInstance().GAME_XO_6x6_SIZE;
			rectBoardDividers[i] = new Rectangle(x, y, 2.0f,
					Ratio.GetInstance().GAME_BIG_BOARD_SIZE, vertexBufferObjectManager);
			rectBoardDividers[i].setColor(gd.COLOR_GAME_BIG_BOARD_DIVIDER[0], gd.COLOR_GAME_BIG_BOARD_DIVIDER[1], 
					gd.COLOR_GAME_BIG_BOARD_DIVIDER[2]);
			rectBoardDividers[i].setAlpha(Ratio.GetInstance().GAME_BIG_BOARD_DIVIDER_ALPHA);
			rectBoardBkg.attachChild(rectBoardDividers[i]);
		}
		// Horizontal dividers are centred across the board at y = k * GAME_XO_6x6_SIZE for k = 1
		// to 5.
		x = (int)(rectBoardBkg.getWidth() / 2);
		y = 0;
		for (int i=5; i<10; i++) {
			 y += Ratio.GetInstance().GAME_XO_6x6_SIZE;
			 rectBoardDividers[i] = new Rectangle(x, y, Ratio.GetInstance().GAME_BIG_BOARD_SIZE, 
					 2.0f, vertexBufferObjectManager);
			 rectBoardDividers[i].setColor(gd.COLOR_GAME_BIG_BOARD_DIVIDER[0], gd.COLOR_GAME_BIG_BOARD_DIVIDER[1], 
						gd.COLOR_GAME_BIG_BOARD_DIVIDER[2]);
			rectBoardDividers[i].setAlpha(Ratio.GetInstance().GAME_BIG_BOARD_DIVIDER_ALPHA);
			rectBoardBkg.attachChild(rectBoardDividers[i]);
		}
		
	}
	
	/**
	 * Each tile is centred in its cell: with a board size of 480, step is 60, x runs 30, 90 up to
	 * 450, and y runs from 450 for row 0 down to 30 for row 7.
	 */
	private void initGameBoard8x8GUI(GameDesign gd) {
		
		rectBoardBkg = new Rectangle(
				240.0f, 520,
				Ratio.GetInstance().GAME_BIG_BOARD_SIZE, Ratio.GetInstance().GAME_BIG_BOARD_SIZE, 
				vertexBufferObjectManager);
		rectBoardBkg.setColor(gd.COLOR_GAME_BIG_BOARD_BKG[0], gd.COLOR_GAME_BIG_BOARD_BKG[1], gd.COLOR_GAME_BIG_BOARD_BKG[2]);
		rectBoardBkg.setAlpha(Ratio.GetInstance().GAME_BIG_BOARD_ALPHA);
		attachChild(rectBoardBkg);
		
		tiles = new Tile[8][8];
		// cell size of the 8x8 board
		float step = Ratio.GetInstance().GAME_BIG_BOARD_SIZE / 8.0f;
		float x = step / 2;
		float y = Ratio.GetInstance().GAME_BIG_BOARD_SIZE - step / 2;

		for (int r=0; r<8; r++) {
			x = step / 2;
			for (int c=0; c<8; c++) {
				tiles[r][c] = new Tile(gameLogic, r, c, x, y, 
						Ratio.GetInstance().GAME_XO_8x8_SIZE, Ratio.GetInstance().GAME_XO_8x8_SIZE,
						resourcesManager.getCrossNoughtTexture(), vertexBufferObjectManager);
				rectBoardBkg.attachChild(tiles[r][c]);
				registerTouchArea(tiles[r][c]);
				x += step;
			}
			y -= step;
		}
		
		// Dividers
		x = 0;
		y = rectBoardBkg.getHeight() / 2;
		// Indices 0 to 6 hold the vertical lines at x = step to 7 * step, and indices 7 to 13 hold
		// the horizontal lines at the same spacing along y.
		rectBoardDividers = new Rectangle[14];
		for (int i=0; i<7; i++) {
			x += step;
			rectBoardDividers[i] = new Rectangle(x, y, 2.0f,
					Ratio.GetInstance().GAME_BIG_BOARD_SIZE, vertexBufferObjectManager);
			rectBoardDividers[i].setColor(gd.COLOR_GAME_BIG_BOARD_DIVIDER[0], gd.COLOR_GAME_BIG_BOARD_DIVIDER[1], 
					gd.COLOR_GAME_BIG_BOARD_DIVIDER[2]);
			rectBoardDividers[i].setAlpha(Ratio.GetInstance().GAME_BIG_BOARD_DIVIDER_ALPHA);
			rectBoardBkg.attachChild(rectBoardDividers[i]);
		}
		x = rectBoardBkg.getWidth() / 2;
		y = 0;
		for (int i=7; i<14; i++) {
			 y += step;
			 rectBoardDividers[i] = new Rectangle(x, y, Ratio.GetInstance().GAME_BIG_BOARD_SIZE, 
					 2.0f, vertexBufferObjectManager);
			 rectBoardDividers[i].setColor(gd.COLOR_GAME_BIG_BOARD_DIVIDER[0], gd.COLOR_GAME_BIG_BOARD_DIVIDER[1], 
						gd.COLOR_GAME_BIG_BOARD_DIVIDER[2]);
			rectBoardDividers[i].setAlpha(Ratio.GetInstance().GAME_BIG_BOARD_DIVIDER_ALPHA);
			rectBoardBkg.attachChild(rectBoardDividers[i]);
		}
	}

	public void setTouchScene(boolean isTouched) {
	}
	
	private void onPauseClicked() {
		Debug.i("GameScene, pause btn clicked");
	}
	
	/**
	 * On 3x3 an unfinished round cannot be restarted; the player only gets a message, and the win
	 * line is reset only when a new round actually starts. On the larger boards, leaving an
	 * unfinished round credits the opponent's score and refreshes the score display before the new
	 * round.
	 */
	private void onNewSelected() {
		Debug.i("GameScene, onNewSelected");
		if (Settings.GetInstance().getGameBoard() == Settings.GameBoard.BOARD_3x3) {
			if (!gameLogic.isRoundOverFinally()) {
				showMsg(activity.getString(R.string.game_finish_round));
			} else {
				if (winLine != null) {
					winLine.reset();
				}
				gameLogic.newRound(false);
			}
		} else {
			// BOARD_6x6 , BOARD_8x8 
			if (!gameLogic.isRoundOverFinally()) {
				gameLogic.opponentScoreUp();
				gameLogic.updateScoreGUI();
				gameLogic.newRound(false);
			} else {
				gameLogic.newRound(false);
			}
		}
	}
	
	/**
	 * The overlay scales from 0 to 1 over 0.2 s, stays for 1 s, then fades out over 0.1 s, about
	 * 1.3 s in all. The two overridden hooks show it at the start and hide it at the end.
	 */
	public synchronized void showMsg(String msg) {
		try {
			// Alpha is restored first because the previous message's fade-out left it at 0.
			rectMsg.setAlpha(Ratio.GetInstance().GAME_RECT_MSG_ALPHA);
			final SequenceEntityModifier m = new SequenceEntityModifier(
					new ScaleModifier(0.2f, 0, 1.0f),
					new DelayModifier(1.0f),
					new FadeOutModifier(0.1f)) {
				// called when the sequence finishes: hide the message
				@Override
				protected void onModifierFinished(IEntity pItem) {
					rectMsg.setVisible(false);
					super.onModifierFinished(pItem);
				}
				// called when the sequence starts: show the message
				@Override
				protected void onModifierStarted(IEntity pItem) {
					rectMsg.setVisible(true);
					super.onModifierStarted(pItem);
				}
			};
			m.setAutoUnregisterWhenFinished(true);
			// Text longer than the 54-character capacity set in initGUI makes setText throw, and
			// the catch below only logs that.
			txtMsg.setText(msg);
			rectMsg.registerEntityModifier(m);
		} catch (Exception e) {
			Debug.e(e);
		}
	}

}
