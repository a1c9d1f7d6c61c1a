/*
 * Manages one AdMob interstitial, shared through a singleton. initAd builds the ad with the unit
 * id taken from string resources, attaches a listener and starts the first load. loadAd and showAd
 * post their work to the UI thread of the activity held by ResourcesManager. Each time the ad is
 * closed, the ad view count in Settings goes up by one.
 */
package com.lanlevio.tictac.utils;

import android.app.Activity;

import com.lanlevio.tictac.R;
import com.lanlevio.tictac.manager.ResourcesManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.util.debug.Debug;

public class FullScreenAd {

	private static FullScreenAd instance = new FullScreenAd();
	private InterstitialAd interstitial;
	private Activity activity;

	private FullScreenAd() {
	};

	public static FullScreenAd getInstance() {
		return instance;
	}

	public void initAd(Activity activity) {
		try {
			this.activity = activity;
			interstitial = new InterstitialAd(activity);
			interstitial.setAdUnitId(activity
					.getString(R.string.id_ad_admob_interstitial));
			interstitial.setAdListener(new AdListener() {

				@Override
				public void onAdClosed() {
					Debug.i("admob interstitial onAdClosed and exit game");
					// Settings.isShowFullScreenAdOnExit reads this counter and returns true only
					// while it is zero.
					Settings.GetInstance().incCountAdViews();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					Debug.i("admob interstitial onAdFailedToLoad");
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					Debug.i("admob interstitial onAdLoaded");
				}

			});
			loadAd();
		} catch (Exception e) {
			Debug.e(e);
		}
	}

	public void loadAd() {

		ResourcesManager.GetInstance().activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdRequest adRequest = new AdRequest.Builder().build();
				// Skips the request when no ad has been built yet or one is already loaded, so
				// repeated calls do not fetch again.
				if (interstitial != null && !interstitial.isLoaded()) {
					interstitial.loadAd(adRequest);
				}
			}
		});

	}

	public void showAd() {

		ResourcesManager.GetInstance().activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					if (interstitial != null) {
						interstitial.show();
					}
				} catch (Exception e) {
					Debug.e("FullScreenAd, show ad :  " + e.getMessage());

				}
			}
		});
	}
}
