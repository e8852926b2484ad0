/*
 * Wraps a list of log records, each describing one event with its client version, times, log type,
 * machine, shop, store, order and trade references, and a result code and message. Every record
 * field is a nullable reference (String, Integer or Long), so an absent value stays null rather
 * than becoming 0. jsonInfo carries extra data as a raw string that this class never parses.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class ExceptionInfo implements Serializable {
    /**
     * The list and every ExceptionInfoBean are Serializable, so the whole structure serializes as
     * long as the list implementation itself is Serializable.
     */
    private List<ExceptionInfoBean> exceptionInfo;

    public List<ExceptionInfoBean> getExceptionInfo() {
        return exceptionInfo;
    }

    public void setExceptionInfo(List<ExceptionInfoBean> exceptionInfo) {
        this.exceptionInfo = exceptionInfo;
    }

    public static class ExceptionInfoBean implements Serializable {
        private String clientVersion;
        /**
         * createTime and eventTime are plain strings with no date parsing or time zone handling
         * here, so ordering them needs parsing first.
         */
        private String createTime;
        private String description;
        private String eventTime;
        /**
         * Boxed Integer; unboxing a null id, shopId or storeId into an int throws
         * NullPointerException.
         */
        private Integer id;
        /**
         * Opaque text kept exactly as set; any structure inside it is left for the reader to
         * decode.
         */
        private String jsonInfo;
        private String logType;
        /**
         * machineId and outSupportId are Long while shopId and storeId are Integer, so comparing
         * across them needs care with the different widths.
         */
        private Long machineId;
        private String nick;
        private String orderNum;
        private Long outSupportId;
        /**
         * resultCode is a String even when it holds digits, so compare it with equals, not ==.
         */
        private String resultCode;
        private String resultMsg;
        private Integer shopId;
        private String source;
        private Integer storeId;
        /**
         * Trade number kept as a string beside orderNum; the class does not link the two.
         */
        private String tradeNo;
        private String username;

        public String getClientVersion() {
            return clientVersion;
        }

        public void setClientVersion(String clientVersion) {
            this.clientVersion = clientVersion;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getEventTime() {
            return eventTime;
        }

        public void setEventTime(String eventTime) {
            this.eventTime = eventTime;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getJsonInfo() {
            return jsonInfo;
        }

        public void setJsonInfo(String jsonInfo) {
            this.jsonInfo = jsonInfo;
        }

        public String getLogType() {
            return logType;
        }

        public void setLogType(String logType) {
            this.logType = logType;
        }

        public Long getMachineId() {
            return machineId;
        }

        public void setMachineId(Long machineId) {
            this.machineId = machineId;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public Long getOutSupportId() {
            return outSupportId;
        }

        public void setOutSupportId(Long outSupportId) {
            this.outSupportId = outSupportId;
        }

        public String getResultCode() {
            return resultCode;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        public String getResultMsg() {
            return resultMsg;
        }

        public void setResultMsg(String resultMsg) {
            this.resultMsg = resultMsg;
        }

        public Integer getShopId() {
            return shopId;
        }

        public void setShopId(Integer shopId) {
            this.shopId = shopId;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public Integer getStoreId() {
            return storeId;
        }

        public void setStoreId(Integer storeId) {
            this.storeId = storeId;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
