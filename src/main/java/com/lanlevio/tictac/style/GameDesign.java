/*
 * Declares what a visual style must supply: fonts, asset filenames, the light or dark decision,
 * and methods that fill the public color arrays below. The color fields are public, mutable and
 * have no initializer, so each stays null until a load or update method assigns it.
 */
package com.lanlevio.tictac.style;

import org.andengine.opengl.font.Font;

public abstract class GameDesign {
	
	/**
	 * Menu colors, filled by loadMenuColors or updateMenuColors.
	 */
	public float[] COLOR_MENU_PLAY;
	public float[] COLOR_MENU_BTN;
	
	// ===========================================================
	// PRE_GAME SCREEN
	// ===========================================================
	public float[] COLOR_PREGAME_RECT_PLAY;
	public float[] COLOR_PREGAME_RECT_OPTIONS;
	public float[] COLOR_PREGAME_TXT;
	public float[] COLOR_PREGAME_TXT_OPTIONS;
	public float[] COLOR_PREGAME_TXT_PLAY;
	
	// ===========================================================
	// GAME SCREEN
	// ===========================================================
	public float[] COLOR_GAME_MSG_COLOR;
	public float[] COLOR_GAME_VS;
	
	public float[] COLOR_GAME_CROSS_SCORE;
	public float[] COLOR_GAME_NOUGHT_SCORE;
	public float[] COLOR_GAME_TIE_SCORE;
	public float[] COLOR_GAME_NEW;
	
	public float[] COLOR_GAME_BIG_BOARD_DIVIDER;
	public float[] COLOR_GAME_BIG_BOARD_BKG;
	
	public float[] COLOR_GAME_BACK;
	
	public float[] COLOR_GAME_MSG_COMP_TURN;
	
	// ===========================================================
	// METHODS :: Own
	// ===========================================================
	public GameDesign() {
		
	}
	
	public abstract Font getMenuFont();
	public abstract Font getGameMsgFont();
	public abstract Font getGameBtnFont();
	public abstract Font getPreGameMainFont();
	public abstract Font getGameNumFont();
	
	
	public abstract String[] getGameBoardFilename();
	public abstract String[] getBackgroundFilenames();
	public abstract String[] getCrossNoughtSetFilenames();
	public abstract int[][] getBackgroundDimensions();
	
	public abstract String getLogoFilename();
	public abstract String getSelectBorderFilename();
	public abstract String getWinLineFilename();
	public abstract String getMenuExitIconFilename();
	public abstract String getRateMeFilename();
	public abstract String getSoundFilename();
	
	/**
	 * Decides whether light or dark color variants apply; the load and update color methods
	 * consult it.
	 */
	public abstract boolean isLightStyle();
	
	public abstract void loadGameColors();
	public abstract void loadMenuColors();
	public abstract void loadPreGameColors();
	
	public abstract void updatePreGameColors();
	public abstract void updateMenuColors();
}
