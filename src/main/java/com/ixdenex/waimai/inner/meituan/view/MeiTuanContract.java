/*
 * Declares, as three nested interfaces with no code of their own, the contract for a takeout-order
 * screen. Model lists the server calls, View lists what the screen can be told to show, and
 * Presenter lists the user actions it receives. Every Model method returns an rx.Observable of
 * TakeoutBaseBean, so results and errors arrive through a subscription rather than a return value.
 * View methods all return void except isVisible and getSearchEditTextValue, which let a caller
 * check whether the screen is showing and read the search text. The types fix only method shapes;
 * which side calls which, and in what order, is left to the implementing classes.
 */
package com.ixdenex.waimai.inner.meituan.view;

import com.ixdenex.base.bean.MeiTuanShopInfo;
import com.ixdenex.base.bean.TakeoutBaseBean;

import calsavel.bean.Item;
import calsavel.bean.OrderOuter;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Holder for the three roles with no members of its own, so an implementation names
 * MeiTuanContract.Model, MeiTuanContract.View or MeiTuanContract.Presenter directly.
 */
public interface MeiTuanContract {

    /**
     * Server requests for authorization, orders, refunds, shop status and delivery. getAutoOrder,
     * getOrder and searchOrder take a free-form Map, so their keys are not checked by the
     * compiler. The rest take positional Strings whose order differs by group: order and refund
     * calls start with order_id, the zhongbao calls start with appId and shopId and only then
     * order_id, and closeShopStatus and openShopStatus take businessType and eleAppId with no shop
     * id. A swapped argument still compiles, so match parameter names when calling. Several return
     * a raw TakeoutBaseBean, leaving their payload type unchecked.
     */
    interface Model {
        /**
         * 授权检测
         * @param distributionNo 配送商编号
         * @param shopId 门店ID
         * @return
         */
        Observable<TakeoutBaseBean<String>> checkIsAuthorization(String distributionNo, String shopId);

        /**
         * 获取外卖自动接单数据
         * @return
         */
        Observable<TakeoutBaseBean<Object>> getAutoOrder(Map<String, String> paramsMap);

        /**
         * 检测是否可以接单
         */
        Observable<TakeoutBaseBean<String>> getOrder(Map<String, String> paramsMap);

            /**
             * 确认订单
             */
        Observable<TakeoutBaseBean> confirmOrder(
                String order_id, //第三方订单ID
                String courierNo, //配送商编号
                String shopId, //门店ID
                String eta //预期送达时间
        );

        /**
         * 搜索
         */
        Observable<TakeoutBaseBean<Object>> searchOrder(Map<String,String> paramsMap);

        /**
         * 商家无法配送订单
         */
        Observable<TakeoutBaseBean> refusedOrder(
                String order_id, //第三方订单ID
                String courierNo, //配送商编号
                String shopId, //门店ID
                String reason_code, //取消原因Code
                String reason //取消原因
        );

        /**
         * 配送方：美团 or 自送
         */
        Observable<TakeoutBaseBean> meituanDispatch(
                String order_id, //第三方订单ID
                String courierNo, //配送商编号
                String shopId //门店ID
        );

        /**
         * 取消美团配送
         */
        Observable<TakeoutBaseBean> cancelMeiTuanDispatch(
                String order_id, //第三方订单ID
                String courierNo, //配送商编号
                String shopId //门店ID
        );

        /**
         * 订单送出
         */
        Observable<TakeoutBaseBean> orderDelivering(
                String order_id, //第三方订单ID
                String courierNo, //配送商编号
                String shopId, //门店ID
                String courier_id, //骑手id
                String courier_name //骑手名称
        );

        /**
         * 订单完成
         */
        Observable<TakeoutBaseBean> orderDelivered(
                String order_id, //第三方订单ID
                String eleAppId,
                String shopId //门店ID
        );


        /**
         * 同意退款
         */
        Observable<TakeoutBaseBean> acceptRefund(
                String order_id, //第三方订单ID
                String refund_id, //退款id
                String eleAppId,
                String shopId
        );

