/*
 * Carries a priced order together with its item-level and order-level promotion lists and a
 * voucher list, and converts the order-level promotions into PropListEntity objects.
 * getOrderPromotion walks order_promotion and keeps only the entries whose discount_type passes
 * isOrderPromotion. It maps that code to a numeric promotion type through getOrderPromotionType,
 * then copies the threshold, value or rate into the entity's X and Y slots according to that type.
 * The two private helpers must run in that order, because getOrderPromotionType switches directly
 * on the string. The nested beans are plain data holders with no logic of their own.
 */
package calsavel.bean;

import com.norlarix.common.util.NullUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Both nested bean classes also implement Serializable, so their entries in item_promotion and
 * order_promotion do not block Java serialization of this object.
 */
public class CloudPromotionInfo implements Serializable {

    private String order_num;
    private String request_no;
    /**
     * The primitive doubles default to 0.0 when never set, so an absent price reads as zero rather
     * than null.
     */
    private double original_price;
    private double promotion_price;
    private double total_price;
    /**
     * The three lists default to null, and their getters return them as they are; only
     * getOrderPromotion guards against a null order_promotion.
     */
    private List<ItemPromotionBean> item_promotion;
    private List<OrderPromotionBean> order_promotion;
    private List<MemberVoucherEty> voucher_list;


    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getRequest_no() {
        return request_no;
    }

    public void setRequest_no(String request_no) {
        this.request_no = request_no;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
    }

