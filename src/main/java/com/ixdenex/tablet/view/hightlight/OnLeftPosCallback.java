/*
 * Anchors the tip by its right edge and its top.
 */
package com.ixdenex.tablet.view.hightlight;

import android.graphics.RectF;

/**
 * 提示布局放在高亮区域左侧：与高亮区域顶边对齐后下移 topOffset，右边在高亮区域左边再偏移 offset（可为负）
 */
public class OnLeftPosCallback extends OnBaseCallback {

    private final float topOffset;
    private final float offset;

    public OnLeftPosCallback(float topOffset, float offset) {
        this.topOffset = topOffset;
        this.offset = offset;
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo) {
        // For example, a target 200 wide whose right edge is 300 from the parent's right, with
        // offset 20, gives rightMargin 520, so the tip ends 20 left of the target.
        marginInfo.rightMargin = rightMargin + rectF.width() + offset;
        marginInfo.topMargin = rectF.top + topOffset;
    }
}
