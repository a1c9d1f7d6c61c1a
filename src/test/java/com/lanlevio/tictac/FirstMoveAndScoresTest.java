package com.lanlevio.tictac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanlevio.tictac.game.Tile;
import com.lanlevio.tictac.scene.GameScene;
import com.lanlevio.tictac.utils.Settings;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.junit.Test;

/** Who opens a round under X, O and XO, in both modes, and how the scores count. */
public class FirstMoveAndScoresTest extends LaunchedGame {

	private GameScene game;

	private GameScene start(String mode, Settings.FirstStep firstStep) {
		Settings.GetInstance().setFirstStep(firstStep);
		game = play(mode);
		idle(400);
		return game;
	}

	private int shown(int tileIndex) {
		int count = 0;
		for (Tile[] row : game.tiles) {
			for (Tile tile : row) {
				count += tile.isVisible() && tile.getCurrentTileIndex() == tileIndex ? 1 : 0;
			}
		}
		return count;
	}

	private String message() {
		return ((Text) field(game, "txtMsg")).getText().toString();
	}

	private void moves(int... cells) {
		for (int cell : cells) {
			tap(game.tiles[cell / 3][cell % 3]);
		}
	}

	private String scores() {
		return game.txtScoreCross.getText() + ":" + game.txtScoreNought.getText() + ":" + game.txtScoreTie.getText();
	}

	@Test
	public void firstMovesAndScores() {
		launch();
		// one player on the cross side: X lets the user open, O the computer (which plays nought)
		start("one player", Settings.FirstStep.X);
		assertEquals(0, shown(0) + shown(1));
		assertEquals(activity.getString(R.string.game_you_go_first), message());
		back();
		start("one player", Settings.FirstStep.O);
		assertEquals(0, shown(0));
		assertEquals(1, shown(1));
		back();

		// multiplayer: O opens under O; under XO the opener alternates round by round
		start("multiplayer", Settings.FirstStep.O);
		assertEquals("O goes first", message());
		back();
		start("multiplayer", Settings.FirstStep.XO);
		assertEquals("X goes first", message());
		moves(0, 3, 1, 4, 2);
		assertEquals("1:0:0", scores());
		tap((IEntity) field(game, "txtNew"));
		assertEquals("O goes first", message());
		assertFalse(game.winLine.isVisible());
		moves(0, 3, 1, 4, 2);
		assertEquals("1:1:0", scores());
		tap((IEntity) field(game, "txtNew"));
		assertEquals("X goes first", message());
		moves(0, 1, 2, 4, 3, 5, 7, 6, 8);
		assertEquals(activity.getString(R.string.game_tie), message());
		assertEquals("1:1:1", scores());
		assertTrue(Settings.GetInstance().isUserWon);
	}
}
