/*
 * Stand-in for the cloud backend (see Backend): the endpoints of the cloud reports (StatisticsApiService and others).
 * Each report is computed from the paid orders the app uploaded (the bills MoreServiceRoutes keeps per store),
 * paid between the asked startDate and endDate (and, when the report names machines, uploaded by one of them), in the
 * shape the report's bean parses. The takeout report is computed from the platform orders TakeoutRoutes keeps.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Routes.round;
import static backend.Routes.time;

final class ReportRoutes {

    private ReportRoutes() {
    }

    static void add(Routes routes, State state) {
        creditRoutes(routes, state);
        clearingRoutes(routes, state);
        takeoutRoutes(routes, state);
        // takings: turnover (with people and averages), received money by pay mode, cash by pay mode, by order source, promotions
        routes.on(Routes.STATIS + "ajax/cashierStatistics.htm", r -> {
            List<JSONObject> bills = bills(routes, state, r);
            double original = 0;
            double received = 0;
            double discount = 0;
            double rid = 0;
            int discounted = 0;
            int ridded = 0;
            int people = 0;
            Map<String, JSONObject> byPay = new LinkedHashMap<>();
            Map<String, JSONObject> cashByPay = new LinkedHashMap<>(); // the cash pays (pay mode 9), by pay mode
            for (JSONObject bill : bills) {
                JSONObject order = bill.getJSONObject("order_info");
                original += originalOf(order);
                received += order.getDoubleValue("totalPrices");
                discount += order.getDoubleValue("discountAmount");
                rid += order.getDoubleValue("ridPrice");
                discounted += order.getIntValue("isDiscount");
                ridded += order.getIntValue("isRid");
                people += order.getIntValue("peopleNumber");
                for (Object p : pays(bill)) {
                    JSONObject pay = (JSONObject) p;
                    if (pay.getIntValue("pay_model") == 9) {
                        JSONObject cash = cashByPay.computeIfAbsent(pay.getString("pay_name"), name -> new JSONObject(true).fluentPut("descript", name));
                        cash.put("total_count", cash.getIntValue("total_count") + 1);
                        cash.put("total_price", round(cash.getDoubleValue("total_price") + pay.getDoubleValue("total_fee")));
                    }
                    JSONObject row = byPay.computeIfAbsent(pay.getString("pay_name"), name -> {
                        JSONObject created = new JSONObject(true);
                        created.put("descript", name);
                        created.put("payModel", pay.getString("pay_model"));
                        created.put("total_count", 0);
                        created.put("total_price", 0d);
                        return created;
                    });
                    row.put("total_count", row.getIntValue("total_count") + 1);
                    row.put("total_price", round(row.getDoubleValue("total_price") + pay.getDoubleValue("total_fee")));
                    row.put("original_price", row.get("total_price"));
                }
            }
            JSONObject data = new JSONObject(true);
            JSONObject total = new JSONObject(true);
            total.put("original_count", bills.size());
            total.put("original_price", round(original));
            total.put("total_count", bills.size());
            total.put("total_price", round(received));
            data.put("totalOrderStatistic", total);
            JSONObject consumed = new JSONObject(true);
            consumed.put("total_count", bills.size());
            consumed.put("total_price", round(received));
            consumed.put("people_num", people);
            consumed.put("avg_order", bills.isEmpty() ? 0 : round(received / bills.size()));
            consumed.put("avg_people", people == 0 ? 0 : round(received / people));
            data.put("consumOrderStatistic", consumed);
            data.put("cashOrderStatistics", new JSONArray(new ArrayList<>(cashByPay.values())));
            JSONArray list = new JSONArray();
            byPay.values().forEach(row -> {
                row.put("total_count", String.valueOf(row.get("total_count")));
                row.put("total_price", String.valueOf(row.get("total_price")));
                row.put("original_price", String.valueOf(row.get("original_price")));
                list.add(row);
            });
            data.put("orderStatisticsList", list);
            JSONObject sum = new JSONObject(true);
            sum.put("outerSupportName", "合计");
            sum.put("total_count", bills.size());
            sum.put("original_price", round(original));
            sum.put("total_price", round(received));
            JSONArray sources = new JSONArray();
            sources.add(sum);
            data.put("orderOuterSupportStatistics", sources);
            JSONObject promotions = new JSONObject(true);
            promotions.put("discount_amount", round(discount));
            promotions.put("discount_total_count", discounted);
            promotions.put("rid_amount", round(rid));
            promotions.put("rid_total_count", ridded);
            data.put("promotionStatistics", promotions);
            return stat(data);
        });

        // items sold: one row per goods (and size), with its category
        routes.on(Routes.STATIS + "ajax/itemStatisticsController.htm", r -> {
            Map<String, JSONObject> rows = new LinkedHashMap<>();
            double all = 0;
            for (JSONObject item : items(bills(routes, state, r))) {
                String key = item.getString("goodsId") + "/" + item.getString("type");
                JSONObject row = rows.computeIfAbsent(key, k -> {
                    JSONObject created = new JSONObject(true);
                    created.put("goods_id", item.getLongValue("goodsId"));
                    created.put("goods_name", item.getString("goodsName"));
                    created.put("category_id", item.getString("categoryId"));
                    created.put("category_name", item.getString("categoryName"));
                    created.put("size_type", item.getString("type"));
                    created.put("buy_price", String.valueOf(item.getDoubleValue("originalPrice")));
                    created.put("buy_count", "0");
                    created.put("sum_price", 0d);
                    return created;
                });
                row.put("buy_count", String.valueOf(round(Double.parseDouble(row.getString("buy_count")) + count(item))));
                row.put("sum_price", round(row.getDoubleValue("sum_price") + money(item)));
                row.put("original_price", row.get("sum_price"));
                all += money(item);
            }
            JSONArray list = new JSONArray();
            for (JSONObject row : rows.values()) {
                row.put("amountProportion", all == 0 ? "0" : String.valueOf(round(row.getDoubleValue("sum_price") * 100 / all)));
                list.add(row);
            }
            if (r.param("version") != null) { // by order source: the rows under data.detail
                JSONObject detail = new JSONObject(true);
                detail.put("detail", list);
                return Routes.ok(detail);
            }
            return Routes.ok(list);
        });

        // categories: count and money per category
        routes.on(Routes.STATIS + "ajax/rpCategorySalesVolume.htm", r -> {
            Map<String, JSONObject> rows = new LinkedHashMap<>();
            double money = 0;
            for (JSONObject item : items(bills(routes, state, r))) {
                JSONObject row = rows.computeIfAbsent(String.valueOf(item.getString("categoryId")), id -> {
                    JSONObject created = new JSONObject(true);
                    created.put("categoryId", item.getString("categoryId"));
                    created.put("categoryName", item.getString("categoryName"));
                    created.put("buyCount", "0");
                    created.put("buyPrice", "0");
                    return created;
                });
                row.put("buyCount", String.valueOf(round(Double.parseDouble(row.getString("buyCount")) + count(item))));
                row.put("buyPrice", String.valueOf(round(Double.parseDouble(row.getString("buyPrice")) + money(item))));
                money += money(item);
            }
            JSONObject data = new JSONObject(true);
            data.put("datas", new JSONArray(new ArrayList<>(rows.values())));
            JSONObject total = new JSONObject(true);
            total.put("total_money", String.valueOf(round(money)));
            total.put("total_revenue", String.valueOf(round(money)));
            data.put("total", total);
            return stat(data);
        });

        // specifications: per goods and size (the item's spec type), the count sold
        routes.on(Routes.STATIS + "ajax/sizeType.htm", r -> {
            Map<String, JSONObject> rows = new LinkedHashMap<>();
            for (JSONObject item : items(bills(routes, state, r))) {
                JSONObject row = rows.computeIfAbsent(item.getString("goodsName") + "/" + item.getString("type"), k -> {
                    JSONObject created = new JSONObject(true);
                    created.put("goods_name", item.getString("goodsName"));
                    created.put("size_type", item.getString("type"));
                    created.put("buy_count", 0d);
                    return created;
                });
                row.put("buy_count", round(row.getDoubleValue("buy_count") + count(item)));
            }
            JSONObject data = new JSONObject(true);
            data.put("data", new JSONArray(new ArrayList<>(rows.values())));
            return stat(data);
        });

        // properties: per property of the sold goods, the goods count carrying it and its money
        routes.on(Routes.STATIS + "ajax/rpPropSalesVolume.htm", r -> {
            Map<String, JSONObject> rows = new LinkedHashMap<>();
            for (JSONObject item : items(bills(routes, state, r))) {
                for (Object o : item.getJSONArray("itemProps") == null ? new JSONArray() : item.getJSONArray("itemProps")) {
                    JSONObject prop = (JSONObject) o;
                    JSONObject row = rows.computeIfAbsent(prop.getString("propName"), name -> {
                        JSONObject created = new JSONObject(true);
                        created.put("prop_name", name);
                        created.put("type_id", "1");
                        created.put("sum_item", "0");
                        created.put("sprice1", "0");
                        return created;
                    });
                    row.put("sum_item", String.valueOf(round(Double.parseDouble(row.getString("sum_item")) + count(item))));
                    row.put("sprice1", String.valueOf(round(Double.parseDouble(row.getString("sprice1")) + prop.getDoubleValue("propValue") * count(item))));
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("datas", new JSONArray(new ArrayList<>(rows.values())));
            return stat(data);
        });

        // time slots: per hour of payment, the goods count, money, orders and money per order
        routes.on(Routes.STATIS + "ajax/timeslotSales.htm", r -> {
            Map<Integer, double[]> slots = new java.util.TreeMap<>();
            double revenue = 0;
            for (JSONObject bill : bills(routes, state, r)) {
                JSONObject order = bill.getJSONObject("order_info");
                int hour = Integer.parseInt(new SimpleDateFormat("H").format(new Date(order.getLongValue("payTime"))));
                double[] slot = slots.computeIfAbsent(hour, h -> new double[3]);
                for (Object item : order.getJSONArray("items") == null ? new JSONArray() : order.getJSONArray("items")) {
                    slot[0] += count((JSONObject) item);
                }
                slot[1] += order.getDoubleValue("totalPrices");
                slot[2]++;
                revenue += order.getDoubleValue("totalPrices");
            }
            JSONArray datas = new JSONArray();
            slots.forEach((hour, slot) -> {
                JSONArray row = new JSONArray();
                row.add(String.format("%02d:00-%02d:00", hour, hour + 1));
                row.add(String.valueOf(round(slot[0])));
                row.add(String.valueOf(round(slot[1])));
                row.add(String.valueOf((int) slot[2]));
                row.add(String.valueOf(round(slot[1] / slot[2])));
                datas.add(row);
            });
            JSONObject data = new JSONObject(true);
            data.put("datas", datas);
            JSONObject total = new JSONObject(true);
            total.put("total_money", String.valueOf(round(revenue)));
            total.put("total_revenue", String.valueOf(round(revenue)));
            data.put("total", total);
            return stat(data);
        });
    }

    /** The bills paid on a credit account (on account), with the account's company from the store's credit accounts. */
    private static void creditRoutes(Routes routes, State state) {
        routes.on(Routes.STATIS + "ajax/stayAccountController.htm", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject bill : bills(routes, state, r)) {
                JSONObject order = bill.getJSONObject("order_info");
                String account = order.getString("on_account_target_uuid");
                if (account == null || account.isEmpty()) {
                    continue;
                }
                JSONObject credit = new JSONObject(true);
                credit.put("order_num", order.getString("orderNum"));
                credit.put("create_time", order.getLongValue("payTime"));
                credit.put("table_num", order.getString("tableNum"));
                credit.put("total", order.getDoubleValue("totalPrices"));
                credit.put("total_pay", order.getDoubleValue("totalPay"));
                JSONObject company = null;
                for (Object o : routes.list(r, "creditAccounts")) {
                    if (account.equals(((JSONObject) o).getString("uuid"))) {
                        company = (JSONObject) o;
                    }
                }
                credit.put("company_name", company == null ? account : company.getString("company_name"));
                credit.put("square_account_state", "0");
                JSONArray items = new JSONArray();
                for (Object o : order.getJSONArray("items") == null ? new JSONArray() : order.getJSONArray("items")) {
                    JSONObject item = new JSONObject(true);
                    item.put("goods_name", ((JSONObject) o).getString("goodsName"));
                    item.put("buy_count", count((JSONObject) o));
                    item.put("total_prices", round(money((JSONObject) o)));
                    items.add(item);
                }
                credit.put("items", items);
                list.add(credit);
            }
            return stat(list);
        });
    }

    /** The credit clearings the back office made (store list creditClearings: batch_num, pay_model, order_nums), in the asked range and pay mode, each with its uploaded bills. */
    private static void clearingRoutes(Routes routes, State state) {
        routes.on(Routes.STATIS + "ajax/squareAccountController.htm", r -> {
            Map<String, JSONObject> byNum = new LinkedHashMap<>();
            for (JSONObject bill : bills(routes, state, r, Long.MIN_VALUE, Long.MAX_VALUE)) {
                byNum.put(bill.getJSONObject("order_info").getString("orderNum"), bill.getJSONObject("order_info"));
            }
            JSONArray list = new JSONArray();
            for (Object o : routes.list(r, "creditClearings")) {
                JSONObject clearing = (JSONObject) o;
                long time = clearing.getLongValue("square_account_time");
                if (time < time(r.param("startDate"), Long.MIN_VALUE) || time > time(r.param("endDate"), Long.MAX_VALUE)
                        || r.param("payType") != null && !r.param("payType").equals(clearing.getString("pay_model"))) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("batch_num", clearing.getString("batch_num"));
                row.put("pay_model", clearing.getIntValue("pay_model"));
                row.put("square_account_time", time);
                JSONArray orders = new JSONArray();
                double total = 0;
                for (Object num : clearing.getJSONArray("order_nums")) {
                    JSONObject order = byNum.get(String.valueOf(num));
                    if (order != null) {
                        JSONObject cleared = new JSONObject(true);
                        cleared.put("order_num", order.getString("orderNum"));
                        orders.add(cleared);
                        total += order.getDoubleValue("totalPrices");
                    }
                }
                row.put("orders", orders);
                row.put("square_total_pay", round(total));
                list.add(row);
            }
            return stat(list);
        });
    }

    /**
     * The takeout report: per platform (Meituan 21, Eleme 31) the orders the shop took (Meituan: accepted, delivered or
     * with a refund asked, i.e. orderStatus 1, 4 or 5; Eleme: accepted, orderStatus "2") paid (Meituan payTime, Eleme
     * createdAt) between the asked startTime and endTime. The expected income is the order's price less the
     * platform's fee (Eleme hands it on as income). Platform orders name no machine, so a machine filter does not apply.
     */
    private static void takeoutRoutes(Routes routes, State state) {
        routes.on(Routes.STATIS + "ajax/waimaiStatistics.htm", r -> {
            String storeId = routes.storeId(r);
            long from = time(r.param("startTime"), Long.MIN_VALUE);
            long to = time(r.param("endTime"), Long.MAX_VALUE);
            // sums: count, original, discount, delivery, package, platform subsidy, shop subsidy, fee, paid, price, income
            double[] meituan = new double[11];
            for (Object o : storeId == null ? new JSONArray() : state.storeList(storeId, "meituanOrders")) {
                JSONObject order = (JSONObject) o;
                int status = order.getIntValue("orderStatus");
                if ((status == 1 || status == 4 || status == 5) && order.getLongValue("payTime") >= from && order.getLongValue("payTime") <= to) {
                    double box = 0;
                    for (Object item : order.getJSONArray("items") == null ? new JSONArray() : order.getJSONArray("items")) {
                        box += ((JSONObject) item).getDoubleValue("boxPrice") * ((JSONObject) item).getDoubleValue("boxCount");
                    }
                    add(meituan, order.getDoubleValue("originalPrice"), order.getDoubleValue("promotionPrice"),
                            order.getDoubleValue("deliveryPay"), box, order.getDoubleValue("payPlatformPromotionFee"),
                            order.getDoubleValue("thirdPromotionFee"), order.getDoubleValue("poundageFee"), order.getDoubleValue("totalPay"),
                            order.getDoubleValue("totalPrices"), order.getDoubleValue("totalPrices") - order.getDoubleValue("poundageFee"));
                }
            }
            double[] eleme = new double[11];
            for (Object o : storeId == null ? new JSONArray() : state.storeList(storeId, "elemeOrders")) {
                JSONObject order = (JSONObject) o;
                if ("2".equals(order.getString("orderStatus")) && order.getLongValue("createdAt") >= from && order.getLongValue("createdAt") <= to) {
                    add(eleme, order.getDoubleValue("originalPrice"), Math.abs(order.getDoubleValue("activityTotal")),
                            order.getDoubleValue("deliverFee"), order.getDoubleValue("packageFee"), 0, 0,
                            Math.abs(order.getDoubleValue("serviceFee")), order.getDoubleValue("totalPrice"),
                            order.getDoubleValue("totalPrice"), order.getDoubleValue("income"));
                }
            }
            JSONArray datas = new JSONArray();
            if (meituan[0] > 0) {
                datas.add(takeoutRow("21", "美团外卖", meituan));
            }
            if (eleme[0] > 0) {
                datas.add(takeoutRow("31", "饿了么外卖", eleme));
            }
            JSONObject data = new JSONObject(true);
            data.put("datas", datas);
            return stat(data);
        });
    }

    private static void add(double[] sums, double... values) {
        sums[0]++;
        for (int i = 0; i < values.length; i++) {
            sums[i + 1] += values[i];
        }
    }

    /** One platform's row in the app's TakeOutWay.DatasBean shape (all figures as text). */
    private static JSONObject takeoutRow(String id, String name, double[] sums) {
        JSONObject row = new JSONObject(true);
        row.put("outer_support_id", id);
        row.put("outer_support_name", name);
        row.put("orderAmount", String.valueOf((int) sums[0]));
        String[] keys = {"original_price", "discount_price", "delivery_pay", "package_fee", "payPlatform_promotion_fee",
                "third_promotion_fee", "poundage_fee", "total_pay", "total_price", "mayIncome"};
        for (int i = 0; i < keys.length; i++) {
            row.put(keys[i], money2(sums[i + 1]));
        }
        row.put("perOrderPrice", money2(sums[1] / sums[0]));
        row.put("perMayIncome", money2(sums[10] / sums[0]));
        return row;
    }

    private static String money2(double value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The statistics server's reply: code 200 for success. */
    private static JSONObject stat(Object data) {
        JSONObject out = new JSONObject(true);
        out.put("code", 200);
        out.put("msg", "Success");
        out.put("success", true);
        out.put("data", data);
        return out;
    }

    /** The uploaded bills (order_num, order_info, order_pays) of the asked store paid in the asked range. */
    private static List<JSONObject> bills(Routes routes, State state, Backend.Request r) {
        return bills(routes, state, r, time(r.param("startDate"), Long.MIN_VALUE), time(r.param("endDate"), Long.MAX_VALUE));
    }

    private static List<JSONObject> bills(Routes routes, State state, Backend.Request r, long from, long to) {
        List<JSONObject> found = new ArrayList<>();
        String storeId = routes.storeId(r);
        if (storeId == null) {
            return found;
        }
        String machines = r.param("machineId");
        for (Object o : state.storeList(storeId, "orders")) {
            JSONObject bill = ((JSONObject) o).getJSONObject("order");
            JSONObject order = bill == null ? null : bill.getJSONObject("order_info");
            boolean machine = machines == null || machines.isEmpty()
                    || java.util.Arrays.asList(machines.split(",")).contains(((JSONObject) o).getString("machine_id"));
            if (machine && order != null && order.getLongValue("payTime") >= from && order.getLongValue("payTime") <= to) {
                found.add(bill);
            }
        }
        return found;
    }

    private static JSONArray pays(JSONObject bill) {
        return bill.getJSONArray("order_pays") == null ? new JSONArray() : bill.getJSONArray("order_pays");
    }

    /** The sold (not returned) goods lines of the bills. */
    private static List<JSONObject> items(List<JSONObject> bills) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject bill : bills) {
            JSONArray items = bill.getJSONObject("order_info").getJSONArray("items");
            for (Object o : items == null ? new JSONArray() : items) {
                if (((JSONObject) o).getIntValue("isBack") == 0) {
                    found.add((JSONObject) o);
                }
            }
        }
        return found;
    }

    private static double count(JSONObject item) {
        return item.getDoubleValue("buyConut");
    }

    private static double money(JSONObject item) {
        return item.getDoubleValue("originalPrice") * count(item);
    }

    private static double originalOf(JSONObject order) {
        double sum = 0;
        for (Object o : order.getJSONArray("items") == null ? new JSONArray() : order.getJSONArray("items")) {
            sum += ((JSONObject) o).getIntValue("isBack") == 0 ? money((JSONObject) o) : 0;
        }
        return sum;
    }

}
