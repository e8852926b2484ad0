package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 套餐可替换商品。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_PackageGoodsReplace")
public class PackageGoodsReplace implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long autoid;
    private long id;
    private long goods_id; // 套餐内商品
    private Long size_id;
    private long replace_goods_id;
    private Long replace_size_id;
    private String replace_goods_name;
    private double add_price;

    @Generated(hash = 548570174)
    public PackageGoodsReplace(Long autoid, long id, long goods_id, Long size_id, long replace_goods_id, Long replace_size_id, String replace_goods_name, double add_price) {
        this.autoid = autoid;
        this.id = id;
        this.goods_id = goods_id;
        this.size_id = size_id;
        this.replace_goods_id = replace_goods_id;
        this.replace_size_id = replace_size_id;
        this.replace_goods_name = replace_goods_name;
        this.add_price = add_price;
    }

    @Generated(hash = 336658403)
    public PackageGoodsReplace() {
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }

    public Long getSize_id() {
        return size_id;
    }

    public void setSize_id(Long size_id) {
        this.size_id = size_id;
    }

    public long getReplace_goods_id() {
        return replace_goods_id;
    }

    public void setReplace_goods_id(long replace_goods_id) {
        this.replace_goods_id = replace_goods_id;
    }

    public Long getReplace_size_id() {
        return replace_size_id;
    }

    public void setReplace_size_id(Long replace_size_id) {
        this.replace_size_id = replace_size_id;
    }

    public String getReplace_goods_name() {
        return replace_goods_name;
    }

    public void setReplace_goods_name(String replace_goods_name) {
        this.replace_goods_name = replace_goods_name;
    }

    public double getAdd_price() {
        return add_price;
    }

    public void setAdd_price(double add_price) {
        this.add_price = add_price;
    }

}
