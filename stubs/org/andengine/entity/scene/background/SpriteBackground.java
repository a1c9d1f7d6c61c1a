/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

/** A background made of one sprite. */
public class SpriteBackground implements IBackground {

	private final Sprite mSprite;

	public SpriteBackground(final Sprite sprite) {
		mSprite = sprite;
	}

	public Sprite getSprite() {
		return mSprite;
	}
}
