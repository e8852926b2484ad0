/*
 * Records one promotion applied to an ordered item: the shop, store, machine, waiter, goods and
 * price ids, the order's guid and number, the bought quantity and price, the promotion's id, type,
 * discount code, name and description, the amounts involved, validity and source flags,
 * timestamps, and an H5-origin flag. The all-args constructor fills every field, including the
 * isH5Resource flag declared near the end of the class. Each remaining member is a plain accessor
 * with no validation or derived logic.
 */
package calsavel.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 优惠活动点单记录实体
 * 
 */
public class ItemPromotionRecordEntity implements Serializable {

	/**
	 * Fixed serialVersionUID so stored or transferred serialized records stay compatible.
	 */
	private static final long serialVersionUID = 7319817954843007217L;
	/**
	 * Ids are mixed: the boxed Long ones (id, machine_id, size_id, promotion_id) may be null,
	 * while the int ones default to 0.
	 */
	private Long id; // id
	private int shop_id; // 店铺id
	private int store_id; // 门店id
	private Long machine_id; // 机器id
	private int service_id; // 服务员id
	private int goods_id; // 商品id
	private Long size_id; // 商品价格id
	private String item_guid; // 整单guid；例如：4eb942b0-9ce7-11e6-b994-2d4eff67c60f
	/**
	 * A double, so quantities may be fractional.
	 */
	private double buy_count; // 购买数量
	private double buy_price; // 购买价格(折扣优惠才会有的价格)
	private Long promotion_id; // 优惠活动id
	private String order_num; // 订单号,例如： 2016091111527631527100
	private Date order_date; // 订单打印时间
	private int promotion_type; // 活动优惠类型 1- 套餐临时活动 2 - 套餐周期性活动 3-商品临时优惠 4-商品周期性优惠
	/**
	 * Held as a String even though the listed codes are numbers, so compare against "1" and not 1.
	 */
	private String discount_type; // 优惠折扣类型 1-满减 2-满赠 3-折扣 7-限时优惠
	private String promotion_name; // 优惠活动名称 ，例如：5.5折
	private String promotion_desc; // 活动优惠描述，例如：7月26号（577折优惠）
	private double before_promotion_amount; // 优惠的抵消的金额，就是该商品优惠前的金额，例如：原价是50元，优惠后是30，则该字段的优惠抵消的金额就是20
	private double promotion_amount; // 优惠后的金额，如果是满减的优惠，则该字段就是优惠后的这个商品金额，例如：原价是50元，优惠后是30，则该字段的优惠后的金额就是30，至于优惠的10元，则记录在before_promotion_amount
	private int is_valid; // 是否有效 null或0较验有效 1无效
	private int promotion_source;// 优惠活动来源，例如：1-app 2-h5
	/**
	 * Both timestamps are mutable Date objects stored by reference; changing a Date passed in also
	 * changes this record.
	 */
	private Date create_time; // 创建时间
	private Date modify_time; // 最后一次修改时间

	/**
	 * Leaves Long and String fields null, numbers 0 and isH5Resource false.
	 */
	public ItemPromotionRecordEntity() {
		super();
	}

	/**
	 * Many neighbouring parameters share a type (several ints, then before_promotion_amount and
	 * promotion_amount as doubles), so swapped arguments still compile; isH5Resource comes last,
	 * after modify_time.
	 */
	public ItemPromotionRecordEntity(Long id, int shop_id, int store_id,
			Long machine_id, int service_id, int goods_id, Long size_id,
			String item_guid, double buy_count, double buy_price,
			Long promotion_id, String order_num, Date order_date,
			int promotion_type, String discount_type, String promotion_name,
			String promotion_desc, double before_promotion_amount,
			double promotion_amount, int is_valid,int promotion_source, Date create_time,
			Date modify_time,boolean isH5Resource) {
		super();
		this.id = id;
		this.shop_id = shop_id;
		this.store_id = store_id;
		this.machine_id = machine_id;
		this.service_id = service_id;
		this.goods_id = goods_id;
		this.size_id = size_id;
		this.item_guid = item_guid;
		this.buy_count = buy_count;
		this.buy_price = buy_price;
		this.promotion_id = promotion_id;
		this.order_num = order_num;
		this.order_date = order_date;
		this.promotion_type = promotion_type;
		this.discount_type = discount_type;
		this.promotion_name = promotion_name;
		this.promotion_desc = promotion_desc;
		this.before_promotion_amount = before_promotion_amount;
		this.promotion_amount = promotion_amount;
		this.is_valid = is_valid;
		this.promotion_source = promotion_source;
		this.create_time = create_time;
		this.modify_time = modify_time;
		// Assigns a field declared further down; Java instance fields can be used in constructors
		// regardless of where they are declared.
		this.isH5Resource = isH5Resource;
	}


	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getShop_id() {
		return shop_id;
	}

