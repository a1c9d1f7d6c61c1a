/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.opengl.font;

import java.awt.FontFormatException;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/**
 * Makes fonts from TrueType files in the app's assets, at assets/&lt;base path&gt;&lt;name&gt;. A
 * missing or unreadable font file throws IllegalArgumentException.
 */
public class FontFactory {
	private static String assetBasePath = "";

	/** The folder inside assets/ that names are read from: "" or a path ending with '/'. */
	public static void setAssetBasePath(String path) {
		assetBasePath = path;
	}

	/** size is in pixels; the color is not kept, since nothing is drawn. */
	public static Font createFromAsset(FontManager fontManager, ITexture texture, AssetManager assets, String name,
			float size, boolean antialias, int color) {
		final String path = assetBasePath + name;
		final byte[] bytes;
		try (InputStream in = assets.open(path)) {
			bytes = in.readAllBytes();
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot open font asset: assets/" + path, e);
		}
		final java.awt.Font awtFont;
		try {
			awtFont = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, new ByteArrayInputStream(bytes)).deriveFont(size);
		} catch (FontFormatException | IOException e) {
			throw new IllegalArgumentException("Cannot read font asset: assets/" + path, e);
		}
		final Typeface typeface = Typeface.createFromAsset(assets, path);
		// fontManager is ignored here, while AndEngine's Font keeps it.
		return new Font(texture, typeface, awtFont, antialias);
	}
}
