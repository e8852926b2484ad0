/*
 * Fragment page that lists member recharge receipts within a chosen time range, with totals,
 * refunds and printing. The range comes from two date-time pickers or from quick-range buttons,
 * and both paths ask the presenter for records using getQueryStart and getQueryEnd.
 * onLoadRechargeRecord refills the list the adapter shares and recomputes the count and amount
 * that print passes on. Tapping a row opens a refund dialog bound to the presenter;
 * closeRefundDialog dismisses it and calls presenter.initData.
 */
package com.ixdenex.report;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.SelectButton;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.member.bean.RechargeRecordBean;
import com.ixdenex.member.inner.fragment.record.MemberRecordPresenter;
import com.ixdenex.member.inner.fragment.record.RechargeRecordAdapter;
import com.ixdenex.member.inner.fragment.record.view.IMemberRecordView;
import com.ixdenex.member.inner.widget.MemberShowMessageDialog;
import com.ixdenex.member.inner.widget.RechargeRefundDialog;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：收款记录
 */
public class MemberRecordCollectActivity extends BaseReportCheckFragment<IMemberRecordView, MemberRecordPresenter>
        implements IMemberRecordView, SelectButton.OnItemButtonOnClickListener {

    @BindView(com.ixdenex.yhz.dinner.R.id.ll_activity_back)
    LinearLayout llActivityBack;
    @BindView(R.id.tv_top_setting_name)
    TextView tvTopSettingName;
    @BindView(R.id.date_start)
    TextView dateStart;
    @BindView(R.id.date_end)
    TextView dateEnd;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.select_button)
    SelectButton selectButton;
    @BindView(R.id.lv_recharge)
    ListView lvRecharge;
    @BindView(R.id.view_nodata)
    RelativeLayout viewNodata;
    @BindView(R.id.btn_print)
    Button btnPrint;


    /**
     * Set by showLoadingDialog, and closed by closeLoadingDialog and again in onDestroy.
     */
    private Dialog loadingDialog;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place; replacing it would
     * leave the adapter showing the old rows.
     */
    private List<RechargeRecordBean> real_list = new ArrayList<>();
    private RechargeRecordAdapter rechargeRecordAdapter;
    private RechargeRefundDialog rechargeRefundDialog;
    /**
     * Count and net amount from the latest load, kept for print.
     */
    private int totalNum = 0;
    private double totalMoney = 0;

    @Override
    protected MemberRecordPresenter createPresenter() {
        return new MemberRecordPresenter();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_record_collect;
    }

    @OnClick({R.id.date_start, R.id.date_end, R.id.btn_query})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.date_start:
                // The picker starts from the field's current "yyyy-MM-dd HH:mm" text; a chosen
                // value replaces the text and resets selectButton so no quick range stays
                // highlighted.
                final DateTimeDialog dialog = new DateTimeDialog(mContext);
                dialog.init(DateUtils.getStrCalendar(dateStart.getText().toString(), "yyyy-MM-dd HH:mm"));
                dialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_start_date));
                dialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String date) {
                        if (dateStart != null) {
                            dateStart.setText(date);
                        }
                        selectButton.resetView();
                    }
                });
                break;
            case R.id.date_end:
                final DateTimeDialog dialog1 = new DateTimeDialog(mContext);
                dialog1.init(DateUtils.getStrCalendar(dateEnd.getText().toString(), "yyyy-MM-dd HH:mm"));
                dialog1.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_end_date));
                dialog1.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String date) {
                        if (dateStart != null) {
                            dateEnd.setText(date);
                        }
                        selectButton.resetView();
                    }
                });
                break;
            case R.id.btn_query:
                // Plain string comparison works because the fixed-width, zero-padded date text
                // sorts in time order.
                if (getQueryStart().compareTo(getQueryEnd()) > 0) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_start_cannt_bingger_end));
                    return;
                }
                // Ranges longer than 31 days by differentDaysByMillisecond are refused before any
                // request is sent.
                if (DateUtils.differentDaysByMillisecond(getQueryStart(), getQueryEnd()) > 31) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_two_days_beyond_31));
                    return;
                }

                // The list and totals are updated in onLoadRechargeRecord, not here.
                presenter.getDataWithTime(getQueryStart(),getQueryEnd());
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int selectedIndex) {
        switch (selectedIndex) {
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
        presenter.getDataWithTime(getQueryStart(), getQueryEnd());
    }

    /**
     * Seconds are added so the range covers whole minutes: a start of "HH:mm" becomes "HH:mm:00"
     * and an end of "23:59" becomes "23:59:59".
     */
    private String getQueryStart() {
        return dateStart.getText().toString() + ":" + "00";
    }

    private String getQueryEnd() {
        return dateEnd.getText().toString() + ":" + "59";
    }

    @Override
    protected void initView() {
        tvTopSettingName.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_record_note));
        // Defaults to today from 00:00 to the current minute, with both totals shown as 0.
        dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00");
        tvTotalNumber.setText("0");
        tvTotalPrice.setText("0");
        selectButton.setOnItemButtonOnClickListener(this);
        dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        // A row click opens a RechargeRefundDialog for the record at that position in real_list
        // and hands it the presenter; the dialog is kept in a field so closeRefundDialog can
        // dismiss it.
        rechargeRecordAdapter = new RechargeRecordAdapter(mContext, real_list) {
            @Override
            public void setOnclickListener(View view, int position) {
                rechargeRefundDialog = RechargeRefundDialog.newInstance();
                RechargeRecordBean record = real_list.get(position);
                rechargeRefundDialog.setChargeRecord(record);
                rechargeRefundDialog.setPresenter(presenter);
                rechargeRefundDialog.show(getFragmentManager(), "MemberRefund");
            }
        };
        lvRecharge.setAdapter(rechargeRecordAdapter);
    }

    @Override
    public void print() {
        // Sends the totals and rows from the last load together with the range now in the fields,
        // which may have changed since that load.
        presenter.print(totalNum,totalMoney,getQueryStart(),getQueryEnd(),real_list);
    }

    @Override
    public void onLoadRechargeRecord(List<RechargeRecordBean> data) {
        // On empty data the no-data view is shown and the list and totals are cleared.
        if (DataUtil.isEmpty(data)) {
            viewNodata.setVisibility(View.VISIBLE);
            real_list.clear();
            rechargeRecordAdapter.notifyDataSetChanged();
            totalNum = 0;
            totalMoney = 0;
            tvTotalNumber.setText("0");
            tvTotalPrice.setText("0");

        } else {
            real_list.clear();
            real_list.addAll(data);
            // The net amount adds prypay minus refundRealPrice for each record whose
            // getIsAllRefund() is not 1, through DoubleUtil.add and maybe. Example: one record
            // paid 100 with 20 refunded, plus one fully refunded record, gives 80, while the count
            // still shows 2.
            double totalPrice = 0;
            for (int i = 0; i < real_list.size(); i++) {
                RechargeRecordBean rechargeRecordBean = real_list.get(i);
                //判断是否是全额退款
                if(rechargeRecordBean.getIsAllRefund() != 1){
                    totalPrice = DoubleUtil.maybe(DoubleUtil.add(totalPrice,rechargeRecordBean.getPrypay() - rechargeRecordBean.getRefundRealPrice()));
                }
            }
            viewNodata.setVisibility(View.GONE);
            rechargeRecordAdapter.notifyDataSetChanged();
            totalNum = real_list.size();
            totalMoney = totalPrice;
            tvTotalNumber.setText(real_list.size() + "");
            // The amount is shown through the single_text_price_log format string.
            tvTotalPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_text_price_log, totalPrice));
        }


    }

    @Override
    public void showMessageDialog(String msg, String state) {
        // The message dialog dismisses itself from its own callback.
        final MemberShowMessageDialog messageDialog = MemberShowMessageDialog.newInstance();
        messageDialog.setOnDismissCallback(new MemberShowMessageDialog.DismissCallBack() {
            @Override
            public void dismissCallBack() {
                messageDialog.dismiss();
            }
        });
        messageDialog.setState(state);
        messageDialog.setMsg(msg);
        messageDialog.show(getFragmentManager(), "");
    }

    @Override
    public void closeRefundDialog() {
        // Null until a row has been tapped.
        if (rechargeRefundDialog != null) {
            rechargeRefundDialog.dismiss();
        }
        if (presenter != null) {
            // Reloads through presenter.initData after the refund dialog is closed.
            presenter.initData();
        }
    }

    @Override
    public void showLoadingDialog(String loadText) {
        loadingDialog = LoadingDialogUtil.createLoadingDialog(mContext, loadText);
        loadingDialog.show();
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @Override
    public void tips(String msg) {
        // Shows the no-data view and a toast but leaves the current rows and totals in place.
        viewNodata.setVisibility(View.VISIBLE);
        ToastUtil.showShort(msg);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs the permission check for this page as soon as it attaches.
        JurisdictionService.getInstance().checkPermission(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog from showLoadingDialog if the page is destroyed while it is
        // open.
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }
}
