/*
 * Callbacks a presenter uses to drive the recharge record screen: loading and refund dialogs, the
 * record list, refund result messages and short tips.
 */
package com.ixdenex.member.inner.fragment.record.view;

import com.ixdenex.member.bean.RechargeRecordBean;

import java.util.List;

/**
 * 会员充值记录页面
 */
public interface IMemberRecordView {

    void showLoadingDialog(String msg);

    void closeLoadingDialog();

    // 加载充值记录
    void onLoadRechargeRecord(List<RechargeRecordBean> list);

    // 显示退款处理结果
    void showMessageDialog(String msg, String state);

    void closeRefundDialog();

    // 提示文字
    void tips(String info);
}