        /**
         * 拒绝退款
         */
        Observable<TakeoutBaseBean> rejectRefund(
                String order_id, //第三方订单ID
                String refund_id, //退款id
                String eleAppId,
                String shopId
        );

        /**
         * 查询营业状态
         */
        Observable<TakeoutBaseBean<List<MeiTuanShopInfo>>> getMeituanOpenStatus(String appId, String shopId);

        /**
         * 门店关店
         */
        Observable<TakeoutBaseBean> closeShopStatus(String businessType, String eleAppId);

        /**
         * 门店开店
         */
        Observable<TakeoutBaseBean> openShopStatus(String businessType, String eleAppId);

        /**
         * 中间外卖换渠道配送 服务端回调的结果控制这个接口
         */
        Observable<TakeoutBaseBean<String>> zhongbaoDispatch(String appId,String shopId,String order_id);

        /**
         * 中间外卖换渠道配送 客户端收到服务器的回调发起这个接口
         */
        Observable<TakeoutBaseBean> zhongbaoConfirmDispatch(String appId,String shopId,String order_id,String price);

        /**
         * 中间外卖准备配送
         */
        Observable<TakeoutBaseBean> zhongbaoPrepareDispatch(String appId,String shopId,String order_id,String courier_name,String courier_phone);

        /**
         * 中间外卖更改塞餐费
         */
        Observable<TakeoutBaseBean> zhongbaoUpdateDispatchTip(String appId,String shopId,String order_id,String food_id,String count);
    }

    /**
     * Output side of the screen: each method pushes one change, such as list data, button text or
     * colour, a dialog or a toast. Button state is split into separate one-, two- and three-button
     * setters for text, gray and red, so changing a button's look takes a text call and a colour
     * call. Only the distribution dialogs have dismiss methods here (dismissDistribution_dialog,
     * dialogOne, dialogTwo); the refused-order and print popups have no dismiss call in this
     * contract.
     */
    interface View {
        /**
         * 显示选中页面
         * @param position
         */
        void changeOrderListSelecte(int position);

        /**
         * 显示没有订单提示文本
         * @param message
         */
        void setNoOrderTextValue(String message);

        /**
         * 设置倒计时提示
         * @param message
         */
        void setCountDownText(String message);

        /**
         * 重写刷新数据
         * @param orderDetailsList
         */
        void waimaiAdapterChangeData(List<OrderOuter> orderDetailsList);

        /**
         * 重写刷新配送信息列表
         * @param orderItemList
         */
        void itemAdapterChangeData(List<Item> orderItemList);

        /**
         * 显示订单详情信息
         * @param entity
         */
        void showOrderDetailInfo(OrderOuter entity);

        /**
         * 设置一个按钮的文字
         * @param value
         */
        void setOnButtonText(String value);

        /**
         * 设置一个按钮变灰
         */
        void setOneButtonGray();

        /**
         * 设置一个按钮变红
         */
        void setOneButtonRed();

        /**
         * 设置两个按钮变灰
         */
        void setTwoButtonGray();

        /**
         * 设置两个按钮变红
         */
        void setTwoButtonRed();

        /**
         * 设置三个按钮变灰
         */
        void setThreeButtonGray();

        /**
         * 设置三个按钮变红
         */
        void setThreeButtonRed();

        /**
         * 设置两个按钮的文字
         * @param value
         */
        void setTwoButtonText(String value);

        /**
         * 设置三个按钮的文字
         * @param value
         */
        void setThreeButtonText(String value);

        /**
         * 刷新三个按钮变灰
         */
        void thressButtonsChangeGray();

        /**
         * 清空数据
         */
        void viewClearDetails();

        /**
         * 是否可见
         * @return
         */
        boolean isVisible();

        /**
         * 显示用户二维码界面
         */
        void showLogin();

        /**
         * 隐藏
         */
        void hiddenLogin();

        /**
         * 显示加载等待对话框
         */
        void showLoadingDialog();

        /**
         * 关闭加载等待对话框
         */
        void dismissLoadingDialog();

        /**
         * 显示吐丝
         */
        void showToaskMessage(String message);

