/*
 * Activity for batch printing. The grid shows every report type the presenter offers; tapping one
 * marks it with isPrint 1 and appends it to the selected list, and the delete callback undoes this
 * in both adapters. startPrint validates the input, resets the presenter's counter and result
 * list, shows a loading dialog and starts one load per selected type. Progress comes back through
 * updateIndex, which closes the dialog and calls print once the count reaches loadingCount. Both
 * adapters share the activity's lists, so each must be notified after every change.
 */
package com.ixdenex.report.batch;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.bean.statistics.BatchType;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.report.batch.widget.BatchAdapter;
import com.ixdenex.report.batch.widget.BatchSelectedAdapter;
import com.ixdenex.tablet.R;
import com.ixdenex.report.view.ReportDatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 批量打印报表：从可选报表里挑几种（依次排在右侧），选定时间段，逐个加载后一起打印。
 */
public class BatchActivity extends MVPActivity<BatchContract.IView, BatchPresenter> implements BatchContract.IView {

    private TextView dateStart;
    private TextView dateEnd;
    /**
     * Owned by the activity and passed by reference to the adapters; allBatchRefresh refills
     * allTypes in place so the grid adapter keeps seeing the same list.
     */
    private final List<BatchType> allTypes = new ArrayList<>();
    private final List<BatchType> selectedTypes = new ArrayList<>();
    private BatchAdapter batchAdapter;
    private BatchSelectedAdapter selectedAdapter;
    private Dialog loadingDialog;
    /** 本次打印要加载的报表个数 */
    private int loadingCount;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_batch;
    }

    @Override
    protected BatchPresenter createPresenter() {
        return new BatchPresenter(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(com.ixdenex.yhz.dinner.R.id.tv_title)).setText(StringXmlUtil.getInstance().getString(R.string.collect_batch_print));
        findViewById(com.ixdenex.yhz.dinner.R.id.ll_activity_back).setOnClickListener(v -> finish());
        dateStart = findViewById(R.id.date_start);
        dateEnd = findViewById(R.id.date_end);
        // Both fields start on today's date through the picker; their text is later suffixed with
        // seconds to form the query bounds.
        ReportDatePicker.bindToday(this, dateStart, dateEnd);

        GridView gvBatch = findViewById(R.id.gv_batch);
        batchAdapter = new BatchAdapter(this, allTypes);
        gvBatch.setAdapter(batchAdapter);
        gvBatch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BatchType type = allTypes.get(position);
                // A type already marked is ignored, so one report cannot appear twice in the
                // selected list.
                if (type.getIsPrint() == 1) {
                    return;
                }
                type.setIsPrint(1);
                selectedTypes.add(type);
                batchAdapter.notifyDataSetChanged();
                selectedAdapter.notifyDataSetChanged();
            }
        });

        ListView lvSelected = findViewById(R.id.lv_selected);
        selectedAdapter = new BatchSelectedAdapter(this, selectedTypes, new BatchSelectedAdapter.delete() {
            @Override
            public void delete(int type, int position) {
                // Finds the first grid position holding the same type code and passes it to
                // batchAdapter.change, then passes the selected row's position to
                // selectedAdapter.change. If no grid entry matches, only the second call happens.
                for (int i = 0; i < allTypes.size(); i++) {
                    if (allTypes.get(i).getType() == type) {
                        batchAdapter.change(i);
                        break;
                    }
                }
                selectedAdapter.change(position);
            }
        });
        lvSelected.setAdapter(selectedAdapter);

        findViewById(R.id.btn_print).setOnClickListener(v -> startPrint());
    }


    /**
     * 按右侧顺序加载选中的报表，全部加载完（成功或失败）后打印。
     */
    private void startPrint() {
        if (selectedTypes.isEmpty()) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.collect_batch_choose_report));
            return;
        }
        // Compares the two strings lexically, which matches time order only while both texts share
        // one fixed-width format.
        if (getQueryStart().compareTo(getQueryEnd()) > 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_start_date));
            return;
        }
        // Set before the loop, so any updateIndex arriving during it already compares against the
        // full count. Index and result list are cleared so results from an earlier run are neither
        // counted nor printed.
        loadingCount = selectedTypes.size();
        presenter.index = 0;
        presenter.batchPrintList.clear();
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(this,
                StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        // Loads start in the order of the selected list; printing waits until updateIndex reports
        // as many finished loads as were started.
        for (BatchType type : selectedTypes) {
            load(type.getType());
        }
    }

    private void load(int type) {
        // Maps the numeric type code to the presenter's loader; for example, a selected type 9
        // runs loadBackOrderData.
        switch (type) {
            case 1:
                presenter.loadCollectData();
                break;
            case 2:
                presenter.loadItemData();
                break;
            case 3:
                presenter.loadCategoryData();
                break;
            case 4:
                presenter.loadTimeData();
                break;
            case 5:
                presenter.loadTakeOutData();
                break;
            case 6:
                presenter.loadPropData();
                break;
            case 7:
                presenter.loadGiveData();
                break;
            case 8:
                presenter.loadBackFoodData();
                break;
            case 9:
                presenter.loadBackOrderData();
                break;
            case 10:
                presenter.loadEstimateData();
                break;
            case 11:
                presenter.loadLatchData();
                break;
            case 12:
                presenter.loadInventoryData();
                break;
            case 13:
                presenter.loadInboundData();
                break;
            case 14:
                presenter.loadTemporaryData();
                break;
            case 15:
                presenter.loadSpecificationData();
                break;
            case 16:
                presenter.loadCreditData();
                break;
            default:
                // 未知类型不加载，也算完成一个
                updateIndex(++presenter.index);
                break;
        }
    }

    @Override
    public void allBatchRefresh(List<BatchType> batchTypes) {
        allTypes.clear();
        if (batchTypes != null) {
            allTypes.addAll(batchTypes);
        }
        // presenter 先于 initView 接上，第一次调用时列表还没建
        if (batchAdapter != null) {
            batchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateIndex(int index) {
        // Fires once: loadingCount is reset to 0 first, so later calls do nothing until the next
        // startPrint. For example, with three types selected, calls with 1 and 2 are ignored, and
        // 3 closes the dialog and prints.
        if (loadingCount > 0 && index >= loadingCount) {
            loadingCount = 0;
            LoadingDialogUtil.closeLoadingDialog(loadingDialog);
            presenter.print();
        }
    }

    @Override
    public String getQueryStart() {
        // ":00" makes the start cover the whole first minute; ":59" on the end covers the whole
        // last minute.
        return dateStart.getText().toString() + ":00";
    }

    @Override
    public String getQueryEnd() {
        return dateEnd.getText().toString() + ":59";
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog still open from an unfinished batch before the activity is torn down.
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        super.onDestroy();
    }
}
