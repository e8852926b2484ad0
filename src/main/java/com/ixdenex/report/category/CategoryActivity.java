/*
 * Fragment showing category sales statistics for a chosen time range, optionally split by order
 * source and filtered by goods categories. Date pickers, quick-range buttons and checkboxes lead
 * to CategoryPresenter.getStatisticsData, and the view callbacks here then fill the list and
 * totals. The order-source flag is stored through SpUtil and read again for each query. In source
 * mode, updateListViewNew groups the rows into totalData with one tab per source, and a tab tap
 * recomputes the totals and swaps the list. The category filter in sList becomes haveSelectList
 * and isAllCheck through updateGoods.
 */
package com.ixdenex.report.category;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.statistics.CategoryStatistics;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.SelectButton;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.SortPromotionBiz;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.report.BaseReportCheckFragment;
import com.ixdenex.report.bean.SelectGoodsClassBean;
import com.ixdenex.report.bean.TabBean;
import com.ixdenex.report.category.adapter.CategoryAdapter;
import com.ixdenex.report.category.presenter.CategoryPresenter;
import com.ixdenex.report.category.view.CategoryView;
import com.ixdenex.report.view.CouponAdapter;
import com.ixdenex.report.view.ItemStatisticsPopUpWindow;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.Util;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;

import calsavel.bean.SortPromotion;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类统计
 */
