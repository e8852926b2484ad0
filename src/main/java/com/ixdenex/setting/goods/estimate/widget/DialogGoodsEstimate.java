/*
 * Presents a dialog for entering a sell quantity, an alert quantity and a start and end time for
 * one goods item, then hands the result to the caller's IGoodsEstimateListener. The constructor
 * inflates the layout and wires listeners, then fills the fields from the given estimate or,
 * without one, from a full-day range for today. Both quantity fields take input from the shared
 * EstimateKeyboardUtil, which follows focus; its confirm key and the sure button both run verify.
 * verify checks the input in a fixed order, shows a toast and stops at the first failure, and on
 * success dismisses the dialog and builds a new GoodsEstimateEty.
 */
package com.ixdenex.setting.goods.estimate.widget;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.bean.GoodInfo;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.setting.goods.estimate.EstimateFragment;
import com.ixdenex.setting.goods.estimate.utils.EstimateKeyboardUtil;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;

import calsavel.bean.GoodsEstimateEty;

public class DialogGoodsEstimate extends Dialog {
    private Context context;
    private EstimateFragment.IGoodsEstimateListener listener;
    private GoodInfo.GoodBean goods;
    /**
     * Existing estimate for the goods, or null; it is read only by updateView to prefill the
     * fields.
     */
    private GoodsEstimateEty estimate;

    private ImageView ivClose;
    private TextView tvGoodName;
    private EditText etSellNum;
    private EditText etWarnNum;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private View ivStartTime;
    private View ivEndTime;
    private KeyboardView kvGoods;
    private Button mSureBtn;

    public DialogGoodsEstimate(@NonNull Context context, EstimateFragment.IGoodsEstimateListener listener,
                               GoodInfo.GoodBean goods, GoodsEstimateEty estimate) {
        super(context, R.style.common_dialog);
        this.listener = listener;
        this.context = context;
        this.goods = goods;
        this.estimate = estimate;

        // initView must run first, since updateView writes into the views it looks up.
        initView();
        updateView();
    }

