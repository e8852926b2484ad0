/*
 * Serializable holder for a category record: its two ids, name, owner id, sort position, validity
 * flag and guid, reached through plain getters and setters.
 */
package calsavel.bean;

import java.io.Serializable;

public class PropCategroes implements Serializable{
	
	private static final long serialVersionUID = 5066137541318885720L;
	
	/**
	 * Separate from id; the six-argument constructor leaves it null.
	 */
	private Long pcid;
	private Long id;
	private String name;
	private String shopper_id;
	/**
	 * Primitive ints, so the no-argument constructor leaves them at 0.
	 */
	private int sort_code;
	private int is_valid;
	private String guid;
	
	/**
	 * Sets every field except pcid, which stays null.
	 */
	public PropCategroes(Long id, String name, String shopper_id, int sort_code,
			int is_valid, String guid){
		this.id = id;
		this.name = name;
		this.shopper_id = shopper_id;
		this.sort_code = sort_code;
		this.is_valid = is_valid;
		this.guid = guid;
	}
	
	/**
	 * Sets all seven fields, pcid included.
	 */
	public PropCategroes(Long pcid, Long id, String name, String shopper_id,
			int sort_code, int is_valid, String guid){
		super();
		this.pcid = pcid;
		this.id = id;
		this.name = name;
		this.shopper_id = shopper_id;
		this.sort_code = sort_code;
		this.is_valid = is_valid;
		this.guid = guid;
	}

	public PropCategroes() {
		super();
	}

	public Long getPcid() {
		return pcid;
	}

	public void setPcid(Long pcid) {
		this.pcid = pcid;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShopper_id() {
		return shopper_id;
	}

	public void setShopper_id(String shopper_id) {
		this.shopper_id = shopper_id;
	}

	public int getSort_code() {
		return sort_code;
	}

	public void setSort_code(int sort_code) {
		this.sort_code = sort_code;
	}

	public int getIs_valid() {
		return is_valid;
	}

	public void setIs_valid(int is_valid) {
		this.is_valid = is_valid;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}
	
}
