/*
 * Stand-in for the cloud backend (see Backend): the e-invoice report (ElectronicApiService.getElectronicList). It lists
 * the invoices the store issued (the store list "invoices" OrderRoutes keeps), issued between jsonData's startTime and
 * endTime, each with its order's pay figures from the bill the app uploaded (MoreServiceRoutes); an invoice whose bill
 * names another machine than the asked machineId is left out; item name, tax rate and tax amount are those of the store's
 * invoice settings the invoice was issued under (OrderRoutes). In the shape ElectronicQueryResponseBean parses.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

final class InvoiceReportRoutes {

    private InvoiceReportRoutes() {
    }

    static void add(Routes routes, State state) {
        routes.on(OrderRoutes.INVOICE + "ajax/getInvoiceRecord.htm", r -> {
            JSONObject store = routes.store(r);
            if (store == null || r.param("shopId") != null && !r.param("shopId").equals(store.getString("parentId"))
                    && !r.param("shopId").equals(store.getString("id"))) {
                return Routes.fail("NO_STORE", "no such store of the shop");
            }
            JSONObject asked = r.param("jsonData") == null ? new JSONObject() : JSON.parseObject(r.param("jsonData"));
            long from = Routes.time(asked.getString("startTime"), Long.MIN_VALUE);
            long to = Routes.time(asked.getString("endTime"), Long.MAX_VALUE);
            String storeId = store.getString("id");
            JSONArray list = new JSONArray();
            for (Object o : state.storeList(storeId, "invoices")) {
                JSONObject invoice = (JSONObject) o;
                long issued = invoice.getLongValue("invoiceDate");
                JSONObject order = bill(state, storeId, invoice.getString("orderNum"));
                long machine = order == null ? 0 : order.getLongValue("machineId");
                if (issued < from || issued > to
                        || machine != 0 && r.param("machineId") != null && !r.param("machineId").equals(String.valueOf(machine))) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("einvNo", invoice.getString("applyId"));
                row.put("invoiceDate", issued);
                row.put("invoiceAmount", invoice.getDoubleValue("totalPrice"));
                row.put("orderNum", invoice.getString("orderNum"));
                row.put("invoiceHeader", invoice.getString("invoiceHeader"));
                row.put("dutyParagraph", invoice.getString("dutyParagraph"));
                row.put("payerBankName", invoice.getString("openBankName"));
                row.put("payerBankAccount", invoice.getString("openBankAccount"));
                row.put("payerAddress", invoice.getString("userAddress"));
                row.put("payerTel", invoice.getString("companyPhone"));
                row.put("payerContactMobile", invoice.getString("userMobile"));
                if (invoice.containsKey("itemTaxRate")) {
                    double rate = invoice.getDoubleValue("itemTaxRate");
                    row.put("itemName", invoice.getString("itemName"));
                    row.put("itemTaxRate", rate);
                    // the tax the invoice's amount includes at that rate
                    row.put("itemTaxAmount", BigDecimal.valueOf(invoice.getDoubleValue("totalPrice") * rate / (1 + rate))
                            .setScale(2, RoundingMode.HALF_UP).doubleValue());
                }
                if (order != null) {
                    row.put("originalPrice", order.getDoubleValue("originalPrice"));
                    row.put("totalPrices", order.getDoubleValue("totalPrices"));
                    row.put("payModel", order.getIntValue("payModel"));
                }
                list.add(row);
            }
            return Routes.ok(list);
        });
    }

    /** The order_info of the store's uploaded bill of this order (MoreServiceRoutes keeps it by orderNum), or null. */
    private static JSONObject bill(State state, String storeId, String orderNum) {
        JSONObject uploaded = Routes.findBy(state.storeList(storeId, "orders"), "orderNum", orderNum);
        JSONObject bill = uploaded == null ? null : uploaded.getJSONObject("order");
        return bill == null ? null : bill.getJSONObject("order_info");
    }
}
