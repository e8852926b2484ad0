/*
 * Holds one table reservation as serializable mutable state, plus three methods that turn the
 * numeric source, room type and status codes into Chinese display labels. Some getters substitute
 * defaults for null fields, while the label methods read the raw fields, so the two can disagree.
 * For example, with tableType null, getTableType returns 1 but getDescOfTableType returns an empty
 * string. The tables list and tableJson are outside the long constructor and are filled only
 * through their setters.
 */
package calsavel.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 预约点餐订单信息
 */
public class OrderReserveTable  implements Serializable{
	
	/**
	 * An explicit serialization version, so compatible edits to the class do not change it.
	 */
	private static final long serialVersionUID = 7991774124387370288L; //固定值
	
	private Long id;
	private Date createTime;
	private Integer shopId;
	private Integer storeId;
	private Integer thirdUserId;
	private String reserveNum;
	private Date reserveTime;
	
	/**
	 * 预定包厢类型
	 * 包厢类型:(1:只订包厢,2:优先包厢,其它值:其它)
	 */
	private Integer tableType;

	/**
	 * 预订人数
	 */
	private Integer reservePeoplenumber=0;
	/**
	 * 预定桌数
	 */
	private Integer reserveTablenumber=0;
	private String contact;
	private String contactPhone;
	private Integer status;                 // 预约状态
	/**
	 * This initial 1, like the zero counts above, holds only for the no-arg constructor. The full
	 * constructor overwrites all three with its arguments, which may be null.
	 */
	private Integer callType=1;	            // 1表示响铃，2表示关闭
	private String notes;                   // 到店点单备注
	private String refuseReason;            // 拒单原因
	private String tradeNo;                 // 拒单退款流水号
	private Double reservePrice;            // 预定价格
	private String refTableNum;             // 桌台编号
	private Integer reserveSourceType;      // 订单来源	(1:线上预订, 2:门店预订, 3:电话预订)

	/**
	 * No initializer and not set by either constructor, so getTables returns null until setTables
	 * is called.
	 */
	private List<RelativeReserveTable> tables ; //相关的包厢
	private String tableJson;                   //桌台相关json
	
	/**
	 * reserveSourceType 订单来源	(1:线上预订, 2:门店预订, 3:电话预订)
	 */
	public String getDescOfType() {
		// Checked first because the comparisons below unbox the Integer and would throw
		// NullPointerException on null.
		if(reserveSourceType==null) {
			return "";
		}
		if(1==reserveSourceType) {
			return "线上预订";
		}else if(2==reserveSourceType) {
			return "门店预订";
		}else if(3==reserveSourceType) {
			return "电话预订";
		}
		// Any other code, for example 4 or 0, falls through to the generic other-method label
		// rather than to an empty string.
		return "其他方式";
	}
	

	/**
	 * 
	 * @Description 包厢类型:(1:只订包厢,2:优先包厢,其它值:其它)
	 */
	public String getDescOfTableType() {
		if(tableType==null) {
			return "";
		}
		// Every non-null value other than 1 and 2, such as 0 or 7, takes the else branch and gets
		// the other-type label.
		if(1==tableType) {
			return "只订包厢";
		}else if(2==tableType) {
			return "优先包厢";
		}else {
			return "其它";
		}
	}
	
	/**
	 * 
	 * @Description -1:未支付押金,0:未确认,1:已确认,2:已拒单,3:已过期,4:已完成,5:已取消
	 */
	public String getDescOfStatus() {
		// Needed because a switch on an Integer unboxes it and throws on null.
		if(status==null) {
			return "";
		}
		switch (status) {
		case -1:
			return "未支付押金";
		case 0:
			return "未确认";
		case 1:
			return "已确认";
		case 2:
			return "已拒单";
		case 3:
			return "已过期";
		case 4:
			return "已完成";
		case 5:
			return "已取消";
		// Unlike the two methods above, an unknown status such as 6 yields an empty string, the
		// same as a null status.
		default:
			return "";			
		}
	}
	
	

	public OrderReserveTable() {
		super();
	}

