/*
 * Keeps credit accounts and the debtors linked to them in the local greenDAO database, through one
 * lazily created instance. Both tables have list queries filtered on status 1, and some also
 * require is_valid 1. Each table has a bulk save that replaces the whole table and a single save
 * that replaces one matching row. Each table also has an update that copies only is_valid.
 * Exceptions are printed and give false, null or an empty list.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.CreditAccountBiz;

import calsavel.bean.CreditAccount;
import calsavel.bean.CreditDebtor;

import greendao.dao.CreditAccountDao;
import greendao.dao.CreditDebtorDao;

import java.util.ArrayList;
import java.util.List;

public class CreditAccountBizImpl implements CreditAccountBiz {
	private static CreditAccountBizImpl creditAccountBizImpl;

	private CreditAccountBizImpl (){

	}

	protected synchronized static CreditAccountBizImpl getInstanse() {
		if(creditAccountBizImpl==null){
			creditAccountBizImpl=new CreditAccountBizImpl();
		}
		return creditAccountBizImpl;
	}


	//获取挂账对象列表
	@Override
	public List<CreditAccount> findCreditAccount() {
		try {
			CreditAccountDao creditAccountDao=DBAppication.getDaoSession().getCreditAccountDao();
			// Only accounts with both status 1 and is_valid 1 are returned. findCreditAccount2
			// drops the is_valid condition.
			return creditAccountDao.queryBuilder().where(CreditAccountDao.Properties.Status.eq(1),CreditAccountDao.Properties.Is_valid.eq(1)).list();
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	@Override
	public CreditAccount findCreditAccount(String name) {
		try {
			CreditAccountDao creditAccountDao=DBAppication.getDaoSession().getCreditAccountDao();
			// The is_valid flag is ignored here, and limit(1) picks one row if the same company
			// name appears more than once.
			return creditAccountDao.queryBuilder().where(CreditAccountDao.Properties.Status.eq(1),CreditAccountDao.Properties.Company_name.eq(name)).limit(1).unique();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}


	@Override
	public List<CreditAccount> findCreditAccount2() {
		try {
			CreditAccountDao creditAccountDao=DBAppication.getDaoSession().getCreditAccountDao();
			List<CreditAccount> creditAccounts = creditAccountDao.queryBuilder().where(CreditAccountDao.Properties.Status.eq(1)).list();
			return creditAccounts;
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	@Override
	public boolean saveAccount(List<CreditAccount> list) {
		try {
			CreditAccountDao creditAccountDao=DBAppication.getDaoSession().getCreditAccountDao();
			// All rows are deleted first, then each entry is saved one at a time. If a save
			// throws, or the list is null, the rows saved up to that point remain and the method
			// returns false.
			creditAccountDao.deleteAll();
			for(CreditAccount object:list){
				creditAccountDao.save(object);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean saveAccount(CreditAccount object) {
		try {
			CreditAccountDao creditAccountDao=DBAppication.getDaoSession().getCreditAccountDao();
			// Company name acts as the key. Any existing row with this name is deleted and the new
			// object is inserted in its place.
			CreditAccount account = creditAccountDao.queryBuilder().where(CreditAccountDao.Properties.Company_name.eq(object.getCompany_name())).limit(1).unique();
			if(account!=null){
				creditAccountDao.delete(account);
			}
			creditAccountDao.save(object);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean updateAccount(CreditAccount object) {
		try {
			CreditAccountDao creditAccountDao=DBAppication.getDaoSession().getCreditAccountDao();
			// The row must match both the company name and the uuid, and only is_valid is copied
			// from the argument. When nothing matches, account is null, the next line throws, and
			// the method returns false.
			CreditAccount account = creditAccountDao.queryBuilder().where(CreditAccountDao.Properties.Company_name.eq(object.getCompany_name()),CreditAccountDao.Properties.Uuid.eq(object.getUuid())).limit(1).unique();
			account.setIs_valid(object.getIs_valid());
			creditAccountDao.update(account);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	
	
	/********************挂账者****************************/
	
	@Override
	public List<CreditDebtor> findCreditDebtor2() {
		try {
			CreditDebtorDao creditDebtorDao=DBAppication.getDaoSession().getCreditDebtorDao();
			List<CreditDebtor> creditDebtors = creditDebtorDao.queryBuilder().where(CreditDebtorDao.Properties.Status.eq(1)).list();
			return creditDebtors;
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	@Override
	public List<CreditDebtor> findCreditDebtorByTargetUuid(String uuid) {
		try {
			CreditDebtorDao creditDebtorDao=DBAppication.getDaoSession().getCreditDebtorDao();
			// Returns the debtors of one account target that have both status 1 and is_valid 1.
			List<CreditDebtor> list=creditDebtorDao.queryBuilder().where(CreditDebtorDao.Properties.On_account_target_uuid.eq(uuid),CreditDebtorDao.Properties.Status.eq(1),CreditDebtorDao.Properties.Is_valid.eq(1)).list();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	@Override
	public boolean saveDebtor(List<CreditDebtor> list) {
		try {
			CreditDebtorDao creditDebtorDao=DBAppication.getDaoSession().getCreditDebtorDao();
			// Same whole-table replacement as saveAccount: a failure after deleteAll leaves only
			// the debtors saved so far.
			creditDebtorDao.deleteAll();
			for(CreditDebtor object:list){
				creditDebtorDao.save(object);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean saveDebtor(CreditDebtor object) {
		try {
			CreditDebtorDao creditDebtorDao=DBAppication.getDaoSession().getCreditDebtorDao();
			// Username together with the target uuid is the key. A matching debtor is deleted
			// before the new one is saved.
			CreditDebtor account = creditDebtorDao.queryBuilder().where(CreditDebtorDao.Properties.Username.eq(object.getUsername()),CreditDebtorDao.Properties.On_account_target_uuid.eq(object.getOn_account_target_uuid())).limit(1).unique();
			if(account!=null){
				creditDebtorDao.delete(account);
			}
			creditDebtorDao.save(object);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean updateDebtor(CreditDebtor object) {
		try {
			CreditDebtorDao creditDebtorDao=DBAppication.getDaoSession().getCreditDebtorDao();
			// The row is matched on username plus the debtor's own uuid, and only is_valid is
			// updated. When nothing matches, the null row throws and the method returns false.
			CreditDebtor account = creditDebtorDao.queryBuilder().where(CreditDebtorDao.Properties.Username.eq(object.getUsername()),CreditDebtorDao.Properties.Uuid.eq(object.getUuid())).limit(1).unique();
			account.setIs_valid(object.getIs_valid());
			creditDebtorDao.update(account);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}


}
