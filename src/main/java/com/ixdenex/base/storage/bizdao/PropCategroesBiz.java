/*
 * Declares storage for PropCategroes rows: single and batch saves, deleting all, listing by an
 * isDelete value, a lookup by name, and two no-argument single-row lookups.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.PropCategroes;

import java.util.List;

public interface PropCategroesBiz {
	public boolean savePropCategroes(PropCategroes mPropCategroes);
	public boolean deleteAllPropCategroes();
	public boolean batchSavePropCategroes(List<PropCategroes> mpropCategroes);
	public List<PropCategroes> findAllPropCategroes(int isDelete);
	public PropCategroes findPropCategroesById();
	public PropCategroes findPropCategroesByName(String name);

	public PropCategroes findPropCategroesBySort_code();
}
