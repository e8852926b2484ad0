/*
 * Declares storage and lookups for PropListEntity rows. It covers a batch save, a full delete, and
 * single-row reads by size id, local id or string id. List reads go by rule id, by type, by order
 * props or by manual entries, and one read returns a map of valid entries keyed by Long.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.PropListEntity;

import java.util.HashMap;
import java.util.List;

public interface PropListEntityBiz {

	/**
	 * 保存所有做法
	 * @param mListEntities
	 * @return
	 */
	public boolean batchSavePropList(List<PropListEntity> mListEntities);

	/**
	 * 删除所有做法表
	 * @return
	 */
	public boolean deleteAllPropList();
	
	/**
	 * 根据规格查找做法
	 * @param sizeId
	 * @return
	 */
	public PropListEntity findPropListEntityBySizeId(long sizeId);
	
	/**
	 * 根据formula本地的自增ID查找做法
	 * @param id
	 * @return
	 */
	public PropListEntity findPropListEntity(long id);
	
	/**
	 * Rule id is an int here, while size id and local id are long.
	 */
	public List<PropListEntity> findPropListEntityByRuleId(int ruleId);

	/**
	 * 查询本地所有的有效（即未隐藏且order类型）的所有做法属性
	 * @return
	 */
	HashMap<Long, PropListEntity> findValidPropListEntity();

	List<PropListEntity> queryAllPropList();
	
	public List<PropListEntity> queryOrderPropList();

	/**
	 *  查找当前手动输入属性
	 * @param id
	 * @return
	 */
	public PropListEntity findLastValidOrderPropListEntityById(String id);

	public List<PropListEntity> findLastValidOrderPropListEntityManual();


	public List<PropListEntity> findPropListEntityByType(int type);
}
