/*
 * Handles work pushed to or polled by this machine. hasPayUpdateOrder forwards an external order
 * payload to the vice-machine order creation call and, on a success code with the dining_clear
 * setting on, asks for the returned dining area to be cleared and toasts the outcome.
 * getPollingMsg fetches pending messages, sorts them by creation time, records or counts each one
 * in the message center, parses its body into a ReceiverBean and hands each one to
 * PushJsonParseUtils for dispatch. hasPayUpdateOrder takes shop and machine ids from the config
 * captured in the constructor, while polling reads them from BaseApp on each call.
 */
package com.ixdenex.tablet.service.push;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.norlarix.common.util.NullUtil;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.action.model.DiningAreaRequestModel;
import com.ixdenex.base.bean.NanoHttpdCreateOrderParams;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.bean.takeout.PollingMsgBaseBean;
import com.ixdenex.base.bean.takeout.PollingMsgBean;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.service.IManager.ManagerFactory;
import com.ixdenex.base.storage.bizdao.MessageCenterBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.service.ServerServiceIView;
import com.ixdenex.tablet.utils.PushJsonParseUtils;
import com.ixdenex.tablet.utils.PushMsgUtils;
import com.ixdenex.vice.localhttpapi.ViceTableService;

import calsavel.bean.ConfigXml;
import calsavel.bean.DiningArea;
import calsavel.bean.MessageCenter;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class PushServerPresenter  extends MVPPresenter<ServerServiceIView,PushServerModel> {
    /**
     * Captured once at construction and used only by hasPayUpdateOrder.
     */
    private ConfigXml configXml;

    public PushServerPresenter() {
        configXml = BaseApp.getInstance().getConfigXml();
    }

    @Override
    protected PushServerModel createModel() {
        return new PushServerModel();
    }

    @Override
    protected void initData() {

    }

    /**
     * 解析外部 订单实体，并更新餐台
     *
     * @param data
     */

    public void hasPayUpdateOrder(String data) {
        // The request wraps the raw data string with the shop and machine ids and two fixed codes.
        Map<String, Object> pojo = new HashMap<String, Object>();
        pojo.put("shopperId", configXml.getShopperId());
        pojo.put("machineId", configXml.getMachineId());
        pojo.put("classCode", 20002);
        pojo.put("code", 9000);
        pojo.put("data", data);
        addSubscription(model.isOpenViceSaveOrder(pojo).map(new Func1<NanoHttpdCreateOrderParams, NanoHttpdCreateOrderParams>() {
            @Override
            public NanoHttpdCreateOrderParams call(NanoHttpdCreateOrderParams data) {
                // Success is a result code equal to 10000; any other code, or a null response,
                // skips table clearing and is passed on unchanged.
                if (data != null && data.getResultCode() == NumberUtil.parseInt("10000")) {
                    if (SpUtil.getBoolean("dining_clear")) {
                        // The response data is a JSON DiningArea; only its uid is used, as the
                        // argument to deleteMachineVice.
                        String cur_dining_id = data.getData();
                        if (!TextUtils.isEmpty(cur_dining_id)) {
                            DiningArea cur_create_order_diningarea = JSON.parseObject(cur_dining_id, DiningArea.class);
                            //清理状态
                            BaseApp.viceNetworkBackgroundRequest(ServiceFactory.findApiService(ViceTableService.class).deleteMachineVice(cur_create_order_diningarea.getUid()), msg -> {
                                // The reply is parsed with Gson into an ActionResult; success
                                // toasts the localized clear message, otherwise the returned
                                // description is shown, and the second callback toasts the failure
                                // message.
                                IActionResultListener.ActionResult actionResult = DBAppication.gson.fromJson(msg, new TypeToken<IActionResultListener.ActionResult<DiningAreaRequestModel>>() {
                                }.getType());
                                if (actionResult.isSuccess()) {
                                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_clear_table_success));
                                }else{
                                    ToastUtil.showShort(actionResult.getDesc());
                                }
                            }, msg -> {
                                ToastUtil.showShort(msg);
                            });
                        }
                    }
                }
                // map returns the response unchanged; clearing is a side effect, and the
                // subscriber ignores both outcomes.
                return data;
            }
        }), new RxSubscriber<NanoHttpdCreateOrderParams>() {
            @Override
            protected void onFailure(String message) {

            }

            @Override
            protected void onSuccess(NanoHttpdCreateOrderParams data) {
            }
        });
    }

    public void getPollingMsg() {
        // The third argument is "1" on the main machine and "0" otherwise.
        addSubscription(model.getPollingMsg(BaseApp.getInstance().getShopperDetail().getShopper_id(), BaseApp.getInstance().getConfigXml().getMachineId(), BaseApp.getInstance().isMain ? "1" : "0").filter(new Func1<PollingMsgBaseBean, Boolean>() {
            @Override
            public Boolean call(PollingMsgBaseBean pollingMsgBaseBean) {
                // Only a successful response with a non-empty message list is logged and passes
                // the filter; anything else ends the chain with nothing dispatched.
                if (pollingMsgBaseBean != null && pollingMsgBaseBean.isSuccess() && !NullUtil.isEmpty(pollingMsgBaseBean.getMsgList())) {
                    NorlaRixLogger.getLogger().logService("消息轮询结果：", JSON.toJSONString(pollingMsgBaseBean.getMsgList()));
                }
                return (pollingMsgBaseBean != null && pollingMsgBaseBean.isSuccess() && !NullUtil.isEmpty(pollingMsgBaseBean.getMsgList()));
            }
        }).flatMap(new Func1<PollingMsgBaseBean, Observable<PollingMsgBean>>() {
            @Override
            public Observable<PollingMsgBean> call(PollingMsgBaseBean pollingMsgBaseBean) {
                List<PollingMsgBean> msgList = pollingMsgBaseBean.getMsgList();
                //按创建时间升序排序
                Collections.sort(msgList, new Comparator<PollingMsgBean>() {
                    @Override
                    public int compare(PollingMsgBean pollingMsgBean, PollingMsgBean t1) {
                        return pollingMsgBean.getCreateTime().compareTo(t1.getCreateTime());
                    }
                });
                return rx.Observable.from(msgList);
            }
        }).map(new Func1<PollingMsgBean, ReceiverBean>() {
            @Override
            public ReceiverBean call(PollingMsgBean pollingMsgBean) {
                String msgCode = pollingMsgBean.getMsgCode();
                // Messages with a code are tracked in the message center: a known code has its
                // repeat count increased and saved, and a new code is stored with the count left
                // at its default.
                if (!NullUtil.isEmpty(msgCode)) {
                    //更新repeatCount;
                    MessageCenter messageCenterByMsgCode = ManagerFactory.getService(MessageCenterBiz.class).findMessageCenterByMsgCode(msgCode);
                    if (messageCenterByMsgCode != null) {
                        messageCenterByMsgCode.setRepeatCount(messageCenterByMsgCode.getRepeatCount() + 1);
                        ManagerFactory.getService(MessageCenterBiz.class).updateMessageCenter(messageCenterByMsgCode);
                        //重复超过3次且为自动确认类型的消息，直接确认且不再分发
                        if (messageCenterByMsgCode.getRepeatCount() > 3 && PushMsgUtils.getInstanse().isAuto(messageCenterByMsgCode.getMsgType())) {
                            PushMsgUtils.getInstanse().confirmMsg(messageCenterByMsgCode.getMsgCode());
                            return null;
                        }
                    } else {
                        MessageCenter messageCenter = new MessageCenter();
                        messageCenter.setOrderNum(pollingMsgBean.getOrderNum());
                        messageCenter.setMsgType(pollingMsgBean.getMsgType());
                        messageCenter.setMsgCode(msgCode);
                        messageCenter.setMsgjosn(pollingMsgBean.getMsg());
                        messageCenter.setShopId(BaseApp.getInstance().shop_id);
                        messageCenter.setStoreId(BaseApp.getInstance().shopper_id);
                        messageCenter.setCreate_time(System.currentTimeMillis());
                        ManagerFactory.getService(MessageCenterBiz.class).saveMessageCenter(messageCenter);
                    }
                }
                // Messages without a msgCode skip storage and go straight to parsing. A null msg
                // body gives a null bean, which the later filter drops.
                ReceiverBean bean = JSON.parseObject(pollingMsgBean.getMsg(), ReceiverBean.class);
                if (bean != null) {
                    // Copies the code onto the bean so the dispatched message still carries its
                    // message-center code.
                    bean.setMsgCode(msgCode);
                }
                return bean;
            }
        }).filter(new Func1<ReceiverBean, Boolean>() {
            @Override
            public Boolean call(ReceiverBean bean) {
                // Drops auto-confirmed repeats and bodies that parsed to null.
                return bean != null;
            }
        }), new RxSubscriber<ReceiverBean>() {
            // Overridden empty without calling super, so the base subscriber's completion handling
            // does not run.
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onFailure(String message) {
            }

            @Override
            protected void onSuccess(ReceiverBean bean) {
                if (bean != null) {
                    //表明是轮询接口
                    bean.setPushFlag(1);
                    PushJsonParseUtils.getInstanse().distributePushMsg(bean);
                }

            }
        });
    }
}
