/*
 * Shows a small tips dialog whose title and body are taken from the arguments bundle filled by
 * newInstance. onCreateView inflates the layout and then runs initView, initEvent and updateView
 * in that order, because the listeners and texts need the views found first. The close icon and
 * the confirm text both simply dismiss the dialog.
 */
package com.ixdenex.dish.inner.widget.setmeal.combine.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

public class SetMealTipsDialog extends BaseDialogFragment implements View.OnClickListener {
    private View view;

    private TextView tvTitle, tvContent;
    private ImageView ivClose;
    private TextView btnConfirm;

    private String title, content;

    /**
     * The texts travel in the arguments bundle rather than in fields, so updateView can still read
     * them if the framework recreates the fragment.
     */
    public static SetMealTipsDialog newInstance(String title, String content) {
        SetMealTipsDialog dialog = new SetMealTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_set_meal_tips, container);
        initView();
        initEvent();
        updateView();
        return view;
    }

    private void initView() {
        tvTitle = view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        ivClose = view.findViewById(com.ixdenex.base.R.id.iv_close);
        tvContent = view.findViewById(R.id.tv_content);
        btnConfirm = view.findViewById(R.id.tv_confirm);
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }


    private void updateView() {
        title = getArguments().getString("title");
        content = getArguments().getString("content");

        // A null or empty title or content leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the close icon and the confirm text get this listener in initEvent, so any other id
        // is ignored.
        int i = v.getId();
        if (i == com.ixdenex.base.R.id.iv_close
                || i == R.id.tv_confirm) {
            // 关闭
            dismissDialog();
        }
    }
}
