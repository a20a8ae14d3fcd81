/*
 * Runs the home screen for a parent account. It reads the logged-in user from App.userModel and
 * shows the child at the shared static BaseContents.childIndex, plus the parent's own profile in a
 * START-side drawer. Button and drawer taps open other activities. initView handles a push jump
 * extra or asks the presenter for an update check. onResume re-renders and sets up the push SDK.
 * Switching child advances the shared index, re-renders and writes that child's details to
 * SafeDesktopProvider. The presenter drives showDownloadUi, updateDownloadProgress and
 * onDownloadStatechanged, which all share mProgressDialog on the UI thread. onDestroy resets the
 * index to 0.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.model.StudentPojo;
import com.android.looedu.homework.app.stu_homework.model.UserInfoJson;
import com.android.looedu.homework.app.stu_homework.presenter.NewHomePresenter;
import com.android.looedu.homework.app.stu_homework.provider.SafeDesktopProvider;
import com.android.looedu.homework.app.stu_homework.service.GeTuiIntentService;
import com.android.looedu.homework.app.stu_homework.service.GeTuiLocalService;
import com.android.looedu.homework.app.stu_homework.view.NewHomeViewInterface;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.base.BaseActivity;
import com.android.looedu.homework_lib.util.Logger;
import com.android.looedu.homework_lib.util.SharedPreferencesUtil;
import com.android.looedu.homework_lib.util.UrlUtils;
import com.android.looedu.homework_lib.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.igexin.sdk.PushManager;

import java.util.List;

/**
 * 新首页
 */
public class NewHomeActivity extends BaseActivity<NewHomePresenter> implements NewHomeViewInterface {

