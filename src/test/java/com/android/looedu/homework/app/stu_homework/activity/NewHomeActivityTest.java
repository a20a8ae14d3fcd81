/*
 * Drives the newer home screen against the sample server. home logs in, opens the screen with a
 * jump extra and waits for the file-server address that every start fetches. Each test then checks
 * one behaviour: switching students, the drawer, the buttons, push jumps, logout, handling of the
 * file-server address and the update offer. Started screens come from one shared queue, so a test
 * must take the screen the jump opened before checking later starts.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.TextView;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.AppTestSupport;
import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.StuContents;
import com.android.looedu.homework.app.stu_homework.service.GeTuiIntentService;
import com.android.looedu.homework_lib.BaseContents;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class NewHomeActivityTest extends AppTestSupport {

    private NewHomeActivity home(String jumpTo) throws Exception {
        loggedIn();
        // The jump picks a screen to open right after start; these tests show no update dialog
        // with a jump and one with null.
        Intent intent = new Intent(app, NewHomeActivity.class).putExtra(BaseContents.EXTRA_JUMP_TO_ACTIVITY, jumpTo);
        NewHomeActivity activity = Robolectric.buildActivity(NewHomeActivity.class, intent).setup().get();
        // The file-server call of every start answers first.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Returns once the address is non-empty, so a caller must clear it first to wait
                // for a new answer.
                return !BaseContents.getFileServerBaseUrl().isEmpty();
            }
        });
        return activity;
    }

    private static String text(NewHomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStudentAndSwitchingCyclesThroughTheStudents() throws Exception {
        NewHomeActivity activity = home(BaseContents.JUMP_TO_HOMEWORK);
        // The values come from the first student and the logged-in parent in the sample data.
        assertEquals("李明", text(activity, R.id.tv_stu_name));
        assertEquals("欢迎李明的家长登录", text(activity, R.id.tv_welcome_str));
        assertEquals("就读于：初一(1)班 | 班主任：张老师", text(activity, R.id.tv_stu_class_msg));
        assertEquals("王芳", text(activity, R.id.tv_home_sliding_user_name));
        assertEquals("暂无签名", text(activity, R.id.tv_home_sliding_sign));

        activity.findViewById(R.id.ll_change_student).performClick();
        assertEquals("李华", text(activity, R.id.tv_stu_name));
        // The second student has no head teacher, so a placeholder fills that slot.
        assertEquals("就读于：初三(2)班 | 班主任：暂无", text(activity, R.id.tv_stu_class_msg));
        // Switching also writes the selected student's id into the safe-desktop provider.
        assertEquals("20230102", safeDesktopStudentId());
        // Idles so that the click debounce allows the next click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ll_change_student).performClick();
        // With two students, a second switch wraps back to the first.
        assertEquals("李明", text(activity, R.id.tv_stu_name));
    }

    /** Runs the drawer's slide frame by frame, as drawing would. */
    private static void settle(DrawerLayout drawer) {
        // 100 frames of 20 ms make 2 seconds of looper time; computeScroll advances the drawer's
        // settle animation, which drawing normally drives.
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void theDrawerOpensAndBackClosesItFirst() throws Exception {
        NewHomeActivity activity = home(BaseContents.JUMP_TO_HOMEWORK);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.activity_new_home);
        activity.findViewById(R.id.iv_slide_switch).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // Back with the drawer open closes it and does not finish the activity.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theButtonsAndTheDrawerOpenTheirScreens() throws Exception {
        NewHomeActivity activity = home(BaseContents.JUMP_TO_HOMEWORK);
        // Takes the screen the jump opened, so the loop below sees only its own starts.
        waitForStarted(HomeworkListActivity.class);
        int[] ids = {R.id.btn_top, R.id.btn_left_top, R.id.btn_left_bottom, R.id.btn_bottom, R.id.btn_right_top, R.id.btn_right_bottom,
                R.id.ll_more_function, R.id.tv_home_sliding_kcb, R.id.tv_home_sliding_yzcp, R.id.tv_home_sliding_jl,
                R.id.tv_home_sliding_hznc, R.id.tv_home_sliding_sz, R.id.tv_home_sliding_hyfw};
        // Paired by index with ids.
        Class<?>[] screens = {HomeworkListActivity.class, ScoreListActivity.class, WrongQuestionBookActivity.class,
                PeriodHomeworkActivity.class,
                ExamScoreActivity.class, MicroVideoActivity.class, IntroduceHelpActivity.class,
                CurriculumScheduleActivity.class, NotificationActivity.class, ContractActivity.class,
                ChangeParentInfoActivity.class, SettingActivity.class, MemberActivity.class};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            // Running posted tasks before reading makes the started intent available and resets
            // the debounce.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aPushJumpOpensItsScreenAndSkipsTheUpdateCheck() throws Exception {
        // With a jump, the update check is skipped even though the sample data offers a newer
        // version.
        home(BaseContents.JUMP_TO_HOMEWORK_SCORE);
        waitForStarted(ScoreListActivity.class);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        // A pushed message naming homework opens home with that jump.
        Intent delivered = PushManager.getInstance().sendMessage(app, "new homework");
        // The message is addressed to GeTuiIntentService, which the test then runs itself.
        assertEquals(GeTuiIntentService.class.getName(), delivered.getComponent().getClassName());
        Robolectric.buildIntentService(GeTuiIntentService.class, delivered).create().startCommand(0, 1);
        // With a user logged in, home is opened directly with JUMP_TO_HOMEWORK.
        Intent jump = waitForStarted(NewHomeActivity.class);
        assertEquals(BaseContents.JUMP_TO_HOMEWORK, jump.getStringExtra(BaseContents.EXTRA_JUMP_TO_ACTIVITY));

        // With nobody logged in, it opens the launcher, which logs in with the saved login and hands the jump on.
        App.userModel = null;
        // A JSON message of type score maps to JUMP_TO_HOMEWORK_SCORE.
        delivered = PushManager.getInstance().sendMessage(app, "{\"type\":\"score\"}");
        Robolectric.buildIntentService(GeTuiIntentService.class, delivered).create().startCommand(0, 2);
        Intent launcher = waitForStarted(StuSlaphActivity.class);
        // The launcher goes on to log in only once its permissions are granted.
        grantPermissions();
        // The launcher is started with the intent it was sent, so the jump extra travels with it.
        Robolectric.buildActivity(StuSlaphActivity.class, launcher).setup();
        jump = waitForStarted(NewHomeActivity.class);
        assertEquals(BaseContents.JUMP_TO_HOMEWORK_SCORE, jump.getStringExtra(BaseContents.EXTRA_JUMP_TO_ACTIVITY));
    }

    @Test
    public void logoutClearsTheLoginAndOpensTheLoginScreen() throws Exception {
        NewHomeActivity activity = home(BaseContents.JUMP_TO_HOMEWORK);
        File userFile = new File(app.getFilesDir(), BaseContents.USER_FILE);
        // A user file is created so its deletion on logout can be checked.
        assertTrue(userFile.createNewFile());
        prefs().putStringValue("userToken", "tk-u1");
        activity.findViewById(R.id.tv_home_sliding_tc).performClick();
        // The home screen's own jump start comes first in the queue.
        waitForStarted(HomeworkListActivity.class);
        waitForStarted(StuLoginActivity.class);
        // Password and token are cleared; the empty default makes a missing key read as cleared
        // too.
        assertEquals("", prefs().getStringValue("userPassword", ""));
        assertEquals("", prefs().getStringValue("userToken", ""));
        assertFalse(userFile.exists());
    }

    @Test
    public void aRefusedLogoutShowsTheToast() throws Exception {
        NewHomeActivity activity = home(BaseContents.JUMP_TO_HOMEWORK);
        // Changing the user id in the server data makes the server refuse this user's logout.
        server.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("userId", "other");
        activity.findViewById(R.id.tv_home_sliding_tc).performClick();
        waitForToast("退出失败，请检查您的网络是否连接！");
        // A refused logout leaves the saved password in place.
        assertEquals("123456", prefs().getStringValue("userPassword", ""));
    }

    @Test
    public void theFileServerUrlIsNormalisedAndKept() throws Exception {
        server.data().addProperty("fileServerUrl", "files.homework-api.example");
        home(BaseContents.JUMP_TO_HOMEWORK);
        assertEquals("http://files.homework-api.example/", BaseContents.getFileServerBaseUrl());
        assertEquals("http://files.homework-api.example/", prefs().getStringValue(BaseContents.FILE_SERVER_URL, ""));

        server.data().addProperty("fileServerUrl", "https://secure.example/files");
        // Cleared so that home waits for the new answer instead of returning at once.
        BaseContents.setFileServerBaseUrl("");
        home(BaseContents.JUMP_TO_HOMEWORK);
        assertEquals("https://secure.example/files/", BaseContents.getFileServerBaseUrl());

        // An empty answer falls back to the kept address.
        server.data().addProperty("fileServerUrl", "");
        BaseContents.setFileServerBaseUrl("");
        home(BaseContents.JUMP_TO_HOMEWORK);
        assertEquals("https://secure.example/files/", BaseContents.getFileServerBaseUrl());
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndClosesTheScreen() throws Exception {
        // With no jump, the update check runs and its dialog appears.
        final NewHomeActivity activity = home(null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // 1.0.0 against 1.1.0 under MUST_UPDATE 1: a must, so there is no cancel button.
        assertEquals(StuContents.APP_UPDATE_MUST_EXT_MSG, shadowOf(dialog).getMessage().toString());
        // The negative button is not visible, since a must-update dialog adds none.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() == android.view.View.VISIBLE);
        // Accepting downloads the package and finishes the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // The file in the cache holds exactly the bytes the server sent.
        assertEquals("new version of the app", new String(java.nio.file.Files.readAllBytes(
                new File(app.getCacheDir(), "update.apk").toPath()), "UTF-8"));
    }

    @Test
    public void noNewerVersionOffersNothing() throws Exception {
        // Makes the offered version equal to the installed one.
        server.data().getAsJsonArray("apps").get(0).getAsJsonObject().addProperty("version", "1.0.0");
        home(null);
        // Two seconds of looper time let any delayed check run before the test asserts that no
        // dialog appeared.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertNotNull(BaseContents.getFileServerBaseUrl());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
