/*
 * Finds an option row's container layout and its rich-text view by id, assigns them to the holder,
 * and nulls both again on unbind. Both lookups are required, so a layout missing either id fails
 * when the holder is created.
 */
package com.android.looedu.homework.app.stu_homework.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework_lib.widget.richTextView.RichTextView;

public class PeriodQuestionOptionAdapter$ExampaperObjectiveOptionViewHolder_ViewBinding<T extends PeriodQuestionOptionAdapter.ExampaperObjectiveOptionViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PeriodQuestionOptionAdapter$ExampaperObjectiveOptionViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mExampaperObjectiveResultOptionItemLayout = Utils.findRequiredViewAsType(source, R.id.exampaper_objective_result_option_item_layout, "field 'mExampaperObjectiveResultOptionItemLayout'", LinearLayout.class);
    target.mOptionContent = Utils.findRequiredViewAsType(source, R.id.option_content, "field 'mOptionContent'", RichTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mExampaperObjectiveResultOptionItemLayout = null;
    target.mOptionContent = null;

    this.target = null;
  }
}
