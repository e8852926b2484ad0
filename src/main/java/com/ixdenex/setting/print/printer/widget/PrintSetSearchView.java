/*
 * A compound view that shows a search toggle, an add item and up to four configured printer rows,
 * and reports taps to a PrintSetSearchItemImp listener. setData copies the given list and fills
 * the four printer rows from its first four entries; tapping a row passes the entry at the same
 * position. The toggle switches the scanning animation and text and notifies the listener, while
 * stopSearchStyle resets the look without notifying it. setItemClickListener must be called before
 * any click, and the listener is cleared when the view leaves the window.
 */
package com.ixdenex.setting.print.printer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.print.inner.printersetting.PrintSettingInfo;
import com.ixdenex.setting.print.printer.view.PrintSetSearchContract;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

public class PrintSetSearchView extends LinearLayout {
    /**
     * Set from getContext in init and used for inflating the layout and loading the animation.
     */
    private Context mContext = null;
    @BindView(R.id.tv_print_name2)
    TextView tv_print_name2;
    @BindView(R.id.tv_printer_type2)
    TextView tv_printer_type2;
    @BindView(R.id.tv_printer2)
    TextView tv_printer2;

    @BindView(R.id.tv_print_name3)
    TextView tv_print_name3;
    @BindView(R.id.tv_printer_type3)
    TextView tv_printer_type3;
    @BindView(R.id.tv_printer3)
    TextView tv_printer3;

    @BindView(R.id.tv_print_name4)
    TextView tv_print_name4;
    @BindView(R.id.tv_printer_type4)
    TextView tv_printer_type4;
    @BindView(R.id.tv_printer4)
    TextView tv_printer4;

    @BindView(R.id.tv_print_name5)
    TextView tv_print_name5;
    @BindView(R.id.tv_printer_type5)
    TextView tv_printer_type5;
    @BindView(R.id.tv_printer5)
    TextView tv_printer5;

    @BindView(R.id.clientprinter_img)
    ImageView clientprinter_img;
    @BindView(R.id.print_search_txt)
    TextView print_search_txt;

    @BindView(R.id.print_search_circleimageview)
    ImageView circleimageview;//扫描动画

    @BindView(R.id.print_search_circleview)
    RelativeLayout print_search_circleview;

    @BindView(R.id.printset_search_item2)
    LinearLayout printset_search_item2;
    @BindView(R.id.printset_search_item3)
    LinearLayout printset_search_item3;
    @BindView(R.id.printset_search_item4)
    LinearLayout printset_search_item4;
    @BindView(R.id.printset_search_item5)
    LinearLayout printset_search_item5;

    public PrintSetSearchView(Context context) {
        super(context);
        this.init();
    }
    public PrintSetSearchView(Context context, AttributeSet attr) {
        super(context, attr);
        this.init();
    }

    /**
     * Shared by both constructors; the layout is inflated into this view before bind, because bind
     * looks up the ids in the inflated children.
     */
    private void init() {
        mContext = getContext();
        inflate(mContext, R.layout.printset_search_view_v2, this);
        ButterKnife.bind(this);
    }

    /**
     * item0 and item1 are handled here, though they are not bound as fields.
     */
    @OnClick(value = {R.id.printset_search_item0,R.id.printset_search_item1,R.id.printset_search_item2,R.id.printset_search_item3,R.id.printset_search_item4,R.id.printset_search_item5})
    protected void onPrintClick(View view) {
        // Rows item2 to item5 map to list indexes 0 to 3. A row that setData left GONE receives no
        // taps, so a tappable row always has its entry in the list.
        switch (view.getId()){
            case R.id.printset_search_item0:
                // Each tap on item0 flips the search state; for example, false becomes true and
                // starts the animation.
                setIsSearch(!isSearch);
                break;
            case R.id.printset_search_item1:
                listener.printAddType(-1);
                break;
            case R.id.printset_search_item2:
                listener.onPrintSetSearchItemClick(list.get(0));
                break;
            case R.id.printset_search_item3:
                listener.onPrintSetSearchItemClick(list.get(1));
                break;
            case R.id.printset_search_item4:
                listener.onPrintSetSearchItemClick(list.get(2));
                break;
            case R.id.printset_search_item5:
                listener.onPrintSetSearchItemClick(list.get(3));
                break;
        }
    }

