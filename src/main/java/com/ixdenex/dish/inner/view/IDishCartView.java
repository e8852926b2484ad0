/*
 * Callback contract between the ordering cart screen and the code that drives it. The screen
 * supplies its Context, the opener, member pay info and the cashier setting. It receives the
 * results of item operations (quantity, pack, wait-call, remark, price, discount, retire,
 * property), order and table queries, order creation, voucher cancellation and marketing goods
 * data. It also shows and closes a loading dialog around these calls.
 */
package com.ixdenex.dish.inner.view;

import android.content.Context;
import android.support.annotation.Nullable;

import com.ixdenex.base.bean.RequestBodyParams;
import com.ixdenex.base.bean.statistics.QueryDealMenuGoodsListBean;
import com.ixdenex.memberapi.bean.PayMsgBean;

import calsavel.bean.BoxShopCause;
import calsavel.bean.DiningArea;
import calsavel.bean.Employee;
import calsavel.bean.Item;
import calsavel.bean.MemberInfo;
import calsavel.bean.Order;

import java.util.List;

/**
 * 点餐-购物车接口
 */
public interface IDishCartView {

    Context context();

    /**
     * changedNum is a double, so quantity changes need not be whole numbers; position selects the
     * cart row that changed.
     */
    void refreshItemOperate(int position, double changedNum, boolean isAdd);

    void onPackOperated(int position, boolean isPack);

    void onWaitCallOperated(int position, boolean isWaitCall);

    void onRemarkOperated(int position, String remark);

    void onChangePriceOperated(double price);

    void onDiscountOperated(double discount, String type);

    /**
     * Only items is annotated nullable, so implementations must accept a null list there; the
     * cause, the check-in items and the vouchers carry no such annotation.
     */
    void onRetireOperated(@Nullable List<Item> items, BoxShopCause boxShopCause,
                          List<Item> items2CheckIn, List<RequestBodyParams.CancelVerifyVoucher> vouchers);

    /**
     * Paired with onLoadOperateResultFailed, so each operation request ends in one of the two
     * callbacks.
     */
    void onLoadOperateResult();

    void onLoadOperateResultFailed();

    void onPropertyOperated(Item item);

    void refreshOrderAndCart(Order order);

    void refreshCartOnPadPlaceOrder(Order order);

    void queryTableSuccess(DiningArea diningArea);

    void showLoadingDialog(String msg);

    void closeLoadingDialog();

    void gotoPayAct(int payType, Order order);

    void onPackBoxAutoChange(List<Item> items, List<Item> packItems);

    void onCreateOrderResult();

    void onRefreshTakeOrderNum(int num);

    void showMemberInfo(MemberInfo memberInfo);

    /**
     * Success and failure both receive lists, so one call can report several vouchers or several
     * error messages.
     */
    void cancelVerifySuccess(List<String> voucherList);

    void cancelVerifyFailure(List<String> errMsg);

    void onRefreshSetMeal(Item selectedItem);

    /**
     * 员工信息回调
     */
    Employee getOpener();

    PayMsgBean getMemberInfo();

    /**
     * 收银参数判定结果
     */
    boolean isOpenCashier();

    /**
     * 查询订单结果
     */
    void queryOrderSuccess(Order order);

    void queryOrderFail();

    /**
     * 处理营销信息
     */
    void onQueryDealMenuGoods(QueryDealMenuGoodsListBean bean);
}
