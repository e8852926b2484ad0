/*
 * Nests three levels: a success flag and one DataBean, whose datas list holds DatasBean rows. Each
 * row has a goodsName and three string quantities, hjNum, pdNum and rkNum. Reaching a row takes
 * getData().getDatas().get(i), and each step can be null when that part was never set.
 */
package com.ixdenex.base.bean.statistics;

import java.io.Serializable;
import java.util.List;

public class InboundStatisticsBean implements Serializable {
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

    /**
     * Being static, it is created without an outer instance. Sibling beans reuse its name, but
     * each one is a separate type.
     */
    public static class DataBean implements Serializable {
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        public static class DatasBean implements Serializable {
            private String goodsName;
            /**
             * The quantities are strings, so any arithmetic over a row first parses them, and that
             * parse fails on null or non-numeric text.
             */
            private String hjNum;
            private String pdNum;
            private String rkNum;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getHjNum() {
                return hjNum;
            }

            public void setHjNum(String hjNum) {
                this.hjNum = hjNum;
            }

            public String getPdNum() {
                return pdNum;
            }

            public void setPdNum(String pdNum) {
                this.pdNum = pdNum;
            }

            public String getRkNum() {
                return rkNum;
            }

            public void setRkNum(String rkNum) {
                this.rkNum = rkNum;
            }
        }
    }
}
