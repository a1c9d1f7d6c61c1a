/*
 * Holds the user's game choices and counters in one process-wide singleton and stores them in a
 * private SharedPreferences file. load reads each stored value through the activity held by
 * ResourcesManager and applies the sound mode to SoundManager. save writes the values back, with
 * enums stored by name. If save runs before load, the default field values overwrite what was
 * stored. The rate-me and exit-ad decisions combine stored counters with state set during play.
 */
package com.lanlevio.tictac.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanlevio.tictac.manager.ResourcesManager;
import com.lanlevio.tictac.manager.SoundManager;
import com.lanlevio.tictac.start.GameActivity;

import java.util.Locale;

import org.andengine.util.debug.Debug;

public final class Settings {

	public static int FPS = 60;

	// settings
	private final String SETTINGS_FILE = "TicTacToe_Classic_Settings";
	public static enum GameBoard {
		BOARD_3x3, BOARD_6x6, BOARD_8x8
	};

	public static enum PlayMode {
		ONE_PLAYER, MULTI_PLAYER
	};

	public static enum Side {
		CROSS, NOUGHT
	};

	public static enum XO_Set {
		SET_1, SET_2, SET_3
	};

	public final float SPLASH_SCREEN_TIME = 4.00f;
	public final float LOADING_SCREEN_TIME = 2.00f;

	private GameStyle gameStyle = GameStyle.CLASSIC;
	private GameBoard gameBoard = GameBoard.BOARD_3x3;
	private FirstStep firstStep = FirstStep.XO;
	private Difficulty difficulty = Difficulty.EASY;
	private Side side = Side.CROSS;
	private XO_Set xo_Set = XO_Set.SET_3;

	private int backgroundIndex = 0;
	/**
	 * The background index runs from 0 to 28 and wraps around in both directions.
	 */
	private final int BGR_COUNT = 29;

	// game mode
	private PlayMode playMode = PlayMode.ONE_PLAYER;

	private boolean isShowRateMeDialogOnExit = true;
	/**
	 * Public and not persisted. No method here sets it, yet it gates the rate-me dialog.
	 */
	public boolean isUserWon = false;

	/**
	 * load adds one to the stored count. The rate-me dialog needs at least 5, and the exit ad
	 * needs more than 1.
	 */
	private int gameOpenCount = 0;
	private final int MIN_GAME_OPENNING_COUNT = 5;

	/**
	 * Kept only in memory, so it starts at 0 whenever the singleton is created. FullScreenAd's
	 * close callback increments it.
	 */
	private int countAdViews = 0;

	private boolean isRussian = false;

	public enum FirstStep {
		X, O, XO
		
	}

	public enum Difficulty {
		EASY, MEDIUM, EXPERT		
	}

	public enum GameStyle {
		CLASSIC		
	}
	
	
	private Settings() {
		
		// Uses contains rather than equals, so any language code that contains "ru" counts as
		// Russian.
		if (Locale.getDefault().getLanguage().contains("ru")) {
			isRussian = true;
		} else {
			isRussian = false;
		}		
	}

	/**
	 * Created eagerly when the class loads, which also runs the locale check in the constructor.
	 */
	private static Settings instance = new Settings();

	public static Settings GetInstance() {
		return instance;
	}

	// load-save
	public void load() {
		SharedPreferences prefs = ResourcesManager.GetInstance().activity
				.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE);
		backgroundIndex = prefs.getInt("backgroundIndex", 0);

		// Any stored side other than CROSS's name, including an unrecognised string, becomes
		// NOUGHT.
		if (prefs.getString("side", Side.CROSS.toString()).equals(
				Side.CROSS.toString())) {
			side = Side.CROSS;
		} else {
			side = Side.NOUGHT;
		}

		// A missing key returns "EASY" and matches the first test. An unrecognised string fails
		// every test and also ends as EASY.
		if (prefs.getString("difficulty", Difficulty.EASY.toString()).equals(
				Difficulty.EASY.toString())) {
			difficulty = Difficulty.EASY;

		} else if (prefs.getString("difficulty",
				Difficulty.MEDIUM.toString()).equals(Difficulty.MEDIUM.toString())) {
			difficulty = Difficulty.MEDIUM;

		} else if (prefs.getString("difficulty",
				Difficulty.EXPERT.toString()).equals(
				Difficulty.EXPERT.toString())) {
			difficulty = Difficulty.EXPERT;
		} else {
			difficulty = Difficulty.EASY;
		}

