/*
 * Lists the drawer tabs, each with a display title, an icon resource and a position. The
 * two-argument constructor sets the position to -1, meaning none is set. Enum constants are single
 * shared instances, so a value stored with setPos is seen by every caller.
 */
package com.ixdenex.tablet.ui.main.helper;

import com.ixdenex.base.common.constant.Mark;
import com.ixdenex.tablet.R;

/**
 * Store data
 */
public enum TabDataEnum {

    Dish("点餐",R.drawable.homepage_dish,Mark.dishPos),
    Table("桌台",R.drawable.homepage_table,0),
    Online("扫码点餐",R.drawable.homepage_online),
    Takeout("外卖",R.drawable.homepage_takeout),
    Koubei("口碑点餐",R.drawable.homepage_koubei),
    Member("会员",R.drawable.homepage_member),
    Order("订单",R.drawable.homepage_order),
    Report("报表",R.drawable.homepage_report),
    Shift("交接班",R.drawable.homepage_shift),
    More("更多",R.drawable.homepage_more);

    private String title;
    private int imgResId;
    private int pos;

    TabDataEnum(String title, int imgResId) {
        this.title = title;
        this.imgResId = imgResId;
        pos = -1;
    }

    TabDataEnum(String title, int imgResId,int pos) {
            this.title = title;
            this.imgResId = imgResId;
            this.pos = pos;
        }



    public int getImgResId() {
        return imgResId;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * compareShift looks for Shift's title among the special rows to find that row's position.
     */
    public String getTitle() {
        return title;
    }
}
