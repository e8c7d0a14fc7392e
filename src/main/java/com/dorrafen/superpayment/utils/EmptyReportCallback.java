/*
 * No-op callback for the device report: failure and success are both received and ignored, so the
 * report's outcome has no effect on the app.
 */
package com.dorrafen.superpayment.utils;

import com.dorrafen.http.RequestCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.ReportDeviceInfo;

final class EmptyReportCallback extends RequestCallback<ReportDeviceInfo> {
    @Override
    public void onFailure(ApiError error) {
    }

    @Override
    public void onSuccess(ReportDeviceInfo data) {
    }
}
