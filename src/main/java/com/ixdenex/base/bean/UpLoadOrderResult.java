package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class UpLoadOrderResult implements Serializable {
    private int uploadState;

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }
}
