/*
 * Report screen for collection statistics, driven through CollectPresenter. The user sets a start
 * and end time with date dialogs or the today, yesterday and last-7-days quick buttons, picks
 * sites from a dropdown, and toggles a member filter. The view exposes the range and site ids
 * through the CollectView getters and receives rows, order data and the site list back through its
 * callbacks. The site list and the comma-joined selected ids are shared between the dropdown
 * handler, the selection helpers and ShopDevicePopuRefresh. Its first entry is a synthetic row
 * named with the localized "all" text, and the helpers find it by that name.
 */
package com.ixdenex.report.collect;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.statistics.CollectInfo;
import com.ixdenex.base.bean.statistics.TurnoverStatistics;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.SelectButton;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BusinessSettingBiz;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.report.BaseReportCheckFragment;
import com.ixdenex.report.collect.adapter.CollectAdapter;
import com.ixdenex.report.collect.presenter.CollectPresenter;
import com.ixdenex.report.collect.view.CollectView;
import com.ixdenex.report.collect.widget.OrderDialog;
import com.ixdenex.report.collect.widget.ShopDevicePopuAdapter;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;

import calsavel.bean.BusinessSetting;
import calsavel.bean.ShopDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the click target for selectButton, whose positions 0 to 2 pick quick date ranges
 * in onItemClick.
 */
public class CollectActivity extends BaseReportCheckFragment<CollectView, CollectPresenter> implements CollectView, SelectButton.OnItemButtonOnClickListener {

