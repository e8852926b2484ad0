/*
 * Declares storage for BoxPrintPrinter devices, covering both printers and KDS devices. Devices
 * are saved, updated and deleted singly or in lists, or deleted by IP string or entity. They are
 * read as all, enabled only, live KDS only, or by name, guid, device id, receipt type or device
 * type. Several reads return custom names instead of entities.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;

import java.util.List;

public interface PrinterBiz {
	/**
	 * 查询所有启用的打印机
	 * 
	 * @return
	 */
	public List<BoxPrintPrinter> findAllEnablePrinter();

	/**
	 * 查询所有打印机的信息
	 * 
	 * @return
	 */
	public List<BoxPrintPrinter> findAllPrinter();

	/**
	 * 查询所有打印机的自定义名称
	 * 
	 * @return
	 */
	public List<String> findAllPrinterCustomName();

	/**
	 * 查询所有KDS打印机的自定义名称
	 * 
	 * @return
	 */
	public List<String> findAllKDSDeviceCustomName();

	/**
	 * 查询所有在线的KDS设备
	 * 
	 * @return
	 */
	public List<BoxPrintPrinter> findAllAliveKdsPrinter();

	public BoxPrintPrinter findKDSWithDeviceId(String deviceId);

	public boolean saveKDSDevice(BoxPrintPrinter mPrinter);

	/**
	 * 通过名称查询打印机的信息
	 * 
	 * @param printName
	 * @return
	 */
	public BoxPrintPrinter findPrinter(String printName);

	/**
	 * 查询打印机的信息
	 * 
	 * @param receiptType
	 * @return
	 */
	public List<BoxPrintPrinter> findPrinterByReceiptType(String receiptType);

	/**
	 * 通过guid 查询打印机的信息
	 * 
	 * @param guid
	 * @return
	 */
	public BoxPrintPrinter findPrinterByGuid(String guid);

	/**
	 * Overloaded: this form takes a string named printIp, while the other takes the entity.
	 */
	public boolean deletePrinter(String printIp);

	/**
	 * 保存打印机的信息
	 * 
	 * @param mPrinters
	 * @return
	 */
	public boolean savePrinters(List<BoxPrintPrinter> mPrinters);

	public boolean savePrinter(BoxPrintPrinter printer);

	public boolean updatePrinter(BoxPrintPrinter printer);

	public boolean batchUpdatePrinter(List<BoxPrintPrinter> printers);

	public boolean batchDeletePrinter(List<BoxPrintPrinter> printers);

	public boolean deletePrinter(BoxPrintPrinter printer);

	public boolean deleteAllPrinters();

	public List<String> findAllDeviceCustomNameWithDeviceType(int deviceType);

	/**
	 * Overload that takes BoxPrintConfig rows alongside the printer, so a printer and its configs
	 * go through one call.
	 */
	boolean savePrinter(BoxPrintPrinter printModel, List<BoxPrintConfig> alertSettings);
}
