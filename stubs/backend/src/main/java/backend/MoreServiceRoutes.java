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

    private static long parseLong(String text, long otherwise) {
        try {
            return text == null ? otherwise : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
