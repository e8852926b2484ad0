package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 排队桌型。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_TableType")
public class TableType implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long autoid;
    private int id;
    private String tableTypeName;
    private int minNum;
    private int maxNum;

    @Generated(hash = 3898061)
    public TableType(Long autoid, int id, String tableTypeName, int minNum, int maxNum) {
        this.autoid = autoid;
        this.id = id;
        this.tableTypeName = tableTypeName;
        this.minNum = minNum;
        this.maxNum = maxNum;
    }

    @Generated(hash = 935562026)
    public TableType() {
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTableTypeName() {
        return tableTypeName;
    }

    public void setTableTypeName(String tableTypeName) {
        this.tableTypeName = tableTypeName;
    }

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

}
