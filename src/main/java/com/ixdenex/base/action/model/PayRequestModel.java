/*
 * Mutable holder for the data of one payment request: the order, its pay details, the amounts and
 * promotion fees, and the job number and machine that made it. Two full constructors fill
 * overlapping sets of fields. One takes a list of pay details. The other takes a single pay detail
 * plus the company debtor and on-account target uuids, and each leaves the other's extra fields at
 * their defaults. payType, isPayFinished, refundType and orderBean are set by neither constructor,
 * only through their setters. No amounts are checked or rounded here, and getDate is the only
 * accessor that substitutes a value.
 */
package com.ixdenex.base.action.model;

import com.ixdenex.base.bean.FindOrderModel;

import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;

import java.util.Date;
import java.util.List;

public class PayRequestModel {
	private Order order;
	private OrderPayDetailEty payDetail;
	private String companyDebtorUuid;
	private String onAccountTargetUuid;
	/**
	 * All money fields are plain doubles stored exactly as given. Nothing in this class checks
	 * that totalPrices, realPay, backPay and the discount and promotion fields agree with one
	 * another.
	 */
	private double totalPrices;
	/**
	 * paymodel and payType are separate ints. The constructors set only paymodel; payType stays 0
	 * until setPayType is called.
	 */
	private int paymodel;
	private double realPay;
	private double backPay;
	private String tradeNo;
	private String userId;
	private String partnerId;
	private int promotionType;
	private double discountPrice;
	private double maLing;
	private double promotionPrice;
	private double thirdPromotionFee;
	private double payPlatformPromotionFee;
	private int payStatus;
	private Date date;
	private boolean isPayFinished;
	private String jobNum;
	private String machineId;
	private int payType;
	private List<OrderPayDetailEty> details;
	/**
	 * Stays 0 unless setRefundType is called, because no constructor takes it.
	 */
	private int refundType;
	private FindOrderModel.OrderBean orderBean;

	public PayRequestModel() {

	}

	/**
	 * List-based variant. payDetail, companyDebtorUuid and onAccountTargetUuid stay null, so
	 * getPayDetail returns null for objects built this way.
	 */
	public PayRequestModel(Order order, List<OrderPayDetailEty> details, double totalPrices, int paymodel, double realPay,
						   double backPay, String tradeNo, String userId, String partnerId, int promotionType,
						   double discountPrice, double maLing, double promotionPrice, double thirdPromotionFee,
						   double payPlatformPromotionFee, int payStatus, Date date, String jobNum, String machineId) {
		super();
		this.order = order;
		this.details = details;
		this.totalPrices = totalPrices;
		this.paymodel = paymodel;
		this.realPay = realPay;
		this.backPay = backPay;
		this.tradeNo = tradeNo;
		this.userId = userId;
		this.partnerId = partnerId;
		this.promotionType = promotionType;
		this.discountPrice = discountPrice;
		this.maLing = maLing;
		this.promotionPrice = promotionPrice;
		this.thirdPromotionFee = thirdPromotionFee;
		this.payPlatformPromotionFee = payPlatformPromotionFee;
		this.payStatus = payStatus;
		this.date = date;
		this.jobNum = jobNum;
		this.machineId = machineId;
	}

	/**
	 * Single-detail variant. The details list stays null here, so callers that read getDetails on
	 * such an object must handle null.
	 */
	public PayRequestModel(Order order, OrderPayDetailEty payDetail, String companyDebtorUuid, String onAccountTargetUuid,
						   double totalPrices, int paymodel, double realPay, double backPay, String tradeNo, String userId,
						   String partnerId, int promotionType, double discountPrice, double maLing, double promotionPrice,
						   double thirdPromotionFee, double payPlatformPromotionFee, int payStatus, Date date, String jobNum,
						   String machineId) {
		super();
		this.order = order;
		this.payDetail = payDetail;
		this.companyDebtorUuid = companyDebtorUuid;
		this.onAccountTargetUuid = onAccountTargetUuid;
		this.totalPrices = totalPrices;
		this.paymodel = paymodel;
		this.realPay = realPay;
		this.backPay = backPay;
		this.tradeNo = tradeNo;
		this.userId = userId;
		this.partnerId = partnerId;
		this.promotionType = promotionType;
		this.discountPrice = discountPrice;
		this.maLing = maLing;
		this.promotionPrice = promotionPrice;
		this.thirdPromotionFee = thirdPromotionFee;
		this.payPlatformPromotionFee = payPlatformPromotionFee;
		this.payStatus = payStatus;
		this.date = date;
		this.jobNum = jobNum;
		this.machineId = machineId;
	}

	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public OrderPayDetailEty getPayDetail() {
		return payDetail;
	}

