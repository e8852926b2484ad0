/*
 * Holds one goods line of an order. It carries the line's identifiers, its prices, discount and
 * promotion amounts, its quantities, its print, stock and return flags, and its nested property
 * and package-detail lists, and it is serialisable so that deepClone can copy it completely. Many
 * boxed fields are read through getters that substitute a default for null, and several setters
 * also normalise null, so callers should use the accessors rather than rely on raw field values.
 * The static cloneItems turns existing lines into detached copies with their keys and order
 * binding cleared. cloneItemsWithoutEstimateAndRetire builds on cloneItems and drops returned
 * lines, as well as any goods or size group whose summed quantity exceeds the surplus of its
 * GoodsEstimateBiz record. isEstimate uses the same lookup to test whether one goods or size is
 * used up by a list of lines.
 */
package calsavel.bean;

import android.text.TextUtils;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GoodsEstimateBiz;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Cloneable lets clone() call Object.clone, which copies fields shallowly. Serializable lets
 * deepClone() round-trip the object through object streams, which only works if every object
 * reachable from it is serializable as well.
 */
public class Item implements Cloneable, Serializable {

    /**
     * cloneItems clears this key to null, together with _id, so that a copy carries none of the
     * source line's row identity.
     */
    private Long autoid;
    public Long get_id() {
        return _id;
    }

    public void set_id(Long id) {
        this._id = id;
    }

    private Long _id;
    private long ItemId =0;//商品编号ID
    private long goodsId;//商品编号ID
    private long oid;//订单编号的ID
    /**
     * Defaults to 0, which cloneItemsWithoutEstimateAndRetire treats as having no size under rule
     * 1 and skips. setSid also copies the value into sizeId.
     */
    private Long sid=0L;//规格
    private String categoryId;//所属分类ID
    private Long itemSource = 0l;//商品来源
    private String goodsName;//商品名称

    private double originalPrice;//原价
    private double buyPrice;//购买价


    private double memberPrice;//会员价
    /**
     * Starts at -1, the same value getTemp_price returns for null. setTemp_price, however, stores
     * 0 for null, so a value read back after a null write is 0, not -1.
     */
    private Double temp_price = -1D;//点单临时修改的价格或重量的总价
    private double bag_count;//配送筐数
    /**
     * Starts at 10. getDiscount returns 10 for null and setDiscount replaces null with 10, so
     * reads through the accessors never see null.
     */
    private Double discount = 10D;//折扣
    private Double itemPromotionPrice = 0D;//商品活动金额(包含：整单折扣、改价、送菜)
    /**
     * Has no initializer, so it is null until set; getOriginalPropPrice reports null as 0.
     */
    private Double originalPropPrice ;//商品原始属性价格(打印原价保留属性加价/商品售价)
    private double propPrice;//商品属性加价
    private String goodsImg = "res/img/nogoodspic.png";//商品图片

    private String unit_name;//商品单位

    private String promotion_records_json;//促销活动(每个活动的使用用记录列表，包含活动名称、修改的价格、折扣等)
    private Integer is_location = 0;//是否同桌点单
    private Integer standBy = 0;//是否备餐
    private int noMemberPrice=0;//商品是否没有会员价。0：有会员价;1：无会员价
    private int isPackageGoods = 0;//是否是套餐商品类型，1：套餐商品,0：普通商品
    private Integer isRecord = 0;//加钟标识，0非加钟1是加钟
    private int promotionType;//生效的促销活动类型，（0:无活动 1：特价 2：促销）
    /**
     * cloneItems always resets this flag to 0 on every copy, whatever the source line held.
     */
    private Integer isStore = 0;//订单在暂存时，该商品是否已经入库成功，isStore 0:未入库，1：已入库
    /**
     * An instance flag, separate from the static isEstimate method, which checks stock for a whole
     * list of lines.
     */
    private Integer isEstimate = 0;//当前商品是否已扣减估清，0：否，1：是

    private int isBack = 0;//是否是退菜
    private Long backItemId;//该商品集合的退菜商品在仓库内的ItemId
    private int isAdd = 0;//是否是加菜
    /**
     * The quantity that cloneItemsWithoutEstimateAndRetire and isEstimate sum per goods or per
     * size before comparing against an estimate record's surplus.
     */
    private double buyConut;//购物数量
    private String goodsDesc = "";//商品描述
    private String reason = "";//退菜原因
    private String goodsRemark;// 商品备注
    private Integer status;// 商品状态
    private Integer payStatus;// 支付状态:0是未支付，1是已支付
    /**
     * Nullable. getBuyAllConut returns 0 for null, and clone() resets it to 0 on the copy while
     * leaving the source untouched.
     */
    private Double buyAllConut;//点单总数量
    private double operateEstimateBuyConut;//估清-预估商品数量
    private Double backConut;//退货数量
    private int isPrint;//订单是否打印过 0没打印，1已打印
    private Integer isFrontPrint = 0;// 是否单据前打印 0没打印，1已打印
    private Integer isTransFerPrint = 0;// 是否传菜单打印 0没打印，1已打印
    private String type; //spec类型属性
    private int isMultiSpec;//是否拥有多规格
    private int isSingleSplit;//是否可以拆分单品
    private String tpFoodId;//记录炸单id
    private String batchNo;
    private String printType;//打印类型 0 ，1，2
    private String cupboardNum;//柜子号
    private String cupboardNumList;//订单是否有多个柜子，用逗号分隔
    private Long sortId;//排序id
    private String propInfo;//存放所有的属性信息,进行合单对比(应点单合单)

