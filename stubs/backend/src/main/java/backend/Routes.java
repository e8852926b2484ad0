/*
 * Stand-in for the cloud backend's endpoints (see Backend): the paths and fields the app's Retrofit
 * services send for its start's jobs (register, retrieve password, bind, log in, data sync, clock),
 * each answered in the JSON shape its caller parses, from the State, and keeping what it is sent.
 * Licence-server calls (machine validity, shop licence, activation) always refuse; getSign only hands out the
 * key the validity request is encrypted with.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Answers each request with the handler registered under its host plus path; a pair with no
 * handler gets a 404 failure body and a logged line. Every handler runs while holding the State's
 * lock, and state.changed() is called before the lock is released. A handler's String result is
 * sent as it is, and any other result is serialized with fastjson. Most handlers find their store
 * through store(), which tries the id fields in a fixed order, then the machine's store, then the
 * same fields as a shop id. They answer with the ok, fail or refuse wrappers.
 */
final class Routes {

    static final String SYNC = "sync.backend.example/ApiService/";
    static final String UPLOAD = "upload.backend.example/ApiService/";
    static final String STATIS = "statis.backend.example/";
    static final String GNWAY = "gnway.backend.example/";
    static final String NEWLOGIN = "newlogin.backend.example/";
    static final String WEB = "web.backend.example/";
    static final String RESERVE = "reserve.backend.example/";
    static final String CLOUD = "cloud.backend.example/server/";
    static final String PAY = "pay.backend.example/";

    /** Message code types the app sends: register, retrieve password. */
    private static final String CODE_REGISTER = "1";
    private static final String CODE_RETRIEVE = "2";

    static final class Reply {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    interface Handler {
        Object handle(Backend.Request r);
    }

    private final State state;
    private final Map<String, Handler> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final KeyPair signKeys;

    Routes(State state) {
        this.state = state;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            signKeys = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        accountRoutes();
        bindAndLoginRoutes();
        syncRoutes();
        printerRoutes();
        licenceRoutes();
        // the modules' endpoints, one file each
        SettingMemberRoutes.add(this, state);
        TakeoutKdsRoutes.add(this, state);
        MoreServiceRoutes.add(this, state);
        DishRoutes.add(this, state);
        OrderRoutes.add(this, state);
        SettingRoutes.add(this, state);
        TakeoutRoutes.add(this, state);
        ReportRoutes.add(this, state);
        StockReportRoutes.add(this, state);
        VerifyReportRoutes.add(this, state);
        InvoiceReportRoutes.add(this, state);
        PushRoutes.add(this, state);
    }

    Reply handle(Backend.Request r) {
        Handler handler = routes.get(r.host + r.path);
        if (handler == null) {
            System.err.println("backend: not served: " + r.method + " " + r.host + r.path);
            return new Reply(404, "{\"success\":false,\"code\":\"40404\",\"msg\":\"not served\"}");
        }
        Object out;
        synchronized (state) {
            out = handler.handle(r);
            state.changed();
        }
        String body = out instanceof String ? (String) out
                : JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect);
        return new Reply(200, body);
    }

    void on(String hostAndPath, Handler handler) {
        routes.put(hostAndPath, handler);
    }

    /* ----------------------------------------------------------------------------------------- */
    /* register, message codes, retrieve password                                                 */
    /* ----------------------------------------------------------------------------------------- */

