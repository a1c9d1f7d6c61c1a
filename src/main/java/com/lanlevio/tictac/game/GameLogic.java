/*
 * Base for one game mode's turn flow over a Game and the GameScene that draws it; subclasses
 * supply round start, turns, touch handling, marking and scoring. The constructor turns the
 * Settings side into the user's and computer's seeds, builds the Game, and only then copies
 * Game.ROWS and Game.COLS, because the Game constructor is what sets them. Shared helpers push
 * scores into the scene's text fields and animate the winning tiles.
 */
package com.lanlevio.tictac.game;

import com.lanlevio.tictac.game.Game.Seed;
import com.lanlevio.tictac.scene.GameScene;
import com.lanlevio.tictac.utils.Settings;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;

public abstract class GameLogic {


    public static int ROWS;
    public static int COLS;

    protected Game game;
    protected GameScene scene;
    public abstract void newRound(boolean opponentAccepted);
    protected abstract void startTurn();
    public abstract void onUserTileTouch(int positionX, int positionY);
    protected abstract void markCell(int row, int col);
    protected abstract boolean hasWon(Seed theSeed);
    protected abstract void chooseFirstStep();
    protected abstract void finishRound();
    public abstract void opponentScoreUp();
    protected Msg msg = new Msg();

    protected boolean isFirstStepXO;
    protected boolean isFirstStepX;
    protected boolean isFirstStepO;
    /**
     * Row and col of the last move; {-1,-1} before any move.
     */
    protected int lastMove[] = {-1, -1};

    public GameLogic(GameScene myScene) {
        scene = myScene;
        Seed userSeed, compSeed;
        if(Settings.GetInstance().getSide()== Settings.Side.CROSS) {
            userSeed = Seed.CROSS;
            compSeed = Seed.NOUGHT;
        }
        else {
            compSeed = Seed.CROSS;
            userSeed = Seed.NOUGHT;
        }
        game = new Game(userSeed, compSeed);
        isFirstStepXO = false;
        isFirstStepX = false;
        isFirstStepO = false;
        ROWS = Game.ROWS;
        COLS = Game.COLS;
    }
    public void updateScoreGUI() {
        scene.txtScoreCross.setText(game.scoreX + "");
        scene.txtScoreTie.setText(game.scoreTie + "");
        scene.txtScoreNought.setText(game.scoreO + "");
    }

    /**
     * Reads the win pattern as one character per cell in row order, with '1' marking a winning
     * cell. Example on 3x3: index 5 gives row 5/3 = 1 and col 5%3 = 2.
     */
    protected void animateWinLine() {
        String winPattern = game.getWinPattern();

        for (int i = 0; i < winPattern.length(); i++) {
            if (winPattern.charAt(i) == '1') {
                // Each winning tile gets its own modifier instance, so each keeps its own
                // animation state.
                ScaleModifier componentFlip1 = new ScaleModifier(1.8f, 1.0f, 0.8f);
                ScaleModifier componentFlip2 = new ScaleModifier(1.8f, 0.8f, 1.0f);
                SequenceEntityModifier modifier = new SequenceEntityModifier(componentFlip1, componentFlip2);
                LoopEntityModifier loopModifier = new LoopEntityModifier(modifier);
                int row = i / Game.ROWS;
                int col = i % Game.COLS;
                scene.tiles[row][col].registerEntityModifier(loopModifier);
            }
        }
    }

    public boolean isRoundOverFinally() {
        return game.isRoundOver;
    }

}
