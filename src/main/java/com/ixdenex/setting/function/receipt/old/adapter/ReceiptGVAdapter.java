/*
 * Shows receipt templates as grid cells: each ReceiptGvBean becomes one cell whose title strip and
 * body are built from its list of ReceiptLineBean rows. onInitView clears the cell's container,
 * picks the background and title artwork, then inflates one row view per line according to its
 * type string and styles it from the line's font size, bold flag, alignment and visibility flags.
 * Text rows take their content from PickStr, which maps each line name to resource, configured or
 * saved text; image rows load a shop logo, a file from external storage or a bundled icon. The
 * edit button opens ReceiptDetailActivity with the bound bean, and setList swaps the whole data
 * set.
 */
package com.ixdenex.setting.function.receipt.old.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.dish.inner.utils.ImageLoader;
import com.ixdenex.setting.function.receipt.old.ReceiptDetailActivity;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.ReceiptGvBean;
import calsavel.bean.ReceiptLineBean;

import java.io.File;
import java.util.List;

/**
 * Binds ReceiptGvBean items through BaseHolderAdapter, which supplies the context, dataList,
 * getItem and the get(view, id) lookup used below.
 */
public class ReceiptGVAdapter extends BaseHolderAdapter<ReceiptGvBean> {

    /**
     * Written by PickStr when it meets a line named isoutseq, holding that line's isIsshow flag;
     * because PickStr runs row by row during binding, the value is whatever the most recent
     * isoutseq line bound had, across all cells.
     */
    private boolean isOutShow ;

