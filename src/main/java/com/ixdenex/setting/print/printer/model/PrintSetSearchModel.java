/*
 * Builds the list of configured printers to display from the print configuration and passes it to
 * a view callback. resultPrintSet adds the bill printer entry first, then the kitchen entries,
 * then the transfer entries. It leaves out any source whose printer is "U888~TS". Kitchen and
 * transfer expand into one entry per configured printer when their morePrinter flag is "true" and
 * their printer list is non-empty; otherwise each adds a single entry.
 */
package com.ixdenex.setting.print.printer.model;

import com.ixdenex.base.bean.config.Kitchen;
import com.ixdenex.base.bean.config.Printer;
import com.ixdenex.base.bean.config.TransFer;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ConfigXmlBiz;
import com.ixdenex.print.inner.printersetting.PrintSettingInfo;
import com.ixdenex.setting.print.printer.view.PrintSetSearchContract;

import calsavel.bean.Client;
import calsavel.bean.ConfigXml;

import java.util.ArrayList;
import java.util.List;

public class PrintSetSearchModel {
    /**
     * Receives the built list; it is fixed at construction.
     */
    private PrintSetSearchContract.View listener = null;

    public PrintSetSearchModel(PrintSetSearchContract.View listener) {
        this.listener = listener;
    }
    /**
     * Returns a new model on every call, so nothing is shared between callers.
     */
    public static PrintSetSearchModel getInstance(PrintSetSearchContract.View listener){
        return new PrintSetSearchModel(listener);
    }
    /**有效打印处理**/
    public void resultPrintSet(ConfigXml configxml) {
        ConfigXmlBiz configXmlBiz = IManager.ManagerFactory.getService(ConfigXmlBiz.class);
        List<ConfigXml> configXmlList = configXmlBiz.getConfigXml();
        // The first stored config replaces the argument whenever the store returns a non-empty
        // list; the argument is used only when the store gives null or nothing.
        if(configXmlList != null && configXmlList.size() > 0){
            configxml = configXmlList.get(0);
        }
        List<PrintSettingInfo> list = new ArrayList<PrintSettingInfo>();
        Client client = configxml.getClient();
        TransFer transFer = configxml.getTransFer();
        Kitchen kitchen = configxml.getKitchen();
        // The bill printer becomes a single entry with type 2 and print type "client".
        if(client != null && !"U888~TS".equals(client.getPrinter())){
            //添加账单打印机
            PrintSettingInfo print = new PrintSettingInfo();
            print.setIsPrint(client.getIsprint());
            print.setType(2);
            print.setPrinter(client.getPrinter());
            print.setPrintType("client");
            list.add(print);
        }

        if(kitchen != null && !"U888~TS".equals(kitchen.getPrinter())){
            List<Printer> printers = kitchen.getPrinters();
            // Example: morePrinter "true", printers [A, B], and kitchen printer A give A as
            // "kitchen" and B as "kitchenPrinter", both with type 5; otherwise one "kitchen" entry
            // with type 3 is added.
            if("true".equals(kitchen.getMorePrinter()) && printers != null && printers.size() > 0){
                list.addAll(reusltMorePrintSets(printers,false,5,kitchen.getPrinter()));
            }else{
                //单厨打
                PrintSettingInfo print = new PrintSettingInfo();
                print.setIsPrint(kitchen.getIsprint());
                print.setPrinter(kitchen.getPrinter());
                print.setPrintType("kitchen");
                print.setType(3);
                list.add(print);
            }
        }
        //转单打印机
        if(transFer != null && !"U888~TS".equals(transFer.getPrinter())){
            List<Printer> transferPrinters = transFer.getTransferPrinters();
            // Same rule for transfer: several entries with type 6 when expanded, otherwise one
            // "transfer" entry with type 4.
            if("true".equals(transFer.getMorePrinter()) && transferPrinters != null && transferPrinters.size() > 0){
                list.addAll(reusltMorePrintSets(transferPrinters,true,6,transFer.getPrinter()));
            }else{
                PrintSettingInfo print = new PrintSettingInfo();
                print.setIsPrint(transFer.getIsprint());
                print.setPrinter(transFer.getPrinter());
                print.setType(4);
                print.setPrintType("transfer");
                list.add(print);
            }
        }
        // The list passed here is never null; it is empty when every source is absent or skipped.
        listener.resultPrintSet(list);
    }

    /**
     * Each printer is mapped to an entry of the given type, and "U888~TS" is skipped. The printer
     * whose name equals defaultPrinter gets the plain "kitchen"/"transfer" print type, and the
     * rest get "kitchenPrinter"/"transferPrinter". A null defaultPrinter matches no printer.
     */
    private List<PrintSettingInfo> reusltMorePrintSets(List<Printer> printers,boolean isTransfer,int type,String defaultPrinter){
        List<PrintSettingInfo> printSettingInfos = new ArrayList<PrintSettingInfo>();
        // Entries keep the order of the configured printer list.
        for(Printer pr : printers){
            if (!"U888~TS".equals(pr.getName())){
                PrintSettingInfo print = new PrintSettingInfo();
                print.setIsPrint(pr.getIsprint());
                print.setPrinter(pr.getName());
                print.setType(type);
                String printType = isTransfer ? "transferPrinter" : "kitchenPrinter";
                if(defaultPrinter != null && defaultPrinter.equals(pr.getName())){
                    printType = isTransfer ? "transfer" : "kitchen";
                }
                print.setPrintType(printType);
                printSettingInfos.add(print);
            }
        }
        return printSettingInfos;
    }
}
