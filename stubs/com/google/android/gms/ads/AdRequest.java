/*
 * Stand-in for the Google mobile ads SDK (com.google.android.gms.ads): no ad service is reached;
 * an empty ad is served at once.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
