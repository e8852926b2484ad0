/*
 * Holds the data of one return in nested, mutable beans: RefundOrder carries the order plus five
 * int identifiers, and OrderBean carries the order's amounts, flags, times and two lists.
 * ItemsBean and BoxOrderPayDetailBean describe the entries of those lists. Data moves only through
 * paired getters and setters, which store and return values unchanged, with no checks, copies or
 * computed fields. Nothing ties the fields together, so totals, statuses and list contents agree
 * only if callers keep them so. Unset primitive fields read as 0 and unset references as null.
 */
package com.ixdenex.base.bean;

import java.util.List;

/**
 * 集成系统--退货
 */
public class RefundOrder {


    /**
     * Starts null, so getOrder returns null until setOrder is called, and callers that read order
     * fields must check for that first.
     */
    private OrderBean order;

    /**
     * The accessors getInvoke_souce and setInvoke_souce follow this exact spelling, so a rename
     * must change the field and both accessors together to keep the JavaBeans property name
     * invoke_souce.
     */
    private int invoke_souce;
    /**
     * These int ids default to 0 when never set, so a stored 0 cannot be told apart from a value
     * that was never assigned.
     */
    private int outer_support_id;
    private int shop_id;
    /**
     * Independent of OrderBean.store_id: setting one never updates the other, so a caller that
     * needs both must set both.
     */
    private int store_id;
    private int machine_id;

    /**
     * Returns the stored reference itself, so changes made through it are seen by this RefundOrder
     * as well.
     */
    public OrderBean getOrder() {
        return order;
    }

    /**
     * Stores the given reference without copying it; passing null detaches the order, and later
     * getOrder calls return null.
     */
    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public int getInvoke_souce() {
        return invoke_souce;
    }

    public void setInvoke_souce(int invoke_souce) {
        this.invoke_souce = invoke_souce;
    }

    public int getOuter_support_id() {
        return outer_support_id;
    }

