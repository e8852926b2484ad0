/*
 * Holds one table reservation as a serializable data object. A full constructor fills every scalar
 * field, and there is a getter and setter for each field. Three description methods turn the coded
 * source type, table type and status into Chinese display labels, and each returns an empty string
 * when its code is null. Some getters put a default in place of null: source type and table type
 * fall back to 1, and people count falls back to 0. The full constructor does not set tables or
 * tableJson, so callers must assign them through their setters.
 */
package calsavel.bean;

import java.util.List;

public class OrderReserveTableMessage implements java.io.Serializable {

    /**
     * Fixed serialization version. Java serialization refuses a stream whose stored value differs
     * from this one.
     */
    private static final long serialVersionUID = -7169903519104353082L;
    /**
     * 主键值，代表记录ID
     */
    private Long id;
    /**
     * 创建时间(精确到毫秒)
     */
    private java.util.Date createTime;
    /**
     * 所属系统登录用户ID
     */
    private Integer shopId;
    /**
     * 所属门店ID
     */
    private Integer storeId;
    /**
     * 关联用户id
     */
    private Integer thirdUserId;
    /**
     * 需求单号
     */
    private String reserveNum;
    /**
     * 预订时间
     */
    private java.util.Date reserveTime;
    /**
     * 1 只订包厢 ，2 优先包厢；默认为1
     */
    private Integer tableType;
    /**
     * 预定人数
     */
    private Integer reservePeoplenumber = 0;
    /**
     * 预订桌数
     */
    private Integer reserveTablenumber = 0;
    /**
     * 联系人
     */
    private String contact;
    /**
     * 预定包厢
     */
    private String tableJson;
    /**
     * 预定包厢
     */
    private List<RelativeReserveTable> tables;
    /**
     * 联系电话
     */
    private String contactPhone;
    /**
     * 记录状态
     * 0 未确认 1 已确认  2 已拒单 3 已过期 4 已完成  -1 未支付押金 5 已取消
     */
    private Integer status;
    /**
     * type = 1 是桌台预定时就选择的，type=2 是第三方平台接单时的状态
     */
    private Integer callType = 1;
    /**
     * 通用备注
     */
    private String notes;
    /**
     * 拒绝原因
     */
    private String refuseReason;
    /**
     * 第三方平台流水号, 第三方平台订单号
     */
    private String tradeNo;
    /**
     * 预定金额
     */
    private Double reservePrice;
    /**
     * 预定包厢
     */
    private String refTableNum;
    /**
     * 需求单来源方式：1 线上预订  2 门店预订  3 电话预订
     */
    private Integer reserveSourceType;

    /**
     * Leaves callType at 1 and both counts at 0 from the field initializers; every other field is
     * null.
     */
    public OrderReserveTableMessage() {
    }

    /**
     * Assigns every field except tableJson and tables. Passing null for reservePeoplenumber,
     * reserveTablenumber or callType replaces their initializer defaults with null.
     */
    public OrderReserveTableMessage(Long id, java.util.Date createTime, Integer shopId, Integer storeId, Integer thirdUserId, String reserveNum, java.util.Date reserveTime, Integer tableType, Integer reservePeoplenumber, Integer reserveTablenumber, String contact, String contactPhone, Integer status, Integer callType, String notes, String refuseReason, String tradeNo, Double reservePrice, String refTableNum, Integer reserveSourceType) {
        this.id = id;
        this.createTime = createTime;
        this.shopId = shopId;
        this.storeId = storeId;
        this.thirdUserId = thirdUserId;
        this.reserveNum = reserveNum;
        this.reserveTime = reserveTime;
        this.tableType = tableType;
        this.reservePeoplenumber = reservePeoplenumber;
        this.reserveTablenumber = reserveTablenumber;
        this.contact = contact;
        this.contactPhone = contactPhone;
        this.status = status;
        this.callType = callType;
        this.notes = notes;
        this.refuseReason = refuseReason;
        this.tradeNo = tradeNo;
        this.reservePrice = reservePrice;
        this.refTableNum = refTableNum;
        this.reserveSourceType = reserveSourceType;
    }

