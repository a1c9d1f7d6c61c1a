/*
 * Supplies the classic look: fixed asset filenames for boards, cross and nought sets, backgrounds
 * and icons, fonts chosen by the language setting, and the GameDesign color arrays filled from
 * string resources through Util.ConvertColorHexToOpenGL. Which colors apply depends on Settings:
 * the background index decides through isLightStyle whether light or dark variants are used, and
 * the cross and nought set picks the score colors. The load methods fill the colors for a screen,
 * while the update methods recompute only the background-dependent ones, so they can be called
 * again after the background changes.
 */
package com.lanlevio.tictac.style;

import com.lanlevio.tictac.R;
import com.lanlevio.tictac.manager.ResourcesManager;
import com.lanlevio.tictac.utils.Settings;
import com.lanlevio.tictac.utils.Util;

import org.andengine.opengl.font.Font;

public class ClassicStyle extends GameDesign {

	public ClassicStyle() {
		super();
	}
	
	@Override
	public String[] getGameBoardFilename() {
		// A new array is built on each call, so a caller can keep or change it without affecting
		// later calls; the same holds for the other array getters here.
		return new String[] {
			"game_boar_set_1.png",
			"game_boar_set_2.png"
		};
	}

	@Override
	public String[] getCrossNoughtSetFilenames() {
		// Three entries, matching the three cases SET_1 to SET_3 that loadGameColors handles.
		return new String[] {
			"xo_set_1.png",
			"xo_set_2.png",
			"xo_set_3.png"
		};
	}

	@Override
	public String getSelectBorderFilename() {
		return "side_select_border.png";
	}

	@Override
	public String getWinLineFilename() {
		return "win_line.png";
	}

	@Override
	public String[] getBackgroundFilenames() {
		// Entry i pairs with row i of getBackgroundDimensions, and both hold 29 entries, so a new
		// background has to be added to both at the same position. The indexes that isLightStyle
		// tests, 15 to 27, fall inside this range.
		return new String[] {
				"background_0.jpg",
				"background_1.png",
				"background_2.png",
				"background_3.png",
				"background_4.jpg",
				"background_5.jpg",
				"background_6.jpg",
				"background_7.jpg",
				"background_8.jpg",
				"background_9.jpg",
				"background_10.jpg",
				"background_11.jpg",
				"background_12.jpg",
				"background_13.png",
				"background_14.png",
				"background_15.png",
				"background_16.png",
				"background_17.gif",
				"background_18.gif",
				"background_19.jpg",
				"background_20.jpg",
				"background_21.jpg",
				"background_22.jpg",
				"background_23.jpg",
				"background_24.jpg",
				"background_25.jpg",
				"background_26.jpg",
				"background_27.jpg",
				"background_28.jpg"
		};
	}

	@Override
	public int[][] getBackgroundDimensions() {
		// Each row holds two sizes for the background with the same index; for example, row 22 is
		// {512, 256}.
		return new int[][] {
				{480, 800}, // Background_0
				{128, 128},  // Background 1
				{256, 256}, // Background 2 
				{256, 256}, // Background 3
				{256, 256}, // Background 4
				{128, 128}, // Background 5
				{256, 128}, // Background 6
				{128, 128}, // Background 7
				{128, 128}, // Background 8
				{128, 128}, // Background 9
				{128, 128}, // Background 10
				{128, 128}, // Background 11
				{128, 128}, // Background 12
				{128, 128}, // Background 13
				{128, 128}, // Background 14
				{128, 128}, // Background 15
				{128, 128}, // Background 16
				{128, 128}, // Background 17
				{128, 128}, // Background 18
				{128, 128}, // Background 19
				{128, 128}, // Background 20
				{256, 256}, // Background 21
				{512, 256}, // Background 22
				{256, 256}, // Background 23
				{128, 128}, // Background 24
				{256, 256}, // Background 25
				{256, 256}, // Background 26
				{256, 256}, // Background 27
				{512, 256} // Background 28
		};
	}

	@Override
	public String getLogoFilename() {
		return "logo.png";
	}

	@Override
	public Font getMenuFont() {
		// Russian text uses fontPracticum and every other language fontQarmicSans; the next three
		// font getters apply the same rule.
		return (Settings.GetInstance().isLanguageRussian() ? 
				ResourcesManager.GetInstance().fontPracticum :
				ResourcesManager.GetInstance().fontQarmicSans);
	}

