/*
 * Returns every ShopperDetail row from the greenDAO session through a lazily created single
 * instance; it catches nothing, so query errors reach the caller.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.ShopperDetailBiz;

import calsavel.bean.ShopperDetail;

import java.util.List;

public class ShopperDetailBizImpl implements ShopperDetailBiz {

    private static ShopperDetailBizImpl bizImpl;

    private ShopperDetailBizImpl() {
    }

    protected synchronized static ShopperDetailBizImpl getInstance() {
        if (bizImpl == null) {
            bizImpl = new ShopperDetailBizImpl();
        }
        return bizImpl;
    }

    @Override
    public List<ShopperDetail> getShopperDetail() {
        return DBAppication.getDaoSession().getShopperDetailDao().queryBuilder()
                .list();
    }
}
