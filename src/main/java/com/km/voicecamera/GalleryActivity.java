/*
 * Shows the photos taken by voice command as a grid of thumbnails with their capture times.
 * onCreate stores an optional "uriList" list of file paths from the launching intent, records a
 * screen view and may show an ad. Each onResume calls getData to rebuild imageItems, then binds it
 * to a GridViewAdapter or, when nothing could be decoded, hides the grid and shows a warning text.
 * Tapping a cell opens ImageDisplayScreen with that item's absolute path.
 */
package com.km.voicecamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.dexati.adclient.AdMobManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
 * Gallery Screen displaying the pictures taken.
 * 
 */
public class GalleryActivity extends Activity {
	private static final String TAG = "KM";
	private GridView gridView;
	private GridViewAdapter customGridAdapter;
	private ArrayList<String> mArrayUri;

	private ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layoutgrid);
		Intent intent = getIntent();
		if (intent != null) {

			// Stays null when the extra is absent, which makes getData scan the whole folder
			// instead of using the listed paths.
			mArrayUri = intent.getStringArrayListExtra("uriList");
			Log.v(TAG, "URl=" + mArrayUri);
		}

		Tracker t = ((ApplicationController) getApplication()).getTracker();

		t.setScreenName("GalleryActivity");

		t.send(new HitBuilders.AppViewBuilder().build());

		if (AdMobManager.isReady(getApplication())) {

			AdMobManager.show();
		}

	}


	// Fetching all the images from Voice camera folder , these are the image taken using voice recognition method.
	private void getData() {

		// A fresh list on every call keeps repeated onResume calls from adding the same photos
		// twice.
		imageItems = new ArrayList<ImageItem>();

		File photoFolder = new File(Environment.getExternalStorageDirectory()
				+ "/VoiceCamera/");

		Log.v(TAG, "exist :" + photoFolder.exists());

		// The folder must exist even when explicit paths were passed; otherwise imageItems stays
		// empty and onResume shows the warning.
		if (photoFolder.exists()) {

			File[] files = null;

			// Listed paths are kept only if the file still exists, so deleted photos drop out
			// silently and in their original order.
			if (mArrayUri != null) {
				List<File> filesAvailable = new ArrayList<File>();

				// List of files in source array will be converted into File
				// Object
				for (String filePath : mArrayUri) {

					File file = new File(filePath);
					if (file.exists()) {
						filesAvailable.add(file);
					}
				}
				files = filesAvailable.toArray(new File[filesAvailable
						.size()]);

			} else {
				// Get all Files from the directory
				files = photoFolder.listFiles(new FilenameFilter() {
					@Override
					public boolean accept(File dir, String name) {
						return name.toLowerCase().endsWith(".png");
					}
				});
			}

			for (int i = 0; i < files.length; i++) {
				// Convert into bitmap
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Decodes at half width and height, a quarter of the pixels, e.g. a 1600x1200
				// image becomes 800x600 to save memory in the grid.
				options.inSampleSize = 2;
				Bitmap bitmap = null;
				try (InputStream in = getContentResolver().openInputStream(
						Uri.fromFile(files[i]))) {
					// Any failure to open or decode leaves bitmap null, and that file is then
					// skipped rather than shown.
					bitmap = BitmapFactory.decodeStream(in, null, options);
				} catch (Exception e) {
				}

				// Id bitmap is not null , setting all meta information and adding it in array
				if (null != bitmap) {
					SimpleDateFormat sdf = new SimpleDateFormat(
							"MMM dd hh:mm aaa");

					String datestr;
					// The last four characters (the ".png" extension) are cut and the rest is
					// parsed as epoch milliseconds; a name that is not a number or is shorter than
					// four characters throws, and the file's last-modified time is formatted
					// instead.
					try {
						// Filename it self is epoch time
						String name = files[i].getName().substring(0,
								files[i].getName().length() - 4);
						datestr = sdf.format(new Date(Long.parseLong(name)));
					} catch (RuntimeException e) {
						datestr = sdf.format(new Date(files[i].lastModified()));
					}
					imageItems.add(new ImageItem(bitmap, datestr, files[i]
							.getAbsolutePath()));

				}

			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// GetData from the folder
		getData();

		// Views are bound here rather than in onCreate because the grid content is rebuilt on
		// every resume.
		gridView = findViewById(R.id.gridView);

		TextView textWarn = findViewById(R.id.textWarn);

		// If Array has atleast one image , display a grid with images.
		if (imageItems.size() > 0) {
			textWarn.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);

			customGridAdapter = new GridViewAdapter(this, R.layout.row_grid,
					imageItems);
			gridView.setAdapter(customGridAdapter);
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
					Log.v(TAG, "selected :" + position);

					Intent intent = new Intent(GalleryActivity.this,ImageDisplayScreen.class);
					// position indexes imageItems, the same list given to the adapter, so the
					// tapped cell and the opened path match.
					intent.putExtra("imgPath", imageItems.get(position).getImagePath());
					startActivity(intent);

				}
			});
		} else {
			gridView.setVisibility(View.GONE);
			textWarn.setVisibility(View.VISIBLE);
		}
	}
}
