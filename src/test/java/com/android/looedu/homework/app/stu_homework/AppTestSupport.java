/*
 * Shared base for the Robolectric screen tests. Before each test it starts a HomeworkServer with
 * sample data, records its address and clears the static login state the app keeps. After each
 * test it drains the main looper and stops the server. Helpers save a login into preferences and
 * log the first sample user in. Others poll the main looper until a condition, a toast, a started
 * activity or list contents appear, laying views out by hand at fixed sizes.
 */
package com.android.looedu.homework.app.stu_homework;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.looedu.homework.app.stu_homework.model.UserInfoJson;
import com.android.looedu.homework.app.stu_homework.provider.SafeDesktopProvider;
import com.android.looedu.homework.server.HomeworkServer;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.util.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Base of the screen tests: the homework server stand-in with its sample data, the app pointed at
 * it by its settings, and waits that run the main looper until the app's answer arrives.
 */
public abstract class AppTestSupport {

    /**
     * These are set fresh in startServer for every test; serverUrl is the address that start()
     * returns.
     */
    protected HomeworkServer server;
    protected String serverUrl;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = HomeworkServer.withSampleData();
        serverUrl = server.start();
        app = RuntimeEnvironment.getApplication();
        // Statics survive between tests in one JVM, so the child index, base URL and user are
        // reset here.
        BaseContents.childIndex = 0;
        BaseContents.setBaseUrl("");
        App.userModel = null;
    }

    @After
    public void stopServer() throws Exception {
        // ButterKnife's click debouncing re-enables clicks in a posted task: run it before the
        // looper is reset, or the next test's clicks are ignored.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * A new wrapper on each call reads the same preferences file, so values the app has written
     * are visible.
     */
    protected SharedPreferencesUtil prefs() {
        return new SharedPreferencesUtil(app);
    }

    /** Saves what a login to the stand-in would have saved. */
    protected void saveLogin(String userName, String password) {
        prefs().putStringValue("school_name", "实验中学");
        // base_url sends the app to this test's server.
        prefs().putStringValue("base_url", serverUrl);
        prefs().putStringValue("userName", userName);
        prefs().putStringValue("userPassword", password);
    }

    /** Grants what the launcher asks for before it logs in. */
    protected void grantPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE);
    }

    /** Logs the sample parent in, as the login screen leaves the app. */
    protected void loggedIn() {
        saveLogin("20230101", "123456");
        // Points the app's services at this test's server; the user is then the first entry of the
        // server's users array.
        App.resetServiceInstance(serverUrl, "");
        JsonElement user = server.data().getAsJsonArray("users").get(0);
        App.userModel = new Gson().fromJson(user, UserInfoJson.class);
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The limit is 10 seconds of real time, because background threads and the server run on
        // real time.
        long end = System.currentTimeMillis() + 10000;
        // Runs the tasks already posted first, so a condition that already holds costs no sleep.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Advances the looper's clock by 100 ms so that delayed tasks fire, then sleeps
            // briefly so that io-thread work can finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Waits until the latest toast says text. */
    public static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Comparing from text makes a missing toast (null) simply false.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Waits for the next screen the app starts and gives its intent. */
    protected Intent waitForStarted(final Class<? extends Activity> screen) throws Exception {
        // The cast chooses the String overload, where null means any action.
        Intent started = waitForStarted((String) null);
        assertTrue(started.getComponent().getClassName(), started.getComponent().getClassName().equals(screen.getName()));
        return started;
    }

    /** Waits for the next intent the app starts an activity with; action: the one it must have, or null. */
    protected Intent waitForStarted(String action) throws Exception {
        // A one-element array, because the anonymous Callable can only capture final variables.
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity removes the intent from the queue, so it is kept once it
                // has been seen.
                Intent intent = shadowOf(app).getNextStartedActivity();
                if (intent != null) {
                    started[0] = intent;
                }
                return started[0] != null;
            }
        });
        // The assertion message is the intent, shown when its action differs.
        assertTrue(String.valueOf(started[0]), action == null || action.equals(started[0].getAction()));
        return started[0];
    }

    /** The student_id column of the safe-desktop row, or null without a row. */
    protected String safeDesktopStudentId() {
        // The URI is joined from the provider's scheme, authority and path.
        Uri uri = Uri.parse(SafeDesktopProvider.getSCHEME() + SafeDesktopProvider.getAUTHORITY() + SafeDesktopProvider.getPATH());
        // try-with-resources closes the cursor whether or not a row exists.
        try (Cursor cursor = app.getContentResolver().query(uri, new String[]{"student_id"}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Waits until the list holds count rows, laid out, the first showing firstTitle in titleId. */
    public static void waitForRows(final RecyclerView list, final int count, final int titleId, final String firstTitle)
            throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Layout happens only once the count matches, since rows are bound during layout.
                if (list.getAdapter() == null || list.getAdapter().getItemCount() != count) {
                    return false;
                }
                // A tall fixed size, so that many rows become laid-out children.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 5000);
                // Child 0 is the topmost laid-out row.
                return rowText(list, 0, titleId).trim().equals(firstTitle);
            }
        });
    }

    /** Lays the screen out as a 720×1280 phone does and clicks the view, which must have a width there. */
    public static void tap(View root, int id) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        View view = root.findViewById(id);
        assertTrue("laid out 0 wide", view.getWidth() > 0);
        view.performClick();
        // Runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String rowText(RecyclerView list, int row, int id) {
        // row is an index among the laid-out children, not an adapter position, and the view with
        // id must be a TextView.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
