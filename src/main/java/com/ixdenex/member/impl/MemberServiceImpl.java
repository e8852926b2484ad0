/*
 * Implements the member, third-party member and marketing calls of IMemberService and returns
 * RxJava 1 Observables. The lookup by code chains two requests: it fetches the member record, then
 * fetches the physical-card record by uid, and merges both into one PayMsgBean. The nickname and
 * third-party lookups are single requests whose results are checked or mapped. The voucher and
 * promotion methods build a JSON body from the store state held by BaseApp and the config XML, add
 * an invoke_source header and send it through MarketingService. Store and shopper ids are read
 * from the app-wide ShopperDetail, either when a method is called or when its Observable is
 * subscribed, so that detail must be loaded first.
 */
package com.ixdenex.member.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.R;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.RequestBodyParams;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.MatcherUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.memberapi.IMemberService;
import com.ixdenex.memberapi.MarketingService;
import com.ixdenex.memberapi.MemberService;
import com.ixdenex.memberapi.ThirdMemberService;
import com.ixdenex.memberapi.bean.CardMemberInfo;
import com.ixdenex.memberapi.bean.MemberInfoEty;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.memberapi.bean.ThirdMemberInfoBean;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.CampaignVoucherEty;
import calsavel.bean.CloudPromotionInfo;
import calsavel.bean.Item;
import calsavel.bean.MemberVoucherEty;
import calsavel.bean.Order;
import calsavel.bean.ShopperDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class MemberServiceImpl implements IMemberService {

    @Override
    public Observable<PayMsgBean> queryMemberInfoByCode(String memberCode) {
        // Read once when the method is called; every request step below reuses this same object,
        // including for the chain-store flag.
        ShopperDetail shopperDetail = DBAppication.baseApp.getShopperDetail();
        if (shopperDetail == null) {
            // Without store data the user sees a toast and the method returns null instead of an
            // Observable, so callers must check for null before subscribing.
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_data_exception_and_exit_retry));
            return null;
        }

        // searchType stays "0" when MatcherUtil.isMobile accepts the code, when the code is 14 or
        // 20 characters long, or when it starts with "BM"; any other code sends "1". For example,
        // an 8-character code "A1234567" that is not a mobile number becomes "1".
        String searchType = "0";
        if (!MatcherUtil.isMobile(memberCode) && memberCode.length() != 14 && memberCode.length() != 20 && !memberCode.startsWith("BM")) {
            searchType = "1";
        }
        // Copied into an effectively final local so that the anonymous Func1 can read it.
        String finalSearchType = searchType;
        String shopperId = shopperDetail.getShopper_id();
        String shopId = shopperDetail.getShop_id();
        // Nothing is requested until subscription; each subscriber runs the lookup, the failure
        // check, the card lookup and the merge once.
        return Observable.just(memberCode)
                .flatMap(new Func1<String, Observable<MemberInfoEty>>() {
                    @Override
                    public Observable<MemberInfoEty> call(String memberCode) {
                        Map<String, Object> params = new HashMap<>();
                        // This is the signature for a mobile lookup; a non-mobile code replaces it
                        // with one that ends in the code itself, so whenever uid is sent the sign
                        // covers it.
                        String sign = MD5.md5crypt(AppConfig.CUSTOMCOMMONCODE + shopperId + AppConfig.CUSTOMPUBLICKEY + AppConfig.CUSTOMSPECIALCODE + null);
                        params.put("shopperPId", shopId);
                        params.put("shopperId", shopperId);
                        // A mobile number is sent as mobile and anything else as uid, independent
                        // of searchType, which can still be "0" for a 14- or 20-character uid.
                        if (MatcherUtil.isMobile(memberCode)) {
                            params.put("mobile", memberCode);
                        } else {
                            sign = MD5.md5crypt(AppConfig.CUSTOMCOMMONCODE + shopperId + AppConfig.CUSTOMPUBLICKEY + AppConfig.CUSTOMSPECIALCODE + memberCode);
                            params.put("uid", memberCode);
                        }
                        params.put("sign", sign);
                        params.put("isChainStore", shopperDetail.getCTR_VIP_CHAIN_STORE());
                        params.put("searchType", finalSearchType);

                        return ServiceFactory.findApiService(MemberService.class)
                                .getInfoByPhone(params);
                    }
                })
                .map(new Func1<MemberInfoEty, MemberInfoEty>() {
                    @Override
                    public MemberInfoEty call(MemberInfoEty ety) {
                        // A null body, or one whose success flag is false, becomes an ApiException
                        // that Rx delivers to onError; the body's message is used when a body
                        // exists, otherwise a fixed lookup-failed text.
                        if (ety == null || !ety.isSuccess()) {
                            String text = StringXmlUtil.getInstance().getString(R.string.dish_query_member_info_fail);
                            String msg = ety != null ? ety.getMsg() : text;
                            throw new ApiException(msg);
                        }
                        return ety;
                    }
                })
                .flatMap(new Func1<MemberInfoEty, Observable<String>>() {
                    @Override
                    public Observable<String> call(MemberInfoEty memberInfoEty) {
                        // Without a user record there is no uid to query, so a single null is
                        // emitted and the combiner below still runs, with no card data.
                        if (memberInfoEty.getUser() == null) {
                            return Observable.just(null);
                        }
                        String uid = memberInfoEty.getUser().getUid();
                        Map<String, Object> params = new HashMap<>();
                        params.put("shopperId", shopperId);
                        params.put("shopperPId", shopId);
                        params.put("uid", uid);
                        params.put("searchType", "0");
                        params.put("isChainStore", shopperDetail.getCTR_VIP_CHAIN_STORE());
                        // This signature orders its parts differently from the first request:
                        // common code, uid, public key, shopperId, special code.
                        String sing = MD5.md5crypt(AppConfig.CUSTOMCOMMONCODE + uid + AppConfig.CUSTOMPUBLICKEY + shopperId + AppConfig.CUSTOMSPECIALCODE);
                        params.put("sign", sing);
                        return ServiceFactory.findApiService(MemberService.class)
                                .getUserInfoByUid2(params);
                    }
                }, new Func2<MemberInfoEty, String, PayMsgBean>() {
                    //实体卡数据请求结束
                    @Override
                    public PayMsgBean call(MemberInfoEty memberInfoEty, String s) {
                        // The combiner receives the original MemberInfoEty together with the raw
                        // card response string. Gson returns null for a null string, so the
                        // no-user case simply skips the card fields.
                        CardMemberInfo cardMemberInfo;
                        try {
                            //接口返回数据没有success字段,这里直接解析为CardMemberInfo,解析出错则记录日志并忽略
                            cardMemberInfo = BaseApp.gson.fromJson(s, CardMemberInfo.class);
                        } catch (Exception e) {
                            String send = StringXmlUtil.getInstance().getString(R.string.text_physical_card_query_fail);
                            NorlaRixLogger.getLogger().logService(memberCode, send);
                            cardMemberInfo = null;
                        }
                        // Only non-empty card fields overwrite the member record, so an empty
                        // value in the card response keeps what the first lookup returned.
                        if (cardMemberInfo != null) {
                            if (!TextUtils.isEmpty(cardMemberInfo.getCardId())) {
                                memberInfoEty.setCardId(cardMemberInfo.getCardId());
                            }
                            if (!TextUtils.isEmpty(cardMemberInfo.getCardCode())) {
                                memberInfoEty.setCardCode(cardMemberInfo.getCardCode());
                            }
                            if (!TextUtils.isEmpty(cardMemberInfo.getCardName())) {
                                memberInfoEty.setCardName(cardMemberInfo.getCardName());
                            }
                        }
                        // With no user record, nick and phone stay empty and the user id stays 0;
                        // when a user exists, an empty nick falls back to the real name.
                        String nick = "";
                        String phoneNumber = "";
                        String uid = "";
                        int userId = 0;
                        MemberInfoEty.UserInfoEty userInfoEty = memberInfoEty.getUser();
                        if (userInfoEty != null) {
                            nick = userInfoEty.getNick();
                            if (TextUtils.isEmpty(nick)) {
                                nick = userInfoEty.getRealName();
                            }
                            userId = userInfoEty.getId();
                            uid = userInfoEty.getUid();
                            phoneNumber = userInfoEty.getMobile();
                        }
                        int points = 0;
                        // scoreResult is a nested JSON string that fastjson parses separately; its
                        // deductible_score becomes points, and a blank string leaves points at 0.
                        String scoreResult = memberInfoEty.getScoreResult();
                        if (!StringUtils.isBlank(scoreResult)) {
                            MemberInfoEty.ScoreInfoEty scoreInfoEty = JSONObject.parseObject(scoreResult, MemberInfoEty.ScoreInfoEty.class);
                            if (scoreInfoEty != null) {
                                points = scoreInfoEty.getDeductible_score();
                            }
                        }
                        // The card id passed here is the one the card response may have
                        // overwritten above, and balance and discount are converted to strings.
                        PayMsgBean msgBean = new PayMsgBean(userId, String.valueOf(memberInfoEty.getBlance()),
                                "" + memberInfoEty.getDiscount(), nick, phoneNumber, memberInfoEty.getCardId(),
                                uid, points);
                        // The typed code fills the phone field when it is a mobile number,
                        // replacing the phone from the member record; otherwise the code is stored
                        // as the physical card.
                        if (MatcherUtil.isMobile(memberCode)) {
                            msgBean.setPhoneNumber(memberCode);
                        } else {
                            msgBean.setPhyCard(memberCode);
                        }
                        msgBean.setMemberInfo(memberInfoEty);
                        return msgBean;
                    }
                })
                .flatMap(new Func1<PayMsgBean, Observable<PayMsgBean>>() {
                    @Override
                    public Observable<PayMsgBean> call(PayMsgBean payMsgBean) {
                        return Observable.just(payMsgBean);
                    }
                });
    }

    @Override
    public Observable<List<MemberInfoEty>> queryMemberInfoByNice(String hintUid) {
        return Observable.just(hintUid)
                .flatMap(new Func1<String, Observable<List<MemberInfoEty>>>() {
                    @Override
                    public Observable<List<MemberInfoEty>> call(String s) {
                        Map<String, Object> params = new HashMap<>();
                        // Store data is read inside the flatMap, so it is taken when the
                        // Observable is subscribed, not when this method is called.
                        ShopperDetail shopperDetail = DBAppication.baseApp.getShopperDetail();
                        String shopperId = shopperDetail.getShopper_id();
                        String shopId = shopperDetail.getShop_id();
                        // The signature uses the same parts as the mobile lookup in
                        // queryMemberInfoByCode; the searched text is not part of it.
                        String sign = MD5.md5crypt(AppConfig.CUSTOMCOMMONCODE + shopperId + AppConfig.CUSTOMPUBLICKEY + AppConfig.CUSTOMSPECIALCODE + null);
                        params.put("shopperPId", shopId);
                        params.put("shopperId", shopperId);
                        params.put("nick", hintUid);
                        params.put("sign", sign);
                        params.put("isChainStore", shopperDetail.getCTR_VIP_CHAIN_STORE());
                        //2 查询昵称或者姓名
                        params.put("searchType", "2");
                        return ServiceFactory.findApiService(MemberService.class)
                                .queryUserByUidOrMobileOrNick(params);
                    }
                })
                .flatMap(new Func1<List<MemberInfoEty>, Observable<List<MemberInfoEty>>>() {
                    @Override
                    public Observable<List<MemberInfoEty>> call(List<MemberInfoEty> memberInfoEties) {
                        // An empty match is turned into an ApiException, so it reaches subscribers
                        // through onError rather than as an empty list.
                        if (DataUtil.isEmpty(memberInfoEties)) {
                            String text = StringXmlUtil.getInstance().getString(R.string.dish_query_member_info_fail);
                            throw new ApiException(text);
                        }
                        return Observable.just(memberInfoEties);
                    }
                });
    }


    @Override
    public Observable<PayMsgBean> queryThirdMemberInfoByCode(String code) {
        return Observable.just(code)
                .flatMap(new Func1<String, Observable<ThirdMemberInfoBean>>() {
                    @Override
                    public Observable<ThirdMemberInfoBean> call(String s) {
                        // shopId takes shopper_id from ShopperDetail and is sent as storeId,
                        // together with the machine id from the config XML.
                        String shopId = BaseApp.getInstance().getShopperDetail().getShopper_id();
                        String machineId = BaseApp.getInstance().getConfigXml().getMachineId();

                        Map<String, String> params = new HashMap<>(3);
                        params.put("thirdMemberId", code);
                        params.put("storeId", shopId);
                        params.put("machineId", machineId);
                        return ServiceFactory.findApiService(ThirdMemberService.class)
                                .checkMember(params);
                    }
                })
                .flatMap(new Func1<ThirdMemberInfoBean, Observable<PayMsgBean>>() {
                    @Override
                    public Observable<PayMsgBean> call(ThirdMemberInfoBean httpResult) {
                        // A null response becomes the same lookup-failed ApiException used by the
                        // other member lookups.
                        if (httpResult == null) {
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.dish_query_member_info_fail));
                        }
                        ThirdMemberInfoBean.DataBean dataBean = httpResult.getData();
                        ThirdMemberInfoBean.DataBean.SilverBoxMemberInfoBean boxMemberInfoBean = dataBean.getSilverBoxMemberInfo();
                        // Nick prefers the SilverBox nick and falls back to the third-party name,
                        // while phone prefers the third-party phone and falls back to the
                        // SilverBox mobile.
                        String nick = boxMemberInfoBean.getNick();
                        if (TextUtils.isEmpty(nick)) {
                            nick = dataBean.getThirdMemberName();
                        }
                        String phoneNumber = dataBean.getThirdMemberPhone();
                        if (TextUtils.isEmpty(phoneNumber)) {
                            phoneNumber = boxMemberInfoBean.getMobile();
                        }
                        String points = dataBean.getThirdMemberPoints();
                        // This response gives no balance or discount, so fixed "0.0" and "0" are
                        // passed. The third-party card code becomes the card id, and points are
                        // parsed from a string by NumberUtil.parseInt.
                        PayMsgBean payMsgBean = new PayMsgBean(boxMemberInfoBean.getId(), "0.0",
                                "0", nick, phoneNumber, dataBean.getThirdMemberCardCode(),
                                boxMemberInfoBean.getUid(), NumberUtil.parseInt(points));
                        return Observable.just(payMsgBean);
                    }
                });
    }

    /**
     * 根据领取记录查询优惠券信息
     *
     * @param receivedRecordUuid 领取记录id
     * @param userId             用户id
     */
    @Override
    public Observable<HttpResult<List<CampaignVoucherEty>>> queryVoucherListByUser(String receivedRecordUuid, String userId) {
        // Unlike the lookups above, this body is built when the method is called, so store data
        // must already be loaded at that point.
        Map<String, String> headMap = new HashMap<>();
        headMap.put("invoke_source", "9999");
        // storeId comes from the ShopperDetail shopper_id and shopperId from the config XML, so
        // the two ids have different sources.
        String storeId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String shopperId = BaseApp.getInstance().getConfigXml().getShopperId();
        RequestBodyParams.UserVoucher body = new RequestBodyParams.UserVoucher();
        List<String> storeIds = new ArrayList<>();
        storeIds.add(storeId);
        body.setShopper_id(shopperId);
        body.setStore_ids(storeIds);
        // Without a record id, the query asks for all UNVERIFIED vouchers of the user; with one,
        // it asks only for that received record and sends no user id or status filter.
        if (TextUtils.isEmpty(receivedRecordUuid)) {
            body.setUser_id(userId);
            List<String> voucherStatus = new ArrayList<>();
            voucherStatus.add("UNVERIFIED");
            body.setVoucher_status(voucherStatus);
        } else {
            List<String> recordUuids = new ArrayList<>();
            recordUuids.add(receivedRecordUuid);
            body.setReceived_record_uuid_list(recordUuids);
        }
        String content = JSONObject.toJSONString(body);
        // The body is the fastjson serialisation of the request object, sent as UTF-8 JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);
        return ServiceFactory.findApiService(MarketingService.class)
                .queryVoucherListByUser2(requestBody, headMap);
    }

    @Override
    public Observable<HttpResult<String>> cancelVerifyVoucherList(List<MemberVoucherEty> selectVouchers) {
        Map<String, String> headMap = new HashMap<>();
        headMap.put("invoke_source", "9999");
        List<Object> list = new ArrayList<>();
        String storeId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String shopperId = BaseApp.getInstance().getConfigXml().getShopperId();
        // Vouchers without an out_request_no are skipped, and each kept voucher becomes one cancel
        // entry. For example, three selected vouchers where one lacks an order number give a
        // two-element array; if all are skipped, the body is the empty array "[]".
        for (MemberVoucherEty ety : selectVouchers) {
            //如果有订单号,才执行取消
            if (TextUtils.isEmpty(ety.getOut_request_no())) {
                continue;
            }
            RequestBodyParams.CancelVerifyVoucher body = new RequestBodyParams.CancelVerifyVoucher();
            body.setShopper_id(shopperId);
            body.setStore_id(storeId);
            body.setOrder_num(ety.getOut_request_no());
            body.setUser_id(String.valueOf(ety.getMember_id()));
            // The voucher uuid is sent as the verified-record uuid of the cancel entry.
            body.setVoucher_verified_record_uuid(ety.getVoucher_uuid());
            list.add(body);
        }

        // All cancel entries go in one request as a JSON array rather than one request per
        // voucher.
        String content = JSONObject.toJSONString(list);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);
        return ServiceFactory.findApiService(MarketingService.class)
                .cancelVerifyVoucherList2(requestBody, headMap);
    }

    /**
     * Builds the promotion consult body from the app version, the store, shop and machine ids, the
     * order and its items, and the optional promotion, user and vouchers, then posts it for a
     * CloudPromotionInfo result.
     */
    @Override
    public Observable<HttpResult<CloudPromotionInfo>> consultOrderPromotion(Order order, CloudPromotionInfo.OrderPromotionBean selectPromotion, List<MemberVoucherEty> selectVouchers, int userId, int isOptimal) {
        RequestBodyParams.ConsultPromotionQueryParam param = new RequestBodyParams.ConsultPromotionQueryParam();
        param.setClient_version(VersionUtil.getVersionName(BaseAppication.baseApp));
        param.setVersion(String.valueOf(VersionUtil.getVersionCode(BaseAppication.baseApp)));
        // invoke_source 1301 appears both in the body and in the header below, so change both
        // together.
        param.setInvoke_source(1301);
        param.setIs_optimal(isOptimal);
        param.setShop_id(NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShop_id()));
        param.setStore_id(NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShopper_id()));
        param.setMachine_id(NumberUtil.parseInt(DBAppication.baseApp.getConfigXml().getMachineId()));
        // The request number is the current time in milliseconds, converted to a string.
        param.setRequest_no(String.valueOf(System.currentTimeMillis()));

        RequestBodyParams.ConsultPromotionQueryParam.Order param_order = new RequestBodyParams.ConsultPromotionQueryParam.Order();
        // Order-level fields are copied by toOrder, and items are converted one by one in order,
        // so the item list has one entry per order item.
        param_order.toOrder(order);
        param.setOrder(param_order);

        List<RequestBodyParams.ConsultPromotionQueryParam.Item> item_list = new ArrayList<>();
        for (Item item : order.getItems()) {
            RequestBodyParams.ConsultPromotionQueryParam.Item param_item = new RequestBodyParams.ConsultPromotionQueryParam.Item();
            param_item.toItem(item);
            item_list.add(param_item);
        }
        param.setItem(item_list);

        // At most one promotion is sent, wrapped in a single-element list; its custom rate is
        // included only when it is greater than zero, so a rate of 0 or below sends no rate.
        if (selectPromotion != null) {
            List<RequestBodyParams.ConsultPromotionQueryParam.Promotion> promotion_list = new ArrayList<>();
            RequestBodyParams.ConsultPromotionQueryParam.Promotion promotion = new RequestBodyParams.ConsultPromotionQueryParam.Promotion();
            promotion.setPromotion_id(selectPromotion.getPromotion_id());
            if (selectPromotion.getCustomRate() > 0) {
                promotion.setRate(selectPromotion.getCustomRate());
            }
            promotion_list.add(promotion);
            param.setPromotion(promotion_list);
        }

        // A userId of 0 or less means no member, and the user block is left out.
        if (userId > 0) {
            RequestBodyParams.ConsultPromotionQueryParam.User user = new RequestBodyParams.ConsultPromotionQueryParam.User();
            user.setUser_id(String.valueOf(userId));
            param.setUser(user);
        }

        // A null list leaves vouchers out entirely, while an empty list sends an empty voucher
        // array; each voucher carries its uuid, checked goods and size ids, and check count.
        if (selectVouchers != null) {
            List<RequestBodyParams.ConsultPromotionQueryParam.Voucher> vouchers = new ArrayList<>();
            for (MemberVoucherEty eities : selectVouchers) {
                RequestBodyParams.ConsultPromotionQueryParam.Voucher voucher = new RequestBodyParams.ConsultPromotionQueryParam.Voucher();
                voucher.setUuid(eities.getVoucher_uuid());
                voucher.setGoods_id(eities.getCheck_goods_id());
                voucher.setSize_id(eities.getCheck_size_id());
                voucher.setCheck_num(eities.getCheckNum());
                vouchers.add(voucher);
            }
            param.setVoucher(vouchers);
        }

        String content = JSONObject.toJSONString(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);

        Map<String, String> headers = new HashMap<>();
        headers.put("invoke_source", String.valueOf(1301));
        headers.put("Content-Type","application/json");
        // This call alone passes a Gson converter factory and a service name to ServiceFactory,
        // while the body itself is still serialised with fastjson.
        return ServiceFactory.findApiService(MarketingService.class, GsonConverterFactory.create(), "MarketingService")
                .consultOrderPromotion(requestBody, headers);
    }

}
