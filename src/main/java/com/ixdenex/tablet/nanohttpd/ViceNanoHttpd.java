/*
 * Runs an embedded HTTP server on port 9999 that takes commands from a host device and turns them
 * into in-app events. startNanoHttPd creates or replaces the single static server and starts it on
 * a background thread. The inner server accepts only requests whose shop_id header matches the
 * current shop, merges the body into the parameters and reads a numeric classCode. It then
 * dispatches on that code to EventBus topics or to helper singletons. Every handled request gets a
 * small text reply; requests from another shop are logged and get null back.
 */
package com.ixdenex.tablet.nanohttpd;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.reflect.TypeToken;
import com.norlarix.logger.NorlaRixLogger;
import com.norlarix.remote.BaseRequestModel;
import com.norlarix.remote.DeviceModel;
import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.dish.inner.widget.kds.KdsRetireResultDialog;
import com.ixdenex.kds.impl.KdsItemHelper;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.base.app.SuperApplication;
import com.ixdenex.tablet.event.Event;
import com.ixdenex.tablet.nanohttpd.dish.NanoHttpdEstimate;
import com.ixdenex.tablet.nanohttpd.dish.NanoHttpdLockFood;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshParams;
import com.ixdenex.tablet.nanohttpd.udp.UDPService;

import fi.iki.elonen.NanoHTTPD;

