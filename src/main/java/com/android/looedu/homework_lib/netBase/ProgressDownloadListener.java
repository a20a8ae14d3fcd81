/*
 * ProgressDownloader posts each failure here through a main-looper Handler.
 */
package com.android.looedu.homework_lib.netBase;

import java.io.IOException;

/**
 * A download that failed; called on the main thread.
 */
public interface ProgressDownloadListener {
    void onFailure(IOException e);
}
