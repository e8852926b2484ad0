/*
 * Shows the details of one order in a dialog and offers the actions that can be taken on it.
 * onCreateView reads the Order from the arguments, binds the views in initView, wires the clicks
 * in initEvent, and fills every label in updateView. updateView then calls controlBottom, which
 * shows, hides or greys each action button from the pay status, outer support id, pay model, host
 * flag, cash-box flag and permissions. Taps go through onClick either to child dialogs or to the
 * IOrderDetailsListener. Several of those paths call the listener without a null check, so
 * setIDetailsListener should run before the dialog is shown. The order field is the shared state:
 * onRefundResult replaces it, and the refresh methods change its pay status in place. EventBus
 * stays registered from onCreateView to onDestroyView so item production statuses can be patched
 * live.
 */
package com.ixdenex.order.inner.widget;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.common.utils.CollectionsUtil;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.ItemSortHelper;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.PhoneUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.SafetyCardBiz;
import com.ixdenex.base.storage.bizdao.impl.SafetyCardBizImpl;
import com.ixdenex.dish.inner.widget.PayTimeoutDialog;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.kotlin.utils.order.OrderHelper;
import com.ixdenex.more.safety.presenter.SafetyCardUploadPresenter;
import com.ixdenex.more.safety.widget.SafetyCardDialog;
import com.ixdenex.order.inner.adapter.OrderItemAdapter;
import com.ixdenex.order.inner.listener.IOrderDetailsListener;
import com.ixdenex.print.inner.event.impl.OrderSafetyCardPrintEvent;
import com.ixdenex.setting.permission.widget.ApplyEmpowerDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.event.Event;
import com.ixdenex.tablet.utils.OrderUpdateUtil;

import calsavel.bean.Employee;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.SafetyCardEty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 订单详情对话框
 */
