package com.km.voicecamera;

import android.graphics.Bitmap;

/*
 * One photo of the gallery: its bitmap, its date and its file.
 */
public class ImageItem {
	private Bitmap mImage;
	private String mTitle;
	private String mImagePath;

	public ImageItem(Bitmap image, String title, String imagePath) {
		mImage = image;
		mTitle = title;
		mImagePath = imagePath;
	}

	public Bitmap getImage() {
		return mImage;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getImagePath() {
		return mImagePath;
	}
}
