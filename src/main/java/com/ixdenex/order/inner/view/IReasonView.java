/*
 * Callback that receives the loaded list of BoxShopCause entries.
 */
package com.ixdenex.order.inner.view;

import calsavel.bean.BoxShopCause;

import java.util.List;

public interface IReasonView {
    void onLoadReason(List<BoxShopCause> result);
}
