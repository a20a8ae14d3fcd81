package com.android.looedu.homework.server;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.looedu.homework.app.stu_homework.AppTestSupport;
import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.activity.NewHomeActivity;
import com.android.looedu.homework.app.stu_homework.activity.SchoolSearchActivity;
import com.android.looedu.homework.app.stu_homework.activity.StuLoginActivity;
import com.android.looedu.homework.app.stu_homework.activity.StuSlaphActivity;
import com.android.looedu.homework_lib.BaseContents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * The start command (README): the homework server stand-in with its sample data, and the app's
 * launcher opened under Robolectric against it, as the launcher would; it prints each screen it
 * reaches while it picks the school and logs the sample parent in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestSupport {

    private static void reached(Activity screen) {
        System.out.println("[app] screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        reached(activity);
        return activity;
    }

    @Test
    public void start() throws Exception {
        System.out.println("[app] homework server stand-in at " + serverUrl);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(StuSlaphActivity.class, launch);
        StuLoginActivity login = open(StuLoginActivity.class, waitForStarted(StuLoginActivity.class));

        // The school directory: BaseContents' base URL points it at the stand-in.
        BaseContents.setBaseUrl(serverUrl);
        login.findViewById(R.id.iv_login_search_school).performClick();
        SchoolSearchActivity search = open(SchoolSearchActivity.class, waitForStarted(SchoolSearchActivity.class));
        ((EditText) search.findViewById(R.id.et_school_search)).setText("实验");
        search.findViewById(R.id.btn_school_search).performClick();
        final ListView schools = (ListView) search.findViewById(R.id.lv_school_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return schools.getAdapter() != null;
            }
        });
        shadowOf(schools).performItemClick(0);

        login = open(StuLoginActivity.class, new Intent(app, StuLoginActivity.class));
        ((EditText) login.findViewById(R.id.et_login_student_number)).setText("20230101");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        NewHomeActivity home = open(NewHomeActivity.class, waitForStarted(NewHomeActivity.class));
        System.out.println("[app] " + ((TextView) home.findViewById(R.id.tv_welcome_str)).getText()
                + ", " + ((TextView) home.findViewById(R.id.tv_stu_class_msg)).getText());
    }
}
