/*
 * Popup for entering an invoice price with an on-screen number keyboard. The constructor inflates
 * the layout, binds the views, configures the window, attaches the keyboard to the price field and
 * shows it at once. It also adds a PriceTextWatcher to the field. Confirm passes the trimmed text
 * to the listener's modifyPriceConfirm and then dismisses, while cancel only dismisses. The
 * listener must be set before the user confirms, because without one confirm does nothing and the
 * popup stays open.
 */
package com.ixdenex.order.inner.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.KeyboardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.PriceTextWatcher;
import com.ixdenex.dish.inner.utils.keyboard.NumberKeyBoardUtil;
import com.ixdenex.order.inner.listener.IInvoicePriceListener;
import com.ixdenex.tablet.R;

/**
 * 开发票价格
 */
public class InvoicePricePopup extends PopupWindow {

    private Context context;
    private View rootView;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.kv_price)
    KeyboardView kvPrice;

    private IInvoicePriceListener invoicePriceListener;

    public void setInvoicePriceListener(IInvoicePriceListener listener) {
        this.invoicePriceListener = listener;
    }

    InvoicePricePopup(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.popup_invoice_price, null);
        // Binding must come before the keyboard setup and text watcher below, which use etPrice
        // and kvPrice; unbound, those fields would still be null.
        ButterKnife.bind(this, rootView);
        setContentView(rootView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        // Touches outside the window do not dismiss it, so the user leaves only through cancel,
        // confirm, or an explicit dismiss.
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        NumberKeyBoardUtil.getInstance().initKeyBoard(R.xml.invoice_price_keyboard, kvPrice, context, etPrice)
                .showKeyboard();

        etPrice.addTextChangedListener(new PriceTextWatcher(etPrice));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // With no listener set, confirm neither validates nor dismisses.
                if (invoicePriceListener != null) {
                    String price = etPrice.getText().toString().trim();
                    // Blank or whitespace-only input shows a toast and returns early, keeping the
                    // popup open for correction.
                    if (TextUtils.isEmpty(price)) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_on_invoice_price_tips));
                        return;
                    }
                    invoicePriceListener.modifyPriceConfirm(price);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示在指定控件下方，水平居中
     */
    public void showAtBottom(View contentView) {
        // Measuring with 0,0 (unspecified specs) gives the content's natural size before it is
        // shown, which the offset below needs.
        rootView.measure(0, 0);
        // Centres the popup under the anchor: for an anchor 400 wide and a popup measuring 300,
        // the x offset is 200 - 150 = 50.
        showAsDropDown(contentView, contentView.getWidth() / 2 - rootView.getMeasuredWidth() / 2, 0);
    }
}
