/*
 * Stores a ReceiptLineBean list in one database text column as fastjson JSON and reads it back;
 * null passes through unchanged both ways.
 */
package calsavel.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ReceiptLineBeanConverter implements PropertyConverter<List<ReceiptLineBean>, String> {

	@Override
	public List<ReceiptLineBean> convertToEntityProperty(String s) {
		if (s == null) {
			return null;
		}
		// The anonymous TypeReference keeps the element type, so items come back as
		// ReceiptLineBean.
		return JSON.parseObject(s, new TypeReference<List<ReceiptLineBean>>() {
		});
	}

	@Override
	public String convertToDatabaseValue(List<ReceiptLineBean> list) {
		if (list == null) {
			return null;
		}
		return JSON.toJSONString(list);
	}

}
