package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class RiskEvent implements Serializable {
    private BusinessInfoEntity business_info;
    private long gmt_occur;
    private String product;
    private String request_id;
    private String scene_code;

    public BusinessInfoEntity getBusiness_info() {
        return business_info;
    }

    public void setBusiness_info(BusinessInfoEntity business_info) {
        this.business_info = business_info;
    }

    public long getGmt_occur() {
        return gmt_occur;
    }

    public void setGmt_occur(long gmt_occur) {
        this.gmt_occur = gmt_occur;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getScene_code() {
        return scene_code;
    }

    public void setScene_code(String scene_code) {
        this.scene_code = scene_code;
    }

    public static class BusinessInfoEntity implements Serializable {
    }
}
