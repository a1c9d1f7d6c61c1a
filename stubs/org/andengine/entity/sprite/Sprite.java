/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A texture region shown at the given size, centred on (x, y). */
public class Sprite extends Entity {

	private final ITextureRegion mTextureRegion;
	private boolean mFlippedHorizontal;

	public Sprite(final float x, final float y, final float width, final float height,
			final ITextureRegion textureRegion, final VertexBufferObjectManager vertexBufferObjectManager) {
		// Unlike AndEngine, vertexBufferObjectManager goes unused here.
		super(x, y, width, height);
		mTextureRegion = textureRegion;
	}

	public ITextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	public boolean isFlippedHorizontal() {
		return mFlippedHorizontal;
	}

	public void setFlippedHorizontal(final boolean flippedHorizontal) {
		mFlippedHorizontal = flippedHorizontal;
	}
}
