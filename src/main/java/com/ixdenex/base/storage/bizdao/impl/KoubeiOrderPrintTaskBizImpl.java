/*
 * Keeps print tasks for Koubei orders: tasks are saved and updated, polled in batches of at most
 * ten unprinted tasks that are due, looked up by order number, and purged once created before a
 * cutoff. Each method catches exceptions, prints them and answers false or null.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.KoubeiOrderPrintTaskBiz;

import calsavel.bean.KoubeiOrderPrintTask;

import greendao.dao.KoubeiOrderPrintTaskDao;

import java.util.Date;
import java.util.List;

public class KoubeiOrderPrintTaskBizImpl implements KoubeiOrderPrintTaskBiz {
	private static KoubeiOrderPrintTaskBizImpl koubeiOrderPrintTaskBizImpl;

	private KoubeiOrderPrintTaskBizImpl() {
	}

	protected static synchronized KoubeiOrderPrintTaskBizImpl getInstanse() {
		if (koubeiOrderPrintTaskBizImpl == null) {
			koubeiOrderPrintTaskBizImpl = new KoubeiOrderPrintTaskBizImpl();
		}
		return koubeiOrderPrintTaskBizImpl;
	}

	/**
	 * 查询 未打印任务，且打印时间小于等于传入时间，最多10条
	 * 
	 * @param time
	 * @return
	 */
	@Override
	public List<KoubeiOrderPrintTask> findNoPrintTaskWithTime(Date time) {
		try {
			// A task must have IsPrint equal to 0 and a PrintTime at or before time; because no
			// ordering is set, the database decides which ten of the due tasks come back.
			return DBAppication.getDaoSession()
					.getKoubeiOrderPrintTaskDao().queryBuilder()
					.where(KoubeiOrderPrintTaskDao.Properties.IsPrint.eq(0),
							KoubeiOrderPrintTaskDao.Properties.PrintTime
							.le(time))
					.limit(10).list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据订单号查找任务
	 * 
	 * @param orderNum
	 * @return
	 */
	@Override
	public KoubeiOrderPrintTask findTaskWithOrderNum(String orderNum) {
		try {
			return DBAppication.getDaoSession()
					.getKoubeiOrderPrintTaskDao().queryBuilder()
					.where(KoubeiOrderPrintTaskDao.Properties.OrderNum
							.eq(orderNum))
					.unique();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 保存任务
	 * 
	 * @param task
	 * @return
	 */
	@Override
	public boolean saveTask(KoubeiOrderPrintTask task) {
		try {
			// saveInTx with a single task inserts it when it has no key and updates it otherwise,
			// inside a transaction.
			DBAppication.getDaoSession().getKoubeiOrderPrintTaskDao()
					.saveInTx(task);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * 修改任务
	 * 
	 * @param task
	 * @return
	 */
	@Override
	public boolean updateTask(KoubeiOrderPrintTask task) {
		try {
			// update() needs the task's key; a task without one throws, which yields false.
			DBAppication.getDaoSession().getKoubeiOrderPrintTaskDao().update(task);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 删除某个时间之前的打印任务
	 * @param time
	 * @return
	 */
	@Override
	public boolean deleteTaskBeforeTime(Date time) {
		try {
			KoubeiOrderPrintTaskDao dao = DBAppication.getDaoSession().getKoubeiOrderPrintTaskDao();
			// Tasks are selected by CreateTime, not PrintTime, strictly before time; true is
			// returned even when none matched.
			List<KoubeiOrderPrintTask> tasks = dao.queryBuilder().where(KoubeiOrderPrintTaskDao.Properties.CreateTime.lt(time)).list();
			if(tasks != null && tasks.size() > 0){
				dao.deleteInTx(tasks);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
