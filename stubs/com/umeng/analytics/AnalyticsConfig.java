/* Stand-in for the configuration of Umeng's MobclickAgent: an app key starts the agent. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class AnalyticsConfig {
	static String appkey;
	static String channel;

	public static void setAppkey(Context context, String key) {
		appkey = key;
		Log.i("MobclickAgent", "started for " + context.getPackageName() + " with app key " + key);
	}

	public static void setChannel(String name) {
		channel = name;
	}
}
