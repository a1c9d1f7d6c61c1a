/*
 * Stand-in for the Google mobile ads SDK (com.google.android.gms.ads): no ad service is reached;
 * an empty ad is served at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad: showing a loaded one closes it at once. */
public final class InterstitialAd {

	private AdListener adListener;
	private boolean isLoaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Loaded at once; the SDK loads asynchronously, later.
	 */
	public void loadAd(AdRequest adRequest) {
		isLoaded = true;
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	public boolean isLoaded() {
		return isLoaded;
	}

	public void show() {
		if (!isLoaded) {
			return;
		}
		isLoaded = false;
		if (adListener != null) {
			adListener.onAdClosed();
		}
	}
}
