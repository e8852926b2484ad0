/*
 * Holds one goods size specification: identifiers, store and shop numbers, rate values and
 * timestamps. Each is reached through a getter and setter pair that stores and returns the value
 * with no checks. An instance can be built empty and filled through setters, or filled at once
 * through the all-fields constructor. cid is a long while the other identifiers are ints, and
 * times are kept as strings with no parsing.
 */
package com.ixdenex.base.bean.gooddefault;

/**
 * 商品大小数据实体类
 */

public class GoodsSpecificationEty {

        private long cid;
        private String create_time;
        private int id;
        private int is_system_record;
        private String last_update;
        private int material_rate;
        private int price_rate;
        private int shop_id;
        private String specification_code;
        private String specification_name;
        private int store_id;

        /**
         * Arguments go in the order cid, id, create_time, is_system_record and so on, which
         * differs from the field order, where create_time comes before id; since id is an int and
         * create_time a String, swapping those two fails to compile rather than mixing them up.
         */
        public GoodsSpecificationEty(long cid, int id, String create_time, int is_system_record, String last_update, int material_rate, int price_rate, int shop_id, String specification_code, String specification_name, int store_id) {
            this.cid = cid;
            this.id = id;
            this.create_time = create_time;
            this.is_system_record = is_system_record;
            this.last_update = last_update;
            this.material_rate = material_rate;
            this.price_rate = price_rate;
            this.shop_id = shop_id;
            this.specification_code = specification_code;
            this.specification_name = specification_name;
            this.store_id = store_id;
        }
        /**
         * Leaves cid and every int field at 0 and every String at null until the setters run.
         */
        public GoodsSpecificationEty(){}

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_system_record() {
            return is_system_record;
        }

        public void setIs_system_record(int is_system_record) {
            this.is_system_record = is_system_record;
        }

        public String getLast_update() {
            return last_update;
        }

        public void setLast_update(String last_update) {
            this.last_update = last_update;
        }

        public int getMaterial_rate() {
            return material_rate;
        }

        public void setMaterial_rate(int material_rate) {
            this.material_rate = material_rate;
        }

        public int getPrice_rate() {
            return price_rate;
        }

        public void setPrice_rate(int price_rate) {
            this.price_rate = price_rate;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getSpecification_code() {
            return specification_code;
        }

        public void setSpecification_code(String specification_code) {
            this.specification_code = specification_code;
        }

        public String getSpecification_name() {
            return specification_name;
        }

        public void setSpecification_name(String specification_name) {
            this.specification_name = specification_name;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

    /**
     * cid uses long, so it can hold values beyond the int range used by id, shop_id and store_id.
     */
    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }
}
