/*
 * Checks the device clock against the server and keeps the screen open until the two agree. Each
 * resume and each press of the query button asks TimeCalibrationAction for the server time, and
 * the answer arrives over EventBus under the tag "servertimetwo". The reply is shown and stored in
 * BaseApp. When the device clock is within six minutes of it, a passed flag is saved and the
 * activity finishes. The admit button opens the system date settings so the user can correct the
 * clock.
 */
package com.ixdenex.tablet.ui.timeCalibration;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.action.TimeCalibrationAction;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class TimeCalibrationActivity extends BaseActivity {

    private Button btn_admit;
    private Button btn_query;
    private TextView tv_current_time;
    private TextView tv_title;
    private ImageView iv_close;

    /**
     * Must match the "current_time" text sent by the server; any other layout makes parse throw
     * and the check is skipped.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Used only as a converter; it is set to each date before its millis are read.
     */
    private Calendar now = Calendar.getInstance();

    private EventBus eventBus = EventBus.getDefault();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_timecalibration;
    }

    @Override
    protected void updateView() {
        initView();
        onClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume rechecks the clock after the user returns from the system
        // settings.
        TimeCalibrationAction.getInstance().doServerTime("2");
    }

    private void initView() {
        // Registration must happen before the first reply arrives, and it is undone in onDestroy.
        eventBus.register(this);
        btn_admit = (Button) findViewById(R.id.btn_admit);
        btn_query = (Button) findViewById(R.id.btn_query);
        tv_current_time = (TextView) findViewById(R.id.tv_current_time);
        tv_title = (TextView) findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        iv_close = (ImageView) findViewById(com.ixdenex.base.R.id.iv_close);
        tv_title.setText(StringXmlUtil.getInstance().getString(R.string.string_auto_create_qszsj_14317));
        iv_close.setVisibility(View.GONE);

        // Until a reply arrives, the label shows the failure text in place of a time.
        String string = StringXmlUtil.getInstance().getString(R.string.current_time_checked_failed);
        tv_current_time.setText(StringXmlUtil.getInstance().getString(R.string.current_time, string));
    }

    private void onClick() {
        btn_admit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到系统时间设置
                Intent intent = new Intent();
                // Opens the system date and time screen by explicit component; devices without
                // that activity get the general date settings screen instead.
                intent.setComponent(new ComponentName("com.android.settings","com.android.settings.DateTimeSettingsSetupWizard"));
                intent.setAction("android.intent.action.VIEW");
                try {
                    startActivityForResult(intent, 0);
                } catch (ActivityNotFoundException e) {
                    try {
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                    } catch (ActivityNotFoundException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });
        btn_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeCalibrationAction.getInstance().doServerTime("2");
            }
        });
    }

    //客服 - 客户端返回服务器时间
    @Subscriber(tag = "servertimetwo")
    private void getServerTime(String result) {
        try {
            String currentTimeStr = new JSONObject(result).getString("current_time");
            // The label is updated before parsing, so a reply with a bad date still shows its text
            // but stores nothing.
            tv_current_time.setText(StringXmlUtil.getInstance().getString(R.string.current_time, currentTimeStr));

            //记录服务器时间
            Date serverDate = dateFormat.parse(currentTimeStr);
            BaseApp.setServerTime(serverDate.getTime());

            Date nowDate = new Date();
            now.setTime(serverDate);
            long serverTime = now.getTimeInMillis();

            now.setTime(nowDate);
            long nowTime = now.getTimeInMillis();
            // Example: server 12:00:00 and device 12:05:00 give 300 seconds, below 360, so the
            // check passes. A device at 12:07:00 gives 420, and the screen stays open.
            long timeDiff = (nowTime - serverTime) / 1000;//时差，单位：秒
            long timeDiff2 = (serverTime - nowTime) / 1000;//时差，单位：秒
            // Both differences have the same magnitude, so this passes whenever the gap is under
            // 360 seconds in either direction.
            if (Math.abs(timeDiff) < 6 * 60 || Math.abs(timeDiff2) < 6 * 60) {//小于6分钟，通过
                SpUtil.putBoolean("SERVER_CHECK_TIME_STATE", true);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //禁用手机物理返回键退出当前界面
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.setting_time));
            return true;
        }
        // Every key press is reported as handled, not just back, so none reaches the default
        // handling.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
