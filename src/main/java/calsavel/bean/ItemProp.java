/*
 * Holds one property chosen for an ordered item: the machine, shopper, item guid and goods, the
 * property's id, guid, name and value, its class and type, the item's price and count, the order
 * id and number, and two extra keys, _id and autoid. The count and value fields are boxed Doubles
 * that the accessors normalize to 0.0 when null. Cloning is shallow, so a clone shares the
 * createDate object and all String references with its source.
 */
package calsavel.bean;

import java.io.Serializable;

public class ItemProp extends Object implements Cloneable, Serializable{
	private static final long serialVersionUID = 235591198695456483L;
	/**
	 * Exposed through two accessor pairs, getId/setId and get_id/set_id, which read and write the
	 * same field; keep both in sync if it is renamed.
	 */
	private Long _id;
	private long machineId;
	private int shopperId;
	private String itemGuId;
	private long goodsId;
	private long propId;
	private String guid;
	private String propName;
	private double propValue;
	private long propClassId;
	private String propClassName;
	private long typeId;
	private String typeName;
	private java.util.Date createDate;
	private double itemPrice;
	private double itemCount;
	private long orderid;
	private long item;
	/**
	 * Separate from _id; the constructor takes autoid first and _id second, both nullable.
	 */
	private Long autoid;
	public ItemProp(){}
	/**
	 * 属性数量和属性值
	 */
	private Double count=0.0,value=0.0;
	
	private String orderNum;
	/**
	 * Stores count and value directly, without null normalization, so passing null leaves the
	 * field null until a getter or setter replaces it.
	 */
	public ItemProp(Long autoid,Long _id,long machineId,int shopperId,
			String itemGuId,long goodsId,long propId,String guid,
			String propName,double propValue,long propClassId,String propClassName,
			long typeId,String typeName,java.util.Date createDate,double itemPrice,
			double itemCount,long orderid,long item,Double count,Double value,String orderNum){
		this.autoid = autoid;
		this._id=_id;
		this.machineId=machineId;
		this.shopperId=shopperId;
		this.itemGuId=itemGuId;
		this.goodsId=goodsId;
		this.propId=propId;
		this.guid=guid;
		this.propName=propName;
		this.propValue=propValue;
		this.propClassId=propClassId;
		this.propClassName=propClassName;
		this.typeId=typeId;
		this.typeName=typeName;
		this.createDate=createDate;
		this.itemPrice=itemPrice;
		this.itemCount=itemCount;
		this.orderid=orderid;
		this.item=item;
		this.count=count;
		this.value = value;
		this.orderNum = orderNum;
	}
	/**
	 * Shallow copy: mutating the clone's createDate also changes the original's.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	/**
	 * Returns _id, not autoid or propId.
	 */
	public Long getId() {
		return _id;
	}
	public void setId(Long _id) {
		this._id = _id;
	}
	public long getMachineId() {
		return machineId;
	}
	public void setMachineId(long machineId) {
		this.machineId = machineId;
	}
	public int getShopperId() {
		return shopperId;
	}
	public void setShopperId(int shopperId) {
		this.shopperId = shopperId;
	}
	public long getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
	}
	public long getPropId() {
		return propId;
	}
	public void setPropId(long propId) {
		this.propId = propId;
	}
	public String getPropName() {
		return propName;
	}
	public void setPropName(String propName) {
		this.propName = propName;
	}
	public double getPropValue() {
		return propValue;
	}
	public void setPropValue(double propValue) {
		this.propValue = propValue;
	}
	public long getPropClassId() {
		return propClassId;
	}
	public void setPropClassId(long propClassId) {
		this.propClassId = propClassId;
	}
	public String getPropClassName() {
		return propClassName;
	}
	public void setPropClassName(String propClassName) {
		this.propClassName = propClassName;
	}
	public long getTypeId() {
		return typeId;
	}
	public void setTypeId(long typeId) {
		this.typeId = typeId;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public java.util.Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(java.util.Date createDate) {
		this.createDate = createDate;
	}
	public double getItemPrice() {
		return itemPrice;
	}
	public void setItemPrice(double itemPrice) {
		this.itemPrice = itemPrice;
	}
	public double getItemCount() {
		return itemCount;
	}
	public void setItemCount(double itemCount) {
		this.itemCount = itemCount;
	}
	public long getOrderid() {
		return orderid;
	}
	public void setOrderid(long orderid) {
		this.orderid = orderid;
	}
	public long getItem() {
		return item;
	}
	/**
	 * Unboxes into the primitive field, so passing null throws NullPointerException; a long
	 * literal argument picks the setItem(long) overload.
	 */
	public void setItem(Long item) {
		this.item = item;
	}
	public void setItem(long item) {
		this.item = item;
	}
	public Long get_id() {
		return _id;
	}
	public void set_id(Long _id) {
		this._id = _id;
	}
	public Long getAutoid() {
		return autoid;
	}
	public void setAutoid(Long autoid) {
		this.autoid = autoid;
	}
	/**
	 * Writes 0.0 back into the field when it is null, so even a read can change state.
	 */
	public Double getCount() {
		if(count == null){
			count = 0.0;
		}
		return count;
	}
	/**
	 * Replaces null with 0.0, so after this setter the field is never null.
	 */
	public void setCount(Double count) {
		this.count = count;
		if(this.count == null){
			this.count=0.0;
		}
	}
	public String getGuid() {
		return guid;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	/**
	 * Unlike getCount, this returns 0.0 for null without writing it back to the field.
	 */
	public Double getValue() {
		return value == null?0.0 : value;
	}
	public void setValue(Double value) {
		this.value = value;
		if(this.value == null){
			this.value=0.0;
		}
	}
	public String getItemGuId() {
		return itemGuId;
	}
	public void setItemGuId(String itemGuId) {
		this.itemGuId = itemGuId;
	}
	public String getOrderNum() {
		return orderNum;
	}
	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
}
