package com.ixdenex.setting.smart.view;

import com.ixdenex.base.bean.OrderReceiving;

import calsavel.bean.SmartBox;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Groups the view, presenter and model roles for the vending-machine lane screen so each side is
 * coded against an interface, not a concrete class.
 */
public interface SmartFoodContract {
    interface IView {

        /**
         * 显示加载
         * @param msg
         */
        void showLoadingDialog(String msg);

        /**
         * 隐藏加载
         */
        void hideLoadingDialog();

        /**
         * 同步货柜货道信息失败
         */
        void syncDataFail();

        /**
         * 同步货柜货道信息成功
         * @param result
         */
        void syncDataSuccess(List<SmartBox> result);

        /**
         * 刷新item
         * @param i
         */
        void updateAdapter(int i);
    }

    /**
     * The presenter drives the view through IView callbacks; results of the IModel calls reach the
     * screen only that way.
     */
    interface IPresenter {

        /**
         * 手动同步售货机货道
         */
        void syncSmartBox();

        /**
         * 拼缘系列售货机整机 -- 出货
         * @param skuId 商品id
         */
        void pinyuanOpenOpenAll(String skuId);

        /**
         * 处理异常
         * @param smartBox
         */
        void solveExceptions(SmartBox smartBox, int position);
    }

    /**
     * Both calls return an Observable, so no request is made until something subscribes to it.
     */
    interface IModel {

        /***
         * 获取请求接口信息
         * @param skuUuid 商品id
         * @return
         */
        Observable<OrderReceiving> pinyuanOpenOpenAll(String skuUuid);

        /**
         * 串口 -- 售货机解决单个货道异常
         *
         * @param params
         * @return
         */
        Observable<OrderReceiving> solveExceptionsByCabinetCell(Map<String, Object> params);
    }
}
