/*
 * Response that holds a device id and that device's cupboard cells, each with a name, a code, an
 * int status and a grid position given by column and row.
 */
package com.norlarix.remote.kds.main.koubei;

import java.util.List;

public class KouBeiCupboardDetailResponseModel {

    public String deviceId;
    public List<KouBeiCupboardModel> kouBeiCupboardModelList;


    public static class KouBeiCupboardModel{

        // 1 开启    2 冻结
        public static final int IDLE = 1;
        public static final int OCCUPOIED = 2;
        public static final int FREEZE = 2;

        public String name;
        public int status;
        public String code;
        public int column_no;
        public int row_no;

        /**
         * The no-argument constructor leaves every field at its default, so the fields can be
         * filled in after construction.
         */
        public KouBeiCupboardModel() {

        }

        public KouBeiCupboardModel(String name, int status, String code, int column_no, int row_no) {
            this.name = name;
            this.status = status;
            this.code = code;
            this.column_no = column_no;
            this.row_no = row_no;
        }
    }
}
