/*
 * Stores an interval value and a show time in the table interval_time through DbHelper.
 * replaceIntervalTime reads the stored values first, inserts a row when the read bean's showTime
 * is -1, and updates otherwise. The two update methods pass no where clause, so each rewrites its
 * column in every row.
 */
package evveRio.enws.emSL.nDTT;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import fNWjB.sYbL.pOOa.wFV.DbHelper;

import fQuN.nciP.IntervalTimeBean;

public class IntervalTimeDao {
	/**
	 * Returns the bean read before the write with only intervalTime replaced. After an insert, its
	 * showTime is still the value read, not the 0 written to the row.
	 */
	public static IntervalTimeBean replaceIntervalTime(Context context, long intervalTime) {
		IntervalTimeBean bean = getIntervalTime(context);
		bean.intervalTime = intervalTime;
		// The insert path writes show_time 0, so a later call reads 0 and takes the update path
		// instead of inserting again.
		if (bean.showTime == -1l) {
			insertIntervalTimeBean(context, intervalTime);
		}else {
			updateIntervalTimeBean(context, intervalTime);
		}
		return bean;
	}

	/**
	 * 获得插屏相关数据，间隔时间，是否显示过
	 */
	public static IntervalTimeBean getIntervalTime(Context context) {
		String tabName = "interval_time";
		String[] projection = null;
		String where = null;
		String[] selArgs = null;
		String sortOrder = null;
		// With every argument null, this selects all columns of all rows in no set order, and only
		// the first row is read.
		Cursor cursor = DbHelper.query(context, tabName, projection, where, selArgs, sortOrder);
		IntervalTimeBean bean = new IntervalTimeBean();
		if (cursor!=null) {
			if (cursor.moveToFirst()) {
				// Both fields are set only when a row exists; otherwise the bean keeps the values
				// its constructor gives it.
				bean.showTime = DbHelper.getColumnLong(cursor, "show_time");
				bean.intervalTime = DbHelper.getColumnLong(cursor, "interval_time");
			}
			cursor.close();
		}
		return bean;
	}

	/**
	 * 更新显示为已经显示过
	 */
	public static void updateShowTime(Context context, long showTime) {
		String tableName = "interval_time";
		ContentValues values = new ContentValues();
		values.put("show_time", showTime);
		// Null where and arguments mark as shown every row in the table.
		DbHelper.update(context, tableName, values, null, null);
	}

	private static void updateIntervalTimeBean(Context context, long intervalTime) {
		String tabName = "interval_time";
		ContentValues values = new ContentValues();
		values.put("interval_time", intervalTime);
		DbHelper.update(context, tabName, values, null, null);
	}

	private static void  insertIntervalTimeBean(Context context, long intervalTime) {
		String tabName = "interval_time";
		ContentValues values = new ContentValues();
		values.put("interval_time", intervalTime);
		values.put("show_time", 0);
		DbHelper.insert(context, tabName, values);
	}
}
