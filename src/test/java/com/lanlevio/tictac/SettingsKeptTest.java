/*
 * Seeds every stored setting, launches, and checks that each value is loaded into Settings and
 * shown on the menu. It then taps the sound button and disposes the activity. The preferences must
 * hold the new sound mode, a launch count one higher, and every other value unchanged.
 */
package com.lanlevio.tictac;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import com.lanlevio.tictac.utils.Settings;
import com.lanlevio.tictac.utils.Util;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class SettingsKeptTest extends LaunchedGame {

	@Test
	public void settingsAreLoadedAtStartAndSavedOnDispose() {
		prefs().edit().putString("side", "NOUGHT").putString("difficulty", "MEDIUM").putString("firstStep", "O")
				.putString("xo_Set", "SET_2").putInt("backgroundIndex", 20).putString("soundMode", "ON_OFF")
				.putBoolean("isShowRateMeDialogOnExit", false).putInt("gameOpenCount", 6).commit();
		launch();
		Settings settings = Settings.GetInstance();
		assertEquals(Settings.Side.NOUGHT, settings.getSide());
		assertEquals(Settings.Difficulty.MEDIUM, settings.getDifficulty());
		assertEquals(Settings.FirstStep.O, settings.getFirstStep());
		assertEquals(Settings.XO_Set.SET_2, settings.getXoSet());
		// Tile 1 belongs to the ON_OFF mode, matching the cycle in SoundButtonTest.
		assertEquals(1, ((TiledSprite) field(scene(), "sprSound")).getCurrentTileIndex());
		// background 20 is light: the menu takes the light colours
		Text onePlayer = text("one player");
		assertArrayEquals(Util.ConvertColorHexToOpenGL(activity.getString(R.string.color_classic_menu_light_play)),
				new float[] { onePlayer.getRed(), onePlayer.getGreen(), onePlayer.getBlue() }, 1e-6f);

		// Scene point (42, 42) is the sound button; one tap moves ON_OFF to OFF_OFF.
		tap(42, 42);
		activity.dispose();
		SharedPreferences prefs = prefs();
		assertEquals("OFF_OFF", prefs.getString("soundMode", null));
		// The seeded 6 plus one for this launch gives 7.
		assertEquals(7, prefs.getInt("gameOpenCount", 0));
		assertEquals("NOUGHT", prefs.getString("side", null));
		assertEquals("MEDIUM", prefs.getString("difficulty", null));
		assertEquals("O", prefs.getString("firstStep", null));
		assertEquals("SET_2", prefs.getString("xo_Set", null));
		assertEquals(20, prefs.getInt("backgroundIndex", 0));
		// A rate prompt already turned off stays off through load and save.
		assertFalse(prefs.getBoolean("isShowRateMeDialogOnExit", true));
	}
}
