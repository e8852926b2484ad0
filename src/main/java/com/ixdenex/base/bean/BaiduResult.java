/*
 * Holds a list of recognition results, each with a float score, a name and a box given as left,
 * top, width and height. LocationBean turns that box into an Android Rect for drawing or hit
 * testing.
 */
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
        /**
         * Kept as parsed; no range or threshold is applied in this class.
         */
        private float score;
        private LocationBean location;
        private String name;

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /** 识别框位置 */
    public static class LocationBean implements Serializable {
        private int left;
        private int top;
        private int width;
        private int height;

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /**
         * Rect takes four edges, so the right and bottom edges are computed from width and height.
         * Example: left 10, top 20, width 30, height 40 gives Rect(10, 20, 40, 60).
         */
        public android.graphics.Rect toRect() {
            // Plain int addition with no clamping, so a negative width gives a right edge left of
            // the left edge.
            return new android.graphics.Rect(left, top, left + width, top + height);
        }
    }
}
