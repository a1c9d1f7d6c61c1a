/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.opengl.texture.region;

/** A region split into equal tiles; getWidth and getHeight give one tile's size. */
public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
}
