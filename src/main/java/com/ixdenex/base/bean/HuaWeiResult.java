/*
 * Holds one object-detection result as three lists read by the same position: class labels, boxes
 * and scores. Labels split on underscores into a name part and an id part, and boxes become
 * Android Rect objects. Each accessor indexes its list directly, so a null list or an out-of-range
 * position throws.
 */
package com.ixdenex.base.bean;

import android.graphics.Rect;

import java.util.List;

/**
 * Json分析结果
 */
public class HuaWeiResult {
    /**
     * detection_classes：识别物体分类名称
     * detection_boxes：坐标[top,left,bottom,right]
     * detection_scores：精准度
     */
    private List<String> detection_classes;
    private List<List<Double>> detection_boxes;
    private List<Double> detection_scores;

    public List<String> getDetection_classes() {
        return detection_classes;
    }

    /**
     * For a label "apple_12" this returns "apple"; a label of just "_" splits to an empty array
     * and yields "".
     */
    public String getDetectionName(int position) {
        String[] arrays = detection_classes.get(position).split("_");
        String result = "";
        if (arrays.length>0){
            result = arrays[0];
        }
        return result;
    }
    /**
     * Takes the second part, so "apple_12" gives "12" and a label with no underscore gives "".
     */
    public String getDetectionId(int position) {
        String[] arrays = detection_classes.get(position).split("_");
        String result = "";
        if (arrays.length>1){
            result = arrays[1];
        }
        return result;
    }

    public void setDetection_classes(List<String> detection_classes) {
        this.detection_classes = detection_classes;
    }

    public List<List<Double>> getDetection_boxes() {
        return detection_boxes;
    }

    public void setDetection_boxes(List<List<Double>> detection_boxes) {
        this.detection_boxes = detection_boxes;
    }

    public float getDetectionConfidence(int position) {
        return detection_scores.get(position).floatValue();
    }

    public List<Double> getDetection_scores() {
        return detection_scores;
    }

    public void setDetection_scores(List<Double> detection_scores) {
        this.detection_scores = detection_scores;
    }

    public Rect getDetectionRect(int position) {
        List<Double> position_data = detection_boxes.get(position);
        // Only a box of exactly four values is converted; any other size falls through to return
        // null.
        if (position_data.size() == 4){
            //[top,left,bottom,right]
            int top_int = position_data.get(0).intValue();
            int left_int = position_data.get(1).intValue();
            int bottom_int = position_data.get(2).intValue();
            int right_int = position_data.get(3).intValue();
            // Rect takes left, top, right, bottom, so the stored order is swapped; intValue drops
            // fractions, e.g. [10.7, 20.2, 110.9, 220.5] gives Rect(20, 10, 220, 110).
            return new Rect(left_int,top_int,right_int,bottom_int);
        }
        return null;
    }
}
