/*
 * fastjson target that maps the JSON "data" key to a ShowCauseItem list and "msg" to text.
 */
package com.ixdenex.base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ShopCause {
	@JSONField(name = "data")
	public  List<ShowCauseItem> mItemList;
	@JSONField(name = "msg")
	public String mMsg;

}