    /**
     * Passes the context and list straight to the base adapter with no other setup; later data
     * changes go through setList.
     */
    public ReceiptGVAdapter(Context context, List<ReceiptGvBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getContentView(int position) {
        // Every position uses the same cell layout; the variety between cells comes from row views
        // added at bind time, not from separate item layouts.
        return R.layout.item_gv_receipt;
    }

    /**
     * Builds one grid cell from its bean on each call. Order: clear old rows, reset and maybe
     * override the background, style the title, append one view per line in list order, then wire
     * the edit button.
     */
    @Override
    public void onInitView(View view, int position) {
        // linear_container receives the row views, tv_frame shows the template name, and
        // ll_item_gv_receipt carries the cell background.
        LinearLayout llContainer = (LinearLayout) get(view, R.id.linear_container);
        Button btnEdit = (Button) get(view, R.id.edit_btn);
        TextView tvFrame = (TextView) get(view, R.id.tv_frame);
        LinearLayout llItemGvReceipt = (LinearLayout) get(view, R.id.ll_item_gv_receipt);
        // The bean is final because the click listener at the end captures it.
        final ReceiptGvBean receiptGvBean = getItem(position);
        // Rows are appended with addView further down, so without this clear a view bound before
        // would keep its old rows and gain a second set.
        llContainer.removeAllViews();
        // The background is first reset to the default color and only then overridden, so a reused
        // view does not keep the alternate color from an earlier item.
        llItemGvReceipt.setBackgroundColor(context.getResources().getColor(R.color.color_fffdf7));
        // isBGJStyle is true for size types 2 and 3; those cells get the alternate background
        // color.
        if (receiptGvBean != null && isBGJStyle(receiptGvBean.getSizetype())) {
            llItemGvReceipt.setBackgroundColor(context.getResources().getColor(R.color.color_f0ece1));
        }
        // The title is split at the first middle dot (·). With a dot the text is two-tone; without
        // one the title artwork depends on the name's length.
        int dotIndex = receiptGvBean.getName().indexOf("·");
        if (dotIndex!=-1) {
            // Names with a dot use the second title image whatever their length.
            tvFrame.setBackgroundResource(R.mipmap.icon_receiptimg2);
            SpannableStringBuilder spanStr = new SpannableStringBuilder(receiptGvBean.getName());
            // Example: name "AB·CD" gives dotIndex 2, so characters 0 and 1 take the first color
            // and the range from index 2 to the end, dot included, takes the second, since setSpan
            // covers start up to but not including end.
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#5f5245")), 0, dotIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //商家的名字的文字颜色
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#8a7350")), dotIndex,
                    receiptGvBean.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvFrame.setText(spanStr);
        } else {
            // Length counts UTF-16 chars: a 4-char name such as "abcd" keeps the short image
            // icon_receiptimg, and a 5-char one switches to icon_receiptimg2.
            if (receiptGvBean.getName().length()<=4) {
                tvFrame.setBackgroundResource(R.mipmap.icon_receiptimg);
            } else {
                tvFrame.setBackgroundResource(R.mipmap.icon_receiptimg2);
            }
            tvFrame.setText(receiptGvBean.getName());
        }

        // One row view per line bean, appended in list order, so the order of lines in the bean is
        // the order on screen.
        for (int m = 0; m < receiptGvBean.getList().size(); m++) {
            View v = null;
            final ReceiptLineBean linebean = receiptGvBean.getList().get(m);
            // Each row is inflated with no parent, so the row root's own layout_ attributes are
            // not applied; addView then gives it the container's default layout params.
            LayoutInflater inflater = LayoutInflater.from(context);

            // Dispatch on the line type string with exact, case-sensitive comparisons: img, text,
            // list, list2, dash, empty and jsxx, each inflating its own row layout.
            if (linebean.getType().equals("img")) {
                // Image rows: one ImageView whose alignment, size, visibility and source all come
                // from the line bean.
                v = inflater.inflate(R.layout.item_gv_imgtype, null);
                LinearLayout llListItem = (LinearLayout) v.findViewById(R.id.ll_listitem);
                ImageView logoImg = (ImageView) v.findViewById(R.id.logo_img);

                // Alignstyle 0, 1 and 2 map to start, center and end; any other value falls back
                // to start, the same as 0.
                switch (linebean.getAlignstyle()) {
                    case 0:
                        llListItem.setGravity(Gravity.START);
                        break;
                    case 1:
                        llListItem.setGravity(Gravity.CENTER);
                        break;
                    case 2:
                        llListItem.setGravity(Gravity.END);
                        break;
                    default:
                        llListItem.setGravity(Gravity.START);
                }

                //图片属性设置
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) logoImg.getLayoutParams();

                // Font size picks a fixed pixel box for the image: 12 gives 30 wide by 50 high, 16
                // gives 75 by 100, and 14 or any other value gives 40 by 75.
                switch (linebean.getFontsize()) {
                    case 12:
                        params.height = 50;
                        params.width = 30;
                        logoImg.setLayoutParams(params);
                        break;
                    case 14:
                        params.height = 75;
                        params.width = 40;
                        logoImg.setLayoutParams(params);
                        break;
                    case 16:
                        params.height = 100;
                        params.width = 75;
                        logoImg.setLayoutParams(params);
                        break;
                    default:
                        params.height = 75;
                        params.width = 40;
                        logoImg.setLayoutParams(params);
                }

                // Hidden lines use GONE so they take no space, and the image loads below are
                // skipped for them.
                if (linebean.isIsshow()) {
                    logoImg.setVisibility(View.VISIBLE);
                } else {
                    logoImg.setVisibility(View.GONE);
                }
                //根据属性判断是logo还是条形吗
                if (linebean.isIsshow()) {
                    // The line name chooses the image source: logo, qrcode, kdzfpm, or anything
                    // else.
                    if (linebean.getName().equals("logo")) {
                        // The logo value comes from the app-wide shopper detail and is appended to
                        // a fixed image host prefix before loading.
                        String logo = BaseApp.getInstance().getShopperDetail().getMinLogo();
                        // A null or empty logo value hides the image instead of loading anything.
                        if(logo != null && !logo.isEmpty()) {
                            String img = "http://img.example/" + logo;
                            ImageLoader.loadImage(logoImg, img);
                        } else {
                            logoImg.setVisibility(View.GONE);
                        }
                    } else if (linebean.getName().equals("qrcode")) {
                        try {
                            // qrcode reads a fixed file path under external storage; any exception
                            // while building the URI or starting the load is printed and the view
                            // is left as inflated.
                            String path = Environment.getExternalStorageDirectory() + "/winboxcyb/norlarix_img.png";
                            Uri uri = Uri.fromFile(new File(path));
                            ImageLoader.loadImage(logoImg, uri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (linebean.getName().equals("kdzfpm")) {
                        try {
                            // kdzfpm loads the same file path as qrcode, through the same steps
                            // and the same exception handling.
                            String path = Environment.getExternalStorageDirectory() + "/winboxcyb/norlarix_img.png";
                            Uri uri = Uri.fromFile(new File(path));
                            ImageLoader.loadImage(logoImg, uri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Any other image name, unknown ones included, shows the bundled
                        // icon_tiaox resource.
                        ImageLoader.loadImage(logoImg, R.mipmap.icon_tiaox);
                    }
                }
            } else if (linebean.getType().equals("text")) {
                // Text rows: a single TextView whose text, size, weight, visibility and gravity
                // all come from the line bean.
                v = inflater.inflate(R.layout.item_gv_tvtype, null);
                TextView tvinfo = (TextView) v.findViewById(R.id.inf_tv);
                // isNotOutShow is false only for the line named isoutseq; together with isIsshow
                // it gives this first visibility choice, which the isIsshow check further down
                // sets again.
                boolean show = isNotOutShow(linebean);
                if(show && linebean.isIsshow()){
                    tvinfo.setVisibility(View.VISIBLE);
                    tvinfo.setVisibility(View.VISIBLE);
                }else{
                    tvinfo.setVisibility(View.GONE);
                    tvinfo.setVisibility(View.GONE);
                }

                // PickStr has a side effect: for an isoutseq line it returns an empty string and
                // stores the line's flag in isOutShow.
                tvinfo.setText(PickStr(linebean));

                // Font size 0 means unset and falls back to 14; other values are used as sp, since
                // setTextSize(float) takes sp, e.g. 18 gives 18sp.
                if (linebean.getFontsize() == 0) {
                    tvinfo.setTextSize(14);
                } else {
                    tvinfo.setTextSize(linebean.getFontsize());
                }
                // Both cases set a typeface explicitly, so the result does not depend on the style
                // defined in the row layout.
                if (linebean.isIsbold()) {
                    tvinfo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tvinfo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                //根据isshow设置可见与不可见
                if (linebean.isIsshow()) {
                    tvinfo.setVisibility(View.VISIBLE);
                } else {
                    tvinfo.setVisibility(View.GONE);
                }

                // Start and end alignment add vertical centering; 1 centers both ways, and unknown
                // values match 0.
                switch (linebean.getAlignstyle()) {
                    case 0:
                        tvinfo.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                        break;
                    case 1:
                        tvinfo.setGravity(Gravity.CENTER);
                        break;
                    case 2:
                        tvinfo.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
                        break;
                    default:
                        tvinfo.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                }

            } else if (linebean.getType().equals("list")) {
                // List rows: tv1 to tv8 are switched in pairs by the column flags below (tv1 with
                // tv5, tv2 with tv6, tv3 with tv7, tv4 with tv8), while tv9 follows the attribute
                // flag alone.
                v = inflater.inflate(R.layout.item_gv_listtype, null);

                LinearLayout llListItem = (LinearLayout) v.findViewById(R.id.ll_listitem);

                TextView tv1 = (TextView) v.findViewById(R.id.tv_1);
                TextView tv2 = (TextView) v.findViewById(R.id.tv_2);
                TextView tv3 = (TextView) v.findViewById(R.id.tv_3);
                TextView tv4 = (TextView) v.findViewById(R.id.tv_4);

                TextView tv5 = (TextView) v.findViewById(R.id.tv_5);
                TextView tv6 = (TextView) v.findViewById(R.id.tv_6);
                TextView tv7 = (TextView) v.findViewById(R.id.tv_7);
                TextView tv8 = (TextView) v.findViewById(R.id.tv_8);
                TextView tv9 = (TextView) v.findViewById(R.id.tv_9);

                // Same fallback as text rows: 0 means 14, any other value is used as given.
                int fontSize = 14;
                if (linebean.getFontsize() == 0) {
                    fontSize = 14;
                } else {
                    fontSize = linebean.getFontsize();
                }

                // The size goes to tv1 through tv8 only; tv9 keeps the size from its layout,
                // though it does get the weight below.
                tv1.setTextSize(fontSize);
                tv2.setTextSize(fontSize);
                tv3.setTextSize(fontSize);
                tv4.setTextSize(fontSize);
                tv5.setTextSize(fontSize);
                tv6.setTextSize(fontSize);
                tv7.setTextSize(fontSize);
                tv8.setTextSize(fontSize);

                if (linebean.isIsbold()) {
                    tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv6.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv7.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv8.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv9.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv6.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv7.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv8.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv9.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                //根据linebean的isshow设置显隐
                if (linebean.isIsshow()) {

                    llListItem.setVisibility(View.VISIBLE);
                    for (int i = 0; i < llListItem.getChildCount(); i++) {
                        if(i == 1){
                            llListItem.getChildAt(i).setVisibility(View.VISIBLE);
                        } else {
                            llListItem.getChildAt(i).setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    llListItem.setVisibility(View.GONE);
                    for (int i = 0; i < llListItem.getChildCount(); i++) {
                        if(i == 1){
                            llListItem.getChildAt(i).setVisibility(View.GONE);
                        } else {
                            llListItem.getChildAt(i).setVisibility(View.GONE);
                        }
                    }
                }


                // The column flags run after the row-wide pass, so on a shown row they set each
                // column's final state; on a hidden row the container is already GONE, so they
                // have no visible effect.
                if (linebean.isNameisshow()) {
                    tv1.setVisibility(View.VISIBLE);
                    tv5.setVisibility(View.VISIBLE);
                }else{
                    tv1.setVisibility(View.GONE);
                    tv5.setVisibility(View.GONE);
                }

                // Price columns collapse with GONE like the name columns, so the columns after
                // them move over.
                if (linebean.isPriceisshow()) {
                    tv2.setVisibility(View.VISIBLE);
                    tv6.setVisibility(View.VISIBLE);
                }else{
                    tv2.setVisibility(View.GONE);
                    tv6.setVisibility(View.GONE);
                }

                if (linebean.isNumisshow()) {
                    tv3.setVisibility(View.VISIBLE);
                    tv7.setVisibility(View.VISIBLE);
                }else{
                    tv3.setVisibility(View.GONE);
                    tv7.setVisibility(View.GONE);
                }

                // Money and attribute columns use INVISIBLE rather than GONE, so they keep their
                // width and their neighbours do not shift; name, price and number collapse fully.
                if (linebean.isMoneyisshow()) {
                    tv4.setVisibility(View.VISIBLE);
                    tv8.setVisibility(View.VISIBLE);
                }else{
                    tv4.setVisibility(View.INVISIBLE);
                    tv8.setVisibility(View.INVISIBLE);
                }

                if (linebean.isAttrisshow()) {
                    tv9.setVisibility(View.VISIBLE);
                }else{
                    tv9.setVisibility(View.INVISIBLE);
                }

            } else if (linebean.getType().equals("list2")) {
                // list2 rows have five text views with size and weight from the line and only the
                // row-wide isIsshow switch; there are no per-column flags and no alignment here.
                v = inflater.inflate(R.layout.item_gv_listtype2, null);
                LinearLayout llListItem = (LinearLayout) v.findViewById(R.id.ll_listitem);
                TextView tv1 = (TextView) v.findViewById(R.id.tv_1);
                TextView tv2 = (TextView) v.findViewById(R.id.tv_2);
                TextView tv3 = (TextView) v.findViewById(R.id.tv_3);
                TextView tv4 = (TextView) v.findViewById(R.id.tv_4);
                TextView tv5 = (TextView) v.findViewById(R.id.tv_5);

                // A float here, but the same rule: 0 becomes 14 and any other value is used as sp.
                float fontSize = linebean.getFontsize() == 0 ? 14 : linebean.getFontsize();

                tv1.setTextSize(fontSize);
                tv2.setTextSize(fontSize);
                tv3.setTextSize(fontSize);
                tv4.setTextSize(fontSize);
                tv5.setTextSize(fontSize);

                if (linebean.isIsbold()) {
                    tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                //根据linebean的isshow设置显隐
                if (linebean.isIsshow()) {
                    llListItem.setVisibility(View.VISIBLE);
                    for (int i = 0; i < llListItem.getChildCount(); i++) {
                        if(i == 1){
                            llListItem.getChildAt(i).setVisibility(View.VISIBLE);
                        } else {
                            llListItem.getChildAt(i).setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    llListItem.setVisibility(View.GONE);
                    for (int i = 0; i < llListItem.getChildCount(); i++) {
                        if(i == 1){
                            llListItem.getChildAt(i).setVisibility(View.GONE);
                        } else {
                            llListItem.getChildAt(i).setVisibility(View.GONE);
                        }
                    }
                }
            } else if (linebean.getType().equals("dash")) {
                // Dash and empty rows inflate fixed layouts with no per-line styling; their flags
                // are not read.
                v = inflater.inflate(R.layout.item_gv_dashtype, null);
            } else if (linebean.getType().equals("empty")) {
                v = inflater.inflate(R.layout.item_gv_emptytype, null);
            } else if (linebean.getType().equals("jsxx")) {
                // jsxx rows style six text views alike: size, weight and gravity come from the
                // line, and this branch sets no text on them.
                v = inflater.inflate(R.layout.item_gv_jsxxtype, null);
                LinearLayout llListItem = (LinearLayout) v.findViewById(R.id.ll_listitem);

                int fontSize = 14;
                TextView tv1 = (TextView) v.findViewById(R.id.tv_1);
                TextView tv2 = (TextView) v.findViewById(R.id.tv_2);
                TextView tv3 = (TextView) v.findViewById(R.id.tv_3);
                TextView tv4 = (TextView) v.findViewById(R.id.tv_4);
                TextView tv5 = (TextView) v.findViewById(R.id.tv_5);
                TextView tv6 = (TextView) v.findViewById(R.id.tv_6);
                // Same size fallback: 0 means 14, otherwise the line's value.
                if (linebean.getFontsize() == 0) {
                    fontSize = 14;
                } else {
                    fontSize = linebean.getFontsize();
                }
                tv1.setTextSize(fontSize);
                tv2.setTextSize(fontSize);
                tv3.setTextSize(fontSize);
                tv4.setTextSize(fontSize);
                tv5.setTextSize(fontSize);
                tv6.setTextSize(fontSize);
                if (linebean.isIsbold()) {
                    tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv6.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv6.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

                // Alignment is applied to all six views at once with the same mapping as text
                // rows: 0 or an unknown value to start, 1 to center, 2 to end.
                switch (linebean.getAlignstyle()) {
                    case 0:
                        tv1.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                        tv2.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                        tv3.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                        tv4.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                        tv5.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                        tv6.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                        break;
                    case 1:
                        tv1.setGravity(Gravity.CENTER);
                        tv2.setGravity(Gravity.CENTER);
                        tv3.setGravity(Gravity.CENTER);
                        tv4.setGravity(Gravity.CENTER);
                        tv5.setGravity(Gravity.CENTER);
                        tv6.setGravity(Gravity.CENTER);
                        break;
                    case 2:
                        tv1.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
                        tv2.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
                        tv3.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
                        tv4.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
                        tv5.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
                        tv6.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
                        break;
                    default:
                        tv1.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                        tv2.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                        tv3.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                        tv4.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                        tv5.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                        tv6.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                }

                //根据linebean的isshow设置显隐
                if (linebean.isIsshow()) {
                    llListItem.setVisibility(View.VISIBLE);
                    for (int i = 0; i < llListItem.getChildCount(); i++) {
                        if(i == 1){
                            llListItem.getChildAt(i).setVisibility(View.VISIBLE);
                        } else {
                            llListItem.getChildAt(i).setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    llListItem.setVisibility(View.GONE);
                    for (int i = 0; i < llListItem.getChildCount(); i++) {
                        if(i == 1){
                            llListItem.getChildAt(i).setVisibility(View.GONE);
                        } else {
                            llListItem.getChildAt(i).setVisibility(View.GONE);
                        }
                    }
                }
            }

            // The row built by the matched branch is added beneath the title, after any rows
            // already added for earlier lines.
            llContainer.addView(v);
        }

        // The listener captures this bind's bean; setOnClickListener replaces any earlier
        // listener, so a reused button opens the item it was most recently bound to.
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReceiptDetailActivity.class);
                // The bean travels as the "bean" extra; putExtra accepts it only because
                // ReceiptGvBean is Serializable or Parcelable.
                intent.putExtra("bean", receiptGvBean);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Maps a line's name to the text shown for that line. Names are tested in order with exact
     * equals, except the operator group, which matches any name starting with operator. Most names
     * pull a localized string through StringXmlUtil; a few read app data (shop name, shopper
     * words, machine id) or saved preferences (scan title, receipttext). Names that match no
     * branch return the empty string set at the top.
     */
    private String PickStr(ReceiptLineBean linebean) {
        // Empty is the result for unmatched names, for isoutseq, and when the shop name or shopper
        // words lookup throws.
        String str = "";

        if (linebean.getName().equals("name")) {
            // The shop name comes from the app config; any exception during the lookup is printed
            // and leaves the empty string.
            try {
                str = BaseApp.getInstance().getConfigXml().getShopName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (linebean.getName().equals("propaganda")) {
            try {
                // Shopper words come from the shopper detail, with the same catch-and-print
                // behaviour as the shop name.
                str = BaseApp.getInstance().getShopperDetail().getShopperWords();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (linebean.getName().equals("type")) {
            // type is the one name whose text is carried in the line bean itself.
            str = linebean.getValue();
        } else if (linebean.getName().equals("way")) {

            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_room_food_default_num);
        } else if (linebean.getName().equals("tablenum")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_table_default_num);
        } else if (linebean.getName().equals("orderSource")) {
            // The order source text is a format string filled with another resource string.
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_from_with_name,
                    StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_pos_name));
        } else if (linebean.getName().equals("orderno")) {
            str = "No:2018042851254521";
        } else if (linebean.getName().equals("serialnum")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_lsh);
        } else if (linebean.getName().equals("payway")) {
            // payway passes the method name into a format string, whereas chargeway below joins
            // two resource strings with a colon.
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_pay_way_with_name,
                    StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_alipay_single_text));
        } else if (linebean.getName().equals("chargeway")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.charge_type) + ":" + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_alipay_single_text);
        } else if (linebean.getName().equals("machineid")) {
            // The label is followed directly by the configured machine id, with no separator added
            // here.
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.machine_id) + BaseApp.getInstance().getConfigXml().getMachineId();
        } else if (linebean.getName().equals("sendoutid")) {
            // Here the number is passed as a format argument; several names below append fixed
            // text by concatenation instead.
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_order_num_take_out, "201804285125");
        } else if (linebean.getName().equals("sendoutmoney")) {
            // Built from three parts: the label, a colon with a fixed amount, and the currency
            // word resource.
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_charge_send) + ":5" + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_yuan);
        } else if (linebean.getName().equals("peoplenum")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_jcrs_22624) + "3";
        } else if (linebean.getName().equals("refundinf")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.refund_info) + ":2018042851254521";
        } else if (linebean.getName().equals("refundmoney")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_refund_money);
        } else if (linebean.getName().equals("refundreason")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_refund_reason_store_busy);
        } else if (linebean.getName().equals("refundtime")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_refund_time) + "2018-5-13 12:30:25";
        } else if (linebean.getName().equals("qzqr")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_sign);
        } else if (linebean.getName().equals("qhzxx")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_take_food_default_num);
        } else if (linebean.getName().equals("advert")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_scan_message);
        } else if (linebean.getName().equals("scan")) {
            // scan prefers the title saved under qr_code_title; TextUtils.isEmpty is true for both
            // null and empty, and either falls back to the resource text.
            str = SpUtil.getString("qr_code_title");
            if (TextUtils.isEmpty(str)) {
                str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_alipay_scan_to_red_backage);
            }
        } else if (linebean.getName().equals("ddxx")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_wait_message);
        } else if (linebean.getName().equals("yjddsj")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_pre_wait_time);
        } else if (linebean.getName().equals("mealtime")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_take_food_time);
        } else if (linebean.getName().equals("ordertime")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_xiadan_time);
        } else if (linebean.getName().equals("dealtime")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_jy_time);
        } else if (linebean.getName().equals("canceltime")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_cancel_time);
        } else if (linebean.getName().equals("printtime")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_print_time);
        } else if (linebean.getName().equals("starttime")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_start_time);
        } else if (linebean.getName().equals("endtime")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_end_time);
        } else if (linebean.getName().equals("changetime")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_change_time);
        } else if (linebean.getName().equals("time")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_time);
        } else if (linebean.getName().equals("retiretime")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_refund_time);
        } else if (linebean.getName().equals("chargetime")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_charge_time);
        } else if (linebean.getName().equals("yjsd")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_send_to_time);
        } else if (linebean.getName().equals("attribute")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_attribute);
        } else if (linebean.getName().equals("deliverfee")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_send_money);
        } else if (linebean.getName().equals("jsxx")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_charge_message);
        } else if (linebean.getName().equals("beizhu")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_remark_for_order);
        } else if (linebean.getName().equals("jszc")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_phone);
        } else if (linebean.getName().equals("address")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_store_address);
        } else if (linebean.getName().equals("sphj")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_sphj_default_text);
        } else if (linebean.getName().equals("memberaccount")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_member_account);
        } else if (linebean.getName().equals("entitycard")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_real_card);
        } else if (linebean.getName().equals("depositrate")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_zkl);
        } else if (linebean.getName().equals("czje")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_charge_money);
        } else if (linebean.getName().equals("zsje")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_zs_money);
        } else if (linebean.getName().equals("ljzsje")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_zs_total_money);
        } else if (linebean.getName().equals("ytje")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_should_refund_money);
        } else if (linebean.getName().equals("accountbal")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_account_yue);
        } else if (linebean.getName().equals("totalfee")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_order_total);
        } else if (linebean.getName().equals("totalbeffee")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_order_yj);
        } else if (linebean.getName().equals("actualfee")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_pay_already);
        } else if (linebean.getName().equals("buyername")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_buyer_name);
        } else if (linebean.getName().equals("buyerphone")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_buyer_phone);
        } else if (linebean.getName().equals("buyeraddress")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_buyer_address);
        } else if (linebean.getName().equals("countinf")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_tj_info);
        } else if (linebean.getName().equals("eatingcode")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_take_food_table);
        } else if (linebean.getName().equals("position")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_sort_single_text);
        } else if (linebean.getName().equals("urgingnum")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_cuicai_table_num);
        } else if (linebean.getName().equals("beforetable")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_y_table);
        } else if (linebean.getName().equals("aftertable")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_turn_to_table);
        } else if (linebean.getName().equals("totaltable")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_he_table);
        } else if (linebean.getName().equals("zdywa")) {
            // zdywa shows the saved receipttext value as is, with no fallback, so whatever SpUtil
            // returns for that key is used.
            str = SpUtil.getString("receipttext");
        } else if (linebean.getName().equals("sjyh")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_store_coupon);
        } else if (linebean.getName().equals("zkje")) {
            // The amount-style names from here pass their figures as format arguments to the
            // resource strings.
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_zk_money, "-2.00");
        } else if (linebean.getName().equals("yhze")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_coupon_money, "0.00");
        } else if (linebean.getName().equals("yfje")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_should_pay_money, "10.00");
        } else if (linebean.getName().equals("zfyh")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_pay_coupon_money, "-2");
        } else if (linebean.getName().equals("sfje")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_pay_money_in_fact, "10");
        } else if (linebean.getName().equals("zl")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_return_ling);
        } else if (linebean.getName().startsWith("operator")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_czy_name);
            if ("operator_cash".equals(linebean.getName())) {
                // cashier is a format string filled with the default name resource.
                str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.cashier, StringXmlUtil.getInstance()
                        .getString(com.ixdenex.base.R.string.main_default_name));
            } else if ("operator_order".equals(linebean.getName())) {
                str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_make_order_name);
            } else if ("operator_table".equals(linebean.getName())) {
                str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_table_opener_name);
            }
        } else if (linebean.getName().equals("fpxx")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_receipt_info);
        } else if (linebean.getName().equals("goodsname")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_product_name);
        } else if (linebean.getName().equals("price")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_single_price);
        } else if (linebean.getName().equals("chargecard")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_real_card_num);
        } else if (linebean.getName().equals("repeat")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_print_again);
        } else if (linebean.getName().equals("bindnum")) {
            str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_bind_table);
        } else if ("isoutseq".equals(linebean.getName())) {
            isOutShow = linebean.isIsshow();
            str = "";
        }

        return str;
    }

    /**
     * Replaces the adapter's list reference with the given list, without copying it, and asks the
     * adapter to redraw.
     */
    public void setList(List<ReceiptGvBean> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    /**
     * 是否不是外卖序号的配置
     */
    private boolean isNotOutShow(ReceiptLineBean tv) {
        // False only for the isoutseq line and true for every other name; a null name also gives
        // true, since the constant is on the left of equals.
        return !"isoutseq".equals(tv.getName());
    }

    private boolean isBGJStyle(int sizetype) {
        // Size types 2 and 3 select the alternate background; every other value, 0 included, keeps
        // the default.
        return sizetype == 2 || sizetype ==3;
    }
}
