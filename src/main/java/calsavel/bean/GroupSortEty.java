/*
 * Holds a sortable group record: its owning shop, store and package ids, its validity and open or
 * closed state, a number range, and the list of goods tied to it. It is a mutable serializable
 * bean. Both constructors leave relGoods as an empty list, so goods are added through getRelGoods
 * or setRelGoods. Its clone copies the record and puts each related goods entry's own clone into a
 * new list, so adding or removing goods on the clone leaves the original list unchanged.
 */
package calsavel.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 置顶实体类
* @ClassName: GroupSortEty
 */
public class GroupSortEty implements Serializable, Cloneable {
	/**
	 * Fixed so serialized records keep a stable stream class id as members change.
	 */
	private static final long serialVersionUID = -4551709040987909190L;
	
	/**
	 * A nullable wrapper, separate from the primitive id below, which reads as 0 when never set.
	 */
	private Long _id;
	/** 粉单id */
	private long id;
	/** 机构编号 */
    private long shop_id;
    /** 门店编号 */
    private long store_id;
    /** 套餐 id */
    private long package_id;
    /** 粉单名称 */
    private String name;
    /** 状态(0弃用，1有效) */
    private int is_valid;
    /** 粉单编码 */
    private int number;
    /**结束数量 */
    private int end_number;
    /** 排序 */
    private int sort;
    /** 状态 -1 关闭  1 开放 */
    private int state;
    /** 起始数量 */
    private int start_number;
    /** 创建时间 */
    private String create_time;
    /** 关联商品 */
    private List<GroupSortGoodsEty> relGoods = new ArrayList<>();
	
	public GroupSortEty() {
		super();
	}

	/**
	 * Sets every scalar field; relGoods is not a parameter and stays the empty list from its
	 * initializer.
	 */
	public GroupSortEty(Long _id, long id, long shop_id, long store_id, long package_id, String name, int is_valid,
			int number, int end_number, int sort, int state, int start_number, String create_time) {
		super();
		this._id = _id;
		this.id = id;
		this.shop_id = shop_id;
		this.store_id = store_id;
		this.package_id = package_id;
		this.name = name;
		this.is_valid = is_valid;
		this.number = number;
		this.end_number = end_number;
		this.sort = sort;
		this.state = state;
		this.start_number = start_number;
		this.create_time = create_time;
	}

	public Long get_id() {
		return _id;
	}

	public void set_id(Long _id) {
		this._id = _id;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getShop_id() {
		return shop_id;
	}

	public void setShop_id(long shop_id) {
		this.shop_id = shop_id;
	}

	public long getStore_id() {
		return store_id;
	}

	public void setStore_id(long store_id) {
		this.store_id = store_id;
	}

	public long getPackage_id() {
		return package_id;
	}

	public void setPackage_id(long package_id) {
		this.package_id = package_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIs_valid() {
		return is_valid;
	}

	public void setIs_valid(int is_valid) {
		this.is_valid = is_valid;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getEnd_number() {
		return end_number;
	}

	public void setEnd_number(int end_number) {
		this.end_number = end_number;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getStart_number() {
		return start_number;
	}

	public void setStart_number(int start_number) {
		this.start_number = start_number;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	/**
	 * Returns the live list. clone reads it from its shallow copy, which at that point still
	 * points to the original's list.
	 */
	public List<GroupSortGoodsEty> getRelGoods() {
		return relGoods;
	}

	public void setRelGoods(List<GroupSortGoodsEty> relGoods) {
		this.relGoods = relGoods;
	}

	/**
	 * super.clone leaves the copy pointing at the original's relGoods list. The loop reads that
	 * shared list, clones each entry into a fresh list, and installs the fresh list on the copy
	 * only. For example, if the original has 2 goods, the clone gets a new list of 2 cloned
	 * entries, and adding a third to the clone leaves the original with 2. relGoods and each of
	 * its entries must be non-null, or the loop throws NullPointerException.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		GroupSortEty s = (GroupSortEty) super.clone();
		List<GroupSortGoodsEty> list = new ArrayList<>();
		for (GroupSortGoodsEty relgoods : s.getRelGoods()) {
			list.add((GroupSortGoodsEty) relgoods.clone());
		}
		// Set on s rather than this; setting it on this would swap the original's own list for the
		// new one.
		s.setRelGoods(list);
		return s;
	}
	
}
