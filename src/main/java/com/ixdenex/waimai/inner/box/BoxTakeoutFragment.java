/*
 * The order screen acts as a passive view for BoxTakeoutPresenter. The buttons, tab group, search,
 * batch receive, open switch and auto-order box all call the presenter. The presenter calls back
 * through IBoxTakeoutView to refill the order and item lists, remove orders, fill or clear the
 * detail panel, show or hide buttons, and open dialogs. The fragment owns orderList and itemList,
 * which the two adapters display directly, so every change is followed by a notify call. initView
 * wires views and listeners first and starts loading last.
 */
package com.ixdenex.waimai.inner.box;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.tablet.R;
import com.ixdenex.waimai.inner.box.adapter.OrderRecyclerAdapter;
import com.ixdenex.waimai.inner.box.adapter.SummaryOrderItemAdapter;
import com.ixdenex.waimai.inner.box.model.BoxTakeoutModel;
import com.ixdenex.waimai.inner.box.presenter.BoxTakeoutPresenter;
import com.ixdenex.waimai.inner.box.view.IBoxTakeoutView;
import com.ixdenex.waimai.inner.box.widget.CancelResonDialog;

import calsavel.bean.Item;
import calsavel.bean.OrderOuter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自营外卖页：订单按未确认（1）、未配送（2）、已完成（3）分页，选中订单看菜品和详情，
 * 用按钮接单/拒单/配送/取消；可批量接单，营业开关和自动接单。
 */
public class BoxTakeoutFragment extends MVPFragment<IBoxTakeoutView, BoxTakeoutPresenter> implements IBoxTakeoutView {

    /**
     * Never reassigned. The same instance backs OrderRecyclerAdapter and is handed to the
     * presenter by getOrderList, so it is only changed in place.
     */
    private final List<OrderOuter> orderList = new ArrayList<>();
    /**
     * Backs SummaryOrderItemAdapter and holds the dishes of the selected order.
     */
    private final List<Item> itemList = new ArrayList<>();
    private OrderRecyclerAdapter orderAdapter;
    private SummaryOrderItemAdapter itemAdapter;
    private Button btnOne;
    private Button btnTwo;
    private Button btnThree;
    private Button btnOpen;
    private CheckBox cbAutoOrder;
    private EditText etSearch;
    private TextView tvOrderNum;
    private TextView tvOrderTime;
    private TextView tvOrderAddress;
    private TextView tvOrderPhone;
    private TextView tvOrderTotal;
    private TextView tvOrderStatus;
    private View viewNoOrder;
    /**
     * At most one loading dialog is tracked. Each show closes the previous one before replacing
     * it.
     */
    private Dialog loadingDialog;

    public static BoxTakeoutFragment newInstance() {
        return new BoxTakeoutFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_box_takeout;
    }

    @Override
    protected BoxTakeoutPresenter createPresenter() {
        return new BoxTakeoutPresenter();
    }

