/*
 * Holds one chosen spec property attached to an order goods line as a mutable serializable bean.
 * It records the property's price and quantity, its property class and spec type, and the ids that
 * tie it to a goods item, an item record and an order. Three getters turn unset values into zero:
 * propValue, typeId and count. The remaining getters return fields as stored, and clone is
 * shallow.
 */
package calsavel.bean;

import java.io.Serializable;
import java.util.Date;

/**
* @ClassName: GroupPackageItemProp
* @Description: 规格
 */
public class GroupPackageItemProp implements Serializable, Cloneable {
	
	/**
	 * Explicit so these objects, when serialized inside a GroupPackageItem's property list as
	 * deepClone does, keep a stable stream class id.
	 */
	private static final long serialVersionUID = -4139145996732063620L;
	
	private Long autoid;

	private Long _id;
	
	private Long machineId;
	
	private Long shopperId;
	
	/** 商品详情guid */
	private String itemGuId;

	/** 商品ID */
	private Long goodsId;

	/** 属性ID */
	private Long propId;

	/** 商品详情ID */
	private Long itemId;

	/** 订单ID */
	private Long orderId;
	
	/** 属性名称 */
	private String propName;

	/** 属性定价 */
	private Double propValue;

	/** 属性分类ID */
	private Long propClassId;

	/** 属性分类名称 */
	private String propClassName;

	/** 规格id */
	private Long typeId;

	/** 规格名称 */
	private String typeName;

	/**
	 * Date is mutable and clone copies only the reference, so a cloned property and its source
	 * share one Date object.
	 */
	private Date createDate;

	/** 商品价格 */
	private Double itemPrice;
	
	/** 商品属性数量*/
	private Double count = 0D;
	
	/** 加料、加备注、加减菜等都要及时扣库存*/
	private Double countWithItem;
	
	// 唯一标识商品
	private String guid;

	// 订单编号
	private String orderNum;
	
	/**
	 * Leaves count at 0.0 and every other field null.
	 */
	public GroupPackageItemProp() {
	}

	/**
	 * Assigns every field directly. A null count replaces the 0.0 initializer, and getCount then
	 * reports 0.0.
	 */
	public GroupPackageItemProp(Long autoid, Long _id, Long machineId, Long shopperId, String itemGuId, Long goodsId, Long propId,
			Long itemId, Long orderId, String propName, Double propValue, Long propClassId, String propClassName,
			Long typeId, String typeName, Date createDate, Double itemPrice, Double count, Double countWithItem, String guid,
			String orderNum) {
		super();
		this.autoid = autoid;
		this._id = _id;
		this.machineId = machineId;
		this.shopperId = shopperId;
		this.itemGuId = itemGuId;
		this.goodsId = goodsId;
		this.propId = propId;
		this.itemId = itemId;
		this.orderId = orderId;
		this.propName = propName;
		this.propValue = propValue;
		this.propClassId = propClassId;
		this.propClassName = propClassName;
		this.typeId = typeId;
		this.typeName = typeName;
		this.createDate = createDate;
		this.itemPrice = itemPrice;
		this.count = count;
		this.countWithItem = countWithItem;
		this.guid = guid;
		this.orderNum = orderNum;
	}

	public Long getAutoid() {
		return autoid;
	}

	public void setAutoid(Long autoid) {
		this.autoid = autoid;
	}

	public Long get_id() {
		return _id;
	}

	public void set_id(Long _id) {
		this._id = _id;
	}

	public Long getMachineId() {
		return machineId;
	}

	public void setMachineId(Long machineId) {
		this.machineId = machineId;
	}

	public Long getShopperId() {
		return shopperId;
	}

	public void setShopperId(Long shopperId) {
		this.shopperId = shopperId;
	}

	public Long getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Long goodsId) {
		this.goodsId = goodsId;
	}

	public Long getPropId() {
		return propId;
	}

	public void setPropId(Long propId) {
		this.propId = propId;
	}

	public Long getItemId() {
		return itemId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public String getPropName() {
		return propName;
	}

	public void setPropName(String propName) {
		this.propName = propName;
	}

	/**
	 * An unpriced property reads as 0.0 rather than null.
	 */
	public Double getPropValue() {
		if (propValue == null) {
			return 0D;
		}
		return propValue;
	}

	public void setPropValue(Double propValue) {
		this.propValue = propValue;
	}

	public Long getPropClassId() {
		return propClassId;
	}

	public void setPropClassId(Long propClassId) {
		this.propClassId = propClassId;
	}

	public String getPropClassName() {
		return propClassName;
	}

	public void setPropClassName(String propClassName) {
		this.propClassName = propClassName;
	}

	/**
	 * Returns a primitive long, which unboxes the field; the null check prevents a
	 * NullPointerException on that unboxing, so an unset type id reads as 0.
	 */
	public long getTypeId() {
		if (typeId == null) {
			return 0L;
		}
		return typeId;
	}

	public void setTypeId(Long typeId) {
		this.typeId = typeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Double getItemPrice() {
		return itemPrice;
	}

	public void setItemPrice(Double itemPrice) {
		this.itemPrice = itemPrice;
	}

	/**
	 * Null reads as 0.0; countWithItem, by contrast, is returned as stored and may be null.
	 */
	public Double getCount() {
		if (count == null) {
			return 0D;
		}
		return count;
	}

	public void setCount(Double count) {
		this.count = count;
	}

	public Double getCountWithItem() {
		return countWithItem;
	}

	public void setCountWithItem(Double countWithItem) {
		this.countWithItem = countWithItem;
	}

	/**
	 * Shallow copy through Object.clone. Wrapper and String fields cannot change, so sharing them
	 * between copies does not link the copies, but createDate is the same Date instance in both.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getItemGuId() {
		return itemGuId;
	}

	public void setItemGuId(String itemGuId) {
		this.itemGuId = itemGuId;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	
}
