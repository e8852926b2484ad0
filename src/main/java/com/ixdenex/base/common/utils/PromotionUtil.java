/*
 * Collects the integer codes for promotion types and sources and classifies type codes as
 * item-level or cloud promotions. It builds OrderPromotionRuleList records from a cloud promotion
 * entity, from explicit arguments, from a cloud order-promotion bean, or for a POS order discount
 * or erase on an Order. It also computes a custom order discount amount and formats discount type
 * codes as two-digit strings.
 */
package com.ixdenex.base.common.utils;

import android.text.TextUtils;

import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.R;

import calsavel.bean.CloudPromotionInfo;
import calsavel.bean.Order;
import calsavel.bean.OrderPromotionRuleList;
import calsavel.bean.PropListEntity;

import java.util.List;

public class PromotionUtil {

    /**
     * Promotion type codes; the builders below store them on rules as decimal strings through
     * String.valueOf.
     */
    public static class PromotionType{
        public static final int PROMOTION_NULL = 0;//待收银优惠 为了方便判断
        public static final int PROMOTION_MULTI_GOODS_SALE = 1;
        public static final int PROMOTION_MULTI_GOODS_DISCOUNT = 2;
        public static final int PROMOTION_GOODS_SALE = 3;
        public static final int PROMOTION_ORDER_MONEY_DISCOUNT = 21;//单笔折扣
        public static final int PROMOTION_ORDER_DISCOUNT = 23;//整单折扣
        public static final int PROMOTION_ORDER_MONEY_OFF = 26;//单笔立减
        public static final int PROMOTION_GIFT_FOR_FULL = 33;//满额赠
        public static final int PROMOTION_CONCESSIONS_FOR_N = 34;   //加 N 元换购
        public static final int PROMOTION_GOODS_HALF_PRICE = 50;//单品半价
        public static final int PROMOTION_MEMBER_VOUCHER_VERIFY = 1025;//会员券核销
        public static final int PROMOTION_POS_ORDER_DISCOUNT = 1023;//单笔折扣（原PhoneOrder的优惠）
        public static final int PROMOTION_POS_ORDER_ERASE = 1024;//单笔抹零（原PhoneOrder的优惠）
    }

    public static class PromotionSource{
        public static final int PROMOTION_YHZ_DISCOUNT = 0;//从云端收到的优惠
        public static final int PROMOTION_ALIPAY_DISCOUNT = 1;//alipay优惠
        public static final int PROMOTION_MEITUAN_DISCOUNT = 2;//meituan优惠
        public static final int PROMOTION_ELE_DISCOUNT = 3;//ele优惠
    }

    /**
     * Parses the text with Integer.valueOf, so null or non-numeric input throws
     * NumberFormatException instead of returning false.
     */
    public static boolean isItemPromotion(String promotionType) {
        return isItemPromotion(Integer.valueOf(promotionType));
    }

    /**
     * Only the three goods-level codes 1, 2 and 3 count as item promotions.
     */
    public static boolean isItemPromotion(int promotionType) {
        switch (promotionType) {
            case PromotionType.PROMOTION_MULTI_GOODS_DISCOUNT:
            case PromotionType.PROMOTION_MULTI_GOODS_SALE:
            case PromotionType.PROMOTION_GOODS_SALE:
                return true;
            default:
                return false;
        }
    }

