/*
 * Converts order data received from the online (h5) side into local record entities: payment
 * detail rows become OrderPayDetailEty objects, and promotion records become order-level or
 * item-level promotion entities. Each method is a static mapping with no shared state. It builds
 * one new output entity per input element, in input order, and returns a new ArrayList. The two
 * payment converters turn "yyyy-MM-dd HH:mm:ss" date strings into epoch-millisecond strings. The
 * two promotion converters instead take the order identity and one timestamp from the
 * FindOrderModel.OrderBean passed with the list, and store that timestamp as Date objects.
 */
package com.ixdenex.base.common.utils;

import android.text.TextUtils;

import com.ixdenex.base.bean.FindOrderModel;
import com.ixdenex.base.bean.NewOrder;
import com.ixdenex.base.bean.OrderPayDetailsBean;
import com.ixdenex.base.bean.PromotionRecordBean;

import calsavel.bean.ItemPromotionRecordEntity;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.OrderPromotionRecordEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The class has only static methods and no fields, so calls never depend on each other or on call
 * order.
 */
public class OnlineObjConvertHelper {

    /**
     * Copies each payment detail field by field into a new OrderPayDetailEty, keeping list order.
     * An empty list gives an empty result, and a null list throws from the for-each loop.
     */
    public static List<OrderPayDetailEty> h5PayDetailsConvertPayDetails(List<NewOrder.OrdersBean.OrderPayDetails> h5List) {
        List<OrderPayDetailEty> list = new ArrayList<>();
        for (NewOrder.OrdersBean.OrderPayDetails h5entity : h5List) {
            OrderPayDetailEty entity = new OrderPayDetailEty();
            entity.setShop_id(h5entity.getShop_id());
            entity.setStore_id(h5entity.getStore_id());
            entity.setService_id(h5entity.getService_id());
            entity.setMachine_id(h5entity.getMachine_id());
            entity.setOrder_num(h5entity.getOrder_num());
            entity.setPay_order_num(h5entity.getPay_order_num());
            entity.setTrade_no(h5entity.getTrade_no());
            entity.setSeller_id(h5entity.getSeller_id());
            entity.setSubject(h5entity.getSubject());
            entity.setTotal_fee(h5entity.getTotal_fee());
            entity.setTotal_pay(h5entity.getTotal_pay());
            entity.setTotal_prices(h5entity.getTotal_prices());
            entity.setPromotion_price(h5entity.getPromotion_price());
            entity.setThird_promotion_fee(h5entity.getThird_promotion_fee());
            entity.setPayPlatform_promotion_fee(h5entity.getPayPlatform_promotion_fee());
            entity.setPay_model(h5entity.getPay_model());
            entity.setPay_code(h5entity.getPay_code());
            // TextUtils.isEmpty treats both null and "" as empty, so either one makes the name
            // fall back to a value derived from the pay code and pay type.
            if (!TextUtils.isEmpty(h5entity.getPay_name())) {
                entity.setPay_name(h5entity.getPay_name());
            } else {
                // The derived name depends only on pay_code and pay_type, so those two must be
                // correct in the source even when pay_name is missing.
                entity.setPay_name(MyUtil.GETPAYMODEL(h5entity.getPay_code(),h5entity.getPay_type()));
            }
            entity.setPay_status(h5entity.getPay_status());

            entity.setCustom_id(h5entity.getCustom_id());
            entity.setCustom_name(h5entity.getCustom_name());
            entity.setJob_num(h5entity.getJob_num());
            entity.setGuid_job_num(h5entity.getGuid_job_num());
            entity.setIs_system_pay(h5entity.getIs_system_pay());
            entity.setPay_type(h5entity.getPay_type());

            // Each date string is parsed with the fixed pattern and stored as the string form of
            // its epoch milliseconds. A null or empty source string leaves the target field at
            // whatever the new entity starts with.
            if (!TextUtils.isEmpty(h5entity.getOrder_date())) {
                entity.setOrder_date(String.valueOf(DateUtils.strToDate(h5entity.getOrder_date(), "yyyy-MM-dd HH:mm:ss").getTime()));
            }
            if (!TextUtils.isEmpty(h5entity.getPay_time())) {
                entity.setPay_time(String.valueOf(DateUtils.strToDate(h5entity.getPay_time(), "yyyy-MM-dd HH:mm:ss").getTime()));
            }
            if (!TextUtils.isEmpty(h5entity.getCreate_time())) {
                entity.setCreate_time(String.valueOf(DateUtils.strToDate(h5entity.getCreate_time(), "yyyy-MM-dd HH:mm:ss").getTime()));
            }
            if (!TextUtils.isEmpty(h5entity.getModify_time())) {
                entity.setModify_time(String.valueOf(DateUtils.strToDate(h5entity.getModify_time(), "yyyy-MM-dd HH:mm:ss").getTime()));
            }
            // Entities are appended in input order, so index i of the result matches index i of
            // h5List.
            list.add(entity);
        }
        return list;
    }

