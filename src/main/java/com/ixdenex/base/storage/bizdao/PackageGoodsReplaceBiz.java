/*
 * Declares storage for PackageGoodsReplace rows: clearing all, saving a batch, and listing the
 * replacements for one goods id.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.PackageGoodsReplace;

import java.util.List;

public interface PackageGoodsReplaceBiz {
	public boolean deleteAllPackageGoodsReplace();

	public boolean batchSavePackageGoodsReplace(List<PackageGoodsReplace> replace);
	
	public List<PackageGoodsReplace> findPackageGoodsReplaceByGoodsId(long goodsId);

}
