/*
 * Builds JSON upload payloads from the local printer and print-config stores: printer details,
 * printer-to-area links, printer-to-config relations and receipt links, all serialized as arrays
 * with DBAppication.gson. It also writes and checks upload-success flags on printers and configs.
 * Printer queries other than the receipt one pass through clearWMPrinter, which drops receipt type
 * "3" and Bluetooth printers. Config queries drop each config whose printer name matches a
 * Bluetooth printer, so the flag setters and checkers cover the same records the payload builders
 * emit.
 */
package com.ixdenex.print.inner.printersetting.widget;

import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BoxPrintConfigBiz;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.base.storage.bizdao.ReceiptTemplateEtyBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.print.inner.bean.AreaRelationBean;
import com.ixdenex.print.inner.bean.RelationBean;
import com.ixdenex.print.inner.bean.UploadBoxPrinterBean;
import com.ixdenex.print.inner.bean.UploadReceiptBean;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stateless static helpers; every method queries the stores afresh through IManager.ManagerFactory
 * on each call.
 */
public class GetPrinterAndConfigUtil {

	/**
	 * 查找对应分类下面的打印机
	 * 
	 * @param categareGuid
	 * @return
	 */
	public static String getPrinterJsonData(String categareGuid) {
		List<UploadBoxPrinterBean> printerBeans = new ArrayList<UploadBoxPrinterBean>();
		List<BoxPrintPrinter> printers = null;
		//"-1"为全部打印机
		try {
			// "-1" selects every printer; any other value is passed to
			// findPrinterByReceiptType. A null categareGuid throws here and is caught,
			// leaving printers null.
			if (!categareGuid.equals("-1")) {
				printers = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinterByReceiptType(categareGuid);
			} else {
				printers = IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// clearWMPrinter iterates its argument directly, so if the lookup above failed and
		// printers is still null, this call throws outside the try block.
		printers = clearWMPrinter(printers);
		for (BoxPrintPrinter boxPrintPrinter : printers) {
			UploadBoxPrinterBean printerBean = new UploadBoxPrinterBean();
			// A null autoid uploads as "0"; otherwise its int value becomes a string, e.g. 12
			// gives "12".
			printerBean.setId((boxPrintPrinter.getAutoid() == null ? 0 : boxPrintPrinter.getAutoid().intValue()) + "");
			printerBean.setAreas(boxPrintPrinter.getAreaUid());
			printerBean.setDiningUid(boxPrintPrinter.getTableUiD());
			printerBean.setGuid(boxPrintPrinter.getGuid());
			// Only the exact string "true" maps to "1"; any other value maps to "0", and a null
			// getIsDefault throws.
			printerBean.setIsDefault(boxPrintPrinter.getIsDefault().equals("true") ? "1" : "0");
			printerBean.setIsOpenNoiseTip(boxPrintPrinter.getIsBeep() ? "1" : "0");
			printerBean.setIsShowErrorInfo("1");
			// print_sigle_type 0 sets single line feed and 1 sets single paging; any other value
			// leaves both flags "0".
			printerBean.setIsSingleLineFeed(boxPrintPrinter.getPrint_sigle_type() == 0 ? "1" : "0");
			printerBean.setIsSinglePaging(boxPrintPrinter.getPrint_sigle_type() == 1 ? "1" : "0");
			printerBean.setIsSortPrinter("0");
			printerBean.setIsSticker(boxPrintPrinter.getIsSticker().equals("true") ? "1" : "0");
			printerBean.setIsUpdate("0");
			printerBean.setKitchenNum(boxPrintPrinter.getTakeFoodPosition());
			printerBean.setLableDirection(boxPrintPrinter.getPrintDirection());
			printerBean.setMachineId(BaseApp.getInstance().getConfigXml().getMachineId());
			if (boxPrintPrinter.getIsSticker().equals("true") && boxPrintPrinter.getStickerPayperSize() != null) {
				// Sticker size is stored as width "x" height, e.g. "40x30" gives width "40" and
				// height "30". A value without "x" makes split[1] throw. As in
				// getUploadPrinterJson, a null size falls back to getPaperWidth and height "0".
				String[] split = boxPrintPrinter.getStickerPayperSize().split("x");
				printerBean.setPaperWidth(split[0]);
				printerBean.setPaperHeight(split[1]);
			} else {
				printerBean.setPaperHeight("0");
				printerBean.setPaperWidth(boxPrintPrinter.getPaperWidth());
			}
			// Port type comes from the first substring found, checked in the order LAN "4", SERIA
			// "2", USB "6", else "5". A name containing both LAN and USB therefore gets "4".
			String portType = boxPrintPrinter.getPrinterName().contains("LAN") ? "4" : boxPrintPrinter.getPrinterName().contains("SERIA") ? "2" : boxPrintPrinter.getPrinterName().contains("USB") ? "6" : "5";
			String portName = "";
			// LAN and serial printer names are "~"-separated: the first segment is the port name,
			// and for serial the third is the baud rate, e.g. "COM1~a~9600" gives port "COM1" and
			// baud "9600". A serial name with fewer than three segments throws. USB and other
			// types keep an empty port name.
			if (boxPrintPrinter.getPrinterName().contains("LAN")) {
				String[] split = boxPrintPrinter.getPrinterName().split("~");
				portName = split[0];
			} else if (boxPrintPrinter.getPrinterName().contains("SERIA")) {
				String[] split = boxPrintPrinter.getPrinterName().split("~");
				portName = split[0];
				printerBean.setBaudrate(split[2]);
			}
			printerBean.setPortType(portType);
			printerBean.setPortName(portName);
			printerBean.setPrinterName(boxPrintPrinter.getCustomPrintName());
			// The stored receipt type is numeric text shifted up by one for upload, e.g. "0"
			// becomes "1"; non-numeric text throws NumberFormatException.
			printerBean.setReceiptType((Integer.valueOf(boxPrintPrinter.getReceiptType()) + 1) + "");
			printerBean.setRelModel("0");
			printerBean.setRelType("0");
			printerBean.setVid(boxPrintPrinter.getVid() == null ? "" : boxPrintPrinter.getVid());
			printerBean.setPid(boxPrintPrinter.getPid() == null ? "" : boxPrintPrinter.getPid());
			printerBean.setStatus(boxPrintPrinter.getPrinterIsOpen());
			printerBean.setIsSplitOrder(boxPrintPrinter.getIsSplit() + "");
			printerBean.setIsSingle(boxPrintPrinter.getIsSingle() + "");

			printerBeans.add(printerBean);
		}
		// The beans are serialized as a JSON array; no matching printers gives "[]".
		String gson = DBAppication.gson.toJson(printerBeans);
		return gson;
	}

	/**
	 * 获取所有打印机于区域之间的关联
	 * 
	 * @return
	 */
	public static String getPrinterAreasRelations() {
		List<AreaRelationBean> printerBeans = new ArrayList<AreaRelationBean>();
		List<BoxPrintPrinter> printers = null;

		try {
			printers = IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// As in getPrinterJsonData, a failed lookup leaves printers null and this call then
		// throws.
		printers = clearWMPrinter(printers);

		for (BoxPrintPrinter boxPrintPrinter : printers) {
			String areaUid = boxPrintPrinter.getAreaUid();
			// Printers with no area are left out of the relations entirely.
			if (TextUtils.isEmpty(areaUid)) {
				continue;
			}
			try {
				// Area ids are comma-separated, one relation bean per id; "a1,a2" yields two beans
				// sharing the printer's guid and custom name.
				String[] areaUids = areaUid.split(",");
				for (String string : areaUids) {
					AreaRelationBean printerAreaBean = new AreaRelationBean();
					printerAreaBean.setPrinterName(boxPrintPrinter.getCustomPrintName());
					printerAreaBean.setAreaUid(string);
					printerAreaBean.setDiningUid("");
					printerAreaBean.setRelModel(0);
					printerAreaBean.setRelType(0);
					printerAreaBean.setGuid(boxPrintPrinter.getGuid());
					printerAreaBean.setIsValid("1");
					printerBeans.add(printerAreaBean);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String gson = DBAppication.gson.toJson(printerBeans);
		return gson;
	}

	/**
	 * 设置打印机上传状态
	 * 
	 * @param boxPrintPrinter
	 * @param isUpload
	 */
	public static void setPrinterHasUpdateByPrinter(BoxPrintPrinter boxPrintPrinter, boolean isUpload) {
		try {
			// Only a printer not yet marked successful is written, so a true flag is never reset
			// to false by this method.
			if (!boxPrintPrinter.isHasUpdateSuccess()) {
				boxPrintPrinter.setHasUpdateSuccess(isUpload);
				IManager.ManagerFactory.getService(PrinterBiz.class).updatePrinter(boxPrintPrinter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置打印机上传的结果
	 * 
	 * @param categareGuid
	 * @param isUpload
	 */
	public static void setPrinterHasUpdate(String categareGuid, boolean isUpload) {
		List<BoxPrintPrinter> printers = null;
		try {

			// Selects printers exactly as getPrinterJsonData does, so the flags land on the same
			// printers that were serialized. Any exception, including a null categareGuid, stops
			// the loop silently and leaves the remaining printers unchanged.
			if (!categareGuid.equals("-1")) {
				printers = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinterByReceiptType(categareGuid);
			} else {
				printers = IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter();
			}
			printers = clearWMPrinter(printers);

			for (BoxPrintPrinter boxPrintPrinter : printers) {
				if (!boxPrintPrinter.isHasUpdateSuccess()) {
					boxPrintPrinter.setHasUpdateSuccess(isUpload);
					IManager.ManagerFactory.getService(PrinterBiz.class).updatePrinter(boxPrintPrinter);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true when no printer remains after filtering, and false if any lookup throws.
	 */
	public static boolean isAllPrinterUpdate() {
		List<BoxPrintPrinter> printers = null;
		try {

			printers = IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter();
			printers = clearWMPrinter(printers);
			for (BoxPrintPrinter boxPrintPrinter : printers) {
				if (!boxPrintPrinter.isHasUpdateSuccess()) {
					return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * 生成单个打印机的上传数据
	 * 
	 * @param printer
	 * @return
	 */
	public static String getUploadPrinterJson(BoxPrintPrinter printer) {
		// Uses the same field mapping as getPrinterJsonData, but for one printer, still wrapped in
		// a one-element list so the JSON is an array.
		List<UploadBoxPrinterBean> printerBeans = new ArrayList<UploadBoxPrinterBean>();
		UploadBoxPrinterBean printerBean = new UploadBoxPrinterBean();
		printerBean.setId((printer.getAutoid() == null ? 0 : printer.getAutoid().intValue()) + "");
		printerBean.setAreas(printer.getAreaUid());
		printerBean.setDiningUid(printer.getTableUiD());
		printerBean.setGuid(printer.getGuid());
		printerBean.setIsDefault(printer.getIsDefault().equals("true") ? "1" : "0");
		printerBean.setIsOpenNoiseTip(printer.getIsBeep() ? "1" : "0");
		printerBean.setIsShowErrorInfo("1");
		printerBean.setIsSingleLineFeed(printer.getPrint_sigle_type() == 0 ? "1" : "0");
		printerBean.setIsSinglePaging(printer.getPrint_sigle_type() == 1 ? "1" : "0");
		printerBean.setIsSortPrinter("0");
		printerBean.setIsSticker(printer.getIsSticker().equals("true") ? "1" : "0");
		printerBean.setIsUpdate("0");
		printerBean.setKitchenNum(printer.getTakeFoodPosition());
		printerBean.setLableDirection(printer.getPrintDirection());
		printerBean.setMachineId(BaseApp.getInstance().getConfigXml().getMachineId());
		if (printer.getIsSticker().equals("true") && printer.getStickerPayperSize() != null) {
			String[] split = printer.getStickerPayperSize().split("x");
			printerBean.setPaperWidth(split[0]);
			printerBean.setPaperHeight(split[1]);
		} else {
			printerBean.setPaperHeight("0");
			printerBean.setPaperWidth(printer.getPaperWidth());
		}
		String portType = printer.getPrinterName().contains("LAN") ? "4" : printer.getPrinterName().contains("SERIA") ? "2" : printer.getPrinterName().contains("USB") ? "6" : "5";
		String portName = "";
		if (printer.getPrinterName().contains("LAN")) {
			String[] split = printer.getPrinterName().split("~");
			portName = split[0];
		} else if (printer.getPrinterName().contains("SERIA")) {
			String[] split = printer.getPrinterName().split("~");
			portName = split[0];
			printerBean.setBaudrate(split[2]);
		}
		printerBean.setPortType(portType);
		printerBean.setPortName(portName);
		printerBean.setPrinterName(printer.getCustomPrintName());
		printerBean.setReceiptType((Integer.valueOf(printer.getReceiptType()) + 1) + "");
		printerBean.setRelModel("0");
		printerBean.setRelType("0");
		printerBean.setVid(printer.getVid() == null ? "" : printer.getVid());
		printerBean.setPid(printer.getPid() == null ? "" : printer.getPid());
		printerBean.setStatus(printer.getPrinterIsOpen());
		printerBean.setIsSplitOrder(printer.getIsSplit() + "");
		printerBean.setIsSingle(printer.getIsSingle() + "");

		printerBeans.add(printerBean);
		String gson = DBAppication.gson.toJson(printerBeans);
		return gson;
	}

	/**
	 * 获取打印机与配置的关联及打印机之间的关联
	 * 
	 * @return
	 */
	public static String getPrinterRelations() {
		// The config lookup sits outside the try, so a failure there propagates to the caller; a
		// failure in the printer lookup only skips the Bluetooth filtering.
		List<BoxPrintConfig> boxPrintConfigs = IManager.ManagerFactory.getService(PrintConfigBiz.class).findAllBoxPrintConfigs();
		try {
			List<BoxPrintPrinter> printers = IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter();
			// Drops each config whose printer name equals the custom name of a Bluetooth printer.
			// Iterator.remove is used because removing from the list inside a for-each loop would
			// throw ConcurrentModificationException.
			Iterator<BoxPrintConfig> iterator = boxPrintConfigs.iterator();
			while (iterator.hasNext()) {
				BoxPrintConfig next = iterator.next();
				for (BoxPrintPrinter printer : printers) {
					if (printer.getCustomPrintName().equals(next.getPrinterName())) {
						if (printer.getPrinterName().contains("BlueTooth")) {
							iterator.remove();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<RelationBean> relations = new ArrayList<RelationBean>();
		for (BoxPrintConfig boxPrintConfig : boxPrintConfigs) {
			RelationBean bean = new RelationBean();
			bean.setCategoryId(boxPrintConfig.getCategoryId());
			bean.setIsSingle(boxPrintConfig.getIsSingle());
			bean.setIsSplitOrder(boxPrintConfig.getIsSplitOrder());
			bean.setWareId(boxPrintConfig.getWareId());
			bean.setWareName(boxPrintConfig.getGoodsName());
			bean.setPrintCount(boxPrintConfig.getPrintCount());
			bean.setRelType(0);
			// This second setPrintCount replaces the value set above: isNotPrint 1 uploads "0",
			// anything else "1".
			bean.setPrintCount(boxPrintConfig.getIsNotPrint() == 1 ? "0" : "1");
			// Guid and printer name become "-1" only when isNotPrint is 1 and the printer name
			// equals the localized koubei_setting_order_time_no string; otherwise the config's own
			// values are sent.
			bean.setGuid(boxPrintConfig.getIsNotPrint() == 1 && boxPrintConfig.getPrinterName().equals(StringXmlUtil.getInstance().getString(R.string.koubei_setting_order_time_no)) ? "-1" : boxPrintConfig.getPrinterGuid());
			bean.setPrinterName(boxPrintConfig.getIsNotPrint() == 1 && boxPrintConfig.getPrinterName().equals(StringXmlUtil.getInstance().getString(R.string.koubei_setting_order_time_no)) ? "-1" : boxPrintConfig.getPrinterName());
			relations.add(bean);
		}
		String jsonString = DBAppication.gson.toJson(relations);
		return jsonString;
	}

	/**
	 * 设置们配置是否上传成功
	 * 
	 * @param isUpdate
	 */
	public static void setPrinterConfigUpdate(boolean isUpdate) {
		List<BoxPrintConfig> boxPrintConfigs = IManager.ManagerFactory.getService(PrintConfigBiz.class).findAllBoxPrintConfigs();
		try {
			List<BoxPrintPrinter> printers = IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter();
			Iterator<BoxPrintConfig> iterator = boxPrintConfigs.iterator();
			while (iterator.hasNext()) {
				BoxPrintConfig next = iterator.next();
				for (BoxPrintPrinter printer : printers) {
					if (printer.getCustomPrintName().equals(next.getPrinterName())) {
						if (printer.getPrinterName().contains("BlueTooth")) {
							iterator.remove();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Configs removed by the Bluetooth filter are neither flagged nor saved again; the removal
		// only affects this in-memory list.
		for (BoxPrintConfig boxPrintConfig : boxPrintConfigs) {
			boxPrintConfig.setHasUpdateSuccess(isUpdate);
		}

		// All remaining configs are written back in one insertOrReplaceInTx call.
		IManager.ManagerFactory.getService(BoxPrintConfigBiz.class).insertOrReplaceInTx(boxPrintConfigs);
	}

	/**
	 * 是否配置全部上传成功
	 */
	public static boolean isAllConfigUpdateSuccess() {
		List<BoxPrintConfig> boxPrintConfigs = IManager.ManagerFactory.getService(PrintConfigBiz.class).findAllBoxPrintConfigs();
		try {
			List<BoxPrintPrinter> printers = IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter();
			Iterator<BoxPrintConfig> iterator = boxPrintConfigs.iterator();
			while (iterator.hasNext()) {
				BoxPrintConfig next = iterator.next();
				for (BoxPrintPrinter printer : printers) {
					if (printer.getCustomPrintName().equals(next.getPrinterName())) {
						if (printer.getPrinterName().contains("BlueTooth")) {
							iterator.remove();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A failed printer lookup counts as not uploaded; an empty config list counts as fully
			// uploaded.
			return false;
		}
		for (BoxPrintConfig boxPrintConfig : boxPrintConfigs) {
			if (!boxPrintConfig.isHasUpdateSuccess()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 回执单关联
	 * 
	 * @return
	 */
	public static String getReceiptRelation() {
		List<UploadReceiptBean> uploadReceiptBeans = new ArrayList<UploadReceiptBean>();
		// Pairs every printer of receipt type "0" with every template returned for arguments (1,
		// 0) whose isNeedPrint is 1. For example, 2 printers and 3 such templates give 6 beans.
		// These printers are not passed through clearWMPrinter.
		List<BoxPrintPrinter> printers = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinterByReceiptType("0");
		List<ReceiptTemplateEty> receiptTemplateEties = IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class).findReceiptTemplateEtiesByReceiptTypeAndPaperWidth(1, 0);
		for (BoxPrintPrinter boxPrintPrinter : printers) {
			for (ReceiptTemplateEty receiptTemplateEty : receiptTemplateEties) {
				if (receiptTemplateEty.getIsNeedPrint() == 1) {
					UploadReceiptBean receiptBean = new UploadReceiptBean();
					receiptBean.setPrinterName(boxPrintPrinter.getCustomPrintName());
					receiptBean.setPrintCount("1"); // 1：打印 0:不打印
					receiptBean.setReceiptName(receiptTemplateEty.getReceipt_code());
					receiptBean.setGuid(boxPrintPrinter.getGuid());
					uploadReceiptBeans.add(receiptBean);
				}
			}
		}
		String json = DBAppication.gson.toJson(uploadReceiptBeans);
		return json;
	}

	/**
	 * 去掉WM和蓝牙打印机
	 * 
	 * @param printers
	 * @return
	 */
	public static List<BoxPrintPrinter> clearWMPrinter(List<BoxPrintPrinter> printers) {
		// Returns a new list and leaves the input untouched; a null list, or a printer with a null
		// receipt type, throws.
		List<BoxPrintPrinter> boxPrintPrinters = new ArrayList<BoxPrintPrinter>();
		for (BoxPrintPrinter boxPrintPrinter : printers) {
			if (!boxPrintPrinter.getReceiptType().equals("3") && !boxPrintPrinter.getPrinterName().contains("BlueTooth")) {
				boxPrintPrinters.add(boxPrintPrinter);
			}
		}
		return boxPrintPrinters;
	}

}
