package com.ixdenex.base.storage.bizdao;

import calsavel.bean.OrderPromotionRuleList;

import java.util.List;

/**
 * ORDER_PROMOTION_RULE_LIST数据库增删改查操作的业务接口类
 * 
 */
public interface OrderPromotionRuleListBiz {

	/**
	 * Promotion rules stored per order, with helpers for each rule kind.
	 */
	public void addRule(OrderPromotionRuleList rule);
	
	/**
	 * 删除本地优惠规则
	 * @param rule
	 */
	public void clearRule(OrderPromotionRuleList rule);

	/**
	 * 删除某订单所有优惠
	 * @param orderNum
	 */
	public void clearAllRules(String orderNum);

	/**
	 * 查找某类型的优惠规则
	 * @param orderNum
	 * @param ruleType
	 * @return
	 */
	public List<OrderPromotionRuleList> queryRuleByOrderNumAndRuleType(String orderNum,String ruleType);

	/**
	 * 查找订单所有优惠
	 * @param orderNum
	 * @return
	 */
	public List<OrderPromotionRuleList> getListByOrderNum(String orderNum);
	
	/**
	 * 删除某类型的优惠规则数据
	 * @param orderNum
	 * @param ruleType
	 */
	public void clearRuleByType(String orderNum, String ruleType);

	/**
	 * 清除门店营销优惠
	 * @param orderNum
	 */
	public void clearRuleByStorePromotion(String orderNum);
	
	/**
	 * 查找抹零规则
	 * @param orderNum
	 * @return
	 */
	public OrderPromotionRuleList queryEraseRules(String orderNum);
	
	/**
	 * 查找折扣规则
	 * @param orderNum
	 * @return
	 */
	public OrderPromotionRuleList queryDiscountRules(String orderNum);

	/**
	 * Returns one rule per order, not a list.
	 */
	public OrderPromotionRuleList queryCloudOrderRuleByOrderNum(String orderNum);

	/**
	 * Returns a boolean, unlike clearAllRules, which returns nothing.
	 */
	public boolean deleteOrderPromotionRuleByOrderNum(String orderNum);
	/**
	 * 查找订单营销规则
	 * @param orderNum
	 * @return
	 */
	public OrderPromotionRuleList queryOrderRuleByOrderNum(String orderNum);
	/**
	 * Counterpart of queryOrderRuleByOrderNum for item-level rules.
	 */
	public OrderPromotionRuleList queryItemRuleByOrderNum(String orderNum);

	/**
	 * Deletes an order's promotion rules but keeps the erase rule that queryEraseRules reads.
	 */
	public void deleteOrderPromotionNotErasePromotionByOrderNum(String orderNum);

}
