/*
 * Carries a version check result: the minimum and current version strings, an update description
 * and a download link.
 */
package com.alibaba.digitalexpo.workspace.home.bean;

/**
 * Version check result. A build below minVersion must update; one below currentVersion may.
 */
public class UpdateInfo {
    /**
     * Versions are kept as strings and no comparison happens here, so ordering them against the
     * running build is left to whoever reads them.
     */
    private String minVersion;
    private String currentVersion;
    private String updateDesc;
    private String downloadUrl;

    public String getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
