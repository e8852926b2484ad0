/*
 * Shows saved notices in a dialog-styled activity. updateView loads every notice from NoticeBiz
 * into a list shared with the adapter and opens the first one. select(position) highlights that
 * row and fills the right pane with its title and content.
 */
package com.ixdenex.tablet.ui.main.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.NoticeBiz;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.main.adapter.NoticeDialogAdapter;

import calsavel.bean.Notice;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统公告弹窗（对话框样式的页面）：左侧为保存的公告列表，右侧显示选中公告的标题和内容
 */
public class NoticeDialog extends BaseActivity {

    private ListView lvNotice;
    private TextView tvNoticeTitle;
    private TextView tvNoticeContent;
    private NoticeDialogAdapter adapter;
    /**
     * The same list object is handed to NoticeDialogAdapter, so its contents are exactly what the
     * adapter displays.
     */
    private List<Notice> notices = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_notice;
    }

    @Override
    protected void updateView() {
        lvNotice = findViewById(R.id.lv_notice);
        tvNoticeTitle = findViewById(R.id.tv_notice_title);
        tvNoticeContent = findViewById(R.id.tv_notice_content);
        findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        List<Notice> saved = IManager.ManagerFactory.getService(NoticeBiz.class).findAllNotice();
        // A null result is treated as no notices, which leaves an empty list and blank detail
        // text.
        if (saved != null) {
            notices.addAll(saved);
        }
        adapter = new NoticeDialogAdapter(this, notices);
        lvNotice.setAdapter(adapter);
        lvNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
            }
        });
        // The guard is needed because select(0) on an empty list would throw
        // IndexOutOfBoundsException.
        if (!notices.isEmpty()) {
            select(0);
        }
    }

    /**
     * position must be a valid index into notices. The adapter is given the new index and redrawn
     * before the right pane is overwritten; for example, tapping row 2 highlights it and shows
     * notices.get(2)'s title and content.
     */
    private void select(int position) {
        Notice notice = notices.get(position);
        adapter.setSelectIndex(position);
        adapter.notifyDataSetChanged();
        tvNoticeTitle.setText(notice.getTitle());
        tvNoticeContent.setText(notice.getContent());
    }
}
