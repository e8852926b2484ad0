/*
 * Screen that lists one day's delivery orders and lets the user filter, select, print and complete
 * them. updateView creates the presenter and adapter over the shared orderList, sets the range to
 * today, asks for the two filter option lists and runs the first query. The date radios, the date
 * dialog, the search button and completing a delivery query again with the current startTime,
 * endTime, deliveryState and goodsSortOrPrintState. The presenter's onLoad callbacks refill the
 * option lists or orderList and refresh the adapter. Selection is kept in each OrderOuter's
 * isSelect flag, which print and completeDelivery read to build their batches.
 */
package com.ixdenex.waimai.inner.box.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.PrintUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseFragment;
import com.ixdenex.base.widget.CommonDropDown;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;
import com.ixdenex.waimai.inner.box.adapter.DeliveryOrderAdapter;
import com.ixdenex.waimai.inner.box.model.BoxTakeoutModel;
import com.ixdenex.waimai.inner.box.presenter.DeliveryOrderPresenter;
import com.ixdenex.waimai.inner.box.view.IDeliveryOrderView;
import com.ixdenex.waimai.inner.box.widget.ReserveOrderDialog;

import calsavel.bean.OrderOuter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功能描述:外用快送
 */
public class DeliveryOrderFragment extends BaseFragment implements IDeliveryOrderView {
    @BindView(R.id.et_date)
    TextView etDate;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.fl_distribution_state)
    FrameLayout flDistributionState;
    @BindView(R.id.et_distribution_state)
    TextView tvDistributionState;
    @BindView(R.id.fl_sort_or_print)
    FrameLayout flSortOrPrint;
    @BindView(R.id.tv_sort_or_print)
    TextView tvSortOrPrint;
    @BindView(R.id.et_goods_sort)
    TextView etGoodsSort;
    @BindView(R.id.rg_date)
    RadioGroup rgDate;

    /**
     * Query window in epoch milliseconds, from the start to the end of one day as given by
     * DateUtils.getStartDate and getEndDate.
     */
    private long startTime;
    private long endTime;
    /**
     * Filter values sent with each query; -1 is both the starting value and the entry placed at
     * index 0 of each option list.
     */
    private int deliveryState;
    private int goodsSortOrPrintState;

    /**
     * Only one drop-down is kept; opening either picker destroys the one shown before.
     */
    private CommonDropDown dropDown;

    /**
     * Options behind the two drop-downs; a row picked at index i maps to the value at index i
     * here.
     */
    private List<Integer> deliveryStateList = new ArrayList<>();
    private List<Integer> printStateList = new ArrayList<>();
    /**
     * This same list instance is given to the adapter, so it is changed in place with clear and
     * addAll and never reassigned.
     */
    private List<OrderOuter> orderList = new ArrayList<>();

    private DeliveryOrderAdapter deliveryOrderAdapter;
    private DeliveryOrderPresenter deliveryOrderPresenter;
    /**
     * Told after a completion succeeds, before the list is queried again.
     */
    private ReserveOrderDialog.IDeliveryListener deliveryListener;

    public static DeliveryOrderFragment newInstance() {
        return new DeliveryOrderFragment();
    }

    public void setIDeliveryListener(ReserveOrderDialog.IDeliveryListener deliveryListener) {
        this.deliveryListener = deliveryListener;
    }

    @Override
    protected void updateView() {
        // The presenter and adapter must exist before the queries below run, because the results
        // arrive through callbacks that use the adapter.
        deliveryOrderPresenter = new DeliveryOrderPresenter(this);
        deliveryOrderAdapter = new DeliveryOrderAdapter(mContext, orderList, position -> checkOrderOuter(position));
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrder.setAdapter(deliveryOrderAdapter);

        etDate.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
        startTime = DateUtils.getStartDate(new Date()).getTime();
        endTime = DateUtils.getEndDate(new Date()).getTime();
        deliveryState = -1;
        goodsSortOrPrintState = -1;


        // These calls only ask the presenter; the lists arrive later in onLoadDeliveryStateList
        // and onLoadPrintStateList.
        deliveryOrderPresenter.queryDeliveryStateList();
        deliveryOrderPresenter.queryPrintStateList();
        queryDeliveryOrder();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_delivery_order;
    }

    @OnCheckedChanged({R.id.cb_all, R.id.rg_today, R.id.rb_yesterday, R.id.rb_before_yesterday})
    public void onViewCheckedChange(CompoundButton compoundButton, boolean isChecked) {
        // cb_all selects or clears every order; the other ids are date radios, and only the newly
        // checked radio queries, so switching radios runs one query, not two.
        if (compoundButton.getId() == R.id.cb_all) {
            allCheckOrderOuter(isChecked);
        } else {
            if (isChecked) {
                switch (compoundButton.getId()) {
                    case R.id.rb_yesterday:
                        // Offset 1 is used for "yesterday". Any other id falls to the default
                        // branch with offset 2; which day each offset gives depends on
                        // findDatesBySpace.
                        startTime = DateUtils.getStartDate(DateUtils.findDatesBySpace(new Date(), 1)).getTime();
                        endTime = DateUtils.getEndDate(DateUtils.findDatesBySpace(new Date(), 1)).getTime();
                        break;
                    case R.id.rg_today:
                        startTime = DateUtils.getStartDate(new Date()).getTime();
                        endTime = DateUtils.getEndDate(new Date()).getTime();
                        break;
                    default:
                        startTime = DateUtils.getStartDate(DateUtils.findDatesBySpace(new Date(), 2)).getTime();
                        endTime = DateUtils.getEndDate(DateUtils.findDatesBySpace(new Date(), 2)).getTime();
                        break;
                }
                queryDeliveryOrder();
            }
        }
    }

    @OnClick({R.id.et_date, R.id.fl_distribution_state, R.id.fl_sort_or_print, R.id.btn_search, R.id.btn_print, R.id.btn_complete})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.et_date:
                showDateDialog();
                break;
            case R.id.fl_distribution_state:
                showDeliveryStatePop();
                break;
            case R.id.fl_sort_or_print:
                showPrintStatePop();
                break;
            // Search is the only click that applies new drop-down choices, because picking an
            // entry only stores the value.
            case R.id.btn_search:
                queryDeliveryOrder();
                break;
            case R.id.btn_print:
                print();
                break;
            case R.id.btn_complete:
                completeDelivery();
                break;
        }
    }

    @Override
    public void onLoadDeliveryStateList(List<Integer> deliveryState) {
        // -1 is inserted into the presenter's list itself before it is copied; for example [1, 2,
        // 5] becomes deliveryStateList [-1, 1, 2, 5].
        deliveryState.add(0, -1);
        deliveryStateList.clear();
        deliveryStateList.addAll(deliveryState);
    }

    @Override
    public void onLoadPrintStateList(List<Integer> printState) {
        printState.add(0, -1);
        printStateList.clear();
        printStateList.addAll(printState);
    }

    @Override
    public void onLoadDeliveryOrder(List<OrderOuter> orderOuterList) {
        // Filled in place because the adapter holds this same list.
        orderList.clear();
        orderList.addAll(orderOuterList);
        deliveryOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadCompleteDelivery() {
        // The listener is told first, then the list is reloaded so the completed orders show their
        // new state.
        if (deliveryListener != null) {
            deliveryListener.onCompleteDelivery();
        }
        queryDeliveryOrder();
    }

    //全选
    private void allCheckOrderOuter(boolean isChecked) {
        // Sets isSelect to 1 or 0 on every loaded order, whatever it was before.
        for (OrderOuter orderOuter : orderList) {
            orderOuter.setIsSelect(isChecked ? 1 : 0);
        }
        deliveryOrderAdapter.notifyDataSetChanged();
    }

    //单选
    private void checkOrderOuter(int position) {
        // Toggles the clicked order: 0 becomes 1, and any other value becomes 0.
        OrderOuter orderOuter = orderList.get(position);
        if (orderOuter.getIsSelect() == 0) {
            orderOuter.setIsSelect(1);
        } else {
            orderOuter.setIsSelect(0);
        }
        deliveryOrderAdapter.notifyDataSetChanged();
    }

    /**
     * 显示时间筛选弹窗
     */
    private void showDateDialog() {
        DateTimeDialog dialog = new DateTimeDialog(getContext());
        // The dialog starts from the date shown in etDate, so it opens on the day currently being
        // listed.
        String dateText = etDate.getText().toString();
        dialog.setDateFormart("yyyy-MM-dd");
        dialog.init(DateUtils.getStrCalendar(dateText, "yyyy-MM-dd"));
        dialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_start_date));
        dialog.setOnDateTimeChanged(dateTime -> {
            // The update is skipped if etDate is null when the date is chosen.
            if (etDate != null) {
                startTime = DateUtils.getStartDate(DateUtils.strToDate(dateTime, "yyyy-MM-dd")).getTime();
                endTime = DateUtils.getEndDate(DateUtils.strToDate(dateTime, "yyyy-MM-dd")).getTime();
                etDate.setText(dateTime);
                queryDeliveryOrder();
            }
        });
    }

    /**
     * 显示配送状态弹窗
     */
    private void showDeliveryStatePop() {
        // The previous drop-down is destroyed before being replaced, so only one stays alive.
        if (dropDown != null) dropDown.destroy();
        dropDown = new CommonDropDown(getContext(), (position) -> {
            // The picked index is mapped through deliveryStateList, and its label uses
            // getStatusInfo, the same labels shown in the list below; no query runs here.
            deliveryState = deliveryStateList.get(position);
            String status = BoxTakeoutModel.getStatusInfo(deliveryState);
            tvDistributionState.setText(status);
        });
        List<String> status = new ArrayList<>();
        for (int state : deliveryStateList) {
            status.add(BoxTakeoutModel.getStatusInfo(state));
        }
        dropDown.showBelow(flDistributionState, status);
    }

    private void showPrintStatePop() {
        if (dropDown != null) dropDown.destroy();
        dropDown = new CommonDropDown(getContext(), (position) -> {
            // The chosen print state's name goes into etGoodsSort; like the other picker, it
            // applies only on the next query.
            goodsSortOrPrintState = printStateList.get(position);
            String printStateName = PrintUtil.getPrintStateName(goodsSortOrPrintState);
            etGoodsSort.setText(printStateName);
        });
        List<String> status = new ArrayList<>();
        for (int state : printStateList) {
            status.add(PrintUtil.getPrintStateName(state));
        }
        dropDown.showBelow(flSortOrPrint, status);
    }

    private void queryDeliveryOrder() {
        // Sends all four current filters each time, so a date change also keeps the drop-down
        // choices already applied.
        deliveryOrderPresenter.queryDeliveryOrder(startTime, endTime, deliveryState, goodsSortOrPrintState);
    }


    /**
     * Only orders with isSelect 1 are printed; if none are selected, a print_title toast is shown
     * and the presenter is not called.
     */
    private void print() {
        List<OrderOuter> outers = new ArrayList<>();
        for (OrderOuter orderOuter : orderList) {
            if (orderOuter.getIsSelect() == 1) {
                outers.add(orderOuter);
            }
        }
        if (DataUtil.isEmpty(outers)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.print_title));
            return;
        }
        deliveryOrderPresenter.print(outers);
    }

    private void completeDelivery() {
        List<OrderOuter> outers = new ArrayList<>();
        for (OrderOuter orderOuter : orderList) {
            // Selected orders whose send status is 5 are left out; for example, selected orders
            // with statuses 3 and 5 send only the first, and if every selected order has status 5
            // the toast is shown instead.
            if (orderOuter.getIsSelect() == 1 && orderOuter.getSendStatus() != 5) {
                outers.add(orderOuter);
            }
        }
        if (DataUtil.isEmpty(outers)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_please_select_delivery_order));
            return;
        }
        deliveryOrderPresenter.completeDelivery(outers);
    }

}
