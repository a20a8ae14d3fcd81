/*
 * Tests SettingActivity for the logged-in user. The form is filled from that user, and the title's
 * right button validates the input and submits it. A successful submit updates both App.userModel
 * and the user record in the test server's data. A new header picture arrives through an
 * ACTION_PICK result whose content URI the shadow content resolver serves. waitForToast waits for
 * the asynchronous server reply.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.AppTestSupport;
import com.android.looedu.homework.app.stu_homework.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppTestSupport {

    /**
     * Logs in before building the screen, because the form's name, nick and email come from the
     * logged-in user.
     */
    private SettingActivity setting() {
        loggedIn();
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void theFormShowsTheUserAndASubmitKeepsTheNewValues() throws Exception {
        SettingActivity activity = setting();
        assertEquals("王芳", ((TextView) activity.findViewById(R.id.tv_setting_name_value)).getText().toString());
        assertEquals("芳芳", ((TextView) activity.findViewById(R.id.tv_setting_nick_value)).getText().toString());
        assertEquals("wangfang@example.com", ((EditText) activity.findViewById(R.id.et_setting_email_value)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_setting_sign_value)).setText("天天向上");
        tap(activity.getWindow().getDecorView(), R.id.id_title_right_btn);
        waitForToast("更新信息成功！");
        assertEquals("天天向上", App.userModel.getSign());
        // Also checks the server's copy, so the new sign was actually sent and not only kept
        // locally.
        assertEquals("天天向上", server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("sign").getAsString());
    }

    @Test
    public void aBadEmailSendsNothingAndARefusedTokenShowsTheReason() throws Exception {
        SettingActivity activity = setting();
        ((EditText) activity.findViewById(R.id.et_setting_email_value)).setText("not-an-email");
        // A malformed email is caught before any request: the toast is already there and the
        // server's sign is still empty.
        activity.findViewById(R.id.id_title_right_btn).performClick();
        assertEquals("邮箱格式错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("sign").getAsString().length());

        // Changing the token stored on the server means the app's token no longer matches. The
        // next submit is therefore refused, and the server's reason is shown as a toast.
        server.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("token", "changed");
        ((EditText) activity.findViewById(R.id.et_setting_email_value)).setText("a@b.cn");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.id_title_right_btn).performClick();
        waitForToast("token无效");
    }

    @Test
    public void aPickedHeaderIsShownAndSentWithTheNextSubmit() throws Exception {
        SettingActivity activity = setting();
        activity.findViewById(R.id.iv_setting_header).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Uri picture = Uri.parse("content://media/external/images/1");
        // Registers three bytes under the URI so the activity can read the picked picture. It is
        // delivered as a RESULT_OK result with the URI as data.
        shadowOf(app.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // getHeader holds those three bytes as the encoded string checked here.
        assertEquals("AQID", activity.getHeader());

        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.id_title_right_btn).performClick();
        waitForToast("更新信息成功！");
        // After the submit, the head URL points at the test server's path for u1, and the server
        // record now has a headUrl.
        assertEquals(serverUrl + "/header/u1.png", App.userModel.getHeadUrl());
        assertNotNull(server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("headUrl"));
    }

    @Test
    public void changePasswordOpensItsScreen() throws Exception {
        SettingActivity activity = setting();
        // The change-password button starts ChangePasswordActivity, and back then finishes the
        // settings screen.
        activity.findViewById(R.id.btn_setting_change_password).performClick();
        waitForStarted(ChangePasswordActivity.class);
        activity.findViewById(R.id.id_back_img).performClick();
        assertTrue(activity.isFinishing());
    }
}
