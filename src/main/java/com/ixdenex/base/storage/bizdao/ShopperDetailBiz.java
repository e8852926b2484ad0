/*
 * A single read that returns a list of ShopperDetail records.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.ShopperDetail;

import java.util.List;

public interface ShopperDetailBiz {
    List<ShopperDetail> getShopperDetail();
}
