/*
 * Binds OrderDetailForKoubei rows into a striped list showing a 1-based row number, the telephone,
 * and either a fixed text or the formatted booking date.
 */
package com.ixdenex.koubei.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.OrderDetailForKoubei;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BookDetailKoubeiAdapter extends BaseHolderAdapter<OrderDetailForKoubei> {
    public BookDetailKoubeiAdapter(Context context, List<OrderDetailForKoubei> dataSource) {
        super(context, dataSource);
    }

    @Override
    public void onInitView(View convertView, int position) {
        TextView bookDetailNum=get(convertView,R.id.book_detail_num);
        TextView bookDetailTel=get(convertView,R.id.book_detail_telephone);
        TextView bookDetailBookDate=get(convertView,R.id.book_detail_book_date);

        OrderDetailForKoubei data=getItem(position);

        // Even positions take one color and odd positions the other, so rows alternate.
        if (position%2==0){
            convertView.setBackgroundColor(ContextCompat.getColor(context,com.ixdenex.base.R.color.color_e6dfcf));
        }else{
            convertView.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f0ece1));
        }
        // Position 0 is shown as 1.
        bookDetailNum.setText(String.valueOf(position+1));
        bookDetailTel.setText(data.getTelephone());
        // A rightNowEat of 1 shows the string resource instead of a date; null or any other value
        // falls through to formatting getBookDate().
        if (data.getRightNowEat()!=null&&data.getRightNowEat()==1){
            bookDetailBookDate.setText(com.ixdenex.base.R.string.koubei_eatnow);
        }else{
            Date date=data.getBookDate();
            // The pattern gives month, day and 24-hour time with no year, in the default time
            // zone; a new formatter is built for each row.
            DateFormat format=new SimpleDateFormat("MM-dd HH:mm");
            bookDetailBookDate.setText(format.format(date));
        }
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_book_detail_koubei_list;
    }
}
