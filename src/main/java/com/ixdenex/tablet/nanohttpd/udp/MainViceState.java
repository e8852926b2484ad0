/*
 * A serializable value object that carries main/sub machine state across the provider boundary
 * inside a Bundle. MainDataProvider fills isOpen, isMain and mashineNum; priority and type keep
 * whatever a caller sets. The fixed serialVersionUID keeps the declared identity stable across
 * changes to the class.
 */
package com.ixdenex.tablet.nanohttpd.udp;

import java.io.Serializable;

/**
 * 主副机状态
 */

public class MainViceState implements Serializable{

    private boolean isMain;// 当前是否是主机

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isMain() {
        return isMain;
    }

    public void setMain(boolean main) {
        isMain = main;
    }

    public String getMashineNum() {
        return mashineNum;
    }

    public void setMashineNum(String mashineNum) {
        this.mashineNum = mashineNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private boolean isOpen;// 是否开启了主副机
    /**
     * priority and type stay 0 unless set.
     */
    private int priority;
    private int type;
    private String mashineNum;

    // 序列版本号
    private static final long serialVersionUID = -2493169218650799676L;

    @Override
    public String toString() {
        // Lists every field, for logging.
        return "MainViceState{" +
                "isMain=" + isMain +
                ", isOpen=" + isOpen +
                ", priority=" + priority +
                ", type=" + type +
                ", mashineNum='" + mashineNum + '\'' +
                '}';
    }
}
