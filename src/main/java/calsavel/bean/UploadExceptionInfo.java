package calsavel.bean;

import java.io.Serializable;
import java.util.Date;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity(nameInDb = "com_ixdenex_tablet_bean_upload_exception_info")
public class UploadExceptionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "ID")
    private Integer id;
    private Integer shopId;
    private Integer storeId;
    private Long machineId;
    private String username;
    private String nick;
    private String orderNum;
    private String tradeNo;
    private String interfaceUrl;
    private String offlineUrl;
    private String resultCode;
    private String resultMsg;
    private String jsonInfo;
    private Integer type;
    private String description;
    private Date eventTime;
    private Date createTime;
    private Long outSupportId;
    private String clientVersion;
    private String logType;
    private String source;

    @Generated(hash = 678330060)
    public UploadExceptionInfo(Integer id, Integer shopId, Integer storeId, Long machineId, String username, String nick, String orderNum, String tradeNo, String interfaceUrl, String offlineUrl, String resultCode, String resultMsg, String jsonInfo, Integer type, String description, Date eventTime, Date createTime, Long outSupportId, String clientVersion, String logType, String source) {
        this.id = id;
        this.shopId = shopId;
        this.storeId = storeId;
        this.machineId = machineId;
        this.username = username;
        this.nick = nick;
        this.orderNum = orderNum;
        this.tradeNo = tradeNo;
        this.interfaceUrl = interfaceUrl;
        this.offlineUrl = offlineUrl;
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.jsonInfo = jsonInfo;
        this.type = type;
        this.description = description;
        this.eventTime = eventTime;
        this.createTime = createTime;
        this.outSupportId = outSupportId;
        this.clientVersion = clientVersion;
        this.logType = logType;
        this.source = source;
    }

    @Generated(hash = 670825604)
    public UploadExceptionInfo() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public Long getMachineId() {
        return machineId;
    }

    public void setMachineId(Long machineId) {
        this.machineId = machineId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getInterfaceUrl() {
        return interfaceUrl;
    }

    public void setInterfaceUrl(String interfaceUrl) {
        this.interfaceUrl = interfaceUrl;
    }

    public String getOfflineUrl() {
        return offlineUrl;
    }

    public void setOfflineUrl(String offlineUrl) {
        this.offlineUrl = offlineUrl;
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

    public String getJsonInfo() {
        return jsonInfo;
    }

    public void setJsonInfo(String jsonInfo) {
        this.jsonInfo = jsonInfo;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getEventTime() {
        return eventTime;
    }

    public void setEventTime(Date eventTime) {
        this.eventTime = eventTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getOutSupportId() {
        return outSupportId;
    }

    public void setOutSupportId(Long outSupportId) {
        this.outSupportId = outSupportId;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
