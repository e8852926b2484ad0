/*
 * Stand-in for the Y_DividerItemDecoration library (com.yanyusong.y_divideritemdecoration), which
 * Maven Central does not serve: describes the lines around one item. Widths and paddings are in dp.
 */
package com.yanyusong.y_divideritemdecoration;

public class Y_DividerBuilder {

    private Y_Divider.SideLine mLeft;
    private Y_Divider.SideLine mRight;
    private Y_Divider.SideLine mBottom;

    public Y_DividerBuilder setLeftSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        mLeft = isHave ? new Y_Divider.SideLine(color, widthDp, startPaddingDp, endPaddingDp) : null;
        return this;
    }

    public Y_DividerBuilder setRightSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        mRight = isHave ? new Y_Divider.SideLine(color, widthDp, startPaddingDp, endPaddingDp) : null;
        return this;
    }

    public Y_DividerBuilder setBottomSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        mBottom = isHave ? new Y_Divider.SideLine(color, widthDp, startPaddingDp, endPaddingDp) : null;
        return this;
    }

    /**
     * Only left, right and bottom lines exist here, whereas the library's builder also has
     * setTopSideLine.
     */
    public Y_Divider create() {
        return new Y_Divider(mLeft, mRight, mBottom);
    }
}
