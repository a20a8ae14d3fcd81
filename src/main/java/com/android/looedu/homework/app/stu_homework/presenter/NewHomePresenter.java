/*
 * Drives the student home screen through three separate flows. Logout calls the server with the
 * user id and push client id; on success it removes the saved password and token, opens the login
 * screen and deletes the stored user file. The update check hands listeners to the self-update
 * manager, and its info callback compares the offered version with the installed one and shows an
 * update dialog whose message and second constructor argument follow that comparison. The file
 * server request normalises the returned address, stores it in preferences and sets it as the base
 * URL, falling back to the stored value on empty, null or failing input. Every method casts the
 * view to Activity, and network calls are kept through addSubscription from the base presenter.
 */
package com.android.looedu.homework.app.stu_homework.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.StuContents;
import com.android.looedu.homework.app.stu_homework.netService.FileServerService;
import com.android.looedu.homework.app.stu_homework.netService.StuLoginService;
import com.android.looedu.homework.app.stu_homework.view.NewHomeViewInterface;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.base.BasePresenter;
import com.android.looedu.homework_lib.util.Logger;
import com.android.looedu.homework_lib.util.SharedPreferencesUtil;
import com.android.looedu.homework_lib.widget.AppUpdateDialog;
import com.igexin.sdk.PushManager;
import com.tencent.tmassistantbase.util.TMLog;
import com.tencent.tmselfupdatesdk.ITMSelfUpdateListener;
import com.tencent.tmselfupdatesdk.TMSelfUpdateManager;
import com.tencent.tmselfupdatesdk.YYBDownloadListener;
import com.tencent.tmselfupdatesdk.model.TMSelfUpdateUpdateInfo;

