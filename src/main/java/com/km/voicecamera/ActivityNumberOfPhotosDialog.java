/*
 * Shows a single-choice dialog of how many photos a voice command takes, preselecting the stored
 * count, and stores the picked choice through PrefManagerCamera. The activity finishes whenever
 * the dialog closes, picked or not.
 */
package com.km.voicecamera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.km.voicecamera.utils.PrefManagerCamera;

/*
 * Dialog for selecting the number of photos taken on the voice command.
 */
public class ActivityNumberOfPhotosDialog extends Activity implements
		DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CharSequence[] numberOfPhotos = { "1", "2", "3",
				getString(R.string.txt_till_back_press) };
		// Stored counts 1 to 3 become items 0 to 2. The stored -1 gives -2 here, so the check
		// below selects item 3.
		int selectedItem = PrefManagerCamera.getCounter(this,
				getString(R.string.counter_pref)) - 1;
		if (selectedItem < 0)
			selectedItem = 3;
		new AlertDialog.Builder(this).setTitle("Select number of photos")
				.setSingleChoiceItems(numberOfPhotos, selectedItem, this)
				.setOnDismissListener(this).show();
	}

	// "Till I press back" is stored as -1
	@Override
	public void onClick(DialogInterface dialog, int item) {
		PrefManagerCamera.setCounter(this, item < 3 ? item + 1 : -1);
		dialog.dismiss();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		finish();
	}
}
