/*
 * Keeps the package replacement goods table: bulk insert, full delete, and lookup of the
 * replacements listed for one goods id. The single instance lives in a nested holder class. It is
 * built when getInstance first touches that class, and JVM class initialisation makes it one
 * object without locking. Errors are printed and mapped to false or null.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.PackageGoodsReplaceBiz;

import calsavel.bean.PackageGoodsReplace;

import greendao.dao.PackageGoodsReplaceDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class PackageGoodsReplaceBizImpl implements PackageGoodsReplaceBiz {

    public static class PackageGoodsReplaceHelper {
        private static final PackageGoodsReplaceBizImpl INSTANCE = new PackageGoodsReplaceBizImpl();
    }

    public static PackageGoodsReplaceBizImpl getInstance() {
        return PackageGoodsReplaceHelper.INSTANCE;
    }

    /**
     * 批量保存 套餐替换商品
     *
     * @param packageGoodsReplaces List<PackageGoodsReplace>
     * @return 保存是否成功(true:保存成功 false:保存失败)
     */
    @Override
    public boolean batchSavePackageGoodsReplace(List<PackageGoodsReplace> packageGoodsReplaces) {
        try {
            // Plain insert rather than insert-or-replace, so a list carrying keys already stored
            // makes the whole transaction fail and return false; reloading therefore needs
            // deleteAllPackageGoodsReplace first.
            DBAppication.getDaoSession().getPackageGoodsReplaceDao().insertInTx(packageGoodsReplaces);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除所有 套餐替换商品
     *
     * @return 删除是否成功(true:删除成功 false:删除失败)
     */
    @Override
    public boolean deleteAllPackageGoodsReplace() {
        try {
            DBAppication.getDaoSession().getPackageGoodsReplaceDao().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 查询 某一商品 的 套餐替换商品
     *
     * @param goodsId long
     * @return 套餐替换商品列表，出错时为 null
     */
    @Override
    public List<PackageGoodsReplace> findPackageGoodsReplaceByGoodsId(long goodsId) {
        try {
            QueryBuilder<PackageGoodsReplace> qb = DBAppication.getDaoSession().getPackageGoodsReplaceDao().queryBuilder();
            // Equality on Goods_id; an empty list means there are no replacements, while null
            // comes only from the catch below.
            return qb.where(PackageGoodsReplaceDao.Properties.Goods_id.eq(goodsId)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
