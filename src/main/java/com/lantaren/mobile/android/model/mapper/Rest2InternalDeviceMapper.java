/*
 * Copies a REST device preview into an internal DeviceModel field by field (device id,
 * notification key, language and name) with no conversion. A null argument throws
 * NullPointerException.
 */
package com.lantaren.mobile.android.model.mapper;

import com.lantaren.mobile.android.model.internal.device.DeviceModel;
import com.lantaren.mobile.android.model.rest.device.RestDevicePreviewModel;

public class Rest2InternalDeviceMapper {

    public static DeviceModel mapToDeviceModel(RestDevicePreviewModel deviceModel){
        DeviceModel device = new DeviceModel();
        device.setDeviceId(deviceModel.getDeviceId());
        device.setNotificationKey(deviceModel.getNotificationKey());
        device.setDeviceLang(deviceModel.getDeviceLang());
        device.setDeviceName(deviceModel.getDeviceName());
        return device;
    }

}
