/*
 * Works out order and item prices from Item beans. Order totals sum lines that are not returned,
 * adding package details, props and cook prices. An item's buy price is chosen among a temporary
 * price, a manual discount, an order-level item rule, the member price and promotion records.
 * getOrderOriginalTotalPrice writes buy prices back onto items through getBuyPrice, then adds a
 * service charge worked out on the subtotal. Rules are fetched through IManager by order number,
 * and an item's own order number overrides the one passed in.
 */
package com.ixdenex.base.common.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.GoodsListEntityBiz;
import com.ixdenex.base.storage.bizdao.OrderPromotionRuleListBiz;
import com.ixdenex.base.storage.bizdao.TableServiceChargeBiz;
import com.ixdenex.kotlin.constant.enumer.PropDiscountEnum;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;

import calsavel.bean.DiningArea;
import calsavel.bean.GoodsListEntity;
import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.ItemPromotionRecordEntity;
import calsavel.bean.ItemProp;
import calsavel.bean.Order;
import calsavel.bean.OrderPromotionRuleList;
import calsavel.bean.PromotionRecords;
import calsavel.bean.TableServiceChargeEty;

import java.util.List;

/**
 * 产品价格计算辅助类
 */

public class PriceHelper {
    /** Kotlin 风格的调用 (PriceHelper.INSTANCE.xxx) 用 */
    public static final PriceHelper INSTANCE = new PriceHelper();

    /**
     * 获取当前订单总消费价格
     */
    public static double getOrderOriginalPrice(List<Item> orderDeskItem) {

        // A null or empty list leaves total at 0.
        double total = 0;
        if (orderDeskItem != null && orderDeskItem.size() > 0) {
            double totalPrice = 0;
            for (Item item : orderDeskItem) {
                // Items with isBack == 1 are left out of the sum.
                if (item.getIsBack() != 1) {
                    double itemPrice = 0;
                    // Package extras are per unit: each detail line adds (plusPrice +
                    // propTotalPrice) × its count, then joins the unit price before the item count
                    // applies. Details of 2 + 1 bought twice give 6, and with original price 20
                    // and count 3 the line is (20 + 6) × 3 = 78.
                    if (ItemHelper.isPackage(item)) {
                        List<GroupPackageItem> items = item.getItemDetails();
                        double groupItemPrice = 0;
                        for (GroupPackageItem groupPackageItem : items) {
                            double packagePrice = DoubleUtil.add(groupPackageItem.getPlusPrice(), groupPackageItem.getPropTotalPrice());
                            groupItemPrice += DoubleUtil.mul(packagePrice, groupPackageItem.getBuyConut());
                        }
                        itemPrice = groupItemPrice;
                    }
                    // A temp_price of -1 means none is set; any other value takes the place of the
                    // original price.
                    double originalPrice2 = item.getTemp_price() != -1 ? DoubleUtil.add(item.getTemp_price(), itemPrice) :
                            DoubleUtil.add(item.getOriginalPrice(), itemPrice);
                    originalPrice2 = DoubleUtil.mul(originalPrice2, item.getBuyConut());

                    // Added after the multiplication, so this prop value is not scaled here by the
                    // item's buy count.
                    double propTotalPrice = ItemPriceHelper.calcItemSinglePropPrice(item.getItemProps());
                    originalPrice2 = DoubleUtil.add(originalPrice2, propTotalPrice);

                    if(item.getItemCook() != null){
                        originalPrice2 = DoubleUtil.add(originalPrice2, ItemPriceHelper.calcItemCookPrice(item));
                    }

                    totalPrice = DoubleUtil.add(totalPrice, originalPrice2);
                }
            }
            total = totalPrice;
        }
        // A negative sum is clamped to 0 before DoubleUtil.maybe.
        if (total < 0) {
            total = 0;
        }
        return DoubleUtil.maybe(total);
    }

