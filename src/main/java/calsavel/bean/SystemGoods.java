package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 系统商品（如服务费、餐位费等内置商品）。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_SystemGoods")
public class SystemGoods implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long autoid;
    private long id;
    private String name;
    private String in_code;

    @Generated(hash = 742331425)
    public SystemGoods(Long autoid, long id, String name, String in_code) {
        this.autoid = autoid;
        this.id = id;
        this.name = name;
        this.in_code = in_code;
    }

    @Generated(hash = 249027091)
    public SystemGoods() {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIn_code() {
        return in_code;
    }

    public void setIn_code(String in_code) {
        this.in_code = in_code;
    }

}
