/*
 * HighLight calls getPos once per target at show time. A subclass fills only the margins it needs
 * and leaves the rest at -1.
 */
package com.ixdenex.tablet.view.hightlight;

import android.graphics.RectF;

/**
 * 计算提示布局相对高亮区域的位置（以父布局为参照的边距）
 */
public abstract class OnBaseCallback {

    /**
     * 提示布局的边距，值为 -1 的一边不设置
     */
    public static class MarginInfo {
        /**
         * Because -1 marks an unset side, a real margin of exactly -1 cannot be expressed.
         */
        public float topMargin = -1;
        public float leftMargin = -1;
        public float rightMargin = -1;
        public float bottomMargin = -1;
    }

    /**
     * @param rightMargin  高亮区域右边到父布局右边的距离
     * @param bottomMargin 高亮区域底边到父布局底边的距离
     * @param rectF        高亮区域（父布局坐标）
     * @param marginInfo   输出：提示布局的边距
     */
    public abstract void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
}
