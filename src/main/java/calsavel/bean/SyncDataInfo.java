package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 数据同步记录：每类数据最近一次同步的时间与结果。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_SyncDataInfo")
public class SyncDataInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    private int dataType;
    private String dataTypeName;
    private String dataName;
    private String tag;
    private String syncFailMsg;
    private boolean syncState;
    private long lastSyncTime;
    @Transient
    private boolean checked;

    @Generated(hash = 191698856)
    public SyncDataInfo(Long id, int dataType, String dataTypeName, String dataName, String tag, String syncFailMsg, boolean syncState, long lastSyncTime) {
        this.id = id;
        this.dataType = dataType;
        this.dataTypeName = dataTypeName;
        this.dataName = dataName;
        this.tag = tag;
        this.syncFailMsg = syncFailMsg;
        this.syncState = syncState;
        this.lastSyncTime = lastSyncTime;
    }

    @Generated(hash = 784798302)
    public SyncDataInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getDataTypeName() {
        return dataTypeName;
    }

    public void setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSyncFailMsg() {
        return syncFailMsg;
    }

    public void setSyncFailMsg(String syncFailMsg) {
        this.syncFailMsg = syncFailMsg;
    }

    public boolean getSyncState() {
        return syncState;
    }

    public void setSyncState(boolean syncState) {
        this.syncState = syncState;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
