/*
 * Runs the password-retrieval flow. Each public method asks RetrievePwdModel for an observable and
 * registers it with the SubscriptionManager singleton through an RxSubscriber. It then passes the
 * outcome to the matching IRetrievePwdView callback. On success the callback gets an empty message
 * plus the HttpResult; on failure it gets the error message plus null. The model is created lazily
 * on the first request, and callbacks are skipped while the view reference is null.
 */
package com.ixdenex.tablet.ui.launch.retrieve.presenter

import com.google.gson.JsonObject
import com.ixdenex.base.bean.HttpResult
import com.ixdenex.base.framework.rx.RxSubscriber
import com.ixdenex.base.net.SubscriptionManager
import com.ixdenex.tablet.ui.launch.retrieve.model.RetrievePwdModel
import com.ixdenex.tablet.ui.launch.retrieve.view.IRetrievePwdView

class RetrievePwdPresenter(retrievePwdView: IRetrievePwdView) {

    private val retrievePwdModel by lazy { RetrievePwdModel() }

    /**
     * Set from the constructor; assigning null afterwards stops later responses from reaching a
     * view that has gone away.
     */
    var retrievePwdView: IRetrievePwdView? = null

    init {
        this.retrievePwdView = retrievePwdView
    }

    fun queryImageCode(time: Long) {
        val observable = retrievePwdModel.queryImageCode(time)
        SubscriptionManager.getInstance().addSubscription(observable,object : RxSubscriber<HttpResult<JsonObject>>(){
            override fun onSuccess(result: HttpResult<JsonObject>?) {
                retrievePwdView?.onLoadImageCode("",result)
            }

            override fun onFailure(errorMsg: String) {
                retrievePwdView?.onLoadImageCode(errorMsg,null)
            }

        })

    }

    /**
     * The time argument is forwarded unchanged to the model, together with the phone number and
     * the image code.
     */
    fun sendMsgCode(phone: String,code: String,time: Long) {
        val observable = retrievePwdModel.sendMsgCode(phone,code,time)
        SubscriptionManager.getInstance().addSubscription(observable,object : RxSubscriber<HttpResult<String>>(){
            override fun onSuccess(result: HttpResult<String>) {
                retrievePwdView?.onLoadSmsCode("",result)
            }

            override fun onFailure(errorMsg: String) {
                retrievePwdView?.onLoadSmsCode(errorMsg,null)
            }

        })

    }

    fun retrievePwd(account:String,phone:String,smsCode:String,password:String){
        val backPassword = retrievePwdModel.getBackPassword(account,phone,smsCode,password)
        SubscriptionManager.getInstance().addSubscription(backPassword,object : RxSubscriber<HttpResult<String>>() {
            override fun onSuccess(result: HttpResult<String>?) {
                retrievePwdView?.onLoadRetrievePwdResult("",result)
            }

            override fun onFailure(errorMsg: String) {
                retrievePwdView?.onLoadRetrievePwdResult(errorMsg,null)
            }
        })
    }
}
