/*
 * Runs a two-player round in which both players tap the same board. Each tap on an empty cell
 * places the seed of whoever's turn it is, then checks for a win or a tie, and otherwise hands the
 * turn over and updates the turn caption. startTurn reads the first-step setting once, at
 * construction, to decide whether user1 starts. On each new round, chooseFirstStep keeps or swaps
 * that starter. isUser1Turn is shared by markCell, setUserTurnTxt, newRound and opponentScoreUp.
 * isUser1Won is set by hasWon and read by finishRound, so hasWon must run before finishRound.
 */
package com.lanlevio.tictac.game;

import com.lanlevio.tictac.R;
import com.lanlevio.tictac.manager.ResourcesManager;
import com.lanlevio.tictac.manager.SoundManager;
import com.lanlevio.tictac.scene.GameScene;
import com.lanlevio.tictac.utils.Settings;

import org.andengine.util.debug.Debug;

public class MultiPlayerGameLogic extends GameLogic {

	/**
	 * Set in hasWon only when user1's seed completes a line; finishRound reads it to pick the
	 * winner, and newRound clears it.
	 */
	private boolean isUser1Won = false;
	/**
	 * Whether user1 opened the current round; in XO mode chooseFirstStep flips it every round.
	 */
	private boolean isUser1FirstStep = false;
	private boolean isUser1Turn = false;

	public MultiPlayerGameLogic(GameScene scene_){
		super(scene_);
		startTurn();
	}

	/**
	 * Shows the symbol of the side whose turn it is: for example, user2 holding NOUGHT gives "O -
	 * " followed by the localized turn text. Any seed other than CROSS is shown as O.
	 */
	private void setUserTurnTxt(){

		char s;

		if(isUser1Turn){
			if(game.user1Seed == Game.Seed.CROSS)
				s = 'X';
			else s = 'O';
		}
		else{
			if(game.user2Seed == Game.Seed.CROSS)
				s = 'X';
			else s = 'O';
		}

		scene.txtCompDoingTurn.setText(""+s+" - "+ResourcesManager.GetInstance().activity.getString(R.string.game_turn));
		scene.txtCompDoingTurn.setVisible(true);
	}

