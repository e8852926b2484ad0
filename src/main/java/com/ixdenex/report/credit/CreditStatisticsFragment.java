/*
 * Shows on-account (credit) sales for a chosen time range, either as a plain list or as a grouped
 * table with merged cells. A query is checked against the time-range rules and then handed to the
 * presenter, which calls refreshData; that stores the unfiltered result and passes it to
 * refreshView. refreshView filters by the selected company name into mData, updates the totals,
 * and picks the table or the list according to isChecked. Picking a company in the drop-down sets
 * the text box, and its TextWatcher filters the stored data again without a new query. Printing
 * and detail dialogs use the filtered mData.
 */
package com.ixdenex.report.credit;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbetor.tableview.TableView;
import com.welbetor.tableview.common.TableCellData;
import com.welbetor.tableview.common.TableHeaderColumnModel;
import com.welbetor.tableview.toolkits.SimpleTableDataAdapter;
import com.welbetor.tableview.toolkits.SimpleTableHeaderAdapter;
import com.ixdenex.base.bean.statistics.CreditBean;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.ScreenUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.SelectButton;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.print.inner.format.old.event.CreditStatisticsPrintEvent;
import com.ixdenex.report.BaseReportCheckFragment;
import com.ixdenex.report.credit.view.CreditBeanNew;
import com.ixdenex.report.credit.view.CreditDetailDialog;
import com.ixdenex.report.credit.view.CreditNamePopuAdapter;
import com.ixdenex.report.credit.view.CreditStatisticsAdapter;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;

import calsavel.bean.CreditAccount;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Acts as the presenter's view: the presenter reads the time range through
 * getQueryStart/getQueryEnd and pushes results back through refreshData, refreshCreditName and
 * creditUnitRemember.
 */
