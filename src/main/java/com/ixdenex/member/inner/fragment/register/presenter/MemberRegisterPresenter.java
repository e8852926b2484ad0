/*
 * Drives a member registration screen: it validates phone and discount input, requests SMS codes,
 * looks up members by phone, card or uid, and registers members or binds them to physical cards
 * through MemberRegisterModel. Results go back to IMemberRegisterView as toasts and view
 * callbacks. initData caches the login record, shopper detail and config, and every request reads
 * them for shopper ids, machine fields and its MD5 sign. A phone lookup stores the member it finds
 * in memberInfo. onBtnAdmitClick later reads that field to choose between binding a card, plain
 * registration and register-and-bind. After a code is sent, a MyCount countdown drives the view's
 * resend timer.
 */
package com.ixdenex.member.inner.fragment.register.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.MatcherUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.member.inner.fragment.register.model.MemberRegisterModel;
import com.ixdenex.member.inner.fragment.register.view.IMemberRegisterView;
import com.ixdenex.memberapi.bean.CardMemberInfo;
import com.ixdenex.memberapi.bean.GetCode;
import com.ixdenex.memberapi.bean.GetRegisterResult;
import com.ixdenex.memberapi.bean.MemberInfoEty;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ConfigXml;
import calsavel.bean.ShopperDetail;

import java.util.HashMap;
import java.util.Map;

/**
 * Request methods depend on fields filled by initData. When no login record exists, they either
 * show a data-exception toast or return silently. Every request is built as a parameter map plus a
 * sign, and its subscription is handed to addSubscription.
 */
public class MemberRegisterPresenter extends MVPPresenter<IMemberRegisterView, MemberRegisterModel> {

    /**
     * Holds the result of the latest phone lookup. It is cleared at the start of each lookup and
     * set only when the server reports success. onBtnAdmitClick therefore treats a non-null
     * successful value as an existing member whose uid is used for binding.
     */
    private MemberInfoEty memberInfo;
    /**
     * First stored cloud login record, read once in initData. It supplies shopperId, shopperPId,
     * employeeId and nick to the requests.
     */
    private CloudLoginMessage cloudLoginMessage;
    /**
     * Its chain-store flag is sent as isChainStore. Most requests fall back to 0 when this is
     * null.
     */
    private ShopperDetail shopperDetail;
    /**
     * Supplies the worker number sent as employeeName in bindUserToPhysicalCard.
     */
    private ConfigXml configXml;
    /**
     * Resend countdown for the verification code, or null when none is running. Every place that
     * stops it calls onFinish before cancel, because cancel alone does not invoke onFinish and the
     * view would never hear that the timer ended.
     */
    private MyCount mc;


    @Override
    protected MemberRegisterModel createModel() {
        return new MemberRegisterModel();
    }
    @Override
    protected void initData() {
        // Read once here. queryMemberInfoByCode does its own fresh lookup instead of using this
        // field.
        cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
        shopperDetail = BaseApp.getInstance().getShopperDetail();
        configXml = BaseApp.getInstance().getConfigXml();
    }

