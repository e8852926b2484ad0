/*
 * Stand-in for the cloud backend (see Backend): platform vouchers verified at the till (Koubei vouchers, Meituan
 * group-buy coupons) and the cloud reports over those verifications.
 * Store lists used:
 *   koubeiVouchers        vouchers customers bought on Koubei (the platform's side): the app's KoubeiVoucherEty shape
 *                         plus ticketCode; availableQuantity goes down as the app verifies them
 *                         (UploadApiService.verifyTicket_query / verifyTicket_verify)
 *   koubeiVerifications   what the app verified, one record per verify in the app's KoubeiVoucherVerifyEty shape
 *                         (amounts for the quantity verified, createTime/cancelTime in ms, status "1" verified); the
 *                         Koubei verification records (jyfGoodsCancel) list those verified between startDate and endDate
 *   meituanCoupons        group-buy coupons customers bought on Meituan (the platform's side): the app's MeiTuanGroup
 *                         shape (couponCode, dealTitle, dealValue, count usable, dealType, dealBeginTime); count goes
 *                         down as the app consumes them (TakeoutApi.queryCipCaterCouponById / caterCouponConsume)
 *   meituanConsumptions   what the app consumed, one record per coupon {couponCode, dealTitle, dealValue, orderNum,
 *                         payOrderNum, time}; the coupon statistics (queryCouponConsumeCodes) count them per deal over
 *                         the days bDate to eDate
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import static backend.Routes.round;
import static backend.Routes.time;

final class VerifyReportRoutes {

    private VerifyReportRoutes() {
    }

    static void add(Routes routes, State state) {
        koubei(routes, state);
        meituan(routes, state);
    }

    /* ----------------------------------------------------------------------------------------- */
    /* Koubei vouchers: code/subMsg answers with the voucher's fields at the top level            */
    /* ----------------------------------------------------------------------------------------- */

    private static void koubei(Routes routes, State state) {
        routes.on(Routes.UPLOAD + "ajax/verifyTicket_query.htm", r -> {
            JSONObject voucher = voucher(routes, r);
            if (voucher == null || voucher.getIntValue("availableQuantity") <= 0) {
                return refusal(voucher == null ? "no such voucher" : "voucher used up");
            }
            JSONObject out = Routes.ok(null);
            out.putAll(voucher);
            return out;
        });
        routes.on(Routes.UPLOAD + "ajax/verifyTicket_verify.htm", r -> {
            JSONObject voucher = voucher(routes, r);
            int quantity = r.param("available_quantity") == null ? 1 : Integer.parseInt(r.param("available_quantity"));
            if (voucher == null || quantity > voucher.getIntValue("availableQuantity")) {
                return refusal(voucher == null ? "no such voucher" : "not so many uses left");
            }
            voucher.put("availableQuantity", voucher.getIntValue("availableQuantity") - quantity);
            long now = System.currentTimeMillis();
            JSONObject record = new JSONObject(true);
            record.put("orderNo", "KB" + state.nextId());
            record.put("ticketCode", voucher.getString("ticketCode"));
            record.put("subject", voucher.getString("itemName"));
            record.put("status", "1");
            record.put("quantity", quantity);
            record.put("originalPrice", round(voucher.getDoubleValue("originalPrice") * quantity));
            record.put("nowPrice", round(voucher.getDoubleValue("currentPrice") * quantity));
            record.put("buyerPayAmount", record.get("nowPrice"));
            record.put("discountAmount", round(record.getDoubleValue("originalPrice") - record.getDoubleValue("nowPrice")));
            record.put("amount", round(voucher.getDoubleValue("costPrice") * quantity));
            record.put("koubeiAmount", round(record.getDoubleValue("amount") - record.getDoubleValue("buyerPayAmount")));
            record.put("createTime", now);
            record.put("cancelTime", now);
            record.put("cancelShop", Routes.displayName(routes.store(r)));
            state.storeList(routes.storeId(r), "koubeiVerifications").add(record);
            // the verify answer: the voucher as verified (its prices for the quantity verified)
            JSONObject out = Routes.ok(null);
            out.putAll(voucher);
            out.put("originalPrice", record.get("originalPrice"));
            out.put("currentPrice", record.get("nowPrice"));
            out.put("costPrice", record.get("amount"));
            return out;
        });
        routes.on(Routes.SYNC + "verification/jyfGoodsCancel.htm", r -> {
            String store = routes.storeId(r);
            long from = time(r.param("startDate"), "yyyy-MM-dd HH:mm:ss", Long.MIN_VALUE);
            long to = time(r.param("endDate"), "yyyy-MM-dd HH:mm:ss", Long.MAX_VALUE);
            JSONArray found = new JSONArray();
            for (Object o : store == null ? new JSONArray() : state.storeList(store, "koubeiVerifications")) {
                JSONObject record = (JSONObject) o;
                long at = record.getLongValue("cancelTime");
                if (at >= from && at <= to && (r.param("status") == null || r.param("status").equals(record.getString("status")))) {
                    found.add(record);
                }
            }
            return Routes.ok(found);
        });
        // the details ask by Koubei's order number and ticket code only (no store)
        routes.on(Routes.SYNC + "verification/getJyfGoodsCancelDetails.htm", r -> {
            for (String store : state.map("stores").keySet()) {
                for (Object o : state.storeList(store, "koubeiVerifications")) {
                    JSONObject record = (JSONObject) o;
                    if (record.getString("orderNo").equals(r.param("orderId"))
                            && record.getString("ticketCode").equals(r.param("voucherId"))) {
                        return Routes.ok(record);
                    }
                }
            }
            return refusal("no such verification");
        });
    }

    /** The store's Koubei voucher named by ticket_code, or null. */
    private static JSONObject voucher(Routes routes, Backend.Request r) {
        return Routes.findBy(routes.list(r, "koubeiVouchers"), "ticketCode", r.param("ticket_code"));
    }

    /* ----------------------------------------------------------------------------------------- */
    /* Meituan group-buy coupons (TakeoutApi): TakeoutBaseBean answers                            */
    /* ----------------------------------------------------------------------------------------- */

    private static void meituan(Routes routes, State state) {
        String host = TakeoutRoutes.WAIMAI + "meituanTuangou/";
        // the store's group-buy deals with their goods (QueryDealMenuGoodsListBean): the stand-in holds none
        routes.on(host + "queryDealMenuGoodsList.htm", r -> Routes.ok(new JSONArray()));
        routes.on(host + "queryCipCaterCouponById.htm", r -> {
            JSONObject coupon = coupon(routes, r);
            if (coupon == null || coupon.getIntValue("count") <= 0) {
                return refusal(coupon == null ? "no such coupon" : "coupon used up");
            }
            return Routes.ok(coupon);
        });
        routes.on(host + "caterCouponConsume.htm", r -> {
            JSONObject coupon = coupon(routes, r);
            int count = r.param("count") == null ? 0 : Integer.parseInt(r.param("count"));
            if (coupon == null || count < 1 || count > coupon.getIntValue("count")) {
                return refusal(coupon == null ? "no such coupon" : "not so many coupons left");
            }
            coupon.put("count", coupon.getIntValue("count") - count);
            JSONArray consumed = new JSONArray();
            for (int i = 0; i < count; i++) {
                JSONObject record = new JSONObject(true);
                record.put("couponCode", coupon.getString("couponCode"));
                record.put("dealTitle", coupon.getString("dealTitle"));
                record.put("dealValue", coupon.getDoubleValue("dealValue"));
                record.put("orderNum", r.param("orderNum"));
                record.put("payOrderNum", r.param("payOrderNum"));
                record.put("time", System.currentTimeMillis());
                state.storeList(routes.storeId(r), "meituanConsumptions").add(record);
                JSONObject answer = new JSONObject(true);
                answer.put("couponCode", coupon.getString("couponCode"));
                answer.put("dealTitle", coupon.getString("dealTitle"));
                answer.put("operationType", 1); // consumed
                answer.put("orderNum", r.param("orderNum"));
                answer.put("originalPrice", coupon.getDoubleValue("dealValue"));
                answer.put("totalFee", coupon.getIntValue("dealValue"));
                answer.put("totalPrices", coupon.getDoubleValue("dealValue"));
                answer.put("totalPay", coupon.getDoubleValue("dealValue"));
                consumed.add(answer);
            }
            JSONObject data = new JSONObject(true);
            data.put("orderNum", r.param("orderNum"));
            data.put("coupons", consumed);
            return Routes.ok(data);
        });
        routes.on(host + "queryCouponConsumeCodes.htm", r -> {
            String store = routes.storeId(r);
            if (store == null) {
                return refusal("no such store");
            }
            long from = time(r.param("bDate"), "yyyy-MM-dd", Long.MIN_VALUE);
            long to = time(r.param("eDate"), "yyyy-MM-dd", Long.MAX_VALUE - 86400000L) + 86400000L;
            Map<String, JSONObject> deals = new LinkedHashMap<>(); // by deal title and value
            double count = 0;
            double money = 0;
            for (Object o : state.storeList(store, "meituanConsumptions")) {
                JSONObject record = (JSONObject) o;
                if (record.getLongValue("time") >= from && record.getLongValue("time") < to) {
                    JSONObject deal = deals.computeIfAbsent(record.getString("dealTitle") + "/" + record.getDoubleValue("dealValue"), k -> {
                        JSONObject created = new JSONObject(true);
                        created.put("deal_title", record.getString("dealTitle"));
                        created.put("buyPrice", plain(record.getDoubleValue("dealValue")));
                        return created;
                    });
                    deal.put("n", deal.getIntValue("n") + 1);
                    deal.put("money", deal.getDoubleValue("money") + record.getDoubleValue("dealValue"));
                    count++;
                    money += record.getDoubleValue("dealValue");
                }
            }
            JSONArray rows = new JSONArray();
            for (JSONObject deal : deals.values()) {
                int n = (Integer) deal.remove("n");
                double dealMoney = (Double) deal.remove("money");
                deal.put("count", String.valueOf(n));
                deal.put("numZb", plain(n * 100 / count) + "%");
                deal.put("moneyZb", plain(money == 0 ? 0 : dealMoney * 100 / money) + "%");
                rows.add(deal);
            }
            return Routes.ok(rows);
        });
    }

    /** The store's Meituan coupon named by couponCode, or null. */
    private static JSONObject coupon(Routes routes, Backend.Request r) {
        return Routes.findBy(routes.list(r, "meituanCoupons"), "couponCode", r.param("couponCode"));
    }

    /** A refusal whose reason the app shows: the Koubei dialogs read subMsg, the takeout beans msg. */
    private static JSONObject refusal(String reason) {
        JSONObject out = Routes.fail("REFUSED", reason);
        out.put("subMsg", reason);
        out.put("msg", reason);
        return out;
    }

    /** The value with at most two decimals and no trailing zeros, e.g. 66.67, 50. */
    private static String plain(double value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
