package com.telrolix.hanumanwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part in starting the app, not a test: mvn -q test -Dtest=Launch. It starts the
 * launcher activity from the manifest, then each activity that the app asks for, and prints each
 * screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		while (intent != null) {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
			System.out.println("Screen: " + screen.getSimpleName());
			intent = null;
			// The splash hands on from a callback or, with no network, after three seconds.
			for (int waited = 0; intent == null && waited < 4000; waited += 100) {
				shadowOf(Looper.getMainLooper()).idle();
				intent = shadowOf(activity).getNextStartedActivity();
				if (intent == null) {
					Thread.sleep(100);
				}
			}
		}
	}
}
