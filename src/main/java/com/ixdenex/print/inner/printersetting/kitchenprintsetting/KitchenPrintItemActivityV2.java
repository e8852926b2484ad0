/*
 * Shows one screen for adding or editing a printer and hosts a KitchenPrintItemViewV2 that holds
 * the form and performs the save. updateView reads the intent to choose between a new entry built
 * from a PrintSettingInfo and an edit of an existing printer named in the intent, then passes that
 * choice to the form. Committing runs the form's save on a plain thread, which reports back by
 * sending a message to handler. Message 1 stores the printer and its configs on an io thread, then
 * posts a "printer_init" event and closes the screen on the main thread. Messages 2 and 3 only
 * show a toast and leave the screen open.
 */
package com.ixdenex.print.inner.printersetting.kitchenprintsetting;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.R;
import com.ixdenex.base.bean.PrintGoodsBean;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.print.inner.printersetting.PrintSettingInfo;
import com.ixdenex.print.inner.printersetting.PrinterSettingBackUpUtils;
import com.ixdenex.print.inner.printersetting.network.IPrinterSettingView;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.ui.main.MainActivity;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.SortPromotion;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description 出品打印机页面
 */
public class KitchenPrintItemActivityV2 extends BaseActivity implements IPrinterSettingView {
    @BindView(com.ixdenex.tablet.R.id.btn_cancel)
    Button btnCancel;
    @BindView(com.ixdenex.tablet.R.id.btn_commit)
    Button btnCommit;
    @BindView(com.ixdenex.tablet.R.id.btn_testprint)
    TextView btnTestPrint;
    @BindView(com.ixdenex.tablet.R.id.printersetingitem_view)
    LinearLayout printersetingitem_view;


    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;

    /**
     * Created once and reused if updateView runs again. onDestroy nulls it so that late handler
     * messages are dropped.
     */
    private KitchenPrintItemViewV2 kitchenPrintItemView;

    /**
     * Read from the "KitOrTran" extra. A value of 1 selects one title and any other value selects
     * the other; the value is also passed to the form and to testPrint.
     */
    private int type = 0;
    private PrintSettingInfo printSettingInfo = null;
    private BoxPrintPrinter boxPrintPrinter = null;
    private String printName;
    /**
     * Kept so that onDestroy can interrupt the save thread.
     */
    private Thread thread;
    /**
     * Shown on commit and cancelled by the first handler message, whatever that message reports.
     */
    private Dialog dialog;
    /**
     * Read from the "moreprint" extra and passed to the form unchanged.
     */
    private int isMorePrint = 0;

    @Override
    protected int setLayoutId() {
        return com.ixdenex.tablet.R.layout.activity_printsettingitem_layout_v2;
    }

    @Override
    public void showLoadingDialog(String message) {
    }

    @Override
    public void closeLoadingDialog() {
    }

    @Override
    public void getSortsSuccess(List<SortPromotion> sortPromotions) {
    }

    @Override
    public void getAllGoodsBySortId(Map<Long, List<PrintGoodsBean>> map) {
    }

