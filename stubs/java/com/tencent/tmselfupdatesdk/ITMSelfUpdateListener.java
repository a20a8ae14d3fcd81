package com.tencent.tmselfupdatesdk;

import com.tencent.tmselfupdatesdk.model.TMSelfUpdateUpdateInfo;

/** Stand-in: the self-update SDK's callbacks to the app. */
public interface ITMSelfUpdateListener {
    void onDownloadAppStateChanged(int state, int errorCode, String message);

    void onDownloadAppProgressChanged(long receiveDataLen, long totalDataLen);

    void onUpdateInfoReceived(TMSelfUpdateUpdateInfo updateInfo);
}
