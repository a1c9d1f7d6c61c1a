/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing,
 * so no pixels are kept, only the placed sources.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

/** An atlas whose images are collected first and then placed by a builder in build(). */
public class BuildableBitmapTextureAtlas extends Texture {
	/** Sources waiting for build(), each with what to tell once it is placed. */
	private final Map<ITextureAtlasSource, Runnable> pending = new LinkedHashMap<>();

	public BuildableBitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions textureOptions) {
		super(textureManager, width, height, textureOptions);
	}

	/** Adds a source for the next build(); onPlaced runs once the builder has set its x and y. */
	public void addTextureAtlasSource(ITextureAtlasSource source, Runnable onPlaced) {
		pending.put(source, onPlaced);
	}

	/**
	 * Lets the builder place every pending source. If one does not fit, the exception is thrown,
	 * nothing moves and the sources stay pending.
	 */
	public void build(ITextureAtlasBuilder<ITextureAtlasSource> builder) throws ITextureAtlasBuilder.TextureAtlasBuilderException {
		// Returns nothing, unlike AndEngine's build, which returns the atlas so load() can be
		// chained.
		builder.build(getWidth(), getHeight(), new ArrayList<>(pending.keySet()));
		for (Runnable onPlaced : pending.values())
			onPlaced.run();
		pending.clear();
	}
}
