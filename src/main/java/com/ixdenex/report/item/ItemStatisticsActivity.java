/*
 * A report screen, built as a fragment on BaseReportCheckFragment, that shows per-item sales
 * statistics for a chosen time range and set of goods classes. Users pick the range with quick
 * buttons or date dialogs, pick classes in a popup, and toggle three options stored through
 * SpUtil: filtering system products, counting by order source, and counting package goods on their
 * own. Order source and independent package counting exclude each other, and each handler that
 * sets one clears the other. Queries go to the presenter, which calls back initListView,
 * updateListView, updateListViewNew or clearListView to fill the list. When counting by order
 * source, results are grouped under titled tabs in a horizontal RecyclerView.
 */
package com.ixdenex.report.item;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.statistics.ItemStatisticsDetail;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.SelectButton;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.SortPromotionBiz;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.report.BaseReportCheckFragment;
import com.ixdenex.report.bean.SelectGoodsClassBean;
import com.ixdenex.report.bean.TabBean;
import com.ixdenex.report.item.adapter.ItemStatisticsAdapter;
import com.ixdenex.report.item.presenter.ItemStatisticsPresenter;
import com.ixdenex.report.item.view.ItemStatisticsContract;
import com.ixdenex.report.view.CouponAdapter;
import com.ixdenex.report.view.ItemStatisticsPopUpWindow;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.Util;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;