		// A missing key returns "XO", which fails the X test and matches the second. Unrecognised
		// strings also end as XO.
		if (prefs.getString("firstStep", FirstStep.XO.toString()).equals(
				FirstStep.X.toString())) {
			firstStep = FirstStep.X;
		} else if (prefs.getString("firstStep", FirstStep.XO.toString())
				.equals(FirstStep.XO.toString())) {
			firstStep = FirstStep.XO;
		} else if (prefs.getString("firstStep", FirstStep.O.toString()).equals(
				FirstStep.O.toString())) {
			firstStep = FirstStep.O;
		} else {
			firstStep = FirstStep.XO;
		}

		if (prefs.getString("gameBoard", GameBoard.BOARD_3x3.toString())
				.equals(GameBoard.BOARD_3x3.toString())) {
			gameBoard = GameBoard.BOARD_3x3;
		} else if (prefs.getString("gameBoard", GameBoard.BOARD_3x3.toString())
				.equals(GameBoard.BOARD_6x6.toString())) {
			gameBoard = GameBoard.BOARD_6x6;

		} else if (prefs.getString("gameBoard", GameBoard.BOARD_8x8.toString())
				.equals(GameBoard.BOARD_8x8.toString())) {
			gameBoard = GameBoard.BOARD_8x8;
		} else {
			gameBoard = GameBoard.BOARD_3x3;
		}

		if (prefs.getString("xo_Set", XO_Set.SET_3.toString()).equals(
				XO_Set.SET_3.toString())) {
			xo_Set = XO_Set.SET_3;
		} else if (prefs.getString("xo_Set", XO_Set.SET_2.toString()).equals(
				XO_Set.SET_2.toString())) {
			xo_Set = XO_Set.SET_2;
		} else if (prefs.getString("xo_Set", XO_Set.SET_1.toString()).equals(
				XO_Set.SET_1.toString())) {
			xo_Set = XO_Set.SET_1;
		} else {
			xo_Set = XO_Set.SET_3;
		}

		// An unrecognised sound string matches no branch, which leaves soundMode and the
		// SoundManager flags unchanged. Each branch sets both flags so that SoundManager matches
		// the loaded mode.
		if (prefs.getString("soundMode", SoundMode.ON_ON.toString()).equals(
				SoundMode.ON_ON.toString())) {
			soundMode = SoundMode.ON_ON;
			SoundManager.GetInstance().setSoundEnable(true);
			SoundManager.GetInstance().setMusicEnable(true);

		} else if (prefs.getString("soundMode", SoundMode.ON_OFF.toString())
				.equals(SoundMode.ON_OFF.toString())) {
			soundMode = SoundMode.ON_OFF;
			SoundManager.GetInstance().setSoundEnable(true);
			SoundManager.GetInstance().setMusicEnable(false);

		} else if (prefs.getString("soundMode", SoundMode.OFF_OFF.toString())
				.equals(SoundMode.OFF_OFF.toString())) {
			soundMode = SoundMode.OFF_OFF;
			SoundManager.GetInstance().setSoundEnable(false);
			SoundManager.GetInstance().setMusicEnable(false);
		}

