/*
 * Shows and edits an online print configuration that OnlinePrinterBiz stores, switching one layout
 * between a read-only summary mode and an edit mode. initView loads the stored config. If there is
 * one, initData copies it into the int and long fields, filling defaults for nulls, and showData
 * renders those fields as labels. If there is none, the view opens straight in edit mode. The
 * modify button runs initShow(false) and then modify(), which pushes the cached fields into the
 * radio groups. Save builds a new config from the widgets, sends the pay-mode choice to the
 * server, stores the config locally and re-renders the summary from it. Two lazily built popups
 * offer quick 15/30/custom values for the two time fields.
 */
package com.ixdenex.setting.koubei;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.bean.AreeOrderMsg;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OnlinePrinterBiz;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.api.transformer.ShopperDetailTransformer;

import calsavel.bean.OnlinePrintConfig;
import calsavel.bean.ShopperDetail;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Has no presenter; all state that carries between summary and edit mode lives in the fields
 * below, and the network call goes through addSubscription directly.
 */
public class KebeiSettingFragment extends MVPFragment {

    @BindView(R.id.rg_kebei_setting_houchu_time)
    RadioGroup rgKebeiSettingHouchuTime;
    @BindView(R.id.et_kebei_setting_order_count)
    EditText etKebeiSettingOrderCount;
    @BindView(R.id.rg_kebei_setting_hx_print)
    RadioGroup rgKebeiSettingHxPrint;
    @BindView(R.id.rg_kebei_setting_tuikuan_print)
    RadioGroup rgKebeiSettingTuikuanPrint;
    @BindView(R.id.rg_kebei_setting_order_print)
    RadioGroup rgKebeiSettingOrderPrint;
    @BindView(R.id.rg_zhengcan_client_print)
    RadioGroup rgZhengcanClientPrint;
    @BindView(R.id.tv_zhengcan_client_print)
    TextView tvZhengcanClientPrint;
    @BindView(R.id.bt_kebei_setting_cancel)
    Button btKebeiSettingCancel;
    @BindView(R.id.bt_kebei_setting_modify)
    Button btKebeiSettingModify;
    @BindView(R.id.bt_kebei_setting_save)
    Button btKebeiSettingSave;
    @BindView(R.id.tv_koubei_tishi_time)
    TextView tvKoubeiTishiTime;
    @BindView(R.id.et_kebei_setting_print_time)
    EditText et_kebei_setting_print_time;
    @BindView(R.id.tv_kebei_setting_if_print_hx)
    TextView tvKebeiSettingIfPrintHx;
    @BindView(R.id.tv_kebei_setting_if_print_tuikuan)
    TextView tvKebeiSettingIfPrintTuikuan;
    @BindView(R.id.tv_kebei_setting_if_print_order)
    TextView tvKebeiSettingIfPrintOrder;
    @BindView(R.id.tv_kebei_setting_tip_houche_time)
    TextView tvKebeiSettingTipHoucheTime;
    @BindView(R.id.rb_kebei_setting_houchu_time1)
    RadioButton rbKebeiSettingHouchuTime1;
    @BindView(R.id.rb_kebei_setting_houchu_time2)
    RadioButton rbKebeiSettingHouchuTime2;
    @BindView(R.id.rb_kebei_setting_houchu_time3)
    RadioButton rbKebeiSettingHouchuTime3;
    @BindView(R.id.rb_kebei_setting_houchu_time4)
    RadioButton rbKebeiSettingHouchuTime4;
    @BindView(R.id.rb_kebei_setting_order_print_yes)
    RadioButton rbKebeiSettingOrderPrintYes;
    @BindView(R.id.rb_kebei_setting_order_print_no)
    RadioButton rbKebeiSettingOrderPrintNo;
    @BindView(R.id.rb_kebei_setting_hx_print_yes)
    RadioButton rbKebeiSettingHxPrintYes;
    @BindView(R.id.rb_kebei_setting_hx_print_no)
    RadioButton rbKebeiSettingHxPrintNo;
    @BindView(R.id.rb_kebei_setting_tuikuan_print_yes)
    RadioButton rbKebeiSettingTuikuanPrintYes;
    @BindView(R.id.rb_kebei_setting_tuikuan_print_no)
    RadioButton rbKebeiSettingTuikuanPrintNo;
    @BindView(R.id.ll_kebei_setting_print_time)
    LinearLayout llKebeiSettingPrintTime;
    @BindView(R.id.rl_print_time)
    RelativeLayout rlPrintTime;
    @BindView(R.id.ll_print_time_top)
    LinearLayout llPrintTimeTop;
    @BindView(R.id.ll_table_time)
    LinearLayout llTableTime;
    @BindView(R.id.layout_table_time)
    LinearLayout layoutTableTime;
    @BindView(R.id.rb_downtable_print)
    RadioButton rbDowntablePrint;
    @BindView(R.id.rb_process_print)
    RadioButton rbProcessPrint;
    @BindView(R.id.et_table_time)
    EditText etTableTime;
    @BindView(R.id.tv_table_alert_time)
    TextView tvTableAlertTime;
    @BindView(R.id.ll_table_time_setting)
    LinearLayout llTableTimeSetting;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_table_tip)
    TextView tvTableTip;
    @BindView(R.id.ll_table_set)
    LinearLayout llTableSet;
    @BindView(R.id.rb_koubei_setting_pay_first_mode)
    RadioButton rbKoubeiSettingPayFirstMode;
    @BindView(R.id.rb_koubei_setting_pay_post_mode)
    RadioButton rbKoubeiSettingPayPostMode;
    @BindView(R.id.rg_koubei_setting_mode_group)
    RadioGroup rgKoubeiSettingModeGroup;
    @BindView(R.id.tv_koubei_setting_mode_select)
    TextView tvKoubeiSettingModeSelect;
    @BindView(R.id.ll_kebei_setting_order_count)
    LinearLayout llKebeiSettingOrderCount;
    @BindView(R.id.rb_forced_downtable_yes)
    RadioButton rbForcedDowntableYes;
    @BindView(R.id.rb_forced_downtable_no)
    RadioButton rbForcedDowntableNo;
    @BindView(R.id.rg_forced_downtable)
    RadioGroup rgForcedDowntable;
    @BindView(R.id.tv_forced_downtable)
    TextView tvForcedDowntable;
    @BindView(R.id.tv_ttip)
    TextView tvTtip;
    Unbinder unbinder;
    /**
     * Popup for the reservation print time field. It is built on the first showPopu call and then
     * reused; cancel and save dismiss it if it exists.
     */
    private PopupWindow pw;
    private PopupWindow pw2;
    /**
     * System.currentTimeMillis() at the last dismissal of pw. showPopu uses it to ignore a tap
     * that comes within 500 ms of a dismissal.
     */
    private long pwDismissTime;
    private long pw2DismissTime;

    /**
     * Holds the config loaded in initView, or null when nothing is stored. save() builds its own
     * local object and does not reassign this field.
     */
    private OnlinePrintConfig onlinePrintConfig;

    /**
     * Cached copy of the saved config. initData writes it, showData renders it and modify copies
     * it back into the radio groups. houchuTime is expected to be 1 to 4, forcedDownTable and
     * clientPrintTime are compared with 1, and the print flags are 0 or 1.
     */
    private int houchuTime, printOrder, printOrderCount, printHx, printTuikuan, clientPrintTime,forcedDownTable;

    /**
     * The reservation and table reservation times. They are shown as text and kept between 0 and
     * 1440 by the text watchers while the user types.
     */
    private long time, tableTime;
    /**
     * Starts true and is toggled by the rb_size_58 and rb_size_80 clicks. While it is true,
     * setTableSetVisible and setOrderPrint keep the table section and rlPrintTime hidden.
     */
    private boolean isLittleMeal = true;

    /**
     * isFromSave makes summary mode read the pay-mode label from the radio button rather than the
     * app business setting. isFromModify is true initially and after the modify button, and false
     * after save; setTableSetVisible requires it before showing rlPrintTime.
     */
    private boolean isFromSave = false,isFromModify = true;

    @Override
    protected void initView() {
        // find() gives the stored config, or null when none has been saved yet, and that choice
        // decides the starting mode.
        onlinePrintConfig = IManager.ManagerFactory.getService(OnlinePrinterBiz.class).find();
        if (onlinePrintConfig != null) {
            initShow(true);
            initData(onlinePrintConfig);
            showData();
        } else {
            // Without a stored config the screen starts in edit mode. initShow(false) makes cancel
            // visible, so it is hidden again afterwards because there is no summary to return to.
            initShow(false);
            btKebeiSettingCancel.setVisibility(View.GONE);
        }
        // This listener is registered after the first initShow call, so the radio checks made
        // there do not reach it. Later checks from modify() or from the user do fire it and toggle
        // the count row and rlPrintTime.
        rgKebeiSettingOrderPrint.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_kebei_setting_order_print_no:
                        setOrderPrint(false);
                        break;
                    case R.id.rb_kebei_setting_order_print_yes:
                        setOrderPrint(true);
                        break;
                }
            }
        });

        et_kebei_setting_print_time.setInputType(80);
        etKebeiSettingOrderCount.setInputType(80);
        et_kebei_setting_print_time.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        // The order count accepts only the digits 1 to 9, so a zero can never be typed into it.
        // The print time and table time fields accept all ten digits.
        etKebeiSettingOrderCount.setKeyListener(DigitsKeyListener.getInstance("123456789"));
        etTableTime.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        etKebeiSettingOrderCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // An empty field returns early so the user can clear it before retyping. An
            // out-of-range value is replaced with setText, which runs this watcher once more with
            // a value that is in range, so the recursion stops after one extra pass.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().isEmpty()) return;
                Double num = Double.valueOf(editable.toString().trim());
                if (num < 1) {
                    etKebeiSettingOrderCount.setText("1");
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_min_print_num_one));
                } else if (num > 10) {
                    etKebeiSettingOrderCount.setText("9");
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_max_print_num_ten));
                }
            }
        });

        et_kebei_setting_print_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same early return for an empty field. A value above 1440 is replaced, for
                // example typing 2000 sets the text to 1440 and shows a toast; the second watcher
                // pass then sees 1440 and changes nothing.
                if (editable.toString().isEmpty()) return;
                Double num = Double.valueOf(editable.toString().trim());
                if (num < 0) {
                    et_kebei_setting_print_time.setText("0");
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_min_time_pre_zero));
                } else if (num > 1440) {
                    et_kebei_setting_print_time.setText("1440");
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_max_time_pre_24));
                }
            }
        });

        // Only the hint text follows the selected option here; the stored print-time value is
        // chosen from the checked id in save().
        rgKebeiSettingHouchuTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_kebei_setting_houchu_time1:
                        tvKoubeiTishiTime.setText(com.ixdenex.base.R.string.main_set_verification);
                        break;
                    case R.id.rb_kebei_setting_houchu_time2:
                        tvKoubeiTishiTime.setText(com.ixdenex.base.R.string.main_set_before_minute);
                        break;
                    case R.id.rb_kebei_setting_houchu_time3:
                        tvKoubeiTishiTime.setText(com.ixdenex.base.R.string.main_set_make_order);
                        break;
                    case R.id.rb_kebei_setting_houchu_time4:
                        tvKoubeiTishiTime.setText(com.ixdenex.base.R.string.main_set_un_print);
                        break;
                }
            }
        });
        etTableTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field still refreshes the tip with 0 before returning, so the tip never
                // keeps a stale number.
                if (editable.toString().isEmpty()) {
                    tvTableTip.setText(String.format(getResources().getString(com.ixdenex.base.R.string.koubei_tip_table_num), 0));
                    return;
                }
                // The tip is reformatted on every change. Typing 45 shows 45, while 1500 resets
                // the field to 1440, and the re-entered watcher call formats the tip with 1440
                // again.
                long num = NumberUtil.parseLong(editable.toString().trim());
                if (num < 0) {
                    etTableTime.setText("0");
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_min_time_pre_zero));
                    tvTableTip.setText(String.format(getResources().getString(com.ixdenex.base.R.string.koubei_tip_table_num), 0));
                } else if (num > 1440) {
                    etTableTime.setText("1440");
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_max_time_pre_24));
                    tvTableTip.setText(String.format(getResources().getString(com.ixdenex.base.R.string.koubei_tip_table_num), 1440));

                } else {
                    tvTableTip.setText(String.format(getResources().getString(com.ixdenex.base.R.string.koubei_tip_table_num), num));
                }
            }
        });
    }

    /**
     * Each null getter falls back to a default. Print time becomes 1, reservation time 30, print,
     * count, HeXiao and TuiKuan 1, table time 30, and client print time and forced down table 0. A
     * config with all fields null therefore shows printing switched on.
     */
    private void initData(OnlinePrintConfig onlinePrintConfig) {
        this.houchuTime = onlinePrintConfig.getPrintTime() != null ? onlinePrintConfig.getPrintTime() : 1;
        this.time = onlinePrintConfig.getReservationTime() != null ? onlinePrintConfig.getReservationTime() : 30;
        this.printOrder = onlinePrintConfig.getIsPrint() != null ? onlinePrintConfig.getIsPrint() : 1;
        this.printOrderCount = onlinePrintConfig.getPrintNum() != null ? onlinePrintConfig.getPrintNum() : 1;
        this.printHx = onlinePrintConfig.getIsHeXiao() != null ? onlinePrintConfig.getIsHeXiao() : 1;
        this.printTuikuan = onlinePrintConfig.getIsTuiKuan() != null ? onlinePrintConfig.getIsTuiKuan() : 1;
        this.tableTime = onlinePrintConfig.getTableReservationTime() != null ? onlinePrintConfig.getTableReservationTime() : 30;
        this.clientPrintTime = onlinePrintConfig.getClientPrintTime() != null ? onlinePrintConfig.getClientPrintTime() : 0;
        this.forcedDownTable = onlinePrintConfig.getForcedDownTable() != null ? onlinePrintConfig.getForcedDownTable() : 0;
    }

    /**
     * Builds every summary label from the cached fields and also fills the edit fields, so
     * switching to edit mode starts from the saved values. The suffix after the full-width
     * semicolon depends only on clientPrintTime equalling 1.
     */
    private void showData() {
        String tip = "；" + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_print_date,
                1 == clientPrintTime ? StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_sit_table)
                        : StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_setting_order_time_now));
        // With printOrder 1, printOrderCount 2 and clientPrintTime 1, the label is
        // main_card_num_and_time formatted with "2" and the main_sit_table suffix. With printOrder
        // 0 it shows only the closed text, whatever the count.
        tvKebeiSettingIfPrintOrder.setText(printOrder == 0 ? StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.physics_card_close)
                : StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_card_num_and_time, String.valueOf(printOrderCount), tip
        ));
        tvKebeiSettingIfPrintHx.setText(printHx == 1 ? StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.takecode_on)
                : StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.physics_card_close));
        tvKebeiSettingIfPrintTuikuan.setText(printTuikuan == 1 ? StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.takecode_on)
                : StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.physics_card_close));
        et_kebei_setting_print_time.setText(time + "");
        etKebeiSettingOrderCount.setText(printOrderCount + "");
        tvTableAlertTime.setText(String.format(getResources().getString(com.ixdenex.base.R.string.koubei_table_time_num), tableTime));
        etTableTime.setText(String.valueOf(tableTime));
        tvTableTip.setText(String.format(getResources().getString(com.ixdenex.base.R.string.koubei_tip_table_num), tableTime));
        // A houchuTime outside 1 to 4, such as the 0 that save() stores when no option is checked,
        // matches no case and leaves both labels with their previous text.
        switch (houchuTime) {
            case 1:
                tvKebeiSettingTipHoucheTime.setText(com.ixdenex.base.R.string.koubei_setting_order_time_hx);
                tvKoubeiTishiTime.setText(com.ixdenex.base.R.string.main_set_verification);
                break;
            case 2:
                // Option 2 is the only one whose label includes the reservation time, formatted as
                // a string.
                tvKebeiSettingTipHoucheTime.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_before_pre_yy, String.valueOf(time)));
                tvKoubeiTishiTime.setText(com.ixdenex.base.R.string.main_set_before_minute);
                break;
            case 3:
                tvKebeiSettingTipHoucheTime.setText(com.ixdenex.base.R.string.koubei_setting_order_time_now);
                tvKoubeiTishiTime.setText(com.ixdenex.base.R.string.main_set_make_order);
                break;
            case 4:
                tvKebeiSettingTipHoucheTime.setText(com.ixdenex.base.R.string.koubei_setting_order_time_no);
                tvKoubeiTishiTime.setText(com.ixdenex.base.R.string.main_set_un_print);
                break;
        }
        tvForcedDowntable.setText(1 == forcedDownTable ? StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.takecode_on)
                : StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.physics_card_close));
    }

    /**
     * True gives summary mode: the radio groups are hidden, the read-only labels and modify button
     * are shown. False gives edit mode and resets the radio groups to fixed defaults; modify()
     * runs afterwards from the modify button to override them with saved values.
     */
    private void initShow(boolean isShow) {
        if (isShow) {
            rgKebeiSettingHouchuTime.setVisibility(View.GONE);
            llKebeiSettingOrderCount.setVisibility(View.GONE);
            rgKebeiSettingHxPrint.setVisibility(View.GONE);
            rgKebeiSettingTuikuanPrint.setVisibility(View.GONE);
            rgKebeiSettingOrderPrint.setVisibility(View.GONE);
            tvKebeiSettingIfPrintHx.setVisibility(View.VISIBLE);
            tvKebeiSettingIfPrintTuikuan.setVisibility(View.VISIBLE);
            tvKebeiSettingIfPrintOrder.setVisibility(View.VISIBLE);
            tvKebeiSettingTipHoucheTime.setVisibility(View.VISIBLE);
            btKebeiSettingCancel.setVisibility(View.GONE);
            btKebeiSettingModify.setVisibility(View.VISIBLE);
            btKebeiSettingSave.setVisibility(View.GONE);
            llTableTimeSetting.setVisibility(View.GONE);
            tvTableAlertTime.setVisibility(View.VISIBLE);
            rgKoubeiSettingModeGroup.setVisibility(View.GONE);
            tvKoubeiSettingModeSelect.setVisibility(View.VISIBLE);
            // After a save the label follows the radio button the user just chose. Otherwise it
            // follows the CTR_KOUBEI_DINNER business setting held by BaseApp.
            if (isFromSave) {
                if (rbKoubeiSettingPayPostMode.isChecked()) {
                    tvKoubeiSettingModeSelect.setText(com.ixdenex.base.R.string.main_pay_after);
                } else {
                    tvKoubeiSettingModeSelect.setText(com.ixdenex.base.R.string.main_pay_first);
                }
            } else {
                if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum
                        .CTR_KOUBEI_DINNER.getValue())) {
                    tvKoubeiSettingModeSelect.setText(com.ixdenex.base.R.string.main_pay_after);
                } else {
                    tvKoubeiSettingModeSelect.setText(com.ixdenex.base.R.string.main_pay_first);
                }
            }
            rlPrintTime.setVisibility(View.GONE);
            rgForcedDowntable.setVisibility(View.GONE);
            tvForcedDowntable.setVisibility(View.VISIBLE);

        } else {
            // These defaults (option 1, the process print option, forced down table no, and the
            // pay mode from the business setting) are what save() writes when no stored config
            // exists to override them.
            rbKebeiSettingHouchuTime1.setChecked(true);
            rgKebeiSettingHouchuTime.setVisibility(View.VISIBLE);
            rgKebeiSettingTuikuanPrint.setVisibility(View.VISIBLE);
            rgKebeiSettingHxPrint.setVisibility(View.VISIBLE);
            rgKebeiSettingOrderPrint.setVisibility(View.VISIBLE);
            tvKebeiSettingIfPrintHx.setVisibility(View.GONE);
            tvKebeiSettingIfPrintTuikuan.setVisibility(View.GONE);
            tvKebeiSettingIfPrintOrder.setVisibility(View.GONE);
            tvKebeiSettingTipHoucheTime.setVisibility(View.GONE);
            btKebeiSettingCancel.setVisibility(View.VISIBLE);
            btKebeiSettingModify.setVisibility(View.GONE);
            btKebeiSettingSave.setVisibility(View.VISIBLE);
            tvTableAlertTime.setVisibility(View.GONE);
            llTableTimeSetting.setVisibility(View.VISIBLE);
            rgKoubeiSettingModeGroup.setVisibility(View.VISIBLE);
            if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum
                    .CTR_KOUBEI_DINNER.getValue())) {
                rbKoubeiSettingPayPostMode.setChecked(true);
            } else {
                rbKoubeiSettingPayFirstMode.setChecked(true);
            }
            tvKoubeiSettingModeSelect.setVisibility(View.GONE);
            // The count row follows whatever the order print group currently has checked, because
            // this method does not set that group itself.
            if (rgKebeiSettingOrderPrint.getCheckedRadioButtonId() == R.id.rb_kebei_setting_order_print_yes) {
                llKebeiSettingOrderCount.setVisibility(View.VISIBLE);
            } else {
                llKebeiSettingOrderCount.setVisibility(View.GONE);
            }
            rgZhengcanClientPrint.check(R.id.rb_process_print);
            rgForcedDowntable.setVisibility(View.VISIBLE);
            rgForcedDowntable.check(R.id.rb_forced_downtable_no);
            tvForcedDowntable.setVisibility(View.GONE);
        }
        // Runs last because it can hide or show rlPrintTime again after the branch above has set
        // it.
        setTableSetVisible();
    }

    /**
     * Called from the order print listener. Turning printing on shows the count row, and shows
     * rlPrintTime only when the larger size is selected. Turning it off hides both.
     */
    private void setOrderPrint(boolean isPrint) {
        if (isPrint) {
            llKebeiSettingOrderCount.setVisibility(View.VISIBLE);
            if (!isLittleMeal){
                rlPrintTime.setVisibility(View.VISIBLE);
            }
        } else {
            llKebeiSettingOrderCount.setVisibility(View.GONE);
            rlPrintTime.setVisibility(View.GONE);
        }
    }



    /**
     * Returns null, so no presenter is used and the fragment handles its own network work.
     */
    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    /**
     * The button order matters. Each button sets the mode flags before calling the method that
     * reads them.
     */
    @OnClick({R.id.bt_kebei_setting_cancel, R.id.bt_kebei_setting_modify
            , R.id.bt_kebei_setting_save, R.id.ll_kebei_setting_print_time, R.id.rb_size_58
            , R.id.rb_size_80, R.id.ll_table_time})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.bt_kebei_setting_cancel:
                // Cancel throws away unsaved edits. initShow(true) returns to summary mode and
                // showData rewrites the edit fields from the cached values.
                isFromSave = false;
                initShow(true);
                showData();
                if (pw != null) {
                    pw.dismiss();
                }
                break;
            case R.id.bt_kebei_setting_modify:
                // initShow(false) resets the groups to defaults first, and only then does modify()
                // apply the saved values; the reverse order would overwrite them.
                isFromModify = true;
                initShow(false);
                modify();
                break;
            case R.id.bt_kebei_setting_save:
                if (pw != null) {
                    pw.dismiss();
                }
                // Set before save(), because save() calls initShow(true), which reads isFromSave
                // to choose the pay-mode label.
                isFromSave = true;
                isFromModify = false;
                save();
                break;
            case R.id.ll_kebei_setting_print_time:
                showPopu();
                break;
            case R.id.ll_table_time:
                showTablePopu();
                break;
            // The size radio buttons are wired as clicks rather than a group listener, so
            // isLittleMeal changes only on a direct tap.
            case R.id.rb_size_58:
                isLittleMeal = true;
                setTableSetVisible();
                break;
            case R.id.rb_size_80:
                isLittleMeal = false;
                setTableSetVisible();
                break;
        }
    }

    /**
     * In the larger-size branch, rlPrintTime is shown only when isFromModify is true and the
     * screen is in edit mode, meaning the modify button is not visible or the save button is. In
     * summary mode it keeps the visibility set earlier.
     */
    private void setTableSetVisible() {
        if (isLittleMeal) {
            tvTtip.setVisibility(View.GONE);
            llTableSet.setVisibility(View.GONE);
            rlPrintTime.setVisibility(View.GONE);
        } else {
            tvTtip.setVisibility(View.VISIBLE);
            llTableSet.setVisibility(View.VISIBLE);
            if ((isFromModify && btKebeiSettingModify.getVisibility() != View.VISIBLE) || (isFromModify && btKebeiSettingSave.getVisibility() == View.VISIBLE))
                rlPrintTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new config only from the widgets, never from the cached fields, so any field hidden
     * in edit mode is still saved from its radio group's current state.
     */
    private void save() {
        OnlinePrintConfig onlinePrintConfig = new OnlinePrintConfig();
        onlinePrintConfig.setIsHeXiao(rgKebeiSettingHxPrint.getCheckedRadioButtonId() == R.id.rb_kebei_setting_hx_print_yes ? 1 : 0);
        onlinePrintConfig.setIsTuiKuan(rgKebeiSettingTuikuanPrint.getCheckedRadioButtonId() == R.id.rb_kebei_setting_tuikuan_print_yes ? 1 : 0);
        onlinePrintConfig.setIsPrint(rgKebeiSettingOrderPrint.getCheckedRadioButtonId() == R.id.rb_kebei_setting_order_print_yes ? 1 : 0);
        // An empty count falls back to 1 and an empty reservation time to 0. The count field's
        // digit filter means a non-empty value is made of the digits 1 to 9.
        if (etKebeiSettingOrderCount.getText().toString().trim() != null && !etKebeiSettingOrderCount.getText().toString().trim().isEmpty()) {
            onlinePrintConfig.setPrintNum(Integer.valueOf(etKebeiSettingOrderCount.getText().toString().trim()));
        } else {
            onlinePrintConfig.setPrintNum(1);
        }
        if (et_kebei_setting_print_time.getText().toString().trim() != null && !et_kebei_setting_print_time.getText().toString().trim().isEmpty()) {
            onlinePrintConfig.setReservationTime(NumberUtil.parseLong(et_kebei_setting_print_time.getText().toString().trim()));
        } else {
            onlinePrintConfig.setReservationTime(Long.valueOf("0"));
        }
        // Maps the checked option to 1 to 4 and also refreshes the hint text. When no option is
        // checked, 0 is stored, which showData later matches to no case.
        switch (rgKebeiSettingHouchuTime.getCheckedRadioButtonId()) {
            case R.id.rb_kebei_setting_houchu_time1:
                tvKoubeiTishiTime.setText(com.ixdenex.base.R.string.main_set_verification);
                onlinePrintConfig.setPrintTime(1);
                break;
            case R.id.rb_kebei_setting_houchu_time2:
                tvKoubeiTishiTime.setText(com.ixdenex.base.R.string.main_set_before_minute);
                onlinePrintConfig.setPrintTime(2);
                break;
            case R.id.rb_kebei_setting_houchu_time3:
                tvKoubeiTishiTime.setText(com.ixdenex.base.R.string.main_set_make_order);
                onlinePrintConfig.setPrintTime(3);
                break;
            case R.id.rb_kebei_setting_houchu_time4:
                tvKoubeiTishiTime.setText(com.ixdenex.base.R.string.main_set_un_print);
                onlinePrintConfig.setPrintTime(4);
                break;
            default:
                onlinePrintConfig.setPrintTime(0);
                break;
        }
        // Each two-way group becomes 1 only for its named option. Any other state, including
        // nothing checked, stores 0.
        onlinePrintConfig.setClientPrintTime(rgZhengcanClientPrint.getCheckedRadioButtonId() == R.id.rb_downtable_print ? 1 : 0);
        onlinePrintConfig.setForcedDownTable(rgForcedDowntable.getCheckedRadioButtonId() == R.id.rb_forced_downtable_yes ? 1 : 0);
        // An empty table time stores 0. Otherwise the text goes through NumberUtil.parseLong.
        onlinePrintConfig.setTableReservationTime(TextUtils.isEmpty(etTableTime.getText()) ? 0 : NumberUtil.parseLong(etTableTime.getText().toString()));
        // Sends CTR_KOUBEI_DINNER as "1" for post-pay or "0" for pay-first, with module "0". The
        // request is asynchronous, and the local save below does not wait for it or depend on its
        // result.
        setKoubeiPostPay("CTR_KOUBEI_DINNER", rbKoubeiSettingPayPostMode.isChecked() ? "1" : "0", "0");

        // Stores the config and then re-renders. initData copies the just-saved values into the
        // cached fields, so cancel and modify later use them.
        IManager.ManagerFactory.getService(OnlinePrinterBiz.class).save(onlinePrintConfig);
        initShow(true);
        initData(onlinePrintConfig);
        showData();
    }

    /**
     * Pushes the cached fields into the radio groups. A value outside the handled cases leaves the
     * group as initShow(false) set it. Checking the order print group fires its listener, which
     * adjusts the count row, and checking the houchu group updates the hint text.
     */
    private void modify() {
        switch (printHx) {
            case 0:
                rgKebeiSettingHxPrint.check(R.id.rb_kebei_setting_hx_print_no);
                break;
            case 1:
                rgKebeiSettingHxPrint.check(R.id.rb_kebei_setting_hx_print_yes);
                break;
        }
        switch (printTuikuan) {
            case 0:
                rgKebeiSettingTuikuanPrint.check(R.id.rb_kebei_setting_tuikuan_print_no);
                break;
            case 1:
                rgKebeiSettingTuikuanPrint.check(R.id.rb_kebei_setting_tuikuan_print_yes);
                break;
        }
        switch (printOrder) {
            case 0:
                rgKebeiSettingOrderPrint.check(R.id.rb_kebei_setting_order_print_no);
                break;
            case 1:
                rgKebeiSettingOrderPrint.check(R.id.rb_kebei_setting_order_print_yes);
                break;
        }
        switch (houchuTime) {
            case 1:
                rgKebeiSettingHouchuTime.check(R.id.rb_kebei_setting_houchu_time1);
                break;
            case 2:
                rgKebeiSettingHouchuTime.check(R.id.rb_kebei_setting_houchu_time2);
                break;
            case 3:
                rgKebeiSettingHouchuTime.check(R.id.rb_kebei_setting_houchu_time3);
                break;
            case 4:
                rgKebeiSettingHouchuTime.check(R.id.rb_kebei_setting_houchu_time4);
                break;
        }
        // Any clientPrintTime other than 1, including the default 0, selects the process print
        // option.
        if (clientPrintTime != 1) {
            rgZhengcanClientPrint.check(R.id.rb_process_print);
        } else {
            rgZhengcanClientPrint.check(R.id.rb_downtable_print);
        }
        if (forcedDownTable != 1) {
            rgForcedDowntable.check(R.id.rb_forced_downtable_no);
        } else {
            rgForcedDowntable.check(R.id.rb_forced_downtable_yes);
        }
    }

    /**
     * On the first call it inflates the popup and sizes it to the print time field's width at that
     * moment. Later calls reuse the same window. A tap while it is showing closes it instead of
     * reopening it.
     */
    private void showPopu() {
        if (pw == null) {
            pw = new PopupWindow(mContext);
            View view = LayoutInflater.from(mContext).inflate(R.layout.kebei_popu_layout, null);
            pw.setContentView(view);
            pw.setOutsideTouchable(true);
            pw.setWidth(et_kebei_setting_print_time.getWidth());
            pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            view.findViewById(R.id.tv_kebei_popu_15).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et_kebei_setting_print_time.setText("15");
                    pw.dismiss();
                }
            });
            view.findViewById(R.id.tv_kebei_popu_30).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et_kebei_setting_print_time.setText("30");
                    pw.dismiss();
                }
            });
            // The "more" option clears the field and focuses it with an input hint, so the user
            // can type a custom value that the watcher then clamps.
            view.findViewById(R.id.tv_kebei_popu_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et_kebei_setting_print_time.setText("");
                    et_kebei_setting_print_time.requestFocus();
                    et_kebei_setting_print_time.setHint(com.ixdenex.base.R.string.login_hint_enter);
                    pw.dismiss();
                }
            });
            pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Records the dismissal time for every kind of close, including an outside
                    // touch or a choice made in the popup.
                    pwDismissTime = System.currentTimeMillis();
                }
            });
        }
        if (pw.isShowing()) {
            pw.dismiss();
        } else if (System.currentTimeMillis() - pwDismissTime > 500) {
            // skip reopening right after an outside touch has just dismissed the popup
            pw.showAsDropDown(et_kebei_setting_print_time, 0, 0);
        }
    }

    /**
     * Same lazy popup and 500 ms reopen guard as showPopu, using its own window, its own dismissal
     * time and the table time field as target.
     */
    private void showTablePopu() {
        if (pw2 == null) {
            pw2 = new PopupWindow(mContext);
            View view = LayoutInflater.from(mContext).inflate(R.layout.kebei_popu_layout, null);
            pw2.setContentView(view);
            pw2.setOutsideTouchable(true);
            pw2.setWidth(layoutTableTime.getWidth());
            pw2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pw2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            view.findViewById(R.id.tv_kebei_popu_15).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etTableTime.setText("15");
                    pw2.dismiss();
                }
            });
            view.findViewById(R.id.tv_kebei_popu_30).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etTableTime.setText("30");
                    pw2.dismiss();
                }
            });
            view.findViewById(R.id.tv_kebei_popu_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etTableTime.setText("");
                    etTableTime.requestFocus();
                    etTableTime.setHint(com.ixdenex.base.R.string.login_hint_enter);
                    pw2.dismiss();
                }
            });
            pw2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    pw2DismissTime = System.currentTimeMillis();
                }
            });
        }
        if (pw2.isShowing()) {
            pw2.dismiss();
        } else if (System.currentTimeMillis() - pw2DismissTime > 500) {
            // Scrolls the ScrollView to its end before anchoring the popup under layoutTableTime.
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            pw2.showAsDropDown(layoutTableTime, 0, 0);
        }
    }

    /**
     * Collects the shop id and machine id from BaseApp. The sign is the MD5 of the shop id wrapped
     * between AppConfig constants, so it changes with the shop id and not with the property sent.
     */
    private Map<String, Object> getParams(String propName, String propValue, String module) {
        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String machineId = BaseApp.getInstance().getConfigXml().getMachineId();
        Map<String, Object> parms = new HashMap<>();
        String token = AppConfig.CUSTOMCOMMONCODE + shopperId + AppConfig.CUSTOMPUBLICKEY + AppConfig.CUSTOMSPECIALCODE;
        String sign = MD5.md5crypt(token);
        parms.put("shopperId", shopperId);
        parms.put("machineId", machineId);
        parms.put("propName", propName);
        parms.put("propValue", propValue);
        parms.put("sign", sign);
        parms.put("module", module);
        return parms;
    }


    /**
     * Loading dialog created for each setKoubeiPostPay call and handed to the RxSubscriber with
     * the request.
     */
    private Dialog mLoadingDialog;

    /**
     * Posts the property change and, only when the response reports success, chains a shopper
     * detail fetch. A rejected response throws ApiException with the server message, which ends
     * the stream with an error instead of fetching.
     */
    private void setKoubeiPostPay(String propName, String propValue, String module) {
        Map<String, Object> parms = getParams(propName, propValue, module);
        mLoadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext,
                StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        addSubscription(ServiceFactory.findApiService(UploadApiService.class)
                .getPayMent(parms)
                .flatMap(new Func1<AreeOrderMsg, Observable<ShopperDetail>>() {
                    @Override
                    public Observable<ShopperDetail> call(AreeOrderMsg msg) {
                        if (msg.isSuccess()) {
                            return ServiceFactory.findApiService(SyncApiService.class)
                                    .getShopperDetail(BaseApp.getInstance().getConfigXml().getShopperId(),
                                            BaseApp.getInstance().getConfigXml().getMachineId());
                        } else {
                            throw new ApiException(msg.getMsg());
                        }
                    }
                })
                .compose(new ShopperDetailTransformer()), new RxSubscriber<Boolean>(mLoadingDialog) {
            @Override
            protected void onSuccess(Boolean result) {
                // On true, the in-memory shopper detail is updated from the radio button state
                // when the response arrives, not when the request was sent. On false, only a toast
                // is shown.
                if (result) {
                    if (rbKoubeiSettingPayPostMode.isChecked()) {
                        BaseApp.getInstance().getShopperDetail().setCTR_KOUBEI_DINNER(1);
                    } else {
                        BaseApp.getInstance().getShopperDetail().setCTR_KOUBEI_DINNER(0);
                    }
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_update_setting_file_failed));
                }

            }

            @Override
            protected void onFailure(String message) {
                // Shows the message that reaches onFailure, such as the one carried by the
                // ApiException thrown above.
                ToastUtil.showShort(message);
            }
        });


    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_kebei_setting;
    }

    /**
     * Runs the permission check when the fragment attaches, before any view setup.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        JurisdictionService.getInstance().checkPermission(KebeiSettingFragment.this);
    }
}
