/*
 * Binds the score list screen's views to fields of a ScoreListActivity and routes two of them to
 * its onClick, then undoes all of it in unbind. The constructor looks up each id under the given
 * root view and stores the result on the target. A missing view, or one of the wrong type, stops
 * binding with an exception whose message names the field. Clickable views are also kept here so
 * that unbind can detach their listeners after the target's fields are nulled.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.looedu.homework.app.stu_homework.R;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

public class ScoreListActivity_ViewBinding<T extends ScoreListActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  protected T target;

  /**
   * Back image held apart from the target's field so that unbind can still reach it to remove its
   * listener.
   */
  private View mIdBackImgView;

  private View mLlShowDetailContentView;

  /**
   * Runs on the main thread because it touches views and sets listeners; source is the root
   * searched for every id.
   */
  @UiThread
  public ScoreListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is both a field and a click source, so it is fetched untyped once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.id_back_img, "field 'mIdBackImg' and method 'onClick'");
    target.mIdBackImg = Utils.castView(view, R.id.id_back_img, "field 'mIdBackImg'", ImageView.class);
    mIdBackImgView = view;
    // The debouncing listener ignores further clicks on this or any other debounced view until the
    // main thread runs the re-enable it posts after each click, so a double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIdTitleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_txt, "field 'mIdTitleTxt'", TextView.class);
    target.mIdTitleRightDesc = Utils.findRequiredViewAsType(source, R.id.id_title_right_desc, "field 'mIdTitleRightDesc'", TextView.class);
    target.mIdTitleRightBtn = Utils.findRequiredViewAsType(source, R.id.id_title_right_btn, "field 'mIdTitleRightBtn'", Button.class);
    target.mExplvScoreContent = Utils.findRequiredViewAsType(source, R.id.explv_score_content, "field 'mExplvScoreContent'", ExpandableListView.class);
    target.mActivityScoreList = Utils.findRequiredViewAsType(source, R.id.activity_score_list, "field 'mActivityScoreList'", LinearLayout.class);
    target.mIvShowDetailImg = Utils.findRequiredViewAsType(source, R.id.iv_show_detail_img, "field 'mIvShowDetailImg'", ImageView.class);
    target.mTvShowDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_show_detail_desc, "field 'mTvShowDetailDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_show_detail_content, "field 'mLlShowDetailContent' and method 'onClick'");
    target.mLlShowDetailContent = Utils.castView(view, R.id.ll_show_detail_content, "field 'mLlShowDetailContent'", LinearLayout.class);
    mLlShowDetailContentView = view;
    // The detail row shares the activity's single onClick with the back image, so onClick has to
    // tell the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSpSelectSubject = Utils.findRequiredViewAsType(source, R.id.sp_score_select_subject, "field 'mSpSelectSubject'", AppCompatSpinner.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    // If any earlier lookup throws, the constructor stops there and the fields after it stay
    // unset.
    target.headerExpandableListView = Utils.findRequiredViewAsType(source, R.id.header_exlv_score_content, "field 'headerExpandableListView'", ExpandableStickyListHeadersListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIdBackImg = null;
    target.mIdTitleTxt = null;
    target.mIdTitleRightDesc = null;
    target.mIdTitleRightBtn = null;
    target.mExplvScoreContent = null;
    target.mActivityScoreList = null;
    target.mIvShowDetailImg = null;
    target.mTvShowDetailDesc = null;
    target.mLlShowDetailContent = null;
    target.mSpSelectSubject = null;
    target.mTvEmpty = null;
    target.headerExpandableListView = null;

    mIdBackImgView.setOnClickListener(null);
    mIdBackImgView = null;
    mLlShowDetailContentView.setOnClickListener(null);
    mLlShowDetailContentView = null;

    // Marks the binding as cleared; the null check at the top relies on this.
    this.target = null;
  }
}
