/*
 * Checks the rate-me prompt on leaving. With a stored launch count of 4 and a win set, Back opens
 * the rating dialog. Its positive button logs a RATE_APP click, starts a view of the web store
 * page, and clears the pending prompt.
 */
package com.lanlevio.tictac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanlevio.tictac.utils.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ExitRateDialogTest extends LaunchedGame {

	private static final String WEB = "https://play.google.com/store/apps/details?id=com.lanlevio.tictac";

	@Test
	public void fifthLaunchAfterAWinAsksForARatingOnExit() {
		// The count is seeded before launch because SettingsTest shows that a stored 4 plus a win
		// makes the prompt due.
		prefs().edit().putInt("gameOpenCount", 4).commit();
		launch();
		Settings.GetInstance().isUserWon = true;
		// no store app: the rating falls back to the web page
		canOpen(WEB);

		back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.dialog_rate_on_exit_title),
				shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(50);
		assertEquals("click event=RATE_APP", events().get(0));
		assertEquals(WEB, shadowOf(activity).getNextStartedActivity().getDataString());
		assertFalse(Settings.GetInstance().isShowRateMeDialogOnExit());
	}
}
