/*
 * Shows a focusable popup with two buttons, each passed to a permission check, and reports a tap
 * to an ICartTopMore as an integer code. The constructor inflates the content, sizes it from
 * dimension resources and wires the listeners. A listener must be set with setICartTopMore before
 * taps reach anyone, because onClick drops them while it is null.
 */
package com.ixdenex.dish.inner.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.tablet.R;

/**
 * 购物车Top点击事件弹框
 */

public class DishCartTopMorePopup extends PopupWindow implements View.OnClickListener {
    private Context context;
    private Button btnNotKitchen;
    private TextView tvTemporaryStore;
    private ICartTopMore cartTopMore;

    public void setICartTopMore(ICartTopMore cartTopMore) {
        this.cartTopMore = cartTopMore;
    }

    public DishCartTopMorePopup(Context context) {
        this.context = context;
        initView();
        initEvent();
        updateView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_dish_cart_top_more, null);
        tvTemporaryStore = (TextView) view.findViewById(R.id.tv_temporary_store);
        btnNotKitchen = (Button) view.findViewById(R.id.btn_not_kitchen);

        setContentView(view);

        // The width is read from a y dimension and the height from an x dimension, so the popup's
        // size is fixed by those resources.
        int width = context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y196);
        int height = context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x246);
        setWidth(width);
        setHeight(height);
        // The popup is focusable and touchable, and outside touches are not reported to it; the
        // transparent drawable gives it a background with no visible colour.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initEvent() {
        tvTemporaryStore.setOnClickListener(this);
        btnNotKitchen.setOnClickListener(this);
        // Each button goes through the permission service under its own key before it can be used.
        JurisdictionService.getInstance().checkPermission(tvTemporaryStore, "\u70b9\u9910\u6682\u5b58");
        JurisdictionService.getInstance().checkPermission(btnNotKitchen, "\u70b9\u9910\u4e0d\u63a8\u540e\u53a8");
    }

    @Override
    public void onClick(View view) {
        if (cartTopMore == null) {
            return;
        }

        // The temporary-store view sends 2, and any other id, which here can only be the
        // not-kitchen button, sends 5.
        int type = view.getId() == R.id.tv_temporary_store ? 2 : 5;
        cartTopMore.onClickMore(type);
    }

    private void updateView() {

    }

    /**
     * Receives the code chosen in onClick: 2 or 5.
     */
    public interface ICartTopMore {
        void onClickMore(int type);
    }
}
