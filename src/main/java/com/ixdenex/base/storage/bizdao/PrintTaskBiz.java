/*
 * Declares storage for BoxPrintTask print jobs. A task can be saved, updated whole, or have just
 * its status or error text updated by id. Reads return pending tasks, failed tasks, or failed
 * tasks after a date, and older tasks are pruned before a date.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.BoxPrintTask;

import java.util.Date;
import java.util.List;

public interface PrintTaskBiz {
	
	/** 根据id 修改打印状态 */
	public boolean updatePrintStatus(int printStatus ,long id);
	
	/** 更新错误状态 */
	public boolean updateErrorInfo(String printErrorInfo,long id);
	
	public boolean updateBoxPrintTask(BoxPrintTask boxPrintTask);
	
	public List<BoxPrintTask> findNoPrintTask();
	
	/** 保存单份打印任务 */
	public boolean saveBoxPrintTask(BoxPrintTask boxPrintTask);
	
	
	/** 查询所有失败任务*/
	public List<BoxPrintTask> findPrintErrorTask();

	/**
	 * 查询最新的打印错误任务
	 * @param orderDate
	 * @return
	 */
	public List<BoxPrintTask> findPrintErrorTaskAfterCreateTime(Date orderDate);

	public boolean deleteTaskBeforeDate(Date date);



}
