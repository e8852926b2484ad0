/*
 * Lists the Koubei order details stored for one dining table, together with a total line and a
 * title that includes the table name. onCreate loads the table by uid and then its details. When
 * none exist, it clears the table's book flag and count, saves the table and has KoubeiTableHelper
 * refresh the table area. The back area and the confirm button both just dismiss the dialog.
 */
package com.ixdenex.koubei.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.OrderDetailForKoubeiBiz;
import com.ixdenex.koubei.KoubeiTableHelper;
import com.ixdenex.koubei.adapter.BookDetailKoubeiAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.DiningArea;
import calsavel.bean.OrderDetailForKoubei;

import java.util.ArrayList;
import java.util.List;

public class BookDetailKoubeiDialog extends Dialog {

    private Context mContext;
    private DiningArea mDiningArea;
    private String mTableUid;

    /**
     * The layout is set here, so the views looked up in onCreate already exist. The table uid is
     * only read later, in onCreate.
     */
    public BookDetailKoubeiDialog(@NonNull Context context, String tableUid) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.book_detail_for_koubei_dialog);
        mContext = context;
        mTableUid = tableUid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView tvDetailTitle = (TextView) findViewById(R.id.tv_detail_title);
        View rlDetailBack = findViewById(R.id.rl_detail_back);
        ListView bookDetailList = (ListView) findViewById(R.id.book_detail_list);
        TextView textView = (TextView) findViewById(R.id.book_detail);
        // The detail query below uses the uid of the table loaded here, so a table must exist for
        // the uid that was passed in.
        mDiningArea = IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(mTableUid);

        List<OrderDetailForKoubei> koubeis = new ArrayList<>();
        koubeis = IManager.ManagerFactory.getService(OrderDetailForKoubeiBiz.class).findAllOrderDetailForKoubeiByTableUid(mDiningArea.getUid());
        // The total text is only filled when the query returns a list; an empty list shows a count
        // of 0.
        if (koubeis != null) {
            textView.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_total_num_yuyue_order, String.valueOf(koubeis.size()))));
        }
        // A table with no details left has its book flag and book count reset to 0 and persisted.
        // The table area is then refreshed so the change shows.
        if (koubeis == null || (koubeis != null && koubeis.size() == 0)) {
            mDiningArea.setBookForKoubei(0);
            mDiningArea.setBookNumForKoubei(0);
            IManager.ManagerFactory.getService(DiningTableBiz.class).updateTable(mDiningArea);
            KoubeiTableHelper.getInstance().refreshTableArea();
        }
        // The adapter is created even when the query returned null.
        bookDetailList.setAdapter(new BookDetailKoubeiAdapter(getContext(), koubeis));
        Button confirmButton = (Button) findViewById(R.id.confirm);

        // The title is set after the possible table update, using the name of the same table
        // object.
        tvDetailTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_detail_yuyue_order, mDiningArea.getName()));

        rlDetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
