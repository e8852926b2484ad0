/*
 * Pairs a list of PackageGoodsReplace entries with a result String. Both list accessors pass the
 * reference through unchanged, so a caller that mutates the returned list alters this object's
 * state.
 */
package com.ixdenex.base.bean;

import calsavel.bean.PackageGoodsReplace;

import java.io.Serializable;
import java.util.List;

public class PackageGoodsReplaceMsg implements Serializable {
    private List<PackageGoodsReplace> goodsInfo;
    private String result;

    public List<PackageGoodsReplace> getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(List<PackageGoodsReplace> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
