/*
 * Presenter behind the order screen: it loads paged order lists for four menu tabs, remembers the
 * selected row, and turns button clicks into calls on four models. These calls cover accepting,
 * rejecting, refunding, verifying, printing, table binding and checkout. Many actions read the
 * current order through view.getOrder(position), so orderListClick or setPosition must run before
 * them. Each request is registered with addSubscription and answered by an RxSubscriber that
 * toasts, logs and often reloads the current tab through initLoading. One lazily created loading
 * dialog is shared by many calls. EventBus handlers, registered in initData and removed in
 * detachView, react to new-order, table-change and table-down events.
 */
package com.ixdenex.koubei.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.R;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.bean.AreeOrderMsg;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.MessageCenterBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderDetailForKoubeiBiz;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.koubei.KoubeiOrderContract;
import com.ixdenex.koubei.KoubeiOrderModel;
import com.ixdenex.koubei.KoubeiPostPayModel;
import com.ixdenex.koubei.KoubeiPrintModel;
import com.ixdenex.koubei.KoubeiTableHelper;
import com.ixdenex.koubei.bean.DownTableSuccessEvent;
import com.ixdenex.koubei.bean.KoubeiChangeTableEvent;
import com.ixdenex.koubei.bean.PostPayProcessOrderParams;
import com.ixdenex.koubei.ui.refund.KoubeiRefundActivity;
import com.ixdenex.koubei.util.KoubeiHelper;
import com.ixdenex.koubei.util.KoubeiTimeoutOrderCache;
import com.ixdenex.order.inner.model.RefundOrderModel;
import com.ixdenex.order.inner.model.RefundParam;
import com.ixdenex.setting.permission.widget.ApplyEmpowerDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.api.transformer.ShopperDetailTransformer;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiOrderBean;
import com.ixdenex.tablet.ui.main.MainActivity;
import com.ixdenex.tablet.utils.MediaPlayUtil;

import calsavel.bean.DiningArea;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderDetailForKoubei;
import calsavel.bean.ShopperDetail;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * The view, model and addSubscription used throughout come from MVPPresenter. This class fills in
 * the createModel and initData hooks and implements the contract's presenter side.
 */
public class KoubeiOrderPresenter extends MVPPresenter<KoubeiOrderContract.View, KoubeiOrderContract.Model> implements KoubeiOrderContract.Presenter {

    /**
     * Used to build dialogs, start the refund activity and read the version name.
     * showApplyEmpowerDialog casts it to MainActivity, so the refund-authorisation path needs that
     * activity as the context.
     */
    private Context mContext;
    /**
     * Created on first need by whichever method shows it first, then reused. Every later call
     * shows and dismisses the same instance. refundOrderNew and its callbacks use their own local
     * dialog instead of this one.
     */
    private Dialog loadingDialog;
    /**
     * Mirrors the boolean stored by SpUtil under "koubei_is_auto". prepare reads it with a default
     * of false, and setIsAuto writes it back.
     */
    private boolean isAuto;
    /**
     * Status code last requested by menuChanged: tab 1 maps to 1, tab 2 to 11, tab 3 to 5, and
     * anything else to 0. getType returns it to the view.
     */
    private int orderType;
    /**
     * Tab index passed to the last menuChanged call. initLoading reloads this tab, and the event
     * handlers compare it to decide whether a push or a table-down event should refresh the list.
     */
    private int menuPosition = 0;
    /**
     * Index of the selected row in the view's list. Set by orderListClick and setPosition, it is
     * read by the refund, reject, verify, accept, prepare and pay paths through
     * view.getOrder(position).
     */
    private int position = 0;
    /**
     * Read only by the refund branch of threeButtonsClick. When it is false, an authorisation
     * dialog is shown instead of the refund flow.
     */
    public boolean isPermission = true;
    /**
     * Page number sent as pageNum for status lists. It is reset to 1 on a fresh load and raised by
     * one on load-more, and 1 == count is passed to notifyOrderListData as the first-page flag.
     */
    private int count = 1;
    /**
     * Button type strings that threeButtonsClick compares with TextUtils.equals. The view must
     * pass one of these exact values, or no branch runs.
     */
    public String CLICK_TAG_JIEZHANG__POST_PAY = "JIEZHANG_POST_PAY";
    public String CLICK_TAG_JUDAN = "JUDAN";
    public String CLICK_TAG_JIEDAN = "JIEDAN";
    public String CLICK_TAG_TUIKUAN = "TUIKUAN";
    public String CLICK_TAG_DAYINXIAOPIAO = "DAYINXIAOPIAO";
    public String CLICK_TAG_TUIHOUCHU = "TUIHOUCHU";
    public String CLICK_TAG_LUOZHUO = "LUOZHUO";
    public String CLICK_TAG_HEXIAO = "HEXIAO";
    public String CLICK_TAG_JUJUETUIKUAN = "JUJUETUIKUAN";
    public String CLICK_TAG_TONGYITUIKUAN = "TONGYITUIKUAN";
    public String CLICK_TAG_DAODIAN = "DAODIAN";
    public String CLICK_TAG_ALREADYPREPAREDINE = "ALREADYPREPAREDINE";

    /**
     * Helper models filled in by createModel. They stay null until that hook has run.
     */
    KoubeiPostPayModel postPayModel;
    KoubeiPrintModel printModel;
    RefundOrderModel refundModel;

    /**
     * Only keeps the context. No model exists until createModel is called.
     */
    public KoubeiOrderPresenter(Context context) {
        mContext = context;
    }

    /**
     * Builds the three helper models as a side effect before returning the main KoubeiOrderModel.
     * Without this, postPayModel, printModel and refundModel would all be null.
     */
    @Override
    protected KoubeiOrderContract.Model createModel() {
        postPayModel = new KoubeiPostPayModel();
        printModel = new KoubeiPrintModel();
        refundModel = new RefundOrderModel();
        return new KoubeiOrderModel(mContext);
    }


    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    /**
     * The detach and unregister steps must stay paired with the register call in initData.
     * Otherwise a detached presenter would keep receiving events and calling into a view that is
     * gone.
     */
    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Restores the stored auto-accept flag and pushes it to the view, so the switch matches what
     * setIsAuto last saved.
     */
    @Override
    public void prepare() {
        isAuto = SpUtil.getBoolean("koubei_is_auto", false);
        view.autoChanged(isAuto);
    }

    /**
     * The entry point for a code typed or scanned by the user. false means no order number is
     * attached, so the code alone has to identify the order.
     */
    @Override
    public void hexiao(String AuthCode) {
        heXiao(AuthCode, false);
    }

    /**
     * Resetting count here does not change the request: a non-empty query skips the count update
     * in getData, and getMap always sends pageNum 1 and pageSize 20. For example, search("123")
     * sends queryParameter "123" with no orderStatus.
     */
    public void search(String text) {
        count = 1;
        getData(0, false, text);
    }

    /**
     * Updates the field and persists it under the same key that prepare reads.
     */
    @Override
    public void setIsAuto(boolean isAuto) {
        this.isAuto = isAuto;
        SpUtil.putBoolean("koubei_is_auto", isAuto);
    }

    /**
     * Each branch clears the list and requests the first page: isMore is false, so getData resets
     * count to 1. For example, menuChanged(2, true) sets orderType to 11 and loads status 11
     * without showing the dialog.
     */
    @Override
    public void menuChanged(int position, boolean isCurrentLoadMore) {
        menuPosition = position;
        switch (position) {
            case 1:
                orderType = 1;
                view.cleanList();
                getData(1, false, isCurrentLoadMore);
                break;
            case 2:
                orderType = 11;
                view.cleanList();
                getData(11, false, isCurrentLoadMore);
                break;
            case 3:
                orderType = 5;
                view.cleanList();
                getData(5, false, isCurrentLoadMore);
                break;
            default:
                orderType = 0;
                view.cleanList();
                getData(0, false, isCurrentLoadMore);
        }
    }

    /**
     * Shorthand for a status list with no search text, with the loading dialog shown.
     */
    public void getData(int status, boolean isMore) {
        getData(status, isMore, "");
    }

    /**
     * Status list with no search text. isCurrentLoadMore decides whether the dialog is shown.
     */
    @Override
    public void getData(int status, boolean isMore, boolean isCurrentLoadMore) {
        getData(status, isMore, "", isCurrentLoadMore);
    }

    /**
     * Search or status list with the dialog shown, because isCurrentLoadMore is false.
     */
    public void getData(int status, boolean isMore, String query) {
        getData(status, isMore, query, false);
    }

