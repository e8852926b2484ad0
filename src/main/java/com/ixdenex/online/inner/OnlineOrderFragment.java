package com.ixdenex.online.inner;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.BusinessInfoEty;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.tablayout.CommonTabLayout;
import com.ixdenex.base.common.view.tablayout.listener.CustomTabEntity;
import com.ixdenex.base.common.view.tablayout.listener.OnTabSelectListener;
import com.ixdenex.base.common.view.tablayout.listener.TabEntity;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BoxCauseBiz;
import com.ixdenex.base.storage.bizdao.CallMessageBiz;
import com.ixdenex.dish.inner.utils.MqttHelper;
import com.ixdenex.online.inner.activity.CallMsgActivity;
import com.ixdenex.online.inner.adapter.ScanItemsAdapter;
import com.ixdenex.online.inner.adapter.ScanOrdersAdapter;
import com.ixdenex.online.inner.model.OnlineOrderModel;
import com.ixdenex.online.inner.widget.RefundDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import calsavel.bean.BoxShopCause;
import calsavel.bean.CallMessage;
import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;

/**
 * 扫码点餐页：左边是扫码订单 (进行中 / 已完成，可按单号或桌号搜索)，右边是选中订单的详情与商品；
 * 未结账的订单可以去结账或拒单 (拒单后通知 H5)。还有自动接单、营业开关和服务呼叫消息。
 * 扫码订单由推送保存到本地，收到推送后通过 refresh_online_order 刷新。
 */
public class OnlineOrderFragment extends MVPFragment<Object, MVPPresenter> implements OnRecyclerItemClickListener {

    private static final String KEY_AUTO_RECEIVE = "online_auto_receive_order";
    private static final String KEY_OPEN_STORE = "online_open_store";
    /**
     * 本地每页订单数
     */
    private static final int PAGE_SIZE = 20;
    private static final int TAB_CONDUCT = 0;
    private static final int TAB_COMPLETE = 1;