	@Override
	public Font getPreGameMainFont() {
		return (Settings.GetInstance().isLanguageRussian() ? 
				ResourcesManager.GetInstance().fontPracticum :
				ResourcesManager.GetInstance().fontQarmicSans);
	}

	@Override
	public Font getGameMsgFont() {
		return (Settings.GetInstance().isLanguageRussian() ? 
				ResourcesManager.GetInstance().fontPracticum :
				ResourcesManager.GetInstance().fontQarmicSans);
	}

	@Override
	public Font getGameBtnFont() {
		return (Settings.GetInstance().isLanguageRussian() ? 
			ResourcesManager.GetInstance().fontPracticum :
			ResourcesManager.GetInstance().fontQarmicSans);
	}

	@Override
	public Font getGameNumFont() {
		// Numbers always use fontQarmicSans, whatever the language.
		return ResourcesManager.GetInstance().fontQarmicSans;
	}

	@Override
	public String getMenuExitIconFilename() {
		return "exit_icon.png";
	}

	@Override
	public String getSoundFilename() {
		return "sound.png";
	}
	
	@Override
	public String getRateMeFilename() {
		return "rate_icon.png";
	}

	@Override
	public boolean isLightStyle() {
		
		// Indexes 15 and 17 to 20 count as light, as do 22 to 27 below, and every other index is
		// dark, including 16 and 21. For example, 24 matches no case, passes 22 <= 24 <= 27 and
		// returns true, while 21 fails both tests and returns false.
		switch(Settings.GetInstance().getBackgroundIndex()) {
		case 15:
		case 17:
		case 18:
		case 19:
		case 20:
			return true;
		}
		
		if( Settings.GetInstance().getBackgroundIndex() >= 22 
			&& Settings.GetInstance().getBackgroundIndex() <= 27 ) {
			return true;
		}
		
		return false;
	}
	
	@Override
	public void loadGameColors() {
		// Each color is read as a string resource and converted into the float array the field
		// holds; these seven colors do not depend on the background or the set.
		COLOR_GAME_BACK = Util.ConvertColorHexToOpenGL(
				ResourcesManager.GetInstance().activity.getString(
						R.string.color_classic_game_txt_back));
		
		COLOR_GAME_TIE_SCORE = Util.ConvertColorHexToOpenGL(
				ResourcesManager.GetInstance().activity.getString(
						R.string.color_classic_game_txt_score_tie));
		
		COLOR_GAME_VS = Util.ConvertColorHexToOpenGL(
				ResourcesManager.GetInstance().activity.getString(
						R.string.color_classic_game_txt_vs));
		
		COLOR_GAME_MSG_COLOR =  Util.ConvertColorHexToOpenGL(
				ResourcesManager.GetInstance().activity.getString(
						R.string.color_classic_game_txt_msg));
		
		COLOR_GAME_BIG_BOARD_BKG = Util.ConvertColorHexToOpenGL(
				ResourcesManager.GetInstance().activity.getString(
						R.string.color_classic_game_big_board_background));
		
		COLOR_GAME_BIG_BOARD_DIVIDER =  Util.ConvertColorHexToOpenGL(
				ResourcesManager.GetInstance().activity.getString(
						R.string.color_classic_game_big_board_divider));
		
		COLOR_GAME_NEW =  Util.ConvertColorHexToOpenGL(
				ResourcesManager.GetInstance().activity.getString(
						R.string.color_classic_game_txt_new));
		
		// Score colors follow the chosen cross and nought set; a value without a case here leaves
		// both score fields unchanged.
		switch(Settings.GetInstance().getXoSet()) {
		case SET_1:
			COLOR_GAME_CROSS_SCORE = Util.ConvertColorHexToOpenGL(
					ResourcesManager.GetInstance().activity.getString(
							R.string.color_classic_game_txt_score_cross_set1));
			
			COLOR_GAME_NOUGHT_SCORE =  Util.ConvertColorHexToOpenGL(
					ResourcesManager.GetInstance().activity.getString(
							R.string.color_classic_game_txt_score_nought_set1));
			break;
		case SET_2:
			COLOR_GAME_CROSS_SCORE = Util.ConvertColorHexToOpenGL(
					ResourcesManager.GetInstance().activity.getString(
							R.string.color_classic_game_txt_score_cross_set2));
			
			COLOR_GAME_NOUGHT_SCORE =  Util.ConvertColorHexToOpenGL(
					ResourcesManager.GetInstance().activity.getString(
							R.string.color_classic_game_txt_score_nought_set2));
			break;
		case SET_3:
			COLOR_GAME_CROSS_SCORE = Util.ConvertColorHexToOpenGL(
					ResourcesManager.GetInstance().activity.getString(
							R.string.color_classic_game_txt_score_cross_set3));
			
			COLOR_GAME_NOUGHT_SCORE =  Util.ConvertColorHexToOpenGL(
					ResourcesManager.GetInstance().activity.getString(
							R.string.color_classic_game_txt_score_nought_set3));
			break;
		}
		
		// The computer-turn message color follows the background: dark backgrounds take the dark
		// resource and light backgrounds the light one.
		if(!isLightStyle()) {
			COLOR_GAME_MSG_COMP_TURN = Util.ConvertColorHexToOpenGL(
					ResourcesManager.GetInstance().activity.getString(
							R.string.color_classic_game_dark_txt_msg_comp_turn));
		} else {
			COLOR_GAME_MSG_COMP_TURN = Util.ConvertColorHexToOpenGL(
					ResourcesManager.GetInstance().activity.getString(
							R.string.color_classic_game_light_txt_msg_comp_turn));
		}
	}

