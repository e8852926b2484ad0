/*
 * Prepares campaign vouchers received for a member and saves them in bulk through
 * CampaignVoucherBiz. Each voucher gets the member's user id and a JSON copy of its goods list.
 * For some voucher types it also gets a display text of its applicable goods. The whole list is
 * then written in one batch call.
 */
package com.ixdenex.member.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CampaignVoucherBiz;
import com.ixdenex.memberapi.IMemberSaleMsg;
import com.ixdenex.memberapi.bean.PayMsgBean;

import calsavel.bean.CampaignVoucherEty;
import calsavel.bean.MemberVoucherGoodsEty;

import java.util.List;

/**
 * 会员卖品管理接口
 */
public class MemberSaleHelper implements IMemberSaleMsg {
    @Override
    public void saveMemberSale(List<CampaignVoucherEty> result, PayMsgBean mSelectMember) {
        // An empty list, as DataUtil.isEmpty judges it, returns early and nothing is saved.
        if (DataUtil.isEmpty(result)) {
            return;
        }
        for (CampaignVoucherEty ety : result) {
            // mSelectMember must be non-null whenever result has entries, because every voucher
            // reads its user id.
            ety.setUser_id(String.valueOf(mSelectMember.getUserId()));
            ety.setVoucher_goods(JSON.toJSONString(ety.getGoods()));
            //如果是打折使用规则,或者打包价优惠,直接显示适用商品,否则需要将卖领商品名称拼接成字符串进行显示
            if (TextUtils.equals(ety.getVoucher_type(), "FULL_MONEY")
                    || TextUtils.equals(ety.getVoucher_type(), "FULL_RATE")
                    || !TextUtils.isEmpty(ety.getSuit_goods())
                    || DataUtil.isEmpty(ety.getGoods())) {
            } else {
                // Joins the goods names, each followed by two spaces; goods A and B give "A  B  ",
                // trailing spaces included.
                StringBuffer nameBuffer = new StringBuffer();
                for (MemberVoucherGoodsEty goodsEty : ety.getGoods()) {
                    nameBuffer.append(goodsEty.getGoods_name());
                    nameBuffer.append("  ");
                }
                ety.setSuit_goods(nameBuffer.toString());
            }
        }
        IManager.ManagerFactory.getService(CampaignVoucherBiz.class).batchSaveVoucher(result);
    }
}