    @Override
    protected void initView() {
        btnOne = rootView.findViewById(R.id.btn_one);
        btnTwo = rootView.findViewById(R.id.btn_two);
        btnThree = rootView.findViewById(R.id.btn_three);
        btnOpen = rootView.findViewById(R.id.btn_on_off);
        cbAutoOrder = rootView.findViewById(R.id.cb_auto_order);
        etSearch = rootView.findViewById(R.id.et_search);
        tvOrderNum = rootView.findViewById(R.id.tv_order_num);
        tvOrderTime = rootView.findViewById(R.id.tv_order_time);
        tvOrderAddress = rootView.findViewById(R.id.tv_order_address);
        tvOrderPhone = rootView.findViewById(R.id.tv_order_phone);
        tvOrderTotal = rootView.findViewById(R.id.tv_order_total);
        tvOrderStatus = rootView.findViewById(R.id.tv_order_status);
        viewNoOrder = rootView.findViewById(R.id.tv_no_order);

        RecyclerView rvOrder = rootView.findViewById(R.id.rv_order);
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        // The row is marked in the adapter before the presenter handles the click. The lambda
        // reads the orderAdapter field, which is assigned before any click can arrive.
        orderAdapter = new OrderRecyclerAdapter(getContext(), orderList, position -> {
            orderAdapter.setCheckIndex(position);
            presenter.orderItemClick(position);
        });
        rvOrder.setAdapter(orderAdapter);
        RecyclerView rvItems = rootView.findViewById(R.id.rv_items);
        rvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        itemAdapter = new SummaryOrderItemAdapter(getContext(), itemList);
        rvItems.setAdapter(itemAdapter);

        btnOne.setOnClickListener(v -> presenter.btnOneClick());
        btnTwo.setOnClickListener(v -> presenter.btnTwoClick());
        // The third button sends the finish action, not a third generic click.
        btnThree.setOnClickListener(v -> presenter.sendFinish());
        // The requested state is the opposite of the presenter's current one, so each click
        // toggles the shop between open and closed.
        btnOpen.setOnClickListener(v -> presenter.shopOpenStatusChange(!presenter.isShopOpen()));
        // Set before the listener is attached, so restoring the saved state does not call
        // autoGetOrderStatusChange.
        cbAutoOrder.setChecked(presenter.isAutoGetOrder());
        cbAutoOrder.setOnCheckedChangeListener((buttonView, isChecked) -> presenter.autoGetOrderStatusChange(isChecked));
        // The search text is trimmed. An empty keyword loads the list without a filter, as revMsg
        // does.
        rootView.findViewById(R.id.btn_search).setOnClickListener(v -> presenter.getorderList(etSearch.getText().toString().trim()));
        // The presenter gets a copy, so refreshes of orderList during the batch don't change the
        // list it works on.
        rootView.findViewById(R.id.btn_batch_receive).setOnClickListener(v -> presenter.batchReceiveOrder(new ArrayList<>(orderList)));
        ((RadioGroup) rootView.findViewById(R.id.rg_tab)).setOnCheckedChangeListener((group, checkedId) -> {
            // Tab mapping: rb_unsend is 2, rb_finish is 3, and any other checked id, including the
            // first tab, is 1.
            int tab = 1;
            if (checkedId == R.id.rb_unsend) {
                tab = 2;
            } else if (checkedId == R.id.rb_finish) {
                tab = 3;
            }
            // Details are cleared before the tab changes, so the previous tab's order never shows
            // next to the new list.
            clearOrderDetailInfo();
            presenter.tabChange(tab);
        });
        // Runs last, because presenter callbacks touch the views and adapters set up above.
        presenter.initData4UI();
    }

    /**
     * 收到自营外卖推送：刷新当前页订单。
     */
    public void revMsg(String msg) {
        // A push can arrive before the presenter exists or after the fragment is detached, and is
        // dropped then. The message text itself is not used.
        if (presenter != null && isAdded()) {
            presenter.getorderList("");
        }
    }

    /**
     * 预订单处理完：刷新当前页订单。
     */
    public void reserveOrderComplete() {
        // Handled like a push: the current tab reloads without a search keyword.
        revMsg("");
    }

