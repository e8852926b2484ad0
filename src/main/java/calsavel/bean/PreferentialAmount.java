/*
 * Holds one employee's or operator's discount limits, with who issued them and when: caps per item
 * and per order, an order allowance, and revocation amounts. Several amounts are stored as text
 * and read as numbers through the getDouble... methods, which parse with NumberUtil.parseDouble on
 * each call. getOrderDiscountAmount and getRidAmount report 0 in place of null. Two instances are
 * equal when they share a non-empty employeeId or, failing that, a non-empty operateCode, and
 * hashCode is constant to fit that rule.
 */
package calsavel.bean;

import android.text.TextUtils;

import com.ixdenex.base.common.utils.NumberUtil;

import java.io.Serializable;
import java.util.Date;

public class PreferentialAmount implements Serializable,Cloneable{
	/**
	 * Deserialization checks this number against the one stored in the stream, so changing it
	 * makes earlier streams unreadable.
	 */
	private static final long serialVersionUID = 7833860956793397292L;

	/**
	 * 自增id
	 */
	private Long   autoid;
	/**
	 * 门店id
	 */
	private int    shopId;
	/**
	 * 实体店id
	 */
	private Double storeId;
	/**
	 * 员工id
	 */
	private String employeeId;
	/**
	 * 员工编号
	 */
	private String employeeNum;
	/**
	 * 员工名
	 */
	private String name;
	/**
	 * 操作人id 商家为0
	 */
	private int    operatorId;
	/**
	 * 授权码
	 */
	private String operateCode;
	/**
	 * 操作人类型 商家为0
	 */
	private int    operatorType;
	/**
	 * 限制类型
	 */
	private int    limitType;
	/**
	 * 生成认证码时间
	 */
	private String   createTime;
	/**
	 * 单个商品最大折扣
	 */
	private Double goodsDiscountUp;
	/**
	 * 一次订单最大折让额
	 */
	private String freeOrderUp;
	/**
	 * 订单最大折扣
	 */
	private Double orderDiscountUp;
	
	/**
	 * Kept as text; getDoubleMaxDiscount gives its numeric value, parsed anew on each call.
	 */
	private String maxDiscount;//总结扣数值 用于累加计数
	
	
	/**
	 * 撤销往期最大折让额
	 */
	private Double orderDiscountAmount;
	
	/**
	 * 撤销折让额
	 */
	private String ridAmountUp;
	/**
	 * 撤销折让额
	 */
	private Double ridAmount;
	
	private String freeOrderdAmount;//单次最大折让额
	
	private Date currentDate;//当前时间
	
	private String employeeName;//员工名称
	
	/**
	 * Parameters do not follow field order: employeeName comes sixth, before name, so positional
	 * calls must match this list and not the declarations. All 21 fields are assigned, and
	 * currentDate keeps the passed Date object itself.
	 */
	public PreferentialAmount(Long autoid, int shopId, Double storeId, String employeeId, String employeeNum, String employeeName,
							  String name, int operatorId, String operateCode, int operatorType,
							  int limitType, String createTime, Double goodsDiscountUp, String freeOrderUp,
							  Double orderDiscountUp,String maxDiscount, Double orderDiscountAmount, String ridAmountUp, Double ridAmount,String freeOrderdAmount,Date currentDate) {
		super();
		this.autoid = autoid;
		this.shopId = shopId;
		this.storeId = storeId;
		this.employeeId = employeeId;
		this.employeeNum = employeeNum;
		this.employeeName = employeeName;
		this.name = name;
		this.operatorId = operatorId;
		this.operateCode = operateCode;
		this.operatorType = operatorType;
		this.limitType = limitType;
		this.createTime = createTime;
		this.goodsDiscountUp = goodsDiscountUp;
		this.freeOrderUp = freeOrderUp;
		this.orderDiscountUp = orderDiscountUp;
		this.maxDiscount = maxDiscount;
		this.orderDiscountAmount = orderDiscountAmount;
		this.ridAmountUp = ridAmountUp;
		this.ridAmount = ridAmount;
		this.freeOrderdAmount = freeOrderdAmount;
		this.currentDate = currentDate;
		
	}
	/**
	 * Leaves every object field null and every int 0, yet getOrderDiscountAmount and getRidAmount
	 * still return 0 in this state.
	 */
	public PreferentialAmount() {
		super();
	}
	
	public Long getAutoid() {
		return autoid;
	}
	public void setAutoid(Long autoid) {
		this.autoid = autoid;
	}
	
	public int getShopId() {
		return shopId;
	}
	public void setShopId(int shopId) {
		this.shopId = shopId;
	}
	/**
	 * Boxed, so it is null until set, and unboxing it then throws NullPointerException.
	 */
	public Double getStoreId() {
		return storeId;
	}

