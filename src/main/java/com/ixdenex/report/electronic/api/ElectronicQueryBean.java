/*
 * Carries the start and end time strings of an electronic invoice query as a plain bean with
 * getters and setters.
 */
package com.ixdenex.report.electronic.api;

/**
 * 电子发票查询条件（放在请求的 jsonData 中）。
 */
public class ElectronicQueryBean {

    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