    /**
     * True for the item codes 1, 2 and 3 plus the order codes 21, 23 and 26. Like the item check,
     * it throws on text that is not a number.
     */
    public static boolean isCloudPromotion(String promotionType) {
        int promotionTypeInt = Integer.valueOf(promotionType);
        switch (promotionTypeInt) {
            case PromotionType.PROMOTION_ORDER_MONEY_DISCOUNT:
            case PromotionType.PROMOTION_ORDER_DISCOUNT:
            case PromotionType.PROMOTION_ORDER_MONEY_OFF:
            case PromotionType.PROMOTION_MULTI_GOODS_DISCOUNT:
            case PromotionType.PROMOTION_MULTI_GOODS_SALE:
            case PromotionType.PROMOTION_GOODS_SALE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds a rule for orderId either from a cloud promotion entity or, when the entity is null,
     * from the separate arguments.
     */
    public static OrderPromotionRuleList propListEntity2OrderPromotionRuleList(
            PropListEntity propListEntity, String orderId, String ruleType, String ruleId
            , double promotionDiscount, String ruleName, double xPriceDouble) {
        OrderPromotionRuleList orderPromotionRuleList = new OrderPromotionRuleList();
        orderPromotionRuleList.setOrderNum(orderId);
        // When an entity is given, type, id, custom flag and name come from it, and the ruleType,
        // ruleId, promotionDiscount and ruleName arguments are ignored.
        if (propListEntity != null) {
            double discount = 0;
            orderPromotionRuleList.setRuleType(String.valueOf(propListEntity.getPromotionType()));
            orderPromotionRuleList.setRuleId(String.valueOf(propListEntity.getId()));
            orderPromotionRuleList.setIsCustomX(propListEntity.getIsCustomX());
            orderPromotionRuleList.setRuleName(propListEntity.getName());
            // Codes 2 and 23 take the discount from promotion X, and code 21 takes it from
            // promotion Y; all three store xPriceDouble as the discount price. Code 26 uses
            // promotion Y both as the discount and as the price. Any other type keeps discount 0
            // and leaves the discount price unset.
            switch (propListEntity.getPromotionType()) {
                case PromotionType.PROMOTION_MULTI_GOODS_DISCOUNT:
                    discount = propListEntity.getDoublePromotionX();
                    orderPromotionRuleList.setDiscountPrice(DoubleUtil.maybe(xPriceDouble));
                    break;
                case PromotionType.PROMOTION_ORDER_MONEY_DISCOUNT:
                    discount = NumberUtil.parseDouble(propListEntity.getPromotionY());
                    orderPromotionRuleList.setDiscountPrice(DoubleUtil.maybe(xPriceDouble));
                    break;
                case PromotionType.PROMOTION_ORDER_DISCOUNT:
                    discount = propListEntity.getDoublePromotionX();
                    orderPromotionRuleList.setDiscountPrice(DoubleUtil.maybe(xPriceDouble));
                    break;
                case PromotionType.PROMOTION_ORDER_MONEY_OFF:
                    orderPromotionRuleList.setDiscountPrice(
                            NumberUtil.parseDouble(propListEntity.getPromotionY()));
                    discount = NumberUtil.parseDouble(propListEntity.getPromotionY());
                    break;
            }
            orderPromotionRuleList.setDiscount(discount);
        } else {
            // Without an entity, the name is set only when it is non-empty, and the discount price
            // only when xPriceDouble is above 0.
            orderPromotionRuleList.setRuleType(ruleType);
            orderPromotionRuleList.setRuleId(ruleId);
            orderPromotionRuleList.setDiscount(promotionDiscount);
            if (!TextUtils.isEmpty(ruleName)) {
                orderPromotionRuleList.setRuleName(ruleName);
            }
            if (xPriceDouble > 0) {
                orderPromotionRuleList.setDiscountPrice(xPriceDouble);
            }
        }
        return orderPromotionRuleList;
    }

    /**
     * POS whole-order discount rule with rule id "0"; the money value comes from the order's
     * discount amount.
     */
    public static OrderPromotionRuleList createDiscountRule(Order order, double discount) {
        OrderPromotionRuleList orderPromotionRuleList = new OrderPromotionRuleList();
        orderPromotionRuleList.setRuleType(String.valueOf(PromotionType.PROMOTION_POS_ORDER_DISCOUNT));
        orderPromotionRuleList.setRuleId("0");
        orderPromotionRuleList.setDiscount(discount);
        orderPromotionRuleList.setDiscountPrice(order.getDiscountAmount());
        orderPromotionRuleList.setRuleName(
                StringXmlUtil.getInstance().getString(R.string.dish_discount_by_order));
        return orderPromotionRuleList;
    }

    /**
     * POS erase rule with rule id "0"; the money value comes from the order's rid price.
     */
    public static OrderPromotionRuleList createEraseRule(Order order, double discount) {
        OrderPromotionRuleList orderPromotionRuleList = new OrderPromotionRuleList();
        orderPromotionRuleList.setRuleType(String.valueOf(PromotionType.PROMOTION_POS_ORDER_ERASE));
        orderPromotionRuleList.setRuleId("0");
        orderPromotionRuleList.setDiscount(discount);
        orderPromotionRuleList.setDiscountPrice(order.getRidPrice());
        orderPromotionRuleList.setRuleName(
                StringXmlUtil.getInstance().getString(R.string.dish_maling_by_order));
        return orderPromotionRuleList;
    }

    //orderPromotionBean:订单整单优惠数据
    public static OrderPromotionRuleList createOrderPromotionRule(String orderNo,
                            CloudPromotionInfo.OrderPromotionBean orderPromotionBean) {
        // Cloud order promotions carry their value only as the discount price. The discount is
        // fixed at 0, and the rule is marked neither custom nor auto.
        OrderPromotionRuleList rule = new OrderPromotionRuleList();
        rule.setOrderNum(orderNo);
        //云端优惠规则
        rule.setRuleType(orderPromotionBean.getPromotion_type());
        rule.setRuleId(String.valueOf(orderPromotionBean.getPromotion_id()));
        rule.setDiscount(0);// 折扣
        rule.setIsCustomX(0);

        rule.setRuleName(orderPromotionBean.getPromotion_name());
        rule.setDiscountPrice(orderPromotionBean.getPromotion_amount());//优惠金额
        rule.setIsAutoPromotion(0);//1 自动生效
        return rule;
    }

    /**
     * Returns false for a null or empty list. Null entries are skipped, and the method returns
     * true at the first rule whose isAutoPromotion is 1.
     */
    public static boolean hasAutoPromotion(List<OrderPromotionRuleList> rules) {
        if(NullUtil.isEmpty(rules)) {
            return false;
        }

        for(OrderPromotionRuleList rule : rules) {
            if(rule == null) continue;

            if(rule.getIsAutoPromotion() == 1) return true;
        }
        return false;
    }

    /**
     * synFoodsPrice:合计
     * orderDiscount:折扣
     * zeroPrice:所有菜品标价为0的总价
     */
    public static double calcCustomOrderDiscount(double orderDiscount,double synFoodsPrice,double zeroPrice) {
        //realSynFoodsPrice 非0菜品的打折菜总价
        double realSynFoodsPrice = DoubleUtil.sub(synFoodsPrice, zeroPrice);
        //计算后的非0菜单折的总价
        double discountValue = DoubleUtil.div(DoubleUtil.mul(realSynFoodsPrice, orderDiscount), 10, 2);
        // zeroPrice is left out of the discount and added back, and orderDiscount is on a scale of
        // 10. For example, total 100, zeroPrice 20 and discount 8 give 80 x 8 / 10 = 64, then 64 +
        // 20 = 84.
        discountValue = DoubleUtil.add(discountValue, zeroPrice);
        discountValue = DoubleUtil.maybe(discountValue);
        //优惠金额
        double subRealPrice = DoubleUtil.sub(synFoodsPrice,discountValue);
        // The result is the amount taken off, not the new total; in the example, 100 - 84 = 16.
        subRealPrice = DoubleUtil.maybe(subRealPrice);
        return subRealPrice;
    }

    /**
     * Known item discount codes (0, 1, 2, 10 to 14, 20, 30, 40) are zero-padded to two digits,
     * e.g. 1 becomes "01". Any other code, such as 21, falls back to "00".
     */
    public static String getItemDiscountType(int type) {
        String phoneOrderType = "00";
        switch (type) {
            case 0:
                phoneOrderType = "00";
                break;
            case 1:
                phoneOrderType = "01";
                break;
            case 2:
                phoneOrderType = "02";
                break;
            case 10:
                phoneOrderType = "10";
                break;
            case 20:
                phoneOrderType = "20";
                break;
            case 11:
                phoneOrderType = "11";
                break;
            case 14:
                phoneOrderType = "14";
                break;
            case 13:
                phoneOrderType = "13";
                break;
            case 30:
                phoneOrderType = "30";
                break;
            case 40:
                phoneOrderType = "40";
                break;
            case 12:
                phoneOrderType = "12";
                break;
        }
        return phoneOrderType;
    }
    /**
     * The order version accepts its own code set (0 to 5, 10 to 14, 21, 22, 31, 32, 40), so 3
     * gives "03" here but "00" from the item version. Unknown codes also give "00".
     */
    public static String getOrderDiscountType(int type) {
        String phoneOrderType = "00";
        switch (type) {
            case 0:
                phoneOrderType = "00";
                break;
            case 1:
                phoneOrderType = "01";
                break;
            case 2:
                phoneOrderType = "02";
                break;
            case 40:
                phoneOrderType = "40";
                break;
            case 3:
                phoneOrderType = "03";
                break;
            case 4:
                phoneOrderType = "04";
                break;
            case 5:
                phoneOrderType = "05";
                break;

            case 10:
                phoneOrderType = "10";
                break;
            case 21:
                phoneOrderType = "21";
                break;
            case 11:
                phoneOrderType = "11";
                break;
            case 14:
                phoneOrderType = "14";
                break;
            case 13:
                phoneOrderType = "13";
                break;
            case 32:
                phoneOrderType = "32";
                break;
            case 12:
                phoneOrderType = "12";
                break;
            case 31:
                phoneOrderType = "31";
                break;
            case 22:
                phoneOrderType = "22";
                break;
        }
        return phoneOrderType;
    }
}
