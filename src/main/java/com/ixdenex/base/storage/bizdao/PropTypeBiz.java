/*
 * Declares storage for PropType rows: single and batch saves, deleting all, and listing all.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.PropType;

import java.util.List;

public interface PropTypeBiz {

	public boolean savePropType(PropType mPropType);

	public boolean deleteAllPropType();
	
	public boolean batchSavePropType(List<PropType> mPropType);
	public List<PropType> findAllPropType();
}
