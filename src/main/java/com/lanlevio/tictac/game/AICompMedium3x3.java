/*
 * Picks the computer's move on a 3x3 board at the medium level, reading and briefly writing the
 * shared game.cells grid. move() first refreshes freeCells and then chooses by how full the board
 * is. While at most two marks are down it takes a preferred cell, and with one cell left it takes
 * that cell. Otherwise it takes a winning cell, then a blocking cell, then a random free cell. The
 * random picks test a candidate by placing the computer's seed, checking whether that gives a
 * centre-based shape with two or more open lines, and removing the seed again, so the cells end as
 * they started.
 */
package com.lanlevio.tictac.game;

import com.lanlevio.tictac.game.Game.Seed;

import java.util.List;
import java.util.Random;

import org.andengine.util.debug.Debug;

public class AICompMedium3x3 extends AIComp {

    public AICompMedium3x3(Game game) {
        super(game);

    }

    /**
     * Free cells from getFreeCells, refreshed at the start of each move(); randomMove and
     * simpleRandomMove sample from it, so they rely on move() having set it and on it being
     * non-empty.
     */
    private List<int[]> freeCells;

    /**
     * Returns {row3, col3} when the first two cells hold seed and the third is empty, else {-1,
     * -1}; callers test only index 0 for -1.
     */
    private int[] fillThirdCell(int row1, int col1, int row2, int col2, int row3, int col3, Seed seed) {
        int[] move = {-1, -1};
        if (game.cells[row1][col1].content == seed &&
                game.cells[row2][col2].content == seed &&
                game.cells[row3][col3].content == Seed.EMPTY) {
            move[0] = row3;
            move[1] = col3;
        }
        return move;
    }

    /**
     * True when seed holds the centre plus the two corners of one side and at least two of the
     * listed cells are still empty.
     */
    private boolean isCombination1LeadsToWin() {
        // Each block checks one side's two corners plus the centre. The counted cells are the gaps
        // that would complete that side and the two diagonals through those corners. Example: seed
        // on (2,0), (2,2) and (1,1), with (0,0) and (2,1) empty, gives num 2, which is two threats
        // at once.
        if (isEqualCombinationOf3(2, 0, 2, 2, 1, 1)) {
            int num = 0;
            if (game.cells[0][0].content == Seed.EMPTY) num++;
            if (game.cells[0][2].content == Seed.EMPTY) num++;
            if (game.cells[2][1].content == Seed.EMPTY) num++;
            if (num >= 2) return true;
        }
        if (isEqualCombinationOf3(0, 2, 2, 2, 1, 1)) {
            int num = 0;
            if (game.cells[0][0].content == Seed.EMPTY) num++;
            if (game.cells[2][0].content == Seed.EMPTY) num++;
            if (game.cells[1][2].content == Seed.EMPTY) num++;
            if (num >= 2) return true;
        }
        if (isEqualCombinationOf3(0, 0, 0, 2, 1, 1)) {
            int num = 0;
            if (game.cells[0][1].content == Seed.EMPTY) num++;
            if (game.cells[2][0].content == Seed.EMPTY) num++;
            if (game.cells[2][2].content == Seed.EMPTY) num++;
            if (num >= 2) return true;
        }
        if (isEqualCombinationOf3(0, 0, 2, 0, 1, 1)) {
            int num = 0;
            if (game.cells[0][2].content == Seed.EMPTY) num++;
            if (game.cells[1][0].content == Seed.EMPTY) num++;
            if (game.cells[2][2].content == Seed.EMPTY) num++;
            if (num >= 2) return true;
        }
        return false;
    }

