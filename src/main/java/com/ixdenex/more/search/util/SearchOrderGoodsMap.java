/*
 * Folds order-by-goods query items into one display row per order number. One shared instance owns
 * the map. The first item of an order builds that order's row, and later items only add their
 * count to it. Adding and clearing lock on the same instance. getMap returns the live map, not a
 * copy.
 */
package com.ixdenex.more.search.util;

import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.bean.QueryOrderByGoodsItem;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.more.bean.SearchOrderGoodsBean;

import java.util.HashMap;
import java.util.Map;

public class SearchOrderGoodsMap {
    private static SearchOrderGoodsMap instance;
    private Map<String, SearchOrderGoodsBean> map = new HashMap<>();

    public static SearchOrderGoodsMap getInstance() {
        if (instance == null) {
            synchronized (SearchOrderGoodsMap.class) {
                if (instance == null) {
                    instance = new SearchOrderGoodsMap();
                }
            }
        }
        return instance;
    }


    /**
     * Upper bounds for ints of 1 to 10 digits. sizeOfInt returns one more than the index of the
     * first bound that is not below its argument.
     */
    static final int [] sizeTable = { 9, 99, 999, 9999, 99999, 999999, 9999999,
            99999999, 999999999, Integer.MAX_VALUE };

    // Requires positive x
    public static int sizeOfInt(int x) {
        // Example: 42 fails 42 <= 9, passes 42 <= 99 at index 1, and returns 2. Zero and negative
        // values stop at the first bound and return 1.
        for (int i=0; ; i++)
            if (x <= sizeTable[i])
                return i+1;
    }

    // 添加记录
    public void addSearchOrderGoodsMap(QueryOrderByGoodsItem item) {
        synchronized (this) {
            if (!map.containsKey(item.getOrderNum())) {
                SearchOrderGoodsBean searchOrderGoodsBean = new SearchOrderGoodsBean();
                searchOrderGoodsBean.setGoodsName(item.getGoodsName());
                // Without a table number, the label is a prefix chosen by the out flag, followed
                // by the day sequence padded with zeros to four digits. Sequence 7 has length 1,
                // gets three zeros and reads as the prefix plus 0007. Sequences of five or more
                // digits get no padding.
                if (TextUtils.isEmpty(item.getTableNum())) {
                    StringBuffer tableStr=new StringBuffer();
                    if(item.getIsOut()==0){
                        tableStr.append(StringXmlUtil.getInstance().getString(R.string.main_room_food));
                    }else{
                        tableStr.append(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_package));
                    }

                    int dayQuery = item.getOrderSeq();
                    int dayQueryLegth = sizeOfInt(dayQuery);
                    for (int i = 0; i < 4 - dayQueryLegth; i++) {
                        tableStr.append("0");
                    }
                    tableStr.append(dayQuery);
                    searchOrderGoodsBean.setTableName(tableStr.toString());
                } else {
                    searchOrderGoodsBean.setTableName(item.getTableNum());
                }

                if (item.getIsWeight() == 0) {
                    searchOrderGoodsBean.setIsWeight(0);
                } else {
                    searchOrderGoodsBean.setIsWeight(1);
                }

                searchOrderGoodsBean.setGoodsNum(item.getBuyConut());
                map.put(item.getOrderNum(),searchOrderGoodsBean);
            } else {
                SearchOrderGoodsBean bean = map.get(item.getOrderNum()) ;
                bean.setGoodsNum(bean.getGoodsNum()+item.getBuyConut());
                map.put(item.getOrderNum(),bean);
            }
        }
    }

    // 清空map数据
    public synchronized void clearSearchOrderGoodsMap() {
        if (map != null) {
            map.clear();
        }
    }

    public synchronized Map<String, SearchOrderGoodsBean> getMap() {
        return map;
    }

}
