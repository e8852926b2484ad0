/*
 * Dialog-style activity that warns about a table and offers three choices, driven by the intent
 * extras tableState, tableName and book_detail_koubei. updateView sizes the window and picks the
 * message and button styles from tableState. onViewClicked opens KoubeiBindingTableActivity with
 * type "2" for the same order, calls KoubeiTableHelper.prepareForDinnerProcessRetry with the
 * order's table uid, or just closes. Every button path finishes the activity.
 */
package com.ixdenex.koubei.ui.table;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.koubei.KoubeiTableHelper;
import com.ixdenex.tablet.R;

import calsavel.bean.OrderDetailForKoubei;

public class DownTableAlertActivity extends BaseActivity {
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.btn_not_down)
    Button btnNotDown;
    @BindView(R.id.btn_change)
    Button btnChange;
    @BindView(R.id.btn_down)
    Button btnDown;
    /**
     * Order read from the intent; when the extra is missing it stays null, and the change and down
     * buttons then only close.
     */
    private OrderDetailForKoubei book_detail_koubei;
    private Context mContext;

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_koubei_down_table;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the soft keyboard stays hidden from the moment the window
        // is created.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void updateView() {
        // mContext stays null until updateView runs; onViewClicked uses it to start the next
        // activity and to call the helper.
        mContext = this;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window gets a fixed size taken from two dimension resources.
        params.width = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y950);
        params.height = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y660);
        getWindow().setAttributes(params);

        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_lzts_04299));
        // -2 is also the fallback when the extra is absent, so a missing state shows the no_pay
        // message.
        int tableState = -2;
        String tableName = "";
        if (getIntent() != null) {
            tableState = getIntent().getIntExtra("tableState", -2);
            tableName = getIntent().getStringExtra("tableName");
            book_detail_koubei = (OrderDetailForKoubei) getIntent().getSerializableExtra("book_detail_koubei");
        }
        // getStringExtra returns null when the extra is absent; the empty string keeps
        // String.format from inserting "null".
        if (tableName == null) {
            tableName = "";
        }
        String tableMessage = "";
        // With -2, btnDown is hidden and btnChange gets the red style with white text. -3 and
        // every other state show btnDown with btnChange in the white style, differing only in the
        // message resource: pay for -3, open otherwise.
        if (-2 == tableState) {
            tableMessage = String.format(getResources().getString(com.ixdenex.base.R.string.koubei_down_table_dialog_no_pay), tableName);
            btnDown.setVisibility(View.GONE);
            btnChange.setBackgroundResource(com.ixdenex.base.R.drawable.btn_red);
            btnChange.setTextColor(getResources().getColor(com.ixdenex.base.R.color.color_ffffff));
        } else {
            if (-3 == tableState) {
                tableMessage = String.format(getResources().getString(com.ixdenex.base.R.string.koubei_down_table_dialog_pay), tableName);
            } else {
                tableMessage = String.format(getResources().getString(com.ixdenex.base.R.string.koubei_down_table_dialog_open), tableName);
            }
            btnDown.setVisibility(View.VISIBLE);
            btnChange.setBackgroundResource(com.ixdenex.base.R.drawable.btn_white_p_res);
            btnChange.setTextColor(getResources().getColor(com.ixdenex.base.R.color.color_6d6d6d));
        }
        tvMessage.setText(tableMessage);

    }

    @OnClick({R.id.btn_change, R.id.btn_not_down, R.id.btn_down, com.ixdenex.base.R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change:
                if (book_detail_koubei != null) {
                    Intent intent = new Intent(mContext, KoubeiBindingTableActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("book_detail_koubei", book_detail_koubei);
                    // The target activity receives the order together with type "2".
                    bundle.putString("type", "2");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // finish runs whether or not an order was present.
                finish();
                break;
            case R.id.btn_not_down:
            // The not-down button and the close icon both only dismiss the dialog.
            case com.ixdenex.base.R.id.iv_close:
                finish();
                break;
            case R.id.btn_down:
                if (book_detail_koubei != null) {
                    KoubeiTableHelper.getInstance().prepareForDinnerProcessRetry(mContext, book_detail_koubei, book_detail_koubei.getTableUid());
                }
                finish();
                break;
        }
    }
}
