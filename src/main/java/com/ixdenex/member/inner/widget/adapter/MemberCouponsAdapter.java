/*
 * Shows a member's vouchers in a four-column grid, where each entry's own type decides whether it
 * becomes a full-width title row or a single coupon cell. The constructor stores the list and also
 * installs the grid layout manager on the given RecyclerView, so the adapter and its layout are
 * set up together. The span lookup, onCreateViewHolder and onBindViewHolder all rely on the type
 * read from the entity, which picks the width, the layout and the text. The list is kept by
 * reference, so later changes to it need a notify call before they show.
 */
package com.ixdenex.member.inner.widget.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.tablet.R;

import calsavel.bean.CampaignVoucherEty;

import java.util.List;

public class MemberCouponsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;

    private List<CampaignVoucherEty> dataList;
    public static final int TITLE_TYPE = 0;
    public static final int COUPON_TYPE = 1;

    public MemberCouponsAdapter(Context context, List<CampaignVoucherEty> dataList, RecyclerView recyclerView) {
        mContext = context;
        this.dataList = dataList;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A title takes all 4 spans and a coupon takes 1. For [title, coupon×5], the title
                // fills row one, four coupons fill row two and the fifth coupon starts row three.
                return getItemViewType(position) == TITLE_TYPE ? 4 : 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from each entity, and only TITLE_TYPE (0) and COUPON_TYPE (1)
        // have a layout in onCreateViewHolder.
        return dataList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TITLE_TYPE:
                View view = inflater.inflate(R.layout.layout_title_member_coupon, parent, false);
                return new TitleViewHolder(view);
            case COUPON_TYPE:
                View view2 = inflater.inflate(R.layout.layout_item_member_coupon, parent, false);
                return new CouponViewHolder(view2);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class is fixed by the view type in onCreateViewHolder, and here it decides
        // which fields are filled.
        if (holder instanceof TitleViewHolder) {
            CampaignVoucherEty couponTitle = dataList.get(position);
            ((TitleViewHolder) holder).tvTitle.setText(couponTitle.getVoucher_name());
        } else if (holder instanceof CouponViewHolder){
            final CampaignVoucherEty campaignVoucherEty = dataList.get(position);
            CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
            couponViewHolder.tvGoodName.setText(campaignVoucherEty.getVoucher_name());
            // TextUtils.equals accepts a null status, which falls through to the can_use_num text.
            // Only the exact value EXPIRE shows the member_time_out text.
            if (TextUtils.equals(campaignVoucherEty.getCoupon_status(), "EXPIRE")) {
                couponViewHolder.tvGoodNum.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_time_out));
            } else {
                couponViewHolder.tvGoodNum.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.can_use_num));
            }
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder{

        private TextView tvTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.coupon_title);
        }
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder{

        private TextView tvGoodName;
        private TextView tvGoodNum;

        public CouponViewHolder(View itemView) {
            super(itemView);
            tvGoodName = itemView.findViewById(R.id.tv_good_name);
            tvGoodNum = itemView.findViewById(R.id.tv_good_num);
        }
    }
}
