/*
 * Drives the order list screen: a tabbed, paged list of orders filtered by order status, a time
 * range, and one of three mutually exclusive filters (search text, pay mode or order source), with
 * a count per status and a total-income line. The fragment builds the views and passes each user
 * choice to OrderPresenter, which answers through the IOrderView callbacks such as
 * setupOrdersList, setupOrdersCount and onLoadTotalPrice. Row and detail-dialog actions arrive
 * through IItemListener and IOrderDetailsListener. They lead to print events posted on EventBus,
 * refund flows, invoice dialogs and reverse checkout. Reverse checkout runs a chain of dialogs
 * that share mUpOrder: a tips dialog, a confirm dialog, server-side voucher cancellation,
 * re-pricing, then saveAndUploadOrder. EventBus subscribers at the end refresh the list when
 * refund, upload or refresh events are posted.
 */
package com.ixdenex.order.inner;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.action.service.OrderAction;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.CancelVerifyBean;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.Session;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.CollectionsUtil;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.SelectButton;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.GnwayApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.MemberVoucherBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderExtendBiz;
import com.ixdenex.base.storage.bizdao.OrderPayDetailBiz;
import com.ixdenex.base.storage.bizdao.OrderPromotionRuleListBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.base.widget.CommonDropDown;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.member.inner.widget.CancelVerifyVoucherHelper;
import com.ixdenex.order.inner.adapter.OrderAdapter;
import com.ixdenex.order.inner.listener.IItemListener;
import com.ixdenex.order.inner.listener.IMakeInvoiceListener;
import com.ixdenex.order.inner.listener.IOrderDetailsListener;
import com.ixdenex.order.inner.presenter.OrderPresenter;
import com.ixdenex.order.inner.presenter.RefundPresenter;
import com.ixdenex.order.inner.view.IOrderView;
import com.ixdenex.order.inner.view.IRefundView;
import com.ixdenex.order.inner.widget.MakeInvoiceDialog;
import com.ixdenex.order.inner.widget.MixedPayDialog;
import com.ixdenex.order.inner.widget.OrderCouponsDialog;
import com.ixdenex.order.inner.widget.OrderDetailsDialog;
import com.ixdenex.order.inner.widget.OrderRefundDialog;
import com.ixdenex.order.inner.widget.ReverseCheckoutDialog;
import com.ixdenex.order.inner.widget.ReverseCheckoutTipsDialog;
import com.ixdenex.print.inner.event.impl.RefundReceiptPrintEvent;
import com.ixdenex.print.inner.event.impl.ReminderPrintEvent;
import com.ixdenex.print.inner.event.impl.StatementOrderPrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.event.Event;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;

import calsavel.bean.Item;
import calsavel.bean.MemberVoucherEty;
import calsavel.bean.Order;
import calsavel.bean.OrderOuter;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.OrderSource;
import calsavel.bean.PayModeEty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.functions.Func1;

/**
 * Acts as the view of OrderPresenter and as the listener for list rows, the details dialog, the
 * voucher-cancel helper and the invoice dialog, so most of its public methods are callbacks rather
 * than entry points.
 */
