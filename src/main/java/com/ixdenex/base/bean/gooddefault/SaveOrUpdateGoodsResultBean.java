/*
 * Holds one boxed Long id, which is null rather than 0 until set, so callers check for null before
 * unboxing it.
 */
package com.ixdenex.base.bean.gooddefault;

import java.io.Serializable;
import java.util.List;

public class SaveOrUpdateGoodsResultBean implements Serializable {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
