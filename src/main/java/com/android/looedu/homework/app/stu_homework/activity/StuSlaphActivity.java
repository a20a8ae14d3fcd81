/*
 * Runs the launch screen: it asks for the required permissions and, one second after they are
 * granted, has the presenter log in, either as a normal user or, when opened by a link with the
 * app's scheme, as an external user against a server named in the link. When login succeeds, the
 * first student's school and identity details are written to the safe-desktop content provider,
 * and the home screen opens carrying the screen to jump to. Push services are registered on every
 * resume. Denied permissions close the screen; any exception during launch handling falls back to
 * a plain login.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.model.StudentPojo;
import com.android.looedu.homework.app.stu_homework.presenter.SlapPresenter;
import com.android.looedu.homework.app.stu_homework.provider.SafeDesktopProvider;
import com.android.looedu.homework.app.stu_homework.service.GeTuiIntentService;
import com.android.looedu.homework.app.stu_homework.service.GeTuiLocalService;
import com.android.looedu.homework.app.stu_homework.view.SlapViewInterface;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.base.BaseActivity;
import com.android.looedu.homework_lib.base.PermissionResultListener;
import com.android.looedu.homework_lib.util.Logger;
import com.android.looedu.homework_lib.util.SharedPreferencesUtil;
import com.igexin.sdk.PushManager;

import java.util.List;

/**
 * 闪屏
 */

public class StuSlaphActivity extends BaseActivity<SlapPresenter> implements SlapViewInterface {
    private String TAG = "StuSlaphActivity";
    /**
     * When the install screen launched with this code is cancelled, login is simply retried.
     */
    public static final int INSTALL_APK_REQUEST_CODE = 1000;
    /**
     * Set only when the launch link uses the app's scheme.
     */
    private boolean isFormOutApp = false;

    @Override
    public int getLayout() {
        return R.layout.stu_slaph_layout;
    }

