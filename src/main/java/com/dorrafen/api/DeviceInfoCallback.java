/*
 * Parses a device-report reply into a ReportDeviceInfo that holds only the reportId field, then
 * hands it to the listener. Errors arrive through handleError and go to onError. Both paths do
 * nothing when the listener is null.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.net.ResultListener;
import com.dorrafen.superpayment.model.ReportDeviceInfo;

final class DeviceInfoCallback extends ResponseCallback<ReportDeviceInfo> {
    final ResultListener handler;

    DeviceInfoCallback(ResultListener handler) {
        this.handler = handler;
    }

    @Override
    public ReportDeviceInfo parseResult(ApiResponse inSucc) {
        // The base parse still runs first even though its result is unused.
        super.parseResult(inSucc);
        ReportDeviceInfo output = new ReportDeviceInfo();
        // Only reportId is copied. Any other field in the reply is dropped.
        output.setReportId(inSucc.getString("reportId"));
        return output;
    }

    @Override
    public void deliver(ReportDeviceInfo result) {
        if (handler != null) {
           handler.onResult(result);
        } 
    }

    @Override
    public void handleError(ApiError error) {
        if (handler != null) {
           handler.onError(error);
        }
    }
}
