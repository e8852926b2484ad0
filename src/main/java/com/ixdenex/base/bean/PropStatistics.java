/*
 * Holds the rows of a property statistics report. The report is a list of DatasBean, and each row
 * gives a property's name, its item count, four price strings and a type id. Every value is kept
 * as a String, so readers parse counts and prices themselves. priceOfType picks which of the four
 * prices counts for a row. Both classes are Serializable, so the report can go wherever Java
 * serialization is used.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class PropStatistics implements Serializable {
    /**
     * The report's rows; null until setDatas is called.
     */
    private List<PropStatistics.DatasBean> datas;

    public List<PropStatistics.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<PropStatistics.DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        private String prop_name;
        private String sprice1;
        private String sprice2;
        private String sprice3;
        private String sprice4;
        private String sum_item;
        private String type_id;

        /** The row's price: the sprice field its type id ("1" to "4") names, empty for another id. */
        public String priceOfType() {
            // A null type id matches no branch, because each check calls equals on the literal, so
            // it yields "" instead of throwing; for type id "3" the result is sprice3.
            return "1".equals(type_id) ? sprice1 : "2".equals(type_id) ? sprice2 : "3".equals(type_id) ? sprice3 : "4".equals(type_id) ? sprice4 : "";
        }

        public String getProp_name() {
            return prop_name;
        }

        public void setProp_name(String prop_name) {
            this.prop_name = prop_name;
        }

        public String getSprice1() {
            return sprice1;
        }

        public void setSprice1(String sprice1) {
            this.sprice1 = sprice1;
        }

        public String getSprice2() {
            return sprice2;
        }

        public void setSprice2(String sprice2) {
            this.sprice2 = sprice2;
        }

        public String getSprice3() {
            return sprice3;
        }

        public void setSprice3(String sprice3) {
            this.sprice3 = sprice3;
        }

        public String getSprice4() {
            return sprice4;
        }

        public void setSprice4(String sprice4) {
            this.sprice4 = sprice4;
        }

        public String getSum_item() {
            return sum_item;
        }

        public void setSum_item(String sum_item) {
            this.sum_item = sum_item;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }
    }
}
