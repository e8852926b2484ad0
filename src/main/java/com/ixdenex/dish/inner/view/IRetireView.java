package com.ixdenex.dish.inner.view;

import com.ixdenex.base.bean.RequestBodyParams;

import calsavel.bean.BoxShopCause;
import calsavel.bean.Item;

import java.util.List;

/**
 * View for retiring items: it first gets the reasons, then the retire request.
 */
public interface IRetireView {

    void onLoadReason(List<BoxShopCause> causeList);

    /**
     * 退单
     *
     * @param reason         退单原因
     * @param orderItem      退单的商品
     * @param packItems      退的包装盒
     * @param cancelVouchers 发送撤销当前包的核销
     */
    void onLoadRetire(String reason, List<Item> orderItem, List<Item> packItems, List<RequestBodyParams.CancelVerifyVoucher> cancelVouchers);
}
