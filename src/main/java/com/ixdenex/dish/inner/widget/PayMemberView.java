/*
 * Shows one member's card number, phone, name, balance, discount and points in a fixed-height
 * panel, and routes the panel's three buttons. updateView stores the member and fills the labels.
 * onClick later reuses that stored member to open the edit or recharge dialog through the
 * IOutService looked up at click time. Cancel is passed to the listener registered with
 * setIPayMemberViewListener. clearMember returns the labels to their bare prefixes. The hosting
 * context must be a FragmentActivity, because onClick casts it to one.
 */
package com.ixdenex.dish.inner.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.member.impl.MsgHelper;
import com.ixdenex.memberapi.IOutService;
import com.ixdenex.memberapi.bean.PayMsgBean;

public class PayMemberView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private PayMsgBean payMsgBean;
    private LinearLayout.LayoutParams params;
    private View rootView;
    private Button btnMemberCancel, btnMemberEdit, btnMemberRecharge;
    private TextView tvUser, tvPhone, tvDiscount, tvName, tvBalance, tvScore;
    private MsgHelper presenter;
    private IPayMemberViewListener mListener;

    public PayMemberView(Context context) {
        this(context, null);
    }

    public PayMemberView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayMemberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The panel's height comes from a dimension resource. The inflated layout is added below
        // with full width and this fixed height.
        int height = context.getResources().getDimensionPixelOffset(R.dimen.x268);
        this.params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        // initView must run before initEvent, because initEvent attaches click listeners to the
        // buttons that initView looks up.
        initView();
        initEvent();
    }

    private void initView() {
        // The layout is inflated with no parent. Its size therefore comes from the params passed
        // to addView, not from the layout's own root attributes.
        rootView = LayoutInflater.from(context).inflate(com.ixdenex.tablet.R.layout.layout_pay_member, null);
        btnMemberCancel = (Button) rootView.findViewById(com.ixdenex.tablet.R.id.btn_member_cancel);
        btnMemberEdit = (Button) rootView.findViewById(com.ixdenex.tablet.R.id.btn_member_edit);
        btnMemberRecharge = (Button) rootView.findViewById(com.ixdenex.tablet.R.id.btn_member_recharge);
        tvUser = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_user);
        tvName = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_name);
        tvDiscount = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_discount_member);
        tvPhone = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_phone);
        tvBalance = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_balance);
        tvScore = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_score);
        addView(rootView, params);
    }

    private void initEvent() {
        btnMemberCancel.setOnClickListener(this);
        btnMemberEdit.setOnClickListener(this);
        btnMemberRecharge.setOnClickListener(this);
        presenter = new MsgHelper();
        presenter.init(context, null);
    }

    /**
     * The bean must not be null, since its getters are called directly. It is kept for onClick, so
     * edit and recharge act on the member last shown here.
     */
    public void updateView(PayMsgBean payMsgBean) {
        this.payMsgBean = payMsgBean;
        btnMemberCancel.setVisibility(VISIBLE);
        btnMemberEdit.setVisibility(VISIBLE);
        btnMemberRecharge.setVisibility(VISIBLE);
        // TextUtils.isEmpty treats both null and "" as empty. A missing card number therefore
        // shows the label prefix alone, with no appended text. The phone number is handled the
        // same way.
        String accountNum = TextUtils.isEmpty(payMsgBean.getPhyCard()) ? "" : payMsgBean.getPhyCard();
        tvUser.setText(StringXmlUtil.getInstance().getString(R.string.dish_acount_num_text) + accountNum);
        String phoneNum = TextUtils.isEmpty(payMsgBean.getPhoneNumber()) ? "" : payMsgBean.getPhoneNumber();
        tvPhone.setText(StringXmlUtil.getInstance().getString(R.string.telephone) + phoneNum);
        tvName.setText(StringXmlUtil.getInstance().getString(R.string.real_name) + payMsgBean.getName());
        // The balance is substituted into a formatted string resource, and Html.fromHtml turns
        // that resource's markup into styled text. The discount works the same way.
        tvBalance.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(R.string.dish_html_yue, payMsgBean.getBalance())));
        tvDiscount.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(R.string.dish_html_zhekou, payMsgBean.getDiscount())));
        String s = StringXmlUtil.getInstance().getString(R.string.dish_integray_text_with_two_point) + payMsgBean.getScore();
        tvScore.setText(s);
    }

    @Override
    public void onClick(View v) {
        // The service is looked up on every click. If it returns null, edit and recharge silently
        // do nothing, while cancel still works.
        IOutService manager = IManager.ManagerFactory.getService(IOutService.class);
        switch (v.getId()) {
            case com.ixdenex.tablet.R.id.btn_member_edit:
                if (manager != null) {
                    // Both dialogs receive the member stored by updateView and the same fixed key
                    // string. If updateView has not run yet, that member is null.
                    manager.showMemberInfoDialog((FragmentActivity) context, payMsgBean, "event_bus_key_dish_pay_key");
                }
                break;
            case com.ixdenex.tablet.R.id.btn_member_recharge:
                if (manager != null) {
                    manager.showRechargeDialog((FragmentActivity) context, payMsgBean, "event_bus_key_dish_pay_key");
                }
                break;
            case com.ixdenex.tablet.R.id.btn_member_cancel:
                if (mListener != null) {
                    // Cancelling does not clear this view. Whether to call clearMember is left to
                    // the listener.
                    mListener.setCancelMemberListener();
                }
                break;
        }
    }

    /**
     * Only the text is reset. The buttons stay visible and the stored member is kept. Balance and
     * discount use plain label resources here instead of the HTML templates.
     */
    public void clearMember() {
        tvUser.setText(StringXmlUtil.getInstance().getString(R.string.dish_acount_num_text));
        tvPhone.setText(StringXmlUtil.getInstance().getString(R.string.telephone));
        tvName.setText(StringXmlUtil.getInstance().getString(R.string.real_name));
        tvBalance.setText(StringXmlUtil.getInstance().getString(R.string.dish_yue));
        tvDiscount.setText(StringXmlUtil.getInstance().getString(R.string.text_discount2));
        tvScore.setText(StringXmlUtil.getInstance().getString(R.string.dish_integray_text_with_two_point));
    }

    public interface IPayMemberViewListener {
        void setCancelMemberListener();
    }

    public void setIPayMemberViewListener(IPayMemberViewListener mListener) {
        this.mListener = mListener;
    }

}
