/*
 * Plain data holder whose public fields fastjson maps to and from the JSON keys named in each
 * JSONField annotation, so the JSON names drop the m prefix that the fields use.
 */
package com.ixdenex.base.action.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class BackFoodOrOrderRecord {
    @JSONField(name = "orderDate")
    public Date   mOrderDate;
    @JSONField(name = "orderNum")
    public String mOrderNum;
    @JSONField(name = "orderSeq")
    public int    mOrderSeq;
    @JSONField(name = "record")
    public String mRecord;
    @JSONField(name = "tableNum")
    public String mTableNum;
    @JSONField(name = "type")
    public int    mType;      //	退订类型
    @JSONField(name = "reason")
    public String reason;     //	退订原因
}
