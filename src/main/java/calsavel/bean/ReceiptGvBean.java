/*
 * Serializable holder for one receipt template's print settings: a size code, a name, several
 * flags and the ordered list of ReceiptLineBean rows. Two getters hide null: getIsNotPrint falls
 * back to 1 and getReceipt_code to an empty string. Callers therefore never get null from them,
 * even when the full constructor or a setter stored null.
 */
package calsavel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description :收据模板详情数据
 **/
public class ReceiptGvBean implements Serializable{

	private static final long serialVersionUID = -4576829287814131400L;
	private long id;
	private int sizetype;//打印机规格 2 0-50 3-75 4-80 5-110 6-58
	private boolean is58rec;
	private String name;
	private int nametype;
	private List<ReceiptLineBean> list;
	private boolean abled;
	private String ischange;
	/**
	 * Starts at 1, but the all-args constructor overwrites it and may store null, which
	 * getIsNotPrint then reports as 1.
	 */
	private Integer isNotPrint = 1;//是否需要打印：1-是 2-否
	private String receipt_code = "";

	public ReceiptGvBean(long id, String name, int sizetype, int nametype, List<ReceiptLineBean> list, boolean is58rec, boolean abled, String ischange, Integer isNotPrint, String receipt_code) {
		this.id = id;
		this.name = name;
		this.sizetype = sizetype;
		this.nametype = nametype;
		this.list = list;
		this.is58rec = is58rec;
		this.abled = abled;
		this.ischange = ischange;
		this.isNotPrint = isNotPrint;
		this.receipt_code = receipt_code;
	}
	
	public ReceiptGvBean() {
		
	}
	
	/**
	 * Reads the same field as getIs58rec below; both accessor styles return one value.
	 */
	public boolean isIs58rec() {
		return is58rec;
	}
	
	public void setIs58rec(boolean is58rec) {
		this.is58rec = is58rec;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public List<ReceiptLineBean> getList() {
		return list;
	}
	public void setList(List<ReceiptLineBean> list) {
		this.list = list;
	}

	public boolean getIs58rec() {
		return is58rec;
	}
	public int getNametype() {
		return nametype;
	}
	public void setNametype(int nametype) {
		this.nametype = nametype;
	}
	public int getSizetype() {
		return sizetype;
	}
	public void setSizetype(int sizetype) {
		this.sizetype = sizetype;
	}
	public boolean getAbled() {
		return abled;
	}
	public void setAbled(boolean abled) {
		this.abled = abled;
	}

	public String getIschange() {
		return ischange;
	}

	public void setIschange(String ischange) {
		this.ischange = ischange;
	}
	/**
	 * Example: after setIsNotPrint(null) this returns 1, so a missing value reads as "print
	 * needed" per the field's comment.
	 */
	public Integer getIsNotPrint() {
		if (isNotPrint == null) {
			return 1;
		} else {
			return isNotPrint;
		}
	}
	public void setIsNotPrint(Integer isNotPrint) {
		this.isNotPrint = isNotPrint;
	}
	/**
	 * Returns an empty string instead of null, e.g. when the constructor was given a null code.
	 */
	public String getReceipt_code() {
		if (receipt_code == null) {
			return "";
		} else {
			return receipt_code;
		}
	}
	public void setReceipt_code(String receipt_code) {
		this.receipt_code = receipt_code;
	}
	
}
