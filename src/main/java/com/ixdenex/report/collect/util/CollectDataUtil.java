/*
 * Static helper that filters cashier summary rows for old-format printing, deciding by description
 * text and parsed numbers.
 */
package com.ixdenex.report.collect.util;

import com.ixdenex.base.bean.statistics.CollectInfo;
import com.ixdenex.base.common.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 收银汇总数据整理。
 */
public class CollectDataUtil {

    /**
     * 旧格式打印用：去掉没有发生的外卖平台行和会员行（笔数、金额都为 0 的明细行），
     * 其余行（包括各组的标题行）原样保留。返回新列表，不改动传入的列表。
     */
    public static List<CollectInfo> clearWmOrMember(List<CollectInfo> list) {
        List<CollectInfo> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (CollectInfo info : list) {
            if (info == null) {
                continue;
            }
            // A null description becomes empty, so it matches neither keyword and the row is kept.
            String descript = info.getDescript() == null ? "" : info.getDescript();
            boolean wmOrMember = descript.contains("外卖") || descript.contains("会员");
            // A row is dropped only when all three hold. For example, a detail row containing the
            // takeout keyword whose count and money both parse to 0 is removed, while the same row
            // with money 5, or a header row with falg 1, is kept.
            if (info.getFalg() != 1 && wmOrMember
                    && NumberUtil.parseDouble(info.getTotal_count()) == 0
                    && NumberUtil.parseDouble(info.getTotal_money()) == 0) {
                continue;
            }
            result.add(info);
        }
        return result;
    }
}