    @BindView(R.id.tab_online)
    CommonTabLayout tabLayout;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    Button ivSearch;
    @BindView(R.id.rb_auto)
    CheckBox rbAuto;
    @BindView(R.id.cb_openStore)
    CheckBox cbOpenStore;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;
    @BindView(R.id.lv_orders)
    RecyclerView rvOrders;
    @BindView(R.id.iv_pre_order)
    ImageView ivPreOrder;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ll_box_online_empty)
    LinearLayout llBoxOnlineEmpty;
    @BindView(R.id.ll_online_hasdata)
    LinearLayout llOnlineHasdata;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_nick)
    LinearLayout llNick;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_source)
    TextView tvOrderSource;
    @BindView(R.id.tv_order_seq)
    TextView tvOrderSeq;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_table_num)
    TextView tvTableNum;
    @BindView(R.id.tv_order_discount)
    TextView tvOrderDiscount;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_reach_time)
    TextView tvReachTime;
    @BindView(R.id.tv_order_note)
    TextView tvOrderNote;
    @BindView(R.id.items)
    RecyclerView items;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_allview)
    RelativeLayout llAllview;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_doing)
    TextView tvDoing;

    private final OnlineOrderModel model = new OnlineOrderModel();
    private final List<Order> orderList = new ArrayList<>();
    private final List<Item> itemList = new ArrayList<>();
    private ScanOrdersAdapter ordersAdapter;
    private ScanItemsAdapter itemsAdapter;
    private int tabIndex = TAB_CONDUCT;
    /**
     * 本地分页从 0 开始 (offset = pageNo * 20)
     */
    private int pageNo = 0;
    private Order selectedOrder;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_online_ordered;
    }

    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.online_order_conduct), R.mipmap.status_icon, 0));
        tabs.add(new TabEntity(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.online_order_complete), R.mipmap.status_icon, 0));
        tabLayout.setTabData(tabs);
        tabLayout.setIconVisible(false);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabIndex = position;
                etSearch.setText("");
                loadOrders(true);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        rvOrders.setLayoutManager(new LinearLayoutManager(mContext));
        ordersAdapter = new ScanOrdersAdapter(orderList, mContext, this);
        rvOrders.setAdapter(ordersAdapter);
        items.setLayoutManager(new LinearLayoutManager(mContext));
        itemsAdapter = new ScanItemsAdapter(mContext, itemList, null);
        items.setAdapter(itemsAdapter);

        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadOrders(true);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadOrders(false);
            }
        });

        rbAuto.setChecked(SpUtil.getBoolean(KEY_AUTO_RECEIVE, false));
        cbOpenStore.setChecked(SpUtil.getBoolean(KEY_OPEN_STORE, true));
        loadOrders(true);
        refreshCallNum();
    }

    /**
     * 推送收到或结账后刷新
     */
    @Subscriber(tag = "refresh_online_order")
    public void refreshOnlineOrder(String from) {
        loadOrders(true);
        refreshCallNum();
    }

    private void loadOrders(final boolean reset) {
        final int page = reset ? 0 : pageNo + 1;
        final int tab = tabIndex;
        Observable<List<Order>> observable = Observable.fromCallable(new Callable<List<Order>>() {
            @Override
            public List<Order> call() {
                List<Order> orders = tab == TAB_CONDUCT ? model.getConductOrderList("", page) : model.getCompleteOrderList("", page);
                return onlyScanOrders(orders);
            }
        });
        showOrders(observable, reset, page);
    }

    private static List<Order> onlyScanOrders(List<Order> orders) {
        List<Order> result = new ArrayList<>();
        if (orders != null) {
            for (Order order : orders) {
                if (order.getOuterSupportId() == PayOrderUtil.OrderModel.ORDER_MODEL_SCAN) {
                    result.add(order);
                }
            }
        }
        return result;
    }

    private void showOrders(Observable<List<Order>> observable, final boolean reset, final int page) {
        observable.compose(new SwitchSchedulers<List<Order>>()).subscribe(new RxSubscriber<List<Order>>() {
            @Override
            protected void onSuccess(List<Order> orders) {
                if (refreshView == null) {
                    return;
                }
                pageNo = page;
                if (reset) {
                    orderList.clear();
                }
                orderList.addAll(orders);
                refreshView.finishRefresh(0);
                refreshView.finishLoadMore(0);
                refreshView.setEnableLoadMore(orders.size() >= PAGE_SIZE);
                boolean empty = orderList.isEmpty();
                llBoxOnlineEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                llOnlineHasdata.setVisibility(empty ? View.GONE : View.VISIBLE);
                if (reset) {
                    selectOrder(empty ? -1 : 0);
                } else {
                    ordersAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFailure(String message) {
                if (refreshView != null) {
                    refreshView.finishRefresh(0);
                    refreshView.finishLoadMore(0);
                }
                ToastUtil.showShort(message);
            }
        });
    }

    private void selectOrder(int position) {
        ordersAdapter.setSelectIndex(position);
        ordersAdapter.notifyDataSetChanged();
        if (position < 0 || position >= orderList.size()) {
            selectedOrder = null;
            itemList.clear();
            itemsAdapter.notifyDataSetChanged();
            return;
        }
        Order order = model.findOrderByOrderNum(orderList.get(position).getOrderNum());
        selectedOrder = order == null ? orderList.get(position) : order;
        showOrderDetail(selectedOrder);
    }

    private void showOrderDetail(Order order) {
        tvOrderNum.setText(order.getOrderNum());
        tvOrderSource.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.online_scan_order));
        tvOrderSeq.setText(String.valueOf(order.getOrderSeq()));
        tvPeopleNum.setText(String.valueOf(order.getPeopleNumber()));
        tvTableNum.setText(TextUtils.isEmpty(order.getTableNum()) ? "" : order.getTableNum());
        tvNickName.setText(TextUtils.isEmpty(order.getCustomName()) ? "" : order.getCustomName());
        tvMobile.setText("");
        tvOrderDiscount.setText(DoubleUtil.numConvert(order.getDiscountAmount()));
        tvOriginalPrice.setText(DoubleUtil.numConvert(order.getOriginalPrice()));
        tvTotalPrice.setText(DoubleUtil.numConvert(order.getTotalFee()));
        tvOrderTime.setText(order.getOrderDate() == null ? "" : DateUtils.formatDate(order.getOrderDate(), "yyyy-MM-dd HH:mm:ss"));
        tvReachTime.setText(TextUtils.isEmpty(order.getReachTime()) ? "" : order.getReachTime());
        tvOrderNote.setText(TextUtils.isEmpty(order.getNote()) ? "" : order.getNote());
        boolean paid = order.getPayStatus() == 1;
        boolean refunded = order.getPayStatus() == 4;
        tvStatus.setText(StringXmlUtil.getInstance().getString(paid ? com.ixdenex.base.R.string.paid
                : refunded ? R.string.text_already_refund : com.ixdenex.base.R.string.no_pay));
        llPay.setVisibility(paid || refunded ? View.GONE : View.VISIBLE);
        itemList.clear();
        if (!DataUtil.isEmpty(order.getItems())) {
            itemList.addAll(order.getItems());
        }
        itemsAdapter.setPayState(order.getPayStatus());
        itemsAdapter.setOrderNum(order.getOrderNum());
        itemsAdapter.notifyDataSetChanged();
    }

    private void refreshCallNum() {
        List<CallMessage> messages = IManager.ManagerFactory.getService(CallMessageBiz.class)
                .findCallMessage(0); // state 0: not yet handled
        int unread = messages == null ? 0 : messages.size();
        tvNum.setText(String.valueOf(unread));
        tvNum.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_search) {
            search(etSearch.getText().toString().trim());
        } else if (id == R.id.btn_pay) {
            goToPay(selectedOrder);
        } else if (id == R.id.btn_refuse) {
            refuseOrder(selectedOrder);
        } else if (id == R.id.rl_call) {
            startActivity(new Intent(mContext, CallMsgActivity.class));
        }
    }

    public void onViewCheckedChange(CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) {
            return;
        }
        if (buttonView.getId() == R.id.rb_auto) {
            SpUtil.putBoolean(KEY_AUTO_RECEIVE, isChecked);
        } else if (buttonView.getId() == R.id.cb_openStore) {
            setStoreOpen(isChecked);
        }
    }

    private void search(final String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            loadOrders(true);
            return;
        }
        final int tab = tabIndex;
        showOrders(Observable.fromCallable(new Callable<List<Order>>() {
            @Override
            public List<Order> call() {
                List<Order> orders = tab == TAB_CONDUCT ? model.findOrderListByOrderSeq(keyword)
                        : model.findCompleteOrderListByOrderSeq(keyword);
                return onlyScanOrders(orders);
            }
        }), true, 1);
    }

    /**
     * 去结账：在点单页打开此订单
     */
    private void goToPay(Order order) {
        if (order == null) {
            return;
        }
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).reverseCheckout(model.findOrderByOrderNum(order.getOrderNum()));
        }
    }

    /**
     * 拒单：选择或填写原因后取消订单，并通知 H5
     */
    private void refuseOrder(final Order order) {
        if (order == null) {
            return;
        }
        List<String> reasons = new ArrayList<>();
        List<BoxShopCause> causes = IManager.ManagerFactory.getService(BoxCauseBiz.class).findAllBoxShopCause();
        if (causes != null) {
            for (BoxShopCause cause : causes) {
                reasons.add(cause.getCause_des());
            }
        }
        RefundDialog.create(mContext, reasons, reason -> cancelOrder(order, reason), null);
    }

    private void cancelOrder(final Order order, final String reason) {
        OrderActionService.getInstance().cancelOrder(order.getOrderNum(), new IOrderActionResultListener<IOrderActionResultListener.OrderActionResult>() {
            @Override
            public void onMainThread(IOrderActionResultListener.OrderActionResult result) {
                if (result != null && result.isSuccess()) {
                    MqttHelper.posRefuseOrderNoticeH5(order.getTableUid() + "space" + order.getOrderNum() + "space" + reason);
                    loadOrders(true);
                } else {
                    ToastUtil.showShort(result == null ? "" : result.getDesc());
                }
            }

            @Override
            public void onOtherThread(IOrderActionResultListener.OrderActionResult result) {
            }

            @Override
            public boolean isNotNeedOtherThread() {
                return true;
            }
        });
    }

    /**
     * 扫码点餐营业开关
     */
    private void setStoreOpen(final boolean open) {
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        params.put("state", open ? 1 : 0);
        ServiceFactory.findApiService(ScanApiService.class).closeStoreState(params)
                .compose(new SwitchSchedulers<BusinessInfoEty>())
                .subscribe(new RxSubscriber<BusinessInfoEty>() {
                    @Override
                    protected void onSuccess(BusinessInfoEty info) {
                        SpUtil.putBoolean(KEY_OPEN_STORE, open);
                    }

                    @Override
                    protected void onFailure(String message) {
                        ToastUtil.showShort(message);
                        if (cbOpenStore != null) {
                            cbOpenStore.setChecked(!open);
                        }
                    }
                });
    }

    @Override
    public void onRecyclerItemClick(int position) {
        selectOrder(position);
    }

    @Override
    public void onRecyclerItemClick(int position, View view) {
        selectOrder(position);
    }

    @Override
    public void onRecyclerLongItemClick(int position) {
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