    /**
     * Same test for the centre plus one corner and an edge next to it, over the eight such shapes.
     * The counted cells complete the line through corner and edge, the diagonal through the
     * corner, and the line through edge and centre. Example: (2,0), (2,1) and (1,1) count (2,2)
     * for the bottom row, (0,2) for the diagonal and (0,1) for the middle column.
     */
    private boolean isCombination2LeadsToWin() {
        if (isEqualCombinationOf3(2, 0, 2, 1, 1, 1)) {
            int num = 0;
            if (game.cells[0][1].content == Seed.EMPTY) num++;
            if (game.cells[0][2].content == Seed.EMPTY) num++;
            if (game.cells[2][2].content == Seed.EMPTY) num++;
            if (num >= 2) return true;
        }
        if (isEqualCombinationOf3(2, 0, 1, 0, 1, 1)) {
            int num = 0;
            if (game.cells[0][0].content == Seed.EMPTY) num++;
            if (game.cells[1][2].content == Seed.EMPTY) num++;
            if (game.cells[0][2].content == Seed.EMPTY) num++;
            if (num >= 2) return true;
        }
        if (isEqualCombinationOf3(0, 0, 1, 0, 1, 1)) {
            int num = 0;
            if (game.cells[1][2].content == Seed.EMPTY) num++;
            if (game.cells[2][0].content == Seed.EMPTY) num++;
            if (game.cells[2][2].content == Seed.EMPTY) num++;
            if (num >= 2) return true;
        }
        if (isEqualCombinationOf3(0, 0, 0, 1, 1, 1)) {
            int num = 0;
            if (game.cells[0][2].content == Seed.EMPTY) num++;
            if (game.cells[2][1].content == Seed.EMPTY) num++;
            if (game.cells[2][2].content == Seed.EMPTY) num++;
            if (num >= 2) return true;
        }
        if (isEqualCombinationOf3(0, 1, 0, 2, 1, 1)) {
            int num = 0;
            if (game.cells[0][0].content == Seed.EMPTY) num++;
            if (game.cells[2][1].content == Seed.EMPTY) num++;
            if (game.cells[2][0].content == Seed.EMPTY) num++;
            if (num >= 2) return true;
        }
        if (isEqualCombinationOf3(0, 2, 1, 2, 1, 1)) {
            int num = 0;
            if (game.cells[2][0].content == Seed.EMPTY) num++;
            if (game.cells[1][0].content == Seed.EMPTY) num++;
            if (game.cells[2][2].content == Seed.EMPTY) num++;
            if (num >= 2) return true;
        }
        if (isEqualCombinationOf3(2, 2, 1, 2, 1, 1)) {
            int num = 0;
            if (game.cells[0][2].content == Seed.EMPTY) num++;
            if (game.cells[1][0].content == Seed.EMPTY) num++;
            if (game.cells[0][0].content == Seed.EMPTY) num++;
            if (num >= 2) return true;
        }
        if (isEqualCombinationOf3(2, 2, 2, 1, 1, 1)) {
            int num = 0;
            if (game.cells[0][0].content == Seed.EMPTY) num++;
            if (game.cells[2][0].content == Seed.EMPTY) num++;
            if (game.cells[0][1].content == Seed.EMPTY) num++;
            if (num >= 2) return true;
        }
        return false;
    }

    /**
     * True only when all three cells hold the inherited seed field rather than a parameter, so
     * both combination checks always test the computer's own shapes.
     */
    private boolean isEqualCombinationOf3(int row1, int col1, int row2, int col2, int row3, int col3) {
        return (game.cells[row1][col1].content == seed &&
                game.cells[row2][col2].content == seed &&
                game.cells[row3][col3].content == seed);
    }

