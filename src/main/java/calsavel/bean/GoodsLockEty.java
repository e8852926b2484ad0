/*
 * A serializable bean for one goods spec record, with shop, goods and size ids, goods and size
 * names, inner code, bar code, a search string, a type and a package flag. The embedded JSON
 * sample shows that these eleven fields follow the keys of each element of a response's data
 * array. A separate boxed _id sits beside the int id, and the accessors pass every value through
 * unchanged.
 */
package calsavel.bean;

import java.io.Serializable;

public class GoodsLockEty implements Serializable {

    private static final long serialVersionUID = -6627839654391414628L;
    /**
     * 主键Id
     */
    private Long _id;
    /**
     * {"code":200,"data":[{"id":7189,"shopId":10502,"goodsId":2326914,"goodsName":"猴头菇","sizeId":2328518,"sizeName":"32","inCode":"","barCode":"","janeSearch":"HTG","type":1,"isPackage":1}]}
     */

    private int id;
    private long shopId;
    private long goodsId;
    private String goodsName;
    private long sizeId;
    private String sizeName;
    private String inCode;
    private String barCode;
    private String janeSearch;
    private int type;
    private int isPackage;

    /**
     * Takes the local _id first, then the eleven fields in the order of the sample JSON keys.
     */
    public GoodsLockEty(Long _id, int id, long shopId, long goodsId, String goodsName, long sizeId, String sizeName, String inCode, String barCode, String janeSearch, int type, int isPackage) {
        this._id = _id;
        this.id = id;
        this.shopId = shopId;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.sizeId = sizeId;
        this.sizeName = sizeName;
        this.inCode = inCode;
        this.barCode = barCode;
        this.janeSearch = janeSearch;
        this.type = type;
        this.isPackage = isPackage;
    }

    /**
     * Leaves _id and all Strings null and every number 0, for filling through setters.
     */
    public GoodsLockEty() {
    }

    /**
     * May return null, since _id is boxed and is never set by the no-arg constructor.
     */
    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * The int id is a separate value from _id, and setting one never updates the other.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getSizeId() {
        return sizeId;
    }

    public void setSizeId(long sizeId) {
        this.sizeId = sizeId;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public String getInCode() {
        return inCode;
    }

    public void setInCode(String inCode) {
        this.inCode = inCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getJaneSearch() {
        return janeSearch;
    }

    public void setJaneSearch(String janeSearch) {
        this.janeSearch = janeSearch;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(int isPackage) {
        this.isPackage = isPackage;
    }
}
