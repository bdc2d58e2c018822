// Stand-in for the Mobile Ads SDK's AdListener, which no registry here serves. The app overrides
// these callbacks; by default they do nothing.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
