/*
 * Drives FortProject as the native game would, through the stub bridge, in a new set-up activity
 * for each test. send delivers a message and idles the main looper. Replies and calls to the stubs
 * are read back from ShadowLog by tag and message prefix. Screens started for a result are taken
 * from the shadow activity's queue and answered through receiveResult.
 */
package jp.co.zenvanex.gekitotsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.easyndk.classes.AndroidNDKHelper;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import selriRen.gwJu.zVeKVfpa.LogoView;

@RunWith(RobolectricTestRunner.class)
public class FortProjectTest {
	/**
	 * Kept so a test can move the activity through more lifecycle steps, such as pause and stop.
	 */
	private ActivityController<FortProject> controller;
	private FortProject activity;

	@Before
	public void startActivity() {
		// setup runs create, start and resume until the activity is visible, so its start-up work
		// is done before each test.
		controller = Robolectric.buildActivity(FortProject.class).setup();
		activity = controller.get();
	}

	/** Delivers a native message as the native side does, and lets the main thread run it. */
	private void send(String method, String params) throws Exception {
		// The stub only posts the call, so without the idle the reply read next would be missing
		// or from an earlier message.
		AndroidNDKHelper.DeliverNativeMessage(method, new JSONObject(params));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The parameters of the last reply to the native side under that callback, or null. */
	private static String reply(String callback) {
		// The trailing space keeps a callback from matching a longer name that starts the same;
		// the rest of the line is the JSON sent.
		return lastLog("AndroidNDKHelper", callback + " ");
	}

	/**
	 * Later matches overwrite earlier ones, so this gives the last one; it gives null when none
	 * matches, and "" when a message is exactly the prefix.
	 */
	private static String lastLog(String tag, String prefix) {
		String last = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(prefix)) {
				last = item.msg.substring(prefix.length());
			}
		}
		return last;
	}

	private IntentForResult nextStarted() {
		// Takes the entry out of the queue, and gives null when nothing more was started for a
		// result.
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	private void assertScreenStarted(String action, int requestCode) {
		IntentForResult started = nextStarted();
		assertEquals(action, started.intent.getAction());
		assertEquals(requestCode, started.requestCode);
	}

	private void answer(IntentForResult started, int resultCode) {
		// Hands the result to the activity's onActivityResult for that intent, then idles so
		// replies posted from there have run.
		shadowOf(activity).receiveResult(started.intent, resultCode, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsGlViewAndLogoScreenAndDrivesGameHelper() throws Exception {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The chooser is read by reflection from private fields of the first content child, the GL
		// view.
		Object chooser = ReflectionHelpers.getField(content.getChildAt(0), "mEGLConfigChooser");
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		for (String[] size : new String[][] {{"mRedSize", "5"}, {"mGreenSize", "6"}, {"mBlueSize", "5"},
				{"mAlphaSize", "0"}, {"mDepthSize", "16"}, {"mStencilSize", "8"}}) {
			// Expects a 5-6-5 colour configuration with no alpha, a 16-bit depth buffer and an
			// 8-bit stencil buffer.
			assertEquals(size[0], Integer.parseInt(size[1]), (int) ReflectionHelpers.getField(chooser, size[0]));
		}
		// The second content child is the logo overlay added over the GL view, with the LogoView
		// as its first child.
		assertTrue(((LinearLayout) content.getChildAt(1)).getChildAt(0) instanceof LogoView);
		// "" means a message that was exactly "onStart"; null would mean it was never logged.
		assertEquals("", lastLog("GameHelper", "onStart"));
		controller.pause().stop();
		assertEquals("", lastLog("GameHelper", "onStop"));
		// Calls onActivityResult directly; RESULT_OK is -1, which is why the logged line ends "77
		// -1".
		shadowOf(activity).callOnActivityResult(77, Activity.RESULT_OK, null);
		assertEquals("77 -1", lastLog("GameHelper", "onActivityResult "));
	}

	@Test
	public void alertReportsTheChosenButtonOrItem() throws Exception {
		// A button count of "0" still gives one button, labelled "O K", and clicking it replies
		// with index 0.
		send("alertSelector", "{\"message\":\"Hi\",\"btnCount\":\"0\"}");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Hi", shadowOf(dialog).getMessage());
		assertEquals("O K", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("{\"buttonIndex\":0}", reply("alertSelectedCallback"));

		// With two buttons, button2 sits on the negative button and replies with index 1.
		send("alertSelector", "{\"message\":\"Save?\",\"btnCount\":\"2\",\"button1\":\"Yes\",\"button2\":\"No\"}");
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("{\"buttonIndex\":1}", reply("alertSelectedCallback"));

		// Four buttons become a list of items under the message, which is then the title.
		send("alertSelector", "{\"message\":\"Pick\",\"btnCount\":\"4\",\"button1\":\"A\",\"button2\":\"B\","
				+ "\"button3\":\"C\",\"button4\":\"D\"}");
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Pick", shadowOf(dialog).getTitle());
		assertEquals(4, shadowOf(dialog).getItems().length);
		shadowOf(dialog).clickOnItem(3);
		// No idle comes before this read, so the item click must reply while it runs.
		assertEquals("{\"buttonIndex\":3}", reply("alertSelectedCallback"));
	}

	@Test
	public void shareStartsTweetChooserAndReportsItsResult() throws Exception {
		send("shareTextSelector", "{\"message\":\"score 10\"}");
		// peek leaves the entry in the queue, so assertScreenStarted below takes this same one.
		IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
		assertScreenStarted(Intent.ACTION_CHOOSER, 5002);
		assertEquals("Tweet", started.intent.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = started.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("score 10", share.getStringExtra(Intent.EXTRA_TEXT));
		// Even a cancelled chooser is expected to reply with TweetSuccess 1.
		answer(started, Activity.RESULT_CANCELED);
		assertEquals("{\"TweetSuccess\":1}", reply("shareTextCallback"));
	}

	@Test
	public void openUrlViewsThePath() throws Exception {
		send("openUrlSelector", "{\"path\":\"https://example.com/a\"}");
		// Opening a URL is a plain start, not one for a result, so it sits in the other queue.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("https://example.com/a"), started.getData());
	}

	@Test
	public void onlySecondSignInReportsItsOutcome() throws Exception {
		send("gameCenterLoginSelector", "{}");
		answer(nextStarted(), Activity.RESULT_OK);
		// A sign-in started through gameCenterLoginSelector sends no gameCenterLogin2Callback,
		// even on success.
		assertNull(reply("gameCenterLogin2Callback"));

		send("gameCenterLogin2Selector", "{}");
		answer(nextStarted(), Activity.RESULT_OK);
		// The stub's sign-in screen returns through the activity to GameHelper, whose listener
		// makes this reply.
		assertEquals("{\"isLogin\":1}", reply("gameCenterLogin2Callback"));

		send("gameCenterLogin2Selector", "{}");
		answer(nextStarted(), Activity.RESULT_CANCELED);
		// A cancelled sign-in makes the stub call onSignInFailed, and the reply is isLogin 0.
		assertEquals("{\"isLogin\":0}", reply("gameCenterLogin2Callback"));
	}

	@Test
	public void isGameCenterLoginTellsTheSignInState() throws Exception {
		send("isGameCenterLoginSelector", "{}");
		// Before any sign-in the stub reports not signed in.
		assertEquals("{\"isLogin\":0}", reply("isGameCenterLoginCallback"));
		send("gameCenterLoginSelector", "{}");
		answer(nextStarted(), Activity.RESULT_OK);
		send("isGameCenterLoginSelector", "{}");
		assertEquals("{\"isLogin\":1}", reply("isGameCenterLoginCallback"));
	}

	@Test
	public void achievementUnlocksOnlyAtHundredPercentAndShowsItsScreen() throws Exception {
		send("sendAchievementSelector", "{\"achievementID\":\"a1\",\"percentage\":\"99.9\"}");
		// 99.9 percent unlocks nothing; only 100 does.
		assertNull(lastLog("GamesClient", "unlockAchievement "));
		send("sendAchievementSelector", "{\"achievementID\":\"a1\",\"percentage\":\"100\"}");
		assertEquals("a1", lastLog("GamesClient", "unlockAchievement "));
		send("showAchievementSelector", "{}");
		// The achievements screen uses request code 5001, the same code as the leaderboards screen
		// below.
		assertScreenStarted("com.google.example.games.SHOW_ACHIEVEMENTS", 5001);
	}

	@Test
	public void scoresAreSubmittedAndRankingShown() throws Exception {
		send("sendIntScoreSelector", "{\"leaderBoardID\":\"l1\",\"score\":\"42\"}");
		assertEquals("l1 42", lastLog("GamesClient", "submitScore "));
		send("sendFloatScoreSelector", "{\"leaderBoardID\":\"l2\",\"score\":\"7\"}");
		assertEquals("l2 7", lastLog("GamesClient", "submitScore "));
		send("sendFloatScoreSelector", "{\"leaderBoardID\":\"l2\",\"score\":\"12.75\"}");
		// 12.75 gives 13, so a float score is rounded to the nearest whole number; cutting off the
		// fraction would give 12.
		assertEquals("l2 13", lastLog("GamesClient", "submitScore "));
		send("showRankingSelector", "{}");
		assertScreenStarted("com.google.example.games.SHOW_LEADERBOARDS", 5001);
	}

	@Test
	public void osVersionRepliesReleaseAndModel() throws Exception {
		send("getOSVersionSelector", "{}");
		JSONObject json = new JSONObject(reply("getOSVersionCallback"));
		// Compared with the Build values of the running environment, not with fixed strings.
		assertEquals(Build.VERSION.RELEASE, json.getString("version"));
		assertEquals(Build.MODEL, json.getString("model"));
	}

	@Test
	public void appVersionIsTheManifestsVersionName() throws Exception {
		send("getAppVersionSelector", "{}");
		// 1.0.0 is the versionName in the manifest of the build under test.
		assertEquals("{\"version\":\"1.0.0\"}", reply("getAppVersionCallback"));
	}

	@Test
	public void uuidIsNewEachCall() throws Exception {
		send("getUUIDSelector", "{}");
		String first = new JSONObject(reply("getUUIDCallback")).getString("uuid");
		send("getUUIDSelector", "{}");
		String second = new JSONObject(reply("getUUIDCallback")).getString("uuid");
		// Round-tripping through UUID.fromString checks that the reply is in the canonical
		// lower-case form.
		assertEquals(first, UUID.fromString(first).toString());
		// Two calls must give different values, so nothing is stored between calls.
		assertNotEquals(first, second);
	}

	@Test
	public void memoryFiguresAreLoggedUnderTheActivityTag() throws Exception {
		send("logNativeAndDalvikFreeMemory", "{}");
		// The tag is used exactly as the activity logs it. The message starts with the native heap
		// line, holds a Dalvik heap line and ends in a percentage.
		String figures = lastLog("Fortress-----------", "NativeHeap\n");
		assertTrue(figures, figures.contains("\nDalvikHeap:") && figures.endsWith("%"));
	}
}
