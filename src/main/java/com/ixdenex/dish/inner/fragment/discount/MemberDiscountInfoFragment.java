/*
 * Shows the current member's card, name, balance, score and discount, and lists that member's
 * vouchers so the cashier can pick some and check them against the order. On setup, initView reads
 * the order, member payment info and store order promotion from the fragment arguments, fills the
 * header and splits vouchers into single-item and full-amount groups, each under its own header
 * row. It also tallies the order's eligible items by goods and size. On confirm, the chosen
 * vouchers go to the member service's promotion consult call, and a successful result goes to the
 * host through IMemberDiscount.
 */
package com.ixdenex.dish.inner.fragment.discount;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.service.IManager;
import com.ixdenex.dish.inner.adapter.MemberVoucherAdapter;
import com.ixdenex.member.inner.fragment.util.MemberHelper;
import com.ixdenex.memberapi.IMemberService;
import com.ixdenex.memberapi.bean.MemberInfoEty;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.tablet.R;

import calsavel.bean.CloudPromotionInfo;
import calsavel.bean.Item;
import calsavel.bean.MemberVoucherEty;
import calsavel.bean.MemberVoucherGoodsEty;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observable;

public class MemberDiscountInfoFragment extends MVPFragment {


    @BindView(R.id.tv_member_no)
    TextView tvMemberNo;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_name_and_phone)
    TextView tvNameAndPhone;
    @BindView(R.id.tv_balance_and_integral_and_discount)
    TextView tvBalanceAdnIntegralAndDiscount;
    @BindView(R.id.cb_switch)
    ImageView cbSwitch;
    @BindView(R.id.rv_voucher)
    RecyclerView rvVoucher;
    @BindView(R.id.fl_empty)
    FrameLayout layoutEmpty;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_pay_member)
    TextView tvPayMember;
    private MemberVoucherAdapter memberVoucherAdapter;
    private List<MemberVoucherEty> voucherList = new ArrayList<>();
    private Order order;
    private PayMsgBean payMsgBean;
    /**
     * Store-level order promotion passed to the consult call; set to null once a full-amount
     * voucher is among those chosen.
     */
    private CloudPromotionInfo.OrderPromotionBean storeOrderPromotionInfo;

    //单品券
    private List<MemberVoucherEty> singleList = new ArrayList<>();
    //满减/满折券
    private List<MemberVoucherEty> fullList = new ArrayList<>();

    //按商品分组的商品项
    private Map<Long, List<Item>> mapItem = new HashMap<>();
    //按商品和规格统计的商品数量
    private Map<String, Double> itemNumMap = new HashMap<>();
    //单品券需要的商品map
    private Map<String, Item> mapSingleItem = new HashMap<>();

    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_member_discount_info;
    }

    public static MemberDiscountInfoFragment newInstance() {
        MemberDiscountInfoFragment fragment = new MemberDiscountInfoFragment();
        return fragment;
    }

    /**
     * Host callbacks; every call except the one in onLoadVoucherVerifyResult checks it for null
     * first.
     */
    private IMemberDiscount memberDiscount;

    public void setIMemberDiscount(IMemberDiscount memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public interface IMemberDiscount {
        /**
         * Receives the consult result, or null when confirm is pressed with no vouchers listed or
         * none chosen.
         */
        void onConfirmVerify(CloudPromotionInfo promotionInfo);

        void onCancelVerify();

        void onSwitchMember();
    }

    @Override
    protected void initView() {
        // The arguments must hold all three entries; updateView dereferences payMsgBean without a
        // null check.
        order = (Order) getArguments().getSerializable("order");
        payMsgBean = (PayMsgBean) getArguments().getSerializable("payMsgBean");
        storeOrderPromotionInfo = (CloudPromotionInfo.OrderPromotionBean) getArguments().getSerializable("storeOrderPromotionInfo");
        // The adapter shares voucherList, so later changes to it show after notifyDataSetChanged.
        memberVoucherAdapter = new MemberVoucherAdapter(mContext, voucherList, rvVoucher);
        rvVoucher.setAdapter(memberVoucherAdapter);
        rvVoucher.setHasFixedSize(true);
        updateView();

    }

    private void updateView() {
        // The phone number stands in as the member number when present; otherwise the physical
        // card number is shown.
        String phyCard = !TextUtils.isEmpty(payMsgBean.getPhoneNumber()) ?
                payMsgBean.getPhoneNumber() : payMsgBean.getPhyCard();
        String balance = StringXmlUtil.getInstance().getString(R.string.text_balance_yuan,
                payMsgBean.getBalance());
        String disCount = StringXmlUtil.getInstance().getString(R.string.text_discount_num,
                payMsgBean.getDiscount());
        String integral = getString(R.string.text_score_num, String.valueOf(payMsgBean.getScore()));
        String phone = TextUtils.isEmpty(payMsgBean.getPhoneNumber()) ?
                "" : payMsgBean.getPhoneNumber();
        MemberInfoEty memberInfoEty = payMsgBean.getMemberInfo();
        // Only a member info whose paid flag is exactly "1" shows the paid-member line with days
        // and expiry; otherwise the line is hidden and emptied.
        if (memberInfoEty != null && TextUtils.equals("1", memberInfoEty.getIsPaidMember())) {
            tvPayMember.setVisibility(View.VISIBLE);
            tvPayMember.setText(StringXmlUtil.getInstance().getString(R.string.member_pay_member,
                    memberInfoEty.getOverDays(), memberInfoEty.getOverTime()));
        } else {
            tvPayMember.setVisibility(View.GONE);
            tvPayMember.setText("");
        }
        tvMemberNo.setText(phyCard);
        ivLevel.setVisibility(View.GONE);
        if (memberInfoEty != null) {
            MemberInfoEty.UserInfoEty userInfo = memberInfoEty.getUser();
            boolean isVisiable = userInfo != null && !TextUtils.isEmpty(userInfo.getMobile());
            // The level icon needs a user with a mobile number and a level that is neither blank
            // nor "0"; it stays hidden in every other case.
            if (isVisiable && !StringUtils.isBlank(memberInfoEty.getLevel()) &&
                    !TextUtils.equals(memberInfoEty.getLevel(), "0")) {
                MemberHelper.setELevelIcon(ivLevel, memberInfoEty.getLevel());
                ivLevel.setVisibility(View.VISIBLE);
            }
        }
        tvNameAndPhone.setText(StringXmlUtil.getInstance().getString(R.string.text_name_and_phone, payMsgBean.getName(), phone));
        // Balance, score and discount texts are joined with no separator, in that order.
        tvBalanceAdnIntegralAndDiscount.setText(balance + integral + disCount);
        if (payMsgBean.getOrderPromotion() != null) {
            onLoadMemberVoucher(payMsgBean.getOrderPromotion().getVoucher_list());
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.ll_switch, R.id.tv_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            //切换会员
            case R.id.tv_switch:
                if (memberDiscount != null) {
                    memberDiscount.onSwitchMember();
                }
                break;
            case R.id.ll_switch:
                cbSwitch.setSelected(!cbSwitch.isSelected());
                break;
            case R.id.btn_confirm:
                // With no vouchers in either group, confirm skips the server: it reports null to
                // the host, clears needShow and posts payMsgBean under the dish-member event key.
                if (DataUtil.isEmpty(singleList) && DataUtil.isEmpty(fullList)) {
                    if (memberDiscount != null) {
                        memberDiscount.onConfirmVerify(null);
                    }
                    payMsgBean.setNeedShow(false);
                    EventBus.getDefault().post(payMsgBean, "event_bus_key_dish_member_key");
                } else {
                    preVerifyVoucherList();
                }

                break;
            case R.id.btn_cancel:
                if (memberDiscount != null) {
                    memberDiscount.onCancelVerify();
                }
                break;
        }
    }

    /**
     * 单品券和满减/满折券分别分组，并统计订单商品数量
     */
    private void onLoadMemberVoucher(List<MemberVoucherEty> data) {
        if (DataUtil.isEmpty(data)) {
            layoutEmpty.setVisibility(View.VISIBLE);
            return;
        }
        mapItem.clear();
        itemNumMap.clear();
        mapSingleItem.clear();
        if (order != null && !DataUtil.isEmpty(order.getItems())) {
            for (Item item : order.getItems()) {
                if (item.getIsBack() != 1 && TextUtils.isEmpty(item.getVoucherDetailId()) && !DoubleUtil.equals(item.getDiscount().doubleValue(), 0)) {
                    long goodsId = item.getGoodsId();
                    List<Item> itemsList = mapItem.get(goodsId);
                    if (itemsList == null) {
                        itemsList = new ArrayList<>();
                    }
                    itemsList.add(item);
                    mapItem.put(goodsId, itemsList);
                    String key = item.getGoodsId() + "," + item.getSid();
                    Double aDouble = itemNumMap.get(key);
                    if (aDouble == null) {
                        aDouble = 0D;
                    }
                    aDouble = aDouble + item.getBuyConut();
                    itemNumMap.put(key, aDouble);
                    mapSingleItem.put(key, item);
                }
            }
        }
        voucherList.clear();
        singleList.clear();
        fullList.clear();
        for (MemberVoucherEty memberVoucherEty : data) {
            // Vouchers flagged as hit by the server start as chosen (checkNum 1); all others start
            // unchosen.
            if (memberVoucherEty.getIs_hit() == 1) {
                memberVoucherEty.setCheckNum(1);
            } else {
                memberVoucherEty.setCheckNum(0);
            }
            if (TextUtils.equals(memberVoucherEty.getVoucher_type(), "FULL_MONEY")
                    || TextUtils.equals(memberVoucherEty.getVoucher_type(), "FULL_RATE")) {
                // A full-amount voucher can be chosen only when its threshold is at most the order
                // total: threshold "100" against a total of 80 gives 0.
                if (NumberUtil.parseDouble(memberVoucherEty.getThreshold_amount()) >
                        order.getTotalFee()) {
                    memberVoucherEty.setIs_can_choose(0);
                } else {
                    memberVoucherEty.setIs_can_choose(1);
                }
                fullList.add(memberVoucherEty);
            } else {
                singleList.add(memberVoucherEty);
            }
        }
        // Each group gets a header row ahead of its vouchers, so the adapter's list mixes headers
        // and vouchers.
        if (!DataUtil.isEmpty(singleList)) {
            addSingleVoucherHeader(voucherList);
            voucherList.addAll(singleList);
        }
        if (!DataUtil.isEmpty(fullList)) {
            addFullVoucherHeader(voucherList);
            voucherList.addAll(fullList);
        }
        // The adapter receives the goods-and-size counts so it can judge each voucher's item
        // conditions.
        memberVoucherAdapter.setConditionParams(itemNumMap);
        memberVoucherAdapter.notifyDataSetChanged();
    }

    //单品券头部
    private void addSingleVoucherHeader(List<MemberVoucherEty> memberVoucherEtyLst) {
        MemberVoucherEty memberVoucherEty = new MemberVoucherEty();
        memberVoucherEty.setVoucher_name(StringXmlUtil.getInstance().getString(R.string.dish_single_voucher));
        memberVoucherEty.setIsHeader(1);
        memberVoucherEtyLst.add(memberVoucherEty);
    }

    //满减/满折券头部
    private void addFullVoucherHeader(List<MemberVoucherEty> memberVoucherEtyLst) {
        MemberVoucherEty memberVoucherEty = new MemberVoucherEty();
        memberVoucherEty.setVoucher_name(StringXmlUtil.getInstance().getString(R.string.dish_full_voucher));
        memberVoucherEty.setIsHeader(1);
        memberVoucherEtyLst.add(memberVoucherEty);
    }

    //消费验证券
    private void preVerifyVoucherList() {
        // Chosen vouchers are those with checkNum above zero, whatever their group.
        List<MemberVoucherEty> chooseEtyLst = new ArrayList<>();
        for (MemberVoucherEty memberVoucherEty : voucherList) {
            if (memberVoucherEty.getCheckNum() > 0) {
                chooseEtyLst.add(memberVoucherEty);
            }
        }
        if (DataUtil.isEmpty(chooseEtyLst)) {
            if (memberDiscount != null) {
                memberDiscount.onConfirmVerify(null);
            }
            return;
        }
        // This local list, not the field, is sent: each entry carries only the uuid, the order
        // number as request number, the count, and for single-item vouchers the matched goods and
        // size.
        List<MemberVoucherEty> voucherList = new ArrayList<>();
        for (MemberVoucherEty memberVoucherEty : chooseEtyLst) {
            MemberVoucherEty choose = new MemberVoucherEty();
            choose.setVoucher_uuid(memberVoucherEty.getVoucher_uuid());
            choose.setOut_request_no(order.getOrderNum());
            choose.setCheckNum(memberVoucherEty.getCheckNum());
            if (TextUtils.equals(memberVoucherEty.getVoucher_type(), "FULL_MONEY")
                    || TextUtils.equals(memberVoucherEty.getVoucher_type(), "FULL_RATE")) {
                storeOrderPromotionInfo = null;
            } else {
                Item item = null;
                List<MemberVoucherGoodsEty> goods = memberVoucherEty.getGoods();
                for (MemberVoucherGoodsEty goodsEty : goods) {
                    // With no eligible items there is nothing to match, so the voucher is sent
                    // without check goods or size.
                    if (DataUtil.isEmpty(mapSingleItem)) {
                        continue;
                    }
                    String key = goodsEty.getGoods_id() + "," + goodsEty.getSize_id();
                    item = mapSingleItem.get(key);
                    // Goods entries are looked up in order; the first one with a matching item is
                    // used.
                    if (item != null) {
                        break;
                    }
                }
                if (item != null) {
                    choose.setCheck_goods_id(item.getGoodsId());
                    choose.setCheck_size_id(item.getSid());
                }
            }
            voucherList.add(choose);
        }
        List<Item> items = order.getItems();
        // Every order item's buy price is recomputed before the call. Discount is on a ten-point
        // scale: member price 20 at discount 8 gives 20 × 0.8 = 16. A temp price other than -1
        // replaces that result.
        for (Item item : items) {
            double buyPrice = item.getMemberPrice();
            if (item.getDiscount().doubleValue() != 10) {
                buyPrice = DoubleUtil.mul(buyPrice, item.getDiscount() / 10);
            }
            if (item.getTemp_price().doubleValue() != -1) {
                buyPrice = item.getTemp_price();
            }
            item.setBuyPrice(DoubleUtil.maybe(buyPrice));
        }
        Observable<HttpResult<CloudPromotionInfo>> obsCoupon =
                IManager.ManagerFactory.getService(IMemberService.class).
                        consultOrderPromotion(order,storeOrderPromotionInfo,
                                voucherList, payMsgBean.getUserId(),0);
        // Success and failure both end in onLoadVoucherVerifyResult; failure passes null so the
        // failure toast shows.
        SubscriptionManager.getInstance().addSubscription(obsCoupon, new RxSubscriber<HttpResult<CloudPromotionInfo>>() {
            @Override
            protected void onSuccess(HttpResult<CloudPromotionInfo> cloudPromotionInfoHttpResult) {
                onLoadVoucherVerifyResult(cloudPromotionInfoHttpResult, voucherList);
            }

            @Override
            protected void onFailure(String msg) {
                onLoadVoucherVerifyResult(null, voucherList);
            }
        });
    }

    private void onLoadVoucherVerifyResult(HttpResult<CloudPromotionInfo> result, List<MemberVoucherEty> voucherList) {
        if (result == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.text_member_voucher_verify_fail));
            return;
        }
        // Only code "10000" counts as success; any other code shows the server's sub-message and
        // the host is not called.
        if (TextUtils.equals(result.getCode(), "10000")) {
            memberDiscount.onConfirmVerify(result.getData());
        } else {
            ToastUtil.showShort(result.getSub_msg());
        }
    }
}
