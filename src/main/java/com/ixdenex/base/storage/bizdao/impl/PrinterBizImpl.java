/*
 * Stores and looks up BoxPrintPrinter rows, which hold both printers and KDS devices told apart by
 * DeviceType. Printer methods treat a null or 0 DeviceType as a printer, and KDS methods use 1.
 * Most calls go through the greenDAO BoxPrintPrinterDao from DBAppication.getDaoSession(). The
 * name lists use raw SQL through BasicManager.execQuery, and the list-taking savePrinter wraps its
 * work in a transaction on DBAppication.baseApp.getDb(). CustomPrintName is the key that ties a
 * printer to its BoxPrintConfig rows, through printerName. Exceptions are printed and turned into
 * false, null or an empty list.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.PrinterBiz;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;

import greendao.dao.BoxPrintConfigDao;
import greendao.dao.BoxPrintPrinterDao;

import java.util.ArrayList;
import java.util.List;

public class PrinterBizImpl implements PrinterBiz {

	/**
	 * Created lazily on the first getInstance call and then shared by every caller.
	 */
	private static PrinterBizImpl printerBizImpl;

	private PrinterBizImpl(){

	}

	protected static synchronized PrinterBizImpl getInstance(){
		if(printerBizImpl == null){
			printerBizImpl = new PrinterBizImpl();
		}
		return printerBizImpl;
	}

	@Override
	public List<BoxPrintPrinter> findAllPrinter() {
		try{
			BoxPrintPrinterDao boxPrintPrinterDao = DBAppication.getDaoSession().getBoxPrintPrinterDao();
			// Clears the DAO's identity scope so that the query returns entities freshly read from
			// the database instead of previously cached instances.
			boxPrintPrinterDao.detachAll();
			List<BoxPrintPrinter> list = boxPrintPrinterDao.queryBuilder().whereOr(BoxPrintPrinterDao.Properties.DeviceType.isNull(),
					BoxPrintPrinterDao.Properties.DeviceType.eq(0)).list();
			return list;
		}catch (Exception e){
			e.printStackTrace();
			return null;
		}
	}

    @Override
    public List<BoxPrintPrinter> findAllEnablePrinter() {
        // A printer counts as enabled unless PrinterIsOpen is exactly "0". TextUtils.equals treats
        // null as different from "0", so a null value is kept, a value of "1" is kept, and "0" is
        // dropped. The result is an empty list, never null, when there are no printers or the
        // query failed.
        List<BoxPrintPrinter> printerList = findAllPrinter();
        List<BoxPrintPrinter> enableList = new ArrayList<>();
        if( printerList != null && printerList.size()>0 ) {
            for( BoxPrintPrinter boxPrintPrinter : printerList ) {
                if( !TextUtils.equals("0",boxPrintPrinter.getPrinterIsOpen() )) {
                    enableList.add( boxPrintPrinter );
                }
            }
        }
        return enableList;
    }

    @Override
	public boolean savePrinter(BoxPrintPrinter p,List<BoxPrintConfig> configList) {
		// Forced to 0 so that the saved row is found by the printer queries.
		p.setDeviceType(0);
		SQLiteDatabase db =  DBAppication.baseApp.getDb();
		// Without a database, returns false before anything is changed.
		if(db!= null){
           db.beginTransaction();
        }else{
            return false;
        }
		try{
			BoxPrintPrinterDao boxPrintPrinterDao = DBAppication.getDaoSession().getBoxPrintPrinterDao();
			// The where and whereOr conditions are combined with AND: the name matches and
			// DeviceType is null or 0. unique throws if two rows match, which lands in the catch
			// block and rolls everything back.
			BoxPrintPrinter boxPrintPrinter = boxPrintPrinterDao.queryBuilder().where(BoxPrintPrinterDao.Properties.CustomPrintName.eq(p.getCustomPrintName()))
					.whereOr(BoxPrintPrinterDao.Properties.DeviceType.isNull(),
							BoxPrintPrinterDao.Properties.DeviceType.eq(0)).unique();
			if(boxPrintPrinter!=null){
				boxPrintPrinterDao.delete(boxPrintPrinter);
			}
			boxPrintPrinterDao.save( p );
			BoxPrintConfigDao boxPrintConfigDao = DBAppication.getDaoSession().getBoxPrintConfigDao();
			String deleteSql = "DELETE FROM com_ixdenex_tablet_bean_BoxPrintConfig where printerName = ?";
			// Removes every config row for this printer name before the new list is inserted. The
			// new configList therefore replaces the old one rather than adding to it.
			db.execSQL(deleteSql, new Object[]{p.getCustomPrintName()});
			if(configList!=null && configList.size()>0){
				for (int i = 0;i < configList.size();i++){
					boxPrintConfigDao.insert(configList.get(i));
				}
			}
			// Reached only when every step has succeeded. endTransaction in finally commits in
			// that case and rolls back otherwise.
			db.setTransactionSuccessful();
			// The raw DELETE bypassed the DAO cache. Clearing the cache keeps deleted config rows
			// from being served from memory.
			boxPrintConfigDao.detachAll();
		}catch (Exception e){
			e.printStackTrace();
			return false;
		}finally {
            db.endTransaction();
        }
		return true;
	}

	@Override
	public boolean savePrinter(BoxPrintPrinter p) {
		p.setDeviceType(0);
		try{
			BoxPrintPrinterDao boxPrintPrinterDao = DBAppication.getDaoSession().getBoxPrintPrinterDao();
			//如果之前存过相同名称(CustomPrintName)的打印机配置记录，则沿用其记录信息并更新；否则，直接保存
			BoxPrintPrinter bp = findPrinter(p.getCustomPrintName());
			if (bp != null) {
				// Reuses the stored primary key so that update hits the existing row. The stored
				// PrintShopper and HasUpdateSuccess values win over those in p.
				p.setAutoid(bp.getAutoid());
				p.setPrintShopper(bp.getPrintShopper());
				p.setHasUpdateSuccess(bp.isHasUpdateSuccess());
				boxPrintPrinterDao.update(p);
			}else {
				// A null key makes save insert a new row.
				p.setAutoid(null);
				boxPrintPrinterDao.save(p);
			}
		}catch (Exception e){
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean updatePrinter(BoxPrintPrinter p) {
		try{
			BoxPrintPrinterDao boxPrintPrinterDao = DBAppication.getDaoSession().getBoxPrintPrinterDao();
			boxPrintPrinterDao.update( p );
		}catch (Exception e){
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean batchUpdatePrinter(List<BoxPrintPrinter> printerList) {
		try{
			BoxPrintPrinterDao boxPrintPrinterDao = DBAppication.getDaoSession().getBoxPrintPrinterDao();
			// All rows are updated in one transaction, so a failure leaves none of them changed.
			boxPrintPrinterDao.updateInTx(printerList);
		}catch (Exception e){
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean deletePrinter(BoxPrintPrinter p) {
		try{
			BoxPrintPrinterDao boxPrintPrinterDao = DBAppication.getDaoSession().getBoxPrintPrinterDao();
			boxPrintPrinterDao.delete(p);
		}catch (Exception e){
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean batchDeletePrinter(List<BoxPrintPrinter> printerList) {
		try{
			BoxPrintPrinterDao boxPrintPrinterDao = DBAppication.getDaoSession().getBoxPrintPrinterDao();
			boxPrintPrinterDao.deleteInTx(printerList);
		}catch (Exception e){
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean deletePrinter(String customPrintName) {
		try{
			BoxPrintPrinterDao boxPrintPrinterDao = DBAppication.getDaoSession().getBoxPrintPrinterDao();
			// Any exception from the lookup or the delete is reported as false.
			BoxPrintPrinter boxPrintPrinter = findPrinter(customPrintName);
			boxPrintPrinterDao.delete(boxPrintPrinter);
		}catch (Exception e){
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public BoxPrintPrinter findPrinter(String customName) {
		try{
			BoxPrintPrinterDao boxPrintPrinterDao = DBAppication.getDaoSession().getBoxPrintPrinterDao();
			// unique throws when more than one printer shares the name, so null means no match,
			// several matches, or an error.
			return boxPrintPrinterDao.queryBuilder().where(BoxPrintPrinterDao.Properties.CustomPrintName.eq(customName))
					.whereOr(BoxPrintPrinterDao.Properties.DeviceType.isNull(),
							BoxPrintPrinterDao.Properties.DeviceType.eq(0)).unique();
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public BoxPrintPrinter findPrinterByGuid(String guid) {
		try{
			BoxPrintPrinterDao boxPrintPrinterDao = DBAppication.getDaoSession().getBoxPrintPrinterDao();
			// Has no DeviceType filter, so the result can be a KDS device as well as a printer.
			return boxPrintPrinterDao.queryBuilder().where(BoxPrintPrinterDao.Properties.Guid.eq(guid)).unique();
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public List<BoxPrintPrinter> findPrinterByReceiptType(String receiptType) {
		try{
			// "1" expands to receipt types 1 and 2, while any other value must match exactly.
			// Example: "1" returns types 1 and 2, and "3" returns only type 3; both branches keep
			// printer rows only.
			if( "1".equals( receiptType ) ) {
				BoxPrintPrinterDao boxPrintPrinterDao = DBAppication.getDaoSession().getBoxPrintPrinterDao();
				return boxPrintPrinterDao.queryBuilder().where(
						boxPrintPrinterDao.queryBuilder().or( BoxPrintPrinterDao.Properties.ReceiptType.eq( 1 ), BoxPrintPrinterDao.Properties.ReceiptType.eq( 2 ) ))
						.whereOr(BoxPrintPrinterDao.Properties.DeviceType.isNull(),
								BoxPrintPrinterDao.Properties.DeviceType.eq(0)).list();
			} else {
				BoxPrintPrinterDao boxPrintPrinterDao = DBAppication.getDaoSession().getBoxPrintPrinterDao();
				return boxPrintPrinterDao.queryBuilder().where(BoxPrintPrinterDao.Properties.ReceiptType.eq( receiptType ))
						.whereOr(BoxPrintPrinterDao.Properties.DeviceType.isNull(),
								BoxPrintPrinterDao.Properties.DeviceType.eq(0)).list();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public List<String> findAllPrinterCustomName() {
		List<String> nameList = new ArrayList<>();
		// Selects only the name column, which is why the loop reads column 0. The printer test
		// here (null or the bound value "0") matches the DAO queries.
		String sql = "SELECT "+ BoxPrintPrinterDao.Properties.CustomPrintName.columnName+" FROM "
				+ "com_ixdenex_tablet_bean_BoxPrintPrinter"+" WHERE "+ BoxPrintPrinterDao.Properties.DeviceType.columnName+
				" is null or "+ BoxPrintPrinterDao.Properties.DeviceType.columnName+" = ?";
		Cursor cursor = null;
		try{
			cursor = IManager.ManagerFactory.getService(BasicManager.class).execQuery(sql,new String[]{"0"});
			if(cursor != null){
				while(cursor.moveToNext()){
					String customName = cursor.getString(0);
					nameList.add(customName);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if(cursor != null){
				cursor.close();
			}
		}
		return nameList;
	}

	@Override
	public boolean saveKDSDevice(BoxPrintPrinter kds) {
		// Marked as KDS with 1. Unlike savePrinter, no existing row with the same name is removed
		// first.
		kds.setDeviceType(1);
		try{
			BoxPrintPrinterDao boxPrintPrinterDao = DBAppication.getDaoSession().getBoxPrintPrinterDao();
			boxPrintPrinterDao.save(kds);
		}catch (Exception e){
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public List<String> findAllKDSDeviceCustomName() {
		return findAllDeviceCustomNameWithDeviceType(1);
	}

	@Override
    public List<BoxPrintPrinter> findAllAliveKdsPrinter() {
	    // Returns KDS devices whose DeviceIsOpen is 1. It has no try/catch, so any exception
	    // reaches the caller.
	    return DBAppication.getDaoSession().getBoxPrintPrinterDao().
	            queryBuilder().where(BoxPrintPrinterDao.Properties.DeviceIsOpen.eq(1),
                BoxPrintPrinterDao.Properties.DeviceType.eq(1)).list();
    }

	@Override
	public BoxPrintPrinter findKDSWithDeviceId(String DeviceId) {
		try{
			BoxPrintPrinterDao boxPrintPrinterDao = DBAppication.getDaoSession().getBoxPrintPrinterDao();
			// Matches the device number among KDS rows only; the result is null on no match,
			// several matches, or an error.
			return boxPrintPrinterDao.queryBuilder().where(BoxPrintPrinterDao.Properties.DeviceNum.eq(DeviceId),
					BoxPrintPrinterDao.Properties.DeviceType.eq(1)).unique();
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public List<String> findAllDeviceCustomNameWithDeviceType(int deviceType){
		List<String> nameList = new ArrayList<>();
		// Uses an exact DeviceType match, so rows with a null DeviceType are never listed,
		// whatever type is passed.
		String sql = "SELECT "+ BoxPrintPrinterDao.Properties.CustomPrintName.columnName+" FROM "
				+ "com_ixdenex_tablet_bean_BoxPrintPrinter"  +" WHERE "+ BoxPrintPrinterDao.Properties.DeviceType.columnName+" = ?";
		Cursor cursor = null;
		try{
			cursor = IManager.ManagerFactory.getService(BasicManager.class).execQuery(sql,new String[]{String.valueOf(deviceType)});
			if(cursor != null){
				while(cursor.moveToNext()){
					String customName = cursor.getString(0);
					nameList.add(customName);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if(cursor != null){
				cursor.close();
			}
		}
		return nameList;
	}

	@Override
	public boolean deleteAllPrinters() {
		try{
			BoxPrintPrinterDao boxPrintPrinterDao = DBAppication.getDaoSession().getBoxPrintPrinterDao();
			// Removes every row, printers and KDS devices alike.
			boxPrintPrinterDao.deleteAll();
		}catch (Exception e){
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean savePrinters(List<BoxPrintPrinter> printerList) {
		try{
			BoxPrintPrinterDao boxPrintPrinterDao = DBAppication.getDaoSession().getBoxPrintPrinterDao();
			// Saves the rows in one transaction and leaves each DeviceType exactly as the caller
			// set it.
			boxPrintPrinterDao.saveInTx(printerList);
		}catch (Exception e){
			e.printStackTrace();
			return false;
		}
		return true;
	}

}
