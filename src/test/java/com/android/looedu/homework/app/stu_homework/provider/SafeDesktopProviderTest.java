/*
 * Exercises SafeDesktopProvider through the application's ContentResolver, on the URI built from
 * the provider's own scheme, authority and path. One row is inserted, read, updated and deleted
 * while an observer counts change notifications. A URI with another path is refused by every call.
 */
package com.android.looedu.homework.app.stu_homework.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeDesktopProviderTest {

    private final Uri uri = Uri.parse(SafeDesktopProvider.getSCHEME() + SafeDesktopProvider.getAUTHORITY()
            + SafeDesktopProvider.getPATH());
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private static ContentValues row(String studentId) {
        ContentValues values = new ContentValues();
        values.put("student_id", studentId);
        values.put("school_name", "一中");
        return values;
    }

    private Cursor queryAll() {
        return resolver.query(uri, new String[]{"_id", "student_id", "school_name"}, null, null, "_id");
    }

    @Test
    public void insertQueryUpdateDeleteThroughTheResolver() {
        // An array so the anonymous observer can increment the count.
        final int[] changes = {0};
        resolver.registerContentObserver(uri, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                changes[0]++;
            }
        });

        // A client's cursor, not read yet, still reads after another client's write.
        Cursor held = queryAll();
        Uri rowUri = resolver.insert(uri, row("S001"));
        // The first row gets id 1, so the insert answers with the table URI plus /1, and the
        // update below selects _id 1.
        assertEquals(uri + "/1", rowUri.toString());
        assertEquals(1, held.getCount());

        Cursor cursor = queryAll();
        assertEquals(1, cursor.getCount());
        assertTrue(cursor.moveToFirst());
        assertEquals("S001", cursor.getString(1));

        assertEquals(1, resolver.update(uri, row("S002"), "_id = ?", new String[]{"1"}));
        cursor = queryAll();
        cursor.moveToFirst();
        assertEquals("S002", cursor.getString(1));

        // A delete that matches nothing returns 0; a null selection removes every row, here the
        // single one.
        assertEquals(0, resolver.delete(uri, "_id = ?", new String[]{"9"}));
        assertEquals(1, resolver.delete(uri, null, null));
        assertEquals(0, queryAll().getCount());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Three notifications come from the insert, the update and the delete that removed a row;
        // the zero-row delete adds none. Idling first lets any notification queued on the main
        // looper arrive.
        assertEquals(3, changes[0]);
    }

    @Test
    public void anotherUriGetsNullOrZero() {
        Uri other = Uri.parse("content://com.cj.mycontentprovider/other");
        // An unknown path gets null from insert and query and 0 from update and delete, and
        // nothing reaches the real table, as the final query shows.
        assertNull(resolver.insert(other, row("S001")));
        assertNull(resolver.query(other, null, null, null, null));
        assertEquals(0, resolver.update(other, row("S001"), null, null));
        assertEquals(0, resolver.delete(other, null, null));
        assertEquals(0, queryAll().getCount());
    }
}
