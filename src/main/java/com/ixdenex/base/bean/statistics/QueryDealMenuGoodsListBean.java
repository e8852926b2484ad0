/*
 * Lists DataBean deals, each with a string dealId and dealTitle, a double dealPrice, an int
 * dealType and a dealMenu list of DealMenuBean goods. Each DealMenuBean carries an int goodsId
 * with a string goodsName and goodsNum, so a deal's goods are reached through
 * getData().get(i).getDealMenu(). All three classes are Serializable, and lists pass by reference.
 */
package com.ixdenex.base.bean.statistics;

import java.io.Serializable;
import java.util.List;

public class QueryDealMenuGoodsListBean implements Serializable {
    private List<QueryDealMenuGoodsListBean.DataBean> data;

    public List<QueryDealMenuGoodsListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<QueryDealMenuGoodsListBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String dealId;
        private List<QueryDealMenuGoodsListBean.DataBean.DealMenuBean> dealMenu;
        /**
         * A double price, so adding prices across deals can show binary rounding: for example, 0.1
         * + 0.2 yields 0.30000000000000004.
         */
        private double dealPrice;
        private String dealTitle;
        /**
         * An int that reads 0 when unset.
         */
        private int dealType;

        public String getDealId() {
            return dealId;
        }

        public void setDealId(String dealId) {
            this.dealId = dealId;
        }

        public List<QueryDealMenuGoodsListBean.DataBean.DealMenuBean> getDealMenu() {
            return dealMenu;
        }

        public void setDealMenu(List<QueryDealMenuGoodsListBean.DataBean.DealMenuBean> dealMenu) {
            this.dealMenu = dealMenu;
        }

        public double getDealPrice() {
            return dealPrice;
        }

        public void setDealPrice(double dealPrice) {
            this.dealPrice = dealPrice;
        }

        public String getDealTitle() {
            return dealTitle;
        }

        public void setDealTitle(String dealTitle) {
            this.dealTitle = dealTitle;
        }

        public int getDealType() {
            return dealType;
        }

        public void setDealType(int dealType) {
            this.dealType = dealType;
        }

        public static class DealMenuBean implements Serializable {
            /**
             * goodsId is an int here, while other beans hold goods ids as String or Long, so
             * matching across them needs a conversion.
             */
            private int goodsId;
            private String goodsName;
            /**
             * goodsNum is a string, so counting goods means parsing it first.
             */
            private String goodsNum;

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(String goodsNum) {
                this.goodsNum = goodsNum;
            }
        }
    }
}
