/*
 * Checks the older home screen with the first sample user logged in. It covers the welcome line
 * and the child's name, and that tapping the name switches to the next child. It also checks that
 * each item starts its screen or none, and that logout reaches the login screen.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.android.looedu.homework.app.stu_homework.AppTestSupport;
import com.android.looedu.homework.app.stu_homework.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTestSupport {

    @Test
    public void itsItemsOpenWhatTheHomeScreenOpensAndTheChildNameSwitches() throws Exception {
        loggedIn();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("欢迎王芳登录", ((TextView) activity.findViewById(R.id.tv_home_welcome)).getText().toString());
        TextView child = (TextView) activity.findViewById(R.id.tv_home_child_name);
        assertEquals("李明", child.getText().toString());
        child.performClick();
        assertEquals("李华", child.getText().toString());

        int[] ids = {R.id.tv_home_zixun, R.id.tv_home_zuoye, R.id.tv_home_chengji, R.id.tv_home_tongzhi,
                R.id.tv_home_sliding_jkda, R.id.tv_home_sliding_kcb, R.id.tv_home_sliding_hznc, R.id.tv_home_sliding_sz};
        // null marks items that start no activity; entries pair with ids by index.
        Class<?>[] screens = {null, HomeworkListActivity.class, ScoreListActivity.class, NotificationActivity.class,
                null, CurriculumScheduleActivity.class, ChangeParentInfoActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // Idles before each click so the previous click's debounce has been reset.
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(ids[i]).performClick();
            if (screens[i] == null) {
                assertNull(shadowOf(app).getNextStartedActivity());
            } else {
                assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_home_sliding_tc).performClick();
        // Logout goes through the server, so the test waits instead of checking at once.
        waitForStarted(StuLoginActivity.class);
    }
}
