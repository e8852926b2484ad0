/*
 * Detects whether printer settings were edited by comparing print-config lists and category or
 * goods flags against their earlier values. getNewList builds BoxPrintConfig copies tied to one
 * category or goods item, and compareList compares config lists by BoxPrintConfig.equals, ignoring
 * order. It also filters data from the stores: printers of receipt type "1", configs whose printer
 * is still open, and whether an area-id string covers every dining area.
 */
package com.ixdenex.print.inner.printersetting.widget;

import com.ixdenex.base.bean.Categroe;
import com.ixdenex.base.bean.Goods;
import com.ixdenex.base.bean.PrintGoodsBean;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.PrinterBiz;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.DiningArea;
import calsavel.bean.SortPromotion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListCompareUtil {

    /**
     * 比较两个list是否相同
     * @param  oldList, newList
     */
    public static boolean compareList(List<BoxPrintConfig> oldList, List<BoxPrintConfig> newList) {
        // A null list on either side counts as different, even when both are null.
        if(oldList == null || newList == null ) {
            return false;
        }

        if(oldList.size() != newList.size()) {
            return false;
        }

        // Membership check only: order is ignored and duplicates are not counted. Old [A, A]
        // against new [A, B] returns true, because each old entry is found somewhere in the new
        // list.
        for(BoxPrintConfig oldConfig : oldList) {
            boolean isExist = false;
            for(BoxPrintConfig newConfig : newList) {
                if(oldConfig.equals(newConfig)) {
                    isExist = true;
                    break;
                }
            }
            if(!isExist) {
                return false;
            }
        }


        return true;
    }

    /**
     * 比较配置过程中商品或分类与打印机的关联是否相同
     */
    public static boolean compareSortAndGood(SortPromotion sort, PrintGoodsBean good) {
        // A different not-print flag decides the result before the config lists are compared.
        if(sort.isNotPrint() != good.isNotPrint()) {
            return false;
        }

        List<BoxPrintConfig> oldList = sort.getEditBoxConfigs();
        List<BoxPrintConfig> newList = good.getEditConfigs();

        return compareList(oldList, newList);
    }

    /**
     * 分类配置参数是否被修改，若修改提示下面的按钮
     */
    public static boolean showDiffrent(Categroe categroe) {
        // Returns true as soon as split order, single, or print type differs from its saved old
        // value; a null current split-order value throws.
        if(!categroe.getIsSplitOrder().equals(categroe.getOldSplitOrder())) {
            return true;
        }
        if(!categroe.getIsSingle().equals(categroe.getOldSingle())) {
            return true;
        }
        if(categroe.getPrint_sigle_type() != categroe.getOldType()) {
            return true;
        }

        return false;
    }

    /**
     * categroe 当前打印机进行配置的对象
     * goods 该打印机下关联的商品或者分类
     */
    public static boolean isEqualCate(Categroe categroe, Goods goods) {
        if(!categroe.getIsSingle().equals(goods.getIsSingle())) {
            return false;
        }
        if(!categroe.getIsSplitOrder().equals(goods.getIsSplitOrder())) {
            return false;
        }

        if(categroe.getPrint_sigle_type() != goods.getPrint_sigle_type()) {
            return false;
        }

        if(categroe.isCheck() != goods.isCheck()) {
            return false;
        }

        return true;
    }

    /**
     * 克隆一份数据用于比较是否修改
     */
    public static List<BoxPrintConfig> getNewList(List<BoxPrintConfig> boxPrintConfigs, Object goodOrCategroe) {
        List<BoxPrintConfig> list = new ArrayList<BoxPrintConfig>();
        // Copies printer and print settings from each source config, but takes ids from the
        // target: a SortPromotion with id 7 gives categoryId "7" and an empty wareId. A target of
        // any other type leaves both ids unset.
        for (BoxPrintConfig oldConfig : boxPrintConfigs) {
            BoxPrintConfig newConfig = new BoxPrintConfig();

            newConfig.setPrinterGuid(oldConfig.getPrinterGuid());
            if(goodOrCategroe instanceof SortPromotion) {
                newConfig.setWareId("");
                newConfig.setCategoryId(((SortPromotion)goodOrCategroe).getId()+"");
            }else if(goodOrCategroe instanceof PrintGoodsBean) {
                PrintGoodsBean p = (PrintGoodsBean)goodOrCategroe;
                newConfig.setWareId(p.getId()+"");
                newConfig.setCategoryId("");
                newConfig.setGoodsName(p.getName());
            }

            newConfig.setPrint_sigle_type(oldConfig.getPrint_sigle_type());
            newConfig.setIsSplitOrder(oldConfig.getIsSplitOrder());
            newConfig.setIsSingle(oldConfig.getIsSingle());
            newConfig.setIsNotPrint(oldConfig.getIsNotPrint());
            newConfig.setPrinterName(oldConfig.getPrinterName());
            newConfig.setIsMorePrint(oldConfig.getIsMorePrint());
            newConfig.setShopperId(oldConfig.getShopperId());
            list.add(newConfig);
        }
        return list;
    }

    /**
     * 获取正常 连接的打印机
     */
    public static List<BoxPrintPrinter> getAllPrinters() {
        List<BoxPrintPrinter> list = new ArrayList<BoxPrintPrinter>();
        List<BoxPrintPrinter> allPrinters = IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter();
        // A null store result yields an empty list, so callers can iterate without a null check.
        if(allPrinters == null) {
            return list;
        }
        for (BoxPrintPrinter boxPrintPrinter : allPrinters) {
            if(boxPrintPrinter.getReceiptType().equals("1")) {
                list.add(boxPrintPrinter);
            }
        }
        return list;
    }

    /**
     * 保存的配置中去除被关闭的打印机的配置
     * @param boxPrintConfigs
     */
    public static List<BoxPrintConfig> getNotCloseConfigs(List<BoxPrintConfig> boxPrintConfigs) {
        try {
            List<BoxPrintPrinter> printers = IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter();
            // Removes configs in place from the caller's list and returns that same list. A config
            // is dropped when a printer with its name has printerIsOpen "0". If an exception
            // occurs, the list is returned only partly filtered.
            for (Iterator<BoxPrintConfig> it = boxPrintConfigs.iterator(); it.hasNext();) {
                BoxPrintConfig config = it.next();
                for (BoxPrintPrinter printer : printers) {
                    if (printer.getCustomPrintName().equals(config.getPrinterName())) {
                        if (printer.getPrinterIsOpen().equals("0")) {
                            it.remove();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return boxPrintConfigs;
    }

    /**
     * 传入的区域id是否正好覆盖全部区域
     * @param areas
     */
    public static boolean setAllAreaOrNot(String areas) {
        List<DiningArea> allTableByCategares = IManager.ManagerFactory.getService(DiningTableBiz.class).findAllTableByCategares("");
        if (allTableByCategares== null || areas == null) {
            return false;
        }
        String[] split = areas.split(",");
        // The counts must match, then every stored area id must appear among the given ids. With
        // areas 1, 2 and 3, "3,1,2" returns true and "1,2" returns false.
        if (allTableByCategares.size() != split.length) {
            return false;
        }
        for(DiningArea oldDiningArea: allTableByCategares) {
            boolean isExist = false;
            for(String newDiningArea: split) {

                // Each entry is parsed with Integer.valueOf, so a non-numeric or space-padded id
                // throws NumberFormatException, which this method does not catch.
                if (oldDiningArea.getId().intValue() == Integer.valueOf(newDiningArea).intValue()) {
                    isExist = true;
                    break;
                }
            }
            if(!isExist) {
                return false;
            }
        }
        return true;
    }
}
