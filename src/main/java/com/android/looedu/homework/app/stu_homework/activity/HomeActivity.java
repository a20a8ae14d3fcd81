/*
 * Home screen in the menu layout. It fills the header and drawer from the logged-in user and the
 * student at BaseContents.childIndex, and sends menu and drawer taps to other screens. initView
 * runs initUiInfo, which goes to login when there is no user. Tapping the child's name moves
 * childIndex to the next student and fills the header again. Logging out goes through
 * NewHomePresenter; the download callbacks stay empty.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.model.StudentPojo;
import com.android.looedu.homework.app.stu_homework.model.UserInfoJson;
import com.android.looedu.homework.app.stu_homework.presenter.NewHomePresenter;
import com.android.looedu.homework.app.stu_homework.view.NewHomeViewInterface;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.base.BaseActivity;
import com.android.looedu.homework_lib.widget.CircleImageView;

import java.util.List;

/**
 * 首页 (menu layout): the user and the current student, the menu, and the drawer. Its items open
 * what NewHomeActivity opens for the same items; an item with no screen does nothing. It does not
 * check for updates, so the download callbacks of NewHomeViewInterface never come.
 */
public class HomeActivity extends BaseActivity<NewHomePresenter> implements NewHomeViewInterface {

    @BindView(R.id.iv_home_header)
    CircleImageView mIvHomeHeader;
    @BindView(R.id.tv_home_welcome)
    TextView mTvHomeWelcome;
    @BindView(R.id.tv_home_child_name)
    TextView mTvHomeChildName;
    @BindView(R.id.tv_home_school_name)
    TextView mTvHomeSchoolName;
    @BindView(R.id.tv_home_class_name)
    TextView mTvHomeClassName;
    @BindView(R.id.iv_home_tongzhi_new)
    ImageView mIvHomeTongzhiNew;
    @BindView(R.id.tv_home_tongzhi)
    TextView mTvHomeTongzhi;
    @BindView(R.id.iv_home_zixun_new)
    ImageView mIvHomeZixunNew;
    @BindView(R.id.tv_home_zixun)
    TextView mTvHomeZixun;
    @BindView(R.id.iv_home_zuoye_new)
    ImageView mIvHomeZuoyeNew;
    @BindView(R.id.tv_home_zuoye)
    TextView mTvHomeZuoye;
    @BindView(R.id.iv_home_chengji_new)
    ImageView mIvHomeChengjiNew;
    @BindView(R.id.tv_home_chengji)
    TextView mTvHomeChengji;
    @BindView(R.id.iv_home_jiaoliu_new)
    ImageView mIvHomeJiaoliuNew;
    @BindView(R.id.tv_home_jiaoliu)
    TextView mTvHomeJiaoliu;
    @BindView(R.id.iv_home_tongxunlu_new)
    ImageView mIvHomeTongxunluNew;
    @BindView(R.id.tv_home_renwu)
    TextView mTvHomeRenwu;
    /**
     * The root DrawerLayout; the header picture opens its drawer.
     */
    @BindView(R.id.activity_home)
    DrawerLayout mActivityHome;
    @BindView(R.id.iv_home_xuexi_new)
    ImageView mIvHomeXuexiNew;
    @BindView(R.id.tv_home_xuexi)
    TextView mTvHomeXuexi;
    @BindView(R.id.iv_home_renwu_new)
    ImageView mIvHomeRenwuNew;
    @BindView(R.id.tv_home_other)
    TextView mTvHomeOther;
    @BindView(R.id.iv_home_sliding_header)
    CircleImageView mIvHomeSlidingHeader;
    @BindView(R.id.tv_home_sliding_user_name)
    TextView mTvHomeSlidingUserName;
    @BindView(R.id.tv_home_sliding_subject)
    TextView mTvHomeSlidingSubject;
    @BindView(R.id.tv_home_sliding_sign)
    TextView mTvHomeSlidingSign;
    @BindView(R.id.tv_home_sliding_xtxx)
    TextView mTvHomeSlidingXtxx;
    @BindView(R.id.tv_home_sliding_kcb)
    TextView mTvHomeSlidingKcb;
    @BindView(R.id.tv_home_sliding_yzcp)
    TextView mTvHomeSlidingYzcp;
    @BindView(R.id.tv_home_sliding_jkda)
    TextView mTvHomeSlidingJkda;
    @BindView(R.id.tv_home_sliding_hznc)
    TextView mTvHomeSlidingHznc;
    @BindView(R.id.tv_home_sliding_sz)
    TextView mTvHomeSlidingSz;
    @BindView(R.id.tv_home_sliding_tc)
    TextView mTvHomeSlidingTc;
    /** 欢迎语, with the user's name */
    @BindString(R.string.home_welcome_str)
    String welcomeStr;

    @Override
    public int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    public void setPresenter() {
        // Created here so that loginOut has a presenter to hand the logout to.
        presenter = new NewHomePresenter(this);
    }

    @Override
    public void initView() {
        initUiInfo();
    }

