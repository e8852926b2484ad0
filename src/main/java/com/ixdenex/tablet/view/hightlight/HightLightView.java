/*
 * Draws the mask and its cut-outs in onDraw and hosts the tip layouts as children, so tips are
 * drawn over the mask. In normal mode all tips and holes appear at once. In next mode only the
 * entry at position is shown. next() swaps its tip, redraws and notifies HighLight, or removes the
 * whole guide once past the last entry.
 */
package com.ixdenex.tablet.view.hightlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * 引导遮罩层：画半透明遮罩、挖出高亮区域，并按位置放入提示布局
 */
public class HightLightView extends FrameLayout {

    private final HighLight highLight;
    private final int maskColor;
    private final List<HighLight.ViewPosInfo> viewPosInfos;
    private final boolean isNext;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * next 模式下当前显示的序号
     */
    private int position = -1;
    private View currentTip;

    HightLightView(Context context, HighLight highLight, int maskColor, List<HighLight.ViewPosInfo> viewPosInfos, boolean isNext) {
        super(context);
        this.highLight = highLight;
        this.maskColor = maskColor;
        // The same list object as in HighLight, not a copy.
        this.viewPosInfos = viewPosInfos;
        this.isNext = isNext;
        // CLEAR erases the mask pixels under each shape, leaving a transparent hole.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // FrameLayout skips onDraw by default, and this turns it back on.
        setWillNotDraw(false);
        // A software layer gives the view its own bitmap, so CLEAR makes the area transparent
        // instead of black.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    void addViewForTip() {
        if (isNext) {
            next();
        } else {
            for (HighLight.ViewPosInfo info : viewPosInfos) {
                addTip(info);
            }
        }
    }

    void next() {
        // With 3 entries, positions go -1, 0, 1, 2. A call made at position 2 removes the guide
        // instead of advancing.
        if (position >= viewPosInfos.size() - 1) {
            highLight.remove();
            return;
        }
        position++;
        if (currentTip != null) {
            removeView(currentTip);
        }
        HighLight.ViewPosInfo info = viewPosInfos.get(position);
        currentTip = addTip(info);
        invalidate();
        highLight.sendNextMessage(info.view, currentTip);
    }

    private View addTip(HighLight.ViewPosInfo info) {
        View tip = LayoutInflater.from(getContext()).inflate(info.layoutId, this, false);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        OnBaseCallback.MarginInfo margin = info.marginInfo;
        // A value of -1 means unset, and that side keeps the default margin of 0.
        if (margin.leftMargin != -1) {
            lp.leftMargin = (int) margin.leftMargin;
        }
        if (margin.topMargin != -1) {
            lp.topMargin = (int) margin.topMargin;
        }
        if (margin.rightMargin != -1) {
            lp.rightMargin = (int) margin.rightMargin;
            // FrameLayout honours a right margin only for a child gravitated to the end, hence the
            // gravity change. The float margins are truncated to int.
            lp.gravity = android.view.Gravity.END | android.view.Gravity.TOP;
        }
        if (margin.bottomMargin != -1) {
            lp.bottomMargin = (int) margin.bottomMargin;
        }
        addView(tip, lp);
        return tip;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(maskColor);
        if (isNext) {
            if (position >= 0 && position < viewPosInfos.size()) {
                HighLight.ViewPosInfo info = viewPosInfos.get(position);
                info.lightShape.shape(canvas, clearPaint, info.rectF);
            }
        } else {
            for (HighLight.ViewPosInfo info : viewPosInfos) {
                info.lightShape.shape(canvas, clearPaint, info.rectF);
            }
        }
        // super.onDraw runs after the mask is painted, and the children are drawn later still, so
        // the tips stay on top.
        super.onDraw(canvas);
    }
}