    @Override
    public void ifOpenWaimai(boolean isOpenWaimai) {
        // Shows either the order content or the not-open notice, never both.
        rootView.findViewById(R.id.ll_content).setVisibility(isOpenWaimai ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.tv_not_open).setVisibility(isOpenWaimai ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoadShopInfo(boolean open) {
        // The selected state and the label follow the same open flag.
        btnOpen.setSelected(open);
        btnOpen.setText(StringXmlUtil.getInstance().getString(open ? com.ixdenex.base.R.string.waimai_shop_open : com.ixdenex.base.R.string.waimai_shop_close));
    }

    @Override
    public void showOneButton() {
        btnOne.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCancelOrderDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.cancel_order_tip))
                .setPositiveButton(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_confirm), (d, w) -> presenter.cancelOrder())
                .setNegativeButton(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_cancel), null)
                .show();
    }

    @Override
    public void refreshOrderList(List<OrderOuter> orderOuters) {
        // Replaced in place, so the adapter keeps its list. Null gives an empty list and shows the
        // no-order placeholder.
        orderList.clear();
        if (orderOuters != null) {
            orderList.addAll(orderOuters);
        }
        orderAdapter.notifyDataSetChanged();
        viewNoOrder.setVisibility(orderList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void autoRefreshAnimationOnly() {
    }

    @Override
    public void onLoadBatchReceiverOrderResult(List<OrderOuter> orders, boolean isAll) {
        // The batch results are not read here. The whole list reloads, so accepted orders drop out
        // of the current tab.
        presenter.getorderList("");
    }

    @Override
    public List<OrderOuter> getOrderList() {
        // Returns the live list, not a copy.
        return orderList;
    }

    @Override
    public void refreshItemList(List<Item> items) {
        itemList.clear();
        if (items != null) {
            itemList.addAll(items);
        }
        itemAdapter.notifyDataSetChanged();
        // After the dishes load, the detail panel is filled from the order at the presenter's
        // selected position. An index of -1 or one past a shrunk list is skipped.
        int position = presenter.getSelectPosition();
        if (position >= 0 && position < orderList.size()) {
            setOrderDetailInfo(orderList.get(position));
        }
    }

    @Override
    public void removeOrder(int index) {
        if (index >= 0 && index < orderList.size()) {
            // An index out of range removes nothing, but the placeholder is still updated.
            orderList.remove(index);
            orderAdapter.notifyDataSetChanged();
        }
        viewNoOrder.setVisibility(orderList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearOrderListSelected() {
        // -1 means no row is highlighted.
        orderAdapter.setCheckIndex(-1);
    }

    @Override
    public void clearOrderDetailInfo() {
        tvOrderNum.setText("");
        tvOrderTime.setText("");
        tvOrderAddress.setText("");
        tvOrderPhone.setText("");
        tvOrderTotal.setText("");
        tvOrderStatus.setText("");
        // The dish list is emptied together with the text fields, so a cleared panel never shows
        // the previous order's items.
        itemList.clear();
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    public void showThreeButton() {
        btnThree.setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenThreeButton() {
        btnThree.setVisibility(View.GONE);
    }

    @Override
    public void hiddeOneButton() {
        btnOne.setVisibility(View.GONE);
    }

    @Override
    public void changeButtonStyle() {
        // Both action buttons are enabled or disabled together. clearButtonStyle does the reverse.
        btnOne.setEnabled(true);
        btnTwo.setEnabled(true);
    }

    @Override
    public void clearButtonStyle() {
        btnOne.setEnabled(false);
        btnTwo.setEnabled(false);
    }

    @Override
    public void hideRefresh() {
    }

    @Override
    public void setOrderDetailInfo(OrderOuter orderOuter) {
        // Null clears the panel instead of showing partial data.
        if (orderOuter == null) {
            clearOrderDetailInfo();
            return;
        }
        tvOrderNum.setText(orderOuter.getOrderNum());
        // A missing create time shows blank instead of reaching the formatter.
        tvOrderTime.setText(orderOuter.getCreateTime() == null ? "" : DateUtils.formatDate(orderOuter.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        tvOrderAddress.setText(orderOuter.getAddress());
        tvOrderPhone.setText(orderOuter.getUserPhone());
        tvOrderTotal.setText(DoubleUtil.priceCovert(orderOuter.getTotalPay()));
        // The status code is turned into display text by BoxTakeoutModel. A null status shows
        // blank.
        tvOrderStatus.setText(orderOuter.getOrderStatus() == null ? "" : BoxTakeoutModel.getStatusInfo(orderOuter.getOrderStatus()));
    }

    @Override
    public void showCancelDialog() {
        // Type 0 opens the dialog for a cancel reason. Only cancelReson is forwarded, and the
        // reason goes to presenter.doRefuesd.
        new CancelResonDialog(getContext(), 0, new CancelResonDialog.Callback() {
            @Override
            public void cancelReson(int type, String reson) {
                presenter.doRefuesd(reson);
            }

            @Override
            public void sendTypeAndPhone(int type, String phone) {
            }
        }).show();
    }

    @Override
    public void showSendTypeDialog() {
        // Types 1 and 2 open the same dialog for the delivery type or the phone number. Only
        // sendTypeAndPhone is forwarded, to presenter.doSend.
        showSendDialog(1);
    }

    @Override
    public void showSendPhoneDialog() {
        showSendDialog(2);
    }

    private void showSendDialog(int type) {
        new CancelResonDialog(getContext(), type, new CancelResonDialog.Callback() {
            @Override
            public void cancelReson(int t, String reson) {
            }

            @Override
            public void sendTypeAndPhone(int sendType, String phone) {
                presenter.doSend(sendType, phone);
            }
        }).show();
    }

    @Override
    public void showLoadingDialog() {
        // Any earlier dialog is closed first, so repeated calls don't stack dialogs or lose track
        // of one.
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(getContext(),
                StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
    }

    @Override
    public void dismissLoadingDialog() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @Override
    public void onDestroyView() {
        // Closed before super tears down the view, so the dialog doesn't outlive the fragment's
        // window.
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        super.onDestroyView();
    }
}
