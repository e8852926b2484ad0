package calsavel.bean;

import java.io.Serializable;
import java.util.Date;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 临时菜记录：点单时临时添加的商品，保存当时的订单与商品快照（JSON）。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_GoodTemporary")
public class GoodTemporary implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    private String itemGuid;
    private String orderNum;
    private String orderRecord; // 订单 JSON
    private String itemRecord; // 商品 JSON
    private String machineId;
    private String staffName;
    private String shopId;
    private String storeId;
    private Date createTime;

    @Generated(hash = 955647510)
    public GoodTemporary(Long id, String itemGuid, String orderNum, String orderRecord, String itemRecord, String machineId, String staffName, String shopId, String storeId, Date createTime) {
        this.id = id;
        this.itemGuid = itemGuid;
        this.orderNum = orderNum;
        this.orderRecord = orderRecord;
        this.itemRecord = itemRecord;
        this.machineId = machineId;
        this.staffName = staffName;
        this.shopId = shopId;
        this.storeId = storeId;
        this.createTime = createTime;
    }

    @Generated(hash = 131460557)
    public GoodTemporary() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemGuid() {
        return itemGuid;
    }

    public void setItemGuid(String itemGuid) {
        this.itemGuid = itemGuid;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderRecord() {
        return orderRecord;
    }

    public void setOrderRecord(String orderRecord) {
        this.orderRecord = orderRecord;
    }

    public String getItemRecord() {
        return itemRecord;
    }

    public void setItemRecord(String itemRecord) {
        this.itemRecord = itemRecord;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

}
