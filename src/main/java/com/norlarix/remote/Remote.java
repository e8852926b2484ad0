/*
 * Holds only constants for remote calls: two UDP port numbers and request path strings grouped by
 * static nested classes. The top level has the heartbeat path. KDS holds device-list and order or
 * cupboard paths, and nests MAIN for main-unit operations, SUB for sub-unit order sync and
 * TAKE_FOOD for calling a number. The SUB and TAKE_FOOD paths sit under /api/pos/, while most
 * others sit under /api/kds/. Nothing here sends requests; callers read values such as
 * Remote.KDS.MAIN.DEVICE_BIND.
 */
package com.norlarix.remote;

/**
 * 功能：远程接口定义
 */

public class Remote {

    /**
     * Top-level UDP port, separate from KDS.UDP_PORT, which has a different value.
     */
    public static final int UDP_PORT = 10005;

    /**
     * 心跳检查
     */
    public static final String CHECK_HEART  = "/api/checkHeart";

    /**
     * KDS 设备相关的常量
     */
    public static class KDS{
        /**
         * Port for the KDS group; it hides the outer UDP_PORT inside KDS, so code in this class
         * sees 8899 rather than 10005.
         */
        public static final int UDP_PORT = 8899;

        /**
         * 获取在线设备列表
         */
        public static final String GET_DEVICE_LIST = "/api/kds/getDeviceList";
        /**
         * 总机
         */
        public static class MAIN {
            /**
             * 设备绑定
             */
            public static final String DEVICE_BIND = "/api/kds/deviceBind";
            /**
             * 设备离线
             */
            public static final String OFF_LINE = "/api/kds/offLine";
            /**
             * 设备状态更改
             */
            public static final String DEVICE_STATE_CHANGE = "/api/kds/deviceStateChange";
            /**
             * 更改设备名称
             */
            public static final String SET_NAME = "/api/kds/setName";
            /**
             * 绑定桌位
             */
            public static final String BIND_TABLE = "/api/kds/order/bindTable";
            /**
             * 催菜
             */
            public static final String URGING_VEGETABLES = "/api/kds/order/urgingVegetables";
            /**
             * 更改等候时长
             */
            public static final String CHANGE_WAITING = "/api/kds/order/changeWaiting";
            /**
             * 绑定出餐口
             */
            public static final String BIND_CUPBOARD = "/api/kds/order/bindCupboard";
            /**
             * 订单退菜申请
             */
            public static final String RETIRE = "/api/kds/order/retire";
            /**
             * 同步菜品信息
             */
            public static final String SYNCHRONIZE_GOOD = "/api/kds/order/synchronizeGood";
            /**
             * 加菜
             */
            public static final String ADD_DISH = "/api/kds/order/addDish";
            /**
             * 切换菜品
             */
            public static final String SWITCH_DISH = "/api/kds/order/switchDish";

            /**
             * 推送订单
             */
            public static final String PUSH_ORDER = "/api/kds/order/push";
            /**
             * 同桌多订单并桌
             */
            public static final String MERGE_ORDER = "/api/kds/order/mergeOrder";
            /**
             * 设置口碑柜/叫号器
             */
            public static final String SET_KOUBEI_CUPBOARD = "/api/kds/setKouBeiCupboard";
        }

        /**
         * 副机
         */
        public static class SUB{
            /**
             * 同步订单
             */
            public static final String SYNCHRONIZE_ORDER = "/api/pos/order/synchronizeOrder";
            /**
             * 同步预结账订单
             */
            public static final String SYNCHRONIZE_PRE_ORDER = "/api/pos/order/preSynchronizeOrder";
            /**
             * 同步取消订单
             */
            public static final String SYNCHRONIZE_CANCEL_ORDER = "/api/pos/order/cancelOrder";
            /**
             * 订单申请退菜
             */
            public static final String SUB_APPLYRETIRE = "/api/pos/order/sub_applyretire";
            /**
             * 订单退菜
             */
            public static final String SUB_RETIRE = "/api/pos/order/sub_retire";
        }

        /**
         * 开始制作
         */
        public static final String START_CREATE = "/api/kds/order/startCreate";
        /**
         * 取消上菜
         */
        public static final String CANCEL_SERVED = "/api/kds/order/cancelServed";
        /**
         * 上菜列表
         */
        public static final String SERVED = "/api/kds/order/servedList";
        /**
         * 整单上菜列表
         */
        public static final String SERVED_WHOLE_LIST = "/api/kds/order/servedWholeList";
        /**
         *  余量提示
         */
        public static final String OVER_PLUS_HINT = "/api/kds/order/overPlusHint";
        /**
         * 退菜申请结果回复
         */
        public static final String RETIRE_RESPONSE = "/api/kds/order/retireResponse";
        /**
         * 退菜
         */
        public static final String KDS_RETIRE = "/api/kds/order/kds_retire";
        /**
         * 重新绑定出餐口
         */
        public static final String REBIND_CUPBOARD = "/api/kds/order/rebindCupboard";
        /**
         * 绑定口碑柜 计数方式
         */
        public static final String BIND_KOUBEI_CUPBOARD_BY_COUNT = "/api/kds/bindKouBeiCupboardByCount";
        /**
         * 绑定口碑柜 扫码方式
         */
        public static final String BIND_KOUBEI_CUPBOARD_BY_CODE = "/api/kds/bindKouBeiCupboardByCode";
        /**
         * 取消绑定口碑柜
         */
        public static final String CANCEL_BIND_KOUBEI_CUPBOARD = "/api/kds/CancelBindKouBeiCupboard";
        /**
         * 口碑柜 详情查询
         */
        public static final String GET_KOUBEI_CUPBOARD_DETAIL = "/api/kds/getKouBeiCupboardDetail";

        /**
         * 取餐
         */
        public static class TAKE_FOOD{
            //叫号
            public static final String CALL_NUM = "/api/pos/order/callNum";
        }



    }
}
