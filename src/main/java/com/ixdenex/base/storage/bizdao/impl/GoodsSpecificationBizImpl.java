/*
 * Saves and reads goods specification rows through the DAO from DBAppication's session. One lazily
 * created instance is handed out by getInstanse. Every method catches exceptions, prints the stack
 * trace and carries on, so the saves give no sign of failure and the finders return null.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.text.TextUtils;

import com.ixdenex.base.bean.gooddefault.GoodsSpecificationEty;
import com.ixdenex.base.storage.bizdao.GoodsSpecificationBiz;

import greendao.dao.GoodsSpecificationEtyDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 商品规格数据层实现
 */

public class GoodsSpecificationBizImpl implements GoodsSpecificationBiz {

    /**
     * The private constructor keeps getInstanse as the only way to obtain an instance.
     */
    private GoodsSpecificationBizImpl() {

    }

    private static GoodsSpecificationBizImpl goodsSpecificationBizImpl = null;

    /**
     * Synchronized, so two threads calling at once cannot both see null and create two instances.
     */
    protected static synchronized GoodsSpecificationBizImpl getInstanse() {
        if (goodsSpecificationBizImpl == null) {
            goodsSpecificationBizImpl = new GoodsSpecificationBizImpl();
        }
        return goodsSpecificationBizImpl;
    }

    @Override
    public void saveGoosSpecification(GoodsSpecificationEty mGoodsSpecificationEty) {
        try {
            GoodsSpecificationEtyDao goodsSpecificationEtyDao = DBAppication.getDaoSession().getGoodsSpecificationEtyDao();
            // A null entity is skipped without notice; save inserts when the entity's key is null
            // and otherwise updates the row with that key.
            if (mGoodsSpecificationEty != null && goodsSpecificationEtyDao != null) {
                goodsSpecificationEtyDao.save(mGoodsSpecificationEty);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveGoodsSpecifications(List<GoodsSpecificationEty> goodsSpecificationEtyList) {
        try {
            GoodsSpecificationEtyDao goodsSpecificationEtyDao = DBAppication.getDaoSession().getGoodsSpecificationEtyDao();
            // Null or empty lists are skipped, so no transaction is opened for nothing; saveInTx
            // inserts or updates each entity by its key inside one transaction.
            if (goodsSpecificationEtyList != null && goodsSpecificationEtyList.size() > 0 && goodsSpecificationEtyDao != null) {
                goodsSpecificationEtyDao.saveInTx(goodsSpecificationEtyList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<GoodsSpecificationEty> findAllGoodsSpecification() {
        // Stays null if the DAO is null or the query throws; otherwise the list may be empty.
        List<GoodsSpecificationEty> goodsSpecificationEtyList = null;
        try {
            GoodsSpecificationEtyDao goodsSpecificationEtyDao = DBAppication.getDaoSession().getGoodsSpecificationEtyDao();
            if (goodsSpecificationEtyDao != null) {
                QueryBuilder<GoodsSpecificationEty> builder = goodsSpecificationEtyDao.queryBuilder();
                goodsSpecificationEtyList = builder.list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return goodsSpecificationEtyList;
    }

    @Override
    public GoodsSpecificationEty findGoodsSpecificationBySpecCode(String specCode) {
        GoodsSpecificationEty goodsSpecificationEty = null;
        try {
            GoodsSpecificationEtyDao goodsSpecificationEtyDao = DBAppication.getDaoSession().getGoodsSpecificationEtyDao();
            // A null or empty code returns null without querying.
            if (goodsSpecificationEtyDao != null && !TextUtils.isEmpty(specCode)) {
                QueryBuilder<GoodsSpecificationEty> builder = goodsSpecificationEtyDao.queryBuilder();
                // unique throws when several rows share the code; the catch handles that, so
                // duplicate codes return null just as a missing code does.
                goodsSpecificationEty = builder.where(GoodsSpecificationEtyDao.Properties.Specification_code.eq
                        (specCode)).unique();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return goodsSpecificationEty;
    }

}
