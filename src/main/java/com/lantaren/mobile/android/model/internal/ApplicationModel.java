/*
 * Serializable record of app update information: whether an update is forced, the package name, a
 * minimum version string and a market URL, all set through setters.
 */
package com.lantaren.mobile.android.model.internal;

import java.io.Serializable;

public class ApplicationModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps already serialized instances readable as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 3904046358077470916L;

    private boolean forceUpdate;
    private String appPackageName;
    /**
     * Kept as a plain String; any comparison with the installed version is left to callers.
     */
    private String minVersion;
    private String marketUrl;

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getMarketUrl() {
        return marketUrl;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setMarketUrl(String marketUrl) {
        this.marketUrl = marketUrl;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }
}
