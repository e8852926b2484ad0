package com.ixdenex.dish.inner.listener;

import calsavel.bean.DiningArea;

/**
 * description ：点击转台回调接口
 */
public interface ISelectTableListener {

    /**
     * 点击桌台
     * @param data
     */
    void onLoadTable(DiningArea data);
}
