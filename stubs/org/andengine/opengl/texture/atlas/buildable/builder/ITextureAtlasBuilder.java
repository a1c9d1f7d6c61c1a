/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

/** Places the sources of an atlas, setting each one's x and y. */
public interface ITextureAtlasBuilder<S extends ITextureAtlasSource> {
	/**
	 * Places every source inside an atlas of the given size. If one does not fit, nothing is
	 * moved and TextureAtlasBuilderException is thrown.
	 */
	void build(int atlasWidth, int atlasHeight, List<S> sources) throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception {
		private static final long serialVersionUID = 1L;

		public TextureAtlasBuilderException(String message) {
			super(message);
		}
	}
}
