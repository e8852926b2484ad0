/*
 * Shows and edits the take-code printing options kept through SpUtil under the KEY_ constants. The
 * screen switches between a read-only result panel (showResult) and an edit panel (showSetting).
 * Both read the same keys, so the editor always starts from what was last saved. onViewClicked
 * drives the switch: modify opens the editor, cancel drops edits by redrawing the result, and
 * submit writes every key in save before returning to the result view. Every key defaults to 0
 * when absent, meaning closed and nothing printed.
 */
package com.ixdenex.setting.function.receipt;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.tablet.R;

/**
 * 取餐码设置：是否启用取餐码，哪些订单（堂食、口碑、自营外卖）打印取餐码，取餐码打成二维码还是条码。
 * 保存在 take_code_open_status / take_code_eatin / take_code_koubei / take_code_box / take_code_ts
 * （0 不打码，1 二维码，2 条码），打印和取餐码生成时读取。
 */
public class TakeCodeSettingActivity extends BaseActivity {

    /**
     * 1 means open; any other value is treated as closed.
     */
    static final String KEY_OPEN = "take_code_open_status";
    static final String KEY_EATIN = "take_code_eatin";
    static final String KEY_KOUBEI = "take_code_koubei";
    static final String KEY_BOX = "take_code_box";
    /**
     * Holds 0 for no code, 1 for QR code and 2 for barcode, while the other per-order keys are 0/1
     * flags.
     */
    static final String KEY_CODE_TYPE = "take_code_ts";

    LinearLayout llActivityBack;
    Button btnCommit;
    TextView tvTitle;
    TextView tvTip1;
    RadioButton rbOn;
    RadioButton rbOff;
    RadioGroup rgOnOff;
    TextView tvKoubeiTishiTime;
    TextView tvTip2;
    CheckBox cbEatin;
    CheckBox cbKoubei;
    CheckBox cbBox;
    CheckBox cb_ts;
    RelativeLayout rlSetting;
    TextView tvTip3;
    TextView tvEatin;
    TextView tvKoubei;
    TextView tvBox;
    TextView tvTS;
    RelativeLayout rlResult;
    TextView tvTip4;
    Button btnCancel2;
    Button btnSubmit;
    Button btnModify;
    TextView tvOpenStatus;
    RadioGroup radioPrintTakeFoodCode;
    RadioButton rbQrCode;
    RadioButton rbBarCode;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_take_code_setting;
    }

    @Override
    protected void updateView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(R.string.main_take_code));
        btnCommit.setVisibility(View.GONE);
        // Keeps the QR/barcode choice hidden whenever printing the code is turned off, which
        // matches what save writes.
        cb_ts.setOnCheckedChangeListener((buttonView, isChecked) -> radioPrintTakeFoodCode.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // Starts on the read-only view; the editor appears only after the modify button is
        // pressed.
        showResult();
    }

    /**
     * 显示已保存的设置。
     */
    private void showResult() {
        rlSetting.setVisibility(View.GONE);
        rlResult.setVisibility(View.VISIBLE);
        btnModify.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.GONE);
        btnCancel2.setVisibility(View.GONE);
        boolean open = SpUtil.getInt(KEY_OPEN, 0) == 1;
        tvOpenStatus.setText(StringXmlUtil.getInstance().getString(open ? R.string.text_open : R.string.text_close));
        tvEatin.setSelected(SpUtil.getInt(KEY_EATIN, 0) == 1);
        tvKoubei.setSelected(SpUtil.getInt(KEY_KOUBEI, 0) == 1);
        tvBox.setSelected(SpUtil.getInt(KEY_BOX, 0) == 1);
        // Any nonzero code type counts as selected, so QR and barcode show the same tag.
        tvTS.setSelected(SpUtil.getInt(KEY_CODE_TYPE, 0) != 0);
        // When closed, every tag is hidden even if its flag is still stored as 1, so reopening
        // restores the earlier selection.
        tvEatin.setVisibility(open && tvEatin.isSelected() ? View.VISIBLE : View.GONE);
        tvKoubei.setVisibility(open && tvKoubei.isSelected() ? View.VISIBLE : View.GONE);
        tvBox.setVisibility(open && tvBox.isSelected() ? View.VISIBLE : View.GONE);
        tvTS.setVisibility(open && tvTS.isSelected() ? View.VISIBLE : View.GONE);
    }

    /**
     * 进入修改：把已保存的设置放到勾选项上。
     */
    private void showSetting() {
        rlResult.setVisibility(View.GONE);
        rlSetting.setVisibility(View.VISIBLE);
        btnModify.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.VISIBLE);
        btnCancel2.setVisibility(View.VISIBLE);
        if (SpUtil.getInt(KEY_OPEN, 0) == 1) {
            rbOn.setChecked(true);
        } else {
            rbOff.setChecked(true);
        }
        cbEatin.setChecked(SpUtil.getInt(KEY_EATIN, 0) == 1);
        cbKoubei.setChecked(SpUtil.getInt(KEY_KOUBEI, 0) == 1);
        cbBox.setChecked(SpUtil.getInt(KEY_BOX, 0) == 1);
        int codeType = SpUtil.getInt(KEY_CODE_TYPE, 0);
        cb_ts.setChecked(codeType != 0);
        radioPrintTakeFoodCode.setVisibility(codeType != 0 ? View.VISIBLE : View.GONE);
        // Only 2 selects barcode; 0 and 1 both preselect QR, so the radio group already has a
        // choice if the box is ticked.
        if (codeType == 2) {
            rbBarCode.setChecked(true);
        } else {
            rbQrCode.setChecked(true);
        }
    }

    private void save() {
        SpUtil.putInt(KEY_OPEN, rbOn.isChecked() ? 1 : 0);
        SpUtil.putInt(KEY_EATIN, cbEatin.isChecked() ? 1 : 0);
        SpUtil.putInt(KEY_KOUBEI, cbKoubei.isChecked() ? 1 : 0);
        SpUtil.putInt(KEY_BOX, cbBox.isChecked() ? 1 : 0);
        // The radio choice is ignored when the box is unticked, so a hidden barcode selection is
        // stored as 0.
        SpUtil.putInt(KEY_CODE_TYPE, !cb_ts.isChecked() ? 0 : (rbBarCode.isChecked() ? 2 : 1));
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_save_success_single_text));
        showResult();
    }

    /**
     * Dispatches on view id; any id not listed here is ignored.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.ixdenex.yhz.dinner.R.id.ll_activity_back) {
            finish();
        } else if (id == R.id.btn_modify) {
            showSetting();
        } else if (id == R.id.btn_cancel2) {
            showResult();
        } else if (id == R.id.btn_submit) {
            save();
        }
    }
}
