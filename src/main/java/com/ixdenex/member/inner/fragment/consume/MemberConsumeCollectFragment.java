/*
 * Shows one member's consumption records in a paged list. getInstance stores the member code in
 * the arguments. initView reads the code, puts it in the back button's title, attaches the adapter
 * over the records list and loads page 1. The scroll listener requests the next page once the last
 * row is visible and fewer rows are held than the server's total, and the loading flag keeps one
 * request in flight at a time. Each reply replaces the list on page 1 or appends to it, then shows
 * or hides the empty label.
 */
package com.ixdenex.member.inner.fragment.consume;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.member.bean.ConsumeRecordBean;
import com.ixdenex.member.inner.widget.ChangeFragmentListener;
import com.ixdenex.memberapi.MemberConsumeService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 会员消费记录：按会员 (卡号或手机号) 分页查询消费流水，列表滚到底部时加载下一页
 */
public class MemberConsumeCollectFragment extends MVPFragment<Object, MVPPresenter> {

    private static final String KEY_MEMBER = "member_code";
    /**
     * Rows per request. With a total of 45, pages 1, 2 and 3 are fetched, and the last holds 5
     * rows.
     */
    private static final int PAGE_SIZE = 20;

    private ChangeFragmentListener mListener;
    private String memberCode;
    /**
     * Filled in place and never replaced; notifyDataSetChanged follows every change.
     */
    private final List<ConsumeRecordBean.ListBean> records = new ArrayList<>();
    private ConsumeAdapter adapter;
    private TextView tvEmpty;
    /**
     * The last page loaded. It is updated only on success, so a failed page is requested again on
     * the next scroll.
     */
    private int pageNo = 1;
    /**
     * The record count the server reports. It is 0 until the first reply, so no further page is
     * requested before then.
     */
    private int total;
    /**
     * Guards load against overlapping requests, and is cleared on both success and failure.
     */
    private boolean loading;

    public static MemberConsumeCollectFragment getInstance(String memberCode) {
        MemberConsumeCollectFragment fragment = new MemberConsumeCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MEMBER, memberCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setChangeFragmentListener(ChangeFragmentListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_consume_record;
    }

    @Override
    protected MVPPresenter createPresenter() {
        // There is no presenter; this fragment calls the service itself.
        return null;
    }

    @Override
    protected void initView() {
        // Missing arguments or a missing key give an empty member code, which is still sent.
        memberCode = getArguments() == null ? "" : getArguments().getString(KEY_MEMBER, "");
        TextView tvBack = (TextView) rootView.findViewById(R.id.tv_back_and_name);
        tvBack.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_consume_record) + "-" + memberCode);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.backFragment();
                }
            }
        });
        tvEmpty = (TextView) rootView.findViewById(R.id.empty);
        ListView lvConsume = (ListView) rootView.findViewById(R.id.lv_consume);
        adapter = new ConsumeAdapter(mContext, records);
        lvConsume.setAdapter(adapter);
        lvConsume.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll fires often, including while a page is loading, and the loading check
                // in load drops the repeats. totalItemCount > 0 stops an empty list from
                // triggering paging. For example, with 20 of 45 rows held and 8 rows visible from
                // row 12, 12 + 8 >= 20 requests page 2.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && records.size() < total) {
                    load(pageNo + 1);
                }
            }
        });
        load(1);
    }

    /**
     * Builds a JSON body from the shop id, store id, member code, page number and page size, and
     * posts it through MemberConsumeService on the schedulers that SwitchSchedulers sets.
     */
    private void load(final int page) {
        if (loading) {
            return;
        }
        loading = true;
        Map<String, Object> params = new HashMap<>();
        params.put("shopper_id", BaseApp.getInstance().getConfigXml().getShopperId());
        params.put("store_id", BaseApp.getInstance().getShopperDetail().getShopper_id());
        params.put("member_code", memberCode);
        params.put("page_no", page);
        params.put("page_size", PAGE_SIZE);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(params));
        ServiceFactory.findApiService(MemberConsumeService.class).getMemberConsumeRecord(body)
                .compose(new SwitchSchedulers<ConsumeRecordBean>())
                .subscribe(new RxSubscriber<ConsumeRecordBean>() {
                    @Override
                    protected void onSuccess(ConsumeRecordBean bean) {
                        loading = false;
                        // A reply that arrives before initView has created the adapter is dropped.
                        if (adapter == null) {
                            return;
                        }
                        // Page 1 replaces the list instead of appending, so reloading from the
                        // start does not duplicate rows.
                        if (page == 1) {
                            records.clear();
                        }
                        pageNo = page;
                        if (bean != null) {
                            // total is refreshed from every reply; a null bean keeps the previous
                            // total.
                            total = bean.getTotal();
                            if (bean.getList() != null) {
                                records.addAll(bean.getList());
                            }
                        }
                        adapter.notifyDataSetChanged();
                        tvEmpty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    protected void onFailure(String message) {
                        loading = false;
                        // pageNo stays the same on failure, so the same page is requested again.
                        ToastUtil.showShort(message);
                    }
                });
    }

    /**
     * 一行消费记录：时间、内容、支付方式、应付、实付 (全额退款的标注已退)
     */
    private static class ConsumeAdapter extends BaseHolderAdapter<ConsumeRecordBean.ListBean> {

        ConsumeAdapter(Context context, List<ConsumeRecordBean.ListBean> data) {
            super(context, data);
        }

        @Override
        public void onInitView(View view, int position) {
            ConsumeRecordBean.ListBean record = getItem(position);
            TextView tvTime = get(view, R.id.tv_time);
            TextView tvTitle = get(view, R.id.tv_title_consume);
            TextView tvPayModel = get(view, R.id.tv_pay_model);
            TextView tvTotal = get(view, R.id.tv_total_pay);
            TextView tvReal = get(view, R.id.tv_real_pay);
            tvTime.setText(record.getCreat_time());
            tvTitle.setText(record.getConsume_title());
            // The pay-mode text comes from MyUtil.GETPAYMODEL, applied to the payment code.
            tvPayModel.setText(MyUtil.GETPAYMODEL(record.getPayment()));
            tvTotal.setText(DoubleUtil.numConvert(record.getTotal_pay()));
            // Only is_all_refund equal to 1 replaces the paid amount with the refunded label;
            // otherwise real_pay is formatted with numConvert.
            tvReal.setText(record.getIs_all_refund() == 1
                    ? StringXmlUtil.getInstance().getString(R.string.text_already_refund)
                    : DoubleUtil.numConvert(record.getReal_pay()));
        }

        /**
         * Every row uses the same layout, whatever its position.
         */
        @Override
        public int getContentView(int position) {
            return R.layout.item_consume;
        }
    }
}
