/*
 * Reporting request carrying a report type, an element code, custom string pairs and an
 * immediate-send flag. Only getters and a toString that prints all four fields are defined.
 */
package com.fendetor.flutterbase.flutter.model;

import java.util.Map;

public class ReportParams {


    public String reportType;

    public String elementCode;

    public Map<String,String> customParams;

    /**
     * A new instance holds false until it is set.
     */
    public boolean immediatelySend;

    public Map<String, String> getCustomParams() {
        return customParams;
    }

    public String getElementCode() {
        return elementCode;
    }

    public String getReportType() {
        return reportType;
    }

    public boolean isImmediatelySend() {
        return immediatelySend;
    }

    @Override
    public String toString() {
        return "ReportParams{" +
                "reportType='" + reportType + '\'' +
                ", elementCode='" + elementCode + '\'' +
                ", customParams=" + customParams +
                ", immediatelySend=" + immediatelySend +
                '}';
    }
}
