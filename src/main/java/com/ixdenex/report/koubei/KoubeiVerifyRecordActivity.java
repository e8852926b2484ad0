/*
 * Shows verified vouchers for a chosen time range in a RecyclerView, and opens a details dialog
 * for a row. A query runs on every resume and whenever the query button is pressed. It checks the
 * range, shows the inherited loading dialog and asks the presenter for records. onLoadVerifyRecord
 * later closes that dialog and refills the list. The records list is owned here and handed to the
 * adapter by reference, so each refresh changes it in place and then notifies the adapter.
 */
package com.ixdenex.report.koubei;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.report.BaseReportCheckFragment;
import com.ixdenex.report.koubei.adapter.KoubeiVerifyRecordAdapter;
import com.ixdenex.report.koubei.presenter.KoubeiVerifyRecordPresenter;
import com.ixdenex.report.koubei.view.IKoubeiVerifyRecordView;
import com.ixdenex.report.koubei.widget.VerifyDetailsDialog;
import com.ixdenex.tablet.R;
import com.ixdenex.report.view.ReportDatePicker;

import calsavel.bean.KoubeiVoucherVerifyEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 口碑券核销记录：按时间段查询已核销的券，点“操作”查看核销详情。
 */
public class KoubeiVerifyRecordActivity extends BaseReportCheckFragment<IKoubeiVerifyRecordView, KoubeiVerifyRecordPresenter>
        implements IKoubeiVerifyRecordView {

    private TextView dateStart;
    private TextView dateEnd;
    private RecyclerView rvRecord;
    private View viewNodata;
    /**
     * Shared with the adapter and read by index in the operation callback. It is only cleared and
     * refilled, never replaced, so the adapter always sees the same list.
     */
    private final List<KoubeiVoucherVerifyEty> records = new ArrayList<>();
    private KoubeiVerifyRecordAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_koubei_verify_record;
    }

    @Override
    protected KoubeiVerifyRecordPresenter createPresenter() {
        return new KoubeiVerifyRecordPresenter();
    }

    @Override
    protected void initView2(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_top_setting_name)).setText(StringXmlUtil.getInstance().getString(R.string.collect_koubei_verify));
        dateStart = rootView.findViewById(R.id.date_start);
        dateEnd = rootView.findViewById(R.id.date_end);
        rvRecord = rootView.findViewById(R.id.rv_record);
        viewNodata = rootView.findViewById(R.id.view_nodata);
        ReportDatePicker.bindToday(mContext, dateStart, dateEnd);
        rootView.findViewById(R.id.btn_query).setOnClickListener(v -> query());
        // Plain row clicks and long clicks do nothing. Details open only through the operation
        // callback set below.
        adapter = new KoubeiVerifyRecordAdapter(mContext, records, new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
            }

            @Override
            public void onRecyclerItemClick(int position, View view) {
            }

            @Override
            public void onRecyclerLongItemClick(int position) {
            }
        });
        adapter.setIOperation(position -> {
            // The position comes from the adapter, so it is checked against the current list size.
            // A click that arrives after a refresh has shrunk the list does nothing.
            if (position >= 0 && position < records.size()) {
                VerifyDetailsDialog.newInstance(records.get(position)).show(getChildFragmentManager(), "VerifyDetailsDialog");
            }
        });
        rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecord.setAdapter(adapter);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the query again each time the page becomes visible, using whatever range the date
        // views hold. It reads those views, so initView2 must already have bound them.
        query();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        JurisdictionService.getInstance().checkPermission(this);
    }


    private void query() {
        // The start gets :00 seconds and the end gets :59, so the whole end minute is included.
        // With both views showing 10:30, the range is 10:30:00 to 10:30:59 and it passes the check
        // below.
        String start = dateStart.getText().toString() + ":00";
        String end = dateEnd.getText().toString() + ":59";
        // This is a plain string comparison, which orders correctly because both strings share one
        // fixed-width format. On the same day, a start of 11:00:00 against an end of 09:00:59
        // compares greater, so it stops with a toast before any dialog opens.
        if (start.compareTo(end) > 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_start_cannt_bingger_end));
            return;
        }
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        // 只查已核销的券
        presenter.jyfGoodsCancel("1", start, end);
    }

    /**
     * First closes the dialog opened by query and clears the old rows, so a failure or bad JSON
     * leaves the empty view showing rather than stale rows. A success with empty data shows only
     * the empty view, with no toast. A failure shows data itself as the toast text. Only the
     * "data" array of the JSON object becomes rows.
     */
    @Override
    public void onLoadVerifyRecord(boolean isSuccess, String data) {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        records.clear();
        if (isSuccess && !TextUtils.isEmpty(data)) {
            try {
                JSONObject object = JSON.parseObject(data);
                JSONArray array = object.getJSONArray("data");
                if (array != null) {
                    records.addAll(array.toJavaList(KoubeiVoucherVerifyEty.class));
                }
            } catch (Exception e) {
                ToastUtil.showShort(e.getMessage());
            }
        } else if (!isSuccess) {
            ToastUtil.showShort(data);
        }
        adapter.notifyDataSetChanged();
        rvRecord.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
        viewNodata.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Only failures are shown here; a successful details load changes nothing on this page.
     */
    @Override
    public void onLoadVerifyDetails(boolean isSuccess, String data) {
        if (!isSuccess) {
            ToastUtil.showShort(data);
        }
    }

    @Override
    public void print() {
        presenter.print();
    }
}
