/*
 * Reads every line of the message file up front, then handles them one at a time. After each line
 * the main looper is idled, so posted native calls and their replies run before report prints what
 * changed. report empties the queue of activities started for a result and keeps the last one for
 * a later "result" line. It also keeps the newest showing dialog for a later "press" line, so each
 * line acts on what earlier lines left behind.
 */
package jp.co.zenvanex.gekitotsu;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.easyndk.classes.AndroidNDKHelper;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: the host creates, starts and resumes FortProject, then plays the native game's part
 * with the file named by -Dmessages, one JSON object a line:
 * {"method": NAME, "params": {...}} is a native message, delivered through AndroidNDKHelper;
 * {"press": N} presses button or item N of the open dialog;
 * {"result": CODE} answers the last activity started for a result with that result code.
 * The log (with every reply to the native side), each activity started and each dialog shown are
 * printed. At the end the window is written to the PNG file -Dpng (target/window.png).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * The activity under test, built and set up once at the start.
	 */
	private FortProject activity;
	/**
	 * The last activity report took from the queue; a "result" line answers this one.
	 */
	private IntentForResult lastStarted;
	/**
	 * The newest dialog that report saw showing; a "press" line clicks in this one.
	 */
	private AlertDialog dialog;

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		// setup drives the activity through create, start and resume until it is visible, so the
		// start-up work has run before any message.
		activity = Robolectric.buildActivity(FortProject.class).setup().get();
		String messages = System.getProperty("messages");
		// Without the property there are no lines, and only the window picture is written.
		for (String line : messages == null ? List.<String>of() : Files.readAllLines(Paths.get(messages))) {
			if (line.isBlank()) {
				continue;
			}
			System.out.println("> " + line);
			// A line that is not one JSON object throws and ends the run.
			JSONObject json = new JSONObject(line);
			// A line with none of the three keys is still echoed, and the looper still idles and
			// report still runs.
			if (json.has("method")) {
				// optJSONObject gives null when "params" is missing or is not an object, and that
				// null is what the method receives.
				AndroidNDKHelper.DeliverNativeMessage(json.getString("method"), json.optJSONObject("params"));
			} else if (json.has("press")) {
				press(json.getInt("press"));
			} else if (json.has("result")) {
				// A "result" line needs a started activity reported earlier; otherwise lastStarted
				// is null here.
				shadowOf(activity).receiveResult(lastStarted.intent, json.getInt("result"), null);
			}
			// The stub bridge only posts the call, so this idle is what runs it and anything it
			// posts in turn.
			shadowOf(Looper.getMainLooper()).idle();
			report();
		}
		View window = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		String png = System.getProperty("png", "target/window.png");
		try (OutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("window written to " + png);
	}

	private void press(int n) {
		// A dialog with a list takes n as an item index; otherwise 0 clicks the positive button
		// and any other number clicks the negative one.
		if (dialog.getListView() != null) {
			shadowOf(dialog).clickOnItem(n);
		} else {
			dialog.getButton(n == 0 ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		}
	}

	private void report() {
		// Drains the whole queue, printing each entry; the update step stores each printed one, so
		// lastStarted ends as the latest.
		for (IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; lastStarted = started) {
			System.out.println("activity started: " + describe(started.intent) + " request " + started.requestCode);
		}
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		// Only a dialog that is newer and still showing replaces the current one, so the same
		// dialog is never printed twice.
		if (latest != null && latest != dialog && latest.isShowing()) {
			dialog = latest;
			System.out.println("dialog: title " + shadowOf(dialog).getTitle() + ", message " + shadowOf(dialog).getMessage());
			CharSequence[] items = dialog.getListView() == null ? null : shadowOf(dialog).getItems();
			for (int i = 0; items != null && i < items.length; i++) {
				System.out.println("  item " + i + ": " + items[i]);
			}
			for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
				if (dialog.getButton(which).getVisibility() == View.VISIBLE) {
					// BUTTON_POSITIVE is -1 and BUTTON_NEGATIVE is -2, so they print as buttons 0
					// and 1, the numbers that press takes.
					System.out.println("  button " + (DialogInterface.BUTTON_POSITIVE - which) + ": " + dialog.getButton(which).getText());
				}
			}
		}
	}

	private static String describe(Intent intent) {
		// Action, data and type are always printed, and a missing one shows as "null".
		StringBuilder sb = new StringBuilder(intent.getAction() + " " + intent.getData() + " " + intent.getType());
		Bundle extras = intent.getExtras();
		for (String key : extras == null ? new String[0] : extras.keySet().toArray(new String[0])) {
			Object value = extras.get(key);
			// An Intent held as an extra, such as a chooser's target, is described in full inside
			// the brackets.
			sb.append(" [").append(key).append('=').append(value instanceof Intent ? describe((Intent) value) : value).append(']');
		}
		return sb.toString();
	}
}
