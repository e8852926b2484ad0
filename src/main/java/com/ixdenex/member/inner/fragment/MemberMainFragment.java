/*
 * Implements a member lookup screen. The operator enters a card number, phone or nickname, and the
 * result fills a member panel and a grouped coupon list. The base presenter runs the queries and
 * reports back through the view callbacks. A nickname search returns a list in
 * onLoadMemberInfoList, which narrows it to one card id and searches again by card. A single
 * member lands in onLoadMessageUserInfo, which then requests vouchers for onLoadVoucherDetails.
 * The current member's identifiers live in shared fields that feed the navigation listener and the
 * dialogs. They are reset to empty when no member is found or showMessageDialog reports success.
 */
package com.ixdenex.member.inner.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MatcherUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PhysicalCardLevelBiz;
import com.ixdenex.dish.inner.widget.keyboard.CustomKeyboardUtil;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.member.inner.fragment.bind.BindingContact;
import com.ixdenex.member.inner.fragment.bind.BindingPresenter;
import com.ixdenex.member.inner.fragment.cancellation.CancellationContact;
import com.ixdenex.member.inner.fragment.cancellation.MemberCancellationPresenter;
import com.ixdenex.member.inner.fragment.util.MemberHelper;
import com.ixdenex.member.inner.http.presenter.MemberMainPresenter;
import com.ixdenex.member.inner.http.view.IMemberMainView;
import com.ixdenex.member.inner.widget.BindPhyCardDialog;
import com.ixdenex.member.inner.widget.ChangeFragmentListener;
import com.ixdenex.member.inner.widget.MemberShowLogoutDialog;
import com.ixdenex.member.inner.widget.MemberShowMessageDialog;
import com.ixdenex.member.inner.widget.MemberUnRegisterDialog;
import com.ixdenex.member.inner.widget.SelectMemberInfoDialog;
import com.ixdenex.member.inner.widget.adapter.MemberCouponsAdapter;
import com.ixdenex.memberapi.bean.MemberInfoEty;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.CampaignVoucherEty;
import calsavel.bean.PhysicalCardLevel;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for three presenters: the inherited one for queries, a cancellation one and a
 * card-binding one. It also acts as key listener on the input field so that Enter starts a query.
 */
public class MemberMainFragment extends MVPFragment<IMemberMainView, MemberMainPresenter> implements IMemberMainView, MemberUnRegisterDialog.OnRegisterClick, CancellationContact.IView, BindingContact.IView , View.OnKeyListener{

