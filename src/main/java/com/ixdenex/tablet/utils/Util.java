/*
 * Stateless helpers for splitting strings, measuring GBK byte widths, making ids, deciding
 * scan-order polling by machine id, marking service-fee and packing-box items, rounding and
 * restarting the app. The item helpers edit the list and its items in place and return the same
 * list. They use ItemHelper to recognise tableware and packing-box items.
 */
package com.ixdenex.tablet.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.tablet.base.app.killSelfService;

import calsavel.bean.Item;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

public class Util {

	private static Util util;

	public static Util getInstanse() {
		if (util == null)
			util = new Util();
		return util;
	}

	/**
	 * 根据波浪号、逗号、分号变成数组
	 *
	 * @param source
	 * @return
	 */
	public String[] convertStrToArray(String source, int type) {
		// Returns null for an empty source or for a type other than 1, 2 or 3. Example: "a~b~"
		// with type 1 gives ["a","b"], because String.split drops trailing empty parts.
		String[] strArray = null;
		if (!TextUtils.isEmpty(source))// 不为空
		{
			if (type == 1) {// ~
				strArray = source.split("~");
			} else if (type == 2) {// ,
				strArray = source.split(",");
			} else if (type == 3) {// ;分号
				strArray = source.split(";");
			}
		}
		return strArray;
	}

	public int backLenth(String s) {
		try {
			// Counts bytes in GBK, so a Chinese character counts 2 and an ASCII character 1.
			// Example: "单A" gives 3.
			return s.getBytes("gbk").length;
		} catch (UnsupportedEncodingException e) {
			return 0;
		}
	}

	public int getSubLength(String orderNo, int length) {
		int count = 0;
		int i = 0;
		try {
			while (i < orderNo.length()) {
				// Keeps taking characters while the GBK width so far is below length - 2, and
				// returns how many were taken. Example: "AB中CD" with length 6 has a limit of 4; A,
				// B and 中 bring the width to 4, so 3 is returned. For a non-empty string, a length
				// of 2 or less returns 0.
				if (count < length - 2) {
					String s = String.valueOf(orderNo.charAt(i));
					count += s.getBytes("gbk").length;
					i++;
				} else {
					return i;
				}
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		return i;
	}

	/**
	 * 获取uuid
	 *
	 * @return
	 */
	public synchronized String getUUId() {
		// Produces 32 lowercase hex characters with the hyphens stripped.
		String uuid = java.util.UUID.randomUUID().toString();
		uuid = uuid.toLowerCase().replaceAll("-", "");
		return uuid;
	}

	/**
	 * 轮询获取订单
	 */
	public boolean canGetScanOrderFlag(int machineId) {
		//这里只是做一个简单的区分
		int index;
		// The machine ids checked are 0, 1, 3, 6, 10, 15 and so on, with differences growing by
		// one. Each outer pass starts at 0, 1, 2, 4, 7, 11 and so on, and the loop ends once that
		// start reaches getScanRoundCount. Example: with a count of 5, the starts 0, 1, 2 and 4
		// run, so ids 0, 1, 3 and 6 give true and 2 gives false.
		for (int i = 0; i < AppConfig.getScanRoundCount; i = index) {
			index = i;
			for (; i >= 0; i--) {
				if (i == 0 && index == machineId) {
					return true;
				}
				if (i % 2 == 0) {
					index = index + 1;
				}
			}
		}
		return false;
	}


	/**
	 * 服务费做下标记,不能再生成到item中
	 */
	public static List<Item> changeOnlineCFee(List<Item> items, int serviceFee) {
		for (Item item : items) {
			// Items are matched by substring, and "cjf" in the description wins over "dbh" in the
			// name. A serviceFee of 0 leaves the buy count unchanged.
			if (item.getGoodsDesc().contains("cjf")) {
				item.setType("cjf");
				if (serviceFee != 0) {
					item.setBuyConut(serviceFee);
				}
			} else if (item.getGoodsName().contains("dbh")) {
				item.setType("dbh");
			}
		}
		return items;
	}

	/**
	 * 根据桌态去生成服务费还是打包盒
	 */
	public static List<Item> newCF(List<Item> items, int oldServiceFee, int serviceFee) {
		for (Item item : items) {
			if (ItemHelper.isTableWare(item)) {
				item.setGoodsDesc("");
				int buyConut = (int) item.getBuyConut();
				item.setType("cjf");
				if (oldServiceFee != 0 && serviceFee != 0) {
					// Both branches give buyCount + serviceFee - oldServiceFee. With buyCount 3,
					// old 2 and new 4 the result is 5; with old 4 and new 2 it is 1. If either fee
					// is 0, the count is kept.
					if ((serviceFee - oldServiceFee) > 0) {
						item.setBuyConut(serviceFee - oldServiceFee + buyConut);
					} else {
						item.setBuyConut(buyConut - (oldServiceFee - serviceFee));
					}
				}
			} else if (ItemHelper.isPackBox(item)) {
				item.setGoodsDesc("");
				item.setType("dbh");
			}
		}
		return items;
	}

	/**
	 * 有这个服务费、打包盒这个菜，就不用再加
	 */
	public static boolean isContainsCFee(List<Item> items, int serviceFee) {
		Item cFeeItem = null;
		for (Item item : items) {
			if (ItemHelper.isTableWare(item)) {
				if (serviceFee > 0) {
					cFeeItem = item;
				}
			}
		}

		// The method returns false only when serviceFee is positive and no tableware item is
		// present, which is the only case where a fee item should be added.
		if (cFeeItem != null) {
			return true;
		}

		//服务费必须是大于0的，如果=0,就不用生成了
		if (serviceFee <= 0) {
			return true;
		}
		return false;
	}


	//去除打印
	public static List<Item> removePrint(List<Item> items) {
		Item buyItem = null;
		Item dbhItem = null;
		for (Item item : items) {
			if (ItemHelper.isTableWare(item)) {
				buyItem = item;
			}

			if (ItemHelper.isPackBox(item)) {
				dbhItem = item;
			}
		}
		// Only the last tableware item and the last packing-box item found are moved to the end of
		// the list, with both print flags set to 3. An item matching both ends up last.
		if (buyItem != null) {
			items.remove(buyItem);
			buyItem.setIsPrint(3);
			buyItem.setIsTransFerPrint(3);
			items.add(buyItem);
		}
		if (dbhItem != null) {
			items.remove(dbhItem);
			dbhItem.setIsPrint(3);
			dbhItem.setIsTransFerPrint(3);
			items.add(dbhItem);
		}

		return items;
	}

	public static double getData(double num) {
		// BigDecimal.valueOf(double) takes the double's shortest decimal form, so 1.005 gives 1.01.
		return BigDecimal.valueOf(num)
				.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static void restartAPP(Context context, long delayed) {
		// Starts killSelfService with the package name and the delay in milliseconds as extras,
		// then kills the current process immediately.
		Intent killIntent = new Intent(context, killSelfService.class);
		killIntent.putExtra("PackageName", context.getPackageName());
		killIntent.putExtra("Delayed", delayed);
		context.startService(killIntent);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void restartAPP(Context context) {
		//默认延迟2秒重启
		restartAPP(context, 2000);
	}

	public String removeEndZeroFromDecimal(String s) {
		if (TextUtils.isEmpty(s)) {
			return "";
		}
		// Acts only when a '.' appears after the first character. So "1.500" becomes "1.5" and
		// "2.00" becomes "2", while "100" and ".50" come back unchanged.
		if (s.indexOf(".") > 0) {
			s = s.replaceAll("0+?$", "");//去掉无用的零
			s = s.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
		}
		return s;
	}
}
