/*
 * Lists member vouchers in a four-column grid in which entries flagged as headers take a full row
 * as section titles and all other entries take one cell. The constructor installs the grid layout
 * manager on the given RecyclerView, so its span lookup and getItemViewType share one rule:
 * getIsHeader() equal to 1 means header. Both row kinds show only the voucher name.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdenex.tablet.R;

import calsavel.bean.MemberVoucherEty;

import java.util.List;

public class RecoverVoucherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_VOUCHER = 1;

    private Context mContext;
    private List<MemberVoucherEty> dataList;

    public RecoverVoucherAdapter(Context context, List<MemberVoucherEty> dataList, RecyclerView recyclerView) {
        this.mContext = context;
        this.dataList = dataList;

        // Each header spans all 4 columns; e.g. a header followed by six vouchers fills one
        // full-width row, then a row of four cells and a row of two.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return getItemViewType(i) == TYPE_HEADER ? 4 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType and onBindViewHolder are not asked for
        // any position.
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any isHeader value other than 1 is treated as a voucher cell.
        MemberVoucherEty header = dataList.get(position);
        if (header.getIsHeader() == 1) {
            return TYPE_HEADER;
        }
        return TYPE_VOUCHER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_HEADER) {
            View headerView = mInflater.inflate(R.layout.item_member_voucher_header, parent, false);
            return new HeaderViewHolder(headerView);
        } else {
            View infoView = mInflater.inflate(R.layout.item_recover_member_voucher, parent, false);

            return new VoucherViewHolder(infoView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberVoucherEty itemData = dataList.get(position);
        // The holder's class, chosen earlier from the view type, decides which text view receives
        // the name.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).tvHeader.setText(itemData.getVoucher_name());
        } else {
            ((VoucherViewHolder) holder).tvVoucherName.setText(itemData.getVoucher_name());
        }
    }

    class VoucherViewHolder extends RecyclerView.ViewHolder {
        TextView tvVoucherName;
        TextView tvVoucherDesc;

        VoucherViewHolder(View itemView) {
            super(itemView);
            this.tvVoucherName = itemView.findViewById(R.id.tv_voucher_name);
            this.tvVoucherDesc = itemView.findViewById(R.id.tv_voucher_desc);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeader;        //标题

        HeaderViewHolder(View view) {
            super(view);
            this.tvHeader = (TextView) view.findViewById(R.id.tv_header);
        }
    }
}
