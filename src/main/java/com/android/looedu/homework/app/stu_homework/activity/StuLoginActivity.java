/*
 * Runs the student login screen. It restores the chosen school, saved user name and saved password
 * from shared preferences into the input fields, and restyles the input rows as focus moves. It
 * enables the login button only while the password field holds text, and routes clicks to school
 * search, login, registration or password reset. Login, registration and reset each stop with a
 * toast until a "base_url" preference exists. StuLoginPresenter receives a DeviceInfo and works
 * with this activity through StuLoginViewInterface to read the fields, show or hide the loading
 * dialog, and report the outcome. On success, the first student's details are written to
 * SafeDesktopProvider before the home screen opens.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.model.StudentPojo;
import com.android.looedu.homework.app.stu_homework.presenter.StuLoginPresenter;
import com.android.looedu.homework.app.stu_homework.provider.SafeDesktopProvider;
import com.android.looedu.homework.app.stu_homework.utils.LoadingDialog;
import com.android.looedu.homework.app.stu_homework.view.StuLoginViewInterface;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.base.BaseActivity;
import com.android.looedu.homework_lib.model.DeviceInfo;
import com.android.looedu.homework_lib.util.Logger;
import com.android.looedu.homework_lib.util.SharedPreferencesUtil;
import com.android.looedu.homework_lib.util.StringUtil;

import java.util.List;

public class StuLoginActivity extends BaseActivity<StuLoginPresenter> implements StuLoginViewInterface {
    private String TAG = StuLoginActivity.class.getSimpleName();

    @BindView(R.id.iv_login_school_name)
    ImageView mIvLoginSchoolName;
    @BindView(R.id.et_login_school_name)
    EditText mEtLoginSchoolName;
    @BindView(R.id.iv_login_search_school)
    ImageView mIvLoginSearchSchool;
    @BindView(R.id.rl_login_school_name)
    RelativeLayout mRlLoginSchoolName;
    @BindView(R.id.iv_login_student_number)
    ImageView mIvLoginStudentNumber;
    @BindView(R.id.et_login_student_number)
    EditText mEtLoginStudentNumber;
    @BindView(R.id.rl_login_student_number)
    RelativeLayout mRlLoginStudentNumber;
    @BindView(R.id.iv_login_password)
    ImageView mIvLoginPassword;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.rl_login_password)
    RelativeLayout mRlLoginPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.activity_login)
    LinearLayout mActivityLogin;
    @BindView(R.id.id_version_txt)
    TextView versionTxt;
    @BindView(R.id.tv_find_password)
    TextView mTvFindPassword;
    @BindView(R.id.iv_find_password_icon)
    ImageView mIvFindPasswordIcon;
    /**
     * Created lazily by showDialog and reused, so repeated logins show the same dialog instance.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Created in initView and recreated in onClick if still null. onResume reads it without a null
     * check, so it relies on initView having run before the first resume.
     */
    private SharedPreferencesUtil mSpUtils;

    /**
     * Returns null until initView has created the preferences helper.
     */
    public SharedPreferencesUtil getSpUtils() {
        return mSpUtils;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_stu_login;
    }

    @Override
    public void setPresenter() {
        presenter = new StuLoginPresenter(this);
    }

    /**
     * Sets up the preferences helper first, because every later step and onResume read from it.
     * The "sp_use_times" counter picks the reset-prompt style. For example, 4 gives loginCount >
     * 3, so the 12sp green style is used, while 3 or less gives the 14sp blue style.
     */
    @Override
    public void initView() {
        mSpUtils = new SharedPreferencesUtil(this);
        String version = App.getInstance().getVersionName();
        if (!StringUtil.isAllNullOrEmpty(version)) {
            versionTxt.setText("V " + version);
        }
        // The full stored school name is shown here. onResume later replaces it with a version cut
        // to 8 characters.
        String schoolName = mSpUtils.getStringValue("school_name", "");
        if (!StringUtil.isAllNullOrEmpty(schoolName)) {
            mEtLoginSchoolName.setText(schoolName);
        }
        int loginCount = mSpUtils.getIntValue("sp_use_times", 0);
        changeResetPwdPrompt(loginCount > 3);
    }

    /**
     * Only the student number and password rows change background. The school name field is bound
     * too, but it matches no case, so its focus changes only log. Gaining focus on one row also
     * resets the other row to the normal background, so at most one row looks selected.
     */
    @OnFocusChange({R.id.et_login_student_number, R.id.et_login_password, R.id.et_login_school_name})
    public void editTextFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            Logger.d(TAG, "编辑框获取到焦点。");
            switch (view.getId()) {
                case R.id.et_login_student_number:
                    mRlLoginStudentNumber.setBackgroundResource(R.drawable.et_login_bg_select);
                    mRlLoginPassword.setBackgroundResource(R.drawable.et_login_bg_nomal);
                    break;
                case R.id.et_login_password:
                    mRlLoginPassword.setBackgroundResource(R.drawable.et_login_bg_select);
                    mRlLoginStudentNumber.setBackgroundResource(R.drawable.et_login_bg_nomal);
                    break;
            }
        } else {
            Logger.d(TAG, "编辑框失去焦点。");
            switch (view.getId()) {
                case R.id.et_login_student_number:
                    mRlLoginStudentNumber.setBackgroundResource(R.drawable.et_login_bg_nomal);
                    break;
                case R.id.et_login_password:
                    mRlLoginPassword.setBackgroundResource(R.drawable.et_login_bg_nomal);
                    break;
            }
        }
    }

    /**
     * Runs on every edit, including the setText in onResume. A restored password therefore enables
     * login without typing. Deleting the last character gives length 0 and disables the button
     * again.
     */
    @OnTextChanged(R.id.et_login_password)
    public void etPasswordChanged(CharSequence password, int start, int before, int count) {
        Logger.i(TAG, "length:" + password.length() + ", start:" + start + ", before:" + before + ", count:" + count);
        if (password.length() > 0) {
            mBtnLogin.setEnabled(true);
        } else {
            mBtnLogin.setEnabled(false);
        }
    }

    /**
     * The login, register and reset branches share one guard. Each checks for a non-empty
     * "base_url" preference and otherwise shows a "choose a school first" toast instead of
     * continuing.
     */
    @OnClick({R.id.iv_login_search_school, R.id.btn_login, R.id.btn_register, R.id.tv_find_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_search_school://学校搜索
                startOtherActivity(SchoolSearchActivity.class, false);
                break;
            case R.id.btn_login:
                Logger.i(TAG, "点击登录按钮");
                if (mSpUtils == null) {
                    mSpUtils = new SharedPreferencesUtil(this);
                }
                String loginBaseUrl = mSpUtils.getStringValue("base_url", "");
                if (!TextUtils.isEmpty(loginBaseUrl)) {
                    DeviceInfo deviceInfo = getDeviceInfo();
                    // Only this branch hands off to the presenter. Device details are gathered at
                    // click time and passed along with the request.
                    presenter.login(deviceInfo);
                } else {
                    Toast.makeText(this, "请先选择学校再进行登录！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_register:
                Logger.i(TAG, "点击注册按钮");
                if (mSpUtils == null) {
                    mSpUtils = new SharedPreferencesUtil(this);
                }
                String registerBaseUrl = mSpUtils.getStringValue("base_url", "");
                if (!TextUtils.isEmpty(registerBaseUrl)) {
                    startOtherActivity(RegisterActivity.class, false);
                } else {
                    Toast.makeText(this, "请先选择学校再进行注册！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_find_password:
                Logger.i(TAG, "点击忘记密码");
                if (mSpUtils == null) {
                    mSpUtils = new SharedPreferencesUtil(this);
                }
                String baseUrl = mSpUtils.getStringValue("base_url", "");
                if (!TextUtils.isEmpty(baseUrl)) {
                    startOtherActivity(FindPasswordActivity.class, false);
                } else {
                    Toast.makeText(this, "请先选择学校再重置密码！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Each field getter shows a toast and returns null when its field is empty, so a caller must
     * treat null as a reason to stop. The school name and student number are trimmed, so input
     * made only of spaces counts as empty.
     */
    @Override
    public String getSchoolName() {
        String schoolName = mEtLoginSchoolName.getText().toString().trim();
        if (TextUtils.isEmpty(schoolName)) {
            Toast.makeText(this, "学校为空", Toast.LENGTH_SHORT).show();
            schoolName = null;
        }
        return schoolName;
    }

    @Override
    public String getStudentNumber() {
        String studentNum = mEtLoginStudentNumber.getText().toString().trim();
        if (TextUtils.isEmpty(studentNum)) {
            Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
            studentNum = null;
        }
        return studentNum;
    }

    @Override
    public String getStudentPassword() {
        // The password is not trimmed, so leading and trailing spaces are kept and a password of
        // spaces is accepted.
        String passWord = mEtLoginPassword.getText().toString();
        if (TextUtils.isEmpty(passWord)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            passWord = null;
        }
        return passWord;
    }

    /**
     * The desktop provider row is written before the next screen starts, so it already holds this
     * login's data when the home screen opens.
     */
    @Override
    public void loginSuccess() {
        insertOrUpdateSafeInfo();//登录成功之后进行安全桌面的信息存储

        startOtherActivity(NewHomeActivity.class, true);
    }

    /**
     * Keeps a single row in the provider. It queries all rows, inserts when there are none, and
     * otherwise updates the first row, matched by its first column. Nothing is written when the
     * user model has no students. Each missing field is stored as an empty string rather than
     * null.
     */
    private void insertOrUpdateSafeInfo() {
        StudentPojo studentPojo = null;
        List<StudentPojo> students = App.userModel.getStudents();
        if (students != null && students.size() > 0) {
            studentPojo = students.get(0);
        }
        if (studentPojo != null) {
            ContentResolver contentResolver = getContentResolver();
            Uri uri = Uri.parse(SafeDesktopProvider.getSCHEME() + SafeDesktopProvider.getAUTHORITY() + SafeDesktopProvider.getPATH());
            Cursor result = contentResolver.query(uri, null, null, null, null);
            ContentValues contentValues = new ContentValues();
            String schoolId = studentPojo.getSchoolId();
            if (TextUtils.isEmpty(schoolId)) {
                schoolId = "";
            }
            contentValues.put("school_id", schoolId);
            String schoolName = studentPojo.getSchoolName();
            if (TextUtils.isEmpty(schoolName)) {
                schoolName = "";
            }
            contentValues.put("school_name", schoolName);
            String schoolIcon = studentPojo.getSchoolIcon();
            if (TextUtils.isEmpty(schoolIcon)) {
                schoolIcon = "";
            }
            contentValues.put("school_icon_url", schoolIcon);
            String stuName = studentPojo.getStuName();
            if (TextUtils.isEmpty(stuName)) {
                stuName = "";
            }
            contentValues.put("student_name", stuName);
            String studentNum = studentPojo.getStuNum();
            if (TextUtils.isEmpty(studentNum)) {
                studentNum = "";
            }
            contentValues.put("student_id", studentNum);
            // The server address prefers BaseContents, then falls back to the stored "base_url",
            // then to an empty string.
            String baseUrl = BaseContents.getBaseUrl();
            if (TextUtils.isEmpty(baseUrl)) {
                SharedPreferencesUtil spUtil = new SharedPreferencesUtil(this);
                baseUrl = spUtil.getStringValue("base_url", "");
            }
            if (TextUtils.isEmpty(baseUrl)) {
                baseUrl = "";
            }
            contentValues.put("server_url", baseUrl);
            String securityCode = studentPojo.getSecurityCode();
            if (TextUtils.isEmpty(securityCode)) {
                securityCode = "";
            }
            contentValues.put("security_key", securityCode);

            // A null cursor is handled the same as an empty result, so it leads to an insert.
            if (result == null || result.getCount() == 0) {
                contentResolver.insert(uri, contentValues);
            } else {
                if (result.moveToFirst()) {
                    // The first column of the first row is used as the _id value in the update
                    // selection.
                    String id = result.getString(0);
                    contentResolver.update(uri, contentValues, "_id = " + id, null);
                }
            }
            if (result != null) {
                result.close();
            }
        }
    }

    @Override
    public void showDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void loginFaild(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both branches underline the text and show the same label. They differ in text size, colour
     * and icon. setFlags replaces all paint flags with underline alone.
     */
    @Override
    public void changeResetPwdPrompt(boolean shouldChange) {
        if (shouldChange) {
            mTvFindPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            mTvFindPassword.setTextSize(12);
            mTvFindPassword.setTextColor(0xFF2EB880);
            mTvFindPassword.setText("首次登录/忘记密码");
            mIvFindPasswordIcon.setImageResource(R.drawable.reset_pwd_nomal);
        } else {
            mTvFindPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            mTvFindPassword.setTextSize(14);
            mTvFindPassword.setTextColor(Color.BLUE);
            mTvFindPassword.setText("首次登录/忘记密码");
            mIvFindPasswordIcon.setImageResource(R.drawable.reset_pwd_warn);
        }
    }

    /**
     * Refills the fields every time the screen resumes, for example after returning from school
     * search. A school name longer than 8 characters is cut: a 10-character name becomes its first
     * 8 characters plus "...". getSchoolName then returns this shortened text.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String school = mSpUtils.getStringValue("school_name", "");
        if (school != null && school.length() > 8) {
            school = school.substring(0, 8) + "...";
        }
        setEditTextValue(mEtLoginSchoolName, school);

        String userName = mSpUtils.getStringValue("userName", "");
        setEditTextValue(mEtLoginStudentNumber, userName);
        String userPassword = mSpUtils.getStringValue("userPassword", "");
        setEditTextValue(mEtLoginPassword, userPassword);
    }

    /**
     * Empty stored values leave the current text in place, so a missing preference never clears
     * what the user typed.
     */
    private void setEditTextValue(EditText et, String value) {
        if (et != null && !TextUtils.isEmpty(value)) {
            et.setText(value);
        }
    }
}
