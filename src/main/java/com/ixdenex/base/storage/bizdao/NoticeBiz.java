/*
 * Declares storage for Notice rows: saved singly or in batch, listed, looked up by int id or Date,
 * and deleted as a list or all at once.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.Notice;

import java.util.Date;
import java.util.List;

public interface NoticeBiz {

    boolean deleteAllNotice();

    boolean batchSaveNotice(List<Notice> noticeList);

    boolean saveNotice(Notice notice);

    List<Notice> findNoticeByDate(Date date);

    /**
     * Uses a primitive int id, so callers cannot pass null.
     */
    Notice findNoticeById(int id);

    List<Notice> findAllNotice();

    boolean batchDeleteNotice(List<Notice> noticeList);
}
