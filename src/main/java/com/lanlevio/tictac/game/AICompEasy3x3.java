/*
 * An easy computer opponent for the 3x3 board that mixes random picks with simple tactics. Each
 * turn move() rebuilds freeCells from the base class. It plays at random while seven or more cells
 * are free and takes the last cell when one remains. Otherwise, unless a one-in-three roll picks a
 * random cell, it tries to complete its own line, then to block the opponent's, then falls back to
 * random choices. The fork checks inside randomMove briefly write to the shared board and restore
 * it, and helpers report no choice as {-1,-1}.
 */
package com.lanlevio.tictac.game;

import com.lanlevio.tictac.game.Game.Seed;

import java.util.List;
import java.util.Random;

public class AICompEasy3x3 extends AIComp {

    /**
     * Filled by move() before any random pick; randomMove and simpleRandomMove need it non-empty,
     * since Random.nextInt rejects a bound of zero.
     */
    private List<int[]> freeCells;

    public AICompEasy3x3(Game game)
    {
        super(game);
    }

    /**
     * Returns {row3, col3} when the first two cells both hold seed and the third is empty, else
     * {-1,-1}; callers pass each line in three orders so whichever cell of a line is missing gets
     * found.
     */
    private int[] fillThirdCell(int row1, int col1, int row2, int col2, int row3, int col3, Seed seed)
    {
        int[] coord = {-1,-1};
        if (game.cells[row1][col1].content == seed &&
                game.cells[row2][col2].content == seed &&
                game.cells[row3][col3].content == Seed.EMPTY)
        {
            coord[0] = row3;
            coord[1] = col3;
        }
        return coord;
    }

