/*
 * Shows a modal shift-handover dialog that the user cannot cancel and that hosts either a duty
 * fragment or a handover-history fragment in its container. create builds the dialog with a
 * firstLogin flag and shows it. onCreateView binds the views and adds the duty fragment, which
 * receives the same arguments. changeFragment swaps between the two panes and updates the title
 * and the back button. Close dismisses only once a handover record exists for the configured
 * worker number; otherwise it first tries to save a record with a zero imprest.
 */
package com.ixdenex.tablet.ui.shiftduty.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.HandoverRecordBiz;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.shiftduty.HandoverRecordFragment;
import com.ixdenex.tablet.ui.shiftduty.ShiftDutyFragment;

import calsavel.bean.CloudLoginMessage;
import calsavel.bean.HandoverRecord;

import java.util.Date;

public class ShiftingDutyDialog extends BaseDialogFragment {
    private String TAG_LOG = "ShiftingDutyActivity.class#";

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView title;
    @BindView(R.id.close)
    ViewGroup close;
    @BindView(R.id.back)
    FrameLayout back;

    /**
     * Set in initView by ButterKnife.bind and released in onDestroyView, so onDestroyView depends
     * on initView having run.
     */
    Unbinder unbinder;

    private ShiftDutyFragment dutyFragment;
    private HandoverRecordFragment handoverRecordFragment;
    private FragmentManager manager;

    private Dialog mDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_shifting_duty_v2, null);
        initView(v);
        return v;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mDialog = new Dialog(getActivity(), R.style.base_dialog_payback);
        // Outside touches and cancel requests are ignored, and together with the key listener
        // below this means the dialog closes through explicit dismiss calls, not through user
        // cancel gestures.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {

                // Returning true consumes the back key, so it cannot cancel the dialog; other keys
                // pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;//拦截事件
                }
                return false;
            }
        });
        // Runs the permission check against this fragment before the dialog is returned.
        JurisdictionService.getInstance().checkPermission(this);
        return mDialog;
    }


    public static ShiftingDutyDialog create(AppCompatActivity activity, boolean first) {
        ShiftingDutyDialog shiftingDutyDialog = new ShiftingDutyDialog();
        Bundle bundle = new Bundle();
        // The firstLogin flag travels in the arguments that initView forwards to the duty
        // fragment.
        bundle.putBoolean("firstLogin", first);
        shiftingDutyDialog.setArguments(bundle);
        shiftingDutyDialog.show(activity.getSupportFragmentManager(), "shiftduty");
        return shiftingDutyDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void changeFragment(boolean showDuty) {
        if (manager == null) {
            manager = getChildFragmentManager();
        }
        // true shows the duty pane with the back button hidden; false shows the history pane with
        // back visible.
        if (showDuty) {
            back.setVisibility(View.GONE);
            title.setText(R.string.shift_duty);
            // commitAllowingStateLoss lets the swap go ahead even after state is saved. The duty
            // fragment built in initView is reused.
            manager.beginTransaction().replace(R.id.container, dutyFragment).commitAllowingStateLoss();
        } else {
            back.setVisibility(View.VISIBLE);
            title.setText(R.string.shift_history);
            // The history fragment is created on first use and reused after that.
            if (handoverRecordFragment == null) {
                handoverRecordFragment = new HandoverRecordFragment();
            }
            manager.beginTransaction().replace(R.id.container, handoverRecordFragment).commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.back, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                changeFragment(true);
                break;
            case R.id.close:
                //如果交班记录存在 则表示已经交接
                HandoverRecord record = reLoadHandOver();
                if (record != null) {
                    dismissDialog();
                } else {
                    // With no record yet, this saves one with a zero imprest, and that also
                    // dismisses the dialog when a cloud login is found.
                    inputCandidateMoney("0");
                }
                break;
        }
    }

    private void initView(View v) {
        unbinder = ButterKnife.bind(this, v);
        if (manager == null) {
            manager = getChildFragmentManager();
        }
        dutyFragment = new ShiftDutyFragment();
        dutyFragment.setArguments(getArguments());
        // Adds the duty fragment with a plain commit, so this must run before the fragment state
        // is saved.
        manager.beginTransaction().add(R.id.container, dutyFragment).commit();
    }

    /*输入备用金并保存*/
    private void inputCandidateMoney(String imprest) {
        String workerNum = BaseApp.getInstance().getConfigXml().getWorkerNum();
        HandoverRecord record = new HandoverRecord();
        try {
            CloudLoginMessageBiz cloudBiz = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class);
            CloudLoginMessage cloud = cloudBiz.findFirstCloudLoginMessage();
            // Without a stored cloud login nothing is saved and the dialog stays open.
            if (cloud != null) {
                record.setJobNum(workerNum);
                record.setName(cloud.getEmployeeName());
                // Double.valueOf throws NumberFormatException on text that is not numeric, and the
                // catch below logs it.
                record.setImprest(Double.valueOf(imprest));
                record.setStartDate(new Date());
                IManager.ManagerFactory.getService(HandoverRecordBiz.class).saveHandoverRecord(record);

                // Marks the imprest as set and clears the shift-change flag before dismissing.
                AppConfig.imprestSign = true;

                SpUtil.putBoolean("CHANGE_SHIFTS", false);
                dismissDialog();
            }
        } catch (Exception e) {
            // Any exception here is logged with this tag and method name, and the dialog stays
            // open.
            NorlaRixLogger.getLogger().logCatchUpload(TAG_LOG, "inputCandidateMoney", e, "备用金");
            e.printStackTrace();
        }

    }

    /*重新查询一次交接班记录*/
    public HandoverRecord reLoadHandOver() {
        // onClick treats a null result as meaning the configured worker has not handed over yet.
        return IManager.ManagerFactory.getService(HandoverRecordBiz.class).findHandoverRecordByJobNum(BaseApp.getInstance().getConfigXml().getWorkerNum());
    }

}