	public String getEmployeeId() {
		return employeeId;
	}
	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}
	public String getEmployeeNum() {
		return employeeNum;
	}
	public void setEmployeeNum(String employeeNum) {
		this.employeeNum = employeeNum;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getOperatorId() {
		return operatorId;
	}
	public void setOperatorId(int operatorId) {
		this.operatorId = operatorId;
	}
	public String getOperateCode() {
		return operateCode;
	}
	public void setOperateCode(String operateCode) {
		this.operateCode = operateCode;
	}
	public int getOperatorType() {
		return operatorType;
	}
	public void setOperatorType(int operatorType) {
		this.operatorType = operatorType;
	}
	public int getLimitType() {
		return limitType;
	}
	public void setLimitType(int limitType) {
		this.limitType = limitType;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setStoreId(Double storeId) {
		this.storeId = storeId;
	}
	public Double getGoodsDiscountUp() {
		return goodsDiscountUp;
	}
	public void setGoodsDiscountUp(Double goodsDiscountUp) {
		this.goodsDiscountUp = goodsDiscountUp;
	}
	public String getFreeOrderUp() {
		return freeOrderUp;
	}
	
	/**
	 * Parses freeOrderUp afresh on each call, so a later setFreeOrderUp shows at once; nothing is
	 * cached.
	 */
	public double getDoubleFreeOrderUp(){
		return NumberUtil.parseDouble(freeOrderUp);
	}
	
	public void setFreeOrderUp(String freeOrderUp) {
		this.freeOrderUp = freeOrderUp;
	}
	public Double getOrderDiscountUp() {
		return orderDiscountUp;
	}
	public void setOrderDiscountUp(Double orderDiscountUp) {
		this.orderDiscountUp = orderDiscountUp;
	}
	
	
	public String getMaxDiscount() {
		return maxDiscount;
	}
	
	public double getDoubleMaxDiscount(){
		return NumberUtil.parseDouble(maxDiscount);
	}
	public void setMaxDiscount(String maxDiscount) {
		this.maxDiscount = maxDiscount;
	}
	/**
	 * Null reads as 0 while the field itself stays null. For example, with the field unset and a
	 * running total of 12.5, adding this getter leaves 12.5.
	 */
	public Double getOrderDiscountAmount() {
		return orderDiscountAmount == null ? 0d : orderDiscountAmount;
	}
	public void setOrderDiscountAmount(Double orderDiscountAmount) {
		this.orderDiscountAmount = orderDiscountAmount;
	}
	public String getRidAmountUp() {
		return ridAmountUp;
	}
	
	public double getDoubleRidAmountUp(){
		return NumberUtil.parseDouble(ridAmountUp);
	}
	public void setRidAmountUp(String ridAmountUp) {
		this.ridAmountUp = ridAmountUp;
	}
	/**
	 * Same null-to-0 rule as getOrderDiscountAmount.
	 */
	public Double getRidAmount() {
		return ridAmount == null ? 0d : ridAmount;
	}
	public void setRidAmount(Double ridAmount) {
		this.ridAmount = ridAmount;
	}
	public Date getCurrentDate() {
		return currentDate;
	}
	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}
	public String getEmployeeName() {
		return employeeName;
	}
	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
	
	public String getFreeOrderdAmount() {
		return freeOrderdAmount;
	}
	
	public double getDoubleFreeOrderdAmount(){
		return NumberUtil.parseDouble(freeOrderdAmount);
	}
	
	public void setFreeOrderdAmount(String freeOrderdAmount) {
		this.freeOrderdAmount = freeOrderdAmount;
	}
	
	/**
	 * Object.clone copies fields one for one, so copy and original share the same Date in
	 * currentDate. The class implements Cloneable, so Object.clone does not throw here, but
	 * callers must still handle the declared exception.
	 */
	@Override
	public PreferentialAmount clone()  throws CloneNotSupportedException{
		return (PreferentialAmount) super.clone();
	}
	@Override
	public boolean equals(Object o) {
		// Also turns away null, since instanceof is false for null.
		if(!(o instanceof PreferentialAmount)){
			return false;
		}
		
		PreferentialAmount pa = (PreferentialAmount) o;
		if(this == pa){
			return true;
		}
		
		// Only the argument's employeeId is checked for emptiness, and a match is enough on its
		// own. Example: two records with employeeId "E7" but different codes and limits are equal.
		boolean bl0 = !TextUtils.isEmpty(pa.employeeId) && pa.employeeId.equals(employeeId);
		if(bl0){
			return true;
		}
		
		// Reached only when the employeeIds differ or the argument's is empty; a shared non-empty
		// code then makes records with different employeeIds equal.
		boolean bl1 = !TextUtils.isEmpty(pa.operateCode) && pa.operateCode.equals(operateCode);
		if(bl1){
			return true;
		}
		
		// Two separate instances whose employeeId and operateCode are both null or empty are never
		// equal, whatever their other fields hold.
		return false;
	}
	/**
	 * Records that match on either key are equal, so every record returns the same hash; no
	 * NullPointerException is thrown here.
	 */
	@Override
	public int hashCode() {
		// Equality by employeeId or by operateCode alone leaves no field that equal records always share.
		return 0;
	}
}
