/*
 * Carries msg and success alongside one DataBean whose numeric fields are boxed: deep, isDiscount
 * and sortCode as Integer and id as Long. A boxed field stays null when never set, so an absent
 * value differs from zero. Unboxing a null one into int or long throws NullPointerException.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class SortAddInfo implements Serializable {
    /**
     * SortAddInfo.DataBean is the qualified name of the same nested class that plain DataBean
     * would name.
     */
    private SortAddInfo.DataBean data;
    private String msg;
    private boolean success;

    public SortAddInfo.DataBean getData() {
        return data;
    }

    public void setData(SortAddInfo.DataBean data) {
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

    public static class DataBean implements Serializable {
        private Integer deep;
        /**
         * A Long rather than an Integer, so ids above 2147483647 fit. Comparing two Long values
         * with == tests identity, not value, so equals is the reliable comparison.
         */
        private Long id;
        private Integer isDiscount;
        private Integer sortCode;
        private String name;
        private String parent;

        public Integer getDeep() {
            return deep;
        }

        public void setDeep(Integer deep) {
            this.deep = deep;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Integer getIsDiscount() {
            return isDiscount;
        }

        public void setIsDiscount(Integer isDiscount) {
            this.isDiscount = isDiscount;
        }

        public Integer getSortCode() {
            return sortCode;
        }

        public void setSortCode(Integer sortCode) {
            this.sortCode = sortCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParent() {
            return parent;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }
    }
}
