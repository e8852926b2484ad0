/*
 * Carries one promotion rule attached to an order as serializable mutable state. It has getters
 * and setters for each of its nine fields and no logic of its own.
 */
package calsavel.bean;

import java.io.Serializable;

/**
 * 订单营销规则列表
 */
public class OrderPromotionRuleList implements Serializable {

	private static final long serialVersionUID = 6299427155376472730L;

	private Long autoid;                    // 自增ID

    private String orderNum;                // 订单ID

    private String ruleType;                // 规则类型

    private String ruleId;					// 规则id自助end, ruleId：服务id

    /**
     * discount and discountPrice are separate doubles. Nothing here picks between them or computes
     * one from the other.
     */
    private double discount;                // 折扣（不含使用数量折后一件的折扣）

    private int isCustomX;                  //是否是自选X件（0：不是；1：是）
    
    private String ruleName;                //营销规则名称
    
    private double discountPrice;			// 优惠价格（减多少钱）
    
    /**
     * Not a constructor argument, so it stays 0 after the eight-argument constructor and changes
     * only through setIsAutoPromotion.
     */
    private int isAutoPromotion;			// 是否自动应用此优惠
    
    public double getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(double discountPrice) {
		this.discountPrice = discountPrice;
	}

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public int getIsCustomX() {
		return isCustomX;
	}

	public void setIsCustomX(int isCustomX) {
		this.isCustomX = isCustomX;
	}

	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public String getRuleId() {
		return ruleId;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

	public String getRuleType() {
		return ruleType;
	}

	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public Long getAutoid() {
		return autoid;
	}

	public void setAutoid(Long autoid) {
		this.autoid = autoid;
	}

	public int getIsAutoPromotion() {
		return isAutoPromotion;
	}

	public void setIsAutoPromotion(int isAutoPromotion) {
		this.isAutoPromotion = isAutoPromotion;
	}

    /**
     * Takes eight of the nine fields in declaration order. The explicit super() only calls
     * Object's constructor and changes nothing.
     */
    public OrderPromotionRuleList(Long autoid, String orderNum, String ruleType, String ruleId, double discount,
			int isCustomX, String ruleName, double discountPrice) {
		super();
		this.autoid = autoid;
		this.orderNum = orderNum;
		this.ruleType = ruleType;
		this.ruleId = ruleId;
		this.discount = discount;
		this.isCustomX = isCustomX;
		this.ruleName = ruleName;
		this.discountPrice = discountPrice;
	}

	/**
	 * Leaves autoid and all strings null and the numbers zero until setters run.
	 */
	public OrderPromotionRuleList() {
        super();
    }
	
}
