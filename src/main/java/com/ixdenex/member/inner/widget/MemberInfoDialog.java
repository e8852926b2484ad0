/*
 * Shows one member from the PayMsgBean in the arguments: card or phone, level icon, paid-member
 * notice, name, phone, discount and balance. onCreateView binds the views and then calls
 * updateView, which reads msgBean and eventKey and either closes with a toast or fills the views
 * through showMemberInfo. onClick relies on those two fields. Confirm posts the bean on EventBus,
 * switch and recharge open other dialogs with the same eventKey, and every click closes this
 * dialog.
 */
package com.ixdenex.member.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.member.inner.fragment.util.MemberHelper;
import com.ixdenex.memberapi.IOutService;
import com.ixdenex.memberapi.bean.MemberInfoEty;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.tablet.R;

import org.simple.eventbus.EventBus;

/**
 * 会员信息：卡号、级别、姓名、电话、折扣、余额。确定把会员交回调用方 (EventBus，参数 EVENT_BUS_KEY)，
 * 也可以换一个会员或去充值。参数：event_bus_key_dish_member (PayMsgBean)、EVENT_BUS_KEY。
 */
public class MemberInfoDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvCartNo;
    private ImageView ivLevel;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvDiscount;
    private TextView tvBalance;
    private TextView tvPayMember;

    /**
     * Read once in updateView; onClick posts or forwards this same instance.
     */
    private PayMsgBean msgBean;
    /**
     * Empty or missing makes confirm fall back to the EVENT_KEY_MEMBER tag; it is passed unchanged
     * to the switch and recharge dialogs.
     */
    private String eventKey;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_member_info, container, false);
        tvTitle = (TextView) view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        tvCartNo = (TextView) view.findViewById(R.id.tv_cart_no);
        ivLevel = (ImageView) view.findViewById(R.id.iv_level);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        tvDiscount = (TextView) view.findViewById(R.id.tv_discount);
        tvBalance = (TextView) view.findViewById(R.id.tv_balance);
        tvPayMember = (TextView) view.findViewById(R.id.tv_pay_member);
        view.findViewById(R.id.btn_sure).setOnClickListener(this);
        view.findViewById(R.id.btn_switch).setOnClickListener(this);
        view.findViewById(R.id.btn_recharge).setOnClickListener(this);
        view.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(this);
        // Must run after all view lookups, since showMemberInfo writes into those fields.
        updateView();
        return view;
    }

    private void updateView() {
        Bundle arguments = getArguments();
        // Missing arguments and a missing entry both leave msgBean null, which is handled just
        // below as an error.
        msgBean = arguments == null ? null : (PayMsgBean) arguments.getSerializable("event_bus_key_dish_member");
        eventKey = arguments == null ? null : arguments.getString("EVENT_BUS_KEY");
        if (msgBean == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_account_info_exception));
            dismissDialog();
            // Returning keeps showMemberInfo from dereferencing a null bean while the dialog
            // closes.
            return;
        }
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member));
        showMemberInfo(msgBean);
    }

    private void showMemberInfo(PayMsgBean bean) {
        // When StringUtils.isBlank reports the physical card number blank, the phone number is
        // shown instead.
        tvCartNo.setText(StringUtils.isBlank(bean.getPhyCard()) ? bean.getPhoneNumber() : bean.getPhyCard());
        // Normalised to an empty string so the telephone line never shows the text null.
        String phoneNumber = TextUtils.isEmpty(bean.getPhoneNumber()) ? "" : bean.getPhoneNumber();
        MemberInfoEty memberInfo = bean.getMemberInfo();
        // Hidden first so a blank level, a level of "0" or a user without a mobile number leaves
        // no icon.
        ivLevel.setVisibility(View.GONE);
        if (memberInfo != null && memberInfo.getUser() != null && !TextUtils.isEmpty(memberInfo.getUser().getMobile())
                && !StringUtils.isBlank(memberInfo.getLevel()) && !TextUtils.equals(memberInfo.getLevel(), "0")) {
            MemberHelper.setELevelIcon(ivLevel, memberInfo.getLevel());
            ivLevel.setVisibility(View.VISIBLE);
        }
        // The paid-member line appears only when isPaidMember equals "1"; the format string
        // receives overDays and then overTime.
        if (memberInfo != null && "1".equals(memberInfo.getIsPaidMember())) {
            tvPayMember.setVisibility(View.VISIBLE);
            tvPayMember.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_pay_member, memberInfo.getOverDays(), memberInfo.getOverTime()));
        } else {
            tvPayMember.setVisibility(View.GONE);
        }
        tvName.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.real_name) + bean.getName());
        tvPhone.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.telephone) + phoneNumber);
        // Discount and balance are formatted into HTML string resources and rendered with
        // Html.fromHtml, so markup in the resource styles the numbers.
        tvDiscount.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_discount_html, bean.getDiscount())));
        tvBalance.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_yue_html, bean.getBalance())));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        IOutService iOutService = IManager.ManagerFactory.getService(IOutService.class);
        if (id == R.id.btn_sure) {
            // Cleared before posting, so the receiver gets the bean with needShow false.
            msgBean.setNeedShow(false);
            EventBus.getDefault().post(msgBean, TextUtils.isEmpty(eventKey) ? "EVENT_KEY_MEMBER" : eventKey);
        } else if (id == R.id.btn_switch) {
            iOutService.showMemberQueryDialog((FragmentActivity) getContext(), null, false, false, eventKey);
        } else if (id == R.id.btn_recharge) {
            iOutService.showRechargeDialog(getActivity(), msgBean, eventKey);
        }
        // Runs for every button, including the close icon, which has no branch of its own.
        dismissDialog();
    }
}
