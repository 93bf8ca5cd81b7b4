/*
 * Carries one registered device as returned by the server, with Gson binding each field to the
 * JSON key in its annotation. The class has no logic of its own. The two boolean flags and the
 * numeric id default to false and 0 when their keys are absent, so a missing key cannot be told
 * apart from an explicit false or zero.
 */
package com.lantaren.mobile.android.model.rest.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestDevicePreviewModel implements Serializable {

    private static final long serialVersionUID = 394279564152538316L;

    /**
     * Kept separate from enabled: both flags are stored as received, and neither setter changes
     * the other.
     */
    @Expose
    @SerializedName("blocked")
    private boolean blocked;

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    @Expose
    @SerializedName("deviceLang")
    private String deviceLang;

    @Expose
    @SerializedName("deviceName")
    private String deviceName;

    @Expose
    @SerializedName("enabled")
    private boolean enabled;

    /**
     * Numeric id, held apart from the string deviceId; each comes from its own key.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("notificationKey")
    private String notificationKey;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceLang() {
        return deviceLang;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getId() {
        return id;
    }

    public String getNotificationKey() {
        return notificationKey;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceLang(String deviceLang) {
        this.deviceLang = deviceLang;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNotificationKey(String notificationKey) {
        this.notificationKey = notificationKey;
    }
}
