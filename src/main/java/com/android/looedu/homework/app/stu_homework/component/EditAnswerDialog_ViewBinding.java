/*
 * Connects the views of an answer-entry dialog layout to fields of an EditAnswerDialog and sends
 * their clicks to its single onClick method, following ButterKnife's Unbinder contract. The
 * constructor searches source for each resource id and writes the view into the matching target
 * field. For each of the sixteen clickable views, it also keeps a private reference here and
 * installs a debouncing listener that forwards to target.onClick. unbind undoes all of this in one
 * pass and then drops the target, so each binding can be unbound once; a second call throws.
 */
package com.android.looedu.homework.app.stu_homework.component;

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

public class EditAnswerDialog_ViewBinding<T extends EditAnswerDialog> implements Unbinder {
  /**
   * The bound dialog. It stays non-null until unbind finishes, and unbind treats null as meaning
   * the bindings are already cleared.
   */
  protected T target;

  /**
   * Holds the untyped view so unbind can remove its click listener. Each of the sixteen clickable
   * views has one field like this, and none exists for the views that only get a field.
   */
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
   * Runs on the UI thread, where views may be touched. Every lookup is required: ButterKnife
   * throws if an id is missing from source or a view has the wrong type. If that happens partway
   * through, the fields and listeners set before the failure stay in place.
   */
  @UiThread
  public EditAnswerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step. The quoted text is used only to build
    // the error message when the lookup fails.
    target.mIdBackImg = Utils.findRequiredViewAsType(source, R.id.id_back_img, "field 'mIdBackImg'", ImageView.class);
    target.mIdTitleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_txt, "field 'mIdTitleTxt'", TextView.class);
    target.mIdTitleRightDesc = Utils.findRequiredViewAsType(source, R.id.id_title_right_desc, "field 'mIdTitleRightDesc'", TextView.class);
    target.mIdTitleRightBtn = Utils.findRequiredViewAsType(source, R.id.id_title_right_btn, "field 'mIdTitleRightBtn'", Button.class);
    target.mTvChoiceTopDesc = Utils.findRequiredViewAsType(source, R.id.tv_choice_top_desc, "field 'mTvChoiceTopDesc'", TextView.class);
    // A clickable view is first found untyped, so the same View can be cast into the target field
    // and also kept here for its listener. The description names both the field and the method so
    // a failure message points at both.
    View view = Utils.findRequiredView(source, R.id.btn_result_a, "field 'mBtnResultA' and method 'onClick'");
    target.mBtnResultA = Utils.castView(view, R.id.btn_result_a, "field 'mBtnResultA'", Button.class);
    mBtnResultAView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable it posts to
    // the main thread has run. A quick double tap therefore reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners call the same onClick, so the dialog has to tell the buttons apart
        // from the View it receives, for example by its id.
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
    // The row container is bound between the button groups. The order of lookups does not matter
    // to the result, because each one is independent of the others.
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
    // The second row holds buttons F to J, matching the first row's A to E. Both rows must be
    // present in the layout, since every lookup here is required.
    target.mLlChoiceCheckSecondLine = Utils.findRequiredViewAsType(source, R.id.ll_choice_check_second_line, "field 'mLlChoiceCheckSecondLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_choice_bottom_cancle, "field 'mBtnChoiceBottomCancle' and method 'onClick'");
    // The cancel and OK views of the choice panel are typed as TextView rather than Button. Any
    // TextView subclass, Button included, passes castView, while a non-TextView makes it throw.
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
    // The container for the choice panel's bottom buttons and its lower description text are bound
    // here, after the buttons inside it.
    target.mLlChoiceBottomBtnContent = Utils.findRequiredViewAsType(source, R.id.ll_choice_bottom_btn_content, "field 'mLlChoiceBottomBtnContent'", LinearLayout.class);
    target.mTvChoiceBottomDesc = Utils.findRequiredViewAsType(source, R.id.tv_choice_bottom_desc, "field 'mTvChoiceBottomDesc'", TextView.class);
    target.mTvDetermineTopDesc = Utils.findRequiredViewAsType(source, R.id.tv_determine_top_desc, "field 'mTvDetermineTopDesc'", TextView.class);
    // The determine panel has its own pair of result buttons plus its own cancel and OK views, all
    // wired to the same onClick as the choice panel.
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
    // Even though the choice panel has a cancel button too, this one keeps a separate field and
    // listener reference, so both get detached in unbind.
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
    // The outer layout and the two panel roots are bound last. Both panels must exist in the
    // inflated layout at once, because each lookup is required.
    target.mActivityObjectiveConfirm = Utils.findRequiredViewAsType(source, R.id.activity_objective_confirm, "field 'mActivityObjectiveConfirm'", LinearLayout.class);
    target.mLayoutObjectiveChoice = Utils.findRequiredViewAsType(source, R.id.layout_objective_choice_pop, "field 'mLayoutObjectiveChoice'", LinearLayout.class);
    target.mLayoutObjectiveDetermine = Utils.findRequiredViewAsType(source, R.id.layout_objective_determine_pop, "field 'mLayoutObjectiveDetermine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before it is checked. Because this.target is cleared at the
    // end, a second unbind fails fast here with IllegalStateException instead of reaching the null
    // view references below.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field on the dialog lets it stop holding the view tree. After this, any
    // dialog code that still reads these fields will see null.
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

    // The listener is detached before the reference is cleared; doing it the other way round would
    // throw NullPointerException. Once detached, clicks on views that outlive the binding no
    // longer reach target.onClick.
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
    // The cancel and OK views of both panels are released the same way as the result buttons,
    // using the references saved in the constructor.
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

    // The target is cleared last, so the guard at the top catches any later call. Before this line
    // it still refers to the dialog, whose fields are now all null.
    this.target = null;
  }
}
