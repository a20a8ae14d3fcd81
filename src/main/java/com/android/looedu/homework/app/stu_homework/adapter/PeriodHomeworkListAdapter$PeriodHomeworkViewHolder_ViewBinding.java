/*
 * Looks up the six views of a homework list row by id, assigns them to the holder's fields, and
 * clears them again on unbind. Each lookup is required, so a row layout missing any of these ids
 * fails when the holder is created rather than leaving a null field.
 */
package com.android.looedu.homework.app.stu_homework.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.looedu.homework.app.stu_homework.R;

public class PeriodHomeworkListAdapter$PeriodHomeworkViewHolder_ViewBinding<T extends PeriodHomeworkListAdapter.PeriodHomeworkViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PeriodHomeworkListAdapter$PeriodHomeworkViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup searches the given source view, not the holder's own itemView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    target.mTvCreater = Utils.findRequiredViewAsType(source, R.id.tv_creater, "field 'mTvCreater'", TextView.class);
    target.mTvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'mTvQuestionCount'", TextView.class);
    target.mSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mSubjectName'", TextView.class);
    target.mIvTagIcon = Utils.findRequiredViewAsType(source, R.id.iv_tag_icon, "field 'mIvTagIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvDuration = null;
    target.mTvCreater = null;
    target.mTvQuestionCount = null;
    target.mSubjectName = null;
    target.mIvTagIcon = null;

    // Dropping the reference here is what lets a repeated unbind be detected above.
    this.target = null;
  }
}
