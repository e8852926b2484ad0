/*
 * Stand-in for the cloud backend (see Backend): the endpoints of orders and tables: refund, reverse, urge, invoice, scan-to-order.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.common.utils.encrypt.DesUtil;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

final class OrderRoutes {

    static final String INVOICE = "inv.backend.example/invoice/";

    private OrderRoutes() {
    }

    static void add(Routes routes, State state) {
        invoiceRoutes(routes, state);
        hardwareRoutes(routes);
        scanOrderRoutes(routes, state);
        // an order's lock state as the tables report it: one record per order
        routes.on("smoapi.backend.example/ApiService/ajax/updateOrderLockStatus.htm", r -> {
            String storeId = r.param("storeId");
            String orderNum = r.param("orderNum");
            if (storeId == null || orderNum == null || r.param("lockStatus") == null) {
                return Routes.fail("MISSING_PARAM", "storeId, orderNum and lockStatus are required");
            }
            JSONArray locks = state.storeList(storeId, "orderLocks");
            locks.removeIf(o -> orderNum.equals(((JSONObject) o).getString("orderNum")));
            JSONObject lock = new JSONObject(true);
            lock.put("orderNum", orderNum);
            lock.put("lockStatus", Integer.parseInt(r.param("lockStatus")));
            locks.add(lock);
            return Routes.ok(null);
        });
        // the shop's refund password (last of the store's "refundPasswords": {password}), handed out as the app reads it:
        // DES-encrypted JSON {password: md5} under the app's data key; no password set: no data
        routes.on(Routes.SYNC + "ajax/getRefundPassword.htm", r -> {
            JSONObject set = lastSet(state, r.param("shopperId"), "refundPasswords");
            if (set == null) {
                return Routes.ok(null);
            }
            JSONObject plain = new JSONObject();
            plain.put("password", Routes.md5(set.getString("password")));
            return Routes.ok(des(plain.toJSONString()));
        });

        // a refund through the pay gateway: checks the refund password and a positive amount, keeps the refund
        routes.on(Routes.PAY + "payorder/gateway.htm", r -> {
            JSONObject biz = JSON.parseObject(r.param("biz_content"));
            if (biz == null || !"blibao.trade.refund".equals(r.param("method"))) {
                return Routes.fail("INVALID_METHOD", "method not served");
            }
            String storeId = biz.getString("shopper_id");
            JSONObject set = lastSet(state, storeId, "refundPasswords");
            if (set == null || !set.getString("password").equals(biz.getString("password"))) {
                return Routes.fail("WRONG_PASSWORD", "refund password wrong");
            }
            double fee = biz.getDoubleValue("refund_fee");
            if (fee <= 0) {
                return Routes.fail("INVALID_FEE", "refund fee must be positive");
            }
            biz.put("refund_num", "R" + state.nextId());
            state.storeList(storeId, "refunds").add(biz);
            JSONObject data = new JSONObject(true);
            data.put("order_num", biz.getString("order_num"));
            data.put("refund_fee", biz.getString("refund_fee"));
            data.put("refund_num", biz.getString("refund_num"));
            data.put("shopper_id", storeId);
            return Routes.ok(data);
        });
    }

    private static void hardwareRoutes(Routes routes) {
        // the store's bound hardware (call screens, dining cabinets...): its "hardware" list, {type, hardware_sn, machine_id, ...} each
        routes.on(Routes.SYNC + "ajax/queryHardware.htm", r -> Routes.ok(routes.list(r, "hardware")));
        // a device bound to a machine: the machine's record still without a device (or with this one) takes the device's
        // serial number; a machine with none gets a record of the device's details (type, brand, version)
        routes.on(Routes.UPLOAD + "ajax/createBasisWhiteBoxBind.htm", r -> {
            String machine = r.param("machineId");
            String sn = r.param("hardwareSn");
            if (routes.storeId(r) == null || machine == null || sn == null) {
                return Routes.fail("MISSING_PARAM", "store, machineId and hardwareSn are required");
            }
            JSONObject bound = null;
            for (Object o : routes.list(r, "hardware")) {
                JSONObject h = (JSONObject) o;
                if (bound == null && machine.equals(h.getString("machine_id")) && (Routes.isEmpty(h.getString("hardware_sn")) || sn.equals(h.getString("hardware_sn")))) {
                    bound = h;
                }
            }
            if (bound == null) {
                JSONObject details = JSON.parseObject(r.param("details") == null ? "{}" : r.param("details"));
                bound = new JSONObject(true).fluentPut("type", details.getIntValue("type")).fluentPut("machine_id", machine)
                        .fluentPut("third_machine_brand", details.getString("thirdMachineBrand")).fluentPut("version", details.getString("version"));
                routes.list(r, "hardware").add(bound);
            }
            bound.put("hardware_sn", sn);
            return Routes.ok(null);
        });
    }

    /** Scan orders (the "scanOrders" of scan-to-order, below) settled in the cloud (isCheckout "1") or cancelled (isDelete "1"). */
    private static void scanOrderRoutes(Routes routes, State state) {
        String scan = "scan.order.backend.example/ApiService/ajax/";
        // an order paid (at the till or by the guest) is settled in the cloud, with its pay mode when sent
        routes.on(scan + "settleAccounts.htm", r -> {
            for (String store : state.map("stores").keySet()) {
                JSONObject order = Routes.findBy(state.storeList(store, "scanOrders"), "orderNum", r.param("orderNum"));
                if (order != null) {
                    order.put("isCheckout", "1");
                    order.put("payStatus", "1");
                    if (r.param("payModel") != null) {
                        order.put("payModel", r.param("payModel"));
                    }
                    return Routes.ok(null);
                }
            }
            return Routes.fail("NO_ORDER", "no such order");
        });
        // the store's scan orders paid but not settled (the app settles them at its tables), as Order
        routes.on(scan + "getNoCheckoutOrder.htm", r -> {
            JSONArray orders = new JSONArray();
            for (Object o : routes.list(r, "scanOrders")) {
                JSONObject order = (JSONObject) o;
                if ("1".equals(order.getString("payStatus")) && !"1".equals(order.getString("isCheckout")) && !"1".equals(order.getString("isDelete"))) {
                    orders.add(order);
                }
            }
            JSONObject out = new JSONObject(true);
            out.put("success", routes.storeId(r) != null);
            out.put("orders", orders);
            return out;
        });
        // the exception orders the till gives up at the shift's end (orderNums, comma-separated) are cancelled
        routes.on(scan + "cancelExceptOrders.htm", r -> {
            if (routes.storeId(r) == null) {
                return Routes.fail("NO_STORE", "no such store");
            }
            for (String orderNum : String.valueOf(r.param("orderNums")).split(",")) {
                JSONObject order = Routes.findBy(routes.list(r, "scanOrders"), "orderNum", orderNum);
                if (order != null) {
                    order.put("isDelete", "1");
                }
            }
            return Routes.ok(null);
        });
    }

    private static void invoiceRoutes(Routes routes, State state) {
        // an order's invoice state: open while the store has issued none for it
        routes.on(INVOICE + "ajax/getOrderInvoiceStatus.htm", r -> {
            String storeId = r.param("store_id");
            if (storeId == null || r.param("order_num") == null) {
                return Routes.fail("MISSING_PARAM", "store_id and order_num are required");
            }
            return invoice(state, storeId, r.param("order_num")) == null ? Routes.ok(null)
                    : Routes.fail("INVOICED", "order already invoiced");
        });
        // the store's invoice settings as the back office set them (the last of its "invoiceConfig": {itemName, itemTaxRate,
        // invoiceServerType, ...}); none set: the store issues no invoices
        routes.on(INVOICE + "ajax/getInvoiceConfig.htm", r -> {
            JSONObject config = lastSet(state, r.param("store_id"), "invoiceConfig");
            return config == null ? Routes.fail("NO_CONFIG", "e-invoice not set up for the store") : Routes.ok(config);
        });
        // issues the invoice the app fills in, once per order, stamped with the time it is issued and the item name and
        // tax rate of the store's invoice settings then
        routes.on(INVOICE + "ajax/saveAndOpenInvoice.htm", r -> {
            String storeId = r.param("storeId");
            if (storeId == null || r.param("orderNum") == null || r.param("invoiceHeader") == null || r.param("userMobile") == null) {
                return Routes.fail("MISSING_PARAM", "storeId, orderNum, invoiceHeader and userMobile are required");
            }
            if (invoice(state, storeId, r.param("orderNum")) != null) {
                return Routes.fail("INVOICED", "order already invoiced");
            }
            JSONObject invoice = new JSONObject(true);
            invoice.putAll(r.params);
            invoice.put("applyId", String.valueOf(state.nextId()));
            invoice.put("invoiceDate", System.currentTimeMillis());
            JSONObject config = lastSet(state, storeId, "invoiceConfig");
            if (config != null) {
                invoice.put("itemName", config.getString("itemName"));
                invoice.put("itemTaxRate", config.getDoubleValue("itemTaxRate"));
            }
            state.storeList(storeId, "invoices").add(invoice);
            return Routes.ok(invoice.getString("applyId"));
        });
    }

    /*
     * scan-to-order (ScanApiService): the store list "scanOrders" holds guests' orders in the app's
     * NewOrder.OrdersBean shape; orderStatus "0" new, "3" new add-on, "1" accepted. The paths are the ones
     * TakeoutRoutes registers for own-delivery takeout, whose handlers hand the other requests to these.
     */

    /** The store's orders not yet accepted (or the one queryParameter names), as NewOrder. */
    static Object unconfirmedScanOrders(Routes routes, State state, Backend.Request r) {
        String store = routes.storeId(r);
        JSONArray orders = new JSONArray();
        for (Object o : store == null ? new JSONArray() : state.storeList(store, "scanOrders")) {
            JSONObject order = (JSONObject) o;
            String query = r.param("queryParameter");
            if ((query == null || query.equals(order.getString("orderNum")))
                    && ("0".equals(order.getString("orderStatus")) || "3".equals(order.getString("orderStatus")))) {
                orders.add(order);
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("success", store != null);
        out.put("msg", store != null ? "Success" : "no such store");
        out.put("orders", orders);
        return out;
    }

    /** Accepts a new scan order of the machine's store (AreeOrderMsg), keeping the local item ids; null: no such scan order. */
    static Object acceptScanOrder(Routes routes, State state, Backend.Request r) {
        String store = routes.storeId(r);
        for (Object o : store == null ? new JSONArray() : state.storeList(store, "scanOrders")) {
            JSONObject order = (JSONObject) o;
            if (order.getString("orderNum").equals(r.param("orderNum"))) {
                if (!"0".equals(order.getString("orderStatus")) && !"3".equals(order.getString("orderStatus"))) {
                    return Routes.fail("WRONG_STATE", "order is in state " + order.getString("orderStatus"));
                }
                order.put("orderStatus", "1");
                order.put("itemsJson", r.param("itemsJson"));
                return Routes.ok(null);
            }
        }
        return null;
    }

    private static JSONObject invoice(State state, String storeId, String orderNum) {
        return Routes.findBy(state.storeList(storeId, "invoices"), "orderNum", orderNum);
    }

    /** The setting the back office made last in the store's list (none: null). */
    private static JSONObject lastSet(State state, String storeId, String list) {
        JSONArray set = storeId == null ? new JSONArray() : state.storeList(storeId, list);
        return set.isEmpty() ? null : set.getJSONObject(set.size() - 1);
    }

    /** DES (ECB, PKCS5) with the app's data key, Base64: the form the app decrypts. */
    static String des(String text) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(DesUtil.KEY.getBytes(StandardCharsets.UTF_8))));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
