/*
 * Drives a member registration screen with two modes chosen by radio buttons: an electronic-card
 * mode keyed on a phone number, with an optional bound bar code and card number, and a
 * physical-card mode keyed on a card number. Click, key and text-change listeners turn input into
 * MemberRegisterPresenter calls for phone or card queries, verification codes and registration.
 * The presenter answers through the IMemberRegisterView callbacks lower down, which fill the form,
 * switch the admit button between register and save, or reset the page. The fields isMember and
 * physicalCardLevel are shared state: query successes set isMember, which decides which discount
 * permission setDiscount checks, and changing card type clears both. In electronic mode, editing
 * the phone disables the admit button until a phone query result enables it again, while
 * physical-card mode enables it as soon as that mode is entered.
 */
package com.ixdenex.member.inner.fragment.register;

import android.app.Dialog;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.LimitInputTextWatcher;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PhysicalCardLevelBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.base.widget.LevelDropDown;
import com.ixdenex.dish.inner.widget.keyboard.CustomKeyboardUtil;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.member.inner.fragment.register.presenter.MemberRegisterPresenter;
import com.ixdenex.member.inner.fragment.register.view.IMemberRegisterView;
import com.ixdenex.member.inner.widget.ChangeFragmentListener;
import com.ixdenex.memberapi.bean.CardMemberInfo;
import com.ixdenex.memberapi.bean.MemberInfoEty;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;

import calsavel.bean.PhysicalCardLevel;

import java.util.List;

/**
 * Fragment and view at once: it passes itself to the presenter as IMemberRegisterView, so each
 * presenter result lands in one of the overridden callbacks below.
 */
public class MemberRegisterFragment extends MVPFragment<IMemberRegisterView, MemberRegisterPresenter> implements IMemberRegisterView {

    /**
     * Receives backFragment() after a successful user registration or a tap on the back label; it
     * may be null, so every use is null-checked.
     */
    private ChangeFragmentListener mListener;
    /**
     * The level drop-down that is currently open, kept so showAllLevel can destroy it before
     * building a new one.
     */
    private LevelDropDown dropDown;

