/*
 * Runs the data sync screen: it reads how and why the sync was started from the launching intent,
 * asks DataSyncPresenter to start the sync, and redraws progress, messages and buttons as the
 * presenter calls back through the DataSyncContract.IView methods. The isSyncing,
 * isDataSyncSuccess and isCloseDialogShow flags are shared between the click handlers and those
 * callbacks, and they decide whether a close needs confirmation and whether failed items are
 * queried at the end. The from value picks the path: 2 starts the sync in onResume and closing
 * just finishes, while 1 makes a confirmed close wipe user info and exit the app.
 */
package com.ixdenex.tablet.ui.launch.sync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.UserInfoBiz;
import com.ixdenex.base.widget.CommonOneTextDialog;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.launch.login.util.LoginHelper;
import com.ixdenex.tablet.ui.main.MainActivity;
import com.ixdenex.tablet.view.App;

import java.text.NumberFormat;
import java.util.List;

public class DataSyncActivity extends MVPActivity<DataSyncContract.IView, DataSyncPresenter>
        implements DataSyncContract.IView {

    @BindView(R.id.tv_updata_msg)
    TextView            updateMsg;
    @BindView(R.id.progressBar)
    ProgressBar         progressBar;
    @BindView(R.id.btn_cancel)
    Button              btnCancel;
    @BindView(R.id.btn_admit)
    Button              btnConfirm;
    @BindView(R.id.tv_sync_num)
    TextView            tvSyncNum;
    @BindView(R.id.fl_progressbar)
    FrameLayout         flProgressbar;
    @BindView(R.id.lyt_bottom)
    LinearLayout        lytBottom;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView            tvTitle;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView           ivClose;
    @BindView(R.id.iv_success)
    ImageView           ivSuccess;
    @BindView(R.id.ll_all_data_sync)
    LinearLayout        ll_all_data_sync;
    
    /**
     * Set by the presenter through updateStatus and cleared by showSyncFailedMsg; it stops a
     * second sync from starting in onResume or from the confirm button, and makes close ask for
     * confirmation.
     */
    private boolean     isSyncing   = false;
    private boolean     syncAll     = true;
    /**
     * Only filled from the "syncList" extra when syncAll is false; otherwise it stays null.
     */
    List<Integer>       syncDataInfosSelect;
    /**
     * Holds -1 when the "syncFrom" extra is missing; only 1 and 2 are branched on below.
     */
    private int         from        ;
    //是否展示了关闭对话框
    private boolean     isCloseDialogShow = false;
    /**
     * Becomes true only when updateSyncEndResult receives an empty fail list; after that, close
     * finishes the screen with no dialog even while isSyncing is still true.
     */
    private boolean     isDataSyncSuccess = false;
    private boolean     syncShelves = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate so these fields already hold their values when
        // the base class setup runs.
        from = getIntent().getIntExtra("syncFrom", -1);
        syncAll = getIntent().getBooleanExtra("syncAll", true);//默认使用全部数据同步的方式
        syncShelves = getIntent().getBooleanExtra("syncShelves",false);//判断是否是补货上架同步
        if(!syncAll){
            syncDataInfosSelect = (List<Integer> )getIntent().getSerializableExtra("syncList");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayoutId()   {return R.layout.activity_datasync;}

    @Override
    protected void initView()   {tvTitle.setText(getString(R.string.datasync));}

    @Override
    protected DataSyncPresenter createPresenter() {return new DataSyncPresenter();}

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while a sync is running, so coming back to the screen mid-sync does not start a
        // second one.
        if (!isSyncing) {
            //补货只显示同步进度
            if(syncShelves){
                ivSuccess.setVisibility(View.GONE);
                flProgressbar.setVisibility(View.VISIBLE);
            }
            if(from == 2) { //切换账户时直接开始同步
                lytBottom.setVisibility(View.GONE);
                presenter.startSyncData();
            }
        }
    }


    @OnClick({com.ixdenex.base.R.id.iv_close, R.id.btn_cancel, R.id.btn_admit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_admit:
                if(!isSyncing) {
                    lytBottom.setVisibility(View.GONE);
                    presenter.startSyncData();
                }
                break;
            case com.ixdenex.base.R.id.iv_close:
            case R.id.btn_cancel:
                // Close only needs confirmation while a sync is running and has not yet succeeded;
                // an idle, failed or finished screen just finishes.
                if(isSyncing && !isDataSyncSuccess){
                    doClickClose();
                }else{
                    finish();
                }
                break;
        }
    }

    /**
     * 同步中点击关闭时弹出确认对话框
     */
    private void doClickClose() {
        isCloseDialogShow = true;
        final CommonOneTextDialog commonOneTextDialog = new CommonOneTextDialog(this);
        commonOneTextDialog.setName(getString(R.string.datasync_close_title));
        commonOneTextDialog.setDescribtion(getString(R.string.datasync_close_tip));
        // The labels are swapped relative to the views: the cancel view shows the affirm text, so
        // its listener below is the one that closes the sync, while the confirm view (showing
        // cancel text) only dismisses the dialog.
        commonOneTextDialog.getTv_cancel().setText(getString(R.string.text_affirm));
        commonOneTextDialog.getTv_confirm().setText(getString(R.string.text_cancel));
        //监听
        commonOneTextDialog.setmTvConfirmOnClickListener(new CommonOneTextDialog.TvConfirmOnClickListener() {
            @Override
            public void onConfirmClick() {
                commonOneTextDialog.cancel();
                // Clearing the flag lets a later updateSyncEndResult call ask the presenter for
                // failed items again.
                isCloseDialogShow = false;
            }
        });
        commonOneTextDialog.setmTvCancelOnClickListener(new CommonOneTextDialog.TvCancelOnClickListener() {
            @Override
            public void onCancelClick() {
                commonOneTextDialog.cancel();
                closeSyncData();
            }
        });
        commonOneTextDialog.setCanceledOnTouchOutside(false);
        commonOneTextDialog.show();
    }

    private void closeSyncData(){
        // For any other from value, including the default -1, neither branch runs, so the dialog
        // is gone and the sync screen stays open.
        if(from == 2) { //如果是切换账户则直接关闭当前页面
            finish();
        }else if(from == 1){//如果是登录同步则清空用户信息并退出应用
            IManager.ManagerFactory.getService(UserInfoBiz.class).deleteAllUserInfo();
            App.getInstance().exit();
        }
    }

    @Override
    public Intent getThisIntent() {
        return getIntent();
    }

    @Override
    public void showSyncFailedMsg(String msg) {
        // Ending the syncing state here means a later close finishes directly instead of showing
        // the confirmation dialog.
        isSyncing = false;
        lytBottom.setVisibility(View.GONE);
        ivSuccess.setVisibility(View.VISIBLE);
        ivSuccess.setImageResource(R.mipmap.pay_erre);
        flProgressbar.setVisibility(View.GONE);
        updateMsg.setText(msg);
        updateMsg.setTextColor(getResources().getColor(R.color.color_ec432e));
    }

    @Override
    public void updateView(int state) {
        // State codes are 1 for syncing, 3 for clearing data and 2 for the initial ask-to-confirm
        // layout; any other value leaves the views unchanged.
        if (state == 1) {//同步中,隐藏确认按钮框框
            flProgressbar.setVisibility(View.VISIBLE);
            lytBottom.setVisibility(View.GONE);
            updateMsg.setText(getString(R.string.datasync_please_wait));
            updateMsg.setTextColor(getResources().getColor(R.color.color_5f5245));
        } else if (state == 3) {//清理中
            flProgressbar.setVisibility(View.VISIBLE);
            lytBottom.setVisibility(View.GONE);
            updateMsg.setText(getString(R.string.datasync_data_dispose));
            updateMsg.setTextColor(getResources().getColor(R.color.color_5f5245));
        } else if (state == 2) {//初始化
            flProgressbar.setVisibility(View.GONE);
            lytBottom.setVisibility(View.VISIBLE);
            updateMsg.setText(getString(R.string.datasync_yesorno));
            updateMsg.setTextColor(getResources().getColor(R.color.color_5f5245));
        }
    }

    @Override
    public void updateStatus(boolean isSyncing) {
        // Only a true value changes the views; false just records the flag so close and onResume
        // behave as idle.
        this.isSyncing = isSyncing;
        if (this.isSyncing) {
            flProgressbar.setVisibility(View.VISIBLE);
            updateMsg.setTextColor(getResources().getColor(R.color.color_5f5245));
            updateMsg.setText(getString(R.string.datasync_please_wait));
            lytBottom.setVisibility(View.GONE);
        }

    }

    @Override
    public void start2MainActivity() {
        // Stores 1 under "sync_datas" before leaving, whichever way the main screen is reached.
        SpUtil.putInt("sync_datas",1);

        // When MainActivity is already initialized, it is marked for restart and this screen
        // finishes back to it; otherwise LoginHelper handles permissions and starts it.
        if(MainActivity.isInit){
            MainActivity.isRestart = true;
            finish();
        }else {
            LoginHelper.getInstance().permissionsSynAndStartMain(this);
        }
    }

    @Override
    public void updateSyncResult(@NonNull List<String> successList, @NonNull List<String> failList, String msg) {
        // Two empty lists are shown as a user error and the progress area is hidden; a non-empty
        // msg is only shown in red when at least one list has entries.
        if(successList.size() == 0 && failList.size() == 0){
            updateMsg.setTextColor(getResources().getColor(R.color.color_ec432e));
            updateMsg.setText(getString(R.string.datasync_user_error));
            flProgressbar.setVisibility(View.GONE);
        }else if(!TextUtils.isEmpty(msg)){
            updateMsg.setTextColor(getResources().getColor(R.color.color_ec432e));
            updateMsg.setText(msg);
        }
        if(successList.size() > 0 || failList.size() > 0) {
            NumberFormat nf = NumberFormat.getPercentInstance();  // 获取格式化类实例
            nf.setMinimumFractionDigits(0); // 最少保留0位小数
            // Progress is (success + fail count) / 44 when from is 2, else / 45, capped at 1; for
            // example 22 results with from 2 gives 0.5, shown as "50%", and 50 results with from 1
            // gives about 1.11, capped and shown as "100%".
            int maxSize = from == 2?44:45;
            Float percent = (float)(successList.size() + failList.size())/maxSize;
            if(percent >= 1){percent = (float)1;}
            tvSyncNum.setText(nf.format(percent));
        }
    }

    @Override
    public void updateSyncEndResult(@NonNull List<String> successList, @NonNull List<String> failList) {
        // Success means no failures; with any failure the progress views stay as they were and
        // only the failed-item query below runs.
        if(failList.size() == 0){
            isDataSyncSuccess = true;
            updateMsg.setTextColor(getResources().getColor(R.color.color_5f5245));
            updateMsg.setText(getString(R.string.datasync_success));
            lytBottom.setVisibility(View.GONE);
            ivSuccess.setVisibility(View.VISIBLE);
            flProgressbar.setVisibility(View.GONE);
        }
        // While the close dialog is open the presenter is not asked for failed items, so it does
        // not compete with the user's close choice.
        if(!isCloseDialogShow){
            presenter.querySyncDataFailedInfo(from);
        }
    }
    
    @Override
    public Context getContext() {return DataSyncActivity.this;}
}