    /**
     * Detects a fork where the computer holds two corners of one side plus the centre. Each
     * counted cell completes a line with two owned cells, so two or more empty ones mean two open
     * threats; for example owning (2,0), (2,2) and (1,1) with (0,0) and (2,1) empty threatens the
     * main diagonal and the bottom row.
     */
    private boolean isCombination1LeadsToWin()
    {
        //---------Combination 1--------//
        if(isEqualCombinationOf3(2,0,2,2,1,1))
        {
            int empty = 0;

            if(game.cells[0][0].content == Seed.EMPTY)
            {
                empty++;
            }
            if(game.cells[0][2].content == Seed.EMPTY)
            {
                empty++;
            }
            if(game.cells[2][1].content == Seed.EMPTY)
            {
                empty++;
            }
            if (empty >= 2)
            {
                return true;
            }
        }
        if(isEqualCombinationOf3(0,2,2,2,1,1))
        {
            int empty = 0;
            if(game.cells[0][0].content == Seed.EMPTY)
            {
                empty++;
            }
            if(game.cells[2][0].content == Seed.EMPTY)
            {
                empty++;
            }
            if(game.cells[1][2].content == Seed.EMPTY)
            {
                empty++;
            }
            if (empty >= 2)
            {
                return true;
            }
        }
        if(isEqualCombinationOf3(0,0,0,2,1,1))
        {
            int empty = 0;
            if (game.cells[0][1].content == Seed.EMPTY)
            {
                empty++;
            }
            if (game.cells[2][0].content == Seed.EMPTY)
            {
                empty++;
            }
            if (game.cells[2][2].content == Seed.EMPTY)
            {
                empty++;
            }
            if (empty >= 2)
            {
                return true;
            }
        }
        if(isEqualCombinationOf3(0,0,2,0,1,1))
        {
            int empty = 0;
            if (game.cells[0][2].content == Seed.EMPTY)
            {
                empty++;
            }
            if (game.cells[1][0].content == Seed.EMPTY)
            {
                empty++;
            }
            if (game.cells[2][2].content == Seed.EMPTY)
            {
                empty++;
            }
            if (empty >= 2)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Same fork test for a corner, its adjacent edge cell and the centre, such as (2,0), (2,1) and
     * (1,1), whose lines are completed by (2,2), (0,2) and (0,1).
     */
    private boolean isCombination2LeadsToWin()
    {
        //---------Combination 2--------//
        if(isEqualCombinationOf3(2,0,2,1,1,1))
        {
            int empty = 0;
            if(game.cells[0][1].content == Seed.EMPTY)
            {
                empty++;
            }
            if(game.cells[0][2].content == Seed.EMPTY)
            {
                empty++;
            }
            if(game.cells[2][2].content == Seed.EMPTY)
            {
                empty++;
            }
            if (empty >= 2)
            {
                return true;
            }
        }
        if(isEqualCombinationOf3(2,0,1,0,1,1))
        {
            int empty = 0;
            if (game.cells[0][0].content == Seed.EMPTY)
            {
                empty++;
            }
            if(game.cells[1][2].content == Seed.EMPTY)
            {
                empty++;
            }
            if(game.cells[0][2].content == Seed.EMPTY)
            {
                empty++;
            }
            if (empty >= 2)
            {
                return true;
            }
        }
        if(isEqualCombinationOf3(0,0,1,0,1,1))
        {
            int empty = 0;
            if (game.cells[1][2].content == Seed.EMPTY)
            {
                empty++;
            }
            if(game.cells[2][0].content == Seed.EMPTY)
            {
                empty++;
            }
            if(game.cells[2][2].content == Seed.EMPTY)
            {
                empty++;
            }
            if (empty >= 2)
            {
                return true;
            }
        }
        if(isEqualCombinationOf3(0,0,0,1,1,1))
        {
            int empty = 0;
            if(game.cells[0][2].content == Seed.EMPTY)
            {
                empty++;
            }
            if(game.cells[2][1].content == Seed.EMPTY)
            {
                empty++;
            }
            if(game.cells[2][2].content == Seed.EMPTY)
            {
                empty++;
            }
            if (empty >= 2)
            {
                return true;
            }
        }
        if(isEqualCombinationOf3(0,1,0,2,1,1))
        {
            int empty = 0;
            if(game.cells[0][0].content == Seed.EMPTY)
            {
                empty++;
            }
            if(game.cells[2][1].content == Seed.EMPTY)
            {
                empty++;
            }
            if(game.cells[2][0].content == Seed.EMPTY)
            {
                empty++;
            }
            if (empty >= 2)
            {
                return true;
            }
        }
        if(isEqualCombinationOf3(0,2,1,2,1,1))
        {
            int empty = 0;
            if(game.cells[2][0].content == Seed.EMPTY)
            {
                empty++;
            }
            if(game.cells[1][0].content == Seed.EMPTY)
            {
                empty++;
            }
            if(game.cells[2][2].content == Seed.EMPTY)
            {
                empty++;
            }
            if (empty >= 2)
            {
                return true;
            }
        }
        if(isEqualCombinationOf3(2,2,1,2,1,1))
        {
            int empty = 0;
            if(game.cells[0][2].content == Seed.EMPTY)
            {
                empty++;
            }
            if(game.cells[1][0].content == Seed.EMPTY)
            {
                empty++;
            }
            if(game.cells[0][0].content == Seed.EMPTY)
            {
                empty++;
            }
            if (empty >= 2)
            {
                return true;
            }
        }
        if(isEqualCombinationOf3(2,2,2,1,1,1))
        {
            int empty = 0;
            if(game.cells[0][0].content == Seed.EMPTY)
            {
                empty++;
            }
            if(game.cells[2][0].content == Seed.EMPTY)
            {
                empty++;
            }
            if(game.cells[0][1].content == Seed.EMPTY)
            {
                empty++;
            }
            if (empty >= 2)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * True only if all three given cells hold the computer's seed.
     */
    private boolean isEqualCombinationOf3(int row1, int col1, int row2, int col2, int row3, int col3)
    {
        return (game.cells[row1][col1].content == seed &&
                game.cells[row2][col2].content == seed &&
                game.cells[row3][col3].content == seed);
    }

    /**
     * The 0 to 4 roll is made once; only when it is 3, one chance in five, can a found fork end
     * the search early. Otherwise the loop makes freeCells.size() draws and returns the last
     * random cell, and since draws repeat, some free cells may never be tried.
     */
    private int[] randomMove()
    {
        Random rand = new Random();
        int randNum = rand.nextInt(5);
        int randIdx;
        int[] coord = {-1,-1};
        boolean leadsToWin = false;
        int idx = 0;

        do
        {
            randIdx = rand.nextInt(freeCells.size());
            coord = freeCells.get(randIdx);
            idx++;

            // Tentatively place the seed so the fork checks see the resulting board, then clear it
            // before the next draw.
            game.cells[coord[0]][coord[1]].content = seed;
            if((isCombination1LeadsToWin() || isCombination2LeadsToWin()) && randNum == 3)
            {
                leadsToWin = true;
            }
            game.cells[coord[0]][coord[1]].content = Seed.EMPTY;
        }
        while(!leadsToWin && idx < freeCells.size());

        game.cells[coord[0]][coord[1]].content = Seed.EMPTY;
        return coord;
    }

    /**
     * Uniform pick among the cells move() found free, with no tactics.
     */
    private int[] simpleRandomMove()
    {
        Random rand = new Random();
        int randIdx;
        int[] coord;

        randIdx = rand.nextInt(freeCells.size());
        coord = freeCells.get(randIdx);

        return coord;
    }

    /**
     * Scans every row, then every column, then both diagonals for two cells holding the given seed
     * with the third empty, returning the first gap found or {-1,-1}. With seed at (1,0) and (1,2)
     * and (1,1) empty, the second check for row 1 returns {1,1}; the computer's seed finds a win,
     * the opponent's a block.
     */
    private int[] tryWinOrPrevent(Seed seed)
    {
        int[] coord = {-1,-1};

        for(int i = 0 ; i < 3 ; ++i)
        {
            coord = fillThirdCell(i,0,i,1,i,2,seed);
            if (coord [0] != -1) return coord;

            coord = fillThirdCell(i,0,i,2,i,1,seed);
            if (coord [0] != -1) return coord;

            coord = fillThirdCell(i,1,i,2,i,0,seed);
            if (coord [0] != -1) return coord;
        }

        for(int j = 0 ; j < 3 ; ++j)
        {
            coord = fillThirdCell(0,j,1,j,2,j,seed);
            if (coord [0] != -1) return coord;

            coord = fillThirdCell(0,j,2,j,1,j,seed);
            if (coord [0] != -1) return coord;

            coord = fillThirdCell(2,j,1,j,0,j,seed);
            if (coord [0] != -1) return coord;
        }

        // Main diagonal in its three orders, then the anti-diagonal.
        coord = fillThirdCell(0,0,2,2,1,1,seed);
        if (coord [0] != -1) return coord;

        coord = fillThirdCell(2,2,1,1,0,0,seed);
        if (coord [0] != -1) return coord;

        coord = fillThirdCell(1,1,0,0,2,2,seed);
        if (coord [0] != -1) return coord;

        coord = fillThirdCell(0,2,2,0,1,1,seed);
        if (coord [0] != -1) return coord;

        coord = fillThirdCell(0,2,1,1,2,0,seed);
        if (coord [0] != -1) return coord;

        coord = fillThirdCell(1,1,2,0,0,2,seed);
        return coord;
    }

    /**
     * Returns a {row, col} to play, or {-1,-1} only when no cell is free, since every later path
     * ends with a pick from freeCells.
     */
    @Override
    public int[] move() {

        int[] coord = {-1,-1};

        freeCells = getFreeCells();

        // Nothing to play: flag the round as a tie and over, and return the sentinel.
        if(freeCells.size() == 0)
        {
            game.isTie = true;
            game.isRoundOver = true;
            return coord;
        }

        // Seven or more free cells means at most two cells are filled, so the opening is fully
        // random.
        if(freeCells.size() >= 7)
        {
            coord = simpleRandomMove();
            return coord;
        }

        // A single free cell is the only legal move, so no tactics are needed.
        if(freeCells.size() == 1)
        {
            coord = freeCells.get(0);
            return coord;
        }

        Random rand = new Random();
        // nextInt(3) gives 0 to 2, so one turn in three plays at random and ignores wins and
        // blocks.
        int randNum = rand.nextInt(3);

        if(randNum == 2)
        {
            coord = simpleRandomMove();
        }

        if(coord[0] == -1 && coord[1] == -1)
        {
            // Complete the computer's own line first, if one is open.
            coord = tryWinOrPrevent(seed);
        }

        if(coord[0] == -1 && coord[1] == -1)
        {
            // Otherwise block the opponent's two-in-a-line.
            coord = tryWinOrPrevent(opponentSeed);
        }

        // A random move that may steer into a fork is tried only while the computer holds no fork
        // yet.
        if((coord[0] == -1 && coord[1] == -1) &&
                !isCombination1LeadsToWin() &&
                !isCombination2LeadsToWin())
        {
            coord = randomMove();
        }

        // Reached when a fork already stands, so any free cell is chosen.
        if(coord[0] == -1 && coord[1] == -1)
        {
            coord = simpleRandomMove();
        }

        return coord;
    }
}
