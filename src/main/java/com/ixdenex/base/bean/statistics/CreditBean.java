/*
 * Holds one credit order record: order identity, amounts, company and contact details, print and
 * settlement markers, and a list of line items. It can be written with Java serialization.
 * ItemsBean is static and Serializable, so item rows serialize without any enclosing object. Only
 * getCompany_name and getContact_name replace null with an empty string; every other getter
 * returns the stored value as is, so the other String fields can still read null.
 */
package com.ixdenex.base.bean.statistics;

import java.io.Serializable;
import java.util.List;

/**
 * This class is Serializable. Keep serialVersionUID unchanged so that previously serialized
 * instances stay readable. ItemsBean is Serializable as well, so a non-null items list can be
 * serialized.
 */
public class CreditBean implements Serializable {
    private static final long serialVersionUID = -6177286894190032784L;
    /**
     * Stored as a long with no unit conversion here, so whatever sets it decides its scale.
     */
    private long create_time;
    private String order_num;
    /**
     * total and total_pay are independent doubles, and nothing here keeps total_pay at or below
     * total.
     */
    private double total;
    private double total_pay;
    /**
     * Item rows; null until set, and getItems returns this same list, not a copy.
     */
    private List<ItemsBean> items;
    private String company_name;
    private String contact_name;
    private String table_num;
    private String square_account_state;
    private String company_type;
    private String is_print;
    /**
     * sum_count is an int while each item's buy_count is a double, and nothing here recomputes
     * sum_count or sum_pay from the items list.
     */
    private int sum_count;
    private double sum_pay;

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getIs_print() {
        return is_print;
    }

    public void setIs_print(String is_print) {
        this.is_print = is_print;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getTotal_pay() {
        return total_pay;
    }

    public void setTotal_pay(double total_pay) {
        this.total_pay = total_pay;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public String getCompany_name() {
        // Returns "" instead of null so callers can display or concatenate the name without a null
        // check; the field itself still holds null.
        return company_name == null ? "" : company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getContact_name() {
        return contact_name == null ? "" : contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getTable_num() {
        return table_num;
    }

    public void setTable_num(String table_num) {
        this.table_num = table_num;
    }

    public static class ItemsBean implements Serializable {
        private String goods_name;
        /**
         * A double, so fractional quantities such as 0.5 can be stored.
         */
        private double buy_count;
        private double total_prices;

        public double getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(double buy_count) {
            this.buy_count = buy_count;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public double getTotal_prices() {
            return total_prices;
        }

        public void setTotal_prices(double total_prices) {
            this.total_prices = total_prices;
        }
    }

    public String getSquare_account_state() {
        return square_account_state;
    }

    public void setSquare_account_state(String square_account_state) {
        this.square_account_state = square_account_state;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public int getSum_count() {
        return sum_count;
    }

    public void setSum_count(int sum_count) {
        this.sum_count = sum_count;
    }

    public double getSum_pay() {
        return sum_pay;
    }

    public void setSum_pay(double sum_pay) {
        this.sum_pay = sum_pay;
    }
}
