/*
 * Shows one SortPromotion's printer settings as a custom LinearLayout: its name, a print or
 * not-print type, an "only sort equal" toggle and a RecyclerView of its editable box configs.
 * setSort binds the data and builds a PrinterSettingAdapter. That adapter reports row clicks back
 * through PrinterSettingAdapter.OnItemViewClick. This view then either opens a popup (printer
 * picker, print type or delete confirmation) that edits the SortPromotion in place, or forwards
 * the event to the OnNameClick listener with its own mPosition added as the sort position. setSort
 * must be called before any row or type click, because the popups write to mSort directly.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class PrinterMenuView extends LinearLayout implements PrinterSettingAdapter.OnItemViewClick {

    private Context mContext;
    private View mView;
    private boolean isShow;
    /**
     * Index of this sort in the owner's list. It is passed as position to onNameClick and as
     * sortPosition to every other forwarded callback.
     */
    private int mPosition;
    private OnNameClick nameClick;
    private TextView tv_sort_name;
    private ImageView iv_print_status;
    private RecyclerView list_printer;
    private RelativeLayout layout_name;
    private LinearLayout layout_only_edit;
    private TextView open_or_close;
    private PrinterSettingAdapter mAdapter;
    private SortPromotion mSort;
    private PopupWindow selectWindow;
    private SelectPrinterAdapter selectAdapter;
    private TextView tv_type;
    private RelativeLayout layout_type;
    private View line_only;
    /**
     * Every known printer, reloaded from ListCompareUtil on each initData; the picker popup draws
     * its entries from here.
     */
    private List<BoxPrintPrinter> allPrinters;
    /**
     * Entries of the current picker popup, rebuilt on each onClickSelect; the list's item position
     * indexes into it.
     */
    private List<BoxPrintPrinter> selectPrinters = new ArrayList<>();
    /**
     * Printer names of the sort's edit box configs, refreshed in initData and used to hide
     * printers already chosen.
     */
    private List<String> names = new ArrayList<>();
    private DialogDeletePrinterTip tipDialog;
    /**
     * Mirrors !mSort.isNotPrint() and is handed to PrinterSettingAdapter when the adapter is
     * built.
     */
    private boolean canEdit = true;
    private PopupWindow printTypeWindow;
    public void setOnNameClick(OnNameClick nameClick){
        this.nameClick = nameClick;
    }

    public PrinterMenuView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public PrinterMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public PrinterMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Callbacks to the owner. All but onNameClick receive the config row index plus sortPosition,
     * which is this view's mPosition.
     */
    public interface OnNameClick {
        void onNameClick(View view, int position);

        void onClickSelect(View view, int position, int sortPosition);

        void onClickSplit(View view, int position, int sortPosition);

        void onClickSingle(View view, int position, int sortPosition);

        void onClickAdd(View view, int position, int sortPosition);

        void onClickDelete(View view, int position, int sortPosition);

        void onCheckType(int position, Integer check, int sortPosition);
    }

    public void setPosition(int position){
        this.mPosition = position;
    }

    /**
     * Only swaps the arrow icon: the close icon while expanded, the show icon while collapsed.
     */
    public void setShow(boolean isShow){
        this.isShow = isShow;
        if (isShow) {
            iv_print_status.setImageResource(R.mipmap.icon_print_close);
        } else {
            iv_print_status.setImageResource(R.mipmap.icon_print_show);
        }
    }

    /**
     * Rebinds everything through initData, including a new adapter, so passing the same object
     * again also refreshes the list.
     */
    public void setSort(SortPromotion sortPromotion){
        this.mSort = sortPromotion;
        initData();
    }

    /**
     * With a null mSort nothing happens and the views keep whatever they showed before.
     */
    private void initData(){
        if (mSort != null){
            tv_sort_name.setText(mSort.getName());
            try{
                // If the lookup throws, the exception is only logged and allPrinters keeps its
                // earlier value.
                allPrinters = ListCompareUtil.getAllPrinters();
            }catch (Exception e){
                e.printStackTrace();
            }

            open_or_close.setSelected(mSort.isOnlySortEqual());
            // Cleared first so that rebinding does not pile up names from an earlier sort.
            names.clear();
            for (BoxPrintConfig config : mSort.getEditBoxConfigs()) {
                names.add(config.getPrinterName());
            }
            // The not-print state both relabels the type field and sets canEdit before the adapter
            // is created two steps below, so this order matters.
            if (mSort.isNotPrint()){
                tv_type.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_setting_order_time_no));
                tv_type.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_fa6c25));
                canEdit = false;
            }else{
                tv_type.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.print));
                tv_type.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_37220d));
                canEdit = true;
            }
            // The adapter gets the sort's own config list, so printer picks written in
            // onClickSelect show up in the list.
            mAdapter = new PrinterSettingAdapter(mContext, mSort.getEditBoxConfigs(), canEdit);
            mAdapter.setOnItemClick(this);
            list_printer.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

            // Flips the selected state and writes it straight into the sort. The listener is
            // replaced on each bind.
            open_or_close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    open_or_close.setSelected(!open_or_close.isSelected());
                    open_or_close.setSelected(open_or_close.isSelected());
                    mSort.setOnlySortEqual(open_or_close.isSelected());
                }
            });

            // The toggle row and its divider are shown only when the sort's isShowDiffrent is
            // true.
            layout_only_edit.setVisibility(mSort.isShowDiffrent() ? VISIBLE : GONE);
            line_only.setVisibility(mSort.isShowDiffrent() ? VISIBLE : GONE);
        }
    }

    /**
     * Inflates item_printer_sort with attachToRoot true, so mView is this view itself. The
     * listeners read nameClick and mPosition at click time, so those can be set after
     * construction.
     */
    private void initView(){
        mView = LayoutInflater.from(mContext).inflate(R.layout.item_printer_sort, this, true);
        tv_sort_name = (TextView) mView.findViewById(R.id.tv_sort_name);
        iv_print_status = (ImageView) mView.findViewById(R.id.iv_print_status);
        list_printer = (RecyclerView) mView.findViewById(R.id.list_printer);
        layout_name  = (RelativeLayout) mView.findViewById(R.id.layout_name);
        layout_only_edit = (LinearLayout) mView.findViewById(R.id.layout_only_edit);
        open_or_close = (TextView) mView.findViewById(R.id.open_or_close);
        layout_type = (RelativeLayout) mView.findViewById(R.id.layout_type);
        tv_type = (TextView) mView.findViewById(R.id.tv_type);
        layout_name.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nameClick != null){
                    nameClick.onNameClick(v, mPosition);
                }
            }
        });
        line_only = mView.findViewById(R.id.line_only);
        layout_type.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectPrintType();
            }
        });
    }

    /**
     * Builds a fresh popup on every tap, as wide as the type row. Either choice writes the
     * notPrint flag to the sort and reports through onClickSelect with a null view and position
     * -1, so no config row is named.
     */
    private void showSelectPrintType(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_select_printer_type, null);
        TextView tv_print = view.findViewById(R.id.tv_print);
        TextView tv_not_print = view.findViewById(R.id.tv_not_print);
        tv_print.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSort.setNotPrint(false);
                if (nameClick != null){
                    nameClick.onClickSelect(null, -1, mPosition);
                }
                printTypeWindow.dismiss();
            }
        });
        tv_not_print.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSort.setNotPrint(true);
                if (nameClick != null){
                    nameClick.onClickSelect(null, -1, mPosition);
                }
                printTypeWindow.dismiss();
            }
        });
        printTypeWindow = new PopupWindow(view, layout_type.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        printTypeWindow.setFocusable(true);
        printTypeWindow.setOutsideTouchable(true);
        printTypeWindow.setBackgroundDrawable(getResources().getDrawable(com.ixdenex.base.R.drawable.selector_ffffff_fde7d0_bg));
        // Only the y value of calculatePopWindowPos is used. The x value comes from the type row's
        // own screen position, so the popup lines up with the row's left edge.
        int[] calculatePopWindowPos = PopupWindowPosUtil.calculatePopWindowPos(layout_type, view);
        int[] location = new int[2];
        layout_type.getLocationOnScreen(location);
        int i = location[0];//获取边框的x轴坐标
        printTypeWindow.showAtLocation(layout_type, Gravity.TOP | Gravity.START, i, calculatePopWindowPos[1]);
    }

    @Override
    public void onClickSelect(View view, final int position, RelativeLayout layout) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.popu_add_machine_p_print, null);
        ListView typesListView = (ListView) inflate.findViewById(R.id.lv_proptype);
        // a single "not print" entry may pick any printer; otherwise hide printers already in use
        if (mSort.getEditBoxConfigs().size() == 1 && mSort.getEditBoxConfigs().get(0).getIsNotPrint() == 1){
            selectPrinters.clear();
            selectPrinters.addAll(allPrinters);
        }else{
            // Example: names holds "A". A printer whose custom name is "A" is dropped, while one
            // with no custom name and printer name "B" is kept.
            selectPrinters.clear();
            for (BoxPrintPrinter printer : allPrinters) {
                // Printers whose custom name is already used by one of this sort's configs are
                // left out, so one printer cannot be picked twice for the same sort. The match is
                // on the custom name, or on the plain name when the printer has no custom name.
                if (!names.contains(DataUtil.isEmpty(printer.getCustomPrintName()) ? printer.getPrinterName() : printer.getCustomPrintName())) {
                    selectPrinters.add(printer);
                }
            }
        }


        selectAdapter = new SelectPrinterAdapter(mContext, selectPrinters);
        typesListView.setAdapter(selectAdapter);
        selectAdapter.notifyDataSetChanged();
        typesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int itemsPosition, long id) {
                // Stores the same display name used by the filter (the custom name if set), then
                // the guid, and clears the not-print flag. The popup is dismissed before the
                // listener is told. names is not updated here; it changes only on the next
                // initData.
                mSort.getEditBoxConfigs().get(position).setPrinterName(DataUtil.isEmpty(selectPrinters.get(itemsPosition).getCustomPrintName()) ? selectPrinters.get(itemsPosition).getPrinterName() : selectPrinters.get(itemsPosition).getCustomPrintName());
                mSort.getEditBoxConfigs().get(position).setPrinterGuid(selectPrinters.get(itemsPosition).getGuid());
                mSort.getEditBoxConfigs().get(position).setIsNotPrint(0);
                selectWindow.dismiss();
                if (nameClick != null){
                    nameClick.onClickSelect(view, position, mPosition);
                }
            }
        });

        // The popup is given the clicked row's width so the dropdown lines up under it.
        selectWindow = new PopupWindow(inflate, layout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        selectWindow.setFocusable(true);
        selectWindow.setOutsideTouchable(true);
        selectWindow.setBackgroundDrawable(getResources().getDrawable(com.ixdenex.base.R.drawable.selector_ffffff_fde7d0_bg));
        selectWindow.showAsDropDown(layout);
    }

    @Override
    public void onClickSplit(View view, int position) {
        if (nameClick != null){
            nameClick.onClickSplit(view, position, mPosition);
        }
    }

    @Override
    public void onClickSingle(View view, int position) {
        if (nameClick != null){
            nameClick.onClickSingle(view, position, mPosition);
        }
    }

    @Override
    public void onClickAdd(View view, int position) {
        if (nameClick != null){
            nameClick.onClickAdd(view, position, mPosition);
        }
    }

    @Override
    public void onClickDelete(final View view, final int position) {
        // No dialog when the only config still shows the select-printer text, meaning no printer
        // has been chosen yet. The dialog is built once and reused. Its save listener is reset on
        // each call, so confirming deletes the row tapped last.
        if (!(mSort.getEditBoxConfigs().size() == 1 && mSort.getEditBoxConfigs().get(0).getPrinterName().equals(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.select_printer)))){
            if (tipDialog == null){
                tipDialog = new DialogDeletePrinterTip(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.delete_printer_tip));
            }
            tipDialog.show();
            tipDialog.setSaveListener(new DialogDeletePrinterTip.ISaveListener() {
                @Override
                public void callbackSave() {
                    if (nameClick != null){
                        nameClick.onClickDelete(view, position, mPosition);
                    }
                }
            });
        }
    }

    @Override
    public void onCheckType(int type, Integer check) {
        if (nameClick != null){
            nameClick.onCheckType(type, check, mPosition);
        }
    }
}
