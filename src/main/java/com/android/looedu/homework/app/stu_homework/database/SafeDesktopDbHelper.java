/*
 * Creates or opens the version-1 SQLite file safe_desktop.db, which holds one table, safe_info,
 * with school, student, server and key columns.
 */
package com.android.looedu.homework.app.stu_homework.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database behind SafeDesktopProvider: the login row that the safe desktop reads.
 */
public class SafeDesktopDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "safe_desktop.db";
    private static final int DB_VERSION = 1;

    public SafeDesktopDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file does not exist yet. _id is filled automatically and every other
        // column is text.
        db.execSQL("CREATE TABLE safe_info (_id INTEGER PRIMARY KEY AUTOINCREMENT, school_id TEXT, "
                + "school_name TEXT, school_icon_url TEXT, student_name TEXT, student_id TEXT, "
                + "server_url TEXT, security_key TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
