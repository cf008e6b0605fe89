/*
 * Size conversion for layout code that works in dips.
 */
package uwiQi.eQdZGHU.jkrksN.wBur;

import android.content.Context;

public class DisplayUtil {

	/** Dips to pixels by the display's density, rounded to the nearest pixel. */
	public static int dip2px(Context context, float dipValue) {
		// Adding 0.5 before truncating rounds positive values; 3 dip at density 1.5 gives 4.5 +
		// 0.5 = 5.
		return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
