/*
 * Lists mail domains as rows, each shown with a leading "@", and marks with an icon the row whose
 * text equals the value passed in at construction; the base holder adapter inflates item_mail and
 * calls onInitView for each row.
 */
package com.ixdenex.setting.online.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.util.List;

public class MailAdapter extends BaseHolderAdapter<String> {

    private String tx;

    public MailAdapter(Context context, List<String> list,String tx) {
        super(context, list);
        this.tx = tx;
    }

    @Override
    public void onInitView(View convertView, int position) {
        ImageView im_select_icon = get(convertView, R.id.im_select_icon);
        TextView tv_what_mail = get(convertView, R.id.tv_what_mail);
        String mystr = getItem(position);

        // Compared with equals, so the match is exact and case-sensitive; INVISIBLE keeps the
        // icon's space, so unmarked rows keep the same layout.
        if (tx.equals(mystr)){
            im_select_icon.setVisibility(View.VISIBLE);
        }else {
            im_select_icon.setVisibility(View.INVISIBLE);
        }

        tv_what_mail.setText("@"+mystr);

    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_mail;
    }
}
