/*
 * Builds table QR code images for a settings screen and hands them out over USB, as a local print
 * or by email. initData reads the machine, shopper and shop ids from BaseApp, binds diningAreaList
 * to the view and loads the dining areas. getTableMsg then loads the tables of the chosen area.
 * saveQRCode turns the selected tables into PNG files and zips them. sendMsg only acts once that
 * zip exists, so saveQRCode has to finish first. When BaseApp reports isOpenVice together with
 * isMain, the area and table queries run without machineId; otherwise they are limited to this
 * machine.
 */
package com.ixdenex.setting.online.presenter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.bean.KoubeiInfo;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MailUtil;
import com.ixdenex.base.common.utils.QRCodeUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.ZipUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.setting.online.model.OnlineTableCodeSettingModel;
import com.ixdenex.setting.online.view.OnlineTableCodeSettingView;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.utils.QRCodeMosaicUtils;
import com.ixdenex.tablet.utils.SettingUtils;

import calsavel.bean.DiningArea;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;

public class OnlineTableCodeSettingPresenter extends MVPPresenter<OnlineTableCodeSettingView, OnlineTableCodeSettingModel> {
    /**
     * Limits area and table queries to this machine whenever the device is not the main one with
     * vice mode on.
     */
    public String machineId;
    /**
     * Shopper id from the shopper detail; the B2B fallback URL and the Koubei auth request use it.
     */
    public String shoperPId;
    /**
     * Shop id, as opposed to shoperPId; the two names differ only by letter case, so check which
     * one a call needs.
     */
    private String shoperPid;
    /**
     * initData hands this same instance to the view, and getDiningTableArea clears and refills it
     * in place, so the view keeps a valid reference.
     */
    public List<DiningArea> diningAreaList = new ArrayList<>();
    /**
     * receiveMailAccount is compared with this value and LOCAL_TYPE after a save; any other value
     * is treated as an email address.
     */
    public final String USB_TYPE = "USB";
    public final String LOCAL_TYPE = "LOCAL";
    /**
     * Created anew by each saveQRCode call and closed on every success and failure path of that
     * chain.
     */
    private Dialog loadDialog;
    private Bitmap bitMapText;
    private String koubeiUrl;
    /**
     * Table currently going through the pipeline; one map stage sets it and a later one reads it,
     * so each table must pass both stages before the next table arrives.
     */
    private DiningArea mDiningArea;

    @Override
    protected OnlineTableCodeSettingModel createModel() {
        return new OnlineTableCodeSettingModel();
    }

    @Override
    protected void initData() {
        // The ids are read before getDiningTableArea runs, because its non-main branch passes
        // machineId to the model.
        machineId = BaseApp.getInstance().getConfigXml().getMachineId();
        shoperPId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        shoperPid = BaseApp.getInstance().getShopperDetail().getShop_id();
        view.initListView(diningAreaList);
        getDiningTableArea();
    }