    private String propdesc;//属性描述

    private int storeItemId ;//商品ID (对应store_info表itemId)
    private int goodsIndex;//订单中同商品索引
    private int isFendan;//商品是否分单 1是分单
    private int isSingle;//中餐同桌点单 商品数量拆分 0：同桌点单组合的商品 1：同桌点单拆分的规格商品

    public double getBackNum() {
        return backNum;
    }

    public void setBackNum(double backNum) {
        this.backNum = backNum;
    }

    private double backNum;//返回用到的商品数量

    public double getShiftNum() {
        return shiftNum;
    }

    public void setShiftNum(double shiftNum) {
        this.shiftNum = shiftNum;
    }

    private double shiftNum;//优供交接商品数量，跟buyConut一样

    private String employeeJobId;//操作商品服务员岗位id
    private String employeeJobName;//操作商品服务员岗位名称
    private String employeeJobNum;//操作商品服务员岗位编码
    private String employeeJobType;//操作商品服务员岗位类型（1：普通员工|2：服务员|3：厨师|4：经理|5：老板|6：厨师长|7：安全员|8：后务|9：前厅）

    public String getDish_infos() {
        return dish_infos;
    }

    public void setDish_infos(String dish_infos) {
        this.dish_infos = dish_infos;
    }

    private String dish_infos;//套餐内的明细对象
    /**
     * Starts as an empty list. clone() shares this list object with the source, while cloneItems
     * replaces it with a new list of cloned entries.
     */
    private List<GroupPackageItem> itemDetails = new ArrayList<>();//套餐商品类型下的所有商品
    private int isPackage;//商品是否是套餐 1是套餐 0不是套餐
    private ItemCookEty itemCook;//菜品做法对象
    /**
     * Starts as an empty list. clone() shares it with the source; cloneItems installs a fresh list
     * of cloned properties on each copy.
     */
    private List<ItemProp> itemProps = new ArrayList<>();//商品属性集合
    /**
     * Neither clone() nor cloneItems copies this list, so copies made by them share the same list
     * object with the source. deepClone gives the copy its own list.
     */
    private List<GoodsPrivatePropEty> privatePropList = new ArrayList<>();//商品私有属性->新增属性集合

    private PropListEntity propList;// 商品属性对象


    private int isGoodsCodeRule;// 0表示非编码规则 1表示是编码规则

    public List<ItemPromotionRecordEntity> getItemPromotionRecords() {
        return itemPromotionRecords;
    }

    public void setItemPromotionRecords(List<ItemPromotionRecordEntity> itemPromotionRecords) {
        this.itemPromotionRecords = itemPromotionRecords;
    }

    /**
     * Has no initializer and may be null. clone() and cloneItems leave the same list referenced
     * from both the source and the copy.
     */
    private List<ItemPromotionRecordEntity> itemPromotionRecords;// 订单活动集合
    private String itemGuid;//标志Item的唯一性
    private String categoryName;// 分类名
    private String groupName;// 分组名
    private int isSelect; // 针对微餐馆是否选中
    /**
     * Set by setSid and setSizeId but not by the full constructor, which assigns sid directly.
     * isEstimate groups lines by this field, whereas cloneItemsWithoutEstimateAndRetire groups
     * them by sid.
     */
    private long sizeId;  //选中的规格Id

    private int isWeight;//是否是计重商品
    /**
     * Returns an empty string for null, so the description can be concatenated into printed text
     * without a null check.
     */
    public String getMemberPromotionDesc() {
        if (memberPromotionDesc == null) {
            return "";
        }
        return memberPromotionDesc;
    }

    public void setMemberPromotionDesc(String memberPromotionDesc) {
        this.memberPromotionDesc = memberPromotionDesc;
    }

    private String memberPromotionDesc;//会员活动描述

    private Integer voucher;//是否使用券 1是 0 否
    private String voucherDetailId;//使用的券的唯一id
    private String relationId;//对应添加项的id

    private String relRelationId;//做法id+属性ids
    private String tableId;//菜单直选菜中的tableid，用来拼接数据
    private String tableName;//菜单直选菜中的tablename，用来拼接数据
    private int ruleType;//规则类型
    private boolean isRuleTarget;//是否是启用规则商品
    /**
     * Write-once through setCreateTime, which only accepts a value while the stored time is zero
     * or negative.
     */
    private long createTime;//商品添加时间
    /**
     * Written only through setReturnTime, and only for a returned line (isBack 1) whose return
     * time has not been set yet.
     */
    private long returnTime;//退菜时间

    public Item() {
    }

