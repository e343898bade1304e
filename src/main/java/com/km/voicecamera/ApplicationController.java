/*
 * Keeps one Analytics tracker for the whole app, created on the first request.
 */
package com.km.voicecamera;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/*
 * Application of the app, holding its one Analytics tracker.
 */
public class ApplicationController extends Application {
	private Tracker mTracker;

	/**
	 * Synchronized so two threads asking at once can't each create a tracker; later calls get the
	 * same one.
	 */
	public synchronized Tracker getTracker() {
		if (mTracker == null) {
			mTracker = GoogleAnalytics.getInstance(this).newTracker(
					getString(R.string.ga_trackingId));
		}
		return mTracker;
	}
}
