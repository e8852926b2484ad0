/*
 * Shows printer categories as collapsible sections of a RecyclerView: each header is a
 * PrinterMenuView for one SortPromotion, and each row is a PrinterProductView for one good, found
 * in goodsMap by the category id. The shows list holds one expand flag per section, so a collapsed
 * or empty section reports no rows. Category-level edits to printer configs go through
 * setGoodConfigs, which sets the category's difference flag and copies the configs onto its goods
 * before refreshing. Good-level edits change only that good's configs and refresh. isEdit then
 * reports whether anything differs from the compare lists.
 */
package com.ixdenex.print.inner.printersetting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.bean.PrintGoodsBean;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.dish.inner.adapter.SecondRecyclerViewAdapter;
import com.ixdenex.print.inner.printersetting.widget.ListCompareUtil;
import com.ixdenex.print.inner.printersetting.widget.PrinterMenuView;
import com.ixdenex.print.inner.printersetting.widget.PrinterProductView;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.SortPromotion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrinterSortAdapter extends SecondRecyclerViewAdapter<PrinterSortAdapter.MenuViewHolder, PrinterSortAdapter.GoodsViewHolder, RecyclerView.ViewHolder> {
    /**
     * Section index i maps to sorts.get(i), and header callbacks receive that same index as
     * position.
     */
    private List<SortPromotion> sorts;
    /**
     * Goods lists keyed by category id; the lists and their beans are mutated in place by the
     * callbacks below.
     */
    private Map<Long, List<PrintGoodsBean>> goodsMap;
    private Context mContext;

    /**
     * One expand flag per section, filled only in the constructor, so sorts is expected to keep
     * the size it had then.
     */
    private List<Boolean> shows = new ArrayList<>();


    public PrinterSortAdapter(List<SortPromotion> sorts, Context context, Map<Long, List<PrintGoodsBean>> goodsMap) {
        this.sorts = sorts;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.goodsMap = goodsMap;
        shows.clear();
        // Every section starts collapsed.
        for (int i = 0; i < sorts.size(); i++) {
            shows.add(false);
        }
    }


    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected int getSectionCount() {
        return DataUtil.isEmpty(sorts) ? 0 : sorts.size();
    }

    @Override
    protected int getItemCountForSection(int section) {

        // A category with no entry in goodsMap, or an empty list, counts as zero goods.
        int goodsSize = DataUtil.isEmpty(goodsMap.get(sorts.get(section).getId())) ? 0 : goodsMap.get(sorts.get(section).getId()).size();
        //  如果goodsSize<1 return goodsSize 如果goodsSize>=1 && !show.get(section) return 0;else return goodsSize
        boolean show = shows.get(section);
        goodsSize = goodsSize < 1 ? goodsSize : show ? goodsSize:0;
        return  goodsSize;
    }

    /**
     * Assigned in the constructor and shared by both view-holder factories.
     */
    private final LayoutInflater mInflater;

    @Override
    protected MenuViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(mInflater.inflate(R.layout.item_sort_printer, parent, false));

    }

    @Override
    protected GoodsViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(mInflater.inflate(R.layout.item_goods_printer, parent, false));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(MenuViewHolder holder, final int section) {

        // The header gets its category, its current expand flag and its section index, which comes
        // back to the listener as position.
        holder.menuView.setSort(sorts.get(section));
        holder.menuView.setShow(shows.get(section));
        holder.menuView.setPosition(section);
        holder.menuView.setOnNameClick(new PrinterMenuView.OnNameClick() {
            @Override
            public void onNameClick(View view, int position) {
                // Flipping the flag changes getItemCountForSection for this section, so the whole
                // list is refreshed.
                shows.set(position, !shows.get(position));
                isSectionHeaderPosition(section);
                notifyDataSetChanged();
            }

            @Override
            public void onClickSplit(View view, int configPosition, int position) {
                List<BoxPrintConfig> configs = sorts.get(position).getEditBoxConfigs();

                BoxPrintConfig config = configs.get(configPosition);
                // Toggles the string flag: "1" becomes "0", and any other value becomes "1".
                config.setIsSplitOrder(config.getIsSplitOrder().equals("1") ? "0" : "1");
                // Re-runs the comparison and pushes the changed configs down to the category's
                // goods.
                setGoodConfigs(position);
            }

            @Override
            public void onClickSingle(View view, int configPosition, int position) {
                List<BoxPrintConfig> configs = sorts.get(position).getEditBoxConfigs();

                BoxPrintConfig config = configs.get(configPosition);
                config.setIsSingle(config.getIsSingle().equals("1") ? "0" : "1");
                setGoodConfigs(position);
            }

            @Override
            public void onClickDelete(View view, int configPosition, int position) {
                List<BoxPrintConfig> boxPrintConfigs = sorts.get(position).getEditBoxConfigs();
                // The last remaining config is reset to defaults instead of being removed, so a
                // category keeps at least one config row; with two or more, only the row at
                // configPosition is removed.
                if (boxPrintConfigs == null || boxPrintConfigs.size() == 1) {
                    boxPrintConfigs.get(0).setIsSingle("0");
                    boxPrintConfigs.get(0).setIsSplitOrder("0");
                    boxPrintConfigs.get(0).setWareId("");
                    boxPrintConfigs.get(0).setPrinterName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.select_printer));
                    boxPrintConfigs.get(0).setIsNotPrint(0);
                } else {
                    boxPrintConfigs.remove(configPosition);
                }
                setGoodConfigs(position);
                // The toast appears after either a reset or a removal.
                showDeleteToast();


            }

            @Override
            public void onClickAdd(View view, int configPosition, int position) {
                List<BoxPrintConfig> boxPrintConfigs = sorts.get(position).getEditBoxConfigs();
                // A new row starts unsplit, not single, with an empty ware id and the category id
                // as a string, and is appended at the end of the list.
                BoxPrintConfig config = new BoxPrintConfig();
                config.setIsSingle("0");
                config.setIsSplitOrder("0");
                config.setWareId("");
                config.setCategoryId(sorts.get(position).getId() + "");
                config.setPrinterName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.select_printer));//默认选择打印机

                boxPrintConfigs.add(config);
                setGoodConfigs(position);
            }

            @Override
            public void onClickSelect(View view, int configPosition, int position) {
                // Only recomparison and propagation happen here; the config itself is not changed
                // in this method.
                setGoodConfigs(position);
            }
            //勾选改变其他刷新
            @Override
            public void onCheckType(int configPosition, Integer type, int position) {
                List<BoxPrintConfig> configs = sorts.get(position).getEditBoxConfigs();

                BoxPrintConfig config = configs.get(configPosition);
                // Stores the chosen print type on the config at configPosition before propagating.
                config.setPrint_sigle_type(type);
                setGoodConfigs(position);
            }
        });

    }

    //重新比较分类设置,并把分类打印项同步到该分类下的产品
    private void setGoodConfigs(int position) {
        // Sets showDiffrent when the edited configs no longer match the compare list; isEdit reads
        // this flag.
        SortPromotion sort = sorts.get(position);
        boolean sortSame = ListCompareUtil.compareList(sorts.get(position).getCompareList(), sorts.get(position).getEditBoxConfigs());
        sort.setShowDiffrent(!sortSame);
        List<BoxPrintConfig> currentConfigs = sort.getEditBoxConfigs();//当前设置的分类打印项
        List<PrintGoodsBean> goodsBeans;
        // A null config list is treated as empty, so goods then receive lists derived from no
        // category configs.
        if (currentConfigs == null) {
            currentConfigs = new ArrayList<>();
        }
        goodsBeans = goodsMap.get(sort.getId());
        if (goodsBeans != null) {
            // When isOnlySortEqual is false, every good of the category is updated; otherwise only
            // goods whose isEqualSort is true. For example, with three goods of which one is equal
            // to the sort, only that one changes.
            if (!sort.isOnlySortEqual()) {
                for (int i = 0; i < goodsBeans.size(); i++) {
                    // A not-print category marks the good as not printing and leaves its edit
                    // configs unchanged.
                    if (!sort.isNotPrint()) {
                        goodsBeans.get(i).setNotPrint(false);
                        // Each good gets a list built by ListCompareUtil.getNewList from the
                        // category configs and that good.
                        goodsBeans.get(i).setEditConfigs(ListCompareUtil.getNewList(currentConfigs, goodsBeans.get(i)));
                    } else {
                        goodsBeans.get(i).setNotPrint(true);

                    }
                }
            } else {
                for (int i = 0; i < goodsBeans.size(); i++) {
                    if (goodsBeans.get(i).isEqualSort()) {
                        if (!sort.isNotPrint()) {
                            goodsBeans.get(i).setNotPrint(false);
                            goodsBeans.get(i).setEditConfigs(ListCompareUtil.getNewList(currentConfigs, goodsBeans.get(i)));
                        } else {
                            goodsBeans.get(i).setNotPrint(true);

                        }
                    }
                }
            }
        }
        // Refreshes so headers show the new difference flag and rows show the copied configs.
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // No footer holder is made; this pairs with hasFooterInSection returning false.
        return null;
    }

    @Override
    protected void onBindItemViewHolder(GoodsViewHolder holder, final int section, final int position) {
        // Rows exist only when the section is expanded, so position indexes into this category's
        // goods list.
        List<PrintGoodsBean> product = goodsMap.get(sorts.get(section).getId());
        holder.goodsView.setCurrentPromotion(product.get(position), product, section, sorts.get(section));
        holder.goodsView.setOnProductItemClick(new PrinterProductView.OnProductItemClick() {

            // Good-level split, single, type and select events only refresh. Unlike the header
            // events, they do not call setGoodConfigs, so the category flag and the other goods
            // stay unchanged.
            @Override
            public void onClickSplit(View view, int configPosition, int section, int position) {
                notifyDataSetChanged();
            }

            @Override
            public void onClickSingle(View view, int configPosition, int section, int position) {
                notifyDataSetChanged();
            }

            @Override
            public void onClickDelete(View view, int configPosition, int section, int position) {
                List<BoxPrintConfig> boxPrintConfigs = goodsMap.get(sorts.get(section).getId()).get(position).getEditConfigs();
                // Same keep-one rule as for categories, but the reset here leaves the ware id
                // unchanged.
                if (boxPrintConfigs == null || boxPrintConfigs.size() == 1) {
                    boxPrintConfigs.get(0).setPrinterName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.select_printer));
                    boxPrintConfigs.get(0).setIsSplitOrder("0");
                    boxPrintConfigs.get(0).setIsSingle("0");
                    boxPrintConfigs.get(0).setIsNotPrint(0);
                } else {
                    boxPrintConfigs.remove(configPosition);
                }
                // Only a refresh is done here; the good's difference from its compare list is
                // checked later, in isEdit.
                notifyDataSetChanged();
                showDeleteToast();


            }

            @Override
            public void onClickAdd(View view, int configPosition, int section, int position) {
                PrintGoodsBean goodsBean = goodsMap.get(sorts.get(section).getId()).get(position);
                List<BoxPrintConfig> boxPrintConfigs = goodsBean.getEditConfigs();
                BoxPrintConfig config = new BoxPrintConfig();
                config.setIsSingle("0");
                config.setIsSplitOrder("0");
                // A good-level config carries the good's id as ware id and sets no category id.
                config.setWareId(goodsBean.getId() + "");
                config.setPrinterName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.select_printer));//默认选择打印机
                boxPrintConfigs.add(config);
                notifyDataSetChanged();

            }

            @Override
            public void onCheckType(int configPosition, Integer type, int section, int position) {
                notifyDataSetChanged();

            }

            //点击设置刷新
            @Override
            public void onClickSelect(View view, int configPosition, int section, int position) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Shared by the category-level and good-level delete handlers.
     */
    private void showDeleteToast() {
        ToastUtil.show(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.delete_already));
    }


    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        private PrinterProductView goodsView;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            // The item layout is expected to contain a PrinterProductView with id goods_view.
            goodsView = (PrinterProductView) itemView.findViewById(R.id.goods_view);
        }
    }


    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        private PrinterMenuView menuView;

        public MenuViewHolder(View itemView) {
            super(itemView);
            // The header layout is expected to contain a PrinterMenuView with id menu_view.
            menuView = (PrinterMenuView) itemView.findViewById(R.id.menu_view);
        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
    }

    /**
     * Returns true at the first category flagged as different, or at the first good whose edit
     * configs differ from its compare configs. It returns false only after checking every category
     * and every good.
     */
    public boolean isEdit() {
        for (SortPromotion sort : sorts) {
            if(sort.isShowDiffrent()){
                return true;
            }
            //查看所有产品数据是否修改未提交
            List<PrintGoodsBean> beans = goodsMap.get(sort.getId());
            if (beans != null) {

                for (PrintGoodsBean bean : beans) {
                    // The good check compares live lists on each call, while the category check
                    // relies on the flag that only setGoodConfigs sets.
                    if (!ListCompareUtil.compareList(bean.getEditConfigs(), bean.getCompareConfigs())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
