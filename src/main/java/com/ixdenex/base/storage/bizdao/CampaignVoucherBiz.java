/*
 * Storage contract for CampaignVoucherEty rows. It offers a batch save, a per-user query and
 * delete, and delete-all. It also updates the order number, item guid and hint status. Each of
 * those three updates has two overloads, with and without a userId.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.CampaignVoucherEty;

import java.util.List;

public interface CampaignVoucherBiz {
    boolean batchSaveVoucher(List<CampaignVoucherEty> datas);
    boolean setVoucherOrderNum(String id, String orderNum);
    /**
     * Same update as the two-argument overload, with a leading userId parameter added.
     */
    boolean setVoucherOrderNum(String userId, String id, String orderNum);
    boolean setVoucherItemGuid(String id, String itemGuid);
    boolean setVoucherItemGuid(String userId, String id, String itemGuid);
    boolean setVoucherHintStatus(String id, int isHint);
    boolean setVoucherHintStatus(String userId, String id, int isHint);
    List<CampaignVoucherEty> queryVoucherByUserId(String userId);
    boolean deleteVoucher(String userId, String id);
    boolean deleteAllVoucher();

    boolean updateVoucherIsHintByOrderNum(String orderId, int voucherId, int isHint);
}
