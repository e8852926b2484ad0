/*
 * Draws a rounded rectangle that is either padded around the target or of fixed size at an offset,
 * depending on which constructor was used.
 */
package com.ixdenex.tablet.view.hightlight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 圆角矩形高亮
 */
public class RectLightShape extends LightShape {

    private final float radius;
    private final float padding;
    private final float dx;
    private final float dy;
    private final float width;
    private final float height;

    /**
     * 高亮区域为目标控件外扩 padding 的圆角矩形
     */
    public RectLightShape(float radius, float padding) {
        this.radius = radius;
        this.padding = padding;
        this.dx = 0;
        this.dy = 0;
        // A width and height of -1 select the padded mode in shape.
        this.width = -1;
        this.height = -1;
    }

    /**
     * 高亮区域为固定宽高的圆角矩形，左上角相对目标控件左上角偏移 (dx, dy)
     */
    public RectLightShape(float radius, float dx, float dy, float width, float height) {
        this.radius = radius;
        this.padding = 0;
        this.dx = dx;
        this.dy = dy;
        this.width = width;
        this.height = height;
    }

    @Override
    public void shape(Canvas canvas, Paint paint, RectF viewRect) {
        RectF rect;
        // A negative width or height means padded mode, so rect (100,50,300,110) with padding 8
        // becomes (92,42,308,118). Otherwise dx 10, dy -5, width 120 and height 40 give
        // (110,45,230,85).
        if (width < 0 || height < 0) {
            rect = new RectF(viewRect.left - padding, viewRect.top - padding, viewRect.right + padding, viewRect.bottom + padding);
        } else {
            float left = viewRect.left + dx;
            float top = viewRect.top + dy;
            rect = new RectF(left, top, left + width, top + height);
        }
        // The paint passed in decides the effect; with HightLightView's CLEAR paint this cuts the
        // hole.
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
