/*
 * Storage contract for CreditAccount and CreditDebtor rows. Each can be saved singly or as a list
 * and updated, with boolean results. Accounts are read all together or one by uuid, and debtors by
 * a target uuid. The argument-free variants findCreditAccount2 and findCreditDebtor2 also return
 * lists.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.CreditAccount;
import calsavel.bean.CreditDebtor;

import java.util.List;

public interface CreditAccountBiz {
    boolean saveAccount(CreditAccount account);
    boolean saveDebtor(CreditDebtor debtor);
    List<CreditAccount> findCreditAccount();
    CreditAccount findCreditAccount(String uuid);
    List<CreditAccount> findCreditAccount2();
    List<CreditDebtor> findCreditDebtorByTargetUuid(String targetUuid);
    List<CreditDebtor> findCreditDebtor2();
    boolean updateDebtor(CreditDebtor debtor);
    boolean updateAccount(CreditAccount account);
    boolean saveDebtor(List<CreditDebtor> debtors);
    boolean saveAccount(List<CreditAccount> accounts);


}
