/*
 * Looks up every view of the objective-confirm layout, stores each one in the matching field of
 * the ObjectiveConfirmActivity, and sends each clickable view's clicks to that activity's single
 * onClick method. The constructor does all of this once, on the UI thread, using a view tree that
 * is already inflated. unbind undoes it: it nulls the activity's fields and the locally kept click
 * views, detaches their listeners, and then clears target. The kept click views and target are the
 * only state shared between the two methods. The constructor must run before unbind, and unbind
 * works only once.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * T is the activity type or a subclass, so the binding can write straight into its package-visible
 * view fields.
 */
public class ObjectiveConfirmActivity_ViewBinding<T extends ObjectiveConfirmActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind completes; unbind uses null here to detect a second
   * call.
   */
  protected T target;

  /**
   * Each field ending in View keeps the clickable view itself, apart from the activity's field, so
   * unbind can still remove its listener after it has nulled the activity's fields.
   */
  private View mIdBackImgView;

  private View mBtnResultAView;

  private View mBtnResultBView;

  private View mBtnResultCView;

  private View mBtnResultDView;

  private View mBtnResultEView;

  private View mBtnResultFView;

  private View mBtnResultGView;

  private View mBtnResultHView;

  private View mBtnResultIView;

  private View mBtnResultJView;

  private View mBtnChoiceBottomCancleView;

  private View mBtnChoiceBottomOkView;

  private View mBtnResultRightView;

  private View mBtnResultErrorView;

  private View mBtnDetermineBottomCancleView;

  private View mBtnDetermineBottomOkView;

  /**
   * Lookups are searched under source. Each lookup is required, so a missing id or a view of the
   * wrong class throws at once and names the field in the message, rather than leaving a null
   * field to fail later.
   */
  @UiThread
  public ObjectiveConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the raw view between lookup, cast, storing and
    // listener wiring.
    View view;
    // Clickable views take two steps, lookup then cast, because the same uncast View is also kept
    // and given a listener; the description mentions both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.id_back_img, "field 'mIdBackImg' and method 'onClick'");
    target.mIdBackImg = Utils.castView(view, R.id.id_back_img, "field 'mIdBackImg'", ImageView.class);
    mIdBackImgView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled. It captures the final target, so the listener keeps the activity reachable until
    // unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onClick has to tell the buttons apart by view id; every
        // listener in this constructor calls the same method.
        target.onClick(p0);
      }
    });
    // Views with no click handling are fetched and cast in one call and are not kept locally,
    // because unbind has no listener to remove from them.
    target.mIdTitleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_txt, "field 'mIdTitleTxt'", TextView.class);
    target.mIdTitleRightDesc = Utils.findRequiredViewAsType(source, R.id.id_title_right_desc, "field 'mIdTitleRightDesc'", TextView.class);
    // The title's right button is bound only as a field here and gets no click listener, unlike
    // the back image.
    target.mIdTitleRightBtn = Utils.findRequiredViewAsType(source, R.id.id_title_right_btn, "field 'mIdTitleRightBtn'", Button.class);
    target.mTvChoiceTopDesc = Utils.findRequiredViewAsType(source, R.id.tv_choice_top_desc, "field 'mTvChoiceTopDesc'", TextView.class);
    // Buttons A to E are wired identically, and after them come the row layout and then buttons F
    // to J; adding an option means repeating all four steps and adding its View field and its two
    // unbind lines.
    view = Utils.findRequiredView(source, R.id.btn_result_a, "field 'mBtnResultA' and method 'onClick'");
    target.mBtnResultA = Utils.castView(view, R.id.btn_result_a, "field 'mBtnResultA'", Button.class);
    mBtnResultAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_result_b, "field 'mBtnResultB' and method 'onClick'");
    target.mBtnResultB = Utils.castView(view, R.id.btn_result_b, "field 'mBtnResultB'", Button.class);
    mBtnResultBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_result_c, "field 'mBtnResultC' and method 'onClick'");
    target.mBtnResultC = Utils.castView(view, R.id.btn_result_c, "field 'mBtnResultC'", Button.class);
    mBtnResultCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_result_d, "field 'mBtnResultD' and method 'onClick'");
    target.mBtnResultD = Utils.castView(view, R.id.btn_result_d, "field 'mBtnResultD'", Button.class);
    mBtnResultDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_result_e, "field 'mBtnResultE' and method 'onClick'");
    target.mBtnResultE = Utils.castView(view, R.id.btn_result_e, "field 'mBtnResultE'", Button.class);
    mBtnResultEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The first row container sits between E and F in lookup order; the order only affects which
    // missing view is reported first.
    target.mLlChoiceCheckFirstLine = Utils.findRequiredViewAsType(source, R.id.ll_choice_check_first_line, "field 'mLlChoiceCheckFirstLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_result_f, "field 'mBtnResultF' and method 'onClick'");
    target.mBtnResultF = Utils.castView(view, R.id.btn_result_f, "field 'mBtnResultF'", Button.class);
    mBtnResultFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_result_g, "field 'mBtnResultG' and method 'onClick'");
    target.mBtnResultG = Utils.castView(view, R.id.btn_result_g, "field 'mBtnResultG'", Button.class);
    mBtnResultGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_result_h, "field 'mBtnResultH' and method 'onClick'");
    target.mBtnResultH = Utils.castView(view, R.id.btn_result_h, "field 'mBtnResultH'", Button.class);
    mBtnResultHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_result_i, "field 'mBtnResultI' and method 'onClick'");
    target.mBtnResultI = Utils.castView(view, R.id.btn_result_i, "field 'mBtnResultI'", Button.class);
    mBtnResultIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_result_j, "field 'mBtnResultJ' and method 'onClick'");
    target.mBtnResultJ = Utils.castView(view, R.id.btn_result_j, "field 'mBtnResultJ'", Button.class);
    mBtnResultJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlChoiceCheckSecondLine = Utils.findRequiredViewAsType(source, R.id.ll_choice_check_second_line, "field 'mLlChoiceCheckSecondLine'", LinearLayout.class);
    // Both cancel and OK in the choice bottom bar are cast to TextView, not Button, so the layout
    // may use any TextView subclass for them.
    view = Utils.findRequiredView(source, R.id.btn_choice_bottom_cancle, "field 'mBtnChoiceBottomCancle' and method 'onClick'");
    target.mBtnChoiceBottomCancle = Utils.castView(view, R.id.btn_choice_bottom_cancle, "field 'mBtnChoiceBottomCancle'", TextView.class);
    mBtnChoiceBottomCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choice_bottom_ok, "field 'mBtnChoiceBottomOk' and method 'onClick'");
    target.mBtnChoiceBottomOk = Utils.castView(view, R.id.btn_choice_bottom_ok, "field 'mBtnChoiceBottomOk'", TextView.class);
    mBtnChoiceBottomOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlChoiceBottomBtnContent = Utils.findRequiredViewAsType(source, R.id.ll_choice_bottom_btn_content, "field 'mLlChoiceBottomBtnContent'", LinearLayout.class);
    target.mTvChoiceBottomDesc = Utils.findRequiredViewAsType(source, R.id.tv_choice_bottom_desc, "field 'mTvChoiceBottomDesc'", TextView.class);
    target.mTvDetermineTopDesc = Utils.findRequiredViewAsType(source, R.id.tv_determine_top_desc, "field 'mTvDetermineTopDesc'", TextView.class);
    // The right and error buttons belong to the determine section and follow the same click wiring
    // as the choice buttons.
    view = Utils.findRequiredView(source, R.id.btn_result_right, "field 'mBtnResultRight' and method 'onClick'");
    target.mBtnResultRight = Utils.castView(view, R.id.btn_result_right, "field 'mBtnResultRight'", Button.class);
    mBtnResultRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_result_error, "field 'mBtnResultError' and method 'onClick'");
    target.mBtnResultError = Utils.castView(view, R.id.btn_result_error, "field 'mBtnResultError'", Button.class);
    mBtnResultErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlDetermineFirstLine = Utils.findRequiredViewAsType(source, R.id.ll_determine_first_line, "field 'mLlDetermineFirstLine'", LinearLayout.class);
    // The determine section has its own cancel and OK controls, again cast to TextView and routed
    // to the same onClick.
    view = Utils.findRequiredView(source, R.id.btn_determine_bottom_cancle, "field 'mBtnDetermineBottomCancle' and method 'onClick'");
    target.mBtnDetermineBottomCancle = Utils.castView(view, R.id.btn_determine_bottom_cancle, "field 'mBtnDetermineBottomCancle'", TextView.class);
    mBtnDetermineBottomCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_determine_bottom_ok, "field 'mBtnDetermineBottomOk' and method 'onClick'");
    target.mBtnDetermineBottomOk = Utils.castView(view, R.id.btn_determine_bottom_ok, "field 'mBtnDetermineBottomOk'", TextView.class);
    mBtnDetermineBottomOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlDetermineBottomBtnContent = Utils.findRequiredViewAsType(source, R.id.ll_determine_bottom_btn_content, "field 'mLlDetermineBottomBtnContent'", LinearLayout.class);
    target.mTvDetermineBottomDesc = Utils.findRequiredViewAsType(source, R.id.tv_determine_bottom_desc, "field 'mTvDetermineBottomDesc'", TextView.class);
    // The root layout and the two section containers are bound without clicks, so the activity can
    // switch between the choice and determine sections.
    target.mActivityObjectiveConfirm = Utils.findRequiredViewAsType(source, R.id.activity_objective_confirm, "field 'mActivityObjectiveConfirm'", LinearLayout.class);
    target.mLayoutObjectiveChoice = Utils.findRequiredViewAsType(source, R.id.layout_objective_choice_pop, "field 'mLayoutObjectiveChoice'", LinearLayout.class);
    target.mLayoutObjectiveDetermine = Utils.findRequiredViewAsType(source, R.id.layout_objective_determine_pop, "field 'mLayoutObjectiveDetermine'", LinearLayout.class);
  }

  /**
   * Marked CallSuper: a subclass that overrides unbind must call this version, or the fields and
   * listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing, because target is null only after a
    // full unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // All 32 field bindings are cleared in the order they were assigned, so the activity no longer
    // refers to views of a destroyed layout.
    target.mIdBackImg = null;
    target.mIdTitleTxt = null;
    target.mIdTitleRightDesc = null;
    target.mIdTitleRightBtn = null;
    target.mTvChoiceTopDesc = null;
    target.mBtnResultA = null;
    target.mBtnResultB = null;
    target.mBtnResultC = null;
    target.mBtnResultD = null;
    target.mBtnResultE = null;
    target.mLlChoiceCheckFirstLine = null;
    target.mBtnResultF = null;
    target.mBtnResultG = null;
    target.mBtnResultH = null;
    target.mBtnResultI = null;
    target.mBtnResultJ = null;
    target.mLlChoiceCheckSecondLine = null;
    target.mBtnChoiceBottomCancle = null;
    target.mBtnChoiceBottomOk = null;
    target.mLlChoiceBottomBtnContent = null;
    target.mTvChoiceBottomDesc = null;
    target.mTvDetermineTopDesc = null;
    target.mBtnResultRight = null;
    target.mBtnResultError = null;
    target.mLlDetermineFirstLine = null;
    target.mBtnDetermineBottomCancle = null;
    target.mBtnDetermineBottomOk = null;
    target.mLlDetermineBottomBtnContent = null;
    target.mTvDetermineBottomDesc = null;
    target.mActivityObjectiveConfirm = null;
    target.mLayoutObjectiveChoice = null;
    target.mLayoutObjectiveDetermine = null;

    // The listeners are removed from the 17 kept views, and each one is nulled. Each listener
    // refers to the activity, so a view that outlived it would otherwise keep it reachable.
    mIdBackImgView.setOnClickListener(null);
    mIdBackImgView = null;
    mBtnResultAView.setOnClickListener(null);
    mBtnResultAView = null;
    mBtnResultBView.setOnClickListener(null);
    mBtnResultBView = null;
    mBtnResultCView.setOnClickListener(null);
    mBtnResultCView = null;
    mBtnResultDView.setOnClickListener(null);
    mBtnResultDView = null;
    mBtnResultEView.setOnClickListener(null);
    mBtnResultEView = null;
    mBtnResultFView.setOnClickListener(null);
    mBtnResultFView = null;
    mBtnResultGView.setOnClickListener(null);
    mBtnResultGView = null;
    mBtnResultHView.setOnClickListener(null);
    mBtnResultHView = null;
    mBtnResultIView.setOnClickListener(null);
    mBtnResultIView = null;
    mBtnResultJView.setOnClickListener(null);
    mBtnResultJView = null;
    mBtnChoiceBottomCancleView.setOnClickListener(null);
    mBtnChoiceBottomCancleView = null;
    mBtnChoiceBottomOkView.setOnClickListener(null);
    mBtnChoiceBottomOkView = null;
    mBtnResultRightView.setOnClickListener(null);
    mBtnResultRightView = null;
    mBtnResultErrorView.setOnClickListener(null);
    mBtnResultErrorView = null;
    mBtnDetermineBottomCancleView.setOnClickListener(null);
    mBtnDetermineBottomCancleView = null;
    mBtnDetermineBottomOkView.setOnClickListener(null);
    mBtnDetermineBottomOkView = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
