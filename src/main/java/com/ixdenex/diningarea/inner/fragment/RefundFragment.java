/*
 * Runs a refund panel for one order. It shows return reasons from BoxCauseBiz as wrapping chips
 * and lets the user pick one or type a custom reason in a RefundDialog. It can also ask for a
 * password, which is compared by MD5 with the stored user password. On confirm, refund() applies
 * the two business-setting checks and passes the order to CancelVerifyVoucherHelper, whose
 * callbacks lead to backOrder(). backOrder sends the order through the vice-machine HTTP service
 * or OrderActionService.chargeBack, and both routes report to mBackOrderListener, which refreshes
 * tables, posts EventBus events and syncs the return to Koubei or the scan-order server.
 */
package com.ixdenex.diningarea.inner.fragment;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ixdenex.base.R;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.CameTools;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BoxCauseBiz;
import com.ixdenex.diningarea.inner.adapter.RefundAdapter;
import com.ixdenex.diningarea.inner.utils.DividerItemDecoration;
import com.ixdenex.diningarea.inner.widget.RefundDialog;
import com.ixdenex.dish.inner.utils.MqttHelper;
import com.ixdenex.koubei.KoubeiPostPayModel;
import com.ixdenex.koubei.util.KoubeiHelper;
import com.ixdenex.member.inner.widget.CancelVerifyVoucherHelper;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.pay.PayOrderHelper;

import calsavel.bean.BoxShopCause;
import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observable;

public class RefundFragment extends MVPFragment implements CancelVerifyVoucherHelper.ICancelVerifyDialogListener {


    @BindView(com.ixdenex.tablet.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.ixdenex.tablet.R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(com.ixdenex.tablet.R.id.tv_custom)
    TextView tvCustom;
    @BindView(com.ixdenex.tablet.R.id.btn_refund_confirm)
    Button btnRefundConfirm;
    @BindView(com.ixdenex.yhz.dinner.R.id.et_password)
    EditText etPassword;
    @BindView(com.ixdenex.tablet.R.id.rl_refund_reason)
    RelativeLayout rlRefundReason;
    @BindView(com.ixdenex.tablet.R.id.rl_refund_password)
    RelativeLayout rlRefundPassword;
    /**
     * Reason descriptions in the same order as backFoodReasons; the adapter shows this list and
     * positon_choice indexes into it, so index i here is result i of the last load.
     */
    private List<String> backFoodReasonTypes = new ArrayList<>();
    private Order order;

    private RefundAdapter mGridViewAdapter;
    /**
     * -1 means no preset reason is selected; set by a chip click and reset by initData and by the
     * custom-reason click.
     */
    private int positon_choice = -1;//选中的项的位置

    private EventBus mEventBus = EventBus.getDefault();

    private List<BoxShopCause> backFoodReasons = new ArrayList<>();
    /**
     * Reason that backOrder writes into the order note; an empty value means none was chosen.
     */
    private String backFoodReason = "";

    /**
     * Input of the RefundDialog that is currently open, kept so its confirm callback can read the
     * typed text.
     */
    private EditText et_content;

    /**
     * Becomes true only once a non-empty custom reason is confirmed; from then on tvCustom shows
     * that reason instead of the default label.
     */
    private Boolean isCustom = false;
    @BindView(com.ixdenex.tablet.R.id.iv_choice)
    ImageView ivChoice;


    @Override
    protected int setLayoutId() {
        return com.ixdenex.tablet.R.layout.fragment_diningarea_refund;
    }

    @Override
    protected void initView() {

        // Lays the reason chips out left to right and wraps them onto new rows when a row is full.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerView.setLayoutManager(flexboxLayoutManager);
        //给recyclerview添加分隔线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, 7, getContext().getResources().getColor(R.color.color_e6dfcf)));
        ViewGroup.LayoutParams lp = mRecyclerView.getLayoutParams();
        // Flex grow only applies when the RecyclerView's own params are flexbox params, which
        // needs a flexbox parent; otherwise this step is skipped.
        if (lp instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams flexboxLp = (FlexboxLayoutManager.LayoutParams) lp;
            flexboxLp.setFlexGrow(1.0f);

        }

        setDrawableLeft(tvCustom, com.ixdenex.tablet.R.mipmap.icon_diningarea_refund_custom);
        // Picking a preset hides the custom check mark and records its index; isCustom keeps its
        // value, but refund() prefers positon_choice, so the preset wins.
        mGridViewAdapter = new RefundAdapter(mContext, new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
                ivChoice.setVisibility(View.GONE);
                positon_choice = position;
                mGridViewAdapter.setPosition_choice(position);
                mGridViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRecyclerLongItemClick(int position) {

            }

            @Override
            public void onRecyclerItemClick(int position, View view) {

            }
        });
        mRecyclerView.setAdapter(mGridViewAdapter);
        // Visibility of the reason and password rows must be set before reasons load, so hidden
        // rows match what refund() will require.
        initShow();
        initBackFoodReason(); //初始化退菜原因

        // Paired with unregister in onDestroy.
        mEventBus.register(this);

        //验证取消时候核销的弹框
        mCancelVerifyVoucherHelper = new CancelVerifyVoucherHelper(mContext, true);
        // The helper reports its decision through noVerify, retireAndBack, retire or cancel.
        mCancelVerifyVoucherHelper.setCancelVerifyDialogListener(this);
    }

