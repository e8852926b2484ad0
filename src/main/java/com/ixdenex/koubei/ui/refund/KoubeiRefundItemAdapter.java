/*
 * Binds a list of RefundItem rows, each with a check box and an editable refund amount, writes
 * every change back into the item objects, and reports it through two callback interfaces.
 * Checking a row enables its amount field, and unchecking it resets the item's refund count to its
 * full count. The isListener flag is shared by every row's check listener, focus listener and text
 * watcher, and it decides whether typed text is written into the data. It is switched on when a
 * field gains focus or a row is checked, and can be switched off from outside through setListener.
 * onAllCheckedChanged updates all items at once, while isCheckedAll and hasChecked summarise the
 * check state.
 */
package com.ixdenex.koubei.ui.refund;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.tablet.R;

public class KoubeiRefundItemAdapter extends BaseRecyclerAdapter<RefundItem, KoubeiRefundItemAdapter.ViewHolder> {
    private ReundAdapterNotify reundAdapterNotify;
    private IRefundGoodsChangeNotify iRefundGoodsChangeNotify;
    /**
     * When false, text changes in the amount fields are neither copied into the items nor followed
     * by refundChange; starts true.
     */
    private boolean isListener = true;

    public KoubeiRefundItemAdapter(Context context) {
        super(context);
    }

    public boolean getIsListener() {
        return isListener;
    }

    public void setListener(boolean listener) {
        isListener = listener;
    }

    public void setReundAdapterNotify(ReundAdapterNotify reundAdapterNotify) {
        this.reundAdapterNotify = reundAdapterNotify;
    }

    public void setIRefundGoodsChangeNotify(IRefundGoodsChangeNotify iRefundGoodsChangeNotify) {
        this.iRefundGoodsChangeNotify = iRefundGoodsChangeNotify;
    }

