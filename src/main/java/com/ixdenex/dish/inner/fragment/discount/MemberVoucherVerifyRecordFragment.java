/*
 * Shows the member voucher rules already verified against an order and lets the cashier revoke one
 * of them. initView reads the "order" and "recordList" arguments, so the fragment must be created
 * with both in its arguments bundle. Tapping a row stores that rule in selectRule and opens a
 * confirmation dialog. Confirming sends a revoke request through the member service, and the
 * result handler then reads selectRule to clear the local rule and voucher, remove the row and
 * post the discount price on the EventBus. The return button is passed on to the IButtonClick the
 * host registers.
 */
package com.ixdenex.dish.inner.fragment.discount;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.MemberVoucherBiz;
import com.ixdenex.base.storage.bizdao.OrderPromotionRuleListBiz;
import com.ixdenex.dish.inner.adapter.AlreadyVerifyAdapter;
import com.ixdenex.dish.inner.widget.DefaultDialog;
import com.ixdenex.member.impl.MsgHelper;
import com.ixdenex.memberapi.IMemberService;
import com.ixdenex.tablet.R;

import calsavel.bean.MemberVoucherEty;
import calsavel.bean.Order;
import calsavel.bean.OrderPromotionRuleList;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;

public class MemberVoucherVerifyRecordFragment extends MVPFragment {
    @BindView(R.id.rv_verify_record)
    RecyclerView rvVerifyRecord;

    private AlreadyVerifyAdapter alreadyVerifyAdapter;
    /**
     * Replaced in initView by the argument list, and the adapter is built over that same list
     * object, so removing an entry here and calling notifyDataSetChanged is what updates the
     * screen.
     */
    private List<OrderPromotionRuleList> recordList = new ArrayList<>();
    /**
     * May stay null if the host never registers it; onClick checks for that before forwarding.
     */
    private IButtonClick buttonClick;
    /**
     * Set on each row tap and read only later, when the revoke response arrives, so the result
     * handler acts on whichever rule was tapped last.
     */
    private OrderPromotionRuleList selectRule;
    private MsgHelper presenter;
    private Order order;

    public static MemberVoucherVerifyRecordFragment newInstance() {
        return new MemberVoucherVerifyRecordFragment();
    }

    public interface IButtonClick {
        void onClickReturn();
    }

    public void setIButtonClick(IButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }

    @Override
    protected void initView() {
        order = (Order) getArguments().getSerializable("order");
        // Unchecked cast: the argument must hold a serialized List of OrderPromotionRuleList or
        // this fails at runtime.
        recordList = (List<OrderPromotionRuleList>) getArguments().getSerializable("recordList");
        rvVerifyRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        alreadyVerifyAdapter = new AlreadyVerifyAdapter(getContext(), recordList);
        alreadyVerifyAdapter.setIOperation(new AlreadyVerifyAdapter.IOperation() {
            @Override
            public void onClick(int position) {
                // position indexes recordList, the same list the adapter displays, so the two stay
                // aligned as long as rows are only removed through this list.
                selectRule = recordList.get(position);
                showRevokeVoucherDialog(selectRule);
            }
        });
        rvVerifyRecord.setAdapter(alreadyVerifyAdapter);
    }

    private void showRevokeVoucherDialog(OrderPromotionRuleList data) {
        DefaultDialog defaultDialog = new DefaultDialog(getContext());
        defaultDialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_tip_verification))
                .setContent(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_submit_cancel_verification))
                .setCancelText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_cancel))
                .setConfirmText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_affirm))
                .setListener(new DefaultDialog.IDefaultDialogListener() {
            @Override
            public void cancel() {
                defaultDialog.dismiss();
            }

            @Override
            public void confirm() {
                revokeMemberVoucher(data.getRuleId());
                if (presenter != null) {
                    presenter.cancelVerifyVoucherList(data.getRuleId());
                }
            }
        });
        defaultDialog.show();
    }

    private void revokeMemberVoucher(String ruleId) {
        ArrayList<MemberVoucherEty> list = new ArrayList<>();
        Observable observable = IManager.ManagerFactory.getService(IMemberService.class).cancelVerifyVoucherList(list);
        // Success and failure both go to onLoadRevokeVoucherResult; a failure is passed as null so
        // the handler shows the failure toast.
        SubscriptionManager.getInstance().addSubscription(observable, new RxSubscriber<HttpResult<String>>() {
            @Override
            protected void onSuccess(HttpResult<String> result) {
                onLoadRevokeVoucherResult(result);
            }

            @Override
            protected void onFailure(String message) {
                onLoadRevokeVoucherResult(null);
            }
        });
    }

    /**
     * Three outcomes: null means the request failed, code "10000" means the revoke succeeded, and
     * any other code shows the server's sub_msg and leaves local data untouched.
     */
    private void onLoadRevokeVoucherResult(HttpResult<String> result){
        if (result == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_verification_fail));
            return;
        }
        if (TextUtils.equals(result.getCode(), "10000")) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_verification_success));
            //删除订单本地优惠信息
            IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).clearRule(selectRule);
            // The voucher is deleted by uuid using the rule id, so a rule's id and its voucher's
            // uuid are expected to be the same value.
            IManager.ManagerFactory.getService(MemberVoucherBiz.class).deleteVoucherByUuid(selectRule.getRuleId());
            recordList.remove(selectRule);
            alreadyVerifyAdapter.notifyDataSetChanged();
            // Subscribers on the tag "member_full_court_voucher_revoke" receive the revoked rule's
            // discount price as text.
            EventBus.getDefault().post(String.valueOf(selectRule.getDiscountPrice()),"member_full_court_voucher_revoke");
        } else {
            ToastUtil.showShort(result.getSub_msg());
        }
    }

    @Override
    protected MVPPresenter createPresenter() {
        // No MVP presenter is used; the separate MsgHelper field is the only presenter this
        // fragment detaches.
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_member_voucher_verify_record;
    }

    @OnClick({R.id.ll_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                if (buttonClick != null) {
                    buttonClick.onClickReturn();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Detached before super.onDestroy, and only when a presenter was assigned.
            presenter.detachView();
        }
        super.onDestroy();
    }
}