    /**
     * The scanning state: item0 flips it, and stopSearchStyle and detaching reset it to false.
     */
    private boolean isSearch = false;
    private void setIsSearch(boolean isSearch) {
        this.isSearch = isSearch;
        if(isSearch){
            // The animation is loaded again on each start, and the linear interpolator keeps its
            // rate constant instead of easing.
            Animation circle_anim = AnimationUtils.loadAnimation(mContext, com.ixdenex.base.R.anim.print_search_img);
            circle_anim.setInterpolator(new LinearInterpolator());
            circleimageview.startAnimation(circle_anim);// 开始动画
            clientprinter_img.setVisibility(View.GONE);
            print_search_circleview.setVisibility(View.VISIBLE);
            print_search_txt.setText(com.ixdenex.base.R.string.string_print_searching);
        }else{
            clientprinter_img.setVisibility(View.VISIBLE);
            print_search_circleview.setVisibility(View.GONE);
            circleimageview.clearAnimation();
            print_search_txt.setText(com.ixdenex.base.R.string.printer_search);
        }
        // The listener is told the new state in both directions, so one must be set before the
        // toggle is tapped.
        listener.isSearch(isSearch);
    }

    /**关闭扫描样式**/
    public void stopSearchStyle(int type) {
        isSearch = false;
        circleimageview.clearAnimation();
        clientprinter_img.setVisibility(View.VISIBLE);
        print_search_circleview.setVisibility(View.GONE);
        print_search_txt.setText(type == 0 ? StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.printer_search) :
                StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_finish_search));
    }

    private PrintSetSearchContract.PrintSetSearchItemImp listener = null;
    public void setItemClickListener(PrintSetSearchContract.PrintSetSearchItemImp listener) {
        this.listener = listener;
    }

    private List<PrintSettingInfo> list = new ArrayList<PrintSettingInfo>();
    public void setData(List<PrintSettingInfo> list) {
        // The widget keeps its own list, so clicks use the entries from the last setData call even
        // if the caller's list changes later.
        this.list.clear();
        this.list.addAll(list);
        // All four rows are hidden first so that rows from an earlier, longer list do not stay
        // visible; for example, three entries followed by one leaves only row item2 shown.
        printset_search_item2.setVisibility(View.GONE);
        printset_search_item3.setVisibility(View.GONE);
        printset_search_item4.setVisibility(View.GONE);
        printset_search_item5.setVisibility(View.GONE);
        // Entries after the fourth match no case and are not shown.
        for(int i = 0;i < list.size();i++){
            PrintSettingInfo print = list.get(i);
            // Only the text before the first "~" is displayed, for example "P1" from
            // "P1~BlueTooth~…"; getPrinter must not return null here.
            String[] array = print.getPrinter().split("~");
            switch (i){
                case 0:
                    tv_print_name2.setText(array[0]);
                    // The type label goes into tv_printer2; tv_printer_type2 is not changed by
                    // setData.
                    setPrintType(tv_printer2,print.getPrintType());
                    printset_search_item2.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tv_print_name3.setText(array[0]);
                    setPrintType(tv_printer3,print.getPrintType());
                    printset_search_item3.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tv_print_name4.setText(array[0]);
                    setPrintType(tv_printer4,print.getPrintType());
                    printset_search_item4.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tv_print_name5.setText(array[0]);
                    setPrintType(tv_printer5,print.getPrintType());
                    printset_search_item5.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Maps a print type to a label. Types that match no branch, such as "client" or "kitchen",
     * leave the view's previous text unchanged.
     */
    private void setPrintType(TextView textView, String printType) {
        if("LAN".equals(printType)){
            textView.setText(com.ixdenex.base.R.string.string_print_lan);
        } else if("USB".equals(printType)){
            textView.setText("USB");
        } else if("SERIAL".equals(printType)){
            textView.setText(com.ixdenex.base.R.string.string_print_lan);
        } else if("BlueTooth".equals(printType)){
            textView.setText(com.ixdenex.base.R.string.string_print_bluetooth);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the listener on detach stops later calls from reaching it, and the search flag
        // resets so a reattached view starts out idle.
        listener = null;
        isSearch = false;
    }
}
