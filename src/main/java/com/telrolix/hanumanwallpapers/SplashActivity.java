package com.telrolix.hanumanwallpapers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The splash waits on an interstitial. MainActivity opens after the ad is closed, or three seconds
 * after the load fails. Back is ignored so the splash cannot be skipped.
 */
public class SplashActivity extends Activity {

	private InterstitialAd interstitial;
	AdRequest adRequest;
	ProgressBar rl_progressbar;
	RelativeLayout rl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
	
		rl_progressbar = (ProgressBar) findViewById(R.id.pb);
		rl = (RelativeLayout) findViewById(R.id.rl);

		rl_progressbar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.brand_red),
				PorterDuff.Mode.SRC_IN);
		// Setting a listener makes the bar clickable, so taps on it are consumed and do not reach
		// views beneath.
		rl_progressbar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		adRequest = new AdRequest.Builder().build();
		interstitial = new InterstitialAd(SplashActivity.this);
		interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		// The overlay stays visible until the ad either closes or fails to load.
		rl_progressbar.setVisibility(View.VISIBLE);
		rl.setVisibility(View.VISIBLE);

		// Replaces the first instance. Only this instance gets the listener below, so only its
		// events lead to MainActivity.
		interstitial = new InterstitialAd(SplashActivity.this);
		interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {

				displayInterstitial();
			}

			@Override
			public void onAdClosed() {
				rl_progressbar.setVisibility(View.GONE);
				rl.setVisibility(View.GONE);
				Intent i = new Intent(SplashActivity.this, MainActivity.class);
				startActivity(i);
				finish();
				super.onAdClosed();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {

				rl_progressbar.setVisibility(View.GONE);
				rl.setVisibility(View.GONE);

				// Sleeps off the UI thread so the splash keeps drawing during the delay.
				Thread background = new Thread() {
					public void run() {

						try {
							// Thread will sleep for 3 seconds
							sleep(3 * 1000);

							// After 3 seconds redirect to another intent
							Intent i = new Intent(SplashActivity.this, MainActivity.class);
							startActivity(i);

							// Remove activity
							finish();
						} catch (InterruptedException e) {

						}
					}
				};
				background.start();

				super.onAdFailedToLoad(errorCode);
			}
		});

	}

	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Empty on purpose, so back cannot leave the splash before the redirect.
	 */
	@Override
	public void onBackPressed() {

	}
}