    /**
     * Requests an SMS verification code for the given phone. The sign covers only the phone,
     * placed between the fixed AppConfig values. A successful reply starts or restarts the
     * 120-second countdown.
     */
    public void getRegisterCode(String phone) {
        // An invalid number stops here, before any loading dialog is shown, so no dialog is left
        // open.
        if (!MatcherUtil.isMobile(phone)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_input_right_phone));
            return;
        }

        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.member_geting_data));

        // Capacity 2 is only an initial size; the map grows to hold the six entries put below.
        Map<String, Object> params = new HashMap<>(2);
        String sign = MD5.md5crypt(AppConfig.CUSTOMCOMMONCODE + phone + AppConfig.CUSTOMPUBLICKEY + AppConfig.CUSTOMSPECIALCODE);
        params.put("mobile", phone);
        params.put("sign", sign);
        params.put("invokeSource", 1301);
        params.put("shopId", BaseApp.getInstance().shop_id);
        params.put("storeId", BaseApp.getInstance().shopper_id);
        params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        // The loading dialog for this request is closed in onCompleted, not in onSuccess or
        // onFailure.
        addSubscription(model.getRegisterCode(params), new RxSubscriber<GetCode>(){

            @Override
            protected void onSuccess(GetCode getCode) {
                // A null body is treated as a send failure with its own retry message, and the
                // countdown is not started.
                if (getCode == null) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_code_send_failed_and_retry));
                    return;
                }
                if (getCode.isSuccess()) {
                    if (mc == null) {
                        // 120000 ms gives a 120-second countdown. Ticks are requested every 2 ms,
                        // and each tick forwards the remaining milliseconds to the view.
                        mc = new MyCount(120000, 2);
                        mc.start();
                    } else {
                        // A countdown that is already running is reported finished to the view,
                        // cancelled and replaced. A second successful request thus restarts the
                        // full 120 seconds instead of running two timers at once.
                        mc.onFinish();
                        mc.cancel();
                        mc = null;
                        mc = new MyCount(120000, 2);
                        mc.start();
                    }
                    String message = getCode.getMsg();
                    ToastUtil.showShort(StringUtils.isBlank(message) ? StringXmlUtil.getInstance().getString(R.string.member_get_code_failed) : message);
                } else {
                    // A reply that arrives but reports failure goes through the same onFailure
                    // path as a transport error. Both cases show the server message, or the
                    // fallback text when it is blank.
                    onFailure(getCode.getMsg());
                }
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(StringUtils.isBlank(message) ? StringXmlUtil.getInstance().getString(R.string.member_get_code_failed) : message);
            }

            @Override
            public void onCompleted() {

                view.closeLoadingDialog();
            }
        });
    }

    /**
     * 根据手机号查询用户信息
     * @param memberId
     */
    public void queryMemberInfoByPhone(String memberId) {
        // Without a login record there are no shopper ids to send, so the lookup is refused with a
        // toast.
        if (cloudLoginMessage == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_data_exception_and_retry));
            return;
        }
        boolean isMobile = MatcherUtil.isMobile(memberId);
        if (!isMobile) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_input_right_phone));
            return;
        }
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.text_querying2));
        // Cleared before sending, so that while the request is pending or after it fails,
        // onBtnAdmitClick does not act on a member from an earlier lookup.
        memberInfo = null;
        Map<String, Object> params = new HashMap<>();
        String shopperid = cloudLoginMessage.getShopperId();
        // This sign covers the shop id. The phone itself is sent as mobile, outside the signed
        // text.
        String sign = MD5.md5crypt(AppConfig.CUSTOMCOMMONCODE + shopperid + AppConfig.CUSTOMPUBLICKEY + AppConfig.CUSTOMSPECIALCODE + null);
        params.put("shopperId", shopperid);
        params.put("shopperPId", cloudLoginMessage.getShopperPId());
        if (isMobile) {
            params.put("mobile", memberId);

        } else {
            sign = MD5.md5crypt(AppConfig.CUSTOMCOMMONCODE + shopperid + AppConfig.CUSTOMPUBLICKEY + AppConfig.CUSTOMSPECIALCODE + memberId);
            params.put("uid", memberId);
        }
        params.put("sign", sign);
        // The chain-store flag falls back to 0 when no shopper detail was cached.
        params.put("isChainStore", shopperDetail != null ? shopperDetail.getCTR_VIP_CHAIN_STORE() : 0);
        params.put("searchType", 0);

        // Unlike getRegisterCode, each callback here closes the loading dialog itself.
        addSubscription(model.getInfoByPhone(params), new RxSubscriber<MemberInfoEty>(){

            @Override
            protected void onSuccess(MemberInfoEty memberInfoEty) {
                view.closeLoadingDialog();
                if (memberInfoEty == null) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_query_failed_and_retry));
                    return;
                }
                if (memberInfoEty.isSuccess()) {
                    // A successful lookup is kept for onBtnAdmitClick and shown to the view. It is
                    // then chained into queryMemberInfoByUid with searchType 0 and source 1 to
                    // fetch the member's card fields.
                    memberInfo = memberInfoEty;
                    view.queryMemberInfoByPhoneSuccess(memberInfoEty);
                    queryMemberInfoByUid(memberInfoEty.getUser().getUid(),0,1);
                } else {
                    //没有会员信息，按新会员处理
                    if(!TextUtils.isEmpty(memberInfoEty.getMsg())){
                        // Any non-empty failure message is taken to mean the member was not found,
                        // and the view is asked to switch to registering a new member. Only an
                        // empty message is treated as a network error.
                        view.needRegisterMember();
                    }
                    else{
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_network_exception_query_failed));
                        view.queryMemberInfoByPhoneFail();
                    }
                }
            }

            @Override
            protected void onFailure(String message) {
                view.closeLoadingDialog();
                // A transport failure gets only a toast; the view receives no fail callback here.
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_query_failed_and_retry));
            }
        });
    }


    /**
     * 刷卡选中会员查询
     * @param cardCode
     */
    public void queryMemberInfoByCode(String cardCode, boolean isCallBack,final int searchType) {
        Map<String, Object> params = new HashMap<>();
        // Looks up the login record afresh, shadowing the field. When none exists, it returns
        // without any toast or dialog.
        CloudLoginMessage cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
        if(cloudLoginMessage==null){
            return;
        }
        // Shopper detail is also read locally here, from DBAppication.baseApp; isChainStore falls
        // back to 0 when it is null.
        ShopperDetail shopperDetail = DBAppication.baseApp.getShopperDetail();
        String shopperPId = cloudLoginMessage.getShopperPId();
        String shopId = cloudLoginMessage.getShopperId();
        // isCallBack picks the sign layout. On the refund path, the card code comes after the
        // fixed values and shopId. Otherwise it sits between the common code and the public key,
        // with shopId placed after the public key. Example: isCallBack true also adds
        // findBy=refund below.
        String sign = isCallBack ? MD5.md5crypt(AppConfig.CUSTOMCOMMONCODE + shopId + AppConfig.CUSTOMPUBLICKEY + AppConfig.CUSTOMSPECIALCODE + cardCode) :
                MD5.md5crypt(AppConfig.CUSTOMCOMMONCODE + cardCode + AppConfig.CUSTOMPUBLICKEY + shopId + AppConfig.CUSTOMSPECIALCODE);
        params.put("shopperId", shopId);
        params.put("shopperPId", shopperPId);
        params.put("uid", cardCode);
        params.put("sign", sign);
        if (shopperDetail != null) {
            params.put("isChainStore", shopperDetail.getCTR_VIP_CHAIN_STORE());
        } else {
            params.put("isChainStore", 0);
        }
        if (isCallBack) {
            params.put("findBy", "refund");
        }
        // searchType is passed through unchanged from the caller.
        params.put("searchType", searchType);
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.text_querying2));
        // The response is handled as raw JSON text, so the success flag and msg can be checked
        // before the text is mapped onto CardMemberInfo.
        addSubscription(model.getUserInfoByUid(params),new RxSubscriber<String > () {
            @Override
            protected void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    ToastUtil.showShort(""+BaseApp.getInstance().getString(R.string.member_query_account_info_failed_and_retry));
                }
                if(!TextUtils.isEmpty(result)){
                    JSONObject barCode = JSON.parseObject(result);
                    String msg = barCode.getString("msg");
                    // A response with success false shows the server msg and stops before any
                    // mapping.
                    if(!barCode.getBoolean("success")){
                        ToastUtil.showShort(msg);
                        return;
                    }
                }
                CardMemberInfo cardMemberInfo = null;
                // Mapping errors are printed and swallowed. cardMemberInfo then stays null, and
                // the view is simply not notified.
                try{
                    cardMemberInfo = JSON.parseObject(result, CardMemberInfo.class);
                }catch(Exception e){
                    e.printStackTrace();
                }
                if(cardMemberInfo!=null){
                    view.queryMemberInfoByCardSuccess(cardMemberInfo);
                }
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(""+message);
            }

            @Override
            public void onCompleted() {
                // The loading dialog is closed here, after the base completion handling.
                super.onCompleted();
                view.closeLoadingDialog();
            }
        });
    }

    /**
     * 查询会员信息
     * @param uid
     */
    public void queryMemberInfoByUid( String uid,int  isShowLoading,int source) {
        // Returns silently, with no toast or dialog, when no login record exists.
        if (cloudLoginMessage == null) {
            return;
        }
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.text_querying2));
        Map<String, Object> params = new HashMap<>();
        String shopperId = cloudLoginMessage.getShopperId();
        params.put("shopperId", shopperId);
        params.put("shopperPId", cloudLoginMessage.getShopperPId());
        params.put("uid", uid);
        // The isShowLoading argument is sent as searchType. Callers in this class pass 0 after a
        // phone lookup and 1 after register-and-bind.
        params.put("searchType", isShowLoading);
        params.put("isChainStore", shopperDetail != null ? shopperDetail.getCTR_VIP_CHAIN_STORE() : 0);
        // In this sign, uid sits between the common code and the public key, and shopperId comes
        // before the special code.
        String sign = MD5.md5crypt(AppConfig.CUSTOMCOMMONCODE + uid + AppConfig.CUSTOMPUBLICKEY + shopperId + AppConfig.CUSTOMSPECIALCODE);
        params.put("sign", sign);

        addSubscription(model.getInfoByUid(params), new RxSubscriber<String>() {

            @Override
            protected void onSuccess(String result) {
                view.closeLoadingDialog();
                // An empty response only closes the dialog; no toast or view callback follows.
                if (!TextUtils.isEmpty(result)) {
                    JSONObject barCode = JSON.parseObject(result);
                    boolean success = barCode.getBoolean("success");
                    if (success) {
                        // source selects the follow-up. With 1, the card fields go to the view and
                        // a toast warns when cardId is empty. With 2, the view is only told that
                        // registration plus binding can be completed. Any other value does nothing
                        // after success.
                        switch (source){
                            case 1://查询会员信息
                                String stbarCode = barCode.getString("barCode");
                                String cardId = barCode.getString("cardId");
                                String discount = barCode.getString("discount");
                                String cardName = barCode.getString("cardName");

                                view.queryMemberInfoByUidSuccess(stbarCode,cardId,discount,cardName);
                                // An empty cardId means no physical card is bound. The fields are
                                // still pushed to the view before the warning.
                                if(TextUtils.isEmpty(cardId)){
                                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_not_bind_real_card));
                                }
                                break;
                            case 2://注册后会员查询完善信息
                                view.queryInfoAfterRegisterAndBindCard();
                                break;
                        }


                    } else {
                        // A failure shows the server msg, or the real-card-info fallback when the
                        // msg is blank.
                        String string = barCode.getString("msg");
                        ToastUtil.showShort(StringUtils.isBlank(string) ? StringXmlUtil.getInstance().getString(R.string.member_get_real_card_info_failed) : string);
                    }
                }
            }

            @Override
            protected void onFailure(String message) {
                view.closeLoadingDialog();
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_get_real_card_info_failed));
            }
        });
    }

    /**
     * Entry point for the submit button; it runs only after checkInputInfo passes. An existing
     * member (successful memberInfo) with a barCode or cardId is bound with
     * bindUserToPhysicalCard. With no card, canteen mode registers with code "0", an existing
     * member registers with the entered code, and a new member registers only when a code was
     * entered, otherwise a prompt is shown. A card without an existing member goes to
     * registerByPhysicalCard. Example: no prior lookup and cardId "A1" leads to
     * registerByPhysicalCard.
     */
    public void onBtnAdmitClick(String memberId, String realName, String verificationCode, String barCode, String cardId, String discount,
                                String birthday,String nick,String identifyCard,String address,String cardCode ) {

        // Validation failures return here. A non-mobile memberId returns with no toast at all.
        boolean is = checkInputInfo(memberId, discount);
        if (!is) {
            return;
        }

        if (memberInfo != null && memberInfo.isSuccess()) {    //存在会员信息，查询实体卡
            if (!TextUtils.isEmpty(cardId) || !TextUtils.isEmpty(barCode)) {  //存在真实卡号，直接用真实卡与会员绑定
                bindUserToPhysicalCard(barCode, cardId, discount, birthday,identifyCard,address,nick,realName,cardCode);
                return;
            }
        }

        if (TextUtils.isEmpty(barCode) && TextUtils.isEmpty(cardId)) {//无实体卡片
            // Canteen mode registers with the fixed code "0". It skips both the entered code and
            // the existing-member check.
            if(BaseApp.getInstance().getMachineDetail().getUI_OPEN_CANTEEM_MODEL()==1){
                // 手机号注册
                userRegister(memberId, realName, "0", discount,nick,birthday,address,identifyCard,cardCode);
                return;
            }
            if ((memberInfo != null && memberInfo.isSuccess())) { //无实体卡片，有会员信息，按原会员注册处理
                userRegister(memberId, realName, verificationCode, discount,nick,birthday,address,identifyCard,cardCode);
            } else {
                if (!TextUtils.isEmpty(verificationCode)) {//无实体卡片，无会员信息，有验证码，按新会员注册处理
                    userRegister(memberId, realName, verificationCode, discount,nick,birthday,address,identifyCard,cardCode);
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_input_code));
                }
            }
        } else {//有实体卡片：注册并绑定实体卡
            registerByPhysicalCard(memberId, realName, barCode, cardId, discount,address,identifyCard,birthday,nick,verificationCode,cardCode);
        }
    }

    /**
     * Lets the view stop the resend timer. onFinish is called first so the view resets its
     * countdown display. mc is then cleared, so the next successful code request creates a fresh
     * timer.
     */
    public void cancelCountDown(){
        if(mc!=null) {
            mc.onFinish();
            mc.cancel();
            mc=null;
        }
    }

    /**
     * 绑定真实会员卡
     * @param barCode 条形码
     * @param cardId  卡号
     * @param discount 折扣
     * @param birthday 生日
     * @param identifyCard 身份证号
     * @param address 地址
     * @param nick 昵称
     * @param realName 姓名
     */
    public void bindUserToPhysicalCard(String barCode, String cardId, final String discount, String birthday,
                                       String identifyCard,String address,String nick,String realName,String cardCode) {
        // Without a login record the bind is refused with a toast, before the countdown is
        // touched.
        if (cloudLoginMessage == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_data_exception_and_retry));
            return;
        }
        // Ends any running resend countdown, notifying the view, before the bind request is sent.
        if(mc!=null){
            mc.onFinish();
            mc.cancel();
            mc =null;
        }
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.member_binding_for_wait));
        String shopperId = cloudLoginMessage.getShopperId();

        // This sign covers only the fixed values and shopperId, not the card or member fields.
        String sign = MD5.md5crypt(AppConfig.CUSTOMCOMMONCODE + AppConfig.CUSTOMPUBLICKEY + shopperId + AppConfig.CUSTOMSPECIALCODE);
        Map<String, String> params = new HashMap<>();
        params.put("shopperId", shopperId);
        params.put("shopperPId", cloudLoginMessage.getShopperPId());
        params.put("shopperName", shopperDetail.getShopperName());
        params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        // The uid is read from memberInfo, so this method expects a successful phone lookup first.
        // onBtnAdmitClick calls it only in that case.
        params.put("uid", memberInfo.getUser().getUid());
        params.put("sign", sign);
        params.put("barCode", barCode);
        params.put("cardId", cardId);
        params.put("cardCode",cardCode);
        params.put("discount", discount);
        params.put("realName",realName);
        //关注非必填 写入数据
        if(!TextUtils.isEmpty(address)){
            // Optional fields are sent only when non-empty. The address goes out under the key
            // location and the id card under ideCard.
            params.put("location",address);
        }
        if(!TextUtils.isEmpty(identifyCard)){
            params.put("ideCard",identifyCard);
        }
        if(!TextUtils.isEmpty(birthday)){
            params.put("birthday",birthday);
        }
        if(!TextUtils.isEmpty(nick)){
            params.put("nick",nick);
        }
        // employeeId is included only when the login record has one and the config key equals "2".
        if(!TextUtils.isEmpty(cloudLoginMessage.getEmployeeId()) && TextUtils.equals("2", BaseApp.getInstance().getConfigXml().getKey())){
            params.put("employeeId", cloudLoginMessage.getEmployeeId());
        }
        // employeeName comes from the worker number in the cached configXml.
        params.put("employeeName",configXml.getWorkerNum());
        params.put("machineName",BaseApp.getInstance().getMachineDetail().getMachineName());
        addSubscription(model.bindUserToPhysicalCard(params), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String result) {
                view.closeLoadingDialog();
                if (!TextUtils.isEmpty(result)) {
                    JSONObject barCode = JSON.parseObject(result);
                    // On success the view is told the bind finished. Otherwise the server msg is
                    // shown, or the bind-failed fallback when the msg is blank.
                    boolean success = barCode.getBoolean("success");
                    if(success){
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_bind_card_success));
                        view.bindUserToPhysicalCardSuccess();
                    }else{
                        String string = barCode.getString("msg");
                        ToastUtil.showShort(StringUtils.isBlank(string) ? StringXmlUtil.getInstance().getString(R.string.member_bind_card_failed) : string);
                    }
                } else {
                    // An empty response is reported with the member_had_binded_real_card message
                    // rather than the generic bind failure.
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_had_binded_real_card));
                }
            }
            @Override
            protected void onFailure(String message) {
                view.closeLoadingDialog();
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_bind_card_failed));
            }
        });
    }

    /**
     * 当有实体卡号时注册并与实体卡绑定 当mobile为空时只注册实体卡
     * @param mobile 手机号
     * @param realName 姓名
     * @param barCode 条形码二维码
     * @param cardId 实体卡id
     * @param discount 折扣
     * @param address 地址
     * @param identificationCard 身份证
     * @param birthday 生日
     * @param nick 昵称
     * @param verificationCode 验证码
     * @param cardCode
     */
    public void registerByPhysicalCard(String mobile, String realName, String barCode, String cardId, final String discount,
                                       String address,String identificationCard,String birthday,String nick,String verificationCode
            ,String cardCode) {
        if (cloudLoginMessage == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_data_exception_and_retry));
            return;
        }
        // An empty mobile switches to card-only registration. mobile is left out of the request,
        // and success and failure use the card-only messages and view callbacks.
        final boolean isOnlyRegister = TextUtils.isEmpty(mobile);
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.member_registering_for_wait));
        String shopperId = cloudLoginMessage.getShopperId();

        // Same sign layout as bindUserToPhysicalCard: fixed values around shopperId only.
        String sign = MD5.md5crypt(AppConfig.CUSTOMCOMMONCODE + AppConfig.CUSTOMPUBLICKEY + shopperId + AppConfig.CUSTOMSPECIALCODE);
        Map<String, String> params = new HashMap<>();
        params.put("shopperId", shopperId);
        params.put("shopperPId", cloudLoginMessage.getShopperPId());
        // shopperName here comes from getShopName. bindUserToPhysicalCard uses getShopperName, and
        // userRegister uses the login record nick.
        params.put("shopperName", shopperDetail.getShopName());
        params.put("sign", sign);
        params.put("barCode", barCode);
        params.put("cardId", cardId);
        params.put("cardCode", cardCode);
        params.put("discount", discount);
        if (!isOnlyRegister) {
            params.put("mobile", mobile);
        }
        params.put("realName", realName);
        if(!TextUtils.isEmpty(cloudLoginMessage.getEmployeeId()) && TextUtils.equals("2", BaseApp.getInstance().getConfigXml().getKey())){
            params.put("employeeId", cloudLoginMessage.getEmployeeId());
        }
        params.put("machineId",BaseApp.getInstance().getConfigXml().getMachineId());
        params.put("employeeName",BaseApp.getInstance().getConfigXml().getWorkerNum());
        params.put("machineName",BaseApp.getInstance().getMachineDetail().getMachineName());
        //关注非必填 写入数据
        if(!TextUtils.isEmpty(address)){
            params.put("location",address);
        }
        if(!TextUtils.isEmpty(identificationCard)){
            params.put("ideCard",identificationCard);
        }
        if(!TextUtils.isEmpty(birthday)){
            params.put("birthday",birthday);
        }
        if(!TextUtils.isEmpty(nick)){
            params.put("nick",nick);
        }
        if(!TextUtils.isEmpty(verificationCode)){
            // The verification code is sent as code only when one was entered.
            params.put("code",verificationCode);
        }
        addSubscription(model.registerByPhysicalCard(params), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String result) {
                view.closeLoadingDialog();
                if (!TextUtils.isEmpty(result)) {
                    JSONObject barCode = JSON.parseObject(result);
                    boolean success = barCode.getBoolean("success");
                    if(success){
                        if(isOnlyRegister){
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_resgister_card_success));
                            view.registerByPhysicalCardSuccess();
                        }else{
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_register_and_bind_success));
                            view.registerAndBindPhysicalCardSuccess();
                            if(memberInfo!=null && memberInfo.getUser()!=null)
                            {
                                // After register-and-bind, a member from an earlier phone lookup
                                // is re-queried with source 2, so the view can finish with the
                                // updated record. Without a prior lookup, no follow-up query runs.
                                queryMemberInfoByUid(memberInfo.getUser().getUid(),1,2);
                            }
                        }
                    }else{
                        String string = barCode.getString("msg");
                        // When the server msg is blank, the fallback text matches the mode:
                        // card-only registration or register-and-bind.
                        String msg = isOnlyRegister? StringXmlUtil.getInstance().getString(R.string.member_register_failed):StringXmlUtil.getInstance().getString(R.string.member_resgister_and_bind_failed);
                        ToastUtil.showShort(StringUtils.isBlank(string) ? msg : string);
                        if(isOnlyRegister){
                            view.registerByPhysicalCardFail();
                        }else{
                            view.registerAndBindPhysicalCardFail();
                        }
                    }
                } else {
                    // An empty response is treated as a failure of whichever mode was requested.
                    if(isOnlyRegister){
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_register_failed));
                        view.registerByPhysicalCardFail();
                    }else{
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_resgister_and_bind_failed));
                        view.registerAndBindPhysicalCardFail();
                    }
                }

            }

            @Override
            protected void onFailure(String message) {
                view.closeLoadingDialog();
                // A transport failure reports the mode-specific failure toast and view callback,
                // without the server message.
                if(isOnlyRegister){
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_register_failed));
                    view.registerByPhysicalCardFail();
                }else{
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_resgister_and_bind_failed));
                    view.registerAndBindPhysicalCardFail();
                }
            }
        });
    }

    //用户注册
    private void userRegister(String mobile, String realName, String verificationCode, final String discount,
                              String nick,String birthday,String location,String idCard,String cardCode) {
        // Without a login record, registration is refused with a toast before the loading dialog
        // appears.
        if (cloudLoginMessage == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_data_exception_and_retry));
            return;
        }
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.member_registering_for_wait));
        String shopperId = cloudLoginMessage.getShopperId();
        // This sign covers shopperId and the mobile. The layout matches the refund card lookup,
        // with mobile in place of the card code.
        String sign = MD5.md5crypt(AppConfig.CUSTOMCOMMONCODE + shopperId + AppConfig.CUSTOMPUBLICKEY + AppConfig.CUSTOMSPECIALCODE + mobile);
        Map<String, String> params = new HashMap<>(0);
        params.put("mobile", mobile);
        params.put("realName", realName);
        //关注非必填 写入数据
        if(!TextUtils.isEmpty(idCard)){
            params.put("idCard",idCard);
        }
        if(!TextUtils.isEmpty(location)){
            params.put("location",location);
        }
        if(!TextUtils.isEmpty(birthday)){
            params.put("birthday",birthday);
        }
        if(!TextUtils.isEmpty(nick)){
            params.put("nick",nick);
        }
        params.put("shopperId", shopperId);
        // shopperName for plain registration comes from the login record nick.
        params.put("shopperName", cloudLoginMessage.getNick());
        params.put("shopperPId", cloudLoginMessage.getShopperPId());
        params.put("sign", sign);
        params.put("cardCode", cardCode);

        // code is always sent, including the fixed "0" passed in canteen mode.
        params.put("code", verificationCode);
        params.put("discount", discount);
        if(!TextUtils.isEmpty(cloudLoginMessage.getEmployeeId()) && TextUtils.equals("2", BaseApp.getInstance().getConfigXml().getKey())){
            params.put("employeeId", cloudLoginMessage.getEmployeeId());
        }
        // 机器号
        params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        // Canteen mode marks the new member with dinningRoomType "1"; every other mode sends "0".
        if (DBAppication.baseApp.getMachineDetail().getUI_OPEN_CANTEEM_MODEL() == 1) {
            // 0表示非食堂模式会员，1表示食堂模式会员
            params.put("dinningRoomType", "1");
        } else {
            params.put("dinningRoomType", "0");
        }
        params.put("employeeName",BaseApp.getInstance().getConfigXml().getWorkerNum());
        params.put("machineName",BaseApp.getInstance().getMachineDetail().getMachineName());
        addSubscription(model.userRegister(params), new RxSubscriber<GetRegisterResult>() {
            @Override
            protected void onSuccess(GetRegisterResult getRegisterResult) {
                view.closeLoadingDialog();
                // A null body counts as a failed registration and notifies the view through
                // userRegisterFail.
                if (getRegisterResult == null) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_register_failed));
                    view.userRegisterFail();
                    return;
                }
                if (getRegisterResult.isSuccess()) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_register_success));
                    view.userRegisterSuccess();
                } else {
                    String message = getRegisterResult.getMsg();
                    ToastUtil.showShort(StringUtils.isBlank(message) ? StringXmlUtil.getInstance().getString(R.string.member_register_failed) : message);
                    view.registerAndBindPhysicalCardFail();
                }
            }

            @Override
            protected void onFailure(String message) {
                view.closeLoadingDialog();
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_register_failed));
                // A transport failure shows the generic register-failed text and calls
                // userRegisterFail.
                view.userRegisterFail();
            }
        });
    }

    /**
     * Returns true only for a mobile memberId and a discount above 0 and at most 10. Example:
     * "9.5" passes, "0" fails with the not-less-than-zero toast, and "10.5" fails with the
     * not-more-than-ten toast. A non-mobile memberId fails with no toast.
     */
    private boolean checkInputInfo(String memberId, String discount) {
        if (!MatcherUtil.isMobile(memberId)) {
            return false;
        }
        if (TextUtils.isEmpty(discount)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_input_right_discount));
            return false;
        }
        // Both range checks below run on this parsed value, not on the raw text.
        double v = NumberUtil.parseDouble(discount);
        if (v <= 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_discount_not_less_than_zero));
            return false;
        }

        if (v > 10) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_discount_not_more_than_ten));
            return false;
        }
        return true;
    }


    /**
     * Inner, non-static timer, so its callbacks can reach the presenter's view. It only forwards
     * ticks and completion and keeps no state of its own.
     */
    class MyCount extends CountDownTimer {
        MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            // Also called directly by the presenter before cancel. The view therefore gets this
            // call both when the 120 seconds run out and when the countdown is stopped early.
            view.countDownOnFinish();
        }


        @Override
        public void onTick(long millisUntilFinished) {
            // Forwards the milliseconds left, counting down from 120000, so the view can render
            // the resend wait.
            view.countDownOnTick(millisUntilFinished);
        }
    }

}
