// Stand-in for the Google Mobile Ads SDK's load callback for full-screen ads, which is not served here.
package com.google.android.gms.ads.interstitial;

/**
 * There is no onAdFailedToLoad here, unlike the SDK.
 */
public abstract class InterstitialAdLoadCallback {

	public void onAdLoaded(InterstitialAd ad) {
	}
}
