/*
 * Plays a one-player round against the computer on the default board. The user opens, and each tap
 * is answered by the computer after a pause. Tapping New mid-round only asks to finish the round.
 * The round is then played out by tapping the first free tile until it ends, and the computer
 * opens the next round.
 */
package com.lanlevio.tictac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanlevio.tictac.game.GameLogic;
import com.lanlevio.tictac.game.Tile;
import com.lanlevio.tictac.scene.GameScene;

import java.util.Arrays;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class OnePlayerGameTest extends LaunchedGame {

	private GameScene game;

	/**
	 * Counts visible tiles showing a given tile index. Here 0 marks the user's moves and 1 the
	 * computer's, and hidden tiles are free cells.
	 */
	private int shown(int tileIndex) {
		int count = 0;
		for (Tile[] row : game.tiles) {
			for (Tile tile : row) {
				if (tile.isVisible() && tile.getCurrentTileIndex() == tileIndex) {
					count++;
				}
			}
		}
		return count;
	}

	private String message() {
		return ((Text) field(game, "txtMsg")).getText().toString();
	}

	private int score(Text text) {
		return Integer.parseInt(text.getText().toString());
	}

	@Test
	public void onePlayerRoundAgainstTheComputer() {
		launch();
		game = play("one player");
		assertNotNull(banner());
		assertEquals(activity.getString(R.string.game_you_go_first), message());
		assertTrue(((Rectangle) field(game, "rectMsg")).isVisible());

		tap(game.tiles[1][1]);
		assertEquals(1, shown(0));
		assertTrue(game.txtCompDoingTurn.isVisible());
		// 400 ms of looper time lets the computer's delayed reply land and hide the turn label.
		idle(400);
		assertEquals(1, shown(1));
		assertFalse(game.txtCompDoingTurn.isVisible());

		Text newButton = field(game, "txtNew");
		tap(newButton);
		assertEquals(activity.getString(R.string.game_finish_round), message());

		GameLogic logic = field(game, "gameLogic");
		while (!logic.isRoundOverFinally()) {
			Tile free = null;
			for (Tile[] row : game.tiles) {
				for (Tile tile : row) {
					// A hidden tile is a free cell; keeping only the first one found means free
					// cells are tapped in row-by-row order.
					if (!tile.isVisible() && free == null) {
						free = tile;
					}
				}
			}
			tap(free);
			idle(400);
		}
		assertTrue(Arrays.asList(activity.getString(R.string.game_you_won), activity.getString(R.string.game_comp_won),
				activity.getString(R.string.game_tie)).contains(message()));
		assertEquals(1, score(game.txtScoreCross) + score(game.txtScoreNought) + score(game.txtScoreTie));

		// first moves alternate: the computer opens the next round
		tap(newButton);
		idle(400);
		assertEquals(0, shown(0));
		assertEquals(1, shown(1));
	}
}