	@Override
	protected void startTurn(){
		// Under X the player holding CROSS starts, XO starts the same way for its first round, and
		// under O the player holding NOUGHT starts. Any other value leaves all the flags
		// unchanged.
		switch(Settings.GetInstance().getFirstStep()){
		case X:
			isFirstStepX = true;
			isFirstStepXO = false;
			isFirstStepO = false;
			if(game.user1Seed == Game.Seed.CROSS){
				isUser1Turn = true;
				isUser1FirstStep = true;
			}
			else{
				isUser1Turn = false;
				isUser1FirstStep = false;
			}
			break;
		// isFirstStepXO marks the mode where the first player swaps each round, see
		// chooseFirstStep.
		case XO:
			isFirstStepXO = true;
			isFirstStepX = false;
			isFirstStepO = false;
			if(game.user1Seed == Game.Seed.CROSS){
				isUser1Turn = true;
				isUser1FirstStep = true;
			}
			else{
				isUser1Turn = false;
				isUser1FirstStep = false;
			}
			break;
		case O:
			isFirstStepO = true;
			isFirstStepXO = false;
			isFirstStepX = false;
			if(game.user1Seed == Game.Seed.NOUGHT){
				isUser1Turn = true;
				isUser1FirstStep = true;
			}
			else{
				isUser1Turn = false;
				isUser1FirstStep = false;
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected synchronized void markCell(int row,int col){

		// The board stays locked while the move is processed and is unlocked only if the round
		// goes on, so a finished round leaves it untouchable.
		scene.setTouchGameBoard(false);

		if(isUser1Turn){
			SoundManager.GetInstance().playUserMove();
			game.cells[row][col].content = game.user1Seed;
			// Tile.show takes true for a cross, so any seed other than NOUGHT draws X.
			scene.tiles[row][col].show(game.user1Seed == Game.Seed.NOUGHT ? false:true);

			if(hasWon(game.user1Seed)){
				finishRound();
			}
			else{
				scene.setTouchGameBoard(true);
				// The turn flips only after a move that doesn't end the round, so the caption set
				// next names the other player.
				isUser1Turn = isUser1Turn ? false:true;
				setUserTurnTxt();
			}
		}
		else{
			SoundManager.GetInstance().playOpponentMove();
			game.cells[row][col].content = game.user2Seed;
			scene.tiles[row][col].show(game.user2Seed == Game.Seed.NOUGHT ? false:true);

			if(hasWon(game.user2Seed)){
				finishRound();
			}
			else{
				scene.setTouchGameBoard(true);
				isUser1Turn = isUser1Turn ? false:true;
				setUserTurnTxt();
			}
		}
	}

	@Override
	protected synchronized boolean hasWon(Game.Seed user){

		// A win is tested before a tie, so a move that fills the last cell and also completes a
		// line counts as a win. On a tie isUser1Won stays false, and finishRound reads game.isTie
		// instead.
		if (game.hasWon(user)) {
			Debug.i("GameLogic, isRoundOver: seed = "+user+" won !");
			if(user == game.user1Seed)
				isUser1Won = true;
			game.isRoundOver = true;
			return true;
		} else if (game.isTie()) {
			Debug.i("GameLogic, isRoundOver: isTie = true");
			return true;
		}
		return false;
	}

	@Override
	protected void chooseFirstStep(){

		// For example, if user1 started round one in XO mode, this flips isUser1FirstStep to false
		// and user2 moves first in round two. In the other modes the starter set by startTurn is
		// reused every round.
		if(isFirstStepXO){
			isUser1FirstStep = isUser1FirstStep ? false:true;
			isUser1Turn = isUser1FirstStep;
		}
		else{
			if(isUser1FirstStep)
				isUser1Turn = isUser1FirstStep;
			else isUser1Turn = false;
		}
	}

	@Override
	protected void finishRound(){

		Debug.i("GameLogic, roundOver");

		scene.setTouchGameBoard(false);

		if (game.isTie) {
			game.scoreTie++;
			SoundManager.GetInstance().playUserLose();
			scene.showMsg(msg.getRoundTied());
		} 
		else {

			// On the 3x3 board the winning line is drawn by the WinLine sprite from its ID,
			// skipped if the scene has none; other boards use animateWinLine.
			if (Settings.GetInstance().getGameBoard() == Settings.GameBoard.BOARD_3x3) {
				game.setMarkedWinLineID();
				if(scene.winLine != null)
					scene.winLine.show(game.markWinID);
			} 
			else{
				animateWinLine();
			}

			// Points are credited by seed, not by player: whichever side holds CROSS raises
			// scoreX. Only a win by user1 sets the global isUserWon setting.
			if (isUser1Won) {
				if(game.user1Seed == Game.Seed.CROSS)
					game.scoreX++;
				else game.scoreO++;
				SoundManager.GetInstance().playUserWon();
				scene.showMsg(msg.getUserWon(game.user1Seed));
				Settings.GetInstance().isUserWon = true;
			} 
			else {
				if(game.user2Seed == Game.Seed.CROSS)
					game.scoreX++;
				else game.scoreO++;
				SoundManager.GetInstance().playUserWon();
				scene.showMsg(msg.getUserWon(game.user2Seed));
			}
		}
		scene.txtCompDoingTurn.setVisible(false);
		updateScoreGUI();
	}

	@Override
	public void newRound(boolean opponentAccepted){

		// When opponentAccepted is true the current turn flag is kept instead of recomputing the
		// starter.
		if(!opponentAccepted) chooseFirstStep();

		game.reset();
		isUser1Won = false;

		// Hiding a tile also makes it touchable again for the new round.
		for(int i=0;i<Game.ROWS;i++)
			for(int j=0;j<Game.COLS;j++)
				scene.tiles[i][j].hide();

		// The message names the seed of whoever starts, read after chooseFirstStep has set the
		// turn.
		if(!isUser1Turn)
			scene.showMsg(msg.getFirstStep(game.user2Seed));
		else scene.showMsg(msg.getFirstStep(game.user1Seed));

		setUserTurnTxt();
		scene.setTouchGameBoard(true);
	}

	@Override
	public synchronized void onUserTileTouch(int row, int col){	
		if(game.cells[row][col].content == Game.Seed.EMPTY ){
			markCell(row,col);
		}
	}

	@Override
	public void opponentScoreUp(){
		// Credits the seed of the player whose turn it is not: with isUser1Turn true, user2's seed
		// gets the point.
		if(isUser1Turn){
			if(game.user2Seed == Game.Seed.CROSS)
				game.scoreX++;
			else game.scoreO++;
		}
		else{
			if(game.user1Seed == Game.Seed.CROSS)
				game.scoreX++;
			else game.scoreO++;
		}
	}
}
