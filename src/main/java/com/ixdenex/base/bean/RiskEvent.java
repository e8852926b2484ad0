/*
 * Holds one event record made of a nested BusinessInfoEntity, an occurrence value and three
 * Strings. Both classes use plain accessor pairs with no validation, so nulls and empty strings
 * are stored as given, and a missing business_info leaves its getter returning null.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class RiskEvent implements Serializable {
    /**
     * The nested object is held by reference, so changing it after setBusiness_info changes what
     * this event returns.
     */
    private BusinessInfoEntity business_info;
    /**
     * gmt_occur is a long that defaults to 0 when unset; this class imposes no unit or epoch on
     * it.
     */
    private long gmt_occur;
    private String product;
    /**
     * Underscored field names carry into the accessors, so bean-style readers see properties such
     * as request_id and scene_code.
     */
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

    /**
     * Every field of the nested entity is a String, so values such as latitude, longtitude and
     * clientIp are neither parsed nor range-checked. A caller that needs numbers must convert them
     * and handle bad text itself.
     */
    public static class BusinessInfoEntity implements Serializable {
        private String appVersion;
        private String clientIp;
        private String clientMac;
        private String hardwareType;
        private String latitude;
        /**
         * loginId and loginType are independent Strings; nothing here checks that one is set when
         * the other is.
         */
        private String loginId;
        private String loginType;
        /**
         * longtitude keeps its spelling in the accessors, so the bean property is longtitude, and
         * renaming it changes what accessor-based readers see.
         */
        private String longtitude;
        /**
         * merchantPartnerId, snId and sysType, like the rest, are stored unchanged, with no
         * trimming or format check.
         */
        private String merchantPartnerId;
        private String networkType;
        private String snId;
        private String source;
        private String sysType;

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getClientIp() {
            return clientIp;
        }

        public void setClientIp(String clientIp) {
            this.clientIp = clientIp;
        }

        public String getClientMac() {
            return clientMac;
        }

        public void setClientMac(String clientMac) {
            this.clientMac = clientMac;
        }

        public String getHardwareType() {
            return hardwareType;
        }

        public void setHardwareType(String hardwareType) {
            this.hardwareType = hardwareType;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLoginId() {
            return loginId;
        }

        public void setLoginId(String loginId) {
            this.loginId = loginId;
        }

        public String getLoginType() {
            return loginType;
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }

        public String getLongtitude() {
            return longtitude;
        }

        public void setLongtitude(String longtitude) {
            this.longtitude = longtitude;
        }

        public String getMerchantPartnerId() {
            return merchantPartnerId;
        }

        public void setMerchantPartnerId(String merchantPartnerId) {
            this.merchantPartnerId = merchantPartnerId;
        }

        public String getNetworkType() {
            return networkType;
        }

        public void setNetworkType(String networkType) {
            this.networkType = networkType;
        }

        public String getSnId() {
            return snId;
        }

        public void setSnId(String snId) {
            this.snId = snId;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSysType() {
            return sysType;
        }

        public void setSysType(String sysType) {
            this.sysType = sysType;
        }
    }
}
