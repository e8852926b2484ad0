/*
 * Lets staff type a voucher code on an on-screen keyboard, look the voucher up through the member
 * service, and then ask that service to recalculate the order's promotions with the voucher
 * applied. initView reads the order, member, store promotion and verified records from the
 * arguments, and indexes the order's discountable items by a "goodsId,sid" key. query fetches and
 * shows the first matching voucher. verify checks the spend threshold and, for goods vouchers,
 * picks an order item from that index before it calls consultOrderPromotion. verify relies on
 * query having stored a voucher first, and results reach the host only through the IButtonClick
 * set with setIButtonClick.
 */
package com.ixdenex.dish.inner.fragment.discount;

import android.app.Dialog;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.helper.UserHelper;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.service.IManager;
import com.ixdenex.dish.inner.widget.keyboard.VerifyKeyBoardUtil;
import com.ixdenex.memberapi.IMemberService;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.CampaignVoucherEty;
import calsavel.bean.CampaignVoucherGoodsEty;
import calsavel.bean.CloudPromotionInfo;
import calsavel.bean.Employee;
import calsavel.bean.Item;
import calsavel.bean.MemberVoucherEty;
import calsavel.bean.MemberVoucherGoodsEty;
import calsavel.bean.Order;
import calsavel.bean.OrderPromotionRuleList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 代金券核销
 */
public class MemberVoucherVerifyFragment extends MVPFragment {

    @BindView(com.ixdenex.yhz.dinner.R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.ll_content)
    LinearLayout layoutContent;
    @BindView(R.id.tv_voucher_title)
    TextView tvVoucherTitle;
    @BindView(R.id.tv_voucher_desc)
    TextView tvVoucherDesc;

    @BindView(R.id.fl_keyboard)
    FrameLayout layoutKeyboard;
    @BindView(R.id.kv_keyboard)
    KeyboardView kvCode;

    @BindView(R.id.btn_already_verify)
    Button btnAlreadyVerify;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Host callback; while it is null, cancel and record clicks do nothing and onLoadVerifyInfo
     * shows the retry error instead of confirming.
     */
    private IButtonClick buttonClick;

    private Order order;
    private CloudPromotionInfo.OrderPromotionBean storeOrderPromotionInfo;
    private PayMsgBean member;
    private List<OrderPromotionRuleList> recordList = new ArrayList<>();
    private CampaignVoucherEty voucher;
    /**
     * Maps "goodsId,sid" to an order item; filled in initView and read by verify to find which
     * item a goods voucher can apply to; when two items share a key the later one wins.
     */
    private Map<String, Item> mapSingleItem = new HashMap<>();

    /**
     * Shared by query and verify: each request replaces it and closes it in onCompleted.
     */
    private Dialog loadDialog;

    /**
     * Implemented by the host to react to the cancel, already-verified and confirm outcomes of
     * this screen.
     */
    public interface IButtonClick {
        void onCancelVerify();

        void onVerifyRecord();

        void onConfirmVerify(CloudPromotionInfo resp);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_member_voucher_verify;
    }

    /**
     * Everything travels as Serializable bundle entries; recordList is cast to Serializable, so
     * passing a list class that does not implement it fails here with ClassCastException.
     */
    public static MemberVoucherVerifyFragment newInstance(Order orderClone, CloudPromotionInfo.OrderPromotionBean storeOrderPromotionInfo, PayMsgBean member, List<OrderPromotionRuleList> recordList) {
        MemberVoucherVerifyFragment verifyFragment = new MemberVoucherVerifyFragment();
        Bundle b = new Bundle();
        b.putSerializable("order", orderClone);
        b.putSerializable("storeOrderPromotionInfo", storeOrderPromotionInfo);
        b.putSerializable("member", member);
        b.putSerializable("recordList", (Serializable) recordList);
        verifyFragment.setArguments(b);
        return verifyFragment;
    }

    public void setIButtonClick(IButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }

