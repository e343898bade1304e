/*
 * Stand-in for the ad client, which no package registry here serves:
 * no ad is ever ready, so none is shown.
 */
package com.dexati.adclient;

import android.app.Application;

public class AdMobManager {

	public static boolean isReady(Application application) {
		return false;
	}

	public static void show() {
	}
}
