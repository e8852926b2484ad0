/*
 * Fetches table data through ServiceFactory's ViceTableService and passes the parsed DiningArea
 * lists to the IBindTableViewKoubei view. Each request goes through BaseApp.viceNetworkRequest
 * with the shared CompositeSubscription, a success action that receives the JSON text, and an
 * empty failure action, so a failed request produces no callback. unSubscribe clears that
 * subscription set and should be called when the view goes away.
 */
package com.ixdenex.koubei.ui.table;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.koubeiapi.IBindTableViewKoubei;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.vice.localhttpapi.ViceTableService;

import calsavel.bean.ConfigXml;
import calsavel.bean.DiningArea;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class BindTableKoubeiPresenter {
    private Context context;
    private IBindTableViewKoubei bindTableView;
    private CompositeSubscription mCompositeSubscription;

    private ConfigXml configXml;

    public BindTableKoubeiPresenter(Context context, IBindTableViewKoubei bindTableView) {
        this.context = context;
        this.bindTableView = bindTableView;
        configXml = BaseApp.getInstance().getConfigXml();
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * The view is told only when the parsed list is non-null and has at least one entry, so an
     * empty result leaves the current tables on screen.
     */
    public void getDiningTableArea() {
        Observable observable = ServiceFactory.findApiService(ViceTableService.class)
                .getDiningTableArea();
        BaseApp.viceNetworkRequest(mCompositeSubscription
                , observable, new Action1<String>() {
                    @Override
                    public void call(String jsonResult) {
                        if (TextUtils.isEmpty("{}")) {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_connect_master_failed));
                        }
                        if (!TextUtils.isEmpty(jsonResult)) {
                            // fastjson parses the response as a JSON array of DiningArea objects.
                            List<DiningArea> diningAreaList = JSON.parseArray(jsonResult, DiningArea.class);
                            if (diningAreaList != null && diningAreaList.size() > 0) {
                                bindTableView.onLoadTable(diningAreaList);
                            }
                        }
                    }
                }, new Action1<String>() {
                    @Override
                    public void call(String s) {

                    }
                });

    }


    ///获取桌台
    public void queryAllTableByState(int state, String pId) {
        //适配-1时候
        Observable observable;
        // -1 selects queryAllTable(pId); any other state is sent as its decimal string, e.g. 2
        // becomes "2".
        if (-1 == state) {
            observable = ServiceFactory.findApiService(ViceTableService.class)
                    .queryAllTable(pId);
        } else {
            observable = ServiceFactory.findApiService(ViceTableService.class)
                    .queryAllTableByState(pId, "" + state);
        }
        BaseApp.viceNetworkRequest(mCompositeSubscription
                , observable, new Action1<String>() {
                    @Override
                    public void call(String jsonResult) {
                        if (!TextUtils.isEmpty(jsonResult)) {
                            List<DiningArea> diningAreaList = JSON.parseArray(jsonResult, DiningArea.class);
                            // Unlike getDiningTableArea, there is no size check here, so a
                            // response of "[]" empties the grid.
                            bindTableView.onLoadTable(diningAreaList);
                        }
                    }
                }, new Action1<String>() {
                    @Override
                    public void call(String s) {

                    }
                });

    }

    public void unSubscribe() {
        // clear unsubscribes pending requests but leaves the composite usable, so later queries
        // can still be added to it.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.clear();
        }
    }


}
