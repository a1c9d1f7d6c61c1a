/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.entity.text.exception.OutOfCharactersException;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A text in a font, centred on (x, y). It holds at most the number of characters it was made
 * for (by default its first text's length). Its width is the font's measure of its longest line
 * and its height the number of lines times the font's line height; both follow setText.
 */
public class Text extends Entity {

	private final Font mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(final float x, final float y, final Font font, final CharSequence text,
			final VertexBufferObjectManager vertexBufferObjectManager) {
		this(x, y, font, text, text.length(), vertexBufferObjectManager);
	}

	public Text(final float x, final float y, final Font font, final CharSequence text, final int charactersMaximum,
			final VertexBufferObjectManager vertexBufferObjectManager) {
		// Unlike AndEngine, vertexBufferObjectManager goes unused here.
		super(x, y);
		mFont = font;
		mCharactersMaximum = charactersMaximum;
		setText(text);
	}

	public Font getFont() {
		return mFont;
	}

	public int getCharactersMaximum() {
		return mCharactersMaximum;
	}

	public CharSequence getText() {
		return mText;
	}

	/** Throws OutOfCharactersException if the text is longer than getCharactersMaximum(). */
	public void setText(final CharSequence text) {
		if (text.length() > mCharactersMaximum) {
			throw new OutOfCharactersException("text of " + text.length() + " characters does not fit in "
					+ mCharactersMaximum + ": " + text);
		}
		mText = text.toString();
		final String[] lines = mText.toString().split("\n", -1);
		float width = 0;
		for (final String line : lines) {
			width = Math.max(width, mFont.measureText(line));
		}
		setSize(width, lines.length * mFont.getLineHeight());
	}
}
