/*
 * Storage contract for ChargeRecord rows: save, find within or outside a time range, and delete a
 * list. It also holds a nested static helper that builds the text of an SQL IN clause. The
 * helper's steps run in order: appendInSqlStart, appendColumns once per value, trim the last
 * comma, then appendInSqlEnd. getInSql runs that sequence with values pulled by index from a
 * GreenDaoInSql.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.ChargeRecord;

import java.util.Date;
import java.util.List;

public interface ChargeRecordBiz {
    boolean saveChargeRecord(ChargeRecord chargeRecord);

    List<ChargeRecord> findAllChargeRecordByTime(Date dateStart,Date dateEnd);

    List<ChargeRecord> findAllChargeRecordOutTime(Date date);

    boolean deleteAllChargeRecord(List<ChargeRecord> chargeRecordList);


    class greenDaoSqlHelper {
        /**
         * @param columnslength        值的数目
         * @param  greenDaoArry        按下标提供每个值
         * @return      组装好的 IN ("值1","值2") sql片段
         */
        public  static String getInSql(int columnslength , GreenDaoInSql greenDaoArry){
            // Trace for columnslength 2 with values a and b: " IN (" becomes ' IN ("a",' and then
            // ' IN ("a","b",'. The last comma is then dropped, and ")" gives ' IN ("a","b")'. With
            // columnslength 0, the deletion removes the "(" instead, yielding " IN )".
            StringBuilder stringBuilder = appendInSqlStart();
            for (int i =0;i<columnslength;i++){
                appendColumns(stringBuilder, greenDaoArry.getOneColumnsValue(i));
            }
            // 去掉最后一个逗号
            stringBuilder.delete(stringBuilder.length() - 1 ,stringBuilder.length());
            return appendInSqlEnd(stringBuilder);
        }
        public  static StringBuilder appendInSqlStart() {
            return new StringBuilder(" IN (");
        }
        public  static String appendInSqlEnd(StringBuilder builder){
            builder.append(')');
            return  builder.toString();
        }
        public static StringBuilder appendColumns(StringBuilder builder,String value){
            // Each value is wrapped in double quotes and always followed by a comma, which
            // getInSql trims after the last value.
            return builder.append('"').append(value).append('"').append(',');
        }
        /**
         * Called once for each index from 0 to columnslength minus 1, and must return the value
         * for that index.
         */
        public interface GreenDaoInSql{
            /**
             * @param columsnsTimes     值的下标
             */
            String getOneColumnsValue(int columsnsTimes);
        }
    }
}