	/**
	 * Twenty positional arguments, and tables and tableJson are not among them. Passing null for
	 * reservePeoplenumber, reserveTablenumber or callType replaces their initial values with null.
	 */
	public OrderReserveTable(Long id, Date createTime, Integer shopId, Integer storeId, Integer thirdUserId,
			String reserveNum, Date reserveTime, Integer tableType, Integer reservePeoplenumber,
			Integer reserveTablenumber, String contact, String contactPhone, Integer status, Integer callType,
			String notes, String refuseReason, String tradeNo, Double reservePrice, String refTableNum,
			Integer reserveSourceType) {
		super();
		this.id = id;
		this.createTime = createTime;
		this.shopId = shopId;
		this.storeId = storeId;
		this.thirdUserId = thirdUserId;
		this.reserveNum = reserveNum;
		this.reserveTime = reserveTime;
		this.tableType = tableType;
		this.reservePeoplenumber = reservePeoplenumber;
		this.reserveTablenumber = reserveTablenumber;
		this.contact = contact;
		this.contactPhone = contactPhone;
		this.status = status;
		this.callType = callType;
		this.notes = notes;
		this.refuseReason = refuseReason;
		this.tradeNo = tradeNo;
		this.reservePrice = reservePrice;
		this.refTableNum = refTableNum;
		this.reserveSourceType = reserveSourceType;
	}


	public List<RelativeReserveTable> getTables() {
		return tables;
	}
	public void setTables(List<RelativeReserveTable> tables) {
		this.tables = tables;
	}
	public Integer getReserveSourceType() {
		// Reports 1 for an unset source, while getDescOfType still returns an empty string for the
		// same object.
		return reserveSourceType==null?1:reserveSourceType;
	}
	public void setReserveSourceType(Integer reserveSourceType) {
		this.reserveSourceType = reserveSourceType;
	}
	public String getRefTableNum() {
		return refTableNum;
	}
	public void setRefTableNum(String refTableNum) {
		this.refTableNum = refTableNum;
	}
	public Double getReservePrice() {
		return reservePrice;
	}
	public void setReservePrice(Double reservePrice) {
		this.reservePrice = reservePrice;
	}
	public String getTradeNo() {
		return tradeNo;
	}
	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}
	public String getRefuseReason() {
		return refuseReason;
	}
	public void setRefuseReason(String refuseReason) {
		this.refuseReason = refuseReason;
	}
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public Integer getCallType() {
		return callType;
	}
	public void setCallType(Integer callType) {
		this.callType = callType;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public String getContactPhone() {
		return contactPhone;
	}
	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}
	public String getContact() {
		return contact;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public Integer getReserveTablenumber() {
		// Unlike the people count, this returns null as is when the field was set to null.
		return reserveTablenumber;
	}
	public void setReserveTablenumber(Integer reserveTablenumber) {
		this.reserveTablenumber = reserveTablenumber;
	}
	public Integer getReservePeoplenumber() {
		// Returns 0 in place of null, so the result can be unboxed without a null check.
		return reservePeoplenumber==null?0:reservePeoplenumber;
	}
	public void setReservePeoplenumber(Integer reservePeoplenumber) {
		this.reservePeoplenumber = reservePeoplenumber;
	}
	public Integer getTableType() {
		// Defaults a null type to 1 for the caller, while the field itself stays null.
		return tableType==null?1:tableType;
	}
	public void setTableType(Integer tableType) {
		this.tableType = tableType;
	}
	public Date getReserveTime() {
		return reserveTime;
	}
	public void setReserveTime(Date reserveTime) {
		this.reserveTime = reserveTime;
	}
	public String getReserveNum() {
		return reserveNum;
	}
	public void setReserveNum(String reserveNum) {
		this.reserveNum = reserveNum;
	}
	public Integer getThirdUserId() {
		return thirdUserId;
	}
	public void setThirdUserId(Integer thirdUserId) {
		this.thirdUserId = thirdUserId;
	}
	public Integer getStoreId() {
		return storeId;
	}
	public void setStoreId(Integer storeId) {
		this.storeId = storeId;
	}
	public Integer getShopId() {
		return shopId;
	}
	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}


	public String getTableJson() {
		return tableJson;
	}


	public void setTableJson(String tableJson) {
		this.tableJson = tableJson;
	}

	
	
}
