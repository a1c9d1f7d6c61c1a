/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * A rectangle of a texture split into columns x rows equal tiles. getWidth and getHeight give one
 * tile's size; the tiles are counted row by row from the top left.
 */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int columns;
	private final int rows;

	/** width and height are those of the whole rectangle, all tiles together. */
	public TiledTextureRegion(ITexture texture, int textureX, int textureY, int width, int height, int columns, int rows) {
		super(texture, textureX, textureY, width, height);
		this.columns = columns;
		this.rows = rows;
	}

	@Override
	public int getTileCount() {
		return columns * rows;
	}

	/** Width of one tile. */
	@Override
	public float getWidth() {
		return super.getWidth() / columns;
	}

	/** Height of one tile. */
	@Override
	public float getHeight() {
		return super.getHeight() / rows;
	}
}
