/*
 * Declares the two callbacks HighLight calls: one on a mask click, one each time next mode shows a
 * step.
 */
package com.ixdenex.tablet.view.hightlight;

import android.view.View;

/**
 * 引导高亮的回调
 */
public interface HighLightInterface {

    /**
     * 点击遮罩
     */
    interface OnClickCallback {
        void onClick();
    }

    /**
     * 显示下一个高亮（next 模式）：tipView 为本步的提示布局，可在其中绑定“下一步/跳过”
     */
    interface OnNextCallback {
        void onNext(HightLightView hightLightView, View targetView, View tipView);
    }
}
