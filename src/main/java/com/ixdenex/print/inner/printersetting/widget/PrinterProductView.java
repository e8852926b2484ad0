/*
 * Shows one goods item's printer settings as a row: its one-based number, its name, its print or
 * no-print mode and a RecyclerView of its printer configs. setCurrentPromotion must run before any
 * click, because the handlers read currentPromotion, mSort and allPrinters, which it sets up.
 * PrinterSettingAdapter reports row actions back through OnItemViewClick. Most handlers change the
 * matching config in place, recompute the matches-sort flag with ListCompareUtil and show or hide
 * the warning label. Every handler then forwards the event, with its section and row index, to the
 * optional OnProductItemClick listener. Two popups let the user pick the print mode and pick a
 * printer for one config.
 */
package com.ixdenex.print.inner.printersetting.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.bean.PrintGoodsBean;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.print.inner.printersetting.adapter.PrinterSettingAdapter;
import com.ixdenex.print.inner.printersetting.adapter.SelectPrinterAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.SortPromotion;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives per-config clicks from its own adapter and passes them up with mSection and mPosition
 * added, so the host can tell which goods row they came from.
 */
public class PrinterProductView extends LinearLayout implements PrinterSettingAdapter.OnItemViewClick {

    private Context mContext;
    private View mView;
    private TextView tv_num;
    private TextView tv_name;
    private RecyclerView list_printer;
    /**
     * The bound item; its edit-config list is edited in place by the handlers below and is the
     * same list the adapter shows.
     */
    private PrintGoodsBean currentPromotion;
    /**
     * Only used to find this item's index through indexOf.
     */
    private List<PrintGoodsBean> allGoods;

    private int mSection;
    /**
     * Zero-based index of currentPromotion in allGoods, shown plus one; indexOf gives -1 when the
     * item is absent, which shows as "0".
     */
    private int mPosition;
    private SortPromotion mSort;
    private PrinterSettingAdapter mAdapter;
    private DialogDeletePrinterTip tipDialog;
    private TextView tv_un_equal_with_sort;

    private PopupWindow selectWindow;
    private SelectPrinterAdapter selectAdapter;

    /**
     * Rebuilt each time the printer popup opens; the popup's click index i points into this list,
     * so it must not change while the popup is open.
     */
    private List<BoxPrintPrinter> selectPrinters = new ArrayList<>();
    private List<BoxPrintPrinter> allPrinters;
    /**
     * Display names of printers already set on the item's configs, filled in initData and used to
     * leave those printers out of the picker.
     */
    private List<String> names = new ArrayList<>();

    private RelativeLayout layout_type;
    private TextView tv_type;
    private PopupWindow printTypeWindow;
    /**
     * False in no-print mode; handed to the adapter when it is built.
     */
    private boolean canEdit = true;

    public PrinterProductView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public PrinterProductView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public PrinterProductView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * May stay null; every forward below checks for null first.
     */
    public void setOnProductItemClick(OnProductItemClick mClick) {
        this.mClick = mClick;
    }

    /**
     * Binds the row; initData reads all four values, so they are stored before it runs.
     */
    public void setCurrentPromotion(PrintGoodsBean currentPromotion, List<PrintGoodsBean> goods, int section,SortPromotion sort) {
        this.currentPromotion = currentPromotion;
        this.allGoods = goods;
        this.mSection = section;
        this.mSort = sort;
        initData();
    }


