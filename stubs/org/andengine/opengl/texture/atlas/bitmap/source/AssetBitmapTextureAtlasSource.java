/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing,
 * so only the image's size is read, never its pixels.
 */
package org.andengine.opengl.texture.atlas.bitmap.source;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

/** An image in the app's assets, with the real pixel size of the file. */
public class AssetBitmapTextureAtlasSource implements ITextureAtlasSource {
	private final String assetPath;
	private final int width;
	private final int height;
	private int textureX;
	private int textureY;

	/**
	 * Reads the size of assets/assetPath (PNG, JPEG, GIF...) through BitmapFactory's bounds
	 * decoding. Throws IllegalArgumentException if the asset is missing or is no image.
	 */
	public static AssetBitmapTextureAtlasSource create(Context context, String assetPath, int textureX, int textureY) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(assetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot open image asset: assets/" + assetPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0)
			throw new IllegalArgumentException("Cannot read the size of image asset: assets/" + assetPath);
		return new AssetBitmapTextureAtlasSource(assetPath, options.outWidth, options.outHeight, textureX, textureY);
	}

	public AssetBitmapTextureAtlasSource(String assetPath, int width, int height, int textureX, int textureY) {
		this.assetPath = assetPath;
		this.width = width;
		this.height = height;
		this.textureX = textureX;
		this.textureY = textureY;
	}

	/** The path inside assets/, base path included. */
	public String getAssetPath() {
		return assetPath;
	}

	@Override
	public int getTextureX() {
		return textureX;
	}

	@Override
	public int getTextureY() {
		return textureY;
	}

	@Override
	public void setTextureX(int textureX) {
		this.textureX = textureX;
	}

	@Override
	public void setTextureY(int textureY) {
		this.textureY = textureY;
	}

	@Override
	public int getTextureWidth() {
		return width;
	}

	@Override
	public int getTextureHeight() {
		return height;
	}

	@Override
	public String toString() {
		return "assets/" + assetPath + " (" + width + "x" + height + " at " + textureX + "," + textureY + ")";
	}
}
