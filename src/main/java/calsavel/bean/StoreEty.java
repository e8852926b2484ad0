package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 暂存（挂单）的购物车。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_store")
public class StoreEty implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Long _id;
    @Property(nameInDb = "pre_order_id")
    private Long preOrderId;
    @Property(nameInDb = "pre_order_seq")
    private int preOrderSeq;
    @Property(nameInDb = "table_uid")
    private String tableUid;
    @Property(nameInDb = "table_num")
    private String tableNum;
    private String location_no;
    @Property(nameInDb = "total_price")
    private double totalPrice;
    private Double original_price;
    @Property(nameInDb = "is_out")
    private int isOut;
    @Property(nameInDb = "order_remarks")
    private String remarks;
    @Property(nameInDb = "create_date")
    private Long createDate;
    @Property(nameInDb = "machine_id")
    private String machineId;
    @Property(nameInDb = "employee_jobnum")
    private String employeeJobNum;
    @Property(nameInDb = "item_json")
    private String itemJson;

    @Generated(hash = 478741164)
    public StoreEty(Long _id, Long preOrderId, int preOrderSeq, String tableUid, String tableNum, String location_no, double totalPrice, Double original_price, int isOut, String remarks, Long createDate, String machineId, String employeeJobNum, String itemJson) {
        this._id = _id;
        this.preOrderId = preOrderId;
        this.preOrderSeq = preOrderSeq;
        this.tableUid = tableUid;
        this.tableNum = tableNum;
        this.location_no = location_no;
        this.totalPrice = totalPrice;
        this.original_price = original_price;
        this.isOut = isOut;
        this.remarks = remarks;
        this.createDate = createDate;
        this.machineId = machineId;
        this.employeeJobNum = employeeJobNum;
        this.itemJson = itemJson;
    }

    @Generated(hash = 292523556)
    public StoreEty() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getPreOrderId() {
        return preOrderId;
    }

    public void setPreOrderId(Long preOrderId) {
        this.preOrderId = preOrderId;
    }

    public int getPreOrderSeq() {
        return preOrderSeq;
    }

    public void setPreOrderSeq(int preOrderSeq) {
        this.preOrderSeq = preOrderSeq;
    }

    public String getTableUid() {
        return tableUid;
    }

    public void setTableUid(String tableUid) {
        this.tableUid = tableUid;
    }

    public String getTableNum() {
        return tableNum;
    }

    public void setTableNum(String tableNum) {
        this.tableNum = tableNum;
    }

    public String getLocation_no() {
        return location_no;
    }

    public void setLocation_no(String location_no) {
        this.location_no = location_no;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(Double original_price) {
        this.original_price = original_price;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getEmployeeJobNum() {
        return employeeJobNum;
    }

    public void setEmployeeJobNum(String employeeJobNum) {
        this.employeeJobNum = employeeJobNum;
    }

    public String getItemJson() {
        return itemJson;
    }

    public void setItemJson(String itemJson) {
        this.itemJson = itemJson;
    }

}
