/*
 * Draws a NumericWheelAdapter's items as text in five rows, with currentItem always in the middle
 * row, and changes currentItem while the user drags. Dragging adds to scrollOffset. Each time the
 * offset passes half a row, currentItem steps by one and the offset shifts back by a full row, so
 * the text follows the finger. Lifting the finger drops the leftover offset, and the wheel snaps
 * to the current item without animation. All item changes go through setCurrentItem, which wraps
 * indices when cyclic, otherwise ignores ones out of range, and notifies the listeners.
 */
package com.ixdenex.base.common.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字滚轮：上下拖动选择，松手后停在最近的一项；中间一行为当前项
 */
public class WheelView extends View {

    /** 可见行数 */
    private static final int VISIBLE_ITEMS = 5;

    /** 文字大小 (sp)，未用 setTextSize 指定像素大小时使用 */
    public int TEXT_SIZE = 24;

    private NumericWheelAdapter adapter;
    /**
     * Index into the adapter, kept within 0..count-1 by setCurrentItem and setAdapter.
     */
    private int currentItem = 0;
    private boolean cyclic = false;
    private String label;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor = Color.BLACK;
    /**
     * 0 means unset, and textSize then falls back to TEXT_SIZE.
     */
    private int textSizePx = 0;
    private int valueTextSizePx = 0;
    private int bgColor = Color.TRANSPARENT;
    private Drawable centerDrawable;

    /**
     * Y of the last touch event, so each move adds only the distance travelled since then.
     */
    private float lastY;
    /**
     * Pixels by which the rows are drawn shifted during a drag, positive downward. After each move
     * it lies between minus and plus half a row.
     */
    private float scrollOffset;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NumericWheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        // Keeps the current index inside a shorter adapter; for example, 30 with 12 items becomes
        // 11. No listener is told of this change.
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public void setCurrentItem(int index, boolean animated) {
        // Nothing happens with no adapter or no items, so count is never 0 in the modulo below.
        if (adapter == null || adapter.getItemsCount() == 0) return;
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!cyclic) return;
            // Wraps in both directions: with 10 items, -1 becomes 9 and 12 becomes 2.
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterates over a copy, so a listener can add listeners during the callback without
            // breaking the loop.
            for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) l.onChanged(this, old, currentItem);
        }
        // Any leftover drag offset is dropped, even when the index did not change; moveBy puts it
        // back.
        scrollOffset = 0;
        invalidate();
    }

    /** 背景色；shadowColor 为两端渐隐色（此处只用作背景） */
    public void setShadowAndBg(int shadowColor, int bgColorRes) {
        this.bgColor = getResources().getColor(bgColorRes);
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    /** 普通项与当前项的文字大小 (像素) */
    public void setTextSize(int itemsTextSize, int valueTextSize) {
        this.textSizePx = itemsTextSize;
        this.valueTextSizePx = valueTextSize;
        invalidate();
    }

    /** 当前项背后的图片 */
    public void setCenterRes(int resId) {
        this.centerDrawable = getResources().getDrawable(resId);
        invalidate();
    }

    private int itemHeight() {
        // The five rows share the view's height, so 500 px gives 100 px rows. The value is kept at
        // least 1 so that a view not yet laid out still has a positive row height.
        int h = getHeight() / VISIBLE_ITEMS;
        return h > 0 ? h : 1;
    }

    private float textSize(boolean current) {
        int px = current ? valueTextSizePx : textSizePx;
        // Falls back to TEXT_SIZE in sp converted with scaledDensity; for example, 24 × 2.0 = 48
        // px.
        return px > 0 ? px : TEXT_SIZE * getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for two current-item text heights per row. With 30 px text that is 30 × 2 × 5 = 300
        // px, which resolveSize then fits to the parent's limit.
        int h = (int) (textSize(true) * 2 * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        int itemHeight = itemHeight();
        // Top of the middle row, VISIBLE_ITEMS / 2 = 2 rows down; with 100 px rows that is 200 px.
        int centerTop = itemHeight * (VISIBLE_ITEMS / 2);
        if (centerDrawable != null) {
            centerDrawable.setBounds(0, centerTop, getWidth(), centerTop + itemHeight);
            centerDrawable.draw(canvas);
        }
        // The background and the centre image are drawn even when there are no items.
        if (adapter == null || adapter.getItemsCount() == 0) return;
        int count = adapter.getItemsCount();
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        // Draws rows -3 to 3, one more above and below the five visible rows, so a row sliding in
        // during a drag is already drawn.
        for (int row = -VISIBLE_ITEMS / 2 - 1; row <= VISIBLE_ITEMS / 2 + 1; row++) {
            int index = currentItem + row;
            if (index < 0 || index >= count) {
                // On a non-cyclic wheel, rows past either end stay blank.
                if (!cyclic) continue;
                index = ((index % count) + count) % count;
            }
            String text = adapter.getItem(index);
            // Only the middle row has the label appended after its value.
            if (row == 0 && label != null) text = text + label;
            paint.setTextSize(textSize(row == 0));
            // The row centre is centerTop + row × itemHeight + scrollOffset + half a row.
            // Subtracting half of descent + ascent (ascent is negative) moves the baseline so the
            // text is centred on that point. Example: row 1 with 100 px rows and no offset is
            // centred at 200 + 100 + 50 = 350.
            float y = centerTop + row * itemHeight + scrollOffset + itemHeight / 2f - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for the down event when there is no adapter or the view is disabled
        // means no later events of the gesture arrive here.
        if (adapter == null || !isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the gesture once the finger moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                int itemHeight = itemHeight();
                // Example with 100 px rows: a 70 px drag down gives an offset of 70 > 50. The item
                // before becomes current and the offset becomes -30, which leaves the text where
                // the finger put it.
                while (scrollOffset > itemHeight / 2f) {
                    // At the first item of a non-cyclic wheel, the offset is capped at half a row,
                    // so the wheel pulls at most that far past the end.
                    if (!cyclic && currentItem == 0) {
                        scrollOffset = Math.min(scrollOffset, itemHeight / 2f);
                        break;
                    }
                    scrollOffset -= itemHeight;
                    moveBy(-1);
                }
                while (scrollOffset < -itemHeight / 2f) {
                    // The same cap applies at the last item when dragging up.
                    if (!cyclic && currentItem == adapter.getItemsCount() - 1) {
                        scrollOffset = Math.max(scrollOffset, -itemHeight / 2f);
                        break;
                    }
                    scrollOffset += itemHeight;
                    moveBy(1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // There is no fling or settle: the offset is dropped, and the current item already
                // chosen during the move stays.
                scrollOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * setCurrentItem zeroes scrollOffset, so the offset is saved and restored here to keep the
     * drag position. Listeners are told at every step of the drag, not only at release.
     */
    private void moveBy(int delta) {
        float offset = scrollOffset;
        setCurrentItem(currentItem + delta);
        scrollOffset = offset;
    }
}
