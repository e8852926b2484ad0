/*
 * Builds a member payment result from a payment check entity. The result is always marked
 * successful and carries the localized trade-success message. The check's new balance, shopper id,
 * promotion price and status, total pay and serial id are copied into it.
 */
package com.ixdenex.dish.cate.utils;

import com.ixdenex.base.R;
import com.ixdenex.base.bean.MemberPayCheckEty;
import com.ixdenex.base.bean.MemberPayResultEty;
import com.ixdenex.base.common.utils.StringXmlUtil;

public class ObjConvertUtil {

    /**
     * The shopper id becomes the partner id and the serial id becomes the trade number. A null
     * checkEty throws NullPointerException at the first getter call.
     */
    public static MemberPayResultEty memberPayCheckToResult(MemberPayCheckEty checkEty){
        MemberPayResultEty resultEty = new MemberPayResultEty();
        resultEty.setMsg(StringXmlUtil.getInstance().getString(R.string.text_trade_success));
        resultEty.setSuccess(true);
        resultEty.setBlance(checkEty.getNewBlance());
        resultEty.setPartnerId(checkEty.getShopper_id());
        resultEty.setPromotionPrice(checkEty.getPromotion_price());
        resultEty.setPromotionStatus(checkEty.getPromotion_status());
        resultEty.setTotalPay(checkEty.getTotal_pay());
        resultEty.setTradeNo(checkEty.getSerial_id());
        return resultEty;
    }
}
