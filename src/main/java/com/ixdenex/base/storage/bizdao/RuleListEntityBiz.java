/*
 * Declares single and batch saving of RuleListEntity records, clearing and listing all of them,
 * and finding one by a long rule id.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.RuleListEntity;

import java.util.List;

public interface RuleListEntityBiz {
    boolean saveRuleListEntity(RuleListEntity ruleListEntity);

    boolean deleteAllRuleListEntity();

    boolean batchSaveRuleListEntity(List<RuleListEntity> list);

    RuleListEntity findRuleListEntity(long ruleId);

    List<RuleListEntity> findAllRuleListEntity();
}
