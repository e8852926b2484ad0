/*
 * Connects the registration screen to RegisterModel. Each public method hands a model request and
 * an RxSubscriber to SubscriptionManager. The subscriber then forwards the outcome to the view. On
 * success it passes an empty message with the HttpResult, and on failure the error text with null,
 * so the view tells the two apart by data.
 */
package com.ixdenex.tablet.ui.launch.register.presenter

import com.ixdenex.base.bean.HttpResult
import com.ixdenex.base.framework.rx.RxSubscriber
import com.ixdenex.base.net.SubscriptionManager
import com.ixdenex.tablet.ui.launch.register.model.RegisterModel
import com.ixdenex.tablet.ui.launch.register.view.IRegisterView

/**
 * @desc 注册
 */
class RegisterPresenter(registerView: IRegisterView) {

    private val registerModel: RegisterModel by lazy { RegisterModel() }
    /**
     * Public and nullable so it can be cleared. Every callback uses a safe call, so once this is
     * null, later results are dropped.
     */
    var registerView: IRegisterView? = registerView

    fun sendMsgCode(phone: String) {
        SubscriptionManager.getInstance().addSubscription(
                registerModel.sendMsgCode(phone),
                object : RxSubscriber<HttpResult<String>>() {
                    override fun onSuccess(result: HttpResult<String>?) {
                        registerView?.onLoadSmsCode("", result)
                    }

                    override fun onFailure(errorMsg: String) {
                        registerView?.onLoadSmsCode(errorMsg, null)
                    }

                }
        )
    }

    /**
     * Uses the same success and failure split as sendMsgCode, routed to onLoadRegisterResult.
     */
    fun register(account: String, password: String, phone: String, code: String) {
        SubscriptionManager.getInstance().addSubscription(
                registerModel.userRegister(account, password, phone, code),
                object : RxSubscriber<HttpResult<String>>() {
                    override fun onSuccess(result: HttpResult<String>?) {
                        registerView?.onLoadRegisterResult("", result)
                    }

                    override fun onFailure(errorMsg: String) {
                        registerView?.onLoadRegisterResult(errorMsg, null)
                    }

                }
        )
    }


}
