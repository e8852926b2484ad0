/*
 * Shows shift-handover records in a list, filtered by a time range and, in the main-cashier
 * configuration, by a typed job number. updateView first builds default range strings (today's
 * midnight to now), then sets up the adapter and runs a first query, then attaches the click
 * handlers. A query goes to the server through getAll if the network was available at setup, and
 * to the local ShiftingRecordBiz store through getLoaclData if not. Both paths sort results newest
 * first and refill mShiftingRecords, the list the adapter shows. Tapping a row opens
 * HandoverDetailDialog for that record, and tapping a time label opens a picker that rewrites the
 * label.
 */
package com.ixdenex.tablet.ui.shiftduty;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.HttpUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseFragment;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ShiftingRecordBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.shiftduty.adapter.HandoverRecordAdapter;
import com.ixdenex.tablet.ui.shiftduty.dialog.HandoverDetailDialog;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;

import calsavel.bean.ShiftingRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交接班记录页面Fragment
 */

public class HandoverRecordFragment extends BaseFragment {
    @BindView(R.id.lv_handover_record)
    ListView lv_handover_record;
    @BindView(R.id.et_jobnum)
    EditText et_jobnum;
    @BindView(R.id.tv_cashier)
    TextView tv_cashier;
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;
    @BindView(R.id.tv_stoptime)
    TextView tv_stoptime;
    @BindView(R.id.btn_search)
    Button btn_search;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private int mSecond;
    private String nowdate;
    private String month,day,hour,minute,second;
    private String startdate;
    private Dialog dialog;
    private Date date1;
    private Date date2;
    /**
     * Minute-precision pattern; parse reads only the leading part of the text, so the ":ss"
     * seconds shown in the labels are ignored when start and end are compared.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Sampled once in initView; the search button reuses this value, so a network change after
     * setup does not switch a search between the server and local queries.
     */
    private boolean isNetwork;
    private HandoverRecordAdapter handoverRecordAdapter = null;
    /**
     * Backing list handed to the adapter; queries clear and refill it in place before calling
     * notifyDataSetChanged, and row clicks index into it by position.
     */
    private List<ShiftingRecord> mShiftingRecords = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_handover_record;
    }

    /**
     * 绑定UI数据
     */
    @Override
    protected void updateView() {
        // initData must run first because initView both displays and queries with the startdate
        // and nowdate strings it builds.
        initData();
        initView();
        OnClick();
    }

    private void initData() {
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DATE);
        mHour = ca.get(Calendar.HOUR_OF_DAY);
        mMinute = ca.get(Calendar.MINUTE);
        mSecond = ca.get(Calendar.SECOND);
        // Calendar.MONTH is zero-based, so the test is against 9: mMonth 8 becomes "09" and mMonth
        // 9 becomes "10".
        if (mMonth < 9) {
            month = "0" + (mMonth + 1);
        } else {
            month = "" + (mMonth + 1);
        }
        if (mDay < 10) {
            day = "0" + mDay;
        } else {
            day = "" + mDay;
        }
        if (mHour < 10) {
            hour = "0" + mHour;
        } else {
            hour = "" + mHour;
        }
        if (mMinute < 10) {
            minute = "0" + mMinute;
        } else {
            minute = "" + mMinute;
        }
        if (mSecond < 10) {
            second = "0" + mSecond;
        } else {
            second = "" + mSecond;
        }
        // Both strings use "yyyy-MM-dd HH:mm:ss"; startdate is midnight of the same day, so the
        // default range covers today up to the current second.
        nowdate = mYear + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
        startdate = mYear + "-" + month + "-" + day + " " + "00" + ":" + "00" + ":" + "00";
    }

    private void initView() {
        isNetwork = HttpUtil.isNetworkAvailable(getActivity());
        tv_starttime.setText(startdate);
        tv_stoptime.setText(nowdate);
        // The anonymous subclass supplies the row-click behaviour: the clicked position is looked
        // up in mShiftingRecords and that record is passed to a new HandoverDetailDialog.
        handoverRecordAdapter = new HandoverRecordAdapter(getActivity(), mShiftingRecords) {

            @Override
            public void onClickListener(int position) {
                HandoverDetailDialog handoverDetailDialog = HandoverDetailDialog.newInstance();
                handoverDetailDialog.setRecord(mShiftingRecords.get(position));
                handoverDetailDialog.show(getFragmentManager(),"Handover");
            }
        };
        lv_handover_record.setAdapter(handoverRecordAdapter);
        // Key "1" shows the job-number input and starts with an empty job number; any other key
        // hides it and always queries with the configured job number.
        if (BaseApp.getInstance().getConfigXml().getKey().equals("1")) {//主收银
            tv_cashier.setVisibility(View.VISIBLE);
            et_jobnum.setVisibility(View.VISIBLE);
            if (isNetwork) {
                getAll("", startdate, nowdate);
            } else {
                getLoaclData("", startdate, nowdate);
            }
        } else {
            tv_cashier.setVisibility(View.GONE);
            et_jobnum.setVisibility(View.GONE);
            String jobNumber = BaseApp.getInstance().getConfigXml().getJobNum();
            if (isNetwork) {
                getAll(jobNumber, startdate, nowdate);
            } else {
                getLoaclData(jobNumber, startdate, nowdate);
            }
        }
    }

    /**
     * Reads records for the given job number between the two times, each converted with
     * DateUtils.dateToStamp, from the local store. A null result just empties the list; no message
     * is shown.
     */
    private void getLoaclData(String startNum, String startdate, String nowdate) {
        List<ShiftingRecord> shiftingRecordes = IManager.ManagerFactory.getService(ShiftingRecordBiz.class)
                .getAllByDateAndJobNum(startNum, DateUtils.dateToStamp(startdate), DateUtils.dateToStamp(nowdate));
        if (shiftingRecordes != null) {
            // Sorts descending by start time (o2 compared to o1), so the newest shift comes first;
            // each record needs a non-null start time for compareTo.
            Collections.sort(shiftingRecordes, new Comparator<ShiftingRecord>() {
                @Override
                public int compare(ShiftingRecord o1, ShiftingRecord o2) {
                    return o2.getStart_time().compareTo(o1.getStart_time());
                }
            });
            mShiftingRecords.clear();
            mShiftingRecords.addAll(shiftingRecordes);
            handoverRecordAdapter.notifyDataSetChanged();
        } else {
            mShiftingRecords.clear();
            handoverRecordAdapter.notifyDataSetChanged();
        }
    }

    private void getAll(String jobNum, String startdate, String nowdate) {
        // The loading dialog is kept in a field so onCompleted can close it when the request ends.
        dialog = LoadingDialogUtil.createLoadingDialogAndShow(getActivity(), StringXmlUtil.getInstance().getString(R.string.text_loading));
        // Request filters: the store and machine ids become strings by appending "", and both
        // times are sent as stamps from DateUtils.dateToStamp.
        Map<String, String> conditionMap = new HashMap<>();
        conditionMap.put("store_id", BaseApp.getInstance().getShopperDetail().getShopper_id() + "");
        conditionMap.put("machine_id", BaseApp.getInstance().getConfigXml().getMachineId() + "");
        conditionMap.put("job_num", jobNum);
        conditionMap.put("start_time", DateUtils.dateToStamp(startdate));
        conditionMap.put("end_time", DateUtils.dateToStamp(nowdate));
        SubscriptionManager.getInstance().addSubscription(
                ServiceFactory.findApiService(UploadApiService.class).findChangeShifts(conditionMap),
                new RxSubscriber<HttpResult<List<ShiftingRecord>>>() {
                    @Override
                    protected void onSuccess(HttpResult<List<ShiftingRecord>> listHttpResult) {
                        if (listHttpResult != null) {
                            // Only code "10000" with a non-empty data list counts as success;
                            // every other outcome ends in onFailure with the query_data_fail text.
                            if ("10000".equals(listHttpResult.getCode())) {
                                List<ShiftingRecord> shiftingRecordes = listHttpResult.getData();
                                // An empty result is reported as a failure and clears the previous
                                // rows, as the local path does.
                                if (!NullUtil.isEmpty(shiftingRecordes)) {
                                    Collections.sort(shiftingRecordes, new Comparator<ShiftingRecord>() {
                                        @Override
                                        public int compare(ShiftingRecord o1, ShiftingRecord o2) {
                                            return o2.getStart_time().compareTo(o1.getStart_time());
                                        }
                                    });
                                    mShiftingRecords.clear();
                                    mShiftingRecords.addAll(shiftingRecordes);
                                    handoverRecordAdapter.notifyDataSetChanged();
                                } else {
                                    mShiftingRecords.clear();
                                    handoverRecordAdapter.notifyDataSetChanged();
                                    onFailure(StringXmlUtil.getInstance().getString(R.string.query_data_fail));
                                }
                            } else {
                                // A non-success code leaves the rows from the previous query on
                                // screen; only the toast is shown.
                                onFailure(StringXmlUtil.getInstance().getString(R.string.query_data_fail));
                            }
                        } else {
                            onFailure(StringXmlUtil.getInstance().getString(R.string.query_data_fail));
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        ToastUtil.showShort(message);
                    }

                    @Override
                    public void onCompleted() {
                        // Closes the loading dialog opened at the start of getAll.
                        LoadingDialogUtil.closeDialog(dialog);
                    }
                });
    }

    private void OnClick() {
        tv_starttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(tv_starttime);
            }
        });
        tv_stoptime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(tv_stoptime);
            }
        });
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three values are read before the job-number field is cleared, so the query
                // still uses what was typed.
                String user = et_jobnum.getText().toString().trim();
                String startTime = tv_starttime.getText().toString();
                String endTime = tv_stoptime.getText().toString();
                et_jobnum.setText("");
                try {
                    date1 = sdf.parse(startTime);
                    date2 = sdf.parse(endTime);
                    // Equal start and end times pass; only a start later than the end is rejected,
                    // with a toast and no query.
                    if (date1.getTime() > date2.getTime()) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_time_start_cannot_greater_than_end));
                    } else {
                        if (BaseApp.getInstance().getConfigXml().getKey().equals("1")) {
                            if (isNetwork) {
                                getAll(user, startTime, endTime);
                            } else {
                                getLoaclData(user, startTime, endTime);
                            }
                        } else {
                            if (isNetwork) {
                                // Outside main-cashier mode the typed text is ignored and the
                                // configured job number is used.
                                getAll(BaseApp.getInstance().getConfigXml().getJobNum(), startTime, endTime);
                            } else {
                                getLoaclData(BaseApp.getInstance().getConfigXml().getJobNum(), startTime, endTime);
                            }
                        }
                    }
                } catch (ParseException e) {
                    // If either label cannot be parsed, the search is skipped and only the stack
                    // trace is printed.
                    e.printStackTrace();
                }
            }
        });
    }

    private void selectTime(final TextView view) {
        DateTimeDialog dateTimeDialog = new DateTimeDialog(getContext());
        dateTimeDialog.setTitle(StringXmlUtil.getInstance().getString(R.string.main_select_time));
        // The picker starts from the label's current value, read at minute precision.
        dateTimeDialog.init(DateUtils.getStrCalendar(view.getText().toString(), "yyyy-MM-dd HH:mm"));
        dateTimeDialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
            @Override
            public void onDateTimeChange(String dateTime) {
                String time = dateTime;
                try {
                    // The picker returns "yyyy-MM-dd HH:mm"; it is reformatted with seconds to
                    // match the labels set by initData, and on any exception the raw picker text
                    // is kept.
                    String dateStr1 = DateUtils.formatDate(DateUtils.strToDate(dateTime, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm:ss");
                    time = dateStr1;
                } catch (Exception e) {

                }

                view.setText(time);
            }
        });
    }
}