    private void setDrawableLeft(TextView textView, int id) {

        // The icon is drawn at x32 by x36 regardless of its own pixel size.
        int width = getResources().getDimensionPixelSize(R.dimen.x32);
        int height = getResources().getDimensionPixelSize(R.dimen.x36);
        Drawable drawableLeft = getResources().getDrawable(id);
        /// 这一步必须要做,否则不会显示.
        drawableLeft.setBounds(0, 0, width, height);
        // setCompoundDrawables uses the drawable's bounds as given, which is why they are set just
        // above.
        textView.setCompoundDrawables(drawableLeft, null, null, null);

    }

    private void initShow() {
        BaseApp.getInstance().getShopperDetail();
        //是否需要退菜原因
        if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.
                CTR_HAS_BACK_REASON.getValue())) {
            // The reason row is shown only while CTR_HAS_BACK_REASON is open; refund() checks the
            // same setting, so a hidden row means no reason is required.
            rlRefundReason.setVisibility(View.VISIBLE);
        } else {
            rlRefundReason.setVisibility(View.GONE);
        }
        //是否需要退菜密码
        if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.
                CTR_IS_BILL_PAY_PWD.getValue())) {
            // Same rule for the password row and CTR_IS_BILL_PAY_PWD.
            rlRefundPassword.setVisibility(View.VISIBLE);
        } else {
            rlRefundPassword.setVisibility(View.GONE);
        }

    }

    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the panel is shown again, the previous refund's selection, custom text and
        // password are cleared and the reasons reload.
        if (!hidden) {
            initData();
        }
    }

    private void initData() {
        isCustom = false;
        ivChoice.setVisibility(View.GONE);
        etPassword.setText("");
        positon_choice = -1;
        backFoodReason = "";
        mGridViewAdapter.setPosition_choice(positon_choice);
        initShow();
        // Restores the default label; together with isCustom = false, the next custom dialog opens
        // empty.
        tvCustom.setText(getText(R.string.diningarea_custom));
        initBackFoodReason();
    }

    /**
     * 初始化退菜原因
     */
    private void initBackFoodReason() {
        //清除数据
        if (backFoodReasonTypes.size() > 0) {
            // Cleared before the reload so the descriptions are not appended twice.
            backFoodReasonTypes.clear();
        }
        try {
            // Observable.just takes an already computed value, so findAllBoxShopCause runs right
            // here on the calling thread; the subscription only delivers the list.
            Observable observable = Observable.just(IManager.ManagerFactory.getService(BoxCauseBiz.class).findAllBoxShopCause());
            addSubscription(observable, new RxSubscriber<List<BoxShopCause>>() {
                @Override
                protected void onSuccess(List<BoxShopCause> result) {

                    // A null or empty result is sent to onFailure and shown as a toast;
                    // backFoodReasons and the adapter are then not updated.
                    if (result != null && result.size() > 0) {
                        backFoodReasons.clear();
                        backFoodReasons.addAll(result);
                        //设置退菜原因
                        for (int i = 0; i < result.size(); i++) {
                            backFoodReasonTypes.add(result.get(i).getCause_des());
                        }


                        mGridViewAdapter.replaceData(backFoodReasonTypes);

                    } else {
                        onFailure(StringXmlUtil.getInstance().getString(R.string.no_reason_return));
                    }
                }

                @Override
                protected void onFailure(String msg) {
                    ToastUtil.showShort(msg);
                }
            });
        } catch (Exception e) {
            // A failing query is only printed, which leaves backFoodReasonTypes empty.
            e.printStackTrace();
        }


    }


    @OnClick({com.ixdenex.tablet.R.id.rl_close, com.ixdenex.tablet.R.id.tv_custom, com.ixdenex.tablet.R.id.btn_refund_confirm})
    public void click(View view) {
        switch (view.getId()) {
            case com.ixdenex.tablet.R.id.rl_close:
                // Tells the host, by the "diningarea_refund" tag, that the panel was closed
                // without a refund.
                mEventBus.post("cancle", "diningarea_refund");
                break;
            case com.ixdenex.tablet.R.id.tv_custom:
                // Choosing the custom reason drops any preset selection, so refund() falls through
                // to the custom text.
                positon_choice = -1;
                backFoodReason = "";
                mGridViewAdapter.setPosition_choice(positon_choice);
                mGridViewAdapter.notifyDataSetChanged();
                editDialog();
                break;
            case com.ixdenex.tablet.R.id.btn_refund_confirm:
                refund();
                break;

        }

    }

    private void editDialog() {
        final RefundDialog refundDialog = new RefundDialog(mContext, com.ixdenex.tablet.R.style.dialog);
        refundDialog.show();
        et_content = refundDialog.getEt_content();
        String content = tvCustom.getText().toString();
        // The last confirmed custom reason is prefilled only when isCustom is set; otherwise
        // tvCustom holds the default label, which must not become input.
        if (!TextUtils.isEmpty(content) && isCustom) {
            et_content.setText(content);
            et_content.setSelection(et_content.getText().length());
            ivChoice.setVisibility(View.VISIBLE);
        }

        refundDialog.setmTvConfirmOnClickListener(new RefundDialog.TvConfirmOnClickListener() {
            @Override
            public void onConfirmClick() {
                String content = et_content.getText().toString();
                // Empty input keeps the dialog open with a hint, and isCustom stays unchanged.
                if (!TextUtils.isEmpty(content)) {
                    tvCustom.setText(content);
                    isCustom = true;
                    ivChoice.setVisibility(View.VISIBLE);
                    refundDialog.dismiss();
                } else {
                    ToastUtil.show(mContext, StringXmlUtil.getInstance().getString(R.string.diningarea_refund_reason_please));
                }

            }
        });

    }


    /**
     * 退单
     */
    private void refund() {

        BaseApp.getInstance().getShopperDetail();
        //是否需要退菜原因
        if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.
                CTR_HAS_BACK_REASON.getValue())) {
            // A preset wins over a custom reason; for example, positon_choice = 2 takes
            // backFoodReasonTypes.get(2). With neither set, backFoodReason keeps its reset value
            // "" and the check below stops the refund.
            if (positon_choice != -1) {
                backFoodReason = backFoodReasonTypes.get(positon_choice);
            } else if (isCustom) {
                backFoodReason = tvCustom.getText().toString();
            }
            if (TextUtils.isEmpty(backFoodReason)) {
                ToastUtil.showToast(getActivity(), StringXmlUtil.getInstance().getString(R.string.can_not_null_for_reason));
                return;
            }
        }
        //是否需要退菜密码
        if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.
                CTR_IS_BILL_PAY_PWD.getValue())) {
            // A blank entry stops the refund with a toast. Otherwise the MD5 of the typed text
            // must equal the stored user password, and a null stored password always fails.
            String pwd = etPassword.getText().toString();
            if (StringUtils.isBlank(pwd)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.pwd_can_not_empty));
                return;
            } else {
                String boxPwd = BaseApp.getInstance().getConfigXml().getUserPwd();
                String newPwd = MD5.md5crypt(pwd);
                if (boxPwd == null || !boxPwd.equals(newPwd)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.pwd_is_wrong));
                    return;
                }
            }
        }


        // Requires setOrder to have been called, since order's items are read here; the helper
        // then calls back one of the listener methods below.
        mCancelVerifyVoucherHelper.checkCancelVerify(order, order.getItems());


    }

    /**
     * Receives the result from both backOrder routes. The work is done in onOtherThread, and
     * isNotNeedOtherThread returns false so that method is used.
     */
    private IOrderActionResultListener mBackOrderListener = new IOrderActionResultListener<IOrderActionResultListener.OrderActionResult>() {

        @Override
        public void onMainThread(IOrderActionResultListener.OrderActionResult orderActionResult) {

        }

        @Override
        public void onOtherThread(IOrderActionResultListener.OrderActionResult orderActionResult) {
            // On success, any vice tables are told to refresh, then updateByOrder runs with the
            // order returned in the result rather than the field.
            if (orderActionResult.isSuccess()) {
                if (BaseApp.getInstance().isHasVice()) {
                    PayOrderHelper.noticeTableRefreshVice();
                }

                Order order = orderActionResult.getOrder();
                updateByOrder(order);

                //商品数据统计(退单)
                if (orderActionResult.getPlaceOrderRequestModel().getEstimateMap() != null) {
                    EventBus.getDefault().post(
                            orderActionResult.getPlaceOrderRequestModel().getEstimateMap(), "event_goods_estimate");
                }
            } else {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.return_order_fail));
            }

        }

        @Override
        public boolean isNotNeedOtherThread() {
            return false;
        }
    };
    private CancelVerifyVoucherHelper mCancelVerifyVoucherHelper;

    @Override
    public void noVerify(Order activeOrder) {
        // No verified vouchers to handle, so the order is returned directly.
        backOrder();
    }

    @Override
    public void retireAndBack(Order activeOrder) {
        // Verified vouchers are cancelled first, then the order is returned.
        mCancelVerifyVoucherHelper.cancelVerifyVoucherList();
        backOrder();
    }

    @Override
    public void retire(Order activeOrder) {
        backOrder();
    }

    /**
     * Leaves the panel open with nothing sent.
     */
    @Override
    public void cancel() {
    }

    //退单
    private void backOrder() {
        // Posted before the order is sent, whether or not it succeeds.
        EventBus.getDefault().post("notshow", "diningarea_table_show");

        // With no order set, nothing is sent and no result event follows.
        if (order != null) {

            // The chosen reason travels with the order as its note.
            order.setNote(backFoodReason);
            // A vice machine does not return orders itself; it posts the order JSON with the
            // shopper and machine ids to ViceMachineService, and the response comes back as JSON.
            if (BaseApp.getInstance().isVice) {
                Map<String, Object> objectMap = new HashMap<>();
                objectMap.put("shopperId", BaseApp.getInstance().getConfigXml().getShopperId());
                objectMap.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
                objectMap.put("classCode", 20001);
                objectMap.put("code", 2001);
                objectMap.put("params", JSON.toJSONString(order));
                addSubscription(ServiceFactory.findApiService(ViceMachineService.class).operateOrderWithPost(objectMap), new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            // The response is parsed into an OrderActionResult and fed to the same
                            // listener as the local route, calling both methods in turn; an empty
                            // response produces no feedback.
                            final IOrderActionResultListener.OrderActionResult actionResult = JSON.parseObject(result, IOrderActionResultListener.OrderActionResult.class);
                            mBackOrderListener.onMainThread(actionResult);
                            mBackOrderListener.onOtherThread(actionResult);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.return_order_fail));
                    }
                });
            } else {
                // The main machine returns the order locally and reports to mBackOrderListener.
                OrderActionService.getInstance().chargeBack(order, mBackOrderListener);

            }
        }

    }

    private void updateByOrder(Order order) {
        //退单成功后刷新桌位
        if (order != null) {
            // Tells table views to refresh after a successful return.
            EventBus.getDefault().post("Refresh", "vice_refresh_table");

            //扫码点餐以及口碑点餐的时候要传退单数据。
            if (KoubeiHelper.isKoubeiOrder(order)) {
                this.doPostAddOrder_koubei("delete", order, "CLOSE");

            } else if (AppConfig.scanstart) {
                //发送给服务器
                String msg = order.getTableUid() + "space" + order.getOrderNum();
                this.doPostAddOrderV2("delete", String.valueOf(CameTools.convert(JSON.toJSONString(order))), order.getOrderNum(), order.getItems(), msg);
            }
            // Signals the host that the refund finished; it is posted right away, without waiting
            // for the Koubei or scan uploads below.
            mEventBus.post("ok", "diningarea_refund");

        } else {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.return_order_fail));
        }

    }

    public void doPostAddOrder_koubei(String operationType, Order order, String status) {
        KoubeiPostPayModel mModel = new KoubeiPostPayModel();
        // Runs on the shared thread pool; a successful sync shows a toast and a failure is
        // ignored.
        MVPPresenter.addSubscriptionThreadPoolProxyTop(mModel.uploadOrder(operationType, order, status), new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean result) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_synchronous_success));
            }

            @Override
            protected void onFailure(String msg) {

            }
        });

    }

    public void doPostAddOrderV2(String operationType, String jsonOrder, String orderNum, List<Item> items, String msg) {

        Map<String, String> params = new HashMap<>(0);
        params.put("operationType", operationType);
        params.put("jsonOrder", jsonOrder);
        // The order number is sent only for "delete", which is the only operation type this panel
        // uses.
        if ("delete".equals(operationType)) {
            params.put("orderNum", orderNum);
        }
        // orderType "2" is added only when HAS_DININGCABINET is set.
        if (BaseApp.getInstance().HAS_DININGCABINET) {
            params.put("orderType", "2");
        }

        MVPPresenter.addSubscriptionThreadPoolProxyTop(ServiceFactory.findApiService(ScanApiService.class).doPostAddOrder(params), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String result) {
                if (result != null && !result.isEmpty()) {
                    JSONObject jsonObject = JSON.parseObject(result);
                    Logger.d("退单/退单数据上传:" + jsonObject);
                    // A missing or null "success" key counts as a failure, the same as false.
                    if (jsonObject == null || jsonObject.getBoolean("success") == null || !jsonObject.getBoolean("success")) {
                        if (TextUtils.equals("delete", operationType)) {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.table_upload_return_data_fail));
                        }
                    } else {
                        if (TextUtils.equals("delete", operationType)) {
                            // Only on a confirmed "delete" upload is the table and order message
                            // pushed through MqttHelper.
                            MqttHelper.posRefuseOrderNoticeH5(msg);
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.table_upload_return_data_success));
                        }
                    }

                }

            }

            @Override
            protected void onFailure(String msg) {

            }
        });

    }

    public Order getOrder() {
        return order;
    }

    /**
     * The host must set the order before the user confirms; backOrder reads it again after the
     * voucher check.
     */
    public void setOrder(Order order) {
        this.order = order;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the EventBus registration made in initView.
        mEventBus.unregister(this);
    }
}
