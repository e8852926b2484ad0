/*
 * Asks for a table number, or a position number when setLocationNo(true) is used, and passes the
 * trimmed text to IConfirmListener. An empty entry shows the same prompt as a toast and keeps the
 * dialog open. Confirm never closes the dialog, leaving that to the caller; close and cancel clear
 * the field and dismiss.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

/**
 * 收银、下单前输入台号 (含台位菜时为位置号) 的弹窗；确认把输入交给监听，由调用方关闭
 */
public class DishCartNoDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView mTvTitle;
    private EditText mEtNo;
    /**
     * Defaults to false, meaning a table number is asked for.
     */
    private boolean isLocationNo;
    private IConfirmListener mListener;

    public static DishCartNoDialog newInstance() {
        return new DishCartNoDialog();
    }

    /**
     * @param isLocationNo true 输入位置号，false 输入台号
     */
    public void setLocationNo(boolean isLocationNo) {
        this.isLocationNo = isLocationNo;
        // Before the view exists there is no title to update; onCreateView applies the current
        // flag instead, so this may be called either before or after showing.
        if (mTvTitle != null) {
            updateTitle();
        }
    }

    public void setIConfirmListener(IConfirmListener listener) {
        this.mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_dish_cart_no, container, false);
        mTvTitle = (TextView) view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        mEtNo = (EditText) view.findViewById(R.id.et_no);
        view.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        updateTitle();
        return view;
    }

    private void updateTitle() {
        mTvTitle.setText(StringXmlUtil.getInstance().getString(isLocationNo
                ? com.ixdenex.base.R.string.dish_input_location_no : com.ixdenex.base.R.string.dish_input_table_no));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            // Trimmed, so "  12 " is passed on as "12", and an all-space entry counts as empty.
            String no = mEtNo.getText().toString().trim();
            if (TextUtils.isEmpty(no)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(isLocationNo
                        ? com.ixdenex.base.R.string.dish_input_location_no : com.ixdenex.base.R.string.dish_input_table_no));
                return;
            }
            // The field is cleared before the callback, so if the caller keeps the dialog open,
            // the next entry starts blank.
            mEtNo.setText("");
            if (mListener != null) {
                mListener.onLoadContent(no);
            }
        } else {
            // Reached by both the close icon and the cancel button.
            mEtNo.setText("");
            dismissDialog();
        }
    }

    public interface IConfirmListener {
        void onLoadContent(String no);
    }
}
