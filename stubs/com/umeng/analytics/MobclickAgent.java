/* Stand-in for Umeng's analytics agent: once AnalyticsConfig has its app key, it logs what it
   receives under the tag "MobclickAgent"; before that it drops everything, as the service would. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

	public static void onEvent(Context context, String eventName) {
		record("event " + eventName);
	}

	public static void onEvent(Context context, String eventName, String label) {
		record("event " + eventName + " label " + label);
	}

	public static void onPause(Context context) {
		record("pause");
	}

	public static void onResume(Context context) {
		record("resume");
	}

	/**
	 * Only writes to the Android log, unlike Umeng's agent, which sends the data to Umeng's
	 * servers.
	 */
	private static void record(String what) {
		if (AnalyticsConfig.appkey != null) {
			Log.i("MobclickAgent", what + " (channel " + AnalyticsConfig.channel + ")");
		}
	}
}
