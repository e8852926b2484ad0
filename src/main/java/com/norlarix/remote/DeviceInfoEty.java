/*
 * Serializable holder of a device's type, brand string and version. Its defaults are type 4, the
 * given brand literal and version 0, and each field has a getter and a setter.
 */
package com.norlarix.remote;

import java.io.Serializable;

public class DeviceInfoEty implements Serializable {
    /**
     * These initializers apply to every new instance, so an object that is never set still reports
     * type 4 and version 0.
     */
    private int type = 4;
    private String thirdMachineBrand = "shangmi";
    //版本
    private int version = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getThirdMachineBrand() {
        return thirdMachineBrand;
    }

    public void setThirdMachineBrand(String thirdMachineBrand) {
        this.thirdMachineBrand = thirdMachineBrand;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
