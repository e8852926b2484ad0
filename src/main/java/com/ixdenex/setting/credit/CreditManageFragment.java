/*
 * Credit-account management screen. The presenter supplies accounts and debtors through setData,
 * and the fragment keeps both lists and rebuilds the table rows from them each time through
 * notifiAdapter. accountOrDebtor picks which rows are built: accounts whose type is not "2" paired
 * with their debtors, or type "2" accounts alone, optionally narrowed by a company-name search.
 * The add dialog checks its inputs and calls presenter.addCredit, and the reply arrives in
 * closeDialog, which adds the new items locally and rebuilds. The adapter's update callback flips
 * a row's is_valid and sends it through presenter.updateCredit while the loading dialog is shown.
 */
package com.ixdenex.setting.credit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.CreditAddBean;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MatcherUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.base.widget.CommonDropDown;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.setting.credit.adapter.CreditManageAdapter;
import com.ixdenex.setting.credit.presenter.CreditManagePresenter;
import com.ixdenex.setting.credit.view.CreditManageView;
import com.ixdenex.tablet.R;

import calsavel.bean.CreditAccount;
import calsavel.bean.CreditDebtor;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 赊账管理
 */
public class CreditManageFragment extends MVPFragment<CreditManageView, CreditManagePresenter> implements CreditManageView {

    CreditManageAdapter adapter;
    @BindView(R.id.lv_table_manage)
    ListView mTableManage;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * These four views belong to the add dialog. They stay null until showAddDialog has run and
     * are replaced each time it runs.
     */
    EditText et;
    EditText et2;
    ImageView ivMore;
    RadioGroup radioGroup;
    private List<CreditAccount> accounts = new ArrayList<>();
    private List<CreditDebtor> debtors = new ArrayList<>();
    /**
     * dialog is the add-credit form, and dialog1 is the loading indicator that showDialog shows
     * and onFailure closes.
     */
    private Dialog dialog;
    private Dialog dialog1;
    /**
     * true selects the rows built by getAccount2 (the today tab), and false selects those built by
     * getAccount (the yesterday tab).
     */
    private boolean accountOrDebtor = true;
    private CommonDropDown mDebtorDropDown;
    @BindView(R.id.tv_guazhagnren)
    TextView tvGuazhagnren;
    @BindView(R.id.et_select)
    EditText etSelect;
    /**
     * Before sending, the is_valid flag is inverted in place on the row's bean. For a row whose
     * account type is not "2" and that has a debtor, the debtor is flipped. Otherwise the account
     * itself is flipped.
     */
    private updateCredit updateCredit = new updateCredit() {
        @Override
        public void update(CreditAddBean bean) {
            showDialog();
            if (!bean.getData().getOnAccountTarget().getType().equals("2") && null != bean.getData().getCompanydebtor()) {
                bean.getData().getCompanydebtor().setIs_valid(getIsvalid(bean.getData().getCompanydebtor().getIs_valid()));
            } else {
                bean.getData().getOnAccountTarget().setIs_valid(getIsvalid(bean.getData().getOnAccountTarget().getIs_valid()));
            }
            presenter.updateCredit(bean);
        }
    };

    @Override
    protected CreditManagePresenter createPresenter() {
        return new CreditManagePresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_credit_manage;
    }

    @Override
    protected void initView() {
        // The adapter starts empty, and rows appear only once the presenter answers loadCreditList
        // through setData.
        adapter = new CreditManageAdapter(getContext(), new ArrayList<>());
        adapter.setUpdateCredit(updateCredit);
        mTableManage.setAdapter(adapter);
        presenter.loadCreditList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        JurisdictionService.getInstance().checkPermission(this);
    }


    /**
     * Inverts a validity code: "1" gives "0", "0" gives "1", and any other value gives "1". A null
     * argument throws NullPointerException from the string switch.
     */
    private String getIsvalid(String is_valid) {
        String string = "";
        switch (is_valid) {
            case "1":
                string = "0";
                break;
            case "0":
                string = "1";
                break;
            default:
                string = "1";
        }
        return string;
    }

