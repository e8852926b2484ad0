/*
 * Asks the user whether to sync data, using a fixed-size dialog with a close icon and cancel and
 * confirm buttons. onCreateView inflates the layout into mView, and initView reads mView after
 * onViewCreated to wire the buttons and set the title. Cancel and confirm both dismiss first and
 * then call cancelData or syncData on the listener if one is set. The close icon only dismisses.
 * onResume sets the window size from dimension resources each time the dialog resumes.
 */
package com.ixdenex.tablet.ui.launch.sync.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

/**
 * 同步数据提示
 */

public class DialogSyncDataTip extends BaseDialogFragment {
    /**
     * Returns a new dialog on every call; nothing is shared between calls.
     */
    public static DialogSyncDataTip getInstance() {
        return new DialogSyncDataTip();
    }

    private View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because initView looks up its children from it.
        mView = inflater.inflate(R.layout.dialog_sync_tip, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mView is already set when the views are looked up.
        initView();
    }

    @Override
    public void onResume() {
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.x650);//设置高
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.x950);//设置宽
        // Applied before super.onResume, on every resume, using the x950 width and x650 height
        // dimensions.
        getDialog().getWindow().setLayout(width, height);//设置高宽
        super.onResume();
    }

    private void initView() {
        ImageView iv_close = (ImageView) mView.findViewById(com.ixdenex.base.R.id.iv_close);
        Button btn_cancel = (Button) mView.findViewById(R.id.btn_cancel);
        Button btn_admit = (Button) mView.findViewById(R.id.btn_admit);
        TextView tv_title = (TextView) mView.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing through the icon calls neither listener method.
                dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback, so the listener runs once the
                // dialog is already going away.
                dismiss();
                if (listener != null) {
                    listener.cancelData();
                }
            }
        });

        btn_admit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.syncData();
                }
            }
        });

        tv_title.setText(StringXmlUtil.getInstance().getString(R.string.text_info_hint));
    }

    /**
     * Read at click time, so it can be set after the dialog is shown; if it is null, the buttons
     * only dismiss.
     */
    private ISaveListener listener;

    public void setSaveListener(ISaveListener listener) {
        this.listener = listener;
    }

    public interface ISaveListener {

        void cancelData();

        void syncData();
    }

}
