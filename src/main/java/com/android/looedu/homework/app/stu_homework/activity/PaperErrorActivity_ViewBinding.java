/*
 * Binds the PaperErrorActivity views to their fields and wires the back image and the title's
 * right button to the activity's onClick. The constructor looks up each view under source and
 * throws if one is missing or of the wrong class. unbind nulls the activity's fields, detaches the
 * two listeners and clears target, and a second call throws.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.component.ErrorPaperImageView;

public class PaperErrorActivity_ViewBinding<T extends PaperErrorActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so their listeners can be removed after the activity's
   * fields are nulled.
   */
  private View mIdBackImgView;

  private View mIdTitleRightBtnView;

  @UiThread
  public PaperErrorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The animated image view is bound first; lookup order only affects which missing view is
    // reported first.
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.id_error_img, "field 'errorImg'", ErrorPaperImageView.class);
    // Lookup and cast are separate so the raw view can also be kept and given a debouncing
    // listener that calls target.onClick.
    view = Utils.findRequiredView(source, R.id.id_back_img, "field 'mIdBackImg' and method 'onClick'");
    target.mIdBackImg = Utils.castView(view, R.id.id_back_img, "field 'mIdBackImg'", ImageView.class);
    mIdBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIdTitleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_txt, "field 'mIdTitleTxt'", TextView.class);
    target.mIdTitleRightDesc = Utils.findRequiredViewAsType(source, R.id.id_title_right_desc, "field 'mIdTitleRightDesc'", TextView.class);
    // Here the title's right button is clickable, and its clicks reach the branch of onClick that
    // opens the help screen.
    view = Utils.findRequiredView(source, R.id.id_title_right_btn, "field 'mIdTitleRightBtn' and method 'onClick'");
    target.mIdTitleRightBtn = Utils.castView(view, R.id.id_title_right_btn, "field 'mIdTitleRightBtn'", Button.class);
    mIdTitleRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The error message view and the six labelled text views are bound without listeners, so
    // unbind only needs to null them.
    target.mTvPaperErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_paper_error_msg, "field 'mTvPaperErrorMsg'", TextView.class);
    target.ltTxt = Utils.findRequiredViewAsType(source, R.id.id_lt_txt, "field 'ltTxt'", TextView.class);
    target.rtTxt = Utils.findRequiredViewAsType(source, R.id.id_rt_txt, "field 'rtTxt'", TextView.class);
    target.lbTxt = Utils.findRequiredViewAsType(source, R.id.id_lb_txt, "field 'lbTxt'", TextView.class);
    target.rbTxt = Utils.findRequiredViewAsType(source, R.id.id_rb_txt, "field 'rbTxt'", TextView.class);
    target.blankTxt = Utils.findRequiredViewAsType(source, R.id.id_blank_txt, "field 'blankTxt'", TextView.class);
    target.internalTxt = Utils.findRequiredViewAsType(source, R.id.id_internal_txt, "field 'internalTxt'", TextView.class);
  }

  /**
   * Subclasses overriding unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.errorImg = null;
    target.mIdBackImg = null;
    target.mIdTitleTxt = null;
    target.mIdTitleRightDesc = null;
    target.mIdTitleRightBtn = null;
    target.mTvPaperErrorMsg = null;
    target.ltTxt = null;
    target.rtTxt = null;
    target.lbTxt = null;
    target.rbTxt = null;
    target.blankTxt = null;
    target.internalTxt = null;

    // Removing the listeners stops both views from holding the activity through the target each
    // listener captured.
    mIdBackImgView.setOnClickListener(null);
    mIdBackImgView = null;
    mIdTitleRightBtnView.setOnClickListener(null);
    mIdTitleRightBtnView = null;

    // Cleared last so any later call hits the guard above.
    this.target = null;
  }
}
