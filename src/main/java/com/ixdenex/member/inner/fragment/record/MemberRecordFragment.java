/*
 * Lists one member's recharge records between two chosen times, totals what was paid net of
 * refunds, and opens a refund dialog for a tapped row. initView reads the member id saved by
 * getInstance, sets the range from today's midnight to the current minute, binds the adapter to
 * real_list and asks the presenter for records. The presenter answers through
 * onLoadRechargeRecord, which refills real_list, totals matching rows and drops rows of other
 * members. The query button checks the range before asking again. Refund and message dialogs share
 * this fragment's presenter, and closing a message dialog reloads the list.
 */
package com.ixdenex.member.inner.fragment.record;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.member.bean.RechargeRecordBean;
import com.ixdenex.member.inner.fragment.record.view.IMemberRecordView;
import com.ixdenex.member.inner.widget.ChangeFragmentListener;
import com.ixdenex.member.inner.widget.MemberShowMessageDialog;
import com.ixdenex.member.inner.widget.RechargeRefundDialog;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MemberRecordFragment extends MVPFragment<IMemberRecordView, MemberRecordPresenter> implements IMemberRecordView{
    @BindView(R.id.lv_recharge)
    ListView                lvRecharge;
    @BindView(R.id.tv_totalprice)
    TextView                tvTotalPrice;
    @BindView(R.id.empty)
    View                    empty;
    @BindView(R.id.tv_back_and_name)
    TextView                tvBackAndName; //顶部返回文本
    @BindView(R.id.date_start)
    TextView                dateStart;
    @BindView(R.id.date_end)
    TextView                dateEnd;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, never reassigned,
     * so notifyDataSetChanged shows the new rows.
     */
    private List<RechargeRecordBean>    real_list=new ArrayList<>(); //真实
    private RechargeRecordAdapter       adapter;
    private Dialog                      loadingDialog;
    /**
     * Keeps the most recently opened refund dialog so closeRefundDialog can dismiss it.
     */
    private RechargeRefundDialog        rechargeRefundDialog;
    private ChangeFragmentListener      mListener ; //回退监听
    /**
     * Compared with each record's uid to decide which rows are kept and counted.
     */
    private String                      uid; //ID


    public void setChangeFragmentListener(ChangeFragmentListener mListener){
        this.mListener=mListener;
    }

    /**
     * The id is stored under "userId" in the arguments, which initView reads back, so the fragment
     * must be created here.
     */
    public static MemberRecordFragment getInstance(String uid){
        MemberRecordFragment recordFragment = new MemberRecordFragment();
        Bundle bundle=new Bundle();
        bundle.putString("userId",uid);
        recordFragment.setArguments(bundle);
        return recordFragment;
    }

    @Override
    protected void initView() {
        uid=getArguments().getString("userId");

        //获取当前时间
        dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(),"yyyy-MM-dd")+" 00:00");
        dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(),"yyyy-MM-dd HH:mm"));


        // The row position indexes real_list, which after filtering holds exactly the displayed
        // rows.
        adapter=new RechargeRecordAdapter(mContext,real_list) {
            @Override
            public void setOnclickListener(View view, int position) {
                 //确认退款
                rechargeRefundDialog=RechargeRefundDialog.newInstance();
                RechargeRecordBean rechargeRecordBean= real_list.get(position);
                rechargeRefundDialog.setChargeRecord(rechargeRecordBean);
                // The dialog gets this fragment's presenter, so the refund it starts goes through
                // the same presenter as the list.
                rechargeRefundDialog.setPresenter(presenter);
                rechargeRefundDialog.show(getFragmentManager(),"MemberRefund");
            }
        };
        lvRecharge.setAdapter(adapter);
        //请求数据
        presenter.getMemberRecord(getQueryStart(),getQueryEnd());

        //返回事件
        tvBackAndName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener!=null){
                    mListener.backFragment();
                }
            }
        });
    }

    @Override
    protected MemberRecordPresenter createPresenter() {
        return new MemberRecordPresenter();
    }

    @Override
    public void onLoadRechargeRecord(List<RechargeRecordBean> list) {
        // On an empty result the old rows and total are cleared and the empty view is shown.
        if (DataUtil.isEmpty(list)){
            real_list.clear();
            adapter.notifyDataSetChanged();
            tvTotalPrice.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_html_recharge_money, DoubleUtil.numConvert(0.00))));
            empty.setVisibility(View.VISIBLE);
            return;
        }
        real_list.clear();
        real_list.addAll(list);

        // The total is taken before the uid filter below, but only records of this member count
        // toward it.
        double totalPrice = 0.00;
        for(int i= 0; i< real_list.size(); i++){
            RechargeRecordBean bean= real_list.get(i);
            if(bean.getIsAllRefund() != 1 && TextUtils.equals(bean.getUid(),uid)){  //全额退款的不做统计
                // Each counted record adds prypay minus refundRealPrice; for example 100 paid with
                // 30 refunded adds 70, while a record with isAllRefund 1 adds nothing.
                totalPrice = DoubleUtil.add(totalPrice, bean.getPrypay() - bean.getRefundRealPrice());
                totalPrice = DoubleUtil.maybe(totalPrice);
            }
        }

        // Removing through the iterator avoids a ConcurrentModificationException; afterwards the
        // list holds only this member's rows, matching the total.
        Iterator<RechargeRecordBean> iterator= real_list.iterator();
        while(iterator.hasNext()){
            if(!TextUtils.equals(iterator.next().getUid(),uid)){
                iterator.remove();
            }
        }
        empty.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        // The total is formatted by numConvert and placed into an HTML string resource, so
        // fromHtml renders its markup.
        tvTotalPrice.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_html_recharge_money, DoubleUtil.numConvert(totalPrice))));

    }

    /**
     * One handler serves both date fields and the query button; the binding class routes all three
     * clicks here.
     */
    @OnClick({R.id.date_start,R.id.date_end,R.id.btn_query})
    public void click(View view) {
        switch (view.getId()){
            case R.id.date_start:
                DateTimeDialog dateTimeDialog_start = new DateTimeDialog(mContext);
                // The picker opens at the value currently shown, parsed with the same pattern the
                // text uses.
                dateTimeDialog_start.init(DateUtils.getStrCalendar(dateStart.getText().toString(),"yyyy-MM-dd HH:mm"));
                dateTimeDialog_start.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_start_date));
                dateTimeDialog_start.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String datetime) {
                        // The callback can arrive after the views are unbound, when the field is
                        // null.
                        if(dateStart != null){
                            dateStart.setText(datetime);
                        }
                    }
                });
                break;

            case R.id.date_end:
                DateTimeDialog dateTimeDialog = new DateTimeDialog(mContext);
                dateTimeDialog.init(DateUtils.getStrCalendar(dateEnd.getText().toString(),"yyyy-MM-dd HH:mm"));
                dateTimeDialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_end_date));
                dateTimeDialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String datetime) {
                        if(dateStart != null){
                            dateEnd.setText(datetime);
                        }
                    }
                });
                break;

            case R.id.btn_query:
                //开始时间不能大于结束时间
                if(getQueryStart().compareTo(getQueryEnd())>0){
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_start_cannt_bingger_end));
                    return;
                }
                //开始时间和结束时间的间隔不得超过6天
                if(DateUtils.differentDaysByMillisecond(getQueryStart(),getQueryEnd())>6){
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_two_days_beyond_7));
                    return;
                }

                //请求数据
                presenter.getMemberRecord(getQueryStart(),getQueryEnd());
                break;
        }

    }


    //消息弹框，关闭后重新请求数据
    @Override
    public void showMessageDialog(String msg, final String state) {

        // Declared final so the dismiss callback below can close this same dialog.
        final MemberShowMessageDialog dialog = MemberShowMessageDialog.newInstance();
        dialog.setOnDismissCallback(new MemberShowMessageDialog.DismissCallBack() {
            @Override
            public void dismissCallBack() {
                // Reloads with whatever range the fields show now, so the list reflects the
                // outcome the message reports.
                presenter.getMemberRecord(getQueryStart(),getQueryEnd()); //重新请求数据
                dialog.dismiss();

            }
        });
        dialog.setState(state);
        dialog.setMsg(msg);
        dialog.show(getFragmentManager(),"");
    }

    @Override
    public void closeRefundDialog() {
         // Null until some row's refund dialog has been opened.
         if (rechargeRefundDialog!=null){
             rechargeRefundDialog.dismiss();
         }
         if(presenter!=null){
             presenter.initData();
         }
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Each call replaces the field, so closeLoadingDialog and onDestroy close only the latest
        // dialog.
        loadingDialog= LoadingDialogUtil.createLoadingDialog(mContext,msg);
        loadingDialog.show();
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @Override
    public void tips(String info) {
        // The empty view is shown together with the message.
        empty.setVisibility(View.VISIBLE);
        ToastUtil.showShort(info);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_rechargerecord;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs the JurisdictionService permission check on this fragment every time it attaches.
        JurisdictionService.getInstance().checkPermission(this);
    }

    public String getQueryStart(){
        // Start gets ":00" and end gets ":59", so both chosen minutes are covered whole; "10:30"
        // as both gives 10:30:00 to 10:30:59.
        return dateStart.getText().toString()+":00";
    }

    public String getQueryEnd(){
        return dateEnd.getText().toString()+":59";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still open, so it does not outlive the fragment.
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);

    }
}
