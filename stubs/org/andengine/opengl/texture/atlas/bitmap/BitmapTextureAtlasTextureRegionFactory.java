/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing,
 * so only each image's size is read, never its pixels.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Makes regions from images in the app's assets, at assets/&lt;base path&gt;&lt;name&gt;. The size of
 * a region is the real pixel size of its image. A missing asset throws IllegalArgumentException.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String assetBasePath = "";

	/** The folder inside assets/ that names are read from: "" or a path ending with '/'. */
	public static void setAssetBasePath(String path) {
		assetBasePath = path;
	}

	/** The whole image as one region, at x, y of the atlas. */
	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String name, int x, int y) {
		final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(context, assetBasePath + name, x, y);
		atlas.addTextureAtlasSource(source);
		return new TextureRegion(atlas, x, y, source.getTextureWidth(), source.getTextureHeight());
	}

	/** The image at x, y of the atlas, split into columns x rows equal tiles. */
	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context, String name,
			int x, int y, int columns, int rows) {
		final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(context, assetBasePath + name, x, y);
		atlas.addTextureAtlasSource(source);
		return new TiledTextureRegion(atlas, x, y, source.getTextureWidth(), source.getTextureHeight(), columns, rows);
	}

	/** The image split into columns x rows equal tiles; its place is set when the atlas is built. */
	public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas atlas, Context context, String name,
			int columns, int rows) {
		final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(context, assetBasePath + name, 0, 0);
		final TiledTextureRegion region = new TiledTextureRegion(atlas, 0, 0,
				source.getTextureWidth(), source.getTextureHeight(), columns, rows);
		atlas.addTextureAtlasSource(source, new Runnable() {
			@Override
			public void run() {
				region.setTexturePosition(source.getTextureX(), source.getTextureY());
			}
		});
		return region;
	}
}
