/*
 * Lists the locally stored orders whose payment ended in error and lets the user retry each one.
 * Tapping a row asks PayTimeoutPresenter to query that order's payment. The answer comes back
 * through onLoadOrder, which reloads the list from OrderBiz and broadcasts a count refresh. The
 * list also reloads whenever the refresh_pay_error_list event is posted, so EventBus registration
 * spans the activity's life, from updateView to onDestroy.
 */
package com.ixdenex.tablet.ui.pay.paysync;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.dish.inner.widget.timeout.PayTimeoutPresenter;
import com.ixdenex.dish.inner.widget.timeout.PayTimeoutView;
import com.ixdenex.tablet.R;

import calsavel.bean.Order;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付异常订单列表（由悬浮球打开）：点一笔订单向主机重新查询其支付结果
 */
public class OrderErroActivity extends BaseActivity implements PayTimeoutView {

    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place and
     * never reassigned.
     */
    private final List<Order> orders = new ArrayList<>();
    private OrderAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_erro;
    }

    @Override
    protected void updateView() {
        EventBus.getDefault().register(this);
        findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView lvOrder = findViewById(R.id.lv_order);
        // The adapter must exist before the refreshList call below, which ends in
        // adapter.notifyDataSetChanged().
        adapter = new OrderAdapter();
        lvOrder.setAdapter(adapter);
        lvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A fresh presenter is made per tap, with this activity as both context and view,
                // so its answer arrives in onLoadOrder.
                new PayTimeoutPresenter(OrderErroActivity.this, OrderErroActivity.this).queryOrderPayDetail(orders.get(position));
            }
        });
        refreshList("");
    }

    @Subscriber(tag = "refresh_pay_error_list")
    public void refreshList(String flag) {
        orders.clear();
        List<Order> errorOrders = IManager.ManagerFactory.getService(OrderBiz.class).findAllPayErrorOrders();
        if (errorOrders != null) {
            orders.addAll(errorOrders);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadOrder(Order order, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showShort(errorMsg);
        }
        refreshList("");
        EventBus.getDefault().post("", "refresh_pay_error_counts");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private class OrderAdapter extends BaseHolderAdapter<Order> {

        OrderAdapter() {
            super(OrderErroActivity.this, orders);
        }

        @Override
        public void onInitView(View convertView, int position) {
            Order order = getItem(position);
            TextView tvOrderNum = get(convertView, android.R.id.text1);
            TextView tvPay = get(convertView, android.R.id.text2);
            tvOrderNum.setText(order.getOrderNum());
            // A null pay time leaves only the two spaces and the total on the second line.
            String time = order.getPayTime() == null ? "" : DateUtils.formatDate(order.getPayTime(), "yyyy-MM-dd HH:mm:ss");
            tvPay.setText(time + "  " + order.getTotalPrices());
        }

        @Override
        public int getContentView(int viewType) {
            return android.R.layout.simple_list_item_2;
        }
    }
}