    public double getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(double promotion_price) {
        this.promotion_price = promotion_price;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public List<ItemPromotionBean> getItem_promotion() {
        return item_promotion;
    }

    public void setItem_promotion(List<ItemPromotionBean> item_promotion) {
        this.item_promotion = item_promotion;
    }

    public List<OrderPromotionBean> getOrder_promotion() {
        return order_promotion;
    }

    public void setOrder_promotion(List<OrderPromotionBean> order_promotion) {
        this.order_promotion = order_promotion;
    }

    public List<MemberVoucherEty> getVoucher_list() {
        return voucher_list;
    }

    public void setVoucher_list(List<MemberVoucherEty> voucher_list) {
        this.voucher_list = voucher_list;
    }


    /**
     * Builds a fresh list on every call, so callers can change the result without touching
     * order_promotion. For example, an entry with code "01" (threshold 100, value 20) and an entry
     * with code "05" give a single entity of type 26, with X "100.0" and Y "20.0"; the "05" entry
     * is dropped.
     */
    public List<PropListEntity> getOrderPromotion() {
        List<PropListEntity> integers = new ArrayList<>();
        // Returns an empty list rather than null, so callers can iterate the result without a null
        // check.
        if (getOrder_promotion() == null)
            return integers;
        for (OrderPromotionBean orderPromotionBean : getOrder_promotion()) {
            // Null entries are skipped here. The code check runs before getOrderPromotionType,
            // which keeps that switch from ever receiving an unaccepted code.
            if (orderPromotionBean != null && isOrderPromotion(orderPromotionBean.getDiscount_type())) {
                PropListEntity propListEntity = new PropListEntity();
                // The switch below reads the type back through getPromotionType, so this setter
                // must run before it.
                propListEntity.setPromotionType(getOrderPromotionType(orderPromotionBean.getDiscount_type()));
                propListEntity.setName(orderPromotionBean.getPromotion_name());
                switch (propListEntity.getPromotionType()) {
                    case 26:// 满减劵
                        // String.valueOf on a double always includes a decimal point, so 100
                        // becomes "100.0"; whatever parses X and Y must accept that form.
                        propListEntity.setPromotionX(String.valueOf(orderPromotionBean.getThreshold_amount()));
                        propListEntity.setPromotionY(String.valueOf(orderPromotionBean.getValue_amount()));
                        break;
                    case 21://满减 满n减m元
                        propListEntity.setPromotionX(String.valueOf(orderPromotionBean.getThreshold_amount()));
                        propListEntity.setPromotionY(String.valueOf(orderPromotionBean.getRate()));
                        break;
                    case 23://打折
                        // Only X is set for type 23; Y is left as the new entity has it.
                        propListEntity.setPromotionX(String.valueOf(orderPromotionBean.getRate()));
                        break;
                }
                // promotion_id is a long here. The next line copies the separate int discountType
                // field, not the discount_type string used for filtering above.
                propListEntity.setId(orderPromotionBean.getPromotion_id());
                propListEntity.setDiscountType(orderPromotionBean.getDiscountType());
                integers.add(propListEntity);
            }
        }
        return integers;
    }

    /**
     * Accepts only the codes "00", "01" and "02"; any other code returns false, and an entry
     * rejected here is left out of getOrderPromotion's result.
     */
    private boolean isOrderPromotion(String discountType) {
        if (NullUtil.isEmpty(discountType))
            return false;
        switch (discountType) {
            case "01":
                return true;
            case "02":
                return true;
            case "00":
                return true;
            default:
                return false;
        }

    }

    /**
     * Maps "00" to 23, "01" to 26 and "02" to 21, and anything else to 0. getOrderPromotion never
     * gets 0 because it filters through isOrderPromotion first. A switch on a null String throws
     * NullPointerException, so any new caller must check the code first.
     */
    private int getOrderPromotionType(String discountType) {
        switch (discountType) {
            case "00":
                return 23;
            case "01":
                return 26;
            case "02":
                return 21;
        }
        return 0;
    }

    /**
     * A per-item promotion record. Nothing in this class reads its fields, so they are only stored
     * and returned.
     */
    public static class ItemPromotionBean implements Serializable {
        private String uuid;
        private String campaign_id;
        private double before_promotion_amount;
        private double buy_count;
        private double buy_price;
        private int category_id;
        private String discount_type;
        private String discount_name;
        private int goods_id;
        private String goods_name;
        private String item_guid;
        private double origina_price;
        private double promotion_amount;
        private String promotion_desc;
        private int promotion_id;
        private String promotion_name;
        private int promotion_source;
        private double rate;
        private int size_id;
        private double threshold_amount;
        private double value_amount;
        private int verify_count;
        /**
         * Exposed through isUse() and setUse(), so its JavaBeans property name is use, not isUse.
         */
        private boolean isUse;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getCampaign_id() {
            return campaign_id;
        }

        public void setCampaign_id(String campaign_id) {
            this.campaign_id = campaign_id;
        }

        public double getBefore_promotion_amount() {
            return before_promotion_amount;
        }

        public void setBefore_promotion_amount(double before_promotion_amount) {
            this.before_promotion_amount = before_promotion_amount;
        }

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

        public String getDiscount_type() {
            return discount_type;
        }

        public void setDiscount_type(String discount_type) {
            this.discount_type = discount_type;
        }

        public String getDiscount_name() {
            return discount_name;
        }

        public void setDiscount_name(String discount_name) {
            this.discount_name = discount_name;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getItem_guid() {
            return item_guid;
        }

        public void setItem_guid(String item_guid) {
            this.item_guid = item_guid;
        }

        public double getOrigina_price() {
            return origina_price;
        }

        public void setOrigina_price(double origina_price) {
            this.origina_price = origina_price;
        }

        public double getPromotion_amount() {
            return promotion_amount;
        }

        public void setPromotion_amount(double promotion_amount) {
            this.promotion_amount = promotion_amount;
        }

        public String getPromotion_desc() {
            return promotion_desc;
        }

        public void setPromotion_desc(String promotion_desc) {
            this.promotion_desc = promotion_desc;
        }

        public int getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(int promotion_id) {
            this.promotion_id = promotion_id;
        }

        public String getPromotion_name() {
            return promotion_name;
        }

        public void setPromotion_name(String promotion_name) {
            this.promotion_name = promotion_name;
        }

        public int getPromotion_source() {
            return promotion_source;
        }

        public void setPromotion_source(int promotion_source) {
            this.promotion_source = promotion_source;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public int getSize_id() {
            return size_id;
        }

        public void setSize_id(int size_id) {
            this.size_id = size_id;
        }

        public double getThreshold_amount() {
            return threshold_amount;
        }

        public void setThreshold_amount(double threshold_amount) {
            this.threshold_amount = threshold_amount;
        }

        public double getValue_amount() {
            return value_amount;
        }

        public void setValue_amount(double value_amount) {
            this.value_amount = value_amount;
        }

        public int getVerify_count() {
            return verify_count;
        }

        public void setVerify_count(int verify_count) {
            this.verify_count = verify_count;
        }

        public boolean isUse() {
            return isUse;
        }

        public void setUse(boolean use) {
            isUse = use;
        }
    }

    /**
     * An order-level promotion. getOrderPromotion reads its discount_type, promotion_name,
     * threshold_amount, value_amount, rate, promotion_id and discountType.
     */
    public static class OrderPromotionBean implements Serializable {
        private String promotion_type;
        private double before_promotion_amount;
        /**
         * This string code decides whether the entry is kept and which type it gets; the int
         * discountType below is a separate value that is only copied through.
         */
        private String discount_type;
        private double promotion_amount;
        private String promotion_desc;
        /**
         * A long, unlike the int promotion_id of ItemPromotionBean.
         */
        private long promotion_id;
        private String promotion_name;
        private int promotion_source;
        private double rate;
        private double threshold_amount;
        private double value_amount;
        private int discountType;
        private String uuid;
        /**
         * customRate, uuid and promotion_type are not read by getOrderPromotion.
         */
        private float customRate;

        public double getBefore_promotion_amount() {
            return before_promotion_amount;
        }

        public void setBefore_promotion_amount(double before_promotion_amount) {
            this.before_promotion_amount = before_promotion_amount;
        }

        public String getDiscount_type() {
            return discount_type;
        }

        public void setDiscount_type(String discount_type) {
            this.discount_type = discount_type;
        }

        public double getPromotion_amount() {
            return promotion_amount;
        }

        public void setPromotion_amount(double promotion_amount) {
            this.promotion_amount = promotion_amount;
        }

        public String getPromotion_desc() {
            return promotion_desc;
        }

        public void setPromotion_desc(String promotion_desc) {
            this.promotion_desc = promotion_desc;
        }

        public long getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(long promotion_id) {
            this.promotion_id = promotion_id;
        }

        public String getPromotion_name() {
            return promotion_name;
        }

        public void setPromotion_name(String promotion_name) {
            this.promotion_name = promotion_name;
        }

        public int getPromotion_source() {
            return promotion_source;
        }

        public void setPromotion_source(int promotion_source) {
            this.promotion_source = promotion_source;
        }

        public String getPromotion_type() {
            return promotion_type;
        }

        public void setPromotion_type(String promotion_type) {
            this.promotion_type = promotion_type;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public double getThreshold_amount() {
            return threshold_amount;
        }

        public void setThreshold_amount(double threshold_amount) {
            this.threshold_amount = threshold_amount;
        }

        public double getValue_amount() {
            return value_amount;
        }

        public void setValue_amount(double value_amount) {
            this.value_amount = value_amount;
        }

        public int getDiscountType() {
            return discountType;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public float getCustomRate() {
            return customRate;
        }

        public void setCustomRate(float customRate) {
            this.customRate = customRate;
        }
    }

}
