/*
 * Drives the FullScreen viewer through Robolectric and checks what its share and set-wallpaper
 * controls produce for the page on screen. Each test builds the activity from an intent, moves its
 * ViewPager, clicks a control, then inspects the written file, the started intents, the system
 * wallpaper and the toast. The helpers chain: open builds the activity, showing starts it at page
 * 2 and swipes, and colorOf reads pixel (0,0) of a page's image resource so a result bitmap can be
 * matched to the page it came from.
 */
package com.telrolix.hanumanwallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FullScreenTest {

	private FullScreen open(Intent intent) {
		// setup() takes the activity through create, start and resume, so the returned viewer
		// already has its pager and adapter in place.
		return Robolectric.buildActivity(FullScreen.class, intent).setup().get();
	}

	/** Opens the viewer at page 2 and swipes to the given page. */
	private FullScreen showing(int page) {
		// Opening at page 2 and then swiping means share and set wallpaper are checked against the
		// pager's current item, not the intent's id.
		FullScreen viewer = open(new Intent().putExtra("id", 2));
		((ViewPager) viewer.findViewById(R.id.image_view)).setCurrentItem(page);
		return viewer;
	}

	/** The colour of a solid placeholder wallpaper, to tell which one a bitmap shows. */
	private int colorOf(FullScreen viewer, int page) {
		// Density scaling during decode can change the size, but a single-colour image keeps the
		// same pixel value, so one pixel still names the page.
		return BitmapFactory.decodeResource(viewer.getResources(), FullScreen.mImages[page]).getPixel(0, 0);
	}

	@Test
	public void viewerOpensAtTheGivenPageOrElseTheFirst() {
		// An id extra of 5 puts the pager on item 5 of the 42 items the adapter reports.
		ViewPager pager = open(new Intent().putExtra("id", 5)).findViewById(R.id.image_view);
		assertEquals(42, pager.getAdapter().getCount());
		assertEquals(5, pager.getCurrentItem());

		// With no id extra the pager must start at item 0.
		pager = open(new Intent().putExtra("other", 5)).findViewById(R.id.image_view);
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void shareWritesTheShownPageAndOffersIt() {
		FullScreen viewer = showing(3);
		viewer.findViewById(R.id.linear_share).performClick();

		// Sharing page 3 must write image_3.png at the root of external storage.
		File file = new File(Environment.getExternalStorageDirectory(), "image_3.png");
		assertEquals(colorOf(viewer, 3), BitmapFactory.decodeFile(file.getPath()).getPixel(0, 0));
		// The click must start a chooser that wraps an ACTION_SEND intent for images whose stream
		// is a file Uri for that same file.
		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	/** Native graphics decode immutable bitmaps, as a device does, so unscaled ones come back as they are. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void setWallpaperSetsTheShownPageAtScreenSize() {
		FullScreen viewer = showing(6);
		viewer.findViewById(R.id.linear_SetWallpaper).performClick();

		// The shadow keeps the last bitmap set for the system flag, so its size and colour can be
		// read back.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		DisplayMetrics dm = viewer.getResources().getDisplayMetrics();
		// The set bitmap must match the display's pixel size whatever the source image's size.
		assertEquals(dm.widthPixels, wallpaper.getWidth());
		assertEquals(dm.heightPixels, wallpaper.getHeight());
		assertEquals(colorOf(viewer, 6), wallpaper.getPixel(0, 0));
		assertEquals("wallpaper set", ShadowToast.getTextOfLatestToast());

		// A source already at screen size comes back unscaled, as the same bitmap, which must stay usable.
		RuntimeEnvironment.setQualifiers("w60dp-h100dp-mdpi");
		// At mdpi one dp is one pixel, so the qualifiers above give a 60 by 100 pixel screen; a
		// new viewer is built so it is created under them.
		viewer = showing(7);
		viewer.findViewById(R.id.linear_SetWallpaper).performClick();
		wallpaper = shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(60, wallpaper.getWidth());
		assertEquals(colorOf(viewer, 7), wallpaper.getPixel(0, 0));
	}
}