	public void setPayDetail(OrderPayDetailEty payDetail) {
		this.payDetail = payDetail;
	}

	public String getCompanyDebtorUuid() {
		return companyDebtorUuid;
	}

	public void setCompanyDebtorUuid(String companyDebtorUuid) {
		this.companyDebtorUuid = companyDebtorUuid;
	}

	public String getOnAccountTargetUuid() {
		return onAccountTargetUuid;
	}

	public void setOnAccountTargetUuid(String onAccountTargetUuid) {
		this.onAccountTargetUuid = onAccountTargetUuid;
	}

	public double getTotalPrices() {
		return totalPrices;
	}

	public void setTotalPrices(double totalPrices) {
		this.totalPrices = totalPrices;
	}

	public int getPaymodel() {
		return paymodel;
	}

	public void setPaymodel(int paymodel) {
		this.paymodel = paymodel;
	}

	public double getRealPay() {
		return realPay;
	}

	public void setRealPay(double realPay) {
		this.realPay = realPay;
	}

	public double getBackPay() {
		return backPay;
	}

	public void setBackPay(double backPay) {
		this.backPay = backPay;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public int getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(int promotionType) {
		this.promotionType = promotionType;
	}

	public double getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(double discountPrice) {
		this.discountPrice = discountPrice;
	}

	public double getMaLing() {
		return maLing;
	}

	public void setMaLing(double maLing) {
		this.maLing = maLing;
	}

	public double getPromotionPrice() {
		return promotionPrice;
	}

	public void setPromotionPrice(double promotionPrice) {
		this.promotionPrice = promotionPrice;
	}

	public double getThirdPromotionFee() {
		return thirdPromotionFee;
	}

	public void setThirdPromotionFee(double thirdPromotionFee) {
		this.thirdPromotionFee = thirdPromotionFee;
	}

	public double getPayPlatformPromotionFee() {
		return payPlatformPromotionFee;
	}

	public void setPayPlatformPromotionFee(double payPlatformPromotionFee) {
		this.payPlatformPromotionFee = payPlatformPromotionFee;
	}

	public int getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}

	/**
	 * When no date is set, this returns a new Date for the current time on every call and does not
	 * store it. For example, two calls 5 ms apart on an unset model give instants 5 ms apart, so
	 * set a date with setDate when one fixed timestamp is needed.
	 */
	public Date getDate() {
		if (date == null) {
			return new Date(System.currentTimeMillis());
		}
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * Defaults to false, because no constructor sets it; it changes only through setPayFinished.
	 */
	public boolean isPayFinished() {
		return isPayFinished;
	}

	public void setPayFinished(boolean isPayFinished) {
		this.isPayFinished = isPayFinished;
	}

	public String getJobNum() {
		return jobNum;
	}

	public void setJobNum(String jobNum) {
		this.jobNum = jobNum;
	}

	public String getMachineId() {
		return machineId;
	}

	public void setMachineId(String machineId) {
		this.machineId = machineId;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	/**
	 * Can be null: the single-detail constructor and the no-arg constructor never assign this
	 * list.
	 */
	public List<OrderPayDetailEty> getDetails() {
		return details;
	}

	public void setDetails(List<OrderPayDetailEty> details) {
		this.details = details;
	}

	public int getRefundType() {
		return refundType;
	}

	public void setRefundType(int refundType) {
		this.refundType = refundType;
	}

	/**
	 * orderBean is filled only through setOrderBean and is null otherwise.
	 */
	public FindOrderModel.OrderBean getOrderBean() {
		return orderBean;
	}

	public void setOrderBean(FindOrderModel.OrderBean orderBean) {
		this.orderBean = orderBean;
	}

}
