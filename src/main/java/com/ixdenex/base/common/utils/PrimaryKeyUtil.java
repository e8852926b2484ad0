/*
 * Builds keys for stored records in two ways. Order numbers are strings made from a 14-digit local
 * timestamp followed by 13 or more digits mixed from a caller value and a random five-digit
 * number. Numeric IDs are read as max(id) of one table plus one, with a fresh query on every call.
 * Each query goes through getBasicManager, which registers a component and looks the manager up
 * again if the first lookup returns null.
 */
package com.ixdenex.base.common.utils;

import android.database.Cursor;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.greendao.DaoException;

public class PrimaryKeyUtil {

	/**
	 * Second-level pattern, so calls within the same second share the same prefix.
	 */
	private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

	private static BasicManager getBasicManager() {

		BasicManager basicManager = IManager.ManagerFactory.getService(BasicManager.class);
		if (basicManager == null) {
			// After registering by class name the lookup is retried once; the result is returned
			// even if it is still null.
			IManager.ManagerFactory.getManage().registerComponent("com.ixdenex.tablet.MainAppLike");
			basicManager = IManager.ManagerFactory.getService(BasicManager.class);
		}
		return basicManager;
	}

	/**
	 * 订单号：时间戳 + 由参数与随机数计算出的13位数字
	 */
	public static String createOrderNum(Integer salePartSum) {
		String str = sdf.format(new Date());

		long id = 0;
		// Redraws until the value lies in 10000..99999, so it always adds exactly five digits.
		while (id < 10000) {
			id = (long) (Math.random() * 100000.0);
		}
		// Digits are joined as text, e.g. salePartSum 3 and id 12345 give 312345.
		long allLong = NumberUtil.parseLong("" + salePartSum + id);
		// Mixes bits: 312345 >> 2 = 78086, and 312345 ^ 78086 = 390431.
		long IntHashCode = (allLong >> 2) ^ allLong;
		// Left-pads with zeros to at least 13 digits, e.g. 0000000390431; larger values come out
		// longer.
		String no = String.format("%013d", IntHashCode);
		str += no;
		return str;
	}

	/**
	 * Same scheme as createOrderNum, seeded with optionID.
	 */
	public static String createPayOrderNum(int optionID) {
		String str = sdf.format(new Date());

		long id = 0;
		while (id < 10000) {
			id = (long) (Math.random() * 100000.0);
		}
		long allLong = NumberUtil.parseLong("" + optionID + id);
		long IntHashCode = (allLong >> 2) ^ allLong;
		String no = String.format("%013d", IntHashCode);
		str += no;
		return str;
	}

	/*
	 * 生成订单ID
	 */
	public static long createAutoOrderId() {
		Cursor cursor = null;
		// Starting at 1 makes the result max + 1, or 1 when no row is read.
		long ID = 1;
		// There is no catch here, so query errors reach the caller unwrapped.
		try {
			String sql = "select max(id) from com_ixdenex_tablet_bean_Order";
			cursor = getBasicManager().execQuery(sql, null);
			if (cursor != null && cursor.moveToFirst()) {
				long max = cursor.getLong(cursor.getColumnIndex("max(id)"));
				ID = ID + max;
			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return ID;
	}

	public static long createAutoItemId() {

		Cursor cursor = null;
		long ID = 1;
		try {
			String sql = "select max(id) from com_ixdenex_tablet_bean_Item";
			cursor = getBasicManager().execQuery(sql, null);
			if (cursor != null && cursor.moveToFirst()) {
				long max = cursor.getLong(cursor.getColumnIndex("max(id)"));
				ID = ID + max;
			}
			if (cursor != null) {
				cursor.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Failures are wrapped in a DaoException, unlike the group package methods, which
			// return 0.
			throw new DaoException("Callable failed", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}

		return ID;

	}

	public static long createAutoItemPropId() {

		Cursor cursor = null;
		long ID = 1;
		try {

			String sql = "select max(id) from com_ixdenex_tablet_bean_ItemProp";
			cursor = getBasicManager().execQuery(sql, null);
			if (cursor != null && cursor.moveToFirst()) {
				long max = cursor.getLong(cursor.getColumnIndex("max(id)"));
				ID = ID + max;
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw new DaoException("Callable failed", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}

		return ID;

	}

	public static long createAutoGroupPackageItemId() {

		Cursor cursor = null;
		long ID = 1;
		try {

			String sql = "select max(id) from com_ixdenex_tablet_bean_GroupPackageItem";
			cursor = getBasicManager().execQuery(sql, null);
			if (cursor != null && cursor.moveToFirst()) {
				long max = cursor.getLong(cursor.getColumnIndex("max(id)"));
				ID = ID + max;
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Returns 0 on failure, so callers must treat 0 as no ID.
			return 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}

		return ID;

	}

	public static long createAutoGroupPackageItemPropId() {

		Cursor cursor = null;
		long ID = 1;
		try {

			String sql = "select max(id) from com_ixdenex_tablet_bean_GroupPackageItemProp";
			cursor = getBasicManager().execQuery(sql, null);
			if (cursor != null && cursor.moveToFirst()) {
				long max = cursor.getLong(cursor.getColumnIndex("max(id)"));
				ID = ID + max;
			}

		} catch (Exception e) {
			e.printStackTrace();
			// As above, 0 marks a failed query.
			return 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}

		return ID;

	}

}
