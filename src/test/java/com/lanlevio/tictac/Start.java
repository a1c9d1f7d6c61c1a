package com.lanlevio.tictac;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

/**
 * The start: GameActivity in Robolectric (the host) through create, start and resume; once the
 * main menu is up, prints what the engine's current scene holds. Run it with
 * mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
public class Start extends LaunchedGame {

	@Test
	public void start() {
		launch();
		System.out.println("Scene: " + scene().getClass().getSimpleName());
		for (IEntity entity : entities(scene(), new java.util.ArrayList<IEntity>())) {
			Class<?> type = entity.getClass().isAnonymousClass() ? entity.getClass().getSuperclass() : entity.getClass();
			String what = type.getSimpleName();
			if (entity instanceof Text) {
				what += " \"" + ((Text) entity).getText() + "\"";
			} else if (entity instanceof TiledSprite) {
				what += " tile " + ((TiledSprite) entity).getCurrentTileIndex();
			} else if (entity instanceof Sprite) {
				Sprite sprite = (Sprite) entity;
				what += " " + (int) sprite.getTextureRegion().getWidth() + "x" + (int) sprite.getTextureRegion().getHeight()
						+ " image";
			}
			System.out.println(String.format("  %s at (%.0f, %.0f), %.0f x %.0f%s", what, entity.getX(), entity.getY(),
					entity.getWidth(), entity.getHeight(), entity.isVisible() ? "" : ", hidden"));
		}
	}
}
