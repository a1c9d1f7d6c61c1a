/*
 * Expert 3x3 player: on a board with at most one mark it takes a random preferred cell, and
 * otherwise it runs a two-ply minimax whose leaves are scored by summing a heuristic over the
 * eight lines.
 */
package com.lanlevio.tictac.game;

import java.util.List;

public class AICompMinimax3x3 extends AICompMinimax {

    public AICompMinimax3x3(Game game) {
        super(game, 2);
    }

    /**
     * Scores one line +1, +10 or +100 for one, two or three computer marks with no opponent mark,
     * the negatives for the opponent, and 0 for a line holding both. Example: seed, seed, empty
     * goes 1, then 10, and the empty third cell leaves 10; seed, empty, opponent returns 0 at the
     * third cell.
     */
    private int evaluateLine(int row1, int col1, int row2, int col2, int row3, int col3) {
        int score = 0;

        if (game.cells[row1][col1].content == seed) score = 1;
        else if (game.cells[row1][col1].content == opponentSeed) score = -1;

        if (game.cells[row2][col2].content == seed) {
            if (score == 1) score = 10;
            else if (score == -1) return 0;
            else score = 1;
        } else if (game.cells[row2][col2].content == opponentSeed) {
            if (score == -1) score = -10;
            else if (score == 1) return 0;
            else score = -1;
        }
        if (game.cells[row3][col3].content == seed) {
            if (score > 0) score *= 10;
            else if (score < 0) return 0;
            else score = 1;
        } else if (game.cells[row3][col3].content == opponentSeed) {
            if (score < 0) score *= 10;
            else if (score > 0) return 0;
            else score = -1;
        }
        return score;
    }

    @Override
    protected int evaluate() {
        int score = 0;
        score += evaluateLine(0, 0, 0, 1, 0, 2);
        score += evaluateLine(1, 0, 1, 1, 1, 2);
        score += evaluateLine(2, 0, 2, 1, 2, 2);
        score += evaluateLine(0, 0, 1, 0, 2, 0);
        score += evaluateLine(0, 1, 1, 1, 2, 1);
        score += evaluateLine(0, 2, 1, 2, 2, 2);
        score += evaluateLine(0, 0, 1, 1, 2, 2);
        score += evaluateLine(0, 2, 1, 1, 2, 0);
        return score;
    }

    @Override
    public int[] move() {
        List<int[]> freeCells = getFreeCells();
        int[] move = {-1, -1};
        if (freeCells.size() == 0) {
            game.isTie = true;
            game.isRoundOver = true;
            move[0] = -1;
            move[1] = -1;
        } else if (freeCells.size() >= 8) {
            move = pickRandomCell();

        } else {
            // A full window lets the root see every score; only the row and col of the result are
            // used.
            int[] temp = minimax(depth, seed, Integer.MIN_VALUE, Integer.MAX_VALUE);
            move[0] = temp[1];
            move[1] = temp[2];
        }
        return move;
    }
}