public class OrderDetailsDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Receives every action that needs work outside this dialog, such as refund, anti-settlement,
     * sync, statement, invoice and serving. It is set only through setIDetailsListener.
     * statementAccount, antiSettlement, refund and getOrderInvoiceStatus check it for null, but
     * other paths call it directly.
     */
    private IOrderDetailsListener detailsListener;

    /**
     * The order every label and button reads. It is filled from the arguments in onCreateView and
     * replaced in onRefundResult. Its pay status is overwritten locally by
     * refreshOnApplyForRefundSuccess (10) and antiSettiementOnApplyForRefundSuccess (12).
     */
    private Order order;
    /**
     * Root inflated in onCreateView. initView looks up every child view from it, so it must be set
     * before initView runs.
     */
    private View view;
    private ImageView ivClose;
    private TextView tvTableNo;       //桌号
    private TextView tvSafetyCard; //安全卡
    private TextView tvTableOpener;   //开台人
    private TextView tvOrderSource;   //订单来源
    private TextView tvOrderTime;     //取餐时间
    private TextView tvOrderPayTime;  //支付时间
    private TextView tvOrderNo;       //订单编号
    private TextView tvPayMode;       //付款方式
    private TextView tvSyncOrder;     //同步订单
    private TextView tvEatNum;        //几人就餐
    private TextView tvOrderPrice;    //原价
    private TextView tvDiscountPrice; //优惠金额
    private TextView tv_total_pay;    //实收金额
    private TextView tvConsumeScore;  //消费积分
    private TextView tv_refund;       //退款
    private TextView tvBusinessDiscount;       //商家优惠
    private TextView tvRefundFee;     //退款费用
    private TextView tvOrderRemark;   //订单备注
    private ListView lvItem;          //商品
    private TextView tvServeDish;     //上菜
    private TextView tvUrgeDish;      //催菜
    private TextView tvKitchenPush;   //厨房重推
    private TextView tvStatementAccount; //对账单
    private TextView tvAntiSettlement;//反结算
    private TextView tvUpload;        //上传
    private TextView tvOperator;      //收银人员
    private TextView tvBuyermobile;   // 电话号码

    /**
     * Hidden for order type 6, which removes every action button for that kind of order.
     */
    private LinearLayout llBottomBar; //底部按钮栏
    private Button btnInvoice;//开电子发票

    //退款单号
    private LinearLayout llRefundOrderNumber;
    /**
     * Filled only for order type 6, with an empty string when the order has no refund number.
     */
    private TextView tvRefundOrderNo;

    /**
     * Created lazily on first use by showPayTimeout and then reused for later sync taps.
     */
    private PayTimeoutDialog payTimeoutDialog;

    /**
     * Recomputed at the start of every updateView from the "订单退款" permission. It picks the refund
     * button label in controlBottom and decides whether a refund tap refunds directly or opens the
     * authorization dialog. It stays true until updateView has run.
     */
    boolean isPermission = true;//退款权限

    /**
     * Rebuilt on every updateView. Its dataList is the list refreshKdsCartProductionStatus
     * patches, and the subscriber returns early while this is still null.
     */
    private OrderItemAdapter orderItemAdapter;
    private TextView tvPushAgain;

    /**
     * Stores the order in the arguments bundle under the key "order", the same key onCreateView
     * reads back. The Order therefore has to be Serializable, and the dialog should be created
     * through this method so that getArguments() is not null.
     */
    public static OrderDetailsDialog newInstance(Order order) {
        OrderDetailsDialog dialog = new OrderDetailsDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Stores the listener as given. Passing null is allowed but makes the unchecked listener calls
     * in onClick and syncOrderState fail.
     */
    public void setIDetailsListener(IOrderDetailsListener listener) {
        this.detailsListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The order of the following steps matters. initView already reads order (for the type 6
        // check and the safety-card lookup), so order must be read first. updateView needs the
        // views found by initView.
        view = inflater.inflate(com.ixdenex.tablet.R.layout.dialog_order_details, container);
        // Registered before the adapter exists. A production-status event that arrives this early
        // is ignored because orderItemAdapter is still null.
        EventBus.getDefault().register(this);
        order = (Order) getArguments().getSerializable("order");
        initView();
        initEvent();
        updateView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Paired with the register call in onCreateView, so the subscriber stops receiving events
        // once the views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Finds all child views and sets up the parts that do not change with refunds. The invoice
     * button needs both the permission and a non-zero shop invoice flag. Order type 6 hides the
     * bottom bar and shows the refund order number. The safety-card label appears only when the
     * preference is on.
     */
    private void initView() {
        ivClose = (ImageView) view.findViewById(com.ixdenex.base.R.id.iv_close);
        tvTableNo = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_table_no);
        tvSafetyCard = view.findViewById(com.ixdenex.tablet.R.id.tv_safety_card);
        tvTableOpener = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_table_opener);
        tvOrderSource = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_order_source);
        tvOrderTime = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_order_time);
        tvOrderPayTime = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_order_pay_time);
        tvOrderNo = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_order_no);
        tvPayMode = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_pay_mode);
        tvSyncOrder = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_sync_order);
        tvEatNum = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_eat_num);
        tvOrderPrice = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_order_price);
        tvDiscountPrice = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_discount_price);
        tv_total_pay = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_total_pay);
        tvConsumeScore = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_consume_score);
        tv_refund = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_refund);
        tvBusinessDiscount = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_business_discount);
        tvRefundFee = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_refundfee);
        tvOrderRemark = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_order_remark);
        lvItem = (ListView) view.findViewById(com.ixdenex.tablet.R.id.lv_item);
        tvServeDish = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_serve_dish);
        tvUrgeDish = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_urge_dish);
        tvKitchenPush = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_kitchen_push);
        tvStatementAccount = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_statement_account);
        tvAntiSettlement = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_anti_settlement);
        tvUpload = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_order_upload);
        tvOperator = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_operator_cash);
        btnInvoice = (Button) view.findViewById(com.ixdenex.tablet.R.id.btn_invoice);
        tvPushAgain = view.findViewById(com.ixdenex.tablet.R.id.tv_push_again);
        tvBuyermobile = view.findViewById(com.ixdenex.tablet.R.id.tv_order_phone);

        llBottomBar = (LinearLayout) view.findViewById(com.ixdenex.tablet.R.id.ll_bottom_bar);

        llRefundOrderNumber = (LinearLayout) view.findViewById(com.ixdenex.tablet.R.id.ll_refund_order_number);//退款单号
        tvRefundOrderNo = (TextView) view.findViewById(com.ixdenex.tablet.R.id.tv_refund_order_no);

        // Made visible here, but updateView runs afterwards and hides it again unless the pay
        // status is 1.
        tvOperator.setVisibility(View.VISIBLE);
        //有开电子发票权限并且开启电子发票的才显示
        if(JurisdictionService.getInstance().checkPermission("订单电子发票开具",false)
                && BaseApp.getInstance().getShopperDetail().getIS_OPEN_INVOICE()!=0){
            btnInvoice.setVisibility(View.VISIBLE);
        }else{
            btnInvoice.setVisibility(View.GONE);
        }

        // Order type 6 gets a read-only view: the whole bottom bar of actions is hidden and the
        // refund order number row is shown instead.
        if (null != order && 6 == order.getOrderType()) {
            //退款单
            llBottomBar.setVisibility(View.GONE);

            llRefundOrderNumber.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(order.getRefundOrderNum())) {
                tvRefundOrderNo.setText(order.getRefundOrderNum());
            } else {
                tvRefundOrderNo.setText("");
            }
        }

        // When the preference "is_open_safety_card" is false, the label is GONE, so its click
        // handler can never run.
        boolean val = SpUtil.getBoolean("is_open_safety_card");
        if (val) {
            tvSafetyCard.setVisibility(View.VISIBLE);
            // Looks up a stored card by order number. A stored card switches the label to the
            // "see" text, the same text printSafetyCard sets after it saves a card.
            SafetyCardBiz safetyCardBiz = IManager.ManagerFactory.getService(SafetyCardBiz.class);
            SafetyCardEty safetyCard = safetyCardBiz.querySafetyCardByOrderNum(order.getOrderNum());
            if (null != safetyCard) {
                tvSafetyCard.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_see_safety_card));
            } else {
                tvSafetyCard.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_safety_card));
            }
        } else {
            tvSafetyCard.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the click of every action view to onClick. It then passes four buttons with their
     * permission names to JurisdictionService, which decides what happens to those views.
     */
    private void initEvent() {
        ivClose.setOnClickListener(this);
        tvSafetyCard.setOnClickListener(this);
        tvSyncOrder.setOnClickListener(this);
        tvServeDish.setOnClickListener(this);
        tvUrgeDish.setOnClickListener(this);
        tvKitchenPush.setOnClickListener(this);
        tvStatementAccount.setOnClickListener(this);
        tvAntiSettlement.setOnClickListener(this);
        tv_refund.setOnClickListener(this);
        tvUpload.setOnClickListener(this);
        btnInvoice.setOnClickListener(this);
        tvPushAgain.setOnClickListener(this);

        JurisdictionService.getInstance().checkPermission(tvUrgeDish, "订单催菜");
        JurisdictionService.getInstance().checkPermission(tvKitchenPush, "订单厨房重推");
        JurisdictionService.getInstance().checkPermission(tvStatementAccount, "订单对账单");
        JurisdictionService.getInstance().checkPermission(tvSyncOrder, "更新异常订单");
    }

    /**
     * Refreshes every label and the item list from order, then hands the buttons to controlBottom.
     * It runs once from onCreateView and again from onRefundResult. Each run re-reads the refund
     * permission first, because controlBottom uses isPermission for the refund label.
     */
    private void updateView() {
        isPermission = JurisdictionService.getInstance().checkPermission("订单退款", false);
        // region 桌号、开台人
        if (TextUtils.isEmpty(order.getTableNum())) {
            // With no table number, the table label is filled with an empty name and the opener
            // line is hidden entirely.
            tvTableNo.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_table_num_with_name, ""));
            tvTableOpener.setVisibility(View.GONE);
        } else {
            tvTableNo.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_table_num_with_name, order.getTableNum()));
            tvTableOpener.setVisibility(View.VISIBLE);
            // The opener value "CUSTOMER" shows the customer-scan text instead of a name. A null
            // opener is replaced by "" so the formatted label does not print the word null.
            if (TextUtils.equals(order.getTableOpener(), "CUSTOMER")) {
                tvTableOpener.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_customer_scan));
            } else {
                String openerName = order.getTableOpener();
                if (null == openerName) openerName = "";
                tvTableOpener.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.table_opener_with_name, openerName));
            }
        }
        // endregion
        if (!TextUtils.isEmpty(order.getOrderNum()))
            tvOrderNo.setText(order.getOrderNum());
        //收银员
        if (order.getPayStatus() == 1) {
            // The cashier line appears only for pay status 1. An empty job number still shows the
            // label, with a blank name.
            tvOperator.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(order.getEmployeeJobNum())) {
                tvOperator.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_cashier_with_name, ""));
            } else {
                tvOperator.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_cashier_with_name, order.getEmployeeJobNum()));
            }
        } else {
            tvOperator.setVisibility(View.GONE);
        }
        // Local orders (NORMAL_ORDER) show the local-source text. Any other outer support id is
        // turned into a source name by PayOrderUtil.getOrderOuterSupportAll.
        if (order.getOuterSupportId() == PayOrderUtil.OrderModel.NORMAL_ORDER) {
            //本地订单
            String orderFromLocal = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_loacl_single_text);
            tvOrderSource.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_from_with_name, orderFromLocal));
        } else {
            tvOrderSource.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_from_with_name, PayOrderUtil.getOrderOuterSupportAll(order.getOuterSupportId())));
        }
        // When the pay model maps to "挂单", or the order sequence is negative, the pay-type label
        // shows "/" instead of a mode.
        if (TextUtils.equals(MyUtil.GETPAYMODEL(order.getPayModel()), "挂单") || order.getOrderSeq() < 0) {
            tvPayMode.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_pay_type_with_name, "/"));
        } else {
            // Amount and quantity are shown only for exactly one pay detail with a positive
            // quantity. That case uses an HTML format rendered through Html.fromHtml. Two details,
            // or one with quantity 0, fall back to the plain mode name.
            List<OrderPayDetailEty> payDetails = order.getPayDetails();
            //只有一条支付明细时显示金额和数量
            if (payDetails != null && payDetails.size() == 1 && payDetails.get(0).getQuantity() > 0) {
                String payFormat = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_pay_type_with_name, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_pay_html_page_unit,
                        String.valueOf(MyUtil.GETPAYMODEL(order.getPayModel())),
                        String.valueOf(payDetails.get(0).getTotal_fee()),
                        String.valueOf(payDetails.get(0).getQuantity())));

                tvPayMode.setText(Html.fromHtml(payFormat));
            } else {
                String exceptionPayFormat = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_pay_type_with_name, MyUtil.GETPAYMODEL(order.getPayModel()));
                tvPayMode.setText(exceptionPayFormat);
            }
        }
        // The take time is hidden when there is no order date or the order sequence is negative.
        // Otherwise it is printed as yyyy-MM-dd HH:mm:ss.
        if (null == order.getOrderDate() || order.getOrderSeq() < 0) {
            tvOrderTime.setVisibility(View.GONE);
        } else {
            tvOrderTime.setVisibility(View.VISIBLE);
            tvOrderTime.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_take_time_with_name, DateUtils.formatDate(order.getOrderDate(), "yyyy-MM-dd HH:mm:ss")));
        }
        // Exception flag 1 or pay status 9 turns the sync button into "query pay". syncOrderState
        // tests the same condition, so this label and the payment-timeout dialog go together.
        if (1 == order.getIsException() || order.getPayStatus() == 9) {
            tvSyncOrder.setText(com.ixdenex.base.R.string.order_query_pay_type);
            tvSyncOrder.setVisibility(View.VISIBLE);
            tvSyncOrder.setBackgroundResource(com.ixdenex.base.R.drawable.round_3_e6dfcf_b3ab91_bg);
        } else {
            // Otherwise the sync button is shown only when the order has a table uid. Pay model
            // 1007 then forces it visible with the details text, and syncOrderState routes 1007 to
            // detailsListener.showMeituan.
            if (!TextUtils.isEmpty(order.getTableUid())){
                tvSyncOrder.setText(com.ixdenex.base.R.string.order_tong_bu_type);
                tvSyncOrder.setVisibility(View.VISIBLE);
            } else {
                tvSyncOrder.setVisibility(View.GONE);
            }
            if (1007 == order.getPayModel()) {
                tvSyncOrder.setVisibility(View.VISIBLE);
                tvSyncOrder.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_details));//仅查看美团点餐详情
            }
        }
        // 预约单
        if (5 == order.getOrderType() &&
                TextUtils.equals(MyUtil.getPayStatus(order.getPayStatus()), StringXmlUtil.getInstance().
                        getString(com.ixdenex.tablet.R.string.string_pre_order_space))) {
            // This runs after the branches above and overrides them. Type 5 orders whose mapped
            // status text equals the pre-order string always get the "query pay" label and
            // background.
            tvSyncOrder.setText(com.ixdenex.base.R.string.order_query_pay_type);
            tvSyncOrder.setVisibility(View.VISIBLE);
            tvSyncOrder.setBackgroundResource(com.ixdenex.base.R.drawable.round_3_e6dfcf_b3ab91_bg);
        }

        // The diner count is printed as a plain number, so a count of 0 shows as "0".
        tvEatNum.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_num_have_food_with_name, String.valueOf(order.getPeopleNumber())));

        // The original price goes through DoubleUtil.numConvert for display, like the discount
        // total below.
        tvOrderPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_former_price, DoubleUtil.numConvert(order.getOriginalPrice())));
        // totalPrices is a local copy. The refund is subtracted only from this copy for the
        // paid-status label, and order itself is not changed.
        double refundFee = order.getRefundFee();
        double totalPrices = order.getTotalPrices();

        // A positive refund reduces the displayed total. For example, total 50 with refund 20
        // gives 30, passed through DoubleUtil.maybe, and the refund line shows 20. With no refund
        // the refund line is hidden.
        if (refundFee > 0) {
            totalPrices = DoubleUtil.maybe(DoubleUtil.sub(totalPrices,refundFee));
            tvRefundFee.setVisibility(View.VISIBLE);
            tvRefundFee.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_refund_money_with_name, String.valueOf(refundFee)));
        } else {
            tvRefundFee.setVisibility(View.GONE);
        }

        // Sums the consume points of pay details with pay model 30 and positive points. For
        // example, details with 100 and 50 points give 150. The result goes through the
        // main-thread scheduler, so the label may be set after updateView returns. The label is
        // only ever made visible here.
        Observable.from(order.getPayDetails())
                .filter(new Func1<OrderPayDetailEty, Boolean>() {
                    @Override
                    public Boolean call(OrderPayDetailEty orderPayDetailEty) {
                        return 30 == orderPayDetailEty.getPay_model()
                                && orderPayDetailEty.getConsume_points() > 0;
                    }
                }).toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<OrderPayDetailEty>>() {
                    @Override
                    public void call(List<OrderPayDetailEty> list) {
                        int sumConsumePoints = 0;
                        for (OrderPayDetailEty e : list) {
                            sumConsumePoints += e.getConsume_points();
                        }
                        if (sumConsumePoints > 0) {
                            // 消费积分
                            tvConsumeScore.setVisibility(View.VISIBLE);
                            tvConsumeScore.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_member_integral_with_name, String.valueOf(sumConsumePoints)));
                        }
                    }
                });
        // 实收金额
        String html;
        // Pay status 1 shows the refund-reduced total, clamped at zero (total 30 with refund 40
        // gives −10, shown as 0). Status 2 shows the raw total prices. Every other status shows
        // the total fee.
        if (1 == order.getPayStatus()) {
            // 已支付
            if (totalPrices < 0) {
                totalPrices = 0;
            }
            html = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_charge_total_in_fact, String.valueOf(totalPrices));
        } else if (2 == order.getPayStatus()) {
            html = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_charged_total_had, String.valueOf(order.getTotalPrices()));
        } else {
            html = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_should_charge_total_html, String.valueOf(order.getTotalFee()));
        }

        // For status 1 the discount is (original price + back pay) − total pay. For example, 100 +
        // 0 − 85 gives 15.
        double couponTotal = DoubleUtil.sub(DoubleUtil.add(order.getOriginalPrice(), order.getBackPay()), order.getTotalPay());
        if (order.getPayStatus() == 1) {
            tvDiscountPrice.setVisibility(View.VISIBLE);
            // 优惠价格  优惠总额   （原价+补退款）-实收金额
            tvDiscountPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_coupon_total_with_name,
                    DoubleUtil.numConvert(couponTotal)));
            tv_total_pay.setVisibility(View.VISIBLE);
            tv_total_pay.setText(Html.fromHtml(html));
        } else if (order.getPayStatus() == 2) {
            tvDiscountPrice.setVisibility(View.VISIBLE);
            tvDiscountPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_coupon_total_with_name,
                    DoubleUtil.numConvert(order.getPromotionPrice() + order.getDiscountAmount() + order.getRidPrice() +
                            order.getThirdPromotionFee() + order.getOriginalPrice() - order.getOriginalTotalPrice())));
            tv_total_pay.setVisibility(View.VISIBLE);
            tv_total_pay.setText(Html.fromHtml(html));
        } else {
            // For any status other than 1 or 2, both the discount and the paid-in lines are
            // hidden.
            tvDiscountPrice.setVisibility(View.GONE);
            tv_total_pay.setVisibility(View.GONE);
        }
        // 商家优惠
        StringBuffer sb = new StringBuffer();
        // Builds the merchant and platform discount line. A comma is added only when both amounts
        // are positive. When neither is positive the line is hidden.
        if (order.getThirdPromotionFee() > 0) {
            sb.append(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_store_coupon_with_name, String.valueOf(order.getThirdPromotionFee())));
        }
        if (order.getPayPlatformPromotionFee() > 0) {
            if (sb.toString().length() > 0) {
                sb.append(",");
            }
            sb.append(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_pingtai_coupon_with_name, String.valueOf(order.getPayPlatformPromotionFee())));
        }
        if (sb.length() > 0) {
            tvBusinessDiscount.setVisibility(View.VISIBLE);
            tvBusinessDiscount.setText(sb.toString());
        } else {
            tvBusinessDiscount.setVisibility(View.GONE);
        }
        // 订单备注
        if (TextUtils.isEmpty(order.getNote())) {
            // An empty note still shows the remark label, with a blank value.
            tvOrderRemark.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_remark_message_with_name, ""));
        } else {
            tvOrderRemark.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_remark_message_with_name, order.getNote()));
        }

        //订单联系电话，长按弹出完整号码
        tvBuyermobile.setVisibility(View.GONE);
        // Cleared on every refresh before it is set up again, so an order that no longer qualifies
        // keeps neither the phone line nor an old long-press handler.
        tvBuyermobile.setOnLongClickListener(null);
        // Only outer support id 5 with a non-empty contact phone shows the phone line. The label
        // shows the number formatted by PhoneUtil.getCardIdPrint, while a long press shows the
        // full number.
        if (5L == order.getOuterSupportId() && !NullUtil.isEmpty(order.getContactPhone())) {
            tvBuyermobile.setVisibility(View.VISIBLE);
            tvBuyermobile.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_dh_33990)
                    + PhoneUtil.getCardIdPrint(order.getContactPhone()));
            // The long-press handler reads the order from this tag rather than the field, so it
            // shows the phone of the order bound at this refresh.
            tvBuyermobile.setTag(order);
            tvBuyermobile.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Order tag = (Order) v.getTag();
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    View viewPop = inflater.inflate(com.ixdenex.tablet.R.layout.pop_goodname_p_order, null);
                    TextView text = (TextView) viewPop.findViewById(com.ixdenex.tablet.R.id.tv_goodName);
                    text.setText(tag.getContactPhone());
                    // Focusable, wrap-content popup. The BitmapDrawable background set below lets
                    // it be dismissed by touching outside it.
                    final PopupWindow popupWindow = new PopupWindow(viewPop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setTouchable(true);
                    popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                    //设置背景
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    int contentViewWidth = v.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x270);
                    int contentViewHeight = v.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x125);
                    int width = v.getMeasuredWidth();
                    int height = v.getMeasuredHeight();
                    int offer = v.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x15);
                    // The x offset centers the popup over the view, and the negative y offset
                    // lifts it above the view. For example, a 200×40 view with a 270×125 popup and
                    // offer 15 gives x = −35 and y = −150. The popup's top then sits 110 px above
                    // the view's top, and its bottom overlaps the view by 15 px.
                    popupWindow.showAsDropDown(v, (width - contentViewWidth) / 2, -(height + contentViewHeight - offer), 0);
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }

        // Items are sorted ascending first. Local orders are then regrouped by ItemSortHelper with
        // the flag true, while other sources keep the plain sorted order. The adapter also
        // receives the outer support id.
        List<Item> items = order.getItems();
        CollectionsUtil.sortAsc(items);

        if (PayOrderUtil.OrderModel.NORMAL_ORDER == order.getOuterSupportId()) { //本地单自行分组
            items = ItemSortHelper.orderItemSort(items, true);
        }
        orderItemAdapter = new OrderItemAdapter(getContext(), order.getOuterSupportId(), items);
        lvItem.setAdapter(orderItemAdapter);
        // Runs last so the buttons reflect the same order state the labels were just filled from.
        controlBottom();
    }

    /**
     * Decides which action buttons show and which can be tapped. It runs at the end of updateView
     * and from the payment-timeout callback. The labels it sets also drive onClick, which tells
     * the anti-settlement actions apart by button text.
     */
    private void controlBottom() {
        List<Item> items = order.getItems();

        //region 上菜
        if (!DataUtil.isEmpty(items)) {
            boolean show = false;
            for (Item item : items) {
                if (item.getStandBy() == 1) {
                    show = true;
                    break;
                }
            }
            tvServeDish.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        //endregion

        int payStatus = order.getPayStatus();
        //region 催菜
        if (payStatus == 4) {
            // The urge button is hidden only for pay status 4 and shown for every other status.
            tvUrgeDish.setVisibility(View.GONE);
        } else {
            tvUrgeDish.setVisibility(View.VISIBLE);
        }
        //endregion

        //region 不是主机按钮置灰不可点
        if (!BaseApp.getInstance().isMain) {
            // On a non-host device, kitchen push, refund and anti-settlement are greyed out and
            // upload is hidden. None of the refund, anti-settlement or upload rules below apply
            // there.
            tvKitchenPush.setClickable(false);
            tvKitchenPush.setEnabled(false);
            tvKitchenPush.setBackgroundResource(com.ixdenex.base.R.drawable.round_6_d1d1d6_d1d1d6_bg);

            tv_refund.setClickable(false);
            tv_refund.setEnabled(false);
            tv_refund.setBackgroundResource(com.ixdenex.base.R.drawable.round_6_d1d1d6_d1d1d6_bg);

            tvAntiSettlement.setClickable(false);
            tvAntiSettlement.setEnabled(false);
            tvAntiSettlement.setBackgroundResource(com.ixdenex.base.R.drawable.round_6_d1d1d6_d1d1d6_bg);

            tvUpload.setVisibility(View.GONE);
        } else {
            tvKitchenPush.setVisibility(View.VISIBLE);

            // isMt comes from OrderHelper.isTakeaway. isAlgxm is outer support id 2. isOnlinePay
            // is true when any pay detail uses pay model 1007.
            boolean isMt = OrderHelper.isTakeaway(order.getOuterSupportId());
            boolean isAlgxm = 2L == order.getOuterSupportId();
            boolean isOuter101_groupBuy = 4 == order.getOuterSupportId();
            boolean payStatus_1 = 1 == payStatus;
            boolean isPayModel50 = 50 == order.getPayModel();
            boolean isOnlinePay = containsMeituanGroup(order.getPayDetails());
            // Pay model 50 is checked first, so it greys out refund whatever the pay status is.
            if(50 == order.getPayModel()){
                //该支付方式的订单没有退款按钮
                tv_refund.setClickable(false);
                tv_refund.setEnabled(false);
                tv_refund.setBackgroundResource(com.ixdenex.base.R.drawable.round_6_d1d1d6_d1d1d6_bg);
            }else if ( !isMt &&
                    !isAlgxm &&
                    payStatus_1 &&
                    !isPayModel50 &&
                    !(order.getRefundFee() > 0) &&  //已有退款的订单不能再退
                    !DoubleUtil.equals(order.getTotalPrices(), order.getRefundFee())
                    && !isOnlinePay) {   //含美团团购支付的订单不能退款
                // Reached for pay status 1 when the order is not a takeaway, not outer support id
                // 2, has no earlier refund, has a total different from its refund, and has no pay
                // model 1007 detail. For example, a local cash order paid 80 with no refund
                // qualifies. The label then depends on the shop's apply-refund flag and on
                // isPermission.
                tv_refund.setClickable(true);
                tv_refund.setEnabled(true);
                tv_refund.setBackgroundResource(com.ixdenex.base.R.drawable.gradient_6_fa6a28_f57e07_bg);

                int isOpenApplyOrderRefund = BaseApp.getInstance().getShopperDetail().getIS_OPEN_APPLY_ORDER_REFUND();
                if(isOpenApplyOrderRefund == 0){
                    //没打开申请退款权限
                    if (isPermission) {
                        tv_refund.setText(com.ixdenex.base.R.string.order_text_refund);
                    } else {
                        tv_refund.setText(com.ixdenex.base.R.string.order_text_empower_refund);
                    }
                }else{
                    //打开了申请退款权限
                    tv_refund.setText(com.ixdenex.base.R.string.order_refund_application);
                }
            } else if (10 == payStatus) {
                // 待商家确认
                tv_refund.setClickable(true);
                tv_refund.setEnabled(true);
                tv_refund.setBackgroundResource(com.ixdenex.base.R.drawable.gradient_6_fa6a28_f57e07_bg);
                tv_refund.setText(com.ixdenex.base.R.string.order_refund_application_query);
            } else if (11 == payStatus) {
                // 商家已拒绝
                tv_refund.setClickable(true);
                tv_refund.setEnabled(true);
                tv_refund.setBackgroundResource(com.ixdenex.base.R.drawable.gradient_6_fa6a28_f57e07_bg);
                tv_refund.setText(com.ixdenex.base.R.string.order_refund_application_query);
            } else {
                // Any other combination, such as pay status 2 or an order that already has a
                // refund, greys the refund button out.
                tv_refund.setClickable(false);
                tv_refund.setEnabled(false);
                tv_refund.setBackgroundResource(com.ixdenex.base.R.drawable.round_6_d1d1d6_d1d1d6_bg);
            }

            // Anti-settlement is handled when the order is not a takeaway, not outer support id 2
            // or 101, and not status 4, or whenever the status is 2. The pay time is hidden first
            // and shown again only in the status 1/10 branch.
            if ((!isMt
                    && !isAlgxm
                    && 101L != order.getOuterSupportId()
                    && 4 != payStatus)
                    || 2 == payStatus) {
                tvOrderPayTime.setVisibility(View.GONE);
                // Status 12 gets the query label and status 13 gets the anti-settlement label.
                // onClick matches these exact texts to choose between a query, an application and
                // a direct anti-settlement.
                if (12 == payStatus) {
                    //反开申请中
                    tvAntiSettlement.setText(com.ixdenex.base.R.string.text_order_anti_settiement_query);
                    tvAntiSettlement.setClickable(true);
                    tvAntiSettlement.setEnabled(true);
                    tvAntiSettlement.setBackgroundResource(com.ixdenex.base.R.drawable.gradient_6_fa6a28_f57e07_bg);
                } else if (13 == payStatus) {
                    tvAntiSettlement.setText(com.ixdenex.base.R.string.order_text_anti_settlement);
                    tvAntiSettlement.setClickable(true);
                    tvAntiSettlement.setEnabled(true);
                    tvAntiSettlement.setBackgroundResource(com.ixdenex.base.R.drawable.gradient_6_fa6a28_f57e07_bg);
                } else if (2 == payStatus
                           || 3 == payStatus
                           || 6 == payStatus
                           || 7 == payStatus
                           || 8 == payStatus
                           || 9 == payStatus)
                {

                    // Statuses 2, 3 and 6 to 9 share one label, and the button is enabled only
                    // when the machine's cash-box flag is 1. Statuses such as 0, 5 or 11 match no
                    // branch and leave the button unchanged.
                    tvAntiSettlement.setText(com.ixdenex.base.R.string.order_recharge_single_text);

                    //开启钱箱才能点击反结算
                    if (BaseApp.getInstance().getMachineDetail().getIsCashBox() == 1) {
                        tvAntiSettlement.setEnabled(true);
                        tvAntiSettlement.setBackgroundResource(com.ixdenex.base.R.drawable.gradient_6_fa6a28_f57e07_bg);
                    } else {
                        tvAntiSettlement.setEnabled(false);
                        tvAntiSettlement.setBackgroundResource(com.ixdenex.base.R.drawable.round_6_d1d1d6_d1d1d6_bg);
                    }
                } else if (1 == payStatus || 10 == payStatus)
                {
                    // Status 1 or 10 gets the application wording when the shop's apply-refund
                    // flag is 1. The pay time is printed when it is present.
                    String string = getString(BaseApp.getInstance().getShopperDetail().getIS_OPEN_APPLY_ORDER_REFUND() == 1
                            ? com.ixdenex.base.R.string.request_order_ban_recharge_single_text
                            : com.ixdenex.base.R.string.order_ban_recharge_single_text);
                    tvAntiSettlement.setText(string);
                    if (null == order.getPayTime()) {
                        tvOrderPayTime.setVisibility(View.GONE);
                    } else {
                        tvOrderPayTime.setVisibility(View.VISIBLE);
                        tvOrderPayTime.setText(StringXmlUtil.getInstance().getString(
                                com.ixdenex.base.R.string.order_time_recharge_with_name,
                                DateUtils.formatDate(order.getPayTime(), "yyyy-MM-dd HH:mm:ss")));
                    }
                    //开启钱箱才能点击反结算
                    if (BaseApp.getInstance().getMachineDetail().getIsCashBox() == 1) {
                        // The cash-box check runs before the rule below, so that rule's greying
                        // wins. An exception order, a refunded order, order type 3 or status 10 is
                        // never clickable, even with a cash box.
                        tvAntiSettlement.setClickable(true);
                        tvAntiSettlement.setBackgroundResource(com.ixdenex.base.R.drawable.gradient_6_fa6a28_f57e07_bg);
                    } else {
                        tvAntiSettlement.setClickable(false);
                        tvAntiSettlement.setBackgroundResource(com.ixdenex.base.R.drawable.round_6_d1d1d6_d1d1d6_bg);
                    }
                    //不允许反的单子
                    if (1 == order.getIsException() || order.getRefundFee() > 0 || 3 == order.getOrderType() || payStatus == 10) {
                        tvAntiSettlement.setClickable(false);
                        tvAntiSettlement.setBackgroundResource(com.ixdenex.base.R.drawable.round_6_d1d1d6_d1d1d6_bg);
                    }

                    // The permission name comes from a string resource. It differs from the
                    // resource onClick checks again when the button is tapped.
                    JurisdictionService.getInstance().checkPermission(tvAntiSettlement, BaseApp.getInstance().getString(com.ixdenex.base.R.string.order_text_refund_pemission));
                }
            } else {
                // Orders outside the block above, such as takeaways or status 4, have
                // anti-settlement made unclickable and greyed out.
                tvAntiSettlement.setClickable(false);
                tvAntiSettlement.setBackgroundResource(com.ixdenex.base.R.drawable.round_6_d1d1d6_d1d1d6_bg);
            }

            // 未上传的已支付订单可手动上传
            if (payStatus == 1) {
                // Applies only to paid orders with a non-empty upload status. "0" hides both
                // refund and anti-settlement and usually shows upload. An empty status leaves
                // upload untouched, and any other value hides it.
                if (!TextUtils.isEmpty(order.getUploadStatus())) {
                    if (TextUtils.equals(order.getUploadStatus(), "0")) {
                        tv_refund.setVisibility(View.GONE);
                        tvAntiSettlement.setVisibility(View.GONE);
                        boolean isPayModel301Outer72 = ((301 == order.getPayModel()) &&
                                (72L == order.getOuterSupportId()));
                        boolean isOuter73or101 = 73L == order.getOuterSupportId() ||
                                101L == order.getOuterSupportId();
                        // Upload stays hidden for pay model 301 with outer support id 72, for
                        // takeaways, and for outer support ids 2, 73 and 101.
                        if (isPayModel301Outer72 || isMt || isAlgxm || isOuter73or101) {
                            tvUpload.setVisibility(View.GONE);
                        } else {
                            tvUpload.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvUpload.setVisibility(View.GONE);
                    }
                }
            }
        }
        //endregion


        tvPushAgain.setVisibility((order.getOrderType() == 5 &&
                StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.string_pre_order_space).
                        equals(MyUtil.getPayStatus(order.getPayStatus()))) ? View.VISIBLE : View.GONE);

    }

    /**
     * 申请退款成功后刷新界面，反结算按钮不可点击
     */
    public void refreshOnApplyForRefundSuccess() {
        // Sets status 10 on the local order, so the next refund tap goes to the application query.
        // It changes only these views and does not run controlBottom.
        order.setPayStatus(10);
        tv_refund.setText(com.ixdenex.base.R.string.order_refund_application_query);

        tvAntiSettlement.setEnabled(false);
        tvAntiSettlement.setClickable(false);
        tvAntiSettlement.setBackgroundResource(com.ixdenex.base.R.drawable.round_6_d1d1d6_d1d1d6_bg);
    }

    /**
     * Ignores a null result and results for a different order number. A matching result takes over
     * the items already loaded, replaces order, and re-runs updateView, which also rebuilds the
     * adapter and the buttons.
     */
    public void onRefundResult(Order refundOrder) {
        if (refundOrder == null){
            return;
        }
        if (TextUtils.equals(refundOrder.getOrderNum(), order.getOrderNum())) {
            refundOrder.setItems(order.getItems());
            order = refundOrder;
            updateView();
        }

    }

    @Override
    public void onClick(View view) {
        // Sends each tap to its action by view id. The urge and kitchen-push buttons open their
        // own dialogs for the current order rather than calling the listener.
        switch (view.getId()) {
            case com.ixdenex.base.R.id.iv_close:
                dismiss();
                break;
            case com.ixdenex.tablet.R.id.tv_safety_card:
                printSafetyCard();
                break;
            case com.ixdenex.tablet.R.id.tv_serve_dish:
                serverDish();
                break;
            case com.ixdenex.tablet.R.id.tv_urge_dish:
                UrgeKitchenDialog.newInstance(order).show(getFragmentManager(), "UrgeKitchenDialog");
                break;
            case com.ixdenex.tablet.R.id.tv_kitchen_push:
                PushKitchenDialog.newInstance(order).show(getFragmentManager(), "PushKitchenDialog");
                break;
            case com.ixdenex.tablet.R.id.tv_statement_account:
                statementAccount();
                break;
            case com.ixdenex.tablet.R.id.tv_anti_settlement:   //反结算

                // The permission is checked again at tap time. When it passes, the current button
                // text picks the path. The application text with shop flag 1 calls
                // applyForAntiSettiementSuccess, and the query text calls
                // queryOrderRefundApplicationDetail. Any other text goes to antiSettlement(),
                // which chooses by the same flag again.
                if (JurisdictionService.getInstance().checkPermission(tvAntiSettlement, BaseApp.getInstance().getString(com.ixdenex.base.R.string.order_text_change_shifts_refund_pemission))) {

                    int isOpenApplyOrderRefund = BaseApp.getInstance().getShopperDetail().getIS_OPEN_APPLY_ORDER_REFUND();
                    String antiSettlement=tvAntiSettlement.getText().toString().trim();
                    String str=getString(com.ixdenex.base.R.string.order_text_anti_settlement);
                    //区分订单反开和申请反开
                    if(str.equals(antiSettlement) && isOpenApplyOrderRefund == 1){
                        detailsListener.applyForAntiSettiementSuccess(order);
                    }else if(getString(com.ixdenex.base.R.string.text_order_anti_settiement_query).equals(antiSettlement)){
                        //查询反开结果
                        detailsListener.queryOrderRefundApplicationDetail(order);
                    }else{
                        antiSettlement();
                    }

                }

                break;
            case com.ixdenex.tablet.R.id.tv_sync_order:
                syncOrderState();
                break;
            case com.ixdenex.tablet.R.id.tv_refund:
                // Without the refund permission, the authorization dialog opens, and its confirm
                // callback calls refund().
                if (isPermission) {
                    refund();
                } else {
                    showApplyEmpowerDialog();
                }
                break;
            case com.ixdenex.tablet.R.id.tv_order_upload:
                orderUpload();
                break;
            case com.ixdenex.tablet.R.id.btn_invoice:
                getOrderInvoiceStatus();
                break;
            case com.ixdenex.tablet.R.id.tv_push_again:
                // Re-adds the order as an update with 0, posts the order on "event_refund_order"
                // and then closes this dialog.
                OrderUpdateUtil.getUpdateUtil().doAddOrder("update", order, 0);
                EventBus.getDefault().post(order, "event_refund_order");
                dismiss();
                break;

        }
    }

    /**
     * Opens the safety-card dialog for the order number. The callback reuses the card it receives,
     * or builds one with the shop, store, machine and order fields. It fills the employee lists
     * both as JSON and as lists and stamps the current time. It then saves or updates the card,
     * posts a print event, uploads the card and switches the label to the "see" text.
     */
    private void printSafetyCard() {
        SafetyCardDialog safetyCardDialog = SafetyCardDialog.newInstance(order.getOrderNum());
        safetyCardDialog.setILoadEmployee(new SafetyCardDialog.ILoadEmployee() {
            @Override
            public void onLoadEmployee(SafetyCardEty safetyCard, List<Employee> cookEmployeeJson, List<Employee> packEmployeeJson, List<Employee> courierEmployeeJson) {
                SafetyCardEty card;
                if (safetyCard != null) {
                    card = safetyCard;
                } else {
                    card = new SafetyCardEty();
                    card.setShop_id(BaseApp.getInstance().getConfigXml().getShopperId());
                    card.setStore_id(BaseApp.getInstance().getShopperDetail().getShopper_id());
                    card.setMachine_id(BaseApp.getInstance().getConfigXml().getMachineId());
                    card.setShopName(BaseApp.getInstance().getConfigXml().getShopName());
                    card.setCardName("安心卡");
                    card.setOrderNum(order.getOrderNum());
                }
                card.setCreateTime(System.currentTimeMillis());
                card.setCookJson(JSON.toJSONString(cookEmployeeJson));
                card.setPackJson(JSON.toJSONString(packEmployeeJson));
                card.setCourierJson(JSON.toJSONString(courierEmployeeJson));
                card.setCookList(cookEmployeeJson);
                card.setPackList(packEmployeeJson);
                card.setCourierList(courierEmployeeJson);

                // Uses the same null test that chose between reusing and building the card, so a
                // new card is inserted and an existing one is updated.
                if (safetyCard == null) {
                    SafetyCardBizImpl.getInstance().saveSafetyCard(card);
                } else {
                    SafetyCardBizImpl.getInstance().updateSafetyCard(card);
                }
                OrderSafetyCardPrintEvent safetyCardPrintEvent = new OrderSafetyCardPrintEvent(card);
                EventBus.getDefault().post(safetyCardPrintEvent, "print_new_client");

                //上传安心卡信息
                SafetyCardUploadPresenter cardUploadPresenter = new SafetyCardUploadPresenter();
                cardUploadPresenter.healthCardUpload(card);
                // The null check protects against a callback that arrives after the views are
                // gone.
                if (null != tvSafetyCard) {
                    //更新界面显示
                    tvSafetyCard.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_see_safety_card));
                }
            }
        });
        safetyCardDialog.show(getFragmentManager(),"SafetyCardDialog");
    }

    /**
     * 同步订单
     */
    private void syncOrderState() {
        if (1007 == order.getPayModel()) { //美团订单查看详情
            detailsListener.showMeituan(order);
            return;
        }

        //region 预约单重新获取订单及支付明细
        if (order.getOrderType() == 5) {
            OrderUpdateUtil.getUpdateUtil().getOrderAndPayDetailByOrderNumV2(order.getOrderNum());
            EventBus.getDefault().post(order, "event_refund_order");
            dismiss();
            return;
        }
        //endregion

        if (1 == order.getIsException() || order.getPayStatus() == 9) {
            showPayTimeout(order, new PayTimeoutDialog.UpdateStatus() {
                @Override
                public void update(Order order, int payStatus) {
                    // The callback's order parameter hides the field, but controlBottom reads
                    // this.order. Status 1 enables anti-settlement and hides sync before
                    // controlBottom runs, and controlBottom may change those buttons again. Status
                    // 3 shows sync again. Status 2 repeats the pre-order check.
                    switch (payStatus) {
                        case 1:
                            tvAntiSettlement.setClickable(true);
                            tvAntiSettlement.setEnabled(true);
                            tvAntiSettlement.setBackgroundResource(com.ixdenex.base.R.drawable.btn_red);
                            tvSyncOrder.setVisibility(View.GONE);
                            controlBottom();
                            break;
                        case 3:
                            tvSyncOrder.setVisibility(View.VISIBLE);
                            tvSyncOrder.setBackgroundResource(com.ixdenex.base.R.drawable.round_3_e6dfcf_b3ab91_bg);
                            break;
                        case 2:
                            // 预约单
                            if (5 == order.getOrderType() &&
                                    TextUtils.equals(MyUtil.getPayStatus(order.getPayStatus()), StringXmlUtil.getInstance().
                                            getString(com.ixdenex.tablet.R.string.string_pre_order_space))) {
                                tvSyncOrder.setText(com.ixdenex.base.R.string.order_query_pay_type);
                                tvSyncOrder.setVisibility(View.VISIBLE);
                                tvSyncOrder.setBackgroundResource(com.ixdenex.base.R.drawable.round_3_e6dfcf_b3ab91_bg);
                            } else {
                                tvSyncOrder.setVisibility(View.GONE);
                            }
                            controlBottom();
                            break;
                    }
                }
            });
        } else {
            // Greys the sync button and makes it unclickable before the listener call, so it
            // cannot be tapped twice while the sync runs.
            tvSyncOrder.setClickable(false);
            tvSyncOrder.setBackgroundResource(com.ixdenex.base.R.drawable.round_6_d1d1d6_d1d1d6_bg);
            tvSyncOrder.setTextColor(getResources().getColor(com.ixdenex.base.R.color.color_ffffff));
            detailsListener.clickSyncState(order);
        }
    }

    /**
     * 上菜
     */
    private void serverDish() {
        // Hands the order to the listener and then hides the serve button without waiting for a
        // result.
        detailsListener.clickServerDish(order);
        tvServeDish.setVisibility(View.GONE);
    }

    /**
     * 催菜
     */
    private void urgeDish() {
        // Passes the order to the listener. onClick's urge case opens UrgeKitchenDialog instead of
        // calling this.
        detailsListener.clickUrgeDish(order);
    }

    /**
     * 厨房重推
     */
    private void kitchenPush() {
        // Greys the kitchen-push button and makes it unclickable before notifying the listener.
        tvKitchenPush.setClickable(false);
        tvKitchenPush.setBackgroundResource(com.ixdenex.base.R.drawable.round_6_d1d1d6_d1d1d6_bg);
        tvKitchenPush.setTextColor(getResources().getColor(com.ixdenex.base.R.color.color_ffffff));
        detailsListener.clickKitchenPush(order);
    }

    /**
     * 对账单
     */
    private void statementAccount() {
        // A missing listener or order shows the parameter-error toast instead of calling through.
        if (null == detailsListener || null == order) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_parameter_exception));
            return;
        }
        detailsListener.clickStatementAccount(order);
    }

    /**
     * 反结算
     */
    private void antiSettlement() {
        // Returns silently with no listener or no order. Shop apply-refund flag 1 calls
        // clickAntiSettlement_GongLian, and any other value calls clickAntiSettlement.
        if (null == detailsListener) {
            return;
        }
        if (null != order) {
            int isOpenApplyOrderRefund = BaseApp.getInstance().getShopperDetail().getIS_OPEN_APPLY_ORDER_REFUND();
            if(isOpenApplyOrderRefund == 1){
                detailsListener.clickAntiSettlement_GongLian(order);
            }else{
                detailsListener.clickAntiSettlement(order);

            }
        }
    }

    /**
     * 退款
     */
    private void refund() {
        // Pay status 1 with upload status "0" shows an "upload first" toast and closes instead of
        // refunding. Otherwise shop flag 0 calls clickRefund and other values call applyForRefund.
        // Statuses 10 and 11 open the application query, and any other status does nothing.
        if (null == detailsListener) {
            return;
        }
        if (null == order) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_exception_single_text));
            dismissDialog();
            return;
        }
        switch (order.getPayStatus()) {
            case 1://已支付
                if (TextUtils.equals("0", order.getUploadStatus())) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_refund_upload_first));
                    dismissDialog();
                    return;
                }
                int isOpenApplyOrderRefund = BaseApp.getInstance().getShopperDetail().getIS_OPEN_APPLY_ORDER_REFUND();
                if(isOpenApplyOrderRefund == 0){
                    detailsListener.clickRefund(this.order);
                }else{
                    detailsListener.applyForRefund(this.order);
                }

                break;
            case 10: //退款申请待确认
                detailsListener.queryOrderRefundApplicationDetail(this.order);
                break;
            case 11:
                detailsListener.queryOrderRefundApplicationDetail(this.order);
                break;

        }
    }

    /**
     * 获取订单发票状态
     */
    private void getOrderInvoiceStatus(){
        // Returns silently with no listener. A null order shows a toast and closes the dialog
        // instead.
        if(null == detailsListener){
            return;
        }
        if(null==order){
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_exception_single_text));
            dismissDialog();
            return;
        }
        detailsListener.getOrderInvoiceStatus(order);
    }
    /**
     * 上传
     */
    private void orderUpload() {
        // A secondary device (isVice) does nothing here. Otherwise the upload record is created by
        // order number, the "upload_hand" event is posted, and the dialog closes.
        if (BaseApp.getInstance().isVice) {
            return;
        }

        if (null == order) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_exception_single_text));
            dismissDialog();
            return;
        }
        OrderActionService.getInstance().findAndCreateUploadOrderByOrderNum(order.getOrderNum());
        EventBus.getDefault().post(new Event(), "upload_hand");
        dismissDialog();
    }

    /**
     * A single dialog instance is reused. It is shown only when it is not added, not visible and
     * not being removed, which keeps the same fragment from being added twice. The callback and
     * order are set just before each show, so a reused instance gets the current ones. The child
     * fragment manager ties it to this dialog.
     */
    private void showPayTimeout(Order order, PayTimeoutDialog.UpdateStatus updateStatus) {
        if (null == payTimeoutDialog) {
            payTimeoutDialog = PayTimeoutDialog.newInstance(1);
        }
        if (!payTimeoutDialog.isAdded() && !payTimeoutDialog.isVisible() && !payTimeoutDialog.isRemoving()) {
            payTimeoutDialog.setInterface(updateStatus);
            payTimeoutDialog.setOrder(order);
            payTimeoutDialog.showDialog(getChildFragmentManager(),"payTimeout");
        }
    }

    /**
     * Takes the order id from the first adapter item and looks up that order's items in the event
     * map. It copies production statuses onto adapter items whose _id matches. For example, a map
     * entry holding item _id 7 with status 2 updates adapter item 7 to status 2. Items missing
     * from the event keep their status.
     */
    @Subscriber(tag = "event_refresh_cart_production_status")
    public void refreshKdsCartProductionStatus(Map<Long, List<Item>> map) {
        if (null == orderItemAdapter) {
            return;
        }
        List<Item> list = orderItemAdapter.dataList;
        if (DataUtil.isEmpty(list)) {
            return;
        }
        List<Item> items = map.get(list.get(0).getOid());
        if (DataUtil.isEmpty(items)) {
            return;
        }
        Map<Object, Item> itemMap = new HashMap<>();
        for (Item item : items) {
            itemMap.put(item.get_id(), item);
        }
        for (Item item : list) {
            Item sourceItem = itemMap.get(item.get_id());
            if (null != sourceItem) {
                item.setProductionStatus(sourceItem.getProductionStatus());
            }
        }
        orderItemAdapter.notifyDataSetChanged();
    }


    /**
     *   是否包含美团消费项
     */
    private boolean containsMeituanGroup(List<OrderPayDetailEty> list){
        // Returns true as soon as a non-null pay detail has pay model 1007. A null or empty list
        // gives false.
        if(NullUtil.isEmpty(list)){
            return false;
        }
        for (OrderPayDetailEty pay: list) {
            if (null != pay && 1007 == pay.getPay_model()){
                return true;
            }
        }
        return false;
    }

    public void antiSettiementOnApplyForRefundSuccess(){
        // Sets status 12 locally, so the anti-settlement label now means "query", which onClick
        // treats as a query. Refund is greyed out, and controlBottom is not re-run.
        order.setPayStatus(12);
        tvAntiSettlement.setText(com.ixdenex.base.R.string.text_order_anti_settiement_query);
        tv_refund.setEnabled(false);
        tv_refund.setClickable(false);
        tv_refund.setBackgroundResource(com.ixdenex.base.R.drawable.round_6_d1d1d6_d1d1d6_bg);
    }
    private void showApplyEmpowerDialog() {
        // Requests authorization for the same "订单退款" permission that updateView checks. On
        // confirm, refund() runs without checking isPermission again.
        ApplyEmpowerDialog dialog = ApplyEmpowerDialog.newInstance("订单退款");
        dialog.setIConfirm(new ApplyEmpowerDialog.IConfirm() {
            @Override
            public void onConfirm() {
                refund();
            }
        });
        dialog.show(getFragmentManager(),"ApplyEmpowerDialog");
    }
}
