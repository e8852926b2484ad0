/*
 * Holds one goods category for promotion and print setup: server ids, name, depth, sort code,
 * guid, cashier-display and discount flags, brand depth and id, and an image path. It also carries
 * editing state: sync and display flags, a selected count, a position, a no-print flag, and three
 * BoxPrintConfig lists for the preview order, the current configs and the edit list. Most scalar
 * fields have non-null defaults of 0, 0L or "", so an empty instance reads zeros and empty
 * strings. cid and the three lists still start null. Three constructors set progressively more
 * fields.
 */
package calsavel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 促销相关
 * 
 */
public class SortPromotion implements Serializable {

	/**
	 * Fixed serialVersionUID; changing it makes earlier serialized categories unreadable.
	 */
	private static final long serialVersionUID = 9073819500621551741L;
	/** 服务器自增id */
	private Long cid;
	/** 服务器分类id */
	private Long id = 0L;
	/** 分类名称 */
	private String name = "";
	/** 分类层级 */
	private Integer deep = 0;
	/** 排序号 */
	private Integer sortCode = 0;
	/** 分类guid */
	private String guid = "";
	/** 收银台是否显示 */
	private Integer showShopperId = 0;
	/** 商品折扣 */
	private Integer is_discount = 0;
	/** 品牌类型 */
	private Integer categoryDeep = 0;
	/** 品牌Id */
	private Long categoryId = 0L;
	/** 图片地址 */
	private String imagePath = "";
	
	
	/** 是否只勾选了同步排序 */
	private boolean onlySortEqual=true;
	
	/** 为真时 显示 食品或者商品 */
	private boolean showDiffrent=false;
	/** 编辑用的预览小票顺序 */
	private List<BoxPrintConfig> compareList;
	/** 当前选中已选择的数量 */
	private int selectNum;
	/** : 商品的位置 */
	private int position;
	/** : 无打印 */
	private boolean isNotPrint;
	
	/**
	 * The three lists are independent references, stored and returned without copying. Passing the
	 * same list to two setters makes edits through one appear in the other.
	 */
	private List<BoxPrintConfig> boxPrintConfigs;
	
	/**编辑界面的真实列表*/
	private List<BoxPrintConfig> editBoxConfigs;
	
	/**
	 * Every field keeps its declared default; only cid and the lists stay null.
	 */
	public SortPromotion(){}
	
	/**
	 * Only id and name change here; every other field keeps its default.
	 */
	public SortPromotion(Long id, String name) {
		super();
		this.id = id;
		this.name = name;
	}
	/**
	 * The int arguments for deep, sortCode and is_discount are autoboxed into the Integer fields.
	 * cid stays null, and the brand fields and imagePath keep their defaults.
	 */
	public SortPromotion(Long id, String name, int deep, int sortCode,
			String guid, Integer showShopperId, int is_discount) {
		super();
		this.id = id;
		this.name = name;
		this.deep = deep;
		this.sortCode = sortCode;
		this.guid = guid;
		this.showShopperId = showShopperId;
		this.is_discount = is_discount;
	}
	/**
	 * These parameters are boxed, so a null argument replaces the non-null default with null.
	 * Getters such as getDeep then return null, and unboxing that value into an int in calling
	 * code throws NullPointerException.
	 */
	public SortPromotion(Long cid, Long id, String name, Integer deep,
			Integer sortCode, String guid, Integer showShopperId,
			Integer is_discount, Integer categoryDeep, Long categoryId,
			String imagePath) {
		this.cid = cid;
		this.id = id;
		this.name = name;
		this.deep = deep;
		this.sortCode = sortCode;
		this.guid = guid;
		this.showShopperId = showShopperId;
		this.is_discount = is_discount;
		this.categoryDeep = categoryDeep;
		this.categoryId = categoryId;
		this.imagePath = imagePath;
	}
	/**
	 * Under the bean convention, isNotPrint and setNotPrint expose the property as "notPrint".
	 */
	public boolean isNotPrint() {
		return isNotPrint;
	}
	public void setNotPrint(boolean isNotPrint) {
		this.isNotPrint = isNotPrint;
	}
	
	public List<BoxPrintConfig> getCompareList() {
		return compareList;
	}
	public void setCompareList(List<BoxPrintConfig> compareList) {
		this.compareList = compareList;
	}
	public boolean isShowDiffrent() {
		return showDiffrent;
	}
	public void setShowDiffrent(boolean showDiffrent) {
		this.showDiffrent = showDiffrent;
	}
	public boolean isOnlySortEqual() {
		return onlySortEqual;
	}
	public void setOnlySortEqual(boolean onlySortEqual) {
		this.onlySortEqual = onlySortEqual;
	}
	public List<BoxPrintConfig> getEditBoxConfigs() {
		return editBoxConfigs;
	}
	public void setEditBoxConfigs(List<BoxPrintConfig> editBoxConfigs) {
		this.editBoxConfigs = editBoxConfigs;
	}
	public List<BoxPrintConfig> getBoxPrintConfigs() {
		return boxPrintConfigs;
	}

	public void setBoxPrintConfigs(List<BoxPrintConfig> boxPrintConfigs) {
		this.boxPrintConfigs = boxPrintConfigs;
	}
	public Long getCid() {
		return this.cid;
	}
	public void setCid(Long cid) {
		this.cid = cid;
	}
	public Integer getDeep() {
		return this.deep;
	}
	public void setDeep(Integer deep) {
		this.deep = deep;
	}
	public String getGuid() {
		return this.guid;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Integer getIs_discount() {
		return this.is_discount;
	}
	public void setIs_discount(Integer is_discount) {
		this.is_discount = is_discount;
	}
	public String getName() {
		return this.name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * position and selectNum are primitive ints, so they read 0 until set.
	 */
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public int getSelectNum() {
		return selectNum;
	}
	public void setSelectNum(int selectNum) {
		this.selectNum = selectNum;
	}
	public Integer getShowShopperId() {
		return this.showShopperId;
	}
	public void setShowShopperId(Integer showShopperId) {
		this.showShopperId = showShopperId;
	}
	public Integer getSortCode() {
		return this.sortCode;
	}
	public void setSortCode(Integer sortCode) {
		this.sortCode = sortCode;
	}
	public Long getCategoryId() {
		return this.categoryId;
	}
	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}
	public Integer getCategoryDeep() {
		return this.categoryDeep;
	}
	public void setCategoryDeep(Integer categoryDeep) {
		this.categoryDeep = categoryDeep;
	}

	public String getImagePath() {
		return this.imagePath;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
}
