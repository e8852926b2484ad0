/*
 * Screen callbacks the presenter calls with auth info, a load failure, and the bind outcome.
 */
package com.ixdenex.setting.alipay.view;

import com.ixdenex.base.bean.KoubeiInfo;

public interface AliPayView {
    interface IView {
        void initData(KoubeiInfo koubeiDto);

        void onFailure();

        void bindSuccess(String name);

        void bindFailure();
    }
}
