/*
 * Plays a round of the user against the computer. A tap on an empty cell during the user's turn
 * places user1's seed. If the round goes on, compTurn locks the board, requests the computer move
 * on the UI thread, and after 0.3 s an engine timer shows the move, polling with a java.util.Timer
 * if it isn't ready yet. showCompTile places user2's seed and gives the turn back to the user.
 * lastMove is shared between the UI-thread computation and the timer callbacks, with -1 in both
 * slots meaning no move yet.
 */
package com.lanlevio.tictac.game;

import com.lanlevio.tictac.manager.ResourcesManager;
import com.lanlevio.tictac.manager.SoundManager;
import com.lanlevio.tictac.scene.GameScene;
import com.lanlevio.tictac.utils.Settings;

import java.util.Timer;
import java.util.TimerTask;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.util.debug.Debug;

public class OnePlayerGameLogic extends GameLogic{

	/**
	 * Set by hasWon when user1's seed completes a line and cleared in newRound; finishRound reads
	 * it to choose the winner.
	 */
	private boolean isUserWon = false;
	private boolean isUserFirstStep = false;
	/**
	 * Guards onUserTileTouch: false from the user's tap until showCompTile hands the turn back.
	 */
	private boolean isUserTurn = false;
	/**
	 * Created only when the computer move isn't ready at the first check; its own task cancels it
	 * once the tile is shown.
	 */
	private Timer timer;
	private TimerTask timerTask;

	public OnePlayerGameLogic(GameScene scene_){
		super(scene_);
		startTurn();
	}