public class CategoryActivity extends BaseReportCheckFragment<CategoryView, CategoryPresenter> implements CategoryView,
        SelectButton.OnItemButtonOnClickListener, ItemStatisticsPopUpWindow.ItemStatisticsPopCallBack {

    @BindView(R.id.select_button)
    SelectButton selectButton;

    @BindView(R.id.date_start)
    TextView dateStart;

    @BindView(R.id.date_end)
    TextView dateEnd;

    @BindView(R.id.cb_remember)
    CheckBox cbRemember;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.kind_layout)
    RecyclerView recyclerView;

    @BindView(R.id.tv_totalnumber)
    TextView tv_totalNumber;

    @BindView(R.id.tv_originprice)
    TextView tv_originPrice;

    @BindView(R.id.view_nodata)
    RelativeLayout viewNodata;

    @BindView(R.id.ck_detail)
    CheckBox ckDetail;

    @BindView(R.id.relyt_content)
    RelativeLayout relytContent;
    @BindView(R.id.tv_good_class_name)
    TextView tvGoodClassName;
    /**
     * Null until updateGoods builds it from the stored categories; confirmClick later replaces it
     * with a copy of the popup's list.
     */
    private List<SelectGoodsClassBean> sList;
    /**
     * Rows grouped by outer support name. Insertion order is kept, so tabs follow the order in
     * which each source first appears.
     */
    LinkedHashMap<String, List<CategoryStatistics.DatasBean>> totalData = new LinkedHashMap<>();

    private CategoryAdapter adapter;

    private CouponAdapter couponAdapter;

    /**
     * Only used in initView to restore the saved state; later toggles read SpUtil directly.
     */
    private boolean isCheck = false;
    /**
     * Ids of the checked categories as strings, rebuilt by updateGoods and sent to the presenter
     * before a query.
     */
    private List<String> haveSelectList = new ArrayList<>();
    /**
     * True when every category is checked; it is left unchanged when none are checked.
     */
    private boolean isAllCheck = true;

    @BindView(R.id.rl_goods_classify)
    FrameLayout rlGoodsClassify;

    @Override
    protected void initView() {
        // The default range is today from 00:00 to now. The fields hold minutes only, and
        // getQueryStart and getQueryEnd add the seconds.
        dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00");
        dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        selectButton.setOnItemButtonOnClickListener(this);
        tv_totalNumber.setText("0");
        tv_originPrice.setText("0");

        // Restores the saved order-source choice: the tab strip is shown only when splitting by
        // source.
        isCheck = SpUtil.getBoolean(Constants.IS_CATEGORY_STATISTIC_BY_ORGIN);
        if (isCheck) {
            recyclerView.setVisibility(View.VISIBLE);
            cbRemember.setBackgroundResource(R.mipmap.icon_checkbox_checked);
        } else {
            recyclerView.setVisibility(View.GONE);
            cbRemember.setBackgroundResource(R.mipmap.icon_checkbox_unchecked);
        }
        cbRemember.setChecked(isCheck);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // On first run this checks every stored category, so the label reads as all.
        updateGoods();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }

    @OnClick({R.id.date_start, R.id.date_end, R.id.btn_query, R.id.ll_detail,R.id.rl_goods_classify,
            R.id.ll_order_source})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.date_start:
                DateTimeDialog startDate = new DateTimeDialog(mContext);
                startDate.init(DateUtils.getStrCalendar(dateStart.getText().toString(), "yyyy-MM-dd HH:mm"));
                startDate.setTitle(StringXmlUtil.getInstance().getString(R.string.change_start_date));
                // A manual date clears the quick-range highlight; no query runs until the query
                // button is pressed.
                startDate.setOnDateTimeChanged(date -> {
                    dateStart.setText(date);
                    selectButton.resetView();
                });
                break;
            case R.id.date_end:
                DateTimeDialog endDate = new DateTimeDialog(mContext);
                endDate.init(DateUtils.getStrCalendar(dateEnd.getText().toString(), "yyyy-MM-dd HH:mm"));
                endDate.setTitle(StringXmlUtil.getInstance().getString(R.string.change_end_date));
                endDate.setOnDateTimeChanged(date -> {
                    dateEnd.setText(date);
                    selectButton.resetView();
                });
                break;
            case R.id.btn_query:
                doQueryAction();
                break;
            case R.id.ll_order_source:
                onOrderSourceCheckedChanged();
                break;
            case R.id.ll_detail:
                onDetailCheckedChanged();
                break;
            case R.id.rl_goods_classify:
                showGoodsClassPopWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int index) {
        // Index 0 is today up to now, 1 is all of yesterday, and 2 runs from the 00:00 of get7Day
        // to now.
        switch (index) {
            case 0:
                dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00");
                dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                break;
            case 1:
                dateStart.setText(DateUtils.getYesterday() + " 00:00");
                dateEnd.setText(DateUtils.getYesterday() + " 23:59");
                break;
            case 2:
                dateStart.setText(DateUtils.get7Day() + " 00:00");
                dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                break;
            default:
                break;
        }
        // Queries straight away without the date checks or the setSelectGoodsClassInfo call in
        // doQueryAction; this also happens for an unknown index, with the dates unchanged.
        presenter.getStatisticsData(SpUtil.getBoolean(Constants.IS_CATEGORY_STATISTIC_BY_ORGIN), ckDetail.isChecked());
    }

    /**
     * Tab beans backing couponAdapter; the list is cleared and refilled in place because the
     * adapter holds this same list.
     */
    private List<TabBean> lists = new ArrayList<>();

    @Override
    public void initListView(List<CategoryStatistics.DatasBean> datasBeans) {
        // Creates both adapters; updateListView, updateListViewNew and clearCategoryListView use
        // them, so this must run first.
        adapter = new CategoryAdapter(mContext, datasBeans);
        listView.setAdapter(adapter);
        couponAdapter = new CouponAdapter(lists, mContext, recyclerView);
        recyclerView.setAdapter(couponAdapter);
        // For tab key s, the totals count only rows whose subTotal is blank or contains "true".
        // For example, counts 2, 3 and 5 where the third row's subTotal is "false" give buySum 5.
        // The list then shows every row of the group, including that third row.
        couponAdapter.setOnItemClickListener(s -> {
            List<CategoryStatistics.DatasBean> datasBeans1 = totalData.get(s);
            double buySum = 0.0, buyPriceSum = 0.0;
            for (int i = 0; i < datasBeans1.size(); i++) {
                if (StringUtils.isBlank(datasBeans1.get(i).getSubTotal()) || datasBeans1.get(i).getSubTotal().contains("true")) {
                    buySum += NumberUtil.parseDouble(datasBeans1.get(i).getBuyCount());
                    buyPriceSum += NumberUtil.parseDouble(datasBeans1.get(i).getBuyPrice());
                }
            }
            updateView("" + Util.getData(buySum), "" + Util.getData(buyPriceSum));
            adapter.dataList.clear();
            adapter.dataList.addAll(totalData.get(s));
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public String getQueryStart() {
        // A shown "HH:mm" becomes "HH:mm:00", and the end gets ":59", so the whole last minute is
        // included.
        return dateStart.getText().toString() + ":00";
    }

    @Override
    public String getQueryEnd() {
        return dateEnd.getText().toString() + ":59";
    }

    @Override
    public void clearCategoryListView() {
        lists.clear();
        couponAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateView(String totalNumber, String originPrice) {
        // If either value is empty, both fields fall back to "0".
        if (!TextUtils.isEmpty(totalNumber) && !TextUtils.isEmpty(originPrice)) {
            tv_totalNumber.setText(totalNumber);
            tv_originPrice.setText(originPrice);
        } else {
            tv_totalNumber.setText("0");
            tv_originPrice.setText("0");
        }

    }

    @Override
    public void updateListView(List<CategoryStatistics.DatasBean> datasBeans) {
        if (datasBeans != null && datasBeans.size() > 0) {
            relytContent.setVisibility(View.VISIBLE);
            viewNodata.setVisibility(View.GONE);
        } else {
            relytContent.setVisibility(View.GONE);
            viewNodata.setVisibility(View.VISIBLE);
        }
        adapter.dataList.clear();
        // A null datasBeans leaves the list empty; the check above only toggles the views.
        if (datasBeans != null) adapter.dataList.addAll(datasBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateListViewNew(List<CategoryStatistics.DatasBean> datasBeans) {
        // Cleared first so sources missing from the new result lose their tabs.
        totalData.clear();
        if (datasBeans != null && datasBeans.size() > 0) {
            relytContent.setVisibility(View.VISIBLE);
            viewNodata.setVisibility(View.GONE);
        } else {
            relytContent.setVisibility(View.GONE);
            viewNodata.setVisibility(View.VISIBLE);
        }
        // A null list adds no rows; otherwise the loop runs whatever the branch above
        // decided.
        for (int i = 0; datasBeans != null && i < datasBeans.size(); i++) {
            CategoryStatistics.DatasBean datasBean = datasBeans.get(i);
            // Rows from sources A, B, A give {A: [row1, row3], B: [row2]}, with tabs in the order
            // A, B.
            if (totalData.containsKey(datasBean.getOuterSupportName())) {
                List<CategoryStatistics.DatasBean> list = totalData.get(datasBean.getOuterSupportName());
                list.add(datasBean);
            } else {
                totalData.put(datasBean.getOuterSupportName(), new ArrayList<>());
                List<CategoryStatistics.DatasBean> list = totalData.get(datasBean.getOuterSupportName());
                list.add(datasBean);
            }
        }
        lists.clear();
        for (Map.Entry<String, List<CategoryStatistics.DatasBean>> entry : totalData.entrySet()) {
            String key = entry.getKey();
            TabBean bean = new TabBean(key);
            lists.add(bean);
        }
        // Marks the first tab as selected, when there is one, before the adapter refreshes.
        if (lists.size() > 0) {
            lists.get(0).setSelected(true);
        }
        couponAdapter.notifyDataSetChanged();
        // After 200 ms the first tab's tvCoupon view is clicked; if no view exists at position 0
        // yet, nothing is clicked.
        recyclerView.postDelayed(() -> {
            View item = recyclerView.getLayoutManager().findViewByPosition(0);
            if (null != item) {
                TextView textView = item.findViewById(R.id.tvCoupon);
                textView.performClick();
            }
        }, 200);
    }

    @Override
    public void showLoadingDialog(String msg) {
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, msg);
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @Override
    public boolean isDetaile() {
        return ckDetail.isChecked();
    }

    @Override
    public void clearListView() {
        // Shows the no-data view and empties the tab strip, but leaves the list adapter's rows as
        // they are.
        viewNodata.setVisibility(View.VISIBLE);
        relytContent.setVisibility(View.GONE);
        clearCategoryListView();
    }

    @Override
    public LinkedHashMap<String, List<CategoryStatistics.DatasBean>> getCategoryStatisticsDetailWithSource() {
        // Returns the live map, so the caller sees later regrouping.
        return totalData;
    }

    @Override
    public void print() {
        presenter.print();
    }

    private void onOrderSourceCheckedChanged() {
        // The flag is flipped and saved first, and the query reads it back. A stored false becomes
        // true, which shows the tab strip and queries by source.
        boolean isCkeck = SpUtil.getBoolean(Constants.IS_CATEGORY_STATISTIC_BY_ORGIN);
        SpUtil.putBoolean(Constants.IS_CATEGORY_STATISTIC_BY_ORGIN, !isCkeck);
        if (!isCkeck) {
            cbRemember.setBackgroundResource(R.mipmap.icon_checkbox_checked);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            cbRemember.setBackgroundResource(R.mipmap.icon_checkbox_unchecked);
            recyclerView.setVisibility(View.GONE);
        }
        presenter.getStatisticsData(SpUtil.getBoolean(Constants.IS_CATEGORY_STATISTIC_BY_ORGIN), isDetaile());
    }

    private void onDetailCheckedChanged() {
        // The click lands on the ll_detail layout, so the checkbox state and its icon are flipped
        // here by hand.
        ckDetail.setChecked(!ckDetail.isChecked());
        if (ckDetail.isChecked()) {
            ckDetail.setBackgroundResource(R.mipmap.icon_checkbox_checked);
        } else {
            ckDetail.setBackgroundResource(R.mipmap.icon_checkbox_unchecked);
        }
        presenter.getStatisticsData(SpUtil.getBoolean(Constants.IS_CATEGORY_STATISTIC_BY_ORGIN), ckDetail.isChecked());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checks permissions as soon as the fragment is attached, before any view work.
        JurisdictionService.getInstance().checkPermission(this);
    }
    private void showGoodsClassPopWindow() {
        ItemStatisticsPopUpWindow popMenu = new ItemStatisticsPopUpWindow(getContext());
        popMenu.setsList(sList);
        popMenu.setCallBack(this);
        // The x offset is x190 minus x600, a negative value that shifts the popup left of its
        // anchor.
        popMenu.showAsDropDown(rlGoodsClassify, (int) getResources().getDimension(R.dimen.x190) -
                (int) getResources().getDimension(R.dimen.x600), 0);
    }

    @Override
    public void confirmClick(List<SelectGoodsClassBean> sList) {
        // Copies the list but shares the beans. A null result keeps the previous selection and
        // still re-queries.
        if (sList != null) {
            this.sList = new ArrayList<>();
            this.sList.addAll(sList);
        }
        updateGoods();
        doQueryAction();
    }
    private void updateGoods() {
        // Built only once, with every category checked; if there are no stored categories, sList
        // stays empty.
        if (sList == null) {
            sList = new ArrayList<>();
            List<SortPromotion> goodsSortList = IManager.ManagerFactory.getService(SortPromotionBiz.class)
                    .findSortPromotionBySortCode();
            if (goodsSortList != null && goodsSortList.size() > 0) {
                for (SortPromotion pojo : goodsSortList) {
                    SelectGoodsClassBean bean = new SelectGoodsClassBean(pojo);
                    sList.add(bean);
                }
            }
        }
        haveSelectList.clear();
        for (SelectGoodsClassBean bean : sList) {
            if (bean.isChecked())
                haveSelectList.add(bean.getId() + "");
        }
        // With five categories and three checked, the label shows the count 3 and isAllCheck
        // becomes false. All five checked gives the all label and true, and none gives an empty
        // label.
        if (haveSelectList.size() == 0) {
            tvGoodClassName.setText("");
        } else {
            isAllCheck = false;
            tvGoodClassName.setText(StringXmlUtil.getInstance().getString(R.string.string_report_choose_type, String.valueOf(haveSelectList.size())));
            if (haveSelectList.size() == sList.size()) {
                tvGoodClassName.setText(R.string.text_all);
                isAllCheck = true;
            }
        }
    }

    private void doQueryAction() {
        // Plain string comparison is enough because both values use the same fixed-width date
        // format.
        if (getQueryStart().compareTo(getQueryEnd()) > 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_start_cannt_bingger_end));
            return;
        }
        // Ranges longer than 31 days are rejected with a toast before any request is made.
        if(DateUtils.differentDaysByMillisecond(getQueryStart(),getQueryEnd())>31){
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_two_days_beyond_31));
            return;
        }

        //封装选择的商品类型信息
        presenter.setSelectGoodsClassInfo(haveSelectList,isAllCheck);
        // The presenter gets the category filter before the query, so the request uses the latest
        // selection.
        presenter.getStatisticsData(SpUtil.getBoolean(Constants.IS_CATEGORY_STATISTIC_BY_ORGIN), ckDetail.isChecked());
    }
}
