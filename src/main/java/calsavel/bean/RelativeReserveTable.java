package calsavel.bean;

import java.io.Serializable;
import java.util.Date;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 预订与桌台的关联。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_RelativeReserveTable")
public class RelativeReserveTable implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    @Property(nameInDb = "reserve_num")
    private String reserveNum;
    @Property(nameInDb = "table_uid")
    private String tableUid;
    @Property(nameInDb = "reserve_time")
    private Date reserveTime;
    @Property(nameInDb = "create_time")
    private Date createTime;
    @Property(nameInDb = "table_name")
    private String tableName;

    @Generated(hash = 111481228)
    public RelativeReserveTable(Long id, String reserveNum, String tableUid, Date reserveTime, Date createTime, String tableName) {
        this.id = id;
        this.reserveNum = reserveNum;
        this.tableUid = tableUid;
        this.reserveTime = reserveTime;
        this.createTime = createTime;
        this.tableName = tableName;
    }

    @Generated(hash = 179606748)
    public RelativeReserveTable() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReserveNum() {
        return reserveNum;
    }

    public void setReserveNum(String reserveNum) {
        this.reserveNum = reserveNum;
    }

    public String getTableUid() {
        return tableUid;
    }

    public void setTableUid(String tableUid) {
        this.tableUid = tableUid;
    }

    public Date getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(Date reserveTime) {
        this.reserveTime = reserveTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

}
