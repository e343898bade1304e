/*
 * Robolectric tests that drive the app screen by screen: launching home, the gallery's file
 * listing and photo viewer, the settings with their dialogs, voice command recording through a
 * shadowed speech recognizer, and screen-view tracking. The helpers build each activity from the
 * intent the app actually started, so every step also checks which screen comes next. Photos are
 * one-byte PNG files in the VoiceCamera folder on external storage, named by their epoch
 * milliseconds.
 */
package com.km.voicecamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera.CameraInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class VoiceCameraTest {
	private final ApplicationController application = (ApplicationController) RuntimeEnvironment.getApplication();
	private final File folder = new File(Environment.getExternalStorageDirectory(), "VoiceCamera");

	// Starts the activity that an intent of the app names, as Android would
	private <T extends Activity> T follow(Intent intent, Class<T> expected) {
		// Fails with a class-name mismatch if the app started a different screen than the test
		// expects.
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	private <T extends Activity> T tap(Activity activity, int viewId, Class<T> expected) {
		activity.findViewById(viewId).performClick();
		// getNextStartedActivity removes the oldest recorded intent, so each tap consumes the
		// intent it caused.
		return follow(shadowOf(activity).getNextStartedActivity(), expected);
	}

	private String text(Activity activity, int viewId) {
		return ((TextView) activity.findViewById(viewId)).getText().toString();
	}

	private String photo(String epochMillis) throws IOException {
		folder.mkdirs();
		// One byte is enough for the file to exist under a .png name whose stem is the time.
		// Returns the path.
		return Files.write(new File(folder, epochMillis + ".png").toPath(), new byte[1]).toString();
	}

	private GalleryActivity gallery(Intent intent) {
		return Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
	}

	private ActivityController<SettingActivity> settings() {
		return Robolectric.buildActivity(SettingActivity.class).setup();
	}

	@Test
	public void startShowsHomeWhichOpensSettingsAndGallery() {
		// Checks that launching the package opens HomeScreen.
		HomeScreen home = follow(application.getPackageManager().getLaunchIntentForPackage(
				application.getPackageName()), HomeScreen.class);
		tap(home, R.id.buttonSettings, SettingActivity.class);
		tap(home, R.id.buttonGallery, GalleryActivity.class);
	}

	@Test
	public void galleryShowsPngPhotosWithDatesOrTheExistingOnesOfUriList() throws IOException {
		photo("1700000000000");
		// A non-PNG file in the folder must not become a grid item, so the count stays at 1.
		new File(folder, "notes.txt").createNewFile();
		GridView grid = gallery(null).findViewById(R.id.gridView);
		assertEquals(1, grid.getCount());
		TextView date = grid.getAdapter().getView(0, null, grid).findViewById(R.id.text);
		// The cell text must equal the file's epoch milliseconds formatted with this pattern in
		// the default locale and time zone.
		assertEquals(new SimpleDateFormat("MMM dd hh:mm aaa").format(new Date(1700000000000L)), date.getText());
		// With a uriList extra, only listed paths count. The folder now holds two photos, and
		// 1.png was never written, so only the existing listed file shows, giving 1.
		Intent intent = new Intent().putStringArrayListExtra("uriList",
				new ArrayList<>(List.of(photo("1700000001000"), folder + "/1.png")));
		assertEquals(1, gallery(intent).<GridView>findViewById(R.id.gridView).getCount());
	}

	@Test
	public void galleryWarnsWhenThereIsNoPhoto() throws IOException {
		GalleryActivity gallery = gallery(null);
		assertEquals(View.VISIBLE, gallery.findViewById(R.id.textWarn).getVisibility());
		assertEquals(View.GONE, gallery.findViewById(R.id.gridView).getVisibility());
		// Adding a photo and then resuming must reload the list and switch the grid back on.
		photo("1700000000000");
		gallery.onResume();
		assertEquals(View.VISIBLE, gallery.findViewById(R.id.gridView).getVisibility());
	}

	@Test
	public void tappingAPhotoShowsIt() throws IOException {
		String path = photo("1700000000000");
		GalleryActivity gallery = gallery(null);
		// Clicks position 0 with a null view and id 0, which is enough to fire the grid's
		// item-click listener.
		gallery.<GridView>findViewById(R.id.gridView).performItemClick(null, 0, 0);
		ViewGroup content = follow(shadowOf(gallery).getNextStartedActivity(), ImageDisplayScreen.class)
				.findViewById(android.R.id.content);
		BitmapDrawable photo = (BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable();
		// The shadow bitmap records the path it was decoded from, which proves the viewer opened
		// the tapped file even though its single byte isn't a real image.
		assertEquals(path, shadowOf(photo.getBitmap()).getCreatedFromPath());
	}

	@Test
	public void settingsShowDefaultsAndHideCameraRowWithOneCamera() {
		// Only one camera is registered, so the facing row must be hidden.
		ShadowCamera.addCameraInfo(0, new CameraInfo());
		SettingActivity settings = settings().get();
		// These match PrefManagerCamera's defaults: no stored facing means the back camera, no
		// stored count means 1, and the password comes from the default_password resource.
		assertEquals("cheese", text(settings, R.id.txtDefaultPassword));
		assertEquals("Back Camera selected", text(settings, R.id.defaultCameraInfo));
		assertEquals("1", text(settings, R.id.photoNumberInfo));
		assertEquals(View.GONE, settings.findViewById(R.id.layout_camera_setting).getVisibility());
		tap(settings, R.id.buttonSave, HomeScreen.class);
	}

	// Picks an item in the dialog that the tapped setting opens, then back to the settings
	private SettingActivity choose(int viewId, Class<? extends Activity> dialogActivity, int item) {
		ActivityController<SettingActivity> settings = settings();
		Activity dialog = tap(settings.get(), viewId, dialogActivity);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dialog.isFinishing());
		return settings.pause().resume().get();
	}

	@Test
	public void frontCameraChosenIsShownInSettings() {
		ShadowCamera.addCameraInfo(0, new CameraInfo());
		ShadowCamera.addCameraInfo(1, new CameraInfo());
		// Two cameras are registered so the facing row is shown and can be tapped.
		SettingActivity settings = choose(R.id.defaultCameraInfo, ActivityDefaultCamera.class, 0);
		assertEquals("Front Camera selected", text(settings, R.id.defaultCameraInfo));
	}

	@Test
	public void tillBackPressChosenIsShownInSettings() {
		// Item 3 is the last choice, stored as -1.
		SettingActivity settings = choose(R.id.photoNumberInfo, ActivityNumberOfPhotosDialog.class, 3);
		assertEquals("Till I press back", text(settings, R.id.photoNumberInfo));
	}

	private AnimationDrawable tapMic(Activity screen) {
		screen.findViewById(R.id.imageViewMic).performClick();
		// Idles the main looper so anything the click posted has run before the animation is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		AnimationDrawable animation = (AnimationDrawable) screen.findViewById(R.id.imageViewMic).getBackground();
		assertTrue(animation.isRunning());
		return animation;
	}

	@Test
	public void spokenVoiceCommandIsConfirmedAndShownInSettings() {
		ActivityController<SettingActivity> settings = settings();
		Activity screen = tap(settings.get(), R.id.txtDefaultPassword, VoiceCommandRecorderScreen.class);
		AnimationDrawable animation = tapMic(screen);
		Bundle results = new Bundle();
		results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("smile")));
		// The latest recognizer is the one the mic tap created. Triggering its results delivers
		// the single phrase "smile", which must show as the password and stop the animation.
		shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
		assertEquals("Your Password:smile", text(screen, R.id.textViewInputs));
		assertFalse(animation.isRunning());
		screen.findViewById(R.id.buttonConfirm).performClick();
		// Confirming with a heard phrase finishes the screen. After a pause-resume cycle, the
		// settings show the new password.
		assertTrue(screen.isFinishing());
		assertEquals("smile", text(settings.pause().resume().get(), R.id.txtDefaultPassword));
	}

	@Test
	public void recognizerErrorIsShownAndNothingHeardIsNotConfirmed() {
		Activity screen = Robolectric.buildActivity(VoiceCommandRecorderScreen.class).setup().get();
		tapMic(screen);
		// ERROR_NO_MATCH maps to the retry message. Confirming with nothing heard must keep the
		// screen open and show a toast instead.
		shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
		assertEquals("Nothing heard, please speak again", text(screen, R.id.textView_commands));
		screen.findViewById(R.id.buttonConfirm).performClick();
		assertFalse(screen.isFinishing());
		assertEquals("Please speak voice commmand", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void galleryAndSettingsReportScreenViewsThroughOneTracker() {
		gallery(null);
		settings();
		// getTracker returns the same tracker on repeated calls.
		assertSame(application.getTracker(), application.getTracker());
		// The tracker logs each hit under the tag "Tracker" together with its screen name. The
		// first log comes from the gallery and the second from the settings, in the order they
		// were built.
		assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains("GalleryActivity"));
		assertTrue(ShadowLog.getLogsForTag("Tracker").get(1).msg.contains("SettingActivity"));
	}
}
