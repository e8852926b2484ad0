package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 订单来源。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_OrderSource")
public class OrderSource implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long autoid;
    private Long id;
    private String name;
    private String orderCode;

    @Generated(hash = 889960128)
    public OrderSource(Long autoid, Long id, String name, String orderCode) {
        this.autoid = autoid;
        this.id = id;
        this.name = name;
        this.orderCode = orderCode;
    }

    @Generated(hash = 608964595)
    public OrderSource() {
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

}
