/*
 * Shows the shift-handover summary and lets the cashier reload it, upload pending orders, print,
 * change the petty cash and end the shift. The presenter fills the screen by calling back through
 * IShiftDutyView, mainly refreshView, which picks the widget by view id. Two switches choose the
 * data: the offline switch loads local data, and the order-source switch, saved in SpUtil, reloads
 * uploaded data grouped a different way. When the fragment is opened with the firstLogin argument,
 * it shows a petty-cash entry panel instead of the summary, and that panel saves a HandoverRecord.
 * Several actions close or switch the parent ShiftingDutyDialog, and they only work when this
 * fragment is hosted in one.
 */
package com.ixdenex.tablet.ui.shiftduty;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.HandoverRecordBiz;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.event.Event;
import com.ixdenex.tablet.ui.main.MainActivity;
import com.ixdenex.tablet.ui.main.helper.TabDataEnum;
import com.ixdenex.tablet.ui.shiftduty.adapter.ShiftingDutyAdapter;
import com.ixdenex.tablet.ui.shiftduty.model.ImprestModel;
import com.ixdenex.tablet.ui.shiftduty.presenter.ShiftDutyPresenter;
import com.ixdenex.tablet.ui.shiftduty.view.IShiftDutyView;
import com.ixdenex.tablet.ui.shiftduty.widget.ModifyImprestDialog;
import com.ixdenex.tablet.ui.shiftduty.widget.ShiftingDutyDialog;
import com.ixdenex.tablet.utils.ExitWithShifUtil;

import calsavel.bean.CloudLoginMessage;
import calsavel.bean.HandoverRecord;
import calsavel.bean.OrderExtend;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.functions.Func1;

/**
 * Acts as the presenter's view, and is also the checked-change listener for both switches, so
 * onCheckedChanged tells them apart by view id.
 */
