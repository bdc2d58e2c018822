/*
 * Shows a grid of wallpaper thumbnails under a banner ad, and when a thumbnail is tapped it tries
 * an interstitial before opening FullScreen at that grid position. onCreate loads the banner and a
 * first interstitial whose listener ignores every event, then builds the grid from mImages and the
 * screen width. Each tap stores a new interstitial in the shared field. Its listener shows the ad
 * once loaded, and opens FullScreen with the position as "id" once the ad is closed or fails to
 * load. displayInterstitial acts on whatever ad the field holds at that moment, and one AdRequest
 * is reused for every load.
 */
package com.telrolix.hanumanwallpapers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("NewApi")
public class MainActivity extends Activity {

	private AdView mAdView;
	private InterstitialAd interstitial;
	int r = 0;
	AdRequest adRequest;
	ProgressBar rl_progressbar;
	RelativeLayout rl;

	/**
	 * Passed to ImageAdapter, which stores it in its static field; FullScreen indexes its own
	 * array with the same position, so both lists must keep the same order.
	 */
	public Integer[] mImages = { R.drawable.hanuman_1, R.drawable.hanuman_2, R.drawable.hanuman_3,
			R.drawable.hanuman_4, R.drawable.hanuman_5, R.drawable.hanuman_6, R.drawable.hanuman_7, R.drawable.hanuman_8, R.drawable.hanuman_9,
			R.drawable.hanuman_10, R.drawable.hanuman_11, R.drawable.hanuman_12, R.drawable.hanuman_13, R.drawable.hanuman_14, R.drawable.hanuman_15,
			R.drawable.hanuman_16, R.drawable.hanuman_17, R.drawable.hanuman_18, R.drawable.hanuman_19, R.drawable.hanuman_20,
			R.drawable.hanuman_21, R.drawable.hanuman_22, R.drawable.hanuman_23, R.drawable.hanuman_24, R.drawable.hanuman_25,
			R.drawable.hanuman_26, R.drawable.hanuman_27, R.drawable.hanuman_28, R.drawable.hanuman_29, R.drawable.hanuman_30,
			R.drawable.hanuman_31, R.drawable.hanuman_32, R.drawable.hanuman_33, R.drawable.hanuman_34, R.drawable.hanuman_35,
			R.drawable.hanuman_36, R.drawable.hanuman_37, R.drawable.hanuman_38, R.drawable.hanuman_39, R.drawable.hanuman_40,
			R.drawable.hanuman_41, R.drawable.hanuman_42};

	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Built once and reused for the banner and for every interstitial load.
		adRequest = new AdRequest.Builder().build();

		mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(adRequest);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));

		interstitial.loadAd(adRequest);
		// The listener here is empty, so this first ad is loaded but never shown or acted on by
		// this code.
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
			}
		});
		rl_progressbar = (ProgressBar) findViewById(R.id.pb);
		rl = (RelativeLayout) findViewById(R.id.rl);
		// Tints the spinner's indeterminate drawable with the brand colour; SRC_IN keeps its shape
		// and replaces its colour.
		rl_progressbar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.brand_red),
				PorterDuff.Mode.SRC_IN);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Pixel width handed to the adapter, which sizes each thumbnail from it.
		int screenWidth = display.getWidth();

		GridView gridview = (GridView) findViewById(R.id.grid_image);
		gridview.setAdapter(new ImageAdapter(getApplicationContext(), screenWidth, mImages));

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {

				// Hides the progress overlay before the ad request, so nothing covers the grid
				// while the ad loads.
				rl_progressbar.setVisibility(View.GONE);
				rl.setVisibility(View.GONE);
				// Each tap creates and loads a fresh ad whose listener captures this tap's
				// position for navigation.
				interstitial = new InterstitialAd(MainActivity.this);
				interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));

				interstitial.loadAd(adRequest);
				interstitial.setAdListener(new AdListener() {

					@Override
					public void onAdLoaded() {
						// displayInterstitial reads the field, which a later tap may already have
						// replaced with another ad.
						displayInterstitial();
					}

					@Override
					public void onAdClosed() {
						rl_progressbar.setVisibility(View.GONE);
						rl.setVisibility(View.GONE);
						// Navigation happens only from these callbacks, so FullScreen opens after
						// the ad is dismissed or after the load fails.
						Intent i = new Intent(MainActivity.this, FullScreen.class);
						i.putExtra("id", position);
						startActivity(i);
						super.onAdClosed();
					}

					@Override
					public void onAdFailedToLoad(int errorCode) {
						rl_progressbar.setVisibility(View.GONE);
						rl.setVisibility(View.GONE);
						Intent i = new Intent(MainActivity.this, FullScreen.class);
						i.putExtra("id", position);
						startActivity(i);
						super.onAdFailedToLoad(errorCode);
					}

				});

			}
		});
	}

	public void displayInterstitial() {
		// The isLoaded check keeps show() from being called on an ad that has not finished
		// loading.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

}
