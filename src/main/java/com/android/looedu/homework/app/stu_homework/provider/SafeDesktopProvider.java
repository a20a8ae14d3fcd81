/*
 * Exposes the SQLite table safe_info through a ContentProvider that answers one URI, the authority
 * plus /info. Every operation checks the URI against sUriMatcher; unmatched URIs yield null or 0.
 * Successful insert, update and delete notify observers of the base URI built from the static
 * getters, and query registers its cursor for that URI, so watchers see changes. The database
 * comes from the SafeDesktopDbHelper built in onCreate.
 */
package com.android.looedu.homework.app.stu_homework.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.looedu.homework.app.stu_homework.database.SafeDesktopDbHelper;
import com.android.looedu.homework_lib.util.Logger;

public class SafeDesktopProvider extends ContentProvider {

    private static final String TAG = "SafeDesktopProvider";
    private static final String SCHEME = "content://";
    private static final String AUTHORITY= "com.cj.mycontentprovider";
    private static final String PATH = "/info";

    /**
     * Match code returned by sUriMatcher for the authority plus PATH.
     */
    private static final int INFO_RESULT_CODE = 1;
    private static final int MultiLine = 1;
    private static final int SingleLine = 2;

    private static final UriMatcher sUriMatcher;
    static {
        sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        sUriMatcher.addURI(AUTHORITY, PATH, INFO_RESULT_CODE);
    }

    private SafeDesktopDbHelper dbHelper;

    @Override
    public boolean onCreate() {
        Logger.d(TAG, "onCreate");
        // Only builds the helper; each operation opens the database later through
        // getReadableDatabase or getWritableDatabase.
        dbHelper = new SafeDesktopDbHelper(getContext());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setTables("safe_info");
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();

        Cursor cursor = null;
        switch (sUriMatcher.match(uri)) {
            case INFO_RESULT_CODE:
                // Projection, selection, arguments and sort order go straight to SQLite; no
                // grouping or having clause is used.
                cursor = sqLiteQueryBuilder.query(sqLiteDatabase, projection, selection, selectionArgs, null, null, sortOrder);
                break;
            default:
                break;
        }
        if (cursor != null) {
            // Registering the URI ties this cursor to the notifyChange calls in insert, update and
            // delete.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        Uri resultUri = null;
        if (INFO_RESULT_CODE == sUriMatcher.match(uri)) {
            SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
            // The single insert runs inside a transaction that is always marked successful;
            // SQLiteDatabase.insert returns -1 on error, which leaves resultUri null.
            sqLiteDatabase.beginTransaction();

            long rowId = sqLiteDatabase.insert("safe_info", null, contentValues);
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();

            if (rowId > 0) {
                Uri rowUri = Uri.parse(getSCHEME()+getAUTHORITY()+getPATH());
                getContext().getContentResolver().notifyChange(rowUri, null);
                resultUri = ContentUris.withAppendedId(rowUri, rowId);
            }
        }
        return resultUri;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        if (INFO_RESULT_CODE == sUriMatcher.match(uri)) {
            SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
            int affectedRows = sqLiteDatabase.delete("safe_info", selection, selectionArgs);
            // When no rows matched, no notification is sent and 0 is returned; a null selection
            // deletes every row.
            if (affectedRows > 0) {
                Uri rowUri = Uri.parse(getSCHEME() + getAUTHORITY() + getPATH());
                getContext().getContentResolver().notifyChange(rowUri, null);
                return affectedRows;
            }
        }
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selectionArgs) {
        if (INFO_RESULT_CODE == sUriMatcher.match(uri)) {
            SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
            int affectedRows = sqLiteDatabase.update("safe_info", contentValues, selection, selectionArgs);
            // Same rule as delete: observers are notified only when at least one row changed.
            if (affectedRows > 0) {
                Uri rowUri = Uri.parse(getSCHEME()+getAUTHORITY()+getPATH());
                getContext().getContentResolver().notifyChange(rowUri, null);
                return affectedRows;
            }
        }
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // The same directory MIME type, vnd.android.cursor.dir/vnd.com.cj.mycontentprovider.info,
        // is returned for any URI, matched or not.
        return ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + getAUTHORITY() + ".info";
    }

    public static String getSCHEME() {
        return SCHEME;
    }

    public static String getAUTHORITY() {
        return AUTHORITY;
    }

    public static String getPATH() {
        return PATH;
    }
}
