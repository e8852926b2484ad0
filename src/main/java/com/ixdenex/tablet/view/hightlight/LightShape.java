/*
 * A subclass draws its shape over viewRect with the supplied clearing paint, punching that area
 * out of the mask.
 */
package com.ixdenex.tablet.view.hightlight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 高亮区域的形状：在遮罩上挖出的部分
 */
public abstract class LightShape {

    public abstract void shape(Canvas canvas, Paint paint, RectF viewRect);
}
