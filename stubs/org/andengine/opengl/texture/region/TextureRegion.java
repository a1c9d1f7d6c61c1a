/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** A rectangle of a texture: where it is in the texture and how big it is, in pixels. */
public class TextureRegion implements ITextureRegion {
	private final ITexture texture;
	private int textureX;
	private int textureY;
	private final int width;
	private final int height;

	public TextureRegion(ITexture texture, int textureX, int textureY, int width, int height) {
		this.texture = texture;
		this.textureX = textureX;
		this.textureY = textureY;
		this.width = width;
		this.height = height;
	}

	public ITexture getTexture() {
		return texture;
	}

	public int getTextureX() {
		return textureX;
	}

	public int getTextureY() {
		return textureY;
	}

	/** Moves the region inside its texture (a buildable atlas does it when it is built). */
	public void setTexturePosition(int textureX, int textureY) {
		this.textureX = textureX;
		this.textureY = textureY;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getHeight() {
		return height;
	}
}
