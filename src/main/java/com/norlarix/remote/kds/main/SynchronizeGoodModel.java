/*
 * Bundles a list of goods with one deviceNum. Each Good also has its own deviceNum field, but this
 * model stores the outer value separately and does not copy it into the goods.
 */
package com.norlarix.remote.kds.main;

import java.util.List;

//同步商品数据
public class SynchronizeGoodModel {
    /**
     * goods : [{"id":1234,"name":"奥尔良鸡腿堡","count":2,"state":"已上菜","demands":["不要生菜"],"type":"堂食","price":10,"spec":"双份珍珠;用冰;用奶","unit":"斤","child":[{"id":456,"name":"孜然牛肉","count":2}],"isPrint":0}]
     * deviceNum : 0012341343
     */

    public List<PushOrderRequestModel.Good> goods;
    public String deviceNum;

    public SynchronizeGoodModel() {
    }

    public SynchronizeGoodModel(List<PushOrderRequestModel.Good> goods, String deviceNum) {
        this.goods = goods;
        this.deviceNum = deviceNum;
    }
}
