/*
 * Callback for estimate row taps: type 1 means modify and 2 means cancel.
 */
package com.ixdenex.setting.goods.estimate.listener;

/**
 * 预估数量监听
 */

public interface EstimateListener {
    void onEditEstimate(int type, int pos);
}
