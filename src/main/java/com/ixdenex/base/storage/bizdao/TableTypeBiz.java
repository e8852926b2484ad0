/*
 * Declares listing, batch saving and clearing of TableType records, and finding one by an int type
 * id.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.TableType;

import java.util.List;

public interface TableTypeBiz {
    List<TableType> findTableTypeAll();

    boolean saveTableTypeAll(List<TableType> list);

    boolean deleteTableAll();

    TableType findTableTypeByTypeId(int typeId);
}
