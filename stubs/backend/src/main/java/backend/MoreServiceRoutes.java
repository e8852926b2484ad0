/*
 * Stand-in for the cloud backend (see Backend): the endpoints of the More tab, self checkout, token/config, background services and push.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class MoreServiceRoutes {

    static final String UPLOAD_BILL = "upload.bill.backend.example/";

    private MoreServiceRoutes() {
    }

    static void add(Routes routes, State state) {
        tokenRoutes(routes, state);
        barStockRoutes(routes, state);
        // the SMS balance (More tab, service market): the messages of the store's bought packages ("smsPackages": msgCount)
        routes.on("openapi.backend.example/ApiService/ajax/checkMsgCount.htm", r -> {
            String storeId = routes.storeId(r);
            if (storeId == null) {
                return Routes.fail("NO_STORE", "no such store");
            }
            int count = 0;
            for (Object o : state.storeList(storeId, "smsPackages")) {
                count += ((JSONObject) o).getIntValue("msgCount");
            }
            JSONObject data = new JSONObject(true);
            data.put("msgCount", count);
            return Routes.ok(data);
        });
        // the AI self-checkout's past orders (AiHistoryOrder): the stand-in holds none
        routes.on("scan.order.backend.example/ApiService/selfCheckout/order/getOrderHostory.htm", r -> {
            JSONObject out = new JSONObject(true);
            out.put("success", routes.storeId(r) != null);
            out.put("msg", routes.storeId(r) != null ? "" : "no such store");
            out.put("orders", new JSONArray());
            return out;
        });
        // the food-safety cards: each employee's last card (temperature, clock-in time) per store
        routes.on(Routes.UPLOAD + "ajax/uploadEmployeeHealthyCard.htm", r -> {
            JSONObject sent = JSONObject.parseObject(r.param("json") == null ? "{}" : r.param("json"));
            JSONObject store = state.find("accounts", "id", sent.getString("store_id"));
            if (store == null) {
                return Routes.fail("NO_STORE", "no such store");
            }
            JSONArray cards = state.storeList(store.getString("id"), "healthCards");
            for (Object o : sent.getJSONArray("employee_healthy_card_info")) {
                JSONObject card = (JSONObject) o;
                cards.removeIf(c -> String.valueOf(card.get("employee_id")).equals(String.valueOf(((JSONObject) c).get("employee_id"))));
                cards.add(card);
            }
            return Routes.ok(null);
        });
        // the background loop's order upload: kept per store, replaced by order number
        routes.on(UPLOAD_BILL + "ajax/billUpdateNormal.htm", r -> {
            String storeId = routes.storeId(r);
            if (storeId == null) {
                return Routes.fail("NO_STORE", "no such store");
            }
            JSONObject sent = Routes.json(r);
            JSONArray orders = state.storeList(storeId, "orders");
            orders.removeIf(o -> String.valueOf(sent.getString("orderNum")).equals(((JSONObject) o).getString("orderNum")));
            orders.add(sent);
            JSONObject data = new JSONObject(true);
            data.put("state", "1");
            return Routes.ok(data);
        });

        // shift handovers: kept per store as the app sends them, listed back by cashier and start time
        routes.on(Routes.UPLOAD + "ajax/saveChangeShifts.htm", r -> {
            String storeId = routes.storeId(r);
            if (storeId == null) {
                return Routes.fail("NO_STORE", "no such store");
            }
            state.storeList(storeId, "shifts").add(Routes.json(r));
            return Routes.ok(null);
        });
        routes.on(Routes.UPLOAD + "ajax/findChangeShifts.htm", r -> {
            String storeId = routes.storeId(r);
            JSONArray found = new JSONArray();
            long from = parseLong(r.param("start_time"), Long.MIN_VALUE);
            long to = parseLong(r.param("end_time"), Long.MAX_VALUE);
            for (Object o : storeId == null ? new JSONArray() : state.storeList(storeId, "shifts")) {
                JSONObject shift = (JSONObject) o;
                long start = parseLong(shift.getString("start_time"), 0);
                if ((r.param("job_num") == null || r.param("job_num").equals(shift.getString("job_num"))) && start >= from && start <= to) {
                    found.add(shift);
                }
            }
            return Routes.ok(found);
        });

        // the device heartbeat: the last beat of each machine
        routes.on(Routes.UPLOAD + "ajax/koubeiMerchantDeviceHeartbeatUpload.htm", r -> {
            String storeId = routes.storeId(r);
            if (storeId == null || r.param("beat") == null) {
                return Routes.fail("NO_STORE", "store and beat are required");
            }
            JSONArray beats = state.storeList(storeId, "heartbeats");
            beats.removeIf(o -> String.valueOf(r.param("machineId")).equals(((JSONObject) o).getString("machineId")));
            JSONObject beat = JSONObject.parseObject(r.param("beat"));
            beat.put("machineId", r.param("machineId"));
            beats.add(beat);
            return Routes.ok(null);
        });
    }

    /**
     * The user system's token service (the app's TOKEN base URL, set to the user system's cloud host
     * gnway.backend.example/v2/user-system/): tokens kept in the state list "tokens" (username,
     * accessToken, refreshToken); a refresh replaces both; the user info answers the access token's user.
     * Answers in the app's CommonResult shape (code 200 is success).
     */
    private static void tokenRoutes(Routes routes, State state) {
        String userSystem = Routes.GNWAY + "v2/user-system/";
        routes.on(userSystem + "login/refreshToken", r -> {
            JSONObject token = state.find("tokens", "refreshToken", String.valueOf(Routes.json(r).getString("refreshToken")));
            if (token == null) {
                return result(401, "refresh token unknown", null);
            }
            token.put("accessToken", "a" + state.nextId());
            token.put("refreshToken", "r" + state.nextId());
            JSONObject data = new JSONObject(true);
            data.put("accessToken", token.getString("accessToken"));
            data.put("refreshToken", token.getString("refreshToken"));
            return result(200, "ok", data);
        });
        routes.on(userSystem + "sysuser/userInfo", r -> {
            JSONObject token = state.find("tokens", "accessToken", String.valueOf(r.headers.get("authorization")));
            return token == null ? result(401, "token expired", null) : result(200, "ok", token.getString("username"));
        });
    }

    /**
     * The bar stock (stock in, stock check, real-time stock). Per store: "barCounters" (the app's BarCounter),
     * "barGoods" (barCode, id, goodsId, name: the goods kept at a bar) and "barDocs" (what the app saves:
     * barCode, docType 1 stock in / 2 check, date, goodsId, num). A bar's stock walks its documents in order:
     * a stock in adds, a check sets the counted number. (Sales do not reach the stand-in's bar stock.)
     */
    private static void barStockRoutes(Routes routes, State state) {
        routes.on(Routes.SYNC + "invoicing/getBarCounter.htm", r -> {
            String storeId = routes.storeId(r);
            if (storeId == null) {
                return Routes.fail("NO_STORE", "no such store");
            }
            JSONObject data = new JSONObject(true);
            data.put("barCounter", state.storeList(storeId, "barCounters"));
            return Routes.ok(data);
        });
        // a bar's document of one type and day: each of its goods with its stock and what that day entered
        routes.on(Routes.SYNC + "invoicing/getInvoicingData.htm", r -> {
            String storeId = routes.storeId(r);
            if (storeId == null || r.param("barCode") == null) {
                return Routes.fail("MISSING_PARAM", "store and bar are required");
            }
            JSONObject data = new JSONObject(true);
            data.put("goodsList", barGoods(state, storeId, r.param("barCode"), r.param("queryDate"), r.param("docType")));
            return Routes.ok(data);
        });
        routes.on(Routes.UPLOAD + "invoicing/saveInvoicingData.htm", r -> {
            String storeId = routes.storeId(r);
            String barCode = r.param("barCode");
            if (storeId == null || barCode == null) {
                return Routes.fail("MISSING_PARAM", "store and bar are required");
            }
            String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
            for (Object o : Routes.parseArray(r.param("goodsList"))) {
                JSONObject doc = new JSONObject(true);
                doc.put("barCode", barCode);
                doc.put("docType", r.param("docType"));
                doc.put("date", today);
                doc.put("goodsId", ((JSONObject) o).getString("goodsId"));
                doc.put("num", ((JSONObject) o).getString("num"));
                doc.put("operatorNum", r.param("operatorNum"));
                state.storeList(storeId, "barDocs").add(doc);
            }
            JSONObject data = new JSONObject(true);
            data.put("goodsList", barGoods(state, storeId, barCode, null, null)); // the stock after it (a check takes it over)
            return Routes.ok(data);
        });
        // real-time stock of a bar (all bars when none is named), a page at a time
        routes.on(Routes.SYNC + "barstock/barstock.htm", r -> {
            String storeId = routes.storeId(r);
            JSONArray stock = new JSONArray();
            for (Object o : storeId == null ? new JSONArray() : state.storeList(storeId, "barCounters")) {
                String barCode = ((JSONObject) o).getString("barCode");
                if (r.param("barCode") == null || r.param("barCode").equals(barCode)) {
                    for (Object g : barGoods(state, storeId, barCode, null, null)) {
                        JSONObject simple = new JSONObject(true);
                        simple.put("goodsId", ((JSONObject) g).getString("goodsId"));
                        simple.put("goodsName", ((JSONObject) g).getString("name"));
                        simple.put("stockCount", ((JSONObject) g).getString("num"));
                        stock.add(simple);
                    }
                }
            }
            int size = (int) parseLong(r.param("pageSize"), Integer.MAX_VALUE);
            int from = (int) Math.min(stock.size(), (parseLong(r.param("pageNow"), 1) - 1) * size);
            JSONObject out = Routes.ok(null);
            out.put("resultList", new JSONArray(stock.subList(from, Math.min(stock.size(), from + size))));
            return out;
        });
    }

    /**
     * The bar's goods, each with its stock after all documents (num); with a date and type also what that day's
     * documents of that type entered (inventoryNum: the stock taken in, or the last count).
     */
    private static JSONArray barGoods(State state, String storeId, String barCode, String date, String docType) {
        JSONArray goods = new JSONArray();
        for (Object o : state.storeList(storeId, "barGoods")) {
            JSONObject item = (JSONObject) o;
            if (!barCode.equals(item.getString("barCode"))) {
                continue;
            }
            java.math.BigDecimal stock = java.math.BigDecimal.ZERO;
            java.math.BigDecimal entered = java.math.BigDecimal.ZERO;
            for (Object d : state.storeList(storeId, "barDocs")) {
                JSONObject doc = (JSONObject) d;
                if (!barCode.equals(doc.getString("barCode")) || !item.getString("goodsId").equals(doc.getString("goodsId"))) {
                    continue;
                }
                java.math.BigDecimal n = new java.math.BigDecimal(doc.getString("num"));
                boolean check = "2".equals(doc.getString("docType"));
                stock = check ? n : stock.add(n);
                if (String.valueOf(docType).equals(doc.getString("docType")) && doc.getString("date").equals(date)) {
                    entered = check ? n : entered.add(n);
                }
            }
            JSONObject out = item.clone();
            out.put("num", stock.stripTrailingZeros().toPlainString());
            out.put("inventoryNum", entered.stripTrailingZeros().toPlainString());
            goods.add(out);
        }
        return goods;
    }

    private static JSONObject result(int code, String msg, Object data) {
        JSONObject out = new JSONObject(true);
        out.put("code", code);
        out.put("msg", msg);
        out.put("data", data);
        return out;
    }

    private static long parseLong(String text, long otherwise) {
        try {
            return text == null ? otherwise : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
