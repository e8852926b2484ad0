/*
 * Shows a confirm-or-cancel dialog for a retire request. The static factories store the message
 * and both button labels in the fragment's argument Bundle. onCreateView inflates the layout, then
 * calls initView, initEvent and updateView in that order, because the later two use the views
 * found by the first. Callers may register an optional callback for each button through the
 * setters. onClick runs the matching callback and then dismisses the dialog.
 */
package com.ixdenex.dish.inner.widget.kds;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;

public class KdsRetireConfirmDialog extends BaseDialogFragment implements View.OnClickListener
{

    /**
     * Both listeners may stay null, and onClick checks each before calling it; they are plain
     * fields, so a fragment recreated by the system comes back without them.
     */
    private IRetireConfirm retireConfirm;

    private IRetireCancel  retireCancel;

    /**
     * Uses the shared string resources for the labels, so the left button reads text_cancel and
     * the right one text_affirm.
     */
    public static KdsRetireConfirmDialog newInstance(String content)
    {
        return newInstance(content, StringXmlUtil.getInstance().getString(R.string.text_cancel),
                StringXmlUtil.getInstance().getString(R.string.text_affirm));
    }

    public static KdsRetireConfirmDialog newInstance(String content, String cancel, String confirm)
    {
        KdsRetireConfirmDialog fragment = new KdsRetireConfirmDialog();
        Bundle bundle = new Bundle();
        // With back-press cancelling off here and outside touches off in onCreateView, the dialog
        // closes only through its three clickable views.
        fragment.setCancelable(false);
        bundle.putString("content", content);
        bundle.putString("cancel", cancel);
        bundle.putString("confirm", confirm);
        // Text travels in the arguments rather than fields so updateView can read it back after
        // the fragment is rebuilt from its arguments.
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setIRetireConfirm(IRetireConfirm retireConfirm)
    {
        this.retireConfirm = retireConfirm;
    }

    public void setIRetireCancel(IRetireCancel retireCancel)
    {
        this.retireCancel = retireCancel;
    }

    private View     view;

    private ImageView ivClose;

    /**
     * 描述
     */
    private TextView  tvContent;

    /**
     * 取消
     */
    private TextView  btnCancel;

    /**
     * 确认
     */
    private TextView  btnConfirm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        // get layout
        view = inflater.inflate(com.ixdenex.tablet.R.layout.dialog_kds_retire_confirm, container);
        getDialog().setCanceledOnTouchOutside(false);
        // initEvent and updateView dereference the fields set by initView, so this order must hold
        // or they hit null views.
        initView();
        initEvent();
        updateView();

        return view;
    }

    /**
     * 初始化
     */
    private void initView()
    {
        // The close icon's id comes from the base R class while the others come from the tablet R
        // class; onClick compares against the same classes, so both places must change together.
        ivClose = view.findViewById(R.id.iv_close);
        tvContent = view.findViewById(com.ixdenex.tablet.R.id.tv_content);
        btnCancel = view.findViewById(com.ixdenex.tablet.R.id.btn_cancel);
        btnConfirm = view.findViewById(com.ixdenex.tablet.R.id.btn_confirm);
    }

    /**
     * 初始化
     */
    private void initEvent()
    {
        ivClose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    /**
     * 初始化
     */
    private void updateView()
    {
        String content = getArguments().getString("content");
        tvContent.setText(content);
        btnCancel.setText(getArguments().getString("cancel"));
        btnConfirm.setText(getArguments().getString("confirm"));
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == com.ixdenex.tablet.R.id.btn_cancel)
        {
            if (retireCancel != null)
            {
                retireCancel.onCancel();
            }
            // Dismissal happens whether or not a listener was set, so the dialog never stays open
            // after either button.
            dismiss();
            return;
        }
        if (id == com.ixdenex.tablet.R.id.btn_confirm)
        {
            if (retireConfirm != null)
            {
                retireConfirm.onConfirm();
            }
            dismiss();
            return;
        }
        // The close icon calls neither callback, so a caller cannot tell it apart from the dialog
        // simply going away.
        if (id == R.id.iv_close)
        {
            dismiss();
            return;
        }
    }

    public interface IRetireConfirm
    {
        /**
         * 确认退菜
         */
        void onConfirm();
    }

    /**
     * Confirm and cancel are separate interfaces, so a caller can listen for just one outcome.
     */
    public interface IRetireCancel
    {
        /**
         * 取消退菜
         */
        void onCancel();
    }
}
