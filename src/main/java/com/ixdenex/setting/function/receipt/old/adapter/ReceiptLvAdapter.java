/*
 * Binds a list of ReceiptLineBean rows to Android list item views, choosing one of seven row
 * layouts from each bean's type string and styling it from the bean's font size, bold, alignment
 * and show flags. getItemViewType maps the type string to an id, getView inflates or reuses the
 * layout for that id through a matching holder class, and PickStr supplies the text for text rows
 * from string resources, app configuration or stored preferences. Two pieces of adapter state span
 * rows: mSelect picks the one row that gets a highlight background, and isOutShow is written while
 * binding the row named isoutseq and read when binding the row named way. setList swaps the whole
 * data list and triggers a rebind.
 */
package com.ixdenex.setting.function.receipt.old.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.dish.inner.utils.ImageLoader;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.ReceiptLineBean;

import java.io.File;
import java.util.List;

/**
 * Uses the base adapter's context and dataList fields throughout. Every branch of getView sets the
 * row background from mSelect on each bind, so a recycled view never keeps the highlight of the
 * position it showed before.
 */
public class ReceiptLvAdapter extends BaseHolderAdapter<ReceiptLineBean> {
    /**
     * View type ids returned by getItemViewType. They must stay distinct and within 0 to 6,
     * because getViewTypeCount reports 7 and the list keeps one recycled-view pool per id; an id
     * outside that range or a clash between two ids would hand one layout to a row expecting
     * another.
     */
    private int imgtype = 0;
    private int texttype = 1;
    private int listtype = 2;
    private int listtype2 = 3;
    private int dashtype = 4;
    private int jsxxtype = 5;
    /**
     * Also the fallback id for any type string that matches none of the six known names, so an
     * unknown or misspelled type renders as an empty row rather than failing.
     */
    private int emptytype = 6;

    /**
     * Starts at 0, so the first row is highlighted until changeSelected is called.
     */
    private int mSelect = 0;//选中项

