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
        private float score;
        private String location;
        private String name;

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
