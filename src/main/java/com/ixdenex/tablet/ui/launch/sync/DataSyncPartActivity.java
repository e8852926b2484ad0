/*
 * Lets the user choose which data types to sync, then starts DataSyncActivity with that choice.
 * The type list is loaded from SyncDataInfoBiz off the main thread and shown through
 * DataSyncAdapter. Row taps arrive in itemClick and the select-all box goes through
 * setSyncChecked. Both keep syncDataInfosSelect and the rows' checked flags in step. Confirming
 * first checks for unpaid orders when the goods type is selected, and may ask via
 * DialogSyncDataTip before clickSync builds the Intent.
 */
package com.ixdenex.tablet.ui.launch.sync;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.SyncDataInfoBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.launch.sync.adapter.DataSyncAdapter;
import com.ixdenex.tablet.ui.launch.sync.widget.DialogSyncDataTip;

import calsavel.bean.Order;
import calsavel.bean.SyncDataInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DataSyncPartActivity extends BaseActivity implements DataSyncAdapter.DataSyncItemClickListener {

    @BindView(R.id.rv_data_sync_select)
    RecyclerView rvData;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb_all_select)
    CheckBox cb_all_select;
    /**
     * Holds the same SyncDataInfo objects the adapter shows, so the checked flags set here are
     * what the rows display, and indexOf in itemClick can find the tapped item.
     */
    private List<SyncDataInfo> syncDataInfos = new ArrayList<>();
    /**
     * Data type codes chosen for sync; the contains checks keep each code at most once, and the
     * list goes into the Intent as a Serializable extra.
     */
    private List<Integer> syncDataInfosSelect = new ArrayList<>();
    DataSyncAdapter dataSyncAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_datasync_part;
    }
    @Override
    protected void updateView() {
        tvTitle.setText(getString(R.string.datasync));
        // The adapter must exist before querySyncDataInfo runs, because updateSyncDataInfoList
        // hands the result straight to it.
        dataSyncAdapter = new DataSyncAdapter();
        dataSyncAdapter.setDataSyncItemClickListener(this);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(dataSyncAdapter);
        querySyncDataInfo();
    }

    private void showTipDialog() {
        DialogSyncDataTip dialogSyncDataTip = DialogSyncDataTip.getInstance();
        dialogSyncDataTip.show(getSupportFragmentManager(), "synctip");
        dialogSyncDataTip.setSaveListener(new DialogSyncDataTip.ISaveListener() {
            @Override
            public void cancelData() {
                finish();
            }
            @Override
            public void syncData() {
                clickSync();
            }
        });
    }

    @OnClick({R.id.btn_cancel, R.id.btn_admit, com.ixdenex.base.R.id.iv_close, R.id.cb_all_select, R.id.tv_all_select})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.btn_admit:
                // Finds the goods type code by matching the row's display name against the
                // localized string; if no row matches it stays -1, contains(-1) is false, and the
                // unpaid-order warning is skipped.
                int dataTypeGoods = -1;
                for (int i = 0; i < syncDataInfos.size(); i++) {
                    if (syncDataInfos.get(i).getDataTypeName().equals(StringXmlUtil.getInstance().getString(R.string.string_data_sync_type_goods))) {
                        dataTypeGoods = syncDataInfos.get(i).getDataType();
                    }
                }
                List<Order> notPayOrders = IManager.ManagerFactory.getService(OrderBiz.class).findNotPayOrder();
                // The warning dialog appears only when there is at least one unpaid order and the
                // goods type is among the selected codes; otherwise sync starts at once.
                if (notPayOrders != null && notPayOrders.size() > 0 && syncDataInfosSelect.contains(dataTypeGoods)) {
                    showTipDialog();
                } else {
                    clickSync();
                }
                break;
            case R.id.btn_cancel:
            case com.ixdenex.base.R.id.iv_close:
                finish();
                break;
            case R.id.tv_all_select:
                // The label has no checkbox of its own, so it flips the box and then falls through
                // to share its handling; a tap on the box itself has already flipped it.
                cb_all_select.setChecked(!cb_all_select.isChecked());
            case R.id.cb_all_select:
                setSyncChecked();
                break;
        }
    }

    /*
    * 开始同步
    * */
    private void clickSync() {
        // With select-all off and nothing picked, a toast is shown and no sync starts.
        if (!cb_all_select.isChecked() && syncDataInfosSelect.size() == 0) {
            ToastUtil.showShort(BaseApp.getInstance().getString(R.string.string_sync_tips));
            return;
        }
        Intent intent = new Intent(this, DataSyncActivity.class);
        intent.putExtra(SyncMark.from, SyncMark.syncTable);
        intent.putExtra(SyncMark.syncAll, cb_all_select.isChecked());

        // When nothing is picked the list extra is left out and only the syncAll flag is sent.
        if (syncDataInfosSelect.size() > 0)
            intent.putExtra(SyncMark.syncList, (Serializable) syncDataInfosSelect);
        startActivity(intent);
        // Finishing here means going back from the sync screen does not return to this picker.
        finish();
    }

    /**
     * Makes every row and the selection match the select-all box: all codes are added when it is
     * checked, and the selection is emptied when it is not.
     */
    private void setSyncChecked() {
        if (syncDataInfos == null || syncDataInfos.size() == 0) {
            return;
        }
        if (cb_all_select.isChecked()) {
            for (SyncDataInfo syncDataInfo : syncDataInfos) {
                syncDataInfo.setChecked(true);
                if (!syncDataInfosSelect.contains(syncDataInfo.getDataType())) {
                    syncDataInfosSelect.add(syncDataInfo.getDataType());
                }
            }
        } else {
            for (SyncDataInfo syncDataInfo : syncDataInfos) {
                syncDataInfo.setChecked(false);
                syncDataInfosSelect.clear();
            }
        }
        dataSyncAdapter.notifyDataSetChanged();
    }

    public void querySyncDataInfo() {
        // just(1) only starts the chain: the database query runs on the io scheduler and the
        // result is delivered on the main thread, where views may be touched.
        Observable.just(1).map(new Func1<Integer, List<SyncDataInfo>>() {
            @Override
            public List<SyncDataInfo> call(Integer integer) {
                return IManager.ManagerFactory.getService(SyncDataInfoBiz.class).querySyncDataTime();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SyncDataInfo>>() {
                    @Override
                    public void call(List<SyncDataInfo> syncDataInfos) {
                        updateSyncDataInfoList(syncDataInfos);
                    }
                });
    }

    public void updateSyncDataInfoList(List<SyncDataInfo> syncDataInfoList) {
        // A null result leaves the current list and adapter unchanged.
        if (syncDataInfoList == null) {
            return;
        }
        // Copies the result into this activity's own list so later selection logic works on the
        // same elements the adapter received.
        this.syncDataInfos.clear();
        this.syncDataInfos.addAll(syncDataInfoList);
        dataSyncAdapter.setDataInfos(syncDataInfoList);
    }

    @Override
    public void itemClick(SyncDataInfo syncDataInfo) {
        if (syncDataInfo.isChecked()) {
            if (!syncDataInfosSelect.contains(syncDataInfo.getDataType())) {
                syncDataInfosSelect.add(syncDataInfo.getDataType());
            }
        } else {
            if (syncDataInfosSelect.contains(syncDataInfo.getDataType())) {
                // Looks up the code's position and removes by that index, so exactly one matching
                // code is removed.
                int dataType = syncDataInfosSelect.indexOf(syncDataInfo.getDataType());
                syncDataInfosSelect.remove(dataType);
            }
        }
        int index = syncDataInfos.indexOf(syncDataInfo);
        dataSyncAdapter.notifyItemChanged(index);

        // The select-all box tracks whether every row is selected; with 3 rows and 2 selected it
        // is unchecked. setChecked fires no click, so click() is not re-entered.
        if (syncDataInfosSelect.size() == syncDataInfos.size()) {
            cb_all_select.setChecked(true);
        } else {
            cb_all_select.setChecked(false);
        }

    }
}
