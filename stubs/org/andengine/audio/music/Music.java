/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing
 * and no audio device, so music only keeps its state.
 */
package org.andengine.audio.music;

/** A piece of music from an asset. */
public class Music {
	private final String assetPath;
	private float volume = 1f;
	private boolean looping;
	private boolean playing;

	public Music(String assetPath) {
		this.assetPath = assetPath;
	}

	/** The path inside assets/, base path included. */
	public String getAssetPath() {
		return assetPath;
	}

	public void play() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public void resume() {
		playing = true;
	}

	public void stop() {
		playing = false;
	}

	/**
	 * True until pause or stop; AndEngine's also ends with the track.
	 */
	public boolean isPlaying() {
		return playing;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public boolean isLooping() {
		return looping;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public float getVolume() {
		return volume;
	}
}
