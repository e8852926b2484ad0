/*
 * Shows temporary goods statistics for a chosen time range. Each date text view holds "yyyy-MM-dd
 * HH:mm", and the query getters append the seconds. The query button first checks that start is
 * not after end and that the span is at most 31 days, then asks the presenter for data. A preset
 * button resets the range and queries at once. The presenter answers with updateListView or
 * clearData. updateListView fills the list and rebuilds the print rows and totals, which the
 * ITemporaryView getters hand back for printing.
 */
package com.ixdenex.report.temporaray;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.bean.GoodsPrintBean;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.SelectButton;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.report.BaseReportCheckFragment;
import com.ixdenex.report.temporaray.adapter.TemporaryAdapter;
import com.ixdenex.report.temporaray.presenter.TemporaryPresenter;
import com.ixdenex.report.temporaray.view.ITemporaryView;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;

import calsavel.bean.GoodTemporary;
import calsavel.bean.Item;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 零时统计
 */
public class TemporaryActivity extends BaseReportCheckFragment<ITemporaryView, TemporaryPresenter> implements SelectButton.OnItemButtonOnClickListener,ITemporaryView {
    @BindView(R.id.btn_print)
    Button btnPrint;
    @BindView(R.id.tv_top_setting_name)
    TextView tvTopSettingName;
    @BindView(R.id.date_start)
    TextView dateStart;
    @BindView(R.id.date_end)
    TextView dateEnd;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.topLinearLayout)
    LinearLayout topLinearLayout;
    @BindView(R.id.select_button)
    SelectButton selectButton;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.view_nodata)
    RelativeLayout viewNodata;
    @BindView(R.id.relyt_content)
    RelativeLayout relytContent;
    @BindView(R.id.tv_totalnumber)
    TextView tvTotalnumber;
    @BindView(R.id.tv_originprice)
    TextView tvOriginprice;
    @BindView(com.ixdenex.yhz.dinner.R.id.ll_activity_back)
    LinearLayout llActivityBack;

    /**
     * The adapter holds this very list. It is therefore only changed in place with clear and
     * addAll, never replaced.
     */
    private List<GoodTemporary> goodTemporaryList = new ArrayList<>();
    private TemporaryAdapter adapter;
    /**
     * Print rows are rebuilt on each updateListView call and emptied by clearData.
     */
    private List<GoodsPrintBean> statisticsBeans = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_good_temporary;
    }

    @Override
    protected void initView() {
        tvTopSettingName.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_good_temporary));

        // The default range runs from today at midnight to the current minute. It is stored
        // without seconds because getQueryStart and getQueryEnd add them.
        dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00");
        dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        tvTotalnumber.setText("0");
        tvOriginprice.setText("0.00");

        selectButton.setOnItemButtonOnClickListener(this);
        adapter = new TemporaryAdapter(mContext, goodTemporaryList);
        listview.setAdapter(adapter);
    }

    /**
     * Create presenter.
     *
     * @return the presenter
     */
    @Override
    protected TemporaryPresenter createPresenter() {
        return new TemporaryPresenter();
    }

    @Override
    public void onItemClick(int position) {
        // Positions 0, 1 and 2 set today, yesterday and the last seven days. Any other position
        // keeps the current dates. Every position still queries, and none of them goes through the
        // order and 31-day checks that the query button applies.
        switch (position) {
            case 0:
                dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00");
                dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                break;
            case 1:
                // Yesterday covers the whole day, from 00:00 to 23:59, which becomes 23:59:59 once
                // getQueryEnd adds the seconds.
                dateStart.setText(DateUtils.getYesterday() + " 00:00");
                dateEnd.setText(DateUtils.getYesterday() + " 23:59");
                break;
            case 2:
                dateStart.setText(DateUtils.get7Day() + " 00:00");
                dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                break;
        }
        presenter.getStatisticsData();
    }


    @OnClick({R.id.btn_print, R.id.btn_query, R.id.date_start, R.id.date_end, com.ixdenex.yhz.dinner.R.id.ll_activity_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_query:
                // Plain string comparison gives time order here because both values are
                // zero-padded "yyyy-MM-dd HH:mm:ss" with the same layout. Equal start and end
                // pass.
                if (!(getQueryStart().compareTo(getQueryEnd()) <= 0)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_start_cannt_bingger_end));
                    return;
                }
                // A span of exactly 31 days is allowed, and only more than that is rejected.
                if (DateUtils.differentDaysByMillisecond(getQueryStart(), getQueryEnd()) > 31) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_two_days_beyond_31));
                    return;
                }
                presenter.getStatisticsData();
                break;
            case R.id.date_start:
                // The picker opens on the current start text. A pick only rewrites the text and
                // clears the preset highlight. It does not query until the query button is
                // pressed.
                DateTimeDialog dialog = new DateTimeDialog(mContext);
                Calendar startime = DateUtils.getStrCalendar(dateStart.getText().toString(), "yyyy-MM-dd HH:mm");
                dialog.init(startime);
                dialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_start_date));
                dialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String date) {
                        dateStart.setText(date);
                        selectButton.resetView();
                    }
                });
                break;

            case R.id.date_end:
                DateTimeDialog dateEndTimeDialog = new DateTimeDialog(mContext);
                // The end picker works like the start picker: it opens on the current end text,
                // and a pick rewrites it and clears the preset highlight without querying.
                Calendar endtime = DateUtils.getStrCalendar(dateEnd.getText().toString(), "yyyy-MM-dd HH:mm");

                dateEndTimeDialog.init(endtime);
                dateEndTimeDialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_end_date));
                dateEndTimeDialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String date) {
                        dateEnd.setText(date);
                        selectButton.resetView();
                    }
                });
                break;
            case R.id.btn_print:
                presenter.print();
                break;
        }
    }

    @Override
    public String getQueryStart() {
        // Adding ":00" here and ":59" in getQueryEnd makes the range cover whole minutes, so an
        // end of "23:59" covers up to 23:59:59.
        return dateStart.getText().toString() + ":00";
    }

    @Override
    public String getQueryEnd() {
        return dateEnd.getText().toString() + ":59";
    }

    @Override
    public void updateListView(List<GoodTemporary> datas) {

        relytContent.setVisibility(View.VISIBLE);
        viewNodata.setVisibility(View.GONE);
        // The totals below are computed even when the adapter is not yet created.
        if (adapter != null) {
            goodTemporaryList.clear();
            goodTemporaryList.addAll(datas);
            adapter.notifyDataSetChanged();
        }
        statisticsBeans.clear();
        double totalcount = 0;
        double totalprice = 0;
        for (GoodTemporary goodTemporary : datas) {
            // Each record's item JSON is parsed into an Item. A record that parses to null still
            // shows in the list but adds no print row and no totals.
            Item item = JSON.parseObject(goodTemporary.getItemRecord(), Item.class);//解析
            if (item != null) {
                // Items with a positive buy count use the buy price, and the rest use the original
                // price. The price is then passed through DoubleUtil.maybe before it is summed.
                double price = item.getBuyConut() > 0 ? ItemPriceHelper.calcItemBuyPrice(item)
                        : ItemPriceHelper.calcItemOriginalPrice(item);
                price = DoubleUtil.maybe(price);
                totalcount = DoubleUtil.add(totalcount, item.getBuyConut());
                totalprice = DoubleUtil.add(totalprice, price);
                GoodsPrintBean bean = new GoodsPrintBean();
                bean.setCount(item.getBuyConut());
                bean.setPrice(price);
                bean.setName(item.getGoodsName());
                statisticsBeans.add(bean);
            }

        }
        //界面显示
        tvTotalnumber.setText(String.valueOf(DoubleUtil.maybe(totalcount)));
        tvOriginprice.setText(String.valueOf(DoubleUtil.maybe(totalprice)));
    }


    @Override
    public List<GoodsPrintBean> getGoodsStatisticsBeans() {
        // Returns the live field rather than a copy, so the next update or clearData changes what
        // a caller holds.
        return statisticsBeans;
    }

    @Override
    public String getTotalPrice() {
        return tvOriginprice.getText().toString().trim();
    }

    @Override
    public String getTotalCount() {
        return tvTotalnumber.getText().toString().trim();
    }

    @Override
    public void clearData() {
        // Switches to the empty view and resets both totals, so the getters report zero after a
        // query with no data.
        relytContent.setVisibility(View.GONE);
        viewNodata.setVisibility(View.VISIBLE);

        goodTemporaryList.clear();
        statisticsBeans.clear();
        adapter.notifyDataSetChanged();
        tvOriginprice.setText("0.00");
        tvTotalnumber.setText("0.00");
    }

    @Override
    public void print() {
        // Goes the same way as the print button: the presenter does the printing.
        presenter.print();
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The dialog is kept in the inherited loadingDialog field so that closeLoadingDialog
        // closes this same instance.
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, msg);
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The permission check runs after super.onAttach, so the fragment is already attached when
        // it is checked.
        JurisdictionService.getInstance().checkPermission(this);
    }

}