    private void accountRoutes() {
        Handler sendMsgCode = r -> {
            JSONObject body = json(r);
            String phone = body.getString("phone");
            String type = body.getString("code_type");
            if (isEmpty(phone) || isEmpty(type)) {
                return fail("MISSING_PARAM", "phone and code_type are required");
            }
            JSONObject owner = state.find("accounts", "contact_phone", phone);
            if (CODE_REGISTER.equals(type) && owner != null) {
                return fail("PHONE_REGISTERED", "phone already registered");
            }
            if (CODE_RETRIEVE.equals(type)) {
                if (owner == null) {
                    return fail("PHONE_NOT_FOUND", "phone not registered");
                }
                String time = body.getString("time");
                JSONObject imageCodes = state.map("imageCodes");
                String expected = time == null ? null : imageCodes.getString(time);
                if (expected == null || !expected.equalsIgnoreCase(String.valueOf(body.getString("img_code")))) {
                    return fail("INVALID_IMG_CODE", "image code wrong");
                }
                imageCodes.remove(time);
            }
            String code = digits(6);
            JSONObject sent = new JSONObject(true);
            sent.put("code", code);
            sent.put("code_type", type);
            sent.put("time", System.currentTimeMillis());
            state.map("smsCodes").put(phone, sent);
            // the stand-in's "SMS": the code is printed and kept in the state
            System.out.println("backend: message code for " + phone + " (type " + type + "): " + code);
            return ok(null);
        };
        on(GNWAY + "v2/user-system/comm/sendMsgCode", sendMsgCode);
        on(NEWLOGIN + "api/v2/user-system/comm/sendMsgCode", sendMsgCode);

        on(NEWLOGIN + "api/v2/user-system/comm/getImageCode", r -> {
            String time = r.param("time");
            if (time == null) {
                return fail("MISSING_PARAM", "time is required");
            }
            String code = digits(4);
            state.map("imageCodes").put(time, code);
            JSONObject data = new JSONObject(true);
            data.put("img_str", "data:image/png;base64," + Base64.getEncoder().encodeToString(CodeImage.png(code)));
            return ok(data);
        });

        on(GNWAY + "v2/user-system/login/saveFastregister", r -> {
            JSONObject body = json(r);
            String username = body.getString("username");
            String password = body.getString("password");
            String phone = body.getString("phone");
            if (isEmpty(username) || isEmpty(password) || isEmpty(phone) || isEmpty(body.getString("code"))) {
                return fail("MISSING_PARAM", "username, password, phone and code are required");
            }
            if (!takeSmsCode(phone, CODE_REGISTER, body.getString("code"))) {
                return fail("INVALID_CODE", "message code wrong");
            }
            if (state.find("accounts", "username", username) != null) {
                return fail("ACCOUNT_EXISTS", "account already exists");
            }
            if (state.find("accounts", "contact_phone", phone) != null) {
                return fail("PHONE_REGISTERED", "phone already registered");
            }
            long shopId = state.nextId();
            long storeId = state.nextId();
            JSONObject account = new JSONObject(true);
            account.put("id", storeId);
            account.put("parentId", shopId);
            account.put("username", username);
            account.put("password", password);
            account.put("nick", "");
            account.put("contact_phone", phone);
            account.put("shop_code", "8" + storeId);
            account.put("address", "");
            account.put("isActive", "1");
            account.put("alipayUserId", "");
            state.list("accounts").add(account);
            // a new shop comes with one cash register
            long machineId = state.nextId();
            JSONObject machine = new JSONObject(true);
            machine.put("id", machineId);
            machine.put("storeId", storeId);
            machine.put("name", "POS-" + machineId);
            machine.put("alipay", 1);
            machine.put("cash", 1);
            machine.put("cashier_desk", 1);
            state.list("machines").add(machine);

            JSONObject storeInfo = new JSONObject(true);
            storeInfo.put("shop_code", account.getString("shop_code"));
            storeInfo.put("store_id", String.valueOf(storeId));
            storeInfo.put("shop_id", String.valueOf(shopId));
            JSONObject userInfo = new JSONObject(true);
            userInfo.put("username", username);
            userInfo.put("phone", phone);
            JSONObject data = new JSONObject(true);
            data.put("store_info", storeInfo);
            data.put("user_info", userInfo);
            JSONObject result = ok(data.toJSONString());
            result.put("sub_msg", "registered");
            return result;
        });

        on(GNWAY + "v2/user-system/sysuser/findUsername", r -> {
            JSONObject body = json(r);
            JSONObject account = body.getString("phone") != null
                    ? state.find("accounts", "contact_phone", body.getString("phone"))
                    : state.find("accounts", "username", body.getString("username"));
            if (account == null) {
                return fail("ACCOUNT_NOT_FOUND", "no such account");
            }
            return ok(account.getString("username"));
        });

        on(GNWAY + "v2/user-system/sysuser/getBackPassword", r -> {
            JSONObject body = json(r);
            String phone = body.getString("phone");
            String password = body.getString("password");
            if (isEmpty(phone) || isEmpty(password) || isEmpty(body.getString("username"))) {
                return fail("MISSING_PARAM", "username, phone, code and password are required");
            }
            JSONObject account = state.find("accounts", "username", body.getString("username"));
            if (account == null || !phone.equals(account.getString("contact_phone"))) {
                return fail("ACCOUNT_NOT_FOUND", "account and phone do not match");
            }
            if (!takeSmsCode(phone, CODE_RETRIEVE, body.getString("code"))) {
                return fail("INVALID_CODE", "message code wrong");
            }
            account.put("password", password);
            return ok(account.getString("username"));
        });
    }

