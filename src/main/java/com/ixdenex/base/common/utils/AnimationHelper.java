/*
 * Plays a slide-in or slide-out animation on a view from the right, choosing the anim_right_in or
 * anim_right_out resource by the flag. Both branches force a 300 ms duration.
 */
package com.ixdenex.base.common.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixdenex.base.R;

public class AnimationHelper {

    public static void startRightEntryAndRightOutAnim(boolean isEntry, View frameLayout) {

        if (isEntry) {
            Animation shakeInAnim =  AnimationUtils.loadAnimation(frameLayout.getContext(),
                    R.anim.anim_right_in);
            shakeInAnim.setDuration(300);
            frameLayout.startAnimation(shakeInAnim);
        } else {
            Animation shakeoutAnim =  AnimationUtils.loadAnimation(frameLayout.getContext(),
                    R.anim.anim_right_out);
            // Nothing here changes the view's visibility, so callers handle hiding it after the
            // exit.
            frameLayout.startAnimation(shakeoutAnim);
            shakeoutAnim.setDuration(300);
        }
    }
}
