/*
 * Holds fixed layout sizes, alpha values and text scales for a 480 by 800 camera. They are exposed
 * as static camera constants and as final fields of a singleton. Some getters choose between a
 * default value and its RUS_ variant by asking Settings whether the device language is Russian.
 * Settings makes that locale check once, when its singleton is created, so the choice stays the
 * same for the life of the process.
 */
package com.lanlevio.tictac.utils;

public final class Ratio {

	// camera resolution
	public static final int CAMERA_WIDTH = 480;
	/**
	 * The camera size is static, unlike the other values here, so it can be read without calling
	 * GetInstance.
	 */
	public static final int CAMERA_HEIGHT = 800;

	/**
	 * The constructor is private, so the fields below are reached only through GetInstance.
	 */
	private static Ratio instance = new Ratio();

	private Ratio() {
	}

	public static Ratio GetInstance() {
		return instance;
	}

	public final int GAME_AD_BANNER_H = 75;
	public final int INMOBI_BANNER_H = 75;
	public final int INMOBI_BANNER_W = 480;

	// game board
	public final int GAME_BOARD_H = 530;
	public final int GAME_BOARD_MARGIN_TOP_FROM_CENTER = 120;
	public final int GAME_TILE_SIZE = 150;

	public final int GAME_WIN_W = 456;
	public final int GAME_WIN_H = 20;

	public final int GAME_XO_SCORE_ICON_SIZE = 38;

	// victory msg
	public final int GAME_RECT_MSG_W = 420;
	public final int GAME_RECT_MSG_H = 62;

	public final int GAME_SCORE_RECT_Y = 174;

	public final float GAME_RECT_MSG_ALPHA = 0.75f;

	public final int GAME_BTN_PADDING = 8;

	public final int RUS_GAME_BTN_PADDING = 8;

	public final int GAME_RECT_SCORE_H = 135;
	public final int GAME_RECT_SCORE_W = 250;

	public final int GAME_TXT_MSG_COMP_DOING_TURN_BOTTOM_MARGIN = 0;

	public final int GAME_BOTTOM_RECT_H = 76;

	public final int GAME_TXT_MSG_COMP_DOING_TURN_TOP_MARGIN = 20;

	public final int GAME_BIG_BOARD_SIZE = 468;

	/**
	 * Equals GAME_BIG_BOARD_SIZE split into six: 468 / 6 = 78.
	 */
	public final int GAME_XO_6x6_SIZE = 78;
	/**
	 * Three quarters of the 6x6 size: 78 * 3 / 4 = 58.5, which also equals 468 / 8. It is a float
	 * because the result is not a whole number.
	 */
	public final float GAME_XO_8x8_SIZE = 78f * 3f / 4f;

	// game bigboard
	public final float GAME_BIG_BOARD_ALPHA = 0.9f;
	public final float GAME_BIG_BOARD_DIVIDER_ALPHA = 0.7f;

	public final float GAME_RECT_BOTTOM_ALPHA = 0.48f;

	// texts scale
	public final float GAME_TXT_SCORE_SCALE = 1f;
	public final float GAME_TXT_VS_SCALE = 0.7f;
	public final float GAME_TXT_BTN_SCALE = 1f;
	public final float RUS_GAME_TXT_BTN_SCALE = 0.95f;
	public final float GAME_TXT_MSG_SCALE = 0.65f;
	public final float RUS_GAME_TXT_MSG_SCALE = 0.75f;
	public final float GAME_TXT_MSG_COMP_DOING_TURN = 0.55f;

	public final int MENU_BOTTOM_ICON_SIZE = 52;
	public final int MENU_BOTTOM_ICON_PADDING = 16;

	public final int MENU_LOGO_HEIGHT = 330;

	public final int MENU_BTN_DIFF = 88;
	public final int MENU_FIRST_BTN_MARGIN_TOP_FROM_CENTER = 20;
	

	public final float MENU_TXT_PLAY_SCALE = 1.64f;
	 public final float RUS_MENU_TXT_PLAY_SCALE = 1.6125f;

	public final float MENU_TXT_RATE_ME_SCALE = 1.63f;
	 public final float RUS_MENU_TXT_RATE_ME_SCALE = 1.45f;

	public final float MENU_TXT_MORE_GAMES_SCALE = 1.05f;
	 public final float RUS_MENU_TXT_MORE_GAMES_SCALE = 1.46f;

		
	public final float MENU_RECT_ALPHA = 0.52f;
	
	
	public int getGameBtnPadding() {
		if (Settings.GetInstance().isLanguageRussian()) {
		}
		return GAME_BTN_PADDING;
	}

	/**
	 * Under a Russian locale this returns 0.95, otherwise 1. The message and menu getters below
	 * use the same pattern.
	 */
	public float getGameBtnScale() {
		if (Settings.GetInstance().isLanguageRussian()) {
			return RUS_GAME_TXT_BTN_SCALE;
		}
		return GAME_TXT_BTN_SCALE;
	}

	/**
	 * Here the Russian value is larger: 0.75 against 0.65.
	 */
	public float getGameMsgTxtScale() {
		if (Settings.GetInstance().isLanguageRussian()) {
			return RUS_GAME_TXT_MSG_SCALE;
		}
		return GAME_TXT_MSG_SCALE;
	}

	public float getMenuPlayScale() {
		if (Settings.GetInstance().isLanguageRussian()) {
			return RUS_MENU_TXT_PLAY_SCALE;
		}
		return MENU_TXT_PLAY_SCALE;
	}	
	
	public float getMenuRateMeScale() {
		if (Settings.GetInstance().isLanguageRussian()) {
			return RUS_MENU_TXT_RATE_ME_SCALE;
		}
		return MENU_TXT_RATE_ME_SCALE;
	}	
	
	/**
	 * Returns 1.46 under Russian and 1.05 otherwise. Of the three menu pairs, this is the only one
	 * where the Russian value is larger.
	 */
	public float getMenuMoreGamesScale() {
		if (Settings.GetInstance().isLanguageRussian()) {
			return RUS_MENU_TXT_MORE_GAMES_SCALE;
		}
		return MENU_TXT_MORE_GAMES_SCALE;
	}
	
// pregame texts
	public final float PREGAME_TXT_PLAY_SCALE = 1f;
	public final float PREGAME_TITLE_SCALE = 0.6f;
	public final float PREGAME_TXT_OPTIONS_SCALE = 0.85f;
	
	public final int PREGAME_RECT_PLAY_H = 50;
	public final int PREGAME_RECT_PLAY_W = 400;

	public final int PREGAME_RECT_OPTIONS_H = 50;
	public final int PREGAME_RECT_OPTIONS_W = 300;
	
	public final int PREGAME_SELECT_BORDER_SIZE = 85;
	public final int PREGAME_XO_SIZE = 68;
	public final int PREGAME_XO_IN_OPTIONS_SIZE = 50;
	
	public final int PREGAME_CHOOSE_TXT_MARGIN_BOTTOM_FROM_TOP = 160;
	
	public final int PREGAME_FROM_TITLE_TO_BTN_DIFF = 52;
	
	public final int PREGAME_PLAY_RECT_BOTTOM_MARGIN = 12;

	public final int PREGAME_ARROW_W = 22;
	public final int PREGAME_ARROW_H = 32;
	
}
