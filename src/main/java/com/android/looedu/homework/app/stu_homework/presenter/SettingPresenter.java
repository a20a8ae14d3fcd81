/*
 * Edits the user's profile. It reads sign, email and header from the view, sends them through
 * StuLoginService and, on success, copies them into App.userModel. A new header picture is chosen
 * through the system picker and read into mHeaderBase64 as Base64 text. The view must be an
 * Activity, because changeHeader and doActivityResult cast it.
 */
package com.android.looedu.homework.app.stu_homework.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.model.UserInfoJson;
import com.android.looedu.homework.app.stu_homework.netService.StuLoginService;
import com.android.looedu.homework.app.stu_homework.view.SettingViewInterface;
import com.android.looedu.homework_lib.base.BasePresenter;
import com.android.looedu.homework_lib.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import rx.Subscriber;

/**
 * 设置: the user's sign, email and header picture.
 */
public class SettingPresenter extends BasePresenter {

    /**
     * Marks the picker request so doActivityResult handles only its own result.
     */
    public static final int PICK_HEADER_REQUEST_CODE = 2001;
    private static final String TAG = "SettingPresenter";

    private SettingViewInterface view;
    /**
     * Base64 of the last picked picture; null before one is read and again after a successful
     * update.
     */
    private String mHeaderBase64;

    public SettingPresenter(SettingViewInterface view) {
        this.view = view;
    }

    public void updateUserInfo() {
        final String sign = view.getSign();
        final String email = view.getEmail();
        // A null email ends here without a request, while a null sign is sent as it is.
        if (email == null) {
            return;
        }
        // The view supplies the header value to send; a null one goes as an empty string, which
        // keeps the old picture.
        String header = view.getHeader();
        addSubscription(StuLoginService.getInstance().updateUserInfo(App.userModel.getUserId(), sign, email, header,
                new Subscriber<UserInfoJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, "updateUserInfo onError: " + e);
                        view.upDateFalid(LoginSubscriber.reason(e, "更新信息失败，请检查您的网络是否连接！"));
                    }

                    @Override
                    public void onNext(UserInfoJson user) {
                        // sign and email are the values sent, captured before the request; headUrl
                        // is taken from the server's answer instead.
                        App.userModel.setSign(sign);
                        App.userModel.setEmail(email);
                        App.userModel.setHeadUrl(user.getHeadUrl());
                        mHeaderBase64 = null;
                        view.upDateSuccess();
                    }
                }));
    }

    /** 从相册选择头像 */
    public void changeHeader() {
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        ((Activity) view).startActivityForResult(intent, PICK_HEADER_REQUEST_CODE);
    }

    public void doActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes, a cancelled pick, and a result without a URI.
        if (requestCode != PICK_HEADER_REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        try (InputStream in = ((Activity) view).getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads the whole image into memory in 8192-byte chunks before encoding it.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP keeps the Base64 text on one line, without line breaks.
            mHeaderBase64 = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            view.showHeader(uri.toString());
        } catch (Exception e) {
            // Any failure while opening or reading leaves mHeaderBase64 unchanged and reports
            // through upDateFalid.
            Logger.e(TAG, "read header failed: " + e);
            view.upDateFalid("读取图片失败");
        }
    }

    public String getHeaderBase64() {
        return mHeaderBase64;
    }
}
