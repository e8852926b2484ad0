package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 吧台商品。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_BarGoods")
public class BarGoods implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    private String barCode;
    private long goodsId;
    private String goodsName;
    private String num;

    @Generated(hash = 89805622)
    public BarGoods(Long id, String barCode, long goodsId, String goodsName, String num) {
        this.id = id;
        this.barCode = barCode;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.num = num;
    }

    @Generated(hash = 731301462)
    public BarGoods() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

}
