/*
 * Callbacks that receive each request's outcome: an empty msg with data on success, or the error
 * msg with null data.
 */
package com.ixdenex.tablet.ui.launch.retrieve.view

import com.google.gson.JsonObject
import com.ixdenex.base.bean.HttpResult

interface IRetrievePwdView {

    fun onLoadImageCode(msg: String, data: HttpResult<JsonObject>?)

    fun onLoadSmsCode(msg: String,data: HttpResult<String>?)

    fun onLoadRetrievePwdResult(msg: String,data: HttpResult<String>?)
}
