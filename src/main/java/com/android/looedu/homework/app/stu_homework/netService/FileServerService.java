/*
 * Lazily created shared instance. setNull clears the static field even when it is called on an old
 * instance, so the next getInstance builds a fresh one.
 */
package com.android.looedu.homework.app.stu_homework.netService;

/**
 * The file server's service; setNull drops it after the file server's address changed.
 */
public class FileServerService {

    private static FileServerService instance;

    public static synchronized FileServerService getInstance() {
        if (instance == null) {
            instance = new FileServerService();
        }
        return instance;
    }

    public void setNull() {
        instance = null;
    }
}
