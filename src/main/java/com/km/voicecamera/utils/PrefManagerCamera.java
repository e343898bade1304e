/*
 * Reads and writes three settings: camera facing, photo count and voice password. Each has one
 * getter and one setter. Writes use apply(), so the stored value changes in memory at once and
 * reaches disk asynchronously.
 */
package com.km.voicecamera.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.km.voicecamera.R;

/*
 * Camera and voice command settings, kept in the default shared preferences.
 * Getters take the preference key, setters store under the same key.
 */
public class PrefManagerCamera {

	private static SharedPreferences getPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static boolean getFrontCamera(Context context, String key) {
		// With nothing stored this reports false, which callers show as the back camera.
		return getPreferences(context).getBoolean(key, false);
	}

	public static void setFrontCamera(Context context, boolean isFrontCamera) {
		getPreferences(context).edit().putBoolean(
				context.getString(R.string.facing_pref), isFrontCamera).apply();
	}

	public static int getCounter(Context context, String key) {
		// Defaults to one photo when nothing is stored. The count dialog stores -1 for taking
		// photos until back is pressed.
		return getPreferences(context).getInt(key, 1);
	}

	public static void setCounter(Context context, int counter) {
		getPreferences(context).edit().putInt(
				context.getString(R.string.counter_pref), counter).apply();
	}

	public static String getVoicePrefPassword(Context context, String key) {
		// Falls back to the default_password string resource when no password was saved.
		return getPreferences(context).getString(key,
				context.getString(R.string.default_password));
	}

	public static void setVoicePrefPassword(Context context, String password) {
		getPreferences(context).edit().putString(
				context.getString(R.string.password_pref), password).apply();
	}
}
