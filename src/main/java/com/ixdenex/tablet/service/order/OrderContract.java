/*
 * Declares the upload, cleanup and shift-record operations that OrderPresenter implements; IModel
 * has no methods.
 */
package com.ixdenex.tablet.service.order;

public interface OrderContract {

    interface IModel { }

    interface IPresenter {

        void startUpLoadData();

        void deleteOutOfDateOrder();

        void startUpLoadShiftingRecord();
    }
}
