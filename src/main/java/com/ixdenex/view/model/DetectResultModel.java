/*
 * Holds one detected item: its box in source-image pixels, a name, a confidence score and an
 * optional promotion. The box stays in image coordinates, and the two getBounds overloads scale it
 * into display coordinates on demand. isBestResultModel compares two detections to decide which
 * one to keep when they overlap. A separate constructor builds an instance that carries only a
 * dish count.
 */
package com.ixdenex.view.model;

import android.graphics.Point;
import android.graphics.Rect;

import com.ixdenex.base.bean.BaiduResult;

import calsavel.bean.CurrentPromotion;

public class DetectResultModel {
    private int index;
    private String name;
    private Rect bounds;

    public Rect getBounds() {
        return bounds;
    }

    private CurrentPromotion currentPromotion;
    private float confidence;
    private int dishNum;

    public DetectResultModel(BaiduResult.ResultsBean baiduResult) {
        // Index starts at 0, and the name is cut down by getDetectionName.
        this(0, getDetectionName(baiduResult.getName()), baiduResult.getScore(), baiduResult.getLocation().toRect());
    }

    /**
     * Keeps the part after the first underscore: "a_b_c" gives "b". A name with no underscore is
     * returned whole.
     */
    private static String getDetectionName(String detectionName) {
        String[] splitName = detectionName.split("_");

        return splitName.length > 1 ? splitName[1] : detectionName;
    }

    /**
     * Scales x by ratio and y by heightRatio with no offset, truncating each edge toward zero.
     */
    public Rect getBounds(float ratio, float heightRatio) {
        return new Rect((int) (bounds.left * ratio)
                , (int) (bounds.top * heightRatio)
                , (int) (bounds.right * ratio)
                , (int) (bounds.bottom * heightRatio));
    }

    /**
     * Uniform scale plus offset, truncated: bounds (10,20,110,220) with sizeRatio 1.25 and pt
     * (250,0) give (262,25,387,275).
     */
    public Rect getBounds(float sizeRatio, Point pt) {
        return new Rect((int) (pt.x + bounds.left * sizeRatio)
                , (int) (pt.y + bounds.top * sizeRatio)
                , (int) (pt.x + bounds.right * sizeRatio)
                , (int) (pt.y + bounds.bottom * sizeRatio));
    }

    public boolean isUsefulBounds() {
        // True only for a box with positive width and height that lies strictly right of and below
        // the origin; any edge at zero fails.
        return bounds.bottom - bounds.top > 0 && bounds.right - bounds.left > 0 && bounds.top > 0 && bounds.left > 0 && bounds.right > 0 && bounds.bottom > 0;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public String toString() {
        return "DetectResultModel{" +
                "index=" + index +
                ", name='" + name + '\'' +
                ", bounds=" + bounds +
                ", currentPromotion=" + (currentPromotion != null ? currentPromotion.getName() : "") +
                ", confidence=" + confidence +
                '}';
    }

    public DetectResultModel(int index, String name, float confidence, Rect rect) {
        this.index = index;
        this.name = name;
        this.confidence = confidence;
        this.bounds = rect;
    }

    public DetectResultModel(int index, String name, float confidence, Rect rect, CurrentPromotion currentPromotion) {
        this.index = index;
        this.name = name;
        this.confidence = confidence;
        this.bounds = rect;
        this.currentPromotion = currentPromotion;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getConfidence() {
        return confidence;
    }

    public void setConfidence(float confidence) {
        this.confidence = confidence;
    }

    public CurrentPromotion getCurrentPromotion() {
        return currentPromotion;
    }

    public void setCurrentPromotion(CurrentPromotion currentPromotion) {
        this.currentPromotion = currentPromotion;
    }

    public DetectResultModel(int dishNum) {
        this.dishNum = dishNum;
    }

    public int getDishNum() {
        return dishNum;
    }

    public void setDishNum(int dishNum) {
        this.dishNum = dishNum;
    }

    /**
     * 识别出来的几个菜品有包含关系的时候
     * 返回bestModel置信度更好
     */
    public boolean isBestResultModel(DetectResultModel smallModel) {
        // The overlap is the intersection of the two boxes; it counts as zero when they are apart
        // on either axis.
        int left = Math.max(this.bounds.left, smallModel.getBounds().left);
        int right = Math.min(this.bounds.right, smallModel.getBounds().right);
        int top = Math.max(this.bounds.top, smallModel.getBounds().top);
        int bottom = Math.min(this.bounds.bottom, smallModel.getBounds().bottom);
        int intersectionArea = (right > left ? (right - left) : 0) * ((bottom > top) ? (bottom - top) : 0);
        if (intersectionArea > 0) {
            // The overlap is measured against this model's area only. A 100x100 box overlapped by
            // 70x100 gives 7000/10000 = 0.7, which reaches 0.6, so confidence decides; a tie
            // returns false, keeping smallModel.
            int maxRectArea = (this.bounds.width() * this.bounds.height());
            float weight = (float) intersectionArea / (float) maxRectArea;
            if (weight >= 0.6) {
                if (this.confidence > smallModel.getConfidence()) {
                    return true;
                } else {
                    return false;
                }
            } else {
                // An overlap under 60% of this box, or none at all, counts as separate items, so
                // this model is kept.
                return true;
            }
        } else {
            return true;
        }
    }

}
