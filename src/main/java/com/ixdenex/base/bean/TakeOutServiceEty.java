/*
 * Holds a single end_time as a primitive long, which reads 0 until set.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class TakeOutServiceEty implements Serializable {
    private long end_time;

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
}
