/*
 * Defines request payload holders as static nested classes of one outer class. Each nested class
 * is a mutable bean: private snake_case fields with get/set pairs that repeat the field names
 * exactly. Logic appears only in ConsultPromotionQueryParam's nested Item, Order and Promotion
 * classes. Their toItem, toOrder and toPromotion methods copy values from calsavel.bean objects
 * and do nothing when given null. To build a consultation request, a caller fills these nested
 * beans and then sets them, singly or in lists, on the outer ConsultPromotionQueryParam. Instances
 * share no state, and list fields hold whatever list reference their setter received.
 */
package com.ixdenex.base.bean;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;

import calsavel.bean.PropListEntity;

import java.util.List;

/**
 * Acts only as a namespace, with no fields or methods of its own. Every nested class is static, so
 * each can be created as RequestBodyParams.Name without an outer instance.
 */
public class RequestBodyParams {

    /**
     * 撤销会员券
     */
    public static class RevokeMemberVoucher {
        /**
         * order_num and shop_id are Strings here, while several other beans in this class type
         * their shop and store ids as int, so a value copied between beans may need conversion.
         */
        private String order_num;
        private String shop_id;
        /**
         * Held as free text rather than a flag type, so the exact value is whatever the caller
         * sets; it stays null if never set.
         */
        private String is_delete_locked_voucher;

        public String getIs_delete_locked_voucher() {
            return is_delete_locked_voucher;
        }

        public void setIs_delete_locked_voucher(String is_delete_locked_voucher) {
            this.is_delete_locked_voucher = is_delete_locked_voucher;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }
    }

    /**
     * Describes one employee account. The primitive ints sex and type read as 0 until set, and for
     * type that is the plain-account case in its own comment.
     */
    public static class UploadEmployeeParams {
        /**
         * 名称
         */
        private String name;
        /**
         * 性别
         */
        private int sex;

        /**
         * 手机
         */
        private String phone;

        /**
         * 工号
         */
        private String job_num;

        /**
         * 账户名
         */
        private String username;

        /**
         * 账户类型 0:账号 1-手机号 2-邮箱
         */
        private int type;

        /**
         * 密码
         */
        private String password;


        /**
         * 用户操作权限
         */
        private List<String> operate_code;

        /**
         * Shopper and store ids are uncommented Strings that stay null until set. Nothing here
         * links them to each other or to the account fields above.
         */
        private String shopper_id;
        private String store_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getJob_num() {
            return job_num;
        }

        public void setJob_num(String job_num) {
            this.job_num = job_num;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show in this
         * bean. It is null if setOperate_code was never called.
         */
        public List<String> getOperate_code() {
            return operate_code;
        }

        /**
         * Keeps the caller's list reference as given, so later changes to that list by the caller
         * are seen here too.
         */
        public void setOperate_code(List<String> operate_code) {
            this.operate_code = operate_code;
        }

        public String getShopper_id() {
            return shopper_id;
        }

        public void setShopper_id(String shopper_id) {
            this.shopper_id = shopper_id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }
    }

    /**
     * Carries the filters and flags for locking or unlocking many dishes or gifts at once. Every
     * int field reads as 0 when unset, which by the field comments means dish for type, no lock
     * for is_lock and the normal menu for source.
     */
    public static class BatchLockFoodParams {
        private List<String> belong_store_ids;        // 用户归属店铺列表（为空的时候，代表归属所有店铺：当is_package = 1时，此字段无效）
        private String employee_id;          // 菜品锁操作员工id：*
        private List<Long> goods_ids;                 // 操作菜品列表（菜品赠品为空的时候，代表选中所有菜品/赠品）
        /**
         * shopper_id and store_id are single String ids, held apart from the store_ids and
         * belong_store_ids lists; nothing here keeps the three consistent.
         */
        private String shopper_id;
        private String store_id;
        /**
         * A separate list from belong_store_ids; both are set and read independently.
         */
        private List<String> store_ids;
        private int is_lock;                 // 是否锁单 0：不锁单 1：锁单
        /**
         * This is a String, while UploadEmployeeParams.type holds the same 0/1/2 account coding as
         * an int, so copying between them needs a conversion.
         */
        private String login_type;            // 用户登陆类型  0账号：1手机号：2邮箱：*
        private int operate_type;                 // 操作类型 1:云端（mgr/goods/operate/store/update接口） 2：云端+边缘（shop/sync-web-msg/* 接口） *
        /**
         * org_id and org_user_id are ints that read as 0 until set; nothing here checks them.
         */
        private int org_id;                // 机构id：*
        private int org_user_id;                // 商家uuid：*
        /**
         * page_num and page_size read as 0 until set, and nothing here checks their range; a
         * caller paging must set both.
         */
        private int page_num;                 // 分页的页数
        private int page_size;                // 分页的每页条数
        private int type;                        // 菜品/赠品（0：为菜品，1为赠品）：*
        private int source;               // 配置数据所属（0-普通菜单, 7-沽清）
        /**
         * A second Long id list, distinct from goods_ids. Each has its own accessors, and setting
         * one leaves the other unchanged.
         */
        private List<Long> goods_id_list;
        /**
         * An int flag that reads as 0 when unset. The belong_store_ids comment ties its meaning to
         * the value 1.
         */
        private int is_package;
        /**
         * Holds PackageInfoList entries, each pairing a long package id with a name; null until
         * set.
         */
        private List<PackageInfoList> package_info_list;

