package com.ixdenex.waimai.inner.eleme;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.ElemeOrderList;
import com.ixdenex.base.bean.GetOrders;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseFragment;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ElemeManager;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.waimai.inner.eleme.model.ELeMeModel;
import com.ixdenex.waimai.inner.eleme.view.ELeMeContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * 饿了么外卖页：按状态查询饿了么订单（待接单 / 全部），选中后接单、拒单、同意或拒绝退款、填写配送信息。
 * 接单成功的订单存为本地外卖订单并打印（与自动接单相同）。
 */
public class ELeMeFragment extends BaseFragment {

    private static final String STATUS_UNCONFIRMED = "1";
    private static final String STATUS_ALL = "";

    private final ELeMeContract.Model model = new ELeMeModel();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final List<JSONObject> orders = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView lvOrder;
    private TextView tvNoOrder;
    private String status = STATUS_UNCONFIRMED;
    private int selected = -1;
    private Dialog loadingDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_eleme;
    }

    @Override
    protected void updateView() {
        lvOrder = rootView.findViewById(R.id.lv_order);
        tvNoOrder = rootView.findViewById(R.id.tv_no_order);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, rows);
        lvOrder.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvOrder.setAdapter(adapter);
        lvOrder.setOnItemClickListener((parent, view, position, id) -> selected = position);
        ((RadioGroup) rootView.findViewById(R.id.rg_tab)).setOnCheckedChangeListener((group, checkedId) -> {
            status = checkedId == R.id.rb_all ? STATUS_ALL : STATUS_UNCONFIRMED;
            loadOrders();
        });
        rootView.findViewById(R.id.btn_refresh).setOnClickListener(v -> loadOrders());
        rootView.findViewById(R.id.btn_accept).setOnClickListener(v -> accept());
        rootView.findViewById(R.id.btn_refuse).setOnClickListener(v -> inputReason(reason ->
                operate(model.refuseOrders(shopperId(), machineId(), selectedOrderId(), reason))));
        rootView.findViewById(R.id.btn_agree_refund).setOnClickListener(v ->
                operate(model.agreeDefund(shopperId(), machineId(), selectedOrderId())));
        rootView.findViewById(R.id.btn_disagree_refund).setOnClickListener(v -> inputReason(reason ->
                operate(model.disagreeRefund(shopperId(), machineId(), selectedOrderId(), reason))));
        rootView.findViewById(R.id.btn_deliver).setOnClickListener(v -> inputDeliver());
        loadOrders();
    }

    /**
     * 收到饿了么推送：刷新列表。
     */
    public void revMsg(int messageType) {
        if (isAdded() && adapter != null) {
            loadOrders();
        }
    }

    private String shopperId() {
        return BaseApp.getInstance().getShopperDetail().getShopper_id();
    }

    private String machineId() {
        return BaseApp.getInstance().getConfigXml().getMachineId();
    }

    private String selectedOrderId() {
        return orders.get(selected).getString("elemeOrderId");
    }

    private boolean checkSelected() {
        if (selected < 0 || selected >= orders.size()) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.print_title));
            return false;
        }
        return true;
    }

    private void loadOrders() {
        Map<String, String> map = new HashMap<>();
        map.put("shopperId", shopperId());
        map.put("machineId", machineId());
        map.put("orderStatus", status);
        map.put("padeIndex", "1");
        map.put("padeSize", "50");
        showLoading();
        subscriptions.add(model.getOrder(map, true).compose(new SwitchSchedulers<ElemeOrderList>())
                .subscribe(new RxSubscriber<ElemeOrderList>() {
                    @Override
                    protected void onSuccess(ElemeOrderList list) {
                        hideLoading();
                        orders.clear();
                        if (list != null && list.isSuccess() && !TextUtils.isEmpty(list.getListOrders())) {
                            JSONArray array = JSON.parseArray(list.getListOrders());
                            for (int i = 0; i < array.size(); i++) {
                                orders.add(array.getJSONObject(i));
                            }
                        }
                        showOrders();
                    }

                    @Override
                    protected void onFailure(String message) {
                        hideLoading();
                        ToastUtil.showShort(message);
                        orders.clear();
                        showOrders();
                    }
                }));
    }

    private void showOrders() {
        rows.clear();
        for (JSONObject order : orders) {
            StringBuilder row = new StringBuilder();
            row.append(order.getString("elemeOrderId"));
            String createdAt = order.getString("createdAt");
            if (!TextUtils.isEmpty(createdAt)) {
                row.append("    ").append(createdAt);
            }
            String total = order.getString("totalPrice");
            if (!TextUtils.isEmpty(total)) {
                row.append("    ").append(total);
            }
            String address = order.getString("address");
            if (!TextUtils.isEmpty(address)) {
                row.append("\n").append(address);
            }
            rows.add(row.toString());
        }
        selected = -1;
        lvOrder.clearChoices();
        adapter.notifyDataSetChanged();
        tvNoOrder.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void accept() {
        if (!checkSelected()) {
            return;
        }
        final JSONObject order = orders.get(selected);
        showLoading();
        subscriptions.add(model.handlerOrder(shopperId(), machineId(), order.getString("elemeOrderId"))
                .compose(new SwitchSchedulers<GetOrders>())
                .subscribe(new RxSubscriber<GetOrders>() {
                    @Override
                    protected void onSuccess(GetOrders result) {
                        hideLoading();
                        if (result == null || !result.isSuccess()) {
                            ToastUtil.showShort(result == null ? "" : result.getMsg());
                            return;
                        }
                        // 存为本地外卖订单并打印
                        IManager.ManagerFactory.getService(ElemeManager.class).addMyOrder2(order, order.toJSONString(),
                                NumberUtil.parseInt(shopperId()), NumberUtil.parseLong(machineId()), "", 1, 0, true);
                        loadOrders();
                    }

                    @Override
                    protected void onFailure(String message) {
                        hideLoading();
                        ToastUtil.showShort(message);
                    }
                }));
    }

    private void operate(Observable<GetOrders> observable) {
        showLoading();
        subscriptions.add(observable.compose(new SwitchSchedulers<GetOrders>())
                .subscribe(new RxSubscriber<GetOrders>() {
                    @Override
                    protected void onSuccess(GetOrders result) {
                        hideLoading();
                        if (result != null && result.isSuccess()) {
                            loadOrders();
                        } else {
                            ToastUtil.showShort(result == null ? "" : result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        hideLoading();
                        ToastUtil.showShort(message);
                    }
                }));
    }

    private interface TextCallback {
        void onText(String text);
    }

    private void inputReason(final TextCallback callback) {
        if (!checkSelected()) {
            return;
        }
        final EditText etReason = new EditText(getContext());
        new AlertDialog.Builder(getContext())
                .setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_choose_reason))
                .setView(etReason)
                .setPositiveButton(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_confirm),
                        (d, w) -> callback.onText(etReason.getText().toString().trim()))
                .setNegativeButton(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_cancel), null)
                .show();
    }

    private void inputDeliver() {
        if (!checkSelected()) {
            return;
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText etName = new EditText(getContext());
        final EditText etPhone = new EditText(getContext());
        etName.setHint(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_deliver_name));
        etPhone.setHint(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_input_phone_num));
        layout.addView(etName);
        layout.addView(etPhone);
        new AlertDialog.Builder(getContext())
                .setView(layout)
                .setPositiveButton(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_confirm), (d, w) ->
                        operate(model.addDeliverInfo(shopperId(), machineId(), selectedOrderId(),
                                etName.getText().toString().trim(), etPhone.getText().toString().trim(), "")))
                .setNegativeButton(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_cancel), null)
                .show();
    }

    private void showLoading() {
        hideLoading();
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(getContext(),
                StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
    }

    private void hideLoading() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        hideLoading();
        super.onDestroyView();
    }
}
