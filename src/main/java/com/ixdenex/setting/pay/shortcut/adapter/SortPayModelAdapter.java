/*
 * Shows each payment method with an editable sort number. The constructor seeds each bean's
 * inputSort from its saved sort, and bindData fills the name and the EditText from inputSort. It
 * also tags the EditText with the row position and attaches a fresh MyTextWatcher. The watcher
 * reads that tag to write each non-empty edit into the bean's inputSort and requests a partial
 * refresh with payload 1. The saved sort is left untouched, so inputSort holds pending values.
 */
package com.ixdenex.setting.pay.shortcut.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.setting.pay.shortcut.bean.PayModelSettingBean;
import com.ixdenex.tablet.R;

import java.util.List;

public class SortPayModelAdapter extends BaseRecyclerAdapter<PayModelSettingBean, SortPayModelAdapter.ViewHolder> {

    /**
     * dataLists must not be null, as the loop below iterates it directly.
     */
    public SortPayModelAdapter(Context context, List<PayModelSettingBean> dataLists) {
        super(context, dataLists);
        // Each edit starts from the saved sort; binding shows inputSort, so a typed number stays
        // when its row is bound again.
        for (PayModelSettingBean bean : dataLists) {
            bean.setInputSort(bean.getSort());
        }
    }

    @Override
    protected ViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates with the adapter's mContext and ignores the inflater passed in.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pay_model_sort, parent, false));
    }

    @Override
    protected void bindData(ViewHolder holder, PayModelSettingBean bean, int position) {
        holder.tvPayName.setText(bean.getPayName());

        // The tag records the row this holder now shows; the watcher reads it on each edit, so
        // edits land on the current bean even after the holder is reused.
        holder.etSort.setTag(position);
        // Null only on a holder's first bind.
        if (holder.watcher != null) {
            holder.etSort.removeTextChangedListener(holder.watcher);
        }
        holder.etSort.setText(String.valueOf(bean.getInputSort()));
        // The previous watcher is removed before the text is set and a new one is added after,
        // so setting the text above fires no watcher.
        holder.watcher = new MyTextWatcher(holder);
        holder.etSort.addTextChangedListener(holder.watcher);

        // Alternates by position: rows 0, 2, 4 get color_e6dfcf from the base module, rows 1 and 3
        // get color_f0ece1.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_e6dfcf));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f0ece1));
        }

    }

    @Override
    protected void refreshViews(ViewHolder holder, PayModelSettingBean bean, int position) {
        // Only the name is reset, leaving the sort field and its watcher as they are.
        holder.tvPayName.setText(bean.getPayName());
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.pay_name)
        TextView tvPayName;
        @BindView(R.id.sort)
        EditText etSort;
        /**
         * The watcher now attached to etSort, kept so the next bind can detach it.
         */
        MyTextWatcher watcher;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * @description 输入框监听器
     */
    public class MyTextWatcher implements TextWatcher {
        private ViewHolder holder;

        MyTextWatcher(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //获取列表位置
            int position = (int) holder.etSort.getTag();
            PayModelSettingBean item = dataLists.get(position);
            //输入框的值
            String inputText = s.toString().trim();
            // Empty input, such as a cleared field, is not stored, so inputSort keeps the last
            // number typed.
            if (!TextUtils.isEmpty(inputText)) {
                //记录修改的内容
                item.setInputSort(NumberUtil.parseInt(inputText));
                //局部刷新
                SortPayModelAdapter.this.notifyItemChanged(position, 1);
            }
        }
    }
}