    /**
     * Does the same mapping as h5PayDetailsConvertPayDetails, but reads from OrderPayDetailsBean
     * through its camelCase getters. It differs in two fields: the promotion price and the pay
     * name.
     */
    public static List<OrderPayDetailEty> h5PayDetailsConvertPayDetails2(List<OrderPayDetailsBean> h5List) {
        List<OrderPayDetailEty> list = new ArrayList<>();
        for (OrderPayDetailsBean h5entity : h5List) {
            OrderPayDetailEty entity = new OrderPayDetailEty();
            entity.setShop_id(h5entity.getShopId());
            entity.setStore_id(h5entity.getStoreId());
            entity.setService_id(h5entity.getServiceId());
            entity.setMachine_id(h5entity.getMachineId());
            entity.setOrder_num(h5entity.getOrderNum());
            entity.setPay_order_num(h5entity.getPayOrderNum());
            entity.setTrade_no(h5entity.getTradeNo());
            entity.setSeller_id(h5entity.getSellerId());
            entity.setSubject(h5entity.getSubject());
            entity.setTotal_fee(h5entity.getTotalFee());
            entity.setTotal_pay(h5entity.getTotalPay());
            entity.setTotal_prices(h5entity.getTotalPrices());
            // The bean's promotion price is not read here; every converted row gets 0.0.
            entity.setPromotion_price(0.0);
            entity.setThird_promotion_fee(h5entity.getThirdPromotionFee());
            entity.setPayPlatform_promotion_fee(h5entity.getPayPlatformPromotionFee());
            entity.setPay_model(h5entity.getPayModel());
            entity.setPay_code(h5entity.getPayCode());
            // Unlike the first converter, this one always derives the name from pay code and pay
            // type, with no check for a name already on the source.
            entity.setPay_name(MyUtil.GETPAYMODEL(h5entity.getPayCode(), h5entity.getPayType()));
            entity.setPay_status(h5entity.getPayStatus());

            entity.setCustom_id(h5entity.getCustomId());
            entity.setCustom_name(h5entity.getCustomName());
            entity.setJob_num(h5entity.getJobNum());
            entity.setGuid_job_num(h5entity.getGuidJobNum());
            entity.setIs_system_pay(h5entity.getIsSystemPay());
            entity.setPay_type(h5entity.getPayType());

            if (!TextUtils.isEmpty(h5entity.getOrderDate())) {
                entity.setOrder_date(String.valueOf(DateUtils.strToDate(h5entity.getOrderDate(), "yyyy-MM-dd HH:mm:ss").getTime()));
            }
            if (!TextUtils.isEmpty(h5entity.getPayTime())) {
                entity.setPay_time(String.valueOf(DateUtils.strToDate(h5entity.getPayTime(), "yyyy-MM-dd HH:mm:ss").getTime()));
            }
            if (!TextUtils.isEmpty(h5entity.getCreateTime())) {
                entity.setCreate_time(String.valueOf(DateUtils.strToDate(h5entity.getCreateTime(), "yyyy-MM-dd HH:mm:ss").getTime()));
            }
            if (!TextUtils.isEmpty(h5entity.getModifyTime())) {
                entity.setModify_time(String.valueOf(DateUtils.strToDate(h5entity.getModifyTime(), "yyyy-MM-dd HH:mm:ss").getTime()));
            }
            list.add(entity);
        }
        return list;
    }


