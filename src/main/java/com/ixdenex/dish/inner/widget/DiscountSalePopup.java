/*
 * Shows a drop-down list of sale activities in a PopupWindow. The constructor inflates the list,
 * wires item clicks and sets the adapter, in that order. Picking a row passes that row's
 * PropListEntity to the ISaleResult callback and closes the popup.
 */
package com.ixdenex.dish.inner.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixdenex.dish.inner.adapter.DiscountSaleDialogAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.PropListEntity;

import java.util.List;

/**
 * 整单优惠活动的下拉选择：列出可手动使用的优惠活动，选中后回调并关闭
 */
public class DiscountSalePopup extends PopupWindow {
    private View view;
    private ListView lvSale;
    private Context context;
    private List<PropListEntity> saleList;
    private ISaleResult saleResult;

    public interface ISaleResult {
        void onLoadSale(PropListEntity propListEntity);
    }

    public void setISaleResult(ISaleResult saleResult) {
        this.saleResult = saleResult;
    }

    public DiscountSalePopup(Context context, List<PropListEntity> saleList) {
        this.saleList = saleList;
        this.context = context;
        // initView must come first, because initEvent and updateView both use lvSale, which it
        // assigns.
        initView();
        initEvent();
        updateView();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.popup_discount_sale, null);
        lvSale = (ListView) view.findViewById(R.id.lv_sale);
        setContentView(view);

        // Size comes from fixed dimension resources, not from the number of entries, so long lists
        // scroll inside the popup.
        int widthPx = context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y560);
        int heightPx = context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x352);
        setWidth(widthPx);
        setHeight(heightPx);

        // Focusable, so the popup takes key and back events. Outside taps are not treated as
        // outside touches.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);
        // A transparent background drawable is set so the popup has a window background behind the
        // inflated layout.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private void initEvent() {
        lvSale.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (saleResult != null) {
                    // position indexes saleList directly, and the list is kept by reference, so
                    // the caller must not change it while the popup is open.
                    saleResult.onLoadSale(saleList.get(position));
                }
                // Closes even when no callback is set.
                dismiss();
            }
        });
    }

    private void updateView() {
        lvSale.setAdapter(new DiscountSaleDialogAdapter(context, saleList));
    }
}
