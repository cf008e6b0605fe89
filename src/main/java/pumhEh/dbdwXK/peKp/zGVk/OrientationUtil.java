/*
 * True only when the current configuration is landscape; portrait and undefined both give false.
 */
package pumhEh.dbdwXK.peKp.zGVk;

import android.content.Context;
import android.content.res.Configuration;

public class OrientationUtil {

	public static boolean isLand(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}
}
