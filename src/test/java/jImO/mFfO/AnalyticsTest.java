/*
 * Checks that Analytics sends events, pauses and resumes on to all three agents only after init.
 * Each check reads the lines that the stub agents log under their own tags, so the order of calls
 * shows up as the order of text in one joined string.
 */
package jImO.mFfO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
	private static final String[] AGENTS = {"DCAgent", "TCAgent", "MobclickAgent"};

	/**
	 * Joins the messages logged under that tag, one per line; gives an empty string when there are
	 * none.
	 */
	private static String recorded(String agent) {
		StringBuilder sb = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(agent)) {
			sb.append(item.msg).append('\n');
		}
		return sb.toString();
	}

	@Test
	public void eventsPausesAndResumesReachEveryAgentOnlyAfterInit() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		Analytics.onEvent(activity, "early");
		Analytics.onPause(activity);
		Analytics.onResume(activity);
		for (String agent : AGENTS) {
			// Before init nothing is logged at all, not even a start line.
			assertEquals(agent, "", recorded(agent));
		}

		Analytics.init(activity);
		Analytics.onEvent(activity, "stage");
		Analytics.onEvent(activity, "stage", "boss");
		Analytics.onPause(activity);
		Analytics.onResume(activity);
		for (String agent : AGENTS) {
			String log = recorded(agent);
			int event = log.indexOf("event stage");
			int labelled = log.indexOf("event stage label boss");
			int pause = log.indexOf("pause");
			int resume = log.indexOf("resume");
			// indexOf finds the first match, and "event stage" is also a prefix of the labelled
			// line; it still comes first because the unlabelled event is logged first. The start
			// line must open each log.
			assertTrue(agent + ":\n" + log, log.startsWith("started") && 0 < event && event < labelled
					&& labelled < pause && pause < resume);
		}
	}
}
