/*
 * Stores and reads Notice rows through the greenDAO NoticeDao, which each method takes fresh from
 * DBAppication's session, behind a lazily created singleton. Every method catches any Exception
 * thrown inside it. Write methods then report false. List queries fall back to an empty list, and
 * the id lookup falls back to null.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.NoticeBiz;

import calsavel.bean.Notice;

import greendao.dao.NoticeDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NoticeBizImpl implements NoticeBiz {
    private static NoticeBizImpl noticeBizImpl;

    private NoticeBizImpl() {
    }

    /**
     * Synchronized so that concurrent first calls cannot build two instances; every later call
     * returns the same object.
     */
    protected static synchronized NoticeBizImpl getInstanse() {
        if (noticeBizImpl == null) {
            noticeBizImpl = new NoticeBizImpl();
        }
        return noticeBizImpl;
    }

    @Override
    public boolean batchSaveNotice(List<Notice> notices) {
        try {
            NoticeDao noticeDao = DBAppication.getDaoSession().getNoticeDao();
            // saveInTx writes the whole list in one transaction; on an exception the method
            // returns false without logging anything.
            noticeDao.saveInTx(notices);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean saveNotice(Notice notice) {
        try {
            NoticeDao noticeDao = DBAppication.getDaoSession().getNoticeDao();
            // A null gid sends the notice to save, and any other gid sends it to update.
            if (notice.getGid() == null) {
                noticeDao.save(notice);
            } else {
                noticeDao.update(notice);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public boolean deleteAllNotice() {
        try {
            NoticeDao noticeDao = DBAppication.getDaoSession().getNoticeDao();
            noticeDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public boolean batchDeleteNotice(List<Notice> notices) {
        try {
            DBAppication.getDaoSession().getNoticeDao().deleteInTx(notices);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public List<Notice> findAllNotice() {
        try {
            // Sorted by ascending gid; an empty table and a failed query both give an empty list.
            return DBAppication.getDaoSession().getNoticeDao()
                    .queryBuilder().orderAsc(NoticeDao.Properties.Gid).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<Notice>();
    }

    @Override
    public List<Notice> findNoticeByDate(Date date) {
        try {
            // end_time must be strictly later than date, so a notice ending exactly at date is
            // left out.
            return DBAppication.getDaoSession().getNoticeDao()
                    .queryBuilder()
                    .where(NoticeDao.Properties.End_time.gt(date))
                    .orderAsc(NoticeDao.Properties.Gid).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<Notice>();
    }

    @Override
    public Notice findNoticeById(int id) {
        try {
            // unique returns null when no row has this id and throws when several do; that throw
            // is caught, so both cases yield null.
            return DBAppication.getDaoSession().getNoticeDao()
                    .queryBuilder()
                    .where(NoticeDao.Properties.Id.eq(id))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
