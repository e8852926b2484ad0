package com.ixdenex.base.bean;

/**
 * String constants for voucher types and statuses; comparisons must match these texts exactly.
 */
public class VoucherUtils {
	/**
	 * 券的类型
	 */
	public static class VoucherType {
		/**
		 * 套餐 立减
		 */
		public static final String PACKAGE_MONEY = "PACKAGE_MONEY";
		/**
		 * 代金券
		 */
		public static final String RECHARGE_SEND = "RECHARGE_SEND";
		/**
		 * 折扣券
		 */
		public static final String FULL_RATE = "FULL_RATE";
		/**
		 * 单品满赠
		 */
		public static final String SINGLE_EXCHANGE = "SINGLE_EXCHANGE";
		/**
		 * 单品换购
		 */
		public static final String SINGLE_CHANGE = "SINGLE_CHANGE";
		/**
		 * 满金额 换购
		 */
		public static final String FULL_MONEY = "FULL_MONEY";
	}

	/**
	 * Each status constant holds its exact text with no surrounding spaces, so an equals test
	 * against "VERIFIED" matches.
	 */
	public static class VoucherStatus {
		/**
		 * 已核销
		 */
		public static final String VERIFIED = "VERIFIED";
		/**
		 * 未核销
		 */
		public static final String UNVERIFIED = "UNVERIFIED";
		/**
		 * 已过期
		 */
		public static final String EXPIRE = "EXPIRE";
		/**
		 * 不存在
		 */
		public static final String UNKNOWN = "UNKNOWN";
	}

}
