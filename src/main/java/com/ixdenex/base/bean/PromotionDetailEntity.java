/*
 * Holds a result state string and a list of goods promotion records in a serializable holder. The
 * fixed serialVersionUID keeps serialized forms readable across builds while the fields stay
 * compatible. Both fields are null until set.
 */
package com.ixdenex.base.bean;

import calsavel.bean.GoodsPropEty;

import java.io.Serializable;
import java.util.List;

public class PromotionDetailEntity implements Serializable {

    private static final long serialVersionUID = 6036067973367828894L;

    private String result_state;
    private List<GoodsPropEty> promotion_list;

    public void setResult_state(String result_state) {
        this.result_state = result_state;
    }

    public void setPromotion_list(List<GoodsPropEty> promotion_list) {
        this.promotion_list = promotion_list;
    }

    public String getResult_state() {
        return result_state;
    }

    public List<GoodsPropEty> getPromotion_list() {
        return promotion_list;
    }

}
