/*
 * Starts a one-player game, then taps the in-game back text. It checks that the menu replaces the
 * game: the game scene is disposed, the music stops, the banner leaves the layout, and the menu
 * shows the shared background texture again.
 */
package com.lanlevio.tictac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanlevio.tictac.manager.ResourcesManager;
import com.lanlevio.tictac.manager.SoundManager;
import com.lanlevio.tictac.scene.GameScene;
import com.lanlevio.tictac.scene.MainMenuScene;
import com.lanlevio.tictac.utils.Settings;

import org.andengine.audio.music.Music;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.junit.Test;

public class LeaveGameTest extends LaunchedGame {

	@Test
	public void backButtonLeavesTheGameForTheMenu() {
		// SettingsTest shows that a stored count of 1 makes the interstitial due, so leaving the
		// game shows it once and counts one ad view.
		prefs().edit().putInt("gameOpenCount", 1).commit();
		launch();
		GameScene game = play("one player");
		Music music = field(SoundManager.GetInstance(), "mMusic");
		assertTrue(music.isPlaying());
		assertNotNull(banner());

		tap((IEntity) field(game, "txtBack"));
		assertTrue(scene() instanceof MainMenuScene);
		assertTrue(game.isDisposed());
		assertFalse(music.isPlaying());
		assertNull(banner());
		assertEquals(ResourcesManager.GetInstance().backgroundTexture,
				((SpriteBackground) scene().getBackground()).getSprite().getTextureRegion());
		// the interstitial was due (second launch) and was shown and closed
		assertEquals(1, Settings.GetInstance().getCountAdViews());
	}
}
