/*
 * Supplies the bar counters by asking the InvoicingBiz service, obtained from the service factory,
 * for all counters.
 */
package com.ixdenex.tablet.ui.system.barstore.current;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.InvoicingBiz;

import calsavel.bean.BarCounter;

import java.util.List;

public class RealTimeModel implements RealTimeContact.IModel {

    @Override
    public List<BarCounter> getBarDatas() {
        return IManager.ManagerFactory.getService(InvoicingBiz.class).findAllCounter();
    }
}
