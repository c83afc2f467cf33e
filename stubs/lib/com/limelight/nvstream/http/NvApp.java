/*
 * Stand-in for the streaming library's app entry (com.limelight.nvstream.http.NvApp), which no
 * registry serves: an app of the host, with the members this app calls.
 */
package com.limelight.nvstream.http;

public class NvApp {
    private final String appName;
    private final int appId;
    private final boolean hdrSupported;

    public NvApp(String appName, int appId, boolean hdrSupported) {
        this.appName = appName;
        this.appId = appId;
        this.hdrSupported = hdrSupported;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppId() {
        return appId;
    }
}
