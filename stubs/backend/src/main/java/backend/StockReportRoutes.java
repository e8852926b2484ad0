/*
 * Stand-in for the cloud backend (see Backend): the bar stock reports of StatisticsApiService, computed from the bar
 * stock documents the app saved (MoreServiceRoutes: per store "barGoods" and "barDocs", docType 1 stock in / 2 check).
 * A bar's goods walk their documents in order: a stock in adds, a check sets the counted number and its difference to
 * the stock before it is the profit or loss. Documents count when their day lies between the asked startDate and
 * endDate (no date: no bound). The bills carry no bar, so no sales leave a bar's stock here.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

final class StockReportRoutes {

    private StockReportRoutes() {
    }

    static void add(Routes routes, State state) {
        // the bar's inventory: each goods' stock in, sales, profit/loss in the range and its stock at the range's end
        routes.on(Routes.STATIS + "ajax/barVolume.htm", r -> report(routes, state, r, false));
        // the bar's stock in and check record: goods that moved in the range, stock in, profit/loss and both together
        routes.on(Routes.STATIS + "ajax/stockInVolume.htm", r -> report(routes, state, r, true));
    }

    private static JSONObject report(Routes routes, State state, Backend.Request r, boolean inbound) {
        String storeId = routes.storeId(r);
        String barCode = r.param("barCode");
        if (storeId == null || barCode == null) {
            return Routes.fail("MISSING_PARAM", "store and bar are required");
        }
        String from = day(r.param("startDate"), "");
        String to = day(r.param("endDate"), "9999-99-99");
        JSONArray rows = new JSONArray();
        for (Object o : state.storeList(storeId, "barGoods")) {
            JSONObject goods = (JSONObject) o;
            if (!barCode.equals(goods.getString("barCode"))) {
                continue;
            }
            BigDecimal stock = BigDecimal.ZERO;
            BigDecimal atEnd = BigDecimal.ZERO;
            BigDecimal in = BigDecimal.ZERO;
            BigDecimal loss = BigDecimal.ZERO;
            boolean moved = false;
            for (Object d : state.storeList(storeId, "barDocs")) {
                JSONObject doc = (JSONObject) d;
                if (!barCode.equals(doc.getString("barCode")) || !goods.getString("goodsId").equals(doc.getString("goodsId"))) {
                    continue;
                }
                BigDecimal n = new BigDecimal(doc.getString("num"));
                boolean check = "2".equals(doc.getString("docType"));
                boolean inRange = doc.getString("date").compareTo(from) >= 0 && doc.getString("date").compareTo(to) <= 0;
                if (inRange) {
                    moved = true;
                    in = check ? in : in.add(n);
                    loss = check ? loss.add(n.subtract(stock)) : loss;
                }
                stock = check ? n : stock.add(n);
                atEnd = doc.getString("date").compareTo(to) <= 0 ? stock : atEnd;
            }
            JSONObject row = new JSONObject(true);
            row.put("goodsName", goods.getString("name"));
            row.put("rkNum", text(in));
            if (inbound) {
                row.put("pdNum", text(loss));
                row.put("hjNum", text(in.add(loss)));
            } else {
                row.put("saleNum", "0");
                row.put("ykNum", text(loss));
                row.put("inventoryNum", text(atEnd));
            }
            if (moved || !inbound) {
                rows.add(row);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("datas", rows);
        return Routes.ok(data);
    }

    /** The day (yyyy-MM-dd) of an asked "yyyy-MM-dd HH:mm:ss", or the given bound when none is asked. */
    private static String day(String date, String otherwise) {
        return date == null || date.trim().length() < 10 ? otherwise : date.trim().substring(0, 10);
    }

    private static String text(BigDecimal n) {
        return n.signum() == 0 ? "0" : n.stripTrailingZeros().toPlainString();
    }
}
