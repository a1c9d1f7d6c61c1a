/*
 * Base for computer players that search the board with minimax and alpha-beta cutoffs to a fixed
 * depth, scoring leaves with the subclass's evaluate(). minimax places each candidate seed on the
 * shared cells grid, recurses for the other side, then restores the cell, so the board is
 * unchanged after a search. pickRandomCell supplies a move without search.
 */
package com.lanlevio.tictac.game;

import com.lanlevio.tictac.game.Game.Seed;

import java.util.List;
import java.util.Random;

import org.andengine.util.debug.Debug;

public abstract class AICompMinimax extends AIComp {

    /**
     * Number of plies to search, passed by subclasses as the first minimax argument.
     */
    protected int depth;

    public AICompMinimax(Game game, int depth) {
        super(game);
        this.depth = depth;
    }

    /**
     * Scores the current board from the computer's side, with higher values favouring seed; called
     * only at leaves.
     */
    protected abstract int evaluate();

    /**
     * Returns {score, row, col}. The computer's turns raise alpha and the opponent's lower beta,
     * and the loop stops once alpha >= beta because the other side would not allow that branch.
     * Row and col are -1 at a leaf and stay -1 when no child beats the incoming bound.
     */
    protected int[] minimax(int depth, Seed player, int alpha, int beta) {

        int[] result = new int[3]; // 0-score, 1, 2 - row, col
        int score;
        int bestRow = -1;
        int bestCol = -1;

        List<int[]> freeCells = getFreeCells();
        if (freeCells.isEmpty() || depth == 0) {
            result = new int[3];
            result[0] = evaluate();
            result[1] = -1;
            result[2] = -1;
            return result;
        } else {
            for (int[] move : freeCells) {
                game.cells[move[0]][move[1]].content = player;
                if (player == seed) {  // computer - max
                    int[] temp = minimax(depth - 1, opponentSeed, alpha, beta);
                    score = temp[0];
                    if (score > alpha) {
                        bestRow = move[0];
                        bestCol = move[1];
                        alpha = score;
                    }
                } else { // human - min
                    int[] temp = minimax(depth - 1, seed, alpha, beta);
                    score = temp[0];
                    if (score < beta) {
                        bestRow = move[0];
                        bestCol = move[1];
                        beta = score;
                    }
                }
                // The cell is restored before the cutoff check, so a break never leaves a mark on
                // the board.
                game.cells[move[0]][move[1]].content = Seed.EMPTY;

                if (alpha >= beta) break;
            }
            result = new int[3];
            result[0] = (player == seed) ? alpha : beta;
            result[1] = bestRow;
            result[2] = bestCol;
        }
        return result;
    }

    /**
     * Same draw-then-scan choice over preferredCells as the medium player, with the fallback
     * sampling sized by Game.ROWS and Game.COLS.
     */
    protected synchronized int[] pickRandomCell() {
        Random random = new Random();
        int rand = 0;
        int maxDraws = Game.COLS * Game.ROWS - 1;
        try {
            for (int i = 0; i < maxDraws; i++) {
                rand = random.nextInt(preferredCells.length);
                if (rand < 0) rand = 0;
                if (game.cells[preferredCells[rand][0]][preferredCells[rand][1]].content == Seed.EMPTY) {
                    return preferredCells[rand];
                }
                if (i + 1 == preferredCells.length) {
                    int cellindex = 0;
                    while (game.cells[preferredCells[cellindex][0]][preferredCells[cellindex][1]].content != Seed.EMPTY && cellindex < preferredCells.length) {
                        cellindex++;
                    }
                    return preferredCells[cellindex];
                }
            }
        } catch (Exception e) {
            Debug.e(e);
            int[] move = {random.nextInt(Game.ROWS), random.nextInt(Game.COLS)};
            while (game.cells[move[0]][move[1]].content != Seed.EMPTY) {
                move[0] = random.nextInt(Game.ROWS);
                move[1] = random.nextInt(Game.COLS);
            }
            return move;
        }
        return preferredCells[rand];
    }
}