    /**
     * 获取当前订单总消费价格和 订单消费菜品的总数
     */
    public static double[] getOrderOriginalTotalPrice(List<Item> orderDeskItem, Order order) {

        // result[0] is the item count and result[1] the total. The array is returned even after an
        // exception, holding whatever was summed so far.
        double[] result = new double[2];

        double total = 0;
        double totalCount = 0;
        Item serviceChargeItem = null;
        try {
            String orderNum = "";
            DiningArea diningTable = null;
            TableServiceChargeEty tableServiceChargeEty = null;

            // Table and service charge config are looked up only when the order has a table uid;
            // otherwise orderNum stays "" and the rule query below uses "".
            if (order != null && !TextUtils.isEmpty(order.getTableUid())) {
                orderNum = order.getOrderNum();
                DiningTableBiz diningTableBiz = IManager.ManagerFactory.getService(DiningTableBiz.class);
                diningTable = diningTableBiz.findTable(order.getTableUid());

                TableServiceChargeBiz tableServiceChargeBiz = IManager.ManagerFactory.getService(TableServiceChargeBiz.class);
                tableServiceChargeEty = tableServiceChargeBiz.queryTableServiceChargeByTableId(order.getTableUid());
            }


            // The item rule is fetched once per call. When it is non-null, every item loses its
            // member-price flag below.
            OrderPromotionRuleListBiz itemOrderPromotionRuleListBiz = IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class);
            OrderPromotionRuleList itemOrderPromotionRuleList = itemOrderPromotionRuleListBiz.queryItemRuleByOrderNum(orderNum);

            // A null list throws inside the try, and the catch leaves the result at {0, 0}.
            for (Item item : orderDeskItem) {
                if (item.getIsBack() != 1) {

                    // The service charge line is held back so the charge can be worked out on the
                    // other items; if there are several, the last one wins.
                    if (ItemHelper.isServiceCharge(item)) {
                        serviceChargeItem = item;
                        continue;
                    }

                    // A weighed item counts as 1 whatever its weight; other items add their buy
                    // count.
                    if (item.getIsWeight() == 1) {
                        totalCount = DoubleUtil.roundAdd(totalCount, 1);
                    } else {
                        totalCount = DoubleUtil.roundAdd(totalCount, item.getBuyConut());
                    }

                    //单品调价、临时改价、折扣 的菜品不使用会员价
                    boolean isPriceAdjusted = !StringUtils.isBlank(item.getReason()) && "单品调价".equals(item.getReason());
                    boolean isTempPrice = item.getTemp_price() > -1;
                    boolean isTempAdjusted = !StringUtils.isBlank(item.getPropdesc()) && (item.getPropdesc().indexOf("临时改价") > -1 || item.getPropdesc().indexOf("折扣原因：") > -1);

                    if (itemOrderPromotionRuleList != null) {
                        item.setNoMemberPrice(0);
                    }

                    // Member price is kept only for flagged items with no temporary price or
                    // adjustment. Otherwise the flag is cleared on the item itself and its price
                    // is taken from getBuyPrice.
                    if (item.getNoMemberPrice() != 1 || isTempPrice || isTempAdjusted || isPriceAdjusted) {
                        item.setNoMemberPrice(0);
                        item.setBuyPrice(getBuyPrice(item, orderNum));
                    } else {
                        // Discount is in tenths: member price 50 with discount 8 gives 50 × 0.8 =
                        // 40.
                        item.setBuyPrice(DoubleUtil.maybe(DoubleUtil.mul(item.getMemberPrice(), item.getDiscount() / 10)));
                    }

                    // Runs after the buy price has been set and before calcItemBuyPrice3 reads the
                    // item for this line's total.
                    ItemPriceHelper.calcPropPrice2(item);
                    double originalPrice2 = ItemPriceHelper.calcItemBuyPrice3(item);


                    total = DoubleUtil.roundAdd(total, originalPrice2);
                }
            }

            //服务费计算
            if (serviceChargeItem != null) {
                // The charge is worked out from the other items' subtotal, stored as both original
                // and buy price on the charge line, then added to the total and counted as one
                // more item.
                double serviceChargePrice = ServiceChargeHelper.calculateCharge(diningTable, total, tableServiceChargeEty);
                serviceChargeItem.setOriginalPrice(serviceChargePrice);
                serviceChargeItem.setBuyPrice(serviceChargePrice);
                total += serviceChargePrice;
                totalCount += 1;
            }

        } catch (Exception e) {
            // Errors are only printed, and the partial sums are returned.
            e.printStackTrace();
        }

