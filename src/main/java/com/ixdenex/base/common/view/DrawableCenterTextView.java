package com.ixdenex.base.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 图标与文字一起居中的 TextView
 */
public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context) {
        this(context, null);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Gravity.CENTER centres only the text. With a drawable on one side, the text is laid from
        // that side and the canvas moved by half the free width, so icon and text are centred together.
        Drawable[] drawables = getCompoundDrawables();
        Drawable side = drawables[0] != null ? drawables[0] : drawables[2];
        if (side != null && (drawables[0] == null || drawables[2] == null)) {
            setGravity((side == drawables[0] ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL);
            float bodyWidth = getPaint().measureText(getText().toString()) + side.getBounds().width() + getCompoundDrawablePadding();
            float free = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth);
            canvas.translate(side == drawables[0] ? free / 2 : -free / 2, 0);
        }
        super.onDraw(canvas);
    }
}
