/*
 * Describes one cooking option attached to an ordered item, linking a cook id to goods, machine,
 * shopper, item guid and order number, with the option's name, price, type and creation time.
 */
package calsavel.bean;

import java.io.Serializable;

public class ItemCookEty implements Serializable{
	/**
	 * Fixed serialVersionUID so serialized copies stay compatible across rebuilds.
	 */
	private static final long serialVersionUID = 2355676631150277331L;
	/**
	 * Boxed and nullable, unlike the other numeric fields, which default to 0.
	 */
	private Long _id;
	private int cook_id;
	private long goods_id;
	private long machine_id;
	private long shopper_id;
	private String item_guid;
	private String order_num;
	private String cook_name;
	private double cook_price;
	private int cook_type;
	/**
	 * A long here, whereas GroupSortGoodsEty stores its create_time as a String; this class does
	 * not fix the unit.
	 */
	private long create_time;
	
	/**
	 * Assigns every field as given, with no checks; _id may be null.
	 */
	public ItemCookEty(Long _id,int cook_id,long goods_id,long machine_id,long shopper_id,
			String item_guid,String order_num,String cook_name,double cook_price,int cook_type,
					long create_time){
		this._id=_id;
		this.cook_id=cook_id;
		this.goods_id=goods_id;
		this.machine_id=machine_id;
		this.shopper_id=shopper_id;
		this.item_guid=item_guid;
		this.order_num=order_num;
		this.cook_name=cook_name;
		this.cook_price=cook_price;
		this.cook_type=cook_type;
		this.create_time=create_time;
	}
	/**
	 * Leaves numeric fields at 0 and references at null until setters run.
	 */
	public ItemCookEty() {
		super();
	}
	public Long get_id() {
		return _id;
	}
	public void set_id(Long _id) {
		this._id = _id;
	}
	public int getCook_id() {
		return cook_id;
	}
	public void setCook_id(int cook_id) {
		this.cook_id = cook_id;
	}
	public long getGoods_id() {
		return goods_id;
	}
	public void setGoods_id(long goods_id) {
		this.goods_id = goods_id;
	}
	public long getMachine_id() {
		return machine_id;
	}
	public void setMachine_id(long machine_id) {
		this.machine_id = machine_id;
	}
	public long getShopper_id() {
		return shopper_id;
	}
	public void setShopper_id(long shopper_id) {
		this.shopper_id = shopper_id;
	}
	public String getItem_guid() {
		return item_guid;
	}
	public void setItem_guid(String item_guid) {
		this.item_guid = item_guid;
	}
	public String getOrder_num() {
		return order_num;
	}
	public void setOrder_num(String order_num) {
		this.order_num = order_num;
	}
	public String getCook_name() {
		return cook_name;
	}
	public void setCook_name(String cook_name) {
		this.cook_name = cook_name;
	}
	public double getCook_price() {
		return cook_price;
	}
	public void setCook_price(double cook_price) {
		this.cook_price = cook_price;
	}
	public int getCook_type() {
		return cook_type;
	}
	public void setCook_type(int cook_type) {
		this.cook_type = cook_type;
	}
	public long getCreate_time() {
		return create_time;
	}
	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}
	
}
