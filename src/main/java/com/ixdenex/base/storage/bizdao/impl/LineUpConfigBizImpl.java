/*
 * Saves LineUpConfig rows through the LineUpConfigDao, with one lazily created instance shared by
 * all callers.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.LineUpConfigBiz;

import calsavel.bean.LineUpConfig;

public class LineUpConfigBizImpl implements LineUpConfigBiz {
	private static LineUpConfigBizImpl lineUpConfigBizImpl;

	private LineUpConfigBizImpl() {
	}

	protected static synchronized LineUpConfigBizImpl getInstanse() {
		if (lineUpConfigBizImpl == null)
			lineUpConfigBizImpl = new LineUpConfigBizImpl();
		return lineUpConfigBizImpl;
	}

	@Override
	public boolean saveLineUpConfig(LineUpConfig lineUpConfig) {
		try {
			// save inserts when the entity has no key and updates otherwise; any exception is
			// printed and reported as false.
			DBAppication.getDaoSession().getLineUpConfigDao().save(lineUpConfig);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
