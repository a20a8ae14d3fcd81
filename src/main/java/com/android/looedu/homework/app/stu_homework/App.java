/*
 * Keeps state shared by the whole app: the Application object, stored when onCreate runs, and the
 * logged-in user. The student getters read the user's students at the shared
 * BaseContents.childIndex. They call userModel with no null check, so login must have set it
 * first. resetServiceInstance writes both server URLs before it clears RetrofitClient, so nothing
 * built after the clear sees the old ones.
 */
package com.android.looedu.homework.app.stu_homework;

import android.app.Application;
import android.content.pm.PackageManager;

import com.android.looedu.homework.app.stu_homework.model.StudentPojo;
import com.android.looedu.homework.app.stu_homework.model.UserInfoJson;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.netBase.RetrofitClient;

import java.util.List;

public class App extends Application {

    private static App instance;
    /** The logged-in user, null before login. */
    public static UserInfoJson userModel;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    /** The student chosen on the home screen (BaseContents.childIndex), or null. */
    public static StudentPojo getCurrentStudent() {
        List<StudentPojo> students = userModel.getStudents();
        // Example: with two students and childIndex 2, size 2 is not greater than 2, so this
        // returns null instead of making an out-of-range get.
        return students != null && students.size() > BaseContents.childIndex ? students.get(BaseContents.childIndex) : null;
    }

    /** The current student's id, "" without one. */
    public static String getCurrentStudentId() {
        StudentPojo student = getCurrentStudent();
        return student == null ? "" : student.getStudentId();
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives an empty name rather than an error.
            return "";
        }
    }

    /** Points every service at the given server and file server. */
    public static void resetServiceInstance(String baseUrl, String fileServerUrl) {
        BaseContents.setBaseUrl(baseUrl);
        BaseContents.setFileServerBaseUrl(fileServerUrl);
        cleanNetWork();
    }

    /** Drops the services' network clients. */
    public static void cleanNetWork() {
        RetrofitClient.clear();
    }
}
