/*
 * Counts down on a TextView, which stays unclickable and shows the remaining seconds while
 * ticking, then becomes clickable again with the get-SMS-code text.
 */
package com.ixdenex.base.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.ixdenex.base.R;

public class TimeCount extends CountDownTimer {
    private TextView textView;

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished){
        textView.setClickable(false);
        // Seconds are truncated: 59,800 ms remaining shows 59.
        textView.setText(StringXmlUtil.getInstance().getString(R.string.text_set_value,millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        textView.setClickable(true);
        textView.setText(StringXmlUtil.getInstance().getString(R.string.text_get_sms_code));
    }
}
