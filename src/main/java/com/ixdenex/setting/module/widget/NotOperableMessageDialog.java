/*
 * Information-only dialog with a close icon and one acknowledge button, inflated from its own
 * layout. Both controls close it through the base class's dismissDialog, and it offers the host no
 * callback.
 */
package com.ixdenex.setting.module.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

public class NotOperableMessageDialog extends BaseDialogFragment implements View.OnClickListener {

    private View view;

    private ImageView ivClose;
    private TextView btn_know;

    public static NotOperableMessageDialog newInstance() {
        return new NotOperableMessageDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept in a field because initView looks up its children from it, so the
        // inflate has to come first.
        view = inflater.inflate(R.layout.dialog_not_operable_message, container);
        initView();
        initEvent();
        return view;
    }

    private void initView() {
        ivClose = view.findViewById(com.ixdenex.base.R.id.iv_close);
        btn_know = view.findViewById(R.id.btn_know);
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        btn_know.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both ids fall through to the same branch, so either control just closes the dialog.
            case com.ixdenex.base.R.id.iv_close:
            case R.id.btn_know:
                dismissDialog();
                break;
            default:
                break;
        }
    }
}