    @Override
    public void setPresenter() {
        presenter = new SlapPresenter(StuSlaphActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The application context is used so the push service registration is not tied to this
        // activity's lifetime.
        PushManager.getInstance().initialize(this.getApplicationContext(), GeTuiLocalService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);
    }

    @Override
    public void initView() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                final Uri uri = intent.getData();
                if (uri != null) {
                    String scheme = uri.getScheme();
                    String host = uri.getHost();
                    int port = uri.getPort();
                    String path = uri.getPath();
                    // A link path such as "/homework" becomes "homework", the jump target passed
                    // to the presenter. Opaque URIs give a null path, and the resulting exception
                    // falls through to the catch block and a plain login.
                    if (path.startsWith("/")) {
                        path = path.substring(1);
                    }

                    // Launched from an external link: the path names the screen to open after login,
                    // the query carries the external user name and the server address.
                    final String username = uri.getQueryParameter(BaseContents.QUERY_PARAMETER_USERNAME);
                    String isExternal = uri.getQueryParameter(BaseContents.QUERY_PARAMETER_ISEXTERNAL);
                    final String baseUrl = uri.getQueryParameter(BaseContents.QUERY_PARAMETER_BASEURL);

                    // Only links with the app's own scheme lead to an external login; other data
                    // URIs request no permissions and start no login.
                    if (BaseContents.SCHEME.equals(scheme)) {
                        isFormOutApp = true;
                        final String jumpTo = path;

                        requestPermission(FORCE_REQUIRE_PERMISSIONS, true, new PermissionResultListener() {
                            @Override
                            public void onPermissionGranted() {
                                Logger.e(TAG, "ok permission");
                                // Posting on the decor view runs the login on the UI thread one
                                // second after the grant, keeping the splash on screen.
                                getWindow().getDecorView().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Falls back to the default server when the link has no
                                        // server address.
                                        String myBaseUrl = "http://homework-api.example";
                                        if (!TextUtils.isEmpty(baseUrl)) {
                                            myBaseUrl = baseUrl;
                                            if (!myBaseUrl.startsWith("http://") && !myBaseUrl.startsWith("https://")) {
                                                myBaseUrl = "http://" + myBaseUrl;
                                            }
                                            if (myBaseUrl.endsWith("/")) {
                                                myBaseUrl = myBaseUrl.substring(0, myBaseUrl.length() - 1);
                                            }
                                            // A link may only name the server of the school chosen in the app, not one of its own.
                                            if (!myBaseUrl.equals(new SharedPreferencesUtil(StuSlaphActivity.this).getStringValue("base_url", ""))) {
                                                myBaseUrl = "http://homework-api.example";
                                            }
                                        }
                                        Logger.i(TAG, "outApp send Url:" + myBaseUrl);
                                        // The service instance is rebuilt with the chosen URL
                                        // before the presenter issues any request.
                                        App.resetServiceInstance(myBaseUrl, "");
                                        // Checked again here because the catch block below may
                                        // also be what created the presenter.
                                        if (presenter == null) {
                                            presenter = new SlapPresenter(StuSlaphActivity.this);
                                        }
                                        presenter.setJumpTo(jumpTo);
                                        presenter.outAppLogin(username);
                                    }
                                }, 1000);
                            }

                            @Override
                            public void onPermissionDenied() {
                                Logger.e(TAG, "ok failed");
                                StuSlaphActivity.this.finish();
                            }
                        });
                    }
                } else {
                    requestPermission(FORCE_REQUIRE_PERMISSIONS, true, new PermissionResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            Logger.e(TAG, "ok permission");
                            getWindow().getDecorView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (presenter == null) {
                                        presenter = new SlapPresenter(StuSlaphActivity.this);
                                    }
                                    // A normal launch takes its jump target from the intent extra
                                    // rather than from a link path.
                                    presenter.setJumpTo(getIntent().getStringExtra(BaseContents.EXTRA_JUMP_TO_ACTIVITY));
                                    presenter.login();
                                }
                            }, 1000);
                        }

                        @Override
                        public void onPermissionDenied() {
                            Logger.e(TAG, "ok failed");
                            StuSlaphActivity.this.finish();
                        }
                    });
                }
            } else {
                // With no intent at all there is nothing to jump to, so only a plain login runs.
                requestPermission(FORCE_REQUIRE_PERMISSIONS, true, new PermissionResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        Logger.e(TAG, "ok permission");
                        getWindow().getDecorView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (presenter == null) {
                                    presenter = new SlapPresenter(StuSlaphActivity.this);
                                }
                                presenter.login();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onPermissionDenied() {
                        Logger.e(TAG, "ok failed");
                        StuSlaphActivity.this.finish();
                    }
                });
            }
        } catch (Exception e) {
            // The catch block skips the permission request and logs in at once, reusing the
            // presenter if it already exists.
            if (presenter != null) {
                presenter.login();
            } else {
                presenter = new SlapPresenter(StuSlaphActivity.this);
                presenter.login();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == INSTALL_APK_REQUEST_CODE && resultCode == RESULT_CANCELED) {
            presenter.login();
        }
    }

    @Override
    public void LoginSuccess() {
        // The provider record is written before the home screen starts; finishing afterwards
        // removes the splash from the back stack.
        insertOrUpdateSafeInfo();
        startActivity(new Intent(this, NewHomeActivity.class).putExtra(BaseContents.EXTRA_JUMP_TO_ACTIVITY, presenter.getJumpTo()));
        finish();
    }

    @Override
    public void gotoLoginActivity() {
        startOtherActivity(StuLoginActivity.class, true);
    }

    /**
     * 往存储桌面登录信息的数据库中更新登录信息
     */
    private void insertOrUpdateSafeInfo() {
        // Only the first student is recorded; a null or empty list returns without touching the
        // provider.
        List<StudentPojo> students = App.userModel.getStudents();
        StudentPojo student = null;
        if (students != null && students.size() > 0) {
            student = students.get(0);
        }

        if (student == null) {
            return;
        } else {
            ContentResolver resolver = StuSlaphActivity.this.getContentResolver();
            // Queried before the values are built so the code can later choose between insert and
            // update.
            Uri uri = Uri.parse(SafeDesktopProvider.getSCHEME() + SafeDesktopProvider.getAUTHORITY() + SafeDesktopProvider.getPATH());
            Cursor cursor = resolver.query(uri, null, null, null, null);

            ContentValues values = new ContentValues();

            String schoolID = student.getSchoolId();
            // TextUtils.isEmpty is true for both null and "", so every column ends up holding a
            // non-null string.
            if (TextUtils.isEmpty(schoolID)){
                schoolID = "";
            }
            values.put("school_id", schoolID);

            String schoolName = student.getSchoolName();
            if (TextUtils.isEmpty(schoolName)){
                schoolName = "";
            }
            values.put("school_name", schoolName);

            String schoolIconURL = student.getSchoolIcon();
            if (TextUtils.isEmpty(schoolIconURL)){
                schoolIconURL = "";
            }
            values.put("school_icon_url", schoolIconURL);

            String realName = student.getStuName();
            if (TextUtils.isEmpty(realName)){
                realName = "";
            }
            values.put("student_name", realName);

            String studentID = student.getStuNum();
            if (TextUtils.isEmpty(studentID)){
                studentID = "";
            }
            values.put("student_id", studentID);

            // Uses the current base URL, falling back to the stored base_url preference, and
            // stores "" when both are empty.
            String serverURL = BaseContents.getBaseUrl();
            if (TextUtils.isEmpty(serverURL)){
                SharedPreferencesUtil util = new SharedPreferencesUtil(StuSlaphActivity.this);
                serverURL = util.getStringValue("base_url", "");
            }
            if (TextUtils.isEmpty(serverURL)){
                serverURL = "";
            }
            values.put("server_url", serverURL);

            String securityKey = student.getSecurityCode();
            if (TextUtils.isEmpty(securityKey)){
                securityKey = "";
            }
            values.put("security_key", securityKey);

            // An empty table gets an insert. Otherwise column 0 of the first row is taken as the
            // row id for the update, so only that row changes, and this relies on the provider
            // returning _id as its first column.
            if (cursor == null || cursor.getCount() == 0) {
                resolver.insert(uri, values);
            } else {
                if (cursor.moveToFirst()) {
                    String id = cursor.getString(0);
                    resolver.update(uri, values, "_id = " + id, null);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
