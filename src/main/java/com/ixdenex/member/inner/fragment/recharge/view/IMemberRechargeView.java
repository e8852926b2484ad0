/*
 * Callbacks for a recharge campaign load result, tips, and a loading dialog.
 */
package com.ixdenex.member.inner.fragment.recharge.view;

public interface IMemberRechargeView {
    void onLoadRechargeCampaign(boolean success, String info);

    void tips(String info);

    void showLoadingDialog(String msg);

    void closeLoadingDialog();
}
