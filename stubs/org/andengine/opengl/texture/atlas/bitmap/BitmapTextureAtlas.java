/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing,
 * so no pixels are kept, only the placed sources.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

/** An atlas whose images are placed by hand at a given x and y. */
public class BitmapTextureAtlas extends Texture {
	public BitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions textureOptions) {
		super(textureManager, width, height, textureOptions);
	}

	/**
	 * Puts a source at its own x and y. Throws IllegalArgumentException if it sticks out of the
	 * atlas; overlapping another source is allowed.
	 */
	public void addTextureAtlasSource(ITextureAtlasSource source) {
		final int x = source.getTextureX();
		final int y = source.getTextureY();
		if (x < 0 || y < 0 || x + source.getTextureWidth() > getWidth() || y + source.getTextureHeight() > getHeight())
			throw new IllegalArgumentException("The source " + source + " does not fit in the "
					+ getWidth() + "x" + getHeight() + " atlas");
	}
}
