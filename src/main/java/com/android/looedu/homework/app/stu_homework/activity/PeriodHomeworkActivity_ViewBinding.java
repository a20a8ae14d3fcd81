/*
 * Connects PeriodHomeworkActivity's annotated view fields and its onViewClicked handler to the
 * inflated layout. The constructor finds each view by id, casts it to the field's type and assigns
 * it to the target. It also gives the back button and both tabs a click listener that forwards the
 * clicked view. unbind reverses this: it clears every field, detaches the three listeners and
 * drops the target, so it can run only once.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.looedu.homework.app.stu_homework.R;

/**
 * 说明:周月清
 */
public class PeriodHomeworkActivity_ViewBinding<T extends PeriodHomeworkActivity> implements Unbinder {
  /**
   * unbind sets this to null; a second unbind call sees null and throws.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View mIdBackImgView;

  private View mTvTableLeftView;

  private View mTvTableRightView;

  @UiThread
  public PeriodHomeworkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with this description in its message, if the layout lacks the id.
    // Every bound id must therefore exist in the activity's layout.
    view = Utils.findRequiredView(source, R.id.id_back_img, "field 'mIdBackImg' and method 'onViewClicked'");
    target.mIdBackImg = Utils.castView(view, R.id.id_back_img, "field 'mIdBackImg'", ImageView.class);
    mIdBackImgView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. The clicked view is passed on so that
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single step.
    target.mIdTitleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_txt, "field 'mIdTitleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_table_left, "field 'mTvTableLeft' and method 'onViewClicked'");
    target.mTvTableLeft = Utils.castView(view, R.id.tv_table_left, "field 'mTvTableLeft'", TextView.class);
    mTvTableLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_table_right, "field 'mTvTableRight' and method 'onViewClicked'");
    target.mTvTableRight = Utils.castView(view, R.id.tv_table_right, "field 'mTvTableRight'", TextView.class);
    mTvTableRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlTableContent = Utils.findRequiredViewAsType(source, R.id.ll_table_content, "field 'mLlTableContent'", LinearLayout.class);
    target.mRlTableTitleBarContent = Utils.findRequiredViewAsType(source, R.id.rl_table_title_bar_content, "field 'mRlTableTitleBarContent'", RelativeLayout.class);
    target.mSpSelectSubject = Utils.findRequiredViewAsType(source, R.id.sp_select_subject, "field 'mSpSelectSubject'", AppCompatSpinner.class);
    target.mRcvContentList = Utils.findRequiredViewAsType(source, R.id.rcv_content_list, "field 'mRcvContentList'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIdBackImg = null;
    target.mIdTitleTxt = null;
    target.mTvTableLeft = null;
    target.mTvTableRight = null;
    target.mLlTableContent = null;
    target.mRlTableTitleBarContent = null;
    target.mSpSelectSubject = null;
    target.mRcvContentList = null;

    // Removing the listeners means these views no longer reach the activity through the anonymous
    // listener objects.
    mIdBackImgView.setOnClickListener(null);
    mIdBackImgView = null;
    mTvTableLeftView.setOnClickListener(null);
    mTvTableLeftView = null;
    mTvTableRightView.setOnClickListener(null);
    mTvTableRightView = null;

    this.target = null;
  }
}
