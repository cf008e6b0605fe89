/* Stand-in for Umeng's online config service: with no server to ask, an update request is only
   logged, under the tag "OnlineConfigAgent", when debug mode is on. */
package com.umeng.onlineconfig;

import android.content.Context;
import android.util.Log;

public class OnlineConfigAgent {
	private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();
	private boolean debugMode;

	public static OnlineConfigAgent getInstance() {
		return INSTANCE;
	}

	/**
	 * Never fetches anything, unlike Umeng's agent, which asks Umeng's server for online
	 * parameters.
	 */
	public void updateOnlineConfig(Context context) {
		if (debugMode) {
			Log.d("OnlineConfigAgent", "update requested for " + context.getPackageName());
		}
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}
}
