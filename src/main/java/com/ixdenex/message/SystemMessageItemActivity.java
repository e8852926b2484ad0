/*
 * Shows one system notice, passed in as JSON under the notice intent extra, either as a single
 * image or as title, time range and text. updateView parses the notice and picks the mode by
 * whether its content contains img. getDate formats the start and end times for the text mode.
 */
package com.ixdenex.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.tablet.R;

import calsavel.bean.Notice;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SystemMessageItemActivity extends BaseActivity {

    @BindView(R.id.tv_system_item_title)
    TextView tv_system_item_title;
    @BindView(R.id.tv_system_item_time)
    TextView tv_system_item_time;
    @BindView(R.id.tv_system_item_text)
    TextView tv_system_item_text;
    @BindView(R.id.wv_system_item)
    ImageView wv_system_item;
    private Notice notice;

    @Override
    protected void updateView() {
        String noticeStr = getIntent().getStringExtra("notice");
        // The extra must be present and valid JSON, because notice is used below without a null
        // check.
        notice = DBAppication.gson.fromJson(noticeStr, Notice.class);
        if (notice.getContent() != null && notice.getContent().contains("img")) {
            wv_system_item.setVisibility(View.VISIBLE);
             // 内容含图片时只显示 src 属性中的图片
             int s = notice.getContent().indexOf("src=\"");
             // The URL is cut between src=" and " alt when " alt comes after the start of the src
             // value, e.g. <img src="a.png" alt=""> loads a.png; otherwise the whole content is
             // handed to Picasso as the location.
             if (s+5>0 && notice.getContent().indexOf("\" alt")> s+5 ){

                 Picasso.with(this).load(notice.getContent().substring(notice.getContent().indexOf("src=\"")+5, notice.getContent().indexOf("\" alt"))).into(wv_system_item);

             }else {
                 Picasso.with(this).load(notice.getContent()).into(wv_system_item);
             }

            tv_system_item_title.setVisibility(View.GONE);
            tv_system_item_time.setVisibility(View.GONE);
            tv_system_item_text.setVisibility(View.GONE);
        } else {
            // Text mode hides the image and fills the title, the start-to-end range and the raw
            // content.
            tv_system_item_title.setText(notice.getTitle());
            tv_system_item_time.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.message_time_to_time, getDate(notice.getStart_time()), getDate(notice.getEnd_time())));
            wv_system_item.setVisibility(View.GONE);
            tv_system_item_text.setVisibility(View.VISIBLE);
            tv_system_item_text.setText(notice.getContent());
        }
    }

    /**
     * Reads time as epoch milliseconds and formats it as yyyy-MM-dd HH:mm in the device's default
     * time zone, with a new formatter on each call.
     */
    private String getDate(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dataTime = format.format(date);
        return dataTime;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_system_item_message;
    }
}
