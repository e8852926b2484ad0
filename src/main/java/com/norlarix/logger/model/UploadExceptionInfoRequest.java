/*
 * Payload for one reported error. The constructor copies the identity fields from a ShopMessage,
 * stores the log content and order references, and stamps both time fields. The other public
 * fields stay null until callers set them.
 */
package com.norlarix.logger.model;

import com.norlarix.common.util.TimeFormatUtil;

public class UploadExceptionInfoRequest {
    //    店铺id
    public String shopId;
    //门店id
    public String storeId;
    //    设备id
    public String machineId;
    //    店铺登录名
    public String username;
    //    店铺昵称
    public String nick;
    //外接账号id
    public String outSupportId;
    //    订单号
    public String orderNum;
    //    全局交易单号
    public String tradeNo;
    //    日志内容
    public String jsonInfo;
    //    错误时间
    public String createTime;
    /**
     * Holds the same formatted timestamp string as createTime once the constructor has run.
     */
    public String eventTime;
    /**
     * 错误类型
     */
    public String type;
    //三方接口请求码
    public String resultCode;
    //三方接口请求信息
    public String resultMsg;
    //三方请求的接口地址
    public String interfaceUrl;
    //错误项详细描述
    public String description;
    //额外备注
    public String offlineUrl;

    /**
     * shopMessage must not be null, because its fields are read directly. The clock is read once,
     * so createTime and eventTime are identical right after construction.
     */
    public UploadExceptionInfoRequest(ShopMessage shopMessage, String jsonInfo, String orderNum, String tradeNo) {
        this.shopId = shopMessage.shopId;
        this.storeId = shopMessage.storeId;
        this.machineId = shopMessage.machineId;
        this.username = shopMessage.username;
        this.nick = shopMessage.nick;
        this.outSupportId = shopMessage.outSupportId;

        this.orderNum = orderNum;
        this.tradeNo = tradeNo;
        this.jsonInfo = jsonInfo;
        this.createTime = TimeFormatUtil.commFormat(System.currentTimeMillis());
        this.eventTime = createTime;
    }
}
