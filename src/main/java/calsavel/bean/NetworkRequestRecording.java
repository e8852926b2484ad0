package calsavel.bean;

import java.io.Serializable;
import java.util.Date;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 失败后待重发的网络请求。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_NetworkRequestRecording")
public class NetworkRequestRecording implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    private String orderNum;
    private String url;
    private String params; // 请求参数 JSON
    private int count; // 已重试次数
    private int sourceType; // 1 收银 2 扫码点餐
    private Date createTime;
    private Date updateTime;

    @Generated(hash = 937375132)
    public NetworkRequestRecording(Long id, String orderNum, String url, String params, int count, int sourceType, Date createTime, Date updateTime) {
        this.id = id;
        this.orderNum = orderNum;
        this.url = url;
        this.params = params;
        this.count = count;
        this.sourceType = sourceType;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    @Generated(hash = 169863049)
    public NetworkRequestRecording() {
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

}