	/**
	 * lastMove is reset to -1 before the move is requested, so a move left over from the previous
	 * turn is never shown. The timer handler is registered before the computation is posted.
	 */
	private void compTurn(){
		scene.txtCompDoingTurn.setVisible(true);
		scene.setTouchGameBoard(false);
		lastMove[0] = -1;
		lastMove[1] = -1;

		ResourcesManager.GetInstance().engine.registerUpdateHandler(new TimerHandler(0.3f, new ITimerCallback()
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				Debug.i("GameLogic, compTurn onTimePassed");
				// The handler fires once, so it leaves the engine's list here.
				ResourcesManager.GetInstance().engine.unregisterUpdateHandler(pTimerHandler);
				// If the move is ready after 0.3 s it is shown at once; otherwise a Timer checks
				// again every 100 ms, starting after a 200 ms delay.
				if(lastMove[0] != -1 && lastMove[1] != -1)
					showCompTile();
				else{
					Debug.i("GameLogic, compTurn still making move..");
					timerTask = new TimerTask() {
						@Override
						public void run() {
							if(lastMove[0] != -1 && lastMove[1] != -1){
								showCompTile();
								// Cancelling the timer, not only this task, ends its thread once
								// the tile has been shown.
								timer.cancel();
							}
						}
					};
					timer = new Timer();
					timer.scheduleAtFixedRate(timerTask, 200, 100);
				}
			}
		})
				);

		ResourcesManager.GetInstance().activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// compMove's result replaces lastMove, and the -1 checks above use it to detect
				// that the move is done.
				lastMove = game.compMove();
			}
		});//UI Thread
	}

	private synchronized void showCompTile(){
		// The computer always plays user2's seed.
		game.cells[lastMove[0]][lastMove[1]].content = game.user2Seed;
		scene.tiles[lastMove[0]][lastMove[1]].show(game.user2Seed == Game.Seed.NOUGHT ? false:true);
		SoundManager.GetInstance().playOpponentMove();

		// The turn returns to the user only if the computer's move didn't end the round.
		if(hasWon(game.user2Seed))
			finishRound();
		else{
			scene.setTouchGameBoard(true);
			isUserTurn = true;
		}
		scene.txtCompDoingTurn.setVisible(false);
	}

	@Override
	protected void startTurn(){
		// The user starts if their seed matches the configured first mark, and XO starts the same
		// way as X. Values outside the three cases leave the flags as they were.
		switch(Settings.GetInstance().getFirstStep()){
		case X:
			isFirstStepX = true;
			isFirstStepXO = false;
			isFirstStepO = false;
			if(game.user1Seed == Game.Seed.CROSS){
				isUserTurn = true;
				isUserFirstStep = true;
			}
			else{
				isUserTurn = false;
				isUserFirstStep = false;
			}
			break;
		case XO:
			isFirstStepXO = true;
			isFirstStepX = false;
			isFirstStepO = false;
			if(game.user1Seed == Game.Seed.CROSS){
				isUserTurn = true;
				isUserFirstStep = true;
			}
			else{
				isUserTurn = false;
				isUserFirstStep = false;
			}
			break;
		case O:
			isFirstStepO = true;
			isFirstStepXO = false;
			isFirstStepX = false;
			if(game.user1Seed == Game.Seed.NOUGHT){
				isUserTurn = true;
				isUserFirstStep = true;
			}
			else{
				isUserTurn = false;
				isUserFirstStep = false;
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected synchronized void markCell(int row,int col){
		// The board is locked here; showCompTile unlocks it after the computer replies.
		scene.setTouchGameBoard(false);
		game.cells[row][col].content = game.user1Seed;
		scene.tiles[row][col].show(game.user1Seed == Game.Seed.NOUGHT ? false:true);

		if(hasWon(game.user1Seed))
			finishRound();
		else compTurn();
	}

	@Override
	protected synchronized boolean hasWon(Game.Seed user){

		// A win is tested before a tie, so filling the last cell with a winning line counts as a
		// win, not a tie.
		if (game.hasWon(user)) {
			Debug.i("GameLogic, isRoundOver: seed = "+user+" won !");
			if(user == game.user1Seed)
				isUserWon = true;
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

		// XO mode alternates the starter, for example the user in round one and the computer in
		// round two. Otherwise the starter from startTurn repeats.
		if(isFirstStepXO){
			isUserFirstStep = isUserFirstStep ? false:true;
			isUserTurn = isUserFirstStep;
		}
		else{
			if(isUserFirstStep)
				isUserTurn = isUserFirstStep;
			else isUserTurn = false;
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
			if (Settings.GetInstance().getGameBoard() == Settings.GameBoard.BOARD_3x3) {
				game.setMarkedWinLineID();
				if(scene.winLine != null)
					scene.winLine.show(game.markWinID);
			} 
			else{
				animateWinLine();
			}

			// The point goes to the winner's seed counter: a user playing NOUGHT who wins raises
			// scoreO.
			if (isUserWon) {
				if(game.user1Seed == Game.Seed.CROSS)
					game.scoreX++;
				else game.scoreO++;
				SoundManager.GetInstance().playUserWon();
				scene.showMsg(msg.getUserWon());
				Settings.GetInstance().isUserWon = true;
			} 
			else {
				if(game.user2Seed == Game.Seed.CROSS)
					game.scoreX++;
				else game.scoreO++;
				SoundManager.GetInstance().playUserLose();
				scene.showMsg(msg.getCompWon());
			}
		}
		updateScoreGUI();
	}

	@Override
	public void newRound(boolean opponentAccepted){

		if(!opponentAccepted) chooseFirstStep();

		game.reset();
		isUserWon = false;

		for(int i=0;i<Game.ROWS;i++)
			for(int j=0;j<Game.COLS;j++)
				scene.tiles[i][j].hide();

		// When the computer starts, compTurn runs now. Taps made before its move appears are still
		// rejected by the isUserTurn check in onUserTileTouch.
		if(!isUserTurn)
			compTurn();
		else scene.showMsg(msg.getUserFirstStep());

		scene.setTouchGameBoard(true);
	}

	@Override
	public synchronized void onUserTileTouch(int row, int col){	
		// Needs both an empty cell and the user's turn. isUserTurn is cleared before markCell, so
		// a second quick tap can't place another seed.
		if(game.cells[row][col].content == Game.Seed.EMPTY && isUserTurn){
			SoundManager.GetInstance().playUserMove();
			isUserTurn = false;
			markCell(row,col);
		}
	}

	@Override
	public void opponentScoreUp(){
		// Always credits the computer's seed.
		if(game.user2Seed == Game.Seed.CROSS)
			game.scoreX++;
		else game.scoreO++;
	}
}
