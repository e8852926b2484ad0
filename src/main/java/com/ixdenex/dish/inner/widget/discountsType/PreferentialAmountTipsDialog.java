/*
 * Shows a short tip built from a string resource template and an amount, with the amount coloured
 * red and the text around it dark. newInstance puts the amount and the template's resource id in
 * the arguments, and initView formats and colours the message once the views are bound. Both the
 * close icon and the confirm button only dismiss the dialog.
 */
package com.ixdenex.dish.inner.widget.discountsType;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

public class PreferentialAmountTipsDialog extends BaseDialogFragment {
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.btn_admit)
    Button mBtnAdmit;
    /**
     * A string resource id used as the format template, not a count.
     */
    private int tips;
    private String amount;
    public static PreferentialAmountTipsDialog newInstance(String amount,int tip) {
        PreferentialAmountTipsDialog dialog = new PreferentialAmountTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        bundle.putInt("tips", tip);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_preferentail_amount_tips, container);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        String s = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_discount_value);
        // Uses a default resource string when no amount was passed.
        amount = getArguments().getString("amount")!=null?getArguments().getString("amount"):s;
        tips = getArguments().getInt("tips");
        String texts = StringXmlUtil.getInstance().getString(tips, amount);
        int length = texts.length();
        int priceLength = amount.length();
        // The amount's position in the formatted text, or -1 if the template does not show it.
        int i = texts.indexOf(amount);

        SpannableStringBuilder builder = new SpannableStringBuilder(texts);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_332410));
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(com.ixdenex.base.R.color.color_ec432e));
        // a span object can only cover one range, so the tail gets its own
        ForegroundColorSpan blackTailSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_332410));
        //设置颜色
        if (i > 1) {
            // Example: for the text "Save 12.5 now" and amount "12.5", i is 5, the amount is 4
            // long and the text 13 long. The dark span covers 0 to 4 ("Save"), red covers 5 to 9
            // ("12.5"), and the tail covers 10 to 13 ("now"). The characters at 4 and 9 keep the
            // view's default colour.
            builder.setSpan(blackSpan, 0, i - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (i >= 0) {
            builder.setSpan(redSpan, i, i + priceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (i + priceLength + 1 < length) {
            builder.setSpan(blackTailSpan, i + priceLength + 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tv_tips.setText(builder);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is sized from two dimension resources after the dialog exists.
        lp.width = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y950);
        lp.height = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x660);
        window.setAttributes(lp);
    }

    @OnClick({com.ixdenex.base.R.id.iv_close, R.id.btn_admit})
    public void onClick(View v) {
        int id = v.getId();
        // Confirm and close both just dismiss; the close icon has no field here but must still be
        // in the layout for the click binding.
        if (id == R.id.btn_admit) {
            dismiss();
        } else if (id == com.ixdenex.base.R.id.iv_close) {
            dismiss();
        }
    }
}
