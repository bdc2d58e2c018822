/*
 * Checks that SplashActivity hands on to MainActivity and finishes itself, with and without a
 * network. With one, the interstitial posts its load and close callbacks to the main looper, so
 * one idle is enough for the grid intent to be started. Without one, the test polls with real
 * sleeps for the timed hand-off.
 */
package com.telrolix.hanumanwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void withNetworkTheClosedInterstitialOpensTheGrid() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// One idle runs the posted ad callbacks and anything they post in turn.
		shadowOf(Looper.getMainLooper()).idle();

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void withoutNetworkTheGridOpensAfterThreeSecondsAndBackIsIgnored() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network makes the ad load fail with a network error, leaving only the timed
		// hand-off.
		shadowOf(cm).setActiveNetworkInfo(null);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		// Back during the wait must neither finish the splash nor start anything.
		splash.onBackPressed();
		assertFalse(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());

		Intent next = null;
		// Up to ten seconds in 100 ms steps leaves wide margin over three seconds; if nothing
		// starts, next stays null and the assertion below fails on it.
		for (int waited = 0; next == null && waited < 10000; waited += 100) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
