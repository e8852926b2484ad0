/*
 * Shows a modal list of strings and reports which row was tapped. showDialog inflates the dialog
 * layout and sizes its RecyclerView to at most four rows. It then hands the list to
 * PrintSelectAdater, whose row click passes the row position to the caller's NotifyT and then
 * dismisses the dialog. An optional content string marks the first matching row with the select
 * icon. The cancel view closes the dialog without calling back.
 */
package com.ixdenex.tablet.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.tablet.R;

import java.util.List;

/**
 * 选择厨打弹窗
 */
public class PrintSelectDialog {

    /**
     * Same as the five-argument form, with no row marked as selected.
     */
    public static void showDialog(Context mContext, final NotifyT<Integer> callback, List<String> list, String title) {
        showDialog(mContext, callback, list, title, null);
    }

    /**
     * 显示选择弹窗
     */
    public static void showDialog(Context mContext, final NotifyT<Integer> callback, List<String> list, String title, String content) {
        // A null or empty list shows nothing and never calls the callback.
        if (list == null || list.size() == 0) return;

        int count = list.size();

        // Caps the visible rows at four. With six entries the list is 4 × x110 tall, and the other
        // two rows scroll into view.
        if (count > 4) {
            count = 4;
        }

        float itemHeight = mContext.getResources().getDimension(R.dimen.x110);
        float viewheight = itemHeight * count;


        View view = LayoutInflater.from(mContext).inflate(R.layout.common_dialog_select_print, null);

        final Dialog builder = new AlertDialog.Builder(mContext).create();

        //标题
        TextView name= (TextView) view.findViewById(R.id.tv_name);
        name.setText(title);
        //取消
        TextView cancel= (TextView) view.findViewById(R.id.tv_cancel);
        //recycleview
        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // Gives the list a fixed height so the dialog, whose window height wraps its content,
        // keeps that size however many entries there are.
        params.height = (int)viewheight;
        recyclerView.setLayoutParams(params);

        // Row taps arrive here with the position the adapter stored in the row's tag. The outer
        // callback is optional, but the dialog is dismissed either way.
        PrintSelectAdater adpter = new PrintSelectAdater(list, new NotifyT<Integer>() {
            @Override
            public void notify(Integer index) {
                if(callback != null) {
                    callback.notify(index);
                }
                builder.dismiss();
            }
        });

        // Runs before the adapter is attached, so in effect it only sets the field that
        // onBindViewHolder reads when rows are first drawn.
        adpter.setSelect(content);

        recyclerView.setAdapter(adpter);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });

        // The dialog is shown first and only then given its content view and window attributes, so
        // the inflated view replaces the default AlertDialog content.
        builder.show();
        builder.setContentView(view);
        // Only a row tap or the cancel view closes the dialog; touches outside it are ignored.
        builder.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams layoutParams = builder.getWindow().getAttributes();
        // Width is fixed from the y700 dimension, while height wraps the title, list and cancel
        // row.
        layoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.y700);
        final float paddingDimen = mContext.getResources().getDimension(R.dimen.x250);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        builder.getWindow().setAttributes(layoutParams);
        builder.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Holds the text, divider and check-mark views of one row for PrintSelectAdater.
     */
    static class PrintSelectAdapter extends RecyclerView.ViewHolder {
        public final TextView content;
        public final View line;
        public final ImageView select;
        public PrintSelectAdapter(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
            content = (TextView)itemView.findViewById(R.id.content);
            select = (ImageView) itemView.findViewById(R.id.select);
        }
    }

    /**
     * Binds the strings to rows and remembers one selected position (-1 for none). It also acts as
     * the click listener of every row view.
     */
    static class PrintSelectAdater extends RecyclerView.Adapter<PrintSelectAdapter> implements View.OnClickListener {
        private List<String> list;
        private NotifyT<Integer> callback;
        private int select = -1;

        public PrintSelectAdater(List<String> list, NotifyT<Integer> callback) {
            this.list = list;
            this.callback = callback;
        }

        @Override
        public PrintSelectAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_dialog_select_print_item, parent, false);

            PrintSelectAdapter recyclerViewHolder = new PrintSelectAdapter(view);

            view.setOnClickListener(this);
            return recyclerViewHolder;
        }

        @Override
        public void onBindViewHolder(PrintSelectAdapter holder, int position) {
            // The divider is hidden on the first row, so lines appear only between entries.
            if(position == 0) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }

            if(select == position) {
                holder.select.setVisibility(View.VISIBLE);
            } else {
                holder.select.setVisibility(View.GONE);
            }

            // Stores the current position on the row view so onClick can read it. Rebinding a
            // reused view updates the tag together with the text.
            holder.itemView.setTag(position);
            holder.content.setText(list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onClick(View view) {
            // The tag is always the Integer set in onBindViewHolder, so this cast unboxes the
            // bound position.
            int index = (int)view.getTag();
            if(callback != null) {
                callback.notify(index);
            }
        }

        /**
         * Empty or null content leaves nothing selected. Otherwise the first equal entry gets the
         * mark: with ["A","B","A"] and "A", row 0 is selected. A string not in the list changes
         * nothing.
         */
        public void setSelect(String content) {
            if(TextUtils.isEmpty(content)) {
               return;
            }
            int index = list.indexOf(content);

            if(index >= 0) {
                select = index;
                notifyItemChanged(index);
            }
        }
    }
}
