// Stand-in for the Mobile Ads SDK's interstitial, which no registry here serves. A load succeeds
// when the device has a connected network and fails with a network error when it has none. The
// result reaches the listener later on the main thread, as the app sets its listener after
// loadAd. With no ad screen to show, show() counts a loaded ad as shown and closed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	/** The code that onAdFailedToLoad gets when the device has no network. */
	private static final int ERROR_CODE_NETWORK_ERROR = 2;

	private final Context mContext;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private AdListener mListener;
	private boolean mLoaded;

	public InterstitialAd(Context context) {
		mContext = context;
	}

	/** Every ad unit is served alike here. */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void loadAd(AdRequest request) {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		final boolean online = info != null && info.isConnected();
		mHandler.post(new Runnable() {

			@Override
			public void run() {
				mLoaded = online;
				if (mListener == null) {
					return;
				}
				if (online) {
					mListener.onAdLoaded();
				} else {
					mListener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
				}
			}
		});
	}

	public void show() {
		if (!mLoaded) {
			return;
		}
		mLoaded = false;
		mHandler.post(new Runnable() {

			@Override
			public void run() {
				if (mListener != null) {
					mListener.onAdClosed();
				}
			}
		});
	}
}
