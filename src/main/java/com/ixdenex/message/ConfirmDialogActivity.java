/*
 * Presents the same confirm choice as an activity: ok starts DataSyncActivity with a fixed set of
 * sync extras and closes this screen, while cancel and the close icon only close it. Views are
 * looked up and wired in initView, reached through the base class's updateView hook.
 */
package com.ixdenex.message;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.tablet.ui.launch.sync.DataSyncActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfirmDialogActivity extends BaseActivity implements View.OnClickListener {

    private Button cancel;
    private ImageView ivClose;


    @Override
    protected void updateView() {
        initView();
    }

    private void initView() {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        cancel = (Button) findViewById(com.ixdenex.tablet.R.id.cancel);
        ok = (Button) findViewById(com.ixdenex.tablet.R.id.ok);
        // The ids come from three different R classes, and each must exist in the layout returned
        // by setLayoutId, or findViewById returns null.
        tvTitle = (TextView) findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);

        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        tvTitle.setText(StringXmlUtil.getInstance().getString(R.string.message_tip));

    }

    private Button ok;
    private TextView tvTitle;

    @Override
    public void onClick(View view) {
        // The cancel button and the close icon both just finish.
        switch (view.getId()) {
            case com.ixdenex.tablet.R.id.ok:
                Intent intent = new Intent(ConfirmDialogActivity.this, DataSyncActivity.class);
                intent.putExtra("syncFrom", 2);
                intent.putExtra("syncAll", false);
                intent.putExtra("syncShelves", true);
                List<Integer> list = new ArrayList<>();
                list.add(3);
                list.add(4);
                // The cast to Serializable picks the putExtra(String, Serializable) overload;
                // ArrayList implements it, so the list [3, 4] travels as one extra alongside the
                // int and boolean flags.
                intent.putExtra("syncList", (Serializable) list);
                startActivity(intent);
                // Finishing right after startActivity takes this screen off the back stack, so
                // going back from the sync screen skips it.
                finish();

                break;

            case com.ixdenex.tablet.R.id.cancel:
            case R.id.iv_close:
                finish();
                break;
        }
    }


    @Override
    protected int setLayoutId() {
        return com.ixdenex.tablet.R.layout.dialog_confirm_activity;
    }
}
