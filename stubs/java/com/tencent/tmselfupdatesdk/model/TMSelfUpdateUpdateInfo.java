package com.tencent.tmselfupdatesdk.model;

/** Stand-in: the newest version that the update server publishes for the app. */
public class TMSelfUpdateUpdateInfo {

    private int status;
    private long newApkSize;
    private long patchSize;
    private String updateDownloadUrl;
    private String newFeature;

    public int getStatus() {
        return status;
    }

    public long getNewApkSize() {
        return newApkSize;
    }

    public long getPatchSize() {
        return patchSize;
    }

    public String getUpdateDownloadUrl() {
        return updateDownloadUrl;
    }

    public String getNewFeature() {
        return newFeature;
    }
}
