/*
 * A ListView that measures itself at the full height of its rows instead of a bounded, scrolling
 * height. Its clear method empties the layout through a Handler, so setHandler must run before
 * clear is first called.
 */
package com.ixdenex.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ResultListView extends ListView {

    private Handler handler;

    public ResultListView(Context context) {
        super(context);
    }

    public ResultListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResultListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHandler(Handler handler) {
        this.handler=handler;
    }

    public void clear(){
        // Posting runs the removal and redraw on the handler's thread; views may only be changed
        // on the UI thread, so the handler must belong to the main looper.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ResultListView.this.removeAllViewsInLayout();
                ResultListView.this.invalidate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重新计算大小
        int expandSpec=MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec,expandSpec);
    }
}