    @Override
    protected void initView() {
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        this.order = (Order) getArguments().getSerializable("order");
        member = (PayMsgBean) getArguments().getSerializable("member");
        recordList = (List<OrderPromotionRuleList>) getArguments().getSerializable("recordList");
        storeOrderPromotionInfo = (CloudPromotionInfo.OrderPromotionBean) getArguments().getSerializable("storeOrderPromotionInfo");

        // Blocks the system soft keyboard so only the in-layout KeyboardView types into the field;
        // setShowSoftInputOnFocus exists only from API 21.
        InputMethodUtil.disableShowInput(etVerifyCode);
        if (Build.VERSION.SDK_INT >= 21) {//5.0 以上
            etVerifyCode.setShowSoftInputOnFocus(false);
        }
        // On focus, points the shared keyboard helper at this field and removes the floating input
        // window so two input surfaces are not shown at once.
        etVerifyCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    VerifyKeyBoardUtil.getInstance().changeFocus(etVerifyCode);
                    MyWindowManager.getInstanse().removeInputWindow();
                }
            }
        });
        initKeyboard(etVerifyCode);
        etVerifyCode.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        etVerifyCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP runs one query per press rather than one each for
                // down and up; Enter and key code -80000 both submit, and passing true selects the
                // whole code so the next typing replaces it.
                if (event.getAction() == KeyEvent.ACTION_UP && ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == -80000))) {
                    query(true);
                    return true;
                }
                return false;
            }
        });

        // Starting state shows only the input and keyboard; the voucher panel and cancel/confirm
        // buttons appear after a voucher loads, and the already-verified button appears only when
        // records were passed in.
        layoutContent.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.GONE);
        if (DataUtil.isEmpty(recordList)) {
            btnAlreadyVerify.setVisibility(View.GONE);
        } else {
            btnAlreadyVerify.setVisibility(View.VISIBLE);
        }

        mapSingleItem.clear();
        // Keeps items that are not returned (isBack != 1), not already tied to a voucher detail
        // and whose discount is not 0; for example goodsId 12 with sid 3 is stored under "12,3",
        // the same format verify builds from the voucher's goods.
        if (order != null && !DataUtil.isEmpty(order.getItems())) {
            for (Item item : order.getItems()) {
                if (item.getIsBack() != 1 && TextUtils.isEmpty(item.getVoucherDetailId())
                        && !DoubleUtil.equals(item.getDiscount(), 0.00D)) {
                    String checkKey = item.getGoodsId() + "," + item.getSid();
                    mapSingleItem.put(checkKey, item);
                }
            }
        }
    }


    /**
     * Routes the four bound buttons; query from this button does not select the typed code, unlike
     * the Enter key path.
     */
    @OnClick({R.id.btn_already_verify, R.id.btn_query, R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_already_verify) {
            if (buttonClick != null) {
                buttonClick.onVerifyRecord();
            }
        } else if (id == R.id.btn_query) {
            query(false);
        } else if (id == R.id.btn_cancel) {
            if (buttonClick != null) {
                buttonClick.onCancelVerify();
            }
        } else if (id == R.id.btn_confirm) {
            verify();
        }
    }

    /**
     * Removes the floating input window, then binds the shared keyboard to this field, shows it
     * and allows key input.
     */
    private void initKeyboard(EditText et) {
        MyWindowManager.getInstanse().removeInputWindow();
        VerifyKeyBoardUtil.getInstance().initKeyBoard(kvCode, getContext(), et).showKeyboard();
        VerifyKeyBoardUtil.getInstance().setIsOperable(true);
    }

    /**
     * An empty or blank code shows a prompt and sends no request; isShowAll selects the code so a
     * rescan or retype overwrites it.
     */
    private void query(boolean isShowAll) {
        String code = etVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_coupon_num));
            return;
        }

        if (isShowAll) {
            etVerifyCode.setSelection(0, code.length());
        }

        loadDialog = LoadingDialogUtil.createLoadingDialogAndShow(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_querying2));
        Observable<HttpResult<List<CampaignVoucherEty>>> observable = IManager.ManagerFactory.getService(IMemberService.class)
                .queryVoucherListByUser(code, "");
        SubscriptionManager.getInstance().addSubscription(observable, new RxSubscriber<HttpResult<List<CampaignVoucherEty>>>() {
            @Override
            protected void onSuccess(HttpResult<List<CampaignVoucherEty>> resp) {
                onLoadVoucherInfo(resp);
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
            }

            @Override
            public void onCompleted() {
                LoadingDialogUtil.closeDialog(loadDialog);
            }
        });
    }

    /**
     * Success requires code "10000"; otherwise sub_msg is shown and the previous voucher, if any,
     * stays stored.
     */
    private void onLoadVoucherInfo(HttpResult<List<CampaignVoucherEty>> res) {
        if (res == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_get_coupon_fail));
            return;
        }
        if (!TextUtils.equals("10000", res.getCode())) {
            ToastUtil.showShort(res.getSub_msg());
            return;
        }
        List<CampaignVoucherEty> voucherList = res.getData();
        if (DataUtil.isEmpty(voucherList)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_get_coupon_fail));
            return;
        }

        // Only the first returned voucher is used; any others are ignored.
        voucher = voucherList.get(0);

        // FULL_MONEY vouchers show their value amount as the title and the name as the
        // description; every other type shows the name and a single-use note.
        if (TextUtils.equals(voucher.getVoucher_type(), "FULL_MONEY")) {
            tvVoucherTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.price_single_text, String.valueOf(voucher.getValue_amount())));
            tvVoucherDesc.setText(voucher.getVoucher_name());
        } else {
            tvVoucherTitle.setText(voucher.getVoucher_name());
            tvVoucherDesc.setText(com.ixdenex.base.R.string.dish_can_use_only_once);
        }

        // Swaps the keyboard for the voucher panel and reveals cancel and confirm, which lead to
        // verify.
        layoutContent.setVisibility(View.VISIBLE);
        layoutKeyboard.setVisibility(View.GONE);

        btnCancel.setVisibility(View.VISIBLE);
        btnConfirm.setVisibility(View.VISIBLE);
    }

    private void verify() {

        // Both the member and a queried voucher are needed, because the consult call uses
        // member.getUserId() and the voucher's ids.
        if (member == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_tips_check_member_info));
            return;
        }
        if (voucher == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_query_coupon_first));
            return;
        }

        // The threshold is compared with the order's original total; for example threshold 50
        // against a total of 45 stops with a minimum-charge toast, while a total of 50 passes.
        double thresholdAmount = voucher.getThreshold_amount();
        if (thresholdAmount > order.getOriginalTotalPrice()) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_mini_charge, String.valueOf(thresholdAmount)));
            return;
        }
        String storeId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String shopperId = BaseApp.getInstance().getConfigXml().getShopperId();
        Employee employee = UserHelper.getEmployee();

        // The order number becomes the request number, tying the consult to this order.
        voucher.setOut_request_no(order.getOrderNum());
        voucher.setShopper_id(shopperId);
        voucher.setStore_id(storeId);
        if (!TextUtils.isEmpty(voucher.getVerified_record_uuid())) {
            voucher.setVerified_record_uuid(voucher.getReceived_record_uuid());
        }

        voucher.setVerified_mode("RECORD");
        if (employee != null) {
            voucher.setOperator_id(String.valueOf(employee.getId()));
        }

        // checkNum is the remaining count of the first detail entry, for example received 3 minus
        // used 1 gives 2.
        if (!DataUtil.isEmpty(voucher.getVoucher_detail_list())) {
            CampaignVoucherGoodsEty goodsEty = voucher.getVoucher_detail_list().get(0);
            voucher.setCheckNum(goodsEty.getReceived_quantity() - goodsEty.getUsed_quantity());
        }

        // Only goods vouchers, meaning any type other than FULL_MONEY and FULL_RATE, must name a
        // concrete goods and size to discount.
        if (!TextUtils.equals(voucher.getVoucher_type(), "FULL_MONEY")
                && !TextUtils.equals(voucher.getVoucher_type(), "FULL_RATE")) {

            if (!DataUtil.isEmpty(mapSingleItem)) {

                List<MemberVoucherGoodsEty> productRangGoods = voucher.getGoods();
                if (!DataUtil.isEmpty(productRangGoods)) {
                    Item checkItem = null;
                    List<String> checkKey = new ArrayList<>();
                    // Keys are tried in the voucher's goods order and the first one present in
                    // mapSingleItem wins; for example with voucher goods (12,3) and (15,1) and
                    // only "15,1" in the index, goods 15 size 1 is chosen.
                    for (MemberVoucherGoodsEty goodsEty : productRangGoods) {
                        checkKey.add(goodsEty.getGoods_id() + "," + goodsEty.getSize_id());
                    }
                    for (String keyStr : checkKey) {
                        checkItem = mapSingleItem.get(keyStr);
                        if (checkItem != null) {
                            break;
                        }
                    }
                    if (checkItem != null) {
                        voucher.setCheck_goods_id(checkItem.getGoodsId());
                        voucher.setCheck_size_id(checkItem.getSid());
                    }
                }
            }

            // Without a positive goods and size id the voucher has no usable product in this
            // order, so no request is sent.
            if (voucher.getCheck_goods_id() <= 0L || voucher.getCheck_size_id() <= 0L) {
                LoadingDialogUtil.closeDialog(loadDialog);
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_voucher_no_use_product));
                return;
            }
        }

        loadDialog = LoadingDialogUtil.createLoadingDialogAndShow(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_verificating));

        // The consult request carries one voucher, identified by its received record uuid, with a
        // use count of 1.
        List<MemberVoucherEty> voucherEtyList = new ArrayList<>();
        MemberVoucherEty memberVoucherEty = new MemberVoucherEty();
        memberVoucherEty.setVoucher_uuid(voucher.getReceived_record_uuid());
        memberVoucherEty.setCheck_goods_id(voucher.getCheck_goods_id());
        memberVoucherEty.setCheck_size_id(voucher.getCheck_size_id());
        memberVoucherEty.setCheckNum(1);
        voucherEtyList.add(memberVoucherEty);

        // Every item's buy price is set to its member price before consulting; this changes the
        // Order object held by this fragment.
        for (Item item : order.getItems()) {
            item.setBuyPrice(item.getMemberPrice());
        }


        Observable<HttpResult<CloudPromotionInfo>> obsCoupon =
                IManager.ManagerFactory.getService(IMemberService.class)
                        .consultOrderPromotion(order, storeOrderPromotionInfo, voucherEtyList, member.getUserId(), 0);

        SubscriptionManager.getInstance().addSubscription(obsCoupon, new RxSubscriber<HttpResult<CloudPromotionInfo>>() {
            @Override
            protected void onSuccess(HttpResult<CloudPromotionInfo> resp) {
                onLoadVerifyInfo(resp);
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
            }

            @Override
            public void onCompleted() {
                LoadingDialogUtil.closeDialog(loadDialog);
            }
        });
    }

    /**
     * A null response and a missing host callback both end in the retry toast, because the result
     * would have nowhere to go.
     */
    private void onLoadVerifyInfo(HttpResult<CloudPromotionInfo> res) {
        if (res == null || buttonClick == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_error_verification_to_retry));
            return;
        }
        if (!TextUtils.equals("10000", res.getCode())) {
            ToastUtil.showShort(res.getSub_msg());
            return;
        }
        CloudPromotionInfo resp = res.getData();
        if (!TextUtils.equals("10000", res.getCode())) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_verification_query_fail));
            return;
        }

        // Hands the recalculated promotion data to the host, which decides how to apply it.
        buttonClick.onConfirmVerify(resp);
    }


    /**
     * The screen has no presenter; all requests are made directly in this fragment.
     */
    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

}
