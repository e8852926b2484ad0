/*
 * Reads and writes Employee rows through the EmployeeDao of the shared DAO session, behind a
 * singleton whose getInstance is synchronized. Lookups go by job number, id, phone or a set of
 * ids. Most methods catch exceptions, print them and return null or false, so callers cannot tell
 * "not found" from a failure.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.EmployeeBiz;

import calsavel.bean.Employee;

import greendao.dao.EmployeeDao;

import java.util.List;

public class EmployeeBizImpl implements EmployeeBiz {

	private static EmployeeBizImpl employeeBizImpl = null;
	
	private EmployeeBizImpl(){}
	
	protected synchronized static EmployeeBizImpl getInstance(){
		if(employeeBizImpl == null){
			employeeBizImpl = new EmployeeBizImpl();
		}
		return employeeBizImpl;
	}
	
	@Override
	public Employee findEmployee(String employeeId) {
		try{
			Employee employee = DBAppication.getDaoSession().getEmployeeDao()
						.queryBuilder().where(EmployeeDao.Properties.Job_num.eq(employeeId)).unique();
			return employee;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return null;
	}
	@Override
	public Employee findEmployeeById(String employeeId) {
		try{
			Employee employee = DBAppication.getDaoSession().getEmployeeDao()
					.queryBuilder().where(EmployeeDao.Properties.Id.eq(employeeId)).unique();
			return employee;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return null;
	}
	@Override
	public boolean saveEmployee(Employee employee) {
		try{
			EmployeeDao empDao = DBAppication.getDaoSession().getEmployeeDao();
			// A null autoid marks a new employee, which save inserts; otherwise update overwrites
			// the row with that key.
			if(employee.getAutoid() ==null){
				empDao.save(employee);
			}else{
				empDao.update(employee);
			}
			return true;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return false;
	}

	@Override
	public boolean saveEmployeeList(List<Employee> employees) {
		try{
			// All rows go in one transaction, and a row whose key already exists is replaced
			// rather than duplicated.
			DBAppication.getDaoSession().getEmployeeDao().insertOrReplaceInTx(employees);
			return true;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return false;
	}

	@Override
	public boolean deleteAllEmployee() {
		try{
			DBAppication.getDaoSession().getEmployeeDao().deleteAll();
			return true;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return false;
	}

	@Override
	public Employee findPhoneEmployee(String phone) {
		try {
			Employee unique = DBAppication.getDaoSession().getEmployeeDao().queryBuilder()
					.where(EmployeeDao.Properties.Phone.eq(phone))
					.unique();
			return unique;
		}catch (Exception e){
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public List<Employee> findAllEmployee() {
		// detachAll clears the cached entities so the list is read fresh from the database; any
		// exception in this method reaches the caller.
		DBAppication.getDaoSession().getEmployeeDao().detachAll();
		List<Employee> employees = DBAppication.getDaoSession().getEmployeeDao().queryBuilder().list();
		
		return employees;
	}

	@Override
	public List<Employee> findEmployeeByIds(Object[] employeeIds) {
		try{
			return DBAppication.getDaoSession().getEmployeeDao()
				.queryBuilder().where(EmployeeDao.Properties.Id.in(employeeIds)).list();
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public List<Employee> findEmployeesById(String id) {
		try {
			// Unlike findEmployeeById, this returns every row with the id as a list, so several
			// matches are not an error.
			return DBAppication.getDaoSession().getEmployeeDao()
				.queryBuilder()
				.where(EmployeeDao.Properties.Id.eq(id))
				.list();
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
}
