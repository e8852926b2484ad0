/*
 * Loads every stored receipt template, drops six receipt codes this screen does not list, and
 * groups the rest by receipt type and paper width before handing them to the view.
 * queryTicketTemplate shows the loading dialog first. It then builds an observable from two map
 * steps (filter, then group) and registers it with SubscriptionManager. The subscriber passes the
 * grouped map, or null on failure, to onLoadTicketTemplate, and hides the dialog in onCompleted.
 * The view given to the constructor is the only state, and every callback in the chain uses it.
 */
package com.ixdenex.setting.function.receipt.ticket.presenter;

import android.text.TextUtils;

import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.base.BasePresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.setting.function.receipt.ticket.view.ITicketStyleView;

import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * 依赖模块
 * 功能描述:小票信息
 */

public class TicketStylePresenter extends BasePresenter {
    /**
     * Set only by the constructor. Only onCompleted checks it for null before use.
     */
    private ITicketStyleView ticketStyleView;

    public TicketStylePresenter(ITicketStyleView ticketStyleView) {
        this.ticketStyleView = ticketStyleView;
    }

    /**
     * 初始化小票数据
     */
    public void queryTicketTemplate() {
        // Shown before the query is built. The only hideLoadDialog call shown is in the
        // onCompleted override below.
        ticketStyleView.showLoadDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        // just(true) only starts the chain, and the first map step ignores the Boolean it
        // receives.
        Observable<Map<String,List<ReceiptTemplateEty>>> observable = Observable.just(true)
                .map(new Func1<Boolean, List<ReceiptTemplateEty>>() {
                    @Override
                    public List<ReceiptTemplateEty> call(Boolean aBoolean) {
                        List<ReceiptTemplateEty> receiptTemplateEtyList = ReceiptTemplateEtyBizImpl.getInstance().findAllReceiptTemplate();

                        List<ReceiptTemplateEty> etyList = new ArrayList<ReceiptTemplateEty>();
                        for(ReceiptTemplateEty ety:receiptTemplateEtyList){

                            // A template is kept only when its code equals none of the six codes.
                            // TextUtils.equals treats two nulls as equal, so a template with a
                            // null code is dropped only if one of these enum codes is also null.
                            if( !(TextUtils.equals(ety.getReceipt_code(), ReceiptTypeEnum.TABLE_STATISTICS_RECEIPT_58.getReceiptCode()))
                                    && !(TextUtils.equals(ety.getReceipt_code(),ReceiptTypeEnum.WAITER_STATISTICS_RECEIPT_58.getReceiptCode()))
                                    && !(TextUtils.equals(ety.getReceipt_code(),ReceiptTypeEnum.HBW_SHOP_CHECK_RECEIPT_58.getReceiptCode()))
                                    && !(TextUtils.equals(ety.getReceipt_code(),ReceiptTypeEnum.ORDER_ITEM_MOVE_TABLE_RECEIPT_58.getReceiptCode()))
                                    && !(TextUtils.equals(ety.getReceipt_code(),ReceiptTypeEnum.SYNTHESIZE_RECEIPT_58.getReceiptCode()))
                                    && !(TextUtils.equals(ety.getReceipt_code(),ReceiptTypeEnum.LOCKED_LIST_RECEIPT_58.getReceiptCode()))
                                    ){
                                etyList.add(ety);
                            }
                        }
                        return etyList;

                    }
                })
                .map(new Func1<List<ReceiptTemplateEty>, Map<String,List<ReceiptTemplateEty>>>() {
                    @Override
                    public Map<String,List<ReceiptTemplateEty>> call(List<ReceiptTemplateEty> receiptTemplateEtyList) {
                        // Keys are qt for type 1, hc for type 2 and cc for any other type,
                        // followed by the width group. Types 1 and other split only on 80 versus
                        // everything else, so a type 1 template with width 76 lands in qt58. A key
                        // with no templates is never added, so the view gets null from get() for
                        // it, and an empty input gives an empty map.
                        Map<String,List<ReceiptTemplateEty>> map = new HashMap<String,List<ReceiptTemplateEty>>();
                        for (ReceiptTemplateEty template : receiptTemplateEtyList) {
                            if (template.getReceiptType() == 1) {
                                //钱箱打印小票
                                if (template.getPaper_width() == 80) {
                                    //宽80
                                    List<ReceiptTemplateEty> list = map.get("qt80");
                                    // Each key's list is created on its first template. The put
                                    // that follows re-inserts the same list on later templates, so
                                    // nothing is lost.
                                    if (null == list)
                                        list = new ArrayList<>();
                                    list.add(template);
                                    map.put("qt80", list);
                                } else {
                                    //宽58
                                    List<ReceiptTemplateEty> list = map.get("qt58");
                                    if (null == list)
                                        list = new ArrayList<>();
                                    list.add(template);
                                    map.put("qt58", list);
                                }
                            } else if (template.getReceiptType() == 2) {
                                //厨房打印小票
                                if (template.getPaper_width() == 80) {
                                    //宽80
                                    List<ReceiptTemplateEty> list = map.get("hc80");
                                    if (null == list)
                                        list = new ArrayList<>();
                                    list.add(template);
                                    map.put("hc80", list);
                                } else if (template.getPaper_width() == 58) {
                                    //宽58
                                    List<ReceiptTemplateEty> list = map.get("hc58");
                                    // Type 2 is the only type with three groups. Any width other
                                    // than 80 or 58 (for example 40) falls into hc4030.
                                    if (null == list)
                                        list = new ArrayList<>();
                                    list.add(template);
                                    map.put("hc58", list);
                                } else {
                                    //40*30
                                    List<ReceiptTemplateEty> list = map.get("hc4030");
                                    if (null == list)
                                        list = new ArrayList<>();
                                    list.add(template);
                                    map.put("hc4030", list);
                                }
                            } else {
                                //自定义小票
                                if (template.getPaper_width() == 80) {
                                    //宽80
                                    List<ReceiptTemplateEty> list = map.get("cc80");
                                    if (null == list)
                                        list = new ArrayList<>();
                                    list.add(template);
                                    map.put("cc80", list);
                                } else {
                                    //宽58
                                    List<ReceiptTemplateEty> list = map.get("cc58");
                                    if (null == list)
                                        list = new ArrayList<>();
                                    list.add(template);
                                    map.put("cc58", list);
                                }
                            }
                        }
                        return map;
                    }
                });
        // onSuccess, onFailure and onCompleted all report to the same view held by the field.
        SubscriptionManager.getInstance().addSubscription(observable, new RxSubscriber<Map<String,List<ReceiptTemplateEty>>>() {
            @Override
            protected void onSuccess(Map<String,List<ReceiptTemplateEty>> map) {
                ticketStyleView.onLoadTicketTemplate(map);
            }

            @Override
            protected void onFailure(String msg) {
                // Failure is reported as null, while no templates gives an empty map, so the view
                // can tell the two cases apart.
                ticketStyleView.onLoadTicketTemplate(null);
            }
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Guards the dialog call, unlike the two calls above, which use the field without
                // a check.
                if (ticketStyleView != null) {
                    ticketStyleView.hideLoadDialog();
                }
            }
        });
    }
}
