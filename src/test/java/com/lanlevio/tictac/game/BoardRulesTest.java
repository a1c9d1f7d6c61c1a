/*
 * Each test writes cells straight into a Game built for a 3x3 board and asks the Game or an AI for
 * its verdict. No scene or engine is started.
 */
package com.lanlevio.tictac.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanlevio.tictac.game.Game.Seed;
import com.lanlevio.tictac.utils.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 3x3 rules the game rests on: the AIs' choices, the eight win lines and the tie. */
@RunWith(RobolectricTestRunner.class)
public class BoardRulesTest {

	private Game game;

	@Before
	public void newGame() {
		// Settings is a shared singleton, so the board size is set before each Game is built
		// instead of relying on an earlier test's choice.
		Settings.GetInstance().setGameBoard(Settings.GameBoard.BOARD_3x3);
		game = new Game(Seed.CROSS, Seed.NOUGHT);
	}

	/** Rows from the top, 'X', 'O' or '.' for each cell. */
	private void board(String... rows) {
		// Rows index as rows[r].charAt(c), so row 0 is the first string; any character other than
		// X or O empties the cell.
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 3; c++) {
				char ch = rows[r].charAt(c);
				game.cells[r][c].content = ch == 'X' ? Seed.CROSS : ch == 'O' ? Seed.NOUGHT : Seed.EMPTY;
			}
		}
	}

	private AIComp[] mediumAndExpert() {
		AIComp[] ais = { new AICompMedium3x3(game), new AICompMinimax3x3(game) };
		for (AIComp ai : ais) {
			ai.setSeed(Seed.NOUGHT);
		}
		return ais;
	}

	@Test
	public void mediumAndExpertTakeAWinBeforeBlocking() {
		// Nought can finish row 0 at (0, 2) or block cross at (2, 2); the expected {0, 2} shows
		// that winning comes first.
		board("OO.",
			  "..X",
			  "XX.");
		for (AIComp ai : mediumAndExpert()) {
			assertArrayEquals(ai.getClass().getSimpleName(), new int[] { 0, 2 }, ai.move());
		}
	}

	@Test
	public void mediumAndExpertBlockALoss() {
		// Cross threatens the main diagonal, and (2, 2) is the only block.
		board("X..",
			  ".X.",
			  "O..");
		for (AIComp ai : mediumAndExpert()) {
			assertArrayEquals(ai.getClass().getSimpleName(), new int[] { 2, 2 }, ai.move());
		}
	}

	@Test
	public void eachOfTheEightLinesWinsAndGivesItsWinLineId() {
		// The index plus one must equal markWinID: columns give 1 to 3, rows from the last string
		// up give 4 to 6, then the two diagonals give 7 and 8.
		String[][] lines = {
				{ "X..", "X..", "X.." }, { ".X.", ".X.", ".X." }, { "..X", "..X", "..X" },
				{ "...", "...", "XXX" }, { "...", "XXX", "..." }, { "XXX", "...", "..." },
				{ "X..", ".X.", "..X" }, { "..X", ".X.", "X.." } };
		for (int i = 0; i < lines.length; i++) {
			board(lines[i]);
			assertFalse(game.hasWon(Seed.NOUGHT));
			assertTrue(game.hasWon(Seed.CROSS));
			game.setMarkedWinLineID();
			assertEquals(i + 1, game.markWinID);
		}
		// Three crosses with no line between them must not count as a win.
		board("XX.",
			  "X.O",
			  ".OO");
		assertFalse(game.hasWon(Seed.CROSS));
	}

	@Test
	public void aFullBoardIsATieAndEndsTheRound() {
		// With one cell free, isTie and isRoundOver are both false; filling the cell makes both
		// true, and reset clears the tie.
		board("XOX",
			  "XOO",
			  "OX.");
		assertFalse(game.isTie());
		assertFalse(game.isRoundOver);
		board("XOX",
			  "XOO",
			  "OXX");
		assertTrue(game.isTie());
		assertTrue(game.isRoundOver);
		game.reset();
		assertFalse(game.isTie());
	}
}
