package com.km.voicecamera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/*
 * Home screen, from where the user opens the settings and the gallery.
 */
public class HomeScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
	}

	public void openSettings(View view) {
		startActivity(new Intent(this, SettingActivity.class));
	}

	public void openGallery(View view) {
		startActivity(new Intent(this, GalleryActivity.class));
	}
}
