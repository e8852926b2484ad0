/*
 * Dialog fragment that shows a title, a message and a confirm label, with the message and label
 * chosen by the auto flag. setAuto and setIHandleOrder take effect only if called before
 * onCreateView, because the views are bound, the clicks wired and the texts filled only there.
 * Confirm forwards to the IHandleOrder callback, and any other click dismisses the dialog.
 */
package com.ixdenex.koubei.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

public class KoubeiWaitOrderDialog extends BaseDialogFragment implements View.OnClickListener {

    public static KoubeiWaitOrderDialog newInstance() {
        KoubeiWaitOrderDialog dialogFragment = new KoubeiWaitOrderDialog();

        return dialogFragment;
    }

    private TextView tvTitle;
    private TextView tvContent;
    private ImageView ivClose;
    private TextView tvConfirm;
    private View view;
    /**
     * Defaults to false, which selects the second message and label pair in updateView.
     */
    private boolean isAuto;
    private IHandleOrder handleOrder;

    public void setIHandleOrder(IHandleOrder handleOrder) {
        this.handleOrder = handleOrder;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_koubei_order_wait, container);
        // Only the close icon or the callback can end the dialog; touches outside it do not.
        getDialog().setCanceledOnTouchOutside(false);
        initView();
        initEvent();
        updateView();
        return view;

    }

    private void initView() {
        tvTitle = (TextView) view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        ivClose = (ImageView) view.findViewById(com.ixdenex.base.R.id.iv_close);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void updateView() {
        tvTitle.setText(getString(com.ixdenex.base.R.string.koubei_neworder_warn));
        // The auto flag picks one of two fixed pairs for the message and the confirm label.
        tvContent.setText(isAuto ? com.ixdenex.base.R.string.koubei_neworder_auto_deal : com.ixdenex.base.R.string.koubei_neworder_to_deal);
        tvConfirm.setText(isAuto ? com.ixdenex.base.R.string.text_i_see : com.ixdenex.base.R.string.koubei_deal_now);
    }

    public void setAuto(boolean auto) {
        this.isAuto = auto;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (handleOrder != null)
                    handleOrder.onClickHandle();
                break;
            default:
                dismissDialog();
                break;
        }
    }

    /**
     * Implemented by the caller to react to the confirm button.
     */
    public interface IHandleOrder {
        void onClickHandle();
    }
}
