/*
 * Holds one goods line of an order or cart as a mutable serializable bean: quantity, prices,
 * chosen spec properties and display flags. Several getters turn unset fields into 0, 0.0 or an
 * empty string, so callers reading through them never see null for those values; the other getters
 * return fields as stored. Equality and hashing rest only on goods id and size type. There are two
 * copy paths: clone shares referenced objects such as the property list, while deepClone sends the
 * whole object graph through Java serialization to get an independent copy.
 */
package calsavel.bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @ClassName: GroupPackageItem
 * @Description: 商品实体类
 */
public class GroupPackageItem implements Serializable, Cloneable {
	/**
	 * Pinned explicitly so serialized instances keep the same stream class id when members change;
	 * without it the JVM derives one from the class shape.
	 */
	private static final long serialVersionUID = -6471915969295513853L;

	private Long autoid;

	private Long _id;
	
	/** 商品ID */
	private Long goodsId;
	
	/** 商品名称 */
	private String goodsName;
	
	/** 数量 */
	private Double buyConut;
	
	/** 商品分类ID */
	private Long categoryId;
	
	/** 商品分类名称 */
	private String categoryName;
	
	/** 选中的规格属性id */
	private String propIds;
	
	/** 选中的规格属性名称 */
	private String propNames;
	// 订单编号
	private String orderNum;
	// 详情ID
	private Long itemId;
	// 详情ID
	private String itemGuId;
	
	/** 选中规格属性的金额总数 */
	private Double propPrice;
	
	/** 商品组ID */
	private Long goodsGroupId;
	
	/** 商品组名 */
	private String goodsGroupName;
	
	/** 原始售价 */
	private Double originalPrice;
	
	// 商品图片
	private String goodsImg;
	/**
	 * 商品的购买价格，
	 */
	private Double buyPrice;
	
	/**商品的规格类型，0：普通商品，1：时间方案，2：数室方案*/
	private String sizeType;
	
	/** 是否为订餐或零食的(0:普通商品,1:订餐，2:零食)*/
	private Integer suitState;
	
	/**关联的时间方案或数室方案*/
	private Long sizeId;



	/**附加价格*/
	private Double plusPrice = 0.0;
	/**属性总描述*/
	private String propTotalDesc;
	/**属性附加价格的总和*/
	private Double propTotalPrice = 0.0;
	//是否称重商品0-不是，1-是
	private int isWeight = 0;
	

	/** 菜品已打印状态 */
	private String productionStatus;

	// 备注
	private String remark;

	private String propdesc;

	// 规格属性详情
	private String propDetail;
	
	// 规格属性详情
	private String propertyDetail;

	// 是否是粉单   0否 1是
	private int isFendan;
	
	// 是否为单独商品、1:是,0:否
	private int isSingle;
	
	// 规格属性详情列表，方便返回前台
	private List<GroupPackageItemProp> itemProps = new ArrayList<>();
	
	/**guid，新增详情时会使用到*/
	private String detailGuid;
	
	/**
	 * The accessors are isChecked and setChecked, so bean tools see this as property "checked";
	 * isSoldOut, isLocked and isTemporary follow the same pattern.
	 */
	private boolean isChecked;
	/**是否是已下架商品，放到购物车中的商品，在下架中修改为下架的商品*/
	private boolean isSoldOut;
	/**界面显示用，粉单商品是否被锁定，锁定的商品不能被删除（粉单使用的锁定，套餐区不应该使用）*/
	private boolean isLocked;
	// 粉单子商品对应的源商品
	private GroupPackageItem sourceGroupPackageItem;
	// 用来判断这条数据是否是临时新添加的
	private boolean isTemporary;
	private int singleSplit;
	
	//修改规格后根据这个字段控制是否打印单份单品  默认false。
	private boolean singlePrint = false;
	/**
	 * Unlike the defaulted price getters, getServiceNum returns null when this field is unset, and
	 * the long constructor never sets it.
	 */
	private Double serviceNum;
	
	/**
	 * Leaves every wrapper field null except plusPrice and propTotalPrice, which start at 0.0;
	 * singlePrint is false and itemProps is an empty list.
	 */
	public GroupPackageItem() {
	}

	public Double getServiceNum() {
		return serviceNum;
	}

	public void setServiceNum(Double serviceNum) {
		this.serviceNum = serviceNum;
	}

	public boolean isSinglePrint() {
		return singlePrint;
	}

	public void setSinglePrint(boolean singlePrint) {
		this.singlePrint = singlePrint;
	}

