/*
 * Reads and writes receipt rows (ReceiptGvBean) through the greenDAO session that DBAppication
 * supplies, behind one lazily created shared instance. Lookups go through the generated query
 * builder, either with typed property conditions or with raw SQL fragments that also group rows by
 * name. Saving a single row and replacing the whole table each run inside a session transaction.
 * Updates by name skip the DAO and run raw SQL through the BasicManager service. Every query and
 * write method catches its own exceptions and reports failure as false, null or 0 instead of
 * throwing.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.common.utils.ReceiptGvbeanUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.ReceiptBiz;

import calsavel.bean.ReceiptGvBean;

import greendao.dao.ReceiptGvBeanDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ReceiptBizImpl implements ReceiptBiz {

    private static ReceiptBizImpl receiptBiz;

    private ReceiptBizImpl() {
    }

    /**
     * The method-level lock makes the null check and the creation one atomic step, so concurrent
     * first calls still build only one instance; every later call also takes the lock.
     */
    protected synchronized static ReceiptBizImpl getInstanse() {
        if (null == receiptBiz) {
            receiptBiz = new ReceiptBizImpl();
        }
        return receiptBiz;
    }

    /**
     * 查询第一个符合前的收据
     * @param receipt_code
     * @return
     */
    public ReceiptGvBean findReceiptGvbean(long receipt_code) {
        // Matches on the primary key Id, not on a receipt_code column. unique() gives null when no
        // row matches, and that null is returned as is; the util fallback runs only when the query
        // throws, for example when more than one row matches, and it receives the argument
        // narrowed to int.
        try {
            ReceiptGvBean receiptGvBean = DBAppication.getDaoSession().getReceiptGvBeanDao()
                    .queryBuilder().where(ReceiptGvBeanDao.Properties.Id.eq(receipt_code))
                    .unique();
            return receiptGvBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ReceiptGvbeanUtil.getReceiptGvbean((int) receipt_code);
    }

    @Override
    public boolean SaveAllReceiptLineEntity(final ReceiptGvBean receiptGvBean) {
        try {
            final ReceiptGvBeanDao receiptGvBeanDao1 = DBAppication.getDaoSession()
                    .getReceiptGvBeanDao();
            // A plain insert fails if a row with the same key already exists; that exception
            // leaves runInTx, is caught below and turns into false.
            receiptGvBeanDao1.getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    receiptGvBeanDao1.insert(receiptGvBean);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public boolean SaveAllReceiptLineListEntity(final List<ReceiptGvBean> list) {
        try {
            final ReceiptGvBeanDao receiptGvBeanDao1 = DBAppication.getDaoSession()
                    .getReceiptGvBeanDao();
            // Clearing and refilling share one transaction, so the table is swapped in full: if
            // any insert throws, the rollback keeps the old rows. An empty list leaves the table
            // empty, and a null list throws inside the transaction and yields false.
            receiptGvBeanDao1.getSession().runInTx(new Runnable() {

                @Override
                public void run() {
                    receiptGvBeanDao1.deleteAll();
                    for (int i = 0; i < list.size(); i++) {
                        ReceiptGvBean receiptGvBean = list.get(i);
                        receiptGvBeanDao1.insert(receiptGvBean);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public boolean updateReceiptLineBeanListEntity(ReceiptGvBean receiptGvBean) {
        // update() locates the row by the entity's key, so the bean must already have been stored.
        if (receiptGvBean == null) {
            return false;
        }
        try {
            DBAppication.getDaoSession().getReceiptGvBeanDao().update(receiptGvBean);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean updateReceiptByName(String name, int isNotPrint) {
        try {
            // Raw SQL also sets isChange to 1 on every row with this name; both values are bound
            // as strings. It returns true even when no row matches, and the table name must match
            // the one the DAO uses.
            IManager.ManagerFactory.getService(BasicManager.class).execNonQuery(
                    "update com_ixdenex_tablet_bean_ReceiptGVBean set isChange=1, isNotPrint=? where name=?; ",
                    new String[]{isNotPrint + "", name});
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    @Override
    public List<ReceiptGvBean> findReceiptLineListEntity(int type, int size) {
        // Stays null if the query throws, so callers must tell null (failure) apart from an empty
        // list (no match).
        List<ReceiptGvBean> lists = null;
        try {
            lists = DBAppication.getDaoSession().getReceiptGvBeanDao()
                    .queryBuilder().where(ReceiptGvBeanDao.Properties.Nametype.eq(type),
                            ReceiptGvBeanDao.Properties.Sizetype.eq(size),
                            ReceiptGvBeanDao.Properties.Abled.eq(true)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lists;
    }

    public List<ReceiptGvBean> findReceiptByNameType(int type) {
        List<ReceiptGvBean> lists = null;
        try {
            // greenDAO appends a StringCondition verbatim after WHERE, so the trailing group by
            // clause returns one row per name. Type 2 gives "nametype = 2 and receipt_code <> ''
            // group by name". Rows whose code is empty or NULL are left out.
            String where = "nametype = " + type + " and  receipt_code <> ''  group by name";
            WhereCondition whereCondition = new WhereCondition.StringCondition(where);

            lists = DBAppication.getDaoSession().getReceiptGvBeanDao()
                    .queryBuilder().where(whereCondition).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lists;
    }

    @Override
    public int findReceiptByNameTypeCount(int type, int isNotPrint) {
        try {
            // The count is the size of the grouped result, so it counts distinct names. Matching
            // rows named A, A and B give 2.
            String where = "nametype = " + type + " and isNotPrint = " + isNotPrint + " and  receipt_code <> ''  group by name";
            WhereCondition whereCondition = new WhereCondition.StringCondition(where);
            QueryBuilder<ReceiptGvBean> queryBuilder = DBAppication.getDaoSession().getReceiptGvBeanDao().queryBuilder().where(whereCondition);
            return queryBuilder.list().size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    @Override
    public List<ReceiptGvBean> findAllReceiptLineListEntity() {
        List<ReceiptGvBean> lists = null;
        try {
            // Returns every row without a filter or order, or null if the query throws.
            lists = DBAppication.getDaoSession().getReceiptGvBeanDao()
                    .queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lists;
    }


}