    @BindView(R.id.iv_slide_switch)
    ImageView mIvSlideSwitch;
    /**
     * Root DrawerLayout; every open, close and isDrawerOpen check in this class uses
     * Gravity.START, so the menu is expected on the start edge.
     */
    @BindView(R.id.activity_new_home)
    DrawerLayout mActivityNewHome;
    @BindView(R.id.tv_home_sliding_subject)
    TextView mTvHomeSlidingSubject;
    @BindView(R.id.tv_home_sliding_user_name)
    TextView mTvHomeSlidingUserName;
    @BindView(R.id.tv_home_sliding_sign)
    TextView mTvHomeSlidingSign;
    @BindView(R.id.iv_home_sliding_header)
    CircleImageView mIvHomeSlidingHeader;
    @BindView(R.id.stu_header_img)
    CircleImageView mStuHeaderImg;
    @BindView(R.id.tv_stu_name)
    TextView mTvStuName;
    @BindView(R.id.stu_header_change_left)
    ImageView mStuHeaderChangeLeft;
    @BindView(R.id.ll_change_student)
    LinearLayout mLlChangeStudent;
    @BindView(R.id.user_header_img)
    CircleImageView mUserHeaderImg;
    @BindView(R.id.ll_more_function)
    LinearLayout mLlMoreFunction;
    @BindView(R.id.tv_home_sliding_xtxx)
    TextView mTvHomeSlidingXtxx;
    @BindView(R.id.tv_home_sliding_kcb)
    TextView mTvHomeSlidingKcb;
    @BindView(R.id.tv_home_sliding_yzcp)
    TextView mTvHomeSlidingYzcp;
    @BindView(R.id.tv_home_sliding_hznc)
    TextView mTvHomeSlidingHznc;
    @BindView(R.id.tv_home_sliding_sz)
    TextView mTvHomeSlidingSz;
    @BindView(R.id.tv_home_sliding_hyfw)
    TextView mTvHomeSlidingHyfw;
    @BindView(R.id.btn_top)
    TextView mBtnTop;
    @BindView(R.id.btn_left_top)
    TextView mBtnLeftTop;
    @BindView(R.id.btn_left_bottom)
    TextView mBtnLeftBottom;
    @BindView(R.id.btn_bottom)
    TextView mBtnBottom;
    @BindView(R.id.btn_right_top)
    TextView mBtnRightTop;
    @BindView(R.id.btn_right_bottom)
    TextView mBtnRightBottom;
    @BindView(R.id.tv_stu_class_msg)
    TextView mTvStuClassMsg;
    @BindView(R.id.tv_welcome_str)
    TextView mTvWelcomeStr;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_school_name_str)
    TextView mTvSchoolNameStr;
    @BindView(R.id.tv_home_sliding_tc)
    TextView mTvHomeSlidingTc;
    @BindView(R.id.stu_header_change_bottom)
    ImageView mStuHeaderChangeBottom;
    @BindView(R.id.rl_function_content)
    RelativeLayout mRlFunctionContent;
    @BindView(R.id.ll_title_content)
    LinearLayout mLlTitleContent;
    @BindView(R.id.ll_parent_content)
    LinearLayout mLlParentContent;
    @BindView(R.id.tv_home_sliding_jkda)
    TextView mTvHomeSlidingJkda;
    @BindView(R.id.tv_home_sliding_sign_desc)
    TextView mTvHomeSlidingSignDesc;

    /**
     * Snapshot of App.userModel, re-read at the start of each initUiInfo call, so it is never
     * older than the last render.
     */
    private UserInfoJson mUserInfo;

    private String TAG = NewHomeActivity.class.getSimpleName();
    /**
     * Shared by the three download callbacks, always inside runOnUiThread. It is null whenever no
     * dialog is showing, so the next showDownloadUi builds a fresh one.
     */
    private ProgressDialog mProgressDialog;

    private BroadcastReceiver netReceiver;

    @Override
    public int getLayout() {
        return R.layout.activity_new_home;
    }

    @Override
    public void setPresenter() {
        presenter = new NewHomePresenter(this);
    }

    @Override
    public void initView() {
        // Overwritten again in initUiInfo, which onResume calls right after this setup.
        mUserInfo = App.userModel;
        /*推送跳转相关*/
        String jumpToActivity = getIntent().getStringExtra(BaseContents.EXTRA_JUMP_TO_ACTIVITY);
        // The update check runs only when there is no jump target or the target is unrecognised. A
        // push that opens homework or scores skips it for this launch.
        if (TextUtils.isEmpty(jumpToActivity)) {
            presenter.YybCheckForUpdate();
        } else {
            if (BaseContents.JUMP_TO_HOMEWORK.equals(jumpToActivity)) {
                startOtherActivity(HomeworkListActivity.class, false);
            } else if (BaseContents.JUMP_TO_HOMEWORK_SCORE.equals(jumpToActivity)) {
                startOtherActivity(ScoreListActivity.class, false);
            } else {
                presenter.YybCheckForUpdate();
            }
        }
        // Requested on every launch, whatever branch ran above.
        presenter.getFileServerServiceUrl();
    }

    @Override
    public void initUiInfo() {
        mUserInfo = App.userModel;
        // Without a user model nothing below can be rendered, so control goes to login and stops
        // before any dereference.
        if (mUserInfo == null) {
            gotoLoginActivity();
            return;
        }
        // One processed URL feeds both the main avatar and the drawer avatar, and both fall back
        // to the same default image.
        String headerUrl = UrlUtils.dealHeaderUrl(mUserInfo.getHeadUrl());

        Glide.with(this)
                .load(headerUrl)
                .error(R.drawable.avater)
                .into(mUserHeaderImg);

        Glide.with(this)
                .load(headerUrl)
                .error(R.drawable.avater)
                .into(mIvHomeSlidingHeader);

        // Needs a list that reaches the shared index, e.g. index 1 with 2 children. If not, the
        // whole child section, arrows included, keeps whatever it showed before.
        if (mUserInfo.getStudents() != null && mUserInfo.getStudents().size() > BaseContents.childIndex) {
            // The switch arrows appear only for more than one child, matching changeStudent, which
            // does nothing for one.
            if (mUserInfo.getStudents().size() > 1) {
                mStuHeaderChangeLeft.setVisibility(View.VISIBLE);
                mStuHeaderChangeBottom.setVisibility(View.VISIBLE);
            } else {
                mStuHeaderChangeLeft.setVisibility(View.INVISIBLE);
                mStuHeaderChangeBottom.setVisibility(View.GONE);
            }
            StudentPojo mCurrentStudent = mUserInfo.getStudents().get(BaseContents.childIndex);

            String stuHeaderUrl = UrlUtils.dealHeaderUrl(mCurrentStudent.getStuImg());
            Glide.with(this)
                    .load(stuHeaderUrl)
                    .error(R.drawable.new_home_stu_man_header)
                    .into(mStuHeaderImg);
            String stuName = mCurrentStudent.getStuName();
            mTvStuName.setText(TextUtils.isEmpty(stuName) ? "未知" : stuName);

            // With no child name the greeting uses the parent's real name instead of the child's.
            if (TextUtils.isEmpty(stuName)) {
                mTvWelcomeStr.setText("欢迎" + mUserInfo.getRealName() + "登录");
            } else {
                mTvWelcomeStr.setText("欢迎" + stuName + "的家长登录");
            }

            String schoolName = mCurrentStudent.getSchoolName();
            // The school falls back from the child record to the user-level school, which may
            // itself be empty.
            if (TextUtils.isEmpty(schoolName)) {
                schoolName = mUserInfo.getSchool();
            }
            mTvSchoolNameStr.setText(schoolName);

            String stuClassName = mCurrentStudent.getClassName();
            String stuTeacherName = mCurrentStudent.getTeaName();
            if (TextUtils.isEmpty(stuClassName)) {
                stuClassName = "暂无";
            }
            if (TextUtils.isEmpty(stuTeacherName)) {
                stuTeacherName = "暂无";
            }
            mTvStuClassMsg.setText("就读于：" + stuClassName + " | 班主任：" + stuTeacherName);
        }

        // Drawer profile text is set even when the child section above was skipped.
        mTvHomeSlidingUserName.setText(mUserInfo.getRealName());
        mTvHomeSlidingSubject.setText("学生家长");
        String signDesc = mUserInfo.getSign();
        mTvHomeSlidingSign.setText(TextUtils.isEmpty(signDesc) ?"暂无签名" : signDesc);

    }

    @OnClick({R.id.iv_slide_switch, R.id.ll_change_student, R.id.ll_more_function, R.id.btn_top, R.id.btn_left_top, R.id.btn_left_bottom, R.id.btn_right_top,R.id.btn_bottom,R.id.btn_right_bottom})
    public void onHomeViewClick(View view) {
        switch (view.getId()) {
            /*滑动滑动菜单*/
            case R.id.iv_slide_switch:
                // Tapping the switch while the drawer is open does nothing; closing is left to
                // back or a menu item.
                if (!mActivityNewHome.isDrawerOpen(Gravity.START)) {
                    mActivityNewHome.openDrawer(Gravity.START);
                }
                break;
            /*切换学生*/
            case R.id.ll_change_student:
                // Same entry point the view interface exposes, so a tap and a presenter call
                // behave alike.
                changeStudent();
                break;
            /*软件使用手册*/
            case R.id.ll_more_function:
                Logger.i(TAG,"跳转到使用手册");
                startOtherActivity(IntroduceHelpActivity.class, false);
                break;

            /*作业一览*/
            case R.id.btn_top:
                Logger.i(TAG,"跳转到作业一览");
                startOtherActivity(HomeworkListActivity.class, false);
                break;
            /*作业成绩*/
            case R.id.btn_left_top:
                Logger.i(TAG,"跳转到作业成绩");
                startOtherActivity(ScoreListActivity.class, false);
                break;
            /*错题*/
            case R.id.btn_left_bottom:
                Logger.i(TAG,"跳转到错题本");
                startOtherActivity(WrongQuestionBookActivity.class, false);
                break;
            //周清
            case R.id.btn_bottom:
                Logger.i(TAG,"跳转到周清、月清");
                startOtherActivity(PeriodHomeworkActivity.class, false);
                break;

            /*考试成绩*/
            case R.id.btn_right_top:
                Logger.i(TAG,"跳转到考试成绩");
                startOtherActivity(ExamScoreActivity.class, false);
                break;
            /*微课*/
            case R.id.btn_right_bottom:
                Logger.i(TAG,"跳转到微课");
                startOtherActivity(MicroVideoActivity.class, false);
                break;
        }
    }

    /**
     * Cases that open a screen close the drawer afterwards, so it is shut when the user comes
     * back. Logout leaves the drawer as it is.
     */
    @OnClick({R.id.iv_home_sliding_header, R.id.tv_home_sliding_xtxx, R.id.tv_home_sliding_kcb, R.id.tv_home_sliding_yzcp,
            R.id.tv_home_sliding_jkda, R.id.tv_home_sliding_hznc, R.id.tv_home_sliding_sz, R.id.tv_home_sliding_hyfw,
            R.id.tv_home_sliding_tc, R.id.tv_home_sliding_jl})
    public void onSlidingMenuClick(View view) {
        switch (view.getId()) {
            /*课程表*/
            case R.id.tv_home_sliding_kcb:
                startOtherActivity(CurriculumScheduleActivity.class, false);
                mActivityNewHome.closeDrawer(Gravity.START);
                break;
            /*远知查拍*/
            case R.id.tv_home_sliding_yzcp:
                startOtherActivity(NotificationActivity.class, false);
                mActivityNewHome.closeDrawer(Gravity.START);
                break;

            case R.id.tv_home_sliding_jl:
                startOtherActivity(ContractActivity.class, false);
                mActivityNewHome.closeDrawer(Gravity.START);
                break;

            /*环州呢称*/
            case R.id.tv_home_sliding_hznc:
                startOtherActivity(ChangeParentInfoActivity.class, false);
                mActivityNewHome.closeDrawer(Gravity.START);
                break;
            /*设置*/
            case R.id.tv_home_sliding_sz:
                startOtherActivity(SettingActivity.class, false);
                mActivityNewHome.closeDrawer(Gravity.START);
                break;
            /*会员服务*/
            case R.id.tv_home_sliding_hyfw:
                startOtherActivity(MemberActivity.class, false);
                mActivityNewHome.closeDrawer(Gravity.START);
                break;
            /*退出*/
            case R.id.tv_home_sliding_tc:
                // Logout is delegated to the presenter and the drawer stays open.
                loginOut();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-rendering on every resume shows any change to App.userModel or the child index made
        // while another screen was in front.
        initUiInfo();

        // 初始化个推sdk
        PushManager.getInstance().initialize(this.getApplicationContext(), GeTuiLocalService.class); // 个推

        // 注册第三方推送 接口
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);
    }

    @Override
    protected void onDestroy() {
        // The presenter is notified before the base class runs its own teardown.
        presenter.relaceYybUpdate();
        super.onDestroy();
        // childIndex is static and outlives this activity, so it is reset here and the next home
        // screen starts on the first child.
        BaseContents.childIndex = 0;
        App.cleanNetWork();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only a second press leaves the activity.
        if (mActivityNewHome.isDrawerOpen(Gravity.START)) {
            mActivityNewHome.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void gotoLoginActivity() {
        startOtherActivity(StuLoginActivity.class, true);
    }

    @Override
    public void loginOut() {
        presenter.logOut();
    }

    @Override
    public void changeStudent() {
        // Reads App.userModel directly rather than mUserInfo. Switching needs at least two
        // children.
        List<StudentPojo> students = App.userModel.getStudents();
        if (students != null && students.size() > 1) {
            // Wraps around: with 3 children the index goes 0 → 1 → 2 → 3, and 3 equals the size,
            // so it resets to 0.
            BaseContents.childIndex++;
            if (BaseContents.childIndex == students.size()) {
                BaseContents.childIndex = 0;
            }
            // Render first with the new index, then persist the same child to the provider.
            initUiInfo();

            // The same index that was just rendered is passed, so the provider and the screen
            // describe one child.
            insertOrUpdateSafeInfo(BaseContents.childIndex);
        }
    }

    /**
     * 向 SafeDesktopProvider 插入或更新当前学生信息
     */
    private void insertOrUpdateSafeInfo(int index) {
        List<StudentPojo> students = App.userModel.getStudents();
        StudentPojo currentStudent = null;
        // Out-of-range or missing lists leave currentStudent null, and then nothing is written.
        if (students != null && students.size() > index) {
            currentStudent = students.get(index);
        }
        if (currentStudent != null) {
            ContentResolver contentResolver = getContentResolver();

            // The content URI is built by plain string concatenation of the provider's scheme,
            // authority and path parts.
            Uri uri = Uri.parse(SafeDesktopProvider.getSCHEME() + SafeDesktopProvider.getAUTHORITY() + SafeDesktopProvider.getPATH());
            // Queried with no projection or filter only to learn whether a row already exists; the
            // cursor may be null.
            Cursor cursor = contentResolver.query(uri, null, null, null, null);

            ContentValues values = new ContentValues();

            String schoolId = currentStudent.getSchoolId();
            // TextUtils.isEmpty is true for null as well, so this and the matching checks below
            // ensure every column gets a non-null string.
            if (TextUtils.isEmpty(schoolId)) {
                schoolId = "";
            }
            values.put("school_id", schoolId);

            String schoolName = currentStudent.getSchoolName();
            if (TextUtils.isEmpty(schoolName)) {
                schoolName = "";
            }
            values.put("school_name", schoolName);

            String schoolIcon = currentStudent.getSchoolIcon();
            if (TextUtils.isEmpty(schoolIcon)) {
                schoolIcon = "";
            }
            values.put("school_icon_url", schoolIcon);

            String studentName = currentStudent.getStuName();
            if (TextUtils.isEmpty(studentName)) {
                studentName = "";
            }
            values.put("student_name", studentName);

            String studentId = currentStudent.getStuNum();
            if (TextUtils.isEmpty(studentId)) {
                studentId = "";
            }
            values.put("student_id", studentId);

            // The server URL comes from BaseContents first, then the "base_url" preference, and
            // finally an empty string.
            String baseUrl = BaseContents.getBaseUrl();
            if (TextUtils.isEmpty(baseUrl)) {
                SharedPreferencesUtil spUtil = new SharedPreferencesUtil(this);
                baseUrl = spUtil.getStringValue("base_url", "");
            }
            if (TextUtils.isEmpty(baseUrl)) {
                baseUrl = "";
            }
            values.put("server_url", baseUrl);
            String securityCode = currentStudent.getSecurityCode();
            if (TextUtils.isEmpty(securityCode)) {
                securityCode = "";
            }
            values.put("security_key", securityCode);

            // With no cursor or no rows a new row is inserted. Otherwise the first row is updated
            // in place, so repeated switches keep rewriting that one row.
            if (cursor == null || cursor.getCount() == 0) {
                contentResolver.insert(uri, values);
            } else if (cursor.moveToFirst()) {
                // Column 0 of the unprojected query is taken as the row id for the update's where
                // clause.
                String id = cursor.getString(0);
                int affectCount = contentResolver.update(uri, values, "_id = " + id, null);
                Logger.i(TAG, "safeInfo update count : " + affectCount);
            }
            // Closed on every path where the query returned a cursor, including the insert path.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void showDownloadUi() {
        // The download callbacks post their dialog work to the UI thread, whichever thread calls
        // them.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Repeated calls while a dialog exists are ignored, so a download shows only one
                // dialog.
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(NewHomeActivity.this);
                    // Together with the max of 100 below, the bar's progress values are read as
                    // percents.
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mProgressDialog.setTitle("准备下载");
                    mProgressDialog.setCanceledOnTouchOutside(false);
                    // With both cancel options off, the dialog goes away only when the progress or
                    // state callbacks dismiss it.
                    mProgressDialog.setCancelable(false);

                    mProgressDialog.setMax(100);
                    mProgressDialog.show();
                }
            }
        });
    }

    @Override
    public void updateDownloadProgress(final long current, final long total) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Progress at or below the total updates the bar. Anything past the total is
                // treated as finished.
                if (current <= total) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.setTitle("下载中");
                        // Multiplying by 1.0 first keeps the math in double. E.g. current 512,
                        // total 2048 gives 51200 / 2048 = 25.0, and the bar shows 25.
                        float p = (float) (1.0 * current * 100 / total);
                        mProgressDialog.setProgress((int) p);
                        Logger.i(TAG, "setProgress：" + (int) p);
                    }
                } else {
                    // A finished download fills the bar, dismisses it and clears the field so a
                    // later download can build a new dialog.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.setProgress(100);
                        mProgressDialog.dismiss();
                        mProgressDialog = null;
                    }
                }
            }
        });
    }

    @Override
    public void onDownloadStatechanged(final int state, final int code, final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    // State 100 closes the dialog the same way an over-total progress call does.
                    if (100 == state) {
                        mProgressDialog.setProgress(100);
                        mProgressDialog.dismiss();
                        mProgressDialog = null;
                    }
                }
            }
        });
        // The no-arg Handler binds to the calling thread's Looper, so this callback must arrive on
        // a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // One second after state 100 with code 0, the activity finishes. Other codes leave
                // it open.
                if (100 == state) {
                    if (0 == code) {
                        finish();
                    }
                }
            }
        }, 1000);
    }
}
