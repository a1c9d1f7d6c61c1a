/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.opengl.texture;

/** What every texture here has: a manager, a size, options and a loaded state. */
public abstract class Texture implements ITexture {
	private final TextureManager textureManager;
	private final int width;
	private final int height;
	private final TextureOptions textureOptions;
	private boolean loadedToHardware;

	protected Texture(TextureManager textureManager, int width, int height, TextureOptions textureOptions) {
		this.textureManager = textureManager;
		this.width = width;
		this.height = height;
		this.textureOptions = textureOptions;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public TextureOptions getTextureOptions() {
		return textureOptions;
	}

	@Override
	public void load() {
		// Only a flag here; AndEngine queues the texture with its manager.
		loadedToHardware = true;
	}

	@Override
	public void unload() {
		loadedToHardware = false;
	}

	@Override
	public boolean isLoadedToHardware() {
		return loadedToHardware;
	}
}
