/*
 * Stores and reads package goods rows through greenDAO, using one shared instance created lazily
 * under a lock. Rows are looked up by Goods_id or all deleted. A single row is written by insert
 * or update, chosen by its autoid key. Lists are written with insert-or-replace in one
 * transaction. Every method catches exceptions, prints them, and reports failure as null or false.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.PackageGoodsBiz;

import calsavel.bean.PackageGoods;

import greendao.dao.PackageGoodsDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 套餐商品表
 *
 */
public class PackageGoodsBizImpl implements PackageGoodsBiz {

    private static PackageGoodsBizImpl packageGoodsBizImpl = null;

    protected static synchronized PackageGoodsBizImpl getInstanse() {
        if (null == packageGoodsBizImpl) {
            packageGoodsBizImpl = new PackageGoodsBizImpl();
        }
        return packageGoodsBizImpl;
    }

    private PackageGoodsBizImpl() {
    }

    @Override
    public List<PackageGoods> findPackageGoodsByGoodsId(long id) {
        try {
            QueryBuilder<PackageGoods> ordersBuilder = DBAppication.getDaoSession().getPackageGoodsDao().queryBuilder();
            // Returns every row whose Goods_id equals id, in no stated order; an empty list means
            // no match, and null means the query failed.
            return ordersBuilder.where(PackageGoodsDao.Properties.Goods_id.eq(id)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean savePackageGoods(PackageGoods packageGoods) {
        try {
            PackageGoodsDao dao = DBAppication.getDaoSession().getPackageGoodsDao();
            // A null autoid marks a row that was never stored, so it is inserted; a row with
            // autoid 5, for example, is updated in place instead.
            if (packageGoods.getAutoid() == null) {
                dao.save(packageGoods);
            } else {
                dao.update(packageGoods);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean batchSavePackageGoods(List<PackageGoods> packageGoodss) {
        try {
            // Rows whose key already exists are overwritten rather than causing a conflict, all
            // inside one transaction.
            DBAppication.getDaoSession().getPackageGoodsDao().insertOrReplaceInTx(packageGoodss);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean deleteAllPackageGoods() {
        try {
            // Removes every row of the table in one statement, whatever its goods id.
            DBAppication.getDaoSession().getPackageGoodsDao().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
