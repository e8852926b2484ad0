/*
 * Describes one order: its order-level fields, a list of nested Good items, and constant groups
 * for the coded values held in payStatus, orderSource, type and each Good's state. Good is a
 * static nested class, so the other request models create and list Goods without any order
 * instance. A Good can also hold further Goods through child. The constant holders are inner
 * classes, but their members are compile-time constants, so code reads them as
 * PushOrderRequestModel.PayStatus.PAY_STATUS_FINISH with no outer instance.
 */
package com.norlarix.remote.kds.main;

import java.util.List;

public class PushOrderRequestModel {

    /**
     * id : 123
     * demands : ["不要香菜"]
     * orderNum : xxxxxx
     * type : 堂食
     * goods : [{"id":1234,"name":"奥尔良鸡腿堡","count":2,"state":"已上菜","demands":["不要生菜"],"type":"堂食","price":10.00,"spec":"双份珍珠;用冰;用奶","unit":"斤","child":[{"id":456,"name":"孜然牛肉","count":2}],"isPrint":0}]
     */


    public long id;
    public List<String> demands;
    public String orderNum;
    public String tableNum;
    public String type;
    public List<Good> goods;

    /**
     * The PayStatus constants cover exactly the codes 0 to 8, and nothing here rejects an int
     * outside that range.
     */
    public int payStatus; //0：默认(无状态) 1：完成 2：支付中 3： 挂单(未支付) 4：已退款 5：存储 6：超时 7：支付取消 8：支付失败
    public int orderSource; //订单来源

    //订单支付状态
    public class PayStatus {
        public static final int PAY_STATUS_DEFAULT = 0;
        public static final int PAY_STATUS_FINISH = 1;
        public static final int PAY_STATUS_PAYING = 2;
        public static final int PAY_STATUS_PENDING_ORDER = 3;
        public static final int PAY_STATUS_REFUNDED = 4;
        public static final int PAY_STATUS_STORAGE = 5;
        public static final int PAY_STATUS_PAY_TIME_OUT = 6;
        public static final int PAY_STATUS_PAY_CANCEL = 7;
        public static final int PAY_STATUS_PAY_FAILURE = 8;
    }

    //订单来源
    public class OrderSource {
        public static final int E_L_ME = 31;
        public static final int MEI_TUAN = 21;
        public static final int BUFFER = 73;
        public static final int KOU_BEI = 101;
        public static final int WIN_BOX_TAKE_OUT = 81;
        public static final int IN_ORDER_PAYED = 721;
    }

    //菜的类型,堂食/外带
    public class GoodType {
        public static final String FOR_HERE = "堂食";
        public static final String TAKE_OUT = "外带";
    }

    //订单的类型,堂食/外带
    public class OrderType {
        public static final String FOR_HERE = "堂食";
        public static final String TAKE_OUT = "外带";
    }

    //菜品的状态
    public class GoodState {
        public static final String WAITING = "等叫";
        public static final String PRODUCTION = "制作中";
        public static final String TIME_OUT = "超时";
        public static final String RETIRED = "已退菜";
        public static final String SERVED = "已上菜";
        public static final String START = "初始状态";
        public static final String AS_FROM = "即起";
        public static final String ALL = "全部";
    }

    public PushOrderRequestModel() {
    }

    /**
     * Sets six order fields; payStatus and orderSource are not parameters and stay 0. orderNum,
     * type and tableNum are all Strings, so the compiler does not check their argument order.
     */
    public PushOrderRequestModel(long id, List<String> demands, String orderNum, String type, List<Good> goods, String tableNum) {
        this.id = id;
        this.demands = demands;
        this.orderNum = orderNum;
        this.type = type;
        this.goods = goods;
        this.tableNum = tableNum;
    }

    /**
     * 商品
     */
    public static class Good {
        /**
         * id : 1234
         * name : 奥尔良鸡腿堡
         * count : 2
         * state : 已上菜
         * demands : ["不要生菜"]
         * type : 堂食
         * price : 10.00
         * spec : 双份珍珠;用冰;用奶
         * unit : 斤
         * child : [{"id":456,"name":"孜然牛肉","count":2}]
         * isPrint : 0
         */

        public long id;
        public long itemId;
        public String name;
        /**
         * A float, so fractional quantities such as 1.5 can be stored, which an int could not
         * hold.
         */
        public float count;
        public String state;
        public List<String> demands;
        public String type;
        public double price;
        public String spec;
        public String unit;
        public int isPrint;
        /**
         * Being a list of the same Good type, child lets items form a tree of any depth.
         */
        public List<Good> child;
        public long orderId;
        public String orderNum;
        public String deviceNum;
        public String cupboardNum;
        public String setMealName; //套餐名字
        public int mealCount;   //套餐份数
        public List<String> mealDemands; //套餐备注
        public long mealId;     //套餐Id
        public long mealItemId; //套餐itemId
        public long createTime; //创建时间

        public boolean isWeigh; //是否称重商品
        public boolean isServedAll; //用于区分子商品是否沽清
        public int payStatus; //0：默认(无状态) 1：完成 2：支付中 3： 挂单(未支付) 4：已退款 5：存储 6：超时 7：支付取消 8：支付失败

        public Good() {
        }

        /**
         * Parameter order differs from field order: orderNum and orderId come first, and demands
         * comes before count. Six parameters are longs (orderId, id, itemId, createTime, mealId,
         * mealItemId), so swapped arguments compile silently. The constructor does not set
         * deviceNum, setMealName, mealCount, mealDemands or payStatus, so they keep their defaults
         * of null or 0.
         */
        public Good(String orderNum, long orderId, long id, long itemId, String name, List<String> demands, float count, String state,
                    String type, double price, boolean isWeigh, String spec, String unit, List<Good> child, int isPrint, String cupboardNum,
                    boolean isServedAll, long createTime, long mealId, long mealItemId) {
            this.orderNum = orderNum;
            this.orderId = orderId;
            this.id = id;
            this.itemId = itemId;
            this.name = name;
            this.demands = demands;
            this.count = count;
            this.state = state;
            this.type = type;
            this.price = price;
            this.isWeigh = isWeigh;
            this.spec = spec;
            this.unit = unit;
            this.child = child;
            this.isPrint = isPrint;
            this.cupboardNum = cupboardNum;
            this.isServedAll = isServedAll;
            this.createTime = createTime;
            this.mealId = mealId;
            this.mealItemId = mealItemId;
        }
    }
}
