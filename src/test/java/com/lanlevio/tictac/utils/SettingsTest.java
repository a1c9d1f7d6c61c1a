/*
 * Builds a GameActivity without running its lifecycle and prepares ResourcesManager with it. Each
 * test then writes the preferences file directly and calls load to check parsing, fallbacks, the
 * background wrap and when the rate dialog and interstitial are due.
 */
package com.lanlevio.tictac.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.lanlevio.tictac.manager.ResourcesManager;
import com.lanlevio.tictac.start.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings as loaded from the preferences file, and the exit rules that rest on them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private final Settings settings = Settings.GetInstance();
	private SharedPreferences prefs;

	@Before
	public void activity() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).get();
		ResourcesManager.prepareManager(null, activity, null, null);
		prefs = activity.getSharedPreferences("TicTacToe_Classic_Settings", 0);
		settings.isUserWon = false;
	}

	@Test
	public void loadsStoredValuesAndFallsBackOnUnknownOnes() {
		prefs.edit().putString("side", "NOUGHT").putString("difficulty", "EXPERT")
				.putString("firstStep", "O").putString("xo_Set", "SET_1")
				.putString("soundMode", "OFF_OFF").putInt("backgroundIndex", 17).commit();
		settings.load();
		assertEquals(Settings.Side.NOUGHT, settings.getSide());
		assertEquals(Settings.Difficulty.EXPERT, settings.getDifficulty());
		assertEquals(Settings.FirstStep.O, settings.getFirstStep());
		assertEquals(Settings.XO_Set.SET_1, settings.getXoSet());
		assertEquals(Settings.SoundMode.OFF_OFF, settings.getSoundMode());
		assertEquals(17, settings.getBackgroundIndex());

		// After unreadable names the results are NOUGHT, EASY, XO, SET_3 and OFF_OFF. Side and
		// sound mode equal the previous load, so this run cannot tell a kept value from a default.
		prefs.edit().putString("side", "?").putString("difficulty", "?").putString("firstStep", "?")
				.putString("xo_Set", "?").putString("soundMode", "?").commit();
		settings.load();
		assertEquals(Settings.Side.NOUGHT, settings.getSide());
		assertEquals(Settings.Difficulty.EASY, settings.getDifficulty());
		assertEquals(Settings.FirstStep.XO, settings.getFirstStep());
		assertEquals(Settings.XO_Set.SET_3, settings.getXoSet());
		assertEquals(Settings.SoundMode.OFF_OFF, settings.getSoundMode());
	}

	@Test
	public void backgroundIndexWrapsBothWays() {
		// 28 is the top index: up wraps to 0 and down from 0 wraps back to 28, so there are 29
		// backgrounds.
		prefs.edit().putInt("backgroundIndex", 28).commit();
		settings.load();
		settings.upBackgroundIndex();
		assertEquals(0, settings.getBackgroundIndex());
		settings.downBackgroundIndex();
		assertEquals(28, settings.getBackgroundIndex());
	}

	@Test
	public void rateDialogIsDueOnceFromTheFifthLaunchAfterAWin() {
		// A stored count of 3 is too low even with a win. A count of 4 is enough only with
		// isUserWon set, and the check returns true once and then false, so asking consumes the
		// prompt.
		prefs.edit().putInt("gameOpenCount", 3).commit();
		settings.load();
		settings.isUserWon = true;
		assertFalse(settings.isShowRateMeDialogOnExit());

		prefs.edit().putInt("gameOpenCount", 4).commit();
		settings.load();
		settings.isUserWon = false;
		assertFalse(settings.isShowRateMeDialogOnExit());
		settings.isUserWon = true;
		assertTrue(settings.isShowRateMeDialogOnExit());
		assertFalse(settings.isShowRateMeDialogOnExit());

		// A stored false for the flag keeps the prompt off whatever the launch count.
		prefs.edit().putBoolean("isShowRateMeDialogOnExit", false).putInt("gameOpenCount", 9).commit();
		settings.load();
		assertFalse(settings.isShowRateMeDialogOnExit());
	}

	@Test
	public void interstitialIsDueFromTheSecondLaunchUntilOneIsClosed() {
		// Before any count is written here the ad is not due. A count of 1 makes it due, and one
		// counted ad view ends that.
		settings.load();
		assertFalse(settings.isShowFullScreenAdOnExit());
		prefs.edit().putInt("gameOpenCount", 1).commit();
		settings.load();
		assertTrue(settings.isShowFullScreenAdOnExit());
		settings.incCountAdViews();
		assertFalse(settings.isShowFullScreenAdOnExit());
	}
}