public class OrderFragment extends MVPFragment<IOrderView, OrderPresenter>
        implements View.OnClickListener, IOrderView, SelectButton.OnItemButtonOnClickListener,
        IItemListener, IOrderDetailsListener, CancelVerifyVoucherHelper.ICancelVerifyDialogListener, IMakeInvoiceListener {
    /**
     * Free-text filter. Typing here switches the list to presenter.loadSearchOrdersList and blanks
     * the pay-mode and pay-source filters.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.fl_pay_mode)
    FrameLayout flPayMode;
    /**
     * Shows the chosen pay-mode name and carries a text watcher. Setting this text, from the
     * dropdown or a reset, is what triggers the pay-code query. Empty text means every pay mode.
     */
    @BindView(R.id.tv_pay_mode)
    TextView tvPayMode;
    @BindView(R.id.fl_pay_source)
    FrameLayout flPaySource;
    /**
     * Shows the chosen order-source name and is watched like tvPayMode. Empty text means every
     * source, and a non-empty text triggers the query by selectPaySource.
     */
    @BindView(R.id.tv_pay_source)
    TextView tvPaySource;
    /**
     * Range start as "yyyy-MM-dd HH:mm" text. The date dialog in onClick parses the text back with
     * this same pattern, so the two formats must stay in step.
     */
    @BindView(R.id.date_start)
    TextView dateStart;
    /**
     * Range end, kept in the same "yyyy-MM-dd HH:mm" pattern as dateStart.
     */
    @BindView(R.id.date_end)
    TextView dateEnd;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    /**
     * Divider beside the total line. Like tvTotalPrice, it is made visible only on the checked-out
     * and not-checked-out tabs.
     */
    @BindView(R.id.view_price)
    View viewPrice;
    /**
     * Time-range radio group. Its checked id maps to selectTimeType 0, 1 or 2 through onItemClick.
     */
    @BindView(R.id.select_button)
    RadioGroup selectButton;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.lv_order)
    RecyclerView lvOrder;
    /**
     * Hosts pull-to-refresh and load-more. The presenter ends each gesture through hideRefresh and
     * hideLoadMore.
     */
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;
    @BindView(R.id.ll_show_not_check_exception)
    LinearLayout llShowNotCheckException;
    @BindView(R.id.ll_show_check_exception)
    LinearLayout llShowCheckException;
    /**
     * Not bound by ButterKnife. initUpdateView assigns tvNoUpload and tvStartUpload from an
     * inflated layout, so they are null until that method runs.
     */
    TextView tvNoUpload;
    TextView tvStartUpload;

    /**
     * One title/badge pair per status tab. Every tab selection recolours all five pairs: the
     * selected pair gets the highlight colour and background, and the others get the muted ones.
     */
    private TextView tvAllTitle;
    private TextView tvAllNum;
    private TextView tvCheckoutTitle;
    private TextView tvCheckoutNum;
    private TextView tvNotCheckoutTitle;
    private TextView tvNotCheckoutNum;
    private TextView tvRefundedTitle;
    private TextView tvRefundedNum;
    private TextView tvExceptionTitle;
    private TextView tvExceptionNum;

    /**
     * Time range: 0 is today, 1 is yesterday, 2 is the last seven days, as queryTotalIncome turns
     * them into timestamps. It stays 0 until the radio group changes.
     */
    private int selectTimeType;

    /**
     * Index 0 holds a synthetic "all" entry whose prop_value is -1, added by onLoadPayMode.
     * Dropdown positions map straight onto this list.
     */
    private List<PayModeEty> payModelList = new ArrayList<>();
    /**
     * Index 0 holds a synthetic "all" entry whose id is -1, added by onLoadPaySource.
     */
    private List<OrderSource> paySourceList = new ArrayList<>();
    /**
     * The same list instance is handed to OrderAdapter, so updates must mutate it in place;
     * assigning a new list would disconnect the adapter.
     */
    private List<Order> orderList = new ArrayList<>();
    private OrderAdapter orderAdapter;
    /**
     * Order under reverse checkout. It is set before the tips dialog opens and is read later by
     * cancelVoucher, saveAndUploadOrder and onLoadReverseCheckoutResult, so those steps depend on
     * it being non-null.
     */
    private Order mUpOrder;

    private Dialog loadingDialog;
    private OrderDetailsDialog orderDetailsDialog;
    private MixedPayDialog mixedPayDialog;
    /**
     * Shared by both filter dropdowns. Opening either one first destroys whichever dropdown was
     * open before.
     */
    private CommonDropDown dropDown;
    /**
     * Status code of the selected tab: 0 all, 1 checked out, 3 not checked out, 4 refunded, 5
     * exception. It starts at 0.
     */
    private int selectOrderStatus;
    /**
     * Pay code for the pay-mode query. It is empty for "all", and queryTotalIncome turns null into
     * empty.
     */
    private String selectPayCode;
    /**
     * Order-source id for the source query. -1 means all, and the initial 0 is turned into -1 by
     * queryTotalIncome.
     */
    private int selectPaySource;
    private Order checkOrder;
    private OrderRefundDialog orderRefundDialog;//订单退款弹框
    private ReverseCheckoutDialog reverseCheckoutDialog;//反结账dialog
    private ReverseCheckoutTipsDialog reverseCheckoutTipsDialog;//反结账tip dialog
    /**
     * The three watchers are kept as fields so that each can detach and later reattach the other
     * two while it blanks their fields.
     */
    private TextWatcher searchConditionTW;
    private TextWatcher searchPaymodelTW;
    private TextWatcher searchPaySourceTW;
    /**
     * Receives the stored order once a reverse checkout completes. It may be null, and its callers
     * check for that.
     */
    private OrderFragmentListener mListener;
    private MakeInvoiceDialog makeInvoiceDialog;
    /**
     * Created in updateView. It checks for verified vouchers before a refund and is passed to the
     * refund dialog when vouchers should be returned.
     */
    private CancelVerifyVoucherHelper mCancelVerifyVoucherHelper;//取消核销帮助类

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The upload button, tabs and listeners are built only when the "OrderFragment" permission
     * check passes; otherwise the bound views stay without listeners.
     */
    @Override
    protected void initView2(View view) {
        if (JurisdictionService.getInstance().checkPermission("OrderFragment", true)) {
            initUpdateView(view);
            initTabLayout();
            initEvent();
        }
    }

    /**
     * Runs the same permission check before updateView, which creates the adapter and issues the
     * first loads.
     */
    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        if (JurisdictionService.getInstance().checkPermission("OrderFragment", true)) {
            updateView();
        }
    }

    /**
     * Adds the upload controls to the base layout's right-side container and sets the default date
     * range.
     */
    private void initUpdateView(View view) {
        // Inflated with a null root and then added by hand to rl_right_custom, so its layout
        // parameters come from that container.
        View updateView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_update_button, null);
        tvNoUpload = (TextView) updateView.findViewById(R.id.tv_no_upload);
        tvStartUpload = (TextView) updateView.findViewById(R.id.tv_start_upload);
        RelativeLayout rightLayout = (RelativeLayout) view.findViewById(com.ixdenex.base.R.id.rl_right_custom);
        rightLayout.addView(updateView);
        // Applies the upload-permission check to the upload button view itself.
        JurisdictionService.getInstance().checkPermission(tvStartUpload, "订单一键上传");
        // Default range starts at 00:00 of the current day and ends at the current minute, both in
        // the pattern the date dialogs parse.
        dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")+" 00:00");
        dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
    }

    /**
     * Wires the click listeners, the three mutually exclusive filter watchers, the time-range
     * radio group and the refresh/load-more callbacks.
     */
    private void initEvent() {
        flPayMode.setOnClickListener(this);
        flPaySource.setOnClickListener(this);
        tvStartUpload.setOnClickListener(this);
        dateStart.setOnClickListener(this);
        dateEnd.setOnClickListener(this);
        btnQuery.setOnClickListener(this);
        // Before the search text changes, this watcher detaches the other two watchers and blanks
        // their fields, so clearing them cannot fire their own queries. It reattaches them after
        // the change.
        searchConditionTW = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvPayMode.removeTextChangedListener(searchPaymodelTW);
                tvPayMode.setText("");
                tvPaySource.removeTextChangedListener(searchPaySourceTW);
                tvPaySource.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text reloads the plain list and the per-status counts. Non-empty text runs
                // a text search, and the counts are left as they were.
                if (TextUtils.isEmpty(s)) {
                    presenter.loadOrdersList(selectTimeType, selectOrderStatus);
                    presenter.loadOrdersCount(selectTimeType);
                } else {
                    presenter.loadSearchOrdersList(selectTimeType, selectOrderStatus, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reattaches the pay-mode and pay-source watchers only after the search change is
                // complete, so later dropdown picks fire their queries again.
                tvPayMode.addTextChangedListener(searchPaymodelTW);
                tvPaySource.addTextChangedListener(searchPaySourceTW);
            }
        };
        etSearch.addTextChangedListener(searchConditionTW);
        // Same pattern for the pay-mode field: it blanks the search and source fields with their
        // watchers detached. It reads selectPayCode, so that value must be set before the text
        // changes.
        searchPaymodelTW = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                etSearch.removeTextChangedListener(searchConditionTW);
                etSearch.setText("");
                tvPaySource.removeTextChangedListener(searchPaySourceTW);
                tvPaySource.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    presenter.loadOrdersList(selectTimeType, selectOrderStatus);
                    presenter.loadOrdersCount(selectTimeType);
                } else {
                    presenter.loadSearchOrdersListByPayCode(selectTimeType, selectOrderStatus, selectPayCode);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                etSearch.addTextChangedListener(searchConditionTW);
                tvPaySource.addTextChangedListener(searchPaySourceTW);
            }
        };
        tvPayMode.addTextChangedListener(searchPaymodelTW);
        // Same pattern for the order-source field. It reads selectPaySource, which showPaySource
        // sets before changing the text.
        searchPaySourceTW = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                etSearch.removeTextChangedListener(searchConditionTW);
                etSearch.setText("");
                tvPayMode.removeTextChangedListener(searchPaymodelTW);
                tvPayMode.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    presenter.loadOrdersList(selectTimeType, selectOrderStatus);
                    presenter.loadOrdersCount(selectTimeType);
                } else {
                    presenter.loadSearchOrdersListByPaySource(selectTimeType, selectOrderStatus, selectPaySource);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                etSearch.addTextChangedListener(searchConditionTW);
                tvPayMode.addTextChangedListener(searchPaymodelTW);
            }
        };
        tvPaySource.addTextChangedListener(searchPaySourceTW);

        // Maps the radio ids to indexes 0, 1 and 2. An id outside the switch leaves selectIndex at
        // 0, which means today.
        selectButton.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                int selectIndex = 0;
                switch (checkedId) {
                    case R.id.today:
                        selectIndex = 0;
                        break;
                    case R.id.yesterday:
                        selectIndex = 1;
                        break;
                    case R.id.week:
                        selectIndex = 2;
                        break;
                }
                onItemClick(selectIndex);
            }
        });

        // Pull-to-refresh reloads through the presenter's paging state. The presenter later calls
        // hideRefresh to end the animation.
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshOrdersList();
            }
        });

        // Load-more asks the presenter for the next page, which arrives through addMoreOrdersList
        // and ends with hideLoadMore.
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMoreOrdersList();
            }
        });

    }

    /**
     * Binds the adapter to orderList, then asks the presenter for pay modes, sources, the first
     * page, the counts and the pending-upload count. setupOrdersList and addMoreOrdersList use
     * orderAdapter, so this must run before any list result arrives.
     */
    private void updateView() {
        orderAdapter = new OrderAdapter(mContext, orderList);
        orderAdapter.setIDetialsListener(this);
        lvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        lvOrder.setAdapter(orderAdapter);
        presenter.getPayModels();
        presenter.getPaySources();
        presenter.loadOrdersList(selectTimeType, selectOrderStatus);
        presenter.loadOrdersCount(selectTimeType);
        presenter.loadNeedUploadOrderCount();
        // The voucher helper is created after the loads are issued, with this fragment as the
        // listener for its noVerify, retire and retireAndBack callbacks.
        mCancelVerifyVoucherHelper = new CancelVerifyVoucherHelper(getContext(), true);
        mCancelVerifyVoucherHelper.setCancelVerifyDialogListener(this);
    }

    /**
     * Builds five tabs from one custom layout, with "all" highlighted at the start. The selection
     * listener compares the tab against the captured local Tab objects to decide the status.
     */
    public void initTabLayout() {
        TabLayout.Tab allTab = tabLayout.newTab();
        allTab.setCustomView(R.layout.layout_order_state_tab);
        tvAllTitle = (TextView) allTab.getCustomView().findViewById(R.id.tv_state);
        tvAllNum = (TextView) allTab.getCustomView().findViewById(R.id.tv_num);
        tvAllTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6a28));
        tvAllNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_fa6a28_fa6a28_bg);
        tvAllTitle.setText(com.ixdenex.base.R.string.order_all_order);
        tabLayout.addTab(allTab);

        TabLayout.Tab checkoutTab = tabLayout.newTab();
        checkoutTab.setCustomView(R.layout.layout_order_state_tab);
        tvCheckoutTitle = (TextView) checkoutTab.getCustomView().findViewById(R.id.tv_state);
        tvCheckoutNum = (TextView) checkoutTab.getCustomView().findViewById(R.id.tv_num);
        tvCheckoutTitle.setText(R.string.text_has_check_out);
        tabLayout.addTab(checkoutTab);

        TabLayout.Tab notCheckoutTab = tabLayout.newTab();
        notCheckoutTab.setCustomView(R.layout.layout_order_state_tab);
        tvNotCheckoutTitle = (TextView) notCheckoutTab.getCustomView().findViewById(R.id.tv_state);
        tvNotCheckoutNum = (TextView) notCheckoutTab.getCustomView().findViewById(R.id.tv_num);
        tvNotCheckoutTitle.setText(com.ixdenex.base.R.string.order_un_pay);
        tabLayout.addTab(notCheckoutTab);

        TabLayout.Tab refundedTab = tabLayout.newTab();
        refundedTab.setCustomView(R.layout.layout_order_state_tab);
        tvRefundedTitle = (TextView) refundedTab.getCustomView().findViewById(R.id.tv_state);
        tvRefundedNum = (TextView) refundedTab.getCustomView().findViewById(R.id.tv_num);
        tvRefundedTitle.setText(R.string.text_already_refund);
        tabLayout.addTab(refundedTab);

        TabLayout.Tab exceptionTab = tabLayout.newTab();
        exceptionTab.setCustomView(R.layout.layout_order_state_tab);
        tvExceptionTitle = (TextView) exceptionTab.getCustomView().findViewById(R.id.tv_state);
        tvExceptionNum = (TextView) exceptionTab.getCustomView().findViewById(R.id.tv_num);
        tvExceptionTitle.setText(com.ixdenex.base.R.string.order_exception_order);

        // The exception tab is attached only on a device flagged isMain. Its title and badge views
        // still exist either way, so recolouring and setupOrdersCount keep working when it is
        // absent.
        if(BaseApp.getInstance().isMain){
            tabLayout.addTab(exceptionTab);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The "all" tab maps to status 0 and hides the total line, since income is only
                // queried for checked-out or unpaid orders.
                if (tab == allTab) {
                    selectOrderStatus = 0;
                    viewPrice.setVisibility(View.INVISIBLE);
                    tvTotalPrice.setVisibility(View.INVISIBLE);
                    tvAllTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6a28));
                    tvAllNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_fa6a28_fa6a28_bg);
                    tvCheckoutTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    tvCheckoutNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);
                    tvNotCheckoutTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    tvNotCheckoutNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);
                    tvRefundedTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    tvRefundedNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);
                    tvExceptionTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    tvExceptionNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);

                    tvPayMode.setClickable(false);
                    tvPaySource.setClickable(false);

                } else if (tab == checkoutTab) {
                    // The checked-out tab maps to status 1 and shows the total line.
                    // queryTotalIncome sends status 1 for it.
                    selectOrderStatus = 1;
                    viewPrice.setVisibility(View.VISIBLE);
                    tvTotalPrice.setVisibility(View.VISIBLE);
                    tvAllTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    tvAllNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);
                    tvCheckoutTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6a28));
                    tvCheckoutNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_fa6a28_fa6a28_bg);
                    tvNotCheckoutTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    tvNotCheckoutNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);
                    tvRefundedTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    tvRefundedNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);
                    tvExceptionTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    tvExceptionNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);

                    tvPayMode.setClickable(false);
                    tvPaySource.setClickable(false);

                } else if (tab == notCheckoutTab) {
                    // The not-checked-out tab maps to status 3. Both queryTotalIncome and
                    // onLoadTotalPrice test for 3 to choose the unpaid query and the unpaid label.
                    selectOrderStatus = 3;
                    viewPrice.setVisibility(View.VISIBLE);
                    tvTotalPrice.setVisibility(View.VISIBLE);
                    tvAllTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    tvAllNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);
                    tvCheckoutTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    tvCheckoutNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);
                    tvNotCheckoutTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6a28));
                    tvNotCheckoutNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_fa6a28_fa6a28_bg);
                    tvRefundedTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    tvRefundedNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);
                    tvExceptionTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    tvExceptionNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);

                    tvPayMode.setClickable(true);

                } else if (tab == refundedTab) {
                    // The refunded tab maps to status 4 and hides the total line.
                    selectOrderStatus = 4;
                    viewPrice.setVisibility(View.INVISIBLE);
                    tvTotalPrice.setVisibility(View.INVISIBLE);
                    tvAllTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    tvAllNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);
                    tvCheckoutTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    tvCheckoutNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);
                    tvNotCheckoutTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    tvNotCheckoutNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);
                    tvRefundedTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6a28));
                    tvRefundedNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_fa6a28_fa6a28_bg);
                    tvExceptionTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    tvExceptionNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);

                    tvPayMode.setClickable(false);
                    tvPaySource.setClickable(false);

                } else if (tab == exceptionTab) {
                    // The exception tab maps to status 5 and hides the total line.
                    selectOrderStatus = 5;
                    viewPrice.setVisibility(View.INVISIBLE);
                    tvTotalPrice.setVisibility(View.INVISIBLE);
                    tvAllTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    tvAllNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);
                    tvCheckoutTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    tvCheckoutNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);
                    tvNotCheckoutTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    tvNotCheckoutNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);
                    tvRefundedTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    tvRefundedNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);
                    tvExceptionTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6a28));
                    tvExceptionNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_fa6a28_fa6a28_bg);

                    tvPayMode.setClickable(false);
                    tvPaySource.setClickable(false);

                }

                // Blanks all three filters, then reloads the list for the new status and requeries
                // the total. The counts are not reloaded because loadOrdersCount takes only the
                // time type.
                etSearch.setText("");
                tvPayMode.setText("");
                tvPaySource.setText("");
                presenter.loadOrdersList(selectTimeType, selectOrderStatus);
                queryTotalIncome();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Dispatches clicks on the pay-mode and source frames, the two date fields and the upload
     * button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_pay_mode:
                showPayMode();
                break;
            case R.id.fl_pay_source:
                showPaySource();
                break;
            // Opens a picker seeded from the current start text. The callback only writes the
            // chosen time back, and no query runs here.
            case R.id.date_start: {
                DateTimeDialog selectDialog = new DateTimeDialog(mContext);
                selectDialog.init(DateUtils.getStrCalendar(dateStart.getText().toString(), "yyyy-MM-dd HH:mm"));
                selectDialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_start_date));
                selectDialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String time) {
                        dateStart.setText(time);
                    }
                });
                break;
            }
            // Same as the start picker, but for the range end.
            case R.id.date_end: {
                DateTimeDialog selectDialog = new DateTimeDialog(mContext);
                selectDialog.init(DateUtils.getStrCalendar(dateEnd.getText().toString(), "yyyy-MM-dd HH:mm"));
                selectDialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_end_date));
                selectDialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String time) {
                        dateEnd.setText(time);
                    }
                });
                break;
            }
            case R.id.btn_query: {
                ToastUtil.showShort("chacha");
                break;
            }
            // Upload is ignored on a device flagged isVice. Fast repeat taps get a toast instead
            // of a second call to getOrderPaySuccessSyncFail for the current time type.
            case R.id.tv_start_upload:
                if (!BaseApp.getInstance().isVice) {
                    if (ButtonUtils.isFastDoubleClick(R.id.tv_start_upload)) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_click_too_often));
                        return;
                    }
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_order_upload));
                    presenter.getOrderPaySuccessSyncFail(selectTimeType);
                }
                break;
        }
    }

    /**
     * Only indexes 0 to 2 are acted on. The time type is stored, every filter is blanked and
     * unfocused, and the total is requeried. No list query is issued directly here, so any reload
     * comes from the watchers on the blanked fields.
     */
    @Override
    public void onItemClick(int selectType) {
        switch (selectType) {
            case 0:
            case 1:
            case 2:
                this.selectTimeType = selectType;
                etSearch.setText("");
                etSearch.clearFocus();
                tvPayMode.setText("");
                tvPaySource.setText("");
                tvPayMode.clearFocus();
                tvPaySource.clearFocus();
                queryTotalIncome();
                break;
        }
    }

    /**
     * Type 1 loads mixed-payment details. Any other type, including the 2 passed from the session
     * helpers, loads full order details.
     */
    @Override
    public void clickDetails(int type, Order order) {
        if (type == 1) {//混合支付详情
            presenter.loadOrderMixPay(order.getOrderNum());
        } else {//查询订单详情
            presenter.loadOrderDetails(order.getOrderNum());
        }
    }

    /**
     * Hands the order to the presenter for an upload of its payment record.
     */
    @Override
    public void clickSyncState(Order order) {
        presenter.upLoadPayOrder(order);
    }

    /**
     * Posts a reminder print event with flag 1 on the "print_after_other" tag, then resets every
     * item's standby value to 0.
     */
    @Override
    public void clickServerDish(Order order) {
        ReminderPrintEvent event = new ReminderPrintEvent(order, 1);
        EventBus.getDefault().post(event, "print_after_other");
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_meal_cooked));


        // Each item is persisted on its own through ItemBiz.updateItem. A null or empty item list
        // skips the loop.
        List<Item> itemList = order.getItems();
        if (itemList != null && itemList.size() > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                Item it = itemList.get(i);
                it.setStandBy(0);
                IManager.ManagerFactory.getService(ItemBiz.class).updateItem(it);
            }
        }
    }

    /**
     * Posts the same reminder event type with flag 0 and shows a toast. No item state changes.
     */
    @Override
    public void clickUrgeDish(Order order) {
        ReminderPrintEvent event = new ReminderPrintEvent(order, 0);
        EventBus.getDefault().post(event, "print_after_other");
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_cui_meal));
    }

    /**
     * Sends the order to the kitchen through OrderActionService. The result callbacks are empty,
     * and isNotNeedOtherThread returns true.
     */
    @Override
    public void clickKitchenPush(Order order) {
        OrderActionService.getInstance().pushKitchen(order, new IOrderActionResultListener() {
            @Override
            public void onOtherThread(Object result) {
            }

            @Override
            public void onMainThread(Object result) {
            }

            @Override
            public boolean isNotNeedOtherThread() {
                return true;
            }
        });

    }

    /**
     * Status 4 prints a refund receipt on "print_new_client". Every other status goes through
     * print, which builds a statement event.
     */
    @Override
    public void clickStatementAccount(Order order) {
        if (order.getPayStatus() != 4) {
            print(order);
        } else {
            //订单已经退款，需要打印退款小票
            RefundReceiptPrintEvent refundReceiptPrintEvent = new RefundReceiptPrintEvent(order);
            EventBus.getDefault().post(refundReceiptPrintEvent, "print_new_client");
        }
    }

    /**
     * Local reverse-checkout entry. It first applies the same guards as getOrderAction, then opens
     * the tips dialog instead of applying to the server.
     */
    @Override
    public void clickAntiSettlement(Order order) {
        order.getPayStatus();
        // Any OrderExtend row stored for this order number blocks the action with a toast.
        if (IManager.ManagerFactory.getService(OrderExtendBiz.class).findOrderExtendByOrderNum(order.getOrderNum()) != null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_one_point_upload_order));
            return;
        }
        // Guarded by ButtonUtils.isFastDoubleClick with a 1000 ms window keyed on
        // R.id.tv_operation.
        if (ButtonUtils.isFastDoubleClick(R.id.tv_operation, 1000L)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_click_too_often));
            return;
        }
        // Statuses 2, 3, 6, 7, 8 and 9, or a non-positive sequence, send the order to
        // checkOrderPayStatus instead. For example, status 3 goes to the check, while status 1
        // with sequence 5 goes to the tips dialog.
        if (order.getPayStatus() == 2
                || order.getPayStatus() == 3
                || order.getPayStatus() == 6
                || order.getPayStatus() == 7
                || order.getPayStatus() == 8
                || order.getPayStatus() == 9 || order.getOrderSeq() <= 0) {//检查单据本地数据状态
            presenter.checkOrderPayStatus(order);
        } else {
            //反结账提示框
            this.mUpOrder = order;
            // mUpOrder is assigned just before this so the dialog chain can read it. The details
            // dialog is closed so the tips dialog shows on top.
            if (orderDetailsDialog != null) {
                orderDetailsDialog.dismiss();
            }
            showReverseCheckoutTipsDialog();
        }
    }

    @Override
    public void clickRefund(Order order) {

        // An upload status of "0" blocks the refund. saveAndUploadOrder writes "0", so an order
        // that has just been reverse-checked out needs uploading first.
        if (TextUtils.equals(order.getUploadStatus(), "0")){
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_upload_order_please));
            return;
        }

        // The helper looks for verified vouchers and answers through noVerify, retire or
        // retireAndBack, each of which opens the refund dialog.
        mCancelVerifyVoucherHelper.checkCancelVerify(order, order.getItems());//检测是否有券核销
    }

    @Override
    public void getOrderInvoiceStatus(Order order) {
        presenter.getOrderInvoiceStatus(order);
    }

    @Override
    public void applyForRefund(Order order) {
        presenter.applyForRefund(order);
    }

    /**
     * Opens the coupons dialog for the order. A null order does nothing.
     */
    @Override
    public void showMeituan(Order order) {
        if (order != null) {
            OrderCouponsDialog orderCouponsDialog = OrderCouponsDialog.getInstance(order);
            orderCouponsDialog.show(getFragmentManager(), "orderCoupons");
        }
    }

    /**
     * Rereads the order from storage by order number, then either finishes the refund on screen or
     * asks the presenter for the refund application detail.
     */
    @Override
    public void queryOrderRefundApplicationDetail(Order order) {
        addSubscription(Observable.just(order.getOrderNum()).map(new Func1<String, Order>() {
            @Override
            public Order call(String order_num) {
                // The lookup uses the stored record, so the status check below sees the current
                // stored status rather than the row's copy.
                Order order = OrderActionService.getInstance().findOrderInfoOnly(order_num);
                return order;
            }
        }), new RxSubscriber<Order>() {

            @Override
            protected void onSuccess(Order order) {
                // Status 4 refreshes the list and the pending-upload count, and closes a visible
                // details dialog with a toast. Any other status goes to
                // presenter.queryOrderRefundApplicationDetail.
                if (order.getPayStatus() == 4) {
                    //已退款，刷新列表
                    presenter.refreshOrdersList();
                    presenter.loadNeedUploadOrderCount();
                    if (null != orderDetailsDialog && orderDetailsDialog.isVisible()) {
                        orderDetailsDialog.dismissDialog();
                        ToastUtil.showShort(getResources().getString(com.ixdenex.base.R.string.order_refund_success));
                    }
                } else {
                    presenter.queryOrderRefundApplicationDetail(order);
                }
            }

            // Errors are ignored here, so a failed lookup leaves the screen unchanged.
            @Override
            protected void onFailure(String message) {

            }
        });

    }

    /**
     * Server-side variant of reverse checkout. It goes through getOrderAction, which applies to
     * the server instead of opening the local dialogs.
     */
    @Override
    public void clickAntiSettlement_GongLian(Order order) {
        getOrderAction(order);
    }

    /**
     * Called once the server accepts the reverse-checkout application. It stores the order and
     * shows the tips dialog, whose confirm saves straight away without cancelling vouchers.
     */
    @Override
    public void applyForAntiSettiementSuccess(Order order) {
        this.mUpOrder = order;
        if (reverseCheckoutTipsDialog == null) {
            reverseCheckoutTipsDialog = ReverseCheckoutTipsDialog.newInstance();
        }
        // The listener is set on every call because the same tips dialog instance is reused by
        // showReverseCheckoutTipsDialog with a different confirm action.
        reverseCheckoutTipsDialog.setIReverseCheckoutTips(new ReverseCheckoutTipsDialog.IReverseCheckoutTips() {
            @Override
            public void onClickConfirm() {
                saveAndUploadOrder();//保存订单
            }
        });
        reverseCheckoutTipsDialog.show(getFragmentManager(), "reverseCheckoutTipsDialog");
    }

    /**
     * Same three guards as clickAntiSettlement (stored extend record, fast click, local status or
     * sequence), ending in presenter.applyForAntiSettlement instead of the local dialogs.
     */
    private void getOrderAction(Order order) {
        OrderExtendBiz service2 = IManager.ManagerFactory.getService(OrderExtendBiz.class);
        if (service2.findOrderExtendByOrderNum(order.getOrderNum()) != null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_one_point_upload_order));
            return;
        }
        if (ButtonUtils.isFastDoubleClick(R.id.tv_operation, 1000L)) {
            ToastUtil.showShort((StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_click_too_often)));
            return;
        }
        if (order.getPayStatus() == 2
                || order.getPayStatus() == 3
                || order.getPayStatus() == 6
                || order.getPayStatus() == 7
                || order.getPayStatus() == 8
                || order.getPayStatus() == 9 || order.getOrderSeq() <= 0) {//检查单据本地数据状态
            presenter.checkOrderPayStatus(order);
        } else {
            //申请反结账
            requestAntiSettlement(order);
        }
    }

    /**
     * 申请反结账
     *
     * @param order
     */
    public void requestAntiSettlement(Order order) {
        // Delegates to the presenter. Success comes back through applyForAntiSettiementSuccess.
        presenter.applyForAntiSettlement(order);
    }

    /**
     * No verified vouchers were found, so the refund dialog opens without the voucher helper.
     */
    @Override
    public void noVerify(Order order) {
        showOrderRefundDialog(order, false);
    }

    /**
     * The only callback that passes true, so the refund dialog gets mCancelVerifyVoucherHelper for
     * returning vouchers.
     */
    @Override
    public void retireAndBack(Order order) {
        showOrderRefundDialog(order, true);
    }

    /**
     * Refund without returning vouchers, so the helper is withheld.
     */
    @Override
    public void retire(Order order) {
        showOrderRefundDialog(order, false);
    }

    @Override
    public void hidenDetailDialog() {
        // Dismisses the details dialog if one was ever created.
        if (orderDetailsDialog != null) {
            orderDetailsDialog.dismiss();
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public void hidenRefundDialog() {
    }

    /**
     * Returns the host activity, which is null when the fragment is detached.
     */
    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public void refreshOrderList() {
        // Triggers the pull-refresh animation, which in turn runs the refresh listener and so
        // presenter.refreshOrdersList.
        refreshView.autoRefresh();
    }

    /**
     * 显示开票窗口
     *
     * @param price       开票金额
     * @param order       订单
     */
    @Override
    public void showMakeInvoiceDialog(Order order, double price) {
        // A null order shows nothing. The dialog reports confirmInvoice back to this fragment,
        // which forwards the parameters to presenter.makeInvoice.
        if (order == null){
            return;
        }
        makeInvoiceDialog = MakeInvoiceDialog.newInstance(order,price);
        makeInvoiceDialog.setMakeInvoiceListener(OrderFragment.this);
        makeInvoiceDialog.show(getFragmentManager(), "makeInvoice");
    }

    @Override
    public void makeInvoiceSuccess() {
        // Closes the invoice dialog if one was shown.
        if (makeInvoiceDialog!=null) makeInvoiceDialog.dismissDialog();
    }

    /**
     * 申请退款成功
     */
    @Override
    public void applyForRefundSuccess() {
        // Updates the details dialog only while it is visible. Otherwise the success has no
        // visible effect here.
        if (orderDetailsDialog != null && orderDetailsDialog.isVisible()) {
            orderDetailsDialog.refreshOnApplyForRefundSuccess();
        }
    }

    /**
     * 查询退款结果成功
     */
    @Override
    public void queryRefundApplicationDetailSuccess(Order update) {

        // The visible details dialog is updated first, then the status picks the follow-up: 11
        // runs the device-side refund, and 4 refreshes and closes the dialog.
        if (null != orderDetailsDialog && orderDetailsDialog.isVisible()) {
            orderDetailsDialog.onRefundResult(update);
        }
        // Status 11 sends the order to refundOrder, which performs the device-side refund.
        if (update.getPayStatus() == 11) { // 后台通过了退款申请 ，终端退款
            refundOrder(update);
        } else if (update.getPayStatus() == 4) {//已退款
            presenter.refreshOrdersList();
            presenter.loadNeedUploadOrderCount();
            if (null != orderDetailsDialog && orderDetailsDialog.isVisible()) {
                orderDetailsDialog.dismissDialog();
                ToastUtil.showShort(getResources().getString(com.ixdenex.base.R.string.order_refund_success));
            }
        }
    }

    /**
     * 后台通过了退款申请 ，终端退款
     */
    private void refundOrder(final Order update){
        // Without a stored refund password, only a failure toast is shown and no refund request is
        // made.
        if (DBAppication.baseApp.getRefundPassword() == null) {
            ToastUtil.showShort(getResources().getString(com.ixdenex.base.R.string.order_refund_faild));
        } else {
            // Uses the stored refund password, a fixed reason string from resources and the
            // constant "OTHER_REASON" as the user id for the background refund.
            String refundPwd = BaseAppication.baseApp.refundPassword;
            String refundCause = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.reduction_reason4);
            String userId = "OTHER_REASON";
            RefundPresenter.getInstance().refundOrderNewBackground(update, refundPwd, refundCause, userId,new IRefundView() {
                @Override
                public void refundSuccess() {

                }

                @Override
                public void refundFailed() {

                }

                // Refreshes the list and the pending-upload count, then closes a visible details
                // dialog with the refund-success toast. The success flag is not read.
                @Override
                public void onLoadRefundResult(boolean success) {
                    presenter.refreshOrdersList();
                    presenter.loadNeedUploadOrderCount();
                    if (null != orderDetailsDialog && orderDetailsDialog.isVisible()) {
                        orderDetailsDialog.dismissDialog();
                        ToastUtil.showShort(getResources().getString(com.ixdenex.base.R.string.order_refund_success));
                    }
                }
            });
        }
    }

    @Override
    public void showTYMakeInvoiceDialog(Order order, double price, String title_1, String title_2) {
        // Same as showMakeInvoiceDialog, but passes two extra titles to the dialog.
        if (order == null){
            return;
        }
        makeInvoiceDialog = MakeInvoiceDialog.newInstance(order,price,title_1,title_2);
        makeInvoiceDialog.setMakeInvoiceListener(OrderFragment.this);
        makeInvoiceDialog.show(getFragmentManager(), "makeInvoice");
    }

    @Override
    public void applyForAntiSettiementSuccess() {
        // Tells a visible details dialog that the reverse-checkout application succeeded.
        if (orderDetailsDialog != null && orderDetailsDialog.isVisible()) {
            orderDetailsDialog.antiSettiementOnApplyForRefundSuccess();
        }
    }

    @Override
    public void queryAntiSettiementApplicationDetailSuccess(Order update) {

        // The success toast is shown every time, and the result reaches the details dialog only
        // while it is visible.
        ToastUtil.showShort(getString(com.ixdenex.base.R.string.text_order_anti_settiement_success));
        if (null != orderDetailsDialog && orderDetailsDialog.isVisible()) {
            orderDetailsDialog.onRefundResult(update);
        }
    }

    /**
     * Rebuilds payModelList as the "all" entry followed by the loaded modes, so dropdown position
     * 0 always means no pay-mode filter.
     */
    @Override
    public void onLoadPayMode(List<PayModeEty> payModes) {
        PayModeEty payModel = new PayModeEty();
        // The -1 prop value is the sentinel showPayMode tests for to clear the filter.
        payModel.setProp_value(-1);
        payModel.setModule_name(StringXmlUtil.getInstance().getString(R.string.text_all));
        // Clearing first means a repeated load replaces the entries instead of appending
        // duplicates.
        payModelList.clear();
        payModelList.add(payModel);
        payModelList.addAll(payModes);
    }

    /**
     * Rebuilds paySourceList with an id -1 "all" entry first. showPaySource tests for that id.
     */
    @Override
    public void onLoadPaySource(List<OrderSource> orderSources) {
        OrderSource paySource = new OrderSource();
        paySource.setId(-1L);
        paySource.setName(StringXmlUtil.getInstance().getString(R.string.text_all));
        paySourceList.clear();
        paySourceList.add(paySource);
        paySourceList.addAll(orderSources);
    }

    @Override
    public void onLoadNoUploadOrder(int orderCount) {
        // The count is formatted into a string resource that holds HTML markup, then rendered with
        // Html.fromHtml.
        String noUploadSourceString = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_num_un_upload_order,String.valueOf(orderCount));
        tvNoUpload.setText(Html.fromHtml(noUploadSourceString));
    }

    @Override
    public void setupOrdersList(List<Order> orders) {
        // Replaces the contents in place because the adapter holds this list. A null page leaves
        // the list empty.
        orderList.clear();
        if (orders != null) {
            orderList.addAll(orders);
        }
        orderAdapter.notifyDataSetChanged();
        // Each fresh page scrolls back to the top and re-enables load-more, which hideLoadMore may
        // have turned off.
        lvOrder.getLayoutManager().scrollToPosition(0);
        refreshView.setNoMoreData(false);
    }

    @Override
    public void addMoreOrdersList(List<Order> orders) {
        // Appends a page to the shared list. Unlike setupOrdersList it expects a non-null page.
        orderList.addAll(orders);
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void setupOrdersCount(long allNum, long checkOutNum, long notCheckOutNum,
                                 long refundedNum, long exceptionNum) {
        // Writes each count into its tab badge. The exception badge is written even when that tab
        // is not attached.
        tvAllNum.setText(String.valueOf(allNum));
        tvCheckoutNum.setText(String.valueOf(checkOutNum));
        tvNotCheckoutNum.setText(String.valueOf(notCheckOutNum));
        tvRefundedNum.setText(String.valueOf(refundedNum));
        tvExceptionNum.setText(String.valueOf(exceptionNum));
    }

    @Override
    public void onLoadPayDetails(Order order) {
        // A null order shows nothing. Otherwise a new mixed-payment dialog is opened for the
        // order.
        if (order == null) return;
        mixedPayDialog = MixedPayDialog.newInstance(order);
        mixedPayDialog.show(getFragmentManager(), "mixedPay");
    }

    @Override
    public void onLoadOrderDetails(Order order) {
        // A null order shows nothing. Otherwise the order is kept in checkOrder, and a new details
        // dialog is opened with this fragment as its listener.
        if (order == null) return;
        checkOrder = order;
        orderDetailsDialog = OrderDetailsDialog.newInstance(order);
        orderDetailsDialog.setIDetailsListener(this);
        orderDetailsDialog.show(getFragmentManager(), "orderDetails");
    }

    @Override
    public void hideRefresh() {
        // Ends the refresh animation with no delay.
        refreshView.finishRefresh(0);
    }

    @Override
    public void hideLoadMore(boolean isPullEnd) {
        // When the presenter reports the last page, load-more is disabled until setupOrdersList
        // re-enables it.
        refreshView.finishLoadMore(0);
        if (isPullEnd) refreshView.setNoMoreData(true);
    }

    @Override
    public void onLoadTotalPrice(String price) {
        String pricePreStr = "";
        // The label depends on the tab: status 3 uses the unpaid-total text, and every other tab
        // uses the received-total text.
        pricePreStr = selectOrderStatus == 3 ? StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_total_un_recharge)
                : StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_total_recharged);
        try {
            // A numeric string is reformatted by DoubleUtil.priceCovert. A string that fails to
            // parse is shown as it came, because the exception is swallowed.
            price = DoubleUtil.priceCovert(Double.parseDouble(price));
        } catch (Exception e) {
        }

        String name = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_fragment_with_name_str, pricePreStr, price);
        // The formatted resource contains markup, so it is rendered through Html.fromHtml.
        tvTotalPrice.setText(Html.fromHtml(name));
    }

    @Override
    public void onLoadReverseCheckoutResult() {
        // Hides the keyboard and the reverse-checkout dialog once the presenter has saved the
        // order.
        InputMethodUtil.hideSoftInput(getActivity());
        if (reverseCheckoutDialog != null) reverseCheckoutDialog.dismissDialog();
        if (mUpOrder != null) {
            // The listener receives the stored version of the order, looked up by number, rather
            // than the in-memory mUpOrder.
            Order order = IManager.ManagerFactory.getService(OrderBiz.class)
                    .findOrderByOrderNum(mUpOrder.getOrderNum());
            if (mListener!=null){
                mListener.reverseCheckout(order);
            }
        }
        // The list is refreshed whether or not mUpOrder was set.
        presenter.refreshOrdersList();
    }

    @Override
    public void showLoading(String message) {
        // Keeps one loading dialog: it is created on first use and later calls only change its
        // text and show it again.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(getActivity(), message);
        } else
            LoadingDialogUtil.setTextAndShowDialog(loadingDialog, message);
    }

    @Override
    public void hideLoading() {
        // Dismisses only when the dialog exists and is showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows the pay-mode choices under flPayMode, replacing any open dropdown.
     */
    private void showPayMode() {
        if (dropDown != null) {
            dropDown.destroy();
        }
        dropDown = new CommonDropDown(getContext(), new NotifyT<Integer>() {
            @Override
            public void notify(Integer position) {
                PayModeEty payModel = payModelList.get(position);
                // Position 0, the -1 entry, clears the code and the text, so the watcher sees
                // empty text and reloads the plain list. For example, position 2 sets the code of
                // payModelList.get(2) and shows its name.
                if (payModel.getProp_value().intValue() == -1) {
                    selectPayCode = "";
                    tvPayMode.setText("");
                } else {
                    // selectPayCode is assigned before setText because setText fires the watcher,
                    // which reads selectPayCode at once.
                    selectPayCode = payModel.getPay_code();//此处切换成对应payCode
                    tvPayMode.setText(payModel.getModule_name());
                }

                // The income total is requeried after every pick, including "all".
                queryTotalIncome();
            }
        });

        // Names are collected in list order, so the position the dropdown returns indexes
        // payModelList directly.
        ArrayList<String> names = new ArrayList<>();
        for (PayModeEty tmp : payModelList) {
            names.add(tmp.getModule_name());
        }

        dropDown.showBelow(flPayMode, names);
    }

    /**
     * Mirror of showPayMode for order sources, writing selectPaySource before setting the watched
     * text.
     */
    private void showPaySource() {
        if (dropDown != null) {
            dropDown.destroy();
        }
        dropDown = new CommonDropDown(getContext(), new NotifyT<Integer>() {
            @Override
            public void notify(Integer position) {
                OrderSource paySource = paySourceList.get(position);
                // The Long id is compared through intValue against the -1 sentinel. For example,
                // picking a source with id 7 sets selectPaySource to 7 and shows its name.
                if (paySource.getId().intValue() == -1) {
                    selectPaySource = -1;
                    tvPaySource.setText("");
                } else {
                    // Set before the text change because the source watcher reads selectPaySource.
                    selectPaySource = paySource.getId().intValue();
                    tvPaySource.setText(paySource.getName());
                }
                queryTotalIncome();
            }
        });

        ArrayList<String> names = new ArrayList<>();
        for (OrderSource tmp : paySourceList) {
            names.add(tmp.getName());
        }

        dropDown.showBelow(flPaySource, names);
    }

    /**
     * A new refund dialog is built for each request. The voucher helper is attached only when
     * returnVoucher is true.
     */
    private void showOrderRefundDialog(Order order, boolean returnVoucher) {
        orderRefundDialog = OrderRefundDialog.newInstance(order);
        if (returnVoucher) {
            orderRefundDialog.setCancelVerifyVoucherHelper(mCancelVerifyVoucherHelper);
        } else {
            orderRefundDialog.setCancelVerifyVoucherHelper(null);
        }
        // Called from the refund dialog. It closes the details dialog and refreshes the list and
        // the pending-upload count.
        orderRefundDialog.setIOrderRefund(new OrderRefundDialog.IOrderRefund() {
            @Override
            public void onClickAdmin() {
                if (null != orderDetailsDialog) {
                    orderDetailsDialog.dismissDialog();
                }
                presenter.refreshOrdersList();
                presenter.loadNeedUploadOrderCount();
            }
        });
        orderRefundDialog.show(getFragmentManager(), "orderRefundDialog");
    }

    private void showReverseCheckoutTipsDialog() {
        // The tips dialog is created once and then reused. Its confirm is reset on every call so
        // it opens the confirm dialog rather than the direct save set by
        // applyForAntiSettiementSuccess.
        if (reverseCheckoutTipsDialog == null) {
            reverseCheckoutTipsDialog = ReverseCheckoutTipsDialog.newInstance();
        }
        reverseCheckoutTipsDialog.setIReverseCheckoutTips(new ReverseCheckoutTipsDialog.IReverseCheckoutTips() {
            @Override
            public void onClickConfirm() {
                showReverseCheckoutDialog();
            }
        });
        reverseCheckoutTipsDialog.show(getFragmentManager(), "reverseCheckoutTipsDialog");
    }

    private void showReverseCheckoutDialog() {
        // A new confirm dialog each time. Its confirm starts cancelVoucher, the next step for
        // mUpOrder.
        reverseCheckoutDialog = ReverseCheckoutDialog.newInstance();
        reverseCheckoutDialog.setIReverseCheckout(new ReverseCheckoutDialog.IReverseCheckout() {
            @Override
            public void onClickConfirm() {
                cancelVoucher();
            }
        });
        reverseCheckoutDialog.show(getFragmentManager(), "reverseCheckoutDialog");
    }

    /**
     * Cancels the verified vouchers of mUpOrder on the server, re-prices the order without them,
     * and then saves it as reverse-checked-out. The loading dialog stays up until the subscription
     * completes.
     */
    public void cancelVoucher() {
        showLoading(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.reserving));
        // Registered with the SubscriptionManager singleton rather than this fragment's
        // addSubscription.
        SubscriptionManager.getInstance().addSubscription(Observable.just(true)
                        .map(new Func1<Boolean, List<MemberVoucherEty>>() {
                            @Override
                            public List<MemberVoucherEty> call(Boolean aBoolean) {
                                // Vouchers come from local storage by order number, so mUpOrder
                                // must already be set.
                                List<MemberVoucherEty> list = IManager.ManagerFactory.getService(MemberVoucherBiz.class)
                                        .queryVoucherByOrderNum(mUpOrder.getOrderNum());
                                return list;
                            }
                        })
                        .flatMap(new Func1<List<MemberVoucherEty>, Observable<HttpResult<String>>>() {
                            @Override
                            public Observable<HttpResult<String>> call(List<MemberVoucherEty> list) {
                                // An empty voucher list throws ApiException, so the chain ends
                                // with an error instead of sending an empty request.
                                if (DataUtil.isEmpty(list)) {
                                    throw new ApiException("");
                                }

                                List<CancelVerifyBean> tmpList = new ArrayList<>();
                                // Shopper and shop ids are read once and copied into every request
                                // entry.
                                String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
                                String shopId = BaseApp.getInstance().getShopperDetail().getShop_id();

                                // Builds one cancel entry per voucher with the fixed invoke-source
                                // string, the voucher uuid, the order number and the member id as
                                // a string.
                                for (MemberVoucherEty ety : list) {
                                    CancelVerifyBean reqObj = new CancelVerifyBean();
                                    reqObj.setShopper_id(shopperId);
                                    reqObj.setStore_id(shopId);
                                    reqObj.setInvoke_souce("9999");
                                    reqObj.setVoucher_verified_record_uuid(ety.getVoucher_uuid());
                                    reqObj.setOrder_num(mUpOrder.getOrderNum());
                                    reqObj.setUser_id(String.valueOf(ety.getMember_id()));
                                    tmpList.add(reqObj);
                                }

                                // The list is serialised by fastjson into a JSON array and sent as
                                // a UTF-8 JSON body.
                                String json = JSONObject.toJSONString(tmpList);

                                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

                                return ServiceFactory.findApiService(GnwayApiService.class).cancelVerifyVoucherList(body);
                            }
                        })
                , new RxSubscriber<HttpResult<String>>() {
                    @Override
                    protected void onSuccess(HttpResult<String> httpResult) {
                        // Only this exact result code continues. It deletes the stored vouchers,
                        // clears the promotion rules of type 1025, and re-prices the order.
                        if ("10000".equals(httpResult.getCode())) {
                            IManager.ManagerFactory.getService(MemberVoucherBiz.class)
                                    .deleteVoucherByOrderNum(mUpOrder.getOrderNum());
                            IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).
                                    clearRuleByType(mUpOrder.getOrderNum(), String.valueOf(1025));
                            List<Item> dataList = mUpOrder.getItems();
                            double hao = 0.0;
                            // Items tied to a voucher get discount 10, promotion price 0, an empty
                            // description and temp price -1 before their price is recomputed.
                            for (Item ety : dataList) {
                                if (!TextUtils.isEmpty(ety.getVoucherDetailId())) {
                                    ety.setDiscount(10d);
                                    ety.setItemPromotionPrice(0.0);
                                    ety.setMemberPromotionDesc("");
                                    ety.setTemp_price(-1.0);
                                }
                                // Sums item buy prices with rounding addition. If calcItemBuyPrice
                                // gives 12.5 and then 7.25, hao goes 0, 12.5, 19.75, and is then
                                // passed through DoubleUtil.maybe.
                                double tmp = ItemPriceHelper.calcItemBuyPrice(ety);
                                hao = DoubleUtil.roundAdd(hao, tmp);
                            }
                            hao = DoubleUtil.maybe(hao);
                            // Places the order again with the ADD_MEMBER action, the reset items
                            // and the recomputed total. isOut 1 becomes true, and the worker
                            // number and machine id come from the stored config.
                            PlaceOrderRequestModel model = new PlaceOrderRequestModel(
                                    OrderAction.ADD_MEMBER.getValue(),
                                    mUpOrder,
                                    dataList,
                                    mUpOrder.getTableUid(),
                                    mUpOrder.getTableNum(),
                                    mUpOrder.getPeopleNumber(),
                                    mUpOrder.getOuterSupportId(),
                                    mUpOrder.getPayModel(),
                                    hao,
                                    mUpOrder.getIsOut() == 1,
                                    mUpOrder.getNote(),
                                    false,
                                    null,
                                    true,
                                    DBAppication.baseApp.getConfigXml().getWorkerNum(),
                                    DBAppication.baseApp.getConfigXml().getMachineId()
                            );
                            OrderActionService.getInstance().placeOrderAsync(model, new IOrderActionResultListener<IOrderActionResultListener.OrderActionResult>() {
                                @Override
                                public void onOtherThread(IOrderActionResultListener.OrderActionResult result) {

                                }

                                @Override
                                public void onMainThread(IOrderActionResultListener.OrderActionResult result) {
                                    // A successful result that carries an order replaces mUpOrder,
                                    // so the saved order reflects the new pricing.
                                    if (result != null && result.isSuccess()) {
                                        Order tmpOrder = result.getOrder();
                                        if (tmpOrder != null) {
                                            mUpOrder = tmpOrder;
                                        }
                                    }
                                    // The save runs whether or not the re-placement succeeded.
                                    saveAndUploadOrder();
                                }

                                @Override
                                public boolean isNotNeedOtherThread() {
                                    return true;
                                }
                            });
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // A failed cancellation, including the empty-list error, still saves the
                        // order as reverse-checked-out.
                        saveAndUploadOrder();
                    }

                    @Override
                    public void onCompleted() {
                        // The loading dialog is hidden on completion, whichever branch ran.
                        hideLoading();
                    }
                });
    }

    /**
     * 保存和上传订单
     */
    private void saveAndUploadOrder(){
        // Marks mUpOrder as status 2, counts one more reverse checkout, flags it, sets upload
        // status "0" and hands it to presenter.updateOrder, which later calls
        // onLoadReverseCheckoutResult.
        mUpOrder.setPayStatus(2);// 更新订单状态
        // The counter increases on each pass; for example, 0 becomes 1 on the first reverse
        // checkout and 1 becomes 2 on the next.
        int reverseCheckout = mUpOrder.getReverseCheckout() + 1;
        mUpOrder.setReverseCheckout(reverseCheckout);
        mUpOrder.setIsReverseCheckout(1);
        mUpOrder.setUploadStatus("0");
        presenter.updateOrder(mUpOrder);
    }

    /**
     * 查询总收入.
     */
    private void queryTotalIncome() {
        // Every tab except the unpaid tab queries with status 1, so "all", refunded and exception
        // tabs also send 1.
        int orderStatus = selectOrderStatus == 3 ? 3 : 1;
        if (selectPayCode == null) selectPayCode = "";
        // The field starts at 0 before any source is picked, and is normalised to the -1 "all"
        // sentinel here.
        if (selectPaySource == 0) selectPaySource = -1;

        String startTime = "";
        String endTime = "";
        // Type 0 spans today from start to end of day, and type 1 spans the whole of yesterday via
        // addDay(-1).
        if (selectTimeType == 0) {
            startTime = String.valueOf(DateUtils.getStartDate(new Date()).getTime());
            endTime = String.valueOf(DateUtils.getEndDate(new Date()).getTime());
        } else if (selectTimeType == 1) {
            startTime = String.valueOf(DateUtils.getStartDate(DateUtils.addDay(new Date(), -1)).getTime());
            endTime = String.valueOf(DateUtils.getEndDate(DateUtils.addDay(new Date(), -1)).getTime());
        } else {
            // Any other type, in practice 2, runs from DateUtils.get7DayBefore up to the current
            // millisecond.
            startTime = String.valueOf(DateUtils.get7DayBefore(new Date()).getTime());
            endTime = String.valueOf(System.currentTimeMillis());
        }

        // Both bounds are sent as epoch milliseconds in string form.
        presenter.queryTotalIncome(orderStatus, selectPayCode, selectPaySource, startTime, endTime);
    }

    private void print(Order order) {
        // Builds and posts a statement print event. Any exception, including from a null
        // pay-detail list, is caught and logged, so printing never breaks the screen.
        try {
        if (order == null) {
            return;
        }
            List<Item> items = order.getItems();
            // An order with no items prints nothing.
            if (items == null
                    || items.size() <= 0) {
                return;
            }
            // Items are ordered with CollectionsUtil.sortAsc before the print event is built.
            CollectionsUtil.sortAsc(items);
            OrderOuter orderOuter = null;
            // Outer support id 101 prints with no outer-order record and skips the pay-detail
            // lookup.
            if (101L == order.getOuterSupportId()) {
                orderOuter = null;
                StatementOrderPrintEvent statementOrderPrintEvent = new StatementOrderPrintEvent(order, orderOuter);
                EventBus.getDefault().post(statementOrderPrintEvent, "print_new_client");
            } else {
                // Only ids 21, 31 and 81 fetch an outer-order record. Other ids print with a null
                // one.
                if (order.getOuterSupportId() == 21L
                        || order.getOuterSupportId() == 31L
                        || 81L == order.getOuterSupportId()) {
                    orderOuter = OrderActionService.getInstance().findOrderOuter(order.getOrderNum());
                }
                // When the order carries no pay details, they are loaded from storage by order
                // number. An empty result leaves the order as it was.
                if (order.getPayDetails().size() == 0) {
                    List<OrderPayDetailEty> payDetails = IManager.ManagerFactory.getService(OrderPayDetailBiz.class)
                            .queryPayDetailForDetail(order.getOrderNum());
                    if (!DataUtil.isEmpty(payDetails)) {
                        order.setPayDetails(payDetails);
                    }
                }
                StatementOrderPrintEvent statementOrderPrintEvent = new StatementOrderPrintEvent(order, orderOuter);
                EventBus.getDefault().post(statementOrderPrintEvent, "print_new_client");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 当收到消息的时候
     **/
    @Subscriber(tag = "event_refund_order")
    public void refreshOrderListOnReceiveMsg(Order update) {
        // Handles the "event_refund_order" event. The list is always refreshed. A visible details
        // dialog is closed with a toast when the update has status 4, and otherwise receives the
        // update.
        presenter.refreshOrdersList();
        if (null != orderDetailsDialog && orderDetailsDialog.isVisible()) {
            if (update.getPayStatus() == 4) {
                orderDetailsDialog.dismissDialog();
                ToastUtil.showShort(getResources().getString(update.getPayStatus()==12?com.ixdenex.base.R.string.order_anti_settiement_success
                        :com.ixdenex.base.R.string.order_refund_success));
            } else {
                orderDetailsDialog.onRefundResult(update);
            }
        }
    }


    @Subscriber(tag = "upload_success")
    public void refreshData(Event event) {
        // Handles the "upload_success" event. Only a device not flagged isVice updates the
        // pending-upload count, and only once the presenter exists.
        if (!BaseApp.getInstance().isVice && presenter != null) {
            //更新未上传订单个数
            presenter.loadNeedUploadOrderCount();
        }
    }

    @Subscriber(tag = "event_refresh_order_list")
    public void refreshOrderList(String message){
        // Handles the "event_refresh_order_list" event. The message is ignored, and a refresh runs
        // only once the presenter exists.
        if (presenter!=null){
            presenter.refreshOrdersList();
        }
    }

    /**
     * 显示订单详情。包括：口碑和退款
     */
    public void showOrderDetail() {
        // Shows any order parked in the session under either key. Each helper returns at once when
        // its key is empty.
        showKoubeiOrderDetail();
        showRefundOrderDetail();
    }

    /**
     * 显示口碑订单
     */
    public void showKoubeiOrderDetail() {
        // The order is taken from the shared Session under "koubei_order_detail".
        Session session = Session.getSession();
        Order order = (Order) session.get("koubei_order_detail");
        if (order == null) {
            return;
        }

        // The key is removed before showing, so each parked order opens only once. Type 2 routes
        // to the full details load.
        session.remove("koubei_order_detail");
        clickDetails(2, order);
    }

    /**
     * 显示退款订单
     */
    public void showRefundOrderDetail() {
        Session session = Session.getSession();
        // Same pattern as above for the "refund_order" session key.
        Order order = (Order) session.get("refund_order");
        if (order == null) {
            return;
        }

        session.remove("refund_order");
        clickDetails(2, order);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs the permission check against the fragment as soon as it attaches.
        JurisdictionService.getInstance().checkPermission(this);
    }

    /**
     * 确认开票
     * @param params
     */
    @Override
    public void confirmInvoice(Map<String,Object> params) {
        // Forwards the invoice form parameters to the presenter, which answers through
        // makeInvoiceSuccess.
        presenter.makeInvoice(params);
    }

    /**
     * The host sets this listener to learn about completed reverse checkouts. It may stay null.
     */
    public void setListener(OrderFragmentListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Callback to the host. It receives the stored order after a reverse checkout has been saved.
     */
    public interface OrderFragmentListener{
        void reverseCheckout(Order order);
    }
}
