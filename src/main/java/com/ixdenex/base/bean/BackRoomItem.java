/*
 * Holds an item's id, goods id and goods name in public fields, set through the constructor or
 * directly.
 */
package com.ixdenex.base.bean;

public class BackRoomItem {
    public String item_id;
    public String goods_id;
    public String goods_name;
    public BackRoomItem(){}
    public BackRoomItem(String item_id,String goods_id,String goods_name){
        this.item_id = item_id;
        this.goods_id = goods_id;
        this.goods_name = goods_name;
    }
}
