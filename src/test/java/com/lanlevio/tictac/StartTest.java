/*
 * Launches as a second run and checks the start-up state: a fixed-step engine at Settings.FPS, a
 * 480 x 800 camera, looping music and a loaded interstitial. It also checks the main menu's
 * background, three text buttons, logo, exit and sound sprites.
 */
package com.lanlevio.tictac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.InterstitialAd;
import com.lanlevio.tictac.manager.ResourcesManager;
import com.lanlevio.tictac.manager.SoundManager;
import com.lanlevio.tictac.scene.MainMenuScene;
import com.lanlevio.tictac.utils.FullScreenAd;
import com.lanlevio.tictac.utils.Settings;

import org.andengine.audio.music.Music;
import org.andengine.engine.FixedStepEngine;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;

public class StartTest extends LaunchedGame {

	@Test
	public void startsIntoTheMainMenu() {
		// The count is seeded before launch because Settings reads the preferences at start.
		prefs().edit().putInt("gameOpenCount", 1).commit();
		launch();

		FixedStepEngine engine = (FixedStepEngine) activity.getEngine();
		assertEquals(Settings.FPS, engine.getStepsPerSecond());
		assertEquals(480, engine.getCamera().getWidth(), 0);
		assertEquals(800, engine.getCamera().getHeight(), 0);
		assertTrue(((Music) field(SoundManager.GetInstance(), "mMusic")).isLooping());
		assertTrue(((InterstitialAd) field(FullScreenAd.getInstance(), "interstitial")).isLoaded());
		// the second launch: the stored count went up by one
		assertTrue(Settings.GetInstance().isShowFullScreenAdOnExit());

		MainMenuScene menu = (MainMenuScene) scene();
		assertTrue(menu.isBackgroundEnabled());
		assertEquals(480, ((SpriteBackground) menu.getBackground()).getSprite().getWidth(), 0);
		assertNotNull(text("one player"));
		assertNotNull(text("multiplayer"));
		assertNotNull(text("more games"));
		Sprite logo = field(menu, "menuLogoSprite");
		assertEquals(ResourcesManager.GetInstance().menuLogoTexture, logo.getTextureRegion());
		// Positions are scene units in the 480 x 800 camera with y up, so 635 places the logo in
		// the upper part.
		assertEquals(635, logo.getY(), 0);
		Sprite exit = field(menu, "menuExitSprite");
		TiledSprite sound = field(menu, "sprSound");
		// The exit sprite sits at x 438 on the right and the sound sprite at x 42 on the left;
		// other tests hit this sound sprite with tap(42, 42).
		assertEquals(438, exit.getX(), 0);
		assertEquals(42, sound.getX(), 0);
		assertEquals(0, sound.getCurrentTileIndex());
		// A sprite receives taps only when it is registered as a touch area, so the exit sprite
		// must be in this list.
		assertTrue(menu.getTouchAreas().contains(exit));
	}
}
