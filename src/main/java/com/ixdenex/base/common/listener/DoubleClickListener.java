/*
 * Detects a double tap by counting ACTION_DOWN events, where each down schedules a check 400 ms
 * later. When the first check runs, it fires the callback only if exactly two downs have arrived,
 * then cancels the other pending checks and resets the count.
 */
package com.ixdenex.base.common.listener;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * description: 两次点击的监听器
 */

public class DoubleClickListener implements View.OnTouchListener {

    /**
     * Static, so the window is shared by every instance.
     */
    private static int timeout = 400;

    private int clickCount = 0;

    private Handler handler ;

    private DoubleClickCallBack doubleClickCallBack;

    public DoubleClickListener(DoubleClickCallBack doubleClickCallBack){

        this.doubleClickCallBack = doubleClickCallBack;
        // A no-argument Handler binds to the calling thread's Looper, so the listener must be
        // built on a Looper thread such as the main thread.
        handler = new Handler();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
       if(event.getAction()==MotionEvent.ACTION_DOWN){
           clickCount++;
           handler.postDelayed(new Runnable() {
               @Override
               public void run() {
                   if(clickCount == 2){
                       doubleClickCallBack.onDoubleClick();
                   }
                   // Cancels the checks posted by later taps, so the window runs from the first
                   // tap. For example, taps at 0 and 250 ms are both counted by the check at 400
                   // ms, while three taps give a count of 3 and no callback.
                   handler.removeCallbacksAndMessages(null);
                   clickCount = 0;
               }
           },timeout);
       }
        // Returning false leaves the touch to the view's normal handling.
        return false;
    }

    public interface DoubleClickCallBack{
        void onDoubleClick();
    }
}
