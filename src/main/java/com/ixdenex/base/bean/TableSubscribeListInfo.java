/*
 * One item of the TableSubscribeInfo "data" list, mapped by fastjson from snake_case and camelCase
 * JSON keys into public m-prefixed fields.
 */
package com.ixdenex.base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TableSubscribeListInfo {

    @JSONField(name = "create_time")
    public String mCreateTiem;
    @JSONField(name = "description")
    public String mDescription;
    @JSONField(name = "id")
    public int mId;
    @JSONField(name = "logo_img")
    public String mLogoImg;
    @JSONField(name = "qrcode_url")
    public String mQrcodeUrl;
    @JSONField(name = "service_code")
    public String mServiceCode;

    @JSONField(name = "service_name")
    public String mServiceName;
    @JSONField(name = "shop_id")
    public String mShopId;
    /**
     * The JSON "status" key is stored as a string in mShopStatus, so compare it with equals, not
     * as a number.
     */
    @JSONField(name = "status")
    public String mShopStatus;
    /**
     * Only id, is_free and sort are ints; every other key, shop_id included, is kept as text.
     */
    @JSONField(name = "is_free")
    public int mIsFree;
    @JSONField(name = "sort")
    public int mSort;
    @JSONField(name = "subscribedUrl")
    public String mSubscribeUrl;
    @JSONField(name = "auth_token")
    public String mToken;
    @JSONField(name = "app_id")
    public String mAppId;
    @JSONField(name = "show_invoke")
    public String mShowInvoke;
    @JSONField(name = "version")
    public String mVersion;
    @JSONField(name = "commodity_order_id")
    public String mCommodityOrderId;
    @JSONField(name = "order_create_time")
    public String mOrderCreateTime;
}
