/*
 * Declares storage for OrderPayHZUnitedBank payment records. One call saves or updates and returns
 * the entity. Lookups go by pay order number for one record or by order number for a list, and
 * deleteIndex removes a given list.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.OrderPayHZUnitedBank;

import java.util.List;

/**
 * ORDER_PAY_HZ_UNITED_BANK数据库增删改查操作的业务接口类
 *
 */
public interface OrderPayHzUnitedBankBiz {

    public OrderPayHZUnitedBank saveOrUpdateOrderPayHzUnitedBank(OrderPayHZUnitedBank mOrderPayHzUnitedBank);

    public OrderPayHZUnitedBank findOrderPayHZUnitedBankByPayOrderNum(String payOrderNum);

    public List<OrderPayHZUnitedBank> findOrderPayHZUnitedBankByOrderNum(String orderNum);

    public void deleteIndex(List<OrderPayHZUnitedBank> orderPayHZUnitedBanks);
}
