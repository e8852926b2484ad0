/*
 * Declares storage for MemberVoucherEty rows, saved in batch, read by order number, and deleted by
 * order number or uuid.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.MemberVoucherEty;

import java.util.List;

public interface MemberVoucherBiz {
    boolean batchSaveVoucher(List<MemberVoucherEty> entities);

    List<MemberVoucherEty> queryVoucherByOrderNum(String orderNum);

    boolean deleteVoucherByOrderNum(String orderNum);

    /**
     * Deletes by a String uuid, where deleteVoucherByOrderNum deletes by order number.
     */
    boolean deleteVoucherByUuid(String uuid);
}
