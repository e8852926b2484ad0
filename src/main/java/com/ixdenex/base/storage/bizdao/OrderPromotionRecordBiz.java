/*
 * Declares storage for OrderPromotionRecordEntity rows linked to orders. It covers saving one
 * record or a batch, reading an order's records, and deleting by order number, by pay order number
 * or by the other value. Each write reports success as a boolean.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.OrderPromotionRecordEntity;

import java.util.List;

public interface OrderPromotionRecordBiz {

	/**
	 * 保存订单对应优惠记录
	 * @param promotionEntity
	 * @return
	 */
	public boolean saveOrderPromotionRecord(OrderPromotionRecordEntity promotionEntity);
	/**
	 * 保存订单对应优惠记录
	 * @param promotionEntities
	 * @return
	 */
	public boolean batchSaveOrderPromotionRecord(List<OrderPromotionRecordEntity> promotionEntities);
	
	/** 根据订单号删除订单对应的优惠记录 */
	public boolean deleteOrderPromotionRecordByOrderNum(String orderNum);
	
	/**
	 * 删除订单临时数据
	 * @return
	 */
	public boolean deleteOrderPromotionRecordByOther(String other);

	public List<OrderPromotionRecordEntity> queryOrderPromotionRecordByOrderNum(String orderNum);
	
	/**
	 *  根据支付单号删除优惠记录
	 * @param payOrderNum
	 * @return
	 */
	public boolean deleteOrderPromotionRecordByPayOrderNum(String payOrderNum);
}