    // 是否显示序列号
    boolean isOutShow = true;
    /**
     * 改变高亮颜色位置
     *
     * @param position
     */
    public void changeSelected(int position) {
        // Only stores the new position and requests no redraw. The highlight moves on the next
        // getView pass, for example after notifyDataSetChanged or setList; a negative or
        // out-of-range value simply leaves every row unhighlighted.
        if (position != mSelect) {
            mSelect = position;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct ids getItemViewType can return, 0 through 6. A smaller
        // value would let the list pass a view built for one type to a row of another type, and
        // the holder cast in getView would then throw.
        return 7;
    }

    @Override
    public int getContentView(int position) {
        // Returns 0; this adapter picks and inflates each row's layout itself in getView, by row
        // type.
        return 0;
    }

    /**
     * Left empty; the child views are looked up in getView through the holder classes instead.
     */
    @Override
    public void onInitView(View convertView, int position) {

    }

    /**
     * The context and dataList fields used by every method below come from the base adapter, which
     * receives both here.
     */
    public ReceiptLvAdapter(Context context, List<ReceiptLineBean> datas) {
        super(context, datas);
    }

    @Override
    public int getItemViewType(int position) {
        // Compares the bean's type with each name in turn using exact, case-sensitive equals. A
        // null type throws here, and any unlisted string, including an empty one, falls to
        // emptytype. For example "list2" fails the "list" test and maps to 3, while "List" maps to
        // 6.
        if(dataList.get(position).getType().equals("img")) {
            return imgtype;
        }else if(dataList.get(position).getType().equals("text")) {
            return texttype;
        }else if(dataList.get(position).getType().equals("list")) {
            return listtype;
        }else if(dataList.get(position).getType().equals("list2")) {
            return listtype2;
        }else if(dataList.get(position).getType().equals("dash")) {
            return dashtype;
        }else if(dataList.get(position).getType().equals("jsxx")) {
            return jsxxtype;
        }else {
            return emptytype;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The type id decides which layout and holder class this row uses. Because the list only
        // passes back a convertView created for the same type id, the getTag casts in each branch
        // find the holder class they expect.
        int type = getItemViewType(position);
        if(type == imgtype) {
            ImgHolder holder = null;
            // A new row view is inflated and its children are looked up once; the holder is stored
            // as the view's tag so that later reuse of this view skips the findViewById calls.
            if (convertView == null) {
                holder = new ImgHolder();
                convertView = View.inflate(context, R.layout.item_gv_imgtype, null);
                holder.lllist = (LinearLayout) convertView.findViewById(R.id.ll_listitem);
                holder.imageView = (ImageView) convertView.findViewById(R.id.logo_img);
                convertView.setTag(holder);
            } else {
                holder = (ImgHolder) convertView.getTag();
            }
            // Visibility is reset on every bind before the logo branch further down may hide only
            // the image. This way a recycled row whose logo was hidden shows its image again when
            // it is bound to a row that has one.
            if (dataList.get(position).isIsshow()) {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.lllist.setVisibility(View.VISIBLE);
            } else {
                holder.imageView.setVisibility(View.GONE);
                holder.lllist.setVisibility(View.GONE);
            }

            // The highlight or plain background is set on every bind, because this view may have
            // been recycled from the selected row.
            if (mSelect == position) {
                holder.lllist.setBackgroundResource(com.ixdenex.base.R.color.color_fde7d0);
            } else {
                holder.lllist.setBackgroundResource(com.ixdenex.base.R.color.color_ffffff);
            }

            // Alignment codes: 0 start, 1 centre, 2 end, anything else start; every choice keeps
            // the content vertically centred. For the image row the gravity goes on the container,
            // which positions the image inside it.
            switch (dataList.get(position).getAlignstyle()) {
                case 0:
                    holder.lllist.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    break;
                case 1:
                    holder.lllist.setGravity(Gravity.CENTER);
                    break;
                case 2:
                    holder.lllist.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    break;
                default:
                    holder.lllist.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    break;
            }

            // Image size comes from the row's font size, in pixels, height then width: 12 gives 50
            // by 30, 14 gives 75 by 40, 16 gives 100 by 75, and any other value, including 0,
            // gives the same as 14. The cast assumes the image sits directly inside a
            // LinearLayout, since its params are read as that type.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
            int fontSize = dataList.get(position).getFontsize();
            switch (fontSize) {
                case 12:
                    lp.height = 50;
                    lp.width = 30;
                    holder.imageView.setLayoutParams(lp);
                    break;
                case 14:
                    lp.height = 75;
                    lp.width = 40;
                    holder.imageView.setLayoutParams(lp);
                    break;
                case 16:
                    lp.height = 100;
                    lp.width = 75;
                    holder.imageView.setLayoutParams(lp);
                    break;
                default:
                    lp.height = 75;
                    lp.width = 40;
                    holder.imageView.setLayoutParams(lp);
                    break;
            }

            // Images are loaded only for rows whose show flag is set, and which image is chosen
            // depends on the bean's name.
            if (dataList.get(position).isIsshow()) {
                if (dataList.get(position).getName().equals("logo")) {
                    // The logo row reads the logo string from the shop detail. With a null or
                    // empty string only the image is hidden, so the container and its highlight
                    // still show; otherwise the string is appended to a fixed base address and
                    // loaded from there.
                    String picUrl = BaseApp.getInstance().getShopperDetail().getMinLogo();
                    if (picUrl == null || picUrl.isEmpty()) {
                        holder.imageView.setVisibility(View.GONE);
                    } else {
                        picUrl = "http://img.receipt.example/" + picUrl;
                        ImageLoader.loadImage(holder.imageView, picUrl);
                    }
                } else if (dataList.get(position).getName().equals("qrcode") || dataList.get(position).getName().equals("kdzfpm")) {
                    try {
                        // Both names load the same fixed file under external storage. Any
                        // exception while building the path or loading it is printed to the log,
                        // and the row is left as bound so far, with visibility and size already
                        // set.
                        String imgpath = Environment.getExternalStorageDirectory() + "/winboxcyb/norlarix_img.png";
                        Uri uri = Uri.fromFile(new File(imgpath));
                        ImageLoader.loadImage(holder.imageView,uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (dataList.get(position).getName().equals("fkewm")) {
                    try {
                        // Same handling as the branch above, with a different fixed file under
                        // external storage.
                        String imgpath = Environment.getExternalStorageDirectory() + "/winboxcyb/img_fkewm.png";
                        Uri uri = Uri.fromFile(new File(imgpath));
                        ImageLoader.loadImage(holder.imageView,uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any other image name shows a bundled drawable resource rather than a file or
                    // remote image.
                    ImageLoader.loadImage(holder.imageView,R.mipmap.icon_tiaox);
                }
            }


        }else if(type == texttype) {
            TextViewHolder holder = null;
            if(convertView == null) {
                holder = new TextViewHolder();
                convertView = View.inflate(context, R.layout.item_gv_tvtype, null);
                holder.lllist = (LinearLayout)convertView.findViewById(R.id.ll_listitem);
                holder.textView = (TextView)convertView.findViewById(R.id.inf_tv);
                convertView.setTag(holder);
            }else {
                holder = (TextViewHolder)convertView.getTag();
            }
            // PickStr runs for every text row, shown or not, because it also updates isOutShow
            // when the row is named isoutseq. That row itself is never shown, since isNotOutShow
            // is false for it in the check below.
            holder.textView.setText(PickStr(dataList.get(position)));

            // Font size 0 means unset and becomes 14; setTextSize with a single argument treats
            // the value as scaled pixels.
            int fontSize = dataList.get(position).getFontsize();
            if (fontSize == 0) {
                holder.textView.setTextSize(14);
            } else {
                holder.textView.setTextSize(dataList.get(position).getFontsize());
            }
            if (dataList.get(position).isIsbold()) {
                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            // A text row shows only when its own show flag is set and its name is not isoutseq;
            // both the text and its container are hidden otherwise so the row takes no space.
            boolean isShow = this.isNotOutShow(dataList.get(position))
                    && dataList.get(position).isIsshow();

            if(isShow){
                holder.textView.setVisibility(View.VISIBLE);
                holder.lllist.setVisibility(View.VISIBLE);
            }else {
                holder.textView.setVisibility(View.GONE);
                holder.lllist.setVisibility(View.GONE);
            }
            // Same alignment codes as the image row, but here applied to the text inside the
            // TextView rather than to the container.
            switch (dataList.get(position).getAlignstyle()) {
                case 0:
                    holder.textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    break;
                case 1:
                    holder.textView.setGravity(Gravity.CENTER);
                    break;
                case 2:
                    holder.textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    break;
                default:
                    holder.textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    break;
            }

            if (mSelect == position) {
                holder.lllist.setBackgroundResource(com.ixdenex.base.R.color.color_fde7d0);
            } else {
                holder.lllist.setBackgroundResource(com.ixdenex.base.R.color.color_ffffff);
            }
        }else if(type == listtype) {
            ListViewHolder holder = null;
            if(convertView == null) {
                holder = new ListViewHolder();
                convertView = View.inflate(context, R.layout.item_gv_listtype, null);
                holder.lllist = (LinearLayout)convertView.findViewById(R.id.ll_listitem);
                holder.tv1 = (TextView)convertView.findViewById(R.id.tv_1);
                holder.tv2 = (TextView)convertView.findViewById(R.id.tv_2);
                holder.tv3 = (TextView)convertView.findViewById(R.id.tv_3);
                holder.tv4 = (TextView)convertView.findViewById(R.id.tv_4);
                holder.tv5 = (TextView)convertView.findViewById(R.id.tv_5);
                holder.tv6 = (TextView)convertView.findViewById(R.id.tv_6);
                holder.tv7 = (TextView)convertView.findViewById(R.id.tv_7);
                holder.tv8 = (TextView)convertView.findViewById(R.id.tv_8);
                holder.tv9 = (TextView)convertView.findViewById(R.id.tv_9);
                convertView.setTag(holder);
            }else {
                holder = (ListViewHolder)convertView.getTag();
            }

            // Cells tv1 to tv8 all get this size, with 0 becoming 14; tv9 is sized separately
            // below.
            int fontSize = dataList.get(position).getFontsize();
            if (fontSize == 0) {
                fontSize = 14;
            }
            holder.tv1.setTextSize(fontSize);
            holder.tv2.setTextSize(fontSize);
            holder.tv3.setTextSize(fontSize);
            holder.tv4.setTextSize(fontSize);
            holder.tv5.setTextSize(fontSize);
            holder.tv6.setTextSize(fontSize);
            holder.tv7.setTextSize(fontSize);
            holder.tv8.setTextSize(fontSize);
            // Bold or normal weight is applied to all nine cells, including tv9, from the single
            // bold flag of the row.
            if (dataList.get(position).isIsbold()) {
                holder.tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv6.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv7.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv8.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv9.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv6.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv7.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv8.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv9.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            // tv9 is sized from the fontsize again after the default above has been applied. A
            // fontsize of 0 is passed to tv9 as 14, the same default as the other cells.
            if(dataList.get(position).isLineFeed()){
                String praiseStr = BaseApp.getInstance().getResources().getString(com.ixdenex.base.R.string.string_auto_create_bjl_59326);
                fontSize = dataList.get(position).getFontsize() == 0 ? 14 : dataList.get(position).getFontsize();
                holder.tv9.setTextSize(fontSize);
            }else {
                String praiseStr = BaseApp.getInstance().getResources().getString(com.ixdenex.base.R.string.string_auto_create_bjl_59323);
                fontSize = dataList.get(position).getFontsize() == 0 ? 14 : dataList.get(position).getFontsize();
                holder.tv9.setTextSize(fontSize);
            }

            // The row show flag is first applied to every direct child of the container, and the
            // per-column flags below then override single cells, so this order matters. When the
            // row is hidden the container is GONE, so any cell the column flags make visible still
            // does not draw.
            if(dataList.get(position).isIsshow()) {
                holder.lllist.setVisibility(View.VISIBLE);
                for(int i = 0; i < holder.lllist.getChildCount(); i++){
                    holder.lllist.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }else {
                holder.lllist.setVisibility(View.GONE);
                for(int i = 0; i < holder.lllist.getChildCount(); i++){
                    holder.lllist.getChildAt(i).setVisibility(View.GONE);
                }
            }

            // Columns are toggled in pairs: the name flag controls tv1 and tv5, the price flag tv2
            // and tv6, and the quantity flag tv3 and tv7. A hidden pair is GONE and gives its
            // space to the other cells.
            if (dataList.get(position).isNameisshow()) {
                holder.tv1.setVisibility(View.VISIBLE);
                holder.tv5.setVisibility(View.VISIBLE);
            } else {
                holder.tv1.setVisibility(View.GONE);
                holder.tv5.setVisibility(View.GONE);
            }
            if (dataList.get(position).isPriceisshow()) {
                holder.tv2.setVisibility(View.VISIBLE);
                holder.tv6.setVisibility(View.VISIBLE);
            } else {
                holder.tv2.setVisibility(View.GONE);
                holder.tv6.setVisibility(View.GONE);
            }
            if (dataList.get(position).isNumisshow()) {
                holder.tv3.setVisibility(View.VISIBLE);
                holder.tv7.setVisibility(View.VISIBLE);
            } else {
                holder.tv3.setVisibility(View.GONE);
                holder.tv7.setVisibility(View.GONE);
            }
            // The money pair is made INVISIBLE rather than GONE, so it keeps its space in the row
            // while it is hidden, unlike the other three pairs.
            if (dataList.get(position).isMoneyisshow()) {
                holder.tv4.setVisibility(View.VISIBLE);
                holder.tv8.setVisibility(View.VISIBLE);
            } else {
                holder.tv4.setVisibility(View.INVISIBLE);
                holder.tv8.setVisibility(View.INVISIBLE);
            }
            // tv9 shows attribute text when its flag is set. With line feed on it shows two
            // strings on separate lines, each indented by three spaces, as "   A\n   B"; with it
            // off, a single string. When hidden its text is left as it was, since nothing draws
            // it.
            if (dataList.get(position).isAttrisshow()) {
                holder.tv9.setVisibility(View.VISIBLE);
                if (dataList.get(position).isLineFeed()) {
                    String praiseStr = BaseApp.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_bjl_59326);
                    String praiseStr1= BaseApp.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_bjl_59327);
                    holder.tv9.setText( "   "+praiseStr + "\n   " + praiseStr1);
                } else {
                    String praiseStr = BaseApp.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_bjl_59323);
                    holder.tv9.setText(praiseStr);
                }
            } else {
                holder.tv9.setVisibility(View.GONE);
            }

            if (mSelect == position) {
                holder.lllist.setBackgroundResource(com.ixdenex.base.R.color.color_fde7d0);
            } else {
                holder.lllist.setBackgroundResource(com.ixdenex.base.R.color.color_ffffff);
            }
        }else if(type == listtype2) {
            ListViewHolder2 holder = null;
            if(convertView == null) {
                holder = new ListViewHolder2();
                convertView = View.inflate(context, R.layout.item_gv_listtype2, null);
                holder.lllist = (LinearLayout)convertView.findViewById(R.id.ll_listitem);
                holder.tv1 = (TextView)convertView.findViewById(R.id.tv_1);
                holder.tv2 = (TextView)convertView.findViewById(R.id.tv_2);
                holder.tv3 = (TextView)convertView.findViewById(R.id.tv_3);
                holder.tv4 = (TextView)convertView.findViewById(R.id.tv_4);
                holder.tv5 = (TextView)convertView.findViewById(R.id.tv_5);
                convertView.setTag(holder);
            }else {
                holder = (ListViewHolder2)convertView.getTag();
            }
            // This second list layout has five cells that share one size and weight. It has no
            // alignment handling and no per-column flags, so only the row show flag controls what
            // is visible.
            int fontSize = dataList.get(position).getFontsize();
            if (fontSize == 0) {
                fontSize = 14;
            }
            holder.tv1.setTextSize(fontSize);
            holder.tv2.setTextSize(fontSize);
            holder.tv3.setTextSize(fontSize);
            holder.tv4.setTextSize(fontSize);
            holder.tv5.setTextSize(fontSize);
            if (dataList.get(position).isIsbold()) {
                holder.tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            // Same show handling as the first list row: the container and each of its direct
            // children follow the row's show flag together.
            if(dataList.get(position).isIsshow()) {
                holder.lllist.setVisibility(View.VISIBLE);
                for(int i = 0; i < holder.lllist.getChildCount(); i++){
                    holder.lllist.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }else {
                holder.lllist.setVisibility(View.GONE);
                for(int i = 0; i < holder.lllist.getChildCount(); i++){
                    holder.lllist.getChildAt(i).setVisibility(View.GONE);
                }
            }

            if (mSelect == position) {
                holder.lllist.setBackgroundResource(com.ixdenex.base.R.color.color_fde7d0);
            } else {
                holder.lllist.setBackgroundResource(com.ixdenex.base.R.color.color_ffffff);
            }

        }else if(type == dashtype) {
            // Dash rows carry no data; only the highlight is bound, and the show flag, font and
            // alignment are not read.
            DashViewHolder holder = null;
            if(convertView == null) {
                holder = new DashViewHolder();
                convertView = View.inflate(context, R.layout.item_gv_dashtype, null);
                holder.lllist = (LinearLayout)convertView.findViewById(R.id.ll_listitem);
                convertView.setTag(holder);

            }else {
                holder = (DashViewHolder)convertView.getTag();
            }

            if (mSelect == position) {
                holder.lllist.setBackgroundResource(com.ixdenex.base.R.color.color_fde7d0);
            } else {
                holder.lllist.setBackgroundResource(com.ixdenex.base.R.color.color_ffffff);
            }
        }else if(type == emptytype) {
            // Reached for type "empty" and for any unknown type string. Like the dash row, only
            // the highlight is bound here.
            EmptyViewHolder holder = null;
            if(convertView == null) {
                holder = new EmptyViewHolder();
                convertView = View.inflate(context, R.layout.item_gv_emptytype, null);
                holder.lllist = (LinearLayout)convertView.findViewById(R.id.ll_listitem);
                convertView.setTag(holder);
            }else {
                holder = (EmptyViewHolder)convertView.getTag();
            }

            if (mSelect == position) {
                holder.lllist.setBackgroundResource(com.ixdenex.base.R.color.color_fde7d0);
            } else {
                holder.lllist.setBackgroundResource(com.ixdenex.base.R.color.color_ffffff);
            }
        }else if(type == jsxxtype) {
            // Six cells that all share the row's font size, alignment and weight, with 0 as the
            // size again becoming 14.
            JsxxViewHolder holder = null;
            if(convertView == null) {
                holder = new JsxxViewHolder();
                convertView = View.inflate(context, R.layout.item_gv_jsxxtype, null);
                holder.lllist = (LinearLayout)convertView.findViewById(R.id.ll_listitem);
                holder.tv1 = (TextView)convertView.findViewById(R.id.tv_1);
                holder.tv2 = (TextView)convertView.findViewById(R.id.tv_2);
                holder.tv3 = (TextView)convertView.findViewById(R.id.tv_3);
                holder.tv4 = (TextView)convertView.findViewById(R.id.tv_4);
                holder.tv5 = (TextView)convertView.findViewById(R.id.tv_5);
                holder.tv6 = (TextView)convertView.findViewById(R.id.tv_6);
                convertView.setTag(holder);
            }else {
                holder = (JsxxViewHolder)convertView.getTag();
            }

            int fontSize = dataList.get(position).getFontsize();
            if (fontSize == 0) {
                fontSize = 14;
            }
            holder.tv1.setTextSize(fontSize);
            holder.tv2.setTextSize(fontSize);
            holder.tv3.setTextSize(fontSize);
            holder.tv4.setTextSize(fontSize);
            holder.tv5.setTextSize(fontSize);
            holder.tv6.setTextSize(fontSize);
            // Alignment is applied to the text of each of the six cells, using the same codes as
            // the other rows.
            switch (dataList.get(position).getAlignstyle()) {
                case 0:
                    holder.tv1.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    holder.tv2.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    holder.tv3.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    holder.tv4.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    holder.tv5.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    holder.tv6.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    break;
                case 1:
                    holder.tv1.setGravity(Gravity.CENTER);
                    holder.tv2.setGravity(Gravity.CENTER);
                    holder.tv3.setGravity(Gravity.CENTER);
                    holder.tv4.setGravity(Gravity.CENTER);
                    holder.tv5.setGravity(Gravity.CENTER);
                    holder.tv6.setGravity(Gravity.CENTER);
                    break;
                case 2:
                    holder.tv1.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    holder.tv2.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    holder.tv3.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    holder.tv4.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    holder.tv5.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    holder.tv6.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    break;
                default:
                    holder.tv1.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    holder.tv2.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    holder.tv3.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    holder.tv4.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    holder.tv5.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    holder.tv6.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    break;
            }
            if (dataList.get(position).isIsbold()) {
                holder.tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv6.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv6.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            // Show flag applied to the container and each direct child, as in the list rows.
            if(dataList.get(position).isIsshow()) {
                holder.lllist.setVisibility(View.VISIBLE);
                for(int i = 0; i < holder.lllist.getChildCount(); i++){
                    holder.lllist.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }else {
                holder.lllist.setVisibility(View.GONE);
                for(int i = 0; i < holder.lllist.getChildCount(); i++){
                    holder.lllist.getChildAt(i).setVisibility(View.GONE);
                }
            }

            if (mSelect == position) {
                holder.lllist.setBackgroundResource(com.ixdenex.base.R.color.color_fde7d0);
            } else {
                holder.lllist.setBackgroundResource(com.ixdenex.base.R.color.color_ffffff);
            }
        }

        // Every id getItemViewType can return has a branch above, so convertView has been inflated
        // or reused by the time it is returned here.
        return convertView;
    }

    /**
     *
     *            返回是否显示 isoutseq
     * @return
     */
    private boolean isNotOutShow(ReceiptLineBean receiptLineBean) {

        // Exact, case-sensitive match on the row name. A null name gives true, because the
        // constant is the receiver of equals.
        return !"isoutseq".equals(receiptLineBean.getName());
    }

    /**
     * Maps a row's name to the text it shows: shop name and slogan from app data, some stored
     * preferences, the bean's own value for "type", and for most names a string resource, several
     * filled with literal numbers or amounts. The chain is checked top to bottom by exact match,
     * so a null name throws at the first comparison. Names that match no branch give the empty
     * string.
     */
    private String PickStr(ReceiptLineBean receiptLineBean) {
        String text = "";
        if(receiptLineBean.getName().equals("name")) {
            // The shop name comes from the app's config object, and the slogan in the next branch
            // from the shop detail.
            text = BaseApp.getInstance().getConfigXml().getShopName();
        }else if(receiptLineBean.getName().equals("propaganda")) {
            text = BaseApp.getInstance().getShopperDetail().getShopperWords();
        }else if(receiptLineBean.getName().equals("type")) {
            // Only the "type" name shows the bean's own value; every other name ignores it.
            text = receiptLineBean.getValue();
        }else if(receiptLineBean.getName().equals("way")) {
            // Reads isOutShow as left by the most recent bind of the isoutseq row. If the way row
            // is bound before that row, it uses the value from an earlier pass, or the initial
            // true.
            if (isOutShow) {
                text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_room_food_default_num);
            } else {
                text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_room_food_default_num_no_desc);
            }
        }else if(receiptLineBean.getName().equals("tablenum")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_table_default_num);
        }else if(receiptLineBean.getName().equals("orderSource")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_from_with_name, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_pos_name));
        }else if(receiptLineBean.getName().equals("orderno")) {
            // The order number is a literal string, as are the ids, counts, amounts and times in
            // several branches below.
            text = "No:2018042851254521";
        }else if(receiptLineBean.getName().equals("serialnum")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_lsh);
        }else if(receiptLineBean.getName().equals("payway")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_pay_way_with_name, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_alipay_single_text));
        }else if(receiptLineBean.getName().equals("chargeway")) {
            // Built by concatenation: label, a colon, then the payment name string.
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.charge_type)+":"+StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_alipay_single_text);
        }else if(receiptLineBean.getName().equals("machineid")) {
            // The machine id from config is appended right after its label, with no separator
            // added.
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.machine_id)+BaseApp.getInstance().getConfigXml().getMachineId();
        }else if(receiptLineBean.getName().equals("sendoutid")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_order_num_take_out, "201804285125");
        }else if(receiptLineBean.getName().equals("sendoutmoney")) {
            // Built as label, then ":5", then the currency unit string, so the amount is fixed at
            // 5.
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_charge_send)+":5"+StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_yuan);
        }else if(receiptLineBean.getName().equals("peoplenum")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_jcrs_22624)+"3";
        }else if(receiptLineBean.getName().equals("refundinf")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.refund_info)+":2018042851254521";
        }else if(receiptLineBean.getName().equals("refundmoney")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_refund_money);
        }else if(receiptLineBean.getName().equals("refundreason")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_refund_reason_store_busy);
        }else if(receiptLineBean.getName().equals("refundtime")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_refund_time)+"2018-5-13 12:30:25";
        }else if(receiptLineBean.getName().equals("qzqr")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_sign);
        }else if(receiptLineBean.getName().equals("qhzxx")) {//取货号信息
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_take_food_default_num);
        }else if(receiptLineBean.getName().equals("advert")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_scan_message);
        }else if(receiptLineBean.getName().equals("scan")) {
            // A stored title wins; a missing or empty one falls back to the default string
            // resource.
            text = SpUtil.getString("qr_code_title");
            if (TextUtils.isEmpty(text)) {
                text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_alipay_scan_to_red_backage);
            }
        }else if(receiptLineBean.getName().equals("ddxx")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_wait_message);
        }else if(receiptLineBean.getName().equals("yjddsj")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_pre_wait_time);
        }else if(receiptLineBean.getName().equals("mealtime")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_take_food_time);
        }else if(receiptLineBean.getName().equals("ordertime")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_xiadan_time);
        }else if(receiptLineBean.getName().equals("dealtime")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_jy_time);
        }else if(receiptLineBean.getName().equals("canceltime")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_cancel_time);
        }else if(receiptLineBean.getName().equals("printtime")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_print_time);
        }else if(receiptLineBean.getName().equals("starttime")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_start_time);
        }else if(receiptLineBean.getName().equals("endtime")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_end_time);
        }else if(receiptLineBean.getName().equals("changetime")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_change_time);
        }else if(receiptLineBean.getName().equals("time")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_time);
        }else if(receiptLineBean.getName().equals("retiretime")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_refund_time);
        }else if(receiptLineBean.getName().equals("chargetime")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_charge_time);
        }else if(receiptLineBean.getName().equals("yjsd")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_send_to_time);
        }else if(receiptLineBean.getName().equals("attribute")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_attribute);
        }else if(receiptLineBean.getName().equals("attributeType")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_attribute_type);
        }else if(receiptLineBean.getName().equals("deliverfee")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_send_money);
        }else if(receiptLineBean.getName().equals("jsxx")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_charge_message);
        }else if(receiptLineBean.getName().equals("beizhu")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_remark_for_order);
        }else if(receiptLineBean.getName().equals("jszc")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_phone);
        }else if(receiptLineBean.getName().equals("address")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_store_address);
        }else if(receiptLineBean.getName().equals("memberaccount")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_member_account);
        }else if(receiptLineBean.getName().equals("entitycard")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_real_card);
        }else if(receiptLineBean.getName().equals("depositrate")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_zkl);
        }else if(receiptLineBean.getName().equals("czje")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_charge_money);
        }else if(receiptLineBean.getName().equals("zsje")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_zs_money);
        }else if(receiptLineBean.getName().equals("ljzsje")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_zs_total_money);
        }else if(receiptLineBean.getName().equals("ytje")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_should_refund_money);
        }else if(receiptLineBean.getName().equals("accountbal")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_account_yue);
        }else if(receiptLineBean.getName().equals("totalfee")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_order_total);
        }else if(receiptLineBean.getName().equals("totalbeffee")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_order_yj);
        }else if(receiptLineBean.getName().equals("actualfee")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_pay_already);
        }else if(receiptLineBean.getName().equals("buyername")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_buyer_name);
        }else if(receiptLineBean.getName().equals("buyerphone")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_buyer_phone);
        }else if(receiptLineBean.getName().equals("buyeraddress")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_buyer_address);
        }else if(receiptLineBean.getName().equals("countinf")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_tj_info);
        }else if(receiptLineBean.getName().equals("eatingcode")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_take_food_table);
        }else if(receiptLineBean.getName().equals("position")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_sort_single_text);
        }else if(receiptLineBean.getName().equals("urgingnum")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_cuicai_table_num);
        }else if(receiptLineBean.getName().equals("beforetable")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_y_table);
        }else if(receiptLineBean.getName().equals("aftertable")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_turn_to_table);
        }else if(receiptLineBean.getName().equals("totaltable")) {
            text =StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_he_table);
        }else if(receiptLineBean.getName().equals("zdywa")) {
            // Custom text is read from stored preferences, with no fallback string when none is
            // stored.
            text = SpUtil.getString("receipttext");
        }else if(receiptLineBean.getName().equals("sjyh")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_store_coupon);
        }else if(receiptLineBean.getName().equals("zkje")) {
            // These resources take the amount as a format argument, for example "-2.00" for the
            // discount line and "10.00" for the amount due.
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_zk_money, "-2.00");
        }else if(receiptLineBean.getName().equals("yhze")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_coupon_money, "0.00");
        }else if(receiptLineBean.getName().equals("yfje")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_should_pay_money, "10.00");
        }else if(receiptLineBean.getName().equals("zfyh")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_pay_coupon_money, "-2");
        }else if(receiptLineBean.getName().equals("sfje")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_pay_money_in_fact, "10");
        }else if(receiptLineBean.getName().equals("zl")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_return_ling);
        }else if(receiptLineBean.getName().startsWith("operator")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_czy_name);

            if("operator_cash".equals(receiptLineBean.getName())){
                text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.cashier,
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_name));
            }else if("operator_order".equals(receiptLineBean.getName())){
                text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_make_order_name);
            }else if("operator_table".equals(receiptLineBean.getName())){
                text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_table_opener_name);
            }
        }else if(receiptLineBean.getName().equals("fpxx")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_receipt_info);
        }else if(receiptLineBean.getName().equals("goodsname")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_product_name);
        }else if(receiptLineBean.getName().equals("price")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_single_price);
        }else if(receiptLineBean.getName().equals("chargecard")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_real_card_num);
        }else if(receiptLineBean.getName().equals("repeat")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_print_again);
        } else if ("bindnum".equals(receiptLineBean.getName())) {
            text = StringXmlUtil
                    .getInstance().getString(com.ixdenex.base.R.string.main_default_bind_table);
        } else if (receiptLineBean.getName().equals("sphj")) {
            text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_sphj_default_text);
        } else if (receiptLineBean.getName().equals("isoutseq")) {
            // 是否显示 序列号
            this.isOutShow = receiptLineBean.isIsshow();
        }

        // For isoutseq the text stays empty; that branch only copies the row's show flag into
        // isOutShow for the way row to read later.
        return text;
    }

    public void setList(List<ReceiptLineBean> list) {
        // Keeps a reference to the caller's list rather than a copy of it, so later changes to
        // that list appear on the next redraw. mSelect is kept as it was, so with a shorter list
        // it may match no position and highlight nothing.
        this.dataList = list;
        notifyDataSetChanged();
    }

    /**
     * Each holder caches the views found once when its layout is inflated. The holder class stored
     * as a view's tag must match that view's layout, which the type id mapping keeps true.
     */
    class ImgHolder{
        LinearLayout lllist;
        ImageView imageView;
    }

    class TextViewHolder {
        LinearLayout lllist;
        TextView textView;
    }

    /**
     * tv1 to tv4 and tv5 to tv8 are shown or hidden in pairs by the column flags, and tv9 holds
     * the attribute text.
     */
    class ListViewHolder {
        LinearLayout lllist;
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;
        TextView tv6;
        TextView tv7;
        TextView tv8;
        TextView tv9;
    }

    class ListViewHolder2 {
        LinearLayout lllist;
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;
    }

    class DashViewHolder {
        LinearLayout lllist;
    }

    class EmptyViewHolder {
        LinearLayout lllist;
    }

    /**
     * Holds the six cells of the jsxx row, all styled together from one bean.
     */
    class JsxxViewHolder {
        LinearLayout lllist;
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;
        TextView tv6;
    }
}
