/*
 * Maps a Settings.GameStyle to a GameDesign; every value, CLASSIC or any other, yields a new
 * ClassicStyle on each call.
 */
package com.lanlevio.tictac.style;

import com.lanlevio.tictac.utils.Settings;

public class GameDesignFactory {
	// ===========================================================
	// METHODS :: Own
	// ===========================================================
	public GameDesignFactory() {
	}
	
	public GameDesign getGameStyle(Settings.GameStyle gameStyle) {
		GameDesign result;
		
		switch(gameStyle) {
		case CLASSIC:
			result = new ClassicStyle();
			break;
		default:
			result = new ClassicStyle();
			break;
		}
		
		return result;
	}
}
