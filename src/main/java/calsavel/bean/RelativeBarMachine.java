package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 吧台与设备的关联。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_RelativeBarMachine")
public class RelativeBarMachine implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    private String barCode;
    private String machineId;

    @Generated(hash = 531156231)
    public RelativeBarMachine(Long id, String barCode, String machineId) {
        this.id = id;
        this.barCode = barCode;
        this.machineId = machineId;
    }

    @Generated(hash = 239125511)
    public RelativeBarMachine() {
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

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

}
