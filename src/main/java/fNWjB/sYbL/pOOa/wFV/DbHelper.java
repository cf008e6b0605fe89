/*
 * Keeps one SQLite file whose only table, interval_time, onCreate makes with two INTEGER columns,
 * show_time and interval_time. Every public static method goes through open, which keeps a single
 * helper for the application context and hands back its writable database, so callers never hold a
 * helper themselves. A Cursor from query is the caller's to close.
 */
package fNWjB.sYbL.pOOa.wFV;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database. The static methods open it for the given context's application.
 */
public class DbHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "app.db";
	private static final int DB_VERSION = 1;
	/**
	 * Shared by every static call, and read or replaced only inside the synchronized open.
	 */
	private static DbHelper sInstance;
	private final Context mContext;

	private DbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE interval_time (show_time INTEGER, interval_time INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	private static synchronized SQLiteDatabase open(Context context) {
		Context app = context.getApplicationContext();
		// When the application context differs from the one the helper was built with, the old
		// helper is closed before a new one is made, so at most one stays open.
		if (sInstance == null || sInstance.mContext != app) {
			if (sInstance != null) {
				sInstance.close();
			}
			sInstance = new DbHelper(app);
		}
		// The first call creates the file and runs onCreate; later calls return the database
		// already open.
		return sInstance.getWritableDatabase();
	}

	public static Cursor query(Context context, String table, String[] projection, String where,
			String[] selArgs, String sortOrder) {
		return open(context).query(table, projection, where, selArgs, null, null, sortOrder);
	}

	public static long getColumnLong(Cursor cursor, String column) {
		// getColumnIndexOrThrow throws IllegalArgumentException for an unknown column rather than
		// giving -1.
		return cursor.getLong(cursor.getColumnIndexOrThrow(column));
	}

	public static int update(Context context, String table, ContentValues values, String where,
			String[] whereArgs) {
		return open(context).update(table, values, where, whereArgs);
	}

	public static long insert(Context context, String table, ContentValues values) {
		// Gives the new row id, or -1 when the insert fails.
		return open(context).insert(table, null, values);
	}
}