        public String getShopper_id() {
            return shopper_id;
        }

        public void setShopper_id(String shopper_id) {
            this.shopper_id = shopper_id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public List<String> getStore_ids() {
            return store_ids;
        }

        public void setStore_ids(List<String> store_ids) {
            this.store_ids = store_ids;
        }

        public List<String> getBelong_store_ids() {
            return belong_store_ids;
        }

        public void setBelong_store_ids(List<String> belong_store_ids) {
            this.belong_store_ids = belong_store_ids;
        }

        public String getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }

        public List<Long> getGoods_ids() {
            return goods_ids;
        }

        public void setGoods_ids(List<Long> goods_ids) {
            this.goods_ids = goods_ids;
        }

        public int getIs_lock() {
            return is_lock;
        }

        public void setIs_lock(int is_lock) {
            this.is_lock = is_lock;
        }

        public String getLogin_type() {
            return login_type;
        }

        public void setLogin_type(String login_type) {
            this.login_type = login_type;
        }

        public int getOperate_type() {
            return operate_type;
        }

        public void setOperate_type(int operate_type) {
            this.operate_type = operate_type;
        }

        public int getOrg_id() {
            return org_id;
        }

        public void setOrg_id(int org_id) {
            this.org_id = org_id;
        }

        public int getOrg_user_id() {
            return org_user_id;
        }

        public void setOrg_user_id(int org_user_id) {
            this.org_user_id = org_user_id;
        }

        public int getPage_num() {
            return page_num;
        }

        public void setPage_num(int page_num) {
            this.page_num = page_num;
        }

        public int getPage_size() {
            return page_size;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public List<Long> getGoods_id_list() {
            return goods_id_list;
        }

        public void setGoods_id_list(List<Long> goods_id_list) {
            this.goods_id_list = goods_id_list;
        }

        public int getIs_package() {
            return is_package;
        }

        public void setIs_package(int is_package) {
            this.is_package = is_package;
        }

        /**
         * Nested inside BatchLockFoodParams, so it is referred to as
         * BatchLockFoodParams.PackageInfoList. package_id reads as 0 until set.
         */
        public static class PackageInfoList {
            private long package_id;
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getPackage_id() {
                return package_id;
            }

            public void setPackage_id(long package_id) {
                this.package_id = package_id;
            }
        }

        /**
         * Returns the stored list reference directly; edits through it change this bean's
         * contents.
         */
        public List<PackageInfoList> getPackage_info_list() {
            return package_info_list;
        }

        public void setPackage_info_list(List<PackageInfoList> package_info_list) {
            this.package_info_list = package_info_list;
        }
    }

    /**
     * Gathers the inputs for a promotion consultation: the ordered items, the order header,
     * candidate promotions, the user and the vouchers. Item and Order can be filled from
     * calsavel.bean objects through toItem and toOrder before being set here.
     */
    public static class ConsultPromotionQueryParam {

        /**
         * Stored as the caller's list reference and null until set. Each Item is filled
         * independently, so list order is the order the caller built.
         */
        private List<Item> item; // 产品集合:*
        private int machine_id; // 机器号:*
        private Order order;
        private List<Promotion> promotion; // 营销方案
        private String request_no; // 请求流水号（req_no）:*
        private int invoke_source; // 广告类型(0: 点单活动指引, 1: app活动Page页, 2: 其他)
        /**
         * shop_id and store_id are ints here, unlike the String ids used by several other beans in
         * this class.
         */
        private int shop_id; // 商家id:*
        private int store_id; // 店铺id:*
        private int is_optimal; // 是否最优:*（0: 否, 1: 是）
        private User user; // 用户
        private List<Voucher> voucher; // 券集合

