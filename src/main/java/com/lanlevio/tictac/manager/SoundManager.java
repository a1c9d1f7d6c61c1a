/*
 * Loads the game's sound effects and its looping background music once, then plays them subject to
 * two switches: one for effects and one for music. load() reads the engine and activity from
 * ResourcesManager, so prepareManager must run before it. Both switches start off, so nothing
 * plays until setSoundEnable or setMusicEnable turns them on, and every play, pause or resume call
 * checks its flag each time.
 */
package com.lanlevio.tictac.manager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.util.debug.Debug;

public class SoundManager {

	private static SoundManager instance = new SoundManager();
	private Sound sBtnClick;
	private Sound sUserWon;
	private Sound sUserLose;
	private Sound sUserMove;
	private Sound sOpponentMove;

	private boolean isSoundOn = false;
	private boolean isMusicOn = false;
	private Music mMusic; // background music

	public static SoundManager GetInstance() {
		return instance;
	}
	
	private SoundManager() { }

	public void load() {
		// Effects load from sounds/ and music from music/. If one load fails, the error is logged
		// and every field after it stays null.
		SoundFactory.setAssetBasePath("sounds/");
		try {
	
			sBtnClick = SoundFactory.createSoundFromAsset(ResourcesManager
							.GetInstance().engine.getSoundManager(),
					ResourcesManager.GetInstance().activity, "menu_click.mp3");
						
			sUserMove = SoundFactory
					.createSoundFromAsset(ResourcesManager.GetInstance().engine
							.getSoundManager(),
							ResourcesManager.GetInstance().activity, "my_move.wav");
			sOpponentMove = SoundFactory
					.createSoundFromAsset(ResourcesManager.GetInstance().engine
							.getSoundManager(),
							ResourcesManager.GetInstance().activity, "opponent_move.wav");
			sUserLose = SoundFactory.createSoundFromAsset(
					ResourcesManager.GetInstance().engine.getSoundManager(),
					ResourcesManager.GetInstance().activity, "lose.wav");
			sUserWon = SoundFactory.createSoundFromAsset(
					ResourcesManager.GetInstance().engine.getSoundManager(),
					ResourcesManager.GetInstance().activity, "win.wav");

			MusicFactory.setAssetBasePath("music/");
			mMusic = MusicFactory.createMusicFromAsset(
					ResourcesManager.GetInstance().engine.getMusicManager(),
					ResourcesManager.GetInstance().activity, "bgr_music.wav");
			// The music loops at half volume, and every effect plays at 0.4.
			mMusic.setLooping(true);

			mMusic.setVolume(0.5f);
			sBtnClick.setVolume( 0.4f );
			sOpponentMove.setVolume( 0.4f );
			sUserMove.setVolume( 0.4f );
			sUserLose.setVolume( 0.4f );
			sUserWon.setVolume( 0.4f );
		} catch (NullPointerException e) {
			Debug.e( e );
		} catch (IllegalStateException e) {
			Debug.e( e );
		} catch (IOException e) {
			Debug.e( e );
		}
	}

	/**
	 * Starts the music only when the caller wants it audible and music is enabled; otherwise it
	 * pauses the music. Exceptions, such as those from music that failed to load, are logged.
	 */
	public void playBgrMusic(boolean isAudible) {
		try {
			if (isAudible && isMusicOn)
				mMusic.play();
			else
				mMusic.pause();
		} catch (Exception e) {
			Debug.e( e );
		}
	}

	public void playBtnClicked() {
		if (isSoundOn)
			sBtnClick.play();
	}

	public void playOpponentMove() {
		if (isSoundOn)
			sOpponentMove.play();
	}

	public void playUserLose() {
		if (isSoundOn)
			sUserLose.play();
	}

	public void playUserMove() {
		if (isSoundOn)
			sUserMove.play();
	}
	
	public void playUserWon() {
		if (isSoundOn)
			sUserWon.play();
	}
	
	/**
	 * Does nothing while music is disabled, so a disabled track is neither paused nor resumed by
	 * these two methods.
	 */
	public void pauseMusic() {
		if (isMusicOn)
			try {
				mMusic.pause();
			} catch (Exception e) {
				Debug.e( e );
			}
	}

	public void resumeMusic() {
		if (isMusicOn)
			try {
				mMusic.resume();
			} catch (Exception e) {
				Debug.e(e);
			}
	}
	
	/**
	 * Only records the flag; playback changes on the next playBgrMusic, pauseMusic or resumeMusic
	 * call.
	 */
	public void setMusicEnable(boolean isOn) {
		isMusicOn = isOn;
	}
	
	public void setSoundEnable(boolean isOn) {
		isSoundOn = isOn;
	}

}
