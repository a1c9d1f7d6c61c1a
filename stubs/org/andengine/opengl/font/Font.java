/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 * Robolectric's Paint does not measure text, so the font file is measured with java.awt.font,
 * which needs no screen.
 */
package org.andengine.opengl.font;

import java.awt.font.FontRenderContext;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/** A font from an asset; it measures text so that Text knows its size. */
public class Font {
	/** Text whose line metrics give the line height. */
	private static final String LINE_SAMPLE = "Ag";

	private final ITexture texture;
	private final Typeface typeface;
	private final java.awt.Font awtFont;
	private final FontRenderContext renderContext;
	private boolean loaded;

	/** awtFont is the same font file, already at the wanted size. */
	public Font(ITexture texture, Typeface typeface, java.awt.Font awtFont, boolean antialias) {
		this.texture = texture;
		this.typeface = typeface;
		this.awtFont = awtFont;
		this.renderContext = new FontRenderContext(null, antialias, true);
	}

	public ITexture getTexture() {
		return texture;
	}

	public Typeface getTypeface() {
		return typeface;
	}

	/** Loads the font's texture too. */
	public void load() {
		texture.load();
		loaded = true;
	}

	/** Unloads the font's texture too. */
	public void unload() {
		texture.unload();
		loaded = false;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Height of one line of text, in pixels. */
	public float getLineHeight() {
		return awtFont.getLineMetrics(LINE_SAMPLE, renderContext).getHeight();
	}

	/** Width of one line of text, in pixels. */
	public float measureText(CharSequence text) {
		if (text.length() == 0)
			return 0;
		return (float) awtFont.getStringBounds(text.toString(), renderContext).getWidth();
	}
}
