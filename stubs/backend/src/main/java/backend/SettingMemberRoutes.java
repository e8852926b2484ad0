/*
 * Stand-in for the cloud backend (see Backend): the endpoints of settings, members and permissions.
 * Members live in the store's "members" list (id, uid, mobile, realName, nick, blance, discount, cardId,
 * cardCode, cardName, score; registerTime and employeeId when registered through the app); recharges in
 * "memberRecharges", consumptions in "memberConsumes".
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class SettingMemberRoutes {

    static final String MEMBER = "i.backend.example/";
    static final String MARKETING = "marketing.backend.example/api/marketing/";
    static final String MEMBER_SHOPPER = "member.backend.example/api/member-shopper/";

    private SettingMemberRoutes() {
    }

    static void add(Routes routes, State state) {
        memberRoutes(routes, state);
        permissionRoutes(routes);
        tableRoutes(routes, state);
        rechargeRoutes(routes, state);
        creditRoutes(routes);
        checkoutPointsRoutes(routes);
        checkoutVoucherRoutes(routes);
    }

    /* ----------------------------------------------------------------------------------------- */
    /* member vouchers at checkout: the store's "vouchers" (received_record_uuid, user_id,         */
    /* voucher_type FULL_MONEY, voucher_name, value_amount, threshold_amount, voucher_status)      */
    /* ----------------------------------------------------------------------------------------- */

    private static void checkoutVoucherRoutes(Routes routes) {
        // the order's discount with the vouchers sent; a voucher used here is written off for the order
        routes.on(MARKETING + "promotion/consult", r -> {
            JSONObject body = Routes.json(r);
            JSONObject order = body.getJSONObject("order");
            double total = order.getDoubleValue("total_amount");
            double off = 0;
            JSONArray used = new JSONArray();
            for (Object o : array(body, "voucher")) {
                JSONObject v = Routes.findBy(routes.list(r, "vouchers"), "received_record_uuid", ((JSONObject) o).getString("uuid"));
                if (v == null || !"UNVERIFIED".equals(v.getString("voucher_status"))
                        || !"FULL_MONEY".equals(v.getString("voucher_type")) || total < v.getDoubleValue("threshold_amount")) {
                    return Routes.fail("VOUCHER_NOT_USABLE", "voucher not usable");
                }
                double amount = Math.min(v.getDoubleValue("value_amount"), total - off);
                off += amount;
                JSONObject promotion = new JSONObject(true);
                promotion.put("promotion_type", "VOUCHER");
                promotion.put("discount_type", v.getString("voucher_type"));
                promotion.put("before_promotion_amount", total);
                promotion.put("promotion_amount", amount);
                promotion.put("promotion_name", v.getString("voucher_name"));
                promotion.put("value_amount", v.getDoubleValue("value_amount"));
                promotion.put("threshold_amount", v.getDoubleValue("threshold_amount"));
                promotion.put("uuid", v.getString("received_record_uuid"));
                used.add(promotion);
            }
            for (Object o : array(body, "voucher")) {
                JSONObject v = Routes.findBy(routes.list(r, "vouchers"), "received_record_uuid", ((JSONObject) o).getString("uuid"));
                v.put("voucher_status", "VERIFIED");
                v.put("out_request_no", order.getString("order_num"));
            }
            JSONObject info = new JSONObject(true);
            info.put("order_num", order.getString("order_num"));
            info.put("request_no", body.getString("request_no"));
            info.put("original_price", total);
            info.put("promotion_price", Math.round(off * 100) / 100.0);
            info.put("total_price", Math.round((total - off) * 100) / 100.0);
            info.put("order_promotion", used);
            // the member's vouchers still to use, as the checkout lists them
            JSONObject user = body.getJSONObject("user");
            JSONArray mine = new JSONArray();
            for (Object o : user == null ? new JSONArray() : routes.list(r, "vouchers")) {
                JSONObject v = (JSONObject) o;
                if (user.getString("user_id").equals(v.getString("user_id")) && "UNVERIFIED".equals(v.getString("voucher_status"))) {
                    JSONObject listed = new JSONObject(true);
                    listed.put("voucher_uuid", v.getString("received_record_uuid"));
                    for (String key : new String[]{"voucher_name", "voucher_type", "value_amount", "threshold_amount"}) {
                        listed.put(key, v.get(key));
                    }
                    mine.add(listed);
                }
            }
            info.put("voucher_list", mine);
            return Routes.ok(info);
        });
    }

    /* ----------------------------------------------------------------------------------------- */
    /* member points at checkout: 100 of a member's "score" pay 1 yuan                            */
    /* ----------------------------------------------------------------------------------------- */

    private static void checkoutPointsRoutes(Routes routes) {
        routes.on(MEMBER_SHOPPER + "memberUserScore/queryMemberDeductibleScore", r -> {
            JSONObject member = Routes.findBy(routes.list(r, "members"), "id", Routes.json(r).getString("user_id"));
            if (member == null) {
                return Routes.fail("MEMBER_NOT_FOUND", "member not found");
            }
            JSONObject points = new JSONObject(true);
            points.put("sum_score", member.getIntValue("score"));
            points.put("deductible_score", member.getIntValue("score"));
            points.put("deductible_amount", member.getIntValue("score") / 100);
            return Routes.ok(points);
        });
        // pays the amount with the member's points when they cover it; the consumption is kept
        routes.on(MEMBER_SHOPPER + "memberUserScore/scoreConsume", r -> {
            JSONObject body = Routes.json(r);
            JSONObject member = Routes.findBy(routes.list(r, "members"), "id", body.getString("user_id"));
            int score = (int) Math.round(body.getDoubleValue("deduct_amount") * 100);
            if (member == null || score <= 0 || score > member.getIntValue("score")) {
                return Routes.fail("NOT_ENOUGH_POINTS", "not enough points");
            }
            member.put("score", member.getIntValue("score") - score);
            routes.list(r, "memberScoreConsumes").add(body);
            JSONObject data = new JSONObject(true);
            data.put("success", true);
            data.put("order_num", body.getString("order_num"));
            data.put("deduction_amount", body.getDoubleValue("deduct_amount"));
            data.put("cousume_score", score);
            data.put("score_balance", member.getIntValue("score"));
            return Routes.ok(data);
        });
    }

    /* ----------------------------------------------------------------------------------------- */
    /* credit accounts: kept in the lists that findOnAccountTarget.htm syncs down                  */
    /* ----------------------------------------------------------------------------------------- */

    private static void creditRoutes(Routes routes) {
        routes.on(Routes.UPLOAD + "ajax/saveOrUpdateOnAccountTarget.htm", r -> {
            JSONObject sent = r.param("jsonData") == null ? null : JSON.parseObject(r.param("jsonData"));
            JSONObject account = sent == null ? null : sent.getJSONObject("onAccountTarget");
            if (routes.storeId(r) == null || account == null || Routes.isEmpty(account.getString("company_name"))) {
                return Routes.fail("MISSING_PARAM", "store and account name are required");
            }
            JSONObject data = new JSONObject(true);
            data.put("onAccountTarget", keep(routes.list(r, "creditAccounts"), account));
            JSONObject debtor = sent.getJSONObject("companydebtor");
            if (debtor != null) {
                debtor.put("on_account_target_uuid", account.getString("uuid"));
                data.put("companydebtor", keep(routes.list(r, "creditDebtors"), debtor));
            }
            return Routes.ok(data);
        });
    }

    /** Adds the record (a new uuid) or replaces the one with its uuid. */
    private static JSONObject keep(JSONArray list, JSONObject record) {
        if (Routes.isEmpty(record.getString("uuid"))) {
            record.put("uuid", java.util.UUID.randomUUID().toString());
        }
        list.remove(Routes.findBy(list, "uuid", record.getString("uuid")));
        list.add(record);
        return record;
    }

    /* ----------------------------------------------------------------------------------------- */
    /* table management: the store's "areas" (id, name, shopId, uid, children: tables id, name,    */
    /* personNum, uid)                                                                             */
    /* ----------------------------------------------------------------------------------------- */

    private static void tableRoutes(Routes routes, State state) {
        routes.on(Routes.SYNC + "shopappajx/tableAction_getAllAreas.htm", r -> {
            JSONObject out = answer(routes.storeId(r) != null, "");
            out.put("data", routes.list(r, "areas"));
            return out;
        });
        routes.on(Routes.UPLOAD + "shopappajx/tableAction_addArea.htm", r -> {
            String name = r.param("areaName");
            JSONArray areas = routes.list(r, "areas");
            if (routes.storeId(r) == null || name == null || Routes.findBy(areas, "name", name) != null) {
                return answer(false, name == null ? "areaName is required" : "area exists or no such store");
            }
            long id = state.nextId();
            JSONObject area = new JSONObject(true);
            area.put("id", id);
            area.put("name", name);
            area.put("shopId", Long.parseLong(routes.storeId(r)));
            area.put("uid", "A" + id);
            area.put("children", new JSONArray());
            areas.add(area);
            JSONObject out = answer(true, "");
            out.put("data", area);
            return out;
        });
        routes.on(Routes.UPLOAD + "shopappajx/tableAction_saveOrUpdateTable.htm", r -> {
            JSONObject area = Routes.findBy(routes.list(r, "areas"), "uid", r.param("diningArea.parent.uid"));
            String name = r.param("diningArea.name");
            if (area == null || name == null) {
                return answer(false, area == null ? "no such area" : "name is required");
            }
            JSONArray tables = area.getJSONArray("children");
            JSONObject table = "1".equals(r.param("type")) ? Routes.findBy(tables, "uid", r.param("diningArea.uid")) : null;
            if (table == null) {
                long id = state.nextId();
                table = new JSONObject(true);
                table.put("id", id);
                table.put("uid", "T" + id);
                tables.add(table);
            }
            table.put("name", name);
            table.put("personNum", Integer.parseInt(r.param("diningArea.personNum")));
            JSONObject out = answer(true, "");
            out.put("data", table);
            return out;
        });
    }

    /* ----------------------------------------------------------------------------------------- */
    /* permissions: roles with their employees ("permissionUsers", id = employee ids "7,8,") and   */
    /* the roles' menus and controls ("permissions"), as permissionsSyn.htm hands them down        */
    /* ----------------------------------------------------------------------------------------- */

    private static void permissionRoutes(Routes routes) {
        routes.on(Routes.UPLOAD + "sysuser/syncData.htm", r -> {
            JSONObject body = Routes.json(r);
            if (routes.storeId(r) == null) {
                return result("40004", "no such store");
            }
            JSONArray roles = routes.list(r, "permissionUsers");
            for (Object o : array(body, "emp_rel_role")) {
                JSONObject rel = (JSONObject) o;
                String name = rel.getString("role_name");
                JSONObject role = Routes.findBy(roles, "name", name);
                if ("delete".equals(rel.getString("operate"))) {
                    roles.remove(role);
                    continue;
                }
                if (role == null) {
                    role = new JSONObject(true);
                    role.put("id", "");
                    role.put("name", name);
                    role.put("operate_code", rel.getString("role_code"));
                    roles.add(role);
                }
                String employee = rel.getString("employee_id");
                if (employee != null && !("," + role.getString("id")).contains("," + employee + ",")) {
                    role.put("id", role.getString("id") + employee + ",");
                }
            }
            for (Object o : array(body, "delete_emp_rel_role")) {
                JSONObject rel = (JSONObject) o;
                JSONObject role = Routes.findBy(roles, "name", rel.getString("role_name"));
                if (role != null) {
                    role.put("id", ("," + role.getString("id")).replace("," + rel.getString("employee_id") + ",", ",").substring(1));
                }
            }
            JSONArray controls = array(body, "role_menu_control");
            JSONArray permissions = routes.list(r, "permissions");
            for (Object o : controls) {
                String role = ((JSONObject) o).getString("role_name");
                permissions.removeIf(p -> role.equals(((JSONObject) p).getString("postName")));
            }
            for (Object o : controls) {
                JSONObject c = (JSONObject) o;
                if (c.getIntValue("is_checked") != 1) {
                    continue;
                }
                boolean menu = c.getString("control_id") == null || c.getString("control_id").isEmpty();
                JSONObject p = new JSONObject(true);
                p.put("postName", c.getString("role_name"));
                p.put("postId", c.getIntValue("role_id"));
                p.put("menuCode", c.getString("function_id"));
                p.put("controlCode", c.getString("control_id"));
                p.put("menuName", menu ? c.getString("control_name") : menuName(controls, c.getString("function_id")));
                p.put("controlName", menu ? "" : c.getString("control_name"));
                permissions.add(p);
            }
            return result("10000", "\u64cd\u4f5c\u6210\u529f");
        });
    }

    /** The name of the menu (the entry without a control) with this code in the same upload. */
    private static String menuName(JSONArray controls, String menuCode) {
        for (Object o : controls) {
            JSONObject c = (JSONObject) o;
            if (menuCode != null && menuCode.equals(c.getString("function_id"))
                    && (c.getString("control_id") == null || c.getString("control_id").isEmpty())) {
                return c.getString("control_name");
            }
        }
        return null;
    }

    private static JSONArray array(JSONObject body, String name) {
        JSONArray a = body.getJSONArray(name);
        return a == null ? new JSONArray() : a;
    }

    private static JSONObject result(String code, String msg) {
        JSONObject out = new JSONObject(true);
        out.put("code", code);
        out.put("msg", msg);
        return out;
    }

    /* ----------------------------------------------------------------------------------------- */
    /* members: find, register, recharge, consume                                                  */
    /* ----------------------------------------------------------------------------------------- */

    private static void memberRoutes(Routes routes, State state) {
        routes.on(MEMBER + "interface/queryUserByUidOrMobile.htm", r -> {
            JSONObject member = findMember(routes.list(r, "members"), r);
            if (member == null) {
                return answer(false, "member not found");
            }
            return memberInfo(member);
        });
        routes.on(MEMBER + "interface/queryUserInfoByUid.htm", r -> {
            JSONObject member = findMember(routes.list(r, "members"), r);
            return member == null ? answer(false, "member not found") : memberInfo(member);
        });
        routes.on(MEMBER + "interface/queryUserByUidOrMobileOrNick.htm", r -> {
            JSONArray found = new JSONArray();
            String nick = r.param("nick");
            for (Object o : routes.list(r, "members")) {
                JSONObject m = (JSONObject) o;
                if (nick != null && (nick.equals(m.getString("nick")) || nick.equals(m.getString("realName")))) {
                    found.add(memberInfo(m));
                }
            }
            return found;
        });
        routes.on(MARKETING + "silverbox/campaign/queryVoucherListByUser", r -> {
            JSONObject body = Routes.json(r);
            JSONArray vouchers = new JSONArray();
            for (Object o : routes.list(r, "vouchers")) {
                JSONObject v = (JSONObject) o;
                JSONArray codes = body.getJSONArray("received_record_uuid_list"); // a voucher by its code, else the user's
                if (codes != null ? codes.contains(v.getString("received_record_uuid"))
                        : String.valueOf(v.getString("user_id")).equals(body.getString("user_id"))
                        && (body.getJSONArray("voucher_status") == null || body.getJSONArray("voucher_status").contains(v.getString("voucher_status")))) {
                    vouchers.add(v);
                }
            }
            return Routes.ok(vouchers);
        });
        routes.on(MEMBER + "interface/sendCodeByMobile.htm", r -> {
            String mobile = r.param("mobile");
            if (mobile == null) {
                return answer(false, "mobile is required");
            }
            String code = routes.digits(6);
            state.map("memberSmsCodes").put(mobile, code);
            System.out.println("backend: member register code for " + mobile + ": " + code);
            return answer(true, "");
        });
        routes.on(MEMBER + "interface/registerByShopper.htm", r -> {
            String mobile = r.param("mobile");
            JSONArray members = routes.list(r, "members");
            String sent = mobile == null ? null : state.map("memberSmsCodes").getString(mobile);
            if (!"0".equals(r.param("code")) && (sent == null || !sent.equals(r.param("code")))) {
                return answer(false, "verification code wrong");
            }
            if (routes.storeId(r) == null) {
                return answer(false, "no such store");
            }
            if (Routes.findBy(members, "mobile", mobile) != null) {
                return answer(false, "member already registered");
            }
            state.map("memberSmsCodes").remove(mobile);
            long id = state.nextId();
            JSONObject member = new JSONObject(true);
            member.put("id", id);
            member.put("uid", "BM" + id);
            member.put("mobile", mobile);
            member.put("realName", r.param("realName"));
            member.put("nick", r.param("nick"));
            member.put("blance", 0);
            member.put("discount", r.param("discount"));
            member.put("cardCode", r.param("cardCode"));
            member.put("score", 0);
            member.put("registerTime", System.currentTimeMillis());
            member.put("employeeId", r.param("employeeId"));
            members.add(member);
            return answer(true, "");
        });
        // the members registered between startTime and endTime (by the employee, when one is named), as the shift counts them
        routes.on(MEMBER + "interface/queryRegisterMember.htm", r -> {
            long from = Routes.time(r.param("startTime"), Long.MIN_VALUE);
            long to = Routes.time(r.param("endTime"), Long.MAX_VALUE);
            int count = 0;
            for (Object o : routes.list(r, "members")) {
                JSONObject m = (JSONObject) o;
                long at = m.getLongValue("registerTime");
                if (m.containsKey("registerTime") && at >= from && at <= to
                        && (r.param("employeeId") == null || r.param("employeeId").equals(m.getString("employeeId")))) {
                    count++;
                }
            }
            JSONObject out = answer(routes.storeId(r) != null, "");
            out.put("memberCount", count);
            return out;
        });
        // the store's recharge campaigns: the stand-in holds none
        routes.on(MARKETING + "silverbox/campaign/queryCamps", r -> Routes.ok(new JSONArray()));
    }

    /** Recharges credit the paid amount (less the card fee) plus the bonus to the member's balance. */
    private static void rechargeRoutes(Routes routes, State state) {
        routes.on(MEMBER + "memberManager/recharge.htm", r -> {
            JSONObject body = Routes.json(r);
            JSONObject member = Routes.findBy(routes.list(r, "members"), "uid", body.getString("custom_uid"));
            double paid = body.getDoubleValue("real_pay") - body.getDoubleValue("cardFee");
            double bonus = body.getDoubleValue("donation_amount");
            if (member == null || paid <= 0 || bonus < 0) {
                return Routes.fail(member == null ? "MEMBER_NOT_FOUND" : "INVALID_AMOUNT", null);
            }
            member.put("blance", Math.round((member.getDoubleValue("blance") + paid + bonus) * 100) / 100.0);
            JSONObject recharge = new JSONObject(true);
            recharge.put("serialId", String.valueOf(state.nextId()));
            recharge.put("uid", member.getString("uid"));
            recharge.put("mobile", member.getString("mobile"));
            recharge.put("userName", member.getString("realName"));
            recharge.put("nick", member.getString("nick"));
            recharge.put("cardId", member.getString("cardId"));
            recharge.put("discount", member.getDoubleValue("discount"));
            recharge.put("realMoney", paid);
            recharge.put("prypay", paid + bonus);
            recharge.put("blance", member.getDoubleValue("blance"));
            // cash is pay mode 9; a bank or own pay mode comes with its pay_model; a scanned code: WeChat (21) or Alipay (1)
            int cash = body.getIntValue("is_cash_pay");
            String code = String.valueOf(body.getString("auth_code"));
            recharge.put("payModel", String.valueOf(cash == 1 ? 9 : cash == 2 ? body.getIntValue("pay_model") : code.startsWith("1") ? 21 : 1));
            recharge.put("payCode", body.getString("pay_code"));
            recharge.put("prypayTime", System.currentTimeMillis());
            routes.list(r, "memberRecharges").add(recharge);
            return Routes.ok(JSON.toJSONString(recharge));
        });
        // cancelling a member pays out the balance; onlyRefundBlance "1" keeps the member with a zero balance
        routes.on(MEMBER + "interface/logoutMember.htm", r -> {
            JSONArray members = routes.list(r, "members");
            JSONObject member = Routes.findBy(members, "uid", r.param("uid"));
            if (member == null) {
                return answer(false, "member not found").toJSONString();
            }
            JSONObject out = answer(true, "");
            out.put("refundAmount", member.getDoubleValue("blance"));
            out.put("totalGiftAmount", 0);
            out.put("blance", 0);
            out.put("discount", member.getDoubleValue("discount"));
            out.put("mobile", member.getString("mobile"));
            out.put("nick", member.getString("nick"));
            out.put("userName", member.getString("realName"));
            out.put("cardId", member.getString("cardId"));
            out.put("serialId", String.valueOf(state.nextId()));
            member.put("blance", 0);
            if (!"1".equals(r.param("onlyRefundBlance"))) {
                members.remove(member);
            }
            return out.toJSONString();
        });
        // the store's recharges between two times ("yyyy-MM-dd HH:mm", the seconds the till adds are left out), as RechargeRecordBean
        routes.on(MEMBER + "interface/queryJyfRecordByParam.htm", r -> {
            JSONArray found = new JSONArray();
            long from = Routes.time(r.param("startDate"), "yyyy-MM-dd HH:mm", 0);
            long to = Routes.time(r.param("endDate"), "yyyy-MM-dd HH:mm", Long.MAX_VALUE) + 60_000;
            for (Object o : routes.list(r, "memberRecharges")) {
                JSONObject recharge = (JSONObject) o;
                long at = recharge.getLongValue("prypayTime");
                if (at >= from && at < to) {
                    JSONObject record = recharge.clone();
                    record.put("balance", recharge.getDoubleValue("blance"));
                    record.put("realName", recharge.getString("userName"));
                    record.put("pryModeul", recharge.getIntValue("payModel"));
                    found.add(record);
                }
            }
            return found;
        });
        // a refund of a recharge: at most what was paid less what was refunded, and at most the balance; a recharge that came
        // with a gift is refunded with its gift (the app sends paid plus given), which leaves the balance too
        routes.on(MEMBER_SHOPPER + "memberUserRefund/userRefund", r -> {
            JSONObject body = Routes.json(r);
            JSONObject recharge = Routes.findBy(routes.list(r, "memberRecharges"), "serialId", body.getString("order_id"));
            JSONObject member = recharge == null ? null : Routes.findBy(routes.list(r, "members"), "uid", recharge.getString("uid"));
            double amount = body.getDoubleValue("refund_amount");
            double paidBack = recharge == null ? 0 : amount - (recharge.getDoubleValue("prypay") - recharge.getDoubleValue("realMoney"));
            JSONObject data = answer(false, "");
            if (member == null) {
                data.put("msg", "no such recharge");
            } else if (paidBack <= 0 || paidBack > recharge.getDoubleValue("realMoney") - recharge.getDoubleValue("refundRealPrice") + 0.001
                    || amount > member.getDoubleValue("blance") + 0.001) {
                data.put("msg", "refund amount too large");
            } else {
                double refunded = recharge.getDoubleValue("refundRealPrice") + paidBack;
                recharge.put("refundRealPrice", refunded);
                recharge.put("refundDesc", body.getString("refund_desc"));
                recharge.put("isAllRefund", refunded >= recharge.getDoubleValue("realMoney") - 0.001 ? 1 : 0);
                member.put("blance", Math.round((member.getDoubleValue("blance") - amount) * 100) / 100.0);
                // the till reads the balance left from between the colon and the currency sign
                data = answer(true, "refunded " + amount + ", balance\uff1a" + member.getDoubleValue("blance") + "\u5143");
            }
            JSONObject out = new JSONObject(true);
            out.put("code", "10000");
            out.put("data", data);
            return out.toJSONString();
        });
    }

    /** A member by mobile, or by uid, card id or card code. */
    private static JSONObject findMember(JSONArray members, Backend.Request r) {
        if (r.param("mobile") != null) {
            return Routes.findBy(members, "mobile", r.param("mobile"));
        }
        String uid = r.param("uid");
        JSONObject found = Routes.findBy(members, "uid", uid);
        found = found != null ? found : Routes.findBy(members, "cardId", uid);
        return found != null ? found : Routes.findBy(members, "cardCode", uid);
    }

    /** A member in the MemberInfoEty shape the app parses. */
    private static JSONObject memberInfo(JSONObject m) {
        JSONObject info = new JSONObject(true);
        info.put("success", true);
        info.put("msg", "");
        info.put("blance", m.getDoubleValue("blance"));
        info.put("discount", m.getDoubleValue("discount"));
        info.put("cardId", m.getString("cardId"));
        info.put("cardCode", m.getString("cardCode"));
        info.put("cardName", m.getString("cardName"));
        JSONObject score = new JSONObject(true);
        score.put("sum_score", m.getIntValue("score"));
        score.put("deductible_score", m.getIntValue("score"));
        info.put("scoreResult", JSON.toJSONString(score));
        JSONObject user = new JSONObject(true);
        user.put("id", m.getLongValue("id"));
        user.put("uid", m.getString("uid"));
        user.put("mobile", m.getString("mobile"));
        user.put("nick", m.getString("nick"));
        user.put("realName", m.getString("realName"));
        info.put("user", user);
        return info;
    }

    static JSONObject answer(boolean success, String msg) {
        JSONObject out = new JSONObject(true);
        out.put("success", success);
        out.put("msg", msg);
        return out;
    }
}
