/*
 * Request body for registering a device: the app fills it through the setters and Gson serializes
 * it under the keys named in the annotations. Unlike RestDeviceUpdateRequest it also carries a
 * device name and a password. Every field is a String, so unset ones stay null, and Gson by
 * default leaves null fields out of the JSON it writes.
 */
package com.lantaren.mobile.android.model.rest.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestDeviceSaveRequest implements Serializable {

    /**
     * Changing this value makes previously Java-serialized instances of this class fail to
     * deserialize.
     */
    private static final long serialVersionUID = -3357244010273733339L;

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
    @SerializedName("notificationKey")
    private String notificationKey;

    @Expose
    @SerializedName("password")
    private String password;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceLang() {
        return deviceLang;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getNotificationKey() {
        return notificationKey;
    }

    public String getPassword() {
        return password;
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

    public void setNotificationKey(String notificationKey) {
        this.notificationKey = notificationKey;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
