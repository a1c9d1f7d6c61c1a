/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A texture region tiled over width x height at the given scale. Its sprite covers that area,
 * centred on (width / 2, height / 2).
 */
public class RepeatingSpriteBackground extends SpriteBackground {

	private final ITextureRegion mTextureRegion;
	private final float mWidth;
	private final float mHeight;
	private final float mScale;

	public RepeatingSpriteBackground(final float width, final float height, final ITextureRegion textureRegion,
			final float scale, final VertexBufferObjectManager vertexBufferObjectManager) {
		super(new Sprite(width / 2, height / 2, width, height, textureRegion, vertexBufferObjectManager));
		mTextureRegion = textureRegion;
		mWidth = width;
		mHeight = height;
		mScale = scale;
	}

	/** The region that is repeated. */
	public ITextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getScale() {
		return mScale;
	}
}
