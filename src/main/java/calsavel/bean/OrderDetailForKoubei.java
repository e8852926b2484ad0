package calsavel.bean;

import java.io.Serializable;
import java.util.Date;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 口碑预订/排队订单与桌台的关联。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_OrderDetailForKoubei")
public class OrderDetailForKoubei implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    private String orderNum;
    private String tableUid;
    private String tableName;
    private String personName;
    private String telephone;
    private int personNumber;
    private Integer rightNowEat; // 1 立即用餐
    private int dealStatus; // 0 未落台 1 已落台
    private Double original_price;
    private Date bookDate;
    private Date createDate;
    private Date updateDate;
    private Date autoDate;

    @Generated(hash = 599248939)
    public OrderDetailForKoubei(Long id, String orderNum, String tableUid, String tableName, String personName, String telephone, int personNumber, Integer rightNowEat, int dealStatus, Double original_price, Date bookDate, Date createDate, Date updateDate, Date autoDate) {
        this.id = id;
        this.orderNum = orderNum;
        this.tableUid = tableUid;
        this.tableName = tableName;
        this.personName = personName;
        this.telephone = telephone;
        this.personNumber = personNumber;
        this.rightNowEat = rightNowEat;
        this.dealStatus = dealStatus;
        this.original_price = original_price;
        this.bookDate = bookDate;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.autoDate = autoDate;
    }

    @Generated(hash = 184724970)
    public OrderDetailForKoubei() {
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

    public String getTableUid() {
        return tableUid;
    }

    public void setTableUid(String tableUid) {
        this.tableUid = tableUid;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getPersonNumber() {
        return personNumber;
    }

    public void setPersonNumber(int personNumber) {
        this.personNumber = personNumber;
    }

    public Integer getRightNowEat() {
        return rightNowEat;
    }

    public void setRightNowEat(Integer rightNowEat) {
        this.rightNowEat = rightNowEat;
    }

    public int getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    public Double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(Double original_price) {
        this.original_price = original_price;
    }

    public Date getBookDate() {
        return bookDate;
    }

    public void setBookDate(Date bookDate) {
        this.bookDate = bookDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public Date getAutoDate() {
        return autoDate;
    }

    public void setAutoDate(Date autoDate) {
        this.autoDate = autoDate;
    }

}
