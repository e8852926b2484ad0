/*
 * Stand-in for the cloud backend (see Backend): the endpoints of the settings screens: goods, tables, pay modes, credit accounts, employees.
 * The goods that the goods management screen keeps live in the store's "shopGoods" list (id, name, categoryId,
 * inCode, barCode, sortCode, isShelf, isLock, stores: store ids it is handed to, sizes: id, price, type, isDefault);
 * the categories in "categories" (as findAllCategoryRef hands them down), the specifications in "goodsSpecifications".
 * Sold-out marks (estimates) in the store's "estimates" list (goodsId, inventoryNum, warnNum, saleStartTime, saleEndTime).
 * The Koubei authorisation and binding in the store's record "koubei" (see koubeiRoutes), the WeChat pay settings in "wechat".
 * New employees go to the global "employees" list and into the store's roles ("permissionUsers", see SettingMemberRoutes).
 * Receipt templates in the store's "ticketTemplates" list (as syncTicketTemplate.htm hands them down: all_list, the
 * template's fields, each with its uuid); an edited template replaces the fields of its uuid.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class SettingRoutes {

    static final String GOODS_SYSTEM = Routes.GNWAY + "goods-system/";
    static final String GOODS = Routes.WEB + "api/goods/";

    private SettingRoutes() {
    }

    static void add(Routes routes, State state) {
        goodsRoutes(routes, state);
        koubeiRoutes(routes, state);
        // a switch the settings screens keep in the cloud: module "1" the machine's (MachineDetail), else the shop's
        // (ShopperDetail) setting of that name; the detail the app reads next hands it back
        routes.on(Routes.UPLOAD + "tablet/updateShopperConfig.htm", r -> {
            JSONObject owner = "1".equals(r.param("module")) ? state.find("machines", "id", r.param("machineId")) : routes.store(r);
            JSONObject out = new JSONObject(true);
            out.put("success", owner != null && r.param("propName") != null);
            out.put("msg", owner == null ? "no such shop or machine" : "");
            if (owner != null && r.param("propName") != null) {
                if (owner.getJSONObject("settings") == null) {
                    owner.put("settings", new JSONObject(true));
                }
                owner.getJSONObject("settings").put(r.param("propName"), r.params.get("propValue"));
            }
            return out;
        });
        routes.on(Routes.UPLOAD + "ticketTemplate/saveTicketTemplate.htm", r -> {
            JSONObject sent = Routes.json(r);
            String uuid = sent.getString("uuid");
            if (routes.storeId(r) == null || Routes.isEmpty(uuid) || sent.getJSONArray("fields") == null) {
                return Routes.fail("MISSING_PARAM", "store, uuid and fields are required");
            }
            JSONArray kept = routes.list(r, "ticketTemplates");
            kept.removeIf(t -> {
                JSONArray fields = ((JSONObject) t).getJSONArray("all_list");
                return fields != null && !fields.isEmpty() && uuid.equals(fields.getJSONObject(0).getString("uuid"));
            });
            kept.add(new JSONObject(true).fluentPut("all_list", sent.getJSONArray("fields")));
            return Routes.ok(new JSONObject());
        });
        // the WeChat pay settings (WechartSettingFragment): the store's record "wechat", the refund certificate's content as
        // weixinRefund; the detail hands it back (success "true" and empty fields when none is kept)
        routes.on(Routes.UPLOAD + "ajax/saveOrUpdateWeixinConfig.htm", r -> {
            parts(r);
            String store = routes.storeId(r);
            if (store != null) {
                JSONObject wechat = new JSONObject(true);
                for (String key : new String[] {"weixinAppid", "weixinMchid", "weixinSubMchid", "weixinKey", "weixinSecret"}) {
                    wechat.put(key, r.params.get(key));
                }
                wechat.put("weixinRefund", r.params.get("wechatRefundCert"));
                state.putStoreRecord(store, "wechat", wechat);
            }
            return new JSONObject(true).fluentPut("success", store != null);
        });
        routes.on(Routes.SYNC + "ajax/getShopperWeChatDetails.htm", r -> {
            String store = routes.storeId(r);
            JSONObject wechat = store == null ? null : state.storeRecord(store, "wechat");
            return new JSONObject(true).fluentPut("success", String.valueOf(store != null))
                    .fluentPut("data", wechat == null ? new JSONObject(true) : wechat);
        });
        // a new employee: kept with the shop's employees (myEmployee.htm) and added to the roles it is given
        routes.on(Routes.GNWAY + "v2/user-system/employee/saveEmployee", r -> {
            JSONObject sent = Routes.json(r);
            String store = routes.storeId(r);
            if (store == null || Routes.isEmpty(sent.getString("name")) || Routes.isEmpty(sent.getString("username"))
                    || sent.getJSONArray("operate_code") == null) {
                return Routes.fail("MISSING_PARAM", "store, name, user name and roles are required");
            }
            JSONObject employee = new JSONObject(true);
            employee.put("id", state.nextId());
            employee.put("name", sent.getString("name"));
            employee.put("job_num", sent.getString("job_num"));
            employee.put("phone", sent.getString("phone"));
            employee.put("sex", sent.getIntValue("sex"));
            employee.put("shopperId", Long.parseLong(store));
            state.list("employees").add(employee);
            for (Object code : sent.getJSONArray("operate_code")) {
                for (Object o : routes.list(r, "permissionUsers")) {
                    JSONObject role = (JSONObject) o;
                    if (code.equals(role.getString("operate_code"))) {
                        role.put("id", (role.getString("id") == null ? "" : role.getString("id")) + employee.getLongValue("id") + ",");
                    }
                }
            }
            return Routes.ok("");
        });
    }

    private static void goodsRoutes(Routes routes, State state) {
        routes.on(Routes.SYNC + "ajax/queryCategories.htm", r -> routes.list(r, "categories"));
        // sold-out marks (estimates): how many of a dish may still be sold, and when
        routes.on(Routes.UPLOAD + "ajax/saveEstimateGoods.htm", r -> {
            parts(r);
            if (routes.storeId(r) == null || r.param("goodsId") == null) {
                return Routes.fail("MISSING_PARAM", "store and goodsId are required");
            }
            JSONArray kept = routes.list(r, "estimates");
            kept.removeIf(e -> r.param("goodsId").equals(((JSONObject) e).getString("goodsId")));
            JSONObject estimate = new JSONObject(true);
            for (String key : new String[]{"goodsId", "inventoryNum", "warnNum", "saleStartTime", "saleEndTime"}) {
                estimate.put(key, r.param(key));
            }
            kept.add(estimate);
            return Routes.ok(null);
        });
        // what is left of a sold-out dish, told to Koubei: kept in the store's "koubeiEstimates" (goodsId, inventoryNum)
        routes.on(Routes.UPLOAD + "ajax/notifyKoubeiSaveEstimateGoods.htm", r -> {
            parts(r);
            if (routes.storeId(r) == null || r.param("goodsId") == null) {
                return Routes.fail("MISSING_PARAM", "store and goodsId are required");
            }
            JSONArray kept = routes.list(r, "koubeiEstimates");
            kept.removeIf(e -> r.param("goodsId").equals(((JSONObject) e).getString("goodsId")));
            kept.add(new JSONObject(true).fluentPut("goodsId", r.param("goodsId")).fluentPut("inventoryNum", r.param("inventoryNum")));
            return Routes.ok(null);
        });
        routes.on(GOODS_SYSTEM + "specification/findSpecificationList", r -> Routes.ok(routes.list(r, "goodsSpecifications")));
        routes.on(Routes.SYNC + "invoicing/listGoodsSize.htm", r -> {
            JSONArray goods = new JSONArray();
            for (Object o : routes.list(r, "shopGoods")) {
                if (((JSONObject) o).getString("categoryId").equals(r.param("categoryId"))) {
                    goods.add(o);
                }
            }
            JSONObject out = new JSONObject(true);
            out.put("data", goods);
            return out;
        });
        // the goods library: a new dish (empty id) or the one with its id; every field comes as text
        routes.on(GOODS_SYSTEM + "goods/saveGoods", r -> {
            JSONObject sent = Routes.json(r);
            JSONArray sizes = sent.getJSONArray("size_list");
            if (routes.storeId(r) == null || Routes.isEmpty(sent.getString("name")) || sizes == null || sizes.isEmpty()) {
                return Routes.fail("MISSING_PARAM", "store, name and a size are required");
            }
            JSONObject goods = goods(routes, r, sent.getString("id"));
            if (goods == null) {
                goods = new JSONObject(true);
                goods.put("id", state.nextId());
                goods.put("isShelf", 1);
                goods.put("stores", new JSONArray());
                routes.list(r, "shopGoods").add(goods);
            }
            goods.put("name", sent.getString("name"));
            goods.put("categoryId", sent.getLong("category_id"));
            goods.put("inCode", sent.getString("in_code"));
            goods.put("barCode", sent.getString("bar_code"));
            goods.put("sortCode", sent.getLongValue("sort_code"));
            JSONObject size = sizes.getJSONObject(0);
            JSONObject kept = new JSONObject(true);
            kept.put("id", Routes.isEmpty(size.getString("id")) ? state.nextId() : size.getLongValue("id"));
            kept.put("price", size.getDoubleValue("price"));
            kept.put("type", size.getString("type"));
            kept.put("isDefault", true);
            JSONArray keptSizes = new JSONArray();
            keptSizes.add(kept);
            goods.put("sizes", keptSizes);
            JSONObject data = new JSONObject(true);
            data.put("id", goods.getLongValue("id"));
            return Routes.ok(data);
        });
        // goods that take no discount: the list getNoDiscountGoods.htm syncs down
        routes.on(GOODS + "goodsDiscount/saveGoodsDiscount", r -> {
            JSONObject sent = Routes.json(r);
            JSONArray kept = routes.list(r, "noDiscountGoods");
            if (routes.storeId(r) == null || sent.getJSONArray("goods_list") == null) {
                return Routes.fail("MISSING_PARAM", "store and goods_list are required");
            }
            for (Object o : sent.getJSONArray("goods_list")) {
                String id = ((JSONObject) o).getString("goods_id");
                kept.removeIf(g -> id.equals(((JSONObject) g).getString("goods_id")));
                if (sent.getIntValue("is_discount") == 1) {
                    kept.add(new JSONObject(true).fluentPut("goods_id", Long.parseLong(id)));
                }
            }
            return Routes.ok(null);
        });
        routes.on(GOODS + "packageGoods/saveGoodsToShopForBatch", r -> {
            JSONObject sent = Routes.json(r);
            for (Object id : sent.getJSONArray("goods_ids")) {
                JSONObject goods = goods(routes, r, String.valueOf(id));
                if (goods == null) {
                    return Routes.fail("GOODS_NOT_FOUND", "no such goods: " + id);
                }
                for (Object store : sent.getJSONArray("store_ids")) {
                    if (!goods.getJSONArray("stores").contains(store)) {
                        goods.getJSONArray("stores").add(store);
                    }
                }
            }
            return Routes.ok(new JSONObject());
        });
        // multipart: the shelf flag alone, or (with "json") the whole dish with its sizes' prices
        routes.on(Routes.UPLOAD + "shopappajx/shopAppGoodsAction_saveOrUpdateGoods.htm", r -> {
            parts(r);
            JSONObject goods = goods(routes, r, r.param("goods.id"));
            JSONObject out = new JSONObject(true);
            out.put("success", goods != null && r.param("isShelf") != null);
            if (goods != null && r.param("isShelf") != null) {
                goods.put("isShelf", Integer.parseInt(r.param("isShelf")));
                if (r.param("json") != null) {
                    JSONObject sizes = JSON.parseObject(r.param("json"));
                    JSONArray ids = sizes.getJSONArray("sizeIds");
                    for (Object o : goods.getJSONArray("sizes")) {
                        JSONObject size = (JSONObject) o;
                        for (int i = 0; i < ids.size(); i++) {
                            if (ids.getString(i).equals(size.getString("id"))) {
                                size.put("price", sizes.getJSONArray("prices").getDoubleValue(i));
                            }
                        }
                    }
                }
            }
            out.put("subMsg", goods == null ? "no such goods" : "");
            return out;
        });
        routes.on(Routes.GNWAY + "goods/storeConfig/saveGoodsIfLockedForBatch", r -> {
            JSONObject sent = Routes.json(r);
            for (Object id : sent.getJSONArray("goods_id_list")) {
                JSONObject goods = goods(routes, r, String.valueOf(id));
                if (goods == null) {
                    return Routes.fail("GOODS_NOT_FOUND", "no such goods: " + id);
                }
                goods.put("isLock", sent.getIntValue("operate_type") == 1 ? 1 : 0);
            }
            return Routes.ok(null);
        });
    }

    /**
     * The store's Koubei (Alipay shop) authorisation, its record "koubei": is_Authorization (the merchant scanned the
     * authorisation code), alipay_shop_list (the merchant's Alipay shops), is_band with alipayShopId/alipayShopName.
     */
    private static void koubeiRoutes(Routes routes, State state) {
        routes.on(Routes.CLOUD + "ajax/queryKoubeiAuthInfo.htm", r -> {
            String store = routes.storeId(r);
            JSONObject koubei = store == null ? null : state.storeRecord(store, "koubei");
            JSONObject out = koubei == null ? new JSONObject(true) : koubei.clone();
            out.put("success", store != null);
            out.putIfAbsent("is_Authorization", 0);
            out.putIfAbsent("is_band", 0);
            return out;
        });
        routes.on(Routes.CLOUD + "ajax/koubeiBind.htm", r -> {
            String store = routes.storeId(r);
            JSONObject koubei = store == null ? null : state.storeRecord(store, "koubei");
            JSONObject shop = null;
            if (koubei != null && koubei.getIntValue("is_Authorization") == 1 && koubei.getJSONArray("alipay_shop_list") != null) {
                for (Object o : koubei.getJSONArray("alipay_shop_list")) {
                    if (((JSONObject) o).getString("alipayShopId").equals(r.param("alipayShopId"))) {
                        shop = (JSONObject) o;
                    }
                }
            }
            JSONObject out = new JSONObject(true);
            out.put("success", shop != null);
            if (shop != null) {
                koubei.put("is_band", 1);
                koubei.put("alipayShopId", shop.getString("alipayShopId"));
                koubei.put("alipayShopName", shop.getString("alipayShopName"));
                out.put("alipayShopperName", shop.getString("alipayShopName"));
            }
            return out;
        });
    }

    /** The store's goods with this id, or null. */
    private static JSONObject goods(Routes routes, Backend.Request r, String id) {
        for (Object o : routes.list(r, "shopGoods")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Puts the text parts of a multipart body into the request's params. */
    private static void parts(Backend.Request r) {
        String type = r.headers.getOrDefault("content-type", "");
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        for (String part : r.body.split("--" + type.substring(at + 9))) {
            int name = part.indexOf("name=\"");
            int value = part.indexOf("\r\n\r\n");
            if (name >= 0 && value > name) {
                String text = part.substring(value + 4);
                r.params.put(part.substring(name + 6, part.indexOf('"', name + 6)).trim(),
                        text.endsWith("\r\n") ? text.substring(0, text.length() - 2) : text);
            }
        }
    }
}
