/*
 * Declares the KDS module's UI entry points: the production device list, the dish-return request
 * dialog for a list of items, the list of return requests from KDS, and a result display built
 * from a success flag and a description.
 */
package com.ixdenex.kdsapi;

import android.content.Context;

import calsavel.bean.Item;

import java.util.List;

/**
 *
 *  kds模块的ui接口
 *
 **/

public interface IKdsViewService {

    /**打开出品设备列表**/
    void openKdsDevices(Context context);

    /**退菜申请**/
    void showRetireDishDialog(Context context, List<Item> itemList, IKdsViewAction iKdsViewAction);

    /**打开退菜申请列表**/
    void showRetireDishFromKds(Context context);

    /**退菜结果接口**/
    void showRetireDishResult(Context context, boolean success, String desc);

    interface IKdsViewAction<T>{
        /**
         * positive tells whether the user confirmed, and the model of type T carries what was
         * confirmed.
         */
        void onConfirmListener(boolean positive, T iBaseModel);
    }
}
