/*
 * Holds one size entry of a goods item for promotions: a local sid, server id, goods id and guid,
 * type, price, size and size code, quantity, member price, bag count, sell-out type, and estimate
 * fields. It also carries a selection flag and an attached GoodsLockEty. The twelve-argument
 * constructor sets only the first twelve fields; estimateSurplusNum, hasEstimate, isSelect and
 * goodsLock keep their defaults of 0, false, false and null.
 */
package calsavel.bean;

import java.io.Serializable;

public class SizePromotion implements Serializable{
	/**
	 * Fixed serialVersionUID; changing it makes earlier serialized entries unreadable.
	 */
	private static final long serialVersionUID = 7646486594573807826L;
	/** 主键 */
    private Long sid;
    /** 服务器自增id */
    private long id;
    /** 商品id */
    private long gid;
    /** 商品Guid */
    private String guid;
    /** 商品类型，P：秤重，S：前端自增计数*/
    private String type;
    /** 价格 */
    private double price;
    /** 商品当前box */
    private int dsize;
    /** 尺码code */
    private int scode;
    /** 商品数量 */
    private int number = 1;
    /** 会员价格 */
    private double memberPrice;
    /** 包装盒数 */
    private double bag_count;
    /** 售罄类型 */
    private String sellOutType = "0";
    /** 预计剩余份数 */
    private double estimateSurplusNum;
    /** 是否显示 */
    private boolean hasEstimate;
    /** 是否选中状 */
    private boolean isSelect;
    /** 锁定单品 */
    private GoodsLockEty goodsLock;
    /**
     * number is overwritten with whatever is passed, so passing 0 here replaces the default
     * quantity of 1 with 0.
     */
    public SizePromotion(Long sid, long id, long gid, String guid, String type,
            double price, int dsize, int scode, int number, double memberPrice,
            double bag_count, String sellOutType) {
        this.sid = sid;
        this.id = id;
        this.gid = gid;
        this.guid = guid;
        this.type = type;
        this.price = price;
        this.dsize = dsize;
        this.scode = scode;
        this.number = number;
        this.memberPrice = memberPrice;
        this.bag_count = bag_count;
        this.sellOutType = sellOutType;
    }
    /**
     * Keeps the field defaults: number is 1, sellOutType is "0", and the numbers and flags are
     * zero or false.
     */
    public SizePromotion() {
    }
    public Long getSid() {
        return this.sid;
    }
    public void setSid(Long sid) {
        this.sid = sid;
    }
    public long getId() {
        return this.id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public long getGid() {
        return this.gid;
    }
    public void setGid(long gid) {
        this.gid = gid;
    }
    public String getGuid() {
        return this.guid;
    }
    public void setGuid(String guid) {
        this.guid = guid;
    }
    public String getType() {
        return this.type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public double getPrice() {
        return this.price;
    }
    public void setPrice(double price) {
        this.price = price;
    }
    public int getDsize() {
        return this.dsize;
    }
    public void setDsize(int dsize) {
        this.dsize = dsize;
    }
    public int getScode() {
        return this.scode;
    }
    public void setScode(int scode) {
        this.scode = scode;
    }
    public int getNumber() {
        return this.number;
    }
    public void setNumber(int number) {
        this.number = number;
    }
    public double getMemberPrice() {
        return this.memberPrice;
    }
    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }
    public double getBag_count() {
        return this.bag_count;
    }
    public void setBag_count(double bag_count) {
        this.bag_count = bag_count;
    }
    public String getSellOutType() {
        return this.sellOutType;
    }
    public void setSellOutType(String sellOutType) {
        this.sellOutType = sellOutType;
    }
    public double getEstimateSurplusNum() {
        return this.estimateSurplusNum;
    }
    public void setEstimateSurplusNum(double estimateSurplusNum) {
        this.estimateSurplusNum = estimateSurplusNum;
    }
    /**
     * hasEstimate has two read accessors. isHasEstimate here and getHasEstimate below both return
     * the same field, so either name gives the same value.
     */
    public boolean isHasEstimate() {
        return this.hasEstimate;
    }
    public void setHasEstimate(boolean hasEstimate) {
        this.hasEstimate = hasEstimate;
    }
    public boolean getHasEstimate() {
        return this.hasEstimate;
    }
    /**
     * Under the bean convention, isSelect and setSelect expose the property as "select".
     */
    public boolean isSelect() {
        return this.isSelect;
    }
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
    /**
     * Returns the stored lock object by reference, or null when none has been set.
     */
    public GoodsLockEty getGoodsLock() {
        return this.goodsLock;
    }
    public void setGoodsLock(GoodsLockEty goodsLock) {
        this.goodsLock = goodsLock;
    }

}