        /**
         * client_version and version are uncommented Strings, set independently and null by
         * default.
         */
        private String client_version;
        private String version;

        public String getClient_version() {
            return client_version;
        }

        public void setClient_version(String client_version) {
            this.client_version = client_version;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Returns the int advertising-source code, which reads as 0 until set; by the field
         * comment, 0 is the ordering-activity guide.
         */
        public int getInvoke_source() {
            return invoke_source;
        }

        public void setInvoke_source(int invoke_source) {
            this.invoke_source = invoke_source;
        }

        public List<Item> getItem() {
            return item;
        }

        public void setItem(List<Item> item) {
            this.item = item;
        }

        public int getMachine_id() {
            return machine_id;
        }

        public void setMachine_id(int machine_id) {
            this.machine_id = machine_id;
        }

        public Order getOrder() {
            return order;
        }

        public void setOrder(Order order) {
            this.order = order;
        }

        public List<Promotion> getPromotion() {
            return promotion;
        }

        public void setPromotion(List<Promotion> promotion) {
            this.promotion = promotion;
        }

        public String getRequest_no() {
            return request_no;
        }

        public void setRequest_no(String request_no) {
            this.request_no = request_no;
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

        /**
         * Reads as 0 until set, which by the field comment means "not optimal".
         */
        public int getIs_optimal() {
            return is_optimal;
        }

        public void setIs_optimal(int is_optimal) {
            this.is_optimal = is_optimal;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public List<Voucher> getVoucher() {
            return voucher;
        }

        public void setVoucher(List<Voucher> voucher) {
            this.voucher = voucher;
        }

        /**
         * One ordered line inside a promotion consultation. Values come either from individual
         * setters or in one pass from toItem.
         */
        public static class Item {

            /**
             * A double, so fractional quantities such as 1.5 fit; toItem copies it directly from
             * the source item.
             */
            private double buy_count; // 购买数量*
            private double buy_price; // 购买单价(原单价 只包含口味等价格， 公式为：购买单价 = 原单价 + 加料价格):*
            private int category_id; // 菜品分类ID
            private long goods_id; // 菜品ID:*
            private String goods_name; // 菜品名字
            private int is_manual; // 是否手动添加菜品:*
            private String item_guid; // 菜品唯一标识:
            /**
             * For example, by the field comments, a unit price of 20 plus 3 of add-ons gives
             * buy_price 23, and two of them give original_price 46. toItem copies the source's
             * original price as is and does not compute it.
             */
            private double original_price; // 原总价格(原单价 * 数量) *
            private int promotion_type; // 是否参与优惠:* 
            private long size_id; // 菜品规格:* 
            /**
             * Filled by toItem from two sources, the prop price and the cook price, so it is not
             * just the source's prop price.
             */
            private double prop_value; // 菜品加料 *

            public double getBuy_count() {
                return buy_count;
            }

            public void setBuy_count(double buy_count) {
                this.buy_count = buy_count;
            }

            public double getBuy_price() {
                return buy_price;
            }

            public void setBuy_price(double buy_price) {
                this.buy_price = buy_price;
            }

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public long getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(long goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getIs_manual() {
                return is_manual;
            }

            public void setIs_manual(int is_manual) {
                this.is_manual = is_manual;
            }

            public String getItem_guid() {
                return item_guid;
            }

            public void setItem_guid(String item_guid) {
                this.item_guid = item_guid;
            }

            public double getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(double original_price) {
                this.original_price = original_price;
            }

            public int getPromotion_type() {
                return promotion_type;
            }

            public void setPromotion_type(int promotion_type) {
                this.promotion_type = promotion_type;
            }

            public long getSize_id() {
                return size_id;
            }

            public void setSize_id(long size_id) {
                this.size_id = size_id;
            }

            public double getProp_value() {
                return prop_value;
            }

            public void setProp_value(double prop_value) {
                this.prop_value = prop_value;
            }

            /**
             * Overwrites every field of this Item from the given source item. When the source is
             * null it returns at once, so earlier values or defaults (0 and null) remain.
             */
            public void toItem(calsavel.bean.Item item) {
                if (item != null) {
                    setBuy_count(item.getBuyConut());
                    setBuy_price(item.getBuyPrice());
                    // The target field is an int, so the source's category id passes through
                    // NumberUtil.parseInt before it is stored.
                    setCategory_id(NumberUtil.parseInt(item.getCategoryId()));
                    // Goods id, price, name and guid are copied one to one, with no rounding or
                    // checks.
                    setGoods_id(item.getGoodsId());
                    setGoods_name(item.getGoodsName());
                    // Fixed to 0 whatever the source holds, so items filled this way never carry a
                    // manual-add flag from the source.
                    setIs_manual(0);
                    setItem_guid(item.getItemGuid());
                    setOriginal_price(item.getOriginalPrice());
                    setPromotion_type(item.getPromotionType());
                    // The size id comes from the source's getSid.
                    setSize_id(item.getSid());
                    // Combines the source's prop price with the cook price from
                    // ItemPriceHelper.calcItemCookPrice through DoubleUtil.add, so both kinds of
                    // extra charge end up in this one value.
                    setProp_value(DoubleUtil.add(item.getPropPrice(), ItemPriceHelper.calcItemCookPrice(item)));
                }
            }
        }

        /**
         * The order header in a consultation. It can be filled field by field or in one step by
         * toOrder.
         */
        public static class Order {

            private int is_out; // 是否外卖(订单)*（0: 否, 1: 是）
            private String order_num; // 订单id
            private long outer_support_id; // 支持外链券时必传*
            /**
             * A double like the source value toOrder reads it from; nothing here checks the count.
             */
            private double people_number; // 就餐人数*
            private String table_guid; // 餐台*
            private double total_amount; // 订单总金额(订单原总金额) *
            private String waiter_guid; // 员工guid*

            public int getIs_out() {
                return is_out;
            }

            public void setIs_out(int is_out) {
                this.is_out = is_out;
            }

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            public long getOuter_support_id() {
                return outer_support_id;
            }

            public void setOuter_support_id(long outer_support_id) {
                this.outer_support_id = outer_support_id;
            }

            public double getPeople_number() {
                return people_number;
            }

            public void setPeople_number(double people_number) {
                this.people_number = people_number;
            }

            public String getTable_guid() {
                return table_guid;
            }

            public void setTable_guid(String table_guid) {
                this.table_guid = table_guid;
            }

            public double getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(double total_amount) {
                this.total_amount = total_amount;
            }

            public String getWaiter_guid() {
                return waiter_guid;
            }

            public void setWaiter_guid(String waiter_guid) {
                this.waiter_guid = waiter_guid;
            }

            /**
             * Copies every field of this Order from the given source order. When the source is
             * null nothing changes, and fields keep their earlier values or defaults.
             */
            public void toOrder(calsavel.bean.Order order) {
                if (order != null) {
                    setIs_out(order.getIsOut());
                    setOrder_num(order.getOrderNum());
                    setOuter_support_id(order.getOuterSupportId());
                    setPeople_number(order.getPeopleNumber());
                    // The table guid is read from the source's getTableUid.
                    setTable_guid(order.getTableUid());
                    // total_amount takes the source's original price, which fits its own field
                    // comment describing the original total amount.
                    setTotal_amount(order.getOriginalPrice());
                    setWaiter_guid(order.getWaiterGuid());
                }
            }
        }

        /**
         * One candidate promotion, identified by a long id, with a rate.
         */
        public static class Promotion {

            private long promotion_id; // 优惠 id:家属于 promotion_id 中 promotion 为 1 的类型, 具体可参考接口返回说明*
            private double rate; // 优惠百分比* 

            public long getPromotion_id() {
                return promotion_id;
            }

            public void setPromotion_id(long promotion_id) {
                this.promotion_id = promotion_id;
            }

            public double getRate() {
                return rate;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            /**
             * Copies only the id from the given PropListEntity. rate is left as it was, 0.0 unless
             * setRate was called, and a null argument changes nothing.
             */
            public void toPromotion(PropListEntity propList) {
                if (propList != null) {
                    setPromotion_id(propList.getId());
                }
            }
        }

        /**
         * Wraps a single String user id; it is null until set.
         */
        public static class User {

            private String user_id; // 用户 id:*

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * One voucher offered to the consultation, tied to a goods id and size id.
         */
        public static class Voucher {

            private long goods_id; // 菜品Id:*
            /**
             * A double. Readers must check for values below 0 before treating it as a count: for
             * example, 2 allows two uses, while any negative value means no limit.
             */
            private double check_num; // 券可使用数量:*（小于0, 则表示不受限制, 如外链券则为-1）
            private long size_id; // 菜品规格:*
            /**
             * Null until set. Per the field comment, it carries the external id instead when the
             * voucher is an external-link one.
             */
            private String uuid; // 券的唯一标识,外链券则为外链券ID*

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public long getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(long goods_id) {
                this.goods_id = goods_id;
            }

            public long getSize_id() {
                return size_id;
            }

            public void setSize_id(long size_id) {
                this.size_id = size_id;
            }

            public double getCheck_num() {
                return check_num;
            }

            public void setCheck_num(double check_num) {
                this.check_num = check_num;
            }
        }
    }

    /**
     * Queries refund applications for one order. shopper_id is an int here, while order_num is a
     * String.
     */
    public static class RefundApplicationQueryParam {
        private int shopper_id;
        private String order_num;

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public int getShopper_id() {
            return shopper_id;
        }

        public void setShopper_id(int shopper_id) {
            this.shopper_id = shopper_id;
        }
    }

    /**
     * Describes one refund application. The amounts are doubles, and the ids are ints that read as
     * 0 until set.
     */
    public static class ApplyForApplicationParam {
        private String apply_user;// 申请人id
        /**
         * apply_status is an int that reads as 0 until set; its codes are not defined here.
         */
        private int apply_status;// 申请状态

        //申请退款信息
        private int is_all_refund; //是否部分退款 0不是 1是
        private String order_num;// 订单编号
        /**
         * refund_amount and pay_amount are set independently, and nothing here checks that a
         * refund stays within the paid amount.
         */
        private double refund_amount;// 退款金额
        private double pay_amount;// 支付金额
        private String refund_des;// 退款原因
        /**
         * machine_id, shopper_id and store_id are ints that read as 0 until set.
         */
        private int machine_id;// 平板id
        private int shopper_id;// 商家id
        private int store_id;// 店铺id


        public int getApply_status() {
            return apply_status;
        }

        public void setApply_status(int apply_status) {
            this.apply_status = apply_status;
        }

        public String getApply_user() {
            return apply_user;
        }

        public void setApply_user(String apply_user) {
            this.apply_user = apply_user;
        }

        public int getIs_all_refund() {
            return is_all_refund;
        }

        public void setIs_all_refund(int is_all_refund) {
            this.is_all_refund = is_all_refund;
        }

        public int getMachine_id() {
            return machine_id;
        }

        public void setMachine_id(int machine_id) {
            this.machine_id = machine_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public double getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(double pay_amount) {
            this.pay_amount = pay_amount;
        }

        public double getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(double refund_amount) {
            this.refund_amount = refund_amount;
        }

        public String getRefund_des() {
            return refund_des;
        }

        public void setRefund_des(String refund_des) {
            this.refund_des = refund_des;
        }

        public int getShopper_id() {
            return shopper_id;
        }

        public void setShopper_id(int shopper_id) {
            this.shopper_id = shopper_id;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }
    }

    /**
     * Pays for an order with member points. The order, shop, store and member ids sit with a title
     * and the paid total.
     */
    public static class MemberPointsPay {

        private String order_num;
        private int shop_id;
        private int store_id;
        private String title;
        /**
         * The member id is an int here, while several voucher beans in this class hold user ids as
         * Strings.
         */
        private int uid;
        /**
         * A double taken from whatever the caller sets; nothing here rounds or checks it.
         */
        private double total_amount; // 订单实付金额*

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }
    }

    /**
     * Refunds member points for an order. refund_score is an int, so only whole points can be
     * expressed.
     */
    public static class RefundMemberPoints {

        private String order_num;
        private int refund_score;
        private int shop_id;
        private int store_id;
        private String title;
        private int uid;

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public int getRefund_score() {
            return refund_score;
        }

        public void setRefund_score(int refund_score) {
            this.refund_score = refund_score;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Looks up member points by the int shopper and member ids, both 0 until set.
     */
    public static class QueryMemberPoints {

        private int shopper_id;
        private int uid;

        public int getShopper_id() {
            return shopper_id;
        }

        public void setShopper_id(int shopper_id) {
            this.shopper_id = shopper_id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * Cancels a voucher verification for an order. Every field is a String and null until set.
     */
    public static class CancelVerifyVoucher {

        private String order_num;             // 订单号*
        private String shopper_id;            // 商家id*
        private String store_id;            //店铺id*
        private String invoke_souce;          // 调用来源*
        private String user_id;               // 用户ID（券的主人）*
        /**
         * The verification record id; unlike the other fields it carries no required marker in its
         * comment.
         */
        private String voucher_verified_record_uuid;//核验记录ID

        public String getShopper_id() {
            return shopper_id;
        }

        public void setShopper_id(String shopper_id) {
            this.shopper_id = shopper_id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getInvoke_souce() {
            return invoke_souce;
        }

        public void setInvoke_souce(String invoke_souce) {
            this.invoke_souce = invoke_souce;
        }

        public String getVoucher_verified_record_uuid() {
            return voucher_verified_record_uuid;
        }

        public void setVoucher_verified_record_uuid(String voucher_verified_record_uuid) {
            this.voucher_verified_record_uuid = voucher_verified_record_uuid;
        }
    }


    /**
     * Selects purchase history by a received-record detail id plus shopper, store and user ids,
     * all Strings.
     */
    public static class PurchaseHistory {

        private String received_record_detail_uuid;
        private String shopper_id;
        private String store_id;
        private String user_id;

        public String getReceived_record_detail_uuid() {
            return received_record_detail_uuid;
        }

        public void setReceived_record_detail_uuid(String received_record_detail_uuid) {
            this.received_record_detail_uuid = received_record_detail_uuid;
        }

        public String getShopper_id() {
            return shopper_id;
        }

        public void setShopper_id(String shopper_id) {
            this.shopper_id = shopper_id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Filters a user's vouchers. List fields are null until set, and the getters return the stored
     * lists themselves.
     */
    public static class UserVoucher {
        private String shopper_id;
        private List<String> store_ids;
        private String user_id;
        /**
         * Status and type filters are Lists of Strings, so numeric codes must be given as text.
         */
        private List<String> voucher_status;
        private List<String> voucher_types;
        private List<String> received_record_uuid_list;// 领取记录的uuid，非必填
        /**
         * An int that reads as 0 when unset.
         */
        private int is_business_store;              // 是否是兑换商铺用券记录

        public String getShopper_id() {
            return shopper_id;
        }

        public void setShopper_id(String shopper_id) {
            this.shopper_id = shopper_id;
        }

        public List<String> getStore_ids() {
            return store_ids;
        }

        public void setStore_ids(List<String> store_ids) {
            this.store_ids = store_ids;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public List<String> getVoucher_status() {
            return voucher_status;
        }

        public void setVoucher_status(List<String> voucher_status) {
            this.voucher_status = voucher_status;
        }

        public List<String> getVoucher_types() {
            return voucher_types;
        }

        public void setVoucher_types(List<String> voucher_types) {
            this.voucher_types = voucher_types;
        }

        public List<String> getReceived_record_uuid_list() {
            return received_record_uuid_list;
        }

        public void setReceived_record_uuid_list(List<String> received_record_uuid_list) {
            this.received_record_uuid_list = received_record_uuid_list;
        }

        public int getIs_business_store() {
            return is_business_store;
        }

        public void setIs_business_store(int is_business_store) {
            this.is_business_store = is_business_store;
        }
    }

    /**
     * Selects campaigns by type, store, shopper, user and voucher type.
     */
    public static class Campaign {

        private List<String> camp_types;
        /**
         * Store ids are Longs here, while UserVoucher keeps them as Strings, so lists copied
         * between the two need conversion.
         */
        private List<Long> store_ids;
        private String shopper_id;
        private String user_id;
        private List<String> voucher_types;

        public List<String> getCamp_types() {
            return camp_types;
        }

        public void setCamp_types(List<String> camp_types) {
            this.camp_types = camp_types;
        }

        public List<Long> getStore_ids() {
            return store_ids;
        }

        public void setStore_ids(List<Long> store_ids) {
            this.store_ids = store_ids;
        }

        public String getShopper_id() {
            return shopper_id;
        }

        public void setShopper_id(String shopper_id) {
            this.shopper_id = shopper_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public List<String> getVoucher_types() {
            return voucher_types;
        }

        public void setVoucher_types(List<String> voucher_types) {
            this.voucher_types = voucher_types;
        }
    }
}
