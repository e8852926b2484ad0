/*
 * Lets the user pick a printer backup file for the current shopper and restore the local printer
 * and print-config records from it. On a device where isVice is false, it then uploads the
 * restored data to the server. Tapping the file field scans the backup directory and shows the
 * names in a popup. Confirm reads the chosen file on an io thread and replaces the stored records.
 * On the main thread, the upload runs as a fixed chain: printers, machine, table, ticket, then
 * config, each step started from the callback of the one before. Progress text and the final
 * result reach the views through handler messages built by uploadPrograss and restoreResult. The
 * chosen name is kept in fileName for the closing message.
 */
package com.ixdenex.print.inner.printersetting.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.PrinterResultBean;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BoxPrintConfigBiz;
import com.ixdenex.base.storage.bizdao.BoxPrintPrinterBiz;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.print.inner.printersetting.adapter.SelectPrinterBackUpFile;
import com.ixdenex.setting.print.printer.view.PrintSetSearchContract;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The layout holds two areas. ll_operate_restore holds the file picker and buttons;
 * ll_restore_have_in_hand holds the progress views. Confirm swaps one for the other, and the
 * dialog offers no way back to the picker after that.
 */
public class PrinterBackUpAndRestoreDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView tvTitle, tv_file_name, tv_sync_num, tv_tips_restore, tv_tips_restore_msg;
    private PrintSetSearchContract.PrintSetSearchItemImp listener = null;
    private ImageView iv_success;
    private LinearLayout ll_restore_have_in_hand, ll_operate_restore;
    private ProgressBar progressBar;
    private PopupWindow selectWindow;
    private SelectPrinterBackUpFile adapter;
    /**
     * Set only when confirm passes the empty check, and read later to build the success text,
     * where it is wrapped in single quotes.
     */
    private String fileName;
    private View includeView;
    /**
     * ERROR, SUCCESS and INHAND are msg.what codes for handler. SUCCESS carries every final
     * outcome, failures included, and INHAND carries a percent string.
     */
    private final int ERROR = 0;
    private final int SUCCESS = 1;
    private final int INHAND = 2;

    public PrinterBackUpAndRestoreDialog() {
    }

    /**
     * Returns a new dialog on each call, with no arguments bundle set.
     */
    public static PrinterBackUpAndRestoreDialog getInstance() {
        return new PrinterBackUpAndRestoreDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(com.ixdenex.tablet.R.layout.dialog_print_back_up_restore, container);
        ImageView ivClose = (ImageView) root.findViewById(com.ixdenex.base.R.id.iv_close);
        TextView btnCancel = (TextView) root.findViewById(com.ixdenex.tablet.R.id.btn_cancel);
        TextView btnOk = (TextView) root.findViewById(com.ixdenex.tablet.R.id.btn_confirm);
        tvTitle = (TextView) root.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        tv_file_name = (TextView) root.findViewById(com.ixdenex.tablet.R.id.tv_file_name);
        ll_restore_have_in_hand = (LinearLayout) root.findViewById(com.ixdenex.tablet.R.id.ll_restore_have_in_hand);
        // The progress, icon and tip views belong to the included layout, so they are looked up on
        // includeView rather than on root.
        includeView = root.findViewById(com.ixdenex.tablet.R.id.include_restore_have_in_hand);
        tv_sync_num = (TextView) includeView.findViewById(com.ixdenex.tablet.R.id.tv_sync_num);
        progressBar = (ProgressBar) includeView.findViewById(com.ixdenex.base.R.id.progressBar);
        iv_success = (ImageView) includeView.findViewById(com.ixdenex.tablet.R.id.iv_success);
        tv_tips_restore = (TextView) includeView.findViewById(com.ixdenex.tablet.R.id.tv_tips_restore);
        tv_tips_restore_msg = (TextView) includeView.findViewById(com.ixdenex.tablet.R.id.tv_tips_restore_msg);
        ll_operate_restore = (LinearLayout) root.findViewById(com.ixdenex.tablet.R.id.ll_operate_restore);
        ImageView iv_down = (ImageView) root.findViewById(com.ixdenex.tablet.R.id.iv_down);
        // The title is the only text set here; the file field starts with whatever the layout
        // gives it.
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.setting_print_back_up_restore));
        ivClose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        tv_file_name.setOnClickListener(this);
        iv_down.setOnClickListener(this);
        return root;
    }

    public void setItemClickListener(PrintSetSearchContract.PrintSetSearchItemImp listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Close and cancel share one branch, and the file text and the arrow icon share another,
        // so both open the same file picker.
        switch (v.getId()) {
            case com.ixdenex.base.R.id.iv_close:
            case com.ixdenex.tablet.R.id.btn_cancel:
                dismissDialog();
                break;
            case com.ixdenex.tablet.R.id.btn_confirm:
                // The trimmed text of the file field is the base name of the backup, with no
                // extension; an empty or blank field stops here with a toast and leaves the layout
                // unchanged.
                fileName = tv_file_name.getText().toString().trim();
                if (TextUtils.isEmpty(fileName)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_select_back_up_file));
                    return;
                }
                // The picker area is hidden and the progress area shown before the restore starts,
                // so progress and results land in visible views.
                ll_operate_restore.setVisibility(View.GONE);
                ll_restore_have_in_hand.setVisibility(View.VISIBLE);
                restoreBackUp(fileName);
                break;
            case com.ixdenex.tablet.R.id.tv_file_name:
            case com.ixdenex.tablet.R.id.iv_down:
                showBackFileName();
                break;
        }
    }

    /**
     * Scans the backup directory off the main thread and hands the file names to the popup on the
     * main thread. An empty result shows a toast instead of an empty list.
     */
    private void showBackFileName() {
        Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                List<String> printerNames = new ArrayList<>();
                // The directory is PRINT_BACK_UP_PATH joined directly with the shopper id, so each
                // shopper has its own backup folder.
                printerNames = FileUtil.getAllFileName(Constants.PRINT_BACK_UP_PATH + BaseApp.getInstance().getShopperDetail().getShopper_id(), printerNames);
                subscriber.onNext(printerNames);
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(final List<String> printerFiles) {
                        // The popup is only built when at least one name is found.
                        if (printerFiles.size() != 0) {
                            showSelectSortView(printerFiles);
                        } else {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_find_back_up_error));
                        }
                    }
                });
    }

    /**
     * Reads the backup, replaces the local records, and reports the printer list to the main
     * thread. A null value means the restore failed.
     */
    private void restoreBackUp(final String fileText) {
        Observable.create(new Observable.OnSubscribe<List<BoxPrintPrinter>>() {
            @Override
            public void call(Subscriber<? super List<BoxPrintPrinter>> subscriber) {
                try {
                    // For a selected name "a", the file read is PRINT_BACK_UP_PATH + shopperId +
                    // "/a.data".
                    String jsonValue = FileUtil.readFileDetail(Constants.PRINT_BACK_UP_PATH + BaseApp.getInstance().getShopperDetail().getShopper_id() + "/" + fileText + ".data");
                    JSONObject json = JSONObject.parseObject(jsonValue);
                    // The "printer" field is cast to String and parsed again as an array, so the
                    // backup must hold the list as a JSON string. Any other form throws and falls
                    // into the catch below.
                    List<BoxPrintPrinter> printerList = JSON.parseArray((String) json.get("printer"), BoxPrintPrinter.class);
                    // A backup with no printers is reported as a failure before anything is
                    // deleted, so the stored printers stay as they were.
                    if (printerList == null || printerList.size() == 0) {
                        subscriber.onNext(null);
                    } else {
                        // All stored printers are deleted before the backup's printers are saved,
                        // so the result holds only the backup's entries.
                        IManager.ManagerFactory.getService(PrinterBiz.class).deleteAllPrinters();
                        for (BoxPrintPrinter boxPrintPrinter : printerList) {
                            // The backup's autoid values are discarded before saving, so they are
                            // not reused by the stored rows.
                            boxPrintPrinter.setAutoid(null);
                        }
                        IManager.ManagerFactory.getService(PrinterBiz.class).savePrinters(printerList);

                        List<BoxPrintConfig> boxPrintConfigs = JSON.parseArray((String) json.get("printerConfig"), BoxPrintConfig.class);
                        // Configs are deleted and replaced only when the backup holds at least
                        // one. Otherwise the existing configs stay next to the new printers.
                        if (boxPrintConfigs != null && boxPrintConfigs.size() > 0) {
                            IManager.ManagerFactory.getService(PrintConfigBiz.class).deleteAllBoxPrintConfig();
                            for (BoxPrintConfig boxPrintConfig : boxPrintConfigs) {
                                boxPrintConfig.setAutoid(null);
                            }
                            IManager.ManagerFactory.getService(PrintConfigBiz.class).saveBoxPrintConfigList(boxPrintConfigs);
                        }
                        subscriber.onNext(printerList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onNext(null);
                }
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BoxPrintPrinter>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<BoxPrintPrinter> printers) {
                        // A null value means the file was missing, unreadable, empty of printers,
                        // or failed mid-restore; all of these show the same no-data result.
                        if (printers == null) {
                            restoreResult(com.ixdenex.base.R.string.string_printer_data_none, com.ixdenex.tablet.R.mipmap.ic_error, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_restore_failed_tips));
                        } else {
                            // A device where isVice is false starts the server upload chain at
                            // 10%. A vice device finishes with the success message right away,
                            // with no upload.
                            if (!BaseApp.getInstance().isVice) {
                                tv_sync_num.setText("10%");
                                tv_tips_restore_msg.setText(BaseApp.getInstance().getString(com.ixdenex.base.R.string.string_upload_printer_data));
                                upLoadPrinters(printers);
                            } else if (BaseApp.getInstance().isVice) {
                                String data = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_restore_msg, "'" + fileName + "'");
                                restoreResult(com.ixdenex.base.R.string.string_print_restore_success, com.ixdenex.tablet.R.mipmap.ic_success, data);
                            } else {
                                restoreResult(com.ixdenex.base.R.string.string_print_restore_failed, com.ixdenex.tablet.R.mipmap.ic_error, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_restore_failed_tips));
                            }
                        }
                    }
                });
    }

    /**
     * Packs a final outcome into a SUCCESS message. message goes into obj, and the two resource
     * ids ride in arg1 and arg2. The image id (ic_success or ic_error) is what tells success from
     * failure. Posting through handler lets this be called from upload callbacks.
     */
    private void restoreResult(int message_id, int image_id, String message) {
        Message msg = new Message();
        msg.obj = message;
        msg.arg1 = message_id;
        msg.arg2 = image_id;
        msg.what = SUCCESS;
        handler.sendMessage(msg);
    }

    /**
     * Builds a drop-down list of backup names under the file field. Picking a row writes the name
     * into the field and closes the popup.
     */
    private void showSelectSortView(final List<String> printerFiles) {
        View view = LayoutInflater.from(getActivity()).inflate(com.ixdenex.tablet.R.layout.popu_add_machine_p_print, null);
        ListView lv_proptype = (ListView) view.findViewById(com.ixdenex.tablet.R.id.lv_proptype);
        adapter = new SelectPrinterBackUpFile(getActivity(), printerFiles);
        lv_proptype.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        lv_proptype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes the same list passed to the adapter, so the row and
                // the name always match.
                String printerFile = printerFiles.get(position);
                tv_file_name.setText(printerFile);
                selectWindow.dismiss();
            }
        });
        // The popup width is read from tv_file_name at the moment it opens, so it lines up with
        // the field below which it is anchored.
        selectWindow = new PopupWindow(view, tv_file_name.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        selectWindow.setFocusable(true);
        // Being focusable and outside-touchable with a background drawable set lets a tap outside
        // the popup close it without a choice.
        selectWindow.setOutsideTouchable(true);
        selectWindow.setBackgroundDrawable(getResources().getDrawable(com.ixdenex.base.R.drawable.selector_ffffff_fde7d0_bg));
        selectWindow.showAsDropDown(tv_file_name);
    }

    /**
     * First upload step. It sends the printer data and, on a successful reply, copies the server
     * guids onto the given printers and stores them.
     */
    public void upLoadPrinters(final List<BoxPrintPrinter> boxPrintPrinters) {
        String shopper = BaseApp.getInstance().getConfigXml().getShopperId();
        String username = BaseApp.getInstance().getShopperDetail().getShopper_id();
        // The body comes from GetPrinterAndConfigUtil.getPrinterJsonData("-1"), not from
        // boxPrintPrinters. The list is only used to receive guids from the reply.
        Observable<Boolean> uploadPrinterInfo = ServiceFactory.findApiService(UploadApiService.class, 60).uploadPrinters(username, shopper,
                GetPrinterAndConfigUtil.getPrinterJsonData("-1"),
                "2")
                .map(new Func1<PrinterResultBean, Boolean>() {
                    @Override
                    public Boolean call(PrinterResultBean printerResultBean) {

                        // The step maps to false when the reply is missing, unsuccessful, or has
                        // no data. It maps to true once guid matching has been attempted, even if
                        // storing throws.
                        if (null != printerResultBean && printerResultBean.isSuccess()) {
                            if (printerResultBean.getData() == null || printerResultBean.getData().size() == 0) {
                                return false;
                            }

                            try {
                                for (PrinterResultBean.DataBean remoteBean : printerResultBean.getData()) {
                                    for (BoxPrintPrinter printer : boxPrintPrinters) {
                                        if (printer.getAutoid() != null) {
                                            // A printer matches a remote entry when its integer
                                            // autoid as text equals the remote id. For example,
                                            // autoid 7 gives "7", which matches an id of "7".
                                            // Printers with a null autoid are skipped.
                                            if (("" + printer.getAutoid().intValue()).equals(remoteBean.getId())) {
                                                printer.setGuid(remoteBean.getGuid());
                                            }
                                        }
                                    }
                                }
                                // Every printer in the list is written, matched or not, so
                                // unmatched ones keep the guid they already had.
                                IManager.ManagerFactory.getService(BoxPrintPrinterBiz.class).insertOrReplaceInTx(boxPrintPrinters);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            return true;
                        }
                        return false;
                    }
                });

        MVPPresenter.addSubscriptionThreadPoolProxyTop(uploadPrinterInfo, new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean result) {
                // The chain advances to the machine upload only from onSuccess. The failure path
                // ends the restore with an upload-error result.
                uploadPrograss("20%");
                upLoadPrinterMachine();
                GetPrinterAndConfigUtil.setPrinterHasUpdate("-1", result);
            }

            @Override
            protected void onFailure(String e) {
                restoreResult(com.ixdenex.base.R.string.string_upload_printer_data_error, com.ixdenex.tablet.R.mipmap.ic_error, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_restore_failed_tips));
                // The "-1" update flag is set false on failure, mirroring the result stored on
                // success.
                GetPrinterAndConfigUtil.setPrinterHasUpdate("-1", false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }

    /**
     * Sends an INHAND message so the percent text is updated on handler's thread.
     */
    private void uploadPrograss(String value) {
        Message msg = new Message();
        msg.obj = value;
        msg.what = INHAND;
        handler.sendMessage(msg);
    }

    /**
     * Second upload step. Its reply is mapped to true whatever it contains, so the "-1" flag only
     * turns false through onFailure.
     */
    public void upLoadPrinterMachine() {
        String shopper = BaseApp.getInstance().getConfigXml().getShopperId();
        String username = BaseApp.getInstance().getShopperDetail().getShopper_id();
        Observable<Boolean> uploadCounter = ServiceFactory.findApiService(UploadApiService.class, 60)
                .uploadMachine(username, shopper, GetPrinterAndConfigUtil.getPrinterJsonData("-1"), "2")
                .map(new Func1<PrinterResultBean, Boolean>() {
                    @Override
                    public Boolean call(PrinterResultBean printerResultBean) {
                        return true;
                    }
                });

        MVPPresenter.addSubscriptionThreadPoolProxyTop(uploadCounter, new RxSubscriber<Boolean>() {

            @Override
            protected void onSuccess(Boolean result) {
                GetPrinterAndConfigUtil.setPrinterHasUpdate("-1", result);
            }

            @Override
            protected void onFailure(String e) {
                GetPrinterAndConfigUtil.setPrinterHasUpdate("-1", false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The next step starts from onCompleted, not onSuccess, so the chain moves on once
                // this stream completes.
                uploadPrograss("30%");
                upLoadPrinterTable();
            }
        });
    }

    /**
     * Third step. It uploads the "1" printer data with the area relations, and its reply is always
     * mapped to true.
     */
    public void upLoadPrinterTable() {
        String shopper = BaseApp.getInstance().getConfigXml().getShopperId();
        String username = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String machineId = BaseApp.getInstance().getConfigXml().getMachineId();
        Observable<Boolean> uploadCounter = ServiceFactory.findApiService(UploadApiService.class, 60).uploadTableConfig(username, shopper, GetPrinterAndConfigUtil.getPrinterJsonData("1"),
                GetPrinterAndConfigUtil.getPrinterAreasRelations(), "2").map(new Func1<PrinterResultBean, Boolean>() {
            @Override
            public Boolean call(PrinterResultBean printerResultBean) {
                return true;
            }
        });

        MVPPresenter.addSubscriptionThreadPoolProxyTop(uploadCounter, new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean result) {
                GetPrinterAndConfigUtil.setPrinterHasUpdate("1", result);
            }

            @Override
            protected void onFailure(String e) {
                GetPrinterAndConfigUtil.setPrinterHasUpdate("1", false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // At 50%, onCompleted starts the ticket upload.
                uploadPrograss("50%");
                upLoadPrinterTicket();
            }
        });
    }

    /**
     * Fourth step. It uploads the "0" printer data with the receipt relations, and its reply is
     * always mapped to true.
     */
    public void upLoadPrinterTicket() {
        String shopper = BaseApp.getInstance().getConfigXml().getShopperId();
        String username = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String machineId = BaseApp.getInstance().getConfigXml().getMachineId();
        Observable<Boolean> uploadCounter = ServiceFactory.findApiService(UploadApiService.class, 60).uploadClient(username, shopper, GetPrinterAndConfigUtil.getPrinterJsonData("0"),
                GetPrinterAndConfigUtil.getReceiptRelation(), "2").map(new Func1<PrinterResultBean, Boolean>() {
            @Override
            public Boolean call(PrinterResultBean printerResultBean) {
                return true;
            }
        });

        MVPPresenter.addSubscriptionThreadPoolProxyTop(uploadCounter, new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean result) {
                GetPrinterAndConfigUtil.setPrinterHasUpdate("0", result);
            }

            @Override
            protected void onFailure(String e) {
                GetPrinterAndConfigUtil.setPrinterHasUpdate("0", false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The jump from 50% to 90% marks the last remaining step, the config upload.
                uploadPrograss("90%");
                upLoadPrinterConfig();
            }
        });
    }

    /**
     * Last step. It uploads the goods relations and, on a successful reply, stamps each printer's
     * guid onto its stored configs.
     */
    public void upLoadPrinterConfig() {
        String shopper = BaseApp.getInstance().getConfigXml().getShopperId();
        String username = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String machineId = BaseApp.getInstance().getConfigXml().getMachineId();
        Observable<Boolean> uploadCounter = ServiceFactory.findApiService(UploadApiService.class, 60).uploadGoodsConfig(username, shopper, GetPrinterAndConfigUtil.getPrinterJsonData("1"),
                GetPrinterAndConfigUtil.getPrinterRelations(), "2").map(new Func1<PrinterResultBean, Boolean>() {
            @Override
            public Boolean call(PrinterResultBean printerResultBean) {

                try {

                    // A missing or unsuccessful reply, or having no stored printers, maps to
                    // false.
                    if (null == printerResultBean || !printerResultBean.isSuccess()) {
                        return false;
                    }
                    List<BoxPrintPrinter> boxPrintPrinters = IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter();
                    if (null == boxPrintPrinters || boxPrintPrinters.size() == 0) {
                        return false;
                    }

                    for (BoxPrintPrinter printer : boxPrintPrinters) {
                        // Configs are looked up by each printer's custom print name and given that
                        // printer's guid. Printers with no configs are skipped.
                        List<BoxPrintConfig> boxPrintConfigs = IManager.ManagerFactory.getService(PrintConfigBiz.class).findAllBoxPrintWareId(printer.getCustomPrintName());
                        if (null == boxPrintConfigs || boxPrintConfigs.size() == 0) {
                            continue;
                        }

                        for (BoxPrintConfig boxPrintConfig : boxPrintConfigs) {
                            boxPrintConfig.setPrinterGuid(printer.getGuid());
                        }

                        // Each printer's configs are stored in their own call, so a failure for
                        // one printer does not stop the others.
                        try {
                            IManager.ManagerFactory.getService(BoxPrintConfigBiz.class).insertOrReplaceInTx(boxPrintConfigs);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Reaching here returns true even when one of the caught exceptions occurred.
                return true;
            }
        });

        MVPPresenter.addSubscriptionThreadPoolProxyTop(uploadCounter, new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean result) {
                // Both the "1" flag and the config-update flag take the mapped result.
                GetPrinterAndConfigUtil.setPrinterHasUpdate("1", result);
                GetPrinterAndConfigUtil.setPrinterConfigUpdate(result);
            }

            @Override
            protected void onFailure(String e) {
                GetPrinterAndConfigUtil.setPrinterHasUpdate("1", false);
                GetPrinterAndConfigUtil.setPrinterConfigUpdate(false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The success result is shown from onCompleted, so it closes the chain regardless
                // of the value the mapping produced.
                String data = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_restore_msg, "'" + fileName + "'");
                restoreResult(com.ixdenex.base.R.string.string_print_restore_success, com.ixdenex.tablet.R.mipmap.ic_success, data);
            }
        });
    }

    /**
     * Sizes the dialog window from the x950 and x650 dimensions, giving width and height in that
     * order to setLayout.
     */
    @Override
    public void onResume() {
        super.onResume();
        int heightSpecs = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x650);
        int widthSpecs = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        getDialog().getWindow().setLayout(widthSpecs, heightSpecs);
        super.onResume();
    }

    // Updates the restore progress and result views on the main thread.
    private Handler handler = new Handler() {
        // Routes by msg.what. SUCCESS swaps the progress views for the result views, and INHAND
        // only refreshes the percent text.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ERROR:

                    break;
                case SUCCESS:
                    // The string in obj fills the main tip line, while message_id gives both the
                    // secondary line and the toast.
                    String upResultMsg = (String) msg.obj;
                    int message_id = msg.arg1;
                    int image_id = msg.arg2;
                    // Hiding the percent text and the bar leaves only the tip texts and the icon
                    // visible for the outcome.
                    tv_sync_num.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);

                    tv_tips_restore.setVisibility(View.VISIBLE);
                    tv_tips_restore.setText(upResultMsg);

                    tv_tips_restore_msg.setText(BaseApp.getInstance().getString(message_id));

                    iv_success.setVisibility(View.VISIBLE);
                    iv_success.setImageResource(image_id);

                    // The toast repeats the secondary line's text, so the outcome is still seen if
                    // the dialog is covered.
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(message_id));
                    break;
                case INHAND:
                    // Each progress step also resets the secondary line to the uploading text,
                    // which the restore's first step set at 10%.
                    String value = (String) msg.obj;
                    tv_sync_num.setText(value);
                    tv_tips_restore_msg.setText(BaseApp.getInstance().getString(com.ixdenex.base.R.string.string_upload_printer_data));
                    break;
            }
        }
    };
}
