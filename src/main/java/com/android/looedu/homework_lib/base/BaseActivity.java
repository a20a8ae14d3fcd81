/*
 * onCreate runs the subclass's layout, view binding, presenter and view setup in a fixed order.
 * onDestroy undoes them by hiding the dialog, releasing the presenter's subscriptions and
 * unbinding the views. A permission request keeps one pending listener and force flag, which
 * onRequestPermissionsResult consumes. The class also builds the device details sent with a login
 * and owns one reusable loading dialog.
 */
package com.android.looedu.homework_lib.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.android.looedu.homework_lib.model.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens: sets the layout, binds the views, makes the presenter and then lets the
 * screen fill its views, in that order.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {

    /** The permissions the app cannot work without. */
    protected static final String[] FORCE_REQUIRE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Marks this class's own requests, so results for other codes pass it by.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;

    protected T presenter;
    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;
    private PermissionResultListener mPermissionListener;
    private boolean mForcePermissions;

    public abstract int getLayout();

    public abstract void setPresenter();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding needs the layout already set, since the views are looked up in it.
        mUnbinder = ButterKnife.bind(this);
        setPresenter();
        // Runs last so the presenter and the bound views both exist when the screen fills them.
        initView();
    }

    @Override
    protected void onDestroy() {
        // Hiding the dialog first keeps it from still showing on a destroyed activity.
        dismissDialog();
        if (presenter != null) {
            presenter.unSubscribe();
        }
        mUnbinder.unbind();
        super.onDestroy();
    }

    public void startOtherActivity(Class<?> cls, boolean finishThis) {
        startActivity(new Intent(this, cls));
        if (finishThis) {
            finish();
        }
    }

    /**
     * Asks for the permissions not yet granted. With force, one refused permission calls
     * onPermissionDenied; without it, refusals are passed over.
     */
    public void requestPermission(String[] permissions, boolean force, PermissionResultListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted are asked for, e.g. with the camera already
            // allowed, only storage and phone state go to the prompt.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When nothing is missing, the listener is answered at once, with no prompt and no pending
        // state.
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        // Only one request is pending at a time: a second call before the first result replaces
        // this listener and force flag.
        mPermissionListener = listener;
        mForcePermissions = force;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result for another code, or one whose listener was already answered, is ignored.
        if (requestCode != PERMISSION_REQUEST_CODE || mPermissionListener == null) {
            return;
        }
        PermissionResultListener listener = mPermissionListener;
        // Cleared before answering, so the same listener is never answered twice.
        mPermissionListener = null;
        // With force, results {granted, denied} call onPermissionDenied; without force, the same
        // results call onPermissionGranted. An empty results array counts as granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED && mForcePermissions) {
                listener.onPermissionDenied();
                return;
            }
        }
        listener.onPermissionGranted();
    }

    /** 本机信息, sent with a login */
    public DeviceInfo getDeviceInfo() {
        // Stays empty when the lookup fails, so a DeviceInfo is still returned.
        String appVersion = "";
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new DeviceInfo(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                Build.MODEL, Build.VERSION.RELEASE, appVersion);
    }

    public void showDialog() {
        // Built once and reused across calls; touching outside it does not close it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }

    public void dismissDialog() {
        // Does nothing when the dialog was never made or is hidden, so onDestroy can call it
        // unconditionally.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
