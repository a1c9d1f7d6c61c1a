/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * A rectangle of a texture split into columns x rows equal tiles. getWidth and getHeight give one
 * tile's size; the tiles are counted row by row from the top left.
 */
public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITexture texture;
	private int textureX;
	private int textureY;
	private final int width;
	private final int height;
	private final int columns;
	private final int rows;

	/** width and height are those of the whole rectangle, all tiles together. */
	public TiledTextureRegion(ITexture texture, int textureX, int textureY, int width, int height, int columns, int rows) {
		if (columns < 1 || rows < 1)
			throw new IllegalArgumentException("A tiled region needs at least one column and one row: " + columns + "x" + rows);
		this.texture = texture;
		this.textureX = textureX;
		this.textureY = textureY;
		this.width = width;
		this.height = height;
		this.columns = columns;
		this.rows = rows;
	}

	public ITexture getTexture() {
		return texture;
	}

	/** Left edge of the whole rectangle in the texture. */
	public int getTextureX() {
		return textureX;
	}

	/** Top edge of the whole rectangle in the texture. */
	public int getTextureY() {
		return textureY;
	}

	/** Moves the region inside its texture (a buildable atlas does it when it is built). */
	public void setTexturePosition(int textureX, int textureY) {
		this.textureX = textureX;
		this.textureY = textureY;
	}

	@Override
	public int getTileCount() {
		return columns * rows;
	}

	/** Width of one tile. */
	@Override
	public float getWidth() {
		return (float) width / columns;
	}

	/** Height of one tile. */
	@Override
	public float getHeight() {
		return (float) height / rows;
	}
}