    /**
     * Draws random indices into preferredCells and returns the first empty cell drawn; once the
     * draw count reaches preferredCells.length it scans the list from the start instead. On 3x3,
     * maxDraws is 3*3-1 = 8. Any exception is logged and answered by sampling random 3x3
     * coordinates until an empty one turns up.
     */
    private synchronized int[] makeFirstMove() {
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
            int[] move = {random.nextInt(3), random.nextInt(3)};
            while (game.cells[move[0]][move[1]].content != Seed.EMPTY) {
                move[0] = random.nextInt(3);
                move[1] = random.nextInt(3);
            }
            return move;
        }
        return preferredCells[rand];
    }

    /**
     * Samples up to freeCells.size() cells, with repeats possible. With choice 0 the loop never
     * stops early and returns the last sample; with choice 1 it stops on the first cell that
     * creates a combination.
     */
    private int[] randomMove() {
        Random random = new Random();
        // 0 or 1 with equal odds; this decides whether a cell that makes a combination ends the
        // search.
        int choice = random.nextInt(2);
        int[] move = {-1, -1};
        int i = 0;
        boolean leadsToWin = false;
        do {
            move = freeCells.get(random.nextInt(freeCells.size()));
            i++;
            // The seed is placed only so the combination checks can see it; it is set back to
            // EMPTY on every pass, or the shared board would keep an extra mark.
            game.cells[move[0]][move[1]].content = seed;
            if (isCombination1LeadsToWin() || isCombination2LeadsToWin()) {
                if (choice == 1) {
                    leadsToWin = true;
                }
            }
            game.cells[move[0]][move[1]].content = Seed.EMPTY;
        } while (leadsToWin == false && i < freeCells.size());
        return move;
    }

    /**
     * Uniform pick from freeCells with no lookahead; move() reaches it only when freeCells is
     * non-empty.
     */
    private int[] simpleRandomMove() {
        Random random = new Random();
        return freeCells.get(random.nextInt(freeCells.size()));
    }

    /**
     * Looks for a line where seed holds two cells and the third is empty, trying each gap position
     * per line: rows top to bottom, then columns left to right, then the two diagonals. It returns
     * the first gap, so with the computer's seed it finds a win and with opponentSeed a block;
     * {-1,-1} means none. Example: seed on (1,0) and (1,2) with (1,1) empty returns {1,1} at the
     * second row check.
     */
    private int[] tryWinOrPrevent(Seed seed) {
        int[] move = {-1, -1};
        for (int i = 0; i < 3; i++) {
            move = fillThirdCell(i, 0, i, 1, i, 2, seed);
            if (move[0] != -1) return move;
            move = fillThirdCell(i, 0, i, 2, i, 1, seed);
            if (move[0] != -1) return move;
            move = fillThirdCell(i, 1, i, 2, i, 0, seed);
            if (move[0] != -1) return move;
        }
        for (int i = 0; i < 3; i++) {
            move = fillThirdCell(0, i, 1, i, 2, i, seed);
            if (move[0] != -1) return move;
            move = fillThirdCell(0, i, 2, i, 1, i, seed);
            if (move[0] != -1) return move;
            move = fillThirdCell(2, i, 1, i, 0, i, seed);
            if (move[0] != -1) return move;
        }
        move = fillThirdCell(0, 0, 2, 2, 1, 1, seed);
        if (move[0] != -1) return move;
        move = fillThirdCell(2, 2, 1, 1, 0, 0, seed);
        if (move[0] != -1) return move;
        move = fillThirdCell(1, 1, 0, 0, 2, 2, seed);
        if (move[0] != -1) return move;
        move = fillThirdCell(0, 2, 2, 0, 1, 1, seed);
        if (move[0] != -1) return move;
        move = fillThirdCell(0, 2, 1, 1, 2, 0, seed);
        if (move[0] != -1) return move;
        move = fillThirdCell(1, 1, 2, 0, 0, 2, seed);
        if (move[0] != -1) return move;
        return move;
    }

    @Override
    public int[] move() {

        int[] move = {-1, -1};
        freeCells = getFreeCells();
        // A full board marks the round as a tie and over, and {-1,-1} is returned.
        if (freeCells.size() == 0) {
            game.isTie = true;
            game.isRoundOver = true;
        } else if (freeCells.size() >= 7) {
            move = makeFirstMove();

        } else if (freeCells.size() == 1) {
            move = freeCells.get(0);

        } else {
            // Winning comes before blocking: the opponent's two-in-a-row is checked only when the
            // computer has no winning cell.
            move = tryWinOrPrevent(seed);
            if (move[0] == -1 && move[1] == -1) {
                move = tryWinOrPrevent(opponentSeed);
            }


            // randomMove always returns a cell from freeCells here, so the next branch runs only
            // when neither check found a cell and the computer already holds a combination.
            if (move[0] == -1 && move[1] == -1 && !(isCombination1LeadsToWin() || isCombination2LeadsToWin())) {
                move = randomMove();
            }
            // With a combination already in place, a coin flip chooses between a plain random cell
            // and another randomMove pass.
            if (move[0] == -1 && move[1] == -1) {
                Random random = new Random();
                boolean value = random.nextBoolean();
                if (value) move = simpleRandomMove();
                else move = randomMove();
            }
        }
        return move;
    }
}
