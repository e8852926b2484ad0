/*
 * A singleton that handles two order updates posted as JSON: code 5001 saves the posted order and
 * 5002 changes an order's lock status, both through OrderHelper. Any other code, or any exception,
 * yields "{}". The synchronized entry point keeps one request at a time on the shared params field
 * that the inner Callable reads.
 */
package com.ixdenex.tablet.nanohttpd.order;

import com.alibaba.fastjson.JSON;

import java.util.concurrent.Callable;

public class NanoHttpdOrder {
    private static NanoHttpdOrder nanoHttpdOrder;
    private OrderParams params;

    public static NanoHttpdOrder getInstanse() {
        if (nanoHttpdOrder == null) {
            nanoHttpdOrder = new NanoHttpdOrder();
        }
        return nanoHttpdOrder;
    }

    public synchronized String orderNanoHttpResult(String postData) {
        String result = "{}";
        try {
            params = JSON.parseObject(postData, OrderParams.class);
            // The Callable runs inline on this thread and reads params, which is why it is set
            // just before the call and inside the same synchronized method.
            result = new ThreadPayOrderCallable(params.getCode()).call();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private final class ThreadPayOrderCallable implements Callable<String> {

        private int code;

        private ThreadPayOrderCallable(int code) {
            this.code = code;
        }

        @Override
        public String call() {
            String result = "{}";
            // Each case replaces the default "{}" with OrderHelper's string, so an unmatched code
            // returns "{}" unchanged.
            switch (this.code) {
                case 5001:
                    result = OrderHelper.updateSave(params.getOrder());
                    break;
                case 5002:
                    result=OrderHelper.updateLockStatus(params.getOrderNum(),params.getLockStatus());
                    break;
            }
            return result;
        }
    }
}
