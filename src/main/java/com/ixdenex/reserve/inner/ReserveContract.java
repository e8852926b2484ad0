/*
 * Groups the view, model and presenter interfaces of the reserve settings screen, plus callbacks
 * for picking a table type. IView is public, while IModel and IPresenter are package-private, so
 * their implementations ReserveModel and ReservePresenter live in this package.
 * TableTypeSetItemImp adds tableAddType, which TableTypeSelectDialog calls with the chosen label
 * text.
 */
package com.ixdenex.reserve.inner;

import com.ixdenex.base.bean.HttpResult;

import calsavel.bean.ReserveConfig;

import rx.Observable;

public class ReserveContract {

    public interface IView{
        /**
         * The presenter passes true only when the stored or fetched isSupport equals 1.
         */
        void updateSupport(boolean isSupport);
        /**
         * Called by the presenter when no local config exists.
         */
        void showEmpty();
        boolean isSupport();
    }

    interface IModel{
        /**
         * 1.请求服务器，更新预先订单开启状态
         * @param shopperId 用户id
         * @param isSupport 1:开启，0：关闭
         * @return 服务器返回结果
         */
        Observable<HttpResult> updateSupportMsg(String shopperId, int isSupport);

        /**
         * 1-1.请求服务器成功后，更新本地数据
         * @param shopperId 用户id
         * @param isSupport 1:开启，0：关闭
         * @return true（成功），false（失败）
         */
        boolean updateLocalSupportMsg(String shopperId, int isSupport) throws RuntimeException;


        /**
         * 2.从服务器获取预订配置
         * @return
         */
        Observable<HttpResult<ReserveConfig>> getReserveConfig();

    }

    interface IPresenter{
        /**
         * 更新是否开启预定:(需要请求服务器）
         * @param isSupport
         */
        void updateSupportMsg(boolean isSupport);

        /**
         * 从服务器获取预订配置并保存到本地
         */
        void getConfigData();
    }

    /**
     * Only tableAddType is invoked by TableTypeSelectDialog. The inherited click method is not
     * used there.
     */
    public interface TableTypeSetItemImp extends TableTypeSetItemListener{
        void tableAddType(String type);
    }

    public interface TableTypeSetItemListener{
        /**
         * 点击选择桌号的分类
         * @param type 桌号分类
         */
        void onTableTypeSetItemClick(String type);
    }
}
