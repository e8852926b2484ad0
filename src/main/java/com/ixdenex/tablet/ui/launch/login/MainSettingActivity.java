/*
 * Runs a four-step settings wizard inside one screen. updateView builds the four step fragments
 * once, wires each one's back/next callbacks to showStep with the neighbouring index, and opens
 * step 0. The answers travel forward through this activity's fields, not through the fragments:
 * step 0 stores the chosen machine, step 1 stores isMain and ip, and step 3 packs all three into
 * the result Intent. A repeating Handler task refreshes the clock label every second until
 * onDestroy removes it. Leaving from step 0's back or from the close button finishes without
 * setting a result.
 */
package com.ixdenex.tablet.ui.launch.login;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.bean.BindShopperInfo;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.launch.login.fragment.SelectMachienFragment;
import com.ixdenex.tablet.ui.launch.login.fragment.SettingDishModelFragment;
import com.ixdenex.tablet.ui.launch.login.fragment.SettingDownFragment;
import com.ixdenex.tablet.ui.launch.login.fragment.SettingMainframeFragment;

import java.io.Serializable;
import java.util.List;

/**
 * 登录后的参数设置向导：选择机器 → 主机/副机 → 点餐模式 → 完成。
 * 由 LoginActivity 以 requestCode 101 启动（extras: machineList, shopName），
 * 完成时返回 RESULT_OK 和 data(所选机器)、isMain、ip。
 */
public class MainSettingActivity extends BaseActivity {

    /**
     * tvTime is rewritten by timeTask each second, and ivStepTip shows the STEP_TIPS image for the
     * step currently in fl_content.
     */
    TextView tvTime;
    ImageView ivStepTip;

    /**
     * 每一步对应的步骤提示图
     */
    private static final int[] STEP_TIPS = {R.mipmap.icon_setting_step_one, R.mipmap.icon_setting_step_two,
            R.mipmap.icon_setting_step_three, R.mipmap.icon_setting_step_four};

    /**
     * These are the wizard answers, held by the activity while fragments are swapped. Step 3 is
     * reachable only after step 0 and step 1 have both called next, so by the time they are
     * returned all three hold real choices rather than these defaults.
     */
    private BindShopperInfo.MachineListBean machine;
    private boolean isMain = true;
    private String ip = "";

    /**
     * Each fragment is created once in updateView and kept for the activity's life. showStep
     * re-adds the same instance when the user moves back, so values held in a fragment's own
     * fields survive the round trip.
     */
    private SelectMachienFragment selectMachienFragment;
    private SettingMainframeFragment settingMainframeFragment;
    private SettingDishModelFragment settingDishModelFragment;
    private SettingDownFragment settingDownFragment;

    private final Handler timeHandler = new Handler();
    /**
     * Writes the current time, then reposts itself 1000 ms later, so the label refreshes about
     * once a second. The loop stops only when onDestroy removes the callback.
     */
    private final Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            tvTime.setText(DateFormat.format("yyyy年MM月dd日 HH:mm:ss", System.currentTimeMillis()));
            timeHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_setting;
    }

    @Override
    protected void updateView() {
        // post runs the first tick on the next main-loop pass, so the clock starts before any step
        // fragment is shown.
        timeHandler.post(timeTask);
        // This is an unchecked cast of the caller's Serializable extra. If the extra is absent,
        // the value is null and is passed to the first step unchanged.
        List<BindShopperInfo.MachineListBean> machineList = (List<BindShopperInfo.MachineListBean>) getIntent().getSerializableExtra("machineList");

        selectMachienFragment = new SelectMachienFragment();
        selectMachienFragment.setShopName(getIntent().getStringExtra("shopName"));
        // Step 0: back leaves the whole wizard, and next records the chosen machine and moves to
        // step 1.
        selectMachienFragment.setMachineList(machineList, new SelectMachienFragment.DialogListener() {
            @Override
            public void back() {
                finish();
            }

            @Override
            public void next(BindShopperInfo.MachineListBean machineListBean) {
                machine = machineListBean;
                showStep(1);
            }
        });

        settingMainframeFragment = new SettingMainframeFragment();
        settingMainframeFragment.setDialogListener(new SettingMainframeFragment.DialogListener() {
            @Override
            public void back() {
                showStep(0);
            }

            @Override
            public void next(boolean main, String mainIp) {
                // The role and main-host address are kept here because the result Intent reads
                // these fields, not the fragment.
                isMain = main;
                ip = mainIp;
                showStep(2);
            }
        });

        settingDishModelFragment = new SettingDishModelFragment();
        // Step 2 stores nothing in this activity; its next only advances to the final step.
        settingDishModelFragment.setDishModeListener(new SettingDishModelFragment.DishModeListener() {
            @Override
            public void back() {
                showStep(1);
            }

            @Override
            public void next() {
                showStep(3);
            }
        });

        settingDownFragment = new SettingDownFragment();
        // The last step has only next: it returns the three answers with RESULT_OK and closes. The
        // bean is cast to Serializable for putExtra, so a non-serializable machine object would
        // throw ClassCastException here.
        settingDownFragment.setDialogListener(new SettingDownFragment.DialogListener() {
            @Override
            public void next() {
                Intent data = new Intent();
                data.putExtra("data", (Serializable) machine);
                data.putExtra("isMain", isMain);
                data.putExtra("ip", ip);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        // Step 0 is shown only after every fragment and listener exists, because each step's
        // callbacks can jump to its neighbours.
        showStep(0);
    }

    private void showStep(int step) {
        // The array index matches STEP_TIPS. For example, showStep(2) sets icon_setting_step_three
        // and puts settingDishModelFragment into fl_content. An index outside 0..3 throws
        // ArrayIndexOutOfBoundsException.
        Fragment[] steps = {selectMachienFragment, settingMainframeFragment, settingDishModelFragment, settingDownFragment};
        ivStepTip.setImageResource(STEP_TIPS[step]);
        // There is no addToBackStack call, so the steps are not on the fragment back stack; moving
        // backwards happens only through the listeners' back callbacks.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, steps[step]).commit();
    }

    public void click(View view) {
        // 退出设置，不返回结果
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the one-second repost loop. Otherwise the Handler would keep running timeTask,
        // which references this activity and its views, after destruction.
        timeHandler.removeCallbacks(timeTask);
        super.onDestroy();
    }
}
