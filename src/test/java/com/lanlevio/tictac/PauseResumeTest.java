/*
 * Pausing the activity controller stops the music, pauses the banner and halts the engine.
 * Resuming brings all three back, checked on the same music and banner objects taken before the
 * pause.
 */
package com.lanlevio.tictac;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdView;
import com.lanlevio.tictac.manager.SoundManager;

import org.andengine.audio.music.Music;
import org.junit.Test;

public class PauseResumeTest extends LaunchedGame {

	@Test
	public void backgroundPausesMusicAndBannerAndComingBackResumesThem() {
		launch();
		play("one player");
		Music music = field(SoundManager.GetInstance(), "mMusic");
		AdView banner = banner();

		controller.pause();
		assertFalse(music.isPlaying());
		assertTrue(banner.isPaused());
		assertFalse(activity.getEngine().isRunning());

		controller.resume();
		assertTrue(music.isPlaying());
		assertFalse(banner.isPaused());
		assertTrue(activity.getEngine().isRunning());
	}
}
