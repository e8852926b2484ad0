/*
 * Edits one receipt template passed in the intent extra "data". It shows the template's fields
 * through TicketRowsAdapter, lets a tap toggle a field's bold flag, and lets the print checkbox
 * decide whether the receipt prints. The presenter does the data work and reports back through the
 * ITicketStyleDetailsView callbacks. onLoadTicketFiled refills the shared rows list,
 * saveReceiptFiled closes with RESULT_OK, and restoreReceiptFiled swaps in the returned template
 * and redraws.
 */
package com.ixdenex.setting.function.receipt.ticket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.setting.function.receipt.ticket.adapter.TicketRowsAdapter;
import com.ixdenex.setting.function.receipt.ticket.presenter.TicketStyleDetailsPresenter;
import com.ixdenex.setting.function.receipt.ticket.view.ITicketStyleDetailsView;
import com.ixdenex.tablet.R;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 小票样式详情：按模板预览各字段，点选字段切换加粗，可设是否打印此小票，保存（本地并上传）或恢复默认。
 * 模板由参数 "data" 传入。
 */
public class TicketStyleDetailsActivity extends BaseActivity implements ITicketStyleDetailsView {

    private ReceiptTemplateEty template;
    private TicketStyleDetailsPresenter presenter;
    /**
     * The adapter holds this same list instance, so it is only ever cleared and refilled;
     * assigning a new list would leave the adapter showing the old rows.
     */
    private final List<ReceiptField> rows = new ArrayList<>();
    private TicketRowsAdapter adapter;
    private CheckBox cbPrint;
    private Dialog loadingDialog;

    /**
     * The bundle must carry the template under "data", or the new activity finishes at once.
     */
    public static void startAct(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, TicketStyleDetailsActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ticket_style_details;
    }

    @Override
    protected void updateView() {
        presenter = new TicketStyleDetailsPresenter(this);
        template = (ReceiptTemplateEty) getIntent().getSerializableExtra("data");
        findViewById(com.ixdenex.yhz.dinner.R.id.ll_activity_back).setOnClickListener(v -> finish());
        TextView tvTitle = findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        cbPrint = findViewById(R.id.cb_print);
        ListView lvTicket = findViewById(R.id.lv_ticket_detail);
        adapter = new TicketRowsAdapter(this, rows);
        adapter.setItemClickListener(position -> {
            ReceiptField field = rows.get(position);
            // Only the tapped field is marked selected, so the highlight moves from row to row
            // instead of piling up.
            for (ReceiptField f : rows) {
                f.setSelect(f == field);
            }
            // 1 加粗，2 不加粗
            field.setIs_bold(field.getIs_bold() == 1 ? 2 : 1);
            adapter.notifyDataSetChanged();
        });
        lvTicket.setAdapter(adapter);
        findViewById(R.id.btn_commit).setOnClickListener(v -> save());
        findViewById(R.id.btn_restore).setOnClickListener(v -> {
            if (template != null) {
                presenter.restoreReceiptField(template.getUuid());
            }
        });
        // Checked after the listeners are attached; with no template the screen closes before any
        // field is shown.
        if (template == null) {
            finish();
            return;
        }
        tvTitle.setText(template.getReceipt_name());
        showTemplate(template);
    }

    private void showTemplate(ReceiptTemplateEty ety) {
        cbPrint.setChecked(ety.getIsNeedPrint() != 0);
        // The presenter turns the template's field list into display rows before they reach the
        // adapter.
        onLoadTicketFiled(presenter.getTicketFiled(ety.getReceiptFields()));
    }

    private void save() {
        template.setIsNeedPrint(cbPrint.isChecked() ? 1 : 0);
        // Writes the print flag into the template before handing it to the presenter; success
        // comes back through saveReceiptFiled and failure through saveReceiptFiledFailed.
        presenter.saveReceiptField(0, template);
    }

    @Override
    public void showLoadDialog(String tips) {
        // Any dialog still open is closed first, so repeated calls never stack two dialogs.
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(this, tips);
    }

    @Override
    public void onLoadTicketFiled(List<ReceiptField> datas) {
        rows.clear();
        if (datas != null) {
            rows.addAll(datas);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoadDialog() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @Override
    public void saveReceiptFiled() {
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_save_success_single_text));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void restoreReceiptFiled(ReceiptTemplateEty receiptTemplateEty) {
        // A null result from the presenter leaves the current template and display unchanged.
        if (receiptTemplateEty == null) {
            return;
        }
        template = receiptTemplateEty;
        showTemplate(template);
    }

    @Override
    public void saveReceiptFiledFailed(int code, String message) {
        ToastUtil.showShort(message);
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog that is still showing, so it is not left attached to a finished
        // activity.
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        super.onDestroy();
    }
}
