/*
 * Binds the home screen's views to fields of a NewHomeActivity, wires up their clicks, and undoes
 * both on unbind. The constructor looks up each view by resource id under the given root, casts it
 * to its declared type and stores it on the target. Clickable views also get a debouncing listener
 * that forwards to either onHomeViewClick or onSlidingMenuClick, and those views are kept in this
 * object's own fields. unbind must follow the constructor and may run only once: it nulls the
 * target's fields, detaches every stored listener and then drops the target.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework_lib.widget.CircleImageView;

/**
 * Generic over T so a subclass of NewHomeActivity can reuse these bindings; it only touches fields
 * and the two click handlers that NewHomeActivity declares.
 */
public class NewHomeActivity_ViewBinding<T extends NewHomeActivity> implements Unbinder {
  /**
   * Held from construction until unbind and null afterwards, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Views in these fields are kept only because they received a click listener; unbind needs them
   * to detach it, since by then the target's own field for each view has already been cleared.
   */
  private View mIvSlideSwitchView;

  private View mBtnTopView;

  private View mBtnLeftTopView;

  private View mBtnLeftBottomView;

  private View mBtnBottomView;

  private View mBtnRightTopView;

  private View mBtnRightBottomView;

  private View mLlMoreFunctionView;

  private View mIvHomeSlidingHeaderView;

  private View mTvHomeSlidingXtxxView;

  private View mTvHomeSlidingKcbView;

  private View mTvHomeSlidingYzcpView;

  private View mTvHomeSlidingJkdaView;

  private View mTvHomeSlidingHzncView;

  private View mTvHomeSlidingSzView;

  private View mTvHomeSlidingHyfwView;

  private View mTvHomeSlidingTcView;

  private View mLlChangeStudentView;

  /**
   * The only listener view with no matching field on the target, so this reference is the sole way
   * unbind can reach it.
   */
  private View mTvHomeSlidingJlView;

