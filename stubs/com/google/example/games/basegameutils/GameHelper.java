/* Stand-in for the game services' sign-in helper: sign-in is a screen started for a result,
   and RESULT_OK from it signs the user in. Calls are logged under the tag "GameHelper". */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class GameHelper {
	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	static final int RC_SIGN_IN = 9001;
	private static final String TAG = "GameHelper";
	private final Activity activity;
	private final GamesClient gamesClient = new GamesClient();
	private GameHelperListener listener;
	private boolean signedIn;

	public GameHelper(Activity activity) {
		this.activity = activity;
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	/**
	 * Only logs here; the library's helper connects to the games service on start and disconnects
	 * on stop.
	 */
	public void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public void onStop() {
		Log.i(TAG, "onStop");
	}

	public void beginUserInitiatedSignIn(Context context) {
		activity.startActivityForResult(new Intent("com.google.example.games.SIGN_IN"), RC_SIGN_IN);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
		if (requestCode != RC_SIGN_IN) {
			return;
		}
		signedIn = resultCode == Activity.RESULT_OK;
		if (signedIn) {
			listener.onSignInSucceeded();
		} else {
			listener.onSignInFailed();
		}
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public GamesClient getGamesClient() {
		return gamesClient;
	}
}
