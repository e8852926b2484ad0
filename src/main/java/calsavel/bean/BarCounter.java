package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 吧台（酒水仓库）。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_BarCounter")
public class BarCounter implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    private String barCode; // 吧台编码
    private String barName;
    private String machineIds; // 绑定的设备 id，逗号分隔

    @Generated(hash = 146216740)
    public BarCounter(Long id, String barCode, String barName, String machineIds) {
        this.id = id;
        this.barCode = barCode;
        this.barName = barName;
        this.machineIds = machineIds;
    }

    @Generated(hash = 331416699)
    public BarCounter() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBarName() {
        return barName;
    }

    public void setBarName(String barName) {
        this.barName = barName;
    }

    public String getMachineIds() {
        return machineIds;
    }

    public void setMachineIds(String machineIds) {
        this.machineIds = machineIds;
    }

}
