/*
 * Plain mutable record of one promotion applied to goods: the gift item and count it adds, the
 * promotion's id, type, name and text, the discount fee, and a few flags. Unlike the other beans
 * here it is not Serializable, and it has only the implicit constructor.
 */
package calsavel.bean;

/**
 * 商品折扣记录
 * <p> 
 * */
public class PromotionRecords {
	
	/**
	 * The gift fields start at 0L rather than null, so a new record's getters return 0; a setter
	 * can still store null.
	 */
	private Long gift_item_id = 0l;//gifitid
	private Long gift_item_type = 0l;//1 菜品  2 套餐
	private String gift_item_name;//赠送商品名称
	private Long gift_item_num = 0l;//赠送商品数量
	
	/**
	 * Reads 0 until set.
	 */
	private int promotion_id = 0;//优惠id
	private int promotion_type = 0;//折扣或者赠送
	private String promotion_name;//优惠名称
	private String promotion_desc;//促销描述
	
	/**
	 * Starts at 0, so a record with no discount adds nothing to a sum of fees.
	 */
	private double discount_fee = 0.00;//折扣费用
	
	/**
	 * These int flags read 0 until set.
	 */
	private int discountType;
	private int isValid;
	
	/**
	 * A float here, while PropListEntity keeps its participationTime as text.
	 */
	private float participationTime;
	private int promotionGoodsType;
	
	
	public Long getGift_item_id() {
		return gift_item_id;
	}
	public void setGift_item_id(Long gift_item_id) {
		this.gift_item_id = gift_item_id;
	}
	public Long getGift_item_type() {
		return gift_item_type;
	}
	public void setGift_item_type(Long gift_item_type) {
		this.gift_item_type = gift_item_type;
	}
	public String getGift_item_name() {
		return gift_item_name;
	}
	public void setGift_item_name(String gift_item_name) {
		this.gift_item_name = gift_item_name;
	}
	public Long getGift_item_num() {
		return gift_item_num;
	}
	public void setGift_item_num(Long gift_item_num) {
		this.gift_item_num = gift_item_num;
	}
	public int getPromotion_id() {
		return promotion_id;
	}
	public void setPromotion_id(int promotion_id) {
		this.promotion_id = promotion_id;
	}
	public int getPromotion_type() {
		return promotion_type;
	}
	public void setPromotion_type(int promotion_type) {
		this.promotion_type = promotion_type;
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
	public double getDiscount_fee() {
		return discount_fee;
	}
	public void setDiscount_fee(double discount_fee) {
		this.discount_fee = discount_fee;
	}
	public int getDiscountType() {
		return discountType;
	}
	public void setDiscountType(int discountType) {
		this.discountType = discountType;
	}
	public int getIsValid() {
		return isValid;
	}
	public void setIsValid(int isValid) {
		this.isValid = isValid;
	}
	public float getParticipationTime() {
		return participationTime;
	}
	public void setParticipationTime(float participationTime) {
		this.participationTime = participationTime;
	}
	public int getPromotionGoodsType() {
		return promotionGoodsType;
	}
	public void setPromotionGoodsType(int promotionGoodsType) {
		this.promotionGoodsType = promotionGoodsType;
	}
}
