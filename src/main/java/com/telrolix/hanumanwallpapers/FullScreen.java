/*
 * Shows the wallpaper images in a swipeable pager that starts at the index passed in the "id"
 * extra, with two actions on whichever page is showing. Share decodes that drawable, writes it as
 * a PNG to external storage and sends its file Uri through a chooser. Set-as-wallpaper decodes the
 * raw resource, stretches it to the display size and hands it to WallpaperManager. Both handlers
 * read viewpager.getCurrentItem() at click time, so they act on the page the user has swiped to
 * rather than the starting one. The inner adapter and both handlers index the same mImages array,
 * which keeps pages and actions in step.
 */
package com.telrolix.hanumanwallpapers;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressLint({ "NewApi", "ShowToast" })
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FullScreen extends Activity {
	// Index taken from the launching intent, used only to choose the first page shown.
	int position;
	// Pager page i shows mImages[i], and the incoming "id" is used directly as such an index, so
	// it must lie between 0 and length - 1.
	public static Integer[] mImages = { R.drawable.hanuman_1, R.drawable.hanuman_2, R.drawable.hanuman_3,
		R.drawable.hanuman_4, R.drawable.hanuman_5, R.drawable.hanuman_6, R.drawable.hanuman_7, R.drawable.hanuman_8, R.drawable.hanuman_9,
		R.drawable.hanuman_10, R.drawable.hanuman_11, R.drawable.hanuman_12, R.drawable.hanuman_13, R.drawable.hanuman_14, R.drawable.hanuman_15,
		R.drawable.hanuman_16, R.drawable.hanuman_17, R.drawable.hanuman_18, R.drawable.hanuman_19, R.drawable.hanuman_20,
		R.drawable.hanuman_21, R.drawable.hanuman_22, R.drawable.hanuman_23, R.drawable.hanuman_24, R.drawable.hanuman_25,
		R.drawable.hanuman_26, R.drawable.hanuman_27, R.drawable.hanuman_28, R.drawable.hanuman_29, R.drawable.hanuman_30,
		R.drawable.hanuman_31, R.drawable.hanuman_32, R.drawable.hanuman_33, R.drawable.hanuman_34, R.drawable.hanuman_35,
		R.drawable.hanuman_36, R.drawable.hanuman_37, R.drawable.hanuman_38, R.drawable.hanuman_39, R.drawable.hanuman_40,
		R.drawable.hanuman_41, R.drawable.hanuman_42 };
	int current;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setwallpaper);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// With no extras at all, extras is null and this line throws; if extras exist but the "id"
		// key is missing, getInt returns 0 and the first image opens.
		position = extras.getInt("id");

		final ImagePagerAdapter pageradapter = new ImagePagerAdapter();

		final ViewPager viewpager = (ViewPager) findViewById(R.id.image_view);
		viewpager.setAdapter(pageradapter);
		// Set after the adapter is attached so that the requested page exists; an index past the
		// end is clamped by ViewPager.
		viewpager.setCurrentItem(position);

		LinearLayout setaswallpaper = (LinearLayout) findViewById(R.id.linear_SetWallpaper);
	
		LinearLayout share = (LinearLayout) findViewById(R.id.linear_share);

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int posit = viewpager.getCurrentItem();
				// decodeResource loads the full image for the current page only at the moment of
				// the tap.
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mImages[posit]);
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/*");

				// The name is keyed by page index, so sharing page 5 twice writes image_5.png both
				// times and overwrites the earlier copy.
				File f = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "image_"
						+ posit + ".png");
				try {

					// createNewFile returns false when the file already exists; the output stream
					// then truncates it, so an old image is replaced.
					f.createNewFile();

					FileOutputStream fo = new FileOutputStream(f);
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fo);
					fo.flush();
					fo.close();
				} catch (IOException e) {
					e.printStackTrace();
					// Returning here means no chooser opens for a file that failed to write.
					return;
				}

				share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				Uri imageUri = Uri.fromFile(f);
				share.putExtra(Intent.EXTRA_STREAM, imageUri);
				startActivity(Intent.createChooser(share, "Share Image"));

			}
		});

		final WallpaperManager wall = WallpaperManager.getInstance(this);

		setaswallpaper.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("ShowToast")
			@Override
			public void onClick(View v) 
			{
				int posit = viewpager.getCurrentItem();
				// Decoding the raw stream gives the stored pixels without the density scaling that
				// decodeResource applies, before the bitmap is stretched below.
				InputStream raw = getResources().openRawResource(mImages[posit]);
				Bitmap original = BitmapFactory.decodeStream(raw);
				try {
					raw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				DisplayMetrics dm = new DisplayMetrics();
				// The metrics give the window display size in pixels, which becomes the target
				// size of the wallpaper bitmap.
				getWindowManager().getDefaultDisplay().getMetrics(dm);

				int height = dm.heightPixels;
				int width = dm.widthPixels;

				// Stretches to the exact screen pixels without keeping the aspect ratio, e.g. a
				// 1080x1920 screen yields a 1080x1920 bitmap whatever the source shape. A source already at
				// that size comes back as the same bitmap, which must not be recycled.
				Bitmap bitmap = Bitmap.createScaledBitmap(original, width, height, true);
				if (original != null && original != bitmap) {
					original.recycle();
				}

				try {
					// setBitmap can throw IOException; the user gets a toast in either case, and
					// nothing is retried.
					wall.setBitmap(bitmap);
					Toast.makeText(FullScreen.this, "wallpaper set", 1000).show();
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(FullScreen.this, "not set", 1000).show();
				}
			}
		});
	}

	// Creates a new ImageView for each page and lets Picasso load the drawable asynchronously,
	// showing the loading image first and the launcher icon on error; fit() waits until the view
	// is measured.
	public class ImagePagerAdapter extends PagerAdapter {

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the view itself as the page key, so identity comparison is
			// enough.
			return view == object;
		}

		@Override
		public int getCount() {
			return mImages.length;
		}

		public Object instantiateItem(ViewGroup container, int position) {

			ImageView imageView = new ImageView(getApplicationContext());
			Picasso.with(getApplicationContext()).load(mImages[position]).placeholder(R.drawable.loading)
					.error(R.drawable.ic_launcher).fit().into(imageView);

			// The container tag ends up holding the most recently created position, which may be a
			// neighbour of the visible page.
			container.setTag(position);
			container.addView(imageView);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup collection, int position, Object view) {

			// The key passed in is the ImageView made by instantiateItem, so removing it detaches
			// that page.
			collection.removeView((View) view);
		}

	}

}