public class ShiftDutyFragment extends MVPFragment<IShiftDutyView, ShiftDutyPresenter> implements IShiftDutyView,
        CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.end_date)
    TextView endDate;
    @BindView(R.id.cashier)
    TextView cashier;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.sum_money)
    TextView sumMoney;
    @BindView(R.id.tv_vip_money)
    TextView tvVipMoney;
    @BindView(R.id.tv_create_vip)
    TextView tvCreateVip;
    @BindView(R.id.cb_member_offline)
    CheckBox cbMemberOffline;
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;
    @BindView(R.id.petty_cash)
    TextView pettyCash;
    @BindView(R.id.cash)
    TextView cash;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_shifting_duty)
    TextView duty;
    @BindView(R.id.imprest)
    View imprest;
    @BindView(R.id.tv_imprest)
    View tvImprest;
    @BindView(R.id.shift_duty)
    View shiftDuty;
    @BindView(R.id.upload_layout)
    LinearLayout uploadLayout;
    @BindView(R.id.tips_notupload_order)
    TextView tipsNotuploadOrder;
    @BindView(R.id.tv_vip_give)
    TextView tvVipGive;
    @BindView(R.id.tv_vip_refund)
    TextView tvVipRefund;
    @BindView(R.id.order_source_layout)
    LinearLayout orderSourceLayout;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.create_vip_layout)
    FrameLayout createVipLayout;
    @BindView(R.id.tv_handover_records)
    TextView records;
    @BindView(R.id.tv_print)
    TextView print;
    @BindView(R.id.updateImprest)
    LinearLayout updateImprest;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_hang_order_money)
    TextView orderMoney;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shifts_duty;
    }

    /**
     * Petty-cash entry panel. initView builds it over the imprest view on first login; otherwise
     * onLoadModifyImprestResult builds it lazily over tvImprest. The tv_imprest case of
     * refreshView shows or hides whichever one exists.
     */
    private ImprestModel model;
    /**
     * Created once, by the listview case of refreshView.
     */
    private ShiftingDutyAdapter shiftingDutyAdapter;
    /**
     * Created on first use and reused on later opens; its confirm callback is attached again
     * before each show.
     */
    private ModifyImprestDialog imprestDialog;

    @Override
    protected void initView() {
        // Registers this fragment so refreshData receives the "upload_success" event.
        EventBus.getDefault().register(this);
        // A missing bundle or a missing key counts as false, which keeps the normal summary
        // layout.
        boolean isFirstLogin = getArguments() != null && getArguments().getBoolean("firstLogin", false);
        if (isFirstLogin) {
            shiftDuty.setVisibility(View.GONE);
            imprest.setVisibility(View.VISIBLE);
            // Captured when the view is built, so the saved start date is the moment the panel
            // appeared, not the moment the user confirmed.
            final Date date = Calendar.getInstance().getTime();
            model = new ImprestModel(imprest, new NotifyT<String>() {
                @Override
                public void notify(String which) {
                    // Empty input only shows a toast, and the panel stays open for another try.
                    if (TextUtils.isEmpty(which)) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.price_print2) + "!");
                    } else {
                        SpUtil.putBoolean("CHANGE_SHIFTS", false);
                        String jobNum = BaseApp.getInstance().getConfigXml().getWorkerNum();
                        double imprest = NumberUtil.parseDouble(which);
                        String name = "";
                        HandoverRecord record;
                        String type = BaseApp.getInstance().getConfigXml().getKey();
                        // Reuses the stored record for this job number if there is one, so saving
                        // updates it instead of adding a second record for the same worker.
                        HandoverRecord handoverRecord = IManager.ManagerFactory.getService(HandoverRecordBiz.class).findHandoverRecordByJobNum(jobNum);
                        if (handoverRecord != null) {
                            record = handoverRecord;
                        } else {
                            record = new HandoverRecord();
                        }
                        // With config key "2", the record is saved only when the first cloud login
                        // message exists and has the same job number; the name then comes from
                        // that employee. With key "1", the shop name is used. With any other key,
                        // nothing is saved.
                        if ("2".equals(type)) {
                            CloudLoginMessage cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
                            if (cloudLoginMessage != null && jobNum.equals(cloudLoginMessage.getJobNum())) {
                                name = cloudLoginMessage.getEmployeeName();
                                record.setJobNum(jobNum);
                                record.setName(name);
                                record.setImprest(imprest);
                                record.setStartDate(date);
                                IManager.ManagerFactory.getService(HandoverRecordBiz.class).saveHandoverRecord(record);
                            }
                        } else if (TextUtils.equals(type, "1")) {
                            name = BaseApp.getInstance().getConfigXml().getShopName();
                            record.setJobNum(jobNum);
                            record.setName(name);
                            record.setImprest(imprest);
                            record.setStartDate(date);
                            IManager.ManagerFactory.getService(HandoverRecordBiz.class).saveHandoverRecord(record);
                        }
                        // Runs after every branch, so the dialog closes even when no record was
                        // written.
                        dismiss();
                    }
                }
            }, new Runnable() {
                @Override
                public void run() {
                    // Cancelling the panel makes the same changeFragment(false) call on the parent
                    // dialog as the handover-records button.
                    Fragment fragment = getParentFragment();
                    if (fragment != null && fragment instanceof ShiftingDutyDialog) {
                        ShiftingDutyDialog dialog = (ShiftingDutyDialog) fragment;
                        dialog.changeFragment(false);
                    }
                }
            });
        }
        // The order-source switch is restored before any listener is attached, so this setChecked,
        // and the next one, do not fire onCheckedChanged or start a reload.
        cbRemember.setChecked(SpUtil.getBoolean(Constants.IS_SHIFTDUTY_BY_ORGIN));
        // The offline switch starts checked when the presenter reports no network.
        cbMemberOffline.setChecked(!presenter.isNetWork);
        // Applied by hand because the listener that normally styles the switch is not attached
        // yet.
        setSatueStyle(cbMemberOffline.isChecked(), cbMemberOffline);
        cbRemember.setOnCheckedChangeListener(this);
        cbMemberOffline.setOnCheckedChangeListener(this);
        // The label reads order_source only when the offline switch is off and order-source is on;
        // in every other case it reads order_state. refreshView repeats the same choice.
        if (cbMemberOffline.isChecked()) {
            tvOrderState.setText(getString(R.string.order_state));
        } else {
            if (cbRemember.isChecked()) {
                tvOrderState.setText(getString(R.string.order_source));
            } else {
                tvOrderState.setText(getString(R.string.order_state));
            }
        }

        // Both the records and print buttons are checked against the same permission name, and the
        // petty-cash button against its own.
        JurisdictionService.getInstance().checkPermission(records, "交接班查看交接班记录");
        JurisdictionService.getInstance().checkPermission(print, "交接班查看交接班记录");
        JurisdictionService.getInstance().checkPermission(updateImprest, "交接班修改备用金");
    }

    @Override
    protected ShiftDutyPresenter createPresenter() {
        // The presenter gets the host activity and the handover type constant.
        return new ShiftDutyPresenter(getActivity(), HandoverMarkUitl.HANDOVER_TYPE);
    }

    /**
     * Does nothing unless the parent fragment is a ShiftingDutyDialog.
     */
    public void dismiss() {
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof ShiftingDutyDialog) {
            ShiftingDutyDialog dialog = (ShiftingDutyDialog) fragment;
            dialog.dismiss();
        }
    }

    @Override
    public void clearText() {
        // Clears the presenter's list along with the text fields. The adapter keeps the list it
        // was given, so this reset must be followed by a data refresh before the list view
        // updates.
        presenter.selfaudits.clear();
        startDate.setText(String.format(getString(R.string.start_date), ""));
        endDate.setText(String.format(getString(R.string.end_date), ""));
        cashier.setText(String.format(getString(R.string.cashier), ""));
        pettyCash.setText(String.format(getString(R.string.petty_cash), "0"));
        count.setText("0");
        sumMoney.setText("0");
        tvVipMoney.setText("0");
        tvCreateVip.setText("0");
        tvPeopleNum.setText("0");
        cash.setText("0");
    }

    @Override
    public Context mContext() {
        return mContext;
    }

    /**
     * Returns the checked state of the offline switch; the presenter reads it through the view
     * interface.
     */
    @Override
    public boolean isNetwork() {
        return cbMemberOffline.isChecked();
    }

    /**
     * Acts only while the offline switch is off. The null checks skip events that arrive when the
     * bound views or the presenter are missing.
     */
    @Subscriber(tag = "upload_success")
    public void refreshData(Event event) {
        if (cbMemberOffline != null && !cbMemberOffline.isChecked() && presenter != null) {
            // A blank start time means no shift has begun, so only the summary fields are reset,
            // to "0.0". Otherwise the orders are queried again.
            if (StringUtils.isBlank(presenter.starttime)) {
                endDate.setText(String.format(getString(R.string.end_date), ""));
                pettyCash.setText(String.format(getString(R.string.petty_cash), "0.0"));
                sumMoney.setText(String.format(getString(R.string.sum_money), "0.0"));
            } else {
                presenter.queryOrderExtend();
            }
        }
    }

    //修改备用金
    private void showModifyImprestDialog() {
        if (imprestDialog == null) {
            imprestDialog = ModifyImprestDialog.newInstance();
        }
        // Confirm passes the entered name and amount to the presenter. The answer comes back
        // through onLoadModifyImprestResult.
        imprestDialog.setIConfirm(new ModifyImprestDialog.IConfirm() {
            @Override
            public void onClickConfirm(String name, String money) {
                presenter.requestUpdateImprest(name, money);
            }
        });
        imprestDialog.show(getFragmentManager(), "ModifyImprestDialog");
    }

    @Override
    public void onLoadModifyImprestResult() {
        // Closes the modify dialog, then shows the petty-cash panel. If the first-login panel
        // already exists, that one is shown instead of building a new one.
        imprestDialog.dismissDialog();
        if (model == null) {
            model = new ImprestModel(tvImprest, new NotifyT<String>() {
                @Override
                public void notify(String which) {
                    // Empty input shows a toast. Any other text goes to
                    // presenter.saveUpdateImprest, and cancelling only hides the panel.
                    if (TextUtils.isEmpty(which)) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_standby_money_cannot_empty));
                    } else {
                        presenter.saveUpdateImprest(which);
                    }
                }
            }, new Runnable() {
                @Override
                public void run() {
                    model.hide();
                }
            });
        }
        model.show();
    }

    @Override
    public boolean isOrderSource() {
        return cbRemember.isChecked();
    }

    @Override
    public void queryUploadExtendOrderSuccess(List<OrderExtend> orders) {
        // With no pending orders, the banner hides and the data reloads. With three pending
        // orders, for example, the banner shows "3" and a manual upload starts.
        if (DataUtil.isEmpty(orders)) {
            uploadLayout.setVisibility(View.GONE);
            presenter.getNewData();// 刷新界面
        } else {
            uploadLayout.setVisibility(View.VISIBLE);
            tipsNotuploadOrder.setText(String.format(getString(R.string.no_upload_order_count), String.valueOf(orders.size())));
            presenter.uploadManually();// 上传
        }
    }

    /**
     * The presenter pushes one value at a time, keyed by view id. Money values are formatted with
     * DoubleUtil.numConvert, dates and the cashier go through format strings, and counts use
     * toString. Unknown ids are ignored.
     */
    @Override
    public void refreshView(int resId, Object object) {
        if (cbMemberOffline.isChecked()) {
            tvOrderState.setText(getString(R.string.order_state));
        } else {
            if (cbRemember.isChecked()) {
                tvOrderState.setText(getString(R.string.order_source));
            } else {
                tvOrderState.setText(getString(R.string.order_state));
            }
        }
        switch (resId) {
            case R.id.cash:
                cash.setText(DoubleUtil.numConvert(object.toString()));
                break;
            case R.id.cashier:// 操作员
                cashier.setText(String.format(getString(R.string.cashier), object));
                break;
            case R.id.count:// 单量
                count.setText(object.toString());
                break;
            case R.id.end_date:// 结束日期
                endDate.setText(String.format(getString(R.string.end_date), object));
                break;
            case R.id.listview:
                // Only the first call uses object. Later calls just notify the adapter, so new
                // rows appear only if they were put into the list instance passed the first time.
                if (listview.getAdapter() == null) {
                    shiftingDutyAdapter = new ShiftingDutyAdapter(mContext, (List) object);
                    listview.setAdapter(shiftingDutyAdapter);
                } else {
                    shiftingDutyAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.petty_cash:// 备用金额
                pettyCash.setText(String.format(getString(R.string.petty_cash), object));
                break;
            case R.id.start_date:// 开始日期
                startDate.setText(String.format(getString(R.string.start_date), object));
                break;
            case R.id.sum_money:// 总金额
                sumMoney.setText(DoubleUtil.numConvert(object.toString()));
                break;
            case R.id.tv_create_vip:// 新建会员
                tvCreateVip.setText(object.toString());
                break;
            case R.id.tv_imprest:// 备用金
                // object must be a Boolean here, because the cast unboxes it.
                boolean isShow = (boolean) object;
                if (isShow) {
                    model.show();
                } else {
                    model.hide();
                }
                break;
            case R.id.tv_people_num:// 人数
                tvPeopleNum.setText(object.toString());
                break;
            case R.id.tv_vip_give:
                tvVipGive.setText(DoubleUtil.numConvert(object.toString()));
                break;
            case R.id.tv_vip_money:// 会员金额
                tvVipMoney.setText(DoubleUtil.numConvert(object.toString()));
                break;
            case R.id.tv_vip_refund:
                tvVipRefund.setText(DoubleUtil.numConvert(object.toString()));
                break;
            case R.id.tv_hang_order_money:
                orderMoney.setText(DoubleUtil.numConvert(object.toString()));
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshVisibleOrGone(int resId, int visible) {
        // Only create_vip_layout is handled; any other id is ignored.
        switch (resId) {
            case R.id.create_vip_layout:
                createVipLayout.setVisibility(visible);
                break;
        }
    }

    /**
     * One handler for all five buttons, told apart by view id.
     */
    @OnClick({R.id.tv_handover_records, R.id.tv_print, R.id.tv_shifting_duty, R.id.tv_upload, R.id.updateImprest})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.updateImprest:
                showModifyImprestDialog();
                break;
            case R.id.tv_handover_records:
                Fragment fragment = getParentFragment();
                if (fragment != null && fragment instanceof ShiftingDutyDialog) {
                    ShiftingDutyDialog dialog = (ShiftingDutyDialog) fragment;
                    dialog.changeFragment(false);
                }
                break;
            case R.id.tv_print:
                presenter.initPrint();
                break;
            case R.id.tv_shifting_duty:
                // 如果未交接班不允许交班
                if (TextUtils.isEmpty(presenter.starttime)) {
                    return;
                }
                // ExitWithShifUtil.checkShift with mode 1 decides which callback runs: onSubmit
                // ends the shift, onShift switches to ordering, and onCancel does nothing.
                ExitWithShifUtil util = new ExitWithShifUtil(new ExitWithShifUtil.ExitShiftCallback() {
                    @Override
                    public void onSubmit() {
                        if (presenter != null) {
                            // On the main machine, exception orders are cancelled first, but only
                            // when queryAllClearTableCountByState returns zero for this machine
                            // id. The shift then ends in every case.
                            if (BaseApp.getInstance().isMain) {
                                long occupyCount = IManager.ManagerFactory.getService(DiningTableBiz.class).queryAllClearTableCountByState(BaseApp.getInstance().getConfigXml().getMachineId());
                                if (occupyCount == 0) {
                                    presenter.cancelExceptionOrder();
                                }
                            }
                            presenter.exitShiftingDuty();
                        }
                    }

                    @Override
                    public void onShift() {
                        // Only when the handover business setting is open does this start
                        // MainActivity on the Order tab and close the parent dialog. Otherwise
                        // nothing happens.
                        if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_HANDOVER.getValue())) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("main_tag", TabDataEnum.Order.getTitle());
                            startActivity(intent);
                            Fragment fragment = getParentFragment();
                            if (fragment != null && fragment instanceof ShiftingDutyDialog) {
                                ShiftingDutyDialog dialog = (ShiftingDutyDialog) fragment;
                                dialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                util.checkShift(getActivity(), 1);
                break;
            case R.id.tv_upload:
                // 上传
                presenter.uploadManually();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_member_offline:
                setSatueStyle(isChecked, buttonView);
                // Offline: getLocalData runs inside the map step of an Rx pipeline. The mapped
                // value is null and both subscriber callbacks are empty, so the pipeline only
                // serves to run that call. Online: the uploaded data is reloaded.
                if (isChecked) {
                    //离线
                    addSubscription(Observable.just(true).map(new Func1<Object, String>() {

                        @Override
                        public String call(Object o) {
                            presenter.getLocalData();
                            return null;
                        }

                    }), new RxSubscriber<String>() {
                        @Override
                        protected void onSuccess(String o) {
                        }

                        @Override
                        protected void onFailure(String msg) {
                        }
                    });
                } else {
                    //联网
                    presenter.getUpLoadData();
                }
                break;
            case R.id.cb_remember:
                // The choice is saved so that initView restores it next time, and the data is
                // reloaded grouped the new way.
                SpUtil.putBoolean(Constants.IS_SHIFTDUTY_BY_ORGIN, isChecked);
                presenter.getUpLoadData();
                break;
        }
    }

    /**
     * Checked means the "on" drawable, with text on the left and y15 padding on the left;
     * unchecked mirrors this to the right. The order-source row becomes INVISIBLE rather than
     * GONE, so its space stays and the layout does not shift.
     */
    private void setSatueStyle(boolean isChecked, CompoundButton buttonView) {
        if (isChecked) {
            buttonView.setBackgroundResource(R.drawable.radio_on_style);
            buttonView.setText(R.string.main_opened_single_text);
            buttonView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            buttonView.setPadding(getResources().getDimensionPixelSize(R.dimen.y15), 0, 0, 0);
            orderSourceLayout.setVisibility(View.INVISIBLE);
        } else {
            buttonView.setBackgroundResource(R.drawable.radio_off_style);
            buttonView.setText(R.string.main_closed_single_text);
            buttonView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            buttonView.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.y15), 0);
            orderSourceLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Lets the presenter clean up while the views are still attached, before the superclass
        // tears them down.
        if (presenter != null) {
            presenter.doOnDestroyView();
        }
        super.onDestroyView();
    }
}