		isShowRateMeDialogOnExit = prefs.getBoolean(
				"isShowRateMeDialogOnExit", true);
		gameOpenCount = prefs.getInt("gameOpenCount", 0);
		// Incremented after reading, so the in-memory count includes the current run. It reaches
		// storage only when save is called.
		gameOpenCount++;
	}

	public void save() {
		try {
			SharedPreferences prefs = ResourcesManager.GetInstance().activity
					.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = prefs.edit();

			edit.putBoolean("isShowRateMeDialogOnExit",
					isShowRateMeDialogOnExit);

			edit.putString("side", side.toString());
			edit.putString("difficulty", difficulty.toString());
			edit.putString("firstStep", firstStep.toString());
			edit.putString("gameBoard", gameBoard.toString());
			edit.putString("xo_Set", xo_Set.toString());

			edit.putInt("backgroundIndex", backgroundIndex);

			edit.putString("soundMode", soundMode.toString());

			edit.putInt("gameOpenCount", gameOpenCount);

			// commit writes the preferences synchronously on the calling thread.
			edit.commit();
		} catch (Exception e) {			
			Debug.e(e);
		}
	}

	/**
	 * Wraps forward: from 28 (BGR_COUNT - 1) it goes back to 0.
	 */
	public void upBackgroundIndex() {
		if (backgroundIndex < BGR_COUNT - 1) {
			backgroundIndex++;
		} else {
			backgroundIndex = 0;
		}
	}

	/**
	 * Wraps backward: from 0 it goes to 28.
	 */
	public void downBackgroundIndex() {
		if (backgroundIndex > 0) {
			backgroundIndex--;
		} else {
			backgroundIndex = BGR_COUNT - 1;
		}
	}

	// get/set
	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	public Difficulty getDifficulty() {
		return difficulty;
	}

	public void setFirstStep(FirstStep firstStep) {
		this.firstStep = firstStep;
	}

	public FirstStep getFirstStep() {
		return firstStep;
	}

	public void setGameBoard(GameBoard gameBoard) {
		this.gameBoard = gameBoard;
	}

	public GameBoard getGameBoard() {
		return gameBoard;
	}

	public void setGameStyle(GameStyle gameStyle) {
		this.gameStyle = gameStyle;
	}

	public GameStyle getGameStyle() {
		return gameStyle;
	}

	/**
	 * Has a side effect: when it returns true it clears the flag. The dialog is then offered at
	 * most once, until setShowRateMeDialogOnExit sets the flag again, or until load restores the
	 * stored true if save has not run. Example: gameOpenCount 5, flag true and isUserWon true
	 * returns true. With isUserWon false it returns false and keeps the flag.
	 */
	public boolean isShowRateMeDialogOnExit() {
		if (isShowRateMeDialogOnExit && gameOpenCount >= MIN_GAME_OPENNING_COUNT) {
			if (isUserWon) {
				isShowRateMeDialogOnExit = false;
				return true;
			}
		}
		return false;
	}

	public void setShowRateMeDialogOnExit(boolean isShowRateMeDialogOnExit) {
		this.isShowRateMeDialogOnExit = isShowRateMeDialogOnExit;
	}

	// play mode
	public void setPlayMode(PlayMode playMode) {
		this.playMode = playMode;
	}

	public PlayMode getPlayMode() {
		return playMode;
	}

	public boolean isOnePlayerMode() {
		return playMode == PlayMode.ONE_PLAYER;
	}

	// Sound Mode
	public static enum SoundMode {
		ON_ON, ON_OFF, OFF_OFF
	};

	private SoundMode soundMode = SoundMode.ON_ON;

	/**
	 * Cycles ON_ON, then ON_OFF, then OFF_OFF and back to ON_ON, pushing both flags to
	 * SoundManager at each step. In each mode name, the first part matches the sound flag and the
	 * second matches the music flag.
	 */
	public void onSoundSelect() {

		switch (soundMode) {
		case ON_ON:
			soundMode = SoundMode.ON_OFF;
			SoundManager.GetInstance().setSoundEnable(true);
			SoundManager.GetInstance().setMusicEnable(false);
			break;
		case ON_OFF:
			soundMode = SoundMode.OFF_OFF;
			SoundManager.GetInstance().setSoundEnable(false);
			SoundManager.GetInstance().setMusicEnable(false);
			break;
		case OFF_OFF:
			soundMode = SoundMode.ON_ON;
			SoundManager.GetInstance().setSoundEnable(true);
			SoundManager.GetInstance().setMusicEnable(true);
			break;
		}
	}

	public SoundMode getSoundMode() {
		return soundMode;
	}

	/**
	 * Returns 0 for ON_ON, 1 for ON_OFF and 2 for OFF_OFF, the same order that onSoundSelect steps
	 * through.
	 */
	public int getSoundTileIndex() {
		int sndIndex = 0;
		switch (soundMode) {
		case ON_ON:
			break;
		case ON_OFF:
			sndIndex = 1;
			break;
		case OFF_OFF:
			sndIndex = 2;
			break;
		}
		return sndIndex;
	}

	public int getBackgroundIndex() {
		return backgroundIndex;
	}

	public Side getSide() {
		return side;
	}

	public void setSide(Side side) {
		this.side = side;
	}

	public XO_Set getXoSet() {
		return xo_Set;
	}

	public void setXoSet(XO_Set xo_Set) {
		this.xo_Set = xo_Set;
	}

	public void incCountAdViews() {
		countAdViews++;
	}

	public int getCountAdViews() {
		return countAdViews;
	}

	/**
	 * True from the second counted opening onward, and only while no interstitial has been closed
	 * since the singleton was created. Example: gameOpenCount 2 with countAdViews 0 gives true.
	 * One close makes it false.
	 */
	public boolean isShowFullScreenAdOnExit() {
		return gameOpenCount > 1 && getCountAdViews() == 0;
	}

	public boolean isLanguageRussian() {
		return isRussian;
	}

}
