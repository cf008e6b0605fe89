/* Stand-in for TalkingData's analytics agent: once started, it logs what it receives under the
   tag "TCAgent"; before that it drops everything, as the service would. */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TCAgent {
	private static final String TAG = "TCAgent";
	private static boolean started;

	public static void init(Context context) {
		started = true;
		Log.i(TAG, "started for " + context.getPackageName());
	}

	public static void onEvent(Context context, String eventName) {
		record("event " + eventName);
	}

	public static void onEvent(Context context, String eventName, String label) {
		record("event " + eventName + " label " + label);
	}

	public static void onPause(Activity activity) {
		record("pause");
	}

	public static void onResume(Activity activity) {
		record("resume");
	}

	/**
	 * Only logs, where TalkingData's agent sends its events to the service.
	 */
	private static void record(String what) {
		if (started) {
			Log.i(TAG, what);
		}
	}
}
