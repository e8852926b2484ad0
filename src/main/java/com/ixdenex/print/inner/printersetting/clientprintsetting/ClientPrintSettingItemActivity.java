/*
 * Shows a form for adding or editing a customer-display printer setting and saves it. initView
 * takes the setting from the intent, or in edit mode looks it up by name in the printer store, and
 * hands it to a ClientPrintSettingItemView together with the paper width and beep values. The
 * lookup also overwrites those two fields, so it must run before the view is filled. On commit,
 * the printer is read back from the view and saved on an IO thread. Back on the main thread,
 * non-Bluetooth printers on a non-isVice app may also be uploaded through the static presenter on
 * MainActivity and backed up before the screen closes. The loading dialog is dismissed on a save
 * error or in onDestroy.
 */
package com.ixdenex.print.inner.printersetting.clientprintsetting;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.print.inner.printersetting.PrintSettingInfo;
import com.ixdenex.print.inner.printersetting.PrinterSettingBackUpUtils;
import com.ixdenex.print.inner.printersetting.network.IPrinterClientView;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.main.MainActivity;

import calsavel.bean.BoxPrintPrinter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//客显打印设置 详情
public class ClientPrintSettingItemActivity extends MVPActivity implements IPrinterClientView {

    @BindView(R.id.printersetingitem_view)
    LinearLayout printersetingitem_view;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView     tvTitle;
    @BindView(R.id.btn_commit)
    Button       btnCommit;
    @BindView(R.id.btn_cancel)
    Button       btnCancel;
    @BindView(R.id.btn_testprint)
    TextView     btnTestPrint;

    /**
     * Loading dialog created on commit; it stays open after a successful save until onDestroy
     * dismisses it.
     */
    private Dialog      dialog;
    /**
     * Printer taken from the form at commit time and captured by the background save and by the
     * upload in the completion callback.
     */
    private BoxPrintPrinter    mPrinter;
    /**
     * Paper width passed to the form as text; it stays "57" unless an edit-mode lookup finds a
     * stored printer.
     */
    private          String                   printWidth             = "57";
    /**
     * Beep flag kept as the text "true" or "false" because the form takes it as a string.
     */
    private          String                   isNeedBeep             = "false";