    /**
     * The chain runs like this: selected tables, then one URL per table, then a QR bitmap, then a
     * framed PNG, then a success list, then one zip. A non-empty koubeiId selects an Alipay deep
     * link, and otherwise a B2B auth URL is used. isCodeStyle picks the template image.
     * receiveMailAccount decides where the result goes.
     */
    public void saveQRCode(final String koubeiId, final boolean isCodeStyle,
                           final String receiveMailAccount, final List<DiningArea> diningAreaList) {
        // The loading dialog is shown before any work starts; every later exit closes it again.
        loadDialog = LoadingDialogUtil.createLoadingDialogAndShow(view.getContext(), StringXmlUtil.getInstance().getString(R.string.text_loading));
        // Removes the leftover directory before the new images are written.
        fileSetting();
        // Observable.just evaluates its argument at once, so findChooseTable runs on the calling
        // thread when saveQRCode is called, not when the subscription starts.
        Observable<Boolean> observable = Observable.just(model.findChooseTable(diningAreaList))
                .map(new Func1<List<DiningArea>, List<DiningArea>>() {
                    @Override
                    public List<DiningArea> call(List<DiningArea> diningTables) {
                        // A null or empty selection closes the dialog and throws ApiException, so
                        // the chain ends in an error and no zip is built.
                        if (diningTables != null && diningTables.size() > 0) {
                        } else {
                            LoadingDialogUtil.closeLoadingDialog(loadDialog);
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.main_input_table_num));
                        }
                        return diningTables;
                    }
                })
                .flatMap(new Func1<List<DiningArea>, Observable<DiningArea>>() {
                    @Override
                    public Observable<DiningArea> call(List<DiningArea> diningAreas) {
                        // Emits the selected tables one at a time, so each one gets its own URL,
                        // bitmap and file.
                        return Observable.from(diningAreas);
                    }
                })
                .filter(new Func1<DiningArea, Boolean>() {
                    @Override
                    public Boolean call(DiningArea o) {
                        // Entries whose table id is 0 are dropped and get no image.
                        return o.getTableId() != 0L;
                    }
                })
                .map(new Func1<DiningArea, String>() {
                    @Override
                    public String call(DiningArea diningTable) {
                        mDiningArea = diningTable;
                        // For example, table "A1" with a Koubei id gives a deep link ending in
                        // tableNo=A1 plus fixed parameters. Without a Koubei id, the URL carries
                        // shopperId and tableInfoId=getTableId() instead.
                        if (!TextUtils.isEmpty(koubeiId)) {
                            String tableNo = diningTable.getName();
                            koubeiUrl = "alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=" + koubeiId + "&tableNo=" + tableNo + "&codeId=9999999&bizScene=KOUBEI_TABLE_CODEC&chInfo=dfqwegq3&j=detail_service_card";
                        } else {
                            koubeiUrl = UrlEnum.B2B_URL.getUrl() + "sweep/alipayWxAuth/auth.htm?shopperId=" + shoperPId + "&tableInfoId=" + diningTable.getTableId();
                        }
                        return koubeiUrl;
                    }
                })
                .map(new Func1<String, Bitmap>() {
                    @Override
                    public Bitmap call(String s) {
                        // The model encodes the URL string into a QR bitmap.
                        return model.generateBitmap(s);
                    }
                })
                .map(new Func1<Bitmap, Boolean>() {
                    @Override
                    public Boolean call(Bitmap bitmap) {
                        // The default style labels the QR with the table name and places it on the
                        // qr_backcode raw template with addLogoback. The code style uses the
                        // qrcode template and addLogo instead.
                        if (!isCodeStyle) {
                            String name = mDiningArea.getName() + ".png";
                            bitMapText = QRCodeUtil.addTextToBitmap(view.getContext(), bitmap, mDiningArea.getName());
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            opts.inJustDecodeBounds = true;
                            // The target size is 550 by 550 for the back-code template.
                            // inJustDecodeBounds is switched off again so that decodeStream
                            // returns pixels and not just bounds.
                            opts.inSampleSize = QRCodeMosaicUtils.calculateInSampleSize(opts, 550, 550);
                            opts.inJustDecodeBounds = false;
                            Bitmap bitmap1 = QRCodeMosaicUtils.addLogoback(BitmapFactory.decodeStream(view.getContext().getResources().openRawResource(com.ixdenex.tablet.R.raw.qr_backcode), null, opts), bitMapText);
                            // The file is named after the table, so two tables with the same name,
                            // such as "A1", both map to A1.png.
                            return QRCodeUtil.saveQRCodeBitmap(bitmap1, name);
                        } else {
                            String name = mDiningArea.getName() + ".png";
                            bitmap = QRCodeUtil.addTextToBitmap(view.getContext(), bitmap, mDiningArea.getName());
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            opts.inJustDecodeBounds = true;
                            // The code-style template is sized with a 1121 by 825 target.
                            opts.inSampleSize = QRCodeMosaicUtils.calculateInSampleSize(opts, 1121, 825);
                            opts.inJustDecodeBounds = false;
                            Bitmap src = BitmapFactory.decodeStream(view.getContext().getResources().openRawResource(com.ixdenex.tablet.R.raw.qrcode), null, opts);
                            Bitmap bitmap1 = QRCodeMosaicUtils.addLogo(src, bitmap);
                            return QRCodeUtil.saveQRCodeBitmap(bitmap1, name);
                        }
                    }
                })
                .collect(new Func0<List<Boolean>>() {
                    @Override
                    public List<Boolean> call() {
                        return new ArrayList<>();
                    }
                }, new Action2<List<Boolean>, Boolean>() {
                    @Override
                    public void call(List<Boolean> booleans, Boolean aBoolean) {
                        booleans.add(aBoolean);
                    }
                })
                .map(new Func1<List<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(List<Boolean> booleans) {
                        // Any false result fails the whole batch. For example, [true, false, true]
                        // gives false. An empty list, such as when the filter dropped every table,
                        // gives true.
                        for (Boolean a : booleans) {
                            if (!a) {
                                LoadingDialogUtil.closeLoadingDialog(loadDialog);
                                return false;
                            }
                        }
                        return true;
                    }
                })
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean isSuccess) {
                        // A failed save closes the dialog and raises the create-file-failed error,
                        // which reaches onFailure and skips the zip.
                        if (!isSuccess) {
                            LoadingDialogUtil.closeLoadingDialog(loadDialog);
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.main_create_file_failed));
                        }
                        //压缩
                        String filePath = FileUtil.QR_CODE;
                        // The archive always has this fixed name, and sendMsg looks up exactly
                        // this path.
                        String zipPath = FileUtil.QR_CODE_ZIP + File.separator + "QR_CODE.zip";
                        // The zip directory must exist before compress writes into it.
                        FileUtil.createOrExistsDir(FileUtil.QR_CODE_ZIP);
                        boolean result = ZipUtil.compress(filePath, zipPath);
                        return result;
                    }
                });

        // The success handler routes by receiveMailAccount: "USB" opens the USB flow, "LOCAL" only
        // shows the success toast, and any other string is passed to gotoEmail as the address.
        addSubscription(observable,
                new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        LoadingDialogUtil.closeLoadingDialog(loadDialog);
                        if (USB_TYPE.equals(receiveMailAccount)) {
                            view.gotoUDisk();
                        } else if (LOCAL_TYPE.equals(receiveMailAccount)) {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_print_out_success));
                        } else {
                            view.gotoEmail(receiveMailAccount);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        LoadingDialogUtil.closeLoadingDialog(loadDialog);
                        ToastUtil.showShort(msg);
                    }
                });
    }

    /**
     * If the zip from saveQRCode is missing, nothing happens and no message appears. Exceptions
     * from MailUtil are caught and turned into false, so they show the same failure toast as a
     * rejected send. Only a successful send clears the table selection.
     */
    public void sendMsg(final String receiveMailAccount) {
        final File file = new File(FileUtil.QR_CODE_ZIP + File.separator + "QR_CODE.zip");
        if (file.exists()) {
            Observable<Boolean> observable = Observable.just(true)
                    .map(new Func1<Boolean, Boolean>() {
                        @Override
                        public Boolean call(Boolean aBoolean) {
                            try {
                                return MailUtil.sendMsg(file, receiveMailAccount);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return false;
                            }
                        }
                    });
            addSubscription(observable,
                    new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean aBoolean) {
                            if (aBoolean) {
                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_print_out_success));
                                view.clearSelectedTable();
                            } else {
                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_print_out_failed));
                            }
                        }

                        @Override
                        protected void onFailure(String msg) {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_print_out_failed));
                        }

                        @Override
                        public void onCompleted() {
                            // Only delegates to RxSubscriber, adding no behaviour.
                            super.onCompleted();
                        }
                    });
        }
    }

    /**
     * A null area shows the area-name hint. The all-tables entry loads every table. Any other area
     * is looked up by its uid, and an empty uid does nothing. Every branch shows a toast when no
     * tables come back.
     */
    public void getTableMsg(DiningArea diningArea) {
        if (diningArea != null) {
            String uid;
            // This branch is chosen by comparing the name with this literal. The placeholder added
            // in getDiningTableArea takes its name from the main_all_table string resource, so it
            // lands here only when that resource resolves to this text. getName() must not be
            // null.
            if (diningArea.getName().equals("全部桌台")) {
                addSubscription(Observable.just(model.findAllTable()),
                        new RxSubscriber<List<DiningArea>>() {
                            @Override
                            protected void onSuccess(List<DiningArea> diningTables) {
                                if (diningTables != null && diningTables.size() > 0) {
                                    view.setTableMsg(diningTables);
                                } else {
                                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_temporary_no_table_info));
                                }
                            }

                            // Query errors are dropped silently here and in the two branches
                            // below; the user gets no message.
                            @Override
                            protected void onFailure(String msg) {

                            }
                        });
            } else {
                uid = diningArea.getUid();
                if (!TextUtils.isEmpty(uid)) {
                    // The main device with vice mode on queries by uid alone; otherwise the query
                    // is limited to machineId as well.
                    if (BaseApp.getInstance().isOpenVice && BaseApp.getInstance().isMain) {
                        addSubscription(Observable.just(model.findAllTableByCategares(uid)),
                                new RxSubscriber<List<DiningArea>>() {
                                    @Override
                                    protected void onSuccess(List<DiningArea> diningTables) {
                                        if (diningTables != null && diningTables.size() > 0) {
                                            view.setTableMsg(diningTables);
                                        } else {
                                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_temporary_no_table_info));
                                        }
                                    }

                                    @Override
                                    protected void onFailure(String msg) {

                                    }
                                });
                    } else {
                        addSubscription(Observable.just(model.findAllTableByCategares(uid, machineId)),
                                new RxSubscriber<List<DiningArea>>() {
                                    @Override
                                    protected void onSuccess(List<DiningArea> diningTables) {
                                        if (diningTables != null && diningTables.size() > 0) {
                                            view.setTableMsg(diningTables);
                                        } else {
                                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_temporary_no_table_info));
                                        }
                                    }

                                    @Override
                                    protected void onFailure(String msg) {
                                    }
                                });
                    }
                }
            }
        } else {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.table_hint_area_name));
        }
    }

    /**
     * 删除残留的二维码文件目录
     */
    private void fileSetting() {
        //删除未删除的文件
        File delFile = new File("mnt/sdcard/winboxqrcode");
        // The directory is deleted only when it exists, so the first run skips the delete.
        if (delFile.exists()) {
            SettingUtils.deleteDirectory("mnt/sdcard/winboxqrcode");
        }
    }

    /**
     * The list is cleared before the query, and on a non-empty result it is rebuilt with a
     * name-only "all tables" placeholder at index 0. For example, areas [Hall, Room] become [All
     * tables, Hall, Room]. A null or empty result leaves the list cleared and does not call
     * updateListView.
     */
    public void getDiningTableArea() {
        diningAreaList.clear();
        // The same main-with-vice check as in getTableMsg decides whether areas are limited to
        // machineId.
        if (BaseApp.getInstance().isOpenVice && BaseApp.getInstance().isMain) {
            addSubscription(Observable.just(model.findAllTableCatgarea()),
                    new RxSubscriber<List<DiningArea>>() {
                        @Override
                        protected void onSuccess(List<DiningArea> list) {
                            if (list != null && list.size() > 0) {
                                DiningArea diningTable = new DiningArea();
                                diningTable.setName(StringXmlUtil.getInstance().getString(R.string.main_all_table));
                                diningAreaList.add(0, diningTable);
                                diningAreaList.addAll(list);
                                view.updateListView();
                            }
                        }

                        @Override
                        protected void onFailure(String msg) {
                            ToastUtil.showShort(msg);
                        }
                    });
        } else {
            addSubscription(Observable.just(model.findAllTableCatgarea(machineId)),
                    new RxSubscriber<List<DiningArea>>() {
                        @Override
                        protected void onSuccess(List<DiningArea> list) {
                            if (list != null && list.size() > 0) {
                                DiningArea diningTable = new DiningArea();
                                diningTable.setName(StringXmlUtil.getInstance().getString(R.string.main_all_table));
                                diningAreaList.add(0, diningTable);
                                diningAreaList.addAll(list);
                                view.updateListView();
                            }
                        }

                        @Override
                        protected void onFailure(String msg) {
                            ToastUtil.showShort(msg);
                        }
                    });
        }
    }

    /**
     * Both the shop id and the shopper id are sent. Only a non-null reply with isSuccess true
     * passes its Alipay shop id to the view; any other reply is ignored without a message. Request
     * errors show their message as a toast.
     */
    public void getKouBeiId() {
        addSubscription(model.getKoubeiAuthInfo(shoperPid, shoperPId),
                new RxSubscriber<KoubeiInfo>() {
                    @Override
                    protected void onSuccess(KoubeiInfo info) {
                        if (info != null && info.isSuccess()) {
                            String alipayShopId = info.getAlipayShopId();
                            view.setKoubeiId(alipayShopId);
                        }

                    }

                    @Override
                    protected void onFailure(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }
}