	public void setShop_id(int shop_id) {
		this.shop_id = shop_id;
	}

	public int getStore_id() {
		return store_id;
	}

	public void setStore_id(int store_id) {
		this.store_id = store_id;
	}

	public Long getMachine_id() {
		return machine_id;
	}

	public void setMachine_id(Long machine_id) {
		this.machine_id = machine_id;
	}

	public int getService_id() {
		return service_id;
	}

	public void setService_id(int service_id) {
		this.service_id = service_id;
	}

	public int getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(int goods_id) {
		this.goods_id = goods_id;
	}

	public Long getSize_id() {
		return size_id;
	}

	public void setSize_id(Long size_id) {
		this.size_id = size_id;
	}

	public String getItem_guid() {
		return item_guid;
	}

	public void setItem_guid(String item_guid) {
		this.item_guid = item_guid;
	}

	public double getBuy_count() {
		return buy_count;
	}

	public void setBuy_count(double buy_count) {
		this.buy_count = buy_count;
	}

	public double getBuy_price() {
		return buy_price;
	}

	public void setBuy_price(double buy_price) {
		this.buy_price = buy_price;
	}

	public Long getPromotion_id() {
		return promotion_id;
	}

	public void setPromotion_id(Long promotion_id) {
		this.promotion_id = promotion_id;
	}

	public String getOrder_num() {
		return order_num;
	}

	public void setOrder_num(String order_num) {
		this.order_num = order_num;
	}

	public Date getOrder_date() {
		return order_date;
	}

	public void setOrder_date(Date order_date) {
		this.order_date = order_date;
	}

	public int getPromotion_type() {
		return promotion_type;
	}

	public void setPromotion_type(int promotion_type) {
		this.promotion_type = promotion_type;
	}

	public String getDiscount_type() {
		return discount_type;
	}

	public void setDiscount_type(String discount_type) {
		this.discount_type = discount_type;
	}

	public String getPromotion_name() {
		return promotion_name;
	}

	public void setPromotion_name(String promotion_name) {
		this.promotion_name = promotion_name;
	}

	public String getPromotion_desc() {
		return promotion_desc;
	}

	public void setPromotion_desc(String promotion_desc) {
		this.promotion_desc = promotion_desc;
	}

	public double getBefore_promotion_amount() {
		return before_promotion_amount;
	}

	public void setBefore_promotion_amount(double before_promotion_amount) {
		this.before_promotion_amount = before_promotion_amount;
	}

	public double getPromotion_amount() {
		return promotion_amount;
	}

	public void setPromotion_amount(double promotion_amount) {
		this.promotion_amount = promotion_amount;
	}

	public int getIs_valid() {
		return is_valid;
	}

	public void setIs_valid(int is_valid) {
		this.is_valid = is_valid;
	}
	
	public int getPromotion_source() {
		return promotion_source;
	}

	public void setPromotion_source(int promotion_source) {
		this.promotion_source = promotion_source;
	}

	public Date getCreate_time() {
		return create_time;
	}

	public void setCreate_time(Date create_time) {
		this.create_time = create_time;
	}

	public Date getModify_time() {
		return modify_time;
	}

	public void setModify_time(Date modify_time) {
		this.modify_time = modify_time;
	}

	/**
	 * 资源字段，用来判断该记录是否是网站h5上的数据
	 */
	private boolean isH5Resource;

	/**
	 * Uses get rather than is for a boolean, so JavaBeans reflection reports the property as
	 * isH5Resource.
	 */
	public boolean getIsH5Resource() {
		return isH5Resource;
	}

	/**
	 * The parameter has a different name from the field, so the assignment needs no this
	 * qualifier.
	 */
	public void setIsH5Resource(boolean h5Resource) {
		isH5Resource = h5Resource;
	}

}
