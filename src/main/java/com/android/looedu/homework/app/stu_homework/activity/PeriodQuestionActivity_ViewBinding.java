/*
 * Connects PeriodQuestionActivity's annotated view fields and its back handler to the inflated
 * layout. The constructor finds each view by id, casts it to the field's type and stores it on the
 * target. Only the back button gets a click listener, and that listener calls the argument-less
 * onViewClicked. unbind clears every field, removes that listener and drops the target, so a
 * second call throws.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.looedu.homework.app.stu_homework.R;

/**
 * 说明:周/月清试题详情
 */
public class PeriodQuestionActivity_ViewBinding<T extends PeriodQuestionActivity> implements Unbinder {
  /**
   * unbind sets this to null, which is the state that makes a repeated unbind throw
   * IllegalStateException.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach the back button's listener.
   */
  private View mIdBackImgView;

  @UiThread
  public PeriodQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with this description in its message, if the layout has no view with
    // this id. Every bound id must therefore exist in the layout.
    view = Utils.findRequiredView(source, R.id.id_back_img, "field 'mIdBackImg' and method 'onViewClicked'");
    target.mIdBackImg = Utils.castView(view, R.id.id_back_img, "field 'mIdBackImg'", ImageView.class);
    mIdBackImgView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so the activity runs onBackPressed only
    // once for a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining views have no click handlers, so each one is looked up and cast in a single
    // call.
    target.mIdTitleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_txt, "field 'mIdTitleTxt'", TextView.class);
    target.mIdTitleRightDesc = Utils.findRequiredViewAsType(source, R.id.id_title_right_desc, "field 'mIdTitleRightDesc'", TextView.class);
    target.mIdTitleRightBtn = Utils.findRequiredViewAsType(source, R.id.id_title_right_btn, "field 'mIdTitleRightBtn'", Button.class);
    target.mIdTitleRightFunctionImg = Utils.findRequiredViewAsType(source, R.id.id_title_right_function_img, "field 'mIdTitleRightFunctionImg'", ImageView.class);
    target.mIdTitleRightFunctionDesc = Utils.findRequiredViewAsType(source, R.id.id_title_right_function_desc, "field 'mIdTitleRightFunctionDesc'", TextView.class);
    target.mLlTitleRightFunction = Utils.findRequiredViewAsType(source, R.id.ll_title_right_function, "field 'mLlTitleRightFunction'", LinearLayout.class);
    target.mLlTitleBarContent = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_content, "field 'mLlTitleBarContent'", LinearLayout.class);
    target.mTvHomeworkTitle = Utils.findRequiredViewAsType(source, R.id.tv_homework_title, "field 'mTvHomeworkTitle'", TextView.class);
    target.mTvQuestionDesc = Utils.findRequiredViewAsType(source, R.id.tv_question_desc, "field 'mTvQuestionDesc'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mRcvQuestionList = Utils.findRequiredViewAsType(source, R.id.rcv_question_list, "field 'mRcvQuestionList'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIdBackImg = null;
    target.mIdTitleTxt = null;
    target.mIdTitleRightDesc = null;
    target.mIdTitleRightBtn = null;
    target.mIdTitleRightFunctionImg = null;
    target.mIdTitleRightFunctionDesc = null;
    target.mLlTitleRightFunction = null;
    target.mLlTitleBarContent = null;
    target.mTvHomeworkTitle = null;
    target.mTvQuestionDesc = null;
    target.mTvScore = null;
    target.mRcvQuestionList = null;
    target.mTvEmpty = null;

    // Removing the listener means the back button no longer reaches the activity through the
    // anonymous listener once bindings are cleared.
    mIdBackImgView.setOnClickListener(null);
    mIdBackImgView = null;

    this.target = null;
  }
}
