/*
 * A serializable holder for two lists of GoodsCookingEty, one named for goods cooking and one for
 * related goods cooking.
 */
package calsavel.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsCookDataEty implements Serializable {
    /**
     * Both lists start null and the getters return the stored reference, so callers must
     * null-check before iterating.
     */
    private List<GoodsCookingEty> goods_cooking;
    private List<GoodsCookingEty> rel_goods_cooking;

    public List<GoodsCookingEty> getGoods_cooking() {
        return goods_cooking;
    }

    public void setGoods_cooking(List<GoodsCookingEty> goods_cooking) {
        this.goods_cooking = goods_cooking;
    }

    public List<GoodsCookingEty> getRel_goods_cooking() {
        return rel_goods_cooking;
    }

    public void setRel_goods_cooking(List<GoodsCookingEty> rel_goods_cooking) {
        this.rel_goods_cooking = rel_goods_cooking;
    }
}
