/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A sprite showing one tile of a tiled region at a time; tile 0 at first. */
public class TiledSprite extends Sprite {

	private int mCurrentTileIndex;

	public TiledSprite(final float x, final float y, final float width, final float height,
			final ITiledTextureRegion tiledTextureRegion, final VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, width, height, tiledTextureRegion, vertexBufferObjectManager);
	}

	@Override
	public ITiledTextureRegion getTextureRegion() {
		return (ITiledTextureRegion) super.getTextureRegion();
	}

	public int getTileCount() {
		return getTextureRegion().getTileCount();
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	/** Throws IndexOutOfBoundsException for an index outside 0..getTileCount()-1. */
	public void setCurrentTileIndex(final int currentTileIndex) {
		final int tileCount = getTileCount();
		if (currentTileIndex < 0 || currentTileIndex >= tileCount) {
			throw new IndexOutOfBoundsException("tile index " + currentTileIndex + " is not in 0.."
					+ (tileCount - 1));
		}
		mCurrentTileIndex = currentTileIndex;
	}
}
