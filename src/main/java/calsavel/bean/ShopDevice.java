/*
 * Describes one shop device for selection: two ids (mid and id), a display name, three int flags
 * for payment options, and an isChecked flag for the interface. Three constructors give a full, an
 * id-and-name-only, or an empty instance.
 */
package calsavel.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ShopDevice implements Serializable{
	/**
	 * An explicit serialVersionUID pins the serialized form across builds.
	 */
	private static final long serialVersionUID = -1304563551386957780L;
	/**是否选中,前端会用到的，表明是否是该设备登陆**/
	private boolean isChecked;
	/**设备Id*/
	private Long mid;
	/**设备Id*/
	private Long id;
	/**设备名称*/
	private String name = "";
	/**支付宝*/
	private int alipay;
	/**现金*/
	private int cash;
	/**收银台*/
	private int cashier_desk;

	public ShopDevice() {
		
	}
	public ShopDevice(Long mid, Long id, String name,
			int alipay,int cash,int cashier_desk) {
		this.mid = mid;
		this.id = id;
		this.name = name;
		this.alipay = alipay;
		this.cash = cash;
		this.cashier_desk = cashier_desk;
	}
	/**
	 * Leaves mid null and all three payment flags at 0.
	 */
	public ShopDevice(Long id,String name){
		this.id = id;
		this.name = name;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getMid() {
		return mid;
	}
	public void setMid(Long mid) {
		this.mid = mid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getAlipay() {
		return alipay;
	}
	public void setAlipay(int alipay) {
		this.alipay = alipay;
	}
	public int getCash() {
		return cash;
	}
	public void setCash(int cash) {
		this.cash = cash;
	}
	public int getCashier_desk() {
		return cashier_desk;
	}
	public void setCashier_desk(int cashier_desk) {
		this.cashier_desk = cashier_desk;
	}
	/**
	 * Under the boolean bean convention, isChecked and setChecked expose the property as
	 * "checked", not "isChecked".
	 */
	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
}
