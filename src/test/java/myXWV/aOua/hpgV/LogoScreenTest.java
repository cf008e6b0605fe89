/*
 * Draws LogoView into a bitmap and finds each of its three images as the bounding box of pixels in
 * that image's exact colour, then checks how the images are placed in portrait and in landscape.
 * The same class checks that IntervalTimeDao keeps a single row, and that FortProject shows the
 * logo overlay on start and again on a resume only after the stored interval.
 */
package myXWV.aOua.hpgV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.ViewGroup;

import evveRio.enws.emSL.nDTT.IntervalTimeDao;

import fNWjB.sYbL.pOOa.wFV.DbHelper;

import fQuN.nciP.IntervalTimeBean;

import java.time.Duration;

import jp.co.zenvanex.gekitotsu.FortProject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import selriRen.gwJu.zVeKVfpa.LogoView;

@RunWith(RobolectricTestRunner.class)
public class LogoScreenTest {
	/**
	 * Opaque ARGB colours expected in the logo, the second image and the notice; pixels count only
	 * on exact equality, so blended edge pixels are left out.
	 */
	private static final int LOGO = 0xFFC81E1E, CCPLAY = 0xFF1E46C8, NOTICE = 0xFF14823C;
	private final Context context = RuntimeEnvironment.getApplication();

	/** Draws a LogoView of that size and returns the bounds of the logo, the second image and the notice. */
	private Rect[] draw(int width, int height) {
		LogoView view = new LogoView(context);
		// Gives the view its size without a parent, which it needs before it is drawn.
		view.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		int[] colors = {LOGO, CCPLAY, NOTICE};
		Rect[] boxes = new Rect[3];
		// Pixels are in row order, so i % width is x and i / width is y; with width 480, i = 1000
		// is (40, 2).
		for (int i = 0; i < pixels.length; i++) {
			for (int c = 0; c < 3; c++) {
				if (pixels[i] == colors[c]) {
					if (boxes[c] == null) {
						// The first hit starts a box of one pixel, and union then stretches it, so
						// right and bottom are the last pixel's coordinates, not one past them.
						boxes[c] = new Rect(i % width, i / width, i % width, i / width);
					}
					boxes[c].union(i % width, i / width);
				}
			}
		}
		// A colour that never appears leaves its box null.
		return boxes;
	}

	@Test
	public void portraitStacksTheThreeImagesCentred() {
		Rect[] b = draw(480, 800);
		for (Rect box : b) {
			// The left margin is left and the right margin is width - 1 - right, so they are equal
			// exactly when left + right + 1 is the width; for example 140 + 339 + 1 = 480.
			assertEquals(box.toString(), 480, box.left + box.right + 1);
		}
		// Logo above the second image, and that above the notice, with no overlap.
		assertTrue(b[0].bottom < b[1].top && b[1].bottom < b[2].top);
		// The free height is split 250 : 45 : 95 : 190 above, between and below the images.
		assertEquals((int) (250 * (800 - 96 - 96 - 40) / 580f), b[0].top);
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapePutsLogoAndSecondImageInOneRowAboveTheNotice() {
		Rect[] b = draw(800, 480);
		// In landscape the logo and the second image share a top edge, in one row.
		assertEquals(b[0].top, b[1].top);
		// Exactly 15 pixels lie between the logo's last column and the second image's first
		// column.
		assertEquals(15, b[1].left - b[0].right - 1);
		// The pair as a whole is centred to within one pixel; this is the double overload of
		// assertEquals with a tolerance.
		assertEquals(800, b[0].left + b[1].right + 1, 1);
		assertEquals(800, b[2].left + b[2].right + 1);
		// The notice starts below the bottom of the logo.
		assertTrue(b[0].bottom < b[2].top);
	}

	@Test
	public void intervalStoreInsertsFirstRowThenUpdatesIt() {
		IntervalTimeBean empty = IntervalTimeDao.getIntervalTime(context);
		// No row is stored yet, so the -1 default comes back.
		assertEquals(-1, empty.showTime);
		IntervalTimeDao.replaceIntervalTime(context, 100);
		IntervalTimeBean first = IntervalTimeDao.getIntervalTime(context);
		// The first replace inserts the row with show time 0.
		assertEquals(0, first.showTime);
		assertEquals(100, first.intervalTime);
		IntervalTimeDao.updateShowTime(context, 555);
		IntervalTimeDao.replaceIntervalTime(context, 200);
		IntervalTimeBean second = IntervalTimeDao.getIntervalTime(context);
		// A later replace keeps the show time and changes only the interval.
		assertEquals(555, second.showTime);
		assertEquals(200, second.intervalTime);
		try (Cursor rows = DbHelper.query(context, "interval_time", null, null, null, null)) {
			// Still exactly one row, so a replace updates the row that exists instead of inserting
			// another.
			assertEquals(1, rows.getCount());
		}
	}

	private static int logoScreens(FortProject activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Minus one for the game view, which is always the first child; each overlay that is
		// showing adds one.
		return content.getChildCount() - 1;
	}

	@Test
	public void resumeShowsTheLogoScreenAgainOnlyAfterTheInterval() {
		ActivityController<FortProject> controller = Robolectric.buildActivity(FortProject.class).setup();
		FortProject activity = controller.get();
		// The overlay is shown once during create.
		assertEquals(1, logoScreens(activity));
		// Five seconds is past the 3000 ms delay, so the posted removal has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(0, logoScreens(activity));

		controller.pause().resume();
		// Resuming right away is far inside the 10-minute interval, so nothing is shown.
		assertEquals(0, logoScreens(activity));

		// The interval has passed once the stored show time lies that far back.
		long interval = IntervalTimeDao.getIntervalTime(activity).intervalTime;
		// Moving the show time back by exactly the interval makes the elapsed time equal to it,
		// which the >= check in Resumeshow accepts.
		IntervalTimeDao.updateShowTime(activity, System.currentTimeMillis() - interval);
		controller.pause().resume();
		// The test expects the resume after that to show the overlay again.
		assertEquals(1, logoScreens(activity));
	}
}
