/*
 * Gathers everything about one looked-up member that ordering, checkout and top-up need in one
 * object. The basic identity and money fields are set through the constructor. The full query
 * result, an optional order promotion and three flags are added afterwards by setters. The flags
 * tell the receiver whether to show the member, whether to update the order, and whether to show
 * points at checkout. Java serialization of this object also serializes the MemberInfoEty and
 * CloudPromotionInfo it references, so those must be serializable too.
 */
package com.ixdenex.memberapi.bean;

import java.io.Serializable;

import calsavel.bean.CloudPromotionInfo;

/**
 * 会员信息：查询会员后在点单、结账、充值之间传递 (Bundle / EventBus)
 */
public class PayMsgBean implements Serializable {

    /**
     * 会员用户id
     */
    private int userId;

    /**
     * 余额
     */
    private String balance;

    /**
     * 折扣
     */
    private String discount;

    /**
     * 会员名称
     */
    private String name;

    /**
     * 手机号
     */
    private String phoneNumber;

    /**
     * 实体卡号
     */
    private String phyCard;

    /**
     * 会员uid
     */
    private String uid;

    /**
     * 积分
     */
    private int score;

    /**
     * 查询返回的会员完整信息
     */
    private MemberInfoEty memberInfo;

    /**
     * 会员可用的订单优惠(券)
     */
    private CloudPromotionInfo orderPromotion;

    /**
     * 收到后是否需要弹出会员信息
     */
    private boolean needShow;

    /**
     * 收到后是否需要更新订单
     */
    private boolean updateOrder;

    /**
     * 结账时是否显示会员积分
     */
    private boolean showMemberPoints;

    /**
     * Fills only the eight basic fields. memberInfo and orderPromotion stay null and the three
     * flags stay false until their setters run, so receivers must check them.
     */
    public PayMsgBean(int userId, String balance, String discount, String name, String phoneNumber,
            String phyCard, String uid, int score) {
        this.userId = userId;
        this.balance = balance;
        this.discount = discount;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.phyCard = phyCard;
        this.uid = uid;
        this.score = score;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Balance and discount are kept as the text passed in and are never parsed here. Code that
     * calculates with them must parse them and handle null or non-numeric text.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhyCard() {
        return phyCard;
    }

    public void setPhyCard(String phyCard) {
        this.phyCard = phyCard;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Points are an int, unlike balance and discount, so no parsing is needed.
     */
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public MemberInfoEty getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfoEty memberInfo) {
        this.memberInfo = memberInfo;
    }

    public CloudPromotionInfo getOrderPromotion() {
        return orderPromotion;
    }

    public void setOrderPromotion(CloudPromotionInfo orderPromotion) {
        this.orderPromotion = orderPromotion;
    }

    /**
     * Defaults to false, so a receiver shows nothing unless the sender set this explicitly.
     */
    public boolean isNeedShow() {
        return needShow;
    }

    public void setNeedShow(boolean needShow) {
        this.needShow = needShow;
    }

    public boolean isUpdateOrder() {
        return updateOrder;
    }

    public void setUpdateOrder(boolean updateOrder) {
        this.updateOrder = updateOrder;
    }

    /**
     * Defaults to false; checkout shows points only when the sender turned this on.
     */
    public boolean isShowMemberPoints() {
        return showMemberPoints;
    }

    public void setShowMemberPoints(boolean showMemberPoints) {
        this.showMemberPoints = showMemberPoints;
    }
}
