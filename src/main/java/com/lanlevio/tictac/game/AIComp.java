/*
 * Base for a computer tic-tac-toe player. It holds the shared Game, plus the computer's and
 * opponent's seeds, which setSeed derives and which must be set before use. Subclasses implement
 * move() using getFreeCells and hasWon; hasWon also records the matched line in winningPattern.
 */
package com.lanlevio.tictac.game;

import com.lanlevio.tictac.game.Game.Seed;

import java.util.ArrayList;
import java.util.List;

public abstract class AIComp
{
    public Game game;
    protected Seed seed;
    protected Seed opponentSeed;

    protected final int[][] preferredCells =
            {{1,1},{0,0},{0,2},{2,0},{2,2}};

    /**
     * Each string covers nine cells in row-major order, with the first character for (0,0); for
     * example "000000111" is the bottom row and "100010001" the main diagonal.
     */
    protected final String[] winningPatterns =
            {"100100100", "010010010", "001001001", "000000111",
             "000111000", "111000000", "100010001", "001010100"};
    protected String winningPattern;

    public String[] getWinningPatterns()
    {
        return winningPatterns;
    }

    public String getWinningPattern()
    {
        return winningPattern;
    }

    public AIComp(Game game)
    {
        this.game = game;
    }

    public void setSeed(Seed seed)
    {
        this.seed = seed;
        opponentSeed = (this.seed == Seed.CROSS) ? Seed.NOUGHT : Seed.CROSS;
    }

    protected List<int[]> getFreeCells()
    {
        List<int[]> freeCells = new ArrayList<int[]>();
        // A board that already has a completed line yields an empty list, so no further moves are
        // offered.
        if(hasWon(seed) || hasWon(opponentSeed))
        {
            return freeCells;
        }

        for (int row = 0; row < Game.ROWS; ++row) {
            for (int col = 0; col < Game.COLS; ++col) {
                if (game.cells[row][col].content == Seed.EMPTY) {
                    // add coordinate(row,col) to "freeCells"
                    freeCells.add(new int[]{row, col});
                }
            }
        }
        return freeCells;
    }

    public boolean hasWon(Seed seed)
    {
        boolean hasWon = false;
        int filledCellBits = Integer.parseInt("000000000",2);

        for (int row = 0; row < Game.ROWS; row++)
        {
            for (int col = 0; col < Game.COLS; col++)
            {
                if (game.cells[row][col].content == seed)
                {
                    // The cell's row-major index is counted down from the top bit, so with three
                    // rows and columns cell (1,2) sets bit 8-5=3, which is character 5 of a
                    // pattern counting from 0 at the left.
                    filledCellBits |= (1 << (Game.ROWS*Game.COLS-1)-(Game.COLS*row + col));
                }
            }
        }
        for(String winningPattern : winningPatterns)
        {
            if ((filledCellBits & Integer.parseInt(winningPattern,2)) == Integer.parseInt(winningPattern,2))
            {
                hasWon = true;
                // This is set only on a match; a false result leaves the previous value in place.
                this.winningPattern = winningPattern;
                break;
            }
        }

        return hasWon;
    }

    public abstract int[] move();
}
