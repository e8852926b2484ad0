/*
 * Member operations are exposed as RxJava Observables: fetching a user's marketing vouchers,
 * consulting an order's promotion with chosen vouchers, cancelling verified vouchers, and looking
 * up members by QR code or free text. The voucher and promotion calls wrap their results in
 * HttpResult. The member lookups emit the payload directly.
 */
package com.ixdenex.memberapi;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.memberapi.bean.MemberInfoEty;
import com.ixdenex.memberapi.bean.PayMsgBean;

import calsavel.bean.CampaignVoucherEty;
import calsavel.bean.CloudPromotionInfo;
import calsavel.bean.MemberVoucherEty;
import calsavel.bean.Order;

import java.util.List;

import rx.Observable;

/**
 * Local members and third-party members share the lookup methods. Code lookups resolve to a single
 * PayMsgBean. The nickname search returns a List because it is the fuzzy query and can match
 * several members.
 */
public interface IMemberService {
    // 获取营销服务器优惠券列表
    public Observable<HttpResult<List<CampaignVoucherEty>>> queryVoucherListByUser(String apiType, String olUnionId);
    // 登录用户查询促销
    public Observable<HttpResult<CloudPromotionInfo>> consultOrderPromotion(Order order, CloudPromotionInfo.OrderPromotionBean params
            , List<MemberVoucherEty> verifyVouchers, int operateType, int voucherSource);
    // 作废优惠券
    public Observable<HttpResult<String>> cancelVerifyVoucherList(List<MemberVoucherEty> cancelList);

    // 本地会员和第三方会员的公共查询接口 -------- 二维码查询 --------
    // 根据会员二维码查询会员信息
    public Observable<PayMsgBean> queryMemberInfoByCode(String code);
    // 根据第三方会员二维码查询会员信息
    public Observable<PayMsgBean> queryThirdMemberInfoByCode(String code);
    // 本地会员和第三方会员的公共查询接口 -------- 模糊查询 --------
    // 根据用户输入的内容查询会员信息
    public Observable<List<MemberInfoEty>> queryMemberInfoByNice(String nick);
}
