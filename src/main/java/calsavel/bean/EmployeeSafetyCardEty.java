/*
 * Serializable payload grouping shop, store and machine ids and an invoke source code with a list
 * of per-employee entries. Each entry, the nested EmployeeInfo, carries an employee id, job
 * number, name, temperature value and clock-in time, all as strings except the id. Every setter in
 * both classes assigns its argument as given, with no checks.
 */
package calsavel.bean;

import java.io.Serializable;
import java.util.List;

public class EmployeeSafetyCardEty implements Serializable {

	private static final long serialVersionUID = 8740509521131256988L;

	/** 店铺id */
	private String shop_id;
	/** 门店id */
	private String store_id;
	private String machine_id;
	/** 调用来源 */
	private int invoke_source;
	/**
	 * Held by reference: the getter returns the stored list itself, and it is null until set.
	 */
	private List<EmployeeInfo> employee_healthy_card_info;

	public String getShop_id() {
		return shop_id;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

	public String getStore_id() {
		return store_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public String getMachine_id() {
		return machine_id;
	}

	public void setMachine_id(String machine_id) {
		this.machine_id = machine_id;
	}

	public int getInvoke_source() {
		return invoke_source;
	}

	public void setInvoke_source(int invoke_source) {
		this.invoke_source = invoke_source;
	}

	public List<EmployeeInfo> getEmployee_healthy_card_info() {
		return employee_healthy_card_info;
	}

	public void setEmployee_healthy_card_info(List<EmployeeInfo> employee_healthy_card_info) {
		this.employee_healthy_card_info = employee_healthy_card_info;
	}

	/**
	 * Static nested class, so entries can be created without an outer instance; it declares its
	 * own serialVersionUID.
	 */
	public static class EmployeeInfo implements Serializable {

		private static final long serialVersionUID = 8865726126900566788L;

		/**
		 * Primitive long, so an unset id reads as 0 rather than null.
		 */
		private long employee_id;
		private String job_num;
		private String employee_name;
		private String temperature_value;
		private String clock_in_time;

		public long getEmployee_id() {
			return employee_id;
		}

		public void setEmployee_id(long employee_id) {
			this.employee_id = employee_id;
		}

		public String getJob_num() {
			return job_num;
		}

		public void setJob_num(String job_num) {
			this.job_num = job_num;
		}

		public String getEmployee_name() {
			return employee_name;
		}

		public void setEmployee_name(String employee_name) {
			this.employee_name = employee_name;
		}

		public String getTemperature_value() {
			return temperature_value;
		}

		public void setTemperature_value(String temperature_value) {
			this.temperature_value = temperature_value;
		}

		public String getClock_in_time() {
			return clock_in_time;
		}

		public void setClock_in_time(String clock_in_time) {
			this.clock_in_time = clock_in_time;
		}
	}

}
