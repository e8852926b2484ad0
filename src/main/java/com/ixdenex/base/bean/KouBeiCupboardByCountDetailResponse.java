/*
 * Maps a response with a code, a message and a data object holding an order number and a list of
 * carrier sub-order entries.
 */
package com.ixdenex.base.bean;

import java.util.ArrayList;

/**
 * 口碑智能储物柜根据数量创建子单 返回到前端的子单信息
 */

public class KouBeiCupboardByCountDetailResponse {

    //返回码
    public int code;

    //消息
    public String msg;

    public KouBeiCupboardByCountDetail data;

    /**
     * Non-static inner class, so building one in code needs an outer instance, as in response.new
     * KouBeiCupboardByCountDetail().
     */
    public class KouBeiCupboardByCountDetail{

        public String logisticsOrderNo;

        public ArrayList<KouBeiCarrier> dispensers;

        public class KouBeiCarrier{

            //运力子单 id
            public String carrier_sub_id;

            //运力子单编号
            public String carrier_sub_no;

            //运力单状态 IN_STATION-收货，OUT_STATION-备货，IN_TRANSPORT-送货
            public String carrier_status;

            //运力编码
            public String carrier_no;
        }

    }



}
