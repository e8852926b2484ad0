/*
 * Callbacks a registration screen implements to receive SMS-code and registration results.
 */
package com.ixdenex.tablet.ui.launch.register.view

import com.ixdenex.base.bean.HttpResult

/**
 * @desc 注册
 */
interface IRegisterView {

    fun onLoadSmsCode(msg: String, data: HttpResult<String>?)
    fun onLoadRegisterResult(msg: String, data: HttpResult<String>?)
}
