/*
 * Stand-in for the Google mobile ads SDK (com.google.android.gms.ads): no ad service is reached;
 * an empty ad is served at once.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner: a plain view that takes its place in a layout and draws nothing. */
public class AdView extends View {

	private AdListener adListener;
	private boolean isPaused;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Calls onAdLoaded at once; the SDK loads asynchronously.
	 */
	public void loadAd(AdRequest adRequest) {
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	public void pause() {
		isPaused = true;
	}

	public void resume() {
		isPaused = false;
	}

	public boolean isPaused() {
		return isPaused;
	}

	public void destroy() {
	}
}
