/*
 * Wraps Firebase Analytics in one shared instance. init must run first with a Context. After that,
 * logClickEvent sends each click as a "click" event, with the enum name stored under the key
 * "event".
 */
package com.lanlevio.tictac.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.andengine.util.debug.Debug;

public class Analytics {

	public static enum Event {
		RATE_APP, MORE_GAMES, MULTIPLAYER_LOCAL
	};

	private static Analytics instance = new Analytics();
	private FirebaseAnalytics fAnalytics;

	public static Analytics GetInstance() {
		return instance;
	}

	public void init(Context context) {
		try {
			fAnalytics = FirebaseAnalytics.getInstance(context);
		} catch (Exception e) {
			Debug.e(e);
		}
	}

	public void logClickEvent(Event event) {

		Bundle params = new Bundle();
		params.putString("event", event.toString());
		try {
			// If init has not run or has failed, fAnalytics is null. The exception this raises is
			// caught and logged, so the click is dropped.
			fAnalytics.logEvent("click", params);
		} catch (Exception e) {
			Debug.e(e);
		}
	}

}
