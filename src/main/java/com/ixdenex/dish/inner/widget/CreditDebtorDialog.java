/*
 * Shows a dialog that lets the user pick one debtor of a credit account and passes that debtor's
 * uuid to a listener. When the view is created, it binds the views, reads "targetUuid" from the
 * arguments, loads that account's debtors and builds a matching list of usernames for a drop-down.
 * Tapping the frame opens the drop-down, and choosing a row stores the matching debtor. Confirm
 * then sends the debtor's uuid and closes, or shows a toast if no debtor is chosen. Callers must
 * set both arguments and a listener before showing it, because neither is checked for null.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CreditAccountBiz;
import com.ixdenex.base.widget.CommonDropDown;
import com.ixdenex.tablet.R;

import calsavel.bean.CreditDebtor;

import java.util.ArrayList;
import java.util.List;

public class CreditDebtorDialog extends BaseDialogFragment {

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_credit_debtor)
    TextView mTvCreditDebtor;
    @BindView(R.id.fl_credit_debtor)
    FrameLayout mFlCreditDebtor;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_admit)
    Button mBtnAdmit;
    Unbinder unbinder;
    private View view;
    private ICreditDebtorDialogListener mListener;
    private String mTargetUuid;
    private CommonDropDown mDebtorDropDown;
    /**
     * mCreditDebtorList and mNameList run in parallel: the name at index i is the username of the
     * debtor at index i, so a drop-down index maps straight back to a debtor.
     */
    private List<CreditDebtor> mCreditDebtorList = new ArrayList<>();
    private List<String> mNameList = new ArrayList<>();
    private CreditDebtor mSelectAccount;

    public static CreditDebtorDialog newInstance() {
        return new CreditDebtorDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_credit_debtor, container);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // The selection is reset each time the view is created, because CreditDialog reuses one
        // instance of this dialog for repeated shows.
        mSelectAccount = null;
        mNameList.clear();
        mTargetUuid = getArguments().getString("targetUuid");
        // A null or empty result adds no names, so the drop-down opens with nothing to pick and
        // confirm keeps showing the toast.
        List<CreditDebtor> list = IManager.ManagerFactory.getService(CreditAccountBiz.class).findCreditDebtorByTargetUuid(mTargetUuid);
        if (list != null && list.size() > 0) {
            mCreditDebtorList = list;
            for (CreditDebtor item : mCreditDebtorList) {
                mNameList.add(item.getUsername());
            }
        }
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_gz_87074));
    }

    @OnClick({R.id.fl_credit_debtor, R.id.btn_cancel, R.id.btn_admit, R.id.iv_close})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            dismissDialog();
        } else if (id == R.id.btn_admit) {
            // mListener is called without a null check, so setListener must come before show.
            if (mSelectAccount != null) {
                mListener.confirm(mSelectAccount.getUuid());
                dismissDialog();
            } else {
                ToastUtil.show(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_person_gz));
            }
        } else if (id == R.id.fl_credit_debtor) {
            showCreditDebtor();
        } else if (id == com.ixdenex.base.R.id.iv_close) {
            dismissDialog();
        }
    }

    private void showCreditDebtor() {
        // The drop-down is built once and reused, and every later open shows the current
        // mNameList. Its callback receives the index of the tapped name.
        if (mDebtorDropDown == null) {
            mDebtorDropDown = new CommonDropDown(getContext(), new NotifyT<Integer>() {
                @Override
                public void notify(Integer data) {
                    // Guards against an index past the end of the debtor list.
                    if (data < mCreditDebtorList.size()) {
                        mSelectAccount = mCreditDebtorList.get(data);
                        mTvCreditDebtor.setText(mSelectAccount.getUsername());
                    }
                }
            });
        }
        mDebtorDropDown.showBelow(mFlCreditDebtor, mNameList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound view fields and removes the click listeners, so the views stop
        // referencing this fragment after it is destroyed.
        unbinder.unbind();
    }

    /**
     * Returns this so the call can be chained, as in newInstance().setListener(l).
     */
    public CreditDebtorDialog setListener(ICreditDebtorDialogListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface ICreditDebtorDialogListener {
        void confirm(String debtorUuid);
    }
}
