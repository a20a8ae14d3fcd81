/*
 * Binds the settings screen's views to fields of a SettingActivity and routes four of them to its
 * onClick. The constructor finds each id under the root view. It throws, naming the field, if a
 * view is missing or has an unexpected type. It keeps the four clickable views in its own fields.
 * unbind nulls every target field, detaches those four listeners and clears target, so it can run
 * only once per instance.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework_lib.widget.CircleImageView;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which makes a second unbind throw.
   */
  protected T target;

  /**
   * Each clickable view is kept here so that unbind can still remove its listener after the
   * target's matching field is nulled.
   */
  private View mIdBackImgView;

  private View mIdTitleRightBtnView;

  private View mIvSettingHeaderView;

  private View mBtnSettingChangePasswordView;

  /**
   * Runs on the main thread; each listener created here captures target until unbind removes it.
   */
  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, and a missing id stops the constructor, leaving every later field
    // unset.
    target.mTvSettingNickDesc = Utils.findRequiredViewAsType(source, R.id.tv_setting_nick_desc, "field 'mTvSettingNickDesc'", TextView.class);
    target.mTvSettingNickValue = Utils.findRequiredViewAsType(source, R.id.tv_setting_nick_value, "field 'mTvSettingNickValue'", TextView.class);
    target.mTvSettingPhoneDesc = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone_desc, "field 'mTvSettingPhoneDesc'", TextView.class);
    target.mTvSettingPhoneValue = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone_value, "field 'mTvSettingPhoneValue'", TextView.class);
    // Fetched untyped, then cast, because the same view is needed both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.id_back_img, "field 'mIdBackImg' and method 'onClick'");
    target.mIdBackImg = Utils.castView(view, R.id.id_back_img, "field 'mIdBackImg'", ImageView.class);
    mIdBackImgView = view;
    // Clicks go through the debouncing listener, which ignores further clicks on any debounced
    // view until the main thread re-enables them, so a fast double tap on submit calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIdTitleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_txt, "field 'mIdTitleTxt'", TextView.class);
    target.mIdTitleRightDesc = Utils.findRequiredViewAsType(source, R.id.id_title_right_desc, "field 'mIdTitleRightDesc'", TextView.class);
    // The submit button shares onClick with the other three click sources, so onClick chooses its
    // branch by view id.
    view = Utils.findRequiredView(source, R.id.id_title_right_btn, "field 'mIdTitleRightBtn' and method 'onClick'");
    target.mIdTitleRightBtn = Utils.castView(view, R.id.id_title_right_btn, "field 'mIdTitleRightBtn'", Button.class);
    mIdTitleRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header image is typed as CircleImageView, so a layout that puts another view type at
    // this id fails in the cast.
    view = Utils.findRequiredView(source, R.id.iv_setting_header, "field 'mIvSettingHeader' and method 'onClick'");
    target.mIvSettingHeader = Utils.castView(view, R.id.iv_setting_header, "field 'mIvSettingHeader'", CircleImageView.class);
    mIvSettingHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSettingChangeHeaderStr = Utils.findRequiredViewAsType(source, R.id.tv_setting_change_header_str, "field 'mTvSettingChangeHeaderStr'", TextView.class);
    target.mTvSettingNameDesc = Utils.findRequiredViewAsType(source, R.id.tv_setting_name_desc, "field 'mTvSettingNameDesc'", TextView.class);
    target.mTvSettingNameValue = Utils.findRequiredViewAsType(source, R.id.tv_setting_name_value, "field 'mTvSettingNameValue'", TextView.class);
    target.mTvSettingIdentityDesc = Utils.findRequiredViewAsType(source, R.id.tv_setting_identity_desc, "field 'mTvSettingIdentityDesc'", TextView.class);
    target.mTvSettingIdentityValue = Utils.findRequiredViewAsType(source, R.id.tv_setting_identity_value, "field 'mTvSettingIdentityValue'", TextView.class);
    target.mEtSettingSignValue = Utils.findRequiredViewAsType(source, R.id.et_setting_sign_value, "field 'mEtSettingSignValue'", EditText.class);
    target.mEtSettingEmailValue = Utils.findRequiredViewAsType(source, R.id.et_setting_email_value, "field 'mEtSettingEmailValue'", EditText.class);
    // The password button is the last click source; its view is stored for unbind like the other
    // three.
    view = Utils.findRequiredView(source, R.id.btn_setting_change_password, "field 'mBtnSettingChangePassword' and method 'onClick'");
    target.mBtnSettingChangePassword = Utils.castView(view, R.id.btn_setting_change_password, "field 'mBtnSettingChangePassword'", Button.class);
    mBtnSettingChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout is bound only as a field and gets no listener.
    target.mActivitySetting = Utils.findRequiredViewAsType(source, R.id.activity_setting, "field 'mActivitySetting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if bindings were already cleared, rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvSettingNickDesc = null;
    target.mTvSettingNickValue = null;
    target.mTvSettingPhoneDesc = null;
    target.mTvSettingPhoneValue = null;
    target.mIdBackImg = null;
    target.mIdTitleTxt = null;
    target.mIdTitleRightDesc = null;
    target.mIdTitleRightBtn = null;
    target.mIvSettingHeader = null;
    target.mTvSettingChangeHeaderStr = null;
    target.mTvSettingNameDesc = null;
    target.mTvSettingNameValue = null;
    target.mTvSettingIdentityDesc = null;
    target.mTvSettingIdentityValue = null;
    target.mEtSettingSignValue = null;
    target.mEtSettingEmailValue = null;
    target.mBtnSettingChangePassword = null;
    target.mActivitySetting = null;

    // Each listener is set to null so the view no longer holds a reference to the activity through
    // it.
    mIdBackImgView.setOnClickListener(null);
    mIdBackImgView = null;
    mIdTitleRightBtnView.setOnClickListener(null);
    mIdTitleRightBtnView = null;
    mIvSettingHeaderView.setOnClickListener(null);
    mIvSettingHeaderView = null;
    mBtnSettingChangePasswordView.setOnClickListener(null);
    mBtnSettingChangePasswordView = null;

    // Marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
