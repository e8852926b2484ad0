/*
 * Anchors the tip by its left edge and its top.
 */
package com.ixdenex.tablet.view.hightlight;

import android.graphics.RectF;

/**
 * 提示布局放在高亮区域右侧：与高亮区域顶边对齐后下移 topOffset，左边在高亮区域右边再偏移 offset（可为负）
 */
public class OnRightPosCallback extends OnBaseCallback {

    private final float topOffset;
    private final float offset;

    public OnRightPosCallback(float topOffset, float offset) {
        this.topOffset = topOffset;
        this.offset = offset;
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo) {
        // For example, a target right edge at 700 with offset 16 gives leftMargin 716. A top of
        // 120 with topOffset -10 gives topMargin 110.
        marginInfo.leftMargin = rectF.right + offset;
        marginInfo.topMargin = rectF.top + topOffset;
    }
}
