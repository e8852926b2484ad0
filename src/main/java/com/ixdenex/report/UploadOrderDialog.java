/*
 * Shows the dialog_loading layout as a dialog fragment with a fixed window size. The views are
 * bound in onCreateView and unbound in onDestroyView. The size is read from dimension resources in
 * onResume, so it is applied each time the dialog comes back to the foreground.
 */
package com.ixdenex.report;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

public class UploadOrderDialog extends BaseDialogFragment {

    private View view;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with the container but without an attach flag returns the root view that is
        // passed to ButterKnife.bind.
        view = inflater.inflate(R.layout.dialog_loading, container);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x650);
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x600);
        // The window size is set in onResume, because the dialog window is set up by then and the
        // size is applied again after each return to the foreground.
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, so onDestroyView must not run before
        // onCreateView has bound them.
        unbinder.unbind();
    }
}
