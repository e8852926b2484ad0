/*
 * Renders one receipt template as a read-only preview, one list row per ReceiptField. onInitView
 * sets the row background from the field's selection state, empties the row container and, for
 * enabled fields other than the print-count field, asks createView for a widget chosen by the
 * field name: a weighted row of column titles for list-type fields, an image for logo-like fields,
 * a dotted separator, or one line of text. The text builders share getGravity, getTypeface and
 * getFontSize, so alignment, weight and size follow the field's text_align, is_bold and font_size
 * values. A click on a built row goes to the optional OnItemClickListener with the row position.
 */
package com.ixdenex.setting.function.receipt.ticket.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.adapter.OnItemClickListener;
import com.ixdenex.base.common.utils.PrintUtil;
import com.ixdenex.base.common.utils.ReceiptFieldNameEnum;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.dish.inner.utils.ImageLoader;
import com.ixdenex.tablet.R;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;

import java.util.List;

public class TicketRowsAdapter extends BaseHolderAdapter<ReceiptField> {

    /**
     * Optional; while it is unset, the click handlers attached in onInitView do nothing.
     */
    private OnItemClickListener itemClickListener;

    public TicketRowsAdapter(Context context, List<ReceiptField> list) {
        super(context, list);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onInitView(View convertView, final int position) {
        LinearLayout ll_ticket_rows = get(convertView,R.id.ll_ticket_rows);
        ReceiptField receiptField = getItem(position);
        // Selected fields get a tinted background and all others a transparent one, so a bound row
        // view never keeps the previous item's highlight.
        if (receiptField.isSelect()){
            ll_ticket_rows.setBackgroundResource(com.ixdenex.base.R.color.color_fde7d0);
        }else {
            ll_ticket_rows.setBackgroundResource(com.ixdenex.base.R.color.color_00000000);
        }
        // The container is emptied before a child is added; otherwise each bind of the same
        // convertView would stack another child on top of the old ones.
        ll_ticket_rows.removeAllViews();
        // Only fields with is_default 1 are drawn, and the print-count field is never drawn even
        // when enabled, so such rows stay empty but still occupy a list position.
        if (receiptField.getIs_default() == 1 && !ReceiptFieldNameEnum.PRINT_COUNT.getName().equals(receiptField.getName()) ){
            View view = createView(receiptField);
            // createView can return null, since createTextView yields no view for the three
            // flag-style field names, and then nothing is added.
            if (view != null){
                view.setOnClickListener(v -> {
                    if (itemClickListener != null){
                        // The listener receives the adapter position, not the field, so it has to
                        // look the field up itself, for example with getItem(position).
                        itemClickListener.onItemClick(position);
                    }
                });
                ll_ticket_rows.addView(view);
            }

        }
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_ticket_rows;
    }

    /**
     * Picks the widget by exact field name; the name must not be null, because a Java switch on a
     * null String throws NullPointerException. Any name not listed, including unknown ones, falls
     * through to a single text line.
     */
    private View createView(ReceiptField receiptField){
        View view ;
        switch (receiptField.getName()){
            case "ProductTable":
            case "NcItems":
            case "RefundGoodsList":
            case "TempGoodsList":
            case "OrderTable":
            case "PayTypeList":
            case "CashInfoList":
            case "ClassTable":
            case "NmcItems":
            case "FreeGoodsList":
            case "TrunGoodsList":
            case "ReportList":
            case "ContentInfo":
            case "GoodsSpecList":
            case "TotalAmountPayTypes":
            case "PayTypes":
            case "PrometionTypes":
            case "Refunds":
            case "WaiMaiList":
            case "CashCouponList":
            case "InventoryList":
            case "PropList":
            case "MemberChargesList":
            case "CreditDetailInfo":
                view = createLinearLayout(receiptField);
                break;
            case "ElectronicInvoiceCode":
            case "Logo":
            case "PaymentCode":
            case "FieldImage":
                view = createImageView(receiptField);
                break;
            case "Separator":
                view = createLineView();
                break;
            default:
                view = createTextView(receiptField);
                break;
        }
        return view;
    }

    private TextView createTextView(ReceiptField field) {
        // The sort-by-category, show-category-name and print-merge-table fields are settings
        // rather than printed rows, so for them this returns null and no row content is shown.
        if (!TextUtils.equals(field.getName(), ReceiptFieldNameEnum.IS_SORT_BY_CATEGORY.getName() )&&
                !TextUtils.equals(field.getName(), ReceiptFieldNameEnum.IS_SHOW_CATEGORY_NAME.getName()) &&
                !TextUtils.equals(field.getName(), ReceiptFieldNameEnum.IS_PRINT_MERGE_TABLE.getName())){
            TextView textView = new TextView(context);
            textView.setId(field.getId());
            textView.setGravity(getGravity(field));
            // The displayed text comes from PrintUtil.getRowContent, not from the field name, so
            // the preview matches what that helper produces for printing.
            textView.setText(PrintUtil.getRowContent(field));
            textView.setTypeface(getTypeface(field));
            textView.setLines(1);
            // The size is applied in raw pixels and is bucketed by getFontSize, so every
            // configured font_size maps to one of three sizes.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize(field.getFont_size()));
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_332410));
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(titleParams);
            textView.setPadding(0, 4, 0, 4);
            return textView;
        }
        return null;
    }

    private TextView createColumnTextView( String title, String code,ReceiptField field) {
        TextView tv = new TextView(context);
        tv.setText(title);
        tv.setLines(1);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize(field.getFont_size()));
        tv.setTypeface(getTypeface(field));
        tv.setTextColor(ContextCompat.getColor(context, R.color.color_332410));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,1f);
       // Name columns get weight 2 and spec, count and money columns weight 1; with name, count
       // and money visible, the spare width is shared 2:1:1. Any other code keeps the weight 1f
       // passed to the constructor and the TextView's default gravity.
       switch (code){
           case "NameColumn":
               params.weight = 2;
               tv.setGravity(Gravity.LEFT);
               break;
           case "SpecColumn":
           case "CountColumn":
           case "MoneyColumn":
               params.weight = 1;
               tv.setGravity(Gravity.CENTER);
               break;
       }
        tv.setLayoutParams(params);

        return tv;
    }

    /**
     * Builds a square image sized by the x120 dimension and wraps it in a full-width vertical
     * LinearLayout whose gravity, from getGravity, places the image left, centred or right.
     */
    private LinearLayout createImageView( ReceiptField field) {
        ImageView imageView = new ImageView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x120),context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x120));
        imageView.setLayoutParams(lp);
        // The field's template value is used as the image source handed to ImageLoader.
        ImageLoader.loadImage(imageView, field.getTemplate(), 4f);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearParams);
        linearLayout.setGravity(getGravity(field));
        linearLayout.addView(imageView);

        return linearLayout;
    }

    /**
     * 一行显示所有未隐藏的列，外层包一个纵向LinearLayout
     */
    private LinearLayout createLinearLayout(ReceiptField field){
        List<ReceiptGoodsColumn>  mList = field.getColumn_list();
        LinearLayout mLinearLayout = new LinearLayout(context);
        // Only columns with is_hide 0 become titles, kept in list order; when every column is
        // hidden an empty row is still returned and added. The column list must not be null.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getIs_hide() == 0) {
                //列宽由列控件的LayoutParams权重决定
                TextView tv = createColumnTextView(mList.get(i).getColumn_name(), mList.get(i).getColumn_code(),field);
                mLinearLayout.addView(tv);
            }
        }
        // The horizontal title row is wrapped in a full-width vertical container, so the row's
        // weighted children share the whole width of the list item.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearParams);

        linearLayout.addView(mLinearLayout);

        return linearLayout;
    }

    /**
     * A full-width spacer whose height is the x40 dimension, drawn with the dotted-line background
     * on a software layer.
     */
    private View createLineView(){
        View view = new View(context);
        int height = context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x40);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(params);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackgroundResource(R.drawable.common_dotted_line_242324);
        return view;
    }

    /**
     * Maps text_align to a horizontal gravity: 0 and 1 both give LEFT, 2 gives CENTER, and every
     * other value, including negatives, gives RIGHT; for example 3 yields RIGHT.
     */
    private int getGravity(ReceiptField field){
        int textAlign = field.getText_align();
        int gravity ;
        switch (textAlign){
            case 0:
            case 1:
                gravity = Gravity.LEFT;
                break;
            case 2:
                gravity = Gravity.CENTER;
                break;
            default:
                gravity = Gravity.RIGHT;

        }
        return gravity;
    }

    /**
     * is_bold 0 selects the normal default typeface, and any non-zero value selects bold.
     */
    private Typeface getTypeface(ReceiptField field) {
        Typeface typeface;
        if (field.getIs_bold() == 0){
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        }else {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        }
        return typeface;
    }

    /**
     * 这里需要单独转换字体大小
     * @param fontSize
     * @return
     */
    private int getFontSize(int fontSize){
       // Buckets the configured size into three pixel sizes: values up to 10 become 10, 11 to 14
       // become 14, and anything larger becomes 16; for example 12 gives 14 and 20 gives 16.
       if (fontSize <= 10){
            fontSize = 10;

       }else if (fontSize > 10 && fontSize <= 14){
            fontSize = 14;
       }else {
            fontSize = 16;
       }
        return fontSize;
    }



}
