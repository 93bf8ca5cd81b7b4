/*
 * Converts a DeviceModel into the request bodies for saving and updating a device. Each static
 * method builds a fresh request and copies fields across. Both bodies get the device id,
 * notification key and language. Only the save body also gets the device name and a password.
 */
package com.lantaren.mobile.android.model.mapper;

import com.lantaren.mobile.android.model.internal.device.DeviceModel;
import com.lantaren.mobile.android.model.rest.device.RestDeviceSaveRequest;
import com.lantaren.mobile.android.model.rest.device.RestDeviceUpdateRequest;

public class Internal2RestDeviceMapper {

    public static RestDeviceSaveRequest mapToRestDeviceSaveRequest(DeviceModel deviceModel) {
        RestDeviceSaveRequest request = new RestDeviceSaveRequest();
        request.setDeviceId(deviceModel.getDeviceId());
        request.setDeviceName(deviceModel.getDeviceName());
        request.setNotificationKey(deviceModel.getNotificationKey());
        // the device id also serves as the device's password
        request.setPassword(deviceModel.getDeviceId());
        request.setDeviceLang(deviceModel.getDeviceLang());

        return request;
    }

    /**
     * Builds the smaller update body: the device name and password are not copied here.
     */
    public static RestDeviceUpdateRequest mapToRestDeviceUpdateRequest(DeviceModel deviceModel) {
        RestDeviceUpdateRequest request = new RestDeviceUpdateRequest();
        request.setDeviceId(deviceModel.getDeviceId());
        request.setNotificationKey(deviceModel.getNotificationKey());
        request.setDeviceLang(deviceModel.getDeviceLang());

        return request;
    }

}
