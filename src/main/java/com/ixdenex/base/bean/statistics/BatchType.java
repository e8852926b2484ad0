/*
 * Holds an int type, an int isPrint and a name, built either empty or with all three at once.
 */
package com.ixdenex.base.bean.statistics;

import java.io.Serializable;
import java.util.List;

public class BatchType implements Serializable {
    private int type;
    private int isPrint;
    private String name;

    public BatchType() {
    }

    /**
     * Takes type, name and then isPrint, which is not the field order. type and isPrint are both
     * int, so passing them swapped still compiles.
     */
    public BatchType(int type, String name, int isPrint) {
        this.type = type;
        this.name = name;
        this.isPrint = isPrint;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(int isPrint) {
        this.isPrint = isPrint;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
