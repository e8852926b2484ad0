package com.ixdenex.base.bean;

/**
 * Holds a category's id, name, a checked flag and a success flag. It also has print settings,
 * matching fields prefixed old for the single, split-order and type values, and two display flags.
 * The class has only fields and accessors and applies no rules between them.
 */
public class Categroe {
	private long categroeId;
	private boolean check;
	private String categoreName;
	private boolean success;
	/**
	 * Boxed, like oldType, so it is null until set, and unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer print_sigle_type;
	/**
	 * isSingle, IsSplitOrder, oldSingle and oldSplitOrder are strings, not booleans, and this
	 * class never parses them.
	 */
	private String  isSingle,IsSplitOrder, oldSingle,oldSplitOrder;
	private boolean showDiffrent,onlySortEqual;//显示不同的、显示相同的分类
	private Integer oldType;

	public String getOldSplitOrder() {
		return oldSplitOrder;
	}

	public void setOldSplitOrder(String oldSplitOrder) {
		this.oldSplitOrder = oldSplitOrder;
	}

	public String getOldSingle() {
		return oldSingle;
	}



	public void setOldSingle(String oldSigle) {
		this.oldSingle = oldSigle;
	}

	public Integer getOldType() {
		return oldType;
	}

	public void setOldType(Integer oldType) {
		this.oldType = oldType;
	}

	public boolean isOnlySortEqual() {
		return onlySortEqual;
	}

	public void setOnlySortEqual(boolean onlySortEqual) {
		this.onlySortEqual = onlySortEqual;
	}

	public boolean isShowDiffrent() {
		return showDiffrent;
	}

	public void setShowDiffrent(boolean showDiffrent) {
		this.showDiffrent = showDiffrent;
	}

	public String getIsSplitOrder() {
		return IsSplitOrder;
	}

	public void setIsSplitOrder(String isSplitOrder) {
		IsSplitOrder = isSplitOrder;
	}

	public String getIsSingle() {
		return isSingle;
	}

	public void setIsSingle(String isSingle) {
		this.isSingle = isSingle;
	}

	public Integer getPrint_sigle_type() {
		return print_sigle_type;
	}

	public void setPrint_sigle_type(Integer print_sigle_type) {
		this.print_sigle_type = print_sigle_type;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * Leaves every field at its default: id 0, flags false, strings and Integers null.
	 */
	public Categroe(){

	}


	/**
	 * Sets only id, name, check and success; print settings, old values and display flags stay at
	 * their defaults.
	 */
	public Categroe(long categroeId, String categoreName, boolean check, boolean success) {
		this.categroeId = categroeId;
		this.categoreName = categoreName;
		this.check = check;
		this.success = success;
	}

	public boolean isCheck() {
		return check;
	}
	public void setCheck(boolean check) {
		this.check = check;
	}
	public long getCategroeId() {
		return categroeId;
	}
	public void setCategroeId(long categroeId) {
		this.categroeId = categroeId;
	}
	public String getCategoreName() {
		return categoreName;
	}
	public void setCategoreName(String categoreName) {
		this.categoreName = categoreName;
	}



}
