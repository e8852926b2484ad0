/*
 * Shows parsed receipt rows in a RecyclerView as a list of TextViews, one row per item. Each row's
 * bold, gravity and pixel text size are taken from its PrintStyle values. setData replaces the
 * list, picks a width from the paper type and refreshes the whole list. Every item is inflated
 * from the tablet item layout and held by ChudaHolder.
 */
package com.ixdenex.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.print.format.PrintStyle;
import com.norlarix.print.format.TextPrintFormat;
import com.ixdenex.base.R;
import com.ixdenex.tablet.BaseApp;

import java.util.List;

/**
 * 打印出错详情的单据列表
 */

public class PrintFormartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private List<TextPrintFormat> data;

    private int with;
    public void setData(List<TextPrintFormat> data,int paperType){
        this.data=data;
        // A paper type of 57 selects the y100 dimension, and any other value selects y160.
        with=paperType==57?BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.y100):BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.y160);
        notifyDataSetChanged();
    }

    public PrintFormartListAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so the adapter can be attached before setData is called.
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(com.ixdenex.tablet.R.layout.item_printer_error_detail,parent,false);
        RecyclerView.ViewHolder viewHolder = new ChudaHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ChudaHolder, so this check passes for every holder it
        // makes.
        if (holder instanceof ChudaHolder){
            TextPrintFormat textPrintFormat = data.get(position);
            String content = textPrintFormat.getContent();
            PrintStyle.FONT_SIZE font_size = textPrintFormat.getFontSize();
            int alignStyle = alignStyle(textPrintFormat.getAlignStyle());
            // Bold, gravity, size and text are all set on every bind, including turning fake bold
            // off. A recycled holder would otherwise keep the paint state of the row it showed
            // last.
            int textSize = textSize(font_size);

            //判断是否加粗
            if(textPrintFormat.getIsBold()==PrintStyle.FONT_BOLD.FONT_BOLD){
                ((ChudaHolder) holder).tv_print_content.getPaint().setFakeBoldText(true);
            }else {
                ((ChudaHolder) holder).tv_print_content.getPaint().setFakeBoldText(false);
            }
            ((ChudaHolder) holder).tv_print_content.setGravity(alignStyle);
            ((ChudaHolder) holder).tv_print_content.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
            ((ChudaHolder) holder).tv_print_content.setText(content);
        }
    }

    class ChudaHolder extends RecyclerView.ViewHolder{

        TextView tv_print_content;

        ChudaHolder(View itemView) {
            super(itemView);
            tv_print_content = (TextView) itemView.findViewById(com.ixdenex.tablet.R.id.tv_print_content);
        }
    }

    /**
     * 3X and 4X share the y40 size. A null or unknown size falls back to y20, the same as 1X.
     */
    private int textSize(PrintStyle.FONT_SIZE font_size){
        int textSize= BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.y20);
        if (font_size==PrintStyle.FONT_SIZE.FONT_SIZE_1X){
            textSize= BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.y20);
        }else if (font_size==PrintStyle.FONT_SIZE.FONT_SIZE_2X){
            textSize= BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.y30);
        }else if (font_size==PrintStyle.FONT_SIZE.FONT_SIZE_3X){
            textSize= BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.y40);
        }else if (font_size==PrintStyle.FONT_SIZE.FONT_SIZE_4X){
            textSize= BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.y40);
        }
        return textSize;
    }
    /**
     * A null or unknown alignment maps to LEFT. Gravity.CENTER centers the text both horizontally
     * and vertically.
     */
    private int alignStyle(PrintStyle.ALIGN_STYLE alignStyleType){
        if (alignStyleType== PrintStyle.ALIGN_STYLE.ALIGN_LEFT){
            return Gravity.LEFT;
        }else if (alignStyleType== PrintStyle.ALIGN_STYLE.ALIGN_RIGHT){
            return Gravity.RIGHT;
        }else if (alignStyleType== PrintStyle.ALIGN_STYLE.ALIGN_CENTER){
            return Gravity.CENTER;
        }
        return Gravity.LEFT;
    }
}
