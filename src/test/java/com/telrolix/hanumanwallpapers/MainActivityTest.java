/*
 * Checks MainActivity's thumbnail grid and what a tap does, both with a network and with none.
 * openedAfterTapping builds a fresh activity, taps a grid position, idles the main looper so
 * posted callbacks run, and returns the id extra of the FullScreen intent, which must equal the
 * tapped position.
 */
package com.telrolix.hanumanwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void gridShowsTheWallpapersAsThumbnails() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = main.findViewById(R.id.grid_image);

		assertEquals(42, grid.getAdapter().getCount());
		// getView with a null convertView must build the thumbnail view itself.
		assertTrue(grid.getAdapter().getView(4, null, grid) instanceof ImageView);
	}

	@Test
	public void tappingAThumbnailOpensItInTheViewerWithOrWithoutAnAd() {
		assertEquals(5, openedAfterTapping(5));

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the tap must still open the viewer, here at position 7.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(7, openedAfterTapping(7));
	}

	private int openedAfterTapping(int position) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = main.findViewById(R.id.grid_image);
		// Only the position argument is expected to choose the wallpaper; the first child is just
		// a view to pass along.
		grid.performItemClick(grid.getChildAt(0), position, 0);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(View.GONE, main.findViewById(R.id.rl).getVisibility());
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(FullScreen.class.getName(), next.getComponent().getClassName());
		// A default of -1 makes a missing id extra fail the caller's comparison instead of passing
		// as 0.
		return next.getIntExtra("id", -1);
	}
}
