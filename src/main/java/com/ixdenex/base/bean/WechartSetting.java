/*
 * Mirrors a settings response: a success value kept as a String and a nested DataBean holding six
 * WeChat payment settings, all of them strings. It has only getters and setters, and nothing here
 * validates the values, so nulls and empty strings pass through unchanged.
 */
package com.ixdenex.base.bean;

public class WechartSetting {

    /**
     * data : {"weixinSecret":"<WEIXIN_SECRET>","weixinMchid":"","weixinRefund":"0","weixinSubMchid":"","weixinKey":"<WEIXIN_KEY>","weixinAppid":"<WEIXIN_APP_ID>"}
     * success : 0
     */

    private DataBean data;
    /**
     * A String, so compare it with equals, for example "0".equals(getSuccess()), rather than
     * treating it as a boolean or an int.
     */
    private String success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * A static nested class, so a DataBean can be created without an enclosing WechartSetting
     * instance, as reflective JSON mapping needs.
     */
    public static class DataBean {
        /**
         * weixinSecret : <WEIXIN_SECRET>
         * weixinMchid :
         * weixinRefund : 0
         * weixinSubMchid :
         * weixinKey : <WEIXIN_KEY>
         * weixinAppid : <WEIXIN_APP_ID>
         */

        private String weixinSecret;
        private String weixinMchid;
        /**
         * Text like the other settings, so a value such as "0" must be compared as a string or
         * parsed before any numeric test.
         */
        private String weixinRefund;
        private String weixinSubMchid;
        private String weixinKey;
        private String weixinAppid;

        public String getWeixinSecret() {
            return weixinSecret;
        }

        public void setWeixinSecret(String weixinSecret) {
            this.weixinSecret = weixinSecret;
        }

        public String getWeixinMchid() {
            return weixinMchid;
        }

        public void setWeixinMchid(String weixinMchid) {
            this.weixinMchid = weixinMchid;
        }

        public String getWeixinRefund() {
            return weixinRefund;
        }

        public void setWeixinRefund(String weixinRefund) {
            this.weixinRefund = weixinRefund;
        }

        public String getWeixinSubMchid() {
            return weixinSubMchid;
        }

        public void setWeixinSubMchid(String weixinSubMchid) {
            this.weixinSubMchid = weixinSubMchid;
        }

        public String getWeixinKey() {
            return weixinKey;
        }

        public void setWeixinKey(String weixinKey) {
            this.weixinKey = weixinKey;
        }

        public String getWeixinAppid() {
            return weixinAppid;
        }

        public void setWeixinAppid(String weixinAppid) {
            this.weixinAppid = weixinAppid;
        }
    }
}
