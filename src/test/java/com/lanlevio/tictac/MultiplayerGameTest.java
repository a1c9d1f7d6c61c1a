/*
 * Plays local two-player rounds by tapping. On the default board X and O alternate, X wins on row
 * 0, and the message, scores, win line and user-win flag all update. On a 6 x 6 board, a
 * three-tile win leaves exactly three tiles pulsing.
 */
package com.lanlevio.tictac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanlevio.tictac.game.Tile;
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

		// Each pair is row and column. X takes row 0 while O fills two cells of row 1, so the
		// fifth tap completes X's line.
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

		// a win on a 6 x 6 board pulses each winning tile at the pace of its own animation
		back();
		Settings.GetInstance().setGameBoard(Settings.GameBoard.BOARD_6x6);
		game = play("multiplayer");
		for (int[] move : new int[][] { { 5, 3 }, { 1, 3 }, { 5, 4 }, { 1, 4 }, { 5, 5 } }) {
			tap(game.tiles[move[0]][move[1]]);
		}
		idle(500);
		int pulsing = 0;
		for (Tile[] row : game.tiles) {
			for (Tile tile : row) {
				if (tile.getScaleX() != 1) {
					pulsing++;
					// 1 - 0.2 * 0.54 / 1.8 = 0.94, the scale that every pulsing tile must show
					// after the 500 ms idle.
					assertEquals(1 - 0.2f * 0.54f / 1.8f, tile.getScaleX(), 0.01);
				}
			}
		}
		assertEquals(3, pulsing);
	}
}
