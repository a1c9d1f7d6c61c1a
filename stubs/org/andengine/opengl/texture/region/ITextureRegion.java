/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.opengl.texture.region;

/** A part of a texture; its size in pixels is the size of the image it was cut from. */
public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
