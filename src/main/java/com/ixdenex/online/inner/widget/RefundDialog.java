/*
 * Shows a modal dialog asking for a refusal reason, typed in or picked from a dropdown of the
 * supplied strings. Confirming with non-blank text closes the dialog and passes the text to agree,
 * cancel closes it and runs cancel, and the close icon only closes it. The constructor calls init,
 * which builds the view, sizes the window, shows it and wires the listeners, so building the
 * dialog puts it on screen at once.
 */
package com.ixdenex.online.inner.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.base.widget.CommonDropDown;
import com.ixdenex.base.widget.EdittextDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.List;

public class RefundDialog extends EdittextDialog {

    /**
     * Created on the first click of the dropdown stub and reused afterwards.
     */
    CommonDropDown dropDown;

    /**
     * Choices for the dropdown; a selected position indexes into this list.
     */
    private List<String> datas;
    private View viewRefuse;

    NotifyT<String> agree;
    Runnable cancel;

    /**
     * Returns a dialog that is already showing, because the constructor calls init.
     */
    public static Dialog create(Context context, List<String> datas, NotifyT<String> agree, Runnable cancel) {
        return new RefundDialog(context, datas, agree, cancel);
    }

    public RefundDialog(@NonNull Context context, List<String> datas, NotifyT<String> agree, Runnable cancel) {
        super(context, R.style.dialog_payback);
        this.datas = datas;
        this.agree = agree;
        this.cancel = cancel;
        init();
    }

    private void init(){
        viewRefuse = LayoutInflater.from(getContext()).inflate(R.layout.pop_refuse, null);
        setContentView(viewRefuse);
        // Back presses and outside touches cannot close the dialog; only the confirm, cancel and
        // close views can.
        setCancelable(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Only the width is set, from a dimension resource; the height keeps its existing value.
        lp.width = BaseApp.getInstance().getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x950); // 宽度
        dialogWindow.setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
        show();

        final EditText input = viewRefuse.findViewById(R.id.refuse_input);

        viewRefuse.findViewById(R.id.btn_admit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input shows a toast and keeps the dialog open.
                if (TextUtils.isEmpty(input.getText().toString().trim())) {
                    ToastUtil.showToast(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.pop_refuse));
                    return;
                }
                InputMethodUtil.hideSoftInput(view);
                dismiss();
                // The untrimmed text is passed, so "  late " arrives as "  late "; agree runs
                // after the dialog has closed.
                if(agree != null)agree.notify(input.getText().toString());
            }
        });
        viewRefuse.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodUtil.hideSoftInput(view);
                dismiss();
                if (cancel != null) {
                    cancel.run();
                }
            }
        });
        // The close icon calls neither agree nor cancel, so the caller gets no callback on this
        // path.
        viewRefuse.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodUtil.hideSoftInput(view);
                dismiss();
            }
        });
        input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hint is set when the field is clicked.
                input.setHint(com.ixdenex.base.R.string.online_input_reason_refuse_order);
            }
        });
        viewRefuse.findViewById(R.id.refuse_stub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dropDown == null) {
                    dropDown = new CommonDropDown(getContext(), new NotifyT<Integer>() {
                        @Override
                        public void notify(Integer t) {
                            // The chosen position t selects an entry from datas, which replaces
                            // whatever text was typed.
                            input.setText(datas.get(t));
                        }
                    });
                }
                // The dropdown opens below the input and is given the current list each time.
                dropDown.showBelow(input, datas);
            }
        });
    }


}
