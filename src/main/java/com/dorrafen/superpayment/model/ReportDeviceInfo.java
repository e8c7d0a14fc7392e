package com.dorrafen.superpayment.model;

/**
 * The id the gateway gave a device report.
 */
public class ReportDeviceInfo {

    private String reportId;

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}
