/*
 * Shows a fixed-size popup that lists return reasons and reports the one tapped. The constructor
 * inflates the layout, sizes the window, attaches the click handler and then sets the adapter, all
 * before the caller can show it. A tap looks up the cause at that position, passes it to
 * IReasonResult and closes the popup. The listener must therefore be set before the first tap.
 */
package com.ixdenex.dish.inner.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixdenex.dish.inner.adapter.RetireReasonDialogAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxShopCause;

import java.util.List;

public class RetireReasonPopup extends PopupWindow {
    private View view;
    private ListView lvReason;
    private Context context;
    private List<BoxShopCause> reasonList;
    private IReasonResult reasonResult;

    public interface IReasonResult {
        void onLoadReason(BoxShopCause mCause);
    }

    /**
     * Must be set before any row is tapped, since the click handler calls it without a null check.
     */
    public void setIReasonResult(IReasonResult reasonResult) {
        this.reasonResult = reasonResult;
    }

    /**
     * The caller's list is used directly by both the click handler and the adapter, so a tapped
     * position maps straight to the cause shown in that row.
     */
    public RetireReasonPopup(Context context, List<BoxShopCause> reasonList) {
        this.reasonList = reasonList;
        this.context = context;
        initView();
        initEvent();
        updateView();
    }

    private void initView() {

        view = LayoutInflater.from(context).inflate(R.layout.popup_retire_reason, null);

        lvReason = (ListView) view.findViewById(R.id.lv_reason);

        setContentView(view);

        // Width is read from the y560 dimension and height from the x352 dimension.
        int widthPx = context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y560);
        int heightPx = context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x352);

        setWidth(widthPx);
        setHeight(heightPx);

        // Focusable lets the window take input. Outside touches are not set to dismiss it, so it
        // closes through a row tap or an explicit dismiss.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);

        // A fully transparent drawable gives the window a background without drawing anything
        // behind the content.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private void initEvent() {
        lvReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                BoxShopCause mCause = reasonList.get(position);
                reasonResult.onLoadReason(mCause);
                dismiss();
            }
        });

    }

    private void updateView() {
        RetireReasonDialogAdapter todayBillsAdapter = new RetireReasonDialogAdapter(context, reasonList);
        lvReason.setAdapter(todayBillsAdapter);

    }

}
