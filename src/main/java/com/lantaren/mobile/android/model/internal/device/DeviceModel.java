/*
 * Carries four strings that describe a device: its id, notification key, name and language. The
 * setters do no checks, so any of them stays null until it is set.
 */
package com.lantaren.mobile.android.model.internal.device;

import java.io.Serializable;

public class DeviceModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps already serialized instances readable while the fields stay
     * compatible; changing the number makes those instances fail to deserialize.
     */
    private static final long serialVersionUID = -3357244010273733339L;

    private String deviceId;
    private String notificationKey;
    private String deviceName;
    private String deviceLang;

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
}
