/*
 * Lets the user assign printers to each category and to each goods item, filter the list by one
 * category, search goods by name and save the result. initView attaches this fragment to the
 * shared presenter on MainActivity and requests the categories. getSortsSuccess fills the category
 * lists. getAllGoodsBySortId then stores the category-to-goods map, loads the stored
 * BoxPrintConfig rows into editable per-category and per-goods lists, and binds a
 * PrinterSortAdapter. Saving runs getAllConfigs and then saveAllConfigs on an IO thread. The main
 * thread then persists allConfigs, updates the receipt-type "1" printers, uploads, backs up and
 * notifies dataListener. getSortsSuccess must run before getAllGoodsBySortId, since the loading
 * steps walk allSorts.
 */
package com.ixdenex.setting.print.printer.fragment;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.PrintGoodsBean;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.print.inner.printersetting.PrinterSettingBackUpUtils;
import com.ixdenex.print.inner.printersetting.adapter.PrinterSortAdapter;
import com.ixdenex.print.inner.printersetting.adapter.SearchGoodAdapter;
import com.ixdenex.print.inner.printersetting.adapter.SelectSortAdapter;
import com.ixdenex.print.inner.printersetting.network.IPrinterSettingView;
import com.ixdenex.print.inner.printersetting.widget.ListCompareUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.main.MainActivity;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.SortPromotion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrintProductSettingFragment extends MVPFragment implements IPrinterSettingView {

    @BindView(R.id.printer_list)
    RecyclerView printerList;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.layout_sort)
    RelativeLayout layoutSort;
    @BindView(R.id.tv_search_key)
    EditText tvSearchKey;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Category picker popup; showSelectSortView builds a new one each time it opens.
     */
    private PopupWindow selectWindow;
    /**
     * Every category from the last getSortsSuccess; loading and saving walk this list, not the
     * filtered selectSorts.
     */
    private List<SortPromotion> allSorts = new ArrayList<>();
    protected Dialog loadingDialog;
    private PrinterSortAdapter mAdapter;
    private SelectSortAdapter sortAdapter;
    /**
     * Category id to its goods, set by getAllGoodsBySortId; searchGoods, setGoodConfigData,
     * getAllConfigs and saveAllConfigs call get on it directly, so it must be set before any of
     * them runs.
     */
    private Map<Long, List<PrintGoodsBean>> mMap;
    /**
     * Categories currently on screen: all of them after getSortsSuccess, or just the one picked in
     * the popup; this same list object is passed to both list adapters and is changed in place.
     */
    private List<SortPromotion> selectSorts = new ArrayList<>();
    /**
     * Backs the popup's SelectSortAdapter; getSortsSuccess fills it with the same category objects
     * as allSorts.
     */
    private List<SortPromotion> sortPromotions = new ArrayList<>();
    private List<PrintGoodsBean> searchGoods = new ArrayList<>();
    private SearchGoodAdapter searchAdapter;
    /**
     * Number of categories plus goods counted by saveAllConfigs; each printer's count of saved
     * rows is compared with it.
     */
    private int selectNum = 0;
    /**
     * Rows rebuilt by saveAllConfigs and written in one batch by the save handler.
     */
    private List<BoxPrintConfig> allConfigs = new ArrayList<>();

    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_print_setting_product;
    }

    @Override
    protected void initView() {
        // Attached before getSorts so the presenter's callbacks reach this fragment.
        MainActivity.printerSettingPresenter.attachView(this);

        MainActivity.printerSettingPresenter.getSorts();
        tvSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty key restores the category list; with no category adapter built yet, the
                // data is requested again instead.
                if (DataUtil.isEmpty(tvSearchKey.getText().toString().trim())) {
                    if (mAdapter != null) {
                        printerList.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        MainActivity.printerSettingPresenter.getSorts();
                    }
                } else {
                    searchGoods(tvSearchKey.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Rebuilds the result list on every key change: only goods in the selected categories whose
     * name contains the key are kept. The match is a case-sensitive substring test. A bean already
     * in the list is not added twice, so a goods item listed under two shown categories appears
     * once.
     */
    private void searchGoods(String key) {
        searchGoods.clear();
        for (SortPromotion sort : selectSorts) {
            List<PrintGoodsBean> printGoodsBeans = mMap.get(sort.getId());
            if (printGoodsBeans != null) {
                for (PrintGoodsBean good : printGoodsBeans) {
                    if (good.getName().contains(key) && !searchGoods.contains(good)) {
                        searchGoods.add(good);
                    }
                }
            }
        }
        // A new adapter per search also makes getEdited read this adapter's flag from now on.
        searchAdapter = new SearchGoodAdapter(searchGoods, selectSorts, allSorts);
        printerList.setAdapter(searchAdapter);
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView2(View view) {
        super.initView2(view);
    }

    @OnClick({R.id.tv_save, R.id.tv_cancel, R.id.layout_sort})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.layout_sort:
                showSelectSortView();
                break;
            case R.id.tv_save:
                // A fast double click is ignored, so only one save is started.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_save)) {
                    break;
                }
                // The collect and save steps run on an IO thread. The database writes in
                // onCompleted run on the main thread, after the emitter completes.
                Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        // Placeholder rows must be stripped first, because saveAllConfigs copies
                        // the edit lists as they stand.
                        getAllConfigs();
                        saveAllConfigs();
                        subscriber.onCompleted();
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                                try {
                                    // Runs on the main thread after the background collect step,
                                    // so the save and each printer update block the UI; any
                                    // exception stops the loop, closes the dialog and skips the
                                    // upload, backup and toast below.
                                    boolean result = IManager.ManagerFactory.getService(PrintConfigBiz.class).saveBoxPrintConfigList(allConfigs);
                                    List<BoxPrintPrinter> printers = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinterByReceiptType("1");
                                    // For every receipt-type "1" printer, the saved rows carrying
                                    // its custom name are counted. The printer is flagged
                                    // isMorePrint 1 if it covers fewer than selectNum items.
                                    // Example: 2 categories with 3 goods give selectNum 5; a
                                    // printer named on 3 rows gets 1, one named on 5 gets 0. When
                                    // the batch save returned false, the printer is still written
                                    // back, with its flag unchanged.
                                    for (int i = 0; i < printers.size(); i++) {
                                        if (result) {
                                            List<BoxPrintConfig> goodList = new ArrayList<>();
                                            for (BoxPrintConfig config : allConfigs) {
                                                if (printers.get(i).getCustomPrintName().equals(config.getPrinterName())) {
                                                    goodList.add(config);
                                                }
                                            }
                                            if (goodList.size() < selectNum) {
                                                printers.get(i).setIsMorePrint(1);
                                            } else {
                                                printers.get(i).setIsMorePrint(0);
                                            }
                                        }
                                        IManager.ManagerFactory.getService(PrinterBiz.class).updatePrinter(printers.get(i));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    closeLoadingDialog();
                                    return;
                                }

                                //判断是否主机
                                if (!BaseApp.getInstance().isVice) {
                                    //保存完数据 判断是否可以上传 云端
                                    uploadPrinterInfo();
                                }

                                // The backup runs after the database writes so it captures the new
                                // rows. dataListener must be set before a save reaches this point.
                                PrinterSettingBackUpUtils.getInstance().printerConfigBackUp();
                                closeLoadingDialog();
                                dataListener.saveDataSuccess();
                                ToastUtil.show(getActivity(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_save_success_single_text));
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(String result) {

                            }
                        });
                break;
            // Discards edits by requesting the categories again, which rebuilds the lists through
            // the view callbacks, and puts the picker label back to its prompt text and colour.
            case R.id.tv_cancel:
                MainActivity.printerSettingPresenter.getSorts();
                tvSort.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_choose));
                tvSort.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ac9d88));
                break;
        }
    }

    /**
     * 保存完数据 判断是否可以上传 云端
     */
    private void uploadPrinterInfo() {
        // The upload happens only when this business setting is switched on.
        boolean isOpenSetting = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_PRINTER_UPLOAD.getValue());
        //保存完数据 判断是否可以上传 云端
        if (isOpenSetting) {
            MainActivity.printerSettingPresenter.uploadGoodsConfig();
        }
    }

    /**
     * 显示选择分类界面
     */
    private void showSelectSortView() {
        // The popup is sized to the width of the category bar and drops down beneath it.
        View popuView = LayoutInflater.from(mContext).inflate(R.layout.popu_add_machine_p_print, null);
        ListView lvProptype = (ListView) popuView.findViewById(R.id.lv_proptype);
        sortAdapter = new SelectSortAdapter(mContext, sortPromotions);
        lvProptype.setAdapter(sortAdapter);
        sortAdapter.notifyDataSetChanged();
        lvProptype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a category narrows selectSorts to that one entry; mAdapter is refreshed
                // without a null check, so goods must already be loaded.
                SortPromotion promotion = sortPromotions.get(position);
                tvSort.setText(promotion.getName());
                tvSort.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_37220d));
                selectSorts.clear();
                selectSorts.add(promotion);

                mAdapter.notifyDataSetChanged();
                // An active search is re-run so its results follow the new category.
                if (!DataUtil.isEmpty(tvSearchKey.getText().toString().trim())) {
                    searchGoods(tvSearchKey.getText().toString().trim());
                }
                selectWindow.dismiss();
            }
        });

        // 设置自定义布局
        selectWindow = new PopupWindow(popuView, layoutSort.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // 点击其他地方时消失
        selectWindow.setFocusable(true);
        // Focusable and outside-touchable with a background lets a touch outside the popup dismiss
        // it.
        selectWindow.setOutsideTouchable(true);
        selectWindow.setBackgroundDrawable(getResources().getDrawable(com.ixdenex.base.R.drawable.selector_ffffff_fde7d0_bg));

        // 显示自定义的对话框
        selectWindow.showAsDropDown(layoutSort);
    }

    @Override
    public void getSortsSuccess(List<SortPromotion> promotions) {
        // All three lists get the same category objects, so settings written on a category through
        // one list are seen through the others; the selection resets to every category.
        sortPromotions.clear();
        sortPromotions.addAll(promotions);
        allSorts.clear();
        selectSorts.clear();
        allSorts.addAll(promotions);
        selectSorts.addAll(promotions);
    }

    @Override
    public void getAllGoodsBySortId(Map<Long, List<PrintGoodsBean>> map) {
        // mMap is set first because setGoodConfigData reads it. Categories are loaded before goods
        // because each goods item is compared with its category's edit list.
        mMap = map;
        setConfigData();
        setGoodConfigData();
        // Clears any search so the fresh category adapter bound below is what the user sees.
        tvSearchKey.setText("");
        mAdapter = new PrinterSortAdapter(selectSorts, getActivity(), map);
        printerList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        closeLoadingDialog();
    }

    /**
     * True only when the list is non-empty and every row is marked not-print. Example: flags [1,1]
     * give true; [1,0] and an empty list give false.
     */
    private boolean getNotPrint(List<BoxPrintConfig> configs) {
        if (configs.size() == 0) {
            return false;
        } else {
            for (int i = 0; i < configs.size(); i++) {
                if (configs.get(i).getIsNotPrint() == 0) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 分类配置
     */
    private void setConfigData() {

        if (allSorts == null || allSorts.size() == 0) {
            return;
        }

        // For each category, the stored rows are loaded by category id. If every row is marked
        // not-print, they collapse into one not-print row and the category is flagged. Otherwise
        // the not-print rows are dropped.
        for (SortPromotion sort : allSorts) {
            sort.setShowDiffrent(false);
            List<BoxPrintConfig> goodList = new ArrayList<>();
            List<BoxPrintConfig> temp = IManager.ManagerFactory.getService(PrintConfigBiz.class).findAllBoxPrintSortId(sort.getId() + "");
            List<BoxPrintConfig> oldList = new ArrayList<>();
            List<BoxPrintConfig> newList = new ArrayList<>();
            List<BoxPrintConfig> compareList = new ArrayList<>();
            if (temp == null) {
                temp = new ArrayList<>();
            }

            if (getNotPrint(temp)) {
                temp.clear();
                BoxPrintConfig config = new BoxPrintConfig();
                config.setPrinterName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_setting_order_time_no));
                config.setIsNotPrint(1);
                config.setIsSingle("0");
                config.setIsSplitOrder("0");
                config.setPrint_sigle_type(0);
                temp.add(config);
                sort.setNotPrint(true);
            } else {
                Iterator<BoxPrintConfig> iter = temp.iterator();
                while (iter.hasNext()) {
                    BoxPrintConfig config = iter.next();
                    if (config.getIsNotPrint() == 1) {
                        iter.remove();
                    }
                }

                sort.setNotPrint(false);
            }

            goodList.addAll(temp);

            // Three separate lists serve three uses: the saved state, the rows the user edits and
            // the rows later compared against.
            oldList.addAll(ListCompareUtil.getNewList(goodList, sort));
            newList.addAll(ListCompareUtil.getNewList(goodList, sort));
            compareList.addAll(ListCompareUtil.getNewList(goodList, sort));
            sort.setBoxPrintConfigs(oldList);
            // A category with no printer gets one placeholder row named with the select-printer
            // text. The edit and compare lists get one each, but the saved state does not.
            // getAllConfigs removes these rows by that name before saving.
            if (newList.size() == 0) {
                BoxPrintConfig config = new BoxPrintConfig();
                config.setIsSingle("0");
                config.setIsSplitOrder("0");
                config.setWareId("");
                config.setCategoryId(sort.getId() + "");
                config.setPrinterName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.select_printer));
                newList.add(config);
            }

            if (compareList.size() == 0) {
                BoxPrintConfig config = new BoxPrintConfig();
                config.setIsSingle("0");
                config.setIsSplitOrder("0");
                config.setWareId("");
                config.setCategoryId(sort.getId() + "");
                config.setPrinterName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.select_printer));
                compareList.add(config);
            }

            sort.setEditBoxConfigs(newList);
            sort.setCompareList(compareList);
        }
    }

    /**
     * 商品配置
     */
    private void setGoodConfigData() {

        // Categories with no goods in mMap are skipped.
        for (SortPromotion sort : allSorts) {
            List<PrintGoodsBean> goodsBeans = mMap.get(sort.getId());
            if (goodsBeans == null || goodsBeans.size() == 0) {
                continue;
            }
            for (PrintGoodsBean goodsBean : goodsBeans) {
                List<BoxPrintConfig> oldList = new ArrayList<>();
                List<BoxPrintConfig> newList = new ArrayList<>();

                // Same rule as for categories: an all-not-print result becomes one not-print row
                // for this goods item; otherwise its not-print rows are removed.
                List<BoxPrintConfig> result = IManager.ManagerFactory.getService(PrintConfigBiz.class).findAllBoxPrintByGoodsId(goodsBean.getId() + "");
                if (result == null) {
                    result = new ArrayList<>();
                }


                if (getNotPrint(result)) {
                    result.clear();
                    BoxPrintConfig config = new BoxPrintConfig();
                    config.setPrinterName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_setting_order_time_no));
                    config.setIsNotPrint(1);
                    config.setIsSingle("0");
                    config.setIsSplitOrder("0");
                    config.setPrint_sigle_type(0);
                    config.setWareId(goodsBean.getId() + "");
                    config.setGoodsName(goodsBean.getName());
                    result.add(config);
                    goodsBean.setNotPrint(true);
                } else {
                    Iterator<BoxPrintConfig> iter = result.iterator();
                    while (iter.hasNext()) {
                        BoxPrintConfig config = iter.next();
                        if (config.getIsNotPrint() == 1) {
                            iter.remove();
                        }
                    }

                    goodsBean.setNotPrint(false);
                }

                oldList.addAll(ListCompareUtil.getNewList(result, goodsBean));
                newList.addAll(ListCompareUtil.getNewList(result, goodsBean));
                goodsBean.setConfigs(oldList);
                // An empty result gets one select-printer placeholder carrying the goods id and
                // name, so the editor shows a row to pick from.
                if (oldList.size() == 0) {
                    BoxPrintConfig config = new BoxPrintConfig();
                    config.setIsSingle("0");
                    config.setIsSplitOrder("0");
                    config.setWareId(goodsBean.getId() + "");
                    config.setGoodsName(goodsBean.getName());
                    config.setPrinterName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.select_printer));
                    oldList.add(config);
                }

                if (newList.size() == 0) {
                    BoxPrintConfig config = new BoxPrintConfig();
                    config.setIsSingle("0");
                    config.setIsSplitOrder("0");
                    config.setWareId(goodsBean.getId() + "");
                    config.setGoodsName(goodsBean.getName());
                    config.setPrinterName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.select_printer));
                    newList.add(config);
                }

                goodsBean.setEditConfigs(oldList);
                goodsBean.setCompareConfigs(newList);
                // Marks whether this goods item's edit rows match its category's edit rows, as
                // judged by ListCompareUtil.compareList.
                goodsBean.setEqualSort(ListCompareUtil.compareList(sort.getEditBoxConfigs(), goodsBean.getEditConfigs()));
            }
        }
    }


    /**
     * 显示正在加载的dialog
     *
     * @param tip 提示文字
     */
    @Override
    public void showLoadingDialog(String tip) {
        // Resets the category label as well, because a new load shows every category again.
        tvSort.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_choose));
        tvSort.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ac9d88));
        // The dialog is created once and shown again on later loads.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, tip);
        } else {
            loadingDialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null) {
            LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        }
    }

    /**
     * 收集所有数据
     */
    private void getAllConfigs() {
        // Runs on the IO thread. Placeholder rows are removed in place from every category's and
        // every goods item's edit list, by comparing printer names with the select-printer text,
        // so every row needs a non-null printer name. The cleaned category list also becomes its
        // saved list.
        for (SortPromotion sort : allSorts) {

            List<BoxPrintConfig> oldList = sort.getEditBoxConfigs();
            Iterator<BoxPrintConfig> iter = oldList.iterator();
            while (iter.hasNext()) {
                BoxPrintConfig config = iter.next();
                if (config.getPrinterName().equals(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.select_printer))) {
                    iter.remove();
                }
            }
            sort.setBoxPrintConfigs(oldList);

            List<PrintGoodsBean> printGoodsBeans = mMap.get(sort.getId());
            if (printGoodsBeans != null) {
                for (PrintGoodsBean goods : printGoodsBeans) {
                    Iterator<BoxPrintConfig> iter1 = goods.getEditConfigs().iterator();
                    while (iter1.hasNext()) {
                        BoxPrintConfig config = iter1.next();
                        if (config.getPrinterName().equals(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.select_printer))) {
                            iter1.remove();
                        }
                    }
                }
            }
        }
    }


    /**
     * 保存所有配置信息
     */
    private void saveAllConfigs() {
        // All stored rows are deleted before the new set is built. A failed delete is only logged,
        // and the build continues.
        allConfigs.clear();
        selectNum = 0;
        try {
            IManager.ManagerFactory.getService(PrintConfigBiz.class).deleteAllBoxPrintConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<BoxPrintConfig> sortWareConfig = new ArrayList<>();

        // A not-print category adds one not-print row keyed by its id. Otherwise its saved rows go
        // to sortWareConfig. Goods follow the same rule, keyed by goods id and name. selectNum
        // counts every category and every goods item either way; for example, one category with
        // two goods gives 3.
        for (SortPromotion sort : allSorts) {
            //是否不打印
            if (sort.isNotPrint()) {
                BoxPrintConfig config = new BoxPrintConfig();
                config.setPrinterName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_setting_order_time_no));
                config.setIsNotPrint(1);
                config.setIsSingle("0");
                config.setIsSplitOrder("0");
                config.setPrint_sigle_type(0);
                config.setCategoryId(sort.getId() + "");
                config.setWareId("");
                allConfigs.add(config);
            } else if (sort.getBoxPrintConfigs() != null) {
                sortWareConfig.addAll(sort.getBoxPrintConfigs());
            }
            selectNum++;

            List<PrintGoodsBean> printGoodsBeans = mMap.get(sort.getId());
            if (printGoodsBeans != null) {
                for (PrintGoodsBean goods : printGoodsBeans) {

                    if (goods.isNotPrint()) {
                        BoxPrintConfig config = new BoxPrintConfig();
                        config.setPrinterName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_setting_order_time_no));
                        config.setIsNotPrint(1);
                        config.setIsSplitOrder("0");
                        config.setIsSingle("0");
                        config.setPrint_sigle_type(0);
                        config.setGoodsName(goods.getName());
                        config.setWareId(goods.getId() + "");
                        allConfigs.add(config);
                    } else if (goods.getEditConfigs() != null) {
                        sortWareConfig.addAll(goods.getEditConfigs());
                    }
                    selectNum++;
                }
            }
        }

        // Not-print rows come first in allConfigs, followed by all printer assignments.
        allConfigs.addAll(sortWareConfig);

    }

    /**
     * 是否有修改过
     *
     * @return true:修改 false:没修改
     */
    public boolean getEdited() {
        // The category adapter's flag is used only while it is the bound adapter. Otherwise the
        // most recent search adapter decides. With neither built, the result is false.
        if (mAdapter != null) {
            if (printerList.getAdapter() == mAdapter) {
                return mAdapter.isEdit();
            }
        }

        if (searchAdapter != null) {
            return searchAdapter.getIsEdited();
        }

        return false;
    }


    /**
     * Called after a save has finished writing, backing up and closing the dialog.
     */
    public DataListener dataListener;

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * Lets the host react once the settings have been saved.
     */
    public interface DataListener {
        void saveDataSuccess();
    }


}
