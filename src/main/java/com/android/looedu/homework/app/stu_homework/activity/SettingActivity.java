/*
 * Shows the signed-in user's profile and passes edits and actions to a SettingPresenter. initView
 * sets up the title bar and, when App.userModel is set, fills the read-only name, nick and phone
 * and the editable signature and email. The title button, the header image and the password button
 * are routed through onClick to the presenter or to another screen. getHeader, getSign and
 * getEmail hand out current values through the view interface, and upDateSuccess and upDateFalid
 * report the outcome as toasts. Activity results are passed on to the presenter.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.model.UserInfoJson;
import com.android.looedu.homework.app.stu_homework.presenter.SettingPresenter;
import com.android.looedu.homework.app.stu_homework.view.SettingViewInterface;
import com.android.looedu.homework_lib.base.BaseActivity;
import com.android.looedu.homework_lib.util.Logger;
import com.android.looedu.homework_lib.util.UrlUtils;
import com.android.looedu.homework_lib.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SettingActivity extends BaseActivity<SettingPresenter>
    implements SettingViewInterface {

  /**
   * Two bound fields share this line; the binding class fills both and nulls both in unbind.
   */
  @BindView(R.id.id_back_img) ImageView mIdBackImg;  @BindView(R.id.id_title_txt) TextView mIdTitleTxt;
  @BindView(R.id.id_title_right_desc) TextView mIdTitleRightDesc;
  @BindView(R.id.id_title_right_btn) Button mIdTitleRightBtn;
  @BindView(R.id.activity_setting) LinearLayout mActivitySetting;
  @BindView(R.id.iv_setting_header) CircleImageView mIvSettingHeader;
  @BindView(R.id.tv_setting_change_header_str) TextView mTvSettingChangeHeaderStr;
  @BindView(R.id.tv_setting_name_desc) TextView mTvSettingNameDesc;
  @BindView(R.id.tv_setting_name_value) TextView mTvSettingNameValue;
  @BindView(R.id.tv_setting_identity_desc) TextView mTvSettingIdentityDesc;
  @BindView(R.id.tv_setting_identity_value) TextView mTvSettingIdentityValue;
  @BindView(R.id.et_setting_sign_value) EditText mEtSettingSignValue;
  @BindView(R.id.et_setting_email_value) EditText mEtSettingEmailValue;
  @BindView(R.id.btn_setting_change_password) Button mBtnSettingChangePassword;
  @BindView(R.id.tv_setting_nick_desc) TextView mTvSettingNickDesc;
  @BindView(R.id.tv_setting_nick_value) TextView mTvSettingNickValue;
  @BindView(R.id.tv_setting_phone_desc) TextView mTvSettingPhoneDesc;
  @BindView(R.id.tv_setting_phone_value) TextView mTvSettingPhoneValue;
  /**
   * Log tag for the messages written in onClick.
   */
  private String TAG = SettingActivity.class.getSimpleName();

  @Override
  public int getLayout() {
    return R.layout.activity_setting;
  }

  @Override
  public void setPresenter() {
    // The presenter receives this activity as its SettingViewInterface view.
    presenter = new SettingPresenter(this);
  }

  @Override
  public void initView() {
    initTitleBar();
    // With no user model the fields keep their layout defaults.
    if (App.userModel != null) {
      initContent(App.userModel);
    }
  }

  @Override
  public void initTitleBar() {
    mIdTitleTxt.setVisibility(View.VISIBLE);
    mIdTitleTxt.setText("设置");
    mIdTitleRightBtn.setVisibility(View.VISIBLE);
    mIdTitleRightBtn.setText("提交");
    mIdTitleRightBtn.setBackgroundResource(R.drawable.upload_btn_bg);
  }

  @Override
  public void initContent(UserInfoJson userInfo) {
    String headUrl = userInfo.getHeadUrl();
    // The raw header URL goes through UrlUtils.dealHeaderUrl before it is loaded; the rules for
    // that live there.
    headUrl = UrlUtils.dealHeaderUrl(headUrl);
    showHeader(headUrl);
    mTvSettingNameValue.setText(userInfo.getRealName());
    String nickName = userInfo.getNickName();
    // Read-only values show the placeholder text when they are null or empty, because
    // TextUtils.isEmpty treats both the same.
    if (TextUtils.isEmpty(nickName)) {
      nickName = "无";
    }
    mTvSettingNickValue.setText(nickName);
    String phoneNum = userInfo.getPhoneNum();
    if (TextUtils.isEmpty(phoneNum)) {
      phoneNum = "无";
    }
    mTvSettingPhoneValue.setText(phoneNum);
    String sign = userInfo.getSign();
    // Editable fields get an empty string instead of a placeholder, so getSign and getEmail never
    // read placeholder text back.
    if (TextUtils.isEmpty(sign)) {
      sign = "";
    }
    mEtSettingSignValue.setText(sign);
    String email = userInfo.getEmail();
    if (TextUtils.isEmpty(email)) {
      email = "";
    }
    mEtSettingEmailValue.setText(email);
  }

  @OnClick({
      R.id.id_back_img,
      R.id.id_title_right_btn,
      R.id.iv_setting_header,
      R.id.btn_setting_change_password
  }) public void onClick(View view) {
    // Four bound views share this handler, so the branch is chosen by view id.
    switch (view.getId()) {
      case R.id.id_back_img:
        finish();
        break;
      case R.id.id_title_right_btn:
        Logger.i(TAG, "提交按钮");
        presenter.updateUserInfo();
        break;
      case R.id.iv_setting_header:
        Logger.i(TAG, "更换头像");
        presenter.changeHeader();
        break;
      case R.id.btn_setting_change_password:
        Logger.i(TAG, "修改密码");
        // The false flag is passed on to BaseActivity.startOtherActivity, which defines what it
        // means.
        startOtherActivity(ChangePasswordActivity.class, false);
        break;
    }
  }

  @Override
  public String getHeader() {
    // The header value is held by the presenter and is not read from any view.
    return presenter.getHeaderBase64();
  }

  @Override
  public String getSign() {
    // Whitespace-only input trims to an empty string, which is returned as is, so the result is
    // never null.
    String sign = mEtSettingSignValue.getText().toString().trim();
    if (TextUtils.isEmpty(sign)) {
      sign = "";
    }
    return sign;
  }

  @Override
  public String getEmail() {
    String email = mEtSettingEmailValue.getText().toString().trim();
    if (TextUtils.isEmpty(email)) {
      Toast.makeText(SettingActivity.this, "请输入邮箱", Toast.LENGTH_SHORT).show();
      email = null;
    } else if (!isEmail(email)) {
      Toast.makeText(SettingActivity.this, "邮箱格式错误，请重新输入", Toast.LENGTH_SHORT).show();
      email = null;
    }
    return email;
  }

  @Override
  public void upDateSuccess() {
    Toast.makeText(SettingActivity.this, "更新信息成功！", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void upDateFalid(String reason) {
    Toast.makeText(SettingActivity.this, reason, Toast.LENGTH_LONG).show();
  }

  @Override
  public void showHeader(String headUrl) {
    // Memory and disk caching are both off, so each load goes back to the source and a header
    // replaced at the same URL shows its new image. A failed load shows the avater drawable.
    Glide.with(this)
        .load(headUrl)
        .error(R.drawable.avater)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(mIvSettingHeader);
  }

  /**
   * 邮箱的正则验证
   */
  public boolean isEmail(String email) {
    String regex = ".+@.+\\..+";
    Pattern p = Pattern.compile(regex);
    Matcher m = p.matcher(email);
    return m.matches();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is passed to the presenter whatever its request code, after the base class has
    // seen it.
    presenter.doActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
