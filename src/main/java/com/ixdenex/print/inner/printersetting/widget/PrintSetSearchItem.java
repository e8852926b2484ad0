/*
 * Shows up to six printer-setting search results as fixed rows in an inflated layout and reports a
 * tapped row to a listener. init inflates the layout into this view and binds the row and text
 * views. setData copies the results into list, hides every row, then fills and reveals one row per
 * entry. onPrintClick maps the tapped row back to the entry at the same index in list. The
 * listener must be set with setItemClickListener before a visible row is tapped, and
 * onDetachedFromWindow drops both the listener and the stored results, so after reattaching the
 * view needs them supplied again.
 */
package com.ixdenex.print.inner.printersetting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdenex.print.inner.printersetting.PrintSettingInfo;
import com.ixdenex.setting.print.printer.view.PrintSetSearchContract;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

public class PrintSetSearchItem extends LinearLayout {
    private Context mContext = null;

    /**
     * Receives the entry for a tapped row; it is null until setItemClickListener runs and again
     * after the view detaches.
     */
    private PrintSetSearchContract.PrintSetSearchItemListener listener = null;

    /**
     * Copy of the last results passed to setData; row N on screen shows list.get(N), which is what
     * lets onPrintClick find the entry from the row id alone.
     */
    private List<PrintSettingInfo> list = new ArrayList<>();

    /**
     * Six row containers, one per visible slot; each is also a click target routed to
     * onPrintClick.
     */
    @BindView(R.id.printset_search_item0)
    LinearLayout printset_search_item0;

    @BindView(R.id.printset_search_item1)
    LinearLayout printset_search_item1;

    @BindView(R.id.printset_search_item2)
    LinearLayout printset_search_item2;
    @BindView(R.id.printset_search_item3)
    LinearLayout printset_search_item3;

    @BindView( R.id.printset_search_item4)
    LinearLayout printset_search_item4;

    @BindView(R.id.printset_search_item5)
    LinearLayout printset_search_item5;

    /**
     * Per-row text views: the printer name, and the connection-type label that setPrintType
     * writes.
     */
    @BindView(R.id.tv_print_name0)
    TextView tv_print_name0;

    @BindView(R.id.tv_printer0)
    TextView tv_printer0;

    @BindView(R.id.tv_printer_type0)
    TextView tv_printer_type0;

    @BindView(R.id.tv_print_name1)
    TextView tv_print_name1;

    @BindView(R.id.tv_printer1)
    TextView tv_printer1;

    @BindView(R.id.tv_printer_type1)
    TextView tv_printer_type1;

    @BindView(R.id.tv_print_name2)
    TextView tv_print_name2;

    @BindView(R.id.tv_printer2)
    TextView tv_printer2;

    @BindView(R.id.tv_printer_type2)
    TextView tv_printer_type2;

    @BindView(R.id.tv_print_name3)
    TextView tv_print_name3;

    @BindView(R.id.tv_printer3)
    TextView tv_printer3;

    @BindView(R.id.tv_printer_type3)
    TextView tv_printer_type3;

    @BindView(R.id.tv_print_name4)
    TextView tv_print_name4;

    @BindView(R.id.tv_printer4)
    TextView tv_printer4;

    @BindView(R.id.tv_printer_type4)
    TextView tv_printer_type4;

    @BindView(R.id.tv_print_name5)
    TextView tv_print_name5;

    @BindView(R.id.tv_printer5)
    TextView tv_printer5;

    @BindView(R.id.tv_printer_type5)
    TextView tv_printer_type5;

    public PrintSetSearchItem(Context context) {
        super(context);
        init();
    }

    public PrintSetSearchItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The layout must be inflated before ButterKnife.bind, because the bind step looks up the row
     * and text views inside this view and throws if they are absent.
     */
    private void init(){
        mContext = getContext();
        inflate(mContext, R.layout.printset_search_item_v2, this);
        // Top padding is in raw pixels, not density-scaled.
        setPadding(0,20,0,0);
        ButterKnife.bind(this);
    }

