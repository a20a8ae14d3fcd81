/*
 * Deletes depth-first: the children go before their folder, since a folder that still has contents
 * cannot be deleted.
 */
package com.android.looedu.homework_lib.util;

import java.io.File;

public class FileUtil {

    /** Deletes a file, or a folder with all it holds. */
    public static void deleteFile(File file) {
        // listFiles gives null for a plain file, which ends the recursion there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
