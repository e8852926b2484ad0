/*
 * Stand-in for the cloud backend (see Backend): the endpoints of takeout, Koubei, cabinet, KDS, queue and reservations.
 * Store lists used: lineupTableTypes (given), lineups (numbers taken), lineupConfig (record).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class TakeoutKdsRoutes {

    /** Queue entry states: waiting, seated, passed (the operation codes the app sends). */
    private static final int WAITING = 0;
    private static final int SEATED = 2;
    private static final int PASSED = 3;

    private TakeoutKdsRoutes() {
    }

    static void add(Routes routes, State state) {
        queue(routes, state);
        reserve(routes, state);
    }

    /* ----------------------------------------------------------------------------------------- */
    /* reservations (ReserveTableService): HttpResult answers; store list "reservations"          */
    /* status: 0 untreated, 1 confirmed, 2 refused, 4 arrived, 5 cancelled                        */
    /* ----------------------------------------------------------------------------------------- */

    private static void reserve(Routes routes, State state) {
        routes.on(Routes.RESERVE + "ajax/getReserveShopConfig.htm", r -> {
            String store = routes.storeId(r);
            return store == null ? refuse("NO_STORE", "no such store") : Routes.ok(state.storeRecord(store, "reserveConfig"));
        });
        routes.on(Routes.RESERVE + "ajax/updateReserveShopConfig.htm", r -> {
            String store = routes.storeId(r);
            if (store == null) {
                return refuse("NO_STORE", "no such store");
            }
            JSONObject config = state.storeRecord(store, "reserveConfig");
            if (config == null) {
                config = new JSONObject(true);
                config.put("storeId", Integer.parseInt(store));
                state.putStoreRecord(store, "reserveConfig", config);
            }
            config.put("isSupport", parse(r.param("isSupport")));
            return Routes.ok(null);
        });
        routes.on(Routes.RESERVE + "ajax/getReserveTableOrder.htm", r -> {
            String store = routes.storeId(r);
            if (store == null) {
                return refuse("NO_STORE", "no such store");
            }
            int type = parse(r.param("orderType"));
            String day = r.param("beginTime") == null ? null : r.param("beginTime").substring(0, 10);
            JSONArray out = new JSONArray();
            for (Object o : state.storeList(store, "reservations")) {
                JSONObject t = (JSONObject) o;
                int status = t.getIntValue("status");
                boolean listed = type == 1 ? status == 0 : type == 2 ? status == 1 : status > 1;
                if (listed && matches(t, "tableType", r.param("tableType"))
                        && (r.param("queryNum") == null || t.getString("contactPhone").contains(r.param("queryNum"))
                            || t.getString("reserveNum").contains(r.param("queryNum")))
                        && (day == null || t.getString("reserveTime").startsWith(day))) {
                    out.add(t);
                }
            }
            return Routes.ok(out);
        });
        routes.on(Routes.RESERVE + "ajax/addReserveTableOrder.htm", r -> {
            String store = routes.storeId(r);
            if (store == null || r.param("contact") == null || r.param("reserveTime") == null) {
                return refuse("MISSING_PARAM", "storeId, contact and reserveTime are required");
            }
            JSONObject t = new JSONObject(true);
            t.put("id", state.nextId());
            t.put("storeId", Integer.parseInt(store));
            t.put("reserveNum", "R" + t.getLongValue("id"));
            t.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            t.put("status", 1); // booked at the shop: confirmed at once
            copyReserve(r, t);
            state.storeList(store, "reservations").add(t);
            return Routes.ok(t);
        });
        routes.on(Routes.RESERVE + "ajax/updateReserveTableOrder.htm", r -> {
            String store = routes.storeId(r);
            JSONObject t = null;
            for (Object o : store == null ? new JSONArray() : state.storeList(store, "reservations")) {
                if (((JSONObject) o).getString("reserveNum").equals(r.param("reserveNum"))) {
                    t = (JSONObject) o;
                }
            }
            int op = parse(r.param("operateType"));
            if (t == null) {
                return refuse("NO_RESERVE", "no such reservation");
            }
            int status = t.getIntValue("status");
            if (op == 10 && status <= 1) {
                copyReserve(r, t);
            } else if ((op == 1 || op == 2) && status == 0 || (op == 4 || op == 5) && status == 1) {
                t.put("status", op);
                if (r.param("refuseReason") != null) {
                    t.put("refuseReason", r.param("refuseReason"));
                }
            } else {
                return refuse("BAD_STATUS", "reservation is " + status);
            }
            return Routes.ok(null);
        });
    }

    private static void copyReserve(Backend.Request r, JSONObject t) {
        String[] text = {"contact", "contactPhone", "reserveTime", "notes", "tableJson"};
        for (String f : text) {
            String v = r.param(f.equals("tableJson") ? "tables" : f);
            if (v != null) {
                t.put(f, v);
            }
        }
        String[] numbers = {"callType", "reserveSourceType", "tableType", "reserveTableNumber", "reservePeopleNumber"};
        String[] fields = {"callType", "reserveSourceType", "tableType", "reserveTablenumber", "reservePeoplenumber"};
        for (int i = 0; i < numbers.length; i++) {
            if (r.param(numbers[i]) != null) {
                t.put(fields[i], parse(r.param(numbers[i])));
            }
        }
    }

    /* ----------------------------------------------------------------------------------------- */
    /* queue (UploadApiService lineup/*): answers are {success, msg, ...} as the presenters parse  */
    /* ----------------------------------------------------------------------------------------- */

    private static void queue(Routes routes, State state) {
        String base = Routes.UPLOAD + "lineup/";
        routes.on(base + "getTableType.htm", r -> {
            String store = routes.storeId(r);
            if (store == null) {
                return done(false, "no such store");
            }
            JSONObject out = done(true, "");
            out.put("tableTypeList", state.storeList(store, "lineupTableTypes"));
            return out;
        });
        routes.on(base + "getLineUpConfig.htm", r -> {
            String store = routes.storeId(r);
            if (store == null) {
                return done(false, "no such store");
            }
            JSONObject out = done(true, "");
            out.put("lineUpConfig", state.storeRecord(store, "lineupConfig"));
            return out;
        });
        routes.on(base + "openOrCloseLineUp.htm", r -> {
            String store = routes.storeId(r);
            if (store == null || r.param("isClose") == null) {
                return done(false, "shopperId and isClose are required");
            }
            JSONObject config = state.storeRecord(store, "lineupConfig");
            if (config == null) {
                config = new JSONObject(true);
                config.put("shopperId", Long.parseLong(store));
                state.putStoreRecord(store, "lineupConfig", config);
            }
            config.put("isClose", Integer.parseInt(r.param("isClose")));
            return done(true, "");
        });
        routes.on(base + "takeTheNo.htm", r -> {
            String store = routes.storeId(r);
            int people = parse(r.param("peopleNumber"));
            if (store == null || people <= 0) {
                return done(false, "shopperId and peopleNumber are required");
            }
            JSONArray types = state.storeList(store, "lineupTableTypes");
            for (int i = 0; i < types.size(); i++) {
                JSONObject type = types.getJSONObject(i);
                if (people >= type.getIntValue("minNum") && people <= type.getIntValue("maxNum")) {
                    JSONObject entry = newEntry(state, store, type, (char) ('A' + i), people, r.param("mobile"));
                    JSONObject out = done(true, "take no " + entry.getString("lineNo"));
                    out.put("lineUpInfo", entry.toJSONString());
                    return out;
                }
            }
            return done(false, "no table type for " + people);
        });
        routes.on(base + "operationLineUpInfo.htm", r -> {
            String store = routes.storeId(r);
            JSONObject entry = store == null ? null : Routes.findBy(state.storeList(store, "lineups"), "id", r.param("lineUpInfoId"));
            int op = parse(r.param("status"));
            if (entry == null || op < 0 || op > PASSED) {
                return done(false, "no such number");
            }
            if (op == 1) {
                entry.put("callCount", entry.getIntValue("callCount") + 1);
            } else {
                // 0 revokes (back to waiting), 2 seats, 3 passes
                entry.put("status", op == 0 ? WAITING : op);
            }
            return done(true, "");
        });
        routes.on(base + "getLineUpInfoVsenior.htm", r -> {
            String store = routes.storeId(r);
            JSONArray out = new JSONArray();
            for (Object o : store == null ? new JSONArray() : state.storeList(store, "lineups")) {
                JSONObject e = (JSONObject) o;
                if (e.getIntValue("status") == WAITING && matches(e, "tableTypeId", r.param("tableTypeId"))
                        && matches(e, "mobile", r.param("queryParameter"))) {
                    out.add(e);
                }
            }
            return list(store, out);
        });
        routes.on(base + "getHistoryLineUpInfo.htm", r -> {
            String store = routes.storeId(r);
            JSONArray out = new JSONArray();
            for (Object o : store == null ? new JSONArray() : state.storeList(store, "lineups")) {
                JSONObject e = (JSONObject) o;
                if (e.getIntValue("status") != WAITING && matches(e, "mobile", r.param("queryParameter"))) {
                    out.add(e);
                }
            }
            return list(store, out);
        });
        routes.on(base + "getLineUpInfoVsimple.htm", r -> {
            // one row per table type: how many wait, and the first waiting number
            String store = routes.storeId(r);
            JSONArray out = new JSONArray();
            for (Object t : store == null ? new JSONArray() : state.storeList(store, "lineupTableTypes")) {
                JSONObject type = (JSONObject) t;
                JSONObject row = new JSONObject(true);
                row.put("tableTypeId", type.getIntValue("id"));
                row.put("tableTypeName", type.getString("tableTypeName"));
                row.put("minNum", type.getIntValue("minNum"));
                row.put("maxNum", type.getIntValue("maxNum"));
                int waiting = 0;
                for (Object o : state.storeList(store, "lineups")) {
                    JSONObject e = (JSONObject) o;
                    if (e.getIntValue("status") == WAITING && e.getIntValue("tableTypeId") == type.getIntValue("id")) {
                        if (waiting++ == 0) {
                            row.put("lineUpInfoId", e.getString("lineUpInfoId"));
                            row.put("line_no", e.getString("lineNo"));
                            row.put("callCount", e.getIntValue("callCount"));
                        }
                    }
                }
                row.put("tableNum", waiting);
                out.add(row);
            }
            return list(store, out);
        });
    }

    private static JSONObject newEntry(State state, String store, JSONObject type, char prefix, int people, String mobile) {
        JSONArray lineups = state.storeList(store, "lineups");
        int seq = 1;
        for (Object o : lineups) {
            if (((JSONObject) o).getIntValue("tableTypeId") == type.getIntValue("id")) {
                seq++;
            }
        }
        long id = state.nextId();
        JSONObject entry = new JSONObject(true);
        entry.put("id", id);
        entry.put("lineUpInfoId", String.valueOf(id));
        entry.put("lineNo", prefix + String.format("%03d", seq));
        entry.put("peopleNumber", people);
        entry.put("mobile", mobile);
        entry.put("status", WAITING);
        entry.put("callCount", 0);
        entry.put("tableTypeId", type.getIntValue("id"));
        entry.put("tableTypeName", type.getString("tableTypeName"));
        entry.put("minNum", type.getIntValue("minNum"));
        entry.put("maxNum", type.getIntValue("maxNum"));
        entry.put("takeTime", System.currentTimeMillis());
        lineups.add(entry);
        return entry;
    }

    private static JSONObject list(String store, JSONArray rows) {
        if (store == null) {
            return done(false, "no such store");
        }
        JSONObject out = done(true, "");
        out.put("lineUpInfoList", rows);
        return out;
    }

    /* ----------------------------------------------------------------------------------------- */
    /* helpers                                                                                    */
    /* ----------------------------------------------------------------------------------------- */

    /** An HttpResult refusal whose msg (what the app shows) says why. */
    static JSONObject refuse(String subCode, String why) {
        JSONObject out = Routes.fail(subCode, why);
        out.put("msg", why);
        return out;
    }

    /** The {success, msg} answer of the older sync-style endpoints. */
    static JSONObject done(boolean success, String msg) {
        JSONObject out = new JSONObject(true);
        out.put("success", success);
        out.put("msg", msg);
        return out;
    }

    /** A record matches an empty filter, or one equal to its field. */
    static boolean matches(JSONObject record, String field, String filter) {
        return filter == null || filter.equals(record.getString(field));
    }

    static int parse(String s) {
        try {
            return s == null ? -1 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
