/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.opengl.texture.atlas.source;

/** An image to be placed in an atlas: its size, and where in the atlas it goes. */
public interface ITextureAtlasSource {
	int getTextureX();

	int getTextureY();

	void setTextureX(int textureX);

	void setTextureY(int textureY);

	int getTextureWidth();

	int getTextureHeight();
}
