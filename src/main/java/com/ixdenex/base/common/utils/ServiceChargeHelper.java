/*
 * Computes a table's service charge from its TableServiceChargeEty rule and writes it back into an
 * order. calculateCharge picks fixed, percentage or hourly pricing by rule type. The order-level
 * calculateHourCharge finds the order's service-charge item and reloads the table's rule; for
 * hourly rules only, it reprices that item and shifts the order totals by the difference.
 */
package com.ixdenex.base.common.utils;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.TableServiceChargeBiz;
import com.ixdenex.kotlin.utils.order.ItemHelper;

import calsavel.bean.DiningArea;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.TableServiceChargeEty;

import java.util.Date;

public class ServiceChargeHelper {
    /**
     * Grace period subtracted from the billed span before hours are counted.
     */
    public static final int MIN_MINUTE = 14;//14分钟不收费

    /**
     * A null rule yields 0. Type 2 scales cost, type 3 uses the table's open time and ignores
     * cost, and every other type returns the rule value as a flat amount.
     */
    public static double calculateCharge(DiningArea table, double cost, TableServiceChargeEty model) {
        if (model == null) return 0;
        return switch (model.getType()) {
            case 2 ->
                    calculatePercentageCharge(cost, model);
            case 3 ->
                    calculateHourCharge(table, model);
            default -> calculateFixedCharge(model);
        };
    }

    private static double calculateFixedCharge(TableServiceChargeEty model) {
        return NumberUtil.parseDouble(model.getValue());
    }

    private static double calculatePercentageCharge(double cost, TableServiceChargeEty model) {
        if (cost == 0) return cost;
        // The value is a percent: cost 200 with value "10" gives 200 × 0.1 = 20.
        return DoubleUtil.mul(cost, DoubleUtil.div(NumberUtil.parseDouble(model.getValue()), 100.0));
    }

    @SuppressWarnings("all")
    private static double calculateHourCharge(DiningArea table, TableServiceChargeEty model) {
        if (table == null) return 0;
        String date = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
        long start = table.getCreateTime().getTime();
        long serviceChargeStart = DateUtils.strToDate(date + " " + model.getStart_time() + ":00", "yyyy-MM-dd HH:mm:ss").getTime();
        // Clamp the span to today's window: start moves up to start_time and end moves down to
        // end_time, each only when it falls on the same day as that bound.
        start = DateUtils.isSameDay(new Date(start), new Date(serviceChargeStart)) && serviceChargeStart > start ? serviceChargeStart : start;
        long end = System.currentTimeMillis();
        long serviceChargeEnd = DateUtils.strToDate(date + " " + model.getEnd_time() + ":00", "yyyy-MM-dd HH:mm:ss").getTime();
        end = DateUtils.isSameDay(new Date(end), new Date(serviceChargeEnd)) && end > serviceChargeEnd ? serviceChargeEnd : end;
        int minute_count = DateUtils.getMinuteByDate(end, start) - MIN_MINUTE;
        int hour_count = 0;

        if (minute_count <= 0) return 0;

        // Whole hours, rounded down, with a minimum of one: 200 minutes leaves 186 after the grace
        // period and bills 3 hours, while 75 leaves 61 and 20 leaves 6, both billed as 1 hour.
        hour_count = minute_count / 60;
        if (hour_count == 0) hour_count = 1;
        // The result is then raised to min_price when it falls below it.
        double price = DoubleUtil.mul(hour_count, NumberUtil.parseDouble(model.getValue()));
        //小于最小消费额
        return price < NumberUtil.parseDouble(model.getMin_price()) ? NumberUtil.parseDouble(model.getMin_price()) : price;
    }

    public static void calculateHourCharge(Order order, DiningArea table) {
        Item item = null;
        if (order != null && !DataUtil.isEmpty(order.getItems())) {
            // There is no break, so the last service-charge item in the list is the one repriced.
            for (Item i : order.getItems()) {
                if (ItemHelper.isServiceCharge(i)) {
                    item = i;
                }
            }
        }

        if (item != null) {
            TableServiceChargeBiz serviceChargeBiz = IManager.ManagerFactory.getService(TableServiceChargeBiz.class);
            TableServiceChargeEty serviceChargeEty = serviceChargeBiz.queryTableServiceChargeByTableId(order.getTableUid());
            if (serviceChargeEty != null && serviceChargeEty.getType() == 3) {
                double originalPrice = order.getOriginalPrice();
                double originalTotalPrice = order.getOriginalTotalPrice();

                // Take the item's old price out of both totals so the new price replaces it
                // instead of stacking on it.
                originalPrice = DoubleUtil.sub(originalPrice, item.getBuyPrice());
                originalTotalPrice = DoubleUtil.sub(originalTotalPrice, item.getBuyPrice());

                // Cost does not matter for type 3, so 0 is passed; a null table yields a charge of
                // 0.
                double price = calculateCharge(table, 0, serviceChargeEty);
                item.setOriginalPrice(price);
                item.setBuyPrice(price);

                order.setOriginalPrice(originalPrice + item.getBuyPrice());
                order.setOriginalTotalPrice(originalTotalPrice + item.getBuyPrice());
            }
        }
    }
}
