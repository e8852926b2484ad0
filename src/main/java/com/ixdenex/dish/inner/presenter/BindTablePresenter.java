/*
 * Loads dining areas and tables for the table-binding screen and hands them to
 * IBindTableView.onLoadTable. queryTableType fetches areas through BaseApp.viceNetworkRequest and
 * ViceTableService; queryTableByState sends an operation map to ViceMachineService and filters the
 * returned tables by the requested status. Both requests are tracked in one CompositeSubscription
 * created in the constructor, which unSubscribe clears, and failures show a toast.
 */
package com.ixdenex.dish.inner.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.dish.inner.view.IBindTableView;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.vice.localhttpapi.ViceTableService;

import calsavel.bean.ConfigXml;
import calsavel.bean.DiningArea;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class BindTablePresenter {
    private IBindTableView bindTableView;
    private Context context;
    private ConfigXml configXml;
    private CompositeSubscription compositeSubscription;

    /**
     * Captures the app's ConfigXml here; queryTableByState reads the machine and shopper ids from
     * it.
     */
    public BindTablePresenter(Context context, IBindTableView bindTableView) {
        this.context = context;
        this.bindTableView = bindTableView;
        this.configXml = BaseApp.getInstance().getConfigXml();
        compositeSubscription = new CompositeSubscription();
    }

    public void queryTableType() {
        BaseApp.viceNetworkRequest(compositeSubscription, ServiceFactory.findApiService(ViceTableService.class).getDiningTableArea(), new Action1<String>() {
            @Override
            public void call(String s) {
                if (TextUtils.isEmpty("{}")) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_connet_master_fail));
                }
                // An empty response leaves the view untouched; otherwise the body is parsed as a
                // JSON array of DiningArea.
                if (!TextUtils.isEmpty(s)) {
                    List<DiningArea> list = JSON.parseArray(s, DiningArea.class);
                    bindTableView.onLoadTable(list);
                }
            }
        }, new Action1<String>() {
            @Override
            public void call(String s) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_query_fail_chek_text));
            }
        });
    }

    public void queryTableByState(final int status, String typeId, final String tableUid) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // On the main machine machineId is sent empty; other machines send their configured id.
        if (BaseApp.getInstance().isMain) {
            map.put("machineId", "");
        } else {
            map.put("machineId", configXml.getMachineId());
        }
        map.put("shopperId", configXml.getShopperId());
        map.put("classCode", 10001);
        map.put("code", 1001);
        map.put("pid", typeId);
        map.put("status", "");
        compositeSubscription.add(ServiceFactory.findApiService(ViceMachineService.class).operationViceDiningTable(map).compose(new SwitchSchedulers<String>()).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    List<DiningArea> list = JSON.parseArray(s, DiningArea.class);
                    // status 2 keeps tables in state 1 or 2 except tableUid, status 0 keeps tables
                    // in state 0, and any other status passes the list through unfiltered.
                    // Example: states [0, 1, 2] where the state-2 table is tableUid give one table
                    // for status 2 and one for status 0.
                    if (status == 2) {
                        List<DiningArea> diningAreaList = new ArrayList<>();
                        for (DiningArea diningArea : list) {
                            if (!diningArea.getUid().equals(tableUid) && (diningArea.getState() == 1 || diningArea.getState() == 2)) {//锁定(正常)||开台()
                                diningAreaList.add(diningArea);
                            }
                        }
                        // The parsed list is refilled in place, so the same list object reaches
                        // the view.
                        list.clear();
                        list.addAll(diningAreaList);
                    } else if (status == 0) {
                        List<DiningArea> diningAreaList = new ArrayList<>();
                        for (DiningArea diningArea : list) {
                            if (diningArea.getState() == 0) {//空闲
                                diningAreaList.add(diningArea);
                            }
                        }
                        list.clear();
                        list.addAll(diningAreaList);
                    }
                    bindTableView.onLoadTable(list);
                }
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_query_fail_chek_text));
            }
        }));
    }

    /**
     * Clearing cancels pending queries while keeping compositeSubscription usable for later ones.
     */
    public void unSubscribe() {
        //解除订阅
        if (compositeSubscription != null && compositeSubscription.hasSubscriptions()) {
            compositeSubscription.clear();
        }
    }
}
