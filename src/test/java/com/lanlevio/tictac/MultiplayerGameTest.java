package com.lanlevio.tictac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanlevio.tictac.scene.GameScene;
import com.lanlevio.tictac.utils.Settings;

import org.andengine.entity.text.Text;
import org.junit.Test;

public class MultiplayerGameTest extends LaunchedGame {

	@Test
	public void twoPlayersTakeTurnsUntilOneWins() {
		launch();
		GameScene game = play("multiplayer");
		assertEquals("click event=MULTIPLAYER_LOCAL", events().get(0));
		Text message = field(game, "txtMsg");
		assertEquals("X goes first", message.getText().toString());
		assertEquals("X - turn", game.txtCompDoingTurn.getText().toString());

		int[][] moves = { { 0, 0 }, { 1, 0 }, { 0, 1 }, { 1, 1 }, { 0, 2 } };
		for (int[] move : moves) {
			tap(game.tiles[move[0]][move[1]]);
			if (move == moves[0]) {
				assertEquals("O - turn", game.txtCompDoingTurn.getText().toString());
			}
		}
		assertEquals("X won!", message.getText().toString());
		assertEquals("1", game.txtScoreCross.getText().toString());
		assertEquals("0", game.txtScoreNought.getText().toString());
		assertTrue(game.winLine.isVisible());
		assertEquals(680, game.winLine.getY(), 0);
		assertTrue(Settings.GetInstance().isUserWon);
	}
}
