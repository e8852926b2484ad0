package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 商品与分类的关联（gid 商品，cid 分类）。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_RelativePromotion")
public class RelativePromotion implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    private Long gid;
    private Long cid;
    private Integer category_level;

    @Generated(hash = 714169812)
    public RelativePromotion(Long id, Long gid, Long cid, Integer category_level) {
        this.id = id;
        this.gid = gid;
        this.cid = cid;
        this.category_level = category_level;
    }

    @Generated(hash = 238348777)
    public RelativePromotion() {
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

    public Long getCid() {
        return cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public Integer getCategory_level() {
        return category_level;
    }

    public void setCategory_level(Integer category_level) {
        this.category_level = category_level;
    }

}