    /**
     * h5key转换h5订单优惠到订单优惠
     *
     * @param promotionList
     * @return
     */
    public static List<OrderPromotionRecordEntity> h5OrderPromotion2OrderPromotion(List<PromotionRecordBean> promotionList, FindOrderModel.OrderBean orderModel) {
        // Produces one order promotion entity per promotion record. Every entity shares the shop,
        // store, machine and order numbers taken from orderModel.
        List<OrderPromotionRecordEntity> list = new ArrayList<>();
        for (PromotionRecordBean promotionRecordBean : promotionList) {
            OrderPromotionRecordEntity orderPromotion = new OrderPromotionRecordEntity();
            // Both ids are narrowed from long to int by the casts. store_id is filled from
            // getShopperId, not from a store getter.
            orderPromotion.setShop_id((int) orderModel.getShopId());
            orderPromotion.setStore_id((int) orderModel.getShopperId());
            orderPromotion.setMachine_id(orderModel.getMachineId());
            orderPromotion.setPay_order_num(orderModel.getPayOrderNum());
            orderPromotion.setOrder_num(orderModel.getOrderNum());
            // Only a null pay time falls back to the current time; an empty string is still passed
            // to strToDate. The timestamp is recomputed on every loop pass, so with no pay time
            // each record gets its own new Date() and the records can differ by a few
            // milliseconds.
            Date now;
            if (orderModel.getPayTime() != null) {
                now = DateUtils.strToDate(orderModel.getPayTime(), "yyyy-MM-dd HH:mm:ss");//支付时间
            } else {
                now = new Date();
            }

            // One Date instance is used for order_date, create_time and modify_time on the same
            // record, so all three hold the same time.
            orderPromotion.setOrder_date(now);
            orderPromotion.setPromotion_name(promotionRecordBean.getPromotionName());
            orderPromotion.setBefore_promotion_amount(promotionRecordBean.getBeforePromotionAmount());
            orderPromotion.setPromotion_amount(promotionRecordBean.getPromotionAmount());
            orderPromotion.setPromotion_source(promotionRecordBean.getPromotionSource());
            orderPromotion.setDiscount_type(promotionRecordBean.getDiscountType());
            orderPromotion.setCreate_time(now);
            orderPromotion.setModify_time(now);
            list.add(orderPromotion);
        }
        return list;
    }

    /**
     * h5key转换菜品优惠
     *
     * @param promotionList
     * @param orderModel
     * @return
     */
    public static List<ItemPromotionRecordEntity> h5ItemPromotion2ItemPromotion(List<PromotionRecordBean> promotionList, FindOrderModel.OrderBean orderModel) {
        // Produces one item-level promotion entity per record, combining order identity from
        // orderModel with goods, size, item guid, count and price from the record. Every entity is
        // flagged as coming from the h5 side.
        List<ItemPromotionRecordEntity> list = new ArrayList<>();

        for (PromotionRecordBean promotionRecordBean : promotionList) {
            ItemPromotionRecordEntity itemPromotion = new ItemPromotionRecordEntity();
            final String discountType = promotionRecordBean.getDiscountType();
            // The discount type is compared as a string. Only "045" and "046" get promotion_id -1.
            // Any other value, including null, leaves promotion_id at the entity's initial value.
            if("045".equals(discountType)||"046".equals(discountType)){
                //将promotion_id置为-1
                itemPromotion.setPromotion_id(-1L);
            }
            itemPromotion.setShop_id((int) orderModel.getShopId());
            itemPromotion.setStore_id((int) orderModel.getShopperId());
            itemPromotion.setMachine_id(orderModel.getMachineId());
            itemPromotion.setOrder_num(orderModel.getOrderNum());
            // getGoodsId is narrowed to int, while size id, item guid, count and price are copied
            // unchanged.
            itemPromotion.setGoods_id((int) promotionRecordBean.getGoodsId());
            itemPromotion.setSize_id(promotionRecordBean.getSizeId());
            itemPromotion.setItem_guid(promotionRecordBean.getItemGuid());
            itemPromotion.setBuy_count(promotionRecordBean.getBuyCount());
            itemPromotion.setBuy_price(promotionRecordBean.getBuyPrice());
            // Same timestamp rule as in the order-level converter: the pay time is parsed when it
            // is non-null, otherwise the current time is taken, once per record.
            Date now;
            if (orderModel.getPayTime() != null) {
                now = DateUtils.strToDate(orderModel.getPayTime(), "yyyy-MM-dd HH:mm:ss");//支付时间
            } else {
                now = new Date();
            }

            itemPromotion.setOrder_date(now);
            itemPromotion.setPromotion_name(promotionRecordBean.getPromotionName());
            itemPromotion.setBefore_promotion_amount(promotionRecordBean.getBeforePromotionAmount());
            itemPromotion.setPromotion_amount(promotionRecordBean.getPromotionAmount());
            itemPromotion.setPromotion_source(promotionRecordBean.getPromotionSource());
            // Reuses the discount type read before the promotion_id check, so the stored value is
            // the same one that was tested.
            itemPromotion.setDiscount_type(discountType);
            itemPromotion.setCreate_time(now);
            itemPromotion.setModify_time(now);
            // Marks each entity as converted from h5 data, which separates these rows from item
            // promotions built by other paths.
            itemPromotion.setIsH5Resource(true);
            list.add(itemPromotion);
        }
        return list;
    }
}
