package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class BaiduResult implements Serializable {
    private List<BaiduResult.ResultsBean> results;

    public List<BaiduResult.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<BaiduResult.ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean implements Serializable {
    }
}
