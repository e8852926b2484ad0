/*
 * Declares one read that returns the MachineDetail rows as a list.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.MachineDetail;

import java.util.List;

public interface MachineDetailBiz {
    List<MachineDetail> getMachineDetail();
}
