/*
 * Declares batch and single saving of RechargeRule records, loading a list by a rule id string,
 * and clearing all records.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.RechargeRule;

import java.util.List;

public interface RechargeRuleBiz {
    boolean batchSaveRechargeRule(List<RechargeRule> list);

    List<RechargeRule> load(String ruleId);

    boolean saveRechargeRule(RechargeRule rechargeRule);

    void deleteAll();
}
