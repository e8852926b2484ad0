/*
 * Renders one row per employee with alternating row colours, a 1-based sequence number, name, job
 * number, role description, temperature and registration date. The edit flag decides whether the
 * temperature shows as a read-only label or an editable field. In edit mode each holder gets one
 * watcher, kept in holderWatchers. After a non-blank entry, the watcher reads the row position
 * from the field's tag and posts a partial refresh of that row. The base adapter's refreshViews
 * hook then copies the field text into the Employee and stamps its registration time.
 */
package com.ixdenex.more.safety.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.more.safety.adapter.holder.SafetyCardHolder;
import com.ixdenex.tablet.R;

import calsavel.bean.Employee;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SafetyCardAdapter extends BaseRecyclerAdapter<Employee, SafetyCardHolder> {
    /**
     * Read only while binding, and setIsEdit does not notify the adapter, so rows already on
     * screen switch mode only when they are bound again.
     */
    private boolean isEdit;
    private Map<Long, MyTextWatcher> watcherMap = new HashMap<>();
    /**
     * Keyed by holder rather than by row, so a recycled holder reuses its one watcher instead of
     * piling up listeners.
     */
    private Map<SafetyCardHolder, MyTextWatcher> holderWatchers = new HashMap<>();

    public SafetyCardAdapter(Context context, List<Employee> datas) {
        super(context, datas);
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    protected SafetyCardHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new SafetyCardHolder(inflater.inflate(R.layout.item_safety_card, parent, false));
    }

    @Override
    protected void bindData(SafetyCardHolder holder, final Employee employee, int position) {
        // Alternates by position: row 0 gets color_e6dfcf, row 1 color_f0ece1, row 2 color_e6dfcf
        // again.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_e6dfcf));
        }else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f0ece1));
        }
        holder.tvSeq.setText(String.valueOf(position + 1));
        holder.tvName.setText(employee.getName());
        holder.tvNum.setText(employee.getJob_num());
        holder.tvPost.setText(employee.getRoleDesc());

        // The "0" fallback applies only to the read-only label; the edit field below is given the
        // raw value, which may be empty.
        String tmStr = employee.getTemperature();
        if (TextUtils.isEmpty(tmStr)) {
            tmStr = "0";
        }

        if (isEdit) {
            holder.layouTemperature.setVisibility(View.VISIBLE);
            holder.tvTemperature.setVisibility(View.GONE);

            // The watcher belongs to the holder, not to a row, so the current position is carried
            // on the field's tag and read back when the text changes.
            holder.etTemperature.setTag(position);
            MyTextWatcher watcher = holderWatchers.get(holder);
            if (watcher == null) {
                watcher = new MyTextWatcher(holder);
                holderWatchers.put(holder, watcher);
            }
            // Detaching before setText keeps the programmatic text change from firing
            // afterTextChanged and posting a refresh that would bind the row again.
            holder.etTemperature.removeTextChangedListener(watcher);
            holder.etTemperature.setText(employee.getTemperature());
            // Each holder keeps a single watcher, re-attached after the text is set.
            holder.etTemperature.addTextChangedListener(watcher);
        } else {
            holder.layouTemperature.setVisibility(View.GONE);
            holder.tvTemperature.setVisibility(View.VISIBLE);
            // Appends the degree Celsius sign, so "36.5" shows as "36.5℃" and an empty value as
            // "0℃".
            holder.tvTemperature.setText(tmStr + "\u2103");
        }

        // A zero or negative time means no registration, shown as a dash placeholder instead of a
        // formatted date.
        if (employee.getRegisterTime() <= 0L) {
            holder.tvRegisterTime.setText("- - -");
        }else {
            holder.tvRegisterTime.setText(DateUtils.formatDate(employee.getRegisterTime(), "yyyy-MM-dd"));
        }
    }

    @Override
    protected void refreshViews(SafetyCardHolder holder, Employee objResult, int holderPosition) {
        objResult.setTemperature(holder.etTemperature.getText().toString());
        objResult.setRegisterTime(System.currentTimeMillis());
    }

    public class MyTextWatcher implements TextWatcher {
        private SafetyCardHolder holder;

        public MyTextWatcher(SafetyCardHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void afterTextChanged(Editable editable) {
            // Valid only after bindData has set the tag, which it always does before attaching
            // this watcher; the cast unboxes the stored Integer.
            final int position = (int) holder.etTemperature.getTag();

            String temperature = editable.toString().trim();
            // Text that is blank after trimming, for example "  ", triggers no refresh.
            if (!TextUtils.isEmpty(temperature)) {
                // Posting through a Handler on the current looper defers notifyItemChanged until
                // the text-change callback has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        notifyItemChanged(position, "1");
                    }
                });
            }
        }
    }
}
