/*
 * Holds one received message as twenty-six top-level fields plus a nested ValueBean, all behind
 * plain accessor pairs that store whatever they are given. The fields do not depend on one another
 * and no method reads two of them, so which ones are filled depends entirely on the producer.
 * Serialization reaches the nested ValueBean and the goods list, so every element placed in goods
 * must itself be serializable, or writing the object throws NotSerializableException.
 */
package com.ixdenex.base.bean;

import com.ixdenex.base.bean.takeout.UpdateGoodsStockBean;

import java.io.Serializable;
import java.util.List;

public class ReceiverBean implements Serializable {
    /**
     * data is a raw String; nothing here parses it into the nested DataBean, which has no fields.
     */
    private String data;
    /**
     * msgCount, deliveryStatus and pushFlag are ints defaulting to 0, so an unset count or flag
     * cannot be told from an explicit zero.
     */
    private int msgCount;
    private String orderNum;
    private String orderStatus;
    /**
     * receiptTimeout is a long stored as given, and this class fixes no unit for it.
     */
    private long receiptTimeout;
    /**
     * tableNo and tableNum are two independent Strings, as are orderNum and orderNums, and msg and
     * message; setting one of a pair leaves the other unchanged.
     */
    private String tableNo;
    private String type;
    /**
     * value holds a ValueBean reference and is null until set.
     */
    private ValueBean value;
    private String delivererName;
    private String delivererPhone;
    private int deliveryStatus;
    private String employeeId;
    private String estimate;
    /**
     * The getter returns the same list that was set, so a caller's changes are visible to every
     * holder of this bean.
     */
    private List<UpdateGoodsStockBean> goods;
    /**
     * isChange is a String, not a boolean, so its accessors are getIsChange and setIsChange, and
     * the bean property is named isChange.
     */
    private String isChange;
    private String loginType;
    private String message;
    private String msg;
    private String msgCode;
    private String orderNums;
    private int pushFlag;
    private String shopperId;
    private String status;
    private String tableNum;
    /**
     * trade_pay_detail keeps its underscore, so the property read through getTrade_pay_detail is
     * trade_pay_detail.
     */
    private String trade_pay_detail;
    private String username;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getReceiptTimeout() {
        return receiptTimeout;
    }

    public void setReceiptTimeout(long receiptTimeout) {
        this.receiptTimeout = receiptTimeout;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public String getDelivererName() {
        return delivererName;
    }

    public void setDelivererName(String delivererName) {
        this.delivererName = delivererName;
    }

    public String getDelivererPhone() {
        return delivererPhone;
    }

    public void setDelivererPhone(String delivererPhone) {
        this.delivererPhone = delivererPhone;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEstimate() {
        return estimate;
    }

    public void setEstimate(String estimate) {
        this.estimate = estimate;
    }

    public List<UpdateGoodsStockBean> getGoods() {
        return goods;
    }

    public void setGoods(List<UpdateGoodsStockBean> goods) {
        this.goods = goods;
    }

    public String getIsChange() {
        return isChange;
    }

    public void setIsChange(String isChange) {
        this.isChange = isChange;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getOrderNums() {
        return orderNums;
    }

    public void setOrderNums(String orderNums) {
        this.orderNums = orderNums;
    }

    public int getPushFlag() {
        return pushFlag;
    }

    public void setPushFlag(int pushFlag) {
        this.pushFlag = pushFlag;
    }

    public String getShopperId() {
        return shopperId;
    }

    public void setShopperId(String shopperId) {
        this.shopperId = shopperId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTableNum() {
        return tableNum;
    }

    public void setTableNum(String tableNum) {
        this.tableNum = tableNum;
    }

    public String getTrade_pay_detail() {
        return trade_pay_detail;
    }

    public void setTrade_pay_detail(String trade_pay_detail) {
        this.trade_pay_detail = trade_pay_detail;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public static class DataBean implements Serializable {
    }

    public static class ValueBean implements Serializable {
        /**
         * Because CMDParameter and CMDType begin with two capitals, the JavaBeans rule keeps them
         * as the property names CMDParameter and CMDType rather than lowering the first letter.
         */
        private String CMDParameter;
        private String CMDType;

        public String getCMDParameter() {
            return CMDParameter;
        }

        public void setCMDParameter(String CMDParameter) {
            this.CMDParameter = CMDParameter;
        }

        public String getCMDType() {
            return CMDType;
        }

        public void setCMDType(String CMDType) {
            this.CMDType = CMDType;
        }
    }
}