    public void setOuter_support_id(int outer_support_id) {
        this.outer_support_id = outer_support_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getMachine_id() {
        return machine_id;
    }

    public void setMachine_id(int machine_id) {
        this.machine_id = machine_id;
    }

    /**
     * Static nested class, so it is built on its own with new RefundOrder.OrderBean() and needs no
     * enclosing RefundOrder; it is linked to one only by passing it to setOrder.
     */
    public static class OrderBean {

        /**
         * Flags such as is_out, is_print, is_discount and is_rid are plain ints, not booleans, so
         * any value, not just 0 or 1, is accepted and stored.
         */
        private int is_out;
        /**
         * pay_time and order_date are longs stored exactly as given; no unit, time zone or
         * ordering between them is applied or checked here.
         */
        private long pay_time;
        /**
         * Money fields are doubles, so sums carry binary rounding error; for example 0.1 + 0.2
         * gives 0.30000000000000004, so comparing totals with == can fail where amounts look
         * equal.
         */
        private double back_no_pay;
        private double discount_amount;
        /**
         * pay_status, mix_state, pay_model and service_id are ints stored as given; no range or
         * allowed set of values is checked here.
         */
        private int pay_status;
        private int is_print;
        private long order_date;
        private int mix_state;
        /**
         * total_pay, total_prices, total_fee and original_price are separate stored values; none
         * is computed from items or from the others, so changing one leaves the rest as they were.
         */
        private double total_pay;
        private String order_num;
        /**
         * Spelled shopp_id, which differs from RefundOrder.shop_id; they are separate fields with
         * separate accessors, getShopp_id and getShop_id.
         */
        private int shopp_id;
        private int store_id;
        /**
         * The promotion fees, promotion_price, rid_price, back_pay, back_no_pay and
         * discount_amount are all set directly; no method here adds or subtracts them.
         */
        private double pay_platform_promotion_fee;
        private double third_promotion_fee;
        private double rid_price;
        private double back_pay;
        private int service_id;
        private double total_fee;
        /**
         * Null until setItems is called; nothing checks that its entries match the order totals or
         * that it holds no duplicates.
         */
        private List<ItemsBean> items;
        private int is_discount;
        private int is_rid;
        private int pay_model;
        private double promotion_price;
        private double original_price;
        private double total_prices;
        private List<BoxOrderPayDetailBean> box_order_pay_detail;

        public int getIs_out() {
            return is_out;
        }

        public void setIs_out(int is_out) {
            this.is_out = is_out;
        }

        public double getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(double original_price) {
            this.original_price = original_price;
        }

        public int getIs_discount() {
            return is_discount;
        }

        public void setIs_discount(int is_discount) {
            this.is_discount = is_discount;
        }

        public int getPay_model() {
            return pay_model;
        }

        public void setPay_model(int pay_model) {
            this.pay_model = pay_model;
        }

        public double getTotal_prices() {
            return total_prices;
        }

        public void setTotal_prices(double total_prices) {
            this.total_prices = total_prices;
        }


        public int getIs_rid() {
            return is_rid;
        }

        public void setIs_rid(int is_rid) {
            this.is_rid = is_rid;
        }

        public long getPay_time() {
            return pay_time;
        }

        public void setPay_time(long pay_time) {
            this.pay_time = pay_time;
        }

        public double getBack_no_pay() {
            return back_no_pay;
        }

        public void setBack_no_pay(double back_no_pay) {
            this.back_no_pay = back_no_pay;
        }

        public double getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(double discount_amount) {
            this.discount_amount = discount_amount;
        }


        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public int getIs_print() {
            return is_print;
        }

        public void setIs_print(int is_print) {
            this.is_print = is_print;
        }

        public long getOrder_date() {
            return order_date;
        }

        public void setOrder_date(long order_date) {
            this.order_date = order_date;
        }

        public int getMix_state() {
            return mix_state;
        }

        public void setMix_state(int mix_state) {
            this.mix_state = mix_state;
        }

        public double getTotal_pay() {
            return total_pay;
        }

        public void setTotal_pay(double total_pay) {
            this.total_pay = total_pay;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public int getShopp_id() {
            return shopp_id;
        }

        public void setShopp_id(int shopp_id) {
            this.shopp_id = shopp_id;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public double getPay_platform_promotion_fee() {
            return pay_platform_promotion_fee;
        }

        public void setPay_platform_promotion_fee(double pay_platform_promotion_fee) {
            this.pay_platform_promotion_fee = pay_platform_promotion_fee;
        }

        public double getThird_promotion_fee() {
            return third_promotion_fee;
        }

        public void setThird_promotion_fee(double third_promotion_fee) {
            this.third_promotion_fee = third_promotion_fee;
        }

        public double getPromotion_price() {
            return promotion_price;
        }

        public void setPromotion_price(double promotion_price) {
            this.promotion_price = promotion_price;
        }

        public double getRid_price() {
            return rid_price;
        }

        public void setRid_price(double rid_price) {
            this.rid_price = rid_price;
        }

        public double getBack_pay() {
            return back_pay;
        }

        public void setBack_pay(double back_pay) {
            this.back_pay = back_pay;
        }

        public int getService_id() {
            return service_id;
        }

        public void setService_id(int service_id) {
            this.service_id = service_id;
        }

        public double getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(double total_fee) {
            this.total_fee = total_fee;
        }

        /**
         * Returns the same list object, so adding to or removing from it changes this order's
         * items directly.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * here too; null is accepted.
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public List<BoxOrderPayDetailBean> getBox_order_pay_detail() {
            return box_order_pay_detail;
        }

        /**
         * Keeps the given list itself; passing null clears it, and getBox_order_pay_detail then
         * returns null.
         */
        public void setBox_order_pay_detail(List<BoxOrderPayDetailBean> box_order_pay_detail) {
            this.box_order_pay_detail = box_order_pay_detail;
        }

        /**
         * One entry of OrderBean.items; being static, it is created without an OrderBean and joins
         * an order only when placed in a list passed to setItems.
         */
        public static class ItemsBean {


            private int is_weight;
            /**
             * buy_count is a double while num is an int; both are stored separately, and nothing
             * here derives one from the other or multiplies either by buy_price.
             */
            private double buy_price;
            private double buy_count;
            private String prop_desc;
            private String goods_name;
            private double original_price;
            private int num;
            private int is_back;
            private String type;
            private int goods_id;
            /**
             * prop_price is kept beside buy_price and original_price as its own value; no item
             * price is adjusted by it here.
             */
            private double prop_price;
            private String goods_img;
            private String goods_desc;
            /**
             * Stored as a String with no format check; the class has no equals override, so two
             * items with the same item_guid are still unequal objects.
             */
            private String item_guid;

            public double getBuy_price() {
                return buy_price;
            }

            public void setBuy_price(double buy_price) {
                this.buy_price = buy_price;
            }

            public double getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(double original_price) {
                this.original_price = original_price;
            }

            public double getBuy_count() {
                return buy_count;
            }

            public void setBuy_count(double buy_count) {
                this.buy_count = buy_count;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getProp_desc() {
                return prop_desc;
            }

            public void setProp_desc(String prop_desc) {
                this.prop_desc = prop_desc;
            }

            public String getGoods_desc() {
                return goods_desc;
            }

            public void setGoods_desc(String goods_desc) {
                this.goods_desc = goods_desc;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public double getProp_price() {
                return prop_price;
            }

            public void setProp_price(double prop_price) {
                this.prop_price = prop_price;
            }

            public int getIs_weight() {
                return is_weight;
            }

            public void setIs_weight(int is_weight) {
                this.is_weight = is_weight;
            }

            public int getIs_back() {
                return is_back;
            }

            public void setIs_back(int is_back) {
                this.is_back = is_back;
            }

            public String getItem_guid() {
                return item_guid;
            }

            public void setItem_guid(String item_guid) {
                this.item_guid = item_guid;
            }
        }

        /**
         * Entry of OrderBean.box_order_pay_detail; it repeats several OrderBean field names
         * (order_num, pay_model, total_pay, total_prices, pay_status, total_fee, order_date,
         * pay_time) but holds its own values, so nothing keeps them equal to the parent order's.
         */
        public static class BoxOrderPayDetailBean {

            private String order_num;
            private int pay_model;
            private double total_pay;
            private double total_prices;
            private int pay_status;
            private double total_fee;
            /**
             * Named payPlatform_promotion_fee here but pay_platform_promotion_fee in OrderBean, so
             * its accessors are getPayPlatform_promotion_fee and setPayPlatform_promotion_fee, and
             * code that copies between the two classes must map the names by hand.
             */
            private double payPlatform_promotion_fee;
            private double third_promotion_fee;
            private long order_date;
            private long pay_time;
            /**
             * refund_pay_order_num, subject and pay_order_num are independent strings, each null
             * until set.
             */
            private String refund_pay_order_num;
            private int pay_type;
            private int is_system_pay;
            private String subject;
            private String pay_order_num;
            private long create_time;
            /**
             * Defaults to 0 when never set; no lower bound is enforced, so negative counts are
             * stored as given.
             */
            private int quantity;

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            public int getPay_model() {
                return pay_model;
            }

            public void setPay_model(int pay_model) {
                this.pay_model = pay_model;
            }

            public double getTotal_fee() {
                return total_fee;
            }

            public void setTotal_fee(double total_fee) {
                this.total_fee = total_fee;
            }

            public double getTotal_pay() {
                return total_pay;
            }

            public void setTotal_pay(double total_pay) {
                this.total_pay = total_pay;
            }

            public double getTotal_prices() {
                return total_prices;
            }

            public void setTotal_prices(double total_prices) {
                this.total_prices = total_prices;
            }

            public double getPayPlatform_promotion_fee() {
                return payPlatform_promotion_fee;
            }

            public void setPayPlatform_promotion_fee(double payPlatform_promotion_fee) {
                this.payPlatform_promotion_fee = payPlatform_promotion_fee;
            }

            public double getThird_promotion_fee() {
                return third_promotion_fee;
            }

            public void setThird_promotion_fee(double third_promotion_fee) {
                this.third_promotion_fee = third_promotion_fee;
            }

            public int getPay_status() {
                return pay_status;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            public long getOrder_date() {
                return order_date;
            }

            public void setOrder_date(long order_date) {
                this.order_date = order_date;
            }

            public long getPay_time() {
                return pay_time;
            }

            public void setPay_time(long pay_time) {
                this.pay_time = pay_time;
            }

            public String getRefund_pay_order_num() {
                return refund_pay_order_num;
            }

            public void setRefund_pay_order_num(String refund_pay_order_num) {
                this.refund_pay_order_num = refund_pay_order_num;
            }

            public int getPay_type() {
                return pay_type;
            }

            public void setPay_type(int pay_type) {
                this.pay_type = pay_type;
            }

            public int getIs_system_pay() {
                return is_system_pay;
            }

            public void setIs_system_pay(int is_system_pay) {
                this.is_system_pay = is_system_pay;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getPay_order_num() {
                return pay_order_num;
            }

            public void setPay_order_num(String pay_order_num) {
                this.pay_order_num = pay_order_num;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }
        }
    }
}
