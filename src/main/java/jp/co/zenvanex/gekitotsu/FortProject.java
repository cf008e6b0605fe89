/*
 * Hosts the cocos2d-x game as its activity and registers with AndroidNDKHelper in onCreate. The
 * public methods that take a JSONObject read their parameters by name and answer through
 * sendCallback, which parses a JSON string and sends it under a named callback. Sign-in,
 * achievements and leaderboards go through a GameHelper that is created in onCreate and driven by
 * the start, stop and activity-result callbacks. The reportSignInResult flag decides whether
 * sign-in outcomes are reported.
 */
package jp.co.zenvanex.gekitotsu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.util.Log;

import com.easyndk.classes.AndroidNDKHelper;
import com.google.example.games.basegameutils.GameHelper;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.UUID;

import jImO.mFfO.Analytics;
import myXWV.aOua.hpgV.ShowHelper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class FortProject extends Cocos2dxActivity implements GameHelper.GameHelperListener {

	private static Cocos2dxActivity myActivity;
	/**
	 * Created in onCreate; every games call in this class needs onCreate to have run first.
	 */
	protected GameHelper mHelper;
	private static final String TAG = "Fortress-----------";

	static {
		// Loads the native library when the class is initialized, before any instance's onCreate.
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mHelper = new GameHelper(this);
		mHelper.setup(this);

		// Registers this activity to receive native messages; myActivity keeps a static reference
		// to it.
		AndroidNDKHelper.SetNDKReciever(this);
		myActivity = this;

		ShowHelper.Createshow(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The helper starts after super.onStart, and onStop mirrors this order.
		mHelper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();

		mHelper.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Every result reaches the helper first. Code 5001, used for the achievement and
		// leaderboard screens, gets no further handling.
		mHelper.onActivityResult(requestCode, resultCode, intent);
		// 5002 is the request code shareTextSelector uses for the share chooser. Its result is
		// reported to shareTextCallback as a TweetSuccess field.
		if (5002 == requestCode) {
			int i = 0;
			if (resultCode == RESULT_CANCELED)i = 1;
			else i = 1;

			String str = "{\"TweetSuccess\":" + i + "}";

			Log.i(TAG, "onActivityResult requestCode=" +requestCode + " resultCode="+resultCode);

			Log.i(TAG, "sendCallback shareTextCallback start.");
			sendCallback(str, "shareTextCallback");
			Log.i(TAG, "sendCallback shareTextCallback end.");

		}
	}

	@Override
	public void onSignInFailed() {
		if (reportSignInResult) {
			String str = "{\"isLogin\":0}";

			sendCallback(str, "gameCenterLogin2Callback");
		}
	}

	@Override
	public void onSignInSucceeded() {
		if (reportSignInResult) {
			String str = "{\"isLogin\":1}";

			sendCallback(str, "gameCenterLogin2Callback");

		}
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // RGB565 with a 16-bit depth buffer and an 8-bit stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
	}

	/**
	 * Builds a dialog from message, btnCount and button1 to button4. btnCount 0 gives one "O K"
	 * button, 1 to 3 give a message with up to two buttons, and 4 or more give a list titled with
	 * the message. A missing or non-integer btnCount throws from getJsonStringToInt.
	 */
	public void alertSelector(JSONObject prms) {
		int buttonCount = 0;

		String message = "";
		String button1Label = "";
		String button2Label = "";
		String button3Label = "";
		String button4Label = "";

		message = getJsonString(prms, "message");
		buttonCount = getJsonStringToInt(prms, "btnCount");
		if (buttonCount == 0) {
			buttonCount = 1;

			button1Label = "O K";
		} else {
			button1Label = getJsonString(prms, "button1");
		}

		if (buttonCount >= 2) {
			button2Label = getJsonString(prms, "button2");
		}

		if (buttonCount >= 3) {
			button3Label = getJsonString(prms, "button3");
		}

		if (buttonCount >= 4) {
			button4Label = getJsonString(prms, "button4");
		}

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// The list form reports the tapped item's index, from 0 to 3, in label order.
		if (buttonCount >= 4) {

			CharSequence[] items = { button1Label, button2Label, button3Label, button4Label };

			alertDialogBuilder.setTitle(message);
			alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					alertSelected(item);
				}
			});
		} else {
			alertDialogBuilder.setMessage(message);

			if (buttonCount >= 1) {
				alertDialogBuilder.setPositiveButton(button1Label,

						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The positive button reports index 0 and the negative button reports
						// index 1.
						alertSelected(0);

					}
				});
			}

			if (buttonCount >= 2) {

				alertDialogBuilder.setNegativeButton(button2Label,

						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						alertSelected(1);

					}
				});
			}
		}

		// Back and outside touches do not close the dialog, so it closes only through a button or
		// item, each of which sends alertSelectedCallback.
		alertDialogBuilder.setCancelable(false);
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	private void alertSelected(int buttonIndex) {
		// Sends, for example, {"buttonIndex":1} for the negative button.
		String str = "{\"buttonIndex\":" + buttonIndex + "}";

		sendCallback(str, "alertSelectedCallback");
	}

	/**
	 * Opens a plain-text share chooser on the UI thread with request code 5002, which
	 * onActivityResult reports back.
	 */
	public void shareTextSelector(JSONObject prms) {
		final String message = getJsonString(prms, "message");

		runOnUiThread(new Runnable() {
			public void run() {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.putExtra(Intent.EXTRA_SUBJECT, "");
				share.putExtra(Intent.EXTRA_TEXT, message);
				share.setType("text/plain");
				startActivityForResult(Intent.createChooser(share, "Tweet"),
						5002);

			}

		});

	}

	public void openUrlSelector(JSONObject prms) {
		String path = getJsonString(prms, "path");

		// path must be a URI that some installed app can view; otherwise startActivity throws
		// ActivityNotFoundException.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
		startActivity(intent);

	}

	private boolean reportSignInResult;

	public void gameCenterLoginSelector(JSONObject prms) {

		// Clearing the flag keeps the outcome of this sign-in silent.
		reportSignInResult = false;
		runOnUiThread(new Runnable() {
			public void run() {
				mHelper.beginUserInitiatedSignIn(getApplicationContext());

			}

		});

	}

	public void gameCenterLogin2Selector(JSONObject prms) {

		reportSignInResult = true;

		runOnUiThread(new Runnable() {
			public void run() {
				mHelper.beginUserInitiatedSignIn(getApplicationContext());
			}
		});
	}

	/**
	 * Answers right away with {"isLogin":1} or {"isLogin":0}, based on the helper's current state.
	 */
	public void isGameCenterLoginSelector(JSONObject prms) {
		int i = 0;

		if (mHelper.isSignedIn()) {
			i = 1;
		}

		String str = "{\"isLogin\":" + i + "}";

		sendCallback(str, "isGameCenterLoginCallback");
	}

	/**
	 * Turns the text back into a JSONObject. On a parse error it prints the trace and still sends
	 * the callback with null parameters.
	 */
	private void sendCallback(String str, String callbackStr) {
		JSONObject prmsjson = null;

		try {
			prmsjson = new JSONObject(str);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Log.v(TAG, "SendMessageWithParameters start");
		AndroidNDKHelper.SendMessageWithParameters(callbackStr, prmsjson);
		Log.v(TAG, "SendMessageWithParameters end");
	}

	private final Handler handler = new Handler();

	private String achiveID;
	private final Runnable unlock = new Runnable() {
		public void run() {
			mHelper.getGamesClient().unlockAchievement(achiveID);
		}
	};

	/**
	 * The percentage is truncated to int before the check, so "99.9" gives 99 and nothing is sent;
	 * only 100 or more unlocks. Non-numeric text throws NumberFormatException.
	 */
	public void sendAchievementSelector(JSONObject prms) {
		String achievementID = getJsonString(prms, "achievementID");

		achiveID = achievementID;

		float percentage = Float.parseFloat(getJsonString(prms, "percentage"));

		if ((int) percentage >= 100) {
			mHelper.getGamesClient().unlockAchievement(achievementID);
		}
	}

	public void showAchievementSelector(JSONObject prms) {
		startActivityForResult(mHelper.getGamesClient()
				.getAchievementsIntent(), 5001);
	}

	/**
	 * score must be integer text; "12.5" or a missing key throws NumberFormatException.
	 */
	public void sendIntScoreSelector(JSONObject prms) {

		String leaderboardID = getJsonString(prms, "leaderBoardID");

		int score = getJsonStringToInt(prms, "score");

		mHelper.getGamesClient().submitScore(leaderboardID, score);

	}

	/**
	 * Math.round on the parsed double turns "12.5" into 13 and "-12.5" into -12.
	 */
	public void sendFloatScoreSelector(JSONObject prms) {
		String leaderboardID = getJsonString(prms, "leaderBoardID");

		// The leaderboard keeps whole numbers, so a fractional score is rounded to the nearest.
		long score = Math.round(Double.parseDouble(getJsonString(prms, "score")));

		mHelper.getGamesClient().submitScore(leaderboardID, score);
	}

	public void showRankingSelector(JSONObject prms) {
		// Opens the leaderboard screen on the UI thread with request code 5001.
		runOnUiThread(new Runnable() {
			public void run() {
				startActivityForResult(mHelper.getGamesClient()
						.getAllLeaderboardsIntent(), 5001);

			}

		});

	}

	public void getOSVersionSelector(JSONObject prms) {
		String version = android.os.Build.VERSION.RELEASE;
		String model=android.os.Build.MODEL;
		// Produces, for example, {"version":"4.4","model":"X"}. The values are concatenated
		// without escaping.
		String str2 = "{\"version\":\"" + version + "\",\"model"+"\":\""+model+"\"}";

		sendCallback(str2, "getOSVersionCallback");
	}

	public void getAppVersionSelector(JSONObject prms) {
		String version = "";

		PackageManager packageManager = getPackageManager();
		try {
			PackageInfo info = packageManager
					.getPackageInfo(getPackageName(), 0);

			// If the lookup fails, version stays empty and {"version":""} is still sent.
			version = info.versionName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		String str2 = "{\"version\":\"" + version + "\"}";

		sendCallback(str2, "getAppVersionCallback");
	}

	public void getUUIDSelector(JSONObject prms) {
		// A new random UUID on each call; nothing is stored, so repeated calls return different
		// values.
		UUID id = UUID.randomUUID();

		String str2 = "{\"uuid\":\"" + id + "\"}";

		sendCallback(str2, "getUUIDCallback");

	}

	/**
	 * Returns "" after printing the trace when the key is missing or its value cannot be read as a
	 * string, so callers get no other sign of failure.
	 */
	private String getJsonString(JSONObject prms, String name) {
		String str = "";

		try {
			str = prms.getString(name);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return str;
	}

	private int getJsonStringToInt(JSONObject prms, String name) {
		String str = getJsonString(prms, name);

		// Throws NumberFormatException for the "" from a missing key, or for text such as "2.0".
		return Integer.parseInt(str);

	}

	private byte[] readFileToByte(String filePath) throws Exception {

		byte b[] = new byte[1];
		FileInputStream fis = new FileInputStream(filePath);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// Copies the file one byte per read; read returns -1 at end of file, which ends the loop.
		while (fis.read(b) > 0) {
			baos.write(b);
		}

		baos.close();
		fis.close();

		return baos.toByteArray();

	}

	/**
	 * Logs native heap figures in KB and two usage ratios to one decimal: native allocated over
	 * native size, and Java heap (total minus free) over max.
	 */
	public void logNativeAndDalvikFreeMemory(JSONObject prms) {
		Log.i(TAG, "logNativeAndDalvikFreeMemory");

		StringBuffer h1Str = new StringBuffer();
		h1Str.append("NativeHeap");
		h1Str.append("\n\ufffd\udaca\udec3q\ufffd[\ufffdv\ufffdT\ufffdC\ufffdY\ufffdF"
				+ Long.toString(Debug.getNativeHeapFreeSize() / 1024) + "kb");
		h1Str.append("\n\ufffdg\ufffdp\ufffd\ufffd\ufffdq\ufffd[\ufffdv\ufffdT\ufffdC\ufffdY\ufffdF"
				+ Long.toString(Debug.getNativeHeapAllocatedSize() / 1024)
				+ "kb");
		h1Str.append("\n\ufffdm\ufffd\u06c2\ufffd\ufffd\u0102\ufffd\ufffd\ufffdq\ufffd[\ufffdv\ufffdT\ufffdC\ufffdY\ufffdF"
				+ Long.toString(Debug.getNativeHeapSize() / 1024) + "kb");
		// For example, 30,000 KB allocated of 40,000 KB gives round(0.75 * 1000) / 10 = 75.0%.
		h1Str.append("\n\nNativeHeap:"
				+ Math.round((double) Debug.getNativeHeapAllocatedSize()
						/ Debug.getNativeHeapSize() * 1000.0)
				/ 10.0 + "%");

		h1Str.append("\nDalvikHeap:"
				+ Math.round(((double) Runtime.getRuntime().totalMemory() - Runtime
						.getRuntime().freeMemory())
						/ Runtime.getRuntime().maxMemory() * 1000.0) / 10.0
				+ "%");

		Log.i(TAG, h1Str.toString());

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resumeshow runs only on resume, while onPause forwards only to Analytics.
		ShowHelper.Resumeshow(this);
		Analytics.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onPause(this);
	}

	

}
