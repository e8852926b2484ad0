/*
 * Lets the user type a new price on an in-dialog numeric keyboard and hands the parsed value to an
 * IConfirmListener. Views are looked up and listeners attached in onCreateView, and the system
 * soft keyboard is suppressed on the price field so that only the custom keyboard edits it.
 * Confirming trims and checks the text, closes the dialog, then reports the price; the close icon
 * simply dismisses.
 */
package com.ixdenex.dish.cate.widget;

import android.app.Dialog;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.dish.inner.widget.keyboard.CustomKeyboardUtil;
import com.ixdenex.tablet.R;

public class ModifyPriceDialog extends BaseDialogFragment implements View.OnClickListener {
    private View view;
    private ImageView ivClose;
    private EditText etPrice;
    private KeyboardView kvPrice;
    private TextView btnConfirm;
    private IConfirmListener confirmListener;
    
    public static ModifyPriceDialog newInstance() {
        return new ModifyPriceDialog();
    }
    
    public void setIConfirmListener(IConfirmListener listener) {
        confirmListener = listener;
    }
    
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_payback);
        // Touches outside the window do not close the dialog, so a stray tap cannot discard a
        // half-typed price.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_modify_price, container);
        initView();
        initEvent();
        updateView();
        return view;
    }
    
    private void initView() {
        ivClose = (ImageView) view.findViewById(com.ixdenex.base.R.id.iv_close);
        etPrice = (EditText) view.findViewById(R.id.et_price);
        kvPrice = (KeyboardView) view.findViewById(R.id.kv_price);
        btnConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        // Suppressing the system input method first keeps it from covering the custom keyboard,
        // which is bound to etPrice and shown straight away.
        InputMethodUtil.disableShowInput(etPrice);
        CustomKeyboardUtil.getInstance().initKeyBoard(kvPrice, getContext(), etPrice).showKeyboard();
    }
    
    private void initEvent() {
        ivClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }
    
    private void updateView() {
    }
    
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.ixdenex.base.R.id.iv_close) {
            dismissDialog();
        } else if (id == R.id.tv_confirm) {
            verify();
        }
    }
    
    private void verify() {
        // Trimming makes whitespace-only input count as empty, e.g. "  12.5 " becomes "12.5" and
        // parses to 12.5.
        String priceStr = etPrice.getText().toString().trim();
        if (TextUtils.isEmpty(priceStr)) {
            ToastUtil.showShort("请输入修改价格！");
            return;
        }
        double price = NumberUtil.parseDouble(priceStr);
        // Without a listener, confirming does nothing and the dialog stays open; with one, the
        // dialog is dismissed before the price is delivered.
        if (confirmListener != null) {
            dismissDialog();
            confirmListener.onLoadPrice(price);
        }
    }
    
    public interface IConfirmListener {
        void onLoadPrice(double price);
    }
}
