/*
 * Asks the user to confirm undoing one coupon's verification. The dialog reads couponCode and
 * position from its arguments, shows the code in the message, and hands position back to IConfirm
 * on confirm. Every button first dismisses the dialog.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

/**
 * 撤销美团团购券核销的确认：参数 couponCode (显示的券码) 与 position (券在列表中的位置)，
 * 确认后把 position 交给监听去撤销
 */
public class MeiTuanCancelDialog extends BaseDialogFragment implements View.OnClickListener {

    private IConfirm iConfirm;
    private int position;

    public void setIConfirm(IConfirm iConfirm) {
        this.iConfirm = iConfirm;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_meituan_cancel, container, false);
        Bundle bundle = getArguments();
        // A missing bundle or key gives an empty code in the message.
        String couponCode = bundle == null ? "" : bundle.getString("couponCode", "");
        // -1 marks a missing position and blocks the callback below.
        position = bundle == null ? -1 : bundle.getInt("position", -1);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText(StringXmlUtil.getInstance().getString(R.string.string_meituan_cancel_confirm, couponCode));
        view.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before notifying, so the listener runs after this dialog has been asked to
        // close.
        dismissDialog();
        // Only confirm with a set listener and a position of 0 or more reaches the callback; close
        // and cancel just close.
        if (v.getId() == R.id.btn_confirm && iConfirm != null && position >= 0) {
            iConfirm.onLoadConfirm(position);
        }
    }

    public interface IConfirm {
        void onLoadConfirm(int position);
    }
}
