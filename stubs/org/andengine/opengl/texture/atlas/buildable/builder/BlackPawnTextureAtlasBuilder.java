/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

/** Places the sources in rows, left to right and top to bottom, in the order they were added. */
public class BlackPawnTextureAtlasBuilder<S extends ITextureAtlasSource> implements ITextureAtlasBuilder<S> {
	private final int borderSpacing;
	private final int sourceSpacing;
	private final int sourcePadding;

	/**
	 * borderSpacing: free pixels along the atlas' edges; sourceSpacing: free pixels between two
	 * sources; sourcePadding: free pixels around each source.
	 */
	public BlackPawnTextureAtlasBuilder(int borderSpacing, int sourceSpacing, int sourcePadding) {
		this.borderSpacing = borderSpacing;
		this.sourceSpacing = sourceSpacing;
		this.sourcePadding = sourcePadding;
	}

	@Override
	public void build(int atlasWidth, int atlasHeight, List<S> sources) throws TextureAtlasBuilderException {
		final int[] xs = new int[sources.size()];
		final int[] ys = new int[sources.size()];
		int x = borderSpacing;
		int y = borderSpacing;
		int rowHeight = 0;
		// AndEngine's builder packs with a binary tree of free rectangles, so its positions differ
		// from these rows.
		for (int i = 0; i < sources.size(); i++) {
			final int width = sources.get(i).getTextureWidth() + 2 * sourcePadding;
			final int height = sources.get(i).getTextureHeight() + 2 * sourcePadding;
			if (x + width > atlasWidth - borderSpacing) {
				x = borderSpacing;
				y += rowHeight + sourceSpacing;
				rowHeight = 0;
			}
			if (x + width > atlasWidth - borderSpacing || y + height > atlasHeight - borderSpacing)
				throw new TextureAtlasBuilderException("Could not place " + sources.get(i) + " in the "
						+ atlasWidth + "x" + atlasHeight + " atlas");
			xs[i] = x + sourcePadding;
			ys[i] = y + sourcePadding;
			x += width + sourceSpacing;
			rowHeight = Math.max(rowHeight, height);
		}
		for (int i = 0; i < sources.size(); i++) {
			sources.get(i).setTextureX(xs[i]);
			sources.get(i).setTextureY(ys[i]);
		}
	}
}
