/*
 * Looks up and removes the member bound to an order for the dish-ordering screen, choosing the
 * path by BaseApp's isVice flag. When the flag is set, it sends payOperation a map of classCode,
 * code and the order number through ViceMachineService and handles the String reply later in an
 * RxSubscriber. Otherwise it reads or deletes the record through the local MemberInfoBiz and
 * reacts at once. Both paths report through the view held in a field, so setIDishMemberView must
 * be called first. A found member is also posted on the default EventBus.
 */
package com.ixdenex.dish.inner.presenter.pay;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.MemberInfoBiz;
import com.ixdenex.dish.inner.view.pay.IDishMemberView;
import com.ixdenex.dish.inner.widget.setmeal.combine.utils.ObjConvertUtil;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.pay.MemberInfoResult;

import calsavel.bean.MemberInfo;
import calsavel.bean.Order;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observable;

/**
 * <br> ClassName:   DishMemberPresenter
 * <br> Description: 点餐页处理会员信息的业务类
 */
public class DishMemberPresenter {

    /**
     * Receives member display and cancel callbacks from both branches, including from subscriber
     * callbacks that run after the request returns.
     */
    private IDishMemberView dishMemberView;

    public void setIDishMemberView(IDishMemberView mDishMemberView) {
        this.dishMemberView = mDishMemberView;
    }

    /**
     * 查询会员信息
     */
    public void queryMemberInfo(final Order order) {
        if (BaseApp.getInstance().isVice) {
            // The maps built here and in cancelMemberInfo differ only in the code value, 9110 here
            // and 9111 there, sent to the same payOperation endpoint.
            Map<String, Object> map = new HashMap<>(3);
            map.put("classCode", 9000);
            map.put("code", 9110);
            map.put("orderNum", order.getOrderNum());
            Observable observable = ServiceFactory.findApiService(ViceMachineService.class)
                    .payOperation(map);
            // The request is handed to SubscriptionManager, so queryMemberInfo returns before the
            // reply arrives and the display happens inside onSuccess.
            SubscriptionManager.getInstance().addSubscription(observable, new RxSubscriber<String>() {
                @Override
                protected void onSuccess(String data) {
                    // A null or empty reply is dropped and the view keeps what it showed before;
                    // otherwise fastjson parses the body into a MemberInfo.
                    if (!TextUtils.isEmpty(data)) {
                        MemberInfo memberInfo = JSON.parseObject(data, MemberInfo.class);
                        showMemberInfo(memberInfo);
                    }
                }

                @Override
                protected void onFailure(String msg) {
                    // A failure only shows its message as a short toast; the view is not told.
                    ToastUtil.showShort(msg);
                }
            });
        } else {
            // The local lookup is synchronous; a null result for this order number passes through
            // showMemberInfo with no effect.
            MemberInfo memberInfo = IManager.ManagerFactory.getService(MemberInfoBiz.class).getMemberInfoByOrderNum(order.getOrderNum());
            showMemberInfo(memberInfo);
        }
    }

    /**
     * 显示会员信息
     */
    private void showMemberInfo(MemberInfo memberInfo) {
        // Neither the view nor EventBus subscribers hear about a missing member.
        if (memberInfo != null) {
            PayMsgBean memberInfoView = ObjConvertUtil.memberInfoConvertToPayMsgBean(memberInfo);
            dishMemberView.showMemberInfoView(memberInfoView);
            // Subscribers on this tag receive the same PayMsgBean object the view was just given.
            EventBus.getDefault().post(memberInfoView, "event_bus_key_dish_member_key");
        }
    }

    /**
     * 撤销会员信息
     */
    public void cancelMemberInfo(Order order) {
        if (BaseApp.getInstance().isVice) {
            Map<String, Object> map = new HashMap<>(3);
            map.put("classCode", 9000);
            map.put("code", 9111);
            map.put("orderNum", order.getOrderNum());
            Observable observable = ServiceFactory.findApiService(ViceMachineService.class)
                    .payOperation(map);
            SubscriptionManager.getInstance().addSubscription(observable, new RxSubscriber<String>() {
                @Override
                protected void onSuccess(String data) {
                    // An empty reply produces neither a toast nor cancelMember, so the member
                    // stays shown.
                    if (!TextUtils.isEmpty(data)) {
                        MemberInfoResult memberInfoResult = JSON.parseObject(data, MemberInfoResult.class);
                        // Only an explicit false result stops here with its message; if parsing
                        // yields null, the cancel is treated as successful.
                        if (memberInfoResult != null && !memberInfoResult.isResult()) {
                            ToastUtil.showShort(memberInfoResult.getMessage());
                            return;
                        }
                        dishMemberView.cancelMember();
                    }
                }

                @Override
                protected void onFailure(String msg) {
                    ToastUtil.showShort(msg);
                }
            });
        } else {
            // The stored member record keyed by order number is deleted; a false return shows the
            // localized dish_cancel_member_failed text and leaves the view as it was.
            boolean result = IManager.ManagerFactory.getService(MemberInfoBiz.class).deleteMemberInfo(order.getOrderNum());
            if (!result) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_cancel_member_failed));
                return;
            }
            dishMemberView.cancelMember();
        }
    }
}
