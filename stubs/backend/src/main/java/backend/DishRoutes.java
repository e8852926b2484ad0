/*
 * Stand-in for the cloud backend (see Backend): the endpoints of checkout: scan pay through the pay gateway (POS_PAY).
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

final class DishRoutes {

    private DishRoutes() {
    }

    static void add(Routes routes, State state) {
        // scan pay (method blibao.trade.pay): paid only when the store's "payments" hold an unused payment for the
        // customer's code (auth_code) that covers the amount; the trade is kept in the store's "trades"
        routes.on(Routes.PAY + "pay/gateway.htm", r -> {
            JSONObject biz = JSON.parseObject(r.param("biz_content"));
            if (biz == null || !"blibao.trade.pay".equals(r.param("method"))) {
                return trade("TRADE_FAILED", "method not served", null);
            }
            String storeId = biz.getString("store_id");
            double amount = biz.getDoubleValue("total_amount");
            for (Object o : state.storeList(storeId, "payments")) {
                JSONObject payment = (JSONObject) o;
                if (biz.getString("auth_code").equals(payment.getString("auth_code")) && !payment.getBooleanValue("used")
                        && payment.getDoubleValue("amount") >= amount) {
                    payment.put("used", true);
                    JSONObject data = new JSONObject(true);
                    data.put("trade_no", "T" + state.nextId());
                    data.put("pay_model", payment.getIntValue("pay_model"));
                    data.put("total_amount", amount);
                    data.put("buyer_user_id", payment.getString("buyer"));
                    state.storeList(storeId, "trades").add(new JSONObject(true).fluentPutAll(biz).fluentPutAll(data));
                    return trade("TRADE_SUCCESS", null, data);
                }
            }
            return trade("WAIT_BUYER_PAY", "no payment for this code", null);
        });
    }

    private static JSONObject trade(String status, String msg, JSONObject data) {
        JSONObject out = new JSONObject(true);
        out.put("trade_status", status);
        out.put("msg", msg);
        out.put("data", data);
        return out;
    }
}