    /**
     * Assigns every parameter straight to its field and bypasses the null-normalising setters, so
     * nullable arguments such as discount or isStore can be stored as null and are only defaulted
     * on read. sizeId is not set here and stays 0, and createTime and returnTime are stored
     * without their write-once checks.
     */
    public Item(Long autoid, Long _id, long itemId, long goodsId, long oid, String orderNum, Long sid, String categoryId,
                Long itemSource, String goodsName, String goodsImg, String categoryName, String groupName, double originalPrice, double buyPrice,
                double memberPrice, Double temp_price, Double discount, Double itemPromotionPrice, Double originalPropPrice, double propPrice, String promotion_records_json,
                int isPackageGoods, int isWeight, int isBack, int isAdd, int noMemberPrice, Integer is_location, Integer standBy, Integer status,
                Integer payStatus, Integer isRecord, int promotionType, Integer isStore, Integer isEstimate, String productionStatus, int isPrint,
                Integer isFrontPrint, Integer isTransFerPrint, String type, int isMultiSpec, double buyConut,
                Double buyAllConut, Double backConut, String propdesc, String goodsDesc, String reason, String goodsRemark,
                int num, String tpFoodId, String batchNo, String printType, String cupboardNum, String cupboardNumList, String employeeJobNum,
                String employeeJobName, String employeeJobId, String employeeJobType, String voucherDetailId, Integer voucher, String itemGuid, String unit_name, double bag_count,
                String memberPromotionDesc, String relationId,String relRelationId,String tableId,String tableName,int ruleType,boolean isRuleTarget,long createTime,long returnTime) {
        this.autoid = autoid;
        this._id = _id;
        ItemId = itemId;
        this.goodsId = goodsId;
        this.oid = oid;
        this.orderNum = orderNum;
        this.sid = sid;
        this.categoryId = categoryId;
        this.itemSource = itemSource;
        this.goodsName = goodsName;
        this.goodsImg = goodsImg;
        this.categoryName = categoryName;
        this.groupName = groupName;
        this.originalPrice = originalPrice;
        this.buyPrice = buyPrice;
        this.memberPrice = memberPrice;
        this.temp_price = temp_price;
        this.discount = discount;
        this.itemPromotionPrice = itemPromotionPrice;
        this.originalPropPrice = originalPropPrice;
        this.propPrice = propPrice;
        this.promotion_records_json = promotion_records_json;
        this.isPackageGoods = isPackageGoods;
        this.isWeight = isWeight;
        this.isBack = isBack;
        this.isAdd = isAdd;
        this.noMemberPrice = noMemberPrice;
        this.is_location = is_location;
        this.standBy = standBy;
        this.status = status;
        this.payStatus = payStatus;
        this.isRecord = isRecord;
        this.promotionType = promotionType;
        this.isStore = isStore;
        this.isEstimate = isEstimate;
        this.productionStatus = productionStatus;
        this.isPrint = isPrint;
        this.isFrontPrint = isFrontPrint;
        this.isTransFerPrint = isTransFerPrint;
        this.type = type;
        this.isMultiSpec = isMultiSpec;
        this.buyConut = buyConut;
        this.buyAllConut = buyAllConut;
        this.backConut = backConut;
        this.propdesc = propdesc;
        this.goodsDesc = goodsDesc;
        this.reason = reason;
        this.goodsRemark = goodsRemark;
        this.num = num;
        this.tpFoodId = tpFoodId;
        this.batchNo = batchNo;
        this.printType = printType;
        this.cupboardNum = cupboardNum;
        this.cupboardNumList = cupboardNumList;
        this.employeeJobNum = employeeJobNum;
        this.employeeJobName = employeeJobName;
        this.employeeJobId = employeeJobId;
        this.employeeJobType = employeeJobType;
        this.voucherDetailId = voucherDetailId;
        this.voucher = voucher;
        this.itemGuid = itemGuid;
        this.unit_name = unit_name;
        this.bag_count = bag_count;
        this.memberPromotionDesc = memberPromotionDesc;
        this.relationId = relationId;
        this.relRelationId = relRelationId;
        this.tableId = tableId;
        this.tableName = tableName;
        this.ruleType = ruleType;
        this.isRuleTarget = isRuleTarget;
        this.createTime = createTime;
        this.returnTime = returnTime;
    }


