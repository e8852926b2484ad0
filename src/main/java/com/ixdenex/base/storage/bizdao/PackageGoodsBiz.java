/*
 * Declares storage for PackageGoods rows: single and batch saves, deleting all rows, and listing
 * the rows for one goods id.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.PackageGoods;

import java.util.List;

public interface PackageGoodsBiz {

	public boolean savePackageGoods(PackageGoods packagegoods);

	public List<PackageGoods> findPackageGoodsByGoodsId(long goodsId);

	public boolean deleteAllPackageGoods();

	public boolean batchSavePackageGoods(List<PackageGoods> packagegoods);

}
