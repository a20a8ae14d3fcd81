package com.tencent.tmselfupdatesdk;

/** Stand-in: callbacks about the app store's own download, which the stand-in never makes. */
public interface YYBDownloadListener {
    void onDownloadYYBStateChanged(String identify, int state, int reason, String msg);

    void onDownloadYYBProgressChanged(String identify, long receiveDataLen, long totalDataLen);

    void onCheckDownloadYYBState(String identify, int state, long receivedLen, long totalLen);
}
