/*
 * Stand-in for the Google mobile ads SDK (com.google.android.gms.ads): no ad service is reached;
 * an empty ad is served at once.
 */
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
