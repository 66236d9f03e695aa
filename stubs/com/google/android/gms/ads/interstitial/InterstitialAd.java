// Stand-in for the Google Mobile Ads SDK's full-screen ad, which is not served here. There is no ad
// server: a load hands back, on the main thread, an ad for the unit whose show() displays nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

	private final String adUnitId;

	private InterstitialAd(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * This always succeeds, unlike the SDK, where a load can end in onAdFailedToLoad. The context
	 * and request are ignored.
	 */
	public static void load(Context context, String adUnitId, AdRequest request,
			final InterstitialAdLoadCallback callback) {
		final InterstitialAd ad = new InterstitialAd(adUnitId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onAdLoaded(ad);
			}
		});
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void show(Activity activity) {
	}
}
