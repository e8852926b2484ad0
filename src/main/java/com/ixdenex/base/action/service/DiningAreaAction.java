/*
 * Lists table actions, each with a fixed integer code, and converts between codes and constants.
 * toString gives the code as text. getAction parses a code string and scans the values for a
 * match, and getLastAction resolves the final entry of a table's comma-separated action history.
 */
package com.ixdenex.base.action.service;

import com.ixdenex.base.common.utils.NumberUtil;

import calsavel.bean.DiningArea;

/**
 * 酒店餐桌操作
 */
public enum DiningAreaAction {

	OPEN(2), // 开台
	CLEAR(1), // 清台
	BIND_TABLE(3), // 绑台
	MOVE_TABLE(4), // 移台
	COPY_TABLE(5), // 复制台
	MERGE_TABLE(6), // 合台
	CHECK(7), // 找零
	AUTO_CLEAR(8), // 自动清台
	PLACE_ORDER(9), // 下单
	CHARGE_BACK(10), // 反结
	MOVE_VEGETABLES(11), // 移菜
	UPDATE_PRICE(12), // 改价
	IS_CAN_DO(13), // 是否可以其他操作
	KOUBEI_SYNC_TABLE(14), // 口碑餐桌同步
	COMPANIES_OWN_TABLE(15), // 挂自己单
	DISCARD_ORDER(16), // 废单
	REFUSAL_ORDER_CLEAR(17), // 拒绝点单成功之后,清空数据
	SAVE_STORE_TABLE(18), // 保存存单到桌台
	DATA_SYNC_SAVE_TABLE(19), // 同步服务开台操作
	SCAN_SAVE_TABLE(20), // 到店扫码开台
	DATA_SYNC_UPDATE_TABLE(21), // 同步服务移台/挂单/清台/改台名/反开
	ADD_KOUBEI_ORDER_TABLE(22), // 添加口碑订单到桌台
	CANCEL_KOUBEI_ORDER_TABLE(23), // 取消口碑桌台的口碑订单
	UN_KNOW(0); // unknow

	private int value;

	DiningAreaAction(int value) {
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
	public static DiningAreaAction getAction(String actionId) {
		try {
			// Any exception thrown while parsing or scanning is swallowed, so bad input ends at
			// UN_KNOW: "4" gives MOVE_TABLE, while "99" matches nothing and gives UN_KNOW.
			int aId = NumberUtil.parseInt(actionId);
			for (DiningAreaAction diningAreaAction : values()) {
				if (diningAreaAction.value == aId) {
					return diningAreaAction;
				}
			}
		} catch (Exception e) {

		}
		return UN_KNOW;
	}

	/**
	 * 获取台的最后操作
	 */
	public static DiningAreaAction getLastAction(DiningArea diningArea) {
		// A null or empty action id gives null, not UN_KNOW, so callers must handle both; for
		// "2,4,9" the last entry 9 gives PLACE_ORDER.
		if (diningArea.getActionId() != null && diningArea.getActionId().length() > 0) {
			String[] actionIds = diningArea.getActionId().split(",");
			return getAction(actionIds[actionIds.length - 1]);
		}
		return null;
	}


}
