/*
 * Shows how one voucher's goods have been used by a member. initView takes the voucher passed
 * under "data" and shows the first goods entry's name with its received and remaining counts. It
 * then sets an adapter over historyList and asks the presenter for that entry's records.
 * onLoadRechargeSaleGoodsRecord parses the JSON reply and refills the list in place, then
 * updateUseNum writes the summed quantity. Going back uses the optional ChangeFragmentListener.
 */
package com.ixdenex.member.inner.fragment.recharge;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.DrawableCenterTextView;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.member.bean.GiftPurchaseHistoryEty;
import com.ixdenex.member.inner.fragment.recharge.adapter.RechargeSaleGoodsRecordAdapter;
import com.ixdenex.member.inner.fragment.recharge.presenter.RechargeSaleGoodsRecordPresenter;
import com.ixdenex.member.inner.fragment.recharge.view.IRechargeSaleGoodsRecordView;
import com.ixdenex.member.inner.widget.ChangeFragmentListener;
import com.ixdenex.tablet.R;

import calsavel.bean.CampaignVoucherEty;
import calsavel.bean.CampaignVoucherGoodsEty;

import java.util.ArrayList;
import java.util.List;

public class RechargeSaleGoodsRecordFragment extends MVPFragment<IRechargeSaleGoodsRecordView, RechargeSaleGoodsRecordPresenter> implements IRechargeSaleGoodsRecordView {


    @BindView(R.id.tv_back)             DrawableCenterTextView mTvBack;
    @BindView(R.id.tv_goods_name)       TextView mTvGoodsName;
    @BindView(R.id.tv_goods_num)        TextView mTvGoodsNum;
    @BindView(R.id.rv_record)           RecyclerView mRvRecord;
    @BindView(R.id.tv_total_num)        TextView mTvTotalNum;
    @BindView(R.id.fl_empty)            FrameLayout layoutEmpty;

    private ChangeFragmentListener fragmentListener;
    public void setChangeFragmentListener(ChangeFragmentListener fragmentListener){
        this.fragmentListener = fragmentListener;
    }

    private RechargeSaleGoodsRecordAdapter mAdapter;
    private List<GiftPurchaseHistoryEty> historyList = new ArrayList<>();
    @Override
    protected void initView() {
        // Expects a serializable CampaignVoucherEty under "data". Only the first goods entry is
        // shown; a voucher without detail entries shows nothing.
        CampaignVoucherEty voucher = (CampaignVoucherEty) getArguments().getSerializable("data");
        if (DataUtil.isEmpty(voucher.getVoucher_detail_list())) {
            // Returning here skips the adapter setup and the query, so the record list stays empty
            // and this screen never requests records.
            return;
        }
        CampaignVoucherGoodsEty goods = voucher.getVoucher_detail_list().get(0);

        mTvGoodsName.setText(goods.getGoods_name());
        // The remaining count is received minus used; for example, 10 received and 3 used fill the
        // string resource with "10" and "7".
        String numDesc = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_total_and_left_num, String.valueOf(goods.getReceived_quantity()), String.valueOf(goods.getReceived_quantity() - goods.getUsed_quantity()));
        mTvGoodsNum.setText(numDesc);

        mAdapter = new RechargeSaleGoodsRecordAdapter(mContext, historyList);
        mRvRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvRecord.setAdapter(mAdapter);

        // The user id is the one RechargeSaleGoodsFragment stamped on the voucher when it loaded
        // the voucher list.
        presenter.queryVoucherVerifiedRecordDetail(goods.getReceived_record_detail_uuid(), voucher.getUser_id());
    }

    @Override
    protected RechargeSaleGoodsRecordPresenter createPresenter() {
        return new RechargeSaleGoodsRecordPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recharge_sale_goods_record;
    }


    /**
     * Tapping the goods name returns to the previous fragment; with no listener set, nothing
     * happens.
     */
    @OnClick(R.id.tv_goods_name)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_goods_name:
                if (fragmentListener != null){
                    fragmentListener.backFragment();
                }
                break;
        }
    }



    @Override
    public void onLoadRechargeSaleGoodsRecord(boolean success, String data) {

        if (!success){
            layoutEmpty.setVisibility(View.VISIBLE);
            return;
        }
        JSONObject jsonObject = JSONObject.parseObject(data);
        String code = jsonObject.getString("code");
        String msg = jsonObject.getString("msg");
        // Uses the same success rule as the voucher list, where only code "10000" proceeds, but
        // the toast here shows "msg" rather than "sub_msg".
        if (!TextUtils.equals("10000", code)){
            layoutEmpty.setVisibility(View.VISIBLE);
            ToastUtil.showShort(msg);
            return;
        }
        String orderString = jsonObject.getString("data");
        List<GiftPurchaseHistoryEty> recordList = JSONArray.parseArray(orderString, GiftPurchaseHistoryEty.class);
        // On an empty array the placeholder shows and the total used count keeps its previous
        // text.
        if (DataUtil.isEmpty(recordList)){
            layoutEmpty.setVisibility(View.VISIBLE);
            return;
        }
        historyList.clear();
        historyList.addAll(recordList);
        mAdapter.notifyDataSetChanged();
        // Runs after the list is refilled because it sums over historyList.
        updateUseNum();
    }
    /**
     * Sums the quantity of every loaded record into an int; for example, records with quantities
     * 2, 1 and 4 show "7".
     */
    private void updateUseNum() {
        int useNum = 0;
        for (GiftPurchaseHistoryEty record : historyList){
            useNum += record.getQuantity();
        }
        mTvTotalNum.setText(String.valueOf(useNum));
    }
}
