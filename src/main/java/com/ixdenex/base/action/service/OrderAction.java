/*
 * Lists order operations with fixed integer codes 1 through 49, one per constant, and maps between
 * codes and constants. toString renders the code as text. getAction parses a code string and
 * returns the constant whose code matches, or UN_KNOW when none matches or parsing throws.
 * getLastAction applies getAction to the last entry of an order's comma-separated action id list.
 */
package com.ixdenex.base.action.service;

import com.ixdenex.base.common.utils.NumberUtil;

import calsavel.bean.Order;

/**
 * 订单的操作
 */
public enum OrderAction {

	PLACE_NEW_ORDER(1),
	PLACE_NEW_ORDER_NO_PUSH_KITCHEN(2),
	PLACE_ORDER(3),
	PLACE_ORDER_NO_PUSH_KITCHEN(4),
	GO_TO_PAY(5),
	PAY_ALL(6),
	PAY_PART(7),
	FINISH_PAY(8),
	REVERSE_BILLING(9),
	REFUND(10),
	BIND_TABLE(11),
	CHARGE_BACK(12),
	MOVE_TABLE(13),
	COPY_TABLE(14),
	MERGE_TABLE(15),
	PUSH_KITCHEN(16),
	GET_ORDER_FROM_ORDER_NUM(17),
	GET_NO_TABLE_ORDER_LIST(18),
	GET_ORDER_LIST(19),
	UPLOAD_ORDER(20),
	/**
	 * UN_KNOW has a real code here, 21, so the string "21" also resolves to UN_KNOW and cannot be
	 * told apart from a failed lookup.
	 */
	UN_KNOW(21),
	PRINT_ORDER(22),
	CLEAR_TABLE(23),
	PLACE_NEW_ORDER_AND_PAY(24),
	MOVE_VEGETABLES(25),
	PLACE_ORDER_AND_PAY(26),
	UPDATE_AND_DELETE_ORDER_UPLOAD_DATA(27),
	GET_ORDER_INFO_ONLY_FROM_ORDER_NUM(28),
	CANTEEN_MEMBER_PAY(29),
	SCAN_ORDER_PLACE_NER(30), // 扫码新单下单
	SCAN_ORDER_PLACE(31), // 扫码下单
	KOUBEI_ORDER_PLACE_NEW(32), // 口碑新单下单
	KOUBEI_ORDER_PLACE(33), // 口碑下单
	ONLINE_ORDER_CHANGE_PRINT_STATUS(34), // 在线支付 修改 订单打印状态
	DELETE_PAY_DETAIL_BY_ID(35), // 根据id删除 pay detail
	DISCARD_ORDER(36), // 废除订单
	ADD_MEMBER(37), // 添加会员
	UPDATE_ORDER_BY_ONLINE_PAY(38), // 在线支付更新订单
	SCAN_ORDER_PAY_PLACE(39), // 扫码支付
	ORDER_PAY_OVERTIME_CHECK(40), // 超时检测
	ORDER_REFUND_APPLICATION(41), // 退款申请
	ORDER_REFUND_APPLICATION_SUCCESS(42), // 退款申请-成功后的操作
	ORDER_REFUND_APPLICATION_FAIL(43), // 退款申请-失败后的操作
	MEIT_TUAN_REFUAND(44), //美团退款
	ORDER_PRE_PAY(45), // 在线支付
	PAY_REFUND_PART(46), // 部分退款
	ORDER_ANTI_SETTIEMENT_APPLICATION(47), // 账单反结算前的处理
	ORDER_ANTI_SETTIEMENT_APPLICATION_SUCCESS(48), // 账单反结算前的处理--成功
	ORDER_ANTI_SETTIEMENT_APPLICATION_FAIL(49);// 账单反结算前的处理--失败
	/**
	 * Holds each constant's code, which getAction compares; the codes are distinct, so the scan
	 * matches at most one constant.
	 */
	private int value;

	OrderAction(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(getValue());
		return sb.toString();
	}
	/**
	 * 根据ID获取action
	 */
	public static OrderAction getAction(String actionId) {
		try {
			// For "6" the scan stops at PAY_ALL; "50" has no match and falls through to UN_KNOW.
			int aId = NumberUtil.parseInt(actionId);
			for (OrderAction orderAction : values()) {
				if (orderAction.value == aId) {
					return orderAction;
				}
			}
		} catch (Exception e) {

		}
		return UN_KNOW;
	}

	/**
	 * 获取订单的最后一步的操作
	 */
	public static OrderAction getLastAction(Order order){
		// A null or empty action id gives null rather than UN_KNOW; for "1,5,8" the last entry 8
		// resolves to FINISH_PAY.
		if (order.getActionId() != null && order.getActionId().length() > 0){
			String[] actionIds = order.getActionId().split(",");
			return getAction(actionIds[actionIds.length - 1]);
		}
		return null;
	}

}