import java.io.File;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class NewHomePresenter extends BasePresenter {

    private String TAG = "NewHomePresenter";


    private NewHomeViewInterface view;
    /**
     * Built from the view's Activity; logout removes the saved password and token through it.
     */
    private SharedPreferencesUtil mSharedPreferencesUtil;

    public NewHomePresenter(NewHomeViewInterface view) {
        this.view = view;
        // The cast throws ClassCastException when the view is not an Activity, so only an Activity
        // can be passed in.
        mSharedPreferencesUtil = new SharedPreferencesUtil((Activity) view);
    }

    /**
     * 处理退出事件
     */
    public void logOut() {
        // The server logout needs both the user id and this device's push client id, which
        // PushManager reads using the Activity as context.
        String userId = App.userModel.getUserId();
        String clientId = PushManager.getInstance().getClientid((Activity) view);
        addSubscription(StuLoginService.getInstance()
                .logOut(userId, clientId, getLogOutSubscriber()));
    }

    private Subscriber<Boolean> getLogOutSubscriber() {
        return new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                Logger.i(TAG,"LogOut onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.i(TAG,"LogOut onError--->" + e.getStackTrace());
                e.printStackTrace();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // A false result counts as failure: stored credentials and the user file are kept
                // and only a toast is shown.
                if (aBoolean) {
                    Logger.i(TAG,"LogOut success");
                    // Each removal is followed by its own commit, so both entries are gone before
                    // the login screen opens.
                    mSharedPreferencesUtil.removeValue("userPassword");
                    mSharedPreferencesUtil.commit();
                    mSharedPreferencesUtil.removeValue("userToken");
                    mSharedPreferencesUtil.commit();
                    // The login screen opens before the file deletion; a failed delete is only
                    // logged and does not undo the logout.
                    view.gotoLoginActivity();
                    try{
                        String path = ((Activity) view).getApplication().getFilesDir().getAbsolutePath();
                        String user = BaseContents.USER_FILE;
                        // The user file lives in the app's private files directory under
                        // BaseContents.USER_FILE; when it does not exist nothing is deleted.
                        File file = new File(path,user);
                        if (file.exists()){
                            boolean isDeleteOK = file.delete();
                            Logger.i(TAG,"delete user:" + isDeleteOK);
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                } else {
                    Logger.i(TAG,"LogOut faile");
                    Toast.makeText((Activity) view,"退出失败，请检查您的网络是否连接！",Toast.LENGTH_SHORT).show();
                }
            }
        };
    }


    /**
     * Listener given to the self-update manager in YybCheckForUpdate: the two download callbacks
     * pass state and progress straight to the view, and onUpdateInfoReceived decides whether the
     * update dialog appears.
     */
    ITMSelfUpdateListener selfupdateListener = new ITMSelfUpdateListener() {
        // 自更新模块请求下载应用状态改变回调
        @Override
        public void onDownloadAppStateChanged(int reason, int key, String message){
            Logger.i(TAG,"onDownloadAppStateChanged-->参数1：" + reason + "，参数2：" + key + "，参数3：" + message);
            view.onDownloadStatechanged(reason,key,message);
        }

        // 自更新模块请求下载应用下载进度改变回调
        @Override
        public void onDownloadAppProgressChanged(long receiveDataLen, long totalDataLen){
            Logger.i(TAG,"onDownloadAppProgressChanged：" + receiveDataLen + " / " + totalDataLen);
            view.updateDownloadProgress(receiveDataLen,totalDataLen);
        }

        // 自更新模块请求更新信息回调
        @Override
        public void onUpdateInfoReceived(TMSelfUpdateUpdateInfo updateInfo) {
            SoftwareUpdateInfo softUpdateInfo = new SoftwareUpdateInfo();
            // No update is taken when the info is null, its status is not 0, or the new package
            // size is 0 or less.
            if (updateInfo == null || updateInfo.getStatus() != 0 || updateInfo.getNewApkSize() <= 0) {
                Logger.i(TAG,"无更新");
            } else {
                String packageName = ((Activity) view).getPackageName();
                String downloadUrl = updateInfo.getUpdateDownloadUrl(); // 下载链接
                // The version is read from the download URL: the package name is replaced first so
                // underscores in it add no split points, then the text between the first and
                // second underscore becomes appVersion. Example: a URL ending in
                // packName_2.3.1_7.apk splits into three parts and gives 2.3.1; with fewer than
                // two parts appVersion stays empty.
                String temp = downloadUrl.replaceAll(packageName, "packName");
                String appVersion = "";
                if (!TextUtils.isEmpty(temp)) {
                    String[] str = temp.split("_");
                    if (str.length >= 2) {
                        appVersion = str[1];
                    }
                }
                softUpdateInfo.hasNewVersion = true;
                softUpdateInfo.newVersion = appVersion;
                softUpdateInfo.updateContent = updateInfo.getNewFeature();       // 更新日志
                softUpdateInfo.updateSize = updateInfo.getNewApkSize();          // 新包的大小
                softUpdateInfo.patchSize = updateInfo.getPatchSize();            // 增量包的大小
                softUpdateInfo.downLoadUrl = downloadUrl;
                Logger.i(TAG, "有更新");

                // Activity 一些UI动作要在主线程去做
                Handler mAppUpdateUiHandler = new Handler();
                if (softUpdateInfo.hasNewVersion) {
                    // 有新版本
                    final String newVersion = softUpdateInfo.newVersion;

                    mAppUpdateUiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            boolean lessThan = false;   // 版本比较，当本地版本小于升级版本时为true
                            try {
                                PackageManager pm = ((Activity) view).getPackageManager();  // 包管理对象
                                PackageInfo pi = pm.getPackageInfo(((Activity) view).getPackageName(), 0); // 当前程序包信息
                                String newVer = pi.versionName;  // 当前版本
                                // Both version names must have exactly three dot-separated parts,
                                // such as 1.4.2; any other shape leaves lessThan false.
                                String oldSplit[] = newVer.split("[.]");
                                String newSplit[] = newVersion.split("[.]");
                                if (oldSplit.length == 3 && newSplit.length == 3) {
                                    // StuContents.MUST_UPDATE picks the part that decides a forced
                                    // update: 0 compares only the first number, 1 compares the
                                    // first and then the second, and any other value leaves
                                    // lessThan false. Example with 1: installed 1.4.2 and offered
                                    // 1.5.0 have equal first parts and 5 > 4, so lessThan is true.
                                    int oldVersion = Integer.parseInt(oldSplit[StuContents.MUST_UPDATE]);
                                    int newVersion = Integer.parseInt(newSplit[StuContents.MUST_UPDATE]);
                                    if (0 == StuContents.MUST_UPDATE) {                 // 比较首位版本号
                                        if (newVersion > oldVersion) {
                                            lessThan = true;
                                        }
                                    } else if (1 == StuContents.MUST_UPDATE) {          // 先比较首位，再比较第二位版本号
                                        int oldFrist = Integer.parseInt(oldSplit[0]);
                                        int newFrist = Integer.parseInt(newSplit[0]);

                                        if (newFrist > oldFrist) {
                                            lessThan = true;
                                        } else if (oldFrist == newFrist && newVersion > oldVersion) {
                                            lessThan = true;
                                        }
                                    }
                                }
                            } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
                                e.printStackTrace();
                            } finally {
                                // Runs in finally, so the dialog appears on every path; lessThan
                                // picks the must-update extra message and is passed negated as the
                                // second argument. Confirming starts a manual self-update and
                                // switches the view to its download UI, but only once
                                // YybCheckForUpdate has set mSelfUpdateManager.
                                new AppUpdateDialog((Activity) view, !lessThan, new AppUpdateDialog.UpdateListener() {
                                    @Override
                                    public void update() {
                                        if (mSelfUpdateManager != null) {
                                            // 启动手动升级
                                            mSelfUpdateManager.startSelfUpdate(false);
                                            view.showDownloadUi();
                                        }
                                    }
                                }).setTitle(StuContents.APP_UPDATE_TITLE).setExtraMessage(lessThan ? StuContents.APP_UPDATE_MUST_EXT_MSG : StuContents.APP_UPDATE_EXT_MSG).setButtonText(StuContents.APP_UPDATE_CANCLE, StuContents.APP_UPDATE_OK).show();
                            }
                        }
                    });

                } else {
                    // 没有版本更新，不通知APP
                    Logger.i(TAG,"无更新");
                }
            }
        }
    };

    // 自更新模块请求下载YYB其他APP回调
    YYBDownloadListener yybDownloadListener = new YYBDownloadListener() {
        // All three callbacks are empty, so download events for other apps are ignored.
        @Override
        public void onDownloadYYBStateChanged(String identify, int state, int reason, String msg) {
        }

        @Override
        public void onDownloadYYBProgressChanged(String identify, long receiveDataLen, long totalDataLen) {
        }

        @Override
        public void onCheckDownloadYYBState(String identify, int state, long receivedLen, long totalLen) {
        }
    };

    /**
     * Filled in onUpdateInfoReceived; of its fields only hasNewVersion and newVersion are read
     * afterwards, inside that callback.
     */
    static class SoftwareUpdateInfo {// 软件更新信息
        public boolean hasNewVersion = false; // 是否有新版本
        public String newVersion = ""; // 新版本号
        public String updateContent = "";// 新版本更新日志
        public String downLoadUrl = "";// 新版的Apk下载URL
        public long updateSize = 0;// 新包的大小
        public long patchSize;      // 增量包的大小
        public int updateMethod;    // 更新方式
    }

    /**
     * Null until YybCheckForUpdate runs; the dialog's update action and relaceYybUpdate both check
     * it before use.
     */
    private TMSelfUpdateManager mSelfUpdateManager;

    private File mAppFile;

    /**
     * 应用宝检查更新
     */
    public void YybCheckForUpdate(){
        // init registers the listeners against the application context before checkSelfUpdate,
        // which reports back through onUpdateInfoReceived.
        mSelfUpdateManager = TMSelfUpdateManager.getInstance();

        try {
            Context appContent = ((Activity)view).getApplication();
            String appId = "YOUR_YYB_CHANNEL_ID";
            // No report bundle is passed to init.
            Bundle reportInfo = null;

            mSelfUpdateManager.init(appContent, appId, selfupdateListener, yybDownloadListener, reportInfo);

            // The update check has its own catch for any Throwable, logged through TMLog as well,
            // so its failures stay apart from init failures caught by the outer block.
            try {
                mSelfUpdateManager.checkSelfUpdate();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                TMLog.e(TAG, "exception:", throwable);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Releases the self-update manager; does nothing when YybCheckForUpdate never ran.
     */
    public void relaceYybUpdate(){
        if (mSelfUpdateManager != null){
            mSelfUpdateManager.destroy();
        }
    }


    /**
     * 获取FileServerServiceUrl
     */
    public void getFileServerServiceUrl(){
        // The service returns the file server address as a raw response body, handled by the
        // subscriber below.
        addSubscription(StuLoginService.getInstance().getFileServerServceUrl(getFileServerServiceUrlSubscriber()));
    }

    private Subscriber<ResponseBody> getFileServerServiceUrlSubscriber() {
        return new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                Logger.i(TAG,"getFileServerServiceUrlSubscriber onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(TAG,"getFileServerServiceUrlSubscriber onError -- MSG : " + e.getStackTrace());
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseBody responseBody) {

                // Used both to save a newly received address and to read the last saved one as a
                // fallback.
                SharedPreferencesUtil spUtils = new SharedPreferencesUtil((Activity)view);
                try{
                    if (responseBody != null){
                        // string() reads the whole body and can throw IOException, which the catch
                        // below turns into the stored fallback.
                        String fileServerurl = responseBody.string().trim();
                        if (!TextUtils.isEmpty(fileServerurl)){

                            if (!fileServerurl.endsWith("/")){          // URL以 / 结尾
                                fileServerurl += "/";
                            }

                            if (!fileServerurl.startsWith("http://") && !fileServerurl.startsWith("https://")){
                                fileServerurl = "http://" + fileServerurl;
                            }
                            spUtils.putStringValue(BaseContents.FILE_SERVER_URL,fileServerurl);
                            BaseContents.setFileServerBaseUrl(fileServerurl);
                        }else {
                            // An empty body keeps the last saved address, or an empty string when
                            // none was ever saved.
                            fileServerurl = spUtils.getStringValue(BaseContents.FILE_SERVER_URL,"");
                            BaseContents.setFileServerBaseUrl(fileServerurl);
                        }
                    }else {
                        String fileServerurl = spUtils.getStringValue(BaseContents.FILE_SERVER_URL,"");
                        BaseContents.setFileServerBaseUrl(fileServerurl);
                    }
                    // setNull is called after the base URL is set on every path, including the
                    // catch below.
                    FileServerService.getInstance().setNull();
                }catch (Exception e){
                    e.printStackTrace();
                    String fileServerurl = spUtils.getStringValue(BaseContents.FILE_SERVER_URL,"");
                    BaseContents.setFileServerBaseUrl(fileServerurl);
                    FileServerService.getInstance().setNull();
                }
            }
        };
    }


}
