/*
 * Holds one goods entry inside a set-meal group, with its store, shop and price ids, name,
 * quantity, three price figures, integer flags, sort order and creation time. It also carries
 * runtime-only state that the constructor never sets: a selection count, a computed property
 * description and price, a parent status, a flag recording whether the quantity was reassigned,
 * and the list of attached properties. Cloning uses Object.clone, so it is a shallow copy: the
 * clone and the original share the same itemProps list and String references.
 */
package calsavel.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupSortGoodsEty implements Serializable,Cloneable{

	/**
	 * Fixed serialVersionUID keeps serialized instances readable after recompiling; changing it
	 * makes previously serialized objects fail to deserialize.
	 */
	private static final long serialVersionUID = -6893117192973085026L;
	/**
	 * Boxed so it can be null, unlike the primitive id below, which defaults to 0; the two are
	 * independent and nothing here keeps them equal.
	 */
	private Long _id;
	private long id;//主键
	private long shop_id;//商铺ID
	private long store_id;//门店ID
	private long size_id;//商品价格ID
	private long goods_id;//套餐ID
	private long package_id;//分组ID
	private long suit_group_id;//套餐分组ID
	private String goods_name;//商品名称
	private int goods_num;//商品数量
	private double price;//商品价格
	private double add_price;//增加价格
	private double plus_price;//加价金额
	/**
	 * These flags are plain ints, not booleans; this class does not define which values mean yes,
	 * so callers must agree on the encoding.
	 */
	private int is_check;//是否单选
	private int is_default;//是否默认
	private int is_requre;//是否强制
	private int is_valid;//是否有效
	private String size_type;//单位
	private int sort;//排序
	private String create_time;//创建时间

	public GroupSortGoodsEty(){}
	/**
	 * Takes every persisted column in declaration order but none of the runtime fields, so a
	 * constructed object has selectNum 0, null propCountDesc, propCountPrice 0.0, parentStatus 0,
	 * isSetGoodsNum false and an empty itemProps list.
	 */
	public GroupSortGoodsEty(Long _id,long id,long shop_id,long store_id,long size_id,long goods_id,long package_id,long suit_group_id,
							 String goods_name,int goods_num,double price,double add_price,double plus_price,int is_check,
							 int is_default,int is_requre,int is_valid,String size_type,int sort,String create_time){
		this._id=_id;
		this.id=id;//主键
		this.shop_id=shop_id;//商铺ID
		this.store_id=store_id;//门店ID
		this.size_id=size_id;//商品价格ID
		this.goods_id=goods_id;//套餐ID
		this.package_id=package_id;//分组ID
		this.suit_group_id=suit_group_id;//套餐分组ID
		this.goods_name=goods_name;//商品名称
		this.goods_num=goods_num;//商品数量
		this.price=price;//商品价格
		this.add_price=add_price;//增加价格
		this.plus_price=plus_price;//加价金额
		this.is_check=is_check;//是否单选
		this.is_default=is_default;//是否默认
		this.is_requre=is_requre;//是否强制
		this.is_valid=is_valid;//是否有效
		this.size_type=size_type;//单位
		this.sort=sort;//排序
		this.create_time=create_time;//创建时间
	}
	public Long get_id() {
		return _id;
	}
	public void set_id(Long _id) {
		this._id = _id;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getShop_id() {
		return shop_id;
	}
	public void setShop_id(long shop_id) {
		this.shop_id = shop_id;
	}
	public long getStore_id() {
		return store_id;
	}
	public void setStore_id(long store_id) {
		this.store_id = store_id;
	}
	public long getSize_id() {
		return size_id;
	}
	public void setSize_id(long size_id) {
		this.size_id = size_id;
	}
	public long getGoods_id() {
		return goods_id;
	}
	public void setGoods_id(long goods_id) {
		this.goods_id = goods_id;
	}
	public long getPackage_id() {
		return package_id;
	}
	public void setPackage_id(long package_id) {
		this.package_id = package_id;
	}
	public long getSuit_group_id() {
		return suit_group_id;
	}
	public void setSuit_group_id(long suit_group_id) {
		this.suit_group_id = suit_group_id;
	}
	public String getGoods_name() {
		return goods_name;
	}
	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}
	public int getGoods_num() {
		return goods_num;
	}
	public void setGoods_num(int goods_num) {
		this.goods_num = goods_num;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public double getAdd_price() {
		return add_price;
	}
	public void setAdd_price(double add_price) {
		this.add_price = add_price;
	}
	public double getPlus_price() {
		return plus_price;
	}
	public void setPlus_price(double plus_price) {
		this.plus_price = plus_price;
	}
	public int getIs_check() {
		return is_check;
	}
	public void setIs_check(int is_check) {
		this.is_check = is_check;
	}
	public int getIs_default() {
		return is_default;
	}
	public void setIs_default(int is_default) {
		this.is_default = is_default;
	}
	public int getIs_requre() {
		return is_requre;
	}
	public void setIs_requre(int is_requre) {
		this.is_requre = is_requre;
	}
	public int getIs_valid() {
		return is_valid;
	}
	public void setIs_valid(int is_valid) {
		this.is_valid = is_valid;
	}
	public String getSize_type() {
		return size_type;
	}
	public void setSize_type(String size_type) {
		this.size_type = size_type;
	}
	public int getSort() {
		return sort;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	/**
	 * Starts at 0 for every new or constructed instance; only setSelectNum changes it.
	 */
	private int selectNum = 0;

	public int getSelectNum() {
		return selectNum;
	}
	public void setSelectNum(int selectNum) {
		this.selectNum = selectNum;
	}

	/**
	 * 使用伪字段方式来记录属性算价的总的属性信息描述
	 */
	private String propCountDesc;
	/**
	 * 使用伪字段方式来记录属性算价的最后算出来的总的属性的价格
	 */
	private double propCountPrice;
	public String getPropCountDesc() {
		return propCountDesc;
	}
	public void setPropCountDesc(String propCountDesc) {
		this.propCountDesc = propCountDesc;
	}
	public double getPropCountPrice() {
		return propCountPrice;
	}
	public void setPropCountPrice(double propCountPrice) {
		this.propCountPrice = propCountPrice;
	}

	/**
	 * 使用父的状态如果是下架的，那么自己的状态也是下架的
	 */
	private int parentStatus;
	public int getParentStatus() {
		return parentStatus;
	}
	public void setParentStatus(int parentStatus) {
		this.parentStatus = parentStatus;
	}

	/**
	 * 获取是否重新赋值了
	 */
	private boolean isSetGoodsNum;
	/**
	 * Named after the boolean field isSetGoodsNum, which gives the odd setter name setSetGoodsNum;
	 * renaming either changes the property name that JavaBeans-style reflection sees.
	 */
	public boolean isSetGoodsNum() {
		return isSetGoodsNum;
	}
	public void setSetGoodsNum(boolean isSetGoodsNum) {
		this.isSetGoodsNum = isSetGoodsNum;
	}

	/**
	 * 记录该商品是否具备有属性
	 */
	private List<GroupPackageItemProp> itemProps = new ArrayList<GroupPackageItemProp>();
	/**
	 * Returns the live list, not a copy, so adding to it changes this object and any clone; it is
	 * never null unless setItemProps(null) was called.
	 */
	public List<GroupPackageItemProp> getItemProps() {
		return itemProps;
	}
	public void setItemProps(List<GroupPackageItemProp> itemProps) {
		this.itemProps = itemProps;
	}

	/**
	 * The copy is shallow: before editing a clone's properties, give it its own list through
	 * setItemProps, or the original's list changes too.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
