/*
 * Carries one safety card: shop, store and machine ids, a name, an order number, a creation time,
 * and three staff groups. Each group exists in two forms, as JSON text in cookJson, packJson and
 * courierJson and as a List of Employee. The class never converts between the two forms, so code
 * that fills one form must also fill the other if both will be read. The eleven-argument
 * constructor sets only the scalar and JSON fields, which leaves the three lists null.
 */
package calsavel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 安全卡设置保存
 * */
public class SafetyCardEty implements Serializable{
	/**
	 * Fixed serialVersionUID; changing it breaks the reading of cards that were serialized
	 * earlier.
	 */
	private static final long serialVersionUID = 1125321898470472949L;
	private Long	autoId;		//自增
	private String	shop_id;	//店铺ID
	private String	store_id;	//门店ID
	private String	machine_id;	//设备ID
	private String	shopName;	//安全卡描述
	private String	cardName;	//安全卡名称
	private String orderNum;	//自增编号
	/**
	 * createTime is a primitive long, so it is 0 when the empty constructor is used.
	 */
	private long	createTime;	//创建时间
	private String 	cookJson;
	private String 	packJson;
	private String 	courierJson;
	
	/**
	 * The lists are stored and returned by reference without copying, so a caller that edits a
	 * returned list changes this card's list.
	 */
	private List<Employee> cookList;
	private List<Employee> courierList;
	private List<Employee> packList;
	
	/**
	 * cookList, courierList and packList stay null after this constructor, so their getters return
	 * null until the matching setters run.
	 */
	public SafetyCardEty(Long autoId, String shop_id, String store_id, String machine_id, String shopName,
			String cardName, String orderNum, long createTime, String cookJson, String packJson,
			String courierJson) {
		this.autoId = autoId;
		this.shop_id = shop_id;
		this.store_id = store_id;
		this.machine_id = machine_id;
		this.shopName = shopName;
		this.cardName = cardName;
		this.orderNum = orderNum;
		this.createTime = createTime;
		this.cookJson = cookJson;
		this.packJson = packJson;
		this.courierJson = courierJson;
	}
	public SafetyCardEty() {
	}

	
	public Long getAutoId() {
		return autoId;
	}
	public void setAutoId(Long autoId) {
		this.autoId = autoId;
	}
	public String getShop_id() {
		return shop_id;
	}
	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}
	public String getStore_id() {
		return store_id;
	}
	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}
	public String getMachine_id() {
		return machine_id;
	}
	public void setMachine_id(String machine_id) {
		this.machine_id = machine_id;
	}
	public String getShopName() {
		return shopName;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public String getCardName() {
		return cardName;
	}
	public void setCardName(String cardName) {
		this.cardName = cardName;
	}
	public String getOrderNum() {
		return orderNum;
	}
	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public String getCookJson() {
		return cookJson;
	}
	public void setCookJson(String cookJson) {
		this.cookJson = cookJson;
	}
	public String getPackJson() {
		return packJson;
	}
	public void setPackJson(String packJson) {
		this.packJson = packJson;
	}
	public String getCourierJson() {
		return courierJson;
	}
	public void setCourierJson(String courierJson) {
		this.courierJson = courierJson;
	}
	public List<Employee> getCookList() {
		return cookList;
	}
	public void setCookList(List<Employee> cookList) {
		this.cookList = cookList;
	}
	public List<Employee> getPackList() {
		return packList;
	}
	public void setPackList(List<Employee> packList) {
		this.packList = packList;
	}
	public List<Employee> getCourierList() {
		return courierList;
	}
	public void setCourierList(List<Employee> courierList) {
		this.courierList = courierList;
	}
	
	
	
	
}
