/*
 * Serializable wrapper around a single string token, which stays null until setValue is called.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class ApiToken implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