    @Override
    protected ViewHolder getViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return new KoubeiRefundItemAdapter.ViewHolder(inflater.inflate(R.layout.item_koubei_refund, viewGroup, false));
    }

    @Override
    protected void bindData(ViewHolder holder, RefundItem data, int position) {
        // Rows alternate colours by position: even positions (0, 2, ...) get one colour and odd
        // positions the other.
        if (position % 2 == 0) {
            holder.llMain.setBackgroundColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_e6dfcf));
        } else {
            holder.llMain.setBackgroundColor(mContext.getResources().getColor(R.color.color_f0ece1));
        }
        // The recycled holder's old listeners are detached before setChecked and setText below;
        // otherwise restoring the state would fire them and write into the item the holder showed
        // before.
        holder.cbCheck.setOnCheckedChangeListener(null);
        if (holder.refundWatcher != null) {
            holder.etRefundNum.removeTextChangedListener(holder.refundWatcher);
        }
        holder.cbCheck.setChecked(data.isChecked());

        holder.tvName.setText(data.getGoodsName());
        holder.tvPrice.setText(String.valueOf(data.getPrice()));
        holder.tvCount.setText(String.valueOf(data.getCount()));
        holder.tvTotalPrice.setText(String.valueOf(data.getTotalPrice()));
        holder.etRefundNum.setText(String.valueOf(data.getRefundCount()));
        // The amount can be edited only while the row is checked.
        holder.etRefundNum.setEnabled(data.isChecked());
        holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                holder.etRefundNum.setEnabled(isChecked);
                // Unchecking restores the full count, e.g. count 3 with refund 1 becomes refund 3.
                // The setText then fires this row's watcher, which, with isListener on, parses "3"
                // back into the item.
                data.setChecked(isChecked);
                if (!isChecked) {
                    data.setRefundCount(data.getCount());
                    holder.etRefundNum.setText(String.valueOf(data.getRefundCount()));
                }
                // The listener is told whether every item is now checked, recomputed over the
                // whole list.
                if (reundAdapterNotify != null) {
                    reundAdapterNotify.checkedChanged(isCheckedAll());
                }
                // Checking turns isListener back on so later typing in the row is recorded, then
                // asks the owner to close its listener and drop focus.
                if (isChecked) {
                    isListener = true;
                    iRefundGoodsChangeNotify.closeListener();
                    iRefundGoodsChangeNotify.loseFocus();
                }
                // Both callbacks run on every toggle, checked or unchecked, after the item has
                // been updated.
                iRefundGoodsChangeNotify.refundChange();
                iRefundGoodsChangeNotify.selectedGoodsNum();
            }
        });
        holder.etRefundNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Focusing an amount field turns recording of typed values back on, even after
                    // setListener(false).
                    isListener = true;
                }

            }
        });
        // The watcher captures the position from this bind and writes into
        // getDataLists().get(position). It is stored on the holder so the next bind of the holder
        // can remove it.
        holder.refundWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // closeListener is requested on every text change, before isListener is checked.
                iRefundGoodsChangeNotify.closeListener();
                if (isListener) {
                    // Non-empty numeric text is stored as parsed, e.g. "2.5" stores 2.5; empty
                    // text stores 0.
                    if (!TextUtils.isEmpty(s)) {
                        // Double.valueOf throws NumberFormatException on text such as "." or "-";
                        // such text, like an empty field, counts as 0.
                        try {
                            getDataLists().get(position).setRefundCount(Double.valueOf(s.toString()));
                        } catch (NumberFormatException e) {
                            getDataLists().get(position).setRefundCount(0d);
                        }
                    } else {
                        getDataLists().get(position).setRefundCount(0d);
                    }

                    iRefundGoodsChangeNotify.refundChange();

                }
            }
        };
        // The watcher is attached only after the setText above, so showing the initial amount does
        // not write it back.
        holder.etRefundNum.addTextChangedListener(holder.refundWatcher);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ll_main)
        LinearLayout llMain;
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.et_refund_num)
        EditText etRefundNum;
        /**
         * Watcher currently attached to etRefundNum, kept so bindData can detach it when the
         * holder is reused; null until the first bind.
         */
        TextWatcher refundWatcher;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Sets every item's checked flag, resets each refund count to its full count when clearing,
     * and then rebinds all rows.
     */
    public void onAllCheckedChanged(boolean isChecked) {
        for (RefundItem item : getDataLists()) {
            item.setChecked(isChecked);
            if (!isChecked) {
                item.setRefundCount(item.getCount());
            }
        }
        notifyDataSetChanged();
        // Rebinding no longer fires the rows' earlier listeners, so the amount and the selected
        // count are refreshed here. Clearing with the listener off leaves a typed amount alone.
        if (iRefundGoodsChangeNotify != null) {
            // refundChange runs when checking, or when clearing with isListener on;
            // selectedGoodsNum runs in every case once a callback is set.
            if (isChecked || isListener) {
                if (isChecked) {
                    iRefundGoodsChangeNotify.closeListener();
                }
                iRefundGoodsChangeNotify.refundChange();
            }
            iRefundGoodsChangeNotify.selectedGoodsNum();
        }
    }

    /**
     * Returns true for an empty list, because no item is unchecked; the loop stops at the first
     * unchecked item.
     */
    private boolean isCheckedAll() {
        boolean isCheckedAll = true;
        for (RefundItem item : getDataLists()) {
            if (!item.isChecked()) {
                isCheckedAll = false;
                break;
            }
        }
        return isCheckedAll;
    }

    /**
     * Returns false for an empty list, and true as soon as one checked item is found.
     */
    public boolean hasChecked() {
        for (RefundItem item : getDataLists()) {
            if (item.isChecked()) {
                return true;
            }
        }
        return false;
    }

    public interface ReundAdapterNotify {
        void checkedChanged(boolean isCheckedAll);
    }

    /**
     * Set through setIRefundGoodsChangeNotify; this adapter calls every method except
     * openListener.
     */
    public interface IRefundGoodsChangeNotify {
        void closeListener();

        void openListener();

        void refundChange();

        void loseFocus();

        void selectedGoodsNum();
    }
}
