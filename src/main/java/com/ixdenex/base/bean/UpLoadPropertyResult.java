/*
 * Holds success as a String rather than a boolean, so callers compare its text instead of testing
 * a flag.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class UpLoadPropertyResult implements Serializable {
    private String success;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
