/*
 * Callbacks a voucher view implements to receive three things: the member's vouchers loaded from
 * the server with a success flag and message, the vouchers from the local cache, and the outcome
 * of verifying vouchers. The verification callback carries the resulting promotion and the
 * vouchers that were verified.
 */
package com.ixdenex.member.inner.widget.view;

import calsavel.bean.CampaignVoucherEty;
import calsavel.bean.CloudPromotionInfo;

import java.util.List;

public interface IGiftInfoView {
    //从服务器获取会员优惠券
    public void onLoadGiftInfo(boolean success, String message, List<CampaignVoucherEty> result);
    //获取本地缓存优惠券
    public void onLoadLocalGiftInfo(List<CampaignVoucherEty> result);
    //获取优惠券核销执行结果
    public void onLoadVerifyResult(boolean success, String message, CloudPromotionInfo promotion,
                                   List<CampaignVoucherEty> verifyVouchers);
}