        result[0] = totalCount;
        result[1] = total;

        return result;
    }

    /**
     * 获取菜品的促销值
     */
    public static double getItemPropmotionPrice(List<Item> orderDeskItem) {
        double total = 0;
        // Returns DoubleUtil.maybe(0) for a null or empty list.
        if (orderDeskItem == null || orderDeskItem.size() <= 0) {
            return DoubleUtil.maybe(total);
        }

        for (Item item : orderDeskItem) {

            List<ItemPromotionRecordEntity> promotionRecords = item.getItemPromotionRecords();
            if (promotionRecords == null) {
                continue;
            }

            for (ItemPromotionRecordEntity record : promotionRecords) {
                //无效促销或者退货
                if (record == null || item.getIsBack() == 1) {
                    continue;
                }
                //手工打折不计入
                if (record.getPromotion_id() == null || record.getPromotion_id() == -1) {
                    continue;
                }
                // Scaled by the item's buy count, not the record's: amount 2 with count 3 adds 6.
                total += (record.getPromotion_amount() * item.getBuyConut());
            }
        }

        return DoubleUtil.maybe(total);
    }

    /**
     * 获取当前订单已用卡券金额
     */
    public static double getMemberFullVoucherPrice(String orderNum) {
        OrderPromotionRuleListBiz itemOrderPromotionRuleListBiz = IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class);
        // Sums discountPrice over every rule of type "1025" stored for this order number.
        List<OrderPromotionRuleList> orderPromotionRuleLists = itemOrderPromotionRuleListBiz.queryRuleByOrderNumAndRuleType(orderNum, String.valueOf(1025));
        double total = 0;
        if (!DataUtil.isEmpty(orderPromotionRuleLists)) {
            for (OrderPromotionRuleList rule : orderPromotionRuleLists) {
                total += rule.getDiscountPrice();
            }
        }

        return DoubleUtil.maybe(total);
    }


    /**
     * 获取菜品的折扣值
     */
    public static double getDiscountItem(List<Item> orderDeskItem) {
        double total = 0;
        if (orderDeskItem == null || orderDeskItem.size() <= 0) {
            return total;
        }

        for (Item item : orderDeskItem) {

            List<ItemPromotionRecordEntity> promotionRecords = item.getItemPromotionRecords();
            if (promotionRecords == null) {
                continue;
            }

            for (ItemPromotionRecordEntity record : promotionRecords) {
                //无效促销或者退货
                if (record == null || item.getIsBack() == 1) {
                    continue;
                }
                //非手工打折
                if (record.getPromotion_id() == null || record.getPromotion_id().longValue() != -1L) {
                    continue;
                }

                total += DoubleUtil.mul(record.getBuy_count(), record.getPromotion_amount());
            }
        }

        return total;
    }

    /**
     * 获取菜品属性的折扣值
     */
    public static double getDiscountItemProp(List<Item> orderDeskItem) {
        double total = 0;
        if (orderDeskItem == null || orderDeskItem.size() <= 0) {
            return total;
        }

        for (Item item : orderDeskItem) {
            if (item.getIsBack() == 1) {
                continue;
            }
            List<ItemProp> itemPropList = item.getItemProps();
            for (ItemProp prop : itemPropList) {
                if (PropDiscountEnum.ADD_PRICE.getValue() == prop.getTypeId() || PropDiscountEnum.SUB_PRICE.getValue() == prop.getTypeId()) {
                    // Each add-price or sub-price prop adds itemPrice − propValue: 5 and 4 add 1.
                    total = DoubleUtil.add(DoubleUtil.sub(prop.getItemPrice(), prop.getPropValue()), total);
                }
            }
        }

        return total;
    }


    /**
     * 获取单品的当前价格总值
     */
    public static double getSinglePriceNoPropPrice(Item item) {
        return getSinglePriceNoPropPrice(item, "");
    }

    /**
     * 计算单品价格
     *
     * @param item 单品
     */
    public static double getSinglePriceNoPropPrice(Item item, String orderNum) {
        // A zero buy count returns 0 before any rule lookup.
        if (item.getBuyConut() == 0) {
            return 0;
        }
        // Unit price without props times buy count: 12.5 × 2 = 25.
        double total = DoubleUtil.maybe(DoubleUtil.mul(getBuyPriceNoPropPrice(item, orderNum), item.getBuyConut()));
        // Finance adjustment items may stay negative; all others are clamped to 0.
        if (ItemHelper.isFinanceAdjustmentItem(item)) {
            return total;
        }
        if (total < 0) {
            total = 0;
        }
        return total;
    }

    /**
     * 获取此单品当前的购买价格(无属性加价值)
     */
    public static double getBuyPriceNoPropPrice(Item item) {
        return getBuyPriceNoPropPrice(item, "");
    }

    /**
     * 计算购买金额，无属性
     *
     * @param item 单品
     */
    public static double getBuyPriceNoPropPrice(Item item, String orderNum) {
        // A null item or a zero buy count gives 0.
        if(item == null) return 0;
        if (item.getBuyConut() == 0) {
            return 0;
        }

        double result = getItemCalculatePrice(item, orderNum);

        if (ItemHelper.isFinanceAdjustmentItem(item)) {
            return result;
        }

        if (result < 0) {
            result = 0;
        }
        return result;
    }

    /**
     * 获取单品原价 + 改价转原价
     */
    public static double getItemCalculatePrice(Item item) {
        return getItemCalculatePrice(item, "");
    }

    /**
     * 获取单品计算价格
     */
    public static double getItemCalculatePrice(Item item, String orderNum) {

        // A set temporary price wins outright and is returned without DoubleUtil.maybe.
        if (item.getTemp_price() != -1) {
            return item.getTemp_price();
        }

        // The item's own order number takes the place of the argument when present.
        if (!TextUtils.isEmpty(item.getOrderNum())) {
            orderNum = item.getOrderNum();
        }

        OrderPromotionRuleListBiz itemOrderPromotionRuleListBiz = IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class);
        OrderPromotionRuleList itemOrderPromotionRuleList = itemOrderPromotionRuleListBiz.queryItemRuleByOrderNum(orderNum);
        // Discount is in tenths, so 8 gives a factor of 0.8 and 10 means no manual discount.
        double discount = DoubleUtil.div(item.getDiscount(), 10d);
        double result = item.getOriginalPrice();

        // With a manual discount, the original price is scaled directly: 30 × 0.8 = 24.
        if (item.getDiscount() != 10) {
            result = DoubleUtil.mul(item.getOriginalPrice(), discount);
        } else {
            //单品促销？
            if (itemOrderPromotionRuleList != null) {
                // Looks up the goods entry for this item in the rule. With isCustomX == 1 the
                // price is original × rule discount / 10; otherwise it is the entry's back_price.
                // Without an entry, the original price stays.
                GoodsListEntity goodsListEntity = IManager.ManagerFactory.getService(GoodsListEntityBiz.class)
                        .findGoodsListBySId(item.getSid(), NumberUtil.parseLong(itemOrderPromotionRuleList.getRuleId()));
                if (goodsListEntity != null) {
                    if (1 == itemOrderPromotionRuleList.getIsCustomX()) {
                        result = DoubleUtil.maybe(DoubleUtil.mul(item.getOriginalPrice(), itemOrderPromotionRuleList.getDiscount() / 10d));
                    } else {
                        result = goodsListEntity.getBack_price();
                    }
                } else {
                    result = item.getOriginalPrice();
                }
            } else {
                double promotionPrice = 0;
                // When memberAccount is blank and the item is not flagged for member price, only
                // promotion types 1, 2 and 3 are subtracted. Type 1 with fee 2 and type 4 with fee
                // 5 on price 20 give 18.
                if (StringUtils.isBlank(BaseAppication.memberAccount) && item.getNoMemberPrice() != 1) {
                    //非会员只计算类型为1、2、3的促销
                    List<PromotionRecords> promotionList = JSON.parseArray(item.getPromotion_records_json(), PromotionRecords.class);
                    if (promotionList != null && promotionList.size() > 0) {
                        for (PromotionRecords promotion : promotionList) {
                            if (promotion.getPromotion_type() == 1 || promotion.getPromotion_type() == 2
                                    || promotion.getPromotion_type() == 3) {
                                promotionPrice = DoubleUtil.add(promotionPrice, promotion.getDiscount_fee());
                            }
                        }
                        // An empty or missing record list keeps the original price.
                        result = DoubleUtil.sub(item.getOriginalPrice(), promotionPrice);
                    }
                } else if (item.getNoMemberPrice() == 1) {
                    //会员
                    result = item.getMemberPrice();
                } else {
                    // In the remaining case every record's discount_fee is subtracted from the
                    // original price.
                    List<PromotionRecords> promotionList = JSON.parseArray(item.getPromotion_records_json(), PromotionRecords.class);
                    if (promotionList != null && promotionList.size() > 0) {
                        for (PromotionRecords promotion : promotionList) {
                            promotionPrice = DoubleUtil.add(promotionPrice, promotion.getDiscount_fee());
                        }
                        result = DoubleUtil.sub(item.getOriginalPrice(), promotionPrice);
                    }
                }

            }
        }

        result = DoubleUtil.maybe(result);

        return result;
    }

    /**
     * 获取此单品当前的购买价格,只获取属性的价格值
     */
    public static double getItemPropPrice(Item item, List<ItemProp> propLists) {
        double result = 0;
        if (propLists != null && propLists.size() > 0) {
            //属性的价格只计算为此单品的附加价格
            for (ItemProp prop : propLists) {
                // Only add-price and sub-price props are summed, by their propValue.
                if (prop.getTypeId() == PropDiscountEnum.ADD_PRICE.getValue() || prop.getTypeId() == PropDiscountEnum.SUB_PRICE.getValue()) {
                    result = DoubleUtil.add(result, prop.getPropValue());
                }
            }
        }


        // Cook price is added only when discount is above 0, so an item with discount 0 gets none.
        if (item.getDiscount() > 0) {
            //加上自选配菜的价格
            if (item.getItemCook() != null) {
                result = DoubleUtil.add(result, ItemPriceHelper.calcItemCookPrice(item));
            }
        }
        return DoubleUtil.maybe(result);
    }

    /**
     * 获取此单品当前的购买价格
     */
    public static double getBuyPrice(Item item) {
        return getBuyPrice(item, "");
    }

    /**
     * 计算单品购买金额
     */
    public static double getBuyPrice(Item item, String orderNum) {

        // The item's own order number overrides the argument before it reaches
        // getBuyPriceBeforeDiscount.
        if (!TextUtils.isEmpty(item.getOrderNum())) {
            orderNum = item.getOrderNum();
        }

        double discount = item.getDiscount();

        // Discount 0 makes the item free without any rule lookup.
        if (discount == 0) {
            return 0;
        }

        //打折后的单品价格计算
        double result = getBuyPriceBeforeDiscount(item, orderNum);

        // Price before discount times discount / 10: 30 with discount 8 gives 24.
        return DoubleUtil.maybe(DoubleUtil.mul(result, discount / 10));
    }

    /**
     * 获取单品打折前的总金额
     */
    public static double getBuyPriceBeforeDiscount(Item item, String orderNum) {

        OrderPromotionRuleListBiz itemOrderPromotionRuleListBiz = IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class);
        OrderPromotionRuleList itemOrderPromotionRuleList = itemOrderPromotionRuleListBiz.queryItemRuleByOrderNum(orderNum);

        // Original price minus the item's promotion price holds only when discount is 10, there is
        // no rule, and the member-price branch does not apply.
        double result = DoubleUtil.sub(item.getOriginalPrice(), item.getItemPromotionPrice());

        //改价转原价
        if (item.getTemp_price() >= 0) {
            // Unlike getItemCalculatePrice, any temporary price of 0 or more counts here.
            result = item.getTemp_price();
        } else if (item.getDiscount() != 10) {
            //手工折扣计算
            result = item.getOriginalPrice();
        } else {
            //单品促销？
            if (itemOrderPromotionRuleList != null) {
                // Same rule handling as getItemCalculatePrice: a custom rule discount, the entry's
                // back_price, or the original price when no entry is found.
                GoodsListEntity goodsListEntity = IManager.ManagerFactory.getService(GoodsListEntityBiz.class)
                        .findGoodsListBySId(item.getSid(), NumberUtil.parseLong(itemOrderPromotionRuleList.getRuleId()));
                if (goodsListEntity != null) {
                    if (1 == itemOrderPromotionRuleList.getIsCustomX()) {
                        result = DoubleUtil.maybe(DoubleUtil.mul(item.getOriginalPrice(), itemOrderPromotionRuleList.getDiscount() / 10d));
                    } else {
                        result = goodsListEntity.getBack_price();
                    }
                } else {
                    result = item.getOriginalPrice();
                }
            } else {
                // Member price applies only when memberAccount is set and the item is flagged.
                if (!StringUtils.isBlank(BaseAppication.memberAccount)) {
                    //会员
                    if (item.getNoMemberPrice() == 1) {
                        result = item.getMemberPrice();
                    }
                }
            }

        }

        // Returned without DoubleUtil.maybe; getBuyPrice applies it after the discount.
        return result;
    }

    /**
     * 获取当前订单总消费价格
     */
    public static double getOrderOriginalPrice2(List<Item> orderDeskItem) {
        // Same package and temp_price handling as getOrderOriginalPrice.
        double total = 0;
        if (orderDeskItem != null && orderDeskItem.size() > 0) {
            double totalPrice = 0;
            for (Item item : orderDeskItem) {
                if (item.getIsBack() != 1) {
                    double itemPrice = 0;
                    if (ItemHelper.isPackage(item)) {
                        List<GroupPackageItem> items = item.getItemDetails();
                        double groupItemPrice = 0;
                        for (GroupPackageItem groupPackageItem : items) {
                            double packagePrice = DoubleUtil.add(groupPackageItem.getPlusPrice(), groupPackageItem.getPropTotalPrice());
                            groupItemPrice += DoubleUtil.mul(packagePrice, groupPackageItem.getBuyConut());
                        }
                        itemPrice = groupItemPrice;
                    }
                    double originalPrice2 = item.getTemp_price() != -1 ? DoubleUtil.add(item.getTemp_price(), itemPrice) :
                            DoubleUtil.add(item.getOriginalPrice(), itemPrice);

                    // Prop price and cook price are added once per line after the count
                    // multiplication, and cook price is added without a null check on the cook.
                    originalPrice2 = DoubleUtil.add(DoubleUtil.mul(originalPrice2, item.getBuyConut()),
                            ItemPriceHelper.calcItemPropItemPrice2(item), ItemPriceHelper.calcItemCookPrice(item));

                    totalPrice = DoubleUtil.add(totalPrice, originalPrice2);
                }
            }
            total = totalPrice;
        }
        //财务调整项的计算
        if (orderDeskItem != null && orderDeskItem.size() == 1 && ItemHelper.isFinanceAdjustmentItem(orderDeskItem.get(0))) {
            return DoubleUtil.maybe(total);
        }
        if (total < 0) {
            total = 0;
        }
        return DoubleUtil.maybe(total);
    }
}