    private void initView() {
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the inflated children.
        mView = LayoutInflater.from(mContext).inflate(R.layout.item_printer_product, this, true);

        tv_num = mView.findViewById(R.id.tv_num);
        tv_name = mView.findViewById(R.id.tv_name);
        list_printer = mView.findViewById(R.id.list_printer);
        tv_un_equal_with_sort = mView.findViewById(R.id.tv_un_equal_with_sort);
        layout_type = mView.findViewById(R.id.layout_type);
        tv_type = mView.findViewById(R.id.tv_type);

        layout_type.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectPrintType();
            }
        });

    }

    /**
     * Builds a fresh popup on every tap, as wide as layout_type, offering print or no-print.
     */
    private void showSelectPrintType() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_select_printer_type, null);

        TextView tv_print = view.findViewById(R.id.tv_print);
        TextView tv_not_print = view.findViewById(R.id.tv_not_print);

        tv_print.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                currentPromotion.setNotPrint(false);
                setGoodNotPrint();
                printTypeWindow.dismiss();
            }
        });
        tv_not_print.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                currentPromotion.setNotPrint(true);
                setGoodNotPrint();
                printTypeWindow.dismiss();
            }
        });

        //包裹布局的宽度
        printTypeWindow = new PopupWindow(view, layout_type.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        printTypeWindow.setFocusable(true);
        printTypeWindow.setOutsideTouchable(true);
        printTypeWindow.setBackgroundDrawable(getResources().getDrawable(com.ixdenex.base.R.drawable.selector_ffffff_fde7d0_bg));
        // Only the vertical offset from PopupWindowPosUtil is used; x comes from layout_type's
        // screen position, so the popup's left edge lines up with it.
        int[] pos = PopupWindowPosUtil.calculatePopWindowPos(layout_type, view);
        int[] location = new int[2];
        layout_type.getLocationOnScreen(location);
        int x = location[0];
        printTypeWindow.showAtLocation(layout_type,
                Gravity.START | Gravity.TOP, x, pos[1]);


    }

    /**
     * Recomputes and shows the matches-sort state, then tells the listener with a null view and
     * position -1, since no single config was picked.
     */
    private void setGoodNotPrint() {
        setEqualSort();
        getEqualSort();
        if (mClick!=null){
            mClick.onClickSelect(null,-1,mSection,mPosition);
        }

    }


    private void initData() {
        if (currentPromotion != null) {
            try {
                // If loading fails, the exception is only printed and allPrinters keeps its
                // previous value.
                allPrinters = ListCompareUtil.getAllPrinters();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPosition = allGoods.indexOf(currentPromotion);
            setEqualSort();

            tv_name.setText(currentPromotion.getName());
            tv_num.setText("" + (mPosition + 1));
            // Cleared first so binding again does not pile up duplicate names.
            names.clear();
            for (BoxPrintConfig config : currentPromotion.getEditConfigs()) {
                names.add(config.getPrinterName());
            }

            // No-print mode shows the "no" text in orange and makes the adapter read-only; print
            // mode shows the print text in dark brown.
            if (currentPromotion.isNotPrint()) {
                tv_type.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_setting_order_time_no));
                tv_type.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_fa6c25));
                canEdit = false;
            } else {
                tv_type.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.print));
                tv_type.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_37220d));
                canEdit = true;
            }

            // A new adapter is built on each bind, over the live config list, so edits in the
            // handlers show in the list.
            mAdapter = new PrinterSettingAdapter(mContext, currentPromotion.getEditConfigs(),canEdit);
            mAdapter.setOnItemClick(this);
            list_printer.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

            getEqualSort();

        }
    }


    /**
     * position is the config row tapped; layout is the row view the printer popup drops down
     * beneath.
     */
    @Override
    public void onClickSelect(View view, final int position, RelativeLayout layout) {

        View popupView = LayoutInflater.from(mContext).inflate(R.layout.popu_add_machine_p_print, null);//显示的布局，自己设置的布局文件
        ListView listView = popupView.findViewById(R.id.lv_proptype);

        // A lone config flagged not-print offers every printer; otherwise printers whose display
        // name (custom name if not empty, else printer name) is already in names are left out.
        // Example: names [A] with printers A and B offers only B.
        if (currentPromotion.getEditConfigs().size()==1&&currentPromotion.getEditConfigs().get(0).getIsNotPrint()==1) {
            selectPrinters.clear();
            selectPrinters.addAll(allPrinters);
        }else {
            selectPrinters.clear();
            for (BoxPrintPrinter print : allPrinters) {
                if (!names.contains(DataUtil.isEmpty(print.getCustomPrintName()) ? print.getPrinterName() : print.getCustomPrintName())) {
                    selectPrinters.add(print);
                }
            }
        }

        selectAdapter = new SelectPrinterAdapter(mContext, selectPrinters);
        listView.setAdapter(selectAdapter);
        selectAdapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int i, long l) {

                // Copies the chosen printer's display name and guid, plus the item's name and id,
                // into the config, and clears its not-print flag.
                currentPromotion.getEditConfigs().get(position).setPrinterName(DataUtil.isEmpty(selectPrinters.get(i).getCustomPrintName()) ? selectPrinters.get(i).getPrinterName() : selectPrinters.get(i).getCustomPrintName());
                currentPromotion.getEditConfigs().get(position).setIsNotPrint(0);
                currentPromotion.getEditConfigs().get(position).setGoodsName(currentPromotion.getName());
                currentPromotion.getEditConfigs().get(position).setWareId(currentPromotion.getId() + "");
                currentPromotion.getEditConfigs().get(position).setPrinterGuid(selectPrinters.get(i).getGuid());
                selectWindow.dismiss();
                setEqualSort();
                getEqualSort();
                if (mClick != null) {
                    // Unlike the other handlers, the last argument here is i, the index in the
                    // popup list, not mPosition.
                    mClick.onClickSelect(itemView, position, mSection, i);
                }

            }
        });

        //包裹布局的宽度
        selectWindow = new PopupWindow(popupView, layout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        selectWindow.setFocusable(true);
        selectWindow.setOutsideTouchable(true);
        selectWindow.setBackgroundDrawable(getResources().getDrawable(com.ixdenex.base.R.drawable.selector_ffffff_fde7d0_bg));
        selectWindow.showAsDropDown(layout);

    }

    /**
     * Stores on the bean whether its configs agree with the sort-level settings in mSort.
     */
    private void setEqualSort() {
        currentPromotion.setEqualSort(ListCompareUtil.compareSortAndGood(mSort, currentPromotion));
    }

    /**
     * The warning label is shown only when the item differs from its sort.
     */
    private void getEqualSort() {
        tv_un_equal_with_sort.setVisibility(currentPromotion.isEqualSort()?GONE:VISIBLE);
    }


    @Override
    public void onClickSplit(View view, int position) {

        // Flips the split flag: "1" becomes "0", and any other value becomes "1".
        currentPromotion.getEditConfigs().get(position).setIsSplitOrder(currentPromotion.getEditConfigs().get(position).getIsSplitOrder().equals("1")?"0":"1");

        setEqualSort();
        getEqualSort();

        if (mClick != null) {
            mClick.onClickSplit(view, position, mSection, mPosition);
        }

    }

    @Override
    public void onClickSingle(View view, int position) {

        // Same flip as onClickSplit, for the single-print flag.
        currentPromotion.getEditConfigs().get(position).setIsSingle(currentPromotion.getEditConfigs().get(position).getIsSingle().equals("1")?"0":"1");

        setEqualSort();
        getEqualSort();

        if (mClick != null) {
            mClick.onClickSingle(view, position, mSection, mPosition);
        }

    }

    @Override
    public void onClickAdd(View view, int position) {

        // Adding a config is left entirely to the listener; nothing changes here.
        if (mClick != null) {
            mClick.onClickAdd(view, position, mSection, mPosition);
        }

    }

    @Override
    public void onClickDelete(final View view, final int position) {


        // When the only config still shows the select-printer placeholder, deleting does nothing;
        // otherwise the user must confirm first.
        if (currentPromotion.getEditConfigs().size() == 1 && currentPromotion.getEditConfigs().get(0).getPrinterName().equals(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.select_printer))) {

        } else {
            // The dialog is created once and reused; its listener is replaced on each delete so
            // the callback uses the current view and position.
            if (tipDialog == null) {
                tipDialog = new DialogDeletePrinterTip(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.delete_printer_tip));
            }
            tipDialog.show();
            tipDialog.setSaveListener(new DialogDeletePrinterTip.ISaveListener() {
                @Override
                public void callbackSave() {
                    if (mClick != null) {
                        mClick.onClickDelete(view, position, mSection, mPosition);
                    }
                }
            });

        }


    }

    @Override
    public void onCheckType(int position, Integer type) {
        currentPromotion.getEditConfigs().get(position).setPrint_sigle_type(type);
        setEqualSort();
        getEqualSort();

        // Rebinds every row so the adapter shows the new type.
        mAdapter.notifyDataSetChanged();

        if (mClick != null) {
            mClick.onCheckType(position, type,mSection,mPosition);
        }


    }

    /**
     * Host callbacks: section and index identify the goods row, and position identifies the config
     * inside it.
     */
    public interface OnProductItemClick {
        void onCheckType(int position, Integer type, int section,int index);

        void onClickSelect(View view, int position, int section,int index);

        void onClickSplit(View view, int position, int section,int index);

        void onClickSingle(View view, int position, int section,int index);

        void onClickAdd(View view, int position, int section,int index);

        void onClickDelete(View view, int position, int section,int index);
    }

    private OnProductItemClick mClick;
}
