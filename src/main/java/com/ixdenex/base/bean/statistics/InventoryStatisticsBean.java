/*
 * Nests a success flag, one DataBean and a datas list of DatasBean rows. Each row has a goodsName
 * and four string quantities: inventoryNum, rkNum, saleNum and ykNum. Getters return the stored
 * references, so getData().getDatas() hands back the same list a setter stored. Any of the three
 * levels may be null if never set.
 */
package com.ixdenex.base.bean.statistics;

import java.io.Serializable;
import java.util.List;

public class InventoryStatisticsBean implements Serializable {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean implements Serializable {
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        /**
         * Shares the simple name DatasBean with the nested type in InboundStatisticsBean, but the
         * two are distinct classes with different fields.
         */
        public static class DatasBean implements Serializable {
            private String goodsName;
            /**
             * All the quantities are text, so summing a column means parsing each value, and a
             * null or non-numeric entry makes that parse throw.
             */
            private String inventoryNum;
            private String rkNum;
            private String saleNum;
            private String ykNum;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getInventoryNum() {
                return inventoryNum;
            }

            public void setInventoryNum(String inventoryNum) {
                this.inventoryNum = inventoryNum;
            }

            public String getRkNum() {
                return rkNum;
            }

            public void setRkNum(String rkNum) {
                this.rkNum = rkNum;
            }

            public String getSaleNum() {
                return saleNum;
            }

            public void setSaleNum(String saleNum) {
                this.saleNum = saleNum;
            }

            public String getYkNum() {
                return ykNum;
            }

            public void setYkNum(String ykNum) {
                this.ykNum = ykNum;
            }
        }
    }
}