	@Override
	public void loadMenuColors() {
		// Both menu colors depend on the background, so loading them is the same as updating them.
		updateMenuColors();
	}

	@Override
	public void loadPreGameColors() {
		// These four pregame colors are fixed; only the text color, set by updatePreGameColors,
		// follows the background.
		COLOR_PREGAME_RECT_OPTIONS = Util.ConvertColorHexToOpenGL(
				ResourcesManager.GetInstance().activity.getString(
						R.string.color_classic_pregame_rect_options));
		
		COLOR_PREGAME_RECT_PLAY =  Util.ConvertColorHexToOpenGL(
				ResourcesManager.GetInstance().activity.getString(
						R.string.color_classic_pregame_rect_play));
		
		COLOR_PREGAME_TXT_PLAY = Util.ConvertColorHexToOpenGL(
				ResourcesManager.GetInstance().activity.getString(
						R.string.color_classic_pregame_txt_play));
		
		COLOR_PREGAME_TXT_OPTIONS =  Util.ConvertColorHexToOpenGL(
				ResourcesManager.GetInstance().activity.getString(
						R.string.color_classic_pregame_txt_options));

		updatePreGameColors();
	}

	@Override
	public void updateMenuColors() {
		// Recomputed from isLightStyle on every call, so calling it after the background index
		// changes switches the menu between its dark and light colors.
		if(!isLightStyle()) {
			COLOR_MENU_BTN = Util.ConvertColorHexToOpenGL(
					ResourcesManager.GetInstance().activity.getString(
							R.string.color_classic_menu_dark_btn));
			
			COLOR_MENU_PLAY =  Util.ConvertColorHexToOpenGL(
					ResourcesManager.GetInstance().activity.getString(
							R.string.color_classic_menu_dark_play));
		} else {
			COLOR_MENU_BTN = Util.ConvertColorHexToOpenGL(
					ResourcesManager.GetInstance().activity.getString(
							R.string.color_classic_menu_light_btn));
			
			COLOR_MENU_PLAY =  Util.ConvertColorHexToOpenGL(
					ResourcesManager.GetInstance().activity.getString(
							R.string.color_classic_menu_light_play));
		}
		
		
	}

	@Override
	public void updatePreGameColors() {
		// Only COLOR_PREGAME_TXT depends on the background; the other pregame colors keep the
		// values that loadPreGameColors set.
		if(!isLightStyle()) {
			COLOR_PREGAME_TXT = Util.ConvertColorHexToOpenGL(
					ResourcesManager.GetInstance().activity.getString(
							R.string.color_classic_pregame_dark_txt));
		} else {
			COLOR_PREGAME_TXT = Util.ConvertColorHexToOpenGL(
					ResourcesManager.GetInstance().activity.getString(
							R.string.color_classic_pregame_light_txt));
		}
	}
}
