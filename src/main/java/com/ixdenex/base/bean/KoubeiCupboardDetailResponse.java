/*
 * Maps a device response: code, message and data with device id, type, serial, manufacturer, model
 * and a list of cells.
 */
package com.ixdenex.base.bean;

import java.util.ArrayList;

/**
 * 口碑智能储物柜信息
 */
public class KoubeiCupboardDetailResponse {

    public int code;

    public String msg;

    public KoubeiCupboardDetail data;

    public class KoubeiCupboardDetail {

        public String device_id;

        public String device_type;

        public String dv_sn;

        public ArrayList<KouBeiCupboard> dispensers;

        public String manufacturer;

        public String product_model;

        /**
         * Each cell has integer row and column numbers plus code, name and status strings.
         */
        public class KouBeiCupboard {

            public int column_no;

            public int row_no;

            public String cell_code;

            public String cell_name;

            public String biz_status;
        }
    }
}
