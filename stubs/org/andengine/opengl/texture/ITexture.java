/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.opengl.texture;

/** A texture of a given size; loading only changes its state, nothing goes to a GPU. */
public interface ITexture {
	int getWidth();

	int getHeight();

	TextureOptions getTextureOptions();

	void load();

	void unload();

	boolean isLoadedToHardware();
}
