/*
 * Shows a list of BoxShopCause reasons in a popup window with a fixed size. Tapping a row hands
 * that reason to IReasonResult and closes the popup. The constructor runs initView, initEvent and
 * updateView in that order, and initView must come first because the other two use lvReason.
 * setIReasonResult must be called before a row is tapped, since the tap handler calls the listener
 * without a null check.
 */
package com.ixdenex.order.inner.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixdenex.dish.inner.adapter.RetireReasonDialogAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxShopCause;

import java.util.List;

public class ReasonPopup extends PopupWindow {
    private View view;
    private ListView lvReason;//原因列表
    private List<BoxShopCause> reasonList;
    private Context context;
    private IReasonResult reasonResult;

    public ReasonPopup(Context context, List<BoxShopCause> list) {
        this.reasonList = list;
        this.context = context;
        initView();
        initEvent();
        updateView();
    }

    public void setIReasonResult(IReasonResult iReasonResult) {
        reasonResult = iReasonResult;
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.popup_retire_reason_p_order, null);
        lvReason = (ListView) view.findViewById(R.id.lv_reason);
        setContentView(view);
        // Width and height come from dimension resources, so the popup size does not depend on its
        // content.
        int sm_Width = context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y560);
        int sm_Height = context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x274);
        setWidth(sm_Width);
        setHeight(sm_Height);
        // Focusable and touchable, but outside touches are not set to close it, so a row tap or
        // dismiss closes it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);
    }

    private void initEvent() {
        lvReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes reasonList directly, because the adapter was given this
                // same list.
                BoxShopCause retireReason = reasonList.get(position);
                reasonResult.onLoadReason(retireReason);
                dismiss();
            }
        });
    }

    private void updateView() {
        RetireReasonDialogAdapter reasonAdapter = new RetireReasonDialogAdapter(context, reasonList);
        lvReason.setAdapter(reasonAdapter);
    }

    public interface IReasonResult {
        void onLoadReason(BoxShopCause reason);
    }
}
