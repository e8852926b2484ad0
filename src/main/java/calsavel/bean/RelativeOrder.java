package calsavel.bean;

import java.io.Serializable;
import java.util.Date;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 已处理过的外部单号（防止重复处理）。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_RelativeOrder")
public class RelativeOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    private String orderNum;
    private int isAdd;
    private Date date;

    @Generated(hash = 91803218)
    public RelativeOrder(Long id, String orderNum, int isAdd, Date date) {
        this.id = id;
        this.orderNum = orderNum;
        this.isAdd = isAdd;
        this.date = date;
    }

    @Generated(hash = 112035105)
    public RelativeOrder() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

}
