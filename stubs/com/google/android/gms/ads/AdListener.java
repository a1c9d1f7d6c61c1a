/*
 * Stand-in for the Google mobile ads SDK (com.google.android.gms.ads): no ad service is reached;
 * an empty ad is served at once.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
