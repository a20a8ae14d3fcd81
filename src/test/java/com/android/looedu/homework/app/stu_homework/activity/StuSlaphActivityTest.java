/*
 * Checks where StuSlaphActivity leads at start-up. With permissions granted, a saved login the
 * fake server accepts opens NewHomeActivity, and a missing or refused login opens
 * StuLoginActivity. A denied permission finishes the activity. An external VIEW link logs its user
 * in and passes its jump target on to NewHomeActivity, but its baseUrl cannot move the app to
 * another server.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.AppTestSupport;
import com.android.looedu.homework_lib.BaseContents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class StuSlaphActivityTest extends AppTestSupport {

    @Test
    public void aSavedLoginLogsInAgainAndOpensHome() throws Exception {
        grantPermissions();
        // The saved student id is also what the safe-desktop provider ends up holding, checked
        // last; no jump target was asked for, so the home intent carries none.
        saveLogin("20230101", "123456");
        Robolectric.buildActivity(StuSlaphActivity.class).setup();

        Intent home = waitForStarted(NewHomeActivity.class);
        assertNull(home.getStringExtra(BaseContents.EXTRA_JUMP_TO_ACTIVITY));
        assertEquals("李明", App.userModel.getStudents().get(0).getStuName());
        assertEquals(serverUrl, BaseContents.getBaseUrl());
        assertEquals("20230101", safeDesktopStudentId());
    }

    @Test
    public void withoutOrWithARefusedSavedLoginTheLoginScreenOpens() throws Exception {
        grantPermissions();
        // With no saved login the login screen opens; the second launch shows that a password the
        // server refuses also lands there and leaves no user model.
        Robolectric.buildActivity(StuSlaphActivity.class).setup();
        waitForStarted(StuLoginActivity.class);

        saveLogin("20230101", "wrong");
        Robolectric.buildActivity(StuSlaphActivity.class).setup();
        waitForStarted(StuLoginActivity.class);
        assertNull(App.userModel);
    }

    @Test
    public void aDeniedPermissionClosesTheApp() {
        StuSlaphActivity activity = Robolectric.buildActivity(StuSlaphActivity.class).setup().get();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Java zero-fills the array and PERMISSION_GRANTED is 0, so only the first permission is
        // reported denied; that one denial is enough to finish the activity.
        int[] results = new int[asked.length];
        results[0] = PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, results);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anExternalLinkLogsItsUserInAtItsServerAndCarriesTheJump() throws Exception {
        grantPermissions();
        prefs().putStringValue("base_url", serverUrl);
        // The link's baseUrl is serverUrl without its scheme and with a trailing slash,
        // URL-encoded; the assert on getBaseUrl shows the app maps it back to exactly serverUrl.
        Uri link = Uri.parse(BaseContents.SCHEME + "://open/" + BaseContents.JUMP_TO_HOMEWORK_SCORE
                + "?username=ext-parent&isExternal=1&baseUrl=" + Uri.encode(serverUrl.substring("http://".length()) + "/"));
        Robolectric.buildActivity(StuSlaphActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();

        Intent home = waitForStarted(NewHomeActivity.class);
        assertEquals(BaseContents.JUMP_TO_HOMEWORK_SCORE, home.getStringExtra(BaseContents.EXTRA_JUMP_TO_ACTIVITY));
        assertEquals(serverUrl, BaseContents.getBaseUrl());
        assertEquals("赵雪", App.userModel.getStudents().get(0).getStuName());
        assertNotNull(safeDesktopStudentId());
    }

    @Test
    public void anExternalLinkCannotPointTheAppAtAnotherServer() throws Exception {
        grantPermissions();
        prefs().putStringValue("base_url", serverUrl);
        Uri link = Uri.parse(BaseContents.SCHEME + "://open/homework?username=ext-parent&baseUrl=127.0.0.1:1");
        Robolectric.buildActivity(StuSlaphActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !BaseContents.getBaseUrl().isEmpty();
            }
        });
        assertEquals("http://homework-api.example", BaseContents.getBaseUrl());
    }
}
