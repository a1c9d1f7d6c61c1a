/*
 * Taps "more games" three times while more addresses become openable. With none, an error dialog
 * appears and nothing starts. Next the web page opens, and once the market address resolves, that
 * one is preferred.
 */
package com.lanlevio.tictac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MoreGamesTest extends LaunchedGame {

	private static final String MARKET = "market://search?q=pub:examplestudio";
	private static final String WEB = "https://play.google.com/store/apps/developer?id=ExampleStudio";

	private String opened() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getDataString();
	}

	@Test
	public void moreGamesOpensTheStoreThenTheWebThenSaysItFailed() {
		launch();
		// With checks on, starting an intent that no registered app resolves fails, and that
		// failure leads to the error dialog on the first tap.
		shadowOf(activity.getApplication()).checkActivities(true);

		tap("more games");
		assertNull(opened());
		assertEquals(activity.getString(R.string.error_when_openning_try_again),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		canOpen(WEB);
		tap("more games");
		assertEquals(WEB, opened());

		canOpen(MARKET);
		tap("more games");
		assertEquals(MARKET, opened());
		assertEquals(3, events().size());
		assertEquals("click event=MORE_GAMES", events().get(2));
	}
}