import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class ViceNanoHttpd {
    /**
     * Fixed listening port, used for every server this class creates.
     */
    public static final int PORT = 9999;
    /**
     * The one server shared by startNanoHttPd, init and the background thread; it may hold a
     * constructed but unstarted server if start failed.
     */
    public static NanoHTTPD nanoHttpd;
    /**
     * Private singleton used only so the static entry point can reach the instance method init.
     */
    private static ViceNanoHttpd viceNanoHttpd = new ViceNanoHttpd();

    private ViceNanoHttpd() {

    }

    /**
     * Returns true when a (re)start was scheduled, false when a started server already listens on
     * the same address; the start itself happens later on another thread, so true does not mean
     * the port is open yet.
     */
    public static boolean startNanoHttPd(String localIP) {
        if (nanoHttpd == null || !nanoHttpd.wasStarted()) {
            viceNanoHttpd.init(localIP);
            return true;
        } else if (((ViceNanoHTTPD) nanoHttpd).localIP != null && !((ViceNanoHTTPD) nanoHttpd).localIP.equals(localIP)) {
            nanoHttpd.stop();
            nanoHttpd = null;
            viceNanoHttpd.init(localIP);
            return true;
        }
        return false;
    }


    private void init(final String localIP) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Rechecked inside the thread because the field can change between the caller's
                // check and this thread running.
                if (nanoHttpd == null || !nanoHttpd.wasStarted()) {
                    nanoHttpd = new ViceNanoHTTPD(localIP, PORT);
                    try {
                        // Any start failure, such as the port already in use, is only printed; the
                        // field keeps the unstarted server, so the next startNanoHttPd call sees
                        // wasStarted false and tries again.
                        if (!nanoHttpd.wasStarted())
                            nanoHttpd.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private final class ViceNanoHTTPD extends NanoHTTPD {
        /**
         * Bound address, kept so startNanoHttPd can tell whether a restart on a new address is
         * needed.
         */
        private final String localIP;

        ViceNanoHTTPD(String address, int port) {
            super(address, port);
            localIP = address;

        }

        @Override
        public Response serve(IHTTPSession session) {
            Map<String, String> headers = session.getHeaders();
            // NanoHTTPD stores header names in lower case, so this reads the shop_id header sent
            // by the host.
            String url = headers.get("shop_id");

            if (url != null && url.equals(BaseApp.getInstance().shop_id)) {
                HashMap<String, String> params = new HashMap<>();
                try {
                    // Parsing the body must come before getParms so form fields from a POST join
                    // the query parameters; for a non-form body NanoHTTPD puts the raw text under
                    // "postData" in this map, which case 15001 reads.
                    session.parseBody(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                Map<String, String> parms = session.getParms();
                // Snapshot of all parameters as JSON, used only by case 40001.
                String json = JSON.toJSONString(parms);

                // Missing or non-numeric classCode yields 0, which falls to the default branch and
                // just returns "{}".
                int classCode = resultClassCode(parms);
                switch (classCode) {
                    case 6009:
                        EventBus.getDefault().post(parms, "host_sell_over");
                        break;
                    case 7008:
                        //退出
                        EventBus.getDefault().post("", "hostdown");
                        // Returns at once, so the viewsucess post below is skipped for this code.
                        return newFixedLengthResponse("hostdown");
                    case 10000:
                        //主机刷新桌台
                        EventBus.getDefault().post("Refresh", "vice_refresh_table");
                        EventBus.getDefault().post("table", "refresh_online_order");

                        // The selected-items list is optional; without it only the two table
                        // refresh events are posted.
                        String selectItemsJson = parms.get("selectItems");
                        if (!TextUtils.isEmpty(selectItemsJson)) {
                            List<Item> selectItems = JSONArray.parseArray(selectItemsJson, Item.class);
                            EventBus.getDefault().post(selectItems, "event_refresh_shift");
                        }
                        break;
                    case 12000:
                        EventBus.getDefault().post(parms, "StockRefresh_zf");
                        break;
                    case 13003:
                        String dataJsonString = parms.get("dataJson");
                        String refreshToatlType = parms.get("type");
                        NanoHttpdLockFood.getInstanse().updateGoodsLockState(dataJsonString, refreshToatlType);
                        break;
                    case 14000:
                        NanoHttpdEstimate.getInstanse().refreshEstimateView(parms.get("estimate"), false);
                        break;
                    case 14001:
                        NanoHttpdEstimate.getInstanse().refreshEstimateView(parms.get("estimate"), true);
                        break;
                    case 14003:
                        EventBus.getDefault().post("refresh", "mark_goods_refresh");
                        break;
                    case 14005:
                        String value = parms.get("estimateMap");
                        // Decodes estimateMap into lists of estimates keyed by a Long id before
                        // posting it.
                        HashMap<Long, List<GoodsEstimateEty>> map = DBAppication.gson.fromJson(value, new TypeToken<HashMap<Long, List<GoodsEstimateEty>>>() {
                        }.getType());
                        EventBus.getDefault().post(map, "event_goods_estimate");
                        break;
                    case 15001:
                        // Reads from the body map filled by parseBody, not from the merged
                        // parameters.
                        String postData = params.get("postData");
                        if (postData != null) {
                            BaseRequestModel<DeviceModel> requestModel = DBAppication.gson.fromJson(postData, new TypeToken<BaseRequestModel<DeviceModel>>() {
                            }.getType());
                            DeviceModel data = requestModel.data;
                            // Example: host version "120" and local version code 118 give
                            // masterCode 120 > slaveCode 118, so the "version high" text is shown;
                            // any mismatch ends the link with hostdown.
                            int masterCode = NumberUtil.parseInt(data.getVersion());
                            int slaveCode = VersionUtil.getVersionCode(BaseApp.context);
                            if (slaveCode != masterCode) {
                                //主机版本不一致，需要弹框提示
                                String msg;
                                if (masterCode > slaveCode) {
                                    msg = StringXmlUtil.getInstance().getString(R.string.main_master_version_high);
                                } else {
                                    msg = StringXmlUtil.getInstance().getString(R.string.main_master_version_low);
                                }
                                String title = StringXmlUtil.getInstance().getString(R.string.main_tip_master_fu);
                                String vsrsion = StringXmlUtil.getInstance().getString(R.string.main_master_dif_version);
                                String okText = StringXmlUtil.getInstance().getString(R.string.text_i_see);
                                KdsRetireResultDialog.newInstance(title, vsrsion, msg, false, okText)
                                        .show(((AppCompatActivity) (SuperApplication.currentActivity())).getSupportFragmentManager(),
                                                "kdsRetireConfirmDialog");

                                //结束连接
                                EventBus.getDefault().post("", "hostdown");
                                return newFixedLengthResponse("hostdown");
                            }
                            // When the host reports a new address, it is saved under "IPAddress",
                            // copied into the app state and base URL, and the cached host service
                            // is removed so later calls use the new address.
                            if (data != null && !BaseApp.getInstance().MAINVICE_IP.equals(data.getIp())) {
                                SpUtil.putString("IPAddress", data.getIp());
                                BaseApp.getInstance().MAINVICE_IP = data.getIp();
                                BaseAppication.baseApp.setMainUrl(data.getIp());
                                ServiceFactory.getServiceManager().removeMainVice();
                            }
                            // Runs for every 15001 request with a body, even when the address did
                            // not change.
                            UDPService.resetMainIp(BaseApp.context, 2);
                        }
                        break;
                    case 16602:
                        EventBus.getDefault().post(new Event(), "upload_success");
                        break;
                    case 17000:
                    case 17001:
                    case 17002:
                    case 17005:
                        EventBus.getDefault().post("Refresh", "vice_refresh_table");
                        break;
                    case 30000://主机刷新kds按厨屏
                        String productionJson = parms.get("dataJson");
                        HashMap<Long, List<Item>> productionMap = DBAppication.gson.fromJson(productionJson, new TypeToken<HashMap<Long, List<Item>>>() {
                        }.getType());
                        EventBus.getDefault().post(productionMap, "event_refresh_cart_production_status");
                        break;
                    case 30001:
                        Order order = null;
                        List<Item> jsonGoodsList = null;
                        String dealType = parms.get("kdsRetailType");
                        // For a Refuse result nothing is parsed, and the helper is called with a
                        // null order and a null item list.
                        if (!dealType.equals(KdsItemHelper.RetireType.Refuse.getValue())) {
                            order = JSON.parseObject(parms.get("dataJson"), Order.class);
                            EventBus.getDefault().post(order, "event_refresh_cart_production_retire");
                            String kdsRetailsGoodsJson = parms.get("kdsRetailList");
                            // Parsed from kdsRetailList, separate from the order in dataJson.
                            jsonGoodsList = JSON.parseArray(kdsRetailsGoodsJson, Item.class);
                        }
                        KdsItemHelper.dealKdsCartProductionRetire(order, dealType, jsonGoodsList);
                        break;
                    case 40001://刷新
                        // The returned string is ignored; this request still gets the "{}" reply
                        // below.
                        viceRefreshResult(json);
                        break;
                    case 40002:
                        // 选中的数据类型，用于副机更新shopper界面
                        String selectString = "";
                        // Falls back to an empty string so the shopper screen gets a value even
                        // without the key.
                        if (parms.containsKey("syncDataInfoSelect")) {
                            selectString = parms.get("syncDataInfoSelect");
                        }
                        EventBus.getDefault().post(selectString, "refresh_vice_shopper_detail");
                        break;
                    //主机接单状态刷新
                    case 50001:
                        EventBus.getDefault().post("Refresh", "vice_refresh_table");
                        EventBus.getDefault().post("Refresh", "refresh_take_order_num");
                        break;
                    default:
                        break;
                }
                // When the app state flag myHostdown is set, every handled request other than an
                // early return also posts viewsucess.
                if (BaseApp.getInstance().myHostdown) {
                    EventBus.getDefault().post("", "viewsucess");
                }
                return newFixedLengthResponse("{}");
            }
            String str = (headers.get("http-client-ip"));
            // Logs the local shop id, the received header and the client-ip header so a mismatched
            // host can be traced.
            NorlaRixLogger.getLogger().debugLogService("hww副机", BaseApp.getInstance().shop_id + "," + url + str, BaseApp.isDebug);
            return null;
        }
    }

    /**
     * Parses the full parameter JSON as RefreshParams and posts the code itself to a topic: 1000
     * goes to the table refresh, 3000 to the online order refresh, other codes post nothing; the
     * result is always "{}".
     */
    public String viceRefreshResult(String json) {
        RefreshParams params = JSON.parseObject(json, RefreshParams.class);
        switch (params.getCode()) {
            case 1000://刷新代表桌面刷新方法
                EventBus.getDefault().post(params.getCode(), "vice_refresh_table");
                break;
            case 3000:
                //微信排号
                EventBus.getDefault().post(params.getCode(), "vice_refresh_online_order");
                break;
        }
        String data = "{}";
        return data;
    }


    /**
     * Turns the classCode parameter into an int: "14001" gives 14001, while a missing key, a null
     * value or text such as "abc" gives 0, the last through the caught NumberFormatException.
     */
    private int resultClassCode(Map<String, String> parms) {
        int classcode = 0;
        try {
            if (parms.containsKey("classCode")) {
                String viewClassCode = parms.get("classCode");
                if (viewClassCode != null) {
                    classcode = Integer.valueOf("" + viewClassCode);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return classcode;
    }
}
