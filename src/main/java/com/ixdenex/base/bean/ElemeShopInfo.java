/*
 * Holds a list of shops, each reduced to an int id and a name, plus a success flag.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class ElemeShopInfo implements Serializable {
    /**
     * Null until set; an empty list and null are different states, and this class turns neither
     * into the other.
     */
    private List<ElemeShopInfo.ShopsInfoBean> shopsInfo;
    private boolean success;

    public List<ElemeShopInfo.ShopsInfoBean> getShopsInfo() {
        return shopsInfo;
    }

    public void setShopsInfo(List<ElemeShopInfo.ShopsInfoBean> shopsInfo) {
        this.shopsInfo = shopsInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class ShopsInfoBean implements Serializable {
        /**
         * Primitive int, so it reads 0 when never set and cannot mark an absent id.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
