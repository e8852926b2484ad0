/*
 * Receives the detail rows found for a goods id, together with that id, so a receiver can ignore
 * answers meant for another item.
 */
package com.ixdenex.tablet.ui.system.barstore.current;

import com.ixdenex.base.bean.invoicing.BarGoodsItem;

import java.util.List;

/**
 * 用于RealTimePresenter获取到数据的回调函数
 */
public interface DetailCallback {
    void onCallback(List<BarGoodsItem> data,String goodsId);
}
