package com.ixdenex.waimai.inner.meituan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.tablet.R;
import com.ixdenex.waimai.inner.meituan.adapter.MeituanTakeoutRecyclerAdapter;
import com.ixdenex.waimai.inner.meituan.adapter.OuterOrderItemsAdapter;
import com.ixdenex.waimai.inner.meituan.presenter.MeiTuanPresenter;
import com.ixdenex.waimai.inner.meituan.view.MeiTuanContract;
import com.ixdenex.waimai.inner.meituan.widget.TakeOutServiceTipsDialog;

import calsavel.bean.Item;
import calsavel.bean.OrderOuter;

import java.util.List;

/**
 * 美团外卖页：左侧订单列表（按待接单、待配送、退款、已完成分页），右侧订单详情和菜品，
 * 底部三个操作按钮（接单/拒单/配送等，文字和可用状态由 presenter 决定），以及自动接单、营业开关和绑定。
 */
public class MeiTuanFragment extends MVPFragment<MeiTuanContract.View, MeiTuanPresenter> implements MeiTuanContract.View {

    /** 页签对应 presenter 的 tabFlag：1 待接单，3 待配送，5 退款，2 已完成 */
    private static final int TAB_UNSURE = 1;
    private static final int TAB_RECEIVED = 3;
    private static final int TAB_REFUND = 5;
    private static final int TAB_FINISH = 2;

