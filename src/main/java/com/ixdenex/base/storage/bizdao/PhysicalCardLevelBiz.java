/*
 * Declares storage for PhysicalCardLevel rows: saving one or a list, loading all or one by string
 * id, updating one, and deleting all.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.PhysicalCardLevel;

import java.util.List;

/**
 * PHYSICAL_CARD_LEVEL数据库增删改查操作的业务接口类
 * 
 */
public interface PhysicalCardLevelBiz {

	public boolean savePhysicalCardLevel(PhysicalCardLevel physicalCardLevel);

	public boolean batchSavePhysicalCardLevel(
			List<PhysicalCardLevel> levelList);

	public List<PhysicalCardLevel> loadAll();

	public void deleteAll();

	public PhysicalCardLevel load(String id);

	public void update(PhysicalCardLevel physicalCardLevel);
}
