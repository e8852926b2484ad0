package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 推送消息中心：待确认的推送消息。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_MessageCenter")
public class MessageCenter implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    private String msgCode;
    private String msgType;
    private String orderNum;
    private String shopId;
    private String storeId;
    private String content;
    private String msgjosn; // 消息原文 JSON
    private int repeatCount; // 重复推送次数
    private long create_time;
    private long modify_time;

    @Generated(hash = 748001711)
    public MessageCenter(Long id, String msgCode, String msgType, String orderNum, String shopId, String storeId, String content, String msgjosn, int repeatCount, long create_time, long modify_time) {
        this.id = id;
        this.msgCode = msgCode;
        this.msgType = msgType;
        this.orderNum = orderNum;
        this.shopId = shopId;
        this.storeId = storeId;
        this.content = content;
        this.msgjosn = msgjosn;
        this.repeatCount = repeatCount;
        this.create_time = create_time;
        this.modify_time = modify_time;
    }

    @Generated(hash = 176628368)
    public MessageCenter() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsgjosn() {
        return msgjosn;
    }

    public void setMsgjosn(String msgjosn) {
        this.msgjosn = msgjosn;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getModify_time() {
        return modify_time;
    }

    public void setModify_time(long modify_time) {
        this.modify_time = modify_time;
    }

}
