/*
 * Shows each printer print configuration in a RecyclerView row: the chosen printer, split and
 * single check icons, a radio choice between two single-print types, and a summary of the matching
 * printer's own split/single settings. On every bind a row also reads a shop-wide flag from
 * BaseApp and the full printer list from PrinterBiz. Taps and radio changes go, with the row
 * position, to one OnItemViewClick set through setOnItemClick. The adapter never changes the
 * configs itself. The canEdit flag, fixed at construction, enables or greys out every editable
 * control.
 */
package com.ixdenex.print.inner.printersetting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;

import java.util.List;

public class PrinterSettingAdapter extends
        RecyclerView.Adapter<PrinterSettingAdapter.PrinterSettingViewHolder> {

    /**
     * Optional listener: every click handler below checks it for null, so rows bound before
     * setOnItemClick is called simply ignore taps.
     */
    private OnItemViewClick mClick;
    /**
     * Held by reference, not copied, so the caller's later changes show up once it notifies the
     * adapter; its size also decides which row counts as the last one.
     */
    private List<BoxPrintConfig> configs;
    private Context mContext;
    /**
     * When false, onBindViewHolder disables and greys every control in each row, whatever the
     * config values are.
     */
    private boolean canEdit;

    /**
     * Callbacks report the adapter position captured when the row was bound; the handler is
     * expected to update the configs and refresh the list.
     */
    public interface OnItemViewClick {
        void onClickSelect(View view, int position, RelativeLayout select);

        void onClickAdd(View view, int position);

        void onClickSplit(View view, int position);

        void onClickSingle(View view, int position);

        void onClickDelete(View view, int position);

        /**
         * type is 0 when the rbt_single_row button is checked and 1 for any other checked id.
         */
        void onCheckType(int position, Integer type);
    }

    public PrinterSettingAdapter(Context mContext, List<BoxPrintConfig> configs, boolean canEdit) {
        this.configs = configs;
        this.mContext = mContext;
        this.canEdit = canEdit;
    }

    public void setOnItemClick(OnItemViewClick click) {
        this.mClick = click;
    }

    @Override
    public PrinterSettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; passing parent
        // still lets the layout's root layout params take effect.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_printer_setting, parent, false);
        return new PrinterSettingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PrinterSettingViewHolder holder, final int position) {
        // getIsSingle, getIsSplitOrder and getPrinterName must return non-null values, because
        // each one is dereferenced with equals below.
        BoxPrintConfig config = configs.get(position);
        BoxPrintPrinter printPrinter = null;
        /**
         *遍历获取所有打印机
         */
        try {
            // Scans the full printer list on every bind with no break, so if several printers
            // share the custom name, the last one wins; any exception leaves printPrinter null and
            // only hides the type summary.
            for (BoxPrintPrinter printer : IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter()) {
                if (config.getPrinterName().equals(printer.getCustomPrintName())) {
                    printPrinter = printer;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The shop-wide flag picks between two layouts: "1" shows the printer type summary and
        // hides the split/single check icons, and any other value does the reverse.
        boolean isSingleOrSplit = BaseApp.getInstance().getShopperDetail().getIS_OPEN_PRINT_ORDERSPLIT_SINGLE().equals("1");
        if (isSingleOrSplit) {
            holder.layout_print_type_model.setVisibility(View.VISIBLE);
            holder.layout_check.setVisibility(View.GONE);
        } else {
            holder.layout_print_type_model.setVisibility(View.GONE);
            holder.layout_check.setVisibility(View.VISIBLE);
        }
        // Even with the flag on, the summary stays hidden when no printer matched the config's
        // name.
        if (printPrinter == null || !isSingleOrSplit) {
            holder.layout_print_type_model.setVisibility(View.GONE);
        } else {
            // When both printer flags equal 1, the text joins three strings with commas, and the
            // third depends on the printer's print_sigle_type; for example isSplit=1, isSingle=0
            // shows only the split string.
            if (printPrinter.getIsSplit() == 1 && printPrinter.getIsSingle() == 1) {
                holder.layout_print_type_model.setVisibility(View.VISIBLE);
                if (printPrinter.getPrint_sigle_type() == 0) {
                    holder.tv_printer_type_model.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_split_text)
                            + "," + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_order_text)
                            + "," + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_dpdy_14599_type1));
                } else {
                    holder.tv_printer_type_model.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_split_text)
                            + "," + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_order_text)
                            + "," + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_dpdy_14599_type2));
                }
            } else if (printPrinter.getIsSplit() == 1 && printPrinter.getIsSingle() != 1) {
                holder.layout_print_type_model.setVisibility(View.VISIBLE);
                holder.tv_printer_type_model.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_split_text));
            } else if (printPrinter.getIsSplit() != 1 && printPrinter.getIsSingle() == 1) {
                holder.layout_print_type_model.setVisibility(View.VISIBLE);
                holder.tv_printer_type_model.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_order_text));
            } else {
                holder.layout_print_type_model.setVisibility(View.GONE);
            }
        }

        // Each config flag that equals "1" picks the first drawable; any other value, including
        // "0", picks the second.
        if (config.getIsSingle().equals("1")) {
            holder.iv_check_single.setImageResource(com.ixdenex.base.R.drawable.bg_printer_select_hui);
        } else {
            holder.iv_check_single.setImageResource(com.ixdenex.base.R.drawable.bg_printer_select_bai);
        }

        if (config.getIsSplitOrder().equals("1")) {
            holder.iv_check_split.setImageResource(com.ixdenex.base.R.drawable.bg_printer_select_hui);
        } else {
            holder.iv_check_split.setImageResource(com.ixdenex.base.R.drawable.bg_printer_select_bai);
        }

        // Clears the old listener first, so the setChecked calls below, made on a possibly
        // recycled holder, do not fire onCheckType for this row or a stale position.
        holder.radio_layout.setOnCheckedChangeListener(null);
        // print_sigle_type 1 checks rbt_single_good and any other value checks rbt_single_row,
        // which matches the 1/0 the radio listener reports back.
        if (config.getPrint_sigle_type() == 1) {
            holder.rbt_single_good.setChecked(true);
            holder.rbt_single_row.setChecked(false);
        } else {
            holder.rbt_single_good.setChecked(false);
            holder.rbt_single_row.setChecked(true);
        }
        // The radio choice only matters when the config has both split and single on, so otherwise
        // the group is hidden.
        if (config.getIsSplitOrder().equals("1") && config.getIsSingle().equals("1")) {
            holder.layout_radio.setVisibility(View.VISIBLE);
        } else {
            holder.layout_radio.setVisibility(View.GONE);
        }
        // IsNotPrint == 1 shows the select_printer prompt text instead of the stored printer name.
        if (config.getIsNotPrint() == 1) {
            holder.tv_select_printer.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.select_printer));
            holder.tv_select_printer.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_fa6c25));
        } else {
            holder.tv_select_printer.setText(config.getPrinterName());
            holder.tv_select_printer.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_37220d));
        }
        // A printer name equal to the prompt text gets a third color, replacing the one chosen
        // just above.
        if (config.getPrinterName().equals(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.select_printer))) {
            holder.tv_select_printer.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ac9d88));
        }
        // Only the last row shows the add button, and every row except the last shows the divider;
        // with three configs, row 2 gets the button and rows 0 and 1 get the divider.
        if (position != configs.size() - 1) {
            holder.iv_add_printer.setVisibility(View.GONE);
        } else {
            holder.iv_add_printer.setVisibility(View.VISIBLE);
        }
        // Both canEdit branches below set this enabled state again, so their value is the one that
        // stays.
        holder.iv_add_printer.setEnabled(config.getIsNotPrint() != 1);
        if (position != configs.size() - 1) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }
        // Every listener is replaced on each bind, so a recycled holder always reports the
        // position it was last bound to.
        holder.layout_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClick != null) {
                    mClick.onClickSelect(v, position, holder.layout_select);
                }
            }
        });
        holder.iv_add_printer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClick != null) {
                    mClick.onClickAdd(v, position);
                }
            }
        });
        holder.iv_check_split.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClick != null) {
                    mClick.onClickSplit(v, position);
                }
            }
        });
        holder.iv_check_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClick != null) {
                    mClick.onClickSingle(v, position);
                }
            }
        });
        holder.iv_delete_printer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClick != null) {
                    mClick.onClickDelete(v, position);
                }
            }
        });
        holder.radio_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mClick != null) {
                    // Maps the checked id to the config's print_sigle_type values: 0 for
                    // rbt_single_row, 1 otherwise.
                    mClick.onCheckType(position, checkedId == holder.rbt_single_row.getId() ? 0 : 1);
                }
            }
        });
        // Runs last, so its text colors and enabled states replace any set earlier in this method,
        // including tv_select_printer's color and iv_add_printer's enabled state.
        if (canEdit) {
            holder.layout_select.setEnabled(true);
            holder.iv_down.setVisibility(View.VISIBLE);
            holder.tv_select_printer.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_37220d));
            holder.tv_model.setTextColor(mContext.getResources().getColor(R.color.color_5f5245));
            holder.iv_check_split.setEnabled(true);
            holder.iv_check_single.setEnabled(true);
            holder.tv_split.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_37220d));
            holder.tv_single.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_37220d));
            holder.tv_show_type.setTextColor(mContext.getResources().getColor(R.color.color_5f5245));
            holder.rbt_single_row.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_37220d));
            holder.rbt_single_row.setEnabled(true);
            holder.rbt_single_good.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_37220d));
            holder.rbt_single_good.setEnabled(true);
            holder.iv_delete_printer.setEnabled(true);
            holder.iv_add_printer.setEnabled(true);
        } else {
            // Disabling layout_select and the check icons stops their click handlers from running,
            // so a read-only list sends no select, split or single callbacks.
            holder.layout_select.setEnabled(false);
            holder.layout_select.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_f1ead9_c7bfa1_bg);
            holder.iv_down.setVisibility(View.GONE);
            holder.tv_select_printer.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ac9d88));
            holder.tv_model.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ac9d88));
            holder.iv_check_split.setEnabled(false);
            holder.iv_check_single.setEnabled(false);
            holder.tv_split.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ac9d88));
            holder.tv_single.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ac9d88));
            holder.tv_show_type.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ac9d88));
            holder.rbt_single_row.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ac9d88));
            holder.rbt_single_row.setEnabled(false);
            holder.rbt_single_good.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ac9d88));
            holder.rbt_single_good.setEnabled(false);
            // Disabled delete and add buttons keep their listeners, but disabled views do not
            // deliver clicks.
            holder.iv_delete_printer.setEnabled(false);
            holder.iv_add_printer.setEnabled(false);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the RecyclerView binds no rows and onBindViewHolder never
        // reads configs.
        return configs != null ? configs.size() : 0;
    }

    /**
     * Looks up each child view once per inflated row, so binds reuse the stored references instead
     * of searching the view tree again.
     */
    public static class PrinterSettingViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_down;
        private TextView tv_select_printer;
        private RelativeLayout layout_select;
        private RelativeLayout layout_check;
        private ImageView iv_check_split;
        private ImageView iv_check_single;
        private ImageView iv_add_printer;
        private ImageView iv_delete_printer;
        private View line;
        private RelativeLayout layout_radio;
        private RadioButton rbt_single_row;
        private RadioButton rbt_single_good;
        private RadioGroup radio_layout;
        private TextView tv_model;
        private TextView tv_split;
        private TextView tv_single;
        private TextView tv_show_type;
        private LinearLayout layout_print_type_model;
        private TextView tv_printer_type_model;

        public PrinterSettingViewHolder(View itemView) {
            super(itemView);
            layout_select = (RelativeLayout) itemView.findViewById(R.id.layout_select);
            iv_down = (ImageView) itemView.findViewById(R.id.iv_down);
            tv_select_printer = (TextView) itemView.findViewById(R.id.tv_select_printer);

            layout_check = (RelativeLayout) itemView.findViewById(R.id.layout_check);
            iv_check_split = (ImageView) itemView.findViewById(R.id.iv_check_split);
            iv_check_single = (ImageView) itemView.findViewById(R.id.iv_check_single);
            iv_add_printer = (ImageView) itemView.findViewById(R.id.iv_add_printer);
            iv_delete_printer = (ImageView) itemView.findViewById(R.id.iv_delete_printer);
            // The divider id comes from the base module's R, not the tablet module's R used for
            // the other views.
            line = itemView.findViewById(com.ixdenex.base.R.id.line);
            layout_radio = (RelativeLayout) itemView.findViewById(R.id.layout_radio);
            rbt_single_row = (RadioButton) itemView.findViewById(R.id.rbt_single_row);
            rbt_single_good = (RadioButton) itemView.findViewById(R.id.rbt_single_good);
            radio_layout = (RadioGroup) itemView.findViewById(R.id.radio_layout);
            tv_model = (TextView) itemView.findViewById(R.id.tv_model);
            tv_split = (TextView) itemView.findViewById(R.id.tv_split);
            tv_single = (TextView) itemView.findViewById(R.id.tv_single);
            tv_show_type = (TextView) itemView.findViewById(R.id.tv_show_type);
            layout_print_type_model = (LinearLayout) itemView.findViewById(R.id.layout_print_type_model);
            tv_printer_type_model = (TextView) itemView.findViewById(R.id.tv_printer_type_model);
        }
    }
}