	/**
	 * Assigns only the listed fields. isFendan, isSingle, serviceNum, the boolean flags and
	 * sourceGroupPackageItem keep their defaults, and itemProps stays the empty list. Passing null
	 * for plusPrice or propTotalPrice replaces their 0.0 initializers, and their getters then
	 * report 0.0.
	 */
	public GroupPackageItem(Long autoid, Long _id, Long goodsId, String goodsName, Double buyConut, Long categoryId,
			String categoryName, String propIds, String propNames, String orderNum,
			Long itemId, String itemGuId, Double propPrice,
			Long goodsGroupId, String goodsGroupName, Double originalPrice, String goodsImg,
			 Double buyPrice, String sizeType, Integer suitState, Long sizeId,
			Double plusPrice, String propTotalDesc, Double propTotalPrice, int isWeight,
			String productionStatus, String remark, String propdesc, String propDetail, String propertyDetail, String detailGuid) {
		super();
		this.autoid = autoid;
		this._id = _id;
		this.goodsId = goodsId;
		this.goodsName = goodsName;
		this.buyConut = buyConut;
		this.categoryId = categoryId;
		this.categoryName = categoryName;
		this.propIds = propIds;
		this.propNames = propNames;

		this.orderNum = orderNum;
		this.itemId = itemId;
		this.itemGuId = itemGuId;
		this.propPrice = propPrice;
		this.goodsGroupId = goodsGroupId;
		this.goodsGroupName = goodsGroupName;
		this.originalPrice = originalPrice;
		this.goodsImg = goodsImg;
		
		this.buyPrice = buyPrice;
		this.sizeType = sizeType;
		this.suitState = suitState;
		this.sizeId = sizeId;
		
		this.plusPrice = plusPrice;
		this.propTotalDesc = propTotalDesc;
		this.propTotalPrice = propTotalPrice;
		this.isWeight = isWeight;
		
		this.productionStatus = productionStatus;
		this.remark = remark;
		this.propdesc = propdesc;
		
		this.propDetail = propDetail;
		this.propertyDetail = propertyDetail;
		this.detailGuid = detailGuid;
	}


	public Long getAutoid() {
		return autoid;
	}

	public void setAutoid(Long autoid) {
		this.autoid = autoid;
	}

	public Long get_id() {
		return _id;
	}

	public void set_id(Long _id) {
		this._id = _id;
	}

	/**
	 * An unset goods id reads as 0, both to callers and to hashCode.
	 */
	public Long getGoodsId() {
		if (goodsId == null) {
			return 0L;
		}
		return goodsId;
	}

