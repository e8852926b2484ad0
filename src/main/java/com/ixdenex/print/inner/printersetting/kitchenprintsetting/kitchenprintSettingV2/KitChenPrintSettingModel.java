/*
 * Implements IModel by handing each call to a storage service fetched from IManager.ManagerFactory
 * at call time; no state is kept between calls.
 */
package com.ixdenex.print.inner.printersetting.kitchenprintsetting.kitchenprintSettingV2;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;
import com.ixdenex.base.storage.bizdao.PrinterBiz;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;

import java.util.List;

public class KitChenPrintSettingModel implements KitChenPrintSettingContract.IModel {
    @Override
    public List<BoxPrintConfig> findBoxPrintConfigsByName(String name) {
        return IManager.ManagerFactory.getService(PrintConfigBiz.class).findAllBoxPrintWareId(name);
    }

    @Override
    public boolean deleteBoxPrintConfigs(String printName){
        // The delete service's result is passed through unchanged.
        if(IManager.ManagerFactory.getService(PrintConfigBiz.class).deleteBoxPrintConfig(printName)){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public boolean savePrintConfig(BoxPrintPrinter bean,List<BoxPrintConfig> beans) {
       // The printer and its configs go to PrinterBiz.savePrinter together.
       return IManager.ManagerFactory.getService(PrinterBiz.class).savePrinter(bean,beans);
    }

}
