/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

/**
 * Packs sources into the atlas by splitting the free space into a binary tree of rectangles
 * (the "black pawn" lightmap packing), biggest sources first.
 */
public class BlackPawnTextureAtlasBuilder<S extends ITextureAtlasSource> implements ITextureAtlasBuilder<S> {
	private final int borderSpacing;
	private final int sourceSpacing;
	private final int sourcePadding;

	/**
	 * borderSpacing: free pixels along the atlas' edges; sourceSpacing: free pixels between two
	 * sources; sourcePadding: free pixels around each source, inside its own cell.
	 */
	public BlackPawnTextureAtlasBuilder(int borderSpacing, int sourceSpacing, int sourcePadding) {
		if (borderSpacing < 0 || sourceSpacing < 0 || sourcePadding < 0)
			throw new IllegalArgumentException("Spacing and padding must not be negative");
		this.borderSpacing = borderSpacing;
		this.sourceSpacing = sourceSpacing;
		this.sourcePadding = sourcePadding;
	}

	@Override
	public void build(int atlasWidth, int atlasHeight, List<S> sources) throws TextureAtlasBuilderException {
		final List<S> sorted = new ArrayList<>(sources);
		Collections.sort(sorted, new Comparator<S>() {
			@Override
			public int compare(S a, S b) {
				final int bySide = Integer.compare(maxSide(b), maxSide(a));
				return bySide != 0 ? bySide : Integer.compare(area(b), area(a));
			}
		});

		// Each cell holds a source, its padding and the spacing to its right and below it. The
		// tree gets that spacing once more, so that a cell on the far edge may use it.
		final Node root = new Node(borderSpacing, borderSpacing,
				atlasWidth - 2 * borderSpacing + sourceSpacing,
				atlasHeight - 2 * borderSpacing + sourceSpacing);
		final int[] xs = new int[sorted.size()];
		final int[] ys = new int[sorted.size()];
		for (int i = 0; i < sorted.size(); i++) {
			final S source = sorted.get(i);
			final Node cell = root.insert(
					source.getTextureWidth() + 2 * sourcePadding + sourceSpacing,
					source.getTextureHeight() + 2 * sourcePadding + sourceSpacing);
			if (cell == null)
				throw new TextureAtlasBuilderException("Could not place " + source + " in the "
						+ atlasWidth + "x" + atlasHeight + " atlas with " + sorted.size() + " source(s)");
			xs[i] = cell.x + sourcePadding;
			ys[i] = cell.y + sourcePadding;
		}
		for (int i = 0; i < sorted.size(); i++) {
			sorted.get(i).setTextureX(xs[i]);
			sorted.get(i).setTextureY(ys[i]);
		}
	}

	private static int maxSide(ITextureAtlasSource source) {
		return Math.max(source.getTextureWidth(), source.getTextureHeight());
	}

	private static int area(ITextureAtlasSource source) {
		return source.getTextureWidth() * source.getTextureHeight();
	}

	/** A free rectangle, or one split in two, or one taken by a cell. */
	private static class Node {
		final int x;
		final int y;
		final int width;
		final int height;
		Node first;
		Node second;
		boolean taken;

		Node(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}

		Node insert(int w, int h) {
			if (first != null) {
				final Node placed = first.insert(w, h);
				return placed != null ? placed : second.insert(w, h);
			}
			if (taken || w > width || h > height)
				return null;
			if (w == width && h == height) {
				taken = true;
				return this;
			}
			// split along the longer leftover, then place into the part that fits exactly on one side
			if (width - w > height - h) {
				first = new Node(x, y, w, height);
				second = new Node(x + w, y, width - w, height);
			} else {
				first = new Node(x, y, width, h);
				second = new Node(x, y + h, width, height - h);
			}
			return first.insert(w, h);
		}
	}
}