    private RecyclerView rvOrder;
    private ListView lvItems;
    private TextView tvNoOrder;
    private TextView tvCountDown;
    private TextView tvOrderNum;
    private TextView tvOrderTime;
    private TextView tvOrderAddress;
    private TextView tvOrderPhone;
    private TextView tvOrderTotal;
    private Button btnOne;
    private Button btnTwo;
    private Button btnThree;
    private Button btnOnOff;
    private EditText etSearch;
    private RadioGroup rgAuto;
    private LinearLayout llLogin;
    private View llContent;
    private MeituanTakeoutRecyclerAdapter orderAdapter;
    private OuterOrderItemsAdapter itemsAdapter;
    private Dialog loadingDialog;
    private AlertDialog distributionDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_meituan;
    }

    @Override
    protected MeiTuanPresenter createPresenter() {
        return new MeiTuanPresenter(getContext());
    }

    @Override
    protected void initView() {
        rvOrder = rootView.findViewById(R.id.rv_order);
        lvItems = rootView.findViewById(R.id.lv_items);
        tvNoOrder = rootView.findViewById(R.id.tv_no_order);
        tvCountDown = rootView.findViewById(R.id.tv_count_down);
        tvOrderNum = rootView.findViewById(R.id.tv_order_num);
        tvOrderTime = rootView.findViewById(R.id.tv_order_time);
        tvOrderAddress = rootView.findViewById(R.id.tv_order_address);
        tvOrderPhone = rootView.findViewById(R.id.tv_order_phone);
        tvOrderTotal = rootView.findViewById(R.id.tv_order_total);
        btnOne = rootView.findViewById(R.id.btn_one);
        btnTwo = rootView.findViewById(R.id.btn_two);
        btnThree = rootView.findViewById(R.id.btn_three);
        btnOnOff = rootView.findViewById(R.id.btn_on_off);
        etSearch = rootView.findViewById(R.id.et_search);
        rgAuto = rootView.findViewById(R.id.rg_auto);
        llLogin = rootView.findViewById(R.id.ll_login);
        llContent = rootView.findViewById(R.id.ll_content);

        orderAdapter = new MeituanTakeoutRecyclerAdapter(getContext(), new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
                presenter.onItemClick(position);
            }

            @Override
            public void onRecyclerItemClick(int position, View view) {
                presenter.onItemClick(position);
            }

            @Override
            public void onRecyclerLongItemClick(int position) {
            }
        });
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrder.setAdapter(orderAdapter);
        itemsAdapter = new OuterOrderItemsAdapter(getContext());
        lvItems.setAdapter(itemsAdapter);

        btnOne.setOnClickListener(v -> presenter.buttonOneClick());
        btnTwo.setOnClickListener(v -> presenter.buttonTwoClick());
        btnThree.setOnClickListener(v -> presenter.buttonThreeClick());
        btnOnOff.setOnClickListener(v -> presenter.openOrCloseOnOffStatus());
        rootView.findViewById(R.id.btn_search).setOnClickListener(v -> presenter.orderSearch());
        rootView.findViewById(R.id.btn_binding).setOnClickListener(v -> presenter.goBinding());
        ((RadioGroup) rootView.findViewById(R.id.rg_tab)).setOnCheckedChangeListener((group, checkedId) -> {
            int tab = TAB_UNSURE;
            if (checkedId == R.id.rb_received) {
                tab = TAB_RECEIVED;
            } else if (checkedId == R.id.rb_refund) {
                tab = TAB_REFUND;
            } else if (checkedId == R.id.rb_finish) {
                tab = TAB_FINISH;
            }
            presenter.changePage(tab);
        });
        presenter.initData2();
        rgAuto.setOnCheckedChangeListener((group, checkedId) -> presenter.chagneAutoStatus(checkedId == R.id.rb_auto_on));
    }

    /**
     * 收到美团推送（新单、取消、退款等），刷新当前页。
     */
    public void revMsg(int messageType) {
        if (presenter != null && isAdded()) {
            presenter.changePage(TAB_UNSURE);
        }
    }

    @Override
    public void changeOrderListSelecte(int position) {
        orderAdapter.setSelectedPosition(position);
    }

    @Override
    public void setNoOrderTextValue(String message) {
        tvNoOrder.setText(message);
        tvNoOrder.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setCountDownText(String message) {
        tvCountDown.setText(message);
    }

    @Override
    public void waimaiAdapterChangeData(List<OrderOuter> orderDetailsList) {
        orderAdapter.replaceData(orderDetailsList);
    }

    @Override
    public void itemAdapterChangeData(List<Item> orderItemList) {
        itemsAdapter.replaceData(orderItemList);
    }

    @Override
    public void showOrderDetailInfo(OrderOuter entity) {
        if (entity == null) {
            viewClearDetails();
            return;
        }
        tvOrderNum.setText(entity.getOrderNum());
        tvOrderTime.setText(entity.getCreateTime() == null ? "" : DateUtils.formatDate(entity.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        tvOrderAddress.setText(entity.getAddress());
        tvOrderPhone.setText(entity.getUserPhone());
        tvOrderTotal.setText(DoubleUtil.priceCovert(entity.getTotalPay()));
    }

    @Override
    public void setOnButtonText(String value) {
        btnOne.setText(value);
    }

    @Override
    public void setOneButtonGray() {
        btnOne.setEnabled(false);
    }

    @Override
    public void setOneButtonRed() {
        btnOne.setEnabled(true);
    }

    @Override
    public void setTwoButtonGray() {
        btnTwo.setEnabled(false);
    }

    @Override
    public void setTwoButtonRed() {
        btnTwo.setEnabled(true);
    }

    @Override
    public void setThreeButtonGray() {
        btnThree.setEnabled(false);
    }

    @Override
    public void setThreeButtonRed() {
        btnThree.setEnabled(true);
    }

    @Override
    public void setTwoButtonText(String value) {
        btnTwo.setText(value);
    }

    @Override
    public void setThreeButtonText(String value) {
        btnThree.setText(value);
    }

    @Override
    public void thressButtonsChangeGray() {
        setOneButtonGray();
        setTwoButtonGray();
        setThreeButtonGray();
    }

    @Override
    public void viewClearDetails() {
        tvOrderNum.setText("");
        tvOrderTime.setText("");
        tvOrderAddress.setText("");
        tvOrderPhone.setText("");
        tvOrderTotal.setText("");
        itemsAdapter.replaceData(null);
        thressButtonsChangeGray();
    }

    @Override
    public void showLogin() {
        llLogin.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
    }

    @Override
    public void hiddenLogin() {
        llLogin.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingDialog() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(getContext(),
                StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
    }

    @Override
    public void dismissLoadingDialog() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @Override
    public void showToaskMessage(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void initPrintPopuwindow() {
        // 补打当前选中的订单（重置菜品打印状态后重新打印）
        new AlertDialog.Builder(getContext())
                .setMessage(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.print_title))
                .setPositiveButton(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_confirm), (d, w) -> presenter.print(0, 0, "0"))
                .setNegativeButton(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_cancel), null)
                .show();
    }

    @Override
    public void hideRefresh(boolean hide) {
    }

    @Override
    public void initDistributionPopuWindow() {
        showDistributionDialog(() -> presenter.distributionButtonClick("0"));
    }

    @Override
    public void dismissDistribution_dialog() {
        dismissDistribution();
    }

    @Override
    public void onLoadServiceTime(boolean isAvh, int serviceTime) {
        // 外卖服务到期检查：未开通不提示；已开通时提示剩余天数（0 天为已到期），到期后只能续费
        if (!isAvh) {
            return;
        }
        TakeOutServiceTipsDialog dialog = TakeOutServiceTipsDialog.newInstance(serviceTime);
        dialog.setIConfirm(() -> {
            if (serviceTime <= 0) {
                showLogin();
            }
        });
        dialog.show(getChildFragmentManager(), "TakeOutServiceTipsDialog");
    }

    @Override
    public void initDistribution(double deliveryPrice) {
        showDistributionDialog(() -> presenter.distributionOneButtonClick(String.valueOf(deliveryPrice)));
    }

    @Override
    public void initDistributionOne() {
        showDistributionDialog(() -> presenter.distributionOneButtonClick("0"));
    }

    @Override
    public void initDistributionTwo() {
        showDistributionDialog(() -> presenter.distributionTwoButtonClick());
    }

    @Override
    public void dismissDistribution_dialogOne() {
        dismissDistribution();
    }

    @Override
    public void dismissDistribution_dialogTwo() {
        dismissDistribution();
    }

    private void showDistributionDialog(Runnable onConfirm) {
        dismissDistribution();
        distributionDialog = new AlertDialog.Builder(getContext())
                .setMessage(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.waimai_distribution_confirm))
                .setPositiveButton(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_confirm), (d, w) -> onConfirm.run())
                .setNegativeButton(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_cancel), null)
                .show();
    }

    private void dismissDistribution() {
        if (distributionDialog != null && distributionDialog.isShowing()) {
            distributionDialog.dismiss();
        }
    }

    @Override
    public void initRefusedOrderPopupWindow() {
        // 7 种拒单原因（对应原因编号 2001-2007）
        final String[] reasons = new String[7];
        for (int i = 0; i < reasons.length; i++) {
            reasons[i] = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.meituan_refuse_reason, i + 1);
        }
        new AlertDialog.Builder(getContext())
                .setItems(reasons, (dialog, which) -> presenter.refusedOrder(String.valueOf(which)))
                .setNegativeButton(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_cancel), null)
                .show();
    }

    @Override
    public String getSearchEditTextValue() {
        return etSearch.getText().toString().trim();
    }

    @Override
    public void autoRefreshAnimationOnly() {
    }

    @Override
    public void autoRadiosetChecked(boolean two) {
        rgAuto.check(two ? R.id.rb_auto_on : R.id.rb_auto_off);
    }

    @Override
    public void ifLoadMore(boolean ifLoad, boolean hasNestPage) {
    }

    @Override
    public void setOnOffStatusOpenBackground() {
        btnOnOff.setSelected(true);
        btnOnOff.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.waimai_shop_open));
    }

    @Override
    public void setOnOffStatusCloseBackground() {
        btnOnOff.setSelected(false);
        btnOnOff.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.waimai_shop_close));
    }

    @Override
    public void onDestroyView() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        dismissDistribution();
        super.onDestroyView();
    }
}
