/*
 * Shows member vouchers in a 4-column grid, with header rows across the full width, single
 * vouchers whose use count is set with plus and minus buttons or typed in, and full-money or
 * full-rate vouchers of which at most one can be chosen. All choice state lives in the
 * `MemberVoucherEty` items themselves (`is_hit` and `checkNum`). Clicks and text edits change that
 * state and then redraw rows, so callers read the result back from the same list. `checkNum`
 * checks each count against the voucher's remaining quantity and against the ordered amounts
 * passed in through `setConditionParams`, which should be set before counts are changed.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.tablet.R;

import calsavel.bean.MemberVoucherEty;
import calsavel.bean.MemberVoucherGoodsEty;

import java.util.List;
import java.util.Map;

public class MemberVoucherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<MemberVoucherEty> dataList;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_FULL = 2;//全塞营销（满减，满折）
    /**
     * Keys are "goodsId,sizeId" and values are the quantity ordered for that size; it is null
     * until `setConditionParams` is called.
     */
    private Map<String, Double> itemNumMap;

    public MemberVoucherAdapter(Context mContext, List<MemberVoucherEty> dataList, RecyclerView recyclerView) {
        this.mContext = mContext;
        this.dataList = dataList;
        // The constructor installs its own grid on the given `RecyclerView`, 4 spans wide; headers
        // take all 4 spans and every other row takes 1.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (getItemViewType(position) == TYPE_HEADER) {//如果是header，那么他就独占一行
                    return 4;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    public void setConditionParams(Map<String, Double> itemNumMap) {
        this.itemNumMap = itemNumMap;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        MemberVoucherEty voucherEty = dataList.get(position);
        if (voucherEty.getIsHeader() == 1) {
            return TYPE_HEADER;
        } else if (TextUtils.equals(voucherEty.getVoucher_type(), "FULL_MONEY")
                || TextUtils.equals(voucherEty.getVoucher_type(), "FULL_RATE")) {//全塞营销
            return TYPE_FULL;
        }
        return TYPE_SINGLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_HEADER) {
            holder = new HeaderViewHolder(inflater.inflate(R.layout.item_member_voucher_header, parent, false));
        } else if (viewType == TYPE_SINGLE) {
            holder = new SingleViewHolder(inflater.inflate(R.layout.item_member_single_voucher, parent, false));
        } else {
            holder = new FullViewHolder(inflater.inflate(R.layout.item_member_full_voucher, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder vh = (HeaderViewHolder) holder;
            MemberVoucherEty data = dataList.get(position);
            vh.tvHeader.setText(data.getVoucher_name());
        } else {
            final MemberVoucherEty data = dataList.get(position);
            if (holder instanceof SingleViewHolder) {
                SingleViewHolder vh = (SingleViewHolder) holder;
                // A single voucher looks selected if it is hit or already has a count above 0,
                // which also decides whether the stepper is shown.
                if (data.getIs_hit() == 1 || data.getCheckNum() > 0) {
                    setVoucherSelect(true, vh);
                } else {
                    setVoucherSelect(false, vh);
                }
                vh.tvVoucherName.setText(data.getVoucher_name());
                // The position tag must be set before the text, because the text watcher reads
                // this tag to find the item.
                vh.etUseNum.setTag(position);
                vh.etUseNum.setText(String.valueOf(data.getCheckNum()));
                // Puts the cursor after the last digit so typing appends.
                vh.etUseNum.setSelection(vh.etUseNum.getText().length());
                vh.etUseNum.addTextChangedListener(new MyTextWatcher(holder));
                vh.tvSurplusNum.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_surplus_num, String.valueOf(data.getQuantity())));
                vh.tvAlreadyNum.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_already_num, 1));
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickSingleUsed(position);
                    }
                });
                // The plus and minus handlers capture `data` and `position` at bind time; the tags
                // are only kept on the views.
                vh.ivReduce.setTag(position);
                vh.ivPlus.setTag(position);
                vh.ivReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickReduceOrPlus(data, position, false);
                    }
                });
                vh.ivPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickReduceOrPlus(data, position, true);
                    }
                });
            } else {
                FullViewHolder vh = (FullViewHolder) holder;
                vh.tvVoucherName.setText(data.getVoucher_name());
                vh.tvVoucherDesc.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_text_consume_full_reduce, data.getThreshold_amount()));
                if (data.getIs_hit() == 1) {
                    vh.tvVoucherName.setSelected(true);
                    vh.tvVoucherDesc.setSelected(true);
                } else {
                    vh.tvVoucherName.setSelected(false);
                    vh.tvVoucherDesc.setSelected(false);
                }
                // Clicking a full voucher row runs the one-of-many toggle in `onClickFullUsed`.
                vh.itemView.setOnClickListener(view -> onClickFullUsed(position));
            }
        }
    }

    /**
     * Tapping a single voucher's row: a voucher marked as not choosable shows a toast and its
     * state is left unchanged.
     */
    private void onClickSingleUsed(int position) {
        MemberVoucherEty data = dataList.get(position);
        if (data.getIs_can_choose() == 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_voucher_no_use_product));
            return;
        }
        // Toggles the hit flag between 0 and 1; any value other than 1 becomes 1. Un-hitting also
        // drops the count, so the voucher is no longer used.
        data.setIs_hit(data.getIs_hit() == 1 ? 0 : 1);
        if (data.getIs_hit() == 0) {
            data.setCheckNum(0);
        }
        // Only this row is redrawn, because single vouchers do not affect each other.
        notifyItemChanged(position);
    }

    /**
     * Steps the count by ±1. A result below 0 skips `checkNum` and still counts as success, so
     * minus at 0 just clears the hit flag. After a valid decrement from 1 to 0, the hit flag is
     * also cleared and the row deselects.
     */
    private void onClickReduceOrPlus(MemberVoucherEty data, int position, boolean isPlus) {
        int num;
        if (isPlus) {
            num = data.getCheckNum() + 1;
        } else {
            num = data.getCheckNum() - 1;
        }
        boolean check = true;
        if (num >= 0) {
            check = checkNum(data, num);
        }
        if (check) {
            if (data.getCheckNum() == 0) {
                data.setIs_hit(0);
            }
            notifyItemChanged(position);
        }
    }

    /**
     * Returns whether `num` is allowed and, only when it is, stores it. The ordered limit comes
     * from the first goods entry of the voucher with a positive ordered quantity; if none is
     * positive, it is the value of the last entry looked up. When the map is empty, the limit
     * stays 0, so any count above 0 fails.
     */
    private boolean checkNum(MemberVoucherEty data, int num) {
        double autoLimit = 0;//已有的数量
        List<MemberVoucherGoodsEty> goods = data.getGoods();
        if (!DataUtil.isEmpty(itemNumMap)) {
            for (MemberVoucherGoodsEty good : goods) {
                // The key format must match the keys the caller puts into `itemNumMap`.
                String key = good.getGoods_id() + "," + good.getSize_id();
                Double val = itemNumMap.get(key);
                if (val == null) {
                    val = 0.0;
                }
                autoLimit = val;
                if (autoLimit > 0) {
                    break;
                }
            }
        }
        int checkLimit = data.getQuantity();//券剩余数量
        // The checks run in a fixed order: negative, then over the remaining quantity, then over
        // the ordered amount. With a remaining quantity of 2, an ordered amount of 1 and `num` 2,
        // the first two checks pass and the third shows its toast.
        if (num < 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_verification_num));
            return false;
        } else if (num > checkLimit) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_can_usenum_yue));
            return false;
        } else if (num > autoLimit) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_usenum_inputnum));
            return false;
        }
        // The count changes only here, after every check passes; a rejected `num` leaves the old
        // count in place.
        data.setCheckNum(num);
        return true;
    }

    //全塞营销点击事件
    private void onClickFullUsed(int position) {
        MemberVoucherEty data = dataList.get(position);
        if (data.getIs_can_choose() == 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_voucher_no_use_product));
            return;
        }
        for (MemberVoucherEty vo : dataList) {
            if (TextUtils.equals(vo.getVoucher_type(), "FULL_MONEY")
                    || TextUtils.equals(vo.getVoucher_type(), "FULL_RATE")) {//全塞营销
                // Vouchers are matched by uuid, so the clicked one flips between 0 and 1 and every
                // other full voucher is set to 0.
                if (TextUtils.equals(vo.getVoucher_uuid(), data.getVoucher_uuid())) {
                    if (vo.getIs_hit() == 0) {
                        vo.setIs_hit(1);
                    } else {
                        vo.setIs_hit(0);
                    }
                } else {
                    vo.setIs_hit(0);
                }
                // The count follows the hit flag; the count decides which vouchers are sent.
                vo.setCheckNum(vo.getIs_hit());
            }
        }
        // The whole list is redrawn because other full voucher rows may have been cleared.
        notifyDataSetChanged();
    }


    class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView tvHeader;

        HeaderViewHolder(View view) {
            super(view);
            tvHeader = (TextView) view.findViewById(R.id.tv_header);
        }
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layoutTop;
        TextView tvVoucherName;
        LinearLayout layoutOperation;
        ImageView ivReduce;
        EditText etUseNum;
        ImageView ivPlus;
        LinearLayout layoutBottom;
        TextView tvSurplusNum;
        TextView tvAlreadyNum;

        SingleViewHolder(View view) {
            super(view);
            layoutTop = (LinearLayout) view.findViewById(R.id.layout_top);
            tvVoucherName = (TextView) view.findViewById(R.id.tv_voucher_name);
            layoutOperation = (LinearLayout) view.findViewById(R.id.layout_operation);
            ivReduce = (ImageView) view.findViewById(R.id.iv_sale_reduce);
            etUseNum = (EditText) view.findViewById(R.id.et_use_num);
            ivPlus = (ImageView) view.findViewById(R.id.iv_sale_plus);
            layoutBottom = (LinearLayout) view.findViewById(R.id.layout_bottom);
            tvSurplusNum = (TextView) view.findViewById(R.id.tv_surplus_num);
            tvAlreadyNum = (TextView) view.findViewById(R.id.tv_already_num);
        }
    }

    class FullViewHolder extends RecyclerView.ViewHolder {

        TextView tvVoucherName;
        TextView tvVoucherDesc;

        public FullViewHolder(View itemView) {
            super(itemView);
            tvVoucherName = (TextView) itemView.findViewById(R.id.tv_voucher_name);
            tvVoucherDesc = (TextView) itemView.findViewById(R.id.tv_voucher_desc);
        }
    }

    /**
     * Validates a typed use count on every edit. It is created with a holder that must be a
     * `SingleViewHolder`, and it finds the item through the field's position tag.
     */
    class MyTextWatcher implements TextWatcher {

        private SingleViewHolder holder;

        MyTextWatcher(RecyclerView.ViewHolder holder) {
            this.holder = (SingleViewHolder) holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            int position = (int) holder.etUseNum.getTag();
            MemberVoucherEty data = dataList.get(position);
            int num = NumberUtil.parseInt(s.toString().trim());
            boolean result = checkNum(data, num);
            // A rejected count is reset to 0 and the list is redrawn 100 ms later, after this text
            // change has returned, so the field shows 0 again.
            if (!result) {
                data.setCheckNum(0);
                holder.etUseNum.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                }, 100);
            }
        }
    }

    /**
     * The selected state on the top and bottom layouts changes their look, and the plus/minus
     * controls appear only on a selected voucher.
     */
    private void setVoucherSelect(boolean isSelect, SingleViewHolder vh) {
        if (isSelect) {
            vh.layoutTop.setSelected(true);
            vh.layoutBottom.setSelected(true);
            vh.layoutOperation.setVisibility(View.VISIBLE);
        } else {
            vh.layoutTop.setSelected(false);
            vh.layoutBottom.setSelected(false);
            vh.layoutOperation.setVisibility(View.GONE);
        }
    }
}
