package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 商品做法。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_GoodsCookingEty")
public class GoodsCookingEty implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long autoid;
    private int id; // 做法 id
    private long goods_id;
    private String uuid; // 做法 uuid
    private String cooking_uuid; // 商品做法关联的做法 uuid
    private String name;
    private double price;
    private int cooking_type;

    @Generated(hash = 747987956)
    public GoodsCookingEty(Long autoid, int id, long goods_id, String uuid, String cooking_uuid, String name, double price, int cooking_type) {
        this.autoid = autoid;
        this.id = id;
        this.goods_id = goods_id;
        this.uuid = uuid;
        this.cooking_uuid = cooking_uuid;
        this.name = name;
        this.price = price;
        this.cooking_type = cooking_type;
    }

    @Generated(hash = 102625834)
    public GoodsCookingEty() {
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCooking_uuid() {
        return cooking_uuid;
    }

    public void setCooking_uuid(String cooking_uuid) {
        this.cooking_uuid = cooking_uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCooking_type() {
        return cooking_type;
    }

    public void setCooking_type(int cooking_type) {
        this.cooking_type = cooking_type;
    }

}
