package calsavel.bean;

import java.io.Serializable;
import java.util.Date;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 桌台/区域表：pid 为空的行是区域，其余行是该区域下的桌台（pid = 区域 uid）。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_DiningArea")
public class DiningArea implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    private String pid; // 所属区域 uid，区域本身为空
    private String uid;
    private String name;
    private int personNum; // 可坐人数
    private Date createTime; // 开台时间
    private int isValid;
    private int state; // 0 空闲 1 预定 2 就餐中 3 待清台
    private String orderNums; // 当前订单号
    private Long shopId;
    private Long shopPId;
    private String machine_id;
    private int persons; // 就餐人数
    private int repeatOpen;
    private Double totalPrice;
    private Long tableId;
    @Property(nameInDb = "table_type")
    private Integer tableType;
    @Property(nameInDb = "book_for_koubei")
    private Integer bookForKoubei;
    @Property(nameInDb = "book_num_for_koubei")
    private Integer bookNumForKoubei;
    private Double original_price;
    private Integer isPrintPreOrder; // 是否已打印预结单
    private int sort_code;
    private int table_code;
    private String tableOpener; // 开台人员工 id
    private String actionId; // 桌台待同步动作
    private boolean store; // 购物车是否有暂存商品
    @Transient
    private boolean check;
    @Transient
    private RelativeReserveTable reserveTable;

    @Generated(hash = 601236070)
    public DiningArea(Long id, String pid, String uid, String name, int personNum, Date createTime, int isValid, int state, String orderNums, Long shopId, Long shopPId, String machine_id, int persons, int repeatOpen, Double totalPrice, Long tableId, Integer tableType, Integer bookForKoubei, Integer bookNumForKoubei, Double original_price, Integer isPrintPreOrder, int sort_code, int table_code, String tableOpener, String actionId, boolean store) {
        this.id = id;
        this.pid = pid;
        this.uid = uid;
        this.name = name;
        this.personNum = personNum;
        this.createTime = createTime;
        this.isValid = isValid;
        this.state = state;
        this.orderNums = orderNums;
        this.shopId = shopId;
        this.shopPId = shopPId;
        this.machine_id = machine_id;
        this.persons = persons;
        this.repeatOpen = repeatOpen;
        this.totalPrice = totalPrice;
        this.tableId = tableId;
        this.tableType = tableType;
        this.bookForKoubei = bookForKoubei;
        this.bookNumForKoubei = bookNumForKoubei;
        this.original_price = original_price;
        this.isPrintPreOrder = isPrintPreOrder;
        this.sort_code = sort_code;
        this.table_code = table_code;
        this.tableOpener = tableOpener;
        this.actionId = actionId;
        this.store = store;
    }

    @Generated(hash = 274385873)
    public DiningArea() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getOrderNums() {
        return orderNums;
    }

    public void setOrderNums(String orderNums) {
        this.orderNums = orderNums;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public Long getShopPId() {
        return shopPId;
    }

    public void setShopPId(Long shopPId) {
        this.shopPId = shopPId;
    }

    public String getMachine_id() {
        return machine_id;
    }

    public void setMachine_id(String machine_id) {
        this.machine_id = machine_id;
    }

    public int getPersons() {
        return persons;
    }

    public void setPersons(int persons) {
        this.persons = persons;
    }

    public int getRepeatOpen() {
        return repeatOpen;
    }

    public void setRepeatOpen(int repeatOpen) {
        this.repeatOpen = repeatOpen;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Long getTableId() {
        return tableId;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }

    public Integer getTableType() {
        return tableType;
    }

    public void setTableType(Integer tableType) {
        this.tableType = tableType;
    }

    public Integer getBookForKoubei() {
        return bookForKoubei;
    }

    public void setBookForKoubei(Integer bookForKoubei) {
        this.bookForKoubei = bookForKoubei;
    }

    public Integer getBookNumForKoubei() {
        return bookNumForKoubei;
    }

    public void setBookNumForKoubei(Integer bookNumForKoubei) {
        this.bookNumForKoubei = bookNumForKoubei;
    }

    public Double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(Double original_price) {
        this.original_price = original_price;
    }

    public Integer getIsPrintPreOrder() {
        return isPrintPreOrder;
    }

    public void setIsPrintPreOrder(Integer isPrintPreOrder) {
        this.isPrintPreOrder = isPrintPreOrder;
    }

    public int getSort_code() {
        return sort_code;
    }

    public void setSort_code(int sort_code) {
        this.sort_code = sort_code;
    }

    public int getTable_code() {
        return table_code;
    }

    public void setTable_code(int table_code) {
        this.table_code = table_code;
    }

    public String getTableOpener() {
        return tableOpener;
    }

    public void setTableOpener(String tableOpener) {
        this.tableOpener = tableOpener;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public boolean isStore() {
        return store;
    }

    public void setStore(boolean store) {
        this.store = store;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public RelativeReserveTable getReserveTable() {
        return reserveTable;
    }

    public void setReserveTable(RelativeReserveTable reserveTable) {
        this.reserveTable = reserveTable;
    }

}
