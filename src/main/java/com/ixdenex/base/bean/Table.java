/*
 * Holds one dining-table record: ids as long or string, a name, person counts, state and validity
 * codes, order numbers, shop ids, a machine id, a sort code and a table type. It has only plain
 * getters and setters. Every field starts as null or 0 except table_type, which defaults to "2".
 */
package com.ixdenex.base.bean;

public class Table {
    private long id;
    private String pid;
    private String uid;
    private String name;
    /**
     * Kept apart from persons below; nothing in this class keeps the two in step.
     */
    private int person_num;
    private String create_time;
    /**
     * An int code rather than a boolean, so any nonzero value is stored as given.
     */
    private int is_valid;
    private int state;
    /**
     * Held as a single String rather than as a collection.
     */
    private String order_nums;
    private long shop_id;
    private long shop_p_id;
    private String machine_id;
    private int persons;                      //餐台使用人数
    /**
     * No range check is done here, so zero or negative values are stored exactly as passed.
     */
    private int repeat_open;               //允许餐台可重复开台的次数,值<=1表示不允许重复开台
    /**
     * The "2" default applies only at construction; setTable_type or a deserializer can replace
     * it, including with null.
     */
    private String table_type = "2";   // 餐台类型     ：0区域右键添加， 1区域合拼， 2单台
    /**
     * A String, so when it is compared as text "10" sorts before "9".
     */
    private String sort_code;//排序字段
    
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getPerson_num() {
		return person_num;
	}
	public void setPerson_num(int person_num) {
		this.person_num = person_num;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public int getIs_valid() {
		return is_valid;
	}
	public void setIs_valid(int is_valid) {
		this.is_valid = is_valid;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public String getOrder_nums() {
		return order_nums;
	}
	public void setOrder_nums(String order_nums) {
		this.order_nums = order_nums;
	}
	public long getShop_id() {
		return shop_id;
	}
	public void setShop_id(long shop_id) {
		this.shop_id = shop_id;
	}
	public long getShop_p_id() {
		return shop_p_id;
	}
	public void setShop_p_id(long shop_p_id) {
		this.shop_p_id = shop_p_id;
	}
	public String getMachine_id() {
		return machine_id;
	}
	public void setMachine_id(String machine_id) {
		this.machine_id = machine_id;
	}
	public int getPersons() {
		return persons;
	}
	public void setPersons(int persons) {
		this.persons = persons;
	}
	public int getRepeat_open() {
		return repeat_open;
	}
	public void setRepeat_open(int repeat_open) {
		this.repeat_open = repeat_open;
	}
	public String getTable_type() {
		return table_type;
	}
	public void setTable_type(String table_type) {
		this.table_type = table_type;
	}
	public String getSort_code() {
		return sort_code;
	}
	public void setSort_code(String sort_code) {
		this.sort_code = sort_code;
	}
}
