package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class ExceptionInfo implements Serializable {
    private List<ExceptionInfoBean> exceptionInfo;

    public List<ExceptionInfoBean> getExceptionInfo() {
        return exceptionInfo;
    }

    public void setExceptionInfo(List<ExceptionInfoBean> exceptionInfo) {
        this.exceptionInfo = exceptionInfo;
    }

    public static class ExceptionInfoBean implements Serializable {
    }
}
