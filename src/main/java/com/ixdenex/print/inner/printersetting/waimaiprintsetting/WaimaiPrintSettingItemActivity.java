/*
 * Shows an editing screen for one printer setting and hands it, with a paper width and beep flag,
 * to a WaimaiPrintSettingItemView that is reused inside printersetingitem_view. The setting comes
 * from a stored printer when the intent's addOrEdit extra is true, and otherwise from a
 * PrintSettingInfo extra. Clicks go through onClientItemViewClick, which closes the screen, asks
 * the item view to test print, or has it save its printer and then closes.
 */
package com.ixdenex.print.inner.printersetting.waimaiprintsetting;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.print.inner.printersetting.PrintSettingInfo;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxPrintPrinter;

public class WaimaiPrintSettingItemActivity extends BaseActivity {

    @BindView(R.id.printersetingitem_view)
    LinearLayout printersetingitem_view;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_testprint)
    TextView btnTestPrint;

    /**
     * These defaults are sent to the item view and stay "57" and "false" unless
     * getPrintSettingInfo finds a stored printer.
     */
    private String printWidth = "57";
    private String isNeedBeep = "false";

    private BoxPrintPrinter mPrinter;
    private WaimaiPrintSettingItemView clientPrintSettingItemView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_printsettingitem_waimai;
    }

    @Override
    protected void updateView() {
        tvTitle.setText(com.ixdenex.base.R.string.string_print_waimai);

        btnCommit.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        btnTestPrint.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        PrintSettingInfo info = null;
        boolean addOrEdit = false;
        // With no intent, info stays null and addOrEdit stays false.
        if (intent != null) {
            addOrEdit = intent.getBooleanExtra("addOrEdit", false);
            if (addOrEdit) {
                // This must run before setPrintSettingInfo, because it also overwrites printWidth
                // and isNeedBeep.
                info = getPrintSettingInfo();
            } else {
                info = intent.getParcelableExtra("PrintSettingInfo");
            }
        }

        // Clearing first stops a repeated updateView from adding the reused item view while it
        // still has this parent.
        printersetingitem_view.removeAllViews();
        if (clientPrintSettingItemView == null) {
            clientPrintSettingItemView = new WaimaiPrintSettingItemView(this);
        }
        clientPrintSettingItemView.setPrintSettingInfo(isNeedBeep, printWidth, info, addOrEdit);
        printersetingitem_view.addView(clientPrintSettingItemView);
    }

    /**
     * Finds the printer stored under a name from a string resource and copies its fields into a
     * new setting. With no match the setting stays empty and the defaults are kept. A non-numeric
     * print type makes Integer.valueOf throw, which leaves only the printer name set.
     */
    private PrintSettingInfo getPrintSettingInfo() {
        PrintSettingInfo info = new PrintSettingInfo();
        try {
            BoxPrintPrinter printer = IManager.ManagerFactory.getService(PrinterBiz.class)
                    .findPrinter(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_wmxp));
            if (printer != null) {
                info.setPrinter(printer.getPrinterName());
                info.setType(Integer.valueOf(printer.getPrintType()));
                info.setPrintType(printer.getReceiptType());
                printWidth = printer.getPaperWidth();

                if (printer.getIsBeep()) {
                    isNeedBeep = "true";
                } else {
                    isNeedBeep = "false";
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    @OnClick({com.ixdenex.yhz.dinner.R.id.ll_activity_back, R.id.btn_commit, R.id.btn_cancel, R.id.btn_testprint})
    protected void onClientItemViewClick(View view) {
        int i = view.getId();
        // Back and cancel close the screen without saving.
        if (i == com.ixdenex.yhz.dinner.R.id.ll_activity_back || i == R.id.btn_cancel) {//返回
            finish();
        } else if (i == R.id.btn_testprint) {//测试打印
            clientPrintSettingItemView.testPrint();
        } else if (i == R.id.btn_commit) {//保存设置
            // Saves the printer as edited in the item view, then closes.
            mPrinter = clientPrintSettingItemView.getBoxPrinter();
            clientPrintSettingItemView.saveClientPrint(true, mPrinter);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (printersetingitem_view != null) {
            printersetingitem_view.removeAllViews();
        }
        super.onDestroy();
        clientPrintSettingItemView = null;
    }
}
