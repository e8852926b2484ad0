/*
 * Integer codes that choose which KDS refresh to perform: 0 to 2 cover the main screen, 3 to 7 the
 * KDS page, 8 the ordering-page broadcast and 9 the call screen.
 */
package com.ixdenex.kds;

public class UpdateKdsTypeConstant {
    public static final int KDS_KITCHEN_UPDATEALL = 0;//主界面KDS全量更新
    public static final int KDS_KITCHEN_UPDATESINGLE = 1;//主界面KDS单个菜状态更新
    public static final int KDS_KITCHEN_DELETESINGLE = 2;//主界面KDS单个菜删除


    public static final int KDS_BIOGRAPHY_UPDATEALL = 3;//KDS页面全量更新
    public static final int KDS_BIOGRAPHY_UPDATESINGLE = 4;//KDS页面单个菜更新
    public static final int KDS_BIOGRAPHY_UPDATEALLBYNUM = 5;//KDS页面单个订单全量更新
    public static final int KDS_BIOGRAPHY_DELETESINGLE = 6;//KDS页面单个菜删除
    public static final int KDS_BIOGRAPHY_DELETEALLBYNUM = 7;//KDS页面单个订单删除
    public static final int ORDER_SCREEN_STATE = 8;//点菜页面播报更新状态，更新单个物理KDS的菜状态
    public static final int CALL_SCREEN_STATE = 9;//叫号屏
}
