/*
 * Static helpers for scan-to-order orders: look up an order by number, push a local order to the
 * H5 ordering service, record a settlement request, and build the pay QR code and payment details.
 * uploadOrderToH5 is the main path. It rewrites the order's items in place, posts the order JSON
 * with the ids of returned items, and on completion calls createPayOrderDetails. That method draws
 * the QR code through createPayQRCode, then sends the order through ViceMachineService when
 * BaseApp.isVice is set, or saves it through OrderActionService otherwise. Results reach callers
 * through ILoadOderListener and ILoadResult, while the remaining network calls ignore their
 * outcome.
 */
package com.ixdenex.dish.inner.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.R;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.dish.inner.listener.ILoadOderListener;
import com.ixdenex.dish.inner.listener.ILoadResult;
import com.ixdenex.kotlin.constant.enumer.PackageEnum;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.vice.localhttpapi.ViceOrderService;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.ItemCookEty;
import calsavel.bean.ItemProp;
import calsavel.bean.NetworkRequestRecording;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

public class MainSweepHelper {

    /**
     * 根据订单号查询订单
     */
    public static void queryOrderByNum(String orderNum, final ILoadOderListener loadOderListener) {
        // On success, the listener is called only when data is non-empty and not "-1"; for those
        // two cases it is never called at all. On failure it receives null, so a caller cannot
        // count on a callback for an order that is not found.
        Observable<String> observable = ServiceFactory.findApiService(ViceOrderService.class).quiryOrderByNum(orderNum);
        MVPPresenter.addSubscriptionThreadPoolProxyTop(observable, new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String data) {
                if(!TextUtils.isEmpty(data) && !data.equals("-1")){
                    Order order = JSON.parseObject(data,Order.class);
                    if(loadOderListener != null){
                        loadOderListener.onLoadOrder(order);
                    }
                }
            }

            @Override
            protected void onFailure(String message) {
                if(loadOderListener != null){
                    loadOderListener.onLoadOrder(null);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 上传扫码点餐订单到H5
     */
    public static void uploadOrderToH5(final Order order, final ILoadResult loadResult) {
        // A null or item-less order skips the upload entirely. In that case it draws a pay code
        // from the preform text and reports the upload-success text, but only when loadResult is
        // non-null; with a null loadResult nothing happens.
        if (order == null || DataUtil.isEmpty(order.getItems())) {
            if(loadResult != null){
                FileUtil.createPayCode(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_preform));
                loadResult.onLoadResult(StringXmlUtil.getInstance().getString(R.string.koubei_order_upload_success));
            }
            return;
        }
        List<Item> items = order.getItems();
        for (Item item : items) {
            // The items are changed in place, so the caller's Order object carries all these
            // rewrites after the call.
            item.setSizeId(item.getSid());
            ItemCookEty itemCook = item.getItemCook();
            // The single cook entry becomes an ItemProp with zero type and class ids and empty
            // names. It carries the cook id, name and price and the item's count and price. It is
            // appended to the item's existing props, or to a new list when the item has none.
            if (itemCook != null) {
                ItemProp itemProp = new ItemProp();
                itemProp.setTypeId(0L);
                itemProp.setTypeName("");
                itemProp.setPropClassId(0L);
                itemProp.setPropClassName("");
                itemProp.setGoodsId(itemCook.getGoods_id());

                itemProp.setPropId(itemCook.getCook_id());
                itemProp.setPropName(itemCook.getCook_name());
                itemProp.setPropValue(itemCook.getCook_price());

                itemProp.setItemCount(item.getBuyConut());
                itemProp.setItemPrice(item.getBuyPrice());

                List<ItemProp> itemProps = item.getItemProps();
                if (itemProps == null) {
                    itemProps = new ArrayList<>();
                }
                itemProps.add(itemProp);
                item.setItemProps(itemProps);
            }
            // getItemDetails() must not return null here, since a for-each over null throws
            // NullPointerException. Each detail's propPrice is overwritten with its
            // propTotalPrice.
            List<GroupPackageItem> groupPackageItems = item.getItemDetails();
            for (GroupPackageItem groupPackageItem : groupPackageItems) {
                groupPackageItem.setPropPrice(groupPackageItem.getPropTotalPrice());
            }

            // For combination packages, the sum of the details' plusPrice is added through
            // DoubleUtil.add. For example, buyPrice 20.0 and originalPrice 22.0 with plus prices
            // 2.0 and 3.5 become 25.5 and 27.5.
            if (item.getIsPackageGoods() == PackageEnum.COMBINATION.getValue()) {
                double sumPrice = 0;
                List<GroupPackageItem> sumPirce = item.getItemDetails();
                if (!DataUtil.isEmpty(sumPirce)) {
                    for (GroupPackageItem groupPackageItem : sumPirce) {
                        sumPrice += groupPackageItem.getPlusPrice();
                    }
                }
                item.setBuyPrice(DoubleUtil.add(item.getBuyPrice(), sumPrice));
                item.setOriginalPrice(DoubleUtil.add(item.getOriginalPrice(), sumPrice));
            }
        }

        // The order is serialised only after the item rewrites, so the uploaded JSON already has
        // the added props and raised package prices.
        String orderJson = JSON.toJSONString(order);
        //退菜商品id
        String itemIds = "[]";
        List<Item> oldItems = order.getItems();
        if (oldItems != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            // Builds a bracketed, comma-separated list of the _id of returned items (isBack == 1),
            // skipping items with a null id. The length check adds a comma only once the list
            // holds an id. For example, items with ids 7 (returned), 8 and 9 (returned) give
            // "[7,9]", and no returned items give "[]".
            for (int i = 0; i < oldItems.size(); i++) {
                if (oldItems.get(i).get_id() != null && oldItems.get(i).getIsBack() == 1) {
                    if (sb.length() > 1) {
                        sb.append(",");
                    }
                    sb.append(oldItems.get(i).get_id());
                }
            }
            sb.append("]");
            itemIds = sb.toString();
        }

        // orderNum is sent empty and operationType is "update". orderType "2" is added only when
        // BaseApp reports HAS_DININGCABINET.
        Map<String, String> params = new HashMap<>(0);
        params.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        params.put("operationType", "update");
        params.put("jsonOrder", orderJson);
        params.put("orderNum", "");
        params.put("itemIds", itemIds);
        if (BaseApp.getInstance().HAS_DININGCABINET) {
            params.put("orderType", "2");
        }

        Observable<String> observable = ServiceFactory.findApiService(ScanApiService.class).doPostAddOrder(params);
        MVPPresenter.addSubscriptionThreadPoolProxyTop(observable, new RxSubscriber<String>() {
            private String failMessage;

            @Override
            protected void onSuccess(String data) {

            }

            @Override
            protected void onFailure(String message) {
                failMessage = message;
            }

            // This runs on completion, after a failure too, so the listener hears once: the
            // failure message or the success text. The pay details and QR code are created even
            // if the upload failed.
            @Override
            public void onCompleted() {
                super.onCompleted();
                //更新订单 关联本地
                MainSweepHelper.createPayOrderDetails(order);
                if(loadResult != null){
                    loadResult.onLoadResult(failMessage != null ? failMessage : StringXmlUtil.getInstance().getString(R.string.koubei_order_upload_success));
                }
            }
        });
    }

    /**
     * 记录订单结算请求
     */
    public static void getUpdateOrderStatue(final Order order, String payModel) {
        // This method does not update the order itself. It records the settlement call (orderNum
        // and payModel as JSON, count 0, both timestamps set to now, source type 1) and sends that
        // record through ViceMachineService with classCode 16600. Both result callbacks are empty.
        Map<String, Object> map0 = new HashMap<>(2);
        map0.put("orderNum", order.getOrderNum());
        map0.put("payModel", payModel);
        NetworkRequestRecording networkRequestRecording = new NetworkRequestRecording();
        networkRequestRecording.setParams(JSON.toJSONString(map0));
        networkRequestRecording.setCount(0);
        networkRequestRecording.setCreateTime(new Date());
        networkRequestRecording.setUpdateTime(new Date());
        networkRequestRecording.setOrderNum(order.getOrderNum());
        networkRequestRecording.setSourceType(1);
        networkRequestRecording.setUrl("ajax/settleAccounts.htm");

        Map<String, Object> params = new HashMap<>(3);
        params.put("classCode", 16600);
        params.put("record", JSON.toJSON(networkRequestRecording));

        Observable<String> observableOperateNetWorkRequestRecording = ServiceFactory.findApiService(ViceMachineService.class).operateNetWorkRequestRecording(params);
        BaseApp.viceNetworkBackgroundRequest(observableOperateNetWorkRequestRecording, new Action1<String>() {
                    @Override
                    public void call(String s) {
                    }
                }, new Action1<String>() {
                    @Override
                    public void call(String s) {

                    }
                }
        );
    }

    /**
     * 根据订单号生成支付二维码
     */
    public static void createPayQRCode(String orderNum) {
        // The query is appended to the scan-pay URL as-is. For example, orderNum "A1" and shopper
        // id "S2" give the URL followed by "orderNum=A1&storeId=S2".
        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        FileUtil.createPayCode(UrlEnum.getScanPayUrl() + "orderNum=" + orderNum + "&storeId=" + shopperId);
    }

    /**
     * 存储扫码点餐支付订单详情
     */
    public static void createPayOrderDetails(final Order order) {
        // The QR code is drawn first, and payOrderNum is set before the branch so both paths carry
        // it. On a vice machine the order goes out through payOperation with classCode 9000 and
        // code 9112, and the result is ignored. Otherwise it is saved locally.
        createPayQRCode(order.getOrderNum());
        order.setPayOrderNum(order.getOrderNum());
        if (BaseApp.getInstance().isVice) {
            Map<String, Object> params = new HashMap<>(3);
            params.put("classCode", 9000);
            params.put("code", 9112);
            params.put("order", JSONObject.toJSON(order));
            Observable<String> observable = ServiceFactory.findApiService(ViceMachineService.class).payOperation(params);
            BaseApp.viceNetworkBackgroundRequest(observable, new Action1<String>() {
                        @Override
                        public void call(String aBoolean) {
                        }
                    }, new Action1<String>() {
                        @Override
                        public void call(String e) {
                        }
                    }
            );
        }else{
            OrderActionService.getInstance().saveMainScanPayDetails(order);
        }
    }

}
