/*
 * Shows the pay-reminder prompt with three buttons and forwards each one to an IDefaultThree
 * listener. The dialog closes by itself only when no listener is set; otherwise the listener
 * decides whether to dismiss.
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
 * 三个按钮的提示框 (扫码支付等待中关闭时)：查询支付结果、取消支付、继续等待，各按钮交给监听处理
 */
public class DefaultThreeDialog extends BaseDialogFragment implements View.OnClickListener {

    private IDefaultThree iDefaultThree;

    public static DefaultThreeDialog getInstance() {
        // Returns a new fragment each time; the listener must be set on that instance before it is
        // shown.
        return new DefaultThreeDialog();
    }

    public void setIDefaultThree(IDefaultThree iDefaultThree) {
        this.iDefaultThree = iDefaultThree;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_default_three, container, false);
        TextView tvTitle = (TextView) view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_pay_remind));
        // Not cancelable, so back and outside taps cannot close it; a button must be chosen.
        setCancelable(false);
        view.findViewById(R.id.btn_one).setOnClickListener(this);
        view.findViewById(R.id.btn_two).setOnClickListener(this);
        view.findViewById(R.id.btn_three).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, any button just closes the dialog.
        if (iDefaultThree == null) {
            dismissDialog();
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_one) {
            iDefaultThree.onClickOne();
        } else if (id == R.id.btn_two) {
            iDefaultThree.onClickTwo();
        } else {
            iDefaultThree.onClickThree();
        }
    }

    public interface IDefaultThree {
        /**
         * 查询支付结果
         */
        void onClickOne();

        /**
         * 取消支付
         */
        void onClickTwo();

        /**
         * 继续等待
         */
        void onClickThree();
    }
}