    public Long getAutoid() {
        return autoid;
    }


    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }


    public long getItemId() {
        return ItemId;
    }

    public void setItemId(long itemId) {
        ItemId = itemId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public Long getSid() {
        return sid;
    }

    /**
     * Also copies the value into sizeId. Because sizeId is a primitive long, a null argument fails
     * with a NullPointerException on unboxing, so callers must pass a non-null id.
     */
    public void setSid(Long sid) {
        this.sid = sid;
        this.sizeId = sid;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Returns 0 for null. setItemSource stores null as given, so only reads are defaulted.
     */
    public Long getItemSource() {
        if (itemSource == null) {
            return 0l;
        } else {
            return itemSource;
        }
    }

    public void setItemSource(Long itemSource) {
        this.itemSource = itemSource;
    }
    /**
     * Builds the display name used for printing. When isMultiSpec is 0, the type is appended only
     * if SpUtil.getBoolean returns true for single_spec_goods_print_spec and type is non-empty;
     * for example, name Tea with type Large gives Tea(Large). Any non-zero isMultiSpec always
     * appends the type in parentheses without an empty check, so a null type appears as the text
     * null.
     */
    public String getGoodsNameAndSpec() {
        if (isMultiSpec == 0 ) {
            if (SpUtil.getBoolean("single_spec_goods_print_spec")){
                if (TextUtils.isEmpty(type)) {
                    return goodsName;
                } else {
                    return goodsName + "(" + type + ")";
                }
            }else {
                return goodsName;
            }
        } else {
            return goodsName + "(" + type + ")";
        }
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(double buyPrice) {
        this.buyPrice = buyPrice;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public Double getTemp_price() {
        if (temp_price == null) {
            return -1d;
        } else {
            return temp_price;
        }
    }

    /**
     * Replaces null with 0 rather than the -1 used by the field default and by getTemp_price.
     */
    public void setTemp_price(Double temp_price) {
        this.temp_price = temp_price;
        if (this.temp_price == null) {
            this.temp_price = 0D;
        }
    }

    public Double getDiscount() {
        if (discount == null) {
            return 10d;
        } else {
            return discount;
        }
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
        if (this.discount == null) {
            this.discount = 10D;
        }
    }

    public Double getItemPromotionPrice() {
        if (itemPromotionPrice == null) {
            return 0d;
        } else {
            return itemPromotionPrice;
        }
    }

    /**
     * Null becomes 0, matching the getter, so the stored promotion amount is never null after this
     * call.
     */
    public void setItemPromotionPrice(Double itemPromotionPrice) {
        this.itemPromotionPrice = itemPromotionPrice;
        if (this.itemPromotionPrice == null) {
            this.itemPromotionPrice = 0D;
        }
    }

    /**
     * Returns 0 for null, but the setter keeps null, so the raw field can still be null after a
     * write.
     */
    public Double getOriginalPropPrice() {
        if (originalPropPrice ==null)
            return 0D;
        return originalPropPrice;
    }

    public void setOriginalPropPrice(Double originalPropPrice) {
        this.originalPropPrice = originalPropPrice;
    }

    public double getPropPrice() {
        return propPrice;
    }

    public void setPropPrice(double propPrice) {
        this.propPrice = propPrice;
    }

    public String getPromotion_records_json() {
        return promotion_records_json;
    }

    public void setPromotion_records_json(String promotion_records_json) {
        this.promotion_records_json = promotion_records_json;
    }

    public int getIsPackageGoods() {
        return isPackageGoods;
    }

    public void setIsPackageGoods(int isPackageGoods) {
        this.isPackageGoods = isPackageGoods;
    }

    public int getIsWeight() {
        return isWeight;
    }

    public void setIsWeight(int isWeight) {
        this.isWeight = isWeight;
    }

    public int getIsBack() {
        return isBack;
    }

    public void setIsBack(int isBack) {
        this.isBack = isBack;
    }

    public int getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public int getNoMemberPrice() {
        return noMemberPrice;
    }

    public void setNoMemberPrice(int noMemberPrice) {
        this.noMemberPrice = noMemberPrice;
    }

    /**
     * Unlike the other defaulting getters, this one writes 0 back into the field when it finds
     * null, so even a read can change the stored state.
     */
    public Integer getIs_location() {
        if (is_location == null)
            is_location = 0;
        return is_location;
    }

    public void setIs_location(Integer is_location) {
        this.is_location = is_location;
    }

    /**
     * standBy, isRecord, isStore, isEstimate, isFrontPrint and isTransFerPrint follow one pattern:
     * the getter returns 0 for null and the setter turns null into 0. Reads stay non-null even
     * after the full constructor has stored null.
     */
    public Integer getStandBy() {
        if (standBy == null) {
            return 0;
        } else {
            return standBy;
        }
    }

    public void setStandBy(Integer standBy) {
        this.standBy = standBy;
        if (this.standBy == null) {
            this.standBy = 0;
        }
    }

    /**
     * Has no null default, unlike the neighbouring flags; code that unboxes this value, or
     * payStatus, must handle null itself.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }


    public Integer getIsRecord() {
        if (isRecord == null) {
            return 0;
        } else {
            return isRecord;
        }
    }

    public void setIsRecord(Integer isRecord) {
        this.isRecord = isRecord;
        if (this.isRecord == null) {
            this.isRecord = 0;
        }
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }


    public Integer getIsStore() {
        if (isStore == null) {
            return 0;
        } else {
            return isStore;
        }
    }

    public void setIsStore(Integer isStore) {
        this.isStore = isStore;
        if (this.isStore == null) {
            this.isStore = 0;
        }
    }

    public Integer getIsEstimate() {
        if (isEstimate == null) {
            return 0;
        } else {
            return isEstimate;
        }
    }

    public void setIsEstimate(Integer isEstimate) {
        this.isEstimate = isEstimate;
        if (this.isEstimate == null) {
            this.isEstimate = 0;
        }
    }

    public String getProductionStatus() {
        return productionStatus;
    }



    public void setProductionStatus(String productionStatus) {
        this.productionStatus = productionStatus;
    }

    public int getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(int isPrint) {
        this.isPrint = isPrint;
    }

    public Integer getIsFrontPrint() {
        if (isFrontPrint == null) {
            return 0;
        } else {
            return isFrontPrint;
        }
    }

    public void setIsFrontPrint(Integer isFrontPrint) {
        this.isFrontPrint = isFrontPrint;
        if (this.isFrontPrint == null) {
            this.isFrontPrint = 0;
        }
    }

    public Integer getIsTransFerPrint() {
        if (isTransFerPrint == null) {
            return 0;
        } else {
            return isTransFerPrint;
        }
    }

    public void setIsTransFerPrint(Integer isTransFerPrint) {
        this.isTransFerPrint = isTransFerPrint;
        if (this.isTransFerPrint == null) {
            this.isTransFerPrint = 0;
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsMultiSpec() {
        return isMultiSpec;
    }

    public void setIsMultiSpec(int isMultiSpec) {
        this.isMultiSpec = isMultiSpec;
    }

    public double getBuyConut() {
        return buyConut;
    }

    public void setBuyConut(double buyConut) {
        this.buyConut = buyConut;
    }

    public Double getBuyAllConut() {
        if (buyAllConut == null) {
            return 0d;
        } else {
            return buyAllConut;
        }
    }

    /**
     * Stores null as given; only getBuyAllConut maps it to 0.
     */
    public void setBuyAllConut(Double buyAllConut) {
        this.buyAllConut = buyAllConut;
    }
    /**
     * Returns the raw field, which may be null because neither the field declaration nor the
     * setter supplies a default.
     */
    public Double getBackConut() {
        return backConut;
    }

    public void setBackConut(Double backConut) {
        this.backConut = backConut;
    }

    /**
     * 获取商品属性描述
     */
    public String getPropdesc() {
        if (propdesc == null) {
            return "";
        }
        return propdesc;
    }

    public void setPropdesc(String propdesc) {
        this.propdesc = propdesc;
    }

    /**
     * Returns an empty string for null, while the setter keeps whatever it is given.
     */
    public String getGoodsDesc() {
        if (goodsDesc == null) {
            return "";
        } else {
            return goodsDesc;
        }
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    /**
     * The field starts as an empty string, but setReason and the constructor can store null, so
     * this can return null.
     */
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
    public String getTpFoodId() {
        return tpFoodId;
    }

    public void setTpFoodId(String tpFoodId) {
        this.tpFoodId = tpFoodId;
    }



    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getPrintType() {
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    private String productionStatus;//制作状态
    /**
     * cloneItems resets this count to 0 on each copy.
     */
    private int num;//制作商品的份数 默认为0 没发送制作
    /**
     * Set by the constructor and setOrderNum; cloneItems clears it to null so a copy is no longer
     * bound to the source order.
     */
    private String orderNum;//订单编号

    public String getCupboardNum() {
        return cupboardNum;
    }

    public void setCupboardNum(String cupboardNum) {
        this.cupboardNum = cupboardNum;
    }

    public String getCupboardNumList() {
        return cupboardNumList;
    }

    public void setCupboardNumList(String cupboardNumList) {
        this.cupboardNumList = cupboardNumList;
    }

    /**
     * Returns 0 for null, and setSortId also turns null into 0, so the stored value stays non-null
     * after any write through the setter.
     */
    public Long getSortId() {
        if (sortId == null) {
            return 0L;
        }
        return sortId;
    }

    public void setSortId(Long sortId) {
        this.sortId = sortId;
        if (this.sortId == null) {
            this.sortId = 0L;
        }
    }

    public int getStoreItemId() {
        return storeItemId;
    }

    public void setStoreItemId(int storeItemId) {
        this.storeItemId = storeItemId;
    }

    public Long getBackItemId() {
        return backItemId;
    }

    public void setBackItemId(Long backItemId) {
        this.backItemId = backItemId;
    }
    public int getGoodsIndex() {
        return goodsIndex;
    }

    public void setGoodsIndex(int goodsIndex) {
        this.goodsIndex = goodsIndex;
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


    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
    public double getOperateEstimateBuyConut() {
        return operateEstimateBuyConut;
    }

    public void setOperateEstimateBuyConut(double operateEstimateBuyConut) {
        this.operateEstimateBuyConut = operateEstimateBuyConut;
    }
    public String getPropInfo() {
        return propInfo;
    }

    public void setPropInfo(String propInfo) {
        this.propInfo = propInfo;
    }

    public int getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(int isPackage) {
        this.isPackage = isPackage;
    }

    public ItemCookEty getItemCook() {
        return itemCook;
    }

    public void setItemCook(ItemCookEty itemCook) {
        this.itemCook = itemCook;
    }

    public List<ItemProp> getItemProps() {
        return itemProps;
    }

    public void setItemProps(List<ItemProp> itemProps) {
        this.itemProps = itemProps;
    }

    public List<GroupPackageItem> getItemDetails() {
        return itemDetails;
    }

    public void setItemDetails(List<GroupPackageItem> itemDetails) {
        this.itemDetails = itemDetails;
    }

    /**
     * Copies the object shallowly through Object.clone. Primitive and boxed fields are duplicated,
     * but itemProps, itemDetails, privatePropList, itemCook, propList and itemPromotionRecords
     * still point at the source's objects until they are replaced. buyAllConut is then reset on
     * the copy only.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        Item item = (Item) super.clone();
        item.setBuyAllConut(0d);//将原来的商品数量置为0
        return item;
    }

    /**
     * 获取商品订单编号
     */
    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getEmployeeJobId() {
        return employeeJobId;
    }

    public void setEmployeeJobId(String employeeJobId) {
        this.employeeJobId = employeeJobId;
    }

    public String getEmployeeJobName() {
        return employeeJobName;
    }

    public void setEmployeeJobName(String employeeJobName) {
        this.employeeJobName = employeeJobName;
    }

    public String getEmployeeJobNum() {
        return employeeJobNum;
    }

    public void setEmployeeJobNum(String employeeJobNum) {
        this.employeeJobNum = employeeJobNum;
    }

    public String getEmployeeJobType() {
        return employeeJobType;
    }

    public void setEmployeeJobType(String employeeJobType) {
        this.employeeJobType = employeeJobType;
    }

    /**
     * Returns detached copies of the given lines. On each copy the keys, order id, order number,
     * guid and production count are cleared, the print flags are set from isPrint, and the
     * property and package-detail lists are rebuilt from clones whose own keys are cleared. Both
     * items and its elements must be non-null. If any clone() throws CloneNotSupportedException,
     * the partial result is dropped and an empty list is returned, so a failure looks the same as
     * empty input.
     */
    public static List<Item> cloneItems(List<Item> items, int isPrint) {
        List<Item> cloneItems = new ArrayList<>();
        try {
            List<ItemProp> props;
            List<GroupPackageItem> detailItems;
            ItemProp itemProp;
            GroupPackageItem detailItem;
            for (Item item : items) {
                // Goes through Item.clone, so buyAllConut is already 0 on this copy before the
                // other resets below.
                Item cloneItem = (Item) item.clone();
                cloneItem.setAutoid(null);
                cloneItem.set_id(null);
                cloneItem.setOid(0);
                cloneItem.setOrderNum(null);
                cloneItem.setItemGuid(null);
                cloneItem.setNum(0);
                // The same isPrint value goes into both isPrint and isTransFerPrint, while
                // isFrontPrint is always set back to 0.
                cloneItem.setIsPrint(isPrint);
                cloneItem.setIsTransFerPrint(isPrint);
                cloneItem.setIsFrontPrint(0);
                cloneItem.setIsStore(0);
                // A new list is built for each item and installed even when the source had no
                // properties, so every copy ends up with its own non-null itemProps list instead
                // of the one shared by clone().
                props = new ArrayList<>();
                if (cloneItem.getItemProps() != null && cloneItem.getItemProps().size() > 0) {
                    for (ItemProp prop : cloneItem.getItemProps()) {
                        // Each property is cloned and detached from its order and item: the guid
                        // and both keys become null, the order id becomes 0, orderNum becomes an
                        // empty string rather than null, and the item reference becomes 0.
                        itemProp = (ItemProp) prop.clone();
                        itemProp.setItemGuId(null);
                        itemProp.setAutoid(null);
                        itemProp.set_id(null);
                        itemProp.setOrderid(0L);
                        itemProp.setOrderNum("");
                        itemProp.setItem(0L);
                        props.add(itemProp);
                    }
                }
                cloneItem.setItemProps(props);
                detailItems = new ArrayList<>();
                if (cloneItem.getItemDetails() != null && cloneItem.getItemDetails().size() > 0) {
                    for (GroupPackageItem detail : cloneItem.getItemDetails()) {
                        // Package detail entries are cloned and cleared the same way. Their nested
                        // property lists are rebuilt one level deeper, so none of the copied lists
                        // is shared with the source.
                        detailItem = (GroupPackageItem) detail.clone();
                        detailItem.setAutoid(null);
                        detailItem.set_id(null);
                        detailItem.setItemId(null);
                        detailItem.setItemGuId(null);
                        detailItem.setOrderNum(null);
                        detailItem.setDetailGuid(null);
                        List<GroupPackageItemProp> details = new ArrayList<>();
                        if (detailItem.getItemProps() != null && detailItem.getItemProps().size() > 0) {
                            for (GroupPackageItemProp prop1 : detailItem.getItemProps()) {
                                GroupPackageItemProp pip = (GroupPackageItemProp) prop1.clone();
                                pip.setAutoid(null);
                                pip.set_id(null);
                                pip.setItemId(null);
                                pip.setOrderId(null);
                                pip.setOrderNum(null);
                                pip.setItemGuId(null);
                                details.add(pip);
                            }
                        }
                        detailItem.setItemProps(details);
                        detailItems.add(detailItem);
                    }
                }
                cloneItem.setItemDetails(detailItems);
                cloneItems.add(cloneItem);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // Returning here discards every copy already made in this call, not just the one that
            // failed.
            return new ArrayList<>();
        }
        return cloneItems;
    }

    /**
     * Returns copies of the given lines without returned lines (isBack 1), and without any whole
     * group that asks for more than its estimate record's surplus. With goodsEstimateRule 1, lines
     * are grouped by sid and estimates are looked up per size; any other value groups them by
     * goodsId and looks them up per goods. The copies come from cloneItems, so isPrint is applied
     * to them, and the input list itself is not modified.
     */
    public static List<Item> cloneItemsWithoutEstimateAndRetire(List<Item> items, int isPrint, int goodsEstimateRule) {
        List<Item> cloneItems = cloneItems(items, isPrint);
        HashMap<Long, List<Item>> goodsMap = new HashMap<>();
        List<Item> tmpItems = new ArrayList<>();
        // The map entry is created before the isBack check, so a goods whose lines are all
        // returned still gets an empty group. Removing that empty group later changes nothing in
        // the result.
        for (Item item : cloneItems) {
            long itemId = item.getGoodsId();
            List<Item> itemList = goodsMap.get(itemId);
            if (itemList == null) {
                itemList = new ArrayList<>();
                goodsMap.put(itemId, itemList);
            }
            if (item.getIsBack() == 1) {//退菜商品不扣减
                continue;
            }
            itemList.add(item);
            tmpItems.add(item);
        }

        for (Long key : goodsMap.keySet()) {
            double total = 0;
            // Under rule 1, the goods groups are split again by size, and each size is checked and
            // dropped on its own.
            if (1 == goodsEstimateRule) {
                List<Item> itemTmp = goodsMap.get(key);
                HashMap<Long, List<Item>> sizeMaps = new HashMap<>();
                for (Item item : itemTmp) {
                    long estimateId = item.getSid();
                    // Lines with sid 0 are left out of every size group, so under rule 1 they are
                    // never removed, whatever the stock. getSid is unboxed here, so a null sid
                    // would throw.
                    if(estimateId==0){
                        continue;
                    }
                    List<Item> estimateIdList = sizeMaps.get(estimateId);
                    if (estimateIdList == null) {
                        estimateIdList = new ArrayList<>();
                        sizeMaps.put(estimateId, estimateIdList);
                    }
                    estimateIdList.add(item);
                }

                for (Long sizeKey : sizeMaps.keySet()) {
                    List<Item> tmpList = sizeMaps.get(sizeKey);
                    // Reset for each size so that quantities from one size never count toward
                    // another.
                    total = 0;
                    for (Item tmpItem : tmpList) {
                        // For example, two lines of one size with buyConut 2 and 1.5 total 3.5.
                        // With a surplus of 3 both lines are removed; with a surplus of 3.5 both
                        // stay, because the test below is strictly greater.
                        total += tmpItem.getBuyConut();
                    }
                    // The estimate service is fetched from IManager.ManagerFactory for every
                    // group. A null record means no limit applies, and the group is kept.
                    GoodsEstimateBiz biz = IManager.ManagerFactory.getService(GoodsEstimateBiz.class);
                    GoodsEstimateEty e = biz.queryEstimateBySizeId(sizeKey);
                    if (e != null && total > e.getSurplusNum()) {
                        // removeAll matches by equals, which Item does not override, so exactly
                        // these copied instances leave the result and other lines of the same
                        // goods stay.
                        tmpItems.removeAll(tmpList);
                    }
                }
            }else{
                // Under any other rule, the whole goods group is summed and checked as one unit
                // against the estimate looked up by goodsId.
                List<Item> itemTmp = goodsMap.get(key);
                for (Item item : itemTmp) {
                    total += item.getBuyConut();
                }
                GoodsEstimateBiz biz = IManager.ManagerFactory.getService(GoodsEstimateBiz.class);
                GoodsEstimateEty e = biz.queryEstimateById(key);
                if (e != null && total > e.getSurplusNum()) {
                    tmpItems.removeAll(itemTmp);
                }
            }

        }

        return tmpItems;
    }

    /**
     * 当前商品是否估清
     */
    public static boolean isEstimate(long id, long sizeId, List<Item> items, boolean isRefund, int isRule) {
        // With isRule 1, lines are matched on sizeId against the sizeId argument and the estimate
        // is found by size; otherwise they are matched on goodsId against id and found by goods.
        // Returned lines are not excluded here. total stays 0 when no line matches, and the check
        // then compares the surplus against 0.
        double total = 0;
        if(1 == isRule){
            // Every line is grouped by sizeId, but only the group for the requested sizeId is read
            // afterwards.
            HashMap<Long, List<Item>> sizeMaps = new HashMap<>();
            for (Item item : items) {
                long estimateId = item.getSizeId();
                List<Item> estimateIdList = sizeMaps.get(estimateId);
                if (estimateIdList == null) {
                    estimateIdList = new ArrayList<>();
                    sizeMaps.put(estimateId, estimateIdList);
                }
                estimateIdList.add(item);
            }
            List<Item> tmpItems = sizeMaps.get(sizeId);
            if (tmpItems != null) {
                for (Item item : tmpItems) {
                    total += item.getBuyConut();
                }
            }
            GoodsEstimateBiz biz = IManager.ManagerFactory.getService(GoodsEstimateBiz.class);
            GoodsEstimateEty e = biz.queryEstimateBySizeId(sizeId);
            if (e != null) {
                // Refund mode uses a strict comparison, while the other mode also counts equality.
                // With surplus 2 and total 2, isRefund false gives true and isRefund true gives
                // false; with total 3 both give true.
                if (isRefund) {
                    if (e.getSurplusNum() < total) {
                        return true;
                    }
                } else {
                    if (e.getSurplusNum() <= total) {
                        return true;
                    }
                }
            }
        }else{
            // Same grouping as above, keyed by goodsId this time, and again only the group for id
            // is read.
            HashMap<Long, List<Item>> goodsMaps = new HashMap<>();
            for (Item item : items) {
                long goodsId = item.getGoodsId();
                List<Item> goodsList = goodsMaps.get(goodsId);
                if (goodsList == null) {
                    goodsList = new ArrayList<>();
                    goodsMaps.put(goodsId, goodsList);
                }
                goodsList.add(item);
            }
            List<Item> tmpItems = goodsMaps.get(id);
            if (tmpItems != null) {
                for (Item item : tmpItems) {
                    total += item.getBuyConut();
                }
            }
            GoodsEstimateBiz biz = IManager.ManagerFactory.getService(GoodsEstimateBiz.class);
            GoodsEstimateEty e = biz.queryEstimateById(id);
            if (e != null) {
                // The comparisons match the size branch: strict for refunds, less-or-equal
                // otherwise.
                if (isRefund) {
                    if (e.getSurplusNum() < total) {
                        return true;
                    }
                } else {
                    if (e.getSurplusNum() <= total) {
                        return true;
                    }
                }
            }
        }

        // Reached when no estimate record exists, or when the surplus still exceeds the total (or
        // equals it in refund mode).
        return false;
    }

    /**
     * cloneItems clears this guid to null on each copy, together with the guid of every copied
     * property and package detail.
     */
    public String getItemGuid() {
        return itemGuid;
    }

    public void setItemGuid(String itemGuid) {
        this.itemGuid = itemGuid;
    }

    public Integer getVoucher() {
        return voucher;
    }

    public void setVoucher(Integer voucher) {
        this.voucher = voucher;
    }

    public String getVoucherDetailId() {
        return voucherDetailId;
    }

    public void setVoucherDetailId(String voucherDetailId) {
        this.voucherDetailId = voucherDetailId;
    }

    public PropListEntity getPropList() {
        return propList;
    }

    public void setPropList(PropListEntity propList) {
        this.propList = propList;
    }

    /**
     * Falls back to a fixed default unit string when unit_name is null or empty, so this never
     * returns null or an empty string.
     */
    public String getUnit_name() {
        if (TextUtils.isEmpty(unit_name)) {
            return "份";
        }
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public double getBag_count() {
        return bag_count;
    }

    public void setBag_count(double bag_count) {
        this.bag_count = bag_count;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    /**
     * Returns an empty string for null, so the value can be compared or concatenated without a
     * null check.
     */
    public String getRelRelationId() {
        if (relRelationId == null) {
            return "";
        }
        return relRelationId;
    }

    public void setRelRelationId(String relRelationId) {
        this.relRelationId = relRelationId;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public int getRuleType() {
        return ruleType;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    /**
     * isRuleTarget/setRuleTarget and getIsRuleTarget/setIsRuleTarget read and write the same
     * field, so either pair may be used.
     */
    public boolean isRuleTarget() {
        return isRuleTarget;
    }

    public void setRuleTarget(boolean ruleTarget) {
        isRuleTarget = ruleTarget;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Write-once. Starting from 0, setCreateTime(1000) stores 1000 and a later setCreateTime(2000)
     * is ignored. Storing 0 or a negative value leaves the time open to a later write.
     */
    public void setCreateTime(long createTime) {
        if (this.createTime <= 0) {
            this.createTime = createTime;
        }
    }

    public long getReturnTime() {
        return returnTime;
    }

    /**
     * Takes effect only for returned lines and only once. isBack must already be 1, so
     * setIsBack(1) has to come first, and an already stored positive time is kept. Calls on a line
     * that is not returned are silently ignored.
     */
    public void setReturnTime(long returnTime) {
        if (isBack == 1 && this.returnTime <= 0){
            this.returnTime = returnTime;
        }
    }

    public int getIsSingleSplit() {
        return isSingleSplit;
    }

    public void setIsSingleSplit(int isSingleSplit) {
        this.isSingleSplit = isSingleSplit;
    }
    public int getIsGoodsCodeRule() {
        return isGoodsCodeRule;
    }


    public void setIsGoodsCodeRule(int isGoodsCodeRule) {
        this.isGoodsCodeRule = isGoodsCodeRule;
    }

    public long getSizeId() {
        return sizeId;
    }

    /**
     * Sets sizeId alone and leaves sid unchanged, so the two can diverge; isEstimate reads sizeId,
     * while cloneItemsWithoutEstimateAndRetire reads sid.
     */
    public void setSizeId(long sizeId) {
        this.sizeId = sizeId;
    }

    //增加深拷贝
    public Item deepClone() throws IOException, ClassNotFoundException {
        // Serialises this line into memory and reads it back, giving a copy whose nested lists and
        // objects are all new. Unlike clone(), it keeps buyAllConut and every key. If any
        // reachable object is not Serializable, it fails with a NotSerializableException, which is
        // an IOException.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(this);
        ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
        ObjectInputStream ois = new ObjectInputStream(bis);
        // The cast holds because the stream contains exactly the one Item written above.
        return (Item)ois.readObject();
    }

    public boolean getIsRuleTarget() {
        return isRuleTarget;
    }

    public void setIsRuleTarget(boolean ruleTarget) {
        isRuleTarget = ruleTarget;
    }

    public List<GoodsPrivatePropEty> getPrivatePropList() {
        return privatePropList;
    }

    public void setPrivatePropList(List<GoodsPrivatePropEty> privatePropList) {
        this.privatePropList = privatePropList;
    }
}
