/*
 * Batch saving and clearing of TableServiceChargeEty records and fetching a single one by a table
 * id string.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.TableServiceChargeEty;

import java.util.List;

public interface TableServiceChargeBiz {
    TableServiceChargeEty queryTableServiceChargeByTableId(String tableId);

    boolean batchSaveTableServiceCharge(List<TableServiceChargeEty> list);

    boolean deleteAllTableServiceCharge();
}
