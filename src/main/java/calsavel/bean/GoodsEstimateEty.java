package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 商品沽清/估清：按商品或规格限量售卖。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_goods_estimate")
public class GoodsEstimateEty implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    @Property(nameInDb = "goods_id")
    private Long goodsId;
    private Long sizeId;
    private Long categoryId;
    private String goodsName;
    private String sizeType;
    private double sellNum; // 可售数量
    private double surplusNum; // 剩余数量
    private double warnNum; // 预警数量
    private long startTime;
    private long endTime;
    @Property(nameInDb = "is_shelf")
    private int isShelf; // 1 上架
    @Transient
    private boolean isCanCle;

    @Generated(hash = 117157160)
    public GoodsEstimateEty(Long id, Long goodsId, Long sizeId, Long categoryId, String goodsName, String sizeType, double sellNum, double surplusNum, double warnNum, long startTime, long endTime, int isShelf) {
        this.id = id;
        this.goodsId = goodsId;
        this.sizeId = sizeId;
        this.categoryId = categoryId;
        this.goodsName = goodsName;
        this.sizeType = sizeType;
        this.sellNum = sellNum;
        this.surplusNum = surplusNum;
        this.warnNum = warnNum;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isShelf = isShelf;
    }

    @Generated(hash = 339320685)
    public GoodsEstimateEty() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getSizeId() {
        return sizeId;
    }

    public void setSizeId(Long sizeId) {
        this.sizeId = sizeId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSizeType() {
        return sizeType;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }

    public double getSellNum() {
        return sellNum;
    }

    public void setSellNum(double sellNum) {
        this.sellNum = sellNum;
    }

    public double getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(double surplusNum) {
        this.surplusNum = surplusNum;
    }

    public double getWarnNum() {
        return warnNum;
    }

    public void setWarnNum(double warnNum) {
        this.warnNum = warnNum;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getIsShelf() {
        return isShelf;
    }

    public void setIsShelf(int isShelf) {
        this.isShelf = isShelf;
    }

    public boolean getIsCanCle() {
        return isCanCle;
    }

    public void setIsCanCle(boolean isCanCle) {
        this.isCanCle = isCanCle;
    }

}
