/*
 * Shows a small dialog-style screen with a title, a close image and a confirm button, and both
 * controls simply finish the activity. setLayoutId supplies the layout, and updateView fills the
 * @BindView fields, so it depends on those fields being bound first.
 */
package com.ixdenex.koubei.ui.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.tablet.R;

public class KoubeiBookTransactionCloseActivity extends BaseActivity implements View.OnClickListener {


    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView mCloseImg;
    @BindView(R.id.btn_sure)
    Button mButton;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int setLayoutId() {
        return R.layout.koubei_book_transaction_close_dialog;
    }

    @Override
    protected void updateView() {
        // The title text is looked up through StringXmlUtil each time updateView runs.
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_jygbt_25600));
        mCloseImg.setOnClickListener(this);
        mButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close icon and the confirm button do the same thing: neither sets a result
            // before finishing.
            case com.ixdenex.base.R.id.iv_close:
                finish();
                break;
            case R.id.btn_sure:
                finish();
                break;
        }
    }
}
