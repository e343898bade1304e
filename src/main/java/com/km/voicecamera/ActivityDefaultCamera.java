package com.km.voicecamera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.km.voicecamera.utils.PrefManagerCamera;

/*
 * Dialog for selecting the default camera i.e Front and Back.
 */
public class ActivityDefaultCamera extends Activity implements
		DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
	final CharSequence[] defaultCamera = { " Front ", " Back " };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int selectedItem = PrefManagerCamera.getFrontCamera(this,
				getString(R.string.facing_pref)) ? 0 : 1;
		new AlertDialog.Builder(this).setTitle("Select camera facing")
				.setSingleChoiceItems(defaultCamera, selectedItem, this)
				.setOnDismissListener(this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {
		PrefManagerCamera.setFrontCamera(this, item == 0);
		dialog.dismiss();
	}

	// Back to the settings, whether a camera was selected or not
	@Override
	public void onDismiss(DialogInterface dialog) {
		finish();
	}
}
