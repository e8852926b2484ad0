/*
 * Holds one default required-goods record as fastjson fills it: each public field takes the JSON
 * key named in its JSONField annotation, so the Java name can change without changing which key
 * feeds it.
 */
package com.ixdenex.base.bean.gooddefault;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 默认必点商品原始数据
 */
public class DefaultRequireGoodInfo {

    @JSONField(name = "bind_type")
    public String bind_type;
    @JSONField(name = "categoryId")
    public long categoryId;
    @JSONField(name = "categoryName")
    public String categoryName;
    @JSONField(name = "default_add")
    public String default_add;
    @JSONField(name = "diningName")
    public String diningName;
    @JSONField(name = "goodsId")
    public long goodsId;
    @JSONField(name = "goodsName")
    public String goodsName;
    /**
     * id is held as an int, unlike goodsId, categoryId and sizeId, which are longs.
     */
    @JSONField(name = "id")
    public int id;
    @JSONField(name = "isValid")
    public String isValid;
    @JSONField(name = "is_related_person")
    public String is_related_person;
    /**
     * price stays a string, so any arithmetic on it needs parsing by the caller.
     */
    @JSONField(name = "price")
    public String price;
    @JSONField(name = "sellOutType")
    public String sellOutType;
    @JSONField(name = "sizeId")
    public long sizeId;
    @JSONField(name = "status")
    public String status;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "uid")
    public String uid;

}
