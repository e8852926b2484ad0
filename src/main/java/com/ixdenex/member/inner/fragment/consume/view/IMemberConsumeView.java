/*
 * Declares what a consume-record screen must support: showing and closing a loading dialog,
 * filling, appending to or refreshing the record list, returning the list it currently shows, and
 * reporting results through message dialogs and short tips.
 */
package com.ixdenex.member.inner.fragment.consume.view;

import com.ixdenex.member.bean.ConsumeRecordBean;

import java.util.List;

public interface IMemberConsumeView {

    void showLoadingDialog(String msg);
    void closeLoadingDialog();
    // 加载所有的消费流水列表
    void setupConsumeRecordList(List<ConsumeRecordBean.ListBean> consumeRecordList);
    // 加载更多的消费流水列表
    void addMoreConsumeRecordList(List<ConsumeRecordBean.ListBean> consumeRecordList);
    // 消耗记录列表，刷新列表
    void refreshConsumeRecordList();
    // 返回消费流水列表数据
    List<ConsumeRecordBean.ListBean> DataList();

    void hideRefresh();
    void hideLoading();
    void showLoading(String state);
    // 控制加载更多动画
    void hideLoadMore(boolean isHideLoading);

    // 显示处理结果对话框
    void showMessageDialog(String message, String message1);

    void onLoadRechargeRecord(List<ConsumeRecordBean.ListBean> dataList);

    void closeRefundDialog();


    // 提示文字
    void tips(String message);
}
