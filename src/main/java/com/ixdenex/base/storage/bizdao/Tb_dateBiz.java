/*
 * Tb_date records listed by an int date type, saved, and deleted either by entity or by a long
 * key.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.Tb_date;

import java.util.List;

public interface Tb_dateBiz {
    List<Tb_date> findTb_date(int dateType);

    boolean saveTb_date(Tb_date tb_date);

    boolean deleteTb_date(Tb_date tb_date);

    boolean deleteTb_dateByKey(long key);

}
