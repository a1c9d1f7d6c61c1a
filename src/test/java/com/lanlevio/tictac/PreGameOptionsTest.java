/*
 * Steps through every pre-game option by tapping fixed scene points: side, mark set, background,
 * first move and difficulty. Each choice is checked in Settings, then Back returns to the menu.
 */
package com.lanlevio.tictac;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanlevio.tictac.scene.MainMenuScene;
import com.lanlevio.tictac.scene.PreGameScene;
import com.lanlevio.tictac.utils.Settings;
import com.lanlevio.tictac.utils.Util;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class PreGameOptionsTest extends LaunchedGame {

	/**
	 * Compares the side title's RGB with the colour resource converted by Util, so a background
	 * change must recolour the title.
	 */
	private void assertTitleColour(int colour) {
		Text title = field(scene(), "txtChooseSideTitle");
		float[] expected = Util.ConvertColorHexToOpenGL(activity.getString(colour));
		assertArrayEquals(expected, new float[] { title.getRed(), title.getGreen(), title.getBlue() }, 1e-6f);
	}

	@Test
	public void preGameOptionsStepThroughEveryChoice() {
		// With background 14 seeded, one step up reaches 15, which switches the title from the
		// dark to the light text colour and back.
		prefs().edit().putInt("backgroundIndex", 14).commit();
		launch();
		Settings settings = Settings.GetInstance();
		tap("one player");
		assertTrue(scene() instanceof PreGameScene);

		tap(348, 574);
		assertEquals(Settings.Side.NOUGHT, settings.getSide());
		assertEquals(0, ((TiledSprite) field(scene(), "sprSelectedCrossSide")).getCurrentTileIndex());
		assertEquals(1, ((TiledSprite) field(scene(), "sprSelectedNoughtSide")).getCurrentTileIndex());

		// the left half of an option bar steps back, the right half forward, both wrapping around
		tap(330, 471);
		// Right then left moves from SET_1 back to SET_3, showing that the backward step wraps.
		assertEquals(Settings.XO_Set.SET_1, settings.getXoSet());
		tap(150, 471);
		assertEquals(Settings.XO_Set.SET_3, settings.getXoSet());

		assertTitleColour(R.string.color_classic_pregame_dark_txt);
		tap(330, 399);
		assertEquals(15, settings.getBackgroundIndex());
		assertTitleColour(R.string.color_classic_pregame_light_txt);
		tap(150, 399);
		assertEquals(14, settings.getBackgroundIndex());
		assertTitleColour(R.string.color_classic_pregame_dark_txt);

		// Two forward taps give O and then X; one back tap from X returns O, so backward undoes
		// forward.
		tap(330, 302);
		assertEquals(Settings.FirstStep.O, settings.getFirstStep());
		tap(330, 302);
		assertEquals(Settings.FirstStep.X, settings.getFirstStep());
		tap(150, 302);
		assertEquals(Settings.FirstStep.O, settings.getFirstStep());

		// Stepping back from the starting difficulty wraps to EXPERT, whose label reads "expert";
		// stepping forward from EXPERT wraps to EASY.
		tap(150, 198);
		assertEquals(Settings.Difficulty.EXPERT, settings.getDifficulty());
		assertEquals("expert", ((Text) field(scene(), "txtOptionsDiff")).getText().toString());
		tap(330, 198);
		assertEquals(Settings.Difficulty.EASY, settings.getDifficulty());

		back();
		assertTrue(scene() instanceof MainMenuScene);
	}
}
