/*
 * Connects ObjectiveCheckActivity's fields to the views of a layout in the constructor and undoes
 * this in unbind. The back image and the title's right button both forward clicks to the same
 * target.onClick, which tells them apart by view. The two views are kept so that unbind can take
 * their listeners off. unbind may run only once; a second call throws.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.looedu.homework.app.stu_homework.R;

/**
 * Binds the views of ObjectiveCheckActivity and routes clicks on the back image and the title's
 * right button to target.onClick.
 */
public class ObjectiveCheckActivity_ViewBinding<T extends ObjectiveCheckActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View viewBack;

  private View viewSubmit;

  @UiThread
  public ObjectiveCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field if the layout lacks this id, so a
    // layout mismatch shows up at bind time.
    view = Utils.findRequiredView(source, R.id.id_back_img, "field 'mIdBackImg' and method 'onClick'");
    target.mIdBackImg = Utils.castView(view, R.id.id_back_img, "field 'mIdBackImg'", ImageView.class);
    viewBack = view;
    // The debouncing listener keeps a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no click only need a typed lookup.
    target.mIdTitleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_txt, "field 'mIdTitleTxt'", TextView.class);
    target.mIdTitleRightDesc = Utils.findRequiredViewAsType(source, R.id.id_title_right_desc, "field 'mIdTitleRightDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_title_right_btn, "field 'mIdTitleRightBtn' and method 'onClick'");
    target.mIdTitleRightBtn = Utils.castView(view, R.id.id_title_right_btn, "field 'mIdTitleRightBtn'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLvObjectiveCheckContent = Utils.findRequiredViewAsType(source, R.id.lv_objective_check_content, "field 'mLvObjectiveCheckContent'", ListView.class);
    target.mActivityObjectiveCheck = Utils.findRequiredViewAsType(source, R.id.activity_objective_check, "field 'mActivityObjectiveCheck'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIdBackImg = null;
    target.mIdTitleTxt = null;
    target.mIdTitleRightDesc = null;
    target.mIdTitleRightBtn = null;
    target.mLvObjectiveCheckContent = null;
    target.mActivityObjectiveCheck = null;

    // The listeners are removed because the anonymous classes hold the target, and the views would
    // otherwise keep a reference to it.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