    /**
     * Lollipop is targeted because setShowSoftInputOnFocus needs API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_estimate, null);

        ivClose = view.findViewById(R.id.iv_goods_close);
        tvGoodName = view.findViewById(R.id.tv_goods_name);
        etSellNum = view.findViewById(R.id.et_sell_num);
        etWarnNum = view.findViewById(R.id.et_warn_num);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        ivStartTime = view.findViewById(R.id.iv_start_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        ivEndTime = view.findViewById(R.id.iv_end_time);
        kvGoods = view.findViewById(R.id.kv_goods_keyboard);
        mSureBtn = (Button) view.findViewById(R.id.dialog_goods_estimate_sure);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Stops the system soft keyboard from opening, so this field is edited through the custom
        // keyboard.
        etSellNum.setShowSoftInputOnFocus(false);
        etSellNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Points the shared keyboard at this field so later key presses edit it.
                    EstimateKeyboardUtil.getInstance().changeFocus(etSellNum);
                }
            }
        });
        etWarnNum.setShowSoftInputOnFocus(false);
        etWarnNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EstimateKeyboardUtil.getInstance().changeFocus(etWarnNum);
                }
            }
        });
        ivStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(tvStartTime);
            }
        });
        ivEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(tvEndTime);
            }
        });
        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify();
            }
        });
        // The keyboard starts bound to the sell field; focus changes then move it between the two
        // quantity fields.
        initKeyboard(etSellNum);


        setContentView(view);
    }

    private void updateView() {
        tvGoodName.setText(goods.getName());
        if (estimate != null) {
            etSellNum.setText(String.valueOf(estimate.getSellNum()));
            etWarnNum.setText(String.valueOf(estimate.getWarnNum()));
            // Times are shown as yyyy-MM-dd HH:mm, the same pattern selectTime and verify parse
            // back.
            tvEndTime.setText(DateUtils.formatDate(estimate.getEndTime(), "yyyy-MM-dd HH:mm"));
            tvStartTime.setText(DateUtils.formatDate(estimate.getStartTime(), "yyyy-MM-dd HH:mm"));
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            // With no estimate the range defaults to today 00:00 through today 23:59.
            tvEndTime.setText(DateUtils.formatDate(currentTimeMillis, "yyyy-MM-dd") + " 23:59");
            tvStartTime.setText(DateUtils.formatDate(currentTimeMillis, "yyyy-MM-dd") + " 00:00");
        }
    }

    private void selectTime(final TextView textView) {
        DateTimeDialog dateTimeDialog = new DateTimeDialog(context);
        dateTimeDialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_select_time));
        // The picker starts at the time currently shown in the field, parsed with the display
        // pattern.
        dateTimeDialog.init(DateUtils.getStrCalendar(textView.getText().toString(), "yyyy-MM-dd HH:mm"));
        dateTimeDialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
            @Override
            public void onDateTimeChange(String dateTime) {
                // The chosen string is written into the field as is; verify parses it later.
                textView.setText(dateTime);
            }
        });
    }

    private void initKeyboard(final EditText editText) {
        // The keyboard's confirm key runs the same verify as the sure button.
        EstimateKeyboardUtil.getInstance().initKeyBoard(kvGoods, context, editText, new DialogGoodsEstimate.SyncListener() {
            @Override
            public void callback() {
                verify();
            }
        }).showKeyboard();
    }

    private void verify() {
        String sellNum = etSellNum.getText().toString().trim();
        String warnNum = etWarnNum.getText().toString().trim();
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        // Quantities are trimmed first, so a field holding only spaces counts as empty.
        if (TextUtils.isEmpty(sellNum)) {
            ToastUtil.showToast(context, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_input_num_to_sell));
            return;
        }
        double sellDouble = NumberUtil.parseDouble(sellNum);
        // Zero or negative values, e.g. "0", are rejected.
        if (sellDouble <= 0) {
            ToastUtil.showToast(context, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_sell_num_cannot_less_than_one));
            return;
        }
        if (TextUtils.isEmpty(warnNum)) {
            ToastUtil.showToast(context, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_input_alert_num));
            return;
        }
        double warnDouble = NumberUtil.parseDouble(warnNum);
        if (warnDouble <= 0) {
            ToastUtil.showToast(context, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_alert_num_cannot_less_than_one));
            return;
        }
        // The alert quantity may equal the sell quantity but not exceed it, e.g. sell 10 with
        // alert 10 passes while alert 12 fails.
        if (warnDouble > sellDouble) {
            ToastUtil.showToast(context, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_alert_num_cannot_greater_than_sell_num));
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.showToast(context, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_select_start_time));
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.showToast(context, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_select_end_time));
            return;
        }
        // Both times are parsed with the display pattern into epoch milliseconds for comparison.
        long startLong = DateUtils.strToDate(startTime, "yyyy-MM-dd HH:mm").getTime();
        long endLong = DateUtils.strToDate(endTime, "yyyy-MM-dd HH:mm").getTime();
        // Equal times fail as well, so the range must have positive length.
        if (startLong >= endLong) {
            ToastUtil.showToast(context, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_start_time_cannot_greater_than_end));
            return;
        }
        // An end time already in the past is rejected, while a start time in the past is still
        // accepted.
        if (endLong < System.currentTimeMillis()) {
            ToastUtil.showToast(context, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_end_time_cannot_less_than_start));
            return;
        }
        // The dialog closes before the listener receives the estimate.
        dismiss();
        GoodsEstimateEty estimateEty = new GoodsEstimateEty();
        estimateEty.setGoodsId(goods.getId());
        estimateEty.setGoodsName(goods.getName());
        estimateEty.setSellNum(sellDouble);
        // The surplus starts at the full sell quantity, e.g. sell 20 gives surplus 20.
        estimateEty.setSurplusNum(sellDouble);
        estimateEty.setWarnNum(warnDouble);
        estimateEty.setStartTime(startLong);
        estimateEty.setEndTime(endLong);
        estimateEty.setSizeId(goods.getSizaId());
        estimateEty.setSizeType(goods.getType());
        // The listener gets a newly built object; the estimate passed to the constructor is not
        // modified.
        listener.callbackEstimate(estimateEty);

    }

    /**
     * Single-method callback the keyboard uses to report its confirm key.
     */
    public interface SyncListener {
        void callback();
    }
}
