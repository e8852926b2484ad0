/*
 * Single callback delivering history orders with a message and a show-message flag.
 */
package com.ixdenex.setting.goods.ai.view;

import com.ixdenex.base.bean.ai.AiHistoryOrder;

import java.util.List;

public interface IAiHistoryOrderView {

    void onLoadHistoryResult(List<AiHistoryOrder> list,String msg,boolean showMsg);
}
