/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing
 * and no audio device, so the file is only checked to be there.
 */
package org.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

/** Makes music from files in the app's assets, at assets/&lt;base path&gt;&lt;name&gt;. */
public class MusicFactory {
	private static String assetBasePath = "";

	/** The folder inside assets/ that names are read from: "" or a path ending with '/'. */
	public static void setAssetBasePath(String path) {
		// Unchecked; AndEngine throws unless empty or ending in '/'.
		assetBasePath = path;
	}

	/** Opens and closes the asset; a missing file throws IOException. */
	public static Music createMusicFromAsset(MusicManager musicManager, Context context, String name) throws IOException {
		final String path = assetBasePath + name;
		context.getAssets().open(path).close();
		return new Music(path);
	}
}