    /**
     * Builds the request from status, count and query, calls getKoubeiOrderV2, and hands the
     * result to the view. Side effects, such as menu totals, timeout caching and local detail
     * cleanup, depend on status and on whether a query was given.
     */
    private void getData(int status, boolean isMore, String query, boolean isCurrentLoadMore) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialog(mContext, StringXmlUtil.getInstance().getString(R.string.text_loading));
        }

        // Paging only applies to status lists. With query "" and isMore true, count goes from 3 to
        // 4 and pageNum 4 is requested; with isMore false, count goes back to 1.
        if (TextUtils.isEmpty(query)) {
            if (isMore) {
                count++;
            } else {
                count = 1;
            }
        }
        // Background refreshes skip the dialog. The callbacks still dismiss it, and dismissing a
        // Dialog that is not showing has no visible effect.
        if (!isCurrentLoadMore) loadingDialog.show();

        Map<String, Object> map = getMap(status, count, query);
        addSubscription(postPayModel.getKoubeiOrderV2(map, isCurrentLoadMore), new RxSubscriber<KoubeiOrderBean>() {
            @Override
            protected void onSuccess(KoubeiOrderBean koubeiOrderBean) {
                // Menu totals and the timeout cache are only updated from unfiltered lists. A
                // search result must not overwrite the tab badge, and only the status-0 list feeds
                // KoubeiTimeoutOrderCache.
                if (TextUtils.isEmpty(query)) {
                    view.setMenu(koubeiOrderBean.getTotalCount());
                    if (status == 0) {
                        KoubeiTimeoutOrderCache.getInstance().addTimeoutCache(koubeiOrderBean.getOrders());
                    }
                }
                if (koubeiOrderBean.getOrders() != null && koubeiOrderBean.getOrders().size() > 0) {
                    // Only the status-11 list triggers cleanup of local detail records for orders
                    // in it whose status is 6.
                    if (status == 11) {
                        dealOrderWaitForTableDb(koubeiOrderBean.getOrders());
                    }
                    // The first-page flag is recomputed from count at callback time, so a page
                    // loaded with count 1 reports true.
                    view.notifyOrderListData(koubeiOrderBean.getOrders(), 1 == count);
                } else {
                    // An empty or missing list is passed as null, together with the same
                    // first-page flag.
                    view.notifyOrderListData(null, 1 == count);
                }
                // Posts the tag that koubeiDownTableFinishEvent below listens to, so the
                // standing-table count is recounted after every successful load.
                EventBus.getDefault().post(1, "koubei_down_table_finish");
                loadingDialog.dismiss();
            }

            @Override
            protected void onFailure(String message) {
                // A failed load clears the list on the first page and sets the menu total to 0.
                view.notifyOrderListData(null, 1 == count);
                view.setMenu(0);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 删除近两天内、在列表中状态为6的订单的本地口碑明细
     */
    private void dealOrderWaitForTableDb(List<KoubeiOrderBean.OrdersBean> ordersBeans) {
        // Loads the local detail records created in the last two days, keeps those whose order
        // number matches an order with status 6 in ordersBeans, and deletes each match.
        addSubscription(Observable.just(true).flatMap(new Func1<Boolean, Observable<OrderDetailForKoubei>>() {
                    @Override
                    public Observable<OrderDetailForKoubei> call(Boolean aBoolean) {
                        long nowTime = System.currentTimeMillis();
                        // 172800000 ms is 48 × 3600 × 1000, so the window runs from exactly 48
                        // hours ago to now.
                        return Observable.from(IManager.ManagerFactory.getService(OrderDetailForKoubeiBiz.class).findAllOrderDetailByTime(new Date(nowTime - 172800000L), new Date(nowTime)));
                    }
                }).filter(new Func1<OrderDetailForKoubei, Boolean>() {
                    @Override
                    public Boolean call(OrderDetailForKoubei orderDetailForKoubei) {
                        // A linear scan over ordersBeans for each local record. A record matches
                        // only when the order number is equal and that order's status is 6; an
                        // equal number with another status does not count.
                        boolean isInOrders = false;
                        for (KoubeiOrderBean.OrdersBean ordersBean : ordersBeans) {
                            if (ordersBean.getOrderStatus() == 6 && TextUtils.equals(orderDetailForKoubei.getOrderNum(), ordersBean.getOrderNum())) {
                                isInOrders = true;
                                break;
                            }
                        }
                        return isInOrders;
                    }
                }).map(new Func1<OrderDetailForKoubei, Boolean>() {
                    @Override
                    public Boolean call(OrderDetailForKoubei orderDetailForKoubei) {
                        // Emits the Boolean that deleteOrderDetail returns for the record.
                        return IManager.ManagerFactory.getService(OrderDetailForKoubeiBiz.class).deleteOrderDetail(orderDetailForKoubei);
                    }
                }),
                new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        // A deletion result triggers the same refresh tag as getData, so the
                        // standing-table badge reflects the removed records.
                        EventBus.getDefault().post(1, "koubei_down_table_finish");
                    }

                    @Override
                    protected void onFailure(String message) {
                    }
                });
    }

    /**
     * Quietly asks for the given status at the current page, with no dialog because the load-more
     * flag is true. The view is notified only when the response reports success and holds at least
     * one order. The list itself is left unchanged.
     */
    public void getNewOrderData(int status) {
        Map<String, Object> map = getMap(status, count, "");
        addSubscription(postPayModel.getKoubeiOrderV2(map, true),
                new RxSubscriber<KoubeiOrderBean>() {
                    @Override
                    protected void onSuccess(KoubeiOrderBean koubeiOrderBean) {
                        if (koubeiOrderBean.isSuccess())
                            if (koubeiOrderBean.getOrders() != null && koubeiOrderBean.getOrders().size() > 0) {
                                view.hasNewKouBeiOrder(); // 有新的订单回来进行操作
                            }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    /**
     * Status code chosen by the last menuChanged.
     */
    @Override
    public int getType() {
        return orderType;
    }

    /**
     * Tab index chosen by the last menuChanged.
     */
    @Override
    public int getPosition() {
        return menuPosition;
    }

    /**
     * Two request shapes share storeId and machineId. A status list adds orderStatus, pageNum and
     * pageSize 10. A search adds queryParameter, pageNum 1 and pageSize 20 instead. For example,
     * getMap(11, 2, "") gives orderStatus 11, pageNum 2, pageSize 10.
     */
    private Map<String, Object> getMap(int status, int page, String query) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        map.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        if (TextUtils.isEmpty(query)) {
            map.put("orderStatus", status);
            map.put("pageNum", page);
            map.put("pageSize", 10);
        } else {
            map.put("queryParameter", query);
            map.put("pageNum", 1);
            map.put("pageSize", 20);
        }
        return map;
    }

    /**
     * position is stored before the lookup, so even a row that resolves to null becomes the
     * selection that later actions read.
     */
    @Override
    public void orderListClick(int position) {
        this.position = position;
        KoubeiOrderBean.OrdersBean ordersBean = view.getOrder(position);
        if (ordersBean != null) {
            view.setDetail(ordersBean);
            view.notifyItemListData(ordersBean);
        }
    }

    /**
     * Reloads the current tab with the dialog shown. The success handlers below call it after an
     * action changes an order.
     */
    private void initLoading() {
        menuChanged(menuPosition, false);
    }

    /**
     * Same reload, with the caller choosing whether the dialog is shown.
     */
    @Override
    public void initLoading(boolean isCurrentLoadMore) {
        menuChanged(menuPosition, isCurrentLoadMore);
    }

    /**
     * Each TextView's tag is used as a carrier. It holds the Integer status going in (1, 11, 5),
     * then is replaced by the total count as a String, which becomes the text. The three requests
     * run through flatMap, so each response is paired with its own view and not with the order of
     * arrival.
     */
    public void getMenuCount(TextView all, TextView zhuanDan, TextView toBeProcessed) {
        all.setTag(1);
        zhuanDan.setTag(11);
        toBeProcessed.setTag(5);
        addSubscription(Observable.just(all, zhuanDan, toBeProcessed)
                        .flatMap(new Func1<TextView, Observable<KoubeiOrderBean>>() {
                            @Override
                            public Observable<KoubeiOrderBean> call(TextView textView) {
                                // Asks for page 1 of the tagged status as a background load, with
                                // no dialog.
                                return postPayModel.getKoubeiOrderV2(getMap((Integer) textView.getTag(), 1, ""), true);
                            }
                        },
                        new Func2<TextView, KoubeiOrderBean, TextView>() {
                            @Override
                            public TextView call(TextView textView, KoubeiOrderBean koubeiOrderBean) {
                                // A null response yields null, which onSuccess skips, leaving that
                                // view's text unchanged.
                                if (koubeiOrderBean != null) {
                                    textView.setTag(String.valueOf(koubeiOrderBean.getTotalCount()));
                                    return textView;
                                }
                                return null;
                            }
                        }),
                new RxSubscriber<TextView>() {
                    @Override
                    protected void onSuccess(TextView textView) {
                        if (textView != null && textView.getTag() != null) {
                            textView.setText(textView.getTag().toString());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                    }
                });
    }

    /**
     * The target row is always this.position, never the position argument. Every branch therefore
     * depends on the last orderListClick or setPosition.
     */
    @Override
    public void threeButtonsClick(int position, String type) {
        // Stops with a refresh hint when the selected row no longer resolves, for example after
        // the list was cleared.
        if (view.getOrder(this.position) == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_data_exception_refresh));
            return;
        }
        // When BaseApp reports isVice, only the reject action is allowed; every other type is
        // refused with a hint.
        if (BaseApp.getInstance().isVice && !TextUtils.equals(CLICK_TAG_JUDAN, type)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_do_with_master));
            return;
        }
        if (TextUtils.equals(CLICK_TAG_JUDAN, type)) {
            // Each gated branch passes a named permission to checkPermission with true and returns
            // when it is denied. The arrive (DAODIAN) and checkout branches have no such gate.
            if (!JurisdictionService.getInstance().checkPermission("口碑订单拒单", true)) {
                return;
            }
            view.showBackPopupWindow("拒单", view.getOrder(this.position));
        } else if (TextUtils.equals(CLICK_TAG_JIEDAN, type)) {
            if (!JurisdictionService.getInstance().checkPermission("口碑订单接单", true)) {
                return;
            }

            processOrder();
        } else if (TextUtils.equals(CLICK_TAG_TUIKUAN, type)) {
            if (isPermission) {
                KoubeiOrderBean.OrdersBean ordersBean = view.getOrder(this.position);
                if (ordersBean != null) {
                    // Orders with status 1, or with outer support id 103, go through the in-screen
                    // refund popup. All others open the full refund activity with the order
                    // converted by toOrder.
                    if (1 == ordersBean.getOrderStatus() || ordersBean.getOuterSupportId() == 103) {
                        view.showBackPopupWindow("退款", ordersBean);
                    } else {
                        intentToRefundActivity(ordersBean.toOrder());
                    }
                }
            } else {
                // When refund rights are missing, the authorisation dialog repeats the same
                // routing after approval.
                showApplyEmpowerDialog();
            }

        } else if (TextUtils.equals(CLICK_TAG_DAYINXIAOPIAO, type)) {
            if (!JurisdictionService.getInstance().checkPermission("口碑订单打印小票", true)) {
                return;
            }
            printClient(0, view.getOrder(this.position));
        } else if (TextUtils.equals(CLICK_TAG_TUIHOUCHU, type)) {
            if (!JurisdictionService.getInstance().checkPermission("口碑订单推后厨", true)) {
                return;
            }
            printKitchen(view.getOrder(this.position));
        } else if (TextUtils.equals(CLICK_TAG_HEXIAO, type)) {
            if (!JurisdictionService.getInstance().checkPermission("口碑订单核销", true)) {
                return;
            }
            // The verification code falls back to the order sequence. With an empty outTakeNo and
            // orderSeq 42, the string "42" is sent, and isWithOrderNum true also attaches the
            // order number.
            if (TextUtils.isEmpty(view.getOrder(this.position).getOutTakeNo())) {
                heXiao("" + view.getOrder(this.position).getOrderSeq(), true);
            } else {
                heXiao(view.getOrder(this.position).getOutTakeNo(), true);
            }
        } else if (TextUtils.equals(CLICK_TAG_LUOZHUO, type)) {
            if (!JurisdictionService.getInstance().checkPermission("口碑订单落桌", true)) {
                return;
            }
            downTable(view.getOrder(this.position));
        } else if (TextUtils.equals(CLICK_TAG_DAODIAN, type)) {
            // Marks the customer as arrived. Its result handling is in sitDown.
            sitDown(view.getOrder(this.position));
        } else if (TextUtils.equals(CLICK_TAG_JUJUETUIKUAN, type)) {
            if (!JurisdictionService.getInstance().checkPermission("口碑订单拒绝退款", true)) {
                return;
            }
            view.showBackPopupWindow("拒绝退款", view.getOrder(this.position));
        } else if (TextUtils.equals(CLICK_TAG_TONGYITUIKUAN, type)) {
            if (!JurisdictionService.getInstance().checkPermission("口碑订单同意退款", true)) {
                return;
            }
            view.showBackPopupWindow("同意退款", view.getOrder(this.position));
        } else if (TextUtils.equals(CLICK_TAG_JIEZHANG__POST_PAY, type)) {
            // Checkout path. It decides between finishing a paid order and opening payment.
            gotoPay();
        } else if (TextUtils.equals(CLICK_TAG_ALREADYPREPAREDINE, type)) {
            if (!JurisdictionService.getInstance().checkPermission("口碑订单已备餐", true)) {
                return;
            }
            prepareDine();
        }
    }

    /**
     * Sends the refund password for the selected order. On a "success" value of "true", it closes
     * the popup, reloads the tab, removes the local detail record, moves to tab 2 and asks the
     * model to save and print the refund.
     */
    @Override
    public void acceptRefund(String refundPsw) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialog(mContext, StringXmlUtil.getInstance().getString(R.string.text_loading));
        }
        // Captured once, so the callbacks work on the order that was selected when the request was
        // sent, even if the selection changes meanwhile.
        final KoubeiOrderBean.OrdersBean ordersBean = view.getOrder(position);

        Map<String, Object> map = new HashMap<>();
        map.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        map.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        map.put("orderNum", view.getOrder(position).getOrderNum());
        map.put("refundPsw", refundPsw);
        loadingDialog.show();
        addSubscription(model.acceptRefund(map), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                try {
                    final JSONObject jsonObject = new JSONObject(s);
                    // getString throws JSONException when "success" or "msg" is missing, which
                    // sends control to the catch block.
                    if (jsonObject.getString("success").equals("true")) {
                        view.dismissPopupWiindow();
                        initLoading();
                        if (ordersBean != null) {
                            deleteOrderDetail(ordersBean.getOrderNum());
                        }
                        view.tabChange(2, 1);
                        model.refundSaveAndPrint(ordersBean.toOrder(), ordersBean.getCancleReason());
                    } else {
                        NorlaRixLogger.getLogger().logServiceUpload(ordersBean.getOrderNum(), ordersBean.getTradeNo(), "KoubeiOrderPresenter$acceptRefund", "tableUid = " + ordersBean.getTableUid() + ", tableName = " + ordersBean.getTableNum() + " 同意退款失败，接口返回消息：" + jsonObject.getString("msg"));
                    }
                    // The server message is shown both on success and on refusal.
                    ToastUtil.showShort(jsonObject.getString("msg"));
                    loadingDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    NorlaRixLogger.getLogger().logCatchUpload(ordersBean.getOrderNum(), ordersBean.getTradeNo(), e, "tableUid = " + ordersBean.getTableUid() + ", tableName = " + ordersBean.getTableNum() + " 同意退款失败，接口返回数据解析异常");

                }
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(message);
                NorlaRixLogger.getLogger().logServiceUpload(ordersBean.getOrderNum(), ordersBean.getTradeNo(), "KoubeiOrderPresenter$acceptRefund", "tableUid = " + ordersBean.getTableUid() + ", tableName = " + ordersBean.getTableNum() + " 同意退款失败，接口调用失败:" + message);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Declines a refund request, sending the reason through view.getRefusedKey. Unlike
     * acceptRefund, the callbacks call view.getOrder(position) again, so they log whichever row is
     * selected when the response arrives.
     */
    @Override
    public void rejectRefund(String reason) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialog(mContext, StringXmlUtil.getInstance().getString(R.string.text_loading));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        map.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        map.put("orderNum", view.getOrder(position).getOrderNum());
        map.put("rejectReason", view.getRefusedKey(reason));
        loadingDialog.show();
        addSubscription(model.rejectRefund(map), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                try {
                    final JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("success").equals("true")) {
                        view.dismissPopupWiindow();

                        initLoading();
                    } else {
                        NorlaRixLogger.getLogger().logServiceUpload(view.getOrder(position).getOrderNum(), view.getOrder(position).getTradeNo(), "KoubeiOrderPresenter$rejectRefund", "tableUid = " + view.getOrder(position).getTableUid() + ", tableName = " + view.getOrder(position).getTableNum() + " 拒绝退款失败，接口返回消息：" + jsonObject.getString("msg"));
                    }
                    ToastUtil.showShort(jsonObject.getString("msg"));
                    loadingDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    NorlaRixLogger.getLogger().logCatchUpload(view.getOrder(position).getOrderNum(), view.getOrder(position).getTradeNo(), e, "tableUid = " + view.getOrder(position).getTableUid() + ", tableName = " + view.getOrder(position).getTableNum() + " 拒绝退款失败，接口返回数据解析异常");
                }
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(message);
                NorlaRixLogger.getLogger().logServiceUpload(view.getOrder(position).getOrderNum(), view.getOrder(position).getTradeNo(), "KoubeiOrderPresenter$rejectRefund", "tableUid = " + view.getOrder(position).getTableUid() + ", tableName = " + view.getOrder(position).getTableNum() + " 拒绝退款失败，接口调用失败:" + message);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Lets the view select a row without also refreshing the detail pane, unlike orderListClick.
     */
    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Refunds the selected order through RefundOrderModel, passing the reason text, its key from
     * view.getRefundKey, 0 and the fee. On success, it removes the local detail record, frees the
     * table when one is bound, reloads the tab and posts "vice_refresh_table".
     */
    @Override
    public void refundOrder(String refundPsw, String reason, String refundFee) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialog(mContext, StringXmlUtil.getInstance().getString(R.string.text_loading));
        }
        // The dialog is shown before the null check, so the early return must dismiss it itself.
        loadingDialog.show();
        final KoubeiOrderBean.OrdersBean ordersBean = view.getOrder(position);
        if (ordersBean == null) {
            loadingDialog.dismiss();
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_data_exception_refresh));
            return;
        }

        RefundParam refundParam = new RefundParam(ordersBean.toOrder(), refundPsw, reason, view.getRefundKey(reason), 0, refundFee);
        addSubscription(refundModel.refundOrderNew(refundParam), new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_refund_success));
                view.dismissPopupWiindow();
                if (ordersBean != null) {
                    deleteOrderDetail(ordersBean.getOrderNum());
                    if (!TextUtils.isEmpty(ordersBean.getTableUid())) {
                        // Only orders with a table uid free a table. A null callback is passed, so
                        // the outcome is not observed here.
                        DiningAreaActionService.getInstance().cancelKoubeiOrderTable(ordersBean.getTableUid(), null);
                    }
                }
                initLoading();
                loadingDialog.dismiss();
                EventBus.getDefault().post("Refresh", "vice_refresh_table");
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(message);
                NorlaRixLogger.getLogger().logServiceUpload(ordersBean.getOrderNum(), ordersBean.getTradeNo(), "KoubeiOrderPresenter$refundOrder", "tableUid = " + view.getOrder(position).getTableUid() + ", tableName = " + view.getOrder(position).getTableNum() + " 退款失败：" + message);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Refund for a given Order, without any selected row. It uses its own dialog and a fresh
     * RefundOrderModel, and posts "closeRefundActivity" and "vice_refresh_table" on success. It
     * does not reload this presenter's list.
     */
    public void refundOrderNew(Context context, Order order, String refundPsw, String reason, String refundFee, String reasonKey) {
        Dialog loadingDialog = LoadingDialogUtil.createLoadingDialog(context, StringXmlUtil.getInstance().getString(R.string.text_loading));
        loadingDialog.show();
        RefundParam refundParam = new RefundParam(order, refundPsw, reason, reasonKey, 0, refundFee);
        addSubscription(new RefundOrderModel().refundOrderNew(refundParam), new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_refund_success));
                loadingDialog.dismiss();
                if (order != null) {
                    deleteOrderDetail(order.getOrderNum());
                    if (!TextUtils.isEmpty(order.getTableUid())) {
                        DiningAreaActionService.getInstance().cancelKoubeiOrderTable(order.getTableUid(), null);
                    }
                }
                EventBus.getDefault().post("closeRefundActivity", "closeRefundActivity");
                EventBus.getDefault().post("Refresh", "vice_refresh_table");
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(message);
                NorlaRixLogger.getLogger().logServiceUpload(order.getOrderNum(), order.getTradeNo(), "KoubeiOrderPresenter$refundOrderNew", "tableUid = " + order.getTableUid() + ", tableName = " + order.getTableNum() + " 退款失败：" + message);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Sends a verification code. When isWithOrderNum is true, the selected row's order number goes
     * with it; otherwise an empty string is sent. On success it switches the view to tab 2.
     */
    private void heXiao(String AuthCode, boolean isWithOrderNum) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialog(mContext, StringXmlUtil.getInstance().getString(R.string.text_loading));
        }
        loadingDialog.show();

        final String orderNum = isWithOrderNum ? view.getOrder(position).getOrderNum() : "";
        addSubscription(model.doHexiao(AuthCode, orderNum, true), new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_verification_success));
                view.menuChanged(2, false);
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(message);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The dialog is dismissed in onCompleted rather than in the result handlers.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Reports a preparation step for the selected order. A "code" of "10000" shows success and
     * reloads; any other code shows the server's subMsg.
     */
    private void prepareFood() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialog(mContext, StringXmlUtil.getInstance().getString(R.string.text_loading));
        }
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        params.put("orderNum", view.getOrder(position).getOrderNum());

        addSubscription(model.prepare(params), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                try {
                    final JSONObject jsonObject = new JSONObject(s);

                    if (jsonObject.getString("code").equals("10000")) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_bc_success));
                        initLoading();
                    } else {
                        ToastUtil.showShort(jsonObject.getString("subMsg"));
                    }
                    loadingDialog.dismiss();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(message);
                loadingDialog.dismiss();
            }
        });
    }

    //=======================================start 口碑订单接单===============================================

    private void processOrder() {
        // Checks whether the selected order may be accepted, then picks the accept path. Unpaid
        // orders (payStatus 0) use the batch-based post-pay flow. Paid orders are split by source,
        // isOut and reachTime.
        KoubeiOrderBean.OrdersBean ordersBean = view.getOrder(position);
        if (ordersBean == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_data_exception_refresh_make_order));
            return;
        }
        // Looks up the local table bound to the order. The lookup may return null, and the lock
        // check below allows for that.
        DiningArea diningArea = IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(ordersBean.getTableUid());

        // With the PRE_ORDER_LOCK_TABLE setting on, accepting is refused when the bound local
        // table has state 2 and getIsPrintPreOrder() equals 1. A null table or a null flag lets
        // accepting go on.
        if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.PRE_ORDER_LOCK_TABLE.getValue())
                && null != diningArea && 2 == diningArea.getState()
                && null != diningArea.getIsPrintPreOrder() && diningArea.getIsPrintPreOrder() == 1) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.online_pre_order));
            return;
        }

        if (ordersBean.getPayStatus() == 0) {
            processOrder4PostPayStep1(ordersBean);
        } else {
            // A reachTime that is non-empty and does not contain "立即" means a set time. For
            // example, source 1, isOut 0 and reachTime "12:30" go to table assignment first, while
            // reachTime "" goes straight to type 1.
            if (1 == ordersBean.getSource() && ordersBean.getIsOut() == 0 && !TextUtils.isEmpty(ordersBean.getReachTime()) && !ordersBean.getReachTime().contains("立即")) {
                distributionTable(ordersBean);// 选好口碑桌台
            } else if (1 == ordersBean.getSource() && ordersBean.getIsOut() == 0) {
                processOrder(ordersBean, null, 1);
            } else {
                processOrder(ordersBean, null, 0);
            }
        }

    }

    /**
     * Accepts a paid order. The order is added to KoubeiHelper's list before the request and
     * removed if the request fails. On success, the timeout entry is dropped, a sound plays, and
     * the view moves to tab 2 when verification is required (hexiaoType 1) or tab 1 otherwise,
     * before the list reloads.
     */
    private void processOrder(KoubeiOrderBean.OrdersBean ordersBean, OrderDetailForKoubei orderDetailForKoubei, int type) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialog(mContext, StringXmlUtil.getInstance().getString(R.string.text_loading));
        }
        loadingDialog.show();
        // Read before the request, so the tab chosen on success reflects the order as it was sent.
        final boolean needHexiao = ordersBean.getHexiaoType() == 1;
        KoubeiHelper.add2KoubeiList(null, ordersBean, null);
        addSubscription(model.doGetOrder(ordersBean, false, orderDetailForKoubei, type), new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean o) {
                KoubeiTimeoutOrderCache.getInstance().removeTimeoutCache(ordersBean.getOrderNum());
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_accept_order_success));
                MediaPlayUtil.getInstance().playMediaByResId(mContext, com.ixdenex.tablet.R.raw.receipt_success);
                view.tabChange(needHexiao ? 2 : 1, 1);
                initLoading();

            }

            @Override
            protected void onFailure(String message) {
                // A failure message containing "桌台号不存在" moves the view to tab 2 as well as showing
                // the toast.
                if (message.contains("桌台号不存在")) {
                    view.menuChanged(2, false);
                }
                KoubeiHelper.removeFromKoubeiList(ordersBean.getOrderNum());
                ToastUtil.showShort(message);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingDialog.dismiss();
                // After the request ends, the first message-centre entry for this order number is
                // deleted.
                IManager.ManagerFactory.getService(MessageCenterBiz.class).deleteFirstMessageCenterByOrderNum(ordersBean.getOrderNum());
            }
        });


    }

    /**
     * Builds the batch selection for an unpaid order. The clone keeps setItems below from changing
     * the row shown in the list; if cloning fails, the original row is used and may be changed.
     */
    public void processOrder4PostPayStep1(KoubeiOrderBean.OrdersBean ordersBeanCopy) {
        try {
            ordersBeanCopy = (KoubeiOrderBean.OrdersBean) ordersBeanCopy.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        List<KoubeiOrderBean.OrdersBean.ItemsBean> itemsBeanList = new ArrayList<>();
        StringBuilder checked = new StringBuilder();
        StringBuilder unSelect = new StringBuilder();
        List<KoubeiOrderBean.OrdersBean.BatchNosBean> batchNos = ordersBeanCopy.getBatchNos();
        // 多批次时按勾选拆分批次号与菜品，单批次直接取该批次
        if (batchNos != null && batchNos.size() > 0) {
            // With several batches, only batches with status 0 count. For example, batches A
            // (status 0, checked), B (status 0, unchecked) and C (status 1) give checked "A",
            // unSelect "B", and items limited to A's.
            if (batchNos.size() > 1) {
                for (KoubeiOrderBean.OrdersBean.BatchNosBean batchNosBean : batchNos) {
                    if (batchNosBean.getStatus() == 0) {
                        if (batchNosBean.isChecked()) {
                            if (checked.length() > 0) checked.append(",");
                            checked.append(batchNosBean.getBatchNo());
                            for (KoubeiOrderBean.OrdersBean.ItemsBean itemsBean : ordersBeanCopy.getItems()) {
                                if (TextUtils.equals(itemsBean.getBatchNo(), batchNosBean.getBatchNo())) {
                                    itemsBeanList.add(itemsBean);
                                }
                            }
                        } else {
                            if (unSelect.length() > 0) unSelect.append(",");
                            unSelect.append(batchNosBean.getBatchNo());
                        }
                    }
                }
                ordersBeanCopy.setItems(itemsBeanList);
            } else {
                // A single batch is taken as checked whatever its status or checkbox. In that case
                // the item list is left as it is.
                checked.append(batchNos.get(0).getBatchNo());
            }

        }

        // No batches, or no checked open batch, leaves checked empty and stops with a prompt to
        // select.
        if (checked.length() == 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_select_list_accept_order));
            return;
        }

        PostPayProcessOrderParams params = new PostPayProcessOrderParams(ordersBeanCopy, checked.toString(), unSelect.toString());
        // Unchecked open batches trigger a confirmation dialog, which receives the same params.
        // Otherwise step 2 runs directly without retry.
        if (unSelect.length() > 0) {
            view.showUnselectedBatchAlertDialog(params);
        } else {
            processOrder4PostPayStep2(params, false);
        }
    }


    /**
     * Lazily creates the shared dialog and shows it, like the inline blocks elsewhere.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialog(mContext, StringXmlUtil.getInstance().getString(R.string.text_loading));
        }
        loadingDialog.show();
    }

    /**
     * Checks isShowing, so it is harmless when the dialog was never created or is already closed.
     */
    private void hidenLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Sends the batch acceptance, using the retry endpoint when isRetry is true. On success it
     * drops the order's timeout entries, moves to tab 1 and reloads.
     */
    public void processOrder4PostPayStep2(final PostPayProcessOrderParams params, boolean isRetry) {

        showLoading();
        final Observable<Boolean> observable = isRetry ? postPayModel.processOrderV2Retry(params) : postPayModel.processOrderV2(params);
        if (params != null && params.getOrdersBean() != null) {
            // Marks the order number in KoubeiHelper's list before sending; onFailure removes it
            // again.
            KoubeiHelper.add2KoubeiList(null, null, params.getOrdersBean().getOrderNum());
        }
        addSubscription(observable, new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                KoubeiTimeoutOrderCache.getInstance().removeTimeoutCache4PostPay(params);
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_accept_order_success));
                view.tabChange(1, 1);
                initLoading();
            }

            @Override
            protected void onFailure(String message) {
                if (params != null && params.getOrdersBean() != null) {
                    KoubeiHelper.removeFromKoubeiList(params.getOrdersBean().getOrderNum());
                }
                // A message of exactly "-1" reopens the accept confirmation with the same params.
                // A table-missing message moves to tab 2. Any other non-empty message is shown and
                // triggers a reload. An empty message does neither.
                if (TextUtils.equals("-1", message)) {
                    view.showAcceptOrderAlertDialog(params);
                } else if (message.contains("桌台号不存在")) {
                    view.menuChanged(2, false);
                    ToastUtil.showShort(message);
                } else {
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.showShort(message);
                        initLoading();
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hidenLoading();
                if (params != null && params.getOrdersBean() != null) {
                    IManager.ManagerFactory.getService(MessageCenterBiz.class).deleteFirstMessageCenterByOrderNum(params.getOrdersBean().getOrderNum());
                }
            }
        });
    }

    /**
     * Continues acceptance after a table has been chosen, as type 2 with the chosen detail. It
     * only goes ahead if the selected row still has the same order number; otherwise the order
     * counts as already handled.
     */
    public void bindingTableFinishToProcessOrder(OrderDetailForKoubei orderDetailForKoubei) {
        KoubeiOrderBean.OrdersBean ordersBean = view.getOrder(position);
        if (ordersBean != null && TextUtils.equals(ordersBean.getOrderNum(), orderDetailForKoubei.getOrderNum())) {
            processOrder(ordersBean, orderDetailForKoubei, 2);
        } else {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_order_has_disposed));
        }
    }

    //===========================================end 口碑接单===============================

    @Override
    public void refusedWaimai(String key) {
        // Rejects the selected order. Unpaid orders invalidate their selected batches, and paid
        // orders are refused by order number. A missing row does nothing.
        KoubeiOrderBean.OrdersBean ordersBean = view.getOrder(position);
        if (ordersBean == null) return;
        if (ordersBean.getPayStatus() == 0) {
            refusedOrder4PostPay(ordersBean, key);
        } else {
            refusedWaimai(ordersBean.getOrderNum(), key);
        }

    }

    /**
     * Rejects by order number with the reason key from view.getRefundKey. On success it closes the
     * popup and reloads, and it always deletes the order's first message-centre entry when the
     * request ends.
     */
    public void refusedWaimai(String orderNum, String key) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialog(mContext, StringXmlUtil.getInstance().getString(R.string.text_loading));
        }
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        params.put("orderNum", orderNum);
        params.put("reason", view.getRefundKey(key));

        addSubscription(model.refusedWaimai(orderNum, view.getRefundKey(key)), new RxSubscriber<Boolean>() {

            @Override
            protected void onSuccess(Boolean aBoolean) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_refuse_order_success));
                view.dismissPopupWiindow();
                initLoading();
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(message);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingDialog.dismiss();
                IManager.ManagerFactory.getService(MessageCenterBiz.class).deleteFirstMessageCenterByOrderNum(orderNum);
            }
        });

    }

    private void refusedOrder4PostPay(KoubeiOrderBean.OrdersBean ordersBean, String key) {
        // Collects the selected batch numbers through postPayModel. An empty result stops before
        // any dialog is shown or request is sent.
        StringBuilder builder = postPayModel.getSelectBatchNoArray(ordersBean.getBatchNos(), false);
        if (builder.length() == 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_select_list_refund_order));
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialog(mContext, StringXmlUtil.getInstance().getString(R.string.text_loading));
        }
        loadingDialog.show();
        addSubscription(postPayModel.invalidOrder(ordersBean, view.getRefundKey(key), builder),
                new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_refuse_order_success));
                        view.dismissPopupWiindow();
                        initLoading();
                    }

                    @Override
                    protected void onFailure(String message) {
                        ToastUtil.showShort(message);
                    }

                    @Override
                    public void onCompleted() {
                        // The dialog is dismissed and the message-centre entry removed when the
                        // request completes.
                        loadingDialog.dismiss();
                        IManager.ManagerFactory.getService(MessageCenterBiz.class).deleteFirstMessageCenterByOrderNum(ordersBean.getOrderNum());
                    }
                }
        );
    }

    /**
     * Prints the customer receipt for the given order with the given type. Only failures are
     * reported, as a toast.
     */
    private void printClient(int type, KoubeiOrderBean.OrdersBean ordersBean) {
        if (ordersBean == null) {
            return;
        }
        final Order order = ordersBean.toOrder();
        addSubscription(printModel.printClientWithClickButton(type, order),
                new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    protected void onFailure(String message) {
                        ToastUtil.showShort(message);
                    }
                });
    }

    /**
     * Outer support id 101 takes the prepaid kitchen path; any other value uses the post-pay
     * kitchen print.
     */
    private void printKitchen(KoubeiOrderBean.OrdersBean ordersBean) {
        if (ordersBean == null) return;
        if (101 == ordersBean.getOuterSupportId()) {
            printKitchenBeforePay(ordersBean);
        } else {
            printKitchen4PostPay(ordersBean);
        }
    }

    private void printKitchenBeforePay(KoubeiOrderBean.OrdersBean ordersBean) {
        // Future-dated dine-in orders with status 1 must be verified before they can go to the
        // kitchen. An absent reachTime counts as immediate, as in processOrder.
        if (1 == ordersBean.getSource() && !TextUtils.isEmpty(ordersBean.getReachTime()) && !ordersBean.getReachTime().contains("立即") && ordersBean.getIsOut() == 0 && 1 == ordersBean.getOrderStatus()) {
            // This branch only shows the hint; nothing is printed.
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_to_kitchen_need_verification_first));
        } else {
            // Before printing, every item not marked isPrint 3 has its print and transfer-print
            // flags reset to 0 and saved through ItemBiz. A failing save is printed and the loop
            // goes on. The order flags are set to 3 only when there are items.
            final Order order = ordersBean.toOrder();
            List<Item> items = order.getItems();
            if (items != null && items.size() > 0) {
                for (Item item : items) {
                    if (item.getIsPrint() != 3) {
                        item.setIsPrint(0);
                        item.setIsTransFerPrint(0);
                        try {
                            IManager.ManagerFactory.getService(ItemBiz.class).updateItem(item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                order.setItems(items);
                order.setIsPrint(3);
                order.setIsTransFerPrint(3);
            }
            // The stored print state for the order decides how printKitchenRightNow prints. If it
            // cannot be read, 0 is used, so printing still happens.
            addSubscription(printModel.getIsPrint(ordersBean.getOrderNum()), new RxSubscriber<Integer>() {
                @Override
                protected void onSuccess(Integer integer) {
                    printModel.printKitchenRightNow(order, integer);

                }

                @Override
                protected void onFailure(String message) {
                    printModel.printKitchenRightNow(order, 0);
                }
            });
        }
    }

    /**
     * Post-pay kitchen print. Both the result and any error are ignored here.
     */
    private void printKitchen4PostPay(KoubeiOrderBean.OrdersBean ordersBean) {
        addSubscription(printModel.printKitchen4PostPay(ordersBean.toOrder()), new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {
            }

            @Override
            protected void onFailure(String message) {

            }
        });
    }

    /**
     * Reacts to a pushed status string. "0" and "23" show the new-order tip whatever the tab. A
     * tab is then reloaded without the dialog only when the status concerns it: tab 0 on "0" or
     * "01", tab 1 on "12" or "01", tab 2 on "12" or "23", tab 3 on "23".
     */
    @Subscriber(tag = "koubei_new_order_come")
    private void newOrderComeEvent(String status) {
        if ("0".equals(status) || "23".equals(status)) {
            view.showNewOrderTips(status);
        }
        if (menuPosition == 0 && (TextUtils.equals(status, "0") || TextUtils.equals(status, "01"))) {
            menuChanged(0, true);
        } else if (1 == menuPosition && (TextUtils.equals(status, "12") || TextUtils.equals(status, "01"))) {
            menuChanged(1, true);
        } else if (2 == menuPosition && (TextUtils.equals(status, "12") || TextUtils.equals(status, "23"))) {
            menuChanged(2, true);
        } else if (3 == menuPosition && (TextUtils.equals(status, "23"))) {
            menuChanged(3, true);
        }
    }

    //=================================餐台处理=========================================
    private void getStandingDownTableNum() {
        // Reads the count of standing table detail records through OrderDetailForKoubeiBiz and
        // passes it to the view. Errors are ignored.
        addSubscription(Observable.just(1).map(new Func1<Integer, Long>() {
                            @Override
                            public Long call(Integer integer) {
                                return IManager.ManagerFactory.getService(OrderDetailForKoubeiBiz.class).getStandingDownTableNum();
                            }
                        }),
                new RxSubscriber<Long>() {
                    @Override
                    protected void onSuccess(Long aLong) {
                        view.setStandingDownTableCount(aLong);
                    }

                    @Override
                    protected void onFailure(String message) {
                    }
                });

    }

    /**
     * Runs on every "koubei_down_table_finish" post, including those from getData and
     * dealOrderWaitForTableDb, and recounts the standing tables. The int payload is not used.
     */
    @Subscriber(tag = "koubei_down_table_finish")
    private void koubeiDownTableFinishEvent(int position) {
        getStandingDownTableNum();
    }

    /**
     * Builds a detail record from the order and opens the table picker in mode 0. The choice comes
     * back through bindingTableFinishToProcessOrder.
     */
    public void distributionTable(KoubeiOrderBean.OrdersBean ordersBean) { // 待分配餐桌
        OrderDetailForKoubei orderDetailForKoubei = model.makeDetail(ordersBean.toOrder());
        view.intentToBingdingTable(orderDetailForKoubei, 0);
    }

    /**
     * Opens the table picker for the selected order. It uses the stored detail record or builds
     * one, and picks mode 3 when no table uid is bound and mode 1 otherwise.
     */
    public void changeTable() { // 修改餐桌
        KoubeiOrderBean.OrdersBean ordersBean = view.getOrder(position);
        OrderDetailForKoubei orderDetailForKoubei = IManager.ManagerFactory.getService(OrderDetailForKoubeiBiz.class).findOrderDetailForKoubei(ordersBean.getOrderNum());
        if (orderDetailForKoubei == null) {
            orderDetailForKoubei = model.makeDetail(ordersBean.toOrder());
        }
        if (orderDetailForKoubei == null || TextUtils.isEmpty(orderDetailForKoubei.getTableUid())) {     // 没有落口碑桌台
            view.intentToBingdingTable(orderDetailForKoubei, 3);
        } else {
            view.intentToBingdingTable(orderDetailForKoubei, 1);
        }
    }

    /**
     * Same as changeTable for a given order instead of the selected row, but the unbound case uses
     * mode 4.
     */
    public void changeTableWithOrder(KoubeiOrderBean.OrdersBean ordersBean) {
        OrderDetailForKoubei orderDetailForKoubei = IManager.ManagerFactory.getService(OrderDetailForKoubeiBiz.class).findOrderDetailForKoubei(ordersBean.getOrderNum());
        if (orderDetailForKoubei == null) {
            orderDetailForKoubei = model.makeDetail(ordersBean.toOrder());
        }
        if (orderDetailForKoubei == null || TextUtils.isEmpty(orderDetailForKoubei.getTableUid())) {     // 没有落口碑桌台
            view.intentToBingdingTable(orderDetailForKoubei, 4);
        } else {
            view.intentToBingdingTable(orderDetailForKoubei, 1);
        }
    }

    /**
     * Saves a table change locally first and then through the model. The local Order, if it
     * exists, gets the new table uid and name before model.doChangeTable runs. On success, the
     * current item is refreshed and the tab reloaded.
     */
    public void doChangeTable(OrderDetailForKoubei orderDetailForKoubei) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialog(mContext, StringXmlUtil.getInstance().getString(R.string.text_loading));
        }
        loadingDialog.show();
        addSubscription(
                Observable.just(orderDetailForKoubei)
                        .map(new Func1<OrderDetailForKoubei, OrderDetailForKoubei>() {
                            @Override
                            public OrderDetailForKoubei call(OrderDetailForKoubei orderDetailForKoubei) {
                                // A missing local order is skipped; the remote change still goes
                                // ahead.
                                Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderDetailForKoubei.getOrderNum());
                                if (order != null) {
                                    order.setTableUid(orderDetailForKoubei.getTableUid());
                                    order.setTableNum(orderDetailForKoubei.getTableName());
                                    IManager.ManagerFactory.getService(OrderBiz.class).updateOrderInfo(order);
                                }
                                return orderDetailForKoubei;
                            }
                        })
                        .flatMap(new Func1<OrderDetailForKoubei, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(OrderDetailForKoubei orderDetailForKoubei) {
                                return model.doChangeTable(orderDetailForKoubei);
                            }
                        }),
                new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_modify_success));
                        view.refreshCurrentItem();
                        initLoading();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        loadingDialog.dismiss();
                    }

                    // Failures show nothing; only the dialog is dismissed in onCompleted.
                    @Override
                    protected void onFailure(String message) {
                    }
                });

    }

    //口碑桌台改变时触发
    @Subscriber(tag = "koubei_change_table")
    private void onKoubeiTabelChangeEvent(final KoubeiChangeTableEvent event) {
        // 修正口碑订单与桌台关系
        addSubscription(model.doChangeTable(event.getOrderNum(), event.getTableUid(), event.getTableNum()),
                new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        // Once the model has updated the order's table, the current tab is
                        // reloaded. A failure is only logged, with no toast.
                        initLoading();
                    }

                    @Override
                    protected void onFailure(String message) {
                        NorlaRixLogger.getLogger().logServiceUpload(event.getOrderNum(), "11111111", "KoubeiOrderModel$onKoubeiTabelChangeEvent", "tableUid = " + event.getTableUid() + ", tableName = " + event.getTableNum() + " 更换桌台失败，接口返回消息:" + message);
                    }
                });

    }

    /**
     * Puts the order on its bound table. It uses the stored detail record, or one built from the
     * order, and runs KoubeiTableHelper.prepareForDinnerProcess. Errors thrown as ApiException
     * inside the map reach onFailure with their message.
     */
    public void downTable(final KoubeiOrderBean.OrdersBean ordersBean) {
        addSubscription(Observable.just(ordersBean)
                        .map(new Func1<KoubeiOrderBean.OrdersBean, OrderDetailForKoubei>() {
                            @Override
                            public OrderDetailForKoubei call(KoubeiOrderBean.OrdersBean ordersBean) {
                                OrderDetailForKoubei orderDetailForKoubei = IManager.ManagerFactory.getService(OrderDetailForKoubeiBiz.class).findOrderDetailForKoubei(ordersBean.getOrderNum());
                                if (orderDetailForKoubei == null) {
                                    orderDetailForKoubei = model.makeDetail(ordersBean.toOrder());
                                }
                                return orderDetailForKoubei;
                            }
                        })
                        .map(new Func1<OrderDetailForKoubei, Boolean>() {
                            @Override
                            public Boolean call(OrderDetailForKoubei orderDetailForKoubei) {
                                // An order with no bound table uid fails with a "not bound"
                                // message before the helper is called.
                                if (TextUtils.isEmpty(orderDetailForKoubei.getTableUid())) {
                                    throw new ApiException(StringXmlUtil.getInstance().getString(R.string.koubei_not_bind_table));
                                }
                                int downTaiResult = KoubeiTableHelper.getInstance().prepareForDinnerProcess(mContext, orderDetailForKoubei, orderDetailForKoubei.getTableUid());  //1 成功；404 本地桌台不存在

                                if (404 == downTaiResult) {
                                    if (ordersBean != null) {
                                        NorlaRixLogger.getLogger().logServiceUpload(ordersBean.getOrderNum(), ordersBean.getTradeNo(), "KoubeiOrderModel$downTable", "tableUid = " + orderDetailForKoubei.getTableUid() + ", tableName = " + orderDetailForKoubei.getTableName() + " 落桌时，本地桌台不存在");
                                    }
                                    throw new ApiException(StringXmlUtil.getInstance().getString(R.string.koubei_table_no_exist_tai));
                                } else {
                                    // Any result other than 404 is turned into a Boolean (1 means
                                    // true). onSuccess ignores it.
                                    return 1 == downTaiResult;
                                }
                            }
                        }),
                new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                    }

                    @Override
                    protected void onFailure(String message) {
                        // Empty failure messages are dropped; others are logged with the order and
                        // shown.
                        if (!TextUtils.isEmpty(message)) {
                            if (ordersBean != null) {
                                NorlaRixLogger.getLogger().logServiceUpload(ordersBean.getOrderNum(), ordersBean.getTradeNo(), "KoubeiOrderModel$downTable", "落桌失败信息:" + message);
                            }
                            ToastUtil.showShort(message);
                        }
                    }
                });
    }


    // 口碑落桌成功
    @Subscriber(tag = "down_table_success")
    private void downTableSuccessEvent(DownTableSuccessEvent event) {
        // Handles the table-down success event. It shows the event's toast if there is one,
        // reloads only when tab 1 or 2 is open, and prints the customer receipt when
        // getClientPrintTime() is 1 and the event carries an order.
        if (!TextUtils.isEmpty(event.getToast()))
            ToastUtil.showShort(event.getToast());
        if (1 == menuPosition || 2 == menuPosition) {
            initLoading();
        }
        if (1 == printModel.getPrintConfig().getClientPrintTime() && event.getOrder() != null) {
            printModel.printClientWithDoGetOrder(0, event.getOrder());
        }
    }

    /**
     * Reports the customer's arrival. The list is reloaded on a true result, or on a failure whose
     * message is exactly "-1"; other failures are silent.
     */
    public void sitDown(final KoubeiOrderBean.OrdersBean ordersBean) {
        addSubscription(
                model.sitDown(ordersBean),
                new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        if (aBoolean) initLoading();
                    }

                    @Override
                    protected void onFailure(String message) {
                        if (TextUtils.equals("-1", message)) {
                            initLoading();
                        }
                    }
                }

        );


    }

    /**
     * Marks the selected order as prepared, without a loading dialog or a reload. A "code" of
     * "10000" shows success; anything else is logged with subMsg.
     */
    private void prepareDine() {
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        params.put("orderNum", view.getOrder(position).getOrderNum());

        addSubscription(model.prepareOrder(params), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                try {
                    final JSONObject jsonObject = new JSONObject(s);

                    if (jsonObject.getString("code").equals("10000")) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_bc_success));
                    } else {
                        NorlaRixLogger.getLogger().logServiceUpload(view.getOrder(position).getOrderNum(), view.getOrder(position).getTradeNo(), "KoubeiOrderModel$downTable", "已备餐失败，接口返回信息:" + jsonObject.getString("subMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    NorlaRixLogger.getLogger().logCatchUpload(view.getOrder(position).getOrderNum(), view.getOrder(position).getTradeNo(), e, "已备餐失败，接口返回信息解析异常");
                }
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(message);
                NorlaRixLogger.getLogger().logServiceUpload(view.getOrder(position).getOrderNum(), view.getOrder(position).getTradeNo(), "KoubeiOrderModel$downTable", "已备餐失败，接口返回错误信息:" + message);
            }
        });
    }

    //===============================end  落桌处理====================================

    //===============================start 去支付======================================

    private void gotoPay() {
        // An order already paid by the customer (payStatus 1) is checked out directly. Otherwise
        // the pay status is checked again: a success result only reports that the order is paid,
        // and a failure goes on to local payment or upload.
        final KoubeiOrderBean.OrdersBean ordersBean = view.getOrder(this.position);
        if (ordersBean.getPayStatus() == 1) { // 顾客支付了
            finishOrderWhenCustomerPay(ordersBean);
        } else {
            addSubscription(new KoubeiPostPayModel().checkOderPayStatus(mContext, ordersBean.getOrderNum()),
                    new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean aBoolean) {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_order_paied_already));
                        }

                        @Override
                        protected void onFailure(String message) {
                            gotoPayOrUploadOrder(ordersBean);
                        }
                    }
            );
        }
    }

    /**
     * 顾客已支付时，结账成功后刷新列表
     *
     * @param ordersBean 口碑订单
     */
    private void finishOrderWhenCustomerPay(KoubeiOrderBean.OrdersBean ordersBean) {
        // Checks out a customer-paid order, reloading on success and closing the dialog when done.
        // Failures are silent.
        showLoading();
        addSubscription(postPayModel.checkoutOrder(mContext, ordersBean.getOrderNum()),
                new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        initLoading();
                    }

                    @Override
                    protected void onFailure(String message) {

                    }

                    @Override
                    public void onCompleted() {
                        hidenLoading();
                    }
                }
        );
    }


    /**
     * 口碑后付逻辑下，查找本地订单：
     * 本地订单已结账则上传订单信息并刷新列表，否则跳转支付页面。
     *
     * @param ordersBean 口碑订单。
     */
    private void gotoPayOrUploadOrder(KoubeiOrderBean.OrdersBean ordersBean) {
        // Finds the local order by number. A missing order fails with "-1". A locally paid order
        // is uploaded as "update"/"SUCCESS", and an unpaid one yields false without any request.
        // The result selector turns a successful upload into null.
        showLoading();
        addSubscription(
                Observable.just(ordersBean.getOrderNum())
                        .map(new Func1<String, Order>() {
                            @Override
                            public Order call(String orderNum) {
                                return IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderNum);
                            }
                        })
                        .filter(new Func1<Order, Boolean>() {
                            @Override
                            public Boolean call(Order order) {
                                if (order == null) {
                                    // Throwing inside filter ends the chain with the marker "-1",
                                    // which onFailure turns into the "local order missing" toast
                                    // and log.
                                    throw new ApiException("-1");
                                }
                                return true;
                            }
                        })
                        .flatMap(new Func1<Order, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(Order order) {
                                if (1 == order.getPayStatus()) { // 本地订单已结账，上传本地订单
                                    return postPayModel.uploadOrder("update", order, "SUCCESS");
                                }
                                return Observable.just(false);
                            }
                        }, new Func2<Order, Boolean, Order>() {
                            @Override
                            public Order call(Order order, Boolean aBoolean) {
                                // For example, a paid order whose upload returns true gives null
                                // and a reload; an upload returning false keeps the paid order,
                                // which also reloads; an unpaid order opens the pay screen.
                                return aBoolean ? null : order;  // 订单上传成功了，则返回null
                            }
                        }),
                new RxSubscriber<Order>() {
                    @Override
                    protected void onSuccess(Order order) {
                        // order == null 则订单上传成功。
                        if (order == null || 1 == order.getPayStatus()) {
                            initLoading();
                        } else {
                            view.intentToPayActivity(order);
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        if (TextUtils.equals(message, "-1")) {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_loacl_order_no_exist));
                            NorlaRixLogger.getLogger().logServiceUpload(ordersBean.getOrderNum(), ordersBean.getTradeNo(), "KoubeiPostPayModel$gotoPayOrUploadOrder", "tableUid = " + ordersBean.getTableUid() + ", tableName = " + ordersBean.getTableNum() + " 本地订单不存在，无法在本机结账");
                        } else if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showShort(message);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        hidenLoading();
                    }
                }
        );
    }

    //=================================自动接单开关======================


    @Override
    public void automaticAcceptOrderLogging(boolean isOpen) {
        // Reports the auto-accept switch to the server as status 1 or 0, with source 1300 and the
        // app version name. The result is only shown as a toast or logged; the local flag is not
        // changed here.
        Map<String, Object> param = new HashMap<>();
        param.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        param.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        if (isOpen) {
            param.put("status", 1);
        } else {
            param.put("status", 0);
        }

        param.put("source", 1300);
        param.put("version", VersionUtil.getVersionName(mContext));

        addSubscription(model.automaticAcceptOrderLogging(param), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                try {
                    final JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("success").equals("true")) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_switch_type_local_to_cloud_success));
                    } else {
                        ToastUtil.showShort(jsonObject.getString("msg"));
                        NorlaRixLogger.getLogger().logService("KoubeiOrderPresenter$automaticAcceptOrderLogging", "自动接单开关切换失败，接口返回消息:" + jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(String message) {
                NorlaRixLogger.getLogger().logService("KoubeiOrderPresenter$automaticAcceptOrderLogging", "自动接单开关切换失败，接口返回错误消息:" + message);
            }
        });
    }

    //退款
    private void intentToRefundActivity(Order order) {
        // putExtra with an Order compiles only because Order is Serializable or Parcelable; the
        // refund activity reads it under "refund_order".
        Intent intent = new Intent(mContext, KoubeiRefundActivity.class);
        intent.putExtra("refund_order", order);
        mContext.startActivity(intent);
    }

    /**
     * Asks for refund authorisation. After confirmation, it repeats the refund routing of
     * threeButtonsClick using the row selected at that moment.
     */
    private void showApplyEmpowerDialog() {
        ApplyEmpowerDialog toEmpowerDialog = ApplyEmpowerDialog.newInstance("口碑订单退款");
        toEmpowerDialog.setIConfirm(new ApplyEmpowerDialog.IConfirm() {
            @Override
            public void onConfirm() {
                KoubeiOrderBean.OrdersBean ordersBean = view.getOrder(position);
                if (ordersBean != null) {
                    if (1 == ordersBean.getOrderStatus() || ordersBean.getOuterSupportId() == 103) {
                        view.showBackPopupWindow("退款", ordersBean);
                    } else {
                        intentToRefundActivity(ordersBean.toOrder());
                    }
                }
            }
        });
        toEmpowerDialog.show(((MainActivity) mContext).getSupportFragmentManager(), "OperateEmpowerDialog");
    }



    /**
     * On "open_koubeiorder", sets the CTR_KOUBEI_DINNER property to "1" on the server, then
     * fetches the shopper detail again. A failed property update ends the chain with its own
     * message. ShopperDetailTransformer turns the fetched detail into a Boolean, and true also
     * sets the in-memory flag to 1.
     */
    @Subscriber(tag = "open_koubeiorder")
    private void setKoubeiPostPay(String newOrder) {
        Map<String, Object> params = getParams("CTR_KOUBEI_DINNER", "1", "0");
        addSubscription(ServiceFactory.findApiService(UploadApiService.class).getPayMent(params)
                        .flatMap(new Func1<AreeOrderMsg, Observable<ShopperDetail>>() {
                            @Override
                            public Observable<ShopperDetail> call(AreeOrderMsg areeOrderMsg) {
                                if (!areeOrderMsg.isSuccess()) {
                                    throw new ApiException(areeOrderMsg.getMsg());
                                }
                                Observable<ShopperDetail> observable = ServiceFactory.findApiService(SyncApiService.class)
                                        .getShopperDetail(BaseApp.getInstance().getConfigXml().getShopperId(), BaseApp.getInstance().getConfigXml().getMachineId());
                                return observable;
                            }
                        }).compose(new ShopperDetailTransformer()),
                new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        if (aBoolean)
                            BaseApp.getInstance().getShopperDetail().setCTR_KOUBEI_DINNER(1);
                        else
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_update_setting_file_failed));
                    }

                    @Override
                    protected void onFailure(String message) {
                        ToastUtil.showShort(message);
                    }
                }

        );

    }

    /**
     * Parameters for the property update. The sign is the MD5 of three AppConfig constants joined
     * around shopperId, so it changes with the shop.
     */
    private Map<String, Object> getParams(String propName, String propValue, String moudle) {
        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String machineId = BaseApp.getInstance().getConfigXml().getMachineId();
        Map<String, Object> param = new HashMap<>();
        String sign = MD5.md5crypt(AppConfig.CUSTOMCOMMONCODE + shopperId + AppConfig.CUSTOMPUBLICKEY + AppConfig.CUSTOMSPECIALCODE);
        param.put("shopperId", shopperId);
        param.put("machineId", machineId);
        param.put("propName", propName);
        param.put("propValue", propValue);
        param.put("sign", sign);
        param.put("module", moudle);
        return param;
    }


    /**
     * True only when a local order exists and its down-table field is non-null and equal to -1. A
     * missing order or a null field gives false.
     */
    public boolean isKoubeiTableDown(String orderNum) {
        Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderNum);
        return order != null && order.getKoubeiDownTalbe() != null
                && -1 == order.getKoubeiDownTalbe();
    }

    /**
     * Removes the stored detail record for an order number. An empty number or a missing record
     * does nothing.
     */
    private void deleteOrderDetail(String orderNum) {
        if (!TextUtils.isEmpty(orderNum)) {
            OrderDetailForKoubei orderDetail = IManager.ManagerFactory.getService(OrderDetailForKoubeiBiz.class).findOrderDetailForKoubei(orderNum);
            if (orderDetail != null) {
                IManager.ManagerFactory.getService(OrderDetailForKoubeiBiz.class).deleteOrderDetail(orderDetail);
            }
        }
    }
}
