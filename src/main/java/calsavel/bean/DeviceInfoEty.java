/*
 * Serializable holder of three device values, each with a default that applies until its setter
 * runs: type 4, the brand string shown below, and version 0.
 */
package calsavel.bean;

import java.io.Serializable;

public class DeviceInfoEty implements Serializable {

	private static final long serialVersionUID = 5142548974944198264L;

	/**
	 * Field initializer, so every new instance starts at 4 until setType replaces it.
	 */
	private int type = 4;

	/** 第三方机器品牌 */
	private String thirdMachineBrand = "shangmi";

    /** 版本 */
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
