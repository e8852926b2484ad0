/*
 * Stand-in for the Y_DividerItemDecoration library (com.yanyusong.y_divideritemdecoration), which
 * Maven Central does not serve: the lines drawn around one item (built by Y_DividerBuilder).
 */
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {

    /** One side's line: its colour, width and the paddings at its two ends, in dp. */
    static final class SideLine {
        final int color;
        final float widthDp;
        final float startPaddingDp;
        final float endPaddingDp;

        SideLine(int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }

    final SideLine left;
    final SideLine right;
    final SideLine bottom;

    Y_Divider(SideLine left, SideLine right, SideLine bottom) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }
}