  /**
   * Must run on the UI thread, with source as a root that contains every id below. A missing id
   * makes findRequiredView throw an IllegalStateException whose message includes the quoted
   * description. A view of the wrong class makes castView throw, so layout element types and field
   * types must stay in step.
   */
  @UiThread
  public NewHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One local is reused for every clickable view: it is fetched untyped first so the same
    // instance can be cast into the target field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_slide_switch, "field 'mIvSlideSwitch' and method 'onHomeViewClick'");
    target.mIvSlideSwitch = Utils.castView(view, R.id.iv_slide_switch, "field 'mIvSlideSwitch'", ImageView.class);
    mIvSlideSwitchView = view;
    // The debouncing listener drops a click that arrives before the main thread has finished
    // handling the previous one, so a fast double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself so the shared handler can tell the views apart by their
        // id.
        target.onHomeViewClick(p0);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener, so unbind only
    // has to null them on the target.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mStuHeaderImg = Utils.findRequiredViewAsType(source, R.id.stu_header_img, "field 'mStuHeaderImg'", CircleImageView.class);
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'mTvStuName'", TextView.class);
    target.mUserHeaderImg = Utils.findRequiredViewAsType(source, R.id.user_header_img, "field 'mUserHeaderImg'", CircleImageView.class);
    target.mTvWelcomeStr = Utils.findRequiredViewAsType(source, R.id.tv_welcome_str, "field 'mTvWelcomeStr'", TextView.class);
    target.mTvSchoolNameStr = Utils.findRequiredViewAsType(source, R.id.tv_school_name_str, "field 'mTvSchoolNameStr'", TextView.class);
    target.mTvStuClassMsg = Utils.findRequiredViewAsType(source, R.id.tv_stu_class_msg, "field 'mTvStuClassMsg'", TextView.class);
    target.mLlParentContent = Utils.findRequiredViewAsType(source, R.id.ll_parent_content, "field 'mLlParentContent'", LinearLayout.class);
    // The six direction buttons, the more-function row and the change-student row all route to
    // this same onHomeViewClick handler.
    view = Utils.findRequiredView(source, R.id.btn_top, "field 'mBtnTop' and method 'onHomeViewClick'");
    target.mBtnTop = Utils.castView(view, R.id.btn_top, "field 'mBtnTop'", TextView.class);
    mBtnTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left_top, "field 'mBtnLeftTop' and method 'onHomeViewClick'");
    target.mBtnLeftTop = Utils.castView(view, R.id.btn_left_top, "field 'mBtnLeftTop'", TextView.class);
    mBtnLeftTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left_bottom, "field 'mBtnLeftBottom' and method 'onHomeViewClick'");
    target.mBtnLeftBottom = Utils.castView(view, R.id.btn_left_bottom, "field 'mBtnLeftBottom'", TextView.class);
    mBtnLeftBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'mBtnBottom' and method 'onHomeViewClick'");
    target.mBtnBottom = Utils.castView(view, R.id.btn_bottom, "field 'mBtnBottom'", TextView.class);
    mBtnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right_top, "field 'mBtnRightTop' and method 'onHomeViewClick'");
    target.mBtnRightTop = Utils.castView(view, R.id.btn_right_top, "field 'mBtnRightTop'", TextView.class);
    mBtnRightTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right_bottom, "field 'mBtnRightBottom' and method 'onHomeViewClick'");
    target.mBtnRightBottom = Utils.castView(view, R.id.btn_right_bottom, "field 'mBtnRightBottom'", TextView.class);
    mBtnRightBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeViewClick(p0);
      }
    });
    // This row is a LinearLayout rather than a TextView, so the shared handler receives views of
    // mixed classes and should only rely on their id.
    view = Utils.findRequiredView(source, R.id.ll_more_function, "field 'mLlMoreFunction' and method 'onHomeViewClick'");
    target.mLlMoreFunction = Utils.castView(view, R.id.ll_more_function, "field 'mLlMoreFunction'", LinearLayout.class);
    mLlMoreFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeViewClick(p0);
      }
    });
    // From here the drawer's header image and menu items use onSlidingMenuClick instead, which
    // keeps drawer actions apart from the main screen's handler.
    view = Utils.findRequiredView(source, R.id.iv_home_sliding_header, "field 'mIvHomeSlidingHeader' and method 'onSlidingMenuClick'");
    // Typed as CircleImageView from the project's widget library, so the layout element must be
    // that class or a subclass of it.
    target.mIvHomeSlidingHeader = Utils.castView(view, R.id.iv_home_sliding_header, "field 'mIvHomeSlidingHeader'", CircleImageView.class);
    mIvHomeSlidingHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlidingMenuClick(p0);
      }
    });
    // The drawer's user name, subject and sign labels are bound for display only and get no click
    // wiring.
    target.mTvHomeSlidingUserName = Utils.findRequiredViewAsType(source, R.id.tv_home_sliding_user_name, "field 'mTvHomeSlidingUserName'", TextView.class);
    target.mTvHomeSlidingSubject = Utils.findRequiredViewAsType(source, R.id.tv_home_sliding_subject, "field 'mTvHomeSlidingSubject'", TextView.class);
    target.mTvHomeSlidingSignDesc = Utils.findRequiredViewAsType(source, R.id.tv_home_sliding_sign_desc, "field 'mTvHomeSlidingSignDesc'", TextView.class);
    target.mTvHomeSlidingSign = Utils.findRequiredViewAsType(source, R.id.tv_home_sliding_sign, "field 'mTvHomeSlidingSign'", TextView.class);
    // Each menu item keeps its own id and all of them reach onSlidingMenuClick, which has to
    // switch on that id to decide what to do.
    view = Utils.findRequiredView(source, R.id.tv_home_sliding_xtxx, "field 'mTvHomeSlidingXtxx' and method 'onSlidingMenuClick'");
    target.mTvHomeSlidingXtxx = Utils.castView(view, R.id.tv_home_sliding_xtxx, "field 'mTvHomeSlidingXtxx'", TextView.class);
    mTvHomeSlidingXtxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlidingMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_sliding_kcb, "field 'mTvHomeSlidingKcb' and method 'onSlidingMenuClick'");
    target.mTvHomeSlidingKcb = Utils.castView(view, R.id.tv_home_sliding_kcb, "field 'mTvHomeSlidingKcb'", TextView.class);
    mTvHomeSlidingKcbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlidingMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_sliding_yzcp, "field 'mTvHomeSlidingYzcp' and method 'onSlidingMenuClick'");
    target.mTvHomeSlidingYzcp = Utils.castView(view, R.id.tv_home_sliding_yzcp, "field 'mTvHomeSlidingYzcp'", TextView.class);
    mTvHomeSlidingYzcpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlidingMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_sliding_jkda, "field 'mTvHomeSlidingJkda' and method 'onSlidingMenuClick'");
    target.mTvHomeSlidingJkda = Utils.castView(view, R.id.tv_home_sliding_jkda, "field 'mTvHomeSlidingJkda'", TextView.class);
    mTvHomeSlidingJkdaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlidingMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_sliding_hznc, "field 'mTvHomeSlidingHznc' and method 'onSlidingMenuClick'");
    target.mTvHomeSlidingHznc = Utils.castView(view, R.id.tv_home_sliding_hznc, "field 'mTvHomeSlidingHznc'", TextView.class);
    mTvHomeSlidingHzncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlidingMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_sliding_sz, "field 'mTvHomeSlidingSz' and method 'onSlidingMenuClick'");
    target.mTvHomeSlidingSz = Utils.castView(view, R.id.tv_home_sliding_sz, "field 'mTvHomeSlidingSz'", TextView.class);
    mTvHomeSlidingSzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlidingMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_sliding_hyfw, "field 'mTvHomeSlidingHyfw' and method 'onSlidingMenuClick'");
    target.mTvHomeSlidingHyfw = Utils.castView(view, R.id.tv_home_sliding_hyfw, "field 'mTvHomeSlidingHyfw'", TextView.class);
    mTvHomeSlidingHyfwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlidingMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_sliding_tc, "field 'mTvHomeSlidingTc' and method 'onSlidingMenuClick'");
    target.mTvHomeSlidingTc = Utils.castView(view, R.id.tv_home_sliding_tc, "field 'mTvHomeSlidingTc'", TextView.class);
    mTvHomeSlidingTcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlidingMenuClick(p0);
      }
    });
    // Root of the layout, typed as the support library's DrawerLayout, so the screen's root
    // element must be one.
    target.mActivityNewHome = Utils.findRequiredViewAsType(source, R.id.activity_new_home, "field 'mActivityNewHome'", DrawerLayout.class);
    target.mStuHeaderChangeLeft = Utils.findRequiredViewAsType(source, R.id.stu_header_change_left, "field 'mStuHeaderChangeLeft'", ImageView.class);
    target.mStuHeaderChangeBottom = Utils.findRequiredViewAsType(source, R.id.stu_header_change_bottom, "field 'mStuHeaderChangeBottom'", ImageView.class);
    // Although it is bound after the drawer views, this row goes to the home handler, not the
    // sliding-menu one.
    view = Utils.findRequiredView(source, R.id.ll_change_student, "field 'mLlChangeStudent' and method 'onHomeViewClick'");
    target.mLlChangeStudent = Utils.castView(view, R.id.ll_change_student, "field 'mLlChangeStudent'", LinearLayout.class);
    mLlChangeStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeViewClick(p0);
      }
    });
    // Layout containers the activity can reach directly; neither gets any click wiring.
    target.mLlTitleContent = Utils.findRequiredViewAsType(source, R.id.ll_title_content, "field 'mLlTitleContent'", LinearLayout.class);
    target.mRlFunctionContent = Utils.findRequiredViewAsType(source, R.id.rl_function_content, "field 'mRlFunctionContent'", RelativeLayout.class);
    // Bound for its click only: the description names no field, and the target never receives a
    // reference to this view.
    view = Utils.findRequiredView(source, R.id.tv_home_sliding_jl, "method 'onSlidingMenuClick'");
    mTvHomeSlidingJlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlidingMenuClick(p0);
      }
    });
  }

  /**
   * Must be called exactly once; subclasses that override it are required by CallSuper to call
   * this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, instead of touching views that have already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set on the target, so the activity no longer holds these
    // views after unbinding.
    target.mIvSlideSwitch = null;
    target.mIvLogo = null;
    target.mStuHeaderImg = null;
    target.mTvStuName = null;
    target.mUserHeaderImg = null;
    target.mTvWelcomeStr = null;
    target.mTvSchoolNameStr = null;
    target.mTvStuClassMsg = null;
    target.mLlParentContent = null;
    target.mBtnTop = null;
    target.mBtnLeftTop = null;
    target.mBtnLeftBottom = null;
    target.mBtnBottom = null;
    target.mBtnRightTop = null;
    target.mBtnRightBottom = null;
    target.mLlMoreFunction = null;
    target.mIvHomeSlidingHeader = null;
    target.mTvHomeSlidingUserName = null;
    target.mTvHomeSlidingSubject = null;
    target.mTvHomeSlidingSignDesc = null;
    target.mTvHomeSlidingSign = null;
    target.mTvHomeSlidingXtxx = null;
    target.mTvHomeSlidingKcb = null;
    target.mTvHomeSlidingYzcp = null;
    target.mTvHomeSlidingJkda = null;
    target.mTvHomeSlidingHznc = null;
    target.mTvHomeSlidingSz = null;
    target.mTvHomeSlidingHyfw = null;
    target.mTvHomeSlidingTc = null;
    target.mActivityNewHome = null;
    target.mStuHeaderChangeLeft = null;
    target.mStuHeaderChangeBottom = null;
    target.mLlChangeStudent = null;
    target.mLlTitleContent = null;
    target.mRlFunctionContent = null;

    // Detaching listeners stops clicks that arrive after unbinding from calling handlers on the
    // activity, and removes the listeners' reference to the target.
    mIvSlideSwitchView.setOnClickListener(null);
    mIvSlideSwitchView = null;
    mBtnTopView.setOnClickListener(null);
    mBtnTopView = null;
    mBtnLeftTopView.setOnClickListener(null);
    mBtnLeftTopView = null;
    mBtnLeftBottomView.setOnClickListener(null);
    mBtnLeftBottomView = null;
    mBtnBottomView.setOnClickListener(null);
    mBtnBottomView = null;
    mBtnRightTopView.setOnClickListener(null);
    mBtnRightTopView = null;
    mBtnRightBottomView.setOnClickListener(null);
    mBtnRightBottomView = null;
    mLlMoreFunctionView.setOnClickListener(null);
    mLlMoreFunctionView = null;
    mIvHomeSlidingHeaderView.setOnClickListener(null);
    mIvHomeSlidingHeaderView = null;
    mTvHomeSlidingXtxxView.setOnClickListener(null);
    mTvHomeSlidingXtxxView = null;
    mTvHomeSlidingKcbView.setOnClickListener(null);
    mTvHomeSlidingKcbView = null;
    mTvHomeSlidingYzcpView.setOnClickListener(null);
    mTvHomeSlidingYzcpView = null;
    mTvHomeSlidingJkdaView.setOnClickListener(null);
    mTvHomeSlidingJkdaView = null;
    mTvHomeSlidingHzncView.setOnClickListener(null);
    mTvHomeSlidingHzncView = null;
    mTvHomeSlidingSzView.setOnClickListener(null);
    mTvHomeSlidingSzView = null;
    mTvHomeSlidingHyfwView.setOnClickListener(null);
    mTvHomeSlidingHyfwView = null;
    mTvHomeSlidingTcView.setOnClickListener(null);
    mTvHomeSlidingTcView = null;
    mLlChangeStudentView.setOnClickListener(null);
    mLlChangeStudentView = null;
    mTvHomeSlidingJlView.setOnClickListener(null);
    mTvHomeSlidingJlView = null;

    // Cleared last so the null check at the top catches any repeat call.
    this.target = null;
  }
}
