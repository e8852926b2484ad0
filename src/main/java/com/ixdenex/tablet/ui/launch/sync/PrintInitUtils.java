/*
 * Singleton helper used during sync to bring printer data into the current shape. queryOldPrinter
 * gives an older printer row a guid and, for non-type-3 USB printers, pid and vid taken from the
 * name. It then saves the row. initPrintConfig resolves the printer's area ids to area uids and
 * builds one print config per category and per goods item not yet configured for that printer. It
 * writes them in one batch.
 */
package com.ixdenex.tablet.ui.launch.sync;

import android.text.TextUtils;

import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BoxPrintConfigBiz;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.CurrentPromotion;
import calsavel.bean.DiningArea;
import calsavel.bean.SortPromotion;

import java.util.ArrayList;
import java.util.List;

public class PrintInitUtils {


    private PrintInitUtils() {

    }

    /**
     * The holder class is only loaded on the first getInstance call, which creates the single
     * instance lazily, and the JVM's class initialization ensures only one instance is made.
     */
    private static class PrintInitUtilsHolder {
        private static PrintInitUtils PrintInitUtils = new PrintInitUtils();
    }

    public static PrintInitUtils getInstance() {
        return PrintInitUtils.PrintInitUtilsHolder.PrintInitUtils;
    }

    /**
     * Returns true once this printer has been updated, otherwise the incoming flag, so callers can
     * carry one flag across many printers; a printer that already has a guid, or whose name
     * contains BlueTooth, is left as is.
     */
    public boolean queryOldPrinter(boolean isUpdate, BoxPrintPrinter p) {
        boolean isUp = isUpdate;
        try {
            if (!TextUtils.isEmpty(p.getGuid())) return isUp;
            if (p.getPrinterName().contains("BlueTooth")) return isUp;//根除蓝牙打印机
            isUp = true;
            if (p.getPrinterName() != null && p.getPrinterName().contains("USB")) {
                if (!"3".equals(p.getReceiptType())) {          //USB 老打印机
                    // For the sample name, splitting on ~ leaves USB_-1039_36880, and splitting
                    // that on _ gives USB, -1039 and 36880, so pid becomes -1039 and vid 36880.
                    String[] USBNames = p.getPrinterName().split("~")[0].split("_");//USB_-1039_36880~收银
                    p.setPid(USBNames[1]);
                    p.setVid(USBNames[2]);
                }
            }
            p.setGuid(MyUtil.getUUId());
            IManager.ManagerFactory.getService(PrinterBiz.class).updatePrinter(p);
        } catch (Exception e) {
            e.printStackTrace();
            // If the failure happens after isUp was set, the caller still sees true even though
            // the save may not have happened.
            return isUp;
        }

        return isUp;
    }

    /*
     * 按区域、分单打印、类别、商品初始化生成新的打印配置
     * */
    public void initPrintConfig(List<CurrentPromotion> allBuyOut, List<SortPromotion> sortPromotions, BoxPrintPrinter tempPrinter) {
        List<BoxPrintConfig> boxPrintConfigList = new ArrayList<>();

        // areas is a comma-separated list of area ids; each one found is turned into its uid, and
        // those uids are joined with commas in the same order.
        String areaId = tempPrinter.getAreas();
        if (!TextUtils.isEmpty(areaId)) {
            String[] areas = areaId.split(",");
            if (areas != null && areas.length > 0) {
                StringBuffer builder = new StringBuffer();

                for (String tableId : areas) {
                    DiningArea tableTypeNew = IManager.ManagerFactory.getService(DiningTableBiz.class).findTableById(tableId);
                    if (tableTypeNew != null) {
                        // Adding a comma only before the second and later uids means an unknown id
                        // leaves no empty slot; if only the first and third ids resolve, areaUid
                        // is just those two uids with one comma.
                        if (builder.length() == 0) {
                            builder.append(tableTypeNew.getUid());
                        } else {
                            builder.append(",");
                            builder.append(tableTypeNew.getUid());
                        }
                    }
                }
                tempPrinter.setAreaUid(builder.toString());
                try {
                    IManager.ManagerFactory.getService(PrinterBiz.class).updatePrinter(tempPrinter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Ids of goods that already have a config for this printer name; matching goods are
        // skipped in the loop below.
        List<Integer> goodsIds = IManager.ManagerFactory.getService(PrintConfigBiz.class).findAllBoxPrintWareIdByPrintName(tempPrinter.getCustomPrintName());
        for (SortPromotion sp : sortPromotions) {
            try {
                BoxPrintConfig pc = new BoxPrintConfig();
                // A category config has an empty wareId and the category id, while a goods config
                // below does the reverse; that pair is the key used by the lookup that follows.
                pc.setWareId("");
                pc.setCategoryId("" + sp.getId());
                pc.setIsNotPrint(0);
                pc.setGoodsName(sp.getName());
                pc.setShopperId(BaseApp.getInstance().getShopperDetail().getShopper_id());
                pc.setPrinterName(tempPrinter.getCustomPrintName());
                pc.setIsSingle(tempPrinter.getIsSingle() + "");
                pc.setIsSplitOrder(tempPrinter.getIsSplit() + "");
                pc.setPrint_sigle_type(tempPrinter.getPrint_sigle_type());

                BoxPrintConfig pcFind = IManager.ManagerFactory.getService(PrintConfigBiz.class).findFirstBoxPrintConfigByPrintNameAndGoodsId(pc.getPrinterName(), pc.getWareId(), pc.getCategoryId());
                // An existing config for the same printer and key is kept as it is instead of the
                // newly built default.
                if (pcFind != null) {
                    boxPrintConfigList.add(pcFind);
                } else {
                    boxPrintConfigList.add(pc);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (CurrentPromotion cp : allBuyOut) {
            if (!goodsIds.contains(cp.getId().intValue())) {    //去除已经包含的商品
                // Goods with id 0 get no config.
                if (cp.getId() != 0) {
                    try {
                        BoxPrintConfig pc = new BoxPrintConfig();
                        pc.setWareId("" + cp.getId());
                        pc.setCategoryId("");
                        pc.setIsNotPrint(0);
                        pc.setShopperId(BaseApp.getInstance().getShopperDetail().getShopper_id());
                        pc.setGoodsName(cp.getName());
                        pc.setPrinterName(tempPrinter.getCustomPrintName());
                        pc.setIsSingle(tempPrinter.getIsSingle() + "");
                        pc.setIsSplitOrder(tempPrinter.getIsSplit() + "");
                        pc.setPrint_sigle_type(tempPrinter.getPrint_sigle_type());

                        BoxPrintConfig pcFind = IManager.ManagerFactory.getService(PrintConfigBiz.class).findFirstBoxPrintConfigByPrintNameAndGoodsId(pc.getPrinterName(), pc.getWareId(), pc.getCategoryId());
                        if (pcFind != null) {
                            boxPrintConfigList.add(pcFind);
                        } else {
                            boxPrintConfigList.add(pc);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        try {
            // All collected configs, both reused and new, are written with a single
            // insertOrReplaceInTx call; a failure is only logged.
            IManager.ManagerFactory.getService(BoxPrintConfigBiz.class).insertOrReplaceInTx(boxPrintConfigList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
