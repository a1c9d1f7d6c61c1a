/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.util.debug;

import android.util.Log;

/** Logging to android.util.Log under the tag "AndEngine"; the debug level says what gets through. */
public final class Debug {

	public static final String TAG = "AndEngine";

	/** From quietest to most verbose: a level lets through its own messages and the ones above it. */
	public static enum DebugLevel {
		NONE, ERROR, WARNING, INFO, DEBUG, VERBOSE
	}

	private static DebugLevel sDebugLevel = DebugLevel.VERBOSE;

	private Debug() {
	}

	public static DebugLevel getDebugLevel() {
		return sDebugLevel;
	}

	public static void setDebugLevel(final DebugLevel debugLevel) {
		sDebugLevel = debugLevel;
	}

	public static void i(final String message) {
		if (sDebugLevel.compareTo(DebugLevel.INFO) >= 0) {
			Log.i(TAG, String.valueOf(message));
		}
	}

	public static void e(final String message) {
		if (sDebugLevel.compareTo(DebugLevel.ERROR) >= 0) {
			Log.e(TAG, String.valueOf(message));
		}
	}

	public static void e(final Throwable throwable) {
		e(String.valueOf(throwable), throwable);
	}

	public static void e(final String message, final Throwable throwable) {
		if (sDebugLevel.compareTo(DebugLevel.ERROR) >= 0) {
			Log.e(TAG, String.valueOf(message), throwable);
		}
	}
}
