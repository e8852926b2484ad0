/*
 * Turns server order beans into the app's local order objects. setOrder copies the header fields
 * onto an Order, records the add-on flag in a RelativeOrder, may mark the dining table as
 * occupied, and then calls itemValue to build the items. itemValue runs each non-refunded line
 * through itemPropValue, which adds properties, and groupPackageItem, which adds package contents,
 * and finally appends a delivery-fee item. Local data (properties, size promotions, tables,
 * relative orders) is read and written through IManager.ManagerFactory services. toOrderOuter
 * builds OrderOuter records separately, and the static helpers give order numbers a suffix and
 * detect added dishes.
 */
package com.ixdenex.tablet.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.action.ItemUtil;
import com.ixdenex.base.bean.NewOrder;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.ObjConvertHelper;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.GoodsPropBiz;
import com.ixdenex.base.storage.bizdao.RelativeOrderBiz;
import com.ixdenex.base.storage.bizdao.SizePromotionBiz;
import com.ixdenex.kotlin.constant.enumer.PackageEnum;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.DiningArea;
import calsavel.bean.GoodsPropEty;
import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.ItemProp;
import calsavel.bean.Order;
import calsavel.bean.OrderOuter;
import calsavel.bean.RelativeOrder;
import calsavel.bean.SizePromotion;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 工具
 */
public class OrderUtil {

    /**
     * The shared instance is created lazily by getInstanse. It is public, so other code can also
     * assign it directly.
     */
    public static OrderUtil orderUtil;

    /**
     * Synchronized so that two first calls made at the same moment still create only one instance.
     * The class keeps no other fields, so the instance carries no state from one conversion to the
     * next.
     */
    public static synchronized OrderUtil getInstanse() {
        if (orderUtil == null) {
            orderUtil = new OrderUtil();
        }
        return orderUtil;
    }