    @BindView(R.id.tv_query)
    TextView tvQuery;
    @BindView(R.id.tv_charge_note)
    TextView tvChargeNote;
    @BindView(R.id.tv_write_off)
    TextView tvWriteOff;
    @BindView(R.id.tv_back_yue)
    TextView tvBackYue;
    @BindView(R.id.tv_add_member)
    TextView tvAddMember;
    @BindView(R.id.et_input_view)
    EditText etInputView;
    @BindView(R.id.layout_no_member_info)
    RelativeLayout layoutNoMemberInfo;
    @BindView(R.id.layout_member_info)
    RelativeLayout layoutMemberInfo;
    @BindView(R.id.additional_voucher_list)
    RecyclerView rvVoucher;
    //是电子会员
    @BindView(R.id.tv_member_phone_num)
    TextView tvMemberPhoneNum;
    @BindView(R.id.tv_phy_num)
    TextView tvPhyNum;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_member_nick)
    TextView tvMemberNick;
    @BindView(R.id.tv_member_phone)
    TextView tvMemberPhone;
    @BindView(R.id.tv_member_birthday)
    TextView tvMemberBirthday;
    @BindView(R.id.tv_member_quanyi)
    TextView tvMemberQuanyi;
    @BindView(R.id.tv_member_score)
    TextView tvMemberScore;
    @BindView(R.id.tv_member_discount)
    TextView tvMemberDiscount;
    @BindView(R.id.tv_member_yue)
    TextView tvMemberYue;
    @BindView(R.id.tv_consume_time)
    TextView tvConsumeTime;
    @BindView(R.id.tv_consume_money)
    TextView tvConsumeMoney;
    @BindView(R.id.tv_consume_num)
    TextView tvConsumeNum;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    @BindView(R.id.tv_bind_phy)
    TextView tvBindPhy;
    @BindView(R.id.tv_phy_level)
    TextView tvPhyLevel;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_pay_member)
    TextView tvPayMember;
    @BindView(R.id.iv_e_level)
    ImageView ivELevel;
    @BindView(R.id.kv_num_keyboard)
    KeyboardView kvNumKeyboard;
    @BindView(R.id.rb_member_card)
    RadioButton rbMemberCard;
    @BindView(R.id.rb_member_nick)
    RadioButton rbMemberNick;

    /**
     * Handed to MemberShowLogoutDialog.setType. The write-off button sets it to 0 and the refund
     * button sets it to 1, and it stays -1 until either is pressed.
     */
    private int logoff = -1;//1是退余额，0是注销会员
    /**
     * Every use is null-checked, so the navigation buttons do nothing until
     * setChangeFragmentListener has been called.
     */
    private ChangeFragmentListener mListener;
    private Dialog loadingDialog;
    /**
     * cartNo first holds the trimmed search text. After a lookup it is replaced by the member's
     * phone for electronic members or by the card id for physical cards. uid and userInfoId stay
     * null until the first member loads.
     */
    private String cartNo, uid, userInfoId;
    /**
     * Kept as empty strings rather than null, here and on every reset, so the recharge screen gets
     * non-null values.
     */
    private String cardId = "", cardCode = "";
    private MemberShowLogoutDialog showLogoutDialog;
    /**
     * Separate from the inherited presenter: this one serves cancellation and balance refund, and
     * it is handed to each logout dialog.
     */
    private MemberCancellationPresenter mPresenter;
    private BindingPresenter bindingPresenter;
    private MemberCouponsAdapter couponsAdapter;
    private List<CampaignVoucherEty> voucherList = new ArrayList<>();
    /**
     * Set in queryMemberInfo from the shape of the input. It decides how onLoadMessageUserInfo
     * rewrites cartNo and which message the cancel dialog shows. A nickname search leaves it
     * unchanged.
     */
    private boolean isPhyCard = false;
    private int searchType = 0;//查询类型  0为卡号、 1为昵称
    /**
     * Mobile number of the loaded member, passed to the logout dialogs and reset to empty whenever
     * the member is cleared.
     */
    private String phone;

    public void setChangeFragmentListener(ChangeFragmentListener mListener) {
        this.mListener = mListener;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Keeps the system keyboard from popping up when the screen opens, since card-number
            // mode uses the on-screen keypad view instead.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    protected void initView() {
        // Both extra presenters are created and attached here, before any button can open a dialog
        // that calls them.
        mPresenter = new MemberCancellationPresenter();
        bindingPresenter = new BindingPresenter();
        mPresenter.attachView(this);
        bindingPresenter.attachView(this);

        // Starts in numeric-keypad mode, matching the initial searchType of 0.
        showVirtualKeyboard(false);

        // Later refreshes clear and refill voucherList in place and then call
        // notifyDataSetChanged; the list object itself is never replaced.
        couponsAdapter = new MemberCouponsAdapter(mContext, voucherList, rvVoucher);
        rvVoucher.setAdapter(couponsAdapter);
        rvVoucher.setHasFixedSize(true);
        // 权限
        JurisdictionService.getInstance().checkPermission(tvQuery, "\u4f1a\u5458\u4f1a\u5458\u67e5\u8be2");   // 查询按钮
        JurisdictionService.getInstance().checkPermission(tvBackYue, "\u4f1a\u5458\u9000\u4f59\u989d");   // 退余额按钮
        JurisdictionService.getInstance().checkPermission(tvWriteOff, "\u4f1a\u5458\u4f1a\u5458\u6ce8\u9500");   // 注销按钮
        JurisdictionService.getInstance().checkPermission(tvRecharge, "\u4f1a\u5458\u4f1a\u5458\u5145\u503c");   // 充值按钮
        JurisdictionService.getInstance().checkPermission(tvAddMember, "\u4f1a\u5458\u4f1a\u5458\u6ce8\u518c");   // 注册按钮
        JurisdictionService.getInstance().checkPermission(tvBindPhy, "\u4f1a\u5458\u7ed1\u5b9a\u7269\u7406\u5361");   // 绑定物理卡号
    }

    /**
     * Fires for the button being unchecked as well as the one being checked. The early return
     * skips the unchecked one, so only the newly selected button changes the mode. The boolean
     * parameter is the checked state, not an id.
     */
    @OnCheckedChanged({R.id.rb_member_card, R.id.rb_member_nick})
    public void onCheckedChange(CompoundButton group, boolean checkedId) {
        if (!checkedId) {
            return;
        }
        switch (group.getId()) {
            // Card mode uses the numeric keypad and the card hint. Nickname mode switches to the
            // system text keyboard with the phone hint.
            case R.id.rb_member_card:
                searchType = 0;
                showVirtualKeyboard(false);
                etInputView.setHint(getString(com.ixdenex.base.R.string.text_member_input_code));
                break;
            case R.id.rb_member_nick:
                searchType = 1;
                showVirtualKeyboard(true);
                etInputView.setHint(getString(com.ixdenex.base.R.string.text_input_phone));
                break;
        }
    }

    @OnTouch(R.id.et_input_view)
    public boolean onViewOnTouch(View view, MotionEvent motionEvent) {
        // On each touch down the input type is reapplied for the current mode. In card mode the
        // keypad is re-enabled only when the shop setting for entering member info equals 1.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && view.getId() == R.id.et_input_view) {
            boolean operableBoo = BaseApp.getInstance().getShopperDetail().getIS_ALLOW_ENTER_MEMBER_INFO() == 1;
            if (searchType == 0) {
                etInputView.setInputType(InputType.TYPE_CLASS_NUMBER);
                CustomKeyboardUtil.getInstance().setIsOperable(operableBoo);
            } else {
                etInputView.setInputType(InputType.TYPE_CLASS_TEXT);
                InputMethodUtil.showSoftInput(etInputView);
            }
        }
        // Returning false leaves the touch unconsumed, so the EditText still handles focus and
        // cursor placement itself.
        return false;
    }

    /**
     * One handler serves every button, dispatching on the view id.
     */
    @OnClick({R.id.layout_bg, R.id.tv_query, R.id.tv_recharge, R.id.tv_write_off, R.id.tv_consume_note, R.id.tv_bind_phy,
            R.id.tv_detail, R.id.tv_back_yue, R.id.tv_charge_note, R.id.tv_add_member})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.layout_bg:
                InputMethodUtil.hideSoftInput(getActivity());
                break;
            case R.id.tv_query:
                // A tap that comes too soon after the previous one only shows a toast and sends no
                // query.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_query)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_donot_click_too_fast));
                    return;
                }
                // Trimmed before the check, so input of only spaces counts as empty and shows the
                // hint toast.
                String search = etInputView.getText().toString().trim();
                if (TextUtils.isEmpty(search)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_hint));
                    return;
                }
                // cartNo must be set before queryMemberInfo, which reads it to choose the search
                // path.
                cartNo = search;
                queryMemberInfo();
                break;
            case R.id.tv_recharge:
                if (mListener != null) {
                    // Passes the identifiers of the member last loaded. Before any lookup, uid and
                    // userInfoId are still null.
                    mListener.changeToRecharge(cardId, cardCode, cartNo, uid, userInfoId);
                }
                break;
            case R.id.tv_write_off:
                // The write-off and refund branches build the same dialog. They differ only in the
                // type value, the message and state texts, and the tag. The cancel message also
                // depends on whether the member was found by physical card.
                logoff = 0;
                showLogoutDialog = MemberShowLogoutDialog.newInstance();
                showLogoutDialog.setPresenter(mPresenter);
                showLogoutDialog.setUid(uid);
                showLogoutDialog.setType(logoff);
                showLogoutDialog.setPhone(phone);
                showLogoutDialog.setState(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_logout_state));
                if (isPhyCard) {
                    showLogoutDialog.setMsg(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_logout_msg));
                } else {
                    showLogoutDialog.setMsg(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_logout_elec_msg));
                }
                showLogoutDialog.show(getFragmentManager(), "register");
                break;
            case R.id.tv_consume_note:
                // Both record screens first pass a permission check under the same key, and
                // nothing happens if it fails.
                if (JurisdictionService.getInstance().checkPermission("MemberRecordFragment", true)) {
                    if (mListener != null) {
                        // The consumption record is keyed by cartNo, while the charge record below
                        // is keyed by uid.
                        mListener.changeToConsume(cartNo);
                    }
                }
                break;
            case R.id.tv_bind_phy:
                showBindPhyDialog();
                break;
            case R.id.tv_detail:
                if (mListener != null) {
                    mListener.changeToRechargeSaleGoods(cartNo, userInfoId);
                }
                break;
            case R.id.tv_back_yue:
                logoff = 1;
                showLogoutDialog = MemberShowLogoutDialog.newInstance();
                showLogoutDialog.setPresenter(mPresenter);
                showLogoutDialog.setUid(uid);
                showLogoutDialog.setType(logoff);
                showLogoutDialog.setPhone(phone);
                showLogoutDialog.setMsg(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_back_msg));
                showLogoutDialog.setState(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_back_state));
                showLogoutDialog.show(getFragmentManager(), "logou");
                break;
            case R.id.tv_charge_note:
                if (JurisdictionService.getInstance().checkPermission("MemberRecordFragment", true)) {
                    if (mListener != null) {
                        mListener.changeToRecord(uid);
                    }
                }
                break;
            case R.id.tv_add_member:
                if (mListener != null) {
                    mListener.changeToAddNew();
                }
                break;
        }
    }

    /**
     * Passing true gives text input through the system keyboard. Passing false sets up numeric
     * mode: it hides and disables the system keyboard, attaches the key listener and wires up the
     * custom keypad. It then enables the keypad only if the shop setting equals 1.
     */
    private void showVirtualKeyboard(boolean b) {
        if (b){
            etInputView.setInputType(InputType.TYPE_CLASS_TEXT);
            InputMethodUtil.showSoftInput(etInputView);
        }else {
            etInputView.setInputType(InputType.TYPE_CLASS_NUMBER);
            InputMethodUtil.hideSoftInput(etInputView);//隐藏自带的键盘
            InputMethodUtil.disableShowInput(etInputView);
            // Focus is requested after a 500 ms delay. The null check covers the field no longer
            // being set by the time the runnable runs.
            etInputView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (etInputView != null){
                        etInputView.requestFocus();
                    }
                }
            },500);
            // Routes Enter and DPAD_CENTER on this field to onKey, which clicks the query button.
            etInputView.setOnKeyListener(this);
            CustomKeyboardUtil.getInstance().setMemberEditKeyboard(getActivity(), kvNumKeyboard, etInputView);
            CustomKeyboardUtil customKeyboardUtil = CustomKeyboardUtil.getInstance().initKeyBoardMemberMain(kvNumKeyboard, mContext, etInputView);
            customKeyboardUtil.showKeyboard();
            boolean operableBoo =BaseApp.getInstance().getShopperDetail().getIS_ALLOW_ENTER_MEMBER_INFO() == 1;
            CustomKeyboardUtil.getInstance().setIsOperable(operableBoo);
        }
    }

    /**
     * The dialog is seeded with cartNo. Binding uses the uid of the member currently shown.
     */
    private void showBindPhyDialog() {
        BindPhyCardDialog dialog = BindPhyCardDialog.getInstance(cartNo);
        dialog.setOnBindClickListener(new BindPhyCardDialog.OnBindClickListener() {
            @Override
            public void onBindClick(String cardcode, String password, String number, String cardlevelcode) {

                // The level code from the dialog is looked up in local storage. Only a stored
                // level with a non-empty code is forwarded; any other case sends "". For example,
                // a code with no stored level becomes "".
                PhysicalCardLevel cardLevel = IManager.ManagerFactory.getService(PhysicalCardLevelBiz.class).load(cardlevelcode);
                if (cardLevel != null) {
                    if (TextUtils.isEmpty(cardLevel.getCard_level_code())) {
                        cardlevelcode = "";
                    } else {
                        cardlevelcode = cardLevel.getCard_level_code();
                    }
                } else {
                    cardlevelcode = "";
                }
                bindingPresenter.doBindingUserToPhysical(uid, cardcode, password, number, cardlevelcode);
            }
        });
        dialog.show(getFragmentManager(), "bindPhyCardDialog");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_member_main;
    }

    @Override
    protected MemberMainPresenter createPresenter() {
        return new MemberMainPresenter();
    }

    //根据输入的值查询会员信息
    public void queryMemberInfo() {
        clearAll();
        MyWindowManager.getInstanse().removeInputWindow();
        // The panel is still cleared even when nothing is searched, for example when a nickname
        // match supplies an empty card id.
        if (TextUtils.isEmpty(cartNo)) return;
        if (searchType == 1) {
            presenter.queryMemberInfoByNick(cartNo);
        } else if (MatcherUtil.isMobile(cartNo) || cartNo.length() == 14 || cartNo.startsWith("BM")) {//电子会员卡和正常的会员手机号
            isPhyCard = false;
            // If the permission check fails, no query is sent and the panel stays cleared.
            if (JurisdictionService.getInstance().checkPermission("\u4f1a\u5458\u624b\u673a\u53f7\u67e5\u8be2", true)) {
                presenter.queryMemberInfoByPhone(cartNo);
            }
        } else {//物理会员卡
            isPhyCard = true;
            presenter.queryMemberInfoByPhone(cartNo);
        }
    }

    /**
     * Resets only the texts, the voucher list and the empty placeholder. It does not swap the two
     * layouts or clear the identifier fields; callers that need that do it themselves. The early
     * return covers views not being bound. The defaults are 0 for score, balance and consumption,
     * and 10 for the discount.
     */
    private void clearAll() {
        if (null == layoutNoMemberInfo) return;
        tvMemberPhoneNum.setText("");
        ivELevel.setVisibility(View.GONE);
        tvPhyNum.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_phy_num_with_str, ""));
        tvPhyLevel.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_phy_num_with_str, ""));
        tvPayMember.setText("");
        tvPayMember.setVisibility(View.GONE);
        tvPhyLevel.setVisibility(View.GONE);
        tvMemberName.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_name_with_name, ""));
        tvMemberNick.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_name_with_nick, ""));
        tvMemberPhone.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_phone_with_phone, ""));
        tvMemberBirthday.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_set_birthday, ""));
        tvMemberQuanyi.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_quanyi_with_quanyi, ""));
        tvMemberScore.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_score_with_score, "0"));
        tvMemberDiscount.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_discount_with_discount, "10"));
        // The balance text goes through Html.fromHtml, both here and on load, so the string
        // resource can carry markup.
        tvMemberYue.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_yue_with_yue, "0")));
        tvConsumeTime.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_last_visit_with_time, ""));
        tvConsumeMoney.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_consume_money_with_money, "0"));
        tvConsumeNum.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_consume_num_with_num, "0"));

        voucherList.clear();
        if (couponsAdapter != null)
            couponsAdapter.notifyDataSetChanged();
        // The empty placeholder stays visible until onLoadVoucherDetails finds vouchers.
        flEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMessageUserInfo(MemberInfoEty memberInfoEty, String scoreInfoJson) {
        // The search box is emptied and the member layout replaces the no-member layout before the
        // fields are filled.
        etInputView.setText("");
        layoutNoMemberInfo.setVisibility(View.GONE);
        layoutMemberInfo.setVisibility(View.VISIBLE);
        MemberInfoEty.UserInfoEty userInfo = memberInfoEty.getUser();
        String phoneNum = userInfo.getMobile();
        phone = phoneNum;
        if (!TextUtils.isEmpty(phoneNum)) {
            tvMemberPhoneNum.setVisibility(View.VISIBLE);
            tvMemberPhoneNum.setText(phoneNum);

            // The level icon appears only when the member has a phone and a level that is neither
            // blank nor "0".
            if (!StringUtils.isBlank(memberInfoEty.getLevel()) && !TextUtils.equals(memberInfoEty.getLevel(), "0")) {
                ivELevel.setVisibility(View.VISIBLE);
                MemberHelper.setELevelIcon(ivELevel, memberInfoEty.getLevel());
            } else {
                ivELevel.setVisibility(View.GONE);
            }
        } else {
            tvMemberPhoneNum.setVisibility(View.GONE);
            ivELevel.setVisibility(View.GONE);
        }
        // For electronic members cartNo becomes the phone, even if the search used a "BM" code.
        // Later getPhone calls and record screens therefore get the phone.
        if (!isPhyCard) {//电子会员 设置注销 退余额的卡号
            cartNo = phoneNum;
        }
        String cardNumberStr = memberInfoEty.getCardId();
        // Missing card id or card code is stored as "".
        cardId = TextUtils.isEmpty(cardNumberStr) ? "" : cardNumberStr;
        String cardCodeStr = memberInfoEty.getCardCode();
        cardCode = TextUtils.isEmpty(cardCodeStr) ? "" : cardCodeStr;
        if (!TextUtils.isEmpty(memberInfoEty.getCardName())) {
            tvPhyLevel.setVisibility(View.VISIBLE);
            tvPhyLevel.setText(memberInfoEty.getCardName());
        } else {
            tvPhyLevel.setVisibility(View.GONE);
            tvPhyLevel.setText("");
        }
        // In the physical branch, a non-empty cartNo is replaced by the member's card id, which is
        // then shown with the bind button hidden. Otherwise the bind button is offered.
        if (isPhyCard) {  //物理会员卡
            if (!TextUtils.isEmpty(cartNo)) {
                cartNo = cardNumberStr;
                tvPhyNum.setVisibility(View.VISIBLE);
                tvBindPhy.setVisibility(View.GONE);
                tvPhyNum.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_phy_num_with_str, cartNo));
            } else {//未绑定物理卡号
                tvPhyNum.setVisibility(View.GONE);//物理卡号
                tvPhyLevel.setVisibility(View.GONE);
                tvBindPhy.setVisibility(View.VISIBLE);//绑定卡号按钮
            }
        } else {
            // Electronic members show the card id from the record if they have one. If not, the
            // bind button is offered instead.
            if (!TextUtils.isEmpty(cardNumberStr)) {
                tvPhyNum.setVisibility(View.VISIBLE);
                tvBindPhy.setVisibility(View.GONE);
                tvPhyNum.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_phy_num_with_str, cardNumberStr));
            } else {//未绑定物理卡号
                tvPhyNum.setVisibility(View.GONE);//物理卡号
                tvPhyLevel.setVisibility(View.GONE);
                tvBindPhy.setVisibility(View.VISIBLE);//绑定卡号按钮
            }
        }
        // Only the exact value "1" marks a paid member, which shows the remaining days and expiry
        // time.
        if ("1".equals(memberInfoEty.getIsPaidMember())) {
            tvPayMember.setVisibility(View.VISIBLE);
            tvPayMember.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_pay_member, memberInfoEty.getOverDays(), memberInfoEty.getOverTime()));

        } else {
            tvPayMember.setVisibility(View.GONE);
            tvPayMember.setText("");

        }
        String realName = userInfo.getRealName();
        if (!TextUtils.isEmpty(realName)) {
            tvMemberName.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_name_with_name, realName));
        } else {
            // A single space keeps the label format when the member has no real name.
            tvMemberName.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_name_with_name, " "));

        }
        tvMemberNick.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_name_with_nick, userInfo.getNick()));
        tvMemberPhone.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_phone_with_phone, TextUtils.isEmpty(phoneNum) ? " " : phoneNum));
        // A birthday of 0 means unset and shows a space. Any other value is treated as a timestamp
        // and formatted by DateUtils.
        tvMemberBirthday.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_set_birthday, userInfo.getBirthday() != 0 ? DateUtils.stampToDateBirthday(userInfo.getBirthday() + "") : " "));
        tvMemberQuanyi.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_quanyi_with_quanyi, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_not_exist)));
        // The score JSON may be empty or the literal text "null"; both show a score of 0.
        if (TextUtils.isEmpty(scoreInfoJson) || TextUtils.equals("null", scoreInfoJson)) {
            tvMemberScore.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_score_with_score, "0"));
        } else {
            MemberInfoEty.ScoreInfoEty scoreInfoEty = JSONObject.parseObject(scoreInfoJson, MemberInfoEty.ScoreInfoEty.class);
            tvMemberScore.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_score_with_score, scoreInfoEty.getSum_score() + ""));
        }
        tvMemberDiscount.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_discount_with_discount, memberInfoEty.getDiscount()));
        tvMemberYue.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_yue_with_yue, memberInfoEty.getBlance())));

        // uid must be set here before the voucher response arrives, because onLoadVoucherDetails
        // stamps it onto every voucher.
        uid = userInfo.getUid();
        tvWriteOff.setEnabled(true);
        tvBackYue.setEnabled(true);

        // The numeric user id is turned into a string for the voucher query, whose answer arrives
        // in onLoadVoucherDetails.
        userInfoId = userInfo.getId() + "";
        presenter.queryVoucherListByUser(userInfoId);
    }

    /**
     * Handles the matches from a nickname search. No match shows a failure toast, and one match is
     * taken directly. Several matches open a picker. Either selection path switches to card mode
     * and searches again by the chosen member's card id.
     */
    @Override
    public void onLoadMemberInfoList(List<MemberInfoEty> list) {
        if (DataUtil.isEmpty(list)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_query_account_info_failed_and_retry));
        } else {
            if (list.size() == 1) {
                cartNo = list.get(0).getCardId();
                // Checking the card button also fires onCheckedChange, which switches the field to
                // the numeric keypad; searchType is set again here as well.
                rbMemberCard.setChecked(true);
                searchType = 0;
                queryMemberInfo();
            } else {
                SelectMemberInfoDialog dialog = SelectMemberInfoDialog.newInstance(list);
                dialog.setIConfirm(new SelectMemberInfoDialog.IConfirm() {
                    @Override
                    public void onClickConfirm(MemberInfoEty memberEty) {
                        rbMemberCard.setChecked(true);
                        cartNo = memberEty.getCardId();
                        searchType = 0;
                        queryMemberInfo();
                    }
                });
                // Uses the child fragment manager, unlike the other dialogs on this screen, which
                // use getFragmentManager.
                dialog.show(getChildFragmentManager(), "SelectMemberInfoDialog");
            }
        }
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Each call replaces the stored dialog, so closeLoadingDialog closes only the most recent
        // one.
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, msg);
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null)
            LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @Override
    public void tips(String msg) {
        // The panel is cleared before the message toast.
        clearAll();
        ToastUtil.showShort(msg);
    }

    @Override
    public void onLoadVoucherDetails(boolean load, String response) {
        if (!load) {
            flEmpty.setVisibility(View.VISIBLE);
            return;
        }

        JSONObject responseJo = JSONObject.parseObject(response);
        String code = responseJo.getString("code");
        String message = responseJo.getString("sub_msg");
        if (TextUtils.equals("10000", code)) {
            List<CampaignVoucherEty> vouchers = JSONArray.parseArray(responseJo.getString("data"), CampaignVoucherEty.class);
            // The list is not emptied on this path; clearAll already emptied it before the query
            // was sent.
            if (DataUtil.isEmpty(vouchers)) {
                flEmpty.setVisibility(View.VISIBLE);
            } else {
                flEmpty.setVisibility(View.GONE);
                for (CampaignVoucherEty voucher : vouchers) {
                    voucher.setUser_id(uid);
                }

                // Cleared before refilling so a repeated response does not duplicate rows.
                voucherList.clear();
                List<CampaignVoucherEty> normalVouchers = new ArrayList<>();
                List<CampaignVoucherEty> wholeVouchers = new ArrayList<>();
                for (CampaignVoucherEty voucher : vouchers) {
                    voucher.setType(MemberCouponsAdapter.COUPON_TYPE);
                    if (TextUtils.equals(voucher.getVoucher_type(), "FULL_MONEY") || TextUtils.equals(voucher.getVoucher_type(), "FULL_RATE")) {
                        wholeVouchers.add(voucher);
                    } else {
                        normalVouchers.add(voucher);
                    }
                }
                // Each non-empty group gets a title row first. For example, two single-item
                // vouchers and one FULL_RATE voucher give five rows: title, 2 vouchers, title, 1
                // voucher.
                if (!DataUtil.isEmpty(normalVouchers)) {
                    CampaignVoucherEty normalTitle = new CampaignVoucherEty();
                    normalTitle.setType(MemberCouponsAdapter.TITLE_TYPE);
                    normalTitle.setVoucher_name("单品券");
                    voucherList.add(normalTitle);
                    voucherList.addAll(normalVouchers);
                }
                if (!DataUtil.isEmpty(wholeVouchers)) {
                    CampaignVoucherEty wholeTitle = new CampaignVoucherEty();
                    wholeTitle.setType(MemberCouponsAdapter.TITLE_TYPE);
                    wholeTitle.setVoucher_name("全场券");
                    voucherList.add(wholeTitle);
                    voucherList.addAll(wholeVouchers);
                }
                couponsAdapter.notifyDataSetChanged();
            }
        } else {
            flEmpty.setVisibility(View.VISIBLE);
            ToastUtil.showShort(message);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Makes the input field focusable again and focuses it each time the fragment is shown.
        if (!hidden) {
            etInputView.setFocusable(true);
            etInputView.setFocusableInTouchMode(true);
            etInputView.requestFocus();
        }
    }

    /**
     * Called when no member matches. It clears the panel, shows the no-member layout and resets
     * every identifier to "". It then offers registration, with this fragment as the dialog's
     * callback.
     */
    @Override
    public void showMessageInfo(String msg) {
        clearAll();
        layoutNoMemberInfo.setVisibility(View.VISIBLE);
        layoutMemberInfo.setVisibility(View.GONE);
        MemberUnRegisterDialog dialog = MemberUnRegisterDialog.getInstance(msg);
        etInputView.setText("");
        uid = "";
        userInfoId = "";
        cartNo = "";
        cardId = "";
        cardCode = "";
        phone = "";
        dialog.setOnRegisterClick(this);
        dialog.show(getFragmentManager(), "unRegisterDialog");
    }

    @Override
    public void onRegisgterClick() {
        // Switching to the add-member screen needs both the listener and the register permission.
        if (mListener != null && JurisdictionService.getInstance().checkPermission("\u4f1a\u5458\u4f1a\u5458\u6ce8\u518c", true)) {
            mListener.changeToAddNew();
        }
    }

    @Override
    public void showMessageDialog(boolean load, String msg, String state) {
        // When load is true, any visible logout dialog is closed. The screen is then reset to the
        // no-member state with all identifiers emptied. The result dialog is shown in either case.
        if (load) {
            if (showLogoutDialog != null && showLogoutDialog.isVisible()) {
                showLogoutDialog.dismiss();
            }
            clearAll();
            layoutNoMemberInfo.setVisibility(View.VISIBLE);
            layoutMemberInfo.setVisibility(View.GONE);
            etInputView.setText("");
            uid = "";
            userInfoId = "";
            cartNo = "";
            cardId = "";
            cardCode = "";
            phone = "";
        }
        final MemberShowMessageDialog dialog = MemberShowMessageDialog.newInstance();
        // The result dialog's dismiss callback only closes that same dialog.
        dialog.setOnDismissCallback(new MemberShowMessageDialog.DismissCallBack() {
            @Override
            public void dismissCallBack() {
                dialog.dismiss();
            }
        });
        dialog.setState(state);
        dialog.setMsg(msg);
        dialog.show(getFragmentManager(), "showMessage");
    }

    @Override
    public void viewChange1() {
        // Re-enables the write-off and refund buttons.
        tvWriteOff.setEnabled(true);
        tvBackYue.setEnabled(true);
    }

    @Override
    public String getPhone() {
        // Returns cartNo, which after a lookup holds the phone for electronic members or the card
        // id for physical cards.
        return this.cartNo;
    }

    @Override
    public void viewChange() {
        // Re-runs the lookup with the current cartNo and searchType.
        queryMemberInfo();
    }

    /**
     * Only the input field is handled. Enter or DPAD_CENTER on key down clicks the query button,
     * which runs the same double-click and empty-input checks. That down event is consumed, while
     * key-up events and all other keys pass through.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;

        if (v.getId() == R.id.et_input_view) {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {//回车键
                tvQuery.performClick();
                result = true;
            } else if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {//确定键
                tvQuery.performClick();
                result = true;
            }
        }
        return result;
    }

}
