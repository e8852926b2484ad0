/*
 * Maps a response of code, message and a data object with an order number and a close time string.
 */
package com.ixdenex.base.bean;

/**
 * 调用口碑智能储物柜退款运力单接口返回的信息
 */
public class KoubeiCupBoardCancleDetailResponse {

    //返回码
    public int code;

    //消息
    public String msg;

    public KoubeiCupBoardCancleDetail data;

    public class KoubeiCupBoardCancleDetail{
        //口碑运力单编号
        public String logistics_order_no;

        //取消时间
        public String gmt_close;
    }

}
