/*
 * Holds one round's board, the running scores and the computer player, and hands move choice and
 * win checks to that player. The constructor reads the board size from Settings into the static
 * ROWS and COLS, which other classes read. It then builds the Cell grid, clears it with reset, and
 * creates the player before giving it the computer's seed, since setSeed needs the player to
 * exist.
 */
package com.lanlevio.tictac.game;

import com.lanlevio.tictac.utils.Settings;

import org.andengine.util.debug.Debug;

public class Game {

    /**
     * Static, so each new Game overwrites the size seen by every reader of Game.ROWS and
     * Game.COLS.
     */
    public static int ROWS;
    public static int COLS;

    public enum Seed {
        CROSS,
        NOUGHT,
        EMPTY
    }

    public int scoreX = 0;
    public int scoreO = 0;
    public int scoreTie = 0;
    /**
     * 1-based position of the current win pattern in the player's pattern list; 0 until
     * setMarkedWinLineID finds a match.
     */
    public int markWinID = 0;

    public Seed user1Seed;
    public Seed user2Seed;

    public Cell[][] cells;
    public boolean isRoundOver, isTie;

    private AIComp ai;

    public Game(Seed seed, Seed seedComp) {
        switch (Settings.GetInstance().getGameBoard()) {
            case BOARD_3x3:
                ROWS = 3;
                COLS = 3;
                break;
            case BOARD_6x6:
                ROWS = 6;
                COLS = 6;
                break;
            case BOARD_8x8:
                ROWS = 8;
                COLS = 8;
                break;
            default:
                ROWS = 3;
                COLS = 3;
        }

        user1Seed = seed;
        user2Seed = seedComp;
        cells = new Cell[ROWS][COLS];
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLS; col++) {
                cells[row][col] = new Cell();
            }
        }
        reset();
        initAI();
        ai.setSeed(seedComp);
    }

    /**
     * Only the 3x3 board gets a difficulty choice; every other board, and any other difficulty,
     * falls back to AICompEasy3x3.
     */
    private void initAI() {
        switch (Settings.GetInstance().getGameBoard()) {
            case BOARD_3x3:
                switch (Settings.GetInstance().getDifficulty()) {
                    case EASY:
                        ai = new AICompEasy3x3(this);
                        break;
                    case MEDIUM:
                        ai = new AICompMedium3x3(this);
                        break;
                    case EXPERT:
                        ai = new AICompMinimax3x3(this);
                        break;
                    default:
                        ai = new AICompEasy3x3(this);
                }
                break;
            default:
                ai = new AICompEasy3x3(this);
        }
    }

    public int[] compMove() {
        return ai.move();
    }

    public String getWinPattern() {
        return ai.getWinningPattern();
    }

    public boolean hasWon(Seed seed) {
        return ai.hasWon(seed);
    }

    /**
     * Counts filled cells only while the round is open, and a full board sets both flags. Once
     * isRoundOver is set the count stays 0 and the stored isTie is returned.
     */
    public boolean isTie() {
        int countFilledCells = 0;
        if (!isRoundOver) {
            for (int row = 0; row < ROWS; row++) {
                for (int col = 0; col < COLS; col++) {
                    if (cells[row][col].content != Seed.EMPTY) {
                        countFilledCells++;
                    }
                }
            }
        }
        if (countFilledCells == ROWS * COLS) {
            isTie = true;
            isRoundOver = true;
        }
        return isTie;
    }

    /**
     * Clears every cell to EMPTY and reopens the round; scores are kept.
     */
    public void reset() {
        for (int row = 0; row < Game.ROWS; ++row) {
            for (int col = 0; col < Game.COLS; ++col) {
                cells[row][col].content = Seed.EMPTY;
            }
        }
        isTie = false;
        isRoundOver = false;
    }

    public void resetScore() {
        Debug.i("score reserted in game.");
        scoreO = scoreX = scoreTie = 0;
    }

    /**
     * Finds the player's current winning pattern in its list of patterns. Example: a match at the
     * third entry sets markWinID to 3. With no match, markWinID keeps its old value.
     */
    public void setMarkedWinLineID() {
        String winPattern = ai.getWinningPattern();
        String[] winningPatterns = ai.getWinningPatterns();
        int i = 1;
        for (String pattern : winningPatterns) {
            if (winPattern.equals(pattern)) {
                markWinID = i;
                break;
            }
            i++;
        }
    }
}