    /**
     * Only visible rows can be tapped, and setData shows row N only when the results hold an entry
     * at index N, so list.get(N) stays in range as long as list still matches the visible rows.
     */
    @OnClick({R.id.printset_search_item0,R.id.printset_search_item1,R.id.printset_search_item2,
            R.id.printset_search_item3,R.id.printset_search_item4,R.id.printset_search_item5})
    protected  void onPrintClick(View view){
        switch (view.getId()){
            case R.id.printset_search_item0:
               listener.onPrintSetSearchItemClick(list.get(0));
                break;
            case R.id.printset_search_item1:
                listener.onPrintSetSearchItemClick(list.get(1));
                break;
            case R.id.printset_search_item2:
                listener.onPrintSetSearchItemClick(list.get(2));
                break;
            case R.id.printset_search_item3:
                listener.onPrintSetSearchItemClick(list.get(3));
                break;
            case R.id.printset_search_item4:
                listener.onPrintSetSearchItemClick(list.get(4));
                break;
            case R.id.printset_search_item5:
                listener.onPrintSetSearchItemClick(list.get(5));
                break;
        }
    }

    public void setItemClickListener(PrintSetSearchContract.PrintSetSearchItemListener listener){
        this.listener = listener;
    }

    /**
     * Entries past index 5 are kept in list but reach no case in the loop, so at most six are
     * shown; an empty list leaves every row hidden.
     */
    public void setData(List<PrintSettingInfo> list){
        this.list.clear();
        this.list.addAll(list);

        // Rows are hidden first so a shorter result set leaves no stale rows; for example, going
        // from four results to two hides rows 2 and 3 again.
        printset_search_item0.setVisibility(GONE);
        printset_search_item1.setVisibility(GONE);
        printset_search_item2.setVisibility(GONE);
        printset_search_item3.setVisibility(GONE);
        printset_search_item4.setVisibility(GONE);
        printset_search_item5.setVisibility(GONE);

        for(int i = 0;i < list.size();i++){
            PrintSettingInfo item = list.get(i);
            // only the part before the first '~' is shown as the name
            String[] printers = item.getPrinter().split("~");
            switch (i){
                case 0:
                    tv_print_name0.setText(printers[0]);
                    setPrintType(tv_printer0,item.getPrintType());
                    printset_search_item0.setVisibility(VISIBLE);
                    break;
                case 1:
                    tv_print_name1.setText(printers[0]);
                    setPrintType(tv_printer1,item.getPrintType());
                    printset_search_item1.setVisibility(VISIBLE);
                    break;
                case 2:
                    tv_print_name2.setText(printers[0]);
                    setPrintType(tv_printer2,item.getPrintType());
                    printset_search_item2.setVisibility(VISIBLE);
                    break;
                case 3:
                    tv_print_name3.setText(printers[0]);
                    setPrintType(tv_printer3,item.getPrintType());
                    printset_search_item3.setVisibility(VISIBLE);
                    break;
                case 4:
                    tv_print_name4.setText(printers[0]);
                    setPrintType(tv_printer4,item.getPrintType());
                    printset_search_item4.setVisibility(VISIBLE);
                    break;
                case 5:
                    tv_print_name5.setText(printers[0]);
                    setPrintType(tv_printer5,item.getPrintType());
                    printset_search_item5.setVisibility(VISIBLE);
                    break;
            }
        }
    }

    /**
     * Maps the stored connection type to a label; matching is exact and case-sensitive, so
     * "BlueTooth" matches but "Bluetooth" does not. USB uses a literal string rather than a
     * resource. Any other value leaves the view's existing text, which can be left over from an
     * earlier setData call on the same row.
     */
    private void setPrintType(TextView tv,String type){
        if("LAN".equals(type)){
            tv.setText(com.ixdenex.base.R.string.string_print_lan);
        }else if("USB".equals(type)){
            tv.setText("USB");
        }else if("SERIAL".equals(type)){
            tv.setText(com.ixdenex.base.R.string.string_print_serial);
        }else if("BlueTooth".equals(type)){
            tv.setText(com.ixdenex.base.R.string.string_print_bluetooth);
        }
    }

    /**
     * Releases the listener and the results when the view leaves the window, so this view no
     * longer references either of them.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        listener = null;
        list.clear();
    }
}
