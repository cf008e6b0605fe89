/*
 * Puts a white full-screen overlay holding a LogoView over the activity and removes it
 * SHOW_DURATION later. Createshow starts Analytics, stores INTERVAL_TIME and shows the overlay at
 * once. Resumeshow reads the stored row and shows the overlay again only once the interval has
 * passed. Each showing writes its own time back through IntervalTimeDao, so the next resume
 * measures from it.
 */
package myXWV.aOua.hpgV;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import evveRio.enws.emSL.nDTT.IntervalTimeDao;

import fQuN.nciP.IntervalTimeBean;

import jImO.mFfO.Analytics;

import selriRen.gwJu.zVeKVfpa.LogoView;

/**
 * The logo screen over the game: shown at the start, and again on a resume once the stored
 * interval has passed since it was last shown. It closes by itself.
 */
public class ShowHelper {
	/** Time between two showings of the logo screen. */
	private static final long INTERVAL_TIME = 10 * 60 * 1000L;
	/** How long the logo screen stays. */
	private static final long SHOW_DURATION = 3000L;

	public static void Createshow(Activity activity) {
		Analytics.init(activity);
		IntervalTimeDao.replaceIntervalTime(activity, INTERVAL_TIME);
		show(activity);
	}

	public static void Resumeshow(Activity activity) {
		IntervalTimeBean bean = IntervalTimeDao.getIntervalTime(activity);
		// Elapsed time is checked against the stored interval. For example, after a showing at
		// 1,000,000 with an interval of 600,000, a resume at 1,600,000 gives exactly 600,000 and
		// shows again. With no row, showTime -1 and interval 0 let it through at once.
		if (System.currentTimeMillis() - bean.showTime >= bean.intervalTime) {
			show(activity);
		}
	}

	private static void show(Activity activity) {
		final LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		LogoView.add2Layout(activity, layout);
		// addContentView lays the overlay over the existing content instead of replacing it.
		activity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		IntervalTimeDao.updateShowTime(activity, System.currentTimeMillis());
		// The overlay removes itself through its parent after the delay, whether or not another
		// showing has been added since.
		layout.postDelayed(new Runnable() {
			public void run() {
				((ViewGroup) layout.getParent()).removeView(layout);
			}
		}, SHOW_DURATION);
	}
}
