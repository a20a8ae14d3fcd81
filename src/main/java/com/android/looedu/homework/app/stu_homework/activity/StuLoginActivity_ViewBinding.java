/*
 * Connects StuLoginActivity's annotated fields and handlers to the views of a layout. The
 * constructor looks up each view by id, casts it, assigns it to the activity, and attaches focus,
 * click and text listeners that forward to editTextFocusChange, onClick and etPasswordChanged.
 * Views that carry listeners are also kept in private fields, so unbind can detach exactly those
 * listeners. unbind nulls the activity's view fields, removes the listeners and clears the target,
 * and a second call throws.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.looedu.homework.app.stu_homework.R;

public class StuLoginActivity_ViewBinding<T extends StuLoginActivity> implements Unbinder {
  /**
   * The activity receiving the views. It is non-null from construction until unbind, and unbind
   * uses it to detect repeated calls.
   */
  protected T target;

  private View etLoginSchoolNameView;
  private View ivLoginSearchSchoolView;
  private View etLoginStudentNumberView;
  private View etLoginPasswordView;
  private TextWatcher etLoginPasswordTextWatcher;
  private View btnLoginView;
  private View btnRegisterView;
  private View tvFindPasswordView;

  /**
   * Every lookup is required: a missing id or wrong view type throws during construction, and the
   * quoted description names the field or method in that error. Assignments happen in layout
   * order, so all activity fields are set before any listener can fire.
   */
  @UiThread
  public StuLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvLoginSchoolName = Utils.findRequiredViewAsType(source, R.id.iv_login_school_name, "field 'mIvLoginSchoolName'", ImageView.class);
    // The same view object is stored both as the typed activity field and as a plain View here, so
    // unbind can clear its listener after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.et_login_school_name, "field 'mEtLoginSchoolName' and method 'editTextFocusChange'");
    target.mEtLoginSchoolName = Utils.castView(view, R.id.et_login_school_name, "field 'mEtLoginSchoolName'", EditText.class);
    etLoginSchoolNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.editTextFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_search_school, "field 'mIvLoginSearchSchool' and method 'onClick'");
    target.mIvLoginSearchSchool = Utils.castView(view, R.id.iv_login_search_school, "field 'mIvLoginSearchSchool'", ImageView.class);
    ivLoginSearchSchoolView = view;
    // Click handlers use DebouncingOnClickListener, which drops rapid repeat clicks. A quick
    // double tap on login therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlLoginSchoolName = Utils.findRequiredViewAsType(source, R.id.rl_login_school_name, "field 'mRlLoginSchoolName'", RelativeLayout.class);
    target.mIvLoginStudentNumber = Utils.findRequiredViewAsType(source, R.id.iv_login_student_number, "field 'mIvLoginStudentNumber'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_login_student_number, "field 'mEtLoginStudentNumber' and method 'editTextFocusChange'");
    target.mEtLoginStudentNumber = Utils.castView(view, R.id.et_login_student_number, "field 'mEtLoginStudentNumber'", EditText.class);
    etLoginStudentNumberView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.editTextFocusChange(p0, p1);
      }
    });
    target.mRlLoginStudentNumber = Utils.findRequiredViewAsType(source, R.id.rl_login_student_number, "field 'mRlLoginStudentNumber'", RelativeLayout.class);
    target.mIvLoginPassword = Utils.findRequiredViewAsType(source, R.id.iv_login_password, "field 'mIvLoginPassword'", ImageView.class);
    // The password field carries two bindings, a focus listener and a text watcher. Both must be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.et_login_password, "field 'mEtLoginPassword', method 'editTextFocusChange', and method 'etPasswordChanged'");
    target.mEtLoginPassword = Utils.castView(view, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    etLoginPasswordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.editTextFocusChange(p0, p1);
      }
    });
    // Only onTextChanged forwards. The before and after callbacks are empty. The watcher is kept
    // in a field because removal needs the same instance that was added.
    etLoginPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.etPasswordChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etLoginPasswordTextWatcher);
    target.mRlLoginPassword = Utils.findRequiredViewAsType(source, R.id.rl_login_password, "field 'mRlLoginPassword'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'mActivityLogin'", LinearLayout.class);
    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.id_version_txt, "field 'versionTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_find_password, "field 'mTvFindPassword' and method 'onClick'");
    target.mTvFindPassword = Utils.castView(view, R.id.tv_find_password, "field 'mTvFindPassword'", TextView.class);
    tvFindPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvFindPasswordIcon = Utils.findRequiredViewAsType(source, R.id.iv_find_password_icon, "field 'mIvFindPasswordIcon'", ImageView.class);
  }

  /**
   * Must be called at most once. It first clears the activity's references, then detaches each
   * stored listener so the views no longer call into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvLoginSchoolName = null;
    target.mEtLoginSchoolName = null;
    target.mIvLoginSearchSchool = null;
    target.mRlLoginSchoolName = null;
    target.mIvLoginStudentNumber = null;
    target.mEtLoginStudentNumber = null;
    target.mRlLoginStudentNumber = null;
    target.mIvLoginPassword = null;
    target.mEtLoginPassword = null;
    target.mRlLoginPassword = null;
    target.mBtnLogin = null;
    target.mBtnRegister = null;
    target.mActivityLogin = null;
    target.versionTxt = null;
    target.mTvFindPassword = null;
    target.mIvFindPasswordIcon = null;

    etLoginSchoolNameView.setOnFocusChangeListener(null);
    etLoginSchoolNameView = null;
    ivLoginSearchSchoolView.setOnClickListener(null);
    ivLoginSearchSchoolView = null;
    etLoginStudentNumberView.setOnFocusChangeListener(null);
    etLoginStudentNumberView = null;
    etLoginPasswordView.setOnFocusChangeListener(null);
    ((TextView) etLoginPasswordView).removeTextChangedListener(etLoginPasswordTextWatcher);
    etLoginPasswordTextWatcher = null;
    etLoginPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvFindPasswordView.setOnClickListener(null);
    tvFindPasswordView = null;

    // Clearing target last is what lets a repeated unbind be detected.
    this.target = null;
  }
}