    /**
     * Null lists become new empty lists. Non-null lists are kept by reference, so later adds in
     * closeDialog go into the presenter's list objects. The rows are rebuilt with no search
     * filter.
     */
    @Override
    public void setData(List<CreditAccount> accountList, List<CreditDebtor> debtorList) {
        if (null != accountList) {
            this.accounts = accountList;
        } else {
            this.accounts = new ArrayList<>();
        }
        if (null != debtorList) {
            this.debtors = debtorList;
        } else {
            this.debtors = new ArrayList<>();
        }
        notifiAdapter("");
    }

    /**
     * Both builders always return a list, so the no-data view is shown exactly when the chosen
     * builder yields no rows.
     */
    private void notifiAdapter(String companyName) {
        List<CreditAddBean> list = null;
        if (accountOrDebtor) {
            list = getAccount2(companyName);
        } else {
            list = getAccount(companyName);
        }

        if (list != null && list.size() > 0) {
            llNodata.setVisibility(View.GONE);
        } else {
            llNodata.setVisibility(View.VISIBLE);
        }
        adapter.setList(list);
    }

    /**
     * Keeps only type "2" accounts and makes one row per account, with no debtor attached. A blank
     * search keeps them all, and otherwise the company name must contain the text,
     * case-sensitively. For example, "Bei" matches "Beijing Co".
     */
    private List<CreditAddBean> getAccount(String corporationName) {
        List<CreditAddBean> list = new ArrayList<>();
        for (CreditAccount account : accounts) {
            if (account.getType().equals("2")) {
                if (StringUtils.isBlank(corporationName)) {
                    CreditAddBean bean = new CreditAddBean();
                    CreditAddBean.DataBean datam = new CreditAddBean.DataBean();
                    datam.setOnAccountTarget(account);
                    bean.setData(datam);
                    list.add(bean);
                } else {
                    if (account.getCompany_name().contains(corporationName)) {
                        CreditAddBean bean = new CreditAddBean();
                        CreditAddBean.DataBean datam = new CreditAddBean.DataBean();
                        datam.setOnAccountTarget(account);
                        bean.setData(datam);
                        list.add(bean);
                    }
                }
            }
        }
        return list;
    }

    /**
     * For each account whose type is not "2" and that passes the same name filter, adds one row
     * per debtor whose on_account_target_uuid equals the account uuid. If no debtor matches, it
     * adds one row with the account alone. For example, an account with two debtors gives two
     * rows, and one with none gives one row. The cost grows with accounts times debtors.
     */
    private List<CreditAddBean> getAccount2(String corporationName) {
        List<CreditAddBean> list = new ArrayList<>();
        boolean isTrue = false;
        for (CreditAccount account : accounts) {
            if (!account.getType().equals("2")) {
                if (StringUtils.isBlank(corporationName)) {
                    // isTrue is reset for every account so that a match for an earlier account
                    // does not suppress the account-only row of a later one.
                    isTrue = false;
                    for (CreditDebtor debtor : debtors) {
                        CreditAddBean bean = new CreditAddBean();
                        CreditAddBean.DataBean datam = new CreditAddBean.DataBean();
                        if (account.getUuid().equals(debtor.getOn_account_target_uuid())) {
                            isTrue = true;
                            datam.setCompanydebtor(debtor);
                            datam.setOnAccountTarget(account);
                            bean.setData(datam);
                            list.add(bean);
                        }
                    }
                    if (!isTrue) {
                        CreditAddBean bean = new CreditAddBean();
                        CreditAddBean.DataBean datam = new CreditAddBean.DataBean();
                        datam.setOnAccountTarget(account);
                        bean.setData(datam);
                        list.add(bean);
                    }
                } else {
                    if (account.getCompany_name().contains(corporationName)) {
                        isTrue = false;
                        for (CreditDebtor debtor : debtors) {
                            CreditAddBean bean = new CreditAddBean();
                            CreditAddBean.DataBean datam = new CreditAddBean.DataBean();
                            if (account.getUuid().equals(debtor.getOn_account_target_uuid())) {
                                isTrue = true;
                                datam.setCompanydebtor(debtor);
                                datam.setOnAccountTarget(account);
                                bean.setData(datam);
                                list.add(bean);
                            }
                        }
                        if (!isTrue) {
                            CreditAddBean bean = new CreditAddBean();
                            CreditAddBean.DataBean datam = new CreditAddBean.DataBean();
                            datam.setOnAccountTarget(account);
                            bean.setData(datam);
                            list.add(bean);
                        }
                    }
                }
            }
        }
        return list;
    }

