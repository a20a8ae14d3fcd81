/*
 * Tests the student login flow. SchoolSearchActivity stores the chosen school's name and base_url
 * in preferences, and StuLoginActivity reads them and checks the form. On success it keeps the
 * user in App.userModel, saves the password, token, a use counter and a user file, and opens
 * NewHomeActivity. login builds a fresh screen, fills both fields and clicks the button;
 * chooseSchool writes the same two preferences a search would.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.AppTestSupport;
import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework_lib.BaseContents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class StuLoginActivityTest extends AppTestSupport {

    /**
     * Each call builds a new activity, so anything shared between calls lives only in preferences
     * and App.
     */
    private StuLoginActivity login(String number, String password) {
        StuLoginActivity activity = Robolectric.buildActivity(StuLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_student_number)).setText(number);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    private void chooseSchool() {
        prefs().putStringValue("school_name", "实验中学");
        prefs().putStringValue("base_url", serverUrl);
    }

    @Test
    public void theSchoolComesFromTheSearchAtTheDefaultAddressSetting() throws Exception {
        // The school search goes to the default base URL, which is pointed here at the test
        // server.
        BaseContents.setBaseUrl(serverUrl);
        final SchoolSearchActivity search = Robolectric.buildActivity(SchoolSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_school_search)).setText("实验");
        search.findViewById(R.id.btn_school_search).performClick();
        final ListView list = (ListView) search.findViewById(R.id.lv_school_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        // A single school matches. Clicking it stores both the name and the server's URL as
        // base_url.
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        assertEquals("实验中学", prefs().getStringValue("school_name", ""));
        assertEquals(serverUrl, prefs().getStringValue("base_url", ""));

        // A new login screen picks up the stored school name.
        StuLoginActivity activity = Robolectric.buildActivity(StuLoginActivity.class).setup().get();
        assertEquals("实验中学", ((EditText) activity.findViewById(R.id.et_login_school_name)).getText().toString());
    }

    @Test
    public void aGoodLoginKeepsTheUserAndOpensHome() throws Exception {
        chooseSchool();
        login("20230101", "123456");
        waitForStarted(NewHomeActivity.class);
        // One good login fills the user, saves password and token, raises sp_use_times from 0 to
        // 1, and writes the user file.
        assertEquals("王芳", App.userModel.getRealName());
        assertEquals("123456", prefs().getStringValue("userPassword", ""));
        assertEquals("tk-u1", prefs().getStringValue("userToken", ""));
        assertEquals(1, prefs().getIntValue("sp_use_times", 0));
        assertTrue(new File(app.getFilesDir(), BaseContents.USER_FILE).exists());
        assertEquals("20230101", safeDesktopStudentId());

        // The saved login fills the form again.
        StuLoginActivity again = Robolectric.buildActivity(StuLoginActivity.class).setup().get();
        assertEquals("20230101", ((EditText) again.findViewById(R.id.et_login_student_number)).getText().toString());
    }

    @Test
    public void aRefusedLoginShowsTheServersReason() throws Exception {
        chooseSchool();
        login("20230101", "bad");
        // The server's refusal is shown as a toast, and no user is kept.
        waitForToast("用户名或密码错误");
        assertEquals(null, App.userModel);
    }

    @Test
    public void missingSchoolNumberOrPasswordStopAtTheirToasts() {
        // The checks run in order: school first, then number, then password. After the empty
        // password the button is left disabled. An emptied school_name, with base_url still set,
        // gives a different toast.
        login("20230101", "123456");
        assertEquals("请先选择学校再进行登录！", ShadowToast.getTextOfLatestToast());
        chooseSchool();
        login("", "123456");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        StuLoginActivity activity = login("20230101", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.findViewById(R.id.btn_login).isEnabled());
        prefs().putStringValue("school_name", "");
        login("20230101", "123456");
        assertEquals("学校为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerAndFindPasswordOpenTheirTitledScreens() throws Exception {
        chooseSchool();
        // With sp_use_times preset to 4, the find-password link is expected in the colour checked
        // next. Register and find-password each start their screen.
        prefs().putIntValue("sp_use_times", 4);
        StuLoginActivity activity = Robolectric.buildActivity(StuLoginActivity.class).setup().get();
        assertEquals(0xFF2EB880, ((TextView) activity.findViewById(R.id.tv_find_password)).getCurrentTextColor());
        activity.findViewById(R.id.btn_register).performClick();
        waitForStarted(RegisterActivity.class);
        activity.findViewById(R.id.tv_find_password).performClick();
        waitForStarted(FindPasswordActivity.class);

        // FindPasswordActivity, built directly, shows its title and finishes on back.
        ActivityController<FindPasswordActivity> screen = Robolectric.buildActivity(FindPasswordActivity.class).setup();
        assertEquals("找回密码", ((TextView) screen.get().findViewById(R.id.id_title_txt)).getText().toString());
        screen.get().findViewById(R.id.id_back_img).performClick();
        assertTrue(screen.get().isFinishing());
    }
}
