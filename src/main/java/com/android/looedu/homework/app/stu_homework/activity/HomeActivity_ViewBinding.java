/*
 * Connects HomeActivity to its layout with the Butter Knife library: it looks up every needed view
 * by resource id, stores it in the activity's fields and wires click handling, then undoes all of
 * this on request. The constructor runs first and fills two sets of references: the activity's own
 * view fields, and private copies of each clickable view kept here. Taps on the main screen's
 * entries and on the root drawer go to onHomeMenuClick, while taps in the sliding drawer panel go
 * to onSlidingMenuClick. unbind must come after the constructor and only once, and it clears the
 * activity's fields and every click listener.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework_lib.widget.CircleImageView;

/**
 * The type parameter lets a subclass of HomeActivity reuse these bindings, because every field and
 * callback is reached through T.
 */
public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {

  /**
   * Holds the bound activity until unbind sets it to null, and unbind uses that null to detect a
   * second call.
   */
  protected T target;

  /**
   * Builds every binding at once, so all of the listed ids must exist in the view tree under
   * source. Calling it off the main thread or with a partial layout breaks the lookups.
   */
  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view, because it only has to live long enough to be
    // cast, saved and given a listener.
    View view;
    // Throws if the id is not found under source; the quoted description names the field and
    // handler so the failure points to what is missing.
    view = Utils.findRequiredView(source, R.id.iv_home_header, "field 'mIvHomeHeader' and method 'onHomeMenuClick'");
    // Throws if the found view is not a CircleImageView, so a layout change to another widget type
    // fails here rather than later.
    target.mIvHomeHeader = Utils.castView(view, R.id.iv_home_header, "field 'mIvHomeHeader'", CircleImageView.class);
    // Kept in a private field because unbind clears the activity's field before it removes
    // listeners and still needs this reference to do so.
    mIvHomeHeaderView = view;
    // The debouncing listener lets only the first tap of a rapid burst through, so one quick
    // double tap does not start the handler twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous class captures target, which is why the constructor parameter is final.
        // The listener holds the activity until unbind removes it.
        target.onHomeMenuClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call, with no private copy, because
    // unbind has no listener to remove from them.
    target.mTvHomeWelcome = Utils.findRequiredViewAsType(source, R.id.tv_home_welcome, "field 'mTvHomeWelcome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_child_name, "field 'mTvHomeChildName' and method 'onHomeMenuClick'");
    target.mTvHomeChildName = Utils.castView(view, R.id.tv_home_child_name, "field 'mTvHomeChildName'", TextView.class);
    mTvHomeChildNameView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeMenuClick(p0);
      }
    });
    target.mTvHomeSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_home_school_name, "field 'mTvHomeSchoolName'", TextView.class);
    target.mTvHomeClassName = Utils.findRequiredViewAsType(source, R.id.tv_home_class_name, "field 'mTvHomeClassName'", TextView.class);
    // The iv_*_new images have no listener and are only assigned to fields, which the activity can
    // use to show or hide them.
    target.mIvHomeTongzhiNew = Utils.findRequiredViewAsType(source, R.id.iv_home_tongzhi_new, "field 'mIvHomeTongzhiNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_tongzhi, "field 'mTvHomeTongzhi' and method 'onHomeMenuClick'");
    target.mTvHomeTongzhi = Utils.castView(view, R.id.tv_home_tongzhi, "field 'mTvHomeTongzhi'", TextView.class);
    mTvHomeTongzhiView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeMenuClick(p0);
      }
    });
    target.mIvHomeZixunNew = Utils.findRequiredViewAsType(source, R.id.iv_home_zixun_new, "field 'mIvHomeZixunNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_zixun, "field 'mTvHomeZixun' and method 'onHomeMenuClick'");
    target.mTvHomeZixun = Utils.castView(view, R.id.tv_home_zixun, "field 'mTvHomeZixun'", TextView.class);
    mTvHomeZixunView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeMenuClick(p0);
      }
    });
    target.mIvHomeZuoyeNew = Utils.findRequiredViewAsType(source, R.id.iv_home_zuoye_new, "field 'mIvHomeZuoyeNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_zuoye, "field 'mTvHomeZuoye' and method 'onHomeMenuClick'");
    target.mTvHomeZuoye = Utils.castView(view, R.id.tv_home_zuoye, "field 'mTvHomeZuoye'", TextView.class);
    mTvHomeZuoyeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeMenuClick(p0);
      }
    });
    target.mIvHomeChengjiNew = Utils.findRequiredViewAsType(source, R.id.iv_home_chengji_new, "field 'mIvHomeChengjiNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_chengji, "field 'mTvHomeChengji' and method 'onHomeMenuClick'");
    target.mTvHomeChengji = Utils.castView(view, R.id.tv_home_chengji, "field 'mTvHomeChengji'", TextView.class);
    mTvHomeChengjiView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeMenuClick(p0);
      }
    });
    target.mIvHomeJiaoliuNew = Utils.findRequiredViewAsType(source, R.id.iv_home_jiaoliu_new, "field 'mIvHomeJiaoliuNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_jiaoliu, "field 'mTvHomeJiaoliu' and method 'onHomeMenuClick'");
    target.mTvHomeJiaoliu = Utils.castView(view, R.id.tv_home_jiaoliu, "field 'mTvHomeJiaoliu'", TextView.class);
    mTvHomeJiaoliuView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeMenuClick(p0);
      }
    });
    target.mIvHomeTongxunluNew = Utils.findRequiredViewAsType(source, R.id.iv_home_tongxunlu_new, "field 'mIvHomeTongxunluNew'", ImageView.class);
    // The id here is tv_home_renwu, and it fills mTvHomeRenwu. The image for that entry is bound
    // further down as mIvHomeRenwuNew.
    view = Utils.findRequiredView(source, R.id.tv_home_renwu, "field 'mTvHomeRenwu' and method 'onHomeMenuClick'");
    target.mTvHomeRenwu = Utils.castView(view, R.id.tv_home_renwu, "field 'mTvHomeRenwu'", TextView.class);
    mTvHomeRenwuView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeMenuClick(p0);
      }
    });
    // The root DrawerLayout also gets a listener that calls onHomeMenuClick, so that handler can
    // receive the root view as well as the menu entries. It should branch on the view's id.
    view = Utils.findRequiredView(source, R.id.activity_home, "field 'mActivityHome' and method 'onHomeMenuClick'");
    target.mActivityHome = Utils.castView(view, R.id.activity_home, "field 'mActivityHome'", DrawerLayout.class);
    mActivityHomeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeMenuClick(p0);
      }
    });
    target.mIvHomeXuexiNew = Utils.findRequiredViewAsType(source, R.id.iv_home_xuexi_new, "field 'mIvHomeXuexiNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_xuexi, "field 'mTvHomeXuexi' and method 'onHomeMenuClick'");
    target.mTvHomeXuexi = Utils.castView(view, R.id.tv_home_xuexi, "field 'mTvHomeXuexi'", TextView.class);
    mTvHomeXuexiView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeMenuClick(p0);
      }
    });
    target.mIvHomeRenwuNew = Utils.findRequiredViewAsType(source, R.id.iv_home_renwu_new, "field 'mIvHomeRenwuNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_other, "field 'mTvHomeOther' and method 'onHomeMenuClick'");
    target.mTvHomeOther = Utils.castView(view, R.id.tv_home_other, "field 'mTvHomeOther'", TextView.class);
    mTvHomeOtherView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeMenuClick(p0);
      }
    });
    // From here on, the header and the text entries in the sliding panel call onSlidingMenuClick
    // instead. Moving a view between the two handlers means changing the callback inside its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_home_sliding_header, "field 'mIvHomeSlidingHeader' and method 'onSlidingMenuClick'");
    target.mIvHomeSlidingHeader = Utils.castView(view, R.id.iv_home_sliding_header, "field 'mIvHomeSlidingHeader'", CircleImageView.class);
    mIvHomeSlidingHeaderView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlidingMenuClick(p0);
      }
    });
    // The user name, subject and sign views in the panel only show data, so they get no listener.
    target.mTvHomeSlidingUserName = Utils.findRequiredViewAsType(source, R.id.tv_home_sliding_user_name, "field 'mTvHomeSlidingUserName'", TextView.class);
    target.mTvHomeSlidingSubject = Utils.findRequiredViewAsType(source, R.id.tv_home_sliding_subject, "field 'mTvHomeSlidingSubject'", TextView.class);
    target.mTvHomeSlidingSign = Utils.findRequiredViewAsType(source, R.id.tv_home_sliding_sign, "field 'mTvHomeSlidingSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_sliding_xtxx, "field 'mTvHomeSlidingXtxx' and method 'onSlidingMenuClick'");
    target.mTvHomeSlidingXtxx = Utils.castView(view, R.id.tv_home_sliding_xtxx, "field 'mTvHomeSlidingXtxx'", TextView.class);
    mTvHomeSlidingXtxxView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlidingMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_sliding_kcb, "field 'mTvHomeSlidingKcb' and method 'onSlidingMenuClick'");
    target.mTvHomeSlidingKcb = Utils.castView(view, R.id.tv_home_sliding_kcb, "field 'mTvHomeSlidingKcb'", TextView.class);
    mTvHomeSlidingKcbView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlidingMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_sliding_yzcp, "field 'mTvHomeSlidingYzcp' and method 'onSlidingMenuClick'");
    target.mTvHomeSlidingYzcp = Utils.castView(view, R.id.tv_home_sliding_yzcp, "field 'mTvHomeSlidingYzcp'", TextView.class);
    mTvHomeSlidingYzcpView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlidingMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_sliding_jkda, "field 'mTvHomeSlidingJkda' and method 'onSlidingMenuClick'");
    target.mTvHomeSlidingJkda = Utils.castView(view, R.id.tv_home_sliding_jkda, "field 'mTvHomeSlidingJkda'", TextView.class);
    mTvHomeSlidingJkdaView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlidingMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_sliding_hznc, "field 'mTvHomeSlidingHznc' and method 'onSlidingMenuClick'");
    target.mTvHomeSlidingHznc = Utils.castView(view, R.id.tv_home_sliding_hznc, "field 'mTvHomeSlidingHznc'", TextView.class);
    mTvHomeSlidingHzncView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlidingMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_sliding_sz, "field 'mTvHomeSlidingSz' and method 'onSlidingMenuClick'");
    target.mTvHomeSlidingSz = Utils.castView(view, R.id.tv_home_sliding_sz, "field 'mTvHomeSlidingSz'", TextView.class);
    mTvHomeSlidingSzView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlidingMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_sliding_tc, "field 'mTvHomeSlidingTc' and method 'onSlidingMenuClick'");
    target.mTvHomeSlidingTc = Utils.castView(view, R.id.tv_home_sliding_tc, "field 'mTvHomeSlidingTc'", TextView.class);
    mTvHomeSlidingTcView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlidingMenuClick(p0);
      }
    });

    // Resources are taken from the source view, and the string is read once here. If the locale or
    // configuration changes later, welcomeStr is not updated unless the constructor runs again.
    Resources res = source.getResources();
    target.welcomeStr = res.getString(R.string.home_welcome_str);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields first means that any code which reads them after unbind sees
    // null instead of a view from a layout that is gone.
    target.mIvHomeHeader = null;
    target.mTvHomeWelcome = null;
    target.mTvHomeChildName = null;
    target.mTvHomeSchoolName = null;
    target.mTvHomeClassName = null;
    target.mIvHomeTongzhiNew = null;
    target.mTvHomeTongzhi = null;
    target.mIvHomeZixunNew = null;
    target.mTvHomeZixun = null;
    target.mIvHomeZuoyeNew = null;
    target.mTvHomeZuoye = null;
    target.mIvHomeChengjiNew = null;
    target.mTvHomeChengji = null;
    target.mIvHomeJiaoliuNew = null;
    target.mTvHomeJiaoliu = null;
    target.mIvHomeTongxunluNew = null;
    target.mTvHomeRenwu = null;
    target.mActivityHome = null;
    target.mIvHomeXuexiNew = null;
    target.mTvHomeXuexi = null;
    target.mIvHomeRenwuNew = null;
    target.mTvHomeOther = null;
    target.mIvHomeSlidingHeader = null;
    target.mTvHomeSlidingUserName = null;
    target.mTvHomeSlidingSubject = null;
    target.mTvHomeSlidingSign = null;
    target.mTvHomeSlidingXtxx = null;
    target.mTvHomeSlidingKcb = null;
    target.mTvHomeSlidingYzcp = null;
    target.mTvHomeSlidingJkda = null;
    target.mTvHomeSlidingHznc = null;
    target.mTvHomeSlidingSz = null;
    target.mTvHomeSlidingTc = null;

    // Listeners are removed through the saved views, because the matching target fields were just
    // set to null. Each removed listener drops the last reference it held to the activity.
    mIvHomeHeaderView.setOnClickListener(null);
    mIvHomeHeaderView = null;
    mTvHomeChildNameView.setOnClickListener(null);
    mTvHomeChildNameView = null;
    mTvHomeTongzhiView.setOnClickListener(null);
    mTvHomeTongzhiView = null;
    mTvHomeZixunView.setOnClickListener(null);
    mTvHomeZixunView = null;
    mTvHomeZuoyeView.setOnClickListener(null);
    mTvHomeZuoyeView = null;
    mTvHomeChengjiView.setOnClickListener(null);
    mTvHomeChengjiView = null;
    mTvHomeJiaoliuView.setOnClickListener(null);
    mTvHomeJiaoliuView = null;
    mTvHomeRenwuView.setOnClickListener(null);
    mTvHomeRenwuView = null;
    mActivityHomeView.setOnClickListener(null);
    mActivityHomeView = null;
    mTvHomeXuexiView.setOnClickListener(null);
    mTvHomeXuexiView = null;
    mTvHomeOtherView.setOnClickListener(null);
    mTvHomeOtherView = null;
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
    mTvHomeSlidingTcView.setOnClickListener(null);
    mTvHomeSlidingTcView = null;

    // Clearing target last marks the binding as finished and arms the check at the top against a
    // second call.
    this.target = null;
  }

  /**
   * These fields have no initializers, so declaring them after the constructor does not reset
   * them. They start as null, and the constructor fills them before unbind reads them.
   */
  private View mIvHomeHeaderView;
  private View mTvHomeChildNameView;
  private View mTvHomeTongzhiView;
  private View mTvHomeZixunView;
  private View mTvHomeZuoyeView;
  private View mTvHomeChengjiView;
  private View mTvHomeJiaoliuView;
  private View mTvHomeRenwuView;
  private View mActivityHomeView;
  private View mTvHomeXuexiView;
  private View mTvHomeOtherView;
  private View mIvHomeSlidingHeaderView;
  private View mTvHomeSlidingXtxxView;
  private View mTvHomeSlidingKcbView;
  private View mTvHomeSlidingYzcpView;
  private View mTvHomeSlidingJkdaView;
  private View mTvHomeSlidingHzncView;
  private View mTvHomeSlidingSzView;
  private View mTvHomeSlidingTcView;
}
