/*
 * Pairs a name with a deviceNum. Both are Strings, so swapped constructor arguments still compile,
 * and the no-arg constructor leaves both null.
 */
package com.norlarix.remote.kds.main;

public class SetNameRequestModel {

    /**
     * name : 1号厨显机
     * deviceNum : 123456
     */

    public String name;
    public String deviceNum;

    public SetNameRequestModel() {
    }

    public SetNameRequestModel(String name, String deviceNum) {
        this.name = name;
        this.deviceNum = deviceNum;
    }
}
