package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 商品上架设备（gid 商品在 mid 设备上架）。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_ListingPromotion")
public class ListingPromotion implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    private Long gid;
    private Long mid;

    @Generated(hash = 815756424)
    public ListingPromotion(Long id, Long gid, Long mid) {
        this.id = id;
        this.gid = gid;
        this.mid = mid;
    }

    @Generated(hash = 624561941)
    public ListingPromotion() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGid() {
        return gid;
    }

    public void setGid(Long gid) {
        this.gid = gid;
    }

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

}
