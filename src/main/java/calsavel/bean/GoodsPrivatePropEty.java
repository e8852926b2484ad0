/*
 * A serializable bean linking a property id to a goods id and a shopper id, with a separate boxed
 * _id beside the record's own long id. Its accessors pass values through unchanged.
 */
package calsavel.bean;

import java.io.Serializable;

public class GoodsPrivatePropEty implements Serializable {
    private static final long serialVersionUID = -3539699054107518961L;
    /**
     * 主键Id
     */
    private Long _id;
    /**
     * "id": 21137879,
     * "prop_id": "21026884",
     * "goods_id": 37352737,
     * "shopper_id": 11107
     */

    private long id;
    /**
     * prop_id is text, unlike the other ids; matching it against GoodsPropEty's Long id requires
     * parsing it or turning that id into text.
     */
    private String prop_id;
    private long goods_id;
    private long shopper_id;

    /**
     * Argument order is _id, id, prop_id, goods_id, shopper_id; id and goods_id are both long, so
     * swapping them compiles silently.
     */
    public GoodsPrivatePropEty(Long _id, long id, String prop_id, long goods_id, long shopper_id) {
        this._id = _id;
        this.id = id;
        this.prop_id = prop_id;
        this.goods_id = goods_id;
        this.shopper_id = shopper_id;
    }

    public GoodsPrivatePropEty() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProp_id() {
        return prop_id;
    }

    public void setProp_id(String prop_id) {
        this.prop_id = prop_id;
    }

    public long getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }

    public long getShopper_id() {
        return shopper_id;
    }

    public void setShopper_id(long shopper_id) {
        this.shopper_id = shopper_id;
    }
}
