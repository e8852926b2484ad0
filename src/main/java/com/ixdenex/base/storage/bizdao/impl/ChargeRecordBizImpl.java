/*
 * Reads, saves and deletes charge records by their date, through one lazily created instance.
 * Errors print the stack trace and give null or false.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.ChargeRecordBiz;

import calsavel.bean.ChargeRecord;

import greendao.dao.ChargeRecordDao;

import java.util.Date;
import java.util.List;

public class ChargeRecordBizImpl implements ChargeRecordBiz {
	private static ChargeRecordBizImpl chargeRecordBizImpl;
	
	private ChargeRecordBizImpl (){
		
	}
	
	
	protected synchronized static ChargeRecordBizImpl getInstanse() {
		if(chargeRecordBizImpl==null){
			chargeRecordBizImpl=new ChargeRecordBizImpl();
		}
		return chargeRecordBizImpl;
	}


	@Override
	public List<ChargeRecord> findAllChargeRecordByTime(java.util.Date date_start, Date date_end) {
		try {
			ChargeRecordDao chargeRecordDao=DBAppication.getDaoSession().getChargeRecordDao();
			// Both bounds are inclusive, and the results are sorted from oldest to newest date.
			return chargeRecordDao.queryBuilder().where(ChargeRecordDao.Properties.Date.ge(date_start),ChargeRecordDao.Properties.Date.le(date_end)).orderAsc(ChargeRecordDao.Properties.Date).list();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public List<ChargeRecord> findAllChargeRecordOutTime(java.util.Date date) {
		try {
			ChargeRecordDao chargeRecordDao=DBAppication.getDaoSession().getChargeRecordDao();
			// Returns every record dated at or before the given date, with no ordering.
			return chargeRecordDao.queryBuilder().where(ChargeRecordDao.Properties.Date.le(date)).list();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public boolean saveChargeRecord(ChargeRecord ent) {
		try{
			ChargeRecordDao chargeRecordDao = DBAppication.getDaoSession().getChargeRecordDao();
			// A null id means the record was never stored, so it is inserted. Otherwise the
			// existing row is updated.
			if(ent.getId()==null){
				chargeRecordDao.save(ent);
			}else{
				chargeRecordDao.update(ent);
			}
			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}


	@Override
	public boolean deleteAllChargeRecord(List<ChargeRecord> list) {
		try{
			ChargeRecordDao chargeRecordDao = DBAppication.getDaoSession().getChargeRecordDao();
			// Removes exactly the records passed in, all in one transaction.
			chargeRecordDao.deleteInTx(list);
			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}

}
