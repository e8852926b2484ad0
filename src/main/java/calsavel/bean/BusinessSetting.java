package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 门店业务设置项：nameType 为 BusinessSettingEnum 的值，isOpen 为开关，settingState/settingValue 为附加状态和取值。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_BusinessSetting")
public class BusinessSetting implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    private String name; // 设置名称
    @Unique
    private String nameType; // 设置类型（BusinessSettingEnum）
    private boolean isOpen; // 是否开启
    private int settingState;
    private String settingValue;

    @Generated(hash = 595267519)
    public BusinessSetting(Long id, String name, String nameType, boolean isOpen, int settingState, String settingValue) {
        this.id = id;
        this.name = name;
        this.nameType = nameType;
        this.isOpen = isOpen;
        this.settingState = settingState;
        this.settingValue = settingValue;
    }

    @Generated(hash = 57246691)
    public BusinessSetting() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameType() {
        return nameType;
    }

    public void setNameType(String nameType) {
        this.nameType = nameType;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public int getSettingState() {
        return settingState;
    }

    public void setSettingState(int settingState) {
        this.settingState = settingState;
    }

    public String getSettingValue() {
        return settingValue;
    }

    public void setSettingValue(String settingValue) {
        this.settingValue = settingValue;
    }

}
