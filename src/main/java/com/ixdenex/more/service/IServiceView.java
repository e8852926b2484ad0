/*
 * Callbacks through which the service presenter hands licence lists and machine validity results
 * to its screen.
 */
package com.ixdenex.more.service;

import com.ixdenex.base.ShopLicense;
import com.ixdenex.base.bean.MachineValidBean;

import java.util.List;

public interface IServiceView {
    void goXlhAct(int type, List<ShopLicense> list);
    void handleMachineValid(MachineValidBean bean, String sub_msg);
}
