/*
 * Displays and edits the camera facing, photo count and voice password kept through
 * PrefManagerCamera. onCreate binds the info texts, shows the stored password, hides the camera
 * section on devices with fewer than two cameras, and logs a screen view. The click handlers open
 * separate screens for choosing the camera, photo count and password, while two dialog builders
 * can write the same facing and counter preferences directly. onResume re-reads every preference
 * each time, so changes made in the launched screens appear when the user returns here.
 */
package com.km.voicecamera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dexati.adclient.AdMobManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.km.voicecamera.utils.PrefManagerCamera;

/*
 * A center place where user can make the settings of camera and voice recognition
 */
public class SettingActivity extends Activity {
	/**
	 * Index order is fixed: 0 means front and 1 means back, matching the switch in
	 * showAlertDialogForCamera.
	 */
	final CharSequence[] defaultCamera = { " Front ", " Back " };
	/**
	 * Indexes 0 to 2 stand for counts 1 to 3; index 3 is stored as counter -1, the mode that keeps
	 * shooting until back is pressed.
	 */
	final CharSequence[] numberOfPhotos = { "1", "2", "3",
			"Till I press back" };
	private RadioButton mRadioCameraOne;
	private RadioButton mRadioCameraTwo;
	private RadioButton mRadioCameraThree;
	private RadioButton mRadioCameraTillBack;
	private TextView mTextDefaultCameraInfo;
	private TextView mTextPhotoNumberInfo;
	private AlertDialog defaultCameraAlertDialog;
	private AlertDialog photoNumberAlertDialog;
	private TextView mTextDefaultPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_setting);
		mTextDefaultPassword = findViewById(R.id.txtDefaultPassword);
		mTextDefaultCameraInfo = findViewById(R.id.defaultCameraInfo);
		mTextPhotoNumberInfo = findViewById(R.id.photoNumberInfo);
		setDefaultPassword();
		//If phone has only one camera, then the setting for camera is not useful
		if( Camera.getNumberOfCameras() <2){
			findViewById(R.id.layout_camera_setting).setVisibility(View.GONE);
		}

		//Admob adverts and Analytics
		Tracker t = ((ApplicationController) getApplication()).getTracker();

		t.setScreenName("SettingActivity");

		t.send(new HitBuilders.AppViewBuilder().build());

		if (AdMobManager.isReady(getApplication())) {

			AdMobManager.show();
		}
	}

	public void defaultCamera(View v) {

		// If user select the default camera element, this activity is launch by
		// showing two options , Front and Back camera

		Intent defaultPhoto = new Intent(this,ActivityDefaultCamera.class);

		startActivity(defaultPhoto);

	}
	
	// Alert dialog for selecting the default camera i.e Front and Back.
	public void showAlertDialogForCamera(Context context) {
		boolean isFrontCamera = PrefManagerCamera.getFrontCamera(context,
				context.getString(R.string.facing_pref));
		// Preselects Back (index 1) unless the saved facing preference is front.
		int selectedItem = 1;
		if (isFrontCamera)
			selectedItem = 0;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select camera facing");
		builder.setSingleChoiceItems(defaultCamera, selectedItem,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						switch (item) {
						case 0:
							PrefManagerCamera.setFrontCamera(SettingActivity.this, true);
							mTextDefaultCameraInfo.setText("Front Camera selected");
							break;
						case 1:
							PrefManagerCamera.setFrontCamera(SettingActivity.this,
									false);
							mTextDefaultCameraInfo.setText("Back Camera selected");
							break;
						}
						// Dismissing inside the listener lets a single tap both save the choice
						// and close the dialog.
						defaultCameraAlertDialog.dismiss();
					}
				});
		defaultCameraAlertDialog = builder.create();
		defaultCameraAlertDialog.show();
	}

	public void showAlertDialogForNumberOfPhotos(Context context) {
		// Stored counter becomes a list index by subtracting one: 3 gives index 2, while -1 gives
		// -2 and 0 gives -1, both clamped to index 3.
		int selectedItem = PrefManagerCamera.getCounter(context,
				context.getString(R.string.counter_pref)) - 1;
		if (selectedItem < 0)
			selectedItem = 3;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select number of photos");
		builder.setSingleChoiceItems(numberOfPhotos, selectedItem,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						switch (item) {
						case 0:
							PrefManagerCamera.setCounter(SettingActivity.this, 1);
							mTextPhotoNumberInfo.setText("1");
							// Each choice also finishes the activity, so the user returns to the
							// previous screen right after picking.
							finish();
							break;
						case 1:
							PrefManagerCamera.setCounter(SettingActivity.this, 2);
							mTextPhotoNumberInfo.setText("2");
							finish();
							break;
						case 2:
							PrefManagerCamera.setCounter(SettingActivity.this, 3);
							mTextPhotoNumberInfo.setText("3");
							finish();
							break;
						case 3:
							// -1 is the stored value for shooting until back is pressed; onResume
							// and setDefaultPhotoChecked both map any value outside 1 to 3 to that
							// mode.
							PrefManagerCamera.setCounter(SettingActivity.this, -1);
							mTextPhotoNumberInfo.setText(getString(R.string.txt_till_back_press));
							finish();
							break;
						}
						photoNumberAlertDialog.dismiss();
					}
				});
		photoNumberAlertDialog = builder.create();
		photoNumberAlertDialog.show();
	}

	public void setDefaultPhotoChecked() {
		int counter = PrefManagerCamera.getCounter(this,
				getString(R.string.counter_pref));
		// Counters 1, 2 and 3 check their own button; any other value, including -1, checks the
		// till-back button.
		if (counter == 1) {
			mRadioCameraOne.setChecked(true);

		} else if (counter == 2) {

			mRadioCameraTwo.setChecked(true);
		} else if (counter == 3) {

			mRadioCameraThree.setChecked(true);
		} else {

			mRadioCameraTillBack.setChecked(true);

		}
	}

	public void selectNumberOfPhoto(View view) {

		Intent activityNumberOfPhotosIntent = new Intent(this,
				ActivityNumberOfPhotosDialog.class);

		startActivity(activityNumberOfPhotosIntent);

	}

	private void setDefaultPassword() {

		// The password is read fresh from preferences each call and shown as plain text.
		mTextDefaultPassword.setText(PrefManagerCamera.getVoicePrefPassword(this, getString(R.string.password_pref)));
		
	}

	public void changePassword(View view) {

		Intent passwordChangeIntent = new Intent(this,
				VoiceCommandRecorderScreen.class);

		startActivity(passwordChangeIntent);

	}

	public void saveSettings(View view) {

		Intent homeScreenIntent = new Intent(this, HomeScreen.class);

		startActivity(homeScreenIntent);
	}
	

	@Override
	protected void onResume() {
		
		// Refreshed on every resume so a facing chosen in ActivityDefaultCamera shows up when
		// returning.
		if (PrefManagerCamera.getFrontCamera(this, getString(R.string.facing_pref))) {
			mTextDefaultCameraInfo.setText("Front Camera selected");
			
		} else {
			mTextDefaultCameraInfo.setText("Back Camera selected");
			
		}

		
		
		int numberOfPics  = PrefManagerCamera.getCounter(SettingActivity.this, getString(R.string.counter_pref)); 
		// Values 0 to 3 are shown as digits; -1 or any other out-of-range value shows the
		// till-back text.
		if(numberOfPics >= 0 && numberOfPics <= 3){
			mTextPhotoNumberInfo.setText(numberOfPics+"");
		}else{
			mTextPhotoNumberInfo.setText(getString(R.string.txt_till_back_press));
		}	
		// Refreshing here picks up a new voice command saved by VoiceCommandRecorderScreen.
		setDefaultPassword();
		
		super.onResume();
	}

	

	

}
