/*
 * Supplies grid cells for the wallpaper drawables, loading each one with Picasso into a reused or
 * new ImageView. Each cell is cropped to a third of the screen width across and half of it high.
 * Both the cell count and each cell's image come from the static mImages, so every instance sees
 * whichever array the last constructor stored.
 */
package com.telrolix.hanumanwallpapers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Grid adapter that shows the wallpaper images as thumbnails.
 */
public class ImageAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Screen width in pixels, used for thumbnail size; for example 1080 gives 360 by 540 cells.
	 */
	private int widthOfScreen;
	
	public static Integer[] mImages = { R.drawable.hanuman_1, R.drawable.hanuman_2, R.drawable.hanuman_3,
									R.drawable.hanuman_4, R.drawable.hanuman_5, R.drawable.hanuman_6, R.drawable.hanuman_7, R.drawable.hanuman_8, R.drawable.hanuman_9,
									R.drawable.hanuman_10, R.drawable.hanuman_11, R.drawable.hanuman_12, R.drawable.hanuman_13, R.drawable.hanuman_14, R.drawable.hanuman_15,
									R.drawable.hanuman_16, R.drawable.hanuman_17, R.drawable.hanuman_18, R.drawable.hanuman_19, R.drawable.hanuman_20,
									R.drawable.hanuman_21, R.drawable.hanuman_22, R.drawable.hanuman_23, R.drawable.hanuman_24, R.drawable.hanuman_25,
									R.drawable.hanuman_26, R.drawable.hanuman_27, R.drawable.hanuman_28, R.drawable.hanuman_29, R.drawable.hanuman_30,
									R.drawable.hanuman_31, R.drawable.hanuman_32, R.drawable.hanuman_33, R.drawable.hanuman_34, R.drawable.hanuman_35,
									R.drawable.hanuman_36, R.drawable.hanuman_37, R.drawable.hanuman_38, R.drawable.hanuman_39, R.drawable.hanuman_40,
									R.drawable.hanuman_41, R.drawable.hanuman_42 };
	
	/** Saves the context and screen width and replaces the shared image list. */
	public ImageAdapter(Context c, int screenWidth, Integer[] mThumbIds) {
		this.mContext = c;
		this.widthOfScreen = screenWidth;
		mImages = mThumbIds;
	}

	public int getCount() {
		// Counts the array handed to the most recent constructor, not necessarily the list
		// declared above.
		return mImages.length;
	}

	public Object getItem(int position) {
		// Item lookups carry no data; click handlers work from the position argument instead.
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	// Reuse or create an ImageView for each item referenced by the Adapter
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// A recycled view is reused, and calling into() again on it makes Picasso drop the earlier
		// request for that view, so a cell shows its new image, not a stale one.
		if (convertView == null) {

			imageView = new ImageView(mContext);
		} else {
			imageView = (ImageView) convertView;
		}

		// Integer division sets the size, for example 1080 / 3 = 360 and 1080 / 2 = 540;
		// centerCrop fills that box and trims whatever overflows.
		Picasso.with(mContext).load(mImages[position]).resize(widthOfScreen / 3, widthOfScreen / 2).noFade()
				.placeholder(R.drawable.loading).error(R.drawable.ic_launcher).centerCrop().into(imageView);

		
		return imageView;
	}

}