    @Override
    protected void updateView() {
        btnCommit.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        btnTestPrint.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        boolean isEdit = false;
        // Attaching lets the shared presenter deliver IPrinterSettingView callbacks to this
        // screen, where all four callbacks are empty.
        MainActivity.printerSettingPresenter.attachView(this);

        // Without an intent the defaults stay: type 0, not editing, and a null printSettingInfo
        // handed to the form.
        if (null != intent) {
            type = intent.getIntExtra("KitOrTran", 0);
            isEdit = intent.getBooleanExtra("addOrEdit", false);
            isMorePrint = intent.getIntExtra("moreprint", 0);

            if (!isEdit) {
                printSettingInfo = intent.getParcelableExtra("PrintSettingInfo");
            } else {
                printName = intent.getStringExtra("printName");
                // A lookup failure is only logged and leaves boxPrintPrinter null; the form still
                // receives the name.
                try {
                    boxPrintPrinter = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinter(printName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        tvTitle.setText(1 == type ? StringXmlUtil.getInstance().getString(R.string.string_print_hcdy) : StringXmlUtil.getInstance().getString(R.string.string_print_ccdy));

        // Clearing first keeps the container from holding the reused form twice when updateView
        // runs again.
        printersetingitem_view.removeAllViews();
        if (null == kitchenPrintItemView) {
            kitchenPrintItemView = new KitchenPrintItemViewV2(this);
        }
        printersetingitem_view.addView(kitchenPrintItemView);

        // The add path passes the parcelled settings, while the edit path passes only the printer
        // name for the form to load.
        if (!isEdit) {
            kitchenPrintItemView.setPrintSettingInfo(printSettingInfo, isEdit, type,isMorePrint);
        } else {
            kitchenPrintItemView.setsetPrintSettingInfo(printName,isEdit,type,isMorePrint);
        }
    }

    @OnClick({com.ixdenex.yhz.dinner.R.id.ll_activity_back, com.ixdenex.tablet.R.id.btn_cancel, com.ixdenex.tablet.R.id.btn_testprint, com.ixdenex.tablet.R.id.btn_commit})
    protected void onClientItemViewClick(View view) {
        switch (view.getId()) {
            // Back and cancel both close the screen without saving.
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
            case com.ixdenex.tablet.R.id.btn_cancel:
                finish();
                break;
            case com.ixdenex.tablet.R.id.btn_testprint:// 测试打印
                kitchenPrintItemView.testPrint(type);
                break;
            case com.ixdenex.tablet.R.id.btn_commit:// 提交
                ButtonUtils.isFastDoubleClick(com.ixdenex.tablet.R.id.btn_commit);
                dialog = LoadingDialogUtil.createLoadingDialogAndShow(view.getContext(), StringXmlUtil.getInstance().getString(R.string.string_print_saving));
                // saveKitchenPrint receives the handler and reports its result as message 1, 2 or
                // 3, which is then handled on the main thread.
                thread =new Thread(new Runnable() {// 在后台线程中保存
                    @Override
                    public void run() {
                        kitchenPrintItemView.saveKitchenPrint(handler);
                    }
                });
                thread.start();
                break;
            default:
                break;
        }
    }




    @Override
    protected void onDestroy() {
        if (null != printersetingitem_view) {
            printersetingitem_view.removeAllViews();
        }
        super.onDestroy();
        // Nulled after super.onDestroy; handler messages arriving later see null and are ignored.
        kitchenPrintItemView = null;
        if(null != dialog){
            dialog.dismiss();
        }
        if(null !=thread){
            thread.interrupt();
            thread=null;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The dialog is cancelled before the null check, so it closes even when the screen is
            // already destroyed.
            if(null != dialog){
                dialog.cancel();
            }
            if (null == kitchenPrintItemView) {
                return;
            }
            switch (msg.what) {
                case 1://保存打印机
                    // 网络打印机上传
                    String printerName = kitchenPrintItemView.getBoxPrintPrinter().getPrinterName();
                    // For example, a printer named "BlueTooth-58", or any printer on a vice
                    // device, takes the else branch and is only saved locally. All other printers
                    // are also backed up, and uploaded when the business setting allows it.
                    if(!printerName.contains("BlueTooth") && !BaseApp.getInstance().isVice) {
                        // The DAO writes run on an io thread. The completion callbacks run on the
                        // main thread because they call the presenter and finish the activity.
                        Observable.create(new Observable.OnSubscribe<Boolean>() {
                            @Override
                            public void call(Subscriber<? super Boolean> subscriber) {
                                savePrinterToDao(kitchenPrintItemView.getBoxPrintPrinter());
                                // No item is ever emitted, so only onCompleted carries the
                                // outcome.
                                subscriber.onCompleted();
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {
                                        // The upload depends on the IS_OPEN_PRINTER_UPLOAD
                                        // business setting, but the config backup runs either way.
                                        if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_PRINTER_UPLOAD.getValue()))
                                            MainActivity.printerSettingPresenter.uploadPrinters(kitchenPrintItemView.getBoxPrintPrinter());
                                        PrinterSettingBackUpUtils.getInstance().printerConfigBackUp();
                                        finishSave();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onNext(Boolean isSuccess) {
                                    }
                                });
                    }else{
                        Observable.create(new Observable.OnSubscribe<Boolean>() {
                            @Override
                            public void call(Subscriber<? super Boolean> subscriber) {
                                savePrinterToDao(kitchenPrintItemView.getBoxPrintPrinter());
                                subscriber.onCompleted();
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {
                                        finishSave();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onNext(Boolean isSuccess) {
                                    }
                                });
                    }
                    break;
                case 2://请输入名称
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_print_plase_input_name));
                    break;
                case 3://厨房打印机名称与所选打印机名称一样
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_print_same_name));
                    break;
            }
        }
    };

    private void finishSave(){
        closeLoadingDialog();
        // Posts an empty string under the tag "printer_init", so subscribers registered for that
        // tag are notified before this screen closes.
        EventBus.getDefault().post("", "printer_init");
        finish();
    }

    /**
     * The printer is saved first. A failure while saving the edited configs is only logged, so the
     * printer can be stored without them.
     */
    private void savePrinterToDao(BoxPrintPrinter boxPrintPrinter){
        IManager.ManagerFactory.getService(PrinterBiz.class).savePrinter(boxPrintPrinter);
        try {
            IManager.ManagerFactory.getService(PrintConfigBiz.class).saveBoxPrintConfigList(kitchenPrintItemView.getEditConfigs());
        }catch (Exception e){e.printStackTrace();}
    }
}
