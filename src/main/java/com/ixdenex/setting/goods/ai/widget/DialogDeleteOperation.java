/*
 * A confirmation dialog fragment with close, cancel and confirm buttons, built on the
 * dialog_ai_delete_img layout. A caller passes a click callback through deleteImsg before showing
 * it. Only confirm runs that callback, and every button then dismisses the dialog. onResume sizes
 * the window each time the fragment resumes.
 */
package com.ixdenex.setting.goods.ai.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

public class DialogDeleteOperation extends BaseDialogFragment {

    /**
     * Null unless deleteImsg has been called.
     */
    View.OnClickListener onClickListener;

    /**
     * Has no arguments, so the callback must be supplied separately through deleteImsg.
     */
    public static DialogDeleteOperation newInstance() {
        DialogDeleteOperation dialogDeleteOperation = new DialogDeleteOperation();
        return dialogDeleteOperation;
    }
    /**
     * Must be called before the dialog is shown; without it, tapping confirm only closes
     * the dialog.
     */
    public void deleteImsg(View.OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_ai_delete_img, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick({com.ixdenex.base.R.id.iv_close, R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View view) {
        // Close and cancel behave the same: they dismiss without calling the callback.
        switch (view.getId()) {
            case com.ixdenex.base.R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                if (onClickListener != null) {
                    // The callback receives null instead of the clicked view, so it must not use
                    // its argument. The dialog is dismissed after the callback returns.
                    onClickListener.onClick(null);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onResume() {
        // The window size is applied before super.onResume on every resume, using the x950 and
        // x650 dimension resources.
        int heightPx = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x650);
        int widthPx = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        getDialog().getWindow().setLayout(widthPx,heightPx);
        super.onResume();
    }
}
