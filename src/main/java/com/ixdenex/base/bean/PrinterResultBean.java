/*
 * Wraps a success flag, a msg String and a list of nested DataBean entries.
 */
package com.ixdenex.base.bean;

import calsavel.bean.Employee;

import java.io.Serializable;
import java.util.List;

public class PrinterResultBean implements Serializable {
    private List<DataBean> data;
    private String msg;
    /**
     * success defaults to false and is set independently of whether data is null or empty.
     */
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Each entry pairs a guid String with an Employee object. Despite its name, the id field holds
     * the Employee reference itself, returned without copying.
     */
    public static class DataBean implements Serializable {
        private String guid;
        private Employee id;

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public Employee getId() {
            return id;
        }

        public void setId(Employee id) {
            this.id = id;
        }
    }
}