import calsavel.bean.SortPromotion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ItemStatisticsActivity extends BaseReportCheckFragment<ItemStatisticsContract.IView, ItemStatisticsPresenter> implements ItemStatisticsContract.IView, SelectButton.OnItemButtonOnClickListener, ItemStatisticsPopUpWindow.ItemStatisticsPopCallBack {

    @BindView(R.id.select_button)
    SelectButton selectButton;
    @BindView(R.id.tv_good_class_name)
    TextView tvGoodClassName;
    @BindView(R.id.date_start)
    TextView dateStart;
    @BindView(R.id.date_end)
    TextView dateEnd;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.lv_selfaudits)
    ListView lvSelfaudits;
    @BindView(R.id.view_nodata)
    RelativeLayout viewNodata;
    @BindView(R.id.icon_down)
    ImageView iconDown;
    @BindView(R.id.rl_goods_classify)
    FrameLayout llGoodsClassify;
    @BindView(R.id.relyt_content)
    RelativeLayout relytContent;
    @BindView(R.id.kind_layout)
    RecyclerView recyclerView;
    @BindView(R.id.order_print_layout)
    LinearLayout llOrder;
    @BindView(R.id.cb_order)
    CheckBox cbOrder;
    @BindView(R.id.order_system_layout)
    LinearLayout llSystem;
    @BindView(R.id.cb_system)
    CheckBox cbSystem;
    @BindView(R.id.v_item_statistics)
    View vDivider;
    @BindView(R.id.ll_package_goods_independent)
    LinearLayout mLlPackageGoodsIndependent;
    @BindView(R.id.cb_package_goods_independent)
    CheckBox mCbPackageGoodsIndependent;
    /**
     * Mirrors the order-source preference, but it is only written here and never read back for
     * decisions; the preference itself is the source of truth.
     */
    private boolean checkWithOrderSource = false;

    /**
     * Goods-class choices, loaded from SortPromotionBiz on first use and afterwards replaced by
     * the popup's confirmed list.
     */
    private List<SelectGoodsClassBean> sList;
    /**
     * Ids of the checked classes as strings, rebuilt by updateGoods and handed to the presenter on
     * each query.
     */
    private List<String> haveSelectList = new ArrayList<>();
    private boolean isAllCheck = true;

    public ItemStatisticsAdapter adapter;
    public CouponAdapter couponAdapter;
    /**
     * Sort direction for buy counts: false sorts descending (icon_desc), true sorts ascending
     * (icon_up).
     */
    private boolean flag;
    /**
     * Per-tab rows keyed by tab title, in the order the presenter supplied them; a tab click
     * copies one entry into the list adapter.
     */
    private LinkedHashMap<String, List<ItemStatisticsDetail>> totalData = new LinkedHashMap<>();
    /**
     * Tab models shown by couponAdapter, rebuilt in step with totalData.
     */
    private List<TabBean> lists = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_item_statistics;
    }

    @Override
    protected void initView() {
        selectButton.setOnItemButtonOnClickListener(this);
        // The start defaults to today at midnight and the end to the current minute, matching
        // quick button 0.
        dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " " + "00:00");
        dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // Runs before the checkboxes are restored so the class label and isAllCheck are set before
        // any query is made.
        updateGoods();
        updateViewWithOrderSource();
        cbSystem.setChecked(SpUtil.getBoolean(Constants.IS_FILTER_SYSTEM_PRODUCT ,false));
        cbOrder.setChecked(SpUtil.getBoolean(Constants.IS_ITEM_STATISTIC_BY_ORGIN));
        mCbPackageGoodsIndependent.setChecked(SpUtil.getBoolean(Constants.PACKAGE_GOODS_INDEPENDENT, false));
    }

    @Override
    protected ItemStatisticsPresenter createPresenter() {
        return new ItemStatisticsPresenter();
    }

    /**
     * Fills the class label from sList. For example, 3 of 5 checked shows the "choose type" string
     * with "3" and sets isAllCheck false; 5 of 5 shows "All" and sets it true. With none checked
     * the label is empty and isAllCheck keeps its earlier value.
     */
    private void updateGoods() {
        if (sList == null) {
            sList = new ArrayList<>();
            List<SortPromotion> findSortPromotionBySortCode = IManager.ManagerFactory.getService(SortPromotionBiz.class).findSortPromotionBySortCode();
            if (findSortPromotionBySortCode != null && findSortPromotionBySortCode.size() > 0) {
                for (SortPromotion sortPromotion : findSortPromotionBySortCode) {
                    SelectGoodsClassBean bean = new SelectGoodsClassBean(sortPromotion);
                    sList.add(bean);
                }
            }
        }

        haveSelectList.clear();
        for (SelectGoodsClassBean bean : sList) {
            if (bean.isChecked()) {
                haveSelectList.add(bean.getId() + "");
            }
        }
        if (haveSelectList.size() == 0) {
            tvGoodClassName.setText("");
        } else {
            isAllCheck = false;
            tvGoodClassName.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_choose_type, String.valueOf(haveSelectList.size())));
            if (haveSelectList.size() == sList.size()) {
                tvGoodClassName.setText(R.string.text_all);
                isAllCheck = true;
            }
        }
    }

    /**
     * Quick ranges: 0 runs from today's midnight to now, 1 covers all of yesterday, and 2 runs
     * from the get7Day date at midnight to now. Any other index keeps the current dates. The fetch
     * skips doQueryAction, so it runs without the range checks and without passing the class
     * selection again.
     */
    @Override
    public void onItemClick(int i) {
        switch (i) {
            case 0:
                dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " " + "00:00");
                dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                break;
            case 1:
                dateStart.setText(DateUtils.getYesterday() + " " + "00:00");
                dateEnd.setText(DateUtils.getYesterday() + " " + "23:59");
                break;
            case 2:
                dateStart.setText(DateUtils.get7Day() + " " + "00:00");
                dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                break;
        }
        presenter.getStatisticsData(SpUtil.getBoolean(Constants.IS_ITEM_STATISTIC_BY_ORGIN));
    }


    @OnClick({R.id.btn_query, R.id.date_end, R.id.date_start, R.id.rl_goods_classify, R.id.icon_down, R.id.order_print_layout, R.id.order_system_layout, R.id.ll_package_goods_independent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_query:
                doQueryAction();
                break;
            case R.id.date_end:
                DateTimeDialog endDialog = new DateTimeDialog(mContext);
                endDialog.init(DateUtils.getStrCalendar(dateEnd.getText().toString(), "yyyy-MM-dd HH:mm"));
                endDialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_end_date));
                endDialog.setOnDateTimeChanged((time) -> {
                    dateEnd.setText(time);
                    // Editing a date by hand clears the quick-range highlight; no query runs until
                    // the query button is pressed.
                    selectButton.resetView();
                });
                break;
            case R.id.date_start:
                DateTimeDialog startDialog = new DateTimeDialog(mContext);
                startDialog.init(DateUtils.getStrCalendar(dateStart.getText().toString(), "yyyy-MM-dd HH:mm"));
                startDialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_start_date));
                startDialog.setOnDateTimeChanged((time) -> {
                    dateStart.setText(time);
                    selectButton.resetView();
                });
                break;
            case R.id.icon_down:
                // Flips the sort direction and re-sorts the rows already shown, without fetching
                // again.
                if (flag) {
                    iconDown.setBackgroundResource(R.mipmap.icon_desc);
                    flag = false;
                } else {
                    iconDown.setBackgroundResource(R.mipmap.icon_up);
                    flag = true;
                }
                updateListView(adapter.getData());
                break;
            case R.id.rl_goods_classify:
                showGoodsClassPopWindow();
                break;
            case R.id.order_print_layout:
                // Tapping the surrounding layout toggles the checkbox, and the new state then
                // triggers the matching side effects and a reload.
                if (cbOrder != null) {
                    cbOrder.setChecked(!cbOrder.isChecked());
                    checkWithOrderSource(cbOrder.isChecked());
                }
                break;
            case R.id.order_system_layout:
                if (cbSystem != null) {
                    cbSystem.setChecked(!cbSystem.isChecked());
                    getFilterSystem(cbSystem.isChecked());
                }
                break;
            case R.id.ll_package_goods_independent:
                if (mCbPackageGoodsIndependent != null){
                    mCbPackageGoodsIndependent.setChecked(!mCbPackageGoodsIndependent.isChecked());
                    getPackageGoodsIndependent(mCbPackageGoodsIndependent.isChecked());
                }
                break;

        }

    }

    @Override
    public void initListView(List<ItemStatisticsDetail> list) {
        adapter = new ItemStatisticsAdapter(mContext, list);
        lvSelfaudits.setAdapter(adapter);
        couponAdapter = new CouponAdapter(lists, getActivity(), recyclerView);
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(title -> {
            List<ItemStatisticsDetail> data = adapter.getData();
            data.clear();
            data.addAll(totalData.get(title));
            if (!flag) {
                Collections.sort(data, (o1, o2) -> Double.compare(NumberUtil.parseDouble(o2.getBuy_count()), NumberUtil.parseDouble(o1.getBuy_count())));
            } else {
               Collections.sort(data, (o1, o2) -> Double.compare(NumberUtil.parseDouble(o1.getBuy_count()), NumberUtil.parseDouble(o2.getBuy_count())));
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public String getQueryStart() {
        return dateStart.getText().toString() + ":00";
    }

    @Override
    public String getQueryEnd() {
        return dateEnd.getText().toString() + ":59";
    }

    @Override
    public void updateListView(List<ItemStatisticsDetail> list) {
        if (!flag) {
            Collections.sort(list, (o1, o2) -> Double.compare(NumberUtil.parseDouble(o2.getBuy_count()), NumberUtil.parseDouble(o1.getBuy_count())));
        } else {
            Collections.sort(list, (o1, o2) -> Double.compare(NumberUtil.parseDouble(o1.getBuy_count()), NumberUtil.parseDouble(o2.getBuy_count())));
        }
        adapter.setData(list);
    }

    @Override
    public void updateListViewNew(LinkedHashMap<String, List<ItemStatisticsDetail>> totalData) {
        this.totalData.clear();
        lists.clear();
        Iterator<Map.Entry<String, List<ItemStatisticsDetail>>> iterator = totalData.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<ItemStatisticsDetail>> next = iterator.next();
            String title = next.getKey();
            List<ItemStatisticsDetail> details = next.getValue();
            double sum = 0;
            double sumOriginalPrice = 0;
            for (int i = 0; i < details.size(); i++) {
                double sale_count = NumberUtil.parseDouble(details.get(i).getBuy_count());
                sum += sale_count;
                sumOriginalPrice += details.get(i).getOriginal_price();
            }
            for (int i = 0; i < details.size(); i++) {
                details.get(i).setQuantityProportion("" + Util.getData(NumberUtil.parseDouble(details.get(i).getBuy_count()) / sum * 100));
                double v = (NumberUtil.parseDouble(details.get(i).getOriginal_price()+ "")) / sumOriginalPrice * 100;
                details.get(i).setAmountProportion("" + Util.getData(v));
            }
            TabBean tabBean = new TabBean(title);
            lists.add(tabBean);
        }
        if (lists.size() == 0) {
            couponAdapter.notifyDataSetChanged();
            return;
        }
        // Only now is the previous tab data replaced, and only when the new map has at least one
        // entry. An empty result returns early with the emptied tab strip shown. The clone is a
        // shallow copy, so the lists inside it are the same objects whose proportions were just
        // filled in above.
        this.totalData = (LinkedHashMap<String, List<ItemStatisticsDetail>>) totalData.clone();
        lists.get(0).setSelected(true);
        couponAdapter.notifyDataSetChanged();
        // After 200 ms the first tab's view should be laid out, and a tap is simulated on its
        // label. If the view is not there yet, or the views are unbound, nothing happens.
        recyclerView.postDelayed(() -> {
            if (recyclerView == null) return;
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            View view = manager.findViewByPosition(0);
            if (view == null) {
                return;
            }
            TextView tvCoupon = view.findViewById(R.id.tvCoupon);
            tvCoupon.performClick();
        },200);

    }

    /**
     * The start-after-end check compares strings, which works because both are in the fixed-width
     * "yyyy-MM-dd HH:mm:ss" form. The class selection is pushed to the presenter before fetching,
     * so the fetch uses it.
     */
    private void doQueryAction() {
        if (getQueryStart().compareTo(getQueryEnd()) > 0) {  // 开始日期不能大于结束日期
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_start_cannt_bingger_end));
            return;
        }

        if (DateUtils.differentDaysByMillisecond(getQueryStart(), getQueryEnd()) > 31) {  // 开始日期和结束日期相差大于31天
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_two_days_beyond_31));
            return;
        }
        presenter.setSelectGoodsClassInfo(haveSelectList, isAllCheck);
        presenter.getStatisticsData(SpUtil.getBoolean(Constants.IS_ITEM_STATISTIC_BY_ORGIN));

    }

    @Override
    public void showLoadingDialog(String s) {
        // The dialog is reused once created, so the message s takes effect only on the first call.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, s);
        } else {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @Override
    public void updateView(boolean haveData) {
        viewNodata.setVisibility(View.GONE);
        relytContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearListView(boolean haveData) {
        // The no-data view is always shown, but the content area is hidden only when haveData is
        // true. The adapter's list is then emptied in place.
        viewNodata.setVisibility(View.VISIBLE);
        if (haveData) {
            relytContent.setVisibility(View.GONE);
        }
        adapter.getData().clear();
        adapter.notifyDataSetChanged();

    }

    @Override
    public LinkedHashMap<String, List<ItemStatisticsDetail>> getItemStatisticsDetailWithSource() {
        // Hands the presenter the current tab data together with the sort direction.
        return presenter.getItemStatisticsDetailWithSource(totalData, flag);
    }

    @Override
    public void print() {
        presenter.print();
    }


    private void showGoodsClassPopWindow() {
        ItemStatisticsPopUpWindow goodsClassPopWindow = new ItemStatisticsPopUpWindow(getContext());
        goodsClassPopWindow.setsList(sList);
        goodsClassPopWindow.setCallBack(this);
        // The x offset is x190 minus x600 in dimension units, which normally comes out negative
        // and shifts the popup left of the class field.
        goodsClassPopWindow.showAsDropDown(llGoodsClassify, (int) getResources().getDimension(com.ixdenex.base.R.dimen.x190) - (int) getResources().getDimension(com.ixdenex.base.R.dimen.x600), 0);
    }

    @Override
    public void checkWithOrderSource(boolean onlyOrderSource) {
        checkWithOrderSource = onlyOrderSource;
        SpUtil.putBoolean(Constants.IS_ITEM_STATISTIC_BY_ORGIN, onlyOrderSource);
        updateViewWithOrderSource();
        //选中原单统计会存在关闭套卡独立统计功能
        if(onlyOrderSource){
            SpUtil.putBoolean(Constants.PACKAGE_GOODS_INDEPENDENT, false);
            mCbPackageGoodsIndependent.setChecked(false);
        }
        presenter.getStatisticsData(onlyOrderSource);
    }

    private void updateViewWithOrderSource(){
        boolean byOrderSource = SpUtil.getBoolean(Constants.IS_ITEM_STATISTIC_BY_ORGIN);
        // Both views are null-checked because this also runs from the preference handlers.
        if (recyclerView != null) recyclerView.setVisibility(byOrderSource ? View.VISIBLE : View.GONE);
        if (vDivider != null) vDivider.setVisibility(byOrderSource ? View.VISIBLE : View.GONE);
    }

    @Override
    public void confirmClick(List<SelectGoodsClassBean> sList) {
        // Copies the confirmed references into a new list; the bean objects are still shared with
        // the popup. A null list keeps the current choices and still runs a query.
        if (sList != null) {
            this.sList = new ArrayList<>();
            this.sList.addAll(sList);
        }
        updateGoods();
        doQueryAction();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The permission check runs as soon as the fragment attaches, before any view is created.
        JurisdictionService.getInstance().checkPermission(this);
    }


    /**
     * Stores the system-product filter and reloads with the stored order-source setting.
     */
    private void getFilterSystem(boolean isClickClass) {
        SpUtil.putBoolean(Constants.IS_FILTER_SYSTEM_PRODUCT , isClickClass);
        presenter.getStatisticsData(SpUtil.getBoolean(Constants.IS_ITEM_STATISTIC_BY_ORGIN));
    }

    private void getPackageGoodsIndependent(boolean isClickClass) {
        SpUtil.putBoolean(Constants.PACKAGE_GOODS_INDEPENDENT, isClickClass);
        //选中套卡独立统计会存在关闭原单统计功能
        checkWithOrderSource = SpUtil.getBoolean(Constants.IS_ITEM_STATISTIC_BY_ORGIN);
        // If order-source counting was on, it is turned off and the tab strip hidden. Order source
        // is false once this branch is done, so the fetch below always passes false, whichever way
        // the box was toggled.
        if(checkWithOrderSource){
            cbOrder.setChecked(false);
            checkWithOrderSource = false;
            SpUtil.putBoolean(Constants.IS_ITEM_STATISTIC_BY_ORGIN, false);
            updateViewWithOrderSource();
        }
        presenter.getStatisticsData(false);
    }
}
