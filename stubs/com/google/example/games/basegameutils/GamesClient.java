/* Stand-in for the games client that GameHelper gives: unlocks and scores are logged under the
   tag "GamesClient"; the achievements and leaderboards screens are intents. */
package com.google.example.games.basegameutils;

import android.content.Intent;
import android.util.Log;

public class GamesClient {
	private static final String TAG = "GamesClient";

	/**
	 * Only logs; the real client sends unlocks and scores to the games service.
	 */
	public void unlockAchievement(String achievementId) {
		Log.i(TAG, "unlockAchievement " + achievementId);
	}

	public void submitScore(String leaderboardId, long score) {
		Log.i(TAG, "submitScore " + leaderboardId + " " + score);
	}

	public Intent getAchievementsIntent() {
		return new Intent("com.google.example.games.SHOW_ACHIEVEMENTS");
	}

	public Intent getAllLeaderboardsIntent() {
		return new Intent("com.google.example.games.SHOW_LEADERBOARDS");
	}
}
