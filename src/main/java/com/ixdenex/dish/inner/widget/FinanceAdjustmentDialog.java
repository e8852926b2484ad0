/*
 * Dialog for entering an adjusted price with an on-screen number keyboard instead of the system
 * input method. Views are bound on creation and unbound in onDestroyView. Back, clear and close
 * edit the text or dismiss the dialog, while confirm parses the text and hands the result to
 * IFinanceAdjustmentListener before closing.
 */
package com.ixdenex.dish.inner.widget;

import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.dish.inner.utils.keyboard.NumberKeyBoardUtil;
import com.ixdenex.tablet.R;

/**
 * describe: 财务调整
 */
public class FinanceAdjustmentDialog extends BaseDialogFragment {
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.et_price)
    MoneyEditText mEtPrice;
    @BindView(R.id.keyboardView)
    KeyboardView mKeyboardView;
    @BindView(R.id.fl_back)
    FrameLayout mFlBack;
    @BindView(R.id.tv_clear)
    TextView mTvClear;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    Unbinder unbinder;

    private IFinanceAdjustmentListener mListener;

    public static FinanceAdjustmentDialog newInstance() {
        return new FinanceAdjustmentDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates into the container. Binding must happen before init, which uses the bound
        // keyboard view and price field.
        View view = inflater.inflate(R.layout.dialog_finance_adjustment, container);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Sets up the shared number keyboard from the finance key layout on mKeyboardView and
        // shows it. It then points the keyboard's input at the price field and blocks the system
        // soft keyboard there.
        NumberKeyBoardUtil.getInstance()
                .initKeyBoard(R.xml.dish_finance_adjustment, mKeyboardView, getContext(), null)
                .showKeyboard();

        /** 默认光标在编辑框上 */
        NumberKeyBoardUtil.getInstance().changeFocus(mEtPrice);
        InputMethodUtil.disableShowInput(mEtPrice);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.fl_back,com.ixdenex.base.R.id.iv_close,R.id.tv_clear,R.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fl_back) {
            // Deletes the single character before the cursor; nothing happens when the text is
            // empty or the cursor is at 0.
            Editable editable = mEtPrice.getText();
            int start = mEtPrice.getSelectionStart();
            if (editable != null && editable.length() > 0) {
                if (start > 0) {
                    editable.delete(start - 1, start);
                }
            }
        } else if (id == com.ixdenex.base.R.id.iv_close) {
            dismissDialog();
        } else if (id == R.id.tv_clear) {
            mEtPrice.setText("");
        } else if (id == R.id.tv_confirm) {
            // Empty input shows a toast and keeps the dialog open.
            if (TextUtils.isEmpty(mEtPrice.getText().toString())) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_please_input_price));
                return;
            }

            // The parsed value passes through DoubleUtil.maybe before the listener gets it. The
            // dialog closes even when no listener is set.
            double price = NumberUtil.parseDouble(mEtPrice.getText().toString());

            if(mListener != null) {
                mListener.confirm(DoubleUtil.maybe(price));
            }
            dismissDialog();
        }
    }

    public interface IFinanceAdjustmentListener {
        void confirm(double price);
    }

    /**
     * Should be set before confirm is tapped, or the entered value is dropped.
     */
    public void setIFinanceAdjustmentListener(IFinanceAdjustmentListener listener) {
        mListener = listener;
    }
}
