package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 主机与副屏设备的绑定。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_ViceDeviceBind")
public class ViceDeviceBind implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    private String deviceNum;
    private String deviceNumBind;

    @Generated(hash = 263708584)
    public ViceDeviceBind(Long id, String deviceNum, String deviceNumBind) {
        this.id = id;
        this.deviceNum = deviceNum;
        this.deviceNumBind = deviceNumBind;
    }

    @Generated(hash = 350706032)
    public ViceDeviceBind() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getDeviceNumBind() {
        return deviceNumBind;
    }

    public void setDeviceNumBind(String deviceNumBind) {
        this.deviceNumBind = deviceNumBind;
    }

}
