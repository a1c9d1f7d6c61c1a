/*
 * Taps the sound button three times from the default mode. Each step checks the stored mode, the
 * button tile (1, 2, then 0) and SoundManager's sound and music flags.
 */
package com.lanlevio.tictac;

import static org.junit.Assert.assertEquals;

import com.lanlevio.tictac.manager.SoundManager;
import com.lanlevio.tictac.utils.Settings;
import com.lanlevio.tictac.utils.Settings.SoundMode;

import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;

public class SoundButtonTest extends LaunchedGame {

	@Test
	public void soundButtonCyclesTheModeAndItsTile() {
		launch();
		TiledSprite sound = field(scene(), "sprSound");
		SoundMode[] modes = { SoundMode.ON_OFF, SoundMode.OFF_OFF, SoundMode.ON_ON };
		// Each pair is sound on, then music on, for the mode at the same index.
		boolean[][] flags = { { true, false }, { false, false }, { true, true } };
		for (int i = 0; i < 3; i++) {
			tap(42, 42);
			assertEquals(modes[i], Settings.GetInstance().getSoundMode());
			assertEquals((i + 1) % 3, sound.getCurrentTileIndex());
			assertEquals(flags[i][0], field(SoundManager.GetInstance(), "isSoundOn"));
			assertEquals(flags[i][1], field(SoundManager.GetInstance(), "isMusicOn"));
		}
	}
}
