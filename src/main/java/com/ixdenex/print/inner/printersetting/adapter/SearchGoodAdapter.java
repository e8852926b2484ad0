/*
 * Renders a list of goods, each row showing its number, name, a print/not-print toggle and a
 * nested list of the good's editable printer configs. Popups and callbacks from the nested
 * PrinterSettingAdapter edit the BoxPrintConfig list inside each PrintGoodsBean in place. After
 * most edits, setEqualSort recomputes whether the good still matches its category's printers, and
 * notifyDataSetChanged rebinds the rows. The popups and the delete dialog are kept in fields so
 * their listeners can dismiss or reuse them. getIsEdited lets the caller ask whether any good's
 * edits differ from its stored comparison configs.
 */
package com.ixdenex.print.inner.printersetting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.bean.PrintGoodsBean;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.print.inner.printersetting.widget.DialogDeletePrinterTip;
import com.ixdenex.print.inner.printersetting.widget.ListCompareUtil;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.SortPromotion;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodAdapter extends RecyclerView.Adapter<SearchGoodAdapter.SearchViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, so it is set only once the first row exists;
     * binding, popups and toasts all rely on it.
     */
    private Context mContext;
    private PopupWindow selectWindow;
    private SelectPrinterAdapter selectAdapter;
    private List<PrintGoodsBean> goodBeans;
    /**
     * Printers offered in the current select popup; one list is cleared and refilled each time
     * that popup opens, and its item listener reads it to map the tapped index back to a printer.
     */
    private List<BoxPrintPrinter> selectPrinters = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    /**
     * Loaded once in the constructor; stays null if the lookup throws.
     */
    private List<BoxPrintPrinter> allPrinters;
    /**
     * Held in a field because the popup's own click listeners, built before the window itself,
     * dismiss it through this reference.
     */
    private PopupWindow printTypeWindow;
    private List<SortPromotion> allSorts;
    private List<SortPromotion> sorts;
    /**
     * Created on the first delete and reused afterwards.
     */
    private DialogDeletePrinterTip tipDialog;

    public SearchGoodAdapter(List<PrintGoodsBean> goodBeans, List<SortPromotion> sorts, List<SortPromotion> allSorts) {
        this.goodBeans = goodBeans;
        this.sorts = sorts;
        this.allSorts = allSorts;
        try {
            allPrinters = IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_printer_product, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SearchViewHolder holder, final int position) {
        names.clear();
        for (BoxPrintConfig config : goodBeans.get(position).getEditConfigs()) {
            names.add(config.getPrinterName());
        }
        SortPromotion promotion = null;
        // Finds the category whose id equals the good's categoryId, compared as int; if none
        // matches, promotion stays null and that null is what setEqualSort and the later callbacks
        // receive.
        for (int i = 0; i < allSorts.size(); i++) {
            if (goodBeans.get(position).getCategoryId() == allSorts.get(i).getId().intValue()) {
                promotion = allSorts.get(i);
                break;
            }
        }
        // Final copy so the anonymous listeners below can capture it.
        final SortPromotion finalSortPromotion = promotion;
        // Recomputed on every bind so the mismatch label at the end of this method reflects the
        // current configs.
        setEqualSort(finalSortPromotion, goodBeans.get(position));
        // The shown number is one-based: position 0 displays 1.
        holder.tv_num.setText((position + 1) + "");
        holder.tv_name.setText(goodBeans.get(position).getName());
        if (goodBeans.get(position).isNotPrint()) {
            holder.tv_type.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_setting_order_time_no));
            holder.tv_type.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_fa6c25));
        } else {
            holder.tv_type.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.print));
            holder.tv_type.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_37220d));
        }
        // Opens a dropdown under the type field with print and not-print choices; each choice sets
        // the flag, recomputes the category match, rebinds all rows and closes the popup.
        holder.layout_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View popuView;
                popuView = LayoutInflater.from(mContext).inflate(R.layout.layout_select_printer_type, null);
                TextView tv_print = (TextView) popuView.findViewById(R.id.tv_print);
                TextView tv_not_print = (TextView) popuView.findViewById(R.id.tv_not_print);
                tv_print.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodBeans.get(position).setNotPrint(false);
                        setEqualSort(finalSortPromotion, goodBeans.get(position));
                        notifyDataSetChanged();
                        printTypeWindow.dismiss();
                    }
                });
                tv_not_print.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodBeans.get(position).setNotPrint(true);
                        setEqualSort(finalSortPromotion, goodBeans.get(position));
                        notifyDataSetChanged();
                        printTypeWindow.dismiss();
                    }
                });
                // Width matches the type field so the dropdown lines up under it; focusable and
                // outside-touchable with a background set, so a tap outside closes it.
                printTypeWindow = new PopupWindow(popuView, holder.layout_type.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                printTypeWindow.setFocusable(true);
                printTypeWindow.setOutsideTouchable(true);
                printTypeWindow.setBackgroundDrawable(mContext.getResources().getDrawable(com.ixdenex.base.R.drawable.selector_ffffff_fde7d0_bg));
                printTypeWindow.showAsDropDown(holder.layout_type);
            }
        });
        final PrinterSettingAdapter mAdapter;
        // A fresh nested adapter is built on every bind over the good's own config list, so edits
        // made through it write straight into the bean; the third argument is true when the good
        // is set to print.
        mAdapter = new PrinterSettingAdapter(mContext, goodBeans.get(position).getEditConfigs(), !goodBeans.get(position).isNotPrint());
        mAdapter.setOnItemClick(new PrinterSettingAdapter.OnItemViewClick() {
            @Override
            public void onClickSelect(View view, final int pos, RelativeLayout layout_select) {
                View popuView;
                popuView = LayoutInflater.from(mContext).inflate(R.layout.popu_add_machine_p_print, null);
                ListView lv_proptype = (ListView) popuView.findViewById(R.id.lv_proptype);
                //如果选择不打印菜品
                if (goodBeans.get(position).getEditConfigs().size() == 1 &&
                        goodBeans.get(position).getEditConfigs().get(0).getIsNotPrint() == 1) {
                    // A good holding only the single not-print config is offered every printer.
                    selectPrinters.clear();
                    selectPrinters.addAll(allPrinters);
                } else {
                    // Otherwise only printers whose display name (custom name when not empty, else
                    // printer name) is not already used by one of the good's configs are offered.
                    // Example: configs Kitchen and Bar; printer A has custom name Kitchen, B is
                    // named Bar with an empty custom name, C is unused; only C is offered.
                    selectPrinters.clear();
                    List<String> rowNames = new ArrayList<>();
                    for (BoxPrintConfig config : goodBeans.get(position).getEditConfigs()) {
                        rowNames.add(config.getPrinterName());
                    }
                    for (BoxPrintPrinter printer : allPrinters) {
                        if (!rowNames.contains(DataUtil.isEmpty(printer.getCustomPrintName()) ? printer.getPrinterName() : printer.getCustomPrintName())) {
                            selectPrinters.add(printer);
                        }
                    }
                }
                // A new adapter is made on each open over the shared selectPrinters list.
                selectAdapter = new SelectPrinterAdapter(mContext, selectPrinters);
                lv_proptype.setAdapter(selectAdapter);
                selectAdapter.notifyDataSetChanged();
                lv_proptype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                        // An index equal to selectPrinters.size(), one past the last printer, is
                        // treated as the not-print choice; any other index assigns that printer to
                        // the config at pos, using the same display-name rule and clearing its
                        // not-print mark.
                        if (index != selectPrinters.size()) {
                            goodBeans.get(position).getEditConfigs().get(pos).
                                    setPrinterName(DataUtil.isEmpty(
                                            selectPrinters.get(index).getCustomPrintName()) ?
                                            selectPrinters.get(index).getPrinterName() :
                                            selectPrinters.get(index).getCustomPrintName());
                            goodBeans.get(position).getEditConfigs().get(pos).setIsNotPrint(0);
                            goodBeans.get(position).getEditConfigs().get(pos).setPrinterGuid(selectPrinters.get(index).getGuid());
                        } else {
                            // Not-print replaces the whole config list with one entry marked
                            // not-print, split and single off, print type 0 and the good's id as
                            // ware id; this lone entry is what the check at the top of this popup
                            // detects.
                            List<BoxPrintConfig> boxPrintConfigs = new ArrayList<>();
                            BoxPrintConfig printConfig = new BoxPrintConfig();
                            printConfig.setPrinterName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_setting_order_time_no));
                            printConfig.setIsNotPrint(1);
                            printConfig.setIsSplitOrder("0");
                            printConfig.setIsSingle("0");
                            printConfig.setPrint_sigle_type(0);
                            printConfig.setWareId(goodBeans.get(position).getId() + "");
                            boxPrintConfigs.add(printConfig);
                            goodBeans.get(position).setEditConfigs(boxPrintConfigs);
                        }
                        // Dismisses, recomputes the category match and rebinds every row so the
                        // nested list and the mismatch label both refresh.
                        selectWindow.dismiss();
                        setEqualSort(finalSortPromotion, goodBeans.get(position));
                        notifyDataSetChanged();
                    }
                });
                // Same setup as the type popup, sized to the tapped select field.
                selectWindow = new PopupWindow(popuView, layout_select.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                selectWindow.setFocusable(true);
                selectWindow.setOutsideTouchable(true);
                selectWindow.setBackgroundDrawable(mContext.getResources().getDrawable(com.ixdenex.base.R.drawable.selector_ffffff_fde7d0_bg));
                selectWindow.showAsDropDown(layout_select);
            }

            @Override
            public void onClickSplit(View view, int pos) {
                BoxPrintConfig printConfig = goodBeans.get(position).getEditConfigs().get(pos);
                // Toggles between "1" and "0"; any value other than "1" becomes "1". Only the
                // nested list is redrawn, so the mismatch label is not recomputed here.
                printConfig.setIsSplitOrder(printConfig.getIsSplitOrder().equals("1") ? "0" : "1");
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickSingle(View view, int pos) {
                BoxPrintConfig printConfig = goodBeans.get(position).getEditConfigs().get(pos);
                // Same toggle for the single flag, again redrawing only the nested list.
                printConfig.setIsSingle(printConfig.getIsSingle().equals("1") ? "0" : "1");
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickAdd(View view, int pos) {
                List<BoxPrintConfig> configs = goodBeans.get(position).getEditConfigs();
                // Appends a placeholder config with split and single off, the good's id, an empty
                // category and the select-printer label but no printer guid; the whole list is
                // rebound so the row's nested list grows.
                BoxPrintConfig printConfig = new BoxPrintConfig();
                printConfig.setIsSingle("0");
                printConfig.setIsSplitOrder("0");
                printConfig.setWareId(goodBeans.get(position).getId() + "");
                printConfig.setCategoryId("");
                printConfig.setPrinterName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.select_printer));
                configs.add(printConfig);
                notifyDataSetChanged();
            }

            @Override
            public void onClickDelete(View view, final int pos) {
                if (tipDialog == null)
                    tipDialog = new DialogDeletePrinterTip(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.delete_printer_tip));
                // The save listener is replaced on every delete, so confirming acts on the pos of
                // the latest tap.
                tipDialog.show();
                tipDialog.setSaveListener(new DialogDeletePrinterTip.ISaveListener() {
                    @Override
                    public void callbackSave() {
                        List<BoxPrintConfig> configs = goodBeans.get(position).getEditConfigs();
                        // The last remaining config is reset to an empty select-printer
                        // placeholder instead of being removed, so a good keeps at least one
                        // config; otherwise the entry at pos is removed.
                        if (configs == null || configs.size() == 1) {
                            configs.get(0).setIsSingle("0");
                            configs.get(0).setIsSplitOrder("0");
                            configs.get(0).setWareId(goodBeans.get(position).getId() + "");
                            configs.get(0).setPrinterGuid(null);
                            configs.get(0).setPrinterName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.select_printer));
                            configs.get(0).setIsNotPrint(0);
                        } else {
                            configs.remove(pos);
                        }
                        notifyDataSetChanged();
                        showDeleteToast();
                    }
                });
            }

            @Override
            public void onCheckType(int pos, Integer printType) {
                BoxPrintConfig printConfig = goodBeans.get(position).getEditConfigs().get(pos);
                // Stores the chosen print type on the config and redraws only the nested list.
                printConfig.setPrint_sigle_type(printType);
                mAdapter.notifyDataSetChanged();
            }
        });
        holder.list_printer.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // The mismatch label is hidden when the good's configs match its category and shown
        // otherwise.
        if (goodBeans.get(position).isEqualSort()) {
            holder.tv_un_equal_with_sort.setVisibility(View.GONE);
        } else {
            holder.tv_un_equal_with_sort.setVisibility(View.VISIBLE);
        }
    }

    private void showDeleteToast() {
        ToastUtil.show(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.delete_already));
    }

    @Override
    public int getItemCount() {
        return goodBeans.size();
    }

    /**
     * Caches the row's views once so binding does not repeat findViewById.
     */
    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_num;
        private TextView tv_name;
        private TextView tv_un_equal_with_sort;
        private RecyclerView list_printer;
        private RelativeLayout layout_type;
        private TextView tv_type;

        public SearchViewHolder(View itemView) {
            super(itemView);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_un_equal_with_sort = (TextView) itemView.findViewById(R.id.tv_un_equal_with_sort);
            list_printer = (RecyclerView) itemView.findViewById(R.id.list_printer);
            layout_type = (RelativeLayout) itemView.findViewById(R.id.layout_type);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * 设置打印机数组是否于对应分类一致
     */
    private void setEqualSort(SortPromotion sort, PrintGoodsBean bean) {
        // Stores the comparison result on the bean itself, where onBindViewHolder later reads it;
        // a null sort is passed on as given.
        if (ListCompareUtil.compareSortAndGood(sort, bean)) {
            bean.setEqualSort(true);
        } else {
            bean.setEqualSort(false);
        }
    }

    //判断是否已经编辑
    public boolean getIsEdited() {
        // Returns true at the first good whose edit configs differ from its compare configs per
        // ListCompareUtil.compareList, and false when none differ or the list is empty.
        for (PrintGoodsBean bean : goodBeans) {
            if (!ListCompareUtil.compareList(bean.getEditConfigs(), bean.getCompareConfigs())) {
                return true;
            }
        }
        return false;
    }

}
