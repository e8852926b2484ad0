/*
 * Shows the vouchers held by one member and lets the user open a voucher's usage records.
 * getInstance stores the phone and user id as arguments. initView reads them, attaches an adapter
 * over voucherList and asks the presenter for the user's vouchers, and the answer arrives in
 * onLoadVoucherDetails. That callback parses the JSON reply, stamps the user id on each voucher
 * and refills the shared list in place. Navigation goes through the optional
 * ChangeFragmentListener, so without one the taps do nothing.
 */
package com.ixdenex.member.inner.fragment.recharge;

import android.os.Bundle;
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
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.DrawableCenterTextView;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.member.inner.fragment.recharge.adapter.RechargeSaleGoodsAdapter;
import com.ixdenex.member.inner.fragment.recharge.presenter.RechargeSaleGoodsPresenter;
import com.ixdenex.member.inner.fragment.recharge.view.IRechargeSaleGoodsView;
import com.ixdenex.member.inner.widget.ChangeFragmentListener;
import com.ixdenex.tablet.R;

import calsavel.bean.CampaignVoucherEty;

import java.util.ArrayList;
import java.util.List;

public class RechargeSaleGoodsFragment extends MVPFragment<IRechargeSaleGoodsView, RechargeSaleGoodsPresenter> implements IRechargeSaleGoodsView {

    @BindView(R.id.tv_back)             DrawableCenterTextView mTvBack;
    @BindView(R.id.tv_telephone)        TextView mTvTelephone;
    @BindView(R.id.rv_goods)            RecyclerView mRvGoods;
    @BindView(R.id.fl_empty)            FrameLayout layoutEmpty;

    private RechargeSaleGoodsAdapter mAdapter;
    private ChangeFragmentListener fragmentListener;
    /**
     * The adapter is given this very list instance, so new data must be copied into it rather than
     * assigned to the field.
     */
    private List<CampaignVoucherEty> voucherList = new ArrayList<>();
    private String userId;
    public void setChangeFragmentListener(ChangeFragmentListener fragmentListener){
        this.fragmentListener = fragmentListener;
    }
    /**
     * Arguments are the only way phone and userId reach initView; a fragment created without this
     * factory has no arguments, and initView would fail on getArguments().
     */
    public static RechargeSaleGoodsFragment getInstance(String phone, String userId){
        RechargeSaleGoodsFragment fragment = new RechargeSaleGoodsFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("telephone", phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        String telephone = getArguments().getString("telephone");
        userId = getArguments().getString("userId");
        mTvTelephone.setText(telephone);

        mAdapter = new RechargeSaleGoodsAdapter(mContext, voucherList);
        mAdapter.setListener(new RechargeSaleGoodsAdapter.ISaleGoodsListener() {
            @Override
            public void checkRecord(CampaignVoucherEty voucher) {
                // The adapter reports the selected voucher here, and it is passed on unchanged,
                // already carrying the user id stamped in onLoadVoucherDetails.
                if (fragmentListener != null){
                    fragmentListener.changeToRechargeSaleGoodsRecord(voucher);
                }
            }
        });
        mRvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvGoods.setAdapter(mAdapter);
        // 查询卡券列表
        presenter.queryVoucherListByUser(userId);
    }

    @Override
    protected RechargeSaleGoodsPresenter createPresenter() {
        return new RechargeSaleGoodsPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recharge_sale_goods;
    }


    /**
     * The telephone text acts as the back control; mTvBack is bound but has no click handler.
     */
    @OnClick(R.id.tv_telephone)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_telephone:
                if (fragmentListener != null)
                fragmentListener.backFragment();
                break;
        }
    }


    @Override
    public void onLoadVoucherDetails(boolean success, String data) {
        // A failed request only reveals the empty placeholder; no message is shown.
        if (!success){
            layoutEmpty.setVisibility(View.VISIBLE);
            return;
        }
        JSONObject jsonObject = JSONObject.parseObject(data);
        String code = jsonObject.getString("code");
        String subMsg = jsonObject.getString("sub_msg");
        // Only the code string "10000" counts as success. Any other code, including a missing one,
        // shows the placeholder and toasts sub_msg.
        if (!TextUtils.equals("10000", code)){
            layoutEmpty.setVisibility(View.VISIBLE);
            ToastUtil.showShort(subMsg);
            return;
        }
        String orderString = jsonObject.getString("data");
        List<CampaignVoucherEty> voucherList = JSONArray.parseArray(orderString, CampaignVoucherEty.class);
        // An empty or absent data array shows the placeholder and leaves whatever the list held
        // before.
        if (DataUtil.isEmpty(voucherList)){
            layoutEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // Each voucher gets the user id so the record screen can query with voucher.getUser_id()
        // without being handed the id separately.
        for (CampaignVoucherEty voucher : voucherList){
            voucher.setUser_id(userId);
        }
        this.voucherList.clear();
        this.voucherList.addAll(voucherList);
        mAdapter.notifyDataSetChanged();
    }
}
