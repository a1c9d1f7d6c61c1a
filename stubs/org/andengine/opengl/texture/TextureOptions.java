/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing,
 * so the options are only remembered.
 */
package org.andengine.opengl.texture;

/** How a texture would be filtered and wrapped. */
public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions("BILINEAR", false, false);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions("BILINEAR_PREMULTIPLYALPHA", false, true);
	public static final TextureOptions REPEATING_BILINEAR = new TextureOptions("REPEATING_BILINEAR", true, false);

	private final String name;
	private final boolean repeating;
	private final boolean premultiplyAlpha;

	private TextureOptions(String name, boolean repeating, boolean premultiplyAlpha) {
		this.name = name;
		this.repeating = repeating;
		this.premultiplyAlpha = premultiplyAlpha;
	}

	public boolean isRepeating() {
		return repeating;
	}

	public boolean isPremultiplyAlpha() {
		return premultiplyAlpha;
	}

	@Override
	public String toString() {
		return name;
	}
}
