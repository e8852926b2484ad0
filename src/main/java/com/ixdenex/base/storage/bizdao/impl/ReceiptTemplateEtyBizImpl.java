/*
 * Stores and looks up ReceiptTemplateEty rows through the greenDAO session, using a single shared
 * instance. Templates can be fetched all at once, by uuid, by receipt code with paper width, or by
 * receipt type with an optional paper width. A raw SQL update through BasicManager sets the print
 * flag on every template with a given name. Every method swallows exceptions silently, so a null
 * or false result does not say what went wrong.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.ReceiptTemplateEtyBiz;

import calsavel.bean.ReceiptTemplateEty;

import greendao.dao.ReceiptTemplateEtyDao;

import java.util.List;

public class ReceiptTemplateEtyBizImpl implements ReceiptTemplateEtyBiz {

    private ReceiptTemplateEtyBizImpl() {

    }

    /**
     * The holder class is initialized on the first getInstance call, which gives lazy, thread-safe
     * creation.
     */
    private static class ReceiptTemplateBizImplHolder {
        private static ReceiptTemplateEtyBizImpl instance = new ReceiptTemplateEtyBizImpl();
    }

    public static ReceiptTemplateEtyBizImpl getInstance() {
        return ReceiptTemplateBizImplHolder.instance;
    }

    @Override
    public boolean saveReceiptTemplateEty(ReceiptTemplateEty receiptTemplateEty) {
        try {
            // Inserts a new template or overwrites the row with the same key.
            DBAppication.getDaoSession().getReceiptTemplateEtyDao().insertOrReplace(receiptTemplateEty);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean updateReceiptTemplateEty(ReceiptTemplateEty receiptTemplateEty) {
        try {
            // Updates the row with this entity's key; the template must already be stored.
            DBAppication.getDaoSession().getReceiptTemplateEtyDao().update(receiptTemplateEty);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean updateReceiptTemplateEtyByName(String receiptName, int isNeedPrint) {
        try {
            // Raw SQL changes every row whose receipt_name matches, with the flag bound as a
            // string. It returns true even when no row matches.
            IManager.ManagerFactory.getService(BasicManager.class)
                    .execNonQuery("update com_ixdenex_tablet_bean_receipt_template set isNeedPrint=? where receipt_name=?;",
                            new String[]{isNeedPrint + "", receiptName});
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public List<ReceiptTemplateEty> findAllReceiptTemplate() {
        try {
            // Null means the query threw; an empty table gives an empty list.
            return DBAppication.getDaoSession().getReceiptTemplateEtyDao().queryBuilder().list();
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public ReceiptTemplateEty findReceiptTemplateEtyByUuid(String uuid) {
        try {
            // unique() gives null when no row matches and throws when several do. That exception
            // is swallowed, so both cases return null.
            return DBAppication.getDaoSession().getReceiptTemplateEtyDao().queryBuilder()
                    .where(ReceiptTemplateEtyDao.Properties.Uuid.eq(uuid))
                    .unique();
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public ReceiptTemplateEty findReceiptTemplateEtyByReceiptCodeAndPaperWidth(String receiptCode, int paperWidth) {
        try {
            // Both conditions must hold. As with the uuid lookup, no match and several matches
            // both end up as null.
            return DBAppication.getDaoSession().getReceiptTemplateEtyDao().queryBuilder()
                    .where(ReceiptTemplateEtyDao.Properties.Receipt_code.eq(receiptCode),
                            ReceiptTemplateEtyDao.Properties.Paper_width.eq(paperWidth))
                    .unique();
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public List<ReceiptTemplateEty> findReceiptTemplateEtiesByReceiptTypeAndPaperWidth(int receiptType,
                                                                                       int paperWith) {
        try {
            ReceiptTemplateEtyDao dao = DBAppication.getDaoSession().getReceiptTemplateEtyDao();
            // A paper width of 0 works as a wildcard. Type 1 with width 0 returns every type 1
            // template, while type 1 with width 80 returns only the type 1 templates with width
            // 80.
            if (paperWith == 0) {
                return dao.queryBuilder()
                        .where(ReceiptTemplateEtyDao.Properties.ReceiptType.eq(receiptType))
                        .list();
            } else {
                return dao.queryBuilder()
                        .where(ReceiptTemplateEtyDao.Properties.ReceiptType.eq(receiptType),
                                ReceiptTemplateEtyDao.Properties.Paper_width.eq(paperWith))
                        .list();
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public boolean deleteAllReceiptTemplateEty() {
        try {
            DBAppication.getDaoSession().getReceiptTemplateEtyDao().deleteAll();
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean deleteReceiptTemplateEtyByUuid(String uuid) {
        try {
            ReceiptTemplateEtyDao dao = DBAppication.getDaoSession().getReceiptTemplateEtyDao();
            // A missing uuid counts as success. If several rows share the uuid, unique() throws
            // and the method returns false without deleting anything.
            ReceiptTemplateEty templateEty = dao.queryBuilder()
                    .where(ReceiptTemplateEtyDao.Properties.Uuid.eq(uuid))
                    .unique();
            if (templateEty == null) {
                return true;
            }
            dao.delete(templateEty);
            return true;
        } catch (Exception e) {
        }
        return false;
    }
}
