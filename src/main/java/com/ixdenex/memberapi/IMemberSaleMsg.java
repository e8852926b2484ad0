/*
 * Records a member sale from the applied promotion vouchers and the member's payment details.
 */
package com.ixdenex.memberapi;

import com.ixdenex.memberapi.bean.PayMsgBean;

import calsavel.bean.CampaignVoucherEty;

import java.util.List;

public interface IMemberSaleMsg {
    public void saveMemberSale(List<CampaignVoucherEty> promotionVouchers, PayMsgBean payMsg);
}
