/*
 * Declares one method that takes a DiningArea and an untyped Object.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.DiningArea;

public interface ICreateOrder {

    /**
     * 更正接口
     */
    void updataDiningArea(DiningArea updataA, Object updataB);
}
