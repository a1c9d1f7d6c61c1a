/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing
 * and no audio device, so a sound only keeps its state.
 */
package org.andengine.audio.sound;

/** A short sound from an asset. */
public class Sound {
	private final String assetPath;
	private float volume = 1f;
	private boolean playing;
	private int playCount;

	public Sound(String assetPath) {
		this.assetPath = assetPath;
	}

	/** The path inside assets/, base path included. */
	public String getAssetPath() {
		return assetPath;
	}

	public void play() {
		playing = true;
		playCount++;
	}

	public void stop() {
		playing = false;
	}

	/** True from play() until stop(): there is no device to tell when the sound ends. */
	public boolean isPlaying() {
		return playing;
	}

	/** How many times play() was called. */
	public int getPlayCount() {
		return playCount;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public float getVolume() {
		return volume;
	}
}
