/*
 * Callbacks a credit-management screen implements to receive account and debtor lists, report
 * failure, and open or close its dialog.
 */
package com.ixdenex.setting.credit.view;

import calsavel.bean.CreditAccount;
import calsavel.bean.CreditDebtor;

import java.util.List;

public interface CreditManageView {

    void setData(List<CreditAccount> dataList, List<CreditDebtor> debtorList);

    void onFailure();

    void showDialog();

    void closeDialog(boolean selectedAccount, CreditAccount item, CreditDebtor debtor);
}
