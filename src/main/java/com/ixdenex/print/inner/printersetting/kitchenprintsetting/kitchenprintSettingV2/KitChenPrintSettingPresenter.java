/*
 * Saves a kitchen print setting: it reads the printer name and options from the view, replaces any
 * stored box print configs under that name, and writes one printer record plus one config row per
 * chosen goods item. saveData checks the name and sets the printer name and the morePrint flag.
 * saveMorePrint then builds an Rx chain: its first step deletes the old configs, and its second
 * step fills the shared boxPrintPrinter and calls moreBoolean or singleBoolean, both of which end
 * in chooseGoodsList. In more-print mode the goods come from goodsList, which the classification
 * dialog fills through addGoodsList, so without that dialog goodsList stays empty and the save
 * reports failure; otherwise every goods item of every category is used. The chain's boolean
 * selects either a success toast that closes the screen or a retry toast.
 */
package com.ixdenex.print.inner.printersetting.kitchenprintsetting.kitchenprintSettingV2;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixdenex.base.bean.Categroe;
import com.ixdenex.base.bean.Goods;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrintSettingBiz;
import com.ixdenex.print.inner.printersetting.PrintSettingInfo;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

public class KitChenPrintSettingPresenter extends MVPPresenter<KitChenPrintSettingContract.IView, KitChenPrintSettingModel> implements KitChenPrintSettingContract.IPresenter {

    /**
     * Goods handed over by the classification dialog through addGoodsList; it holds checked and
     * unchecked items alike, and moreBoolean keeps only the checked ones.
     */
    public List<Goods> goodsList = new ArrayList<>();
    /**
     * This list and boxPrintConfigList are cleared at the start of each save, so a second save on
     * the same presenter only sends the goods of that attempt.
     */
    public List<Goods> chooseGoods = new ArrayList<>();
    /**
     * Config rows built by chooseGoodsList, one per entry of chooseGoods, and passed with
     * boxPrintPrinter to model.savePrintConfig.
     */
    public List<BoxPrintConfig> boxPrintConfigList = new ArrayList<>();

    private SelectClassifcationDialogV3 selectClassifcationDialog;

    /**
     * One printer record reused across saves; saveData sets its printer name and the second map
     * step overwrites the other fields before each write.
     */
    private BoxPrintPrinter boxPrintPrinter = new BoxPrintPrinter();

    /**
     * 1 when the view reports more-print mode, otherwise 0; read inside the Rx chain to choose
     * between the selected goods and all goods.
     */
    private int morePrint;

    /**
     * Paper-width dialog, built on the first selectSize call and reused afterwards.
     */
    private Dialog selector_number_dialog;

    private EventBus eventBus = EventBus.getDefault();


    @Override
    protected KitChenPrintSettingModel createModel() {
        return new KitChenPrintSettingModel();
    }

    @Override
    protected void initData() {
        eventBus.register(view.getContext());
    }

