/*
 * greenDAO calls these two methods when it reads or writes the column, and a null passes through
 * as null in both directions. The JSON keys follow UploadOrder's getter names.
 */
package calsavel.bean;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores an {@link UploadOrder} in one TEXT column as its fastjson JSON.
 */
public class UploadOrderConverter implements PropertyConverter<UploadOrder, String> {

	/**
	 * A null column value stays null.
	 */
	@Override
	public UploadOrder convertToEntityProperty(String s) {
		if (s == null) {
			return null;
		}
		return JSON.parseObject(s, UploadOrder.class);
	}

	@Override
	public String convertToDatabaseValue(UploadOrder order) {
		if (order == null) {
			return null;
		}
		return JSON.toJSONString(order);
	}
}