    /**
     * Fills the given order in place and returns that same object. Fields whose source value is
     * empty are mostly left unchanged, so any earlier values on a reused Order remain.
     */
    public Order setOrder(Order order, NewOrder.OrdersBean orderList) {
        order.setOrderNum(orderList.getOrderNum());

        // isAdd is 1 only when orderStatus is exactly "3"; a null or any other value gives 0. It
        // decides the item print flags in itemValue and whether the table is updated further down.
        int isAdd = TextUtils.equals(orderList.getOrderStatus(), "3") ? 1 : 0;

        try {
            // The RelativeOrder keyed by order number stores the latest isAdd value. On first
            // sight it is created with the current date; after that only isAdd is overwritten and
            // the date stays. Any failure is printed and ignored so that the conversion continues.
            RelativeOrder retativeOrder = IManager.ManagerFactory.getService(RelativeOrderBiz.class).findRelativeOrder(orderList.getOrderNum());
            if (retativeOrder == null) {
                retativeOrder = new RelativeOrder();
                retativeOrder.setOrderNum(orderList.getOrderNum());
                retativeOrder.setIsAdd(isAdd);
                retativeOrder.setDate(new Date());
                IManager.ManagerFactory.getService(RelativeOrderBiz.class).saveRelativeOrder(retativeOrder);
            } else {
                retativeOrder.setIsAdd(isAdd);
                IManager.ManagerFactory.getService(RelativeOrderBiz.class).saveRelativeOrder(retativeOrder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        order.setTableNum(orderList.getTableNum());
        order.setTableUid(orderList.getTableUid());

        // 判断订单来源
        if (orderList.getExtendParams() != null) {
            try {
                // orderSource is cast to String, so a numeric JSON value throws
                // ClassCastException. That exception is caught here and leaves invokeSource
                // unchanged, as a JSON parse error does.
                JSONObject extendParams = JSON.parseObject(orderList.getExtendParams());
                String orderSource = (String) extendParams.get("orderSource");
                if (!TextUtils.isEmpty(orderSource)) {
                    order.setInvokeSource(NumberUtil.parseInt(orderSource));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        order.setPeopleNumber(NumberUtil.parseInt(orderList.getPeopleNumber()));
        order.setOriginalPrice(NumberUtil.parseDouble(orderList.getOriginalPrice()));
        order.setTotalPrices(NumberUtil.parseDouble(orderList.getTotalPrices()));
        order.setThirdPromotionFee(NumberUtil.parseDouble(orderList.getThirdPromotionFee()));
        order.setPayPlatformPromotionFee(NumberUtil.parseDouble(orderList.getPayPlatformPromotionFee()));
        order.setOther_price(NumberUtil.parseDouble(orderList.getOtherPrice()));
        // Rid, back pay and discount are always reset to zero, whatever the Order held before.
        order.setIsRid(0);
        order.setRidPrice(0.0);
        order.setBackPay(0.0);
        order.setIsDiscount(0);
        order.setDiscountAmount(0.0);
        // 来源为 5 时不设置手机号
        if (!TextUtils.equals(orderList.getOuterSupportId(), "5")) {
            order.setUpdateDesc(orderList.getBuyerMobile());//buyMobile	手机号
        }

        // A missing or empty uid is stored as an empty string rather than null.
        if (!TextUtils.isEmpty(orderList.getUid()))
            order.setCustomId(orderList.getUid());
        else {
            order.setCustomId("");
        }
        order.setCustomName(orderList.getBuyerNick());//买家昵称
        order.setIdentifyingCode(orderList.getIdentifyingCode());
        if (!TextUtils.isEmpty(orderList.getOrderType())) {
            order.setOrderType(NumberUtil.parseInt(orderList.getOrderType()));
        }
        // Both the order date and the pay time are taken from createTime; the bean's payTime is
        // not used here.
        if (!TextUtils.isEmpty(orderList.getCreateTime())) {
            order.setOrderDate(DateUtils.strDateToLong(orderList.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        }
        if (!TextUtils.isEmpty(orderList.getCreateTime())) {
            order.setPayTime(DateUtils.strDateToLong(orderList.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        }
        order.setIsPrint(0);
        order.setIsTransFerPrint(0);

        // isOut is kept in a local variable as well, because itemValue uses it to choose each
        // item's description. An empty value gives 0.
        int isOut = 0;
        if (!TextUtils.isEmpty(orderList.getIsOut())) {
            isOut = NumberUtil.parseInt(orderList.getIsOut());
            order.setIsOut(isOut);
        } else {
            order.setIsOut(0);
        }

        order.setIsException(0);
        order.setReachTime(orderList.getReachTime());
        order.setContactPhone(orderList.getBuyerPhone());//联系人电话
        order.setHexiaoType(orderList.getHexiaoType());

        if (!TextUtils.isEmpty(orderList.getPromotionPrice())) {
            order.setPromotionPrice(NumberUtil.parseDouble(orderList.getPromotionPrice()));
        }
        if (!TextUtils.isEmpty(orderList.getPayStatus())) {
            order.setPayStatus(NumberUtil.parseInt(orderList.getPayStatus()));
        }
        if (!TextUtils.isEmpty(orderList.getOuterSupportId()))
            order.setOuterSupportId(NumberUtil.parseLong(orderList.getOuterSupportId()));

        // 调整支付状态
        if (!TextUtils.isEmpty(orderList.getPayStatus()) && orderList.getPayStatus().equals("0") && "5".equals(orderList.getOuterSupportId())) {
            // An unpaid ("0") order from source "5" is stored with pay status 3 and total pay 0.
            order.setPayStatus(3);
            order.setTotalPay(0.0);
        } else if (!TextUtils.isEmpty(orderList.getPayStatus()) && orderList.getPayStatus().equals("1")) {
            // A paid ("1") order keeps status 1, and totalPay is copied only when present, so an
            // empty value leaves the previous total.
            order.setPayStatus(1);
            if (!TextUtils.isEmpty(orderList.getTotalPay()))
                order.setTotalPay(NumberUtil.parseDouble(orderList.getTotalPay()));
        } else if (!TextUtils.isEmpty(orderList.getPayStatus()) && orderList.getPayStatus().equals("1") && orderList.getOuterSupportId().equals("5")) {
            order.setPayStatus(0);
            order.setTotalPay(0.0);
        }

        order.setTradeNo(orderList.getTradeNo());
        if (!TextUtils.isEmpty(orderList.getPayModel())) {
            order.setPayModel(NumberUtil.parseInt(orderList.getPayModel()));
        }
        // orderSeq is taken only for orders from source "81".
        if (!TextUtils.isEmpty(orderList.getOrderSeq()) && "81".equals(orderList.getOuterSupportId())) {
            order.setOrderSeq(NumberUtil.parseInt(orderList.getOrderSeq()));
        }

        order.setNote(orderList.getNote());
        // Falls back to this device's configured machine id when the order carries none.
        if (!TextUtils.isEmpty(orderList.getMachineId())) {
            order.setMachineId(NumberUtil.parseLong(orderList.getMachineId()));
        } else {
            order.setMachineId(NumberUtil.parseLong(BaseApp.getInstance().getConfigXml().getMachineId()));
        }

        // Must run after tableUid, orderNum, originalPrice and peopleNumber are set, because
        // saveToDiningArea copies those onto the table. Only source-5 orders that are not add-ons
        // update the table.
        if (order.getOuterSupportId() == 5 && isAdd == 0) {
            saveToDiningArea(order);
        }

        order.setTakeMealCode(orderList.getTakeMealCode());
        if (!TextUtils.isEmpty(orderList.getOperatorNick())) {
            order.setEmployeeJobName(orderList.getOperatorNick());//员工名字
        }
        if (!TextUtils.isEmpty(orderList.getOperatorType())) {
            order.setEmployeeJobType(orderList.getOperatorType());//员工类型
        }
        if (!TextUtils.isEmpty(orderList.getOperatorId())) {
            order.setEmployeeJobId(orderList.getOperatorId());//员工Id
        }
        if (!TextUtils.isEmpty(orderList.getOperatorNum())) {
            order.setEmployeeJobNum(orderList.getOperatorNum());//员工工号
        }
        if (!TextUtils.isEmpty(orderList.getPayOrderNum())) {
            order.setPayOrderNum(orderList.getPayOrderNum());//支付流水号
        }
        if (!TextUtils.isEmpty(orderList.getPayCode())) {
            order.setPayCode(orderList.getPayCode());//支付方式
        }
        // Order types 1 and 2 are marked as checked; other types keep whatever is_check already
        // held.
        if (order.getOrderType() == 1 || order.getOrderType() == 2) {
            order.setIs_check(1);
        }
        // A new list replaces any items the Order already had, so calling setOrder again never
        // duplicates them.
        ArrayList<Item> items = new ArrayList<>();
        itemValue(orderList, isOut, isAdd, items);
        order.setItems(items);

        return order;
    }

    /**
     * A null or empty list gives an empty list. Otherwise there is one OrderOuter per bean, in the
     * same order.
     */
    public List<OrderOuter> toOrderOuter(List<NewOrder.OrdersBean> orderList) {
        List<OrderOuter> list = new ArrayList<>();
        if (!DataUtil.isEmpty(orderList)) {
            for (NewOrder.OrdersBean bean : orderList) {
                list.add(toOrderOuter(bean));
            }
        }
        return list;
    }

    /**
     * Status, prices, pay model, source and people number are parsed with
     * Integer/Double/Long.valueOf, which throw NumberFormatException on empty or non-numeric text.
     * One such bean therefore stops the whole list conversion in the caller.
     */
    private OrderOuter toOrderOuter(NewOrder.OrdersBean bean) {
        OrderOuter oo = new OrderOuter();
        oo.setIsPrint(0);
        oo.setOrderNum(bean.getOrderNum());
        oo.setPayOrderNum(bean.getPayOrderNum());
        oo.setAddress(bean.getAddress());
        oo.setDelivererName(bean.getDelivererName());
        oo.setDelivererPhone(bean.getDelivererPhone());
        oo.setCreateTime(handleDate(bean.getCreateTime()));
        oo.setDeliveryPay(NumberUtil.parseDouble(bean.getDeliveryPay()));
        oo.setMachineId(NumberUtil.parseLong(BaseApp.getInstance().getConfigXml().getMachineId()));
        oo.setStoreId(NumberUtil.parseLong(BaseApp.getInstance().getShopperDetail().getShopper_id()));
        oo.setNote(bean.getNote());
        oo.setOuterOrderId(bean.getId() + "");
        oo.setOrderType(1);
        oo.setOrderStatus(Integer.valueOf(bean.getOrderStatus()));//订单状态
        oo.setPayTime(handleDate(bean.getPayTime()));
        oo.setTotalPay(Double.valueOf(bean.getTotalPay()));
        oo.setTotalPrice(Double.valueOf(bean.getOriginalPrice()));
        oo.setPromotionPrice(Double.valueOf(bean.getThirdPromotionFee()));
        oo.setPayPlatformPromotionFee(Double.valueOf(bean.getPayPlatformPromotionFee()));
        oo.setPayModel(Integer.valueOf(bean.getPayModel()));
        oo.setUserMobile(bean.getBuyerMobile());
        oo.setUserPhone(bean.getBuyerPhone());
        // A receiverSex of 1 appends the 先生 suffix; any other value, including 0, appends 女士.
        String userName = bean.getReceiverName() + (bean.getReceiverSex() == 1 ? "（先生）" : "（女士）");
        oo.setUserName(userName);
        oo.setEndDeliveryTime(handleDate(bean.getEndDeliveryTime()));
        oo.setOutSupportId(Long.valueOf(bean.getOuterSupportId()));//订单来源
        oo.setStartDeliveryTime(handleDate(bean.getStartDeliveryTime()));
        oo.setPeopleNumber(Integer.valueOf(bean.getPeopleNumber()));
        // The full bean is kept as JSON alongside the extracted fields.
        oo.setJsonResult(JSON.toJSONString(bean));
        // Sums the buy counts of lines whose bag price is above zero. The compound += narrows to
        // int at each step, so counts 2 and 1.5 give (int)(2 + 1.5) = 3. Lines with a bag price of
        // 0 do not count.
        int lunchBoxCount = 0;
        if (bean.getItems() != null && bean.getItems().size() > 0) {
            for (NewOrder.OrdersBean.ItemsBean itemsBean : bean.getItems()) {
                Double bagPrice = Double.valueOf(itemsBean.getBagPrice());//餐盒费
                Double buyCount = Double.valueOf(itemsBean.getBuyConut());//购买数量
                if (bagPrice > 0) {
                    lunchBoxCount += buyCount;
                }
            }
        }
        oo.setLunchBoxNum(lunchBoxCount);//设置餐盒的个数
        // The lunch-box amount is taken from the order's otherPrice, not from the per-line bag
        // prices.
        oo.setLunchBox(Double.valueOf(bean.getOtherPrice()));
        return oo;
    }

    /**
     * Appends to l_items and builds only lines whose isRefund is exactly "0"; refunded or
     * unflagged lines are skipped. When the bean has no item list, nothing is added, not even the
     * delivery fee.
     */
    private void itemValue(NewOrder.OrdersBean bean, int isOut, int isAdd, List<Item> l_items) {
        if (bean.getItems() != null) {
            for (NewOrder.OrdersBean.ItemsBean itemsBean : bean.getItems()) {
                if ("0".equals(itemsBean.getIsRefund())) {
                    Item item = new Item();
                    item.setOrderNum(bean.getOrderNum());
                    // The server itemId becomes the local _id/autoid only when it parses to a
                    // non-zero value; otherwise those fields are left unset.
                    long autoId = NumberUtil.parseLong(itemsBean.getItemId());
                    if (autoId != 0) {
                        item.set_id(autoId);
                        item.setAutoid(autoId);
                    }
                    item.setCreateTime(System.currentTimeMillis());
                    item.setItemId(NumberUtil.parseLong(itemsBean
                            .getId()));
                    item.setItemGuid(itemsBean
                            .getGuid());
                    item.setOrderNum(bean.getOrderNum());
                    long goodsId = NumberUtil.parseInt(itemsBean.getGoodsId());
                    item.setGoodsId(goodsId);
                    item.setBuyConut(NumberUtil.parseDouble(itemsBean.getBuyConut()));
                    item.setMemberPrice(itemsBean.getMemberPrice());// 会员价
                    if (!TextUtils.isEmpty(itemsBean.getGuid())) {
                        item.setItemGuid(itemsBean.getGuid());//商品guid
                    }

                    item.setOriginalPrice(NumberUtil.parseDouble(itemsBean
                            .getOriginalPrice()));
                    item.setBuyPrice(NumberUtil.parseDouble(itemsBean
                            .getBuyPrice()));
                    // 属性价格
                    double unitPropPrice = NumberUtil.parseDouble(itemsBean.getPropPrice());
                    double buyCount = NumberUtil.parseDouble(itemsBean.getBuyConut());
                    // The bean's propPrice is per unit, so both amounts are the total for the
                    // line. For example, a unit price of 2.5 with a buy count of 3 stores 7.5 in
                    // each.
                    item.setOriginalPropPrice(DoubleUtil.maybe(DoubleUtil.mul(unitPropPrice, buyCount)));//属性的原价金额
                    item.setPropPrice(DoubleUtil.maybe(DoubleUtil.mul(unitPropPrice, buyCount)));//属性的实际金额
                    item.setPropdesc(itemsBean
                            .getPropdesc());//属性描述
                    int isPackage = NumberUtil
                            .parseInt(itemsBean.getIsPackage());
                    item.setIsPackageGoods(isPackage);
                    try {
                        // The item is flagged multi-spec when its goods has more than one size
                        // promotion. A failed lookup is silently ignored and leaves the flag
                        // unset.
                        List<SizePromotion> sizePromotions = IManager.ManagerFactory.getService(SizePromotionBiz.class).findSizePromotionByGoodsId(goodsId);
                        if (sizePromotions != null && sizePromotions.size() > 1) {
                            item.setIsMultiSpec(1);//多规格
                        }
                    } catch (Exception e) {
                    }

                    item.setGoodsName(itemsBean
                            .getGoodsName());
                    if (!TextUtils.isEmpty(itemsBean.getGoodsImg())) {
                        item.setGoodsImg(itemsBean
                                .getGoodsImg());
                    }
                    if (!TextUtils.isEmpty(itemsBean.getOperatorType())) {
                        item.setEmployeeJobType(itemsBean.getOperatorType());//员工类型
                    }
                    if (!TextUtils.isEmpty(itemsBean.getOperatorNum())) {
                        item.setEmployeeJobNum(itemsBean.getOperatorNum());//员工工号
                    }
                    if (!TextUtils.isEmpty(itemsBean.getOperatorNick())) {
                        item.setEmployeeJobName(itemsBean.getOperatorNick());//员工名字
                    }
                    if (!TextUtils.isEmpty(itemsBean.getThirdUserInfoId())) {
                        item.setEmployeeJobId(itemsBean.getThirdUserInfoId());//员工ID
                    }

                    // isOut 0 keeps the server description and 1 uses the packaged label; any
                    // other value leaves the description unset.
                    if (isOut == 0) {
                        item.setGoodsDesc(itemsBean
                                .getGoodsDesc());
                    } else if (isOut == 1) {
                        item.setGoodsDesc(StringXmlUtil.getInstance().getString(R.string.text_package));
                    }
                    // Print flags become 1 only for an add-on order line whose isAdd is present
                    // and is not "1". Lines the server marks new ("1"), lines with no flag, and
                    // lines of non-add-on orders all stay at 0.
                    if (isAdd == 1) {
                        if (!TextUtils.isEmpty(itemsBean.getIsAdd())) {
                            if ("1".equals(itemsBean.getIsAdd()))//新增菜品
                            {
                                item.setIsPrint(0);
                                item.setIsTransFerPrint(0);
                            } else {
                                item.setIsPrint(1);
                                item.setIsTransFerPrint(1);
                            }
                        } else {
                            item.setIsPrint(0);
                            item.setIsTransFerPrint(0);
                        }
                    } else {
                        item.setIsPrint(0);
                        item.setIsTransFerPrint(0);
                    }

                    item.setSid(NumberUtil
                            .parseLong(itemsBean.getSizeId()));
                    item.setType(itemsBean
                            .getType());
                    item.setIsWeight(NumberUtil
                            .parseInt(itemsBean.getIsWeight()));
                    item.setIsBack(NumberUtil
                            .parseInt(itemsBean.getIsRefund()));
                    item.setReturnTime(System
                            .currentTimeMillis());
                    int newDish = NumberUtil
                            .parseInt(itemsBean.getIsAdd());

                    item.setIsAdd(newDish);
                    // For a new dish the description is replaced: it becomes the packaged add-meal
                    // label if the current text contains 打包, otherwise the bracketed add-meal
                    // label. The earlier description is not kept.
                    if (newDish == 1) {
                        String desc = item.getGoodsDesc();
                        if (desc.contains("打包")) {
                            item.setGoodsDesc(StringXmlUtil.getInstance().getString(R.string.main_add_meal_take_pakeage));
                        } else {
                            item.setGoodsDesc(StringXmlUtil.getInstance().getString(R.string.main_add_meal_with_middle_brackets));
                        }
                    }
                    item.setNum(NumberUtil
                            .parseInt(itemsBean.getNum()));
                    item.setTableId(bean.getTableUid());
                    item.setTableName(bean.getTableNum());

                    // Properties are built before the package step, so ItemPriceHelper sees the
                    // line's buy price before the package plus prices are subtracted in
                    // groupPackageItem.
                    itemPropValue(itemsBean, item);

                    groupPackageItem(itemsBean, item, isPackage);

                    l_items.add(item);
                }
            }

            // A positive deliveryPay adds a system goods item "psf" with quantity 1, priced at the
            // fee, with empty descriptions and print and front-print flags of 3.
            double deliveryCommission = NumberUtil.parseDouble(bean.getDeliveryPay());
            if (deliveryCommission > 0) {//配送费
                Item i = ItemUtil.getSystemGoodsItem("psf", 1.0);
                i.setOriginalPrice(deliveryCommission);
                i.setBuyPrice(deliveryCommission);
                i.setPropdesc("");
                i.setGoodsDesc("");
                i.setIsPrint(3);
                i.setIsFrontPrint(3);

                l_items.add(i);
            }
        }
    }

    /**
     * propId and propdesc are parallel "+"-separated lists, and nothing is done unless both are
     * non-empty. For propId "12×2+15" and propdesc "Spicy×2+Ice" with a buy count of 3, the ids
     * are 12 and 15. Prop 12 ends with count 2 and item count 6; prop 15 keeps count 1 and item
     * count 3. Ids that are not found locally are left out of the result.
     */
    private void itemPropValue(NewOrder.OrdersBean.ItemsBean b_item, Item l_item) {
        if (!TextUtils.isEmpty(b_item.getPropId()) && !TextUtils.isEmpty(b_item.getPropdesc())) {
            String propIds = b_item.getPropId();
            String propDescs = b_item.getPropdesc();
            String[] ids = propIds.split("\\+");
            String[] descs = propDescs.split("\\+");
            List<ItemProp> props = new ArrayList<>();
            List<ItemProp> slots = new ArrayList<>();
            for (String id : ids) {
                // A "×n" suffix on an id is dropped here; the count is read later from the
                // matching description.
                String[] idParts = id.split("×");
                if (idParts.length > 1) {
                    id = idParts[0];
                }
                GoodsPropEty goodsProp = IManager.ManagerFactory.getService(GoodsPropBiz.class).findGoodsPropById(NumberUtil.parseLong(id));
                if (goodsProp != null) {
                    ItemProp itemProp = new ItemProp();

                    // The shopper id from the config is parsed with Integer.valueOf, so
                    // non-numeric config text throws out of this method.
                    itemProp.setShopperId(Integer.valueOf(BaseApp.getInstance().getConfigXml().getShopperId()));
                    itemProp.setGoodsId(l_item.getGoodsId());
                    itemProp.setMachineId(NumberUtil.parseLong(BaseApp.getInstance().getConfigXml().getMachineId()));

                    itemProp.setPropClassId(goodsProp.getClass_id());
                    itemProp.setPropClassName(goodsProp.getClass_name());
                    itemProp.setPropId(goodsProp.getId() == null ? 0L : goodsProp.getId());
                    itemProp.setPropName(goodsProp.getName());//属性名字
                    itemProp.setTypeId(goodsProp.getType_id());
                    itemProp.setTypeName(goodsProp.getType_name());

                    itemProp.setCreateDate(new Date(System.currentTimeMillis()));//创建时间
                    itemProp.setCount(1d);
                    // For weighed items the property quantity is not multiplied by the buy count,
                    // because that count is a weight.
                    if (l_item.getIsWeight() == 0) {
                        itemProp.setItemCount(DoubleUtil.mul(itemProp.getCount(), l_item.getBuyConut()));//属性购买个数
                    } else {
                        itemProp.setItemCount(itemProp.getCount());
                    }

                    // The first-pass price is the property's unit type_value. It is replaced below
                    // when the description carries a count.
                    itemProp.setValue(goodsProp.getType_value());//属性单价
                    itemProp.setItemPrice(goodsProp.getType_value());
                    itemProp.setPropValue(itemProp.getItemPrice());//属性实际总价格

                    props.add(itemProp);
                }
                // Keeps slots index-aligned with ids. When goodsProp is non-null, the last entry
                // of props is the one just added.
                slots.add(goodsProp == null ? null : props.get(props.size() - 1));
            }
            // Each desc at index i is applied to the prop of the id at the same index i. An id not
            // found locally leaves a null slot, and the catch below skips that desc.
            for (int i = 0; i < descs.length; i++) {
                // A description without "×" keeps the first-pass count of 1 and its price. More
                // descriptions than ids also ends in the catch, through an index error.
                String[] prop = descs[i].split("×");
                if (prop.length > 1) {
                    try {
                        slots.get(i).setCount(NumberUtil.parseDouble(prop[1]));
                        if (l_item.getIsWeight() == 0) {
                            slots.get(i).setItemCount(DoubleUtil.mul(slots.get(i).getCount(), l_item.getBuyConut()));//属性购买个数
                        } else {
                            slots.get(i).setItemCount(slots.get(i).getCount());
                        }
                        // The price is worked out again from the new count and the item, and the
                        // property's value is set to match.
                        slots.get(i).setItemPrice(ItemPriceHelper.calcItemPropItemPrice(l_item, slots.get(i)));
                        slots.get(i).setPropValue(slots.get(i).getItemPrice());//属性实际总价格
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            l_item.setItemProps(props);
        }
    }

    /**
     * A non-package line gets an empty detail list and unchanged prices. An ORDINARY package with
     * no server details is filled from the local package goods, with no plus price. Any other
     * package copies each server detail and sums their plus prices.
     */
    private void groupPackageItem(NewOrder.OrdersBean.ItemsBean b_item, Item l_item, int isPackage) {
        List<GroupPackageItem> groupPackageItemList = new ArrayList<>();
        double totalPlusPrice = 0;
        if (ItemHelper.isPackage(isPackage)) {
            if (PackageEnum.ORDINARY.getValue() == isPackage && DataUtil.isEmpty(b_item.getItemDetails())) {
                groupPackageItemList = ObjConvertHelper.findPackageGoods(l_item.getGoodsId());
            } else {
                for (NewOrder.OrdersBean.ItemsBean.ItemDetail itemDetailsBean : b_item.getItemDetails()) {
                    GroupPackageItem groupPackageItem = new GroupPackageItem();
                    groupPackageItem.setBuyConut(itemDetailsBean.getBuyCount());//购买数量
                    groupPackageItem.setBuyPrice(itemDetailsBean.getBuyPrice());//套餐内 每商品实际的单价
                    groupPackageItem.setCategoryId(itemDetailsBean.getCategoryId());//菜品分类Id
                    groupPackageItem.setCategoryName(itemDetailsBean.getCategoryName());//菜品分类名字
                    groupPackageItem.setGoodsGroupId(itemDetailsBean.getGoodsGroupId());//组id
                    groupPackageItem.setGoodsGroupName(itemDetailsBean.getGoodsGroupName());//组名字
                    groupPackageItem.setGoodsId(itemDetailsBean.getGoodsId());//商品Id
                    groupPackageItem.setGoodsImg(itemDetailsBean.getGoodsImg());//商品图片
                    if (!TextUtils.isEmpty(itemDetailsBean.getGuid())) {
                        groupPackageItem.setDetailGuid(itemDetailsBean.getGuid());//商品guid
                    }
                    // This size-promotion lookup, unlike the one in itemValue, is not inside a
                    // try, so a service error propagates to the caller.
                    List<SizePromotion> sizePromotions = IManager.ManagerFactory.getService(SizePromotionBiz.class).findSizePromotionByGoodsId(itemDetailsBean.getGoodsId());
                    if (sizePromotions != null && sizePromotions.size() > 1) {
                        // The size name is shown in brackets only for goods with more than one
                        // size promotion.
                        groupPackageItem.setGoodsName(itemDetailsBean.getGoodsName() + "(" + itemDetailsBean.getSizeType() + ")");//名字
                    } else {
                        groupPackageItem.setGoodsName(itemDetailsBean.getGoodsName());//名字
                    }
                    groupPackageItem.setOrderNum(itemDetailsBean.getOrderNum());//订单号
                    groupPackageItem.setItemId(itemDetailsBean.getItemId());//关联订单主表ID
                    groupPackageItem.setOriginalPrice(itemDetailsBean.getOriginalPrice());//套餐内单个商品的原价
                    groupPackageItem.setPropIds(String.valueOf(itemDetailsBean.getCategoryId()));
                    groupPackageItem.setPropNames(itemDetailsBean.getPropNames());//属性名
                    groupPackageItem.setPropTotalDesc(itemDetailsBean.getPropNames());//属性值
                    groupPackageItem.setPropPrice(itemDetailsBean.getPropPrice());//属性单个价格
                    groupPackageItem.setPropTotalPrice(itemDetailsBean.getPropPrice()); //属性总价格
                    groupPackageItem.setSizeId(itemDetailsBean.getSizeId());//关联规格表ID
                    groupPackageItem.setSizeType(itemDetailsBean.getSizeType());//关联规格类型名字
                    groupPackageItem.setSuitState(itemDetailsBean.getSuitState());//关联商品套餐的ID
                    groupPackageItem.setPlusPrice(itemDetailsBean.getPlusPrice());
                    totalPlusPrice += itemDetailsBean.getPlusPrice();
                    groupPackageItemList.add(groupPackageItem);
                }
            }
        }

        // The summed plus prices are taken out of the line prices. A buy price of 30 with detail
        // plus prices of 2 and 3 becomes 25. With no details, 0 is subtracted.
        l_item.setOriginalPrice(DoubleUtil.sub(l_item.getOriginalPrice(), totalPlusPrice));
        l_item.setBuyPrice(DoubleUtil.sub(l_item.getBuyPrice(), totalPlusPrice));

        // Every converted item receives a detail list, empty for non-package lines.
        l_item.setItemDetails(groupPackageItemList);
    }

    /**
     * Marks the order's table with state 1 and copies in the time, order number, original price
     * and people count. A missing table or one in state 2 is left untouched, and errors are
     * printed and swallowed.
     */
    private void saveToDiningArea(Order order) {
        try {
            DiningArea area = IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(order.getTableUid());
            if (area != null && area.getState() != 2) {
                area.setState(1);
                area.setCreateTime(new Date());
                area.setOrderNums(order.getOrderNum());
                area.setOriginal_price(order.getOriginalPrice());
                area.setPersons(order.getPeopleNumber());
                IManager.ManagerFactory.getService(DiningTableBiz.class).saveTable(area);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends "_" and a three-digit random number. nextInt(900) gives 0–899 and adding 100 makes
     * it 100–999, so "A1" might become "A1_457". Repeated calls can produce the same suffix.
     */
    public static String getRealOrderNum(String orderNum) {
        StringBuffer sb = new StringBuffer();
        sb.append(orderNum);
        sb.append("_");
        sb.append(new Random().nextInt(900) + 100);
        return sb.toString();
    }

    /**
     * Returns true as soon as any non-null item has isAdd 1. A null order or a null item list
     * returns false.
     */
    public static boolean isOrderAdd(Order order) {
        if (order == null || order.getItems() == null)
            return false;
        for (Item item : order.getItems()) {
            if (item != null && item.getIsAdd() == 1)
                return true;
        }

        return false;
    }

    /**
     * An empty string gives null. Full date-time text is tried first, and "HH:mm" is tried only
     * when that parse yields null. If both yield null, null is returned.
     */
    private Date handleDate(String date) {
        if (TextUtils.isEmpty(date)) return null;

        Date dat = DateUtils.strToDate(date, "yyyy-MM-dd HH:mm:ss");
        if (dat == null)
            dat = DateUtils.strToDate(date, "HH:mm");

        return dat;
    }
}
