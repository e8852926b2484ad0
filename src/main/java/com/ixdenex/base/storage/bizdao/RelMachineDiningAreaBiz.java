/*
 * Declares batch saving and clearing of RelMachineDiningArea records, both reporting a boolean.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.RelMachineDiningArea;

import java.util.List;

public interface RelMachineDiningAreaBiz {
    boolean batchSaveRelMachineDiningArea(List<RelMachineDiningArea> list);

    boolean deleteAllRelMachineDiningArea();
}