public class CreditStatisticsFragment extends BaseReportCheckFragment<CreditContract.IView, CreditPresenter> implements CreditContract.IView, SelectButton.OnItemButtonOnClickListener {
    @BindView(com.ixdenex.tablet.R.id.select_button)
    SelectButton selectButton;
    @BindView(com.ixdenex.tablet.R.id.date_start)
    TextView dateStart;
    @BindView(com.ixdenex.tablet.R.id.date_end)
    TextView dateEnd;
    @BindView(com.ixdenex.tablet.R.id.btn_query)
    Button btnQuery;
    @BindView(com.ixdenex.tablet.R.id.table_view)
    TableView tableView;
    @BindView(com.ixdenex.tablet.R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(com.ixdenex.tablet.R.id.tv_total_pay)
    TextView tvTotalPay;
    @BindView(com.ixdenex.tablet.R.id.tv_search_credit)
    TextView tvSearchCredit;
    @BindView(com.ixdenex.tablet.R.id.rl_search_credit)
    RelativeLayout rlSearchCredit;
    @BindView(com.ixdenex.tablet.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(com.ixdenex.tablet.R.id.layout_content)
    RelativeLayout layoutContent;
    @BindView(com.ixdenex.tablet.R.id.view_nodata)
    RelativeLayout viewNodata;
    @BindView(com.ixdenex.tablet.R.id.ll_title)
    LinearLayout ll_title;

    private TableHeaderColumnModel columnModel;
    private SimpleTableHeaderAdapter headerAdapter;
    private SimpleTableDataAdapter dataAdapter;
    /**
     * Maps each column index to a header text and an integer, kept in insertion order. It starts
     * empty, so the table adapters are built in initView with zero columns; packageData fills it
     * before the first table refresh.
     */
    private Map<Integer, Pair<String, Integer>> columns = new LinkedHashMap<>();
    /**
     * The same list instance is given to dataAdapter and is cleared and refilled in place by
     * packageData, so the adapter and this fragment always share it.
     */
    List<TableCellData> cellDatas = new ArrayList<>();
    /**
     * Holds the table rows flattened in display order, so a table row position indexes straight
     * into it.
     */
    private List<CreditBean> goodInfoList;//用于详情获取
    private PopupWindow creditNamePw;
    private CreditNamePopuAdapter popuAdp;//挂账单位下拉列表适配器
    List<CreditAccount> creditNameList = new ArrayList<>();
    private CreditStatisticsAdapter statisticsAdapter;//挂帐统计适配器
    /**
     * Holds the filtered rows; statisticsAdapter holds this same list, which is why it is cleared
     * and refilled in place rather than replaced.
     */
    private List<CreditBean> mData = new ArrayList<>();
    private List<CreditBean> mDataOriginal = new ArrayList<>();//查询出来的原始数据
    /**
     * Reused by every packagePrint call: each call clears it, so a list returned earlier changes
     * on the next call.
     */
    private List<CreditBeanNew> mData2 = new ArrayList<>();
    private boolean isChecked;// 是否选中
    /**
     * Holds a company name, not an id, and is compared against CreditBean.getCompany_name() in
     * refreshView.
     */
    private String creditId;//  当前筛选的挂账单位名称，空表示全部

    @Override
    protected void initView() {
        // The default range runs from today's midnight to the current minute; both texts use
        // "yyyy-MM-dd HH:mm", and the getters append the seconds.
        dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00");
        dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));

        selectButton.setOnItemButtonOnClickListener(this);

        // columns.size() is 0 at this point; processData later calls setData with the real column
        // count.
        dataAdapter = new SimpleTableDataAdapter(mContext, cellDatas, columns.size());
        dataAdapter.setTextSize((int) ScreenUtil.px2sp(mContext, getResources().getDimension(com.ixdenex.base.R.dimen.y30)));
        dataAdapter.setFlag(1);
        dataAdapter.setDetailListner(new SimpleTableDataAdapter.OperateClickListener() {
            @Override
            public void operateDetail(int position) {
                // The position is a table row, which matches goodInfoList because packageData
                // builds both lists in the same order.
                showDetailDialog(goodInfoList.get(position));
            }
        });
        columnModel = new TableHeaderColumnModel(columns);
        headerAdapter = new SimpleTableHeaderAdapter(mContext, columnModel);
        headerAdapter.setTextSize((int) ScreenUtil.px2sp(mContext, getResources().getDimension(com.ixdenex.base.R.dimen.y35)));
        headerAdapter.setFlag(1);
        tableView.setHeaderElevation(15);
        tableView.setHeadLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(com.ixdenex.base.R.dimen.x90)));
        tableView.setTableAdapter(headerAdapter, dataAdapter);

        tvSearchCredit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text change re-filters the stored unfiltered data using creditId. This
                // includes setText from the drop-down, so picking a company refreshes the view
                // with no new query.
                refreshView(mDataOriginal);
            }
        });
        statisticsAdapter = new CreditStatisticsAdapter(getActivity(), mData, new CreditStatisticsAdapter.OperateClickListener() {
            @Override
            public void operateDetail(int position) {
                // The list adapter shares mData, so its positions index mData directly.
                showDetailDialog(mData.get(position));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(statisticsAdapter);
    }


    private void showDetailDialog(CreditBean bean) {
        // Beans with no items open no dialog, so tapping their detail does nothing.
        if (bean == null || DataUtil.isEmpty(bean.getItems())) {
            return;
        }
        CreditDetailDialog dialog = CreditDetailDialog.newInstance(bean);
        dialog.show(getFragmentManager(), "CreditDetail");
    }

    @Override
    public void print() {
        // Only the rows that pass the current company filter are printed.
        presenter.print(mData);
    }

    @Override
    protected CreditPresenter createPresenter() {
        return new CreditPresenter(getActivity());
    }

    @Override
    public void creditUnitRemember(boolean isChecked) {
        this.isChecked = isChecked;
        // Switching between table and list layouts reuses the stored data and runs no new query.
        refreshView(mDataOriginal);
    }

    @Override
    protected int setLayoutId() {
        return com.ixdenex.tablet.R.layout.fragment_credit;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        JurisdictionService.getInstance().checkPermission(this);
    }

    @OnClick({com.ixdenex.tablet.R.id.date_start, com.ixdenex.tablet.R.id.date_end, com.ixdenex.tablet.R.id.rl_search_credit, com.ixdenex.tablet.R.id.btn_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.ixdenex.tablet.R.id.date_start:
                DateTimeDialog startDialog = new DateTimeDialog(mContext);
                // The dialog opens on the time currently shown in the field, parsed with the same
                // pattern the field uses.
                startDialog.init(DateUtils.getStrCalendar(dateStart.getText().toString(), "yyyy-MM-dd HH:mm"));
                startDialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_start_date));
                startDialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String dateTime) {
                        dateStart.setText(dateTime);
                        selectButton.resetView();
                    }
                });
                break;
            case com.ixdenex.tablet.R.id.date_end:
                DateTimeDialog endDialog = new DateTimeDialog(mContext);
                endDialog.init(DateUtils.getStrCalendar(dateEnd.getText().toString(), "yyyy-MM-dd HH:mm"));
                endDialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_end_date));
                endDialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String dateTime) {
                        dateEnd.setText(dateTime);
                        selectButton.resetView();
                    }
                });
                break;
            case com.ixdenex.tablet.R.id.btn_query:
                // Both strings have the fixed-width, zero-padded form "yyyy-MM-dd HH:mm:ss", so
                // comparing them as strings gives the same order as comparing them as times.
                if (getQueryStart().compareTo(getQueryEnd()) > 0) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_start_cannt_bingger_end));
                    return;
                }
                // Ranges whose day difference, as computed by DateUtils, is more than 31 are
                // rejected before any request is made.
                if (DateUtils.differentDaysByMillisecond(getQueryStart(),getQueryEnd()) > 31) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_two_days_beyond_31));
                    return;
                }
                presenter.getStatisticsData();
                break;
            case com.ixdenex.tablet.R.id.rl_search_credit:
                // This only asks for the company names; the popup is shown later by
                // refreshCreditName once they arrive.
                presenter.getCreditName();
                //弹出框
                View popuView = LayoutInflater.from(getActivity()).inflate(com.ixdenex.tablet.R.layout.popu_add_machine_p_report, null);
                ListView lv_credit_name = (ListView) popuView.findViewById(com.ixdenex.tablet.R.id.lv_proptype);
                if (popuAdp == null) {
                    popuAdp = new CreditNamePopuAdapter(getActivity(), creditNameList);
                    lv_credit_name.setAdapter(popuAdp);
                }
                // The listener is set on the list inflated in this click, while popuAdp is
                // attached only to the first list inflated.
                lv_credit_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        CreditAccount account = popuAdp.getSelectedPosition(position);
                        // The "全部" entry that refreshCreditName puts at the top clears the filter.
                        // Clearing the text then makes the TextWatcher show all rows again.
                        if ("全部".equals(account.getCompany_name())) {
                            creditId = "";
                            tvSearchCredit.setText("");
                        } else {
                            creditId = account.getCompany_name();
                            tvSearchCredit.setText(account.getCompany_name());
                        }
                        creditNamePw.dismiss();
                    }
                });
                if (creditNamePw == null) {
                    // The PopupWindow is built once, on the first click, with the view inflated
                    // then, and its width is the search box's width at that moment.
                    creditNamePw = new PopupWindow(popuView, rlSearchCredit.getWidth(), (android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
                    creditNamePw.setFocusable(true);
                    creditNamePw.setOutsideTouchable(true);
                    creditNamePw.setBackgroundDrawable(getResources().getDrawable(com.ixdenex.base.R.drawable.selector_ffffff_fde7d0_bg));
                }
                break;
        }

    }

    @Override
    public void onItemClick(int position) {
        // Positions 0 to 2 set the range first; any other position leaves the dates as they are.
        // In every case a new query runs.
        switch (position) {
            case 0:// 今天
                dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00");
                dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                break;
            case 1:// 昨天
                dateStart.setText(DateUtils.getYesterday() + " 00:00");
                dateEnd.setText(DateUtils.getYesterday() + " 23:59");
                break;
            case 2:// 近7天
                dateStart.setText(DateUtils.get7Day() + " 00:00");
                dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                break;
        }
        presenter.getStatisticsData();
    }

    @Override
    public String getQueryStart() {
        // Appending ":00" here and ":59" in getQueryEnd makes the end minute inclusive. For
        // example, an end text of "… 23:59" is queried as "… 23:59:59".
        return dateStart.getText().toString() + ":00";
    }

    @Override
    public String getQueryEnd() {
        return dateEnd.getText().toString() + ":59";
    }

    @Override
    public void refreshCreditName(List<CreditAccount> lists) {
        // "全部" goes first so that picking it clears the filter.
        creditNameList.clear();
        creditNameList.add(new CreditAccount("全部"));
        creditNameList.addAll(lists);
        // Eleven or more entries, counting "全部", get a fixed height so the list scrolls; ten or
        // fewer wrap their content.
        if (creditNameList.size() > 10) {
            // This relies on creditNamePw and popuAdp already being created by the
            // rl_search_credit click that asked for the names.
            creditNamePw.setHeight((int) getResources().getDimension(com.ixdenex.base.R.dimen.y800));
        } else {
            creditNamePw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popuAdp.notifyDataSetChanged();
        creditNamePw.showAsDropDown(rlSearchCredit);
    }

    @Override
    public void refreshData(List<CreditBean> datas) {
        // Keeping an unfiltered copy lets a later filter or layout change filter again without
        // re-querying.
        mDataOriginal.clear();
        mDataOriginal.addAll(datas);
        refreshView(datas);
    }

    /**
     * An empty or null input shows the no-data view. If the input is non-empty but no row matches
     * creditId, the content view is still shown, with a count of 0 and a total of 0.
     */
    public void refreshView(List<CreditBean> datas) {
        mData.clear();
        if (DataUtil.isEmpty(datas)) {
            viewNodata.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(creditId)) {
                mData.addAll(datas);
            } else {
                List<CreditBean> creditBeans = new ArrayList<>();
                for (CreditBean bean : datas) {
                    if (creditId.equals(bean.getCompany_name())) {
                        creditBeans.add(bean);
                    }
                }
                mData.addAll(creditBeans);
            }
            // The total adds getTotal() over the filtered rows through DoubleUtil.add, rather than
            // plain double addition.
            double totalPay = 0;
            for (CreditBean bean : mData) {
                totalPay = DoubleUtil.add(totalPay, bean.getTotal());
            }
            viewNodata.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);
            tvTotalNum.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.credit_total_num)
                    + "<font color = '#f8711c'>" + DoubleUtil.numConvert(String.valueOf(mData.size())) + "</font>"));
            tvTotalPay.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.credit_total_pay)
                    + "<font color = '#f8711c'>" + DoubleUtil.numConvert(totalPay) + "</font>"));
            // The table view is rebuilt from the filtered rows. In the list branch the table is
            // emptied and only the adapter is notified, because it already shares mData.
            if (isChecked) {
                ll_title.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                tableView.setVisibility(View.VISIBLE);
                processData(mData);
            } else {
                ll_title.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                tableView.removeAllViews();
                tableView.setVisibility(View.GONE);
                statisticsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * packagePrint runs at once on the calling thread, because Observable.just takes a value that
     * is already computed; packageData runs in map. onSuccess ignores its values and rebuilds the
     * table from the columns and cellDatas fields that packageData filled.
     */
    private void processData(List<CreditBean> datas) {
        addSubscription(Observable
                        .just(packagePrint(datas))
                        .map(new Func1<List<CreditBeanNew>, List<TableCellData>>() {
                            @Override
                            public List<TableCellData> call(List<CreditBeanNew> datas) {
                                return packageData(datas);
                            }
                        })
                , new RxSubscriber<List<TableCellData>>() {
                    @Override
                    protected void onSuccess(List<TableCellData> values) {
                        tableView.removeAllViews();
                        columnModel.setColumnCount(columns.size());
                        columnModel.setColumns(columns);
                        headerAdapter.setTableHeaderColumnModel(columnModel);
                        dataAdapter.setData(cellDatas, columns.size());
                        tableView.setTableAdapter(headerAdapter, dataAdapter);
                    }

                    @Override
                    protected void onFailure(String e) {
                    }
                });

    }

    /**
     * Worked example: group A has two rows and group B has one, so goodInfoList becomes [A1, A2,
     * B1], and only A2 (sum_count 2) and B1 (sum_count 1) carry totals. At i=1 the merged cells
     * start at row 1+1-2=0 and cover two rows; at i=2 they start at row 2+1-1=2 and cover one row.
     */
    private List<TableCellData> packageData(List<CreditBeanNew> datas) {
        if (DataUtil.isEmpty(datas)) {
            // For empty input, columns are left as they were from the previous run, while
            // cellDatas and goodInfoList are emptied so no old rows remain.
            cellDatas.clear();
            goodInfoList = new ArrayList<>();
            return null;
        }
        // The columns are rebuilt only when there is data, as noted in the empty branch above.
        columns.clear();
        columns.put(0, new Pair<>("挂账名称", 1));
        columns.put(1, new Pair<>("挂账笔数", 1));
        columns.put(2, new Pair<>("挂账总金额(元)", 1));
        columns.put(3, new Pair<>("挂账人", 1));
        columns.put(4, new Pair<>("挂账金额(元)", 1));
        columns.put(5, new Pair<>("消费时间", 1));
        columns.put(6, new Pair<>("订单号", 1));
        columns.put(7, new Pair<>("操作", 1));

        goodInfoList = new ArrayList<>();
        cellDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            CreditBeanNew newBean = datas.get(i);
            if (!DataUtil.isEmpty(newBean.getCredit_bean_list())) {
                for (int j = 0; j < newBean.getCredit_bean_list().size(); j++) {
                    CreditBean bean = newBean.getCredit_bean_list().get(j);
                    // 每组最后一条记录带上该组合计，用于生成跨行的合计单元格
                    if (j == newBean.getCredit_bean_list().size() - 1) {
                        // The group totals are written onto the bean objects themselves, which are
                        // the same objects held in mData and mDataOriginal.
                        bean.setSum_count(newBean.getSum_count());
                        bean.setCompany_type(newBean.getCompany_type());
                        bean.setSum_pay(newBean.getSum_pay());
                    }
                    goodInfoList.add(bean);
                }
            }
        }
        if (goodInfoList.size() > 0) {
            for (int i = 0; i < goodInfoList.size(); i++) {
                CreditBean order = goodInfoList.get(i);
                // 前三列从该组第一行开始，纵向合并 sum_count 行
                if (order.getSum_count() != 0) {
                    cellDatas.add(new TableCellData(order.getCompany_name(), i + 1 - order.getSum_count(), 0, order.getSum_count(), 1));
                    cellDatas.add(new TableCellData(String.valueOf(order.getSum_count()), i + 1 - order.getSum_count(), 1, order.getSum_count(), 1));
                    cellDatas.add(new TableCellData(String.valueOf(order.getSum_pay()), i + 1 - order.getSum_count(), 2, order.getSum_count(), 1));
                }
                cellDatas.add(new TableCellData(order.getContact_name(), i, 3, 1, 1));
                // This column shows each row's total_pay, the same field that packagePrint adds up
                // into the group total.
                cellDatas.add(new TableCellData(DoubleUtil.numConvert(order.getTotal_pay()), i, 4, 1, 1));
                cellDatas.add(new TableCellData(DateUtils.formatDate(order.getCreate_time(), "yyyy-MM-dd HH:mm:ss"), i, 5, 1, 1));
                cellDatas.add(new TableCellData(order.getOrder_num(), i, 6, 1, 1));
                cellDatas.add(new TableCellData("详情", i, 7, 1, 1));
            }
        }
        return cellDatas;
    }

    /**
     * Groups rows by company name in the order each name is first seen, which the LinkedHashMap
     * keeps. For example, A(10), B(5), A(2.5) gives A with count 2 and sum 12.5, then B with count
     * 1 and sum 5. The beans are added to the groups by reference.
     */
    private List<CreditBeanNew> packagePrint(List<CreditBean> datas) {
        mData2.clear();
        Map<String, List<CreditBean>> map = new LinkedHashMap<>();
        for (CreditBean bean : datas) {
            if (map.containsKey(bean.getCompany_name())) {
                map.get(bean.getCompany_name()).add(bean);
            } else {
                List<CreditBean> creditBeans = new ArrayList<>();
                creditBeans.add(bean);
                map.put(bean.getCompany_name(), creditBeans);
            }
        }
        for (String key : map.keySet()) {
            int totalNum = 0;
            double sunPay = 0;
            List<CreditBean> list = new ArrayList<>();
            for (CreditBean bean : map.get(key)) {
                totalNum++;
                sunPay = DoubleUtil.add(sunPay, bean.getTotal_pay());
                list.add(bean);
            }
            mData2.add(new CreditBeanNew(key, totalNum, sunPay, list));
        }
        return mData2;
    }

    @Override
    public CreditStatisticsPrintEvent createPrintOldData() {
        // The print data is built from the filtered rows, grouped the same way as the table.
        return presenter.createPrintOldData(packagePrint(mData));
    }
}
