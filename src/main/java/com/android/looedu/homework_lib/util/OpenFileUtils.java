/*
 * Hands a file to a PDF viewer through a content URI, and logs instead of failing when no viewer
 * exists.
 */
package com.android.looedu.homework_lib.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import java.io.File;

public class OpenFileUtils {

    /** Opens a PDF in the app that views PDFs; without one, nothing is said. */
    public static void openFileWithNoMsg(Activity activity, File file) {
        // The authority must match the FileProvider declared as the package name plus
        // .fileprovider; the read flag lets the viewer open the URI without file permissions.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file), "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e("OpenFileUtils", "no app opens " + file);
        }
    }
}
