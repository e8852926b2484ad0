/*
 * Holds one uploadState as a String, so its values are compared as text, and it is null until set.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class UpLoadOrderResult implements Serializable {
    private String uploadState;

    public String getUploadState() {
        return uploadState;
    }

    public void setUploadState(String uploadState) {
        this.uploadState = uploadState;
    }
}