    /**
     * Reads the raw field, not getReserveSourceType, so a null code gives "" rather than the label
     * for 1. For example, 2 gives "门店预订", while 7 falls through every test to "其他方式".
     */
    public String getDescOfType() {
        if (reserveSourceType == null) {
            return "";
        } else {
            // Each comparison of an int literal with the Integer unboxes it; null was handled
            // above, so this cannot throw.
            return 1 == reserveSourceType ? "线上预订" : (2 == reserveSourceType ? "门店预订" : (3 == reserveSourceType ? "电话预订" : "其他方式"));
        }
    }

    /**
     * Follows the getDescOfType pattern: null gives "", 1 and 2 get labels, and any other code
     * gives "其它". Because it reads the field directly, a null here does not count as 1 the way
     * getTableType does.
     */
    public String getDescOfTableType() {
        if (tableType == null) {
            return "";
        } else {
            return 1 == tableType ? "只订包厢" : (2 == tableType ? "优先包厢" : "其它");
        }
    }

    /**
     * The switch unboxes status and covers only -1 through 5. An unlisted code such as 6 leaves
     * the switch and reaches the final empty string, the same result as null.
     */
    public String getDescOfStatus() {
        if (status == null) {
            return "";
        } else {
            switch (status) {
                case 0:
                    return "未确认";
                case 1:
                    return "已确认";
                case 2:
                    return "已拒单";
                case 3:
                    return "已过期";
                case 4:
                    return "已完成";
                case -1:
                    return "未支付押金";
                case 5:
                    return "已取消";
            }
        }
        return "";
    }

    public List<RelativeReserveTable> getTables() {
        return tables;
    }

    public void setTables(List<RelativeReserveTable> tables) {
        this.tables = tables;
    }

    /**
     * Null falls back to 1, so callers always get a code; getDescOfType still returns "" for the
     * same null field.
     */
    public Integer getReserveSourceType() {
        return reserveSourceType == null ? 1 : reserveSourceType;
    }

    public void setReserveSourceType(Integer reserveSourceType) {
        this.reserveSourceType = reserveSourceType;
    }

    public String getRefTableNum() {
        return refTableNum;
    }

    public void setRefTableNum(String refTableNum) {
        this.refTableNum = refTableNum;
    }

    public Double getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(Double reservePrice) {
        this.reservePrice = reservePrice;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Returns the raw field, so it is null after setCallType(null) even though the initializer is
     * 1.
     */
    public Integer getCallType() {
        return callType;
    }

    public void setCallType(Integer callType) {
        this.callType = callType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * Unlike getReservePeoplenumber, this passes null through if the field was set to null.
     */
    public Integer getReserveTablenumber() {
        return reserveTablenumber;
    }

    public void setReserveTablenumber(Integer reserveTablenumber) {
        this.reserveTablenumber = reserveTablenumber;
    }

    public Integer getReservePeoplenumber() {
        // Null becomes 0, so callers can unbox the result without a null check.
        return reservePeoplenumber == null ? 0 : reservePeoplenumber;
    }

    public void setReservePeoplenumber(Integer reservePeoplenumber) {
        this.reservePeoplenumber = reservePeoplenumber;
    }

    public Integer getTableType() {
        // Null becomes 1, the default stated on the field.
        return tableType == null ? 1 : tableType;
    }

    public void setTableType(Integer tableType) {
        this.tableType = tableType;
    }

    public java.util.Date getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(java.util.Date reserveTime) {
        this.reserveTime = reserveTime;
    }

    public String getReserveNum() {
        return reserveNum;
    }

    public void setReserveNum(String reserveNum) {
        this.reserveNum = reserveNum;
    }

    public Integer getThirdUserId() {
        return thirdUserId;
    }

    public void setThirdUserId(Integer thirdUserId) {
        this.thirdUserId = thirdUserId;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public java.util.Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(java.util.Date createTime) {
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * tableJson and tables are independent; neither getter or setter derives one from the other.
     */
    public String getTableJson() {
        return tableJson;
    }

    public void setTableJson(String tableJson) {
        this.tableJson = tableJson;
    }

}
