/*
 * Groups the optional filters of a reservation search. Every field stays null until set, and
 * nothing here checks or combines them.
 */
package calsavel.bean;

import java.util.Date;

/**
 * 预订查询条件
 */
public class ReserveSearchCondition {
    private Date date;//预订日期
    private String num;//预订人姓名
    private String tableType;//预订包房类型

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getTableType() {
        return tableType;
    }

    public void setTableType(String tableType) {
        this.tableType = tableType;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
