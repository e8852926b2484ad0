/*
 * Edits when scan-to-order orders are sent to kitchen printing, kept in the OnlineScanPrintConfig
 * record that OnlineScanPrinterBiz.find returns. updateView loads the record, falls back to
 * immediate printing with a lead time of 0, and enables the lead-time field only for the
 * before-arrival option. save reloads the record, or creates one if none exists, and writes both
 * values. If the store rejects the record, the screen stays open and shows an error toast.
 */
package com.ixdenex.setting.online.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OnlineScanPrinterBiz;
import com.ixdenex.tablet.R;

import calsavel.bean.OnlineScanPrintConfig;

/**
 * 扫码点餐推送后厨设置：下单后立即打后厨（printTime 1），或按预约到店时间提前若干分钟再打（printTime 2）。
 * 保存在 OnlineScanPrintConfig，扫码订单打厨打时读取。
 */
public class OnlinePushSettingActivity extends BaseActivity {

    private static final int PRINT_NOW = 1;
    private static final int PRINT_BEFORE_REACH = 2;

    private RadioButton rbPrintNow;
    private RadioButton rbPrintBefore;
    private EditText etReservationTime;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_online_push_setting;
    }

    @Override
    protected void updateView() {
        ((TextView) findViewById(com.ixdenex.yhz.dinner.R.id.tv_title)).setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.online_push_kitchen_setting));
        findViewById(com.ixdenex.yhz.dinner.R.id.ll_activity_back).setOnClickListener(v -> finish());
        rbPrintNow = findViewById(R.id.rb_print_now);
        rbPrintBefore = findViewById(R.id.rb_print_before);
        etReservationTime = findViewById(R.id.et_reservation_time);
        OnlineScanPrintConfig config = IManager.ManagerFactory.getService(OnlineScanPrinterBiz.class).find();
        // A missing record or null fields fall back to PRINT_NOW, and any stored value other than
        // 1 shows the before-arrival option.
        int printTime = config == null || config.getPrintTime() == null ? PRINT_NOW : config.getPrintTime();
        long reservation = config == null || config.getReservationTime() == null ? 0 : config.getReservationTime();
        if (printTime == PRINT_NOW) {
            rbPrintNow.setChecked(true);
        } else {
            rbPrintBefore.setChecked(true);
        }
        etReservationTime.setText(String.valueOf(reservation));
        // The field stays editable only while the before-arrival option is chosen.
        etReservationTime.setEnabled(printTime != PRINT_NOW);
        // Only the before-arrival button is watched; the field is enabled exactly while it is
        // checked.
        rbPrintBefore.setOnCheckedChangeListener((buttonView, isChecked) -> etReservationTime.setEnabled(isChecked));
        findViewById(R.id.btn_commit).setOnClickListener(this::save);
    }

    private void save(View view) {
        OnlineScanPrinterBiz biz = IManager.ManagerFactory.getService(OnlineScanPrinterBiz.class);
        OnlineScanPrintConfig config = biz.find();
        if (config == null) {
            config = new OnlineScanPrintConfig();
        }
        config.setPrintTime(rbPrintNow.isChecked() ? PRINT_NOW : PRINT_BEFORE_REACH);
        // Negative input is clamped to 0, and the lead time is saved even when printing
        // immediately.
        config.setReservationTime(Math.max(0L, NumberUtil.parseLong(etReservationTime.getText().toString().trim())));
        // On failure nothing closes, so the user can retry with the same input.
        if (biz.save(config)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_save_success_single_text));
            finish();
        } else {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_request_failed));
        }
    }
}