	public void setGoodsId(Long goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	/**
	 * Returned as stored and may be null, unlike the getters that substitute zero.
	 */
	public Double getBuyConut() {
		return buyConut;
	}

	public void setBuyConut(Double buyConut) {
		this.buyConut = buyConut;
	}

	public Long getCategoryId() {
		if (categoryId == null) {
			return 0L;
		}
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	/**
	 * Unset property ids read as an empty string, so callers can compare the value without a null
	 * check.
	 */
	public String getPropIds() {
		if (propIds == null) {
			return "";
		}
		return propIds;
	}

	public void setPropIds(String propIds) {
		this.propIds = propIds;
	}

	public String getPropNames() {
		return propNames;
	}

	public void setPropNames(String propNames) {
		this.propNames = propNames;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public Long getItemId() {
		if (itemId == null) {
			return 0L;
		}
		return itemId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	/**
	 * This getter, and those for originalPrice, plusPrice and propTotalPrice, read null as 0.0;
	 * getBuyPrice has no such default and can return null.
	 */
	public Double getPropPrice() {
		if (propPrice == null) {
			return 0D;
		}
		return propPrice;
	}

	public void setPropPrice(Double propPrice) {
		this.propPrice = propPrice;
	}

	public Long getGoodsGroupId() {
		if (goodsGroupId == null) {
			return 0L;
		}
		return goodsGroupId;
	}

	public void setGoodsGroupId(Long goodsGroupId) {
		this.goodsGroupId = goodsGroupId;
	}

	public String getGoodsGroupName() {
		return goodsGroupName;
	}

	public void setGoodsGroupName(String goodsGroupName) {
		this.goodsGroupName = goodsGroupName;
	}

	public Double getOriginalPrice() {
		if (originalPrice == null) {
			return 0D;
		}
		return originalPrice;
	}

	public void setOriginalPrice(Double originalPrice) {
		this.originalPrice = originalPrice;
	}

	public String getGoodsImg() {
		return goodsImg;
	}

	public void setGoodsImg(String goodsImg) {
		this.goodsImg = goodsImg;
	}

	public Double getBuyPrice() {
		return buyPrice;
	}

	public void setBuyPrice(Double buyPrice) {
		this.buyPrice = buyPrice;
	}

	public String getSizeType() {
		return sizeType;
	}

	public void setSizeType(String sizeType) {
		this.sizeType = sizeType;
	}
	
	/**
	 * Null reads as 0, the plain-goods code.
	 */
	public Integer getSuitState() {
		if (suitState == null) {
			return 0;
		}
		return suitState;
	}

	public void setSuitState(Integer suitState) {
		this.suitState = suitState;
	}

	public Long getSizeId() {
		if (sizeId == null) {
			return 0L;
		}
		return sizeId;
	}

	public void setSizeId(Long sizeId) {
		this.sizeId = sizeId;
	}

	public Double getPlusPrice() {
		if (plusPrice == null) {
			return 0D;
		}
		return plusPrice;
	}

	public void setPlusPrice(Double plusPrice) {
		this.plusPrice = plusPrice;
	}

	public String getPropTotalDesc() {
		return propTotalDesc;
	}

	public void setPropTotalDesc(String propTotalDesc) {
		this.propTotalDesc = propTotalDesc;
	}

	public Double getPropTotalPrice() {
		if (propTotalPrice == null) {
			return 0D;
		}
		return propTotalPrice;
	}

	public void setPropTotalPrice(Double propTotalPrice) {
		this.propTotalPrice = propTotalPrice;
	}

	public int getIsWeight() {
		return isWeight;
	}

	public void setIsWeight(int isWeight) {
		this.isWeight = isWeight;
	}

	public String getProductionStatus() {
		return productionStatus;
	}

	public void setProductionStatus(String productionStatus) {
		this.productionStatus = productionStatus;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPropdesc() {
		return propdesc;
	}

	public void setPropdesc(String propdesc) {
		this.propdesc = propdesc;
	}

	public String getPropDetail() {
		return propDetail;
	}

	public void setPropDetail(String propDetail) {
		this.propDetail = propDetail;
	}

	public String getPropertyDetail() {
		return propertyDetail;
	}


	public void setPropertyDetail(String propertyDetail) {
		this.propertyDetail = propertyDetail;
	}

	public int getIsFendan() {
		return isFendan;
	}

	public void setIsFendan(int isFendan) {
		this.isFendan = isFendan;
	}

	public int getIsSingle() {
		return isSingle;
	}

	public void setIsSingle(int isSingle) {
		this.isSingle = isSingle;
	}

	/**
	 * Returns the live list, not a copy: changes made through it change this item, and after a
	 * shallow clone they change the clone as well.
	 */
	public List<GroupPackageItemProp> getItemProps() {
		return itemProps;
	}

	public void setItemProps(List<GroupPackageItemProp> itemProps) {
		this.itemProps = itemProps;
	}

	/**
	 * Shallow copy through Object.clone. Scalar and String fields are copied, but itemProps and
	 * sourceGroupPackageItem point to the same objects in both copies; use deepClone when the
	 * copy's properties will be edited on their own.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getItemGuId() {
		return itemGuId;
	}

	public void setItemGuId(String itemGuId) {
		this.itemGuId = itemGuId;
	}

	public String getDetailGuid() {
		return detailGuid;
	}

	public void setDetailGuid(String detailGuid) {
		this.detailGuid = detailGuid;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public boolean isSoldOut() {
		return isSoldOut;
	}

	public void setSoldOut(boolean isSoldOut) {
		this.isSoldOut = isSoldOut;
	}

	public boolean isLocked() {
		return isLocked;
	}

	public void setLocked(boolean isLocked) {
		this.isLocked = isLocked;
	}

	/**
	 * clone keeps the same reference here, while deepClone also copies the referenced item and
	 * everything that item points to.
	 */
	public GroupPackageItem getSourceGroupPackageItem() {
		return sourceGroupPackageItem;
	}

	public void setSourceGroupPackageItem(GroupPackageItem sourceGroupPackageItem) {
		this.sourceGroupPackageItem = sourceGroupPackageItem;
	}

	public boolean isTemporary() {
		return isTemporary;
	}

	public void setTemporary(boolean isTemporary) {
		this.isTemporary = isTemporary;
	}

	public int getSingleSplit() {
		return singleSplit;
	}

	public void setSingleSplit(int singleSplit) {
		this.singleSplit = singleSplit;
	}
	
	/**
	 * For items whose goods id is set, two items are equal when their goods ids and size types
	 * match, whatever their price, quantity or properties; a null sizeType matches only null. For
	 * example, goods 5 with size type "0" differs from goods 5 with "1". Sets, maps and list
	 * contains/remove therefore treat such items as one.
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj instanceof GroupPackageItem) {
			GroupPackageItem gpi = (GroupPackageItem)obj;
			return gpi.getGoodsId().equals(goodsId) && Objects.equals(gpi.getSizeType(), sizeType);
		}
		return false;
	}
	
	/**
	 * Hashes the same two fields that equals compares, going through getGoodsId so an unset id
	 * hashes as 0.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(getGoodsId(), sizeType);
	}
	
	/**
	 * Writes this item, with everything it reaches (itemProps entries, sourceGroupPackageItem and
	 * their links), into an in-memory byte array and reads it back, so the copy shares no mutable
	 * objects with the original. Every reachable object must be Serializable, or writeObject
	 * throws NotSerializableException, which is an IOException.
	 */
	public GroupPackageItem deepClone() throws IOException, ClassNotFoundException {
		//1.将对象写到流里
        ByteArrayOutputStream bo=new ByteArrayOutputStream();
        ObjectOutputStream oo=new ObjectOutputStream(bo);
        oo.writeObject(this);

        //2.从流里读出来
        ByteArrayInputStream bi=new ByteArrayInputStream(bo.toByteArray());
        ObjectInputStream oi=new ObjectInputStream(bi);
        // The cast holds because the stream contains exactly the one object written above.
        return (GroupPackageItem) oi.readObject();
	}
	
}