    @Override
    public void initUiInfo() {
        // Read fresh on every call, so after changeStudent the header shows the newly chosen
        // student.
        UserInfoJson user = App.userModel;
        // No login yet: go to the login screen and fill nothing, since every line below reads the
        // user.
        if (user == null) {
            gotoLoginActivity();
            return;
        }
        // welcomeStr is used as a format, with the real name as its only argument.
        mTvHomeWelcome.setText(String.format(welcomeStr, user.getRealName()));
        mTvHomeSlidingUserName.setText(user.getRealName());
        // The drawer subtitle is always this fixed text, whatever the user.
        mTvHomeSlidingSubject.setText("学生家长");
        // An empty or missing sign falls back to a fixed placeholder text.
        mTvHomeSlidingSign.setText(TextUtils.isEmpty(user.getSign()) ? "暂无签名" : user.getSign());
        List<StudentPojo> students = user.getStudents();
        // Uses the same bounds test as App.getCurrentStudent. When it fails, the child, school and
        // class texts keep what they showed before.
        if (students != null && students.size() > BaseContents.childIndex) {
            StudentPojo student = students.get(BaseContents.childIndex);
            mTvHomeChildName.setText(student.getStuName());
            mTvHomeSchoolName.setText(student.getSchoolName());
            mTvHomeClassName.setText(student.getClassName());
        }
    }

    /**
     * Only some of these ids have a case below. Taps on tv_home_zixun, tv_home_jiaoliu,
     * tv_home_renwu, tv_home_xuexi, tv_home_other and activity_home match no case and do nothing.
     */
    @OnClick({R.id.iv_home_header, R.id.tv_home_child_name, R.id.tv_home_tongzhi, R.id.tv_home_zixun, R.id.tv_home_zuoye,
            R.id.tv_home_chengji, R.id.tv_home_jiaoliu, R.id.tv_home_renwu, R.id.activity_home, R.id.tv_home_xuexi,
            R.id.tv_home_other})
    public void onHomeMenuClick(View view) {
        switch (view.getId()) {
            case R.id.iv_home_header:
                // The header picture opens the drawer from the start edge, which is the left in
                // left-to-right layouts.
                mActivityHome.openDrawer(Gravity.START);
                break;
            case R.id.tv_home_child_name:
                // Tapping the child's name moves to the next student, but only if there is more
                // than one.
                changeStudent();
                break;
            case R.id.tv_home_tongzhi:
                startOtherActivity(NotificationActivity.class, false);
                break;
            case R.id.tv_home_zuoye:
                startOtherActivity(HomeworkListActivity.class, false);
                break;
            case R.id.tv_home_chengji:
                startOtherActivity(ScoreListActivity.class, false);
                break;
        }
    }

    /**
     * Drawer items: only kcb, yzcp, hznc, sz and tc have a case. The sliding header, xtxx and jkda
     * do nothing.
     */
    @OnClick({R.id.iv_home_sliding_header, R.id.tv_home_sliding_xtxx, R.id.tv_home_sliding_kcb, R.id.tv_home_sliding_yzcp,
            R.id.tv_home_sliding_jkda, R.id.tv_home_sliding_hznc, R.id.tv_home_sliding_sz, R.id.tv_home_sliding_tc})
    public void onSlidingMenuClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home_sliding_kcb:
                startOtherActivity(CurriculumScheduleActivity.class, false);
                break;
            case R.id.tv_home_sliding_yzcp:
                // tv_home_sliding_yzcp opens the same notification screen as the home tongzhi
                // item.
                startOtherActivity(NotificationActivity.class, false);
                break;
            case R.id.tv_home_sliding_hznc:
                startOtherActivity(ChangeParentInfoActivity.class, false);
                break;
            case R.id.tv_home_sliding_sz:
                startOtherActivity(SettingActivity.class, false);
                break;
            case R.id.tv_home_sliding_tc:
                // Logout goes through loginOut, which hands it to the presenter.
                loginOut();
                break;
        }
    }

    @Override
    public void gotoLoginActivity() {
        // Unlike every menu and drawer jump, which passes false, this one passes true to
        // startOtherActivity.
        startOtherActivity(StuLoginActivity.class, true);
    }

    @Override
    public void loginOut() {
        presenter.logOut();
    }

    @Override
    public void changeStudent() {
        // Needs App.userModel to be set, since it is read here with no null check.
        List<StudentPojo> students = App.userModel.getStudents();
        // With zero or one student, the index stays the same and nothing is redrawn.
        if (students != null && students.size() > 1) {
            // Wraps around: with three students and childIndex 2, (2 + 1) % 3 gives 0, back to the
            // first.
            BaseContents.childIndex = (BaseContents.childIndex + 1) % students.size();
            // Redraws the header and drawer for the new student. BaseContents.childIndex is
            // shared, so App.getCurrentStudent now returns this student as well.
            initUiInfo();
        }
    }

    @Override
    public void showDownloadUi() {
    }

    @Override
    public void updateDownloadProgress(long current, long total) {
    }

    @Override
    public void onDownloadStatechanged(int state, int code, String msg) {
    }
}