    @Override
    public void saveData(PrintSettingInfo printSettingInfo, BoxPrintPrinter printInfo) {
        // An empty name stops the save with a toast before any database work, since the name is
        // the key used to find, delete and write configs.
        final String printName = view.getPrintName();
        if (TextUtils.isEmpty(printName)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_plase_input_name));
            return;
        }

        boolean morePrint = view.isMorePrint();
        if (morePrint) {
            this.morePrint = 1;
        } else {
            this.morePrint = 0;
        }
        // The printer name comes from printSettingInfo when it is given, otherwise from printInfo,
        // so the two must not both be null.
        if (printSettingInfo != null) {
            boxPrintPrinter.setPrinterName(printSettingInfo.getPrinter());
        } else {
            boxPrintPrinter.setPrinterName(printInfo.getPrinterName());
        }

        if (morePrint) {
            saveMorePrint(printName, this.morePrint, printSettingInfo, printInfo);
        } else {
            saveMorePrint(printName, this.morePrint, printSettingInfo, printInfo);
        }
    }

    /**
     * 在设置页面保存打印时
     *
     * @param printSettingInfo
     */
    private void saveMorePrint(final String printName, final int morePrint, PrintSettingInfo printSettingInfo, BoxPrintPrinter printInfo) {
        // Observable.just takes a ready value, so findBoxPrintConfigsByName runs here on the
        // calling thread when the chain is built, not when it is subscribed; only the map steps
        // run later.
        Observable<Boolean> observableSync = Observable.just(model.findBoxPrintConfigsByName(printName))
                .map(new Func1<List<BoxPrintConfig>, Boolean>() {
                    @Override
                    public Boolean call(List<BoxPrintConfig> boxPrintConfigs) {
                        //根据名字判断是否存在存在则删除并且删除所有的配置就是删除配置库
                        if (boxPrintConfigs != null && boxPrintConfigs.size() > 0) {
                            // With stored configs present, the old ones are deleted only when
                            // there is something to write: in more-print mode that means a
                            // non-empty goodsList, otherwise at least one category. When this
                            // check fails the chain yields false and the existing configs are left
                            // in place.
                            boolean nothingToSave;
                            if (KitChenPrintSettingPresenter.this.morePrint == 1) {
                                nothingToSave = goodsList == null || goodsList.size() <= 0;
                            } else {
                                List<Categroe> categroes = IManager.ManagerFactory.getService(PrintSettingBiz.class).findAllCategroe();
                                nothingToSave = categroes == null || categroes.size() <= 0;
                            }
                            if (nothingToSave) {
                                return false;
                            }
                            // The delete result decides whether the write step runs; a failed
                            // delete makes the whole save report failure.
                            return model.deleteBoxPrintConfigs(printName);
                        } else {
                            // No stored configs under this name means there is nothing to delete,
                            // so the write step goes ahead.
                            return true;
                        }
                    }
                }).map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean isDelPrintConfig) {
                        //先判断是否删除打印机配置
                        if (isDelPrintConfig) {
                            //开始更新打印机配置
                            chooseGoods.clear();
                            boxPrintConfigList.clear();
                            boxPrintPrinter.setIsMorePrint(KitChenPrintSettingPresenter.this.morePrint);  //是否是更多打印
                            boxPrintPrinter.setPrintType("" + view.getType()); //打印类型
                            boxPrintPrinter.setCustomPrintName(view.getPrintName());  //打印名称
                            boxPrintPrinter.setPaperWidth(view.getPrintWidth());      //纸张宽度
                            boxPrintPrinter.setIsSticker("" + view.isLabel());        //是否是标签
                            boxPrintPrinter.setReceiptType("" + view.getType());      //出品类型
                            // Example: with more-print on and a goodsList of 3 goods, 2 of them
                            // checked, chooseGoods gets 2 entries and two config rows are written;
                            // with more-print off, every goods item of every category is used.
                            if (KitChenPrintSettingPresenter.this.morePrint == 1) {
                                return moreBoolean();
                            } else {
                                return singleBoolean();
                            }
                        } else {
                            return false;
                        }
                    }
                });
        // A false result and onFailure both show the retry toast; only true closes the screen.
        addSubscription(observableSync, new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(final Boolean saveSuccess) {
                if (saveSuccess) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_save_success_qin));
                    view.finishActivity();
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_save_fail_retry));
                }
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_save_fail_retry));
            }
        });
    }

    /**
     * Collects every goods item of every category into chooseGoods, whatever its check state; with
     * no categories it returns false without writing anything.
     */
    private Boolean singleBoolean() {
        List<Categroe> dataSourceCategroe = IManager.ManagerFactory.getService(PrintSettingBiz.class).findAllCategroe();
        if (dataSourceCategroe == null || dataSourceCategroe.size() <= 0) {
            return false;
        } else {
            for (int i = 0; i < dataSourceCategroe.size(); i++) {
                // One findAllGoods query per category, so N categories cost N queries.
                List<Goods> dataSourceGoods = IManager.ManagerFactory.getService(PrintSettingBiz.class).findAllGoods(dataSourceCategroe.get(i).getCategroeId());
                chooseGoods.addAll(dataSourceGoods);
            }
            return chooseGoodsList(chooseGoods);
        }
    }

    //把所有的已选择的商品都收集起来，保存
    private Boolean moreBoolean() {
        //判断是否存在选择的商品
        if (goodsList == null || goodsList.size() <= 0) {
            // An empty or null goodsList, as when the classification dialog was never confirmed,
            // fails the save.
            return false;
        } else {
            // goodsList holds the whole tree from the dialog, so only items whose check flag is
            // set are kept; if none is checked, chooseGoods stays empty and chooseGoodsList still
            // calls savePrintConfig with an empty config list.
            for (Goods good : goodsList) {
                if (good.isCheck()) {
                    chooseGoods.add(good);
                }
            }
            return chooseGoodsList(chooseGoods);
        }
    }

    /**
     * Turns each chosen goods item into one config row keyed by the printer name from the view and
     * the goods id as text, so goods id 42 becomes wareId "42"; the single and split-order flags
     * are stored as the text form of the view's values. The model's save result is returned as is.
     */
    private boolean chooseGoodsList(List<Goods> chooseGoods) {

        if (chooseGoods != null && chooseGoods.size() > 0) {
            for (Goods goods : chooseGoods) {
                BoxPrintConfig config = new BoxPrintConfig();
                config.setIsMorePrint(1);
                config.setPrinterName(view.getPrintName());
                config.setWareId(goods.getGoodsId() + "");//商品id
                config.setIsSingle(view.isSingle() + "");
                config.setIsSplitOrder(view.isSeparate() + "");
                boxPrintConfigList.add(config);
            }
        }
        return model.savePrintConfig(boxPrintPrinter, boxPrintConfigList);
    }

    /**
     * 选择纸张宽度
     *
     * @param mContext
     */
    @Override
    public void selectSize(final Context mContext) {
        // The dialog and its listeners are built only once; later calls just show it again, so the
        // Context passed on those calls is not used.
        if (selector_number_dialog == null) {
            final View contentView = LayoutInflater.from(mContext).inflate(com.ixdenex.tablet.R.layout.dialog_selecte_paper_width, null);
            selector_number_dialog = new Dialog(mContext, com.ixdenex.tablet.R.style.loading_dialog);
            selector_number_dialog.setContentView(contentView);
            selector_number_dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams lp = selector_number_dialog.getWindow().getAttributes();
            // The dialog's size comes from dimension resources, not from the layout.
            lp.width = (mContext.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x880));
            lp.height = (mContext.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x380));
            selector_number_dialog.getWindow().setAttributes(lp);
            Window window = selector_number_dialog.getWindow();
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Each width button passes its value to view.setTextSize and closes the dialog; the
            // close button only dismisses it.
            contentView.findViewById(com.ixdenex.tablet.R.id.btn_first_width).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //两寸
                    view.setTextSize(57);
                    selector_number_dialog.dismiss();
                }
            });
            contentView.findViewById(com.ixdenex.tablet.R.id.btn_second_width).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //三寸
                    view.setTextSize(80);
                    selector_number_dialog.dismiss();
                }
            });
            contentView.findViewById(com.ixdenex.tablet.R.id.ll_close_dialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selector_number_dialog.dismiss();
                }
            });
        }
        selector_number_dialog.show();
    }

    /**
     * 展示可选择的弹框
     *
     * @param mContext
     * @param printName 打印名称
     */
    @Override
    public void showSelectClassifcationDialog(Context mContext, String printName, int isLabel) {
        // A new dialog object is made on every call, so the category tree is reloaded from storage
        // and the check marks are taken again from the stored configs of printName.
        selectClassifcationDialog = SelectClassifcationDialogV3.getInstance(KitChenPrintSettingPresenter.this, printName, mContext);
        selectClassifcationDialog.showDialog();
    }

    @Override
    public void addGoodsList(List<Goods> goodsList) {
        // Stores the caller's list reference itself; moreBoolean later reads the check flags of
        // these same Goods objects.
        this.goodsList = goodsList;
    }

    @Override
    public void testPrint(int num) {

    }
}
