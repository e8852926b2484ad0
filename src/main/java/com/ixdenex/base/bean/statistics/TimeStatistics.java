/*
 * Holds a time-based statistics result: a TotalBean of overall money figures plus datas, a list of
 * rows where each row is itself a list of strings. The code gives no column names for those rows,
 * so callers depend on each inner list's position order, and nothing forces the rows to the same
 * length.
 */
package com.ixdenex.base.bean.statistics;

import java.util.List;

public class TimeStatistics {
    /**
     * total : {"total_money":"7717.850","total_refund_money":"7425.100","total_revenue":"292.750"}
     */

    private TotalBean total;
    private List<List<String>> datas;

    public TotalBean getTotal() {
        return total;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    public List<List<String>> getDatas() {
        return datas;
    }

    public void setDatas(List<List<String>> datas) {
        this.datas = datas;
    }

    /**
     * In the sample total_revenue 292.750 equals total_money 7717.850 minus total_refund_money
     * 7425.100; all three are strings with three decimals, so parse them before arithmetic.
     */
    public static class TotalBean {
        /**
         * total_money : 7717.850
         * total_refund_money : 7425.100
         * total_revenue : 292.750
         */

        private String total_money;
        private String total_refund_money;
        private String total_revenue;

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getTotal_refund_money() {
            return total_refund_money;
        }

        public void setTotal_refund_money(String total_refund_money) {
            this.total_refund_money = total_refund_money;
        }

        public String getTotal_revenue() {
            return total_revenue;
        }

        public void setTotal_revenue(String total_revenue) {
            this.total_revenue = total_revenue;
        }
    }
}