    @Override
    public void onFailure() {
        LoadingDialogUtil.closeLoadingDialog(dialog1);
    }

    /**
     * The loading dialog is created on first use and then shown again. onDestroy drops it so that
     * a new fragment instance builds its own.
     */
    @Override
    public void showDialog() {
        if (dialog1 == null) {
            dialog1 = LoadingDialogUtil.createLoadingDialogAndShow(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        } else {
            dialog1.show();
        }
    }

    /**
     * Closes the add dialog. With refresh true, the account is appended only if no existing
     * account has the same company name, and the debtor is always appended. For example, adding
     * another debtor to an existing company adds only the debtor. With refresh false, only the
     * account is appended. The list is then rebuilt unfiltered, so any search text is no longer
     * applied.
     */
    @Override
    public void closeDialog(boolean refresh, CreditAccount newAccount, CreditDebtor newDebtor) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (refresh) {
            boolean isTrue = true;
            for (CreditAccount account : accounts) {
                if (account.getCompany_name().equals(newAccount.getCompany_name())) {
                    isTrue = false;
                    break;
                }
            }
            if (isTrue) {
                accounts.add(newAccount);
            }
            debtors.add(newDebtor);
        } else {
            accounts.add(newAccount);
        }
        notifiAdapter("");
    }

    @OnClick({R.id.tv_add_area, R.id.today, R.id.yesterday, R.id.btn_select})
    public void click(View view) {
        switch (view.getId()) {
            // The tab buttons switch the row builder and reset to the unfiltered list. INVISIBLE
            // keeps the header's space so the columns do not shift.
            case R.id.tv_add_area:
                showAddDialog();
                break;
            case R.id.today:
                accountOrDebtor = true;
                tvGuazhagnren.setVisibility(View.VISIBLE);
                notifiAdapter("");
                break;
            case R.id.yesterday:
                accountOrDebtor = false;
                tvGuazhagnren.setVisibility(View.INVISIBLE);
                notifiAdapter("");
                break;
            case R.id.btn_select:
                // The search applies the trimmed text under the current tab. Empty text shows
                // everything.
                notifiAdapter(etSelect.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new dialog each time and stores it in dialog, so closeDialog dismisses the most
     * recent one. The radio listener is set before any check call, so the later check calls
     * trigger it.
     */
    private void showAddDialog() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_credit, null);
        dialog = new Dialog(getContext(), R.style.dialog_payback);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x950), getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x660));
        TextView tvTitle = inflate.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.credit_add));
        radioGroup = inflate.findViewById(R.id.select_button_dialog);
        et = inflate.findViewById(R.id.dialog_okcancel_et);
        et2 = inflate.findViewById(R.id.dialog_guazhangren_et);
        ivMore = inflate.findViewById(R.id.iv_more);
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCredit();
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtil.hideSoftInput(v);
                dialog.dismiss();
            }
        });
        dialog.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtil.hideSoftInput(v);
                dialog.dismiss();
            }
        });
        LinearLayout ll_area2 = dialog.findViewById(R.id.ll_area2);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The personal option hides the second input row and the drop-down arrow. The
                // company option shows the row, and shows the arrow only when type "1" accounts
                // exist. Both options clear the name field.
                switch (checkedId) {
                    case R.id.rb_geren_dialog:
                        ll_area2.setVisibility(View.INVISIBLE);
                        ivMore.setVisibility(View.GONE);
                        et.setText("");
                        break;
                    case R.id.rb_qiye_dialog:
                        ll_area2.setVisibility(View.VISIBLE);
                        if (getAccounts(accounts) != null && getAccounts(accounts).size() > 0) {
                            ivMore.setVisibility(View.VISIBLE);
                        } else {
                            ivMore.setVisibility(View.GONE);
                        }
                        et.setText("");
                        break;
                }
            }
        });
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drop-down is created once; its callback reads the current type "1" accounts
                // when an entry is picked.
                List<CreditAccount> accounts = CreditManageFragment.this.getAccounts(CreditManageFragment.this.accounts);
                if (null == mDebtorDropDown) {
                    mDebtorDropDown = new CommonDropDown(getContext(), new NotifyT<Integer>() {
                        @Override
                        public void notify(Integer data) {
                            et.setText(CreditManageFragment.this.getAccounts(CreditManageFragment.this.accounts).get(data).getCompany_name());
                        }
                    });
                }
                // The names are added in the same order as getAccounts returns them, so the index
                // the drop-down reports picks the same account in the callback.
                ArrayList<String> debtorList = new ArrayList<>();
                for (CreditAccount account : accounts) {
                    debtorList.add(account.getCompany_name());
                }
                mDebtorDropDown.showBelow(et, debtorList);
            }
        });
        if (null != radioGroup) {
            radioGroup.check(R.id.rb_qiye_dialog);
        }
        if (getAccounts(accounts) != null && getAccounts(accounts).size() > 0) {
            ivMore.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.GONE);
        }
        if (null != et) {
            et.setText("");
            MatcherUtil.emojiVerify(et);
        }
        if (null != et2) {
            et2.setText("");
            MatcherUtil.emojiVerify(et2);
        }
        dialog.show();
        // After showing, the selected type follows the current tab: company for today, personal
        // for yesterday. RadioGroup.check ignores the id that is already checked, so the listener
        // runs only on a real change.
        if (accountOrDebtor) {
            radioGroup.check(R.id.rb_qiye_dialog);
        } else {
            radioGroup.check(R.id.rb_geren_dialog);
        }
    }

    /**
     * Returns a new list of the type "1" accounts each call, in their original order. An empty
     * input gives an empty list.
     */
    private List<CreditAccount> getAccounts(List<CreditAccount> accounts) {
        List<CreditAccount> accounts1 = new ArrayList<>();
        for (CreditAccount account : accounts) {
            if (account.getType().equals("1")) {
                accounts1.add(account);
            }
        }
        return accounts1;
    }

    /**
     * The name is always required. The second field is required only when the company option is
     * checked. For example, personal with name "ABC" and an empty second field sends
     * addCredit(false, "ABC", ""). Both values are trimmed before checking and sending.
     */
    private void addCredit() {
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        boolean guazhang = false;
        if (checkedRadioButtonId == R.id.rb_qiye_dialog) {
            guazhang = true;
        }
        if (TextUtils.isEmpty(et.getText().toString().trim())) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_input_gz_name));
            return;
        }
        if (TextUtils.isEmpty(et2.getText().toString().trim()) && guazhang) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_input_gz_person));
            return;
        }
        presenter.addCredit(guazhang, et.getText().toString().trim(), et2.getText().toString().trim());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dialog1 = null;
    }

    /**
     * Callback the adapter calls with a row's bean when that row's validity should change.
     */
    public interface updateCredit {
        void update(CreditAddBean bean);
    }

}