    @BindView(R.id.select_button)
    SelectButton selectButton;
    @BindView(R.id.rl_search_machineid)
    FrameLayout rlSearchMachineid;
    @BindView(R.id.tv_machine)
    TextView tvMachine;
    @BindView(R.id.tv_search_machineid)
    TextView tvSearchMachineid;
    @BindView(R.id.date_start)
    TextView dateStart;
    @BindView(R.id.date_end)
    TextView dateEnd;
    @BindView(R.id.relyt_content)
    LinearLayout relyt_content;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.view_nodata)
    RelativeLayout view_nodata;
    @BindView(R.id.cb_order_member)
    CheckBox cbOrderMember;
    private CollectAdapter adapter;
    /**
     * Kept only for showDetail; setOrderData replaces it, and it is passed unchanged to each new
     * OrderDialog.
     */
    private List<TurnoverStatistics.OrderOuterSupportStatisticsBean> orderData;
    private OrderDialog orderDialog;

    //site pop
    private ShopDevicePopuAdapter popuAdp;
    /**
     * Rebuilt on every tap of the site filter. It is kept so the query button can dismiss it and
     * ShopDevicePopuRefresh can refresh it while it shows.
     */
    private PopupWindow shopDevicePw;
    /**
     * The same list object is handed to each ShopDevicePopuAdapter, so clearing and refilling it
     * in ShopDevicePopuRefresh is enough for notifyDataSetChanged to show new rows.
     */
    private List<ShopDevice> shopDeviceList = new ArrayList<>();
    /**
     * Ids of checked real sites joined by ",". It is empty when all sites are selected, none are,
     * or nothing was chosen.
     */
    private String selectMachineIds = "";

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected void initView() {
        // The default range runs from midnight today to the current minute. Both fields hold
        // minute precision, and getQueryStart/getQueryEnd add the seconds.
        dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00");
        dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        // Restores the member toggle saved by getMemberStatis, defaulting to off.
        cbOrderMember.setChecked(SpUtil.getBoolean(Constants.MEMBER_STATICS, false));
        selectButton.setOnItemButtonOnClickListener(this);
        presenter.setOnline(true);
        // The same check runs again in onResume, so the visibility follows isMain each time the
        // screen comes back.
        if (BaseApp.getInstance().isMain) {//仅主机显示站点筛选
            tvMachine.setVisibility(View.VISIBLE);
            rlSearchMachineid.setVisibility(View.VISIBLE);
        } else {
            tvMachine.setVisibility(View.GONE);
            rlSearchMachineid.setVisibility(View.GONE);
        }
        // afterTextChanged also fires on programmatic setText. Every popup tap and
        // showNormalMachineData therefore starts a new statistics fetch, not only typing.
        tvSearchMachineid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.getStatisticsData();
            }
        });
    }

    @Override
    protected CollectPresenter createPresenter() {
        return new CollectPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (BaseApp.getInstance().isMain) {//仅主机显示站点筛选
            tvMachine.setVisibility(View.VISIBLE);
            rlSearchMachineid.setVisibility(View.VISIBLE);
        } else {
            tvMachine.setVisibility(View.GONE);
            rlSearchMachineid.setVisibility(View.GONE);
        }
        // Requests the site list from the presenter on every resume.
        presenter.getMachineInfo();
    }

    @Override
    public void print() {
        presenter.print();
    }

    @Override
    public void showDetail() {
        // A new dialog is built each time from the latest orderData, which is still null if
        // setOrderData has not run.
        orderDialog = OrderDialog.newInstance(orderData);
        orderDialog.show(getFragmentManager(), "orderDialog");
    }

    @OnClick({R.id.btn_query, R.id.linear_member_pay, R.id.date_start, R.id.date_end, R.id.rl_search_machineid})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_search_machineid:
                // If no sites are loaded yet, it asks for them again but still opens the popup on
                // the current, possibly empty, list. ShopDevicePopuRefresh notifies the adapter
                // when the rows arrive while the popup shows.
                if (DataUtil.isEmpty(shopDeviceList)) {
                    presenter.getMachineInfo();
                }
                //站点筛选
                View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.popu_add_machine_p_report, null);
                ListView itemView = (ListView) view1.findViewById(R.id.lv_proptype);
                popuAdp = new ShopDevicePopuAdapter(getActivity(), shopDeviceList);
                itemView.setAdapter(popuAdp);
                itemView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The tapped row is toggled first and the rest is then normalized. With
                        // rows [all, A id 3, B id 5], ticking A gives ids "3" and text "A".
                        // Ticking B then makes every real site checked, so all rows are checked,
                        // the ids become "" and the text becomes "all". Tapping the all row copies
                        // its new state to every row.
                        ShopDevice pm = popuAdp.getSelectedPosition(i);
                        pm.setChecked(!pm.isChecked());
                        if (StringXmlUtil.getInstance().getString(R.string.text_all).equals(pm.getName())) {
                            setAllChecked(pm.isChecked());
                            selectMachineIds = "";
                            tvSearchMachineid.setText(StringXmlUtil.getInstance().getString(R.string.text_all));
                        } else {
                            if (isSelectAll()) {
                                setAllChecked(true);
                                selectMachineIds = "";
                                tvSearchMachineid.setText(StringXmlUtil.getInstance().getString(R.string.text_all));
                            } else {
                                // Some real site is unchecked, so the all row must not stay
                                // checked.
                                for (int j = 0; j < shopDeviceList.size(); j++) {
                                    if (StringXmlUtil.getInstance().getString(R.string.text_all).equals(shopDeviceList.get(j).getName())) {
                                        shopDeviceList.get(j).setChecked(false);
                                    }
                                }
                                selectMachineIds = getSelectItem();
                                tvSearchMachineid.setText(getAllSelectName());
                            }
                            // This runs after the branch above. Unticking the last checked real
                            // site clears every row, the ids and the text.
                            if (isUnSelectAll()) {
                                setAllChecked(false);
                                selectMachineIds = "";
                                tvSearchMachineid.setText("");
                            }
                        }
                        popuAdp.notifyDataSetChanged();
                    }
                });
                // The popup takes the filter box's width. Because it is focusable and
                // outside-touchable with a background set, a tap outside closes it.
                shopDevicePw = new PopupWindow(view1, rlSearchMachineid.getWidth(),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                shopDevicePw.setFocusable(true);
                shopDevicePw.setOutsideTouchable(true);
                shopDevicePw.setBackgroundDrawable(getResources().getDrawable(com.ixdenex.base.R.drawable.selector_ffffff_fde7d0_bg));
                shopDevicePw.showAsDropDown(rlSearchMachineid);
                break;
            case R.id.btn_query:
                //查询
                if (shopDevicePw != null)
                    shopDevicePw.dismiss();
                // The times are compared as strings. This matches time order only while both keep
                // the fixed zero-padded yyyy-MM-dd HH:mm:ss layout the getters produce.
                if (getQueryStart().compareTo(getQueryEnd()) > 0) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_start_cannt_bingger_end));
                    return;
                }
                // Ranges longer than 31 days by differentDaysByMillisecond are refused before any
                // query.
                if (DateUtils.differentDaysByMillisecond(getQueryStart(), getQueryEnd()) > 31) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_two_days_beyond_31));
                    return;
                }
                presenter.getStatisticsData();
                break;
            case R.id.linear_member_pay:
                // The whole row toggles the checkbox itself, then saves the state and re-queries.
                if (cbOrderMember != null) {
                    cbOrderMember.setChecked(!cbOrderMember.isChecked());
                    getMemberStatis(cbOrderMember.isChecked());
                }
                break;
            // The picker is seeded from the current start text. A picked value replaces that text
            // and calls resetView on selectButton, the quick-range control.
            case R.id.date_start: {//选择开始时间
                DateTimeDialog startDateTimeDialog = new DateTimeDialog(mContext);
                startDateTimeDialog.init(DateUtils.getStrCalendar(dateStart.getText().toString(), "yyyy-MM-dd HH:mm"));
                startDateTimeDialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_start_date));
                startDateTimeDialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String dateTime) {
                        if (dateStart != null) {
                            dateStart.setText(dateTime);
                        }
                        selectButton.resetView();
                    }
                });
            }
            break;
            case R.id.date_end: {
                // Same as the start picker, seeded from the end text and writing back to dateEnd.
                DateTimeDialog endDateTimeDialog = new DateTimeDialog(mContext);
                endDateTimeDialog.init(DateUtils.getStrCalendar(dateEnd.getText().toString(), "yyyy-MM-dd HH:mm"));
                endDateTimeDialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_end_date));
                endDateTimeDialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String dateTime) {
                        if (dateStart != null) {
                            dateEnd.setText(dateTime);
                        }
                        selectButton.resetView();
                    }
                });
            }
            break;
        }
    }


    /**
     * Saves the member toggle under MEMBER_STATICS so initView restores it, then re-queries.
     */
    private void getMemberStatis(boolean isChecked) {
        SpUtil.putBoolean(Constants.MEMBER_STATICS, isChecked);
        presenter.getStatisticsData();
    }

    /**
     * Names of checked real sites, joined by the enumeration comma "、". With A and B checked the
     * result is "A、B"; with none checked it is "".
     */
    private String getAllSelectName() {
        String result = "";
        List<ShopDevice> pmList = new ArrayList<>();
        for (int i = 0; i < shopDeviceList.size(); i++) {
            if (!StringXmlUtil.getInstance().getString(R.string.text_all).equals(shopDeviceList.get(i).getName()) && shopDeviceList.get(i).isChecked()) {
                pmList.add(shopDeviceList.get(i));
            }
        }
        for (int i = 0; i < pmList.size(); i++) {
            if (i != pmList.size() - 1) {
                result += pmList.get(i).getName() + "、";
            } else {
                result += pmList.get(i).getName();
            }
        }
        return result;
    }

    /**
     * Applies to the all row as well as every real site.
     */
    private void setAllChecked(boolean isChecked) {
        for (int i = 0; i < shopDeviceList.size(); i++) {
            shopDeviceList.get(i).setChecked(isChecked);
        }
    }

    /**
     * True when no real site is unchecked. This includes a list with no real sites, because the
     * loop then finds nothing to reject.
     */
    private boolean isSelectAll() {
        List<ShopDevice> pmList = new ArrayList<>();
        for (int i = 0; i < shopDeviceList.size(); i++) {
            if (!StringXmlUtil.getInstance().getString(R.string.text_all).equals(shopDeviceList.get(i).getName())) {
                pmList.add(shopDeviceList.get(i));
            }
        }
        for (int i = 0; i < pmList.size(); i++) {
            if (!pmList.get(i).isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The mirror of isSelectAll: true when no real site is checked, and also true when there are
     * none.
     */
    private boolean isUnSelectAll() {
        List<ShopDevice> pmList = new ArrayList<>();
        for (int i = 0; i < shopDeviceList.size(); i++) {
            if (!StringXmlUtil.getInstance().getString(R.string.text_all).equals(shopDeviceList.get(i).getName())) {
                pmList.add(shopDeviceList.get(i));
            }
        }
        for (int i = 0; i < pmList.size(); i++) {
            if (pmList.get(i).isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Ids of checked real sites, joined by ",". With ids 3 and 5 checked the result is "3,5"; the
     * all row never contributes.
     */
    private String getSelectItem() {
        String result = "";
        List<ShopDevice> pmList = new ArrayList<>();
        for (int i = 0; i < shopDeviceList.size(); i++) {
            if (!StringXmlUtil.getInstance().getString(R.string.text_all).equals(shopDeviceList.get(i).getName()) && shopDeviceList.get(i).isChecked()) {
                pmList.add(shopDeviceList.get(i));
            }
        }
        for (int y = 0; y < pmList.size(); y++) {
            if (y != pmList.size() - 1) {
                result += pmList.get(y).getId() + ",";
            } else {
                result += pmList.get(y).getId();
            }
        }
        return result;
    }


    /**
     * Position 0 sets today from midnight to now, 1 sets all of yesterday, and 2 sets the last
     * seven days up to now. Any other position leaves the dates as they are but still re-queries.
     */
    @Override
    public void onItemClick(int position) {
        switch (position) {
            case 0: //今天
                dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00");
                dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                break;
            case 1: //昨天
                dateStart.setText(DateUtils.getYesterday() + " 00:00");
                dateEnd.setText(DateUtils.getYesterday() + " 23:59");
                break;
            case 2:  //近7天
                dateStart.setText(DateUtils.get7Day() + " 00:00");
                dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                break;
        }
        presenter.getStatisticsData();
    }

    /**
     * Only this method gives a list to a new adapter. updateListView merely re-notifies it.
     */
    @Override
    public void initListView(List<CollectInfo> list) {
        adapter = new CollectAdapter(mContext, list);
        listView.setAdapter(adapter);
    }

    /**
     * Adds seconds to the minute text, so "08:30" becomes "08:30:00". getQueryEnd adds ":59" so
     * the last minute is included in full.
     */
    @Override
    public String getQueryStart() {
        return dateStart.getText().toString() + ":00";
    }

    @Override
    public String getQueryEnd() {
        return dateEnd.getText().toString() + ":59";
    }

    @Override
    public void updateListView(List<CollectInfo> list) {
        // A null or empty list hides the content and shows the no-data view.
        if (list != null && list.size() > 0) {
            relyt_content.setVisibility(View.VISIBLE);
            view_nodata.setVisibility(View.GONE);
        } else {
            relyt_content.setVisibility(View.GONE);
            view_nodata.setVisibility(View.VISIBLE);
        }

        if (adapter != null) {
            // A null list resets the adapter to an empty list. A non-null list is not passed to
            // the adapter here.
            if (list == null) {
                adapter.setData(new ArrayList<>());
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showLoadingDialog(String message) {
        // The first branch only ensures the field is non-null. When no dialog is showing, the
        // second replaces it with a freshly shown one, so a call while a dialog shows does
        // nothing.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.create(mContext, message);
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, message);
        }
    }

    @Override
    public void closeLoadingDialog() {

        // Closes only a dialog that is currently showing. Otherwise this does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        }
    }

    @Override
    public void setOrderData(List<TurnoverStatistics.OrderOuterSupportStatisticsBean> orderData) {
        this.orderData = orderData;
    }

    @Override
    public void ShopDevicePopuRefresh(List<ShopDevice> siteList) {
        //站点筛选
        shopDeviceList.clear();
        ShopDevice siteModel = new ShopDevice();
        siteModel.setName(StringXmlUtil.getInstance().getString(R.string.text_all));
        shopDeviceList.add(siteModel);
        shopDeviceList.addAll(siteList);
        // Runs after the rebuild so the default site can be matched against the fresh rows.
        showNormalMachineData();
        if (shopDevicePw != null && shopDevicePw.isShowing()) {
            if (popuAdp != null)
                popuAdp.notifyDataSetChanged();
        }
    }

    /**
     * 若开启了【显示正常设备数据】营业配置，且尚未选择站点，则自动勾选本机配置的设备ID对应的站点
     */
    public void showNormalMachineData() {
        //是否开启了【显示正常设备数据】营业配置   开启
        if (isNeedShowNormalMachineData()) {
            // Compares the configured machine id with each site id as a string. The loop stops at
            // the first match even when a site is already chosen and nothing is applied.
            for (ShopDevice siteModel : shopDeviceList) {
                //本机设备ID和站点列表对应的值匹配
                if (BaseApp.getInstance().getConfigXml().getMachineId().equals(String.valueOf(siteModel.getId()))) {
                    if (TextUtils.isEmpty(tvSearchMachineid.getText().toString())) {//没有选站点的情况
                        // The ids become just this machine. setText below fires the watcher, which
                        // re-queries with this filter.
                        selectMachineIds = "" + BaseApp.getInstance().getConfigXml().getMachineId();
                        siteModel.setChecked(true);
                        tvSearchMachineid.setText(siteModel.getName());
                    }
                    break;
                }
            }
        }
    }

    /**
     * 是否开启了【显示正常设备数据】营业配置
     */
    public boolean isNeedShowNormalMachineData() {
        // A missing setting counts as off.
        BusinessSetting businessSetting = IManager.ManagerFactory.getService(BusinessSettingBiz.class).queryBusinessSettingByNameType(
                BusinessSettingHelp.BusinessSettingEnum.IS_ENABLE_SHOW_NORMAL_MACHINE_DATA.getValue());
        if (businessSetting != null) {
            return businessSetting.getIsOpen();
        }
        return false;
    }

    @Override
    public String getMachineIds() {
        return selectMachineIds;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs the permission check on this fragment as soon as it attaches.
        JurisdictionService.getInstance().checkPermission(this);
    }
}
