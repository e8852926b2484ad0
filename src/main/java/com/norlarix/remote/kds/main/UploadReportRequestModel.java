/*
 * Bundles device and store identifiers with a list of data rows, where each row holds one set of
 * order and cooking statistics. Every field is a private String behind a getter and setter that
 * keep the snake_case field name, so counts, rates and prices arrive here already formatted as
 * text. The nested class is a type named data, and the list field is also named data. Java keeps
 * type names and field names apart, so List<data> data compiles, with data in a type position
 * meaning the nested class.
 */
package com.norlarix.remote.kds.main;

import java.util.List;

/**
 * 上传报表的请求数据model
 */

public class UploadReportRequestModel {
    //机器序列号
    private String hardware_sn;

    public String getHardware_sn() {
        return hardware_sn;
    }

    public void setHardware_sn(String hardware_sn) {
        this.hardware_sn = hardware_sn;
    }
    //门店ID
    private String store_id;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    //硬件类型
    private String hardware_type;
    public String getHardware_type() {
        return hardware_type;
    }

    public void setHardware_type(String hardware_type) {
        this.hardware_type = hardware_type;
    }

    //硬件名称
    private String hardware_name;
    public String getHardware_name() {
        return hardware_name;
    }

    public void setHardware_name(String hardware_name) {
        this.hardware_name = hardware_name;
    }

    //上传至云端数据
    private List<data> data;
    public List<data> getData() {
        return data;
    }

    public void setData(List<data> data) {
        this.data = data;
    }

    /**
     * Static, so rows are created without an outer instance. Its nine fields are Strings with no
     * parsing or range checks, so a rate or a price is held exactly as the caller formatted it.
     */
    public static class data {
        private String order_time; //订单时间点
        private String orders_count; //订单数量
        private String cross_food_count; //超时订单数量
        private String push_food; //出菜数
        private String average_time; //平均出菜时间
        private String overtime_centage;    //超时率
        private String ten_minutes_centage; //10分钟出菜率
        private String twenty_minutes_centage; //20分钟出菜率
        private String total_price; //订单总价

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getOrders_count() {
            return orders_count;
        }

        public void setOrders_count(String orders_count) {
            this.orders_count = orders_count;
        }

        public String getCross_food_count() {
            return cross_food_count;
        }

        public void setCross_food_count(String cross_food_count) {
            this.cross_food_count = cross_food_count;
        }

        public String getPush_food() {
            return push_food;
        }

        public void setPush_food(String push_food) {
            this.push_food = push_food;
        }

        public String getAverage_time() {
            return average_time;
        }

        public void setAverage_time(String average_time) {
            this.average_time = average_time;
        }

        public String getOvertime_centage() {
            return overtime_centage;
        }

        public void setOvertime_centage(String overtime_centage) {
            this.overtime_centage = overtime_centage;
        }

        public String getTen_minutes_centage() {
            return ten_minutes_centage;
        }

        public void setTen_minutes_centage(String ten_minutes_centage) {
            this.ten_minutes_centage = ten_minutes_centage;
        }

        public String getTwenty_minutes_centage() {
            return twenty_minutes_centage;
        }

        public void setTwenty_minutes_centage(String twenty_minutes_centage) {
            this.twenty_minutes_centage = twenty_minutes_centage;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }
    }

}
