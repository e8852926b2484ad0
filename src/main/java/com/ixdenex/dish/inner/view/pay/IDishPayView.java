/*
 * Contract for the payment screen, giving the payment logic what it needs from the screen:
 * context, arguments, fragment manager and the entered receipt amount. In return it gets callbacks
 * for loading and showing orders and pay types, paying and timeout dialogs, second-screen display,
 * refunds, member and points lookups, and promotion consulting. It also receives mixed-pay list
 * updates and the results of pay-status sync and update-time checks.
 */
package com.ixdenex.dish.inner.view.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.MemberPointsMsg;
import com.ixdenex.base.bean.RefundResultBean;
import com.ixdenex.memberapi.IPayCallback;
import com.ixdenex.memberapi.bean.PayMsgBean;

import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.OrderPayHZUnitedBank;

import java.util.List;

public interface IDishPayView extends IPayCallback {
    Context getContext();

    Bundle getArguments();

    /**
     * 查询订单弹窗loading
     */
    void showLoadingDialog(String msg);

    void dismissLoading();

    void onLoadOrder(Order orderNew);

    void refreshPayType(List<OrderPayDetailEty> payDetailEties);

    void setBtEnable();

    void prePay(Order order);

    void showPayingDialog();

    void showPayingViceScreen();

    void onScanPayCompleted();

    boolean isInvoiceQrcodePrint();

    void refundSuccess();

    /**
     * Carries the raw refund response together with the pay detail and amount it refers to, so the
     * screen can update that one payment line.
     */
    void refundEleSuccess(HttpResult<RefundResultBean> result, OrderPayDetailEty orderPayDetailEty, double amount);

    void aiMemberPay();

    void showViceScreen();

    void showPayTimeoutDialog();

    void closeFragment();

    /**
     * Overload of the no-argument timeout dialog that also takes the bank pay record.
     */
    void showPayTimeoutDialog(OrderPayHZUnitedBank unitedBank);

    void clearEtPrint();

    @Override
    void clearMember();

    void onLoadConsultPromotion();

    void queryMemberInfoForPoints();

    void updatePromotionUI();

    void queryMemberInfoSuccess(String name, String phoneNum, double points, boolean isVip);

    void queryMemberInfoFailure();

    void queryMemberPointsInfoSuccess(MemberPointsMsg result);

    void initOrderToUpdateUI(Order order, boolean isFreeState);

    double getEtReceipts();

    void deletePayBlendPaySuccess();

    FragmentManager getFragmentManager();

    /**
     * 更新 混合支付桌号位置提示item
     */
    void updateBlendPayAdapter(int position);

    void refreshUIOnObtainMemberInfo(Order order, PayMsgBean payMsgBean);

    @Override
    void getUserInfoByUidSuccess(PayMsgBean payMsgBean);

    void updateOrderException(boolean isException);

    void closePayAndOrderSaveFinish(Order order);

    void refreshChangeItemRuleResult();

    void showPromotionConsultDialog(int type);

    void refreshCashierPage(Order order);

    void vicePayHasPayReturn(Order order);

    void onLoadSyncPayStatusResult(boolean isOk);

    void checkUpdateTimeSuccess();

    void checkUpdateTimeFail();
}
