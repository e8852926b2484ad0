/*
 * Makes the activity's content view follow the visible window height, so that a full-screen screen
 * still shrinks when the soft keyboard opens. assistActivity attaches a global-layout listener to
 * the first child of android.R.id.content. On each layout pass, possiblyResizeChildOfContent
 * compares the visible frame height with the root view height and sets the child's height to
 * match. The listener registration keeps the helper object alive, so callers do not need to hold a
 * reference to it.
 */
package com.ixdenex.waimai.inner.eleme.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏界面弹出软键盘时 adjustResize 不起作用（Android issue 5497）：
 * 监听可见区域变化，把内容区的高度改成可见高度，输入框不会被键盘挡住。
 */
public class AndroidBug5497Workaround {

    /**
     * Call this after setContentView. Before that, the content has no child and nothing is
     * attached.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View childOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    /**
     * Starts at 0, so the first layout pass always sets a height.
     */
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        // With no child there is nothing to resize, so no listener is registered.
        if (childOfContent == null) {
            frameLayoutParams = null;
            return;
        }
        frameLayoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // requestLayout triggers another global layout, but the visible height is then unchanged,
        // so this guard stops a loop.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap of more than a quarter of the root height counts as a keyboard. For example,
            // with root 1200 and visible 700 the gap is 500, which is over 300, so the height
            // becomes 700. With visible 1150 the gap is 50, so the height is reset to 1200.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘收起
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        // The visible display frame excludes areas covered by system windows such as the keyboard.
        childOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