    private ClientPrintSettingItemView clientPrintSettingItemView;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_printsettingitem_layout_v2;
    }

    @Override
    protected MVPPresenter createPresenter() {
        // No presenter of its own; printer callbacks come through the shared static presenter on
        // MainActivity instead.
        return null;
    }

    @Override
    protected void initView() {
        tvTitle.setText(com.ixdenex.base.R.string.string_print_front);
        btnCommit.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        btnTestPrint.setVisibility(View.VISIBLE);

        // Registers this screen with the shared presenter; skipped when that presenter has not
        // been created.
        if(MainActivity.printerClientPresenter != null){
            MainActivity.printerClientPresenter.attachView(this);
        }

        Intent intent = getIntent();
        // With no intent, or no "addOrEdit" extra, the form is filled with a null setting in add
        // mode.
        boolean addOrEdit = false;
        PrintSettingInfo printSettingInfo = null;
        if (intent != null) {
            addOrEdit = intent.getBooleanExtra("addOrEdit", false);
            // When addOrEdit is false the parcelable is used as is, and width and beep keep their
            // defaults. When it is true the stored printer wins, and the parcelable is only a
            // fallback when the name is not found.
            if (!addOrEdit) {
                tvTitle.setText(com.ixdenex.base.R.string.string_print_front);
                printSettingInfo = intent.getParcelableExtra("PrintSettingInfo");
            } else {
                String printName = intent.getStringExtra("printName");
                //自定义打印名称
                printSettingInfo = getPrintSettingInfo(printName);
                if (printSettingInfo == null) {
                    printSettingInfo = intent.getParcelableExtra("PrintSettingInfo");
                }
            }
        }
        // Cleared first so that running initView again does not stack a second form in the
        // container.
        printersetingitem_view.removeAllViews();

        if (clientPrintSettingItemView == null) {
            clientPrintSettingItemView = new ClientPrintSettingItemView(this, getSupportFragmentManager());
        }
        // Must follow the lookup above, because getPrintSettingInfo changes printWidth and
        // isNeedBeep as a side effect.
        clientPrintSettingItemView.setPrintSettingInfo(isNeedBeep, printWidth,printSettingInfo,addOrEdit);

        printersetingitem_view.addView(clientPrintSettingItemView);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hands this activity to the shared presenter again on every resume, not only once in
        // initView.
        if(MainActivity.printerClientPresenter != null){
            MainActivity.printerClientPresenter.changeView(this);
        }

    }

    /**
     * 根据自定义打印名称从数据库获取数据
     *
     * @param printName 打印名称
     * @return PrintSettingInfo
     */
    private PrintSettingInfo getPrintSettingInfo(String printName) {
        // Stays null when no printer matches the name or when findPrinter throws.
        PrintSettingInfo printInfo = null;
        try {
            BoxPrintPrinter printer = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinter(printName);
            if (printer != null) {
                printInfo = new PrintSettingInfo();
                printInfo.setCustomPrintName(printer.getCustomPrintName());
                printInfo.setPrinter(printer.getPrinterName());
                // The stored print type is text parsed to an int, so "2" becomes 2; non-numeric
                // text throws and is caught below.
                printInfo.setType(Integer.valueOf(printer.getPrintType()));
                printInfo.setPrintType(printer.getReceiptType());
                // Side effect on the activity's fields, which initView then passes to the form.
                printWidth = printer.getPaperWidth();
                // The stored boolean is turned into the text form the form expects.
                if (printer.getIsBeep()){
                    isNeedBeep = "true";
                }else{
                    isNeedBeep = "false";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return printInfo;
    }

    @OnClick({com.ixdenex.yhz.dinner.R.id.ll_activity_back, R.id.btn_cancel, R.id.btn_testprint, R.id.btn_commit})
    protected void onClientItemViewClick(View view) {
        int id = view.getId();
        // Both the back row and cancel close the screen without saving.
        if (id == com.ixdenex.yhz.dinner.R.id.ll_activity_back || id == R.id.btn_cancel) {
            finish();
        } else if (id == R.id.btn_testprint) {
            clientPrintSettingItemView.testPrint();
        } else if (id == R.id.btn_commit) {

            ButtonUtils.isFastDoubleClick(R.id.btn_commit);

            dialog = LoadingDialogUtil.createLoadingDialogAndShow(view.getContext(),
                    StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_saving));
            dialog.show();
            // Reads the current form state; this is what gets saved and possibly uploaded.
            mPrinter = clientPrintSettingItemView.getBoxPrinter();

            // A name containing "BlueTooth", for example "BlueTooth-58", or an isVice app takes
            // the save-only branch below. Any other printer is also uploaded when that setting is
            // on, and backed up.
            if (!mPrinter.getPrinterName().contains("BlueTooth") && !BaseApp.getInstance().isVice) {
                Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        // Runs on an IO thread because of subscribeOn. No value is emitted, only
                        // completion, and an exception thrown here reaches onError instead of
                        // onCompleted.
                        clientPrintSettingItemView.saveClientPrint(true, mPrinter);
                        subscriber.onCompleted();

                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Boolean>() {
                            // Runs on the main thread because of observeOn, after the save has
                            // finished.
                            @Override
                            public void onCompleted() {
                                //上传客显打印机数据
                                if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_PRINTER_UPLOAD.getValue())
                                        && MainActivity.printerClientPresenter != null) {
                                    // This presenter is null-checked here, as in initView
                                    // and onResume.
                                    MainActivity.printerClientPresenter.uploadPrinter(mPrinter);
                                }
                                // The backup runs whether or not the upload setting is on, but
                                // only in this branch.
                                PrinterSettingBackUpUtils.getInstance().printerConfigBackUp();
                                // Closing the activity leads to onDestroy, which dismisses the
                                // loading dialog.
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure only the dialog is closed; the screen stays open so
                                // the user can retry.
                                e.printStackTrace();
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }

                            // Never called, since the save emits no values.
                            @Override
                            public void onNext(Boolean aBoolean) {
                            }
                        });
            } else {
                // Bluetooth or isVice case: the printer is only saved, with no upload and no
                // backup.
                Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        clientPrintSettingItemView.saveClientPrint(true, mPrinter);
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {
                                finish();
                            }
                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                            @Override
                            public void onNext(Boolean aBoolean) {
                            }
                        });
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A successful save reaches here with the dialog still shown, so it is dismissed before
        // the window goes away.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Drops the form reference and detaches it from the container so neither outlives the
        // activity.
        clientPrintSettingItemView = null;
        printersetingitem_view.removeAllViews();
    }

    /**
     * Required by IPrinterClientView; this screen does nothing when a delete succeeds.
     */
    @Override
    public void deleteSuccess() {
    }
}
