/*
 * Holds one rule record as plain serializable data: a numeric rid, an int id, shop and shopper
 * ids, names, a creator type, string flags, feature and description text, and day, rule, weekday
 * and timestamp values kept as raw strings. Callers either pass all eighteen values to the full
 * constructor or start from the empty one and fill fields through setters. No value is parsed,
 * checked or converted, and every getter returns exactly what was last stored.
 */
package calsavel.bean;

import java.io.Serializable;

public class RuleListEntity implements Serializable{
	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable after compatible
	 * edits; changing it makes deserializing older data fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 5150971528004404049L;
	
	/**
	 * rid is a boxed Long, so it reads null until assigned, while the primitive id below reads 0
	 * on an empty instance.
	 */
	private Long	rid;	//规则id
	private int id;
	private String shopId;
	private String shopperId;
	private String name;
	private String storeName;
	private int createrType;
	/**
	 * isValid and isTakeout are strings rather than booleans, and nothing here restricts which
	 * values they may hold.
	 */
	private String isValid;
	private String isTakeout;
	private String features;
	private String ruleDesc;
	/**
	 * The day and rule bounds are kept as unparsed text, so nothing checks their format or that a
	 * start comes before its end.
	 */
	private String dayStart;
	private String ruleEnd;
	private String weeklys;
	private String ruleStart;
	private String dayEnd;
	private String createTime;
	private String modifyTime;
	/**
	 * Parameter order differs from field order: ruleEnd comes before weeklys and ruleStart, and
	 * dayEnd follows them. Because these are all adjacent String parameters, a positional call in
	 * the wrong order still compiles and silently swaps the values.
	 */
	public RuleListEntity(Long rid, int id, String shopId, String shopperId, String name, String storeName,
			int createrType, String isValid, String isTakeout, String features, String ruleDesc, String dayStart,
			String ruleEnd, String weeklys, String ruleStart, String dayEnd, String createTime, String modifyTime) {
		this.rid = rid;
		this.id = id;
		this.shopId = shopId;
		this.shopperId = shopperId;
		this.name = name;
		this.storeName = storeName;
		this.createrType = createrType;
		this.isValid = isValid;
		this.isTakeout = isTakeout;
		this.features = features;
		this.ruleDesc = ruleDesc;
		this.dayStart = dayStart;
		this.ruleEnd = ruleEnd;
		this.weeklys = weeklys;
		this.ruleStart = ruleStart;
		this.dayEnd = dayEnd;
		this.createTime = createTime;
		this.modifyTime = modifyTime;
	}
	/**
	 * Leaves every object field null and both ints at 0 until the setters are called.
	 */
	public RuleListEntity() {
	}
	public Long getRid() {
		return rid;
	}
	public void setRid(Long rid) {
		this.rid = rid;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getShopId() {
		return shopId;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public String getShopperId() {
		return shopperId;
	}
	public void setShopperId(String shopperId) {
		this.shopperId = shopperId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getStoreName() {
		return storeName;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	public int getCreaterType() {
		return createrType;
	}
	public void setCreaterType(int createrType) {
		this.createrType = createrType;
	}
	public String getIsValid() {
		return isValid;
	}
	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}
	public String getIsTakeout() {
		return isTakeout;
	}
	public void setIsTakeout(String isTakeout) {
		this.isTakeout = isTakeout;
	}
	public String getFeatures() {
		return features;
	}
	public void setFeatures(String features) {
		this.features = features;
	}
	public String getRuleDesc() {
		return ruleDesc;
	}
	public void setRuleDesc(String ruleDesc) {
		this.ruleDesc = ruleDesc;
	}
	public String getDayStart() {
		return dayStart;
	}
	public void setDayStart(String dayStart) {
		this.dayStart = dayStart;
	}
	public String getRuleEnd() {
		return ruleEnd;
	}
	public void setRuleEnd(String ruleEnd) {
		this.ruleEnd = ruleEnd;
	}
	public String getWeeklys() {
		return weeklys;
	}
	public void setWeeklys(String weeklys) {
		this.weeklys = weeklys;
	}
	public String getRuleStart() {
		return ruleStart;
	}
	public void setRuleStart(String ruleStart) {
		this.ruleStart = ruleStart;
	}
	public String getDayEnd() {
		return dayEnd;
	}
	public void setDayEnd(String dayEnd) {
		this.dayEnd = dayEnd;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getModifyTime() {
		return modifyTime;
	}
	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	
}
