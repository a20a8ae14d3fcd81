package com.tencent.tmselfupdatesdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.looedu.homework_lib.BaseContents;
import com.google.gson.Gson;
import com.tencent.tmselfupdatesdk.model.TMSelfUpdateUpdateInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for Tencent's self-update SDK (an app-store service no registry serves). It asks the
 * homework server (BaseContents' base URL) for the newest version published for the app's package
 * and downloads that file; the callbacks run on the main thread. It installs nothing.
 */
public class TMSelfUpdateManager {

    public static final int STATE_DOWNLOAD_SUCCEED = 100;
    public static final int STATE_DOWNLOAD_FAILED = 101;

    private static final TMSelfUpdateManager instance = new TMSelfUpdateManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private ITMSelfUpdateListener listener;
    private TMSelfUpdateUpdateInfo updateInfo;

    public static TMSelfUpdateManager getInstance() {
        return instance;
    }

    public void init(Context context, String appId, ITMSelfUpdateListener listener,
                     YYBDownloadListener yybDownloadListener, Bundle reportInfo) {
        this.context = context;
        this.listener = listener;
    }

    public void checkSelfUpdate() throws PackageManager.NameNotFoundException {
        String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        final HttpUrl url = HttpUrl.get(BaseContents.getBaseUrl()).newBuilder("/app/newestVersion")
                .addQueryParameter("packageName", context.getPackageName())
                .addQueryParameter("versionName", versionName).build();
        final ITMSelfUpdateListener target = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                TMSelfUpdateUpdateInfo info = null;
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful()) {
                        info = new Gson().fromJson(response.body().string(), TMSelfUpdateUpdateInfo.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                updateInfo = info;
                final TMSelfUpdateUpdateInfo result = info;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        target.onUpdateInfoReceived(result);
                    }
                });
            }
        }).start();
    }

    /** Downloads the version found by checkSelfUpdate into the app's cache folder. */
    public void startSelfUpdate(boolean useYYB) {
        // useYYB is ignored here: the stub always downloads the file itself and never calls a
        // YYBDownloadListener, while the Tencent SDK can hand the update to its app store when
        // this flag is set.
        final TMSelfUpdateUpdateInfo info = updateInfo;
        final ITMSelfUpdateListener target = listener;
        final File apk = new File(context.getCacheDir(), "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                int state = STATE_DOWNLOAD_FAILED;
                int code = -1;
                try (Response response = client.newCall(new Request.Builder().url(info.getUpdateDownloadUrl()).build()).execute();
                     InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(apk)) {
                    long total = response.body().contentLength();
                    long received = 0;
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        received += n;
                        progress(target, received, total);
                    }
                    if (response.isSuccessful()) {
                        state = STATE_DOWNLOAD_SUCCEED;
                        code = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final int finalState = state;
                final int finalCode = code;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        target.onDownloadAppStateChanged(finalState, finalCode, apk.getAbsolutePath());
                    }
                });
            }
        }).start();
    }

    private void progress(final ITMSelfUpdateListener target, final long received, final long total) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                target.onDownloadAppProgressChanged(received, total);
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
