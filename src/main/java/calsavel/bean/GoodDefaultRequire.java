/*
 * A plain serializable bean that carries, per goods item, a category, goods and size id with their
 * names, plus a price, several text flags and a person id and name. Every accessor reads or writes
 * its field directly with no checks or conversion. The two constructors either fill all sixteen
 * fields at once or leave them at Java defaults for later setter calls.
 */
package calsavel.bean;

import java.io.Serializable;

/**
 * 每个商品的默认取料配置
 *
 */
public class GoodDefaultRequire implements Serializable{
    /**
     * Fixed serialVersionUID keeps Java serialization matching this version of the class even if
     * members are added, instead of the JVM computing one from the class shape.
     */
    private static final long serialVersionUID = -7126225686301950972L;

    /**
     * id is a boxed Integer and can be null (the no-arg constructor leaves it null), while
     * categoryId, goodsId and sizeId are primitives that default to 0.
     */
    private Integer id;
    private long categoryId;
    private String categoryName;
    private long goodsId;
    private String goodsName;
    private long sizeId;
    private String type;

    /**
     * Price is kept as text, so no parsing or rounding happens here; any arithmetic must parse it
     * first.
     */
    private String price; //当前分类的售价
    //是否关联取料人
    private String is_related_person;
    //是否默认取料
    private String default_add;
    //取料人id
    private String uid;
    //取料人名称
    private String diningName;
    //绑定类型 -1 删除 1 新增
    private String bind_type;
    //沽清类型
    private String sellOutType;
    //上下架状态 0 上 1 下
    private String status;
    //是否有效
    private String isValid;

    /**
     * All flag fields such as isValid, status and bind_type are Strings, so callers must compare
     * them with equals rather than ==, and an unset flag reads as null rather than "0".
     */
    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSellOutType() {
        return sellOutType;
    }

    public void setSellOutType(String sellOutType) {
        this.sellOutType = sellOutType;
    }

    public String getBind_type() {
        return bind_type;
    }

    public void setBind_type(String bind_type) {
        this.bind_type = bind_type;
    }

    public String getDiningName() {
        return diningName;
    }

    public void setDiningName(String diningName) {
        this.diningName = diningName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDefault_add() {
        return default_add;
    }

    public void setDefault_add(String default_add) {
        this.default_add = default_add;
    }

    public String getIs_related_person() {
        return is_related_person;
    }

    public void setIs_related_person(String is_related_person) {
        this.is_related_person = is_related_person;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getSizeId() {
        return sizeId;
    }

    public void setSizeId(long sizeId) {
        this.sizeId = sizeId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Assigns the sixteen fields in declaration order; many neighbouring arguments are Strings, so
     * swapping two of them (for example uid and diningName) still compiles and goes unnoticed.
     */
    public GoodDefaultRequire(Integer id,long categoryId,String categoryName,long goodsId,String goodsName,long sizeId,
                              String type,String price,String is_related_person,String default_add,String uid,String diningName,
                              String bind_type,String sellOutType,String status,String isValid) {
        this.id = id;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.sizeId = sizeId;
        this.type = type;
        this.price = price;
        this.is_related_person = is_related_person;
        this.default_add = default_add;
        this.uid = uid;
        this.diningName = diningName;
        this.bind_type = bind_type;
        this.sellOutType = sellOutType;
        this.status = status;
        this.isValid = isValid;
    }

    /**
     * Leaves every String and id null and every long id 0, so an instance built this way must be
     * filled through setters before use.
     */
    public GoodDefaultRequire() {
    }

    @Override
    public String toString() {
        // Numeric fields print bare and String fields inside single quotes, so a null name shows
        // as categoryName='null', not as an empty value.
        return "GoodDefaultRequire{" +
                "id=" + id +
                ", categoryId=" + categoryId +
                ", categoryName='" + categoryName + '\'' +
                ", goodsId=" + goodsId +
                ", goodsName='" + goodsName + '\'' +
                ", sizeId=" + sizeId +
                ", type='" + type + '\'' +
                ", price='" + price + '\'' +
                ", is_related_person='" + is_related_person + '\'' +
                ", default_add='" + default_add + '\'' +
                ", uid='" + uid + '\'' +
                ", diningName='" + diningName + '\'' +
                ", bind_type='" + bind_type + '\'' +
                ", sellOutType='" + sellOutType + '\'' +
                ", status='" + status + '\'' +
                ", isValid='" + isValid + '\'' +
                '}';
    }
}
