/*
 * Holds one promotion record for an order as serializable mutable state, set through the
 * twenty-argument constructor or through setters and read through matching getters. No method
 * derives one field from another. The amount before the promotion and the promotion amount are
 * stored separately, and nothing here subtracts them or checks that one is not above the other.
 * Only id and machine_id are boxed and can be null; the other numeric fields are zero when left
 * unset.
 */
package calsavel.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 营销记录表
 */
public class OrderPromotionRecordEntity implements Serializable {

	/**
	 * A fixed version number keeps Java serialization from computing one from the class shape.
	 * Records written before a compatible edit of this class can then still be read after it.
	 */
	private static final long serialVersionUID = 6497496221058080068L;
	
	private Long id;
	private int shop_id; 							// 店id
	private int store_id; 							// 门店id
	/**
	 * A boxed Long, unlike the primitive machine id in the payment record, so it can be null.
	 * Unboxing a null into a long throws NullPointerException.
	 */
	private Long machine_id; 						// 机器id
	private int service_id; 						// 服务id：暂时为预留字段，目前没使用该字段
	private int promotion_id; 						// 规则id
	private String order_num; 						// 订单ID
	private String pay_order_num; 					// 支付订单ID
	private Date order_date; 						// 订单创建时间
	/**
	 * When left unset this is 0, the order-level value in the comment, so a record built with the
	 * no-arg constructor looks order-level by default.
	 */
	private int promotion_type; 					// 营销类型;订单级:0, 商品级:1
	/**
	 * Free text: nothing here restricts it to the listed values.
	 */
	private String discount_type; 					// 优惠类型:COUPON_TYPE：代金劵  GOODS_TYPE：折扣，FULL_TYPE满减 其它
	private String promotion_name; 					// 促销名称
	private String promotion_desc; 					// 该笔优惠对应详细说明
	private double before_promotion_amount; 		// 优惠前金额
	private double promotion_amount; 				// 优惠金额
	private int promotion_source; 					// 0:平台，1：商家，2:品牌
	/**
	 * An int flag rather than a boolean, so any number can be stored. It is 0 when unset.
	 */
	private int is_valid; 							// 是否有效
	private Date create_time; 						// 创建时间
	private Date modify_time; 						// 更新时间
	private String jobNum; 							// 操作人

	/**
	 * Twenty positional arguments in field order. Neighbouring ints such as shop_id, store_id,
	 * service_id and promotion_id, or the two amounts, can be swapped without a compile error.
	 */
	public OrderPromotionRecordEntity(Long id, int shop_id, int store_id, Long machine_id, int service_id,
			int promotion_id, String order_num, String pay_order_num, Date order_date, int promotion_type,
			String discount_type, String promotion_name, String promotion_desc, double before_promotion_amount,
			double promotion_amount, int promotion_source, int is_valid, Date create_time, Date modify_time,
			String jobNum) {
		this.id = id;
		this.shop_id = shop_id;
		this.store_id = store_id;
		this.machine_id = machine_id;
		this.service_id = service_id;
		this.promotion_id = promotion_id;
		this.order_num = order_num;
		this.pay_order_num = pay_order_num;
		this.order_date = order_date;
		this.promotion_type = promotion_type;
		this.discount_type = discount_type;
		this.promotion_name = promotion_name;
		this.promotion_desc = promotion_desc;
		this.before_promotion_amount = before_promotion_amount;
		this.promotion_amount = promotion_amount;
		this.promotion_source = promotion_source;
		this.is_valid = is_valid;
		this.create_time = create_time;
		this.modify_time = modify_time;
		this.jobNum = jobNum;
	}

	/**
	 * Used where the record is filled by setters. Until they run, id and machine_id are null and
	 * every int and double is zero.
	 */
	public OrderPromotionRecordEntity() {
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

	public int getPromotion_id() {
		return promotion_id;
	}

	public void setPromotion_id(int promotion_id) {
		this.promotion_id = promotion_id;
	}

	public String getOrder_num() {
		return order_num;
	}

	public void setOrder_num(String order_num) {
		this.order_num = order_num;
	}

	public String getPay_order_num() {
		return pay_order_num;
	}

	public void setPay_order_num(String pay_order_num) {
		this.pay_order_num = pay_order_num;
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

	public int getPromotion_source() {
		return promotion_source;
	}

	public void setPromotion_source(int promotion_source) {
		this.promotion_source = promotion_source;
	}

	public int getIs_valid() {
		return is_valid;
	}

	public void setIs_valid(int is_valid) {
		this.is_valid = is_valid;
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

	public String getJobNum() {
		return jobNum;
	}

	/**
	 * jobNum alone uses camel case, so its accessors are getJobNum and setJobNum rather than an
	 * underscore form.
	 */
	public void setJobNum(String jobNum) {
		this.jobNum = jobNum;
	}
	
	   
}
