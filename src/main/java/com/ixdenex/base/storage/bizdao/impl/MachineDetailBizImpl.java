/*
 * Reads the stored MachineDetail rows through the MachineDetailDao, with one lazily created
 * instance shared by all callers.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.MachineDetailBiz;

import calsavel.bean.MachineDetail;

import java.util.List;

public class MachineDetailBizImpl implements MachineDetailBiz {
	private static MachineDetailBizImpl bizImpl;

	private MachineDetailBizImpl() {
	}

	protected static synchronized MachineDetailBizImpl getInstanse() {
		if (bizImpl == null) {
			bizImpl = new MachineDetailBizImpl();
		}
		return bizImpl;
	}

	/**
	 * 获取自身机器码详情，使用前需判空
	 */
	@Override
	public List<MachineDetail> getMachineDetail() {
		// No filter is applied, so every row is returned, and an empty table gives an empty list.
		return DBAppication.getDaoSession().getMachineDetailDao().queryBuilder().list();
	}
}
