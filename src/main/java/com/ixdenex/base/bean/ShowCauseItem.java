/*
 * One entry of the ShopCause "data" list, filled by fastjson from snake_case keys such as
 * cause_des and shop_id into public m-prefixed fields; ids and codes are ints, and create_time
 * stays a string.
 */
package com.ixdenex.base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ShowCauseItem {
	@JSONField(name = "id")
	public int mCauseId;
	@JSONField(name = "create_time")
	public String mCreateTime;
	@JSONField(name = "cause_des")
	public String mCauseDes;
	@JSONField(name = "sort")
	public int mSort;
	@JSONField(name = "cause_type")
	public int mCauseType;
	@JSONField(name = "source")
	public int mSource;
	@JSONField(name = "shop_id")
	public int mShopId;
	@JSONField(name = "is_all")
	public int mIsAll;
	@JSONField(name = "store_id")
	public int mStoreId;
}