        /**
         * 初始化自动打印弹窗
         */
        void initPrintPopuwindow();

        /**
         * 隐藏刷新
         */
        void hideRefresh(boolean hide);

        /**
         * 选择一个配送渠道弹窗
         */
        void initDistributionPopuWindow();
        /**
         * 隐藏配送渠道弹窗
         */
        void dismissDistribution_dialog();

        /**
         * Passes a flag and an integer service time to the screen; the contract fixes no unit or
         * range for serviceTime, so caller and implementation must agree on them.
         */
        void onLoadServiceTime(boolean isAvh, int serviceTime);

        /**
         * 美团的配送
         * @param deliveryPrice 配送费
         */
        void initDistribution(double deliveryPrice);

        /**
         * 有抽象能力的配送
         */
        void initDistributionOne();

        /**
         * 商家配送
         */
        void initDistributionTwo();
        /**
         * 隐藏配送渠道弹窗
         */
        void dismissDistribution_dialogOne();

        /**
         * 隐藏配送渠道弹窗
         */
        void dismissDistribution_dialogTwo();

        /**
         * 拒单弹窗
         */
        void initRefusedOrderPopupWindow();

        /**
         * 获取查询输入框的值
         * @return
         */
        String getSearchEditTextValue();

        /**
         * 只刷新自动接单动画，不调用其他接口
         */
        void autoRefreshAnimationOnly();

        /**
         * 设置自动接单是哪一个被选中了
         * @param two
         */
        void autoRadiosetChecked(boolean two);

        /**
         * 判断加载数据是上拉加载还是下拉刷新
         */
        void ifLoadMore(boolean ifLoad,boolean hasNestPage);

        /**
         * 营业状态开关背景
         */
        void setOnOffStatusOpenBackground();
        /**
         * Counterpart of setOnOffStatusOpenBackground; neither takes an argument, so the open or
         * closed look is chosen only by which of the two is called.
         */
        void setOnOffStatusCloseBackground();
    }
    /**
     * Input side: entry points for clicks, page changes, searches, timer resets and auto-accept
     * changes. None of them returns a value. distributionButtonClick takes cancelState as a
     * String, and orderDelivering receives the same parameter alongside an order id.
     */
    interface Presenter {

        /**
         * 中间来订单需要发消息,训虐这个来点击确认接单，刷新列表
         */
        void orderSearch();


        /**
         * 营业状态和自动接单和卖场渠道修改设置
         */
        void openOrCloseOnOffStatus();

        /**
         * Takes the index of the page to show; the contract sets no range for it.
         */
        void changePage(int page);

        /**
         * 一个按钮的点击
         */
        void buttonOneClick();

        /**
         * 两个按钮的点击
         */
        void buttonTwoClick();

        /**
         * 三个按钮的点击
         */
        void buttonThreeClick();

        /**
         * 清空数据
         */
        void cleanMyCount();

        /**
         * 清空数据
         */
        void clearDetailsData();

        /**
         * 清空外卖和堂食叫号数据
         */
        void clearWaimaiOrderList();

        /**
         * 配送方美团送点击
         * @param cancelState true表示取消美团送，false表示美团送
         */
        void distributionButtonClick(String cancelState);

        /**
         * 配送方自己送点击
         */
        void distributionTwoButtonClick();

        /**
         * 配送方美团送点击
         */
        void distributionOneButtonClick(String orderId);

        /**
         * 选择配送渠道
         * @param orderId
         */
        void orderDelivering(String orderId, String cancelState);

        /**
         * 拒绝打单，只有一个拒绝打印，但是有两个回调接口
         */
        void refusedOrder(String orderId);

        /**
         * Receives the position of a clicked list item; like changePage, its valid range is not
         * stated here.
         */
        void onItemClick(int position);

        /**
         * 绑定用户
         */
        void goBinding();

        /**
         * 重置倒计时
         */
        void timerReset();

        /**
         * 变化自动接单状态
         * @param two
         */
        void chagneAutoStatus(boolean two);

        //中间外卖配送控制
        void setTakingIndext(int position);
    }
}
