/*
 * Holds one app-wide registry, reached through BaseApp, that maps a key to a callback listener;
 * registering again under the same key replaces the earlier listener.
 */
package com.ixdenex.tablet.utils;

import com.ixdenex.tablet.BaseApp;

import java.util.HashMap;
import java.util.Map;

public class DataListenerCallBack {

    public static DataListenerCallBack getInstance(){
        return BaseApp.getInstance().callBack;
    }
    private Map<CallBackListener.CallBackKey,CallBackListener> map =  new HashMap<>();

    public void setCallBackListener(CallBackListener.CallBackKey key, CallBackListener callBackListener){
        map.put(key,callBackListener);
    }

    public interface CallBackListener<T>{

        void callBack(T data);
        /**
         * DishCartPayView is the only key defined.
         */
        enum CallBackKey{
            DishCartPayView
        }
    }
}
