/* Stand-in for DataEye's analytics agent: once started, it logs what it receives under the tag
   "DCAgent"; before that it drops everything, as the service would. */
package com.dataeye;

import android.content.Context;
import android.util.Log;

public class DCAgent {
	private static final String TAG = "DCAgent";
	private static boolean started;

	public static void init(Context context) {
		started = true;
		Log.i(TAG, "started for " + context.getPackageName());
	}

	public static void onEvent(String eventName) {
		record("event " + eventName);
	}

	public static void onEvent(String eventName, String label) {
		record("event " + eventName + " label " + label);
	}

	public static void onPause(Context context) {
		record("pause");
	}

	public static void onResume(Context context) {
		record("resume");
	}

	static void record(String what) {
		if (started) {
			Log.i(TAG, what);
		}
	}
}
