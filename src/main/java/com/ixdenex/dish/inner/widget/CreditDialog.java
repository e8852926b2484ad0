/*
 * Takes the amount to be put on credit, lets the user choose between company and personal credit
 * accounts, and reports the chosen account uuid plus a debtor uuid to a listener. initData loads
 * every account and splits it by type. changeData copies one of the two lists into mData, which
 * backs a five-column grid. A personal account confirms straight away with an empty debtor uuid.
 * For a company account, "next step" looks up the company's debtors. If there are any, it opens
 * CreditDebtorDialog, whose confirm forwards both uuids. If there are none, a reminder dialog
 * whose confirm sends an empty debtor uuid appears instead. Cancel asks for confirmation before
 * closing.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CreditAccountBiz;
import com.ixdenex.dish.inner.adapter.CreditAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.CreditAccount;
import calsavel.bean.CreditDebtor;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 挂账   dialog
 */
public class CreditDialog extends BaseDialogFragment {

    /**
     * These codes are compared with account.getType(). initData files any type other than
     * TYPE_COMPANY as personal, but the personal confirm path accepts only an exact TYPE_PERSON.
     */
    private static final String TYPE_COMPANY = "1";
    private static final String TYPE_PERSON = "2";
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_credit_money)
    TextView mTvCreditMoney;
    @BindView(R.id.rb_company)
    RadioButton mRbCompany;
    @BindView(R.id.rb_person)
    RadioButton mRbPerson;
    @BindView(R.id.rg_credit_type)
    RadioGroup mRgCreditType;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.tv_empty_title)
    TextView mTvEmptyTitle;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_admit)
    Button mBtnAdmit;
    Unbinder unbinder;
    private View view;
    /**
     * Switching tabs keeps this selection. Confirm rejects it when its type does not match the
     * current tab.
     */
    private CreditAccount mSelectedAccount;
    /**
     * Starts true, so the company list is what the first changeData fills in.
     */
    private boolean mIsCompany = true;
    /**
     * Holds every loaded account so setSelect can clear the highlight on both tabs, not just the
     * visible one.
     */
    private List<CreditAccount> mAllCreditAccount = new ArrayList<>();
    private List<CreditAccount> mCreditCompanyList = new ArrayList<>();
    private List<CreditAccount> mCreditPersonalList = new ArrayList<>();
    /**
     * This is the same list instance the adapter was given. changeData refills it in place so the
     * adapter sees the change.
     */
    private List<CreditAccount> mData = new ArrayList<>();
    private CreditAdapter mCreditAdapter;
    private ICreditDialogListener mListener;
    /**
     * Created once and reused for every "next step".
     */
    private CreditDebtorDialog mCreditDebtorDialog;

    /**
     * The money string is stored in the arguments and later formatted into the
     * dish_pay_credit_money text.
     */
    public static CreditDialog newInstance(String money) {
        CreditDialog dialog = new CreditDialog();
        Bundle bundle = new Bundle();
        bundle.putString("money", money);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_credit, container);
        unbinder = ButterKnife.bind(this, view);
        // init must run first because initData ends in changeData, which calls
        // mCreditAdapter.notifyDataSetChanged().
        init();
        initData();
        return view;
    }

    private void init() {
        String money = getArguments().getString("money");
        mTvCreditMoney.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_pay_credit_money, money));
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_gz_87074));
        mCreditAdapter = new CreditAdapter(getContext(), mData, new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
                clickItem(position);
            }

            @Override
            public void onRecyclerItemClick(int position, View view) {

            }

            @Override
            public void onRecyclerLongItemClick(int position) {

            }
        });
        mRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mRecycleView.setAdapter(mCreditAdapter);
        mRgCreditType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_company) {
                    mIsCompany = true;
                    // Company accounts need the debtor step, so the button reads "next step".
                    // Personal accounts confirm directly.
                    mBtnAdmit.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.next_step));
                } else if (checkedId == R.id.rb_person) {
                    mIsCompany = false;
                    mBtnAdmit.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_confirm));
                }
                // mSelectedAccount is not cleared here, which is why the type checks in onClick
                // are needed.
                changeData();
            }
        });
    }

    private void initData() {
        mSelectedAccount = null;
        // A null or empty result leaves all three lists as they were, and on first creation they
        // are empty, so changeData shows the empty view.
        List<CreditAccount> list = IManager.ManagerFactory.getService(CreditAccountBiz.class).findCreditAccount();
        if (list != null && list.size() > 0) {
            mAllCreditAccount = list;
            mCreditCompanyList.clear();
            mCreditPersonalList.clear();
            for (CreditAccount account : list) {
                // Clears old highlight flags so no card looks chosen while mSelectedAccount is
                // null.
                account.setSelect(false);
                if (TYPE_COMPANY.equals(account.getType())) {
                    mCreditCompanyList.add(account);
                } else {
                    mCreditPersonalList.add(account);
                }
            }
        }
        changeData();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_admit, R.id.iv_close})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            // Cancel only opens a confirmation dialog, and the dialog closes only when that
            // confirmation is accepted.
            showRemindDialog();
        } else if (id == R.id.btn_admit) {
            if (mIsCompany) {
                if (mSelectedAccount != null && TYPE_COMPANY.equals(mSelectedAccount.getType())) {
                    next();
                } else {
                    ToastUtil.show(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_person_gz));
                }
            } else {
                if (mSelectedAccount != null && TYPE_PERSON.equals(mSelectedAccount.getType())) {
                    // Personal accounts have no debtor step, so an empty string is sent as the
                    // debtor uuid.
                    mListener.confirm(mSelectedAccount.getUuid(), "");
                    dismissDialog();
                } else {
                    ToastUtil.show(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_person_gz));
                }
            }
        } else if (id == com.ixdenex.base.R.id.iv_close) {
            dismissDialog();
        }
    }

    private void showRemindDialog() {
        DefaultDialog dialog = new DefaultDialog(getContext());
        dialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_close_tip_text))
                .setContent(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_submit_cancel_gz));
        dialog.setListener(new DefaultDialog.IDefaultDialogListener() {
            @Override
            public void confirm() {
                dismissDialog();
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    private void next() {
        // This query only decides the path. CreditDebtorDialog runs the same lookup again with the
        // uuid passed in its arguments.
        List<CreditDebtor> list = IManager.ManagerFactory.getService(CreditAccountBiz.class).findCreditDebtorByTargetUuid(mSelectedAccount.getUuid());
        if (list != null && list.size() > 0) {
            showCreditDebtorDialog();
        } else {
            showRemindCreditDialog();
        }
    }

    private void showCreditDebtorDialog() {
        if (mCreditDebtorDialog == null) {
            mCreditDebtorDialog = CreditDebtorDialog.newInstance();
            mCreditDebtorDialog.setListener(new CreditDebtorDialog.ICreditDebtorDialogListener() {
                @Override
                public void confirm(String debtorUuid) {
                    // Uses whatever account is selected when the debtor is confirmed, and also
                    // closes this dialog.
                    mListener.confirm(mSelectedAccount.getUuid(), debtorUuid);
                    dismissDialog();
                }
            });
        }
        // If the debtor dialog is already attached, it is dismissed instead of being shown twice.
        // Otherwise it gets fresh arguments for the current account before show.
        if (mCreditDebtorDialog.isAdded()) {
            mCreditDebtorDialog.dismissDialog();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("targetUuid", mSelectedAccount.getUuid());
            mCreditDebtorDialog.setArguments(bundle);
            mCreditDebtorDialog.show(getFragmentManager(), "CreditDialog");
        }
    }

    private void showRemindCreditDialog() {
        DefaultDialog dialog = new DefaultDialog(getContext());
        // Tells the user that the chosen company has no debtors. Confirm goes ahead without a
        // debtor, and the cancel button is relabelled as going back.
        dialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_person_gz))
                .setContent(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_donot_set_gz, mSelectedAccount.getCompany_name()))
                .setCancelText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_last_step));
        dialog.setListener(new DefaultDialog.IDefaultDialogListener() {
            @Override
            public void confirm() {
                mListener.confirm(mSelectedAccount.getUuid(), "");
                dismissDialog();
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    /**
     * Refills the grid from the list for the current tab. When that list is empty, the grid is
     * hidden, the empty view with a tab-specific message is shown, and confirm is disabled.
     */
    private void changeData() {
        mData.clear();
        if (mIsCompany) {
            if (mCreditCompanyList.size() > 0) {
                mData.addAll(mCreditCompanyList);
                mLlEmpty.setVisibility(View.GONE);
                mRecycleView.setVisibility(View.VISIBLE);
                mBtnAdmit.setEnabled(true);
            } else {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRecycleView.setVisibility(View.GONE);
                mBtnAdmit.setEnabled(false);
                mTvEmptyTitle.setText(com.ixdenex.base.R.string.dish_no_company_info_gz);
            }
        } else {
            if (mCreditPersonalList.size() > 0) {
                mData.addAll(mCreditPersonalList);
                mLlEmpty.setVisibility(View.GONE);
                mRecycleView.setVisibility(View.VISIBLE);
                mBtnAdmit.setEnabled(true);
            } else {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRecycleView.setVisibility(View.GONE);
                mBtnAdmit.setEnabled(false);
                mTvEmptyTitle.setText(com.ixdenex.base.R.string.dish_no_person_gz_info);
            }
        }
        // Runs in both branches, so a tab with no accounts also clears the grid that was shown
        // before.
        mCreditAdapter.notifyDataSetChanged();
    }

    /**
     * For example, tapping position 2 on the company tab clears every flag, flags mData[2], stores
     * it as the selection and redraws the grid.
     */
    private void clickItem(int position) {
        setSelect(position);
        mSelectedAccount = mData.get(position);
        mCreditAdapter.notifyDataSetChanged();
    }

    private void setSelect(int position) {
        // Clears flags across all accounts, so any earlier pick on the other tab loses its
        // highlight too.
        for (CreditAccount item : mAllCreditAccount) {
            item.setSelect(false);
        }
        mData.get(position).setSelect(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public CreditDialog setListener(ICreditDialogListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface ICreditDialogListener {
        void confirm(String creditUuid, String debtorUuid);
    }
}