    @BindView(R.id.tv_card_member_info)
    TextView tvCardMemberInfo;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.rl_top_electr)
    RelativeLayout rlTopElectr;
    @BindView(R.id.rb_physical_card)
    RadioButton rbPhysical;
    /**
     * Bound to the electronic-card radio; while it is checked, the admit button sends the
     * phone-based form to presenter.onBtnAdmitClick, otherwise registerByPhyCard runs.
     */
    @BindView(R.id.rb_electronic_card)
    RadioButton rbUser;
    @BindView(R.id.rg_style)
    RadioGroup rgStyle;
    @BindView(R.id.rg_physics_bind)
    RadioGroup rgPhysicsBind;
    @BindView(R.id.rl_bind_phy_card)
    RelativeLayout rlBindPhyCard;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_ID)
    EditText etID;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_birthday)
    TextView etBirthday;
    @BindView(R.id.iv_select_level)
    ImageView ivSelectLevel;
    @BindView(R.id.iv_select_level_oher)
    ImageView ivSelectLevelOther;
    @BindView(R.id.rl_select_level)
    RelativeLayout rlSelectLevel;

    @BindView(R.id.et_bar_code_bind)
    EditText etBarCodeBind;
    @BindView(R.id.et_phy_card_num_bind)
    EditText etPhyCardNumBind;
    @BindView(R.id.rl_bind_phy_input)
    RelativeLayout rlBindPhyInput;
    @BindView(R.id.rb_bind_card_open)
    RadioButton rbBindCardOpen;
    @BindView(R.id.rb_bind_card_close)
    RadioButton rbBindCardClose;
    @BindView(R.id.tv_physical_level)
    TextView tvPhysicalLevel;
    @BindView(R.id.tv_physical_level_tip)
    TextView tvPhysicalLevelTip;
    @BindView(R.id.rl_select_level_other)
    RelativeLayout rlSelectLevelOther;
    @BindView(R.id.tv_physical_level_other)
    TextView tvPhysicalLevelOther;
    @BindView(R.id.tv_physical_level_tip_other)
    TextView tvPhysicalLevelTipOther;

    @BindView(com.ixdenex.yhz.dinner.R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.btn_get_verification_code)
    Button btnGetVerificationCode;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.et_physical_card)
    EditText etPhysicalCard;
    @BindView(R.id.tv_discount_num)
    TextView tvDiscountNum;
    @BindView(R.id.et_discount)
    EditText etDiscount;
    @BindView(R.id.btn_admit)
    Button btnAdmit;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.kv_num_keyboard)
    KeyboardView tvNumKeyboard;
    @BindView(R.id.tv_member_info)
    TextView tvMemberInfo;
    @BindView(R.id.rl_verification_code)
    RelativeLayout rlVerificationCode;
    @BindView(R.id.bt_query)
    Button btQuery;
    @BindView(R.id.tv_bar_code)
    TextView tvBarCode;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.rl_top_phy)
    RelativeLayout rlTopPhy;
    /**
     * Levels loaded once in initView; null or empty hides both level selectors, and a tap on them
     * then only shows a toast.
     */
    private List<PhysicalCardLevel> physicalCardLevels;
    /**
     * The level picked in the drop-down, shared by both modes; its code goes out with the admit
     * click, or an empty string when it is null. It is cleared on edits to the phone or physical
     * card, on card-type changes and on bind on/off changes, so a level chosen for one entry is
     * not reused for the next.
     */
    private PhysicalCardLevel physicalCardLevel;

    /**
     * Holds the most recent loading dialog so closeLoadingDialog and onDestroyView can close it.
     */
    private Dialog loadingDialog;
    /**
     * True only after a phone or card query finds an existing member; setDiscount uses it to
     * choose between the new-member and modify-discount permissions.
     */
    private boolean isMember = false;

    public void setChangeFragmentListener(ChangeFragmentListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is null when the fragment is not attached, so the soft-input mode is set
        // only when a host window exists.
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    protected void initView() {
        // Runs before the level and keyboard setup so the discount input or read-only label is
        // chosen by permission before anything is shown.
        setDiscount();
        physicalCardLevels = IManager.ManagerFactory.getService(PhysicalCardLevelBiz.class).loadAll();
        // Both level selectors and their tips are shown only when at least one level is stored.
        if (physicalCardLevels != null && physicalCardLevels.size() > 0) {
            tvPhysicalLevelTip.setVisibility(View.VISIBLE);
            tvPhysicalLevelTipOther.setVisibility(View.VISIBLE);
            rlSelectLevel.setVisibility(View.VISIBLE);
            rlSelectLevelOther.setVisibility(View.VISIBLE);
        } else {
            tvPhysicalLevelTip.setVisibility(View.GONE);
            tvPhysicalLevelTipOther.setVisibility(View.GONE);
            rlSelectLevel.setVisibility(View.GONE);
            rlSelectLevelOther.setVisibility(View.GONE);
        }
        // The six numeric fields go to disableShowInput, and the same six plus the four text
        // fields are attached to the in-layout KeyboardView.
        CustomKeyboardUtil.getInstance().disableShowInput(etPhone, etDiscount, etVerificationCode, etPhysicalCard, etPhyCardNumBind, etBarCodeBind);
        CustomKeyboardUtil.getInstance().setMemberEditKeyboardRegister(getActivity(), tvNumKeyboard, etPhone,
                etDiscount, etVerificationCode, etPhysicalCard, etPhyCardNumBind, etBarCodeBind, etID, etName, etAddress, etNickName);

        etName.addTextChangedListener(new LimitInputTextWatcher(etName));
        // Discount input gets the number-format rules in MyTextWatch.
        etDiscount.addTextChangedListener(new MyTextWatch(etDiscount));
        // Controls the admit label while a bar code is typed for binding.
        etBarCodeBind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit of the bar code clears isMember before afterTextChanged runs, so
                // afterTextChanged then sets register for an empty bar code and register-and-bind
                // otherwise.
                isMember = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String barCode = etBarCodeBind.getText().toString().trim();
                if (isMember) {
                    btnAdmit.setText(com.ixdenex.base.R.string.text_save);
                } else {
                    if (TextUtils.isEmpty(barCode)) {
                        btnAdmit.setText(com.ixdenex.base.R.string.register);
                    } else {
                        btnAdmit.setText(com.ixdenex.base.R.string.member_register_and_bind);
                    }
                }
            }
        });
        // Uses the same label rule as the bar-code watcher, but decides on the bar code text
        // rather than this field and leaves isMember as it is.
        etPhyCardNumBind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String barCode = etBarCodeBind.getText().toString().trim();
                if (isMember) {
                    btnAdmit.setText(com.ixdenex.base.R.string.text_save);
                } else {
                    btnAdmit.setText(TextUtils.isEmpty(barCode) ? StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.register) : StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_register_and_bind));
                }
            }
        });

        // Typing a new physical card number discards what the previous card query filled in.
        etPhysicalCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field to empty skips resetInput(false), so the other fields keep
                // their text; any non-empty change wipes name, discount, bind fields and so on,
                // but not the phone or card number, so this watcher is not re-triggered.
                if (!TextUtils.isEmpty(s)) {
                    resetInput(false);
                }
                tvCardMemberInfo.setVisibility(View.GONE);
                // Unlocks the level selector and discount input that queryMemberInfoByCardSuccess
                // may have locked for the previous card.
                ivSelectLevelOther.setEnabled(true);
                rlSelectLevelOther.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_fffdf7_c7bfa1_bg);
                rlSelectLevelOther.setEnabled(true);
                setEnableInput(etDiscount, true);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = etPhysicalCard.getText().toString().trim();
                // A changed card number has not been queried yet, so the label returns to
                // register; the card number is mirrored into the bar code and card number labels.
                btnAdmit.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.register));
                tvCardNum.setText(s);
                tvBarCode.setText(s);
                physicalCardLevel = null;
            }
        });
        etPhone.requestFocus();
        // Any edit to the phone invalidates the last query result, so the form is cleared and
        // admit stays disabled until a phone query answers through needRegisterMember or
        // queryMemberInfoByPhoneSuccess.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetInput(false);
                btnAdmit.setClickable(false);
                btnAdmit.setEnabled(false);
                btnAdmit.setText(com.ixdenex.base.R.string.register);
                tvMemberInfo.setVisibility(View.GONE);

                // Unlocks the level selector that queryMemberInfoByUidSuccess may have locked.
                ivSelectLevel.setEnabled(true);
                rlSelectLevel.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_fffdf7_c7bfa1_bg);
                rlSelectLevel.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                physicalCardLevel = null;
            }
        });
        etPhone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only key-down of Enter or D-pad center starts the query; returning true consumes
                // that event so the field does not handle it too, and every other key falls
                // through with false.
                if (((keyCode == KeyEvent.KEYCODE_ENTER)) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)
                        || ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN))) {
                    queryInfoByMobile(etPhone.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        etPhysicalCard.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (((keyCode == KeyEvent.KEYCODE_ENTER)) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)
                        || ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN))) {
                    // Same trigger as the phone field, but queries by card number through the
                    // presenter.
                    presenter.queryMemberInfoByCode(etPhysicalCard.getText().toString().trim(), false, 1);
                    return true;
                }
                return false;
            }
        });
        // When the machine flag is 1, the whole verification row, field and button are hidden;
        // otherwise the field and button are shown, but the row itself stays as the layout left it
        // until needRegisterMember shows it.
        if (DBAppication.baseApp.getMachineDetail().getUI_OPEN_CANTEEM_MODEL() == 1) {//屏蔽验证码
            rlVerificationCode.setVisibility(View.GONE);
            etVerificationCode.setVisibility(View.GONE);
            btnGetVerificationCode.setVisibility(View.GONE);
        } else {
            etVerificationCode.setVisibility(View.VISIBLE);
            btnGetVerificationCode.setVisibility(View.VISIBLE);
        }
        // Gates the phone query button on a named permission.
        JurisdictionService.getInstance().checkPermission(btQuery, "会员手机号查询");
    }

    /**
     * Chooses between the editable discount field and the read-only label from the permission that
     * fits the current state: new member while isMember is false, existing member while it is
     * true.
     */
    private void setDiscount() {
        // Example: with isMember false and no new-member permission, the label shows "10" and the
        // input becomes INVISIBLE; the input keeps its text, which resetInput sets to "10", so
        // registerByPhyCard still reads a discount of 10.
        if (!isMember) {
            if (JurisdictionService.getInstance().checkPermission("会员设置新会员折扣", false)) {
                etDiscount.setVisibility(View.VISIBLE);
                tvDiscountNum.setVisibility(View.GONE);
                etDiscount.setEnabled(true);
                etDiscount.setClickable(true);
            } else {
                tvDiscountNum.setVisibility(View.VISIBLE);
                tvDiscountNum.setText("10");
                tvDiscountNum.setEnabled(false);
                etDiscount.setVisibility(View.INVISIBLE);
            }
        } else {
            // For an existing member the label text is left as set by the query callback, so only
            // visibility and enabled state change here.
            if (JurisdictionService.getInstance().checkPermission("会员修改折扣值", false)) {
                etDiscount.setVisibility(View.VISIBLE);
                tvDiscountNum.setVisibility(View.GONE);
            } else {
                etDiscount.setVisibility(View.INVISIBLE);
                tvDiscountNum.setVisibility(View.VISIBLE);
                tvDiscountNum.setEnabled(false);
            }
        }
    }

    /**
     * Keeps the discount in a form like "9.5": at most one dot, no leading zero before another
     * digit, and no dot after two integer digits. Each delete or insert re-enters
     * afterTextChanged, so every branch returns after editing and the re-entry finds nothing more
     * to fix.
     */
    private class MyTextWatch implements TextWatcher {
        EditText editText;

        MyTextWatch(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String numString = editable.toString();
            // Example: "1.5." ends in a dot and "1.5" already holds one, so the last dot is
            // removed and "1.5" remains.
            if (numString.endsWith(".") && numString.substring(0, numString.length() - 1).contains(".")) {
                editable.delete(editable.length() - 1, editable.length());
                return;
            }
            // Example: "05" becomes "0", while "0." passes, so after a leading zero only a dot can
            // follow.
            if (numString.startsWith("0") && numString.length() == 2 && !numString.endsWith(".")) {//输入值以0开头
                editable.delete(editable.length() - 1, editable.length());
                return;
            }
            // A lone "." becomes "0."; on re-entry "0." matches no rule.
            if (".".equals(numString)) {
                editable.insert(0, "0");
                return;
            }
            // Example: "12." is cut back to "12"; values above 10 that this watcher lets through,
            // such as "12", are rejected later in registerByPhyCard.
            if (numString.length() == 3 && numString.endsWith(".")) {//两位整数后不能输入小数点
                editable.delete(editable.length() - 1, editable.length());
            }
        }
    }

    @Override
    protected MemberRegisterPresenter createPresenter() {
        return new MemberRegisterPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_member_register;
    }

    @OnTouch({R.id.et_bar_code_bind, com.ixdenex.yhz.dinner.R.id.et_phone, R.id.et_physical_card, R.id.et_phy_card_num_bind, R.id.et_discount, R.id.et_verification_code})
    public boolean onViewOnTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.et_bar_code_bind:
                case com.ixdenex.yhz.dinner.R.id.et_phone:
                case R.id.et_physical_card:
                case R.id.et_phy_card_num_bind:
                    // Card, bar code and phone fields accept custom-keyboard input only when the
                    // shopper setting IS_ALLOW_ENTER_MEMBER_INFO is 1; discount and verification
                    // code accept it in every case.
                    CustomKeyboardUtil.getInstance().setIsOperable(BaseApp.getInstance().getShopperDetail().getIS_ALLOW_ENTER_MEMBER_INFO() == 1);
                    break;
                case R.id.et_discount:
                case R.id.et_verification_code:
                    CustomKeyboardUtil.getInstance().setIsOperable(true);
                    break;
            }
        }
        // Returning false lets the EditText still receive the touch, so focus and cursor placement
        // work as usual.
        return false;
    }

    @OnClick({R.id.bt_query, R.id.btn_get_verification_code, R.id.btn_admit, R.id.et_birthday, R.id.btn_cancel,
            R.id.layout_bg, R.id.tv_back_name,
            R.id.iv_select_level, R.id.iv_select_level_oher, R.id.rl_select_level, R.id.rl_select_level_other, R.id.bt_query_phy_card})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.bt_query:
                // Each button is checked against a fast-double-click guard under its own id, so a
                // quick second tap only shows a toast.
                if (ButtonUtils.isFastDoubleClick(R.id.bt_query)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_donot_click_too_fast));
                    return;
                }
                queryInfoByMobile(etPhone.getText().toString().trim());
                break;
            case R.id.btn_get_verification_code:
                if (ButtonUtils.isFastDoubleClick(R.id.btn_get_verification_code)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_donot_click_too_fast));
                    return;
                }
                String tel = etPhone.getText().toString().trim();
                presenter.getRegisterCode(tel);
                break;
            case R.id.btn_admit:
                if (ButtonUtils.isFastDoubleClick(R.id.btn_admit)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_donot_click_too_fast));
                    return;
                }
                // An empty string stands for no level picked.
                String cardLevelCode = "";
                if (physicalCardLevel != null) {
                    cardLevelCode = physicalCardLevel.getCard_level_code();
                }
                if (rbUser.isChecked()) {
                    String mobile = etPhone.getText().toString().trim();
                    String verificationCode = etVerificationCode.getText().toString().trim();
                    String name = etName.getText().toString().trim();
                    String barCode = etBarCodeBind.getText().toString().trim();
                    String bindPhyCardNum = etPhyCardNumBind.getText().toString().trim();
                    String discount = etDiscount.getText().toString().trim();
                    String address = etAddress.getText().toString().trim();
                    // Dashes are stripped from the birthday, for example "1990-05-01" becomes
                    // "19900501".
                    String birthDay = etBirthday.getText().toString().trim().replaceAll("-", "");
                    String id = etID.getText().toString().trim();
                    String nickName = etNickName.getText().toString().trim();
                    presenter.onBtnAdmitClick(mobile, name, verificationCode, barCode, bindPhyCardNum, discount, birthDay, nickName, id, address, cardLevelCode);
                } else {
                    registerByPhyCard(cardLevelCode);
                }
                break;
            case R.id.btn_cancel:
                // The countdown is stopped before the reset so the verification button does not
                // keep ticking over a cleared form.
                presenter.cancelCountDown();
                reset();
                break;
            case R.id.layout_bg:
                InputMethodUtil.hideSoftInput(getActivity());
                break;
            case R.id.tv_back_name:
                if (mListener != null) {
                    mListener.backFragment();
                }
                break;
            case R.id.et_birthday:
                // The picker starts at the date currently in the birthday field, parsed as
                // yyyy-MM-dd, and writes the picked date back in that same format.
                DateTimeDialog dateTimeDialog = new DateTimeDialog(mContext);
                dateTimeDialog.setDateFormart("yyyy-MM-dd");
                dateTimeDialog.init(DateUtils.getStrCalendar(etBirthday.getText().toString(), "yyyy-MM-dd"));
                dateTimeDialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_birthday_date_select));
                dateTimeDialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String strDate) {
                        // The callback can fire after the views are released, so the bound field
                        // is null-checked.
                        if (etBirthday != null) {
                            String str = DateUtils.strToStringDate(strDate, "yyyy-MM-dd", "yyyy-MM-dd");
                            etBirthday.setText(str);
                        }
                    }
                });
                break;
            case R.id.iv_select_level:
            case R.id.rl_select_level:
                // Both level selectors share this check; the boolean passed to showAllLevel picks
                // the physical-card row (true) or the electronic row (false).
                if (physicalCardLevels != null && physicalCardLevels.size() > 0) {
                    showAllLevel(false);
                } else {
                    ToastUtil.showShort("请后台配置会员等级信息，并同步数据");
                }
                break;
            case R.id.iv_select_level_oher:
            case R.id.rl_select_level_other:
                if (physicalCardLevels != null && physicalCardLevels.size() > 0) {
                    showAllLevel(true);
                } else {
                    ToastUtil.showShort("请后台配置会员等级信息，并同步数据");
                }
                break;
            case R.id.bt_query_phy_card:
                String phyCardNum = etPhysicalCard.getText().toString().trim();
                // An empty card number is refused here, before any query is sent.
                if (TextUtils.isEmpty(phyCardNum)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_input_right_phy_card));
                    return;
                }
                presenter.queryMemberInfoByCode(phyCardNum, false, 1);
                break;
        }
    }

    @OnCheckedChanged({R.id.rb_physical_card, R.id.rb_electronic_card, R.id.rb_bind_card_open, R.id.rb_bind_card_close})
    public void onCheckedChanged(CompoundButton v, boolean isChcked) {
        switch (v.getId()) {
            case R.id.rb_physical_card:
                isMember = false;
                if (isChcked) {
                    physicalCardLevel = null;
                    checkPhysicalCard();
                }
                break;
            case R.id.rb_electronic_card:
                isMember = false;
                if (isChcked) {
                    physicalCardLevel = null;
                    checkElectronicCard();
                }
                break;
            // Turning binding on or off clears the bind fields and the chosen level so nothing
            // from the other state is submitted.
            case R.id.rb_bind_card_open:
                if (isChcked) {
                    rlBindPhyInput.setVisibility(View.VISIBLE);
                    etBarCodeBind.setText("");
                    etPhyCardNumBind.setText("");
                    tvPhysicalLevel.setText("");
                    physicalCardLevel = null;
                }
                break;
            case R.id.rb_bind_card_close:
                if (isChcked) {
                    rlBindPhyInput.setVisibility(View.GONE);
                    etBarCodeBind.setText("");
                    etPhyCardNumBind.setText("");
                    tvPhysicalLevel.setText("");
                    physicalCardLevel = null;
                }
                break;
        }
        // Runs for every change, so a floating input window does not stay over the switched
        // layout.
        MyWindowManager.getInstanse().removeInputWindow();
    }

    /**
     * Sets up electronic mode from a blank form: phone and card are cleared, the verification row
     * waits for needRegisterMember, and binding starts switched off.
     */
    private void checkElectronicCard() {
        resetInput(true);
        rlTopElectr.setVisibility(View.VISIBLE);
        rlTopPhy.setVisibility(View.GONE);
        tvMemberInfo.setVisibility(View.GONE);
        tvCardMemberInfo.setVisibility(View.GONE);
        rlVerificationCode.setVisibility(View.GONE);
        rlBindPhyCard.setVisibility(View.VISIBLE);
        // Checking the close radio goes back through onCheckedChanged, which hides and clears the
        // bind inputs.
        rbBindCardClose.setChecked(true);
        tvNickName.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_nike_name));
        btnAdmit.setText(com.ixdenex.base.R.string.register);
        // Admit stays disabled until a phone query result enables it.
        btnAdmit.setEnabled(false);
        presenter.cancelCountDown();
        etPhone.requestFocus();
    }

    /**
     * Sets up physical-card mode, where admit is enabled at once because registering needs no
     * prior query; the permission check that follows may still gate the button.
     */
    private void checkPhysicalCard() {
        resetInput(true);
        rlTopElectr.setVisibility(View.GONE);
        rlTopPhy.setVisibility(View.VISIBLE);
        rlBindPhyCard.setVisibility(View.GONE);
        tvNickName.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_telephone));
        btnAdmit.setText(com.ixdenex.base.R.string.register);
        btnAdmit.setEnabled(true);
        btnAdmit.setClickable(true);
        etPhysicalCard.requestFocus();
        presenter.cancelCountDown();
        JurisdictionService.getInstance().checkPermission(btnAdmit, "会员会员注册");
    }

    /**
     * Checks the form in order (card number present, card number format, discount present,
     * discount range) and stops at the first failure with a toast, so the presenter is called only
     * with a valid card number and discount.
     */
    private void registerByPhyCard(String cardLevelCode) {
        String phyCardNum = etPhysicalCard.getText().toString().trim();
        if (TextUtils.isEmpty(phyCardNum)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.physical_hint));
            return;
        }
        // Card numbers of length 11 or 14, or starting with "BM", are refused for physical-card
        // registration.
        if (phyCardNum.length() == 11 || phyCardNum.length() == 14 || phyCardNum.startsWith("BM")) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_card_num_limit));
            return;
        }
        String discount = etDiscount.getText().toString().trim();
        if (TextUtils.isEmpty(discount)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.user_discount_hint));
            return;
        } else {
            // Discount must lie in (0, 10]: "0" is refused as not above zero, "12" as above ten,
            // and "10" or "9.5" pass.
            double discountNum = NumberUtil.parseDouble(discount);
            if (discountNum <= 0) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_discount_not_less_than_zero));
                return;
            }
            if (discountNum > 10) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_discount_not_more_than_ten));
                return;
            }
        }
        String address = etAddress.getText().toString().trim();
        String birthDay = etBirthday.getText().toString().trim().replaceAll("-", "");
        String id = etID.getText().toString().trim();
        String nickName = etNickName.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String testCode = etVerificationCode.getText().toString().trim();
        // Admit is made unclickable before the request so a second tap cannot resubmit;
        // registerByPhysicalCardFail makes it clickable again, and success resets the page.
        btnAdmit.setClickable(false);
        // The phone argument is empty and the card number fills two argument slots; a verification
        // code is sent even though this mode never shows the verification row.
        presenter.registerByPhysicalCard("", name, phyCardNum, phyCardNum, discount, address, id, birthDay, nickName, testCode, cardLevelCode);
    }

    /**
     * Clears the details but keeps the phone being queried, and hides the verification row until
     * the result says registration is needed.
     */
    private void queryInfoByMobile(String mobile) {
        resetInput(false);
        rlVerificationCode.setVisibility(View.GONE);
        presenter.queryMemberInfoByPhone(mobile);
    }

    /**
     * Clears and unlocks the form; with isReseat true it also clears the phone and physical card
     * numbers, whose watchers then run as for any edit.
     */
    private void resetInput(boolean isReseat) {
        etName.setText("");
        setEnableInput(etName, true);
        setEnableInput(etNickName, true);
        setEnableInput(etID, true);
        setEnableInput(etAddress, true);
        etBirthday.setEnabled(true);
        // setDiscount runs before the text is written so both the input and the read-only label
        // end up showing "10".
        setDiscount();
        etDiscount.setText("10");
        tvDiscountNum.setText("10");
        etNickName.setText("");
        etBirthday.setText("");
        etID.setText("");
        etAddress.setText("");
        if (isReseat) {
            etPhone.setText("");
            etPhysicalCard.setText("");
        }
        etBarCodeBind.setText("");
        etPhyCardNumBind.setText("");
        tvPhysicalLevel.setText("");
        tvPhysicalLevelOther.setText("");
        tvMemberInfo.setText("");
        etVerificationCode.setText("");
        tvBarCode.setText("");
        tvCardNum.setText("");
    }

    /**
     * 重置页面
     */
    @Override
    public void reset() {
        // Besides clearing fields and isMember, this restores the admit state for the current
        // mode: disabled in electronic mode until a new phone query, enabled in physical-card
        // mode.
        resetInput(true);
        isMember = false;
        if (rbUser.isChecked()) {
            btnAdmit.setText(com.ixdenex.base.R.string.register);
            btnAdmit.setClickable(false);
            btnAdmit.setEnabled(false);
        } else {
            btnAdmit.setText(com.ixdenex.base.R.string.register);
            btnAdmit.setClickable(true);
            btnAdmit.setEnabled(true);
        }
        tvMemberInfo.setVisibility(View.GONE);
        tvCardMemberInfo.setVisibility(View.GONE);
    }

    private void setEnableInput(EditText editText, boolean isEnable) {
        // The hint follows the enabled state, so a locked field shows the empty hint instead of
        // the enter prompt.
        editText.setEnabled(isEnable);
        editText.setHint(isEnable ? com.ixdenex.base.R.string.login_hint_enter : com.ixdenex.base.R.string.text_nothing);
    }

    /**
     * 倒计时结束
     */
    @Override
    public void countDownOnFinish() {
        // Shows the code label again and lets the button be tapped for a new code.
        btnGetVerificationCode.setText(com.ixdenex.base.R.string.code);
        btnGetVerificationCode.setClickable(true);
    }

    @Override
    public void countDownOnTick(long time) {
        // time is in milliseconds and integer division drops the fraction, so 59999 shows as
        // "59s".
        btnGetVerificationCode.setText(time / 1000 + "s");
        btnGetVerificationCode.setClickable(false);
    }

    /**
     * 通过手机号查询会员信息成功
     */
    @Override
    public void queryMemberInfoByPhoneSuccess(MemberInfoEty memberInfo) {
        // An existing member was found by phone, so admit becomes save and the form is filled from
        // the member data.
        btnAdmit.setClickable(true);
        btnAdmit.setEnabled(true);
        btnAdmit.setText(com.ixdenex.base.R.string.text_save);
        tvMemberInfo.setVisibility(View.VISIBLE);
        if (memberInfo.getUser() != null) {
            String usedName = "";
            etName.setText("");
            etNickName.setText("");
            // The summary shows the real name, or the nick when the real name is empty; for
            // example, an empty real name and the nick "Li" show "Li" with the balance.
            if (!TextUtils.isEmpty(memberInfo.getUser().getRealName())) {
                usedName = memberInfo.getUser().getRealName();
                etName.setText(memberInfo.getUser().getRealName());
            }
            if (!TextUtils.isEmpty(memberInfo.getUser().getNick())) {
                if (TextUtils.isEmpty(usedName)) {
                    usedName = memberInfo.getUser().getNick();
                }
                etNickName.setText(memberInfo.getUser().getNick());
            }
            tvMemberInfo.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_name_and_yue, usedName, String.valueOf(memberInfo.getBlance())));
            etName.setSelection(etName.length());
            etAddress.setText(TextUtils.isEmpty(memberInfo.getUser().getLocation()) ? "" : memberInfo.getUser().getLocation());
            etID.setText(TextUtils.isEmpty(memberInfo.getUser().getIdCard()) ? "" : memberInfo.getUser().getIdCard());
            etBirthday.setText(DateUtils.formatDate(memberInfo.getUser().getBirthday(), "yyyy-MM-dd"));
        }
        // Set after filling the form so setDiscount checks the modify-discount permission for an
        // existing member.
        isMember = true;
        setDiscount();
    }

    /**
     * 通过卡号查询会员信息成功
     */
    @Override
    public void queryMemberInfoByCardSuccess(CardMemberInfo memberInfo) {
        // An existing member was found by card number; same fill as the phone case, except the
        // discount comes from the card and its input is locked.
        btnAdmit.setClickable(true);
        btnAdmit.setEnabled(true);
        btnAdmit.setText(com.ixdenex.base.R.string.text_save);
        tvCardMemberInfo.setVisibility(View.VISIBLE);
        if (memberInfo.getUser() != null) {
            String usedName = "";
            etName.setText("");
            etNickName.setText("");
            if (!TextUtils.isEmpty(memberInfo.getUser().getRealName())) {
                usedName = memberInfo.getUser().getRealName();
                etName.setText(memberInfo.getUser().getRealName());
            }
            if (!TextUtils.isEmpty(memberInfo.getUser().getNick())) {
                if (TextUtils.isEmpty(usedName)) {
                    usedName = memberInfo.getUser().getNick();
                }
                etNickName.setText(memberInfo.getUser().getNick());
            }
            tvCardMemberInfo.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_name_and_yue, usedName, String.valueOf(memberInfo.getBlance())));
            etName.setSelection(etName.length());
            setEnableInput(etDiscount, false);
            etAddress.setText(TextUtils.isEmpty(memberInfo.getUser().getLocation()) ? "" : memberInfo.getUser().getLocation());
            etID.setText(TextUtils.isEmpty(memberInfo.getUser().getIdCard()) ? "" : memberInfo.getUser().getIdCard());
            etBirthday.setText(memberInfo.getUser().getBirthday() == null ? "" : DateUtils.formatDate(memberInfo.getUser().getBirthday().getTime(), "yyyyMMdd"));
            etDiscount.setText(memberInfo.getDiscount() + "");
            tvDiscountNum.setText(memberInfo.getDiscount() + "");
            // A card that already has a level name locks the level selector on that name;
            // otherwise the selector stays open for picking.
            if (!TextUtils.isEmpty(memberInfo.getCardName())) {
                tvPhysicalLevelOther.setText(memberInfo.getCardName());
                rlSelectLevelOther.setEnabled(false);
                rlSelectLevelOther.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_fffdf7_edede8_bg);
                ivSelectLevelOther.setEnabled(false);
            } else {
                tvPhysicalLevelOther.setText("");
                ivSelectLevelOther.setEnabled(true);
                rlSelectLevelOther.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_fffdf7_c7bfa1_bg);
                rlSelectLevelOther.setEnabled(true);
            }
        }
        isMember = true;
        setDiscount();
    }

    /**
     * 通过手机号查询会员信息，需要注册
     */
    @Override
    public void needRegisterMember() {
        // The phone has no account, so a verification row (unless the machine flag hides it) and
        // an enabled register button are offered.
        tvMemberInfo.setVisibility(View.VISIBLE);
        tvMemberInfo.setText(com.ixdenex.base.R.string.member_phone_not_register_account);
        if (DBAppication.baseApp.getMachineDetail().getUI_OPEN_CANTEEM_MODEL() == 1) {//屏蔽验证码
            rlVerificationCode.setVisibility(View.GONE);
        } else {
            rlVerificationCode.setVisibility(View.VISIBLE);
        }
        btnAdmit.setClickable(true);
        btnAdmit.setEnabled(true);
        // Keeps isMember false so setDiscount uses the new-member discount permission.
        isMember = false;
        setDiscount();
        btnAdmit.setText(com.ixdenex.base.R.string.register);
        JurisdictionService.getInstance().checkPermission(btnAdmit, "会员会员注册");
    }

    /**
     * 通过手机号,查询会员信息失败
     */
    @Override
    public void queryMemberInfoByPhoneFail() {
        // A failed phone query leaves nothing valid to submit, so admit is disabled.
        btnAdmit.setClickable(false);
        btnAdmit.setEnabled(false);
        rlVerificationCode.setVisibility(View.GONE);
    }

    /**
     * 通过uid查询会员信息成功
     */
    @Override
    public void queryMemberInfoByUidSuccess(String barCode, String phyCardInfo, String discount, String levelName) {
        // Fills the bind section for a member whose bound cards and level were looked up.
        setDiscount();
        if (!TextUtils.isEmpty(phyCardInfo)) {
            // Checking the open radio runs onCheckedChanged, which clears the bar code and card
            // number, so it must come before the setText calls below or their values would be
            // wiped.
            rbBindCardOpen.setChecked(true);
            rlBindPhyInput.setVisibility(View.VISIBLE);
        }
        etBarCodeBind.setText(barCode);
        etPhyCardNumBind.setText(phyCardInfo);
        // A non-empty level name locks the selector on that level; an empty one leaves it open.
        if (levelName == null || TextUtils.isEmpty(levelName)) {
            tvPhysicalLevel.setText("");
            ivSelectLevel.setEnabled(true);
            rlSelectLevel.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_fffdf7_c7bfa1_bg);
            rlSelectLevel.setEnabled(true);
        } else {
            tvPhysicalLevel.setText(levelName);
            rlSelectLevel.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_fffdf7_edede8_bg);
            rlSelectLevel.setEnabled(false);
            ivSelectLevel.setEnabled(false);
        }
        etDiscount.setText(discount);
        tvDiscountNum.setText(discount);

        // Gates admit on the bind-card permission for this member.
        JurisdictionService.getInstance().checkPermission(btnAdmit, "会员绑定物理卡");
    }

    /**
     * 绑定会员到实体卡
     */
    @Override
    public void bindUserToPhysicalCardSuccess() {
        // After a successful bind the page is cleared for the next member.
        reset();
    }

    /**
     * 用户注册成功并且绑定实体卡
     */
    @Override
    public void registerAndBindPhysicalCardSuccess() {
        reset();
    }

    @Override
    public void registerAndBindPhysicalCardFail() {
        // The request failed, so admit is enabled again for a retry.
        btnAdmit.setClickable(true);
        btnAdmit.setEnabled(true);
    }

    /**
     * 注册实体卡成功
     */
    @Override
    public void registerByPhysicalCardSuccess() {
        reset();
    }

    @Override
    public void registerByPhysicalCardFail() {
        btnAdmit.setClickable(true);
        btnAdmit.setEnabled(true);
    }

    /**
     * 用户注册成功
     */
    @Override
    public void userRegisterSuccess() {
        // After the reset the listener, when set, is told to go back to the previous fragment.
        reset();
        if (mListener != null) {
            mListener.backFragment();
        }
    }

    @Override
    public void userRegisterFail() {
        btnAdmit.setClickable(true);
        btnAdmit.setEnabled(true);
    }

    @Override
    public void queryInfoAfterRegisterAndBindCard() {
        // Clears the whole form and makes admit clickable again without resetting its label or
        // isMember.
        resetInput(true);
        btnAdmit.setClickable(true);
    }

    @Override
    public void showLoadingDialog(String message) {
        // Only the latest dialog is kept; closeLoadingDialog and onDestroyView close that one.
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(getContext(), message);
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @Override
    public void onPause() {
        // The input window is removed and the countdown stopped so neither outlives the visible
        // page.
        super.onPause();
        MyWindowManager.getInstanse().removeInputWindow();
        presenter.cancelCountDown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A dialog still open when the view goes away is closed here.
        if (loadingDialog != null) {
            LoadingDialogUtil.closeDialog(loadingDialog);
        }
    }

    /**
     * isSelectPhysical picks which label receives the picked level and which row the list opens
     * under: the physical-card row when true, the electronic row when false.
     */
    private void showAllLevel(final boolean isSelectPhysical) {
        if (dropDown != null) {
            // Destroying the previous drop-down first keeps only one alive.
            dropDown.destroy();
        }
        dropDown = new LevelDropDown(getContext(), new NotifyT<Integer>() {
            @Override
            public void notify(Integer position) {
                // position indexes physicalCardLevels, the same list handed to showBelow, so the
                // picked row and stored level match.
                physicalCardLevel = physicalCardLevels.get(position);
                if (isSelectPhysical) {
                    tvPhysicalLevelOther.setText(physicalCardLevel.getCard_level_name());
                } else {
                    tvPhysicalLevel.setText(physicalCardLevel.getCard_level_name());
                }
            }
        });
        if (isSelectPhysical) {
            dropDown.showBelow(rlSelectLevelOther, physicalCardLevels);
        } else {
            dropDown.showBelow(rlSelectLevel, physicalCardLevels);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The input window is removed again here in case it was reopened after onPause.
        MyWindowManager.getInstanse().removeInputWindow();
    }
}
