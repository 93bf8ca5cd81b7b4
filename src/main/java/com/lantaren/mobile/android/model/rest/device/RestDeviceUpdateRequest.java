/*
 * Request body for updating a device: the same device id, language and notification key as the
 * save request, without name or password, all serialized by Gson under the annotated keys.
 */
package com.lantaren.mobile.android.model.rest.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestDeviceUpdateRequest implements Serializable {

    private static final long serialVersionUID = -3155717544872955709L;

    /**
     * The string device id, not the numeric id found in RestDevicePreviewModel.
     */
    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    @Expose
    @SerializedName("deviceLang")
    private String deviceLang;

    @Expose
    @SerializedName("notificationKey")
    private String notificationKey;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceLang() {
        return deviceLang;
    }

    public String getNotificationKey() {
        return notificationKey;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceLang(String deviceLang) {
        this.deviceLang = deviceLang;
    }

    public void setNotificationKey(String notificationKey) {
        this.notificationKey = notificationKey;
    }
}
