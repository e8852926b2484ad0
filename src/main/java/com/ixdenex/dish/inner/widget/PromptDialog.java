/*
 * Shows a prompt dialog with a title, message text, a close icon and cancel and confirm buttons.
 * newInstance packs the title and content into the fragment arguments. onCreateView inflates the
 * layout, looks up the views, wires their clicks to this fragment and then fills the texts from
 * those arguments. Close and cancel dismiss the dialog, while confirm hands off to the registered
 * IConfirmListener and leaves the dialog open.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.dish.inner.listener.IConfirmListener;
import com.ixdenex.tablet.R;

public class PromptDialog extends BaseDialogFragment implements View.OnClickListener{


    private View rootView;
    private TextView tvTitle;
    private ImageView ivClose;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;

    private IConfirmListener confirmListener;

    /**
     * Stores the strings under the keys "title" and "content", which updateView reads back, so the
     * dialog is expected to be created through this method.
     */
    public static PromptDialog newInstance(String title,String content){
        PromptDialog promptDialog = new PromptDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("content",content);
        promptDialog.setArguments(bundle);
        return promptDialog;
    }

    /**
     * onClick calls this listener directly on confirm, so it should be set before the dialog is
     * shown.
     */
    public void setIConfirmListener(IConfirmListener iConfirmListener){
        this.confirmListener = iConfirmListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: initView must find the views before initEvent attaches listeners and
        // before updateView fills the texts.
        rootView = inflater.inflate(R.layout.dialog_prompt,container);
        initView();
        initEvent();
        updateView();
        return rootView;
    }

    private void initView() {
        tvTitle = (TextView) rootView.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        ivClose = (ImageView) rootView.findViewById(com.ixdenex.base.R.id.iv_close);
        tvContent = (TextView) rootView.findViewById(R.id.tv_content);
        tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) rootView.findViewById(R.id.tv_confirm);
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void updateView() {
        String title = getArguments().getString("title");
        String content = getArguments().getString("content");
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.ixdenex.base.R.id.iv_close || id == R.id.tv_cancel) {
            dismissDialog();
        } else if (id == R.id.tv_confirm) {
            // Passes null as the argument; nothing here dismisses the dialog, so it stays open
            // unless the listener closes it.
            confirmListener.onConfirmClick(null);
        }
    }
}
