package calsavel.bean;

import com.ixdenex.base.bean.GoodsCodeRuleBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

@Entity(nameInDb = "com_ixdenex_tablet_bean_CurrentPromotion")
public class CurrentPromotion implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long gid;
    private Long id;
    private String guid;
    private Long mid;
    private Long sid;
    private Long cid;
    private Long SecondCid;
    private String name;
    private Double price;
    private double memberPrice;
    private String min_image_path;
    private Integer sort_code;
    private String bar_code;
    private String in_code;
    private String jane_search;
    private Integer is_attach;
    private Integer is_blank;
    private Integer isSellOut;
    @Property(nameInDb = "isPackage")
    private Integer is_package;
    private Integer is_weight;
    private String if_lock_food;
    @Property(nameInDb = "is_shelf")
    private Integer isShelf;
    private Integer is_discount;
    private Integer is_location;
    private Double chooseCount;
    private String description;
    private String unit_name;
    private String third_goods_id;
    private Boolean is_hot_goods;
    @Transient
    private GoodsCodeRuleBean codeRuleBean; // 条码规则（称重码解析结果）
    @Transient
    private List<GoodsCookingEty> cookList;
    @Transient
    private GoodsEstimateEty estimateEty;
    @Transient
    private List<GoodsEstimateEty> estimateEtyList;
    @Transient
    private int goodsIndex; // 显示顺序
    @Transient
    private GoodsLockEty goodsLock;
    @Transient
    private List<GoodsPrivatePropEty> privatePropList;
    @Transient
    private PropListEntity propListEntity;
    @Transient
    private Integer sortIndex;
    @Transient
    private int sortSecondIndex;
    @Transient
    private Double originalPrice; // 原价（促销前）
    @Transient
    private List<SizePromotion> specList;
    @Transient
    private boolean checked;
    @Transient
    private String cidName;

    @Generated(hash = 600626593)
    public CurrentPromotion(Long gid, Long id, String guid, Long mid, Long sid, Long cid, Long SecondCid, String name, Double price, double memberPrice, String min_image_path, Integer sort_code, String bar_code, String in_code, String jane_search, Integer is_attach, Integer is_blank, Integer isSellOut, Integer is_package, Integer is_weight, String if_lock_food, Integer isShelf, Integer is_discount, Integer is_location, Double chooseCount, String description, String unit_name, String third_goods_id, Boolean is_hot_goods) {
        this.gid = gid;
        this.id = id;
        this.guid = guid;
        this.mid = mid;
        this.sid = sid;
        this.cid = cid;
        this.SecondCid = SecondCid;
        this.name = name;
        this.price = price;
        this.memberPrice = memberPrice;
        this.min_image_path = min_image_path;
        this.sort_code = sort_code;
        this.bar_code = bar_code;
        this.in_code = in_code;
        this.jane_search = jane_search;
        this.is_attach = is_attach;
        this.is_blank = is_blank;
        this.isSellOut = isSellOut;
        this.is_package = is_package;
        this.is_weight = is_weight;
        this.if_lock_food = if_lock_food;
        this.isShelf = isShelf;
        this.is_discount = is_discount;
        this.is_location = is_location;
        this.chooseCount = chooseCount;
        this.description = description;
        this.unit_name = unit_name;
        this.third_goods_id = third_goods_id;
        this.is_hot_goods = is_hot_goods;
    }

    @Generated(hash = 882597189)
    public CurrentPromotion() {
    }

    public Long getGid() {
        return gid;
    }

    public void setGid(Long gid) {
        this.gid = gid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public Long getSid() {
        return sid;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public Long getCid() {
        return cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public Long getSecondCid() {
        return SecondCid;
    }

    public void setSecondCid(Long SecondCid) {
        this.SecondCid = SecondCid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getMin_image_path() {
        return min_image_path;
    }

    public void setMin_image_path(String min_image_path) {
        this.min_image_path = min_image_path;
    }

    public Integer getSort_code() {
        return sort_code;
    }

    public void setSort_code(Integer sort_code) {
        this.sort_code = sort_code;
    }

    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public String getIn_code() {
        return in_code;
    }

    public void setIn_code(String in_code) {
        this.in_code = in_code;
    }

    public String getJane_search() {
        return jane_search;
    }

    public void setJane_search(String jane_search) {
        this.jane_search = jane_search;
    }

    public Integer getIs_attach() {
        return is_attach;
    }

    public void setIs_attach(Integer is_attach) {
        this.is_attach = is_attach;
    }

    public Integer getIs_blank() {
        return is_blank;
    }

    public void setIs_blank(Integer is_blank) {
        this.is_blank = is_blank;
    }

    public Integer getIsSellOut() {
        return isSellOut;
    }

    public void setIsSellOut(Integer isSellOut) {
        this.isSellOut = isSellOut;
    }

    public Integer getIs_package() {
        return is_package;
    }

    public void setIs_package(Integer is_package) {
        this.is_package = is_package;
    }

    public Integer getIs_weight() {
        return is_weight;
    }

    public void setIs_weight(Integer is_weight) {
        this.is_weight = is_weight;
    }

    public String getIf_lock_food() {
        return if_lock_food;
    }

    public void setIf_lock_food(String if_lock_food) {
        this.if_lock_food = if_lock_food;
    }

    public Integer getIsShelf() {
        return isShelf;
    }

    public void setIsShelf(Integer isShelf) {
        this.isShelf = isShelf;
    }

    public Integer getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(Integer is_discount) {
        this.is_discount = is_discount;
    }

    public Integer getIs_location() {
        return is_location;
    }

    public void setIs_location(Integer is_location) {
        this.is_location = is_location;
    }

    public Double getChooseCount() {
        return chooseCount;
    }

    public void setChooseCount(Double chooseCount) {
        this.chooseCount = chooseCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getThird_goods_id() {
        return third_goods_id;
    }

    public void setThird_goods_id(String third_goods_id) {
        this.third_goods_id = third_goods_id;
    }

    public Boolean getIs_hot_goods() {
        return is_hot_goods;
    }

    public void setIs_hot_goods(Boolean is_hot_goods) {
        this.is_hot_goods = is_hot_goods;
    }

    public GoodsCodeRuleBean getCodeRuleBean() {
        return codeRuleBean;
    }

    public void setCodeRuleBean(GoodsCodeRuleBean codeRuleBean) {
        this.codeRuleBean = codeRuleBean;
    }

    public List<GoodsCookingEty> getCookList() {
        // goods without cooking methods have none in the sync's map; the cart takes the list's size
        return cookList == null ? new ArrayList<>() : cookList;
    }

    public void setCookList(List<GoodsCookingEty> cookList) {
        this.cookList = cookList;
    }

    public GoodsEstimateEty getEstimateEty() {
        return estimateEty;
    }

    public List<GoodsEstimateEty> getEstimateEtyList() {
        return estimateEtyList;
    }

    public void setEstimateEtyList(List<GoodsEstimateEty> estimateEtyList) {
        this.estimateEtyList = estimateEtyList;
    }

    public int getGoodsIndex() {
        return goodsIndex;
    }

    public void setGoodsIndex(int goodsIndex) {
        this.goodsIndex = goodsIndex;
    }

    public GoodsLockEty getGoodsLock() {
        return goodsLock;
    }

    public void setGoodsLock(GoodsLockEty goodsLock) {
        this.goodsLock = goodsLock;
    }

    public List<GoodsPrivatePropEty> getPrivatePropList() {
        return privatePropList;
    }

    public void setPrivatePropList(List<GoodsPrivatePropEty> privatePropList) {
        this.privatePropList = privatePropList;
    }

    public PropListEntity getPropListEntity() {
        return propListEntity;
    }

    public void setPropListEntity(PropListEntity propListEntity) {
        this.propListEntity = propListEntity;
    }

    public Integer getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getSortSecondIndex() {
        return sortSecondIndex;
    }

    public void setSortSecondIndex(int sortSecondIndex) {
        this.sortSecondIndex = sortSecondIndex;
    }

    public Double getOriginalPrice() {
        return originalPrice != null ? originalPrice : price;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public List<SizePromotion> getSpecList() {
        return specList;
    }

    public void setSpecList(List<SizePromotion> specList) {
        this.specList = specList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCidName() {
        return cidName;
    }

    public void setCidName(String cidName) {
        this.cidName = cidName;
    }

    /**
     * 称重商品的当前数量
     */
    public double getCountNew() {
        return chooseCount == null ? 0 : chooseCount;
    }

}