    /* ----------------------------------------------------------------------------------------- */
    /* bind the device, shop and machine details, log in                                          */
    /* ----------------------------------------------------------------------------------------- */

    private void bindAndLoginRoutes() {
        on(SYNC + "ajax/isValidShopByCode.htm", r -> {
            JSONObject account = state.find("accounts", "shop_code", r.param("shopCode"));
            JSONObject out = new JSONObject(true);
            if (account == null) {
                out.put("success", false);
                out.put("msg", "shop code not found");
                return out;
            }
            String storeId = account.getString("id");
            JSONObject shopper = new JSONObject(true);
            shopper.put("id", account.getLongValue("id"));
            shopper.put("username", account.getString("username"));
            // the account's password as the app keeps it for its offline check: MD5 hex (the log-in answer
            // carries it plain and the app hashes it itself)
            shopper.put("password", md5(account.getString("password")));
            shopper.put("nick", account.getString("nick"));
            shopper.put("parentId", account.getString("parentId"));
            shopper.put("alipayUserId", account.getString("alipayUserId"));
            shopper.put("isActive", account.getString("isActive"));
            shopper.put("contact_phone", account.getString("contact_phone"));
            JSONArray employees = new JSONArray();
            for (Object o : state.findAll("employees", "shopperId", storeId)) {
                JSONObject e = (JSONObject) o;
                JSONObject bean = new JSONObject(true);
                bean.put("employeeId", e.getString("id"));
                bean.put("jobNum", e.getString("job_num"));
                bean.put("name", e.getString("name"));
                bean.put("password", e.getString("password"));
                bean.put("phone", e.getString("phone"));
                bean.put("shopperId", storeId);
                bean.put("shopperName", displayName(account));
                employees.add(bean);
            }
            out.put("success", true);
            out.put("msg", "");
            out.put("shopper", shopper);
            out.put("machineList", devices(storeId));
            out.put("employeeList", employees);
            return out;
        });

        on(SYNC + "ajax/shopperDetail.htm", r -> {
            JSONObject account = accountOfMachine(r.param("machineId"));
            if (account == null) {
                account = account(r.param("shopperId"));
            }
            JSONObject out = new JSONObject(true);
            if (account == null) {
                out.put("result", false);
                return out;
            }
            JSONObject settings = account.getJSONObject("settings");
            if (settings != null) {
                out.putAll(settings);
            }
            out.put("result", true);
            out.put("remoteTime", System.currentTimeMillis());
            out.put("shop_id", account.getString("parentId"));
            out.put("shopper_id", account.getString("id"));
            out.put("shopName", displayName(account));
            out.put("shopperName", account.getString("shopperName") != null ? account.getString("shopperName") : displayName(account));
            out.put("address", account.getString("address"));
            // a shop without a logo has empty paths (the sync reads them as text)
            out.put("minLogo", account.getString("minLogo") != null ? account.getString("minLogo") : "");
            out.put("bigLogo", account.getString("bigLogo") != null ? account.getString("bigLogo") : "");
            return out;
        });

        Handler machineDetail = r -> {
            JSONObject machine = state.find("machines", "id", r.param("machineId"));
            JSONObject account = accountOfMachine(r.param("machineId"));
            String shopper = String.valueOf(r.param("shopperId"));
            JSONObject out = new JSONObject(true);
            if (machine == null || account == null
                    || !(shopper.equals(account.getString("id")) || shopper.equals(account.getString("parentId")))) {
                out.put("result", "false");
                return out;
            }
            JSONObject settings = machine.getJSONObject("settings");
            if (settings != null) {
                out.putAll(settings);
            }
            out.put("result", "true");
            out.put("machineName", machine.getString("name"));
            out.put("isAlipay", machine.getIntValue("alipay"));
            out.put("isCash", machine.getIntValue("cash"));
            if (!out.containsKey("isCashBox")) {
                out.put("isCashBox", 0);
            }
            return out;
        };
        on(SYNC + "ajax/machineDetail.htm", machineDetail);
        on(CLOUD + "ajax/machineDetail.htm", machineDetail); // ServerApiService.isVicePay
        // the POS agreement the machine's user accepted: its status and the device's serial number, kept on the machine
        on(UPLOAD + "ajax/updatePosAgreementRecord.htm", r -> {
            JSONObject machine = state.find("machines", "id", r.param("machineId"));
            if (machine != null) {
                machine.put("agreementStatus", r.param("status"));
                machine.put("serialNo", r.param("serialNo"));
            }
            JSONObject out = new JSONObject(true);
            out.put("success", machine != null);
            out.put("msg", machine == null ? "no such machine" : "");
            return out;
        });

        on(SYNC + "ajax/shopperInfo.htm", r -> {
            JSONObject account = store(r);
            if (account == null) {
                return "{}";
            }
            JSONObject out = new JSONObject(true);
            out.put("id", account.getLongValue("id"));
            out.put("username", account.getString("username"));
            out.put("password", account.getString("password"));
            out.put("nick", account.getString("nick"));
            out.put("contact_phone", account.getString("contact_phone"));
            out.put("address", account.getString("address"));
            out.put("index1", account.getIntValue("index1"));
            out.put("index2", account.getIntValue("index2"));
            return out;
        });

        on(SYNC + "ajax/myMachine.htm", r -> {
            JSONObject account = store(r);
            return account == null ? new JSONArray() : devices(account.getString("id"));
        });

        // boss log-in
        on(STATIS + "tablet/login.htm", r -> {
            JSONObject account = state.find("accounts", "username", r.param("username"));
            JSONObject out = new JSONObject(true);
            if (account == null || !account.getString("password").equals(r.param("password"))) {
                out.put("success", "false");
                out.put("msg", "user name or password wrong");
                return out;
            }
            out.put("success", "true");
            out.put("msg", "");
            out.put("username", account.getString("username"));
            out.put("password", account.getString("password"));
            out.put("nick", account.getString("nick"));
            out.put("shopperId", account.getString("id"));
            out.put("shopperPId", account.getString("parentId"));
            out.put("address", account.getString("address"));
            out.put("alipayUserId", account.getString("alipayUserId"));
            out.put("machineList", devices(account.getString("id")));
            return out;
        });

        // employee log-in: shopperId is the store number the employee types
        on(STATIS + "shopappajx/shoppAppLoginAction.htm", r -> {
            JSONObject account = state.find("accounts", "id", r.param("shopperId"));
            JSONObject employee = null;
            if (account != null) {
                for (Object o : state.findAll("employees", "shopperId", account.getString("id"))) {
                    JSONObject e = (JSONObject) o;
                    if (String.valueOf(r.param("jobNum")).equals(e.getString("job_num"))) {
                        employee = e;
                    }
                }
            }
            JSONObject out = new JSONObject(true);
            if (employee == null || !String.valueOf(employee.getString("password")).equals(r.param("password"))) {
                out.put("success", false);
                out.put("msg", "job number or password wrong");
                return out;
            }
            JSONObject data = new JSONObject(true);
            data.put("id", employee.getLongValue("id"));
            data.put("name", employee.getString("name"));
            data.put("job_num", employee.getString("job_num"));
            data.put("machines", devices(account.getString("id")));
            out.put("success", true);
            out.put("msg", "");
            out.put("shopperId", account.getString("id"));
            out.put("shopperPId", account.getString("parentId"));
            out.put("shopperUsername", account.getString("username"));
            out.put("shopperNick", account.getString("nick"));
            out.put("data", data);
            return out;
        });

        on(NEWLOGIN + "api/v2/user-system/login/login", r -> {
            JSONObject body = json(r);
            JSONObject account = state.find("accounts", "username", body.getString("username"));
            JSONObject out = new JSONObject(true);
            if (account == null || !account.getString("password").equals(body.getString("password"))) {
                out.put("success", false);
                out.put("code", "40004");
                out.put("msg", "user name or password wrong");
                return out;
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            state.map("tokens").put(token, account.getString("id"));
            JSONObject data = new JSONObject(true);
            data.put("token", token);
            out.put("success", true);
            out.put("code", "10000");
            out.put("msg", "");
            out.put("data", data);
            return out;
        });

        on(WEB + "api/v2/user-system/sysuser/findUserByToken", r -> {
            String token = r.headers.get("token");
            JSONObject account = token == null ? null : state.find("accounts", "id", state.map("tokens").getString(token));
            JSONObject out = new JSONObject(true);
            if (account == null) {
                out.put("success", false);
                out.put("code", "40004");
                out.put("msg", "token invalid");
                return out;
            }
            JSONObject data = new JSONObject(true);
            data.put("shop_code", account.getString("shop_code"));
            data.put("username", account.getString("username"));
            data.put("nick", account.getString("nick"));
            data.put("phone", account.getString("contact_phone"));
            data.put("store_id", account.getString("id"));
            data.put("shop_id", account.getString("parentId"));
            out.put("success", true);
            out.put("code", "10000");
            out.put("msg", "");
            out.put("data", data);
            return out;
        });

        // the shop's name and address, completed after log-in
        on(UPLOAD + "tablet/updateShopInfo.htm", r -> {
            JSONObject account = state.find("accounts", "id", r.param("shopperId"));
            JSONObject out = new JSONObject(true);
            if (account == null || isEmpty(r.param("nick"))) {
                out.put("success", false);
                out.put("msg", account == null ? "no such shop" : "nick is required");
                return out;
            }
            account.put("nick", r.param("nick"));
            account.put("address", r.params.getOrDefault("address", ""));
            out.put("success", true);
            out.put("msg", "");
            return out;
        });

        on(SYNC + "ajax/findClientFestivalTheme.htm", r -> {
            JSONArray themes = state.globalList("festivalThemes");
            JSONObject out = new JSONObject(true);
            out.put("success", !themes.isEmpty());
            if (!themes.isEmpty()) {
                out.put("data", themes.get(themes.size() - 1));
            }
            return out;
        });

        on(CLOUD + "ajax/basicInfo.htm", r -> {
            JSONObject out = new JSONObject(true);
            out.put("current_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return out;
        });
    }

    /* ----------------------------------------------------------------------------------------- */
    /* data sync: each answers the store's list in the wrapper its caller reads                   */
    /* ----------------------------------------------------------------------------------------- */

    private void syncRoutes() {
        bare(SYNC + "invoicing/myGoodsWithPackage.htm", "goods");
        okList(SYNC + "invoicing/syncLockFood.htm", "goodsLocks");
        bare(SYNC + "ajax/listHotGoodsWeek.htm", "hotGoods");
        on(SYNC + "ajax/getGoodsCookingDetails.htm", r -> {
            String id = storeId(r);
            JSONObject data = new JSONObject(true);
            data.put("goods_cooking", id == null ? new JSONArray() : state.storeList(id, "goodsCooking"));
            data.put("rel_goods_cooking", id == null ? new JSONArray() : state.storeList(id, "relGoodsCooking"));
            return ok(data);
        });
        wrapped(SYNC + "ajax/getNoDiscountGoods.htm", "noDiscountGoods", "goods_list", null);
        on(SYNC + "ajax/getShopSystemCauseList.htm", r -> {
            JSONObject out = new JSONObject(true);
            out.put("data", list(r, "boxCauses"));
            out.put("msg", "");
            return out;
        });
        bare(SYNC + "ajax/findAllCategoryRef.htm", "categories");
        bare(SYNC + "ajax/mySize.htm", "goodsSizes");
        bare(SYNC + "ajax/goodsref.htm", "goodsCategoryRefs");
        bare(SYNC + "ajax/myfindPackageGoods.htm", "packageGoods");
        wrapped(SYNC + "ajax/downloadGoodsProp2.htm", "goodsProps", "promotion_list", "result_state");
        wrapped(SYNC + "ajax/downloadGoodsPropType.htm", "propTypes", "promotion_type_list", "result_state");
        wrapped(SYNC + "ajax/downloadGoodsPropClass.htm", "propClasses", "promotion_class_list", "result_state");
        bare(SYNC + "ajax/shelvesGoods.htm", "shelves");
        wrapped(SYNC + "ajax/downloadRelGoodsProp.htm", "goodsPrivateProps", "goodsPropList", "result_state");
        on(SYNC + "ajax/queryServiceGoods.htm", r -> ok(state.globalList("systemGoods")));
        okList(SYNC + "ajax/queryMerchantPreferenceRules.htm", "shopperRules");
        okList(SYNC + "ajax/queryPromotions.htm", "promotions");
        okList(SYNC + "ajax/getPromotionGoods.htm", "promotionGoods");
        okList(SYNC + "ajax/getUserShopPayTypeModelList.htm", "payModes");
        on(SYNC + "ajax/downloadDiningAreaV2.htm", r -> {
            JSONObject out = ok(null);
            out.put("datas", list(r, "tables"));
            return out;
        });
        on(SYNC + "ajax/myEmployee.htm", r -> {
            String id = storeId(r);
            return ok(id == null ? new JSONArray() : state.findAll("employees", "shopperId", id));
        });
        on(SYNC + "mqtt/findServiceConfig.htm", r -> record(r, "serviceConfig", "NO_SERVICE_CONFIG"));
        on(SYNC + "shopappajx/shopAppGoodsAction_getRequireGoodsList.htm", r -> {
            JSONObject out = new JSONObject(true);
            out.put("data", list(r, "defaultRequireGoods"));
            out.put("msg", "");
            return out;
        });
        on(SYNC + "invoicing/getBarCounter.htm", r -> {
            JSONObject data = new JSONObject(true);
            data.put("barCounter", list(r, "barCounters"));
            return ok(data);
        });
        wrapped(SYNC + "ajax/queryGroupGoods.htm", "groupGoods", "GroupGoods", "result_state");
        on(SYNC + "ajax/findRelGoodsLocalizerList.htm", r -> ok(list(r, "buffetGoods")));
        on(SYNC + "ajax/findOnAccountTarget.htm", r -> {
            JSONObject data = new JSONObject(true);
            data.put("accountList", list(r, "creditAccounts"));
            data.put("debtorList", list(r, "creditDebtors"));
            return ok(data);
        });
        okList(SYNC + "ajax/queryRelMachineDiningArea.htm", "relMachineDiningAreas");
        on(SYNC + "ajax/goodsPackage.htm", r -> {
            JSONObject out = new JSONObject(true);
            out.put("result", "true");
            out.put("goodsInfo", list(r, "packageGoodsReplace"));
            return out;
        });
        on(SYNC + "ajax/getAlipayRegex.htm", r -> state.globalList("electronicPayRegex"));
        on(SYNC + "ajax/orderSourceList.htm", r -> ok(state.globalList("orderSources")));
        on(SYNC + "ajax/getTableServiceFee.htm", r -> {
            JSONObject data = new JSONObject(true);
            data.put("list", list(r, "tableServiceFees"));
            return ok(data);
        });
        okList(SYNC + "ticketTemplate/syncTicketTemplate.htm", "ticketTemplates");
        okList(SYNC + "ajax/getPreferentialAmount.htm", "preferentialAmounts");
        on(SYNC + "ajax/permissionsSyn.htm", r -> {
            JSONObject data = new JSONObject(true);
            data.put("permission", list(r, "permissions"));
            data.put("user", list(r, "permissionUsers"));
            JSONObject out = new JSONObject(true);
            out.put("code", 10000);
            out.put("msg", "");
            out.put("data", data);
            return out;
        });
        on(PAY + "payorder/blibao/trade/syncPayModel.htm", r -> record(r, "electronicsPayMode", "NO_PAY_MODEL"));
        on(RESERVE + "ajax/getReserveShopConfig.htm", r -> record(r, "reserveConfig", "NO_RESERVE_CONFIG"));
        okList(RESERVE + "ajax/getReserveTableOrder.htm", "reserveTableOrders");

        // member sync
        on(GNWAY + "member-shopper/rechargeRule/queryRechargeRuleList", r -> {
            JSONArray rules = list(r, "rechargeRules");
            JSONObject data = new JSONObject(true);
            data.put("exist", !rules.isEmpty());
            data.put("rule_detail_list", rules);
            return ok(data);
        });
        on(GNWAY + "member-server/userPhysicalCardCollocation/queryUserPhysicalCardCollocationList",
                r -> list(r, "physicalCardLevels"));
    }

    /* ----------------------------------------------------------------------------------------- */
    /* printers: the app uploads its printers and their relations, and syncs them back            */
    /* ----------------------------------------------------------------------------------------- */

    private void printerRoutes() {
        on(UPLOAD + "ajax/uploadPrinterConfigV2.htm", r -> uploadPrinters(r, null, null));
        on(UPLOAD + "ajax/uploadPrinterMachineConfig.htm", r -> uploadPrinters(r, null, null));
        on(UPLOAD + "ajax/uploadPrinterAreaConfig.htm", r -> uploadPrinters(r, "areaRelation", "printTableConfigs"));
        on(UPLOAD + "ajax/uploadPrinterGoodsConfig.htm", r -> uploadPrinters(r, "goodsRelation", "printMenuConfigs"));
        on(UPLOAD + "ajax/uploadPrinterReceiptConfig.htm", r -> uploadPrinters(r, "receiptRelation", "printReceiptConfigs"));
        okList(SYNC + "ajax/printerInformation.htm", "printers");
        okList(SYNC + "ajax/printMenuConfiguration.htm", "printMenuConfigs");
        okList(SYNC + "ajax/printTableConfiguration.htm", "printTableConfigs");
        on(SYNC + "ajax/queryPrintReceipt.htm", r -> record(r, "printReceipt", "NO_PRINT_RECEIPT"));
    }

    /** Keeps the uploaded printers (by guid) and, when named, the relation list it replaces. */
    private Object uploadPrinters(Backend.Request r, String relationField, String relationList) {
        String storeId = storeId(r);
        JSONObject out = new JSONObject(true);
        if (storeId == null) {
            out.put("success", false);
            out.put("msg", "no such store");
            return out;
        }
        JSONArray printers = state.storeList(storeId, "printers");
        JSONArray answer = new JSONArray();
        JSONArray sent = parseArray(r.param("jsonData"));
        for (Object o : sent) {
            JSONObject printer = (JSONObject) o;
            if (isEmpty(printer.getString("guid"))) {
                printer.put("guid", UUID.randomUUID().toString());
            }
            printer.put("storeId", storeId);
            for (int i = printers.size() - 1; i >= 0; i--) {
                if (printer.getString("guid").equals(printers.getJSONObject(i).getString("guid"))) {
                    printers.remove(i);
                }
            }
            printers.add(printer);
            JSONObject ack = new JSONObject(true);
            ack.put("id", printer.getString("id"));
            ack.put("guid", printer.getString("guid"));
            answer.add(ack);
        }
        if (relationField != null && r.param(relationField) != null) {
            JSONArray relations = state.storeList(storeId, relationList);
            relations.clear();
            relations.addAll(parseArray(r.param(relationField)));
        }
        out.put("success", true);
        out.put("msg", "");
        out.put("data", answer);
        return out;
    }

    /* ----------------------------------------------------------------------------------------- */
    /* licence server: always refuses                                                             */
    /* ----------------------------------------------------------------------------------------- */

    private void licenceRoutes() {
        // getSign hands out the public key the app encrypts its validity request with (a key pair the stand-in
        // makes at start; no licence); the validity check itself is refused
        on(SYNC + "ajax/getSign.htm", r -> {
            JSONObject data = new JSONObject(true);
            data.put("key", Base64.getEncoder().encodeToString(signKeys.getPublic().getEncoded()));
            return ok(data);
        });
        on(SYNC + "ajax/getMachineValid.htm", r -> refuse("MACHINE_NOT_LICENSED"));
        on(SYNC + "ajax/getShopLicense.htm", r -> {
            JSONObject out = refuse("NO_LICENSE");
            out.put("data", new JSONArray());
            return out;
        });
        on(UPLOAD + "boxLicense/activedAndBinding.htm", r -> refuse("LICENSE_NOT_ACTIVATED"));
        on(UPLOAD + "boxLicense/sendServerMsg.htm", r -> refuse("LICENSE_NOT_SOLD"));
    }

    /* ----------------------------------------------------------------------------------------- */
    /* helpers                                                                                    */
    /* ----------------------------------------------------------------------------------------- */

    /** A store's list, answered bare. */
    private void bare(String route, String listName) {
        on(route, r -> list(r, listName));
    }

    /** A store's list as the data of a "10000" result. */
    private void okList(String route, String listName) {
        on(route, r -> ok(list(r, listName)));
    }

    /** A store's list under a field, with "true" in the state field when one is named. */
    private void wrapped(String route, String listName, String field, String stateField) {
        on(route, r -> {
            JSONObject out = new JSONObject(true);
            if (stateField != null) {
                out.put(stateField, "true");
            }
            out.put(field, list(r, listName));
            return out;
        });
    }

    /** A store's single record as the data of a "10000" result, or a refusal naming what's missing. */
    Object record(Backend.Request r, String name, String missing) {
        String id = storeId(r);
        JSONObject record = id == null ? null : state.storeRecord(id, name);
        return record == null ? fail(missing, null) : ok(record);
    }

    JSONArray list(Backend.Request r, String name) {
        String id = storeId(r);
        return id == null ? new JSONArray() : state.storeList(id, name);
    }

    String storeId(Backend.Request r) {
        JSONObject account = store(r);
        return account == null ? null : account.getString("id");
    }

    /**
     * The store a request is about, from whichever id field it sends: a store id first, then the
     * machine's store, then the first store of a shop id.
     */
    JSONObject store(Backend.Request r) {
        JSONObject body = r.body != null && r.body.trim().startsWith("{") ? json(r) : new JSONObject();
        String[] keys = {"storeId", "store_id", "shopperId", "shopperChildId", "shopper_id", "shopId", "shop_id"};
        for (String key : keys) {
            JSONObject account = state.find("accounts", "id", field(r, body, key));
            if (account != null) {
                return account;
            }
        }
        JSONObject account = accountOfMachine(field(r, body, "machineId"));
        if (account != null) {
            return account;
        }
        for (String key : keys) {
            account = state.find("accounts", "parentId", field(r, body, key));
            if (account != null) {
                return account;
            }
        }
        return null;
    }

    static String field(Backend.Request r, JSONObject body, String key) {
        String value = r.param(key) != null ? r.param(key) : body.getString(key);
        return isEmpty(value) ? null : value;
    }

    /** The account whose store id or shop id is this value. */
    JSONObject account(String id) {
        if (isEmpty(id)) {
            return null;
        }
        JSONObject account = state.find("accounts", "id", id);
        return account != null ? account : state.find("accounts", "parentId", id);
    }

    JSONObject accountOfMachine(String machineId) {
        JSONObject machine = isEmpty(machineId) ? null : state.find("machines", "id", machineId);
        return machine == null ? null : state.find("accounts", "id", machine.getString("storeId"));
    }

    /** The store's machines as the app's ShopDevice records. */
    JSONArray devices(String storeId) {
        JSONArray out = new JSONArray();
        for (Object o : state.findAll("machines", "storeId", storeId)) {
            JSONObject m = (JSONObject) o;
            JSONObject device = new JSONObject(true);
            device.put("id", m.getLongValue("id"));
            device.put("name", m.getString("name"));
            device.put("alipay", m.getIntValue("alipay"));
            device.put("cash", m.getIntValue("cash"));
            device.put("cashier_desk", m.getIntValue("cashier_desk"));
            out.add(device);
        }
        return out;
    }

    static String displayName(JSONObject account) {
        return isEmpty(account.getString("nick")) ? account.getString("username") : account.getString("nick");
    }

    /** True once when the code matches the last one sent to the phone for this purpose. */
    private boolean takeSmsCode(String phone, String type, String code) {
        JSONObject sent = state.map("smsCodes").getJSONObject(phone);
        if (sent == null || !type.equals(sent.getString("code_type")) || !sent.getString("code").equals(code)) {
            return false;
        }
        state.map("smsCodes").remove(phone);
        return true;
    }

    static JSONObject json(Backend.Request r) {
        try {
            JSONObject body = r.body == null || r.body.trim().isEmpty() ? null : JSON.parseObject(r.body);
            return body == null ? new JSONObject() : body;
        } catch (RuntimeException e) {
            return new JSONObject();
        }
    }

    static JSONArray parseArray(String text) {
        try {
            JSONArray array = isEmpty(text) ? null : JSON.parseArray(text);
            return array == null ? new JSONArray() : array;
        } catch (RuntimeException e) {
            return new JSONArray();
        }
    }

    static JSONObject ok(Object data) {
        JSONObject out = new JSONObject(true);
        out.put("code", "10000");
        out.put("msg", "Success");
        out.put("success", true);
        if (data != null) {
            out.put("data", data);
        }
        return out;
    }

    static JSONObject fail(String subCode, String subMsg) {
        JSONObject out = new JSONObject(true);
        out.put("code", "40004");
        out.put("msg", "Business Failed");
        out.put("success", false);
        out.put("sub_code", subCode);
        if (subMsg != null) {
            out.put("sub_msg", subMsg);
        }
        return out;
    }

    /** A licence-server refusal: no data, so the app's own "not licensed" text shows. */
    static JSONObject refuse(String subCode) {
        return fail(subCode, null);
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** The first record of the list whose field holds the value (none for no value). */
    static JSONObject findBy(JSONArray list, String field, String value) {
        for (Object o : list) {
            JSONObject record = (JSONObject) o;
            if (value != null && value.equals(record.getString(field))) {
                return record;
            }
        }
        return null;
    }

    /** The time of a "yyyy-MM-dd HH:mm:ss" text, or the given value when there is none or it doesn't parse. */
    static long time(String text, long otherwise) {
        return time(text, "yyyy-MM-dd HH:mm:ss", otherwise);
    }

    static long time(String text, String format, long otherwise) {
        try {
            return text == null ? otherwise : new SimpleDateFormat(format).parse(text).getTime();
        } catch (java.text.ParseException e) {
            return otherwise;
        }
    }

    /** Money to the cent. */
    static double round(double value) {
        return new java.math.BigDecimal(value).setScale(2, java.math.BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
