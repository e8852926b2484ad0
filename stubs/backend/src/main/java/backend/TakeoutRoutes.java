/*
 * Stand-in for the cloud backend (see Backend): the endpoints of takeout platforms, Koubei pre-orders and the pickup cabinet.
 * Store lists and records used:
 *   meituanBinding (record)  the shop's Meituan authorisation (token); without it the app is "not bound"
 *   takeoutServices          paid takeout service periods {serviceCode, end_time}; none is sold here, so the
 *                            service-period check always answers "expired" (no period)
 *   meituanOrders            Meituan orders in the app's MeituanOrder shape; orderStatus is the stand-in's state in
 *                            the app's query codes: 0 new, 1 accepted (to deliver), 5 refund asked, 4 delivered,
 *                            9 cancelled or refunded; an empty status asks for all but the new ones
 *   koubeiOrders             Koubei pre-orders in the app's KoubeiOrderBean.OrdersBean shape; orderStatus as the app
 *                            reads it: 0 new, 1 accepted (preparing), 5 refund asked, 6 refunded, 11 closed;
 *                            tableUid/tableNum: the table the shop seated it at
 *   boxTakeoutConfig (record) the shop's own-delivery settings in the app's ShopStatus shape (takeOutOpen, takeOutMethod)
 *   boxOrders                own-delivery orders in the app's NewOrder.OrdersBean shape; orderStatus "0" new,
 *                            "1" accepted, "2" refused, "3" delivering, "4" delivered, "5" cancelled
 *   elemeOrders              Eleme orders in the app's ElemeOrder shape; orderStatus is the stand-in's state in the
 *                            app's query codes: "1" new (to accept), "2" accepted; an empty status asks for all
 *   cabinetCells             the pickup cabinet's cells {device_id, cell_code, cell_name, row_no, column_no,
 *                            biz_status IDLE/OCCUPIED, orderNum}
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class TakeoutRoutes {

    static final String WAIMAI = "waimai.backend.example/wmservice/";

    private static final int NEW = 0;
    private static final int ACCEPTED = 1;
    private static final int DELIVERED = 4;
    private static final int REFUND_ASKED = 5;
    private static final int CLOSED = 9;

    private TakeoutRoutes() {
    }

    static void add(Routes routes, State state) {
        meituan(routes, state);
        eleme(routes, state);
        cabinet(routes, state);
        koubei(routes, state);
        box(routes, state);
    }

    /* ----------------------------------------------------------------------------------------- */
    /* own delivery ("box" takeout): ScanApiService's takeout calls and BoxTakeoutService          */
    /* ----------------------------------------------------------------------------------------- */

    private static void box(Routes routes, State state) {
        String scan = "scan.order.backend.example/ApiService/ajax/";
        String waimai = "scan.order.backend.example/ApiService/waimai/";
        routes.on(scan + "getUnconfirmedOrderForBagItem.htm", r -> {
            String store = routes.storeId(r);
            if (!"1".equals(r.param("isTakeOut"))) {
                return OrderRoutes.unconfirmedScanOrders(routes, state, r);
            }
            JSONArray orders = new JSONArray();
            for (Object o : store == null ? new JSONArray() : state.storeList(store, "boxOrders")) {
                JSONObject order = (JSONObject) o;
                if ("0".equals(order.getString("orderStatus")) && (r.param("queryParameter") == null
                        || r.param("queryParameter").equals(order.getString("orderNum")))) {
                    orders.add(order);
                }
            }
            JSONObject out = new JSONObject(true);
            out.put("success", store != null);
            out.put("msg", store != null ? "Success" : "no such store");
            out.put("orders", orders);
            return out;
        });
        routes.on(scan + "processOrderV2.htm", r -> {
            Object scanOrder = OrderRoutes.acceptScanOrder(routes, state, r);
            return scanOrder != null ? scanOrder : boxStep(routes, state, r, "0", "1");
        });
        routes.on(waimai + "refuseForWaimai.htm", r -> boxStep(routes, state, r, "0", "2"));
        routes.on(waimai + "addDelivery.htm", r -> boxStep(routes, state, r, "1", "3"));
        routes.on(waimai + "finishDelivery.htm", r -> boxStep(routes, state, r, "3", "4"));
        routes.on(waimai + "cancelOrder.htm", r -> boxStep(routes, state, r, "3", "5"));
        routes.on(waimai + "getTakeOutConfig.htm", r -> {
            String store = routes.storeId(r);
            return store == null ? Routes.fail("NO_STORE", "no such store") : Routes.ok(state.storeRecord(store, "boxTakeoutConfig"));
        });
        routes.on(waimai + "modifyBusinessState.htm", r -> {
            String store = routes.storeId(r);
            JSONObject config = store == null ? null : state.storeRecord(store, "boxTakeoutConfig");
            if (config == null) {
                return Routes.fail("NO_CONFIG", "no takeout settings");
            }
            config.put("takeOutOpen", Integer.parseInt(r.param("takeOutOpen")));
            return Routes.ok(null);
        });
    }

    /** Moves an own-delivery order from one state to the next (any store: some calls name only the order). */
    private static Object boxStep(Routes routes, State state, Backend.Request r, String from, String to) {
        JSONObject stores = state.map("stores");
        for (String store : stores.keySet()) {
            for (Object o : state.storeList(store, "boxOrders")) {
                JSONObject order = (JSONObject) o;
                if (order.getString("orderNum").equals(r.param("orderNum"))) {
                    if (!from.equals(order.getString("orderStatus"))) {
                        return Routes.fail("WRONG_STATE", "order is in state " + order.getString("orderStatus"));
                    }
                    order.put("orderStatus", to);
                    for (String key : new String[]{"job_num", "reason", "deliveryerPhone"}) {
                        if (r.param(key) != null) {
                            order.put(key, r.param(key));
                        }
                    }
                    return Routes.ok(null);
                }
            }
        }
        return Routes.fail("NO_ORDER", "no such order");
    }

    /* ----------------------------------------------------------------------------------------- */
    /* Koubei pre-orders (SmoApiService): KoubeiOrderBean lists, plain code/success answers        */
    /* ----------------------------------------------------------------------------------------- */

    private static void koubei(Routes routes, State state) {
        String host = "smoapi.backend.example/ApiService/koubei/";
        routes.on(host + "getKoubeiOrder.htm", r -> {
            String store = routes.storeId(r);
            JSONArray all = store == null ? new JSONArray() : state.storeList(store, "koubeiOrders");
            String query = r.param("queryParameter");
            int size = r.param("pageSize") == null ? 10 : Integer.parseInt(r.param("pageSize"));
            int page = r.param("pageNum") == null ? 1 : Integer.parseInt(r.param("pageNum"));
            JSONArray found = new JSONArray();
            for (Object o : all) {
                JSONObject order = (JSONObject) o;
                if (query != null ? query.equals(order.getString("orderNum"))
                        : String.valueOf(order.getIntValue("orderStatus")).equals(r.param("orderStatus"))) {
                    found.add(order);
                }
            }
            JSONObject out = new JSONObject(true);
            out.put("success", store != null);
            out.put("msg", store != null ? "Success" : "no such store");
            out.put("totalCount", found.size());
            out.put("currentPage", page);
            out.put("totalPage", (found.size() + size - 1) / size);
            out.put("orders", new JSONArray(found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))));
            return out;
        });
        routes.on(host + "processOrder.htm", r -> koubeiStep(routes, state, r, 0, 1));
        routes.on(host + "acceptRefund.htm", r -> koubeiStep(routes, state, r, 5, 6));
        routes.on(host + "updateTable.htm", r -> {
            String store = routes.storeId(r);
            for (Object o : store == null ? new JSONArray() : state.storeList(store, "koubeiOrders")) {
                JSONObject order = (JSONObject) o;
                if (order.getString("orderNum").equals(r.param("orderNum"))) {
                    order.put("tableUid", r.param("tableUid"));
                    order.put("tableNum", r.param("tableNum"));
                    return Routes.ok(null);
                }
            }
            return Routes.fail("NO_ORDER", "no such order");
        });
        routes.on(host + "rejectRefund.htm", r -> koubeiStep(routes, state, r, 5, 7));
    }

    private static Object koubeiStep(Routes routes, State state, Backend.Request r, int from, int to) {
        String store = routes.storeId(r);
        for (Object o : store == null ? new JSONArray() : state.storeList(store, "koubeiOrders")) {
            JSONObject order = (JSONObject) o;
            if (order.getString("orderNum").equals(r.param("orderNum"))) {
                if (order.getIntValue("orderStatus") != from) {
                    return Routes.fail("WRONG_STATE", "order is in state " + order.getIntValue("orderStatus"));
                }
                order.put("orderStatus", to);
                if (r.param("refundPsw") != null) {
                    order.put("refundPsw", r.param("refundPsw"));
                }
                return Routes.ok(null);
            }
        }
        return Routes.fail("NO_ORDER", "no such order");
    }

    /* ----------------------------------------------------------------------------------------- */
    /* the Koubei pickup cabinet (DiningkoubeicabinetApiService): code 10000 / 40004 answers       */
    /* ----------------------------------------------------------------------------------------- */

    private static void cabinet(Routes routes, State state) {
        String host = "scan.order.backend.example/ApiService/ajax/";
        routes.on(host + "getKBDispensersByStoreId.htm", r -> {
            String store = routes.storeId(r);
            JSONArray cells = store == null ? new JSONArray() : state.storeList(store, "cabinetCells");
            if (cells.isEmpty()) {
                return Routes.fail("NO_CABINET", "no cabinet");
            }
            JSONObject data = new JSONObject(true);
            data.put("device_id", cells.getJSONObject(0).getString("device_id"));
            data.put("dispensers", cells);
            return Routes.ok(data);
        });
        routes.on(host + "kbdeliveryApply.htm", r -> {
            String store = routes.storeId(r);
            String orderNum = r.param("orderNum");
            java.util.List<String> codes = r.param("cellNos") == null ? null : java.util.Arrays.asList(r.param("cellNos").split(","));
            int count = codes != null ? codes.size() : r.param("cellNum") == null ? 0 : Integer.parseInt(r.param("cellNum"));
            JSONArray taken = new JSONArray();
            for (Object o : store == null || orderNum == null ? new JSONArray() : state.storeList(store, "cabinetCells")) {
                JSONObject cell = (JSONObject) o;
                if (taken.size() < count && "IDLE".equals(cell.getString("biz_status"))
                        && String.valueOf(r.param("deviceId")).equals(cell.getString("device_id"))
                        && (codes == null || codes.contains(cell.getString("cell_code")))) {
                    taken.add(cell);
                }
            }
            if (count == 0 || taken.size() < count) {
                return Routes.fail("NO_FREE_CELL", "not enough free cells");
            }
            JSONArray carriers = new JSONArray();
            for (Object o : taken) {
                JSONObject cell = (JSONObject) o;
                cell.put("biz_status", "OCCUPIED");
                cell.put("orderNum", orderNum);
                JSONObject carrier = new JSONObject(true);
                carrier.put("carrier_no", cell.getString("device_id"));
                carrier.put("carrier_sub_no", cell.getString("cell_code"));
                carrier.put("carrier_status", "OCCUPIED");
                carriers.add(carrier);
            }
            JSONObject data = new JSONObject(true);
            data.put("logisticsOrderNo", orderNum);
            data.put("dispensers", carriers);
            return Routes.ok(data);
        });
        routes.on(host + "kbdeliveryCancel.htm", r -> {
            String store = routes.storeId(r);
            boolean found = false;
            for (Object o : store == null ? new JSONArray() : state.storeList(store, "cabinetCells")) {
                JSONObject cell = (JSONObject) o;
                if (r.param("orderNum") != null && r.param("orderNum").equals(cell.getString("orderNum"))) {
                    cell.put("biz_status", "IDLE");
                    cell.remove("orderNum");
                    found = true;
                }
            }
            if (!found) {
                return Routes.fail("NO_DELIVERY", "no cell holds this order");
            }
            JSONObject data = new JSONObject(true);
            data.put("logistics_order_no", r.param("orderNum"));
            data.put("gmt_close", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            return Routes.ok(data);
        });
    }

    /* ----------------------------------------------------------------------------------------- */
    /* Eleme takeout (ElemeApi): ElemeOrderList {success, listOrders as a JSON text}, GetOrders    */
    /* ----------------------------------------------------------------------------------------- */

    private static void eleme(Routes routes, State state) {
        // the store's Eleme shops (ElemeShopInfo): the stand-in holds none
        routes.on(WAIMAI + "elemeV2/getBusinessStatus.htm", r -> {
            JSONObject out = new JSONObject(true);
            out.put("success", true);
            out.put("shopsInfo", new JSONArray());
            return out;
        });
        routes.on(WAIMAI + "elemeV2/findElemeOrderByStatus.htm", r -> {
            String store = routes.storeId(r);
            String wanted = r.param("orderStatus");
            JSONArray found = new JSONArray();
            for (Object o : store == null ? new JSONArray() : state.storeList(store, "elemeOrders")) {
                JSONObject order = (JSONObject) o;
                if (wanted == null || wanted.isEmpty() || wanted.equals(order.getString("orderStatus"))) {
                    found.add(order);
                }
            }
            JSONObject out = new JSONObject(true);
            out.put("success", store != null);
            out.put("msg", store != null ? "Success" : "no such store");
            out.put("listOrders", found.toJSONString());
            return out;
        });
        routes.on(WAIMAI + "elemeV2/processOrder.htm", r -> {
            String store = routes.storeId(r);
            for (Object o : store == null ? new JSONArray() : state.storeList(store, "elemeOrders")) {
                JSONObject order = (JSONObject) o;
                if (order.getString("elemeOrderId").equals(r.param("elemeOrderId"))) {
                    if (!"1".equals(order.getString("orderStatus"))) {
                        return refusal("order is in state " + order.getString("orderStatus"));
                    }
                    order.put("orderStatus", "2");
                    order.put("acceptedBy", r.param("job_num"));
                    return Routes.ok(null);
                }
            }
            return refusal("no such order");
        });
    }

    /* ----------------------------------------------------------------------------------------- */
    /* Meituan takeout (TakeoutApi): TakeoutBaseBean answers, code 10000 / 40004                   */
    /* ----------------------------------------------------------------------------------------- */

    private static void meituan(Routes routes, State state) {
        routes.on(Routes.SYNC + "ajax/shopperWaimaiService.htm", r -> {
            String store = routes.storeId(r);
            JSONObject out = Routes.ok(null);
            out.put("waimaiService", store != null);
            if (store != null) {
                for (Object o : state.storeList(store, "takeoutServices")) {
                    JSONObject period = (JSONObject) o;
                    if (String.valueOf(r.param("serviceCode")).equals(period.getString("serviceCode"))
                            && period.getLongValue("end_time") > System.currentTimeMillis()) {
                        out.put("data", period);
                    }
                }
            }
            return out;
        });
        routes.on(WAIMAI + "meituanWaimai/getAuthTokenByShopperId.htm", r -> {
            String store = routes.storeId(r);
            JSONObject binding = store == null ? null : state.storeRecord(store, "meituanBinding");
            return binding == null ? Routes.fail("NOT_BOUND", "not bound") : Routes.ok(binding.getString("token"));
        });
        Routes.Handler orders = r -> {
            String store = routes.storeId(r);
            if (store == null) {
                return Routes.fail("NO_STORE", "no such store");
            }
            String wanted = r.param("orderStatus");
            int size = r.param("padeSize") == null ? Integer.MAX_VALUE : Integer.parseInt(r.param("padeSize"));
            int skip = r.param("padeIndex") == null ? 0 : (Integer.parseInt(r.param("padeIndex")) - 1) * size;
            JSONArray out = new JSONArray();
            for (Object o : state.storeList(store, "meituanOrders")) {
                int status = ((JSONObject) o).getIntValue("orderStatus");
                boolean listed = wanted == null ? status != NEW : status == Integer.parseInt(wanted);
                if (listed && skip-- <= 0 && out.size() < size) {
                    out.add(o);
                }
            }
            return Routes.ok(out);
        };
        routes.on(WAIMAI + "meituanWaimai/queryOrdersByShopperId.htm", orders);
        // the store's Meituan shop (MeiTuanShopInfo): the bound store, open (1: it takes the orders); none while not bound
        routes.on(WAIMAI + "meituanWaimai/queryPoiInfoByShopperId.htm", r -> {
            String store = routes.storeId(r);
            JSONArray shops = new JSONArray();
            if (store != null && state.storeRecord(store, "meituanBinding") != null) {
                JSONObject shop = new JSONObject(true);
                shop.put("isOpen", 1);
                shop.put("EPoiId", store);
                shop.put("name", Routes.displayName(routes.store(r)));
                shops.add(shop);
            }
            return Routes.ok(shops);
        });
        // orders other Meituan apps took for the store: the stand-in holds none
        routes.on(WAIMAI + "meituanWaimai/queryThirdOrdersByShopperId.htm",
                r -> routes.storeId(r) == null ? Routes.fail("NO_STORE", "no such store") : Routes.ok(new JSONArray()));
        routes.on(WAIMAI + "meituanWaimai/confirmOrderByMTOrderId.htm",
                r -> meituanStep(routes, state, r, "orderOuterId", NEW, ACCEPTED));
        routes.on(WAIMAI + "meituanWaimai/cancelOrderByMTOrderId.htm",
                r -> meituanStep(routes, state, r, "orderOuterId", NEW, CLOSED));
        routes.on(WAIMAI + "meituanWaimai/orderDeliveredByMTOrderId.htm",
                r -> meituanStep(routes, state, r, "orderNum", ACCEPTED, DELIVERED));
        routes.on(WAIMAI + "meituanWaimai/acceptRefundByMTOrderId.htm",
                r -> meituanStep(routes, state, r, "orderNum", REFUND_ASKED, CLOSED));
        routes.on(WAIMAI + "meituanWaimai/rejectRefundByMTOrderId.htm",
                r -> meituanStep(routes, state, r, "orderNum", REFUND_ASKED, ACCEPTED));
    }

    /** Moves the store's Meituan order named by this field from one state to the next; refuses any other move. */
    private static Object meituanStep(Routes routes, State state, Backend.Request r, String key, int from, int to) {
        String store = routes.storeId(r);
        String id = r.param(key);
        for (Object o : store == null || id == null ? new JSONArray() : state.storeList(store, "meituanOrders")) {
            JSONObject order = (JSONObject) o;
            if (id.equals(order.getString(key))) {
                if (order.getIntValue("orderStatus") != from) {
                    return refusal("order is in state " + order.getIntValue("orderStatus"));
                }
                order.put("orderStatus", to);
                if (r.param("job_num") != null) {
                    order.put("acceptedBy", r.param("job_num"));
                }
                for (String field : new String[]{"reason", "reasonCode"}) {
                    if (r.param(field) != null) {
                        order.put(field, r.param(field));
                    }
                }
                return Routes.ok(null);
            }
        }
        return refusal("no such order");
    }

    /** A takeout refusal: TakeoutBaseBean has no sub message, so the reason goes in msg (which the app shows). */
    private static JSONObject refusal(String reason) {
        JSONObject out = Routes.fail("REFUSED", reason);
        out.put("msg", reason);
        return out;
    }
}
